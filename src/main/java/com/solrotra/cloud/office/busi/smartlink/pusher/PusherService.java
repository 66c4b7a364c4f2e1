/*
 * Runs a bound service that takes chat messages through a binder stub, keeps one stored
 * notification row per conversation, and shows one system notification per conversation plus a
 * launcher badge count. The first onBind parses the user info extra, opens that user's
 * notification storage and puts the service in the foreground; later binds return the same stub
 * unchanged. notifyMessage inserts or merges a row and then posts a notification keyed by that
 * row's notifyId. readMessage cancels that notification, deletes the row and lowers the badge,
 * while syncBadger overwrites the badge. The badge counter is static, so it is shared by every
 * instance in the process.
 */
package com.solrotra.cloud.office.busi.smartlink.pusher;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.solrotra.cloud.office.busi.smartlink.R;
import com.google.gson.Gson;

import java.util.Date;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.apache.commons.lang3.StringUtils;

/**
 * 消息推送服务
 */
public class PusherService extends Service {
    /**
     * Id of the foreground notice; chat notices use each conversation's stored notifyId instead,
     * so the two must not collide.
     */
    private static final int PUSHER_NOTIFICATION_ID = Integer.MAX_VALUE;
    /**
     * Two channels: the pusher channel carries the persistent foreground notice and the chat
     * channel carries message notices; the names are the labels users see on Android O and later.
     */
    private static final String CHANNEL_ID_PUSHER = "smartLink_pusher";
    private static final String CHANNEL_ID_CHAT = "smartLink_chat";
    private static final String CHANNEL_NAME_PUSHER = "推送服务";
    private static final String CHANNEL_NAME_CHAT = "消息通知";
    private static final String LOG_TAG = "PusherService";

    /**
     * Set on the first onBind and then used as the 'already initialized' flag for later binds.
     */
    private ImUserInfo imUserInfo;
    /**
     * Per-user notification store; it stays null until the first onBind, so the stub methods rely
     * on a bind having happened.
     */
    private ImNotificationStorage imNotificationStorage;
    /**
     * Raised by one for each incoming message, lowered by readMessage and overwritten by
     * syncBadger.
     */
    private static int badgeCount = 0;

    /**
     * Binder handed to clients; each call forwards to the service's private method of the same
     * name.
     */
    private final IPusherService.Stub stub = new IPusherService.Stub() {
        @Override
        public void notifyMessage(String message) throws RemoteException {
            PusherService.this.notifyMessage(message);
        }

        @Override
        public void readMessage(String conversationId, int readCount) throws RemoteException {
            PusherService.this.readMessage(conversationId, readCount);
        }

        @Override
        public void syncBadger(int total) throws RemoteException {
            PusherService.this.syncBadger(total);
        }
    };

    @Override
    public void onCreate() {
        Log.d(LOG_TAG, "onCreate");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Log.d(LOG_TAG, "onDestroy");
        super.onDestroy();

        // The storage exists only if onBind ran, so a service that was never bound skips the
        // close.
        if (imNotificationStorage != null) {
            imNotificationStorage.close();
        }

        // Passing true also removes the foreground notification as the service goes away.
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(LOG_TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(LOG_TAG, "onBind");
        // A later bind returns the existing stub without reading its intent, so a different
        // userInfo on that bind is ignored.
        if (imUserInfo != null) {
            return this.stub;
        }

        String userInfoText = intent.getStringExtra("userInfo");
        // userInfo is a JSON string extra; the parsed user id selects the per-user database file.
        this.imUserInfo = new Gson().fromJson(userInfoText, ImUserInfo.class);
        this.imNotificationStorage = new ImNotificationStorage(getApplicationContext(), this.imUserInfo.getUserId());

        //初始化服务
        initService();

        return this.stub;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(LOG_TAG, "onUnbind");
        return super.onUnbind(intent);
    }

    private void initService() {
        initSocketIO();

        // 通知服务已启动
        notifyServiceStart();
    }

    private void initSocketIO() {
    }

    private void notifyServiceStart() {
        // Notification channels are needed from Android O on; creating a channel again with the
        // same id does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(CHANNEL_ID_PUSHER, CHANNEL_NAME_PUSHER, NotificationManager.IMPORTANCE_MAX);
        }

        Notification pusherNotification = new NotificationCompat.Builder(this, CHANNEL_ID_PUSHER)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("系统服务")
                .setContentText("消息推送服务已启动")
                .setAutoCancel(false)
                .build();

        // Puts the service in the foreground so the system is less inclined to stop it while it
        // waits for messages.
        startForeground(PUSHER_NOTIFICATION_ID, pusherNotification);
    }

    private void notifyMessage(String message) {
        // message is a JSON ChatMessage; its conversation id decides whether a new row is inserted
        // or the existing row is merged.
        ChatMessage chatMessage = new Gson().fromJson(message, ChatMessage.class);

        ImNotification imNotification = imNotificationStorage.selectByConversationId(chatMessage.getConversationId());
        if (imNotification == null) {
            imNotification = toImNotification(chatMessage);

            // 插入会话列表
            imNotificationStorage.insert(imNotification);
        } else {
            mergeImNotification(imNotification, chatMessage);

            // 更新会话列表的内容
            imNotificationStorage.updateByConversationId(imNotification);
        }

        // The row's notifyId serves both as the notification id and as the PendingIntent request
        // code, so each conversation keeps a single notification that later messages replace.
        int notifyId = imNotification.getNotifyId();
        String conversationId = imNotification.getConversationId();

        Intent intent = new Intent(getApplicationContext(), NotificationIntentReceiver.class);
        intent.putExtra("conversationId", conversationId);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has the same
        // request code, so the conversationId it carries stays current.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(CHANNEL_ID_CHAT, CHANNEL_NAME_CHAT, NotificationManager.IMPORTANCE_HIGH);
        }

        // The title shows the running count; for example, the third message in a conversation
        // named Team gives 'Team  [3条新消息]'.
        Notification pusherNotification = new NotificationCompat.Builder(this, CHANNEL_ID_CHAT)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.user_header_man))
                .setTicker(imNotification.getConversationName() + "：" + imNotification.getMessageText())
                .setContentTitle(imNotification.getConversationName() + "  [" + imNotification.getTotalCount() + "条新消息]")
                .setContentText(imNotification.getMessageText())
                .setWhen(imNotification.getLastMessageTime())
                .setContentIntent(pendingIntent)
                .build();

        getNotificationManager().notify(notifyId, pusherNotification);

        //更新桌面角标
        badgeCount++;
        ShortcutBadger.applyCount(this, badgeCount);
    }

    /**
     * Updates an existing row in place: the count goes up by one and the sender, text and
     * last-message fields are replaced, while the conversation name and avatars keep their first
     * values.
     */
    private void mergeImNotification(ImNotification imNotification, ChatMessage chatMessage) {
        imNotification.setTotalCount(imNotification.getTotalCount() + 1);
        imNotification.setMessageFrom(chatMessage.getMessageFrom());
        imNotification.setMessageFromName(chatMessage.getMessageFromName());

        String messageText = getMessageText(chatMessage);
        imNotification.setMessageText(messageText);

        imNotification.setLastMessageId(chatMessage.getMessageSeq());
        imNotification.setLastMessageTime(chatMessage.getMessageTime());

        imNotification.setGmtModify(new Date().getTime());
    }

    /**
     * Builds the row for a conversation's first message with totalCount 1; notifyId is not set
     * here.
     */
    private ImNotification toImNotification(ChatMessage chatMessage) {
        ImNotification imNotification = new ImNotification();

        imNotification.setConversationId(chatMessage.getConversationId());
        imNotification.setConversationName(chatMessage.getConversationName());
        imNotification.setConversationAvatars(chatMessage.getConversationAvatars());

        imNotification.setTotalCount(1);
        imNotification.setMessageFrom(chatMessage.getMessageFrom());
        imNotification.setMessageFromName(chatMessage.getMessageFromName());

        String messageText = getMessageText(chatMessage);
        imNotification.setMessageText(messageText);

        imNotification.setLastMessageId(chatMessage.getMessageSeq());
        imNotification.setLastMessageTime(chatMessage.getMessageTime());

        imNotification.setGmtCreate(new Date().getTime());
        imNotification.setGmtModify(new Date().getTime());

        return imNotification;
    }

    /**
     * Known media types get a fixed placeholder, and any other type uses the payload's string form
     * cut to 255 characters; in both cases the sender's name and a full-width colon are put in
     * front.
     */
    private String getMessageText(ChatMessage chatMessage) {
        String messageType = chatMessage.getMessageType();
        String messageText;

        if (StringUtils.equals(messageType, ChatMessageTypeEnum.file.getCode())) {
            messageText = "[文件消息]";
        } else if (StringUtils.equals(messageType, ChatMessageTypeEnum.picture.getCode())) {
            messageText = "[图片消息]";
        } else if (StringUtils.equals(messageType, ChatMessageTypeEnum.voice.getCode())) {
            messageText = "[语音消息]";
        } else if (StringUtils.equals(messageType, ChatMessageTypeEnum.video.getCode())) {
            messageText = "[视频消息]";
        } else if (StringUtils.equals(messageType, ChatMessageTypeEnum.expression.getCode())) {
            messageText = "[表情消息]";
        } else {
            messageText = chatMessage.getPayload().toString();

            if (messageText.length() > 255) {
                messageText = messageText.substring(0, 255);
            }
        }

        return chatMessage.getMessageFromName() + "：" + messageText;
    }

    /**
     * Overwrites the badge with the caller's total instead of adjusting it.
     */
    private void syncBadger(int total) {
        badgeCount = total;
        ShortcutBadger.applyCount(this, badgeCount);
    }

    private void readMessage(String conversationId, int readCount) {
        // The notify id has to be looked up before the row is deleted, because getNotifyId reads
        // it from storage; if there is no row, id 0 is cancelled.
        getNotificationManager().cancel(getNotifyId(conversationId));
        imNotificationStorage.deleteByConversationId(conversationId);

        // The count is clamped at zero: a badge of 2 with readCount 5 becomes 0, and a badge of 5
        // with readCount 2 becomes 3.
        badgeCount = badgeCount - readCount < 0 ? 0 : badgeCount - readCount;
        ShortcutBadger.applyCount(this, badgeCount);
    }

    private int getNotifyId(String conversationId) {
        ImNotification imNotification = imNotificationStorage.selectByConversationId(conversationId);
        // Returns 0 when the conversation has no stored row.
        if (imNotification == null) return 0;

        return imNotification.getNotifyId();
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        getNotificationManager().createNotificationChannel(channel);
    }

    /**
     * Throws a RuntimeException when the system service is unavailable, so callers never receive
     * null.
     */
    private NotificationManager getNotificationManager() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            throw new RuntimeException("getSystemService notificationManager is null");
        }

        return notificationManager;
    }
}
