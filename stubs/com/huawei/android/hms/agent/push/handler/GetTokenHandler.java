// Stand-in for Huawei's HMS push agent, a phone's push service that isn't served here.
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rtnCode);
}
