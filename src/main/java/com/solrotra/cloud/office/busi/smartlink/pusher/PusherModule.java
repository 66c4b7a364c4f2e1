/*
 * React Native module that binds to PusherService and forwards JS calls to it through
 * IPusherService. startService binds once with the user info in the intent and stopService
 * unbinds, while the ServiceConnection callbacks set or clear pusherService. The three forwarding
 * calls need both isBound and a connected service, otherwise they show a toast and return.
 * extractCurrConversationId reads and clears the id left by NotificationIntentReceiver.
 */
package com.solrotra.cloud.office.busi.smartlink.pusher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Pusher服务
 *
 */
public class PusherModule extends ReactContextBaseJavaModule {

    private static final String LOG_TAG = "PusherModule";

    /**
     * 是否绑定服务
     */
    private boolean isBound = false;

    /**
     * pusher服务
     */
    private IPusherService pusherService;

    /**
     * 服务连接
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Arrives asynchronously after bindService returns. Until then isBound is already true
            // while this is still null, and the calls below answer as when unbound.
            pusherService = IPusherService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // isBound is left unchanged here, so the binding stays registered; the calls below
            // answer as when unbound until the service connects again.
            pusherService = null;
        }
    };

    public PusherModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return LOG_TAG;
    }

    /**
     * 获取点击推送消息携带的会话id
     */
    @ReactMethod
    public void extractCurrConversationId(Callback callback) {
        // Shows the id as a long toast before handing it to JS; a null id shows as the text null.
        Toast.makeText(this.getReactApplicationContext(), "conversationId=" + NotificationIntentReceiver.g_conversationId,
                Toast.LENGTH_LONG).show();
        callback.invoke(NotificationIntentReceiver.g_conversationId);
        // Clearing consumes the id once; later calls pass null until another notification tap sets
        // it.
        NotificationIntentReceiver.g_conversationId = null;
    }

    /**
     * 绑定消息推送服务
     */
    @ReactMethod
    public void startService(String userInfo) {
        // Repeated calls while bound are ignored, so a new userInfo takes effect only after
        // stopService.
        if (isBound)
            return;
        Intent intent = new Intent(this.getReactApplicationContext(), PusherService.class);
        intent.putExtra("userInfo", userInfo);
        // BIND_AUTO_CREATE starts the service if it is not running; the userInfo extra travels in
        // this bind intent.
        this.getReactApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        isBound = true;
    }

    /**
     * 解绑消息推送服务
     */
    @ReactMethod
    public void stopService(){
        if (isBound) {
            // Unbinding only when bound avoids the IllegalArgumentException unbindService throws
            // for an unregistered connection.
            this.getReactApplicationContext().unbindService(serviceConnection);
        }
        isBound = false;
    }

    /**
     * 发送通知消息.
     *
     * @param jsonChatMessage
     */
    @ReactMethod
    public void notifyMessage(String jsonChatMessage) {
        // Both checks are needed: isBound is true while the connection is still pending and after
        // the service disconnected.
        if (!isBound || pusherService == null) {
            Toast.makeText(this.getReactApplicationContext(), "未绑定消息推送服务", Toast.LENGTH_LONG).show();
            return;
        }

        try {
            // A RemoteException is only logged; JS receives no result or error.
            pusherService.notifyMessage(jsonChatMessage);
        } catch (RemoteException e) {
            Log.e(LOG_TAG, "notifyMessage error!", e);
        }
    }

    /**
     * 已读会话消息
     *
     * @param conversationId
     * @param readCount
     */
    @ReactMethod
    public void readMessage(String conversationId, int readCount) {
        if (!isBound || pusherService == null) {
            Toast.makeText(this.getReactApplicationContext(), "未绑定消息推送服务", Toast.LENGTH_LONG).show();
            return;
        }

        try {
            pusherService.readMessage(conversationId, readCount);
        } catch (RemoteException e) {
            Log.e(LOG_TAG, "readMessage error!", e);
        }
    }

    /**
     * 同步角标
     * @param badgerNum
     */
    @ReactMethod
    public void syncBadger(int badgerNum) {
        if (!isBound || pusherService == null) {
            Toast.makeText(this.getReactApplicationContext(), "未绑定消息推送服务", Toast.LENGTH_LONG).show();
            return;
        }

        try {
            pusherService.syncBadger(badgerNum);
        } catch (RemoteException e) {
            Log.e(LOG_TAG, "syncBadger error!", e);
        }
    }
}
