/*
 * Holds the feedback text, which is set once by the constructor and is only read afterwards.
 */
package com.rensarix.ysyp.domain.request;

public class FeedbackRequest {
    private String content;
    public FeedbackRequest(String content){
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
