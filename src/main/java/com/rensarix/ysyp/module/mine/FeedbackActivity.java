/*
 * Collects feedback text, sends it through FeedbackViewModel and reacts to the single boolean
 * result. On success it shows a toast and closes the screen; on failure it shows a toast and keeps
 * the text for another try. A loading dialog covers the time between the click and the result.
 */
package com.rensarix.ysyp.module.mine;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.rensarix.ysyp.databinding.ActivityFeedbackBinding;
import com.rensarix.ysyp.module.BaseActivity;
import com.rensarix.ysyp.util.ToastUtil;

import java.util.Objects;

public class FeedbackActivity extends BaseActivity {

    private ActivityFeedbackBinding binding;
    private FeedbackViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);
        binding.btnSubmit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.etContent.getText())) {
                ToastUtil.showShortToast("请输入您要反馈的内容");
                return;
            } else if (Objects.requireNonNull(binding.etContent.getText()).toString().trim().length() == 0) {
                ToastUtil.showShortToast("请输入您要反馈的内容");
                return;
            }
            showLoadingDialog();
            viewModel.submitFeedback(binding.etContent.getText().toString().trim());
        });
        // The observer dismisses the dialog for both outcomes, because showLoadingDialog runs
        // before every submit.
        viewModel.resultLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                dismissLoadingDialog();
                if (success) {
                    ToastUtil.showShortToast("提交成功，感谢反馈");
                    finish();
                } else {
                    ToastUtil.showShortToast("提交失败，请重试");
                }
            }
        });


    }
}
