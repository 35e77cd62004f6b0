/*
 * Mutable holder for a charge request's couponSN, mobile number and quota, filled through setters
 * and read through getters. Fields that are never set stay null, and quota stays 0.0.
 */
package com.rensarix.ysyp.domain.request;

public class MobileChargeRequest
{
    private String couponSN;
    private String mobile;
    private float quota;

    public void setCouponSN(String couponSN)
    {
        this.couponSN = couponSN;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public void setQuota(float quota)
    {
        this.quota = quota;
    }

    public String getMobile()
    {
        return mobile;
    }

    public float getQuota()
    {
        return quota;
    }

    public String getCouponSN()
    {
        return couponSN;
    }

}
