/*
 * Acts as a pass-through screen opened from an OPPO push notification. It copies the launching
 * intent's extras into a map and keeps the type, url and innerUrl values in instance fields. It
 * then stores the URI's action query parameter in PushActionData, starts MainActivity and finishes
 * itself. Only the action outlives this activity, because it sits in a static field; the three
 * extras live only in this short-lived instance.
 */
package com.solrotra.cloud.office.busi.smartlink.oppo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.solrotra.cloud.office.busi.smartlink.MainActivity;
import com.solrotra.cloud.office.busi.smartlink.push.PushActionData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * oppo透传通知扩展Activity，用户被触发后，获取自定义字段信息
 */
public class OppoPushActivity extends Activity {

    private static final String TAG = "OppoPushActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG,"onCreate");
        initRouteData();
        Intent intent = new Intent();
        intent.setClass(OppoPushActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        Log.d(TAG,"onResume");
        super.onResume();
    }

    /**
     * These default to empty strings, so a key missing from the extras leaves its field as an
     * empty string. A key present with a non-string value gives null, because Bundle.getString
     * returns null on a type mismatch.
     */
    public String type = "", url = "", innerUrl ="";
    void initRouteData() {
        if (null != getIntent().getExtras()) {
            Bundle bundle = getIntent().getExtras();
            Set<String> args = bundle.keySet();
            HashMap<String, String> hm = new HashMap<>();
            if (null != args) {
                Iterator<String> iterator = args.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Every key is copied, not just the three read below, so the log line after
                    // the loop shows the full extras.
                    hm.put(key, bundle.getString(key));
                }
            }

            Log.d(TAG, "hm的值是：" + hm.toString());
            if (hm.size() > 0) {

                // The check uses args.contains, not a null check on hm.get. A key whose value came
                // back null therefore still replaces the empty default with null.
                if (args.contains("type")) {
                    type = hm.get("type");
                    Log.d(TAG, "type的值是：" + hm.toString());
                }
                if (args.contains("url")) {
                    url = hm.get("url");
                    Log.d(TAG, "url的值是：" + hm.toString());
                }
                if (args.contains("innerUrl")) {
                    innerUrl = hm.get("innerUrl");
                    Log.d(TAG, "innerUrl的值是：" + hm.toString());
                }
            }

        }
        // The action is read whether or not extras were present, because it travels in the URI
        // query. For example, a data URI ending in ?action=chat stores chat.
        Uri notificationParamsUri = getIntent().getData();
        String action = notificationParamsUri.getQueryParameter("action");
        Log.d(TAG,"action = "+ action);
        PushActionData.action = action;


    }


    @Override
    protected void onNewIntent(Intent intent) {
        Log.d(TAG,"onNewIntent");
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }
}
