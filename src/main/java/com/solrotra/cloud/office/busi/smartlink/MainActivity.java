/*
 * Hosts the React Native app's launch screen. Each time it is created, it first lets the base
 * class start the JS component, then asks the Huawei, Oppo and Xiaomi managers in turn for a push
 * token that JS can later read through PushModule.
 */
package com.solrotra.cloud.office.busi.smartlink;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.solrotra.cloud.office.busi.smartlink.huaiwei.HuaweiPushManager;
import com.solrotra.cloud.office.busi.smartlink.oppo.OppoPushManager;
import com.solrotra.cloud.office.busi.smartlink.xiaomi.XiaomiPushManager;

/**
 * The launcher screen: shows the JS main component and asks the push SDKs for the token. Each
 * manager does nothing unless the device brand is its own.
 */
public class MainActivity extends ReactActivity {

    /**
     * The name JS registers its main component under.
     */
    @Override
    protected String getMainComponentName() {
        return "smartLink";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These calls come after super.onCreate, so the JS component is already running when the
        // tokens are fetched. They are fetched again whenever the activity is created anew.
        HuaweiPushManager.getToken(this);
        OppoPushManager.getToken(this);
        XiaomiPushManager.getToken(this);
    }
}
