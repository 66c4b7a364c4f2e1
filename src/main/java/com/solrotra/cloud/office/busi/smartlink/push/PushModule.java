/*
 * Exposes push data to React Native JavaScript as a native module named PushModule. Methods return
 * nothing; each answer goes out as a device event, so JS must listen for pushTokenResponse or
 * actionDataResponse before calling. Token and action are read from the static holders PushToken
 * and PushActionData, which other code fills, and the action is cleared once sent. setBadge passes
 * a count straight to the launcher badge library.
 */
package com.solrotra.cloud.office.busi.smartlink.push;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import me.leolin.shortcutbadger.ShortcutBadger;

public class PushModule extends ReactContextBaseJavaModule {

    private static final String LOG_TAG = "PushModule";

    public PushModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return LOG_TAG;
    }

    /**
     * Sends udid and token together in one event; the token may still be null if nothing has
     * stored one yet.
     */
    @ReactMethod
    public void getPushToken() {
        WritableMap params = Arguments.createMap();
        params.putString("udid", getDeviceId());
        params.putString("pushToken", PushToken.token);

        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("pushTokenResponse", params);
        Log.d(LOG_TAG, "getPushToken: " + PushToken.token);
    }

    @ReactMethod
    public void extractActionData() {
        WritableMap params = Arguments.createMap();
        params.putString("action", PushActionData.action);

        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("actionDataResponse", params);
        Log.d(LOG_TAG, "actionDataResponse: " + PushActionData.action);
        // Clearing after the emit delivers each action once; a second call before a new action is
        // stored emits a null action.
        PushActionData.clear();
    }

    @ReactMethod
    public void setBadge(int badgeCount) {
        Log.d(LOG_TAG, "setBadge : " + badgeCount);
        // The count is passed on unchanged; no range check happens here.
        ShortcutBadger.applyCount(getReactApplicationContext(), badgeCount);
    }

    /**
     * Uses the telephony device id only when READ_PHONE_STATE is granted; if permission is missing
     * or that id is null, it falls back to Build.SERIAL.
     */
    private String getDeviceId() {
        String udid = null;
        if (ActivityCompat.checkSelfPermission(getReactApplicationContext(), Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) getReactApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            udid = telephonyManager.getDeviceId();
        }

        if (udid == null) {
            udid = Build.SERIAL;
        }

        return udid;
    }
}
