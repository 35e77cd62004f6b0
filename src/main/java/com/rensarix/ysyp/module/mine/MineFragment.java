/*
 * Fills the profile tab from cached user data and wires its rows to other screens. onCreateView
 * only inflates the binding. All text and click handlers are applied in fetchData, the
 * LazyLoadingFragment hook, so the binding must exist before that runs.
 */
package com.rensarix.ysyp.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensarix.ysyp.common.cache.UserManager;
import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.common.fragment.LazyLoadingFragment;
import com.rensarix.ysyp.databinding.FragmentMineBinding;
import com.rensarix.ysyp.module.browser.BrowserActivity;

public class MineFragment extends LazyLoadingFragment {

    private FragmentMineBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void fetchData() {
        // Values come from the UserManager singleton, so the screen shows what was cached when
        // fetchData ran, including the VIP date written by MainViewModel.getVipInfo.
        binding.tvMobile.setText(UserManager.getInstance().getMobile());

        if (!TextUtils.isEmpty(UserManager.getInstance().getVipExpireDate())) {
            binding.ivVip.setVisibility(View.VISIBLE);
        } else {
            binding.ivVip.setVisibility(View.GONE);
        }


        binding.layoutPayHistory.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), PayHistoryActivity.class);
            // PayHistoryActivity reads this type, falls back to 0 when the extra is absent, and
            // sends the value with its order request.
            intent.putExtra("type", 1);
            startActivity(intent);
        });

        binding.layoutMobileChargeHistory.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), MobileChargeOrderActivity.class));
        });

        binding.layoutSetting.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), SettingActivity.class));
        });

        binding.layoutAbout.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), AboutActivity.class));
        });

        binding.layoutFeedback.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), FeedbackActivity.class));
        });

        binding.layoutOnlineService.setOnClickListener(view -> {
            String mobile = UserManager.getInstance().getMobile();
            // The mobile number is read at click time and appended as a query parameter, together
            // with a fixed fromApp flag.
            BrowserActivity.start("客服中心", AppConstant.URL.ONLINE_CUSTOMER_SERVICE + "?mobile=" + mobile + "&fromApp=true", getActivity());
        });
    }
}
