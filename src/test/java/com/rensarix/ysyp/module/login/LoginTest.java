/*
 * Exercises the login screen: requesting an SMS code and its 60 second countdown, the input
 * checks, the countdown ending with the screen, logging in with a wrong and then the right code,
 * and the agreement links. Each test sets the login field, types through type and presses through
 * click. click idles the main looper so that handlers and toasts finish before the assertions run.
 * Codes the app asked for are read back with server.smsCode, and network results are awaited with
 * waitFor.
 */
package com.rensarix.ysyp.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.rensarix.ysyp.AppTestCase;
import com.rensarix.ysyp.R;
import com.rensarix.ysyp.common.cache.UserManager;
import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.common.data.RetrofitService;
import com.rensarix.ysyp.domain.request.LoginSMSRequest;
import com.rensarix.ysyp.module.browser.BrowserActivity;
import com.rensarix.ysyp.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** SMS code, log in and agreements on the login screen, against the server stand-in. */
public class LoginTest extends AppTestCase {

    /**
     * The activity under test, set by each test before the helpers use it; the helpers throw
     * NullPointerException while it is null.
     */
    private LoginActivity login;

    private void type(int id, String text) {
        ((android.widget.EditText) login.findViewById(id)).setText(text);
    }

    private void click(int id) {
        login.findViewById(id).performClick();
        // Idling runs what the click posted to the main looper, such as toasts and dialog changes,
        // but not replies still in flight, which need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private android.widget.Button smsButton() {
        return login.findViewById(R.id.btn_sms);
    }

    @Test
    public void smsCodeStartsCountdown() {
        login = launch(LoginActivity.class);
        String mobile = newMobile();
        type(R.id.et_mobile, mobile);
        click(R.id.btn_sms);
        // Either 60s or 59s may show when the poll first succeeds, depending on whether a tick has
        // run yet.
        waitFor(() -> smsButton().getText().toString().matches("(59|60)s"));
        // The progress dialog shown for the request must exist and be closed again once the reply
        // arrives.
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.rensarix.ysyp.util.widget.ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(smsButton().isClickable());
        // The server kept a six digit code for the number.
        assertEquals(6, server.smsCode(mobile).length());

        // Advancing the clock 61 seconds runs out the countdown, which restores the label and
        // makes the button clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", smsButton().getText().toString());
        assertTrue(smsButton().isClickable());
    }

    @Test
    public void smsCodeRefusals() throws Exception {
        login = launch(LoginActivity.class);
        click(R.id.btn_sms);
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());

        // A ten digit number is refused as malformed, with a toast.
        type(R.id.et_mobile, "1370000000");
        click(R.id.btn_sms);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());

        String mobile = newMobile();
        // Asking for a code for the same number directly makes the app's own request fall inside
        // the server's 60 second window, so it is refused, the reason is toasted and the label is
        // left unchanged.
        RetrofitService.getInterface().getSMS(AppConstant.URL.LOGIN_SMS, new LoginSMSRequest(mobile)).execute();
        type(R.id.et_mobile, mobile);
        click(R.id.btn_sms);
        waitFor(() -> "60秒内只能获取一次短信".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("获取验证码", smsButton().getText().toString());
    }

    @Test
    public void countdownStopsWhenScreenCloses() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
        // The ViewModel comes from the same activity's store, so the test sees the instance the
        // activity drives.
        LoginViewModel viewModel = new ViewModelProvider(login).get(LoginViewModel.class);
        type(R.id.et_mobile, newMobile());
        click(R.id.btn_sms);
        waitFor(() -> smsButton().getText().toString().matches("(59|60)s"));
        Integer shown = viewModel.counterDown.getValue();

        // After destroy, three more seconds of clock must leave the counter where it was, so the
        // countdown ends with the screen.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, viewModel.counterDown.getValue());
    }

    @Test
    public void logInStoresUserAndOpensMain() throws Exception {
        String mobile = newMobile();
        JsonObject data = data();
        // The number is made a member with an expiry date before the server starts, so login
        // returns that date.
        data.getAsJsonObject("members").addProperty(mobile, "2027-06-30");
        startServer(data.toString());
        login = launch(LoginActivity.class);

        // The agreement is checked before anything else; clicking R.id.tips accepts it, and only
        // then are the mobile and the code checked, in that order.
        click(R.id.btn_login);
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());
        click(R.id.tips);
        click(R.id.btn_login);
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_mobile, mobile);
        click(R.id.btn_login);
        assertEquals("请填写短信验证码", ShadowToast.getTextOfLatestToast());

        click(R.id.btn_sms);
        waitFor(() -> server.smsCode(mobile) != null);
        String code = server.smsCode(mobile);
        // Types a code that always differs from the real one.
        type(R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(R.id.btn_login);
        waitFor(() -> "短信验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must not start another screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        type(R.id.et_code, code);
        click(R.id.btn_login);
        // A successful login finishes the screen; then the MainActivity intent and the stored
        // mobile, VIP date and 32 character token are checked.
        waitFor(() -> login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mobile, UserManager.getInstance().getMobile());
        assertEquals("2027-06-30", UserManager.getInstance().getVipExpireDate());
        assertEquals(32, UserManager.getInstance().getToken().length());
    }

    @Test
    public void agreementsOpenInBrowser() {
        login = launch(LoginActivity.class);
        // Each link opens BrowserActivity with its title and url extras; reading the next started
        // intent consumes it, so the second read gets the privacy link's intent.
        click(R.id.tv_agreement);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("用户注册协议", intent.getStringExtra("title"));
        assertEquals(AppConstant.URL.USER_AGREEMENT, intent.getStringExtra("url"));
        click(R.id.tv_privacy);
        intent = shadowOf(login).getNextStartedActivity();
        assertEquals("用户隐私政策", intent.getStringExtra("title"));
        assertEquals(AppConstant.URL.PRIVACY_AGREEMENT, intent.getStringExtra("url"));
    }
}
