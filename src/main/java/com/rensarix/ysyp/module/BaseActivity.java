/*
 * Base for the app's activities. In onCreate it makes the status bar transparent with dark icons,
 * optionally goes full screen, and pushes each instance onto ActivityStackManager; onDestroy pops
 * it again. showTokenExpireDialog uses that stack to attach a single static login-expired dialog
 * to whichever activity is current, and onDestroy drops the dialog when its owner goes away.
 * Subclasses also get a per-instance loading dialog and a closeCurrentActivity helper.
 */
package com.rensarix.ysyp.module;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.rensarix.ysyp.module.login.LoginActivity;
import com.rensarix.ysyp.util.ActivityStackManager;
import com.rensarix.ysyp.util.widget.ProgressDialog;
import com.rensarix.ysyp.util.widget.iOSAlertDialog;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Shared by all BaseActivity instances, so at most one login-expired dialog exists at a time;
     * it stays bound to the activity it was built on until that activity is destroyed.
     */
    private static iOSAlertDialog tokenExpireDialog;
    /**
     * Dialog from the latest showLoadingDialog call; each call replaces it, and
     * dismissLoadingDialog acts on whatever is stored here.
     */
    private Dialog progressDialog;

    /**
     * 状态栏样式
     */
    public enum StatusBarStyle {
        DARK, LIGHT
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 透明沉浸式状态栏，状态栏使用深色图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // This call replaces the flags set two lines up rather than adding to them, so the
            // window ends with LIGHT_STATUS_BAR (dark icons) and LAYOUT_FULLSCREEN, content drawn
            // under the status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Window features must be requested before any content is set; the subclasses here call
        // super.onCreate before setContentView, so this runs in time.
        if (isFullScreen()) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Pairs with pop(this) in onDestroy; showTokenExpireDialog reads the current activity from
        // this stack.
        ActivityStackManager.getInstnce().push(this);
    }

    protected StatusBarStyle getStatusBarStyle() {
        return StatusBarStyle.DARK;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstnce().pop(this);
        // A dialog tied to this window can't be shown again; the next one is built on a live one.
        if (tokenExpireDialog != null && tokenExpireDialog.getOwnerActivity() == this) {
            tokenExpireDialog = null;
        }
    }
    public void showLoadingDialog() {
        showLoadingDialog(null, true);
    }

    public void showLoadingDialog(boolean cancelable) {
        showLoadingDialog(null, cancelable);
    }

    /**
     * The shorter overloads pass a null message, and the no-argument form also makes the dialog
     * cancelable.
     */
    public void showLoadingDialog(String message, boolean cancelable) {
        progressDialog = new ProgressDialog.Builder(this)
                .setCancelable(cancelable)
                .setText(message)
                .build();
        progressDialog.show();
    }

    public void dismissLoadingDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Calls the stack's no-argument pop before finish; onDestroy later also calls pop(this) for
     * the same activity.
     */
    protected void closeCurrentActivity() {
        ActivityStackManager.getInstnce().pop();
        finish();
    }

    /**
     * Builds the dialog on ActivityStackManager's current activity, which need not be this one,
     * and returns early if there is none, it is finishing, or App.isLoginShowed() is true. Once
     * built, the static dialog is reused and shown only when not already on screen, so repeated
     * calls from several activities give a single dialog.
     */
    protected void showTokenExpireDialog() {
        Activity activity = ActivityStackManager.getInstnce().current();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (App.isLoginShowed()) {
            return;
        }
        if (tokenExpireDialog == null) {
            tokenExpireDialog = new iOSAlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("登录已失效，现在就重新登录吗?")
                    .setPositiveButton("立即登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Starts LoginActivity from the activity this method was called on,
                            // which may differ from the dialog's owner.
                            startActivity(new Intent(BaseActivity.this, LoginActivity.class));
                        }
                    })
                    .setNegativeButton("稍后", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            tokenExpireDialog.setOwnerActivity(activity);
        }
        if (!tokenExpireDialog.isShowing()) {
            tokenExpireDialog.show();
        }
    }

    /**
     * Subclasses return true to drop the title bar and set FLAG_FULLSCREEN in onCreate.
     */
    protected boolean isFullScreen() {
        return false;
    }
}
