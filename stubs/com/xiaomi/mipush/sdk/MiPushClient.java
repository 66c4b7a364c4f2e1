// Stand-in for Xiaomi's push SDK, a phone's push service that isn't served here.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.UUID;

public class MiPushClient {
    private static String regId;

    /**
     * Registers the app with the push service, which gives it a new registration id.
     */
    public static void registerPush(Context context, String appID, String appKey) {
        // Ignores its arguments and sets the id at once, whereas the real SDK registers
        // asynchronously.
        regId = UUID.randomUUID().toString();
    }

    /**
     * Null until the app has registered.
     */
    public static String getRegId(Context context) {
        return regId;
    }
}
