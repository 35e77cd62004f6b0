/*
 * Carries a mobile number and the SMS code sent to it for login; the constructor sets both once
 * and they are only read afterwards.
 */
package com.rensarix.ysyp.domain.request;

public class LoginRequest {
    private String mobile;
    private String smsCode;
    public LoginRequest(String mobile, String smsCode){
        this.mobile = mobile;
        this.smsCode = smsCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
