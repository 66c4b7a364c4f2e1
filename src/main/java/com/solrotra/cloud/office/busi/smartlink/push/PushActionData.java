/*
 * Keeps one pending push jump action in a static field until a reader clears it.
 */
package com.solrotra.cloud.office.busi.smartlink.push;

/**
 * 消息跳转数据
 */
public class PushActionData {
    public static String action;  // 消息跳转数据

    public static void clear() {
        action = null;
    }
}
