/*
 * Exposes methods that JavaScript in a WebView page can call. Most of them answer by calling the
 * page function callback with the method name and a JSON string. JavaScript interface methods run
 * off the main thread, so the answer is posted to the WebView before it runs. After destroy()
 * clears both references, no further answers are posted.
 */
package com.rensarix.ysyp.util;

import android.content.Intent;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.rensarix.ysyp.common.cache.UserManager;
import com.rensarix.ysyp.common.event.ChangeTabEvent;
import com.rensarix.ysyp.module.browser.BrowserActivity;
import com.rensarix.ysyp.module.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public class AppJavaScriptInterface {
    private WebView webView;
    private BrowserActivity activity;

    public AppJavaScriptInterface(BrowserActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void goLogin() {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // The status 0 reply is sent as soon as the login screen is started, not after login
        // finishes.
        callback("goLogin","{\"status\":0}");
    }

    @JavascriptInterface
    public void getToken() {
        String token = UserManager.getInstance().getToken();
        // A missing token is sent as an empty string so the JSON stays well formed; getMobile does
        // the same.
        callback("getToken", "{\"status\":0,\"token\":\"" + (token == null ? "" : token) + "\"}");
    }

    @JavascriptInterface
    public void getClientType() {
        callback("getClientType","{\"status\":0,\"clientType\":\"android\"}");
    }

    @JavascriptInterface
    public void getMobile() {
        String mobile = UserManager.getInstance().getMobile();
        callback("getMobile", "{\"status\":0,\"mobile\":\"" + (mobile == null ? "" : mobile) + "\"}");
    }

    /**
     * Switches the main screen to the product tab and closes the browser.
     */
    @JavascriptInterface
    public void openProduct(String productId) {
        EventBus.getDefault().post(new ChangeTabEvent(1));
        activity.finish();
    }

    @JavascriptInterface
    public void payFinished(String info) {
        activity.showLoadingDialog();
        callback("payFinished","{\"status\":0}");
    }

    private void callback(final String name,final String data){
        if(webView!=null){
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the runnable because destroy() may clear the field
                    // between posting and running.
                    if (webView == null) {
                        return;
                    }
                    // evaluateJavascript exists only from KitKat, and its result is ignored here.
                    // Older versions run the same script as a javascript: URL.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        webView.evaluateJavascript("javascript:callback('"+name+"','"+ data +"')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    } else {
                        webView.loadUrl("javascript:callback('"+name+"','" + data + "')");
                    }
                }
            });
        }
    }

    public void destroy() {
        activity = null;
        webView = null;
    }
}
