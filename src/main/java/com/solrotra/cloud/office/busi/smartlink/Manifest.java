/*
 * Holds two custom permission name strings as constants, so Java code can refer to them by field
 * instead of by literal.
 */
package com.solrotra.cloud.office.busi.smartlink;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.solrotra.cloud.office.busi.smartlink.test.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.solrotra.cloud.office.busi.smartlink.permission.PROCESS_PUSH_MSG";
  }
}
