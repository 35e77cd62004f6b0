/*
 * Payload of a successful login, filled by Gson from fields of the same names: the token and the
 * VIP expiry date, the same two values UserManager keeps.
 */
package com.rensarix.ysyp.common.data.bean;

public class LoginResponse {

    private String token;
    private String vipExpireDate;

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setVipExpireDate(String vipExpireDate) {
        this.vipExpireDate = vipExpireDate;
    }

    public String getVipExpireDate() {
        return vipExpireDate;
    }
}
