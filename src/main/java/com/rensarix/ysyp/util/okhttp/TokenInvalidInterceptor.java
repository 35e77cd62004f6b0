package com.rensarix.ysyp.util.okhttp;

import com.google.gson.Gson;
import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.common.data.Response;
import com.rensarix.ysyp.common.event.TokenInvalidEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Interceptor;

/**
 * Posts a TokenInvalidEvent when a reply's JSON code says the token is invalid; the reply itself
 * goes on unchanged.
 */
public class TokenInvalidInterceptor implements Interceptor {

    private final Gson gson = new Gson();

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        okhttp3.Response response = chain.proceed(chain.request());
        try {
            Response<?> reply = gson.fromJson(response.peekBody(1024 * 1024).string(), Response.class);
            if (reply != null && AppConstant.ErrorCode.isTokenInvalid(reply.code)) {
                EventBus.getDefault().post(new TokenInvalidEvent());
            }
        } catch (Exception ignored) {
            // not a JSON reply
        }
        return response;
    }
}
