/*
 * Holds only the user id, which names that user's own database, e.g. smartLink_service_42.db.
 */
package com.solrotra.cloud.office.busi.smartlink.pusher;

/**
 * 登录用户信息，由startService的userInfo JSON解析而来.
 */
public class ImUserInfo {

    /**
     * 用户ID，每个用户一个消息存储
     */
    private String userId;

    public String getUserId() {
        return userId;
    }
}
