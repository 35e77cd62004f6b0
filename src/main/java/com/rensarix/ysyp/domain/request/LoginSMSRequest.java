/*
 * Carries a mobile number, set once at construction, for an SMS login request.
 */
package com.rensarix.ysyp.domain.request;

public class LoginSMSRequest {
    private String mobile;
    public LoginSMSRequest(String mobile){
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
