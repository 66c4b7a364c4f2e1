/*
 * Wraps the Huawei HMS agent so the rest of the app can call it on any device. init sets up the
 * agent at application start, and getToken connects from an activity and requests a push token.
 * Both do nothing unless the device brand is HUAWEI.
 */
package com.solrotra.cloud.office.busi.smartlink.huaiwei;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public class HuaweiPushManager {
    public static String BRAND = "HUAWEI";
    private static final String TAG = "HuaweiPushManager";

    public static void init(Application application) {
        Log.d(TAG,Build.BRAND);
        if (!isHuawei()) {
            return;
        }
        HMSAgent.init(application);
    }

    public static void getToken(Activity activity) {
        if (!isHuawei()) {
            return;
        }
        HMSAgent.connect(activity, new ConnectHandler() {
            @Override
            public void onConnect(int rst) {
                Log.d(TAG, "HMS connect end:" + rst);
            }
        });
        // The token is not returned here. It arrives later through HuaweiPushReceiver.onToken, and
        // this handler only logs the result code.
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode) {
                Log.d(TAG, "get token: end" + rtnCode);
            }
        });
    }

    private static boolean isHuawei() {
        // Upper-casing the reported brand makes the match case-insensitive, so Huawei becomes
        // HUAWEI and matches.
        return BRAND.equals(Build.BRAND.toUpperCase());
    }
}
