/*
 * Read-only charge order record: denomination and discount as ints (unlike MobileCharge's float
 * denomination), a float price, the mobile number, a status code and the creation date held as a
 * string.
 */
package com.rensarix.ysyp.data.entity;

public class MobileChargeOrder {

    private int denomination;
    private float price;
    private int discount;
    private String mobile;
    private int status;
    private String createDate;

    public int getDenomination() {
        return denomination;
    }

    public float getPrice() {
        return price;
    }

    public int getDiscount() {
        return discount;
    }

    public String getMobile() {
        return mobile;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateDate() {
        return createDate;
    }
}
