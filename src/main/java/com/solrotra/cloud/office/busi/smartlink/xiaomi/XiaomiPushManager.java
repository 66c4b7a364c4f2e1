/*
 * Connects the app to Xiaomi's push service in two steps. init registers with the app id and key,
 * and getToken later copies the registration id the SDK holds into PushToken.token, where JS reads
 * it. Both return at once on any other brand, so they may be called on every phone.
 */
package com.solrotra.cloud.office.busi.smartlink.xiaomi;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.solrotra.cloud.office.busi.smartlink.push.PushToken;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Does nothing unless Build.BRAND, upper-cased, equals XIAOMI.
 */
public class XiaomiPushManager {
    /**
     * Compared against the upper-cased Build.BRAND, so this value must be all capitals to match.
     */
    public static String BRAND = "XIAOMI";
    private static final String TAG = "XiaomiPushManager";
    private static final String APP_ID = "YOUR_XIAOMI_APP_ID";
    private static final String APP_KEY = "YOUR_XIAOMI_APP_KEY";

    public static void init(Application application) {
        // Logged ahead of the brand check, so every phone writes its brand here.
        Log.d(TAG,Build.BRAND);
        if (!isXiaomi()) {
            return;
        }

        Log.d(TAG, "XIAOMI_APP_ID: " + APP_ID);
        MiPushClient.registerPush(application, APP_ID, APP_KEY);
    }

    public static void getToken(Activity activity) {
        if (!isXiaomi()) {
            return;
        }

        String registrationId = MiPushClient.getRegId(activity);
        Log.d(TAG, "get Token: " + registrationId);
        // Stored exactly as the SDK returns it, replacing whatever token was set before.
        PushToken.token = registrationId;
    }

    private static boolean isXiaomi() {
        // Upper-casing lets 'Xiaomi', the spelling PushTest boots on, match as well as 'XIAOMI'.
        return BRAND.equals(Build.BRAND.toUpperCase());
    }
}
