// Stand-in for Oppo's push SDK, a phone's push service that isn't served here.
package com.coloros.mcssdk;

import android.content.Context;

import com.coloros.mcssdk.callback.PushAdapter;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private String registerID;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the app with the push service, which answers code 0 and a new register id.
     */
    public void register(Context context, String appKey, String appSecret, PushAdapter callback) {
        // The real SDK answers later and may fail; this stub answers at once, ignoring its
        // arguments.
        registerID = UUID.randomUUID().toString();
        callback.onRegister(0, registerID);
    }

    /**
     * Null until a registration has succeeded.
     */
    public String getRegisterID() {
        return registerID;
    }
}
