/*
 * A success flag and message for an SMS code request, with getters only.
 */
package com.rensarix.ysyp.domain.response;

public class GetSMSResponse {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
