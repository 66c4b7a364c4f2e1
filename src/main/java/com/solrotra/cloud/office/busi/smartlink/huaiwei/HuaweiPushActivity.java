/*
 * Acts as a pass-through screen opened from a Huawei push notification. It reads the action query
 * parameter from the launching URI into PushActionData, starts MainActivity and finishes itself at
 * once. The action stays in a static field for later code to read.
 */
package com.solrotra.cloud.office.busi.smartlink.huaiwei;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.solrotra.cloud.office.busi.smartlink.MainActivity;
import com.solrotra.cloud.office.busi.smartlink.push.PushActionData;

/**
 * 华为透传通知扩展Activity，用户被触发后，获取自定义字段信息
 */
public class HuaweiPushActivity extends Activity {
    private static final String TAG = "HuaweiPushActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG,"onCreate");
        initRouteData();
        Intent intent = new Intent();
        intent.setClass(HuaweiPushActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        Log.d(TAG,"onResume");
        super.onResume();

    }

    void initRouteData() {
        Uri notificationParamsUri = getIntent().getData();
        String action = notificationParamsUri.getQueryParameter("action");
        Log.d(TAG,"action = "+ action);
        // The action is kept in a static field instead of being passed in the intent, so a later
        // reader sees the action from the most recent tap. A URI without the parameter stores
        // null.
        PushActionData.action = action;

    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d(TAG,"onNewIntent");
        super.onNewIntent(intent);
        // Replaces the held intent so later getIntent calls return the new launch. initRouteData
        // is not re-run here.
        setIntent(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
