package com.rensarix.ysyp.data.entity;

/**
 * Status 0 is an unused coupon, the only one that can be used; any other status is used up.
 */
public class CouponStatus {

    public static final int UNUSED = 0;

    public static boolean clickable(int status) {
        return status == UNUSED;
    }

    public static String getTextFromStatus(int status) {
        return status == UNUSED ? "立即使用" : "已使用";
    }
}
