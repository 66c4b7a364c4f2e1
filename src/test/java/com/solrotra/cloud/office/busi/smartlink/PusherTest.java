/*
 * Drives PusherModule and the PusherService it binds from the JS side. The tests cover starting
 * and stopping, calls made while unbound, one merged notification per conversation, cutting long
 * texts, reading, taps, and calls through a binder proxy. Every outcome is read back from the
 * phone: notifications, the badge broadcast, the per-user database file and toasts. All tests
 * share one process, so started resets the badge before each test.
 */
package com.solrotra.cloud.office.busi.smartlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.solrotra.cloud.office.busi.smartlink.pusher.IPusherService;
import com.solrotra.cloud.office.busi.smartlink.pusher.ImNotificationStorage;
import com.solrotra.cloud.office.busi.smartlink.pusher.PusherService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PusherTest {
    /**
     * The service's own notification uses the highest int, well away from the conversation ids,
     * which count up from 1.
     */
    private static final int SERVICE_NOTIFICATION_ID = Integer.MAX_VALUE;
    /**
     * userId 42 makes the service open smartLink_service_42.db.
     */
    private static final String USER = "{\"userId\":\"42\"}";

    private static String message(String conversationId, String name, String fromName, String type, String payload) {
        // Builds the message JSON by joining strings, so the values passed in must hold no quotes.
        // Avatar, messageSeq and messageTime are fixed, and messageFrom is 'u-' followed by the
        // sender's name.
        return "{\"conversationId\":\"" + conversationId + "\",\"conversationName\":\"" + name + "\","
                + "\"conversationAvatars\":\"a.png\",\"messageSeq\":\"7\",\"payload\":\"" + payload + "\","
                + "\"messageFrom\":\"u-" + fromName + "\",\"messageFromName\":\"" + fromName + "\","
                + "\"messageType\":\"" + type + "\",\"messageTime\":1765000000000}";
    }

    /**
     * Binds the service for the user, then syncs the badge to 0: its count lives as long as the
     * process, which the tests share.
     */
    private static JsSide started() throws Exception {
        JsSide js = new JsSide();
        js.call("PusherModule", "startService", USER);
        // js.call idles after startService, so the service is connected before syncBadger reaches
        // it.
        js.call("PusherModule", "syncBadger", 0);
        return js;
    }

    private static String title(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TITLE);
    }

    private static String text(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void startServiceOpensTheUsersStoreAndShowsTheServiceAndStopServiceUnbinds() throws Exception {
        JsSide js = new JsSide();
        js.call("PusherModule", "startService", USER);

        assertTrue(js.app.getDatabasePath("smartLink_service_42.db").exists());
        assertEquals("系统服务", title(js.notification(SERVICE_NOTIFICATION_ID)));
        assertEquals("消息推送服务已启动", text(js.notification(SERVICE_NOTIFICATION_ID)));

        js.call("PusherModule", "stopService");
        // Robolectric records each unbind, so one entry means stopService unbound the connection
        // that startService made.
        assertEquals(1, shadowOf(js.app).getUnboundServiceConnections().size());
        // Unbinding also removed the service's own notification.
        assertNull(js.notification(SERVICE_NOTIFICATION_ID));
    }

    @Test
    public void callsWhileUnboundShowTheToastAndDoNothingElse() throws Exception {
        JsSide js = new JsSide();
        js.call("PusherModule", "notifyMessage", message("c1", "Alice", "Bob", "text", "hi"));
        js.call("PusherModule", "readMessage", "c1", 1);
        js.call("PusherModule", "syncBadger", 3);

        // Each of the three unbound calls shows the same toast once.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("未绑定消息推送服务", ShadowToast.getTextOfLatestToast());
        assertEquals(0, js.notifications().length);
        assertNull(js.badge());

        // Right after startService, before the main looper has run the connection callback.
        js.bridge.callNativeMethod("PusherModule", "startService", Arrays.asList(USER));
        // js.call idles only after notifyMessage has run, so the connection is still pending when
        // notifyMessage checks for it. The toast shows a fourth time and no notification appears.
        js.call("PusherModule", "notifyMessage", message("c1", "Alice", "Bob", "text", "hi"));
        assertEquals(4, ShadowToast.shownToastCount());
        assertNull(js.notification(1));
    }

    @Test
    public void eachConversationKeepsOneNotificationWithItsCountLastSenderAndText() throws Exception {
        JsSide js = started();
        js.call("PusherModule", "notifyMessage", message("c1", "Alice", "Alice", "text", "hi"));
        js.call("PusherModule", "notifyMessage", message("c2", "Team", "Carol", "file", "report.pdf"));
        js.call("PusherModule", "notifyMessage", message("c1", "Alice", "Bob", "picture", "p.png"));

        // Each new conversation takes the next id of the table's key; a later message merges into it.
        assertEquals("Alice  [2条新消息]", title(js.notification(1)));
        // The text shows the last message's sender, and the message type in place of the payload:
        // a picture gives [图片消息] and a file gives [文件消息]. The count of 2 sits in the title.
        assertEquals("Bob：[图片消息]", text(js.notification(1)));
        assertEquals("Team  [1条新消息]", title(js.notification(2)));
        assertEquals("Carol：[文件消息]", text(js.notification(2)));
        // Three notifications: two conversations plus the service's own.
        assertEquals(3, js.notifications().length);
        // The badge was set to 0 by started and then counts every message since: 2 for c1 and 1
        // for c2.
        assertEquals(Integer.valueOf(3), js.badge());
    }

    @Test
    public void aTextOver255CharactersIsCutTo255() throws Exception {
        JsSide js = started();
        char[] payload = new char[300];
        Arrays.fill(payload, 'x');
        js.call("PusherModule", "notifyMessage", message("c1", "Alice", "Bob", "text", new String(payload)));

        // The 300-char payload keeps only its first 255 characters. The sender's name and colon
        // come on top of that limit.
        assertEquals("Bob：" + new String(payload, 0, 255), text(js.notification(1)));
    }

    @Test
    public void readMessageCancelsOnlyThatConversationAndLowersTheBadgeNeverBelowZero() throws Exception {
        JsSide js = started();
        js.call("PusherModule", "notifyMessage", message("c1", "Alice", "Alice", "text", "hi"));
        js.call("PusherModule", "notifyMessage", message("c1", "Alice", "Alice", "text", "there"));
        js.call("PusherModule", "notifyMessage", message("c2", "Team", "Carol", "text", "yo"));

        // Reading 2 messages of c1 clears both, so the badge falls from 3 to 1 and c2 is left
        // alone.
        js.call("PusherModule", "readMessage", "c1", 2);
        assertNull(js.notification(1));
        assertNotNull(js.notification(2));
        assertEquals(Integer.valueOf(1), js.badge());
        ImNotificationStorage storage = new ImNotificationStorage(js.app, "42");
        // Reading removes the conversation's row from the user's database.
        assertNull(storage.selectByConversationId("c1"));
        assertEquals("c2", storage.selectByConversationId("c2").getConversationId());
        // Closes this second handle on the database, which is separate from the service's own.
        storage.close();

        // c2 had only 1 unread message, but 5 are read. The badge would be 1 - 5, and it is held
        // at 0 instead.
        js.call("PusherModule", "readMessage", "c2", 5);
        assertNull(js.notification(2));
        assertEquals(Integer.valueOf(0), js.badge());

        // syncBadger sets the badge outright, without adding to the old value.
        js.call("PusherModule", "syncBadger", 7);
        assertEquals(Integer.valueOf(7), js.badge());
    }

    @Test
    public void tappingANotificationOpensMainActivityAndHandsItsConversationToJsOnce() throws Exception {
        JsSide js = started();
        js.call("PusherModule", "notifyMessage", message("c1", "Alice", "Alice", "text", "hi"));
        js.call("PusherModule", "notifyMessage", message("c2", "Team", "Carol", "text", "yo"));

        // Sends the PendingIntent as a tap would; idling then lets the activity start take place.
        js.notification(2).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(js.app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped conversation's id rides in the extras of the intent that opens MainActivity.
        assertEquals("c2", opened.getStringExtra("conversationId"));

        js.call("PusherModule", "extractCurrConversationId", 1);
        js.call("PusherModule", "extractCurrConversationId", 2);
        // The id is handed to JS only once: callback 1 gets c2, and callback 2 gets null.
        assertEquals("callback 1 [c2]", js.received.get(1));
        assertEquals("callback 2 [null]", js.received.get(2));
    }

    @Test
    public void aBinderFromAnotherProcessGivesTheProxyWhoseCallsReachTheService() throws Exception {
        JsSide js = new JsSide();
        Intent bind = new Intent(js.app, PusherService.class).putExtra("userInfo", USER);
        // onBind on the created service returns its Stub directly, without binding through the
        // app.
        IBinder stub = Robolectric.buildService(PusherService.class, bind).create().get().onBind(bind);
        // Another process's binder holds no local interface; its transactions reach the service's Stub.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Forwarding each transaction to the Stub puts a real parcel write and read
                // between the caller and the service.
                return stub.transact(code, data, reply, flags);
            }
        };

        IPusherService proxy = IPusherService.Stub.asInterface(remote);
        // Since remote holds no local interface, asInterface built the generated proxy, and each
        // call below is marshalled to the Stub.
        assertFalse(proxy instanceof IPusherService.Stub);
        proxy.notifyMessage(message("c1", "Alice", "Bob", "text", "hi"));
        assertEquals("Bob：hi", text(js.notification(1)));
        proxy.readMessage("c1", 1);
        assertNull(js.notification(1));
        // A call through the proxy sets the badge to 9, just as the same call from JS does.
        proxy.syncBadger(9);
        assertEquals(Integer.valueOf(9), js.badge());
    }
}
