/*
 * Stands where React Native's JS would be. The stub bridge hands it every call meant for JS, and
 * it records each one as a string in received, while call sends calls the other way and then runs
 * the main looper. The constructor must run after the app has booted, since it takes the context
 * the host built then. It opens MainActivity last, so runApplication is always its first entry.
 * badge, notification and notifications read back what the app sent to the phone.
 */
package com.solrotra.cloud.office.busi.smartlink;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The JS side of the app as the React Native stand-in reaches it, and the phone's part that
 * Robolectric doesn't play by itself: a launcher for ShortcutBadger to reach. The tests and the
 * start use it alike.
 */
public class JsSide implements CatalystInstance.JSSide {
    /**
     * The action ShortcutBadger broadcasts, with the count under badge_count. The receiver
     * registered below takes it, and badge reads it back from the sent broadcasts.
     */
    private static final String BADGE_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";

    /**
     * What JS has received, in order: each event emitted, each callback invoked, each other call.
     */
    public final List<String> received = new ArrayList<>();
    public final Application app = RuntimeEnvironment.getApplication();
    public final CatalystInstance bridge;

    /**
     * Takes over the JS side of the booted app, gives the phone its launcher, then opens
     * MainActivity as the launcher would.
     */
    public JsSide() {
        // Robolectric has no home screen, so a home activity and a receiver for the badge action
        // are added. ShortcutBadger, which looks for them, then has a launcher to send its count
        // to.
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        ComponentName home = new ComponentName("org.example.launcher", "org.example.launcher.Home");
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_MAIN);
        homeFilter.addCategory(Intent.CATEGORY_HOME);
        homeFilter.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addActivityIfNotPresent(home);
        packageManager.addIntentFilterForActivity(home, homeFilter);
        ComponentName badgeReceiver = new ComponentName("org.example.launcher", "org.example.launcher.Badge");
        packageManager.addReceiverIfNotPresent(badgeReceiver);
        packageManager.addIntentFilterForReceiver(badgeReceiver, new IntentFilter(BADGE_ACTION));

        // The host built this context while the app booted. The cast holds only if the manifest's
        // application is MainApplication.
        ReactContext reactContext = ((MainApplication) app).getReactNativeHost().getReactInstanceManager()
                .getCurrentReactContext();
        bridge = reactContext.getCatalystInstance();
        // Set before MainActivity opens, so the runApplication call the activity makes is recorded
        // as the first entry.
        bridge.setJSSide(this);
        // setup takes the activity through create, start and resume, as a launch from the launcher
        // would.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Override
    public void callFunction(String module, String method, Object[] arguments) {
        // An emit carries the event name, then its data, as in 'event actionDataResponse
        // {action=openChat}'. Any other call keeps its module and method, as in
        // 'AppRegistry.runApplication [smartLink, {}]'.
        if (method.equals("emit")) {
            received.add("event " + arguments[0] + " " + arguments[1]);
        } else {
            received.add(module + "." + method + " " + Arrays.toString(arguments));
        }
    }

    @Override
    public void invokeCallback(int callbackId, Object[] arguments) {
        // callbackId is the number JS passed as the callback argument. For example,
        // extractCurrConversationId with 2 is recorded as 'callback 2 [null]'.
        received.add("callback " + callbackId + " " + Arrays.toString(arguments));
    }

    /**
     * Runs a JS call as the bridge does, then the main looper, as the phone's runs between calls.
     */
    public void call(String module, String method, Object... arguments) throws Exception {
        bridge.callNativeMethod(module, method, Arrays.asList(arguments));
        // Idling lets the work a call posted to the main thread run before the next assertion,
        // such as a service connection or a broadcast. PusherTest calls callNativeMethod alone to
        // look at the state before this step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The count the launcher badge was last given, or null.
     */
    public Integer badge() {
        // Robolectric keeps every broadcast sent, so the loop ends with the latest badge one. A
        // badge broadcast without badge_count gives -1.
        Integer badge = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (BADGE_ACTION.equals(intent.getAction())) {
                badge = intent.getIntExtra("badge_count", -1);
            }
        }
        return badge;
    }

    public Notification notification(int id) {
        // Null when no notification with this id is shown, e.g. after readMessage has cancelled
        // it.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
    }

    public StatusBarNotification[] notifications() {
        // Lists only the notifications still active, the service's own among them.
        return app.getSystemService(NotificationManager.class).getActiveNotifications();
    }
}
