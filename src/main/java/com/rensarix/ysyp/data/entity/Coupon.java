/*
 * Coupon data with a serial, status, discount and threshold. Only discount and the local checked
 * flag have setters, so callers can adjust the discount and toggle selection while the other
 * fields stay read-only.
 */
package com.rensarix.ysyp.data.entity;

public class Coupon {

    private String sn;
    /**
     * Compared against CouponStatus.UNUSED, which is 0; that is the only value CouponStatus treats
     * as usable.
     */
    private int status;
    private float discount;
    private float threshold;

    /**
     * Local selection flag of the coupon picker; the server does not send it.
     */
    private boolean checked;

    public String getSn() {
        return sn;
    }

    public int getStatus() {
        return status;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getThreshold() {
        return threshold;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
