/*
 * Signs a user in with a mobile number and an SMS code. Taps run input checks here, then call
 * LoginViewModel. The activity observes the view model's smsResult, counterDown and errorMsg
 * LiveData to close the loading dialog, drive the code button's countdown and toast errors. A
 * successful login keeps the token in UserManager and replaces this screen with MainActivity.
 * App's login-shown flag stays set while the screen exists, so a token-expiry event in
 * MainActivity opens no second login screen.
 */
package com.rensarix.ysyp.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProvider;

import com.rensarix.ysyp.common.cache.UserManager;
import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.databinding.ActivityLoginBinding;
import com.rensarix.ysyp.module.App;
import com.rensarix.ysyp.module.BaseActivity;
import com.rensarix.ysyp.module.browser.BrowserActivity;
import com.rensarix.ysyp.module.main.MainActivity;
import com.rensarix.ysyp.util.KeyboardUtils;
import com.rensarix.ysyp.util.ToastUtil;

public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding binding;
    private LoginViewModel viewModel;

    /**
     * Puts the two flags into the intent as boolean extras. FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start the screen, as MainActivity does with the application context.
     */
    public static void show(Context context, boolean showBackButton, boolean openMainActivity) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("showBackButton", showBackButton);
        intent.putExtra("openMainActivity", openMainActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The view model is scoped to this activity, so it and any running countdown outlive a
        // configuration change but not the activity itself.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        binding.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Eleven characters is the length smsClick requires, so the keyboard closes once a
                // full number is typed.
                if (s.length() == 11) {
                    KeyboardUtils.hideSoftInput(binding.etMobile);
                }
            }
        });

        binding.btnLogin.setOnClickListener(view -> loginClick());

        binding.btnSms.setOnClickListener(view -> smsClick());

        binding.root.setOnClickListener(view -> onRootLayoutClick());

        binding.ivBack.setOnClickListener(view -> onBackClick());

        binding.tvAgreement.setOnClickListener(view -> onRegisterAgreementClick());

        binding.tvPrivacy.setOnClickListener(view -> onUserPrivacyClick());

        // A view holds one click listener, so these two replace the ones set just above and open
        // the in-app browser on the URL constants.
        binding.tvAgreement.setOnClickListener(view -> BrowserActivity.start("用户注册协议", AppConstant.URL.USER_AGREEMENT, this));
        binding.tvPrivacy.setOnClickListener(view -> BrowserActivity.start("用户隐私政策", AppConstant.URL.PRIVACY_AGREEMENT, this));

        // Every getSMS outcome posts here, so this is where the loading dialog from smsClick
        // closes; only true starts the 60-second timer.
        viewModel.smsResult.observe(this, success -> {
            dismissLoadingDialog();

            if (success) {
                viewModel.startCountDown();
            }
        });

        viewModel.counterDown.observe(this, seconds -> {
            // While seconds are above zero the button stays disabled and shows the count, so 42
            // shows "42s". The 0 posted by onFinish restores the label and makes the button
            // clickable again.
            if (seconds > 0) {
                binding.btnSms.setClickable(false);
                binding.btnSms.setText(seconds + "s");
            } else {

                binding.btnSms.setClickable(true);
                binding.btnSms.setText("获取验证码");
            }
        });

        // Login failures that carry a server message post only here, not to the login result, so
        // this observer also closes the dialog for them.
        viewModel.errorMsg.observe(this, message -> {
            ToastUtil.showShortToast(message);
            dismissLoadingDialog();
        });

        binding.tips.setOnClickListener(view -> {
            binding.chbAgreement.toggle();
        });

        App.setLoginShowed(true);
    }

    public void loginClick() {

        // Checks run in order, and the first one that fails shows its toast and returns, so no
        // request goes out.
        if (!binding.chbAgreement.isChecked()) {
            ToastUtil.showShortToast("请阅读并同意协议");
            return;
        }

        if (TextUtils.isEmpty(binding.etMobile.getText())) {
            ToastUtil.showShortToast("请填写手机号");
            return;
        }

        if (TextUtils.isEmpty(binding.etCode.getText())) {
            ToastUtil.showShortToast("请填写短信验证码");
            return;
        }

        showLoadingDialog(false);
        // Each call returns a fresh LiveData and observes it with this activity as owner, so a
        // result that arrives after the activity is gone is dropped.
        viewModel.login(binding.etMobile.getText().toString().trim(), binding.etCode.getText().toString().trim()).observe(this, loginResponse -> {
            dismissLoadingDialog();
            // A null result or an empty token counts as failure. The view model has already stored
            // the token, and it is set again here before opening MainActivity, which sends
            // tokenless users back to this screen.
            if (loginResponse == null || TextUtils.isEmpty(loginResponse.getToken())) {
                ToastUtil.showShortToast("登录失败，请重试");
                return;
            } else {
                UserManager.getInstance().setToken(loginResponse.getToken());
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    public void smsClick() {
        if (TextUtils.isEmpty(binding.etMobile.getText())) {
            ToastUtil.showShortToast("请填写手机号");
            return;
        }

        // The trimmed number must be exactly 11 characters long; its content is not checked beyond
        // that.
        if (binding.etMobile.getText().toString().trim().length() != 11) {
            ToastUtil.showShortToast("请填写正确的手机号");
            return;
        }

        showLoadingDialog(false);
        viewModel.getSMS(binding.etMobile.getText().toString().trim());
    }

    public void countDownTick(long millisUntilFinished) {
        if (millisUntilFinished != 0) {
            binding.btnSms.setClickable(false);
            binding.btnSms.setText(millisUntilFinished / 1000 + "s");
        } else {
            binding.btnSms.setClickable(true);
            binding.btnSms.setText("获取验证码");
        }
    }

    public void onRootLayoutClick() {
        KeyboardUtils.hideSoftInput(this);
    }

    public void onBackClick() {
        finish();
    }

    public void onRegisterAgreementClick() {
        BrowserActivity.start("用户注册协议", "", this);
    }

    public void onUserPrivacyClick() {
        BrowserActivity.start("用户隐私政策", "", this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so it stops posting once the screen is gone. Clearing the flag lets a
        // later token expiry open the login screen again.
        viewModel.stopCountDown();
        App.setLoginShowed(false);
    }

}
