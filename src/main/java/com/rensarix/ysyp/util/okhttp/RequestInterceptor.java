/*
 * Adds fixed client headers to every outgoing request: the platform, the app's version code and
 * name, the app id, the user's token and the store. Values are read from the shared config and
 * user singletons on each call, so a token change applies to the next request.
 */
package com.rensarix.ysyp.util.okhttp;

import com.rensarix.ysyp.common.cache.UserManager;
import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.util.AppConfigManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // newBuilder() copies the original request, so its URL, body and existing headers are
        // kept.
        Request.Builder builder = chain.request().newBuilder();
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names sends both values.
        builder.addHeader("os", "android");
        builder.addHeader("versionCode", AppConfigManager.getInstance().getVersionCode());
        builder.addHeader("versionName", AppConfigManager.getInstance().getVersionName());
        // The app id is always sent as text, e.g. "1001".
        builder.addHeader("appId", String.valueOf(AppConstant.AppKey.APP_ID));
        // A missing token is sent as an empty Authorization header rather than left out.
        builder.addHeader("Authorization", UserManager.getInstance().getToken() == null ? "" : UserManager.getInstance().getToken());
        builder.addHeader("appStore", AppConfigManager.getInstance().getAppStore());
        // Passes the rewritten request down the chain and returns whatever response comes back.
        return chain.proceed(builder.build());
    }
}
