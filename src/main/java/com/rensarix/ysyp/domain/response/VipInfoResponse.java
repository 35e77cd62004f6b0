/*
 * Carries a VIP expiry date as a plain string, with no parsing or format check on it.
 */
package com.rensarix.ysyp.domain.response;

public class VipInfoResponse {
    private String vipExpireDate;

    public void setVipExpireDate(String vipExpireDate) {
        this.vipExpireDate = vipExpireDate;
    }

    public String getVipExpireDate() {
        return vipExpireDate;
    }
}
