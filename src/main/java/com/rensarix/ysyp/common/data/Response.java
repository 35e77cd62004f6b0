/*
 * Server reply wrapper; isSuccess is true only when code is 200, as in Status.SUCCESS.
 */
package com.rensarix.ysyp.common.data;

public class Response<T> {

    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == Status.SUCCESS.getCode();
    }
}
