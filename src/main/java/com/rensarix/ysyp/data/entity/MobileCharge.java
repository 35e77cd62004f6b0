/*
 * Read-only pair of a charge's denomination and price, both floats, with no setters.
 */
package com.rensarix.ysyp.data.entity;

public class MobileCharge {

    private float denomination;
    private float price;

    public float getDenomination() {
        return denomination;
    }

    public float getPrice() {
        return price;
    }
}
