/*
 * Checks each vendor's push path on the booted app: which brand acts, what ends up in
 * PushToken.token, and how a click on a push opens MainActivity and what JS then gets.
 * PushToken.token and PushActionData are static and outlive a test, so clearToken resets them
 * before each one.
 */
package com.solrotra.cloud.office.busi.smartlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.coloros.mcssdk.PushManager;
import com.huawei.hms.support.api.push.PushReceiver;
import com.solrotra.cloud.office.busi.smartlink.huaiwei.HuaweiPushActivity;
import com.solrotra.cloud.office.busi.smartlink.oppo.OppoPushActivity;
import com.solrotra.cloud.office.busi.smartlink.oppo.OppoPushReceiver;
import com.solrotra.cloud.office.busi.smartlink.push.PushActionData;
import com.solrotra.cloud.office.busi.smartlink.push.PushToken;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void clearToken() {
        PushToken.token = null;
        PushActionData.clear();
    }

    /**
     * The phone's brand is known from the start: the app boots again on it, then MainActivity opens.
     */
    private JsSide bootOn(String brand) {
        // Set before onCreate runs a second time. Robolectric already booted the app on its
        // default brand, and the managers only check the brand while booting and while
        // MainActivity opens. The mixed spellings below, such as 'huawei' and 'HUAWEI', show the
        // match ignores case.
        ShadowBuild.setBrand(brand);
        ((MainApplication) RuntimeEnvironment.getApplication()).onCreate();
        JsSide js = new JsSide();
        // Lets the work the boot posted to the main thread run, such as a broadcast to a receiver,
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return js;
    }

    @Test
    public void huaweiTokenReachesTheReceiverAndGetPushTokenEmitsItWithTheUdid() throws Exception {
        JsSide js = bootOn("huawei");
        assertNotNull(PushToken.token);

        js.call("PushModule", "getPushToken");
        // Index 0 holds MainActivity's runApplication call, so the first event is at index 1.
        // Without READ_PHONE_STATE, the udid falls back to Build.SERIAL.
        assertEquals("event pushTokenResponse {udid=" + Build.SERIAL + ", pushToken=" + PushToken.token + "}",
                js.received.get(1));

        // With READ_PHONE_STATE granted the udid is the telephony device id.
        shadowOf(js.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) js.app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        js.call("PushModule", "getPushToken");
        assertEquals("event pushTokenResponse {udid=860000000000001, pushToken=" + PushToken.token + "}",
                js.received.get(2));
    }

    @Test
    public void huaweiPassThroughMessageReachesOnPushMsg() {
        JsSide js = bootOn("HUAWEI");
        // setPackage limits the broadcast to the app's own receivers. The message is sent as UTF-8
        // bytes, and the log line shows it decoded.
        js.app.sendBroadcast(new Intent(PushReceiver.ACTION_PUSH_MESSAGE).setPackage(js.app.getPackageName())
                .putExtra(PushReceiver.EXTRA_MESSAGE, "你好".getBytes(StandardCharsets.UTF_8)));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag("HuaweiPushReceiver").stream()
                .anyMatch(log -> log.msg.equals("收到PUSH透传消息,消息内容为:你好")));
    }

    @Test
    public void oppoRegistrationStoresTheIdAndAFailureKeepsTheToken() {
        bootOn("OPPO");
        // The stub answers the registration at once, so the id exists as soon as the boot returns.
        String registerID = PushManager.getInstance().getRegisterID();
        assertNotNull(registerID);
        assertEquals(registerID, PushToken.token);

        // A failure code, with an error text in place of an id, must leave the stored token as it
        // was.
        new OppoPushReceiver().onRegister(-2, "AppKey error");
        assertEquals(registerID, PushToken.token);
    }

    @Test
    public void xiaomiRegistrationIdBecomesTheToken() {
        JsSide js = bootOn("Xiaomi");
        assertNotNull(PushToken.token);
        assertEquals(MiPushClient.getRegId(js.app), PushToken.token);
    }

    @Test
    public void onAnyOtherBrandNoVendorActs() {
        bootOn("samsung");
        // Every manager's brand check failed, so the token that clearToken nulled stays null.
        assertNull(PushToken.token);
    }

    @Test
    public void huaweiPushClickOpensMainActivityAndItsActionIsHandedOverOnce() throws Exception {
        JsSide js = new JsSide();
        Intent click = new Intent(js.app, HuaweiPushActivity.class)
                .setData(Uri.parse("smartlink://push?action=openChat"));
        ActivityController<HuaweiPushActivity> controller = Robolectric.buildActivity(HuaweiPushActivity.class, click).create();

        // The click activity starts MainActivity and finishes within create itself.
        assertTrue(controller.get().isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        js.call("PushModule", "extractActionData");
        js.call("PushModule", "extractActionData");
        // extractActionData hands the action over only once: the first call gets openChat, and the
        // second gets null.
        assertEquals("event actionDataResponse {action=openChat}", js.received.get(1));
        assertEquals("event actionDataResponse {action=null}", js.received.get(2));
    }

    @Test
    public void oppoPushClickTakesItsExtrasAndActionAndOpensMainActivity() {
        JsSide js = new JsSide();
        Intent click = new Intent(js.app, OppoPushActivity.class)
                .setData(Uri.parse("smartlink://push?action=openNotice"))
                .putExtra("type", "notice").putExtra("url", "https://example.org/n/1").putExtra("innerUrl", "notice/1");
        OppoPushActivity activity = Robolectric.buildActivity(OppoPushActivity.class, click).create().get();

        // type, url and innerUrl come from the intent's extras, while the action comes from the
        // URI's query, as in the Huawei path.
        assertEquals("notice", activity.type);
        assertEquals("https://example.org/n/1", activity.url);
        assertEquals("notice/1", activity.innerUrl);
        assertEquals("openNotice", PushActionData.action);
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setBadgeReachesTheLauncher() throws Exception {
        JsSide js = new JsSide();
        js.call("PushModule", "setBadge", 4);
        // badge returns the count of the latest badge broadcast, so 4 shows that setBadge reached
        // the launcher JsSide set up.
        assertEquals(Integer.valueOf(4), js.badge());
    }
}
