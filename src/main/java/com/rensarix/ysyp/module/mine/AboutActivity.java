/*
 * Shows the about page with the installed version name and a back button that finishes the
 * activity. It also has two rows that open the privacy policy and the user agreement pages in
 * BrowserActivity, each with its own title and URL.
 */
package com.rensarix.ysyp.module.mine;

import android.os.Bundle;

import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.databinding.ActivityAboutBinding;
import com.rensarix.ysyp.module.BaseActivity;
import com.rensarix.ysyp.module.browser.BrowserActivity;
import com.rensarix.ysyp.util.AppUtil;

public class AboutActivity extends BaseActivity {

    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });

        // The label is a fixed app name, then two spaces, the letter v and the version name read
        // from AppUtil.
        binding.tvVersion.setText("云上优品  " + "v" + AppUtil.getVersionName(this));
        binding.layoutPrivacyAgreement.setOnClickListener(view -> {
            BrowserActivity.start("用户隐私政策", AppConstant.URL.PRIVACY_AGREEMENT, AboutActivity.this);
        });
        binding.layoutUserAgreement.setOnClickListener(view -> {
            BrowserActivity.start("用户注册协议", AppConstant.URL.USER_AGREEMENT, AboutActivity.this);
        });
    }
}
