// Stand-in for Huawei's HMS push agent, a phone's push service that isn't served here.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.push.PushReceiver;

import java.util.UUID;

/**
 * Connects to the push service and asks it for a token, which the service delivers to the app's
 * PushReceiver. Result codes: 0 for success, a negative code for an agent that isn't ready.
 */
public final class HMSAgent {
    private static final int SUCCESS = 0;
    private static final int NOT_INITIALIZED = -1000;
    private static final int NOT_CONNECTED = -1001;

    private static Application application;
    private static boolean connected;

    public static void init(Application app) {
        application = app;
        connected = false;
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        // Connects at once and checks only that init has run, whereas the real agent binds to the
        // push service asynchronously.
        connected = application != null;
        handler.onConnect(connected ? SUCCESS : NOT_INITIALIZED);
    }

    public static final class Push {
        public static void getToken(GetTokenHandler handler) {
            if (!connected) {
                handler.onResult(NOT_CONNECTED);
                return;
            }
            // The service answers with a new token, broadcast to this app's push receiver.
            Intent intent = new Intent(PushReceiver.ACTION_TOKEN)
                    .setPackage(application.getPackageName())
                    .putExtra(PushReceiver.EXTRA_TOKEN, UUID.randomUUID().toString());
            application.sendBroadcast(intent);
            handler.onResult(SUCCESS);
        }
    }
}
