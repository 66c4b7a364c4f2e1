/*
 * Receives callbacks from the Huawei push service. Pass-through messages are decoded as UTF-8 and
 * only logged. A new or changed token is stored in PushToken for the rest of the app to read.
 */
package com.solrotra.cloud.office.busi.smartlink.huaiwei;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.solrotra.cloud.office.busi.smartlink.push.PushToken;
import com.huawei.hms.support.api.push.PushReceiver;

public class HuaweiPushReceiver extends PushReceiver {

    private static final String TAG = "HuaweiPushReceiver";

    /**
     * 接收到Push透传消息时回调，这里只打印消息内容
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            String content = new String(msg, "UTF-8");
            Log.i(TAG, "收到PUSH透传消息,消息内容为:" + content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A decoding failure is printed and swallowed, and false is returned in either case.
        return false;
    }

    /**
     * App在成功连接到Push服务器后会从Push Kit的服务器获取到一个token，并会回调该函数
     * 当第一次调用打开连接接口，或token发生变更时，onToken接口就会被回调。
     * @param context 上下文
     * @param token   接口返回的token
     * @param extras  附加信息，包含belongId
     */
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        String belongId = extras.getString("belongId");
        Log.i(TAG,"belongId:"+belongId);
        Log.i(TAG, "Token:" + token);
        // Overwrites the shared static value, which the OPPO code also writes, so it holds
        // whichever token arrived last.
        PushToken.token = token;
    }


}
