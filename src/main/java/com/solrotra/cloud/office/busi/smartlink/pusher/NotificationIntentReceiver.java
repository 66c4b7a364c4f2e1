/*
 * Handles a notification tap broadcast: stores the conversation id in a static field for later
 * pickup by PusherModule and launches MainActivity with the same id as an extra.
 */
package com.solrotra.cloud.office.busi.smartlink.pusher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrotra.cloud.office.busi.smartlink.MainActivity;

/**
 * 自定义Notification广播接收器.
 */
public class NotificationIntentReceiver extends BroadcastReceiver {

    /**
     * Notification跳转会话id.
     */
    public static String g_conversationId;

    @Override
    public void onReceive(Context context, Intent intent) {
        g_conversationId = intent.getStringExtra("conversationId");
        // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an Activity.
        Intent launchIntent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.putExtra("conversationId", g_conversationId);
        context.startActivity(launchIntent);
    }
}
