/*
 * Holds one payment link string, set and read through a plain setter and getter.
 */
package com.rensarix.ysyp.domain.response;

public class ChargePayLinkResponse {
    private String payLink;

    public void setPayLink(String payLink) {
        this.payLink = payLink;
    }

    public String getPayLink() {
        return payLink;
    }
}
