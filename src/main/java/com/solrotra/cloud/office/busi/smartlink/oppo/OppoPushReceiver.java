/*
 * Handles OPPO push registration results: a success code stores the registration ID as the shared
 * push token, and any other code is only logged.
 */
package com.solrotra.cloud.office.busi.smartlink.oppo;

import android.util.Log;

import com.solrotra.cloud.office.busi.smartlink.push.PushToken;
import com.coloros.mcssdk.callback.PushAdapter;

/**
 * Push消息处理receiver。
 * 注册成功或失败调下列方法，成功时保存注册Id
 * @see OppoPushReceiver#onRegister(int, String)
 */
public class OppoPushReceiver extends PushAdapter {
    private static final String TAG = "OppoPushReceiver";

    public OppoPushReceiver() {
    }
    @Override
    public void onRegister(int code, String registerID) {
        // Zero means success. On failure the second argument is logged as the error text and
        // PushToken is left unchanged.
        if(code == 0){
            Log.d(TAG,"init注册成功,registerId: "+registerID);
            PushToken.token = registerID;
        }else{
            Log.d(TAG,"init注册失败,错误信息: "+registerID);
        }
    }

}
