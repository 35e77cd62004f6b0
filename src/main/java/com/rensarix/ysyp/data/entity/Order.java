/*
 * Read-only order record with goods name, current price, status code and creation date held as a
 * string.
 */
package com.rensarix.ysyp.data.entity;

public class Order {

    private String goodsName;
    private float nowPrice;
    private int status;
    private String createDate;

    public String getGoodsName() {
        return goodsName;
    }

    public float getNowPrice() {
        return nowPrice;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateDate() {
        return createDate;
    }
}
