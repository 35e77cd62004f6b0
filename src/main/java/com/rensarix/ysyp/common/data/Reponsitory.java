/*
 * Holds one Api proxy, created from RetrofitService when the class loads, behind a singleton
 * accessor.
 */
package com.rensarix.ysyp.common.data;

public class Reponsitory {

    private final Api api;

    public static Reponsitory instance = new Reponsitory();

    private Reponsitory() {
        this.api = RetrofitService.getInterface();
    }

    public static Reponsitory getInstance() {
        return instance;
    }


}
