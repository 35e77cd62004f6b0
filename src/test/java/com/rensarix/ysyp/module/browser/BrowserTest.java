/*
 * Opens BrowserActivity with title and url extras and drives its WebView through Robolectric
 * shadows: the title bar buttons with and without history, the geolocation prompt, the bridge
 * registered as app, and payment scheme links. Each test calls open first, which fills the browser
 * and webView fields that the helpers read.
 */
package com.rensarix.ysyp.module.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.GeolocationPermissions;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rensarix.ysyp.AppTestCase;
import com.rensarix.ysyp.R;
import com.rensarix.ysyp.common.cache.UserManager;
import com.rensarix.ysyp.module.App;
import com.rensarix.ysyp.module.login.LoginActivity;
import com.rensarix.ysyp.module.main.MainActivity;
import com.rensarix.ysyp.util.AppJavaScriptInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The in-app browser, its JavaScript bridge and the links it hands to the payment apps. */
public class BrowserTest extends AppTestCase {

    /**
     * The shadow WebView only records this address, so nothing is fetched.
     */
    private static final String URL = "http://127.0.0.1/pay?order=1";
    private BrowserActivity browser;
    private WebView webView;

    private void open() {
        browser = launch(BrowserActivity.class, new Intent(App.getContext(), BrowserActivity.class)
                .putExtra("title", "话费充值").putExtra("url", URL));
        // progress_webview is the WebView that loads the url extra, as titlePageBackAndClose
        // checks.
        webView = browser.findViewById(R.id.progress_webview);
    }

    /** What the bridge answered the page with. */
    private String answer() {
        // Idles the main looper first, so queued work has run before the last evaluated script is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void titlePageBackAndClose() {
        open();
        assertEquals("话费充值", ((TextView) browser.findViewById(R.id.title_view_title)).getText().toString());
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());

        // Two history entries make the back icon go back once instead of finishing.
        shadowOf(webView).pushEntryToHistory(URL);
        shadowOf(webView).pushEntryToHistory(URL + "&step=2");
        browser.findViewById(R.id.title_view_left_icon).performClick();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        // The right icon closes the browser with RESULT_OK even though history remains.
        browser.findViewById(R.id.title_view_right_icon).performClick();
        assertTrue(browser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(browser).getResultCode());
    }

    @Test
    public void locationOnlyWhenTheUserAllows() {
        open();
        List<String> answers = new ArrayList<>();
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain);
        String page = "https://m.example.com/";
        // The prompt only shows a dialog; the callback is answered when a dialog button is
        // pressed.
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt(page, callback);
        assertTrue(answers.isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(page + " 请求获取你的位置", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.negativeButton).performClick();
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt(page, callback);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        // Deny answers allow false and allow answers true; both ask the WebView not to retain the
        // choice.
        assertEquals(Arrays.asList(page + " false false", page + " true false"), answers);
    }

    @Test
    public void backWithoutHistoryCloses() {
        // Without pushed history, the back icon finishes the activity.
        open();
        browser.findViewById(R.id.title_view_left_icon).performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void bridgeAnswersThePage() throws Exception {
        // Signing in stores the token and mobile that the bridge reports back.
        String mobile = signIn();
        // The main activity stays beneath the browser, so openProduct can switch its product tab.
        MainActivity main = launch(MainActivity.class);
        open();
        AppJavaScriptInterface app = (AppJavaScriptInterface) shadowOf(webView).getJavascriptInterface("app");

        app.getClientType();
        // Each answer takes the form javascript:callback('method','json'), with status 0.
        assertEquals("javascript:callback('getClientType','{\"status\":0,\"clientType\":\"android\"}')", answer());
        app.getToken();
        assertEquals("javascript:callback('getToken','{\"status\":0,\"token\":\"" + UserManager.getInstance().getToken() + "\"}')", answer());
        app.getMobile();
        assertEquals("javascript:callback('getMobile','{\"status\":0,\"mobile\":\"" + mobile + "\"}')", answer());
        app.payFinished("{}");
        assertEquals("javascript:callback('payFinished','{\"status\":0}')", answer());
        // payFinished also leaves a dialog showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        app.goLogin();
        assertEquals(LoginActivity.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());

        // openProduct checks the product tab on the main activity and finishes the browser once
        // the main looper has run.
        app.openProduct("1");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) main.findViewById(R.id.chb_tab_product)).isChecked());
        assertTrue(browser.isFinishing());
    }

    @Test
    public void paymentLinksGoToOtherApps() {
        open();
        String weixin = "weixin://wap/pay?prepayid=1";
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, weixin));
        Intent intent = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(weixin), intent.getData());

        // with no app to take the link
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric fail any start that no activity resolves, so the
        // browser shows its install toast instead.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, weixin);
        assertEquals("未检测到微信客户端，请安装后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "alipays://platformapi/startapp"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未检测到支付宝客户端，请安装后重试", ShadowToast.getTextOfLatestToast());
    }
}
