/*
 * Shows a web page in a WebView under a title bar, taking the title and URL from the intent extras
 * that start and startForResult put in. The page runs JavaScript and can call into
 * AppJavaScriptInterface under the name "app". Its WebViewClient hands WeChat and Alipay payment
 * links to those apps and cancels loads with certificate errors. A WebChromeClient drives the
 * progress bar and asks the user before a page gets the location, downloads go to any app that can
 * view the URL, and onDestroy tears down the WebView and the interface.
 */
package com.rensarix.ysyp.module.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.rensarix.ysyp.databinding.ActivityBrowserBinding;
import com.rensarix.ysyp.module.App;
import com.rensarix.ysyp.module.BaseActivity;
import com.rensarix.ysyp.util.AppJavaScriptInterface;
import com.rensarix.ysyp.util.ToastUtil;
import com.rensarix.ysyp.util.widget.iOSAlertDialog;

import java.util.HashMap;
import java.util.Map;

public class BrowserActivity extends BaseActivity {


    private ActivityBrowserBinding binding;

    private AppJavaScriptInterface javaScriptInterface;
    private String url;
    private String title;
    ProgressBar progressBar;

    /**
     * Empty here, so loadUrl sends no extra request headers unless entries are added before
     * onCreate loads the page.
     */
    private Map<String, String> extraHeaders = new HashMap<>();

    public static void start(String title, String url, Context context) {

        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startForResult(String title, String url, Activity context, int requestCode) {

        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivityForResult(intent, requestCode);
    }


    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBrowserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // Set now, as a result set after finish() never reaches the caller.
        setResult(Activity.RESULT_OK);

        WebSettings settings = binding.progressWebview.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A page loaded over HTTPS may not pull in HTTP subresources; below API 21 the WebView
            // default applies.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Together with overview mode, lays the page out at its viewport width and zooms out to
        // fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);

        binding.progressWebview.setWebViewClient(new SSLWebViewClient());
        binding.progressWebview.setDownloadListener(new WebViewDownloadListener());
        // Kept in a field so onDestroy can release it; pages reach it as window.app.
        javaScriptInterface = new AppJavaScriptInterface(this, binding.progressWebview);
        binding.progressWebview.addJavascriptInterface(javaScriptInterface, "app");

        // 开启定位功能
        WebSettings webViewSettings = binding.progressWebview.getSettings();
        webViewSettings.setDatabaseEnabled(true);
        // Private app directory named "database", handed to the WebView to store geolocation
        // permission data.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webViewSettings.setGeolocationEnabled(true); // 定位
        webViewSettings.setGeolocationDatabasePath(dir); // 定位路径
        binding.progressWebview.setWebChromeClient(new WebChromeClient());


        binding.progressWebview.loadUrl(url, extraHeaders);

        binding.titleViewTitle.setText(title);


        binding.titleViewLeftIcon.setOnClickListener(view -> onBackClick());
        binding.titleViewRightIcon.setOnClickListener(view -> onCloseClick());
    }


    /**
     * Goes back one page in the WebView history when there is one, else closes the activity, so
     * the icon behaves like a browser's back key.
     */
    public void onBackClick() {
        if (binding.progressWebview.canGoBack()) {
            binding.progressWebview.goBack();
        } else {
            finish();
        }
    }

    /**
     * Closes the screen at once, skipping any web history.
     */
    public void onCloseClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, which has already popped this activity from
        // ActivityStackManager.
        binding.progressWebview.destroy();

        if (javaScriptInterface != null) {
            javaScriptInterface.destroy();
            javaScriptInterface = null;
        }
    }

    private class SSLWebViewClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // If no app handles the WeChat pay link, startActivity throws, the toast shows, and
            // the method falls through to the checks below, ending in the default WebViewClient
            // handling.
            if (url.startsWith("weixin://wap/pay?")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri contentUrl = Uri.parse(url);
                    intent.setData(contentUrl);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    Toast.makeText(App.getContext(), "未检测到微信客户端，请安装后重试", Toast.LENGTH_SHORT).show();
                }
            }
            // The prefix "alipay" also matches "alipays:". True is returned even when the launch
            // fails, so the WebView never tries to load these schemes itself.
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    ToastUtil.showShortToast("未检测到支付宝客户端，请安装后重试");
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError
                error) {

            // Cancelling stops the load, so a page with any certificate error is not shown.
            handler.cancel();
        }
    }

    private class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null) {
                // Example: 40 makes the bar visible if it was gone and sets it to 40; 100 hides it
                // until the next load reports progress below 100.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The page gets the location only when the user allows it, for this visit only.
            new iOSAlertDialog.Builder(BrowserActivity.this)
                    .setMessage(origin + " 请求获取你的位置")
                    .setPositiveButton("允许", (dialog, which) -> {
                        dialog.dismiss();
                        callback.invoke(origin, true, false);
                    })
                    .setNegativeButton("拒绝", (dialog, which) -> {
                        dialog.dismiss();
                        callback.invoke(origin, false, false);
                    })
                    .create().show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    private class WebViewDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Nothing is downloaded inside the WebView; the URL goes to whichever app handles
            // ACTION_VIEW for it.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showShortToast("未找到可以下载此文件的应用");
            }
        }

    }


}
