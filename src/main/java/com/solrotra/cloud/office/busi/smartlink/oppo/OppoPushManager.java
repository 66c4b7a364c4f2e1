/*
 * Wraps the OPPO push SDK. init registers the app with its key, its secret and an OppoPushReceiver
 * callback at application start. getToken reads the registration ID back into PushToken. Both
 * return at once unless the device brand upper-cases to OPPO.
 */
package com.solrotra.cloud.office.busi.smartlink.oppo;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.solrotra.cloud.office.busi.smartlink.push.PushToken;
import com.coloros.mcssdk.PushManager;

public class OppoPushManager {
    public static String BRAND = "OPPO";
    private static final String TAG = "OppoPushManager";
    private static final String APP_KEY = "YOUR_OPPO_APP_KEY";
    private static final String APP_SECRET = "YOUR_OPPO_APP_SECRET";

    public static void init(Application application) {
        Log.d(TAG,Build.BRAND);
        if (!isOppo()) {
            return;
        }

        Log.d(TAG, "OPPO_APP_KEY: " + APP_KEY);
        // The result is delivered later to OppoPushReceiver.onRegister, which stores the ID on
        // success.
        PushManager.getInstance().register(application, APP_KEY, APP_SECRET, new OppoPushReceiver());
    }

    public static void getToken(Activity activity) {
        if (!isOppo()) {
            return;
        }

        // Overwrites PushToken with whatever the SDK returns, so a call made before registration
        // finishes can replace a token the receiver already stored.
        String registrationId = PushManager.getInstance().getRegisterID();
        Log.d(TAG, "get Token: " + registrationId);
        PushToken.token = registrationId;
    }

    private static boolean isOppo() {
        return BRAND.equals(Build.BRAND.toUpperCase());
    }
}
