/*
 * Holds the push token in one static field shared across the process.
 */
package com.solrotra.cloud.office.busi.smartlink.push;

/**
 * 推送token
 */
public class PushToken {
    public static String token;  // 推送token
}
