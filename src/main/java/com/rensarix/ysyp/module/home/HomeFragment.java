/*
 * Shows the user's coupons in a pull-to-refresh list, with a total of their discounts and two
 * radio filters for all or unused coupons. fetchData wires HomeViewModel's couponLiveData to the
 * list, then triggers a refresh whose listener calls getCoupons. Each result rebuilds allCoupons
 * and unusedCoupons and copies the checked filter's list into coupons. The adapter reads that same
 * coupons instance, so the filters change it in place and notify the adapter. Tapping a usable
 * coupon's button opens MobileChargeActivity.
 */
package com.rensarix.ysyp.module.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.ysyp.R;
import com.rensarix.ysyp.common.fragment.LazyLoadingFragment;
import com.rensarix.ysyp.data.entity.Coupon;
import com.rensarix.ysyp.data.entity.CouponStatus;
import com.rensarix.ysyp.databinding.FragmentHomeBinding;
import com.rensarix.ysyp.databinding.LayoutCouponListItemBinding;
import com.rensarix.ysyp.module.charge.MobileChargeActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends LazyLoadingFragment {
    private FragmentHomeBinding binding;

    private CouponAdapter couponAdapter;
    /**
     * Backing list of the adapter; only cleared and refilled, never reassigned, so the adapter
     * keeps seeing it.
     */
    private final List<Coupon> coupons = new ArrayList<>();
    /**
     * Last loaded result in full; the All filter copies from here, and unusedCoupons holds its
     * UNUSED subset.
     */
    private final List<Coupon> allCoupons = new ArrayList<>();
    private final List<Coupon> unusedCoupons = new ArrayList<>();
    /**
     * Sum of the discounts of every loaded coupon, used or not, reset on each result.
     */
    private float couponTotalAmount = 0.0f;

    private HomeViewModel homeViewModel;

    public HomeFragment() {
    }

    @Override
    public LinearLayoutCompat onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void fetchData() {
        // Scoped to this fragment's ViewModelStore, so the LiveData and its last value live as
        // long as that store.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.couponLiveData.observe(getViewLifecycleOwner(), list -> {
            // A null list, posted when a request fails, leaves all three lists empty and the total
            // at 0, shown as "0元".
            couponTotalAmount = 0f;
            binding.refreshLayout.finishRefresh();
            // Each response is the whole list, so load-more is closed after every result.
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            coupons.clear();
            allCoupons.clear();
            unusedCoupons.clear();
            if (list != null) {
                for (Coupon coupon : list) {
                    if (coupon.getStatus() == CouponStatus.UNUSED) {
                        unusedCoupons.add(coupon);
                    }
                    // Example: discounts 5.0 and 10.5 sum to 15.5, and intValue below truncates
                    // that to "15元".
                    couponTotalAmount += coupon.getDiscount();
                }
                allCoupons.addAll(list);
                // The list keeps to the filter that is checked.
                coupons.addAll(binding.rbNotUsed.isChecked() ? unusedCoupons : allCoupons);
            }
            couponAdapter.notifyDataSetChanged();
            binding.tvAmount.setText(Float.valueOf(couponTotalAmount).intValue() + "元");
        });

        binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Receives the coupons list by reference; later updates reach it only by refilling that
        // list and calling notifyDataSetChanged.
        couponAdapter = new CouponAdapter(coupons, this);
        binding.rvList.setAdapter(couponAdapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                homeViewModel.getCoupons();
            }
        });
        // Starts the first load after a 500 ms delay by running the refresh listener above.
        binding.refreshLayout.autoRefresh(500);

        // Only the newly checked button acts; the one losing its check also fires with false and
        // is ignored.
        binding.rbAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                coupons.clear();
                coupons.addAll(allCoupons);
                couponAdapter.notifyDataSetChanged();
            }
        });
        binding.rbNotUsed.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                coupons.clear();
                coupons.addAll(unusedCoupons);
                couponAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Reached from a coupon's button click through the adapter's weak reference.
     */
    private void goChargeActivity() {
        startActivity(new Intent(getActivity(), MobileChargeActivity.class));
    }

    private static class CouponViewHolder extends RecyclerView.ViewHolder {
        public LayoutCouponListItemBinding binding;

        public CouponViewHolder(LayoutCouponListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class CouponAdapter extends RecyclerView.Adapter<CouponViewHolder> {

        private final List<Coupon> coupons;
        /**
         * Weak so the adapter does not by itself keep the fragment in memory.
         */
        private WeakReference<HomeFragment> fragmentWeakReference;

        public CouponAdapter(List<Coupon> coupons, HomeFragment fragment) {
            this.coupons = coupons;
            this.fragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutCouponListItemBinding binding = LayoutCouponListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CouponViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(CouponViewHolder holder, int position) {
            Coupon coupon = coupons.get(position);
            // Amounts are floats truncated to whole numbers: threshold 50.0 and discount 5.5 show
            // as "5" and "满50减5".
            holder.binding.tvDiscountQuota.setText("" + Float.valueOf(coupon.getDiscount()).intValue());
            holder.binding.tvDiscountContent.setText("满" + Float.valueOf(coupon.getThreshold()).intValue() + "减" + Float.valueOf(coupon.getDiscount()).intValue());
            holder.binding.tvDiscountName.setText(Float.valueOf(coupon.getDiscount()).intValue() + "元话费券");
            holder.binding.tvDiscountRule.setText("满" + Float.valueOf(coupon.getThreshold()).intValue() + "减" + Float.valueOf(coupon.getDiscount()).intValue());
            // Set before the clickable state, which setOnClickListener would otherwise turn on.
            holder.binding.btnStatus.setOnClickListener(view -> {
                fragmentWeakReference.get().goChargeActivity();
            });
            // Both branches set the same properties, so a recycled holder never keeps the look or
            // clickable state of the coupon it showed before.
            if (CouponStatus.clickable(coupon.getStatus())) {
                holder.binding.getRoot().setClickable(true);
                holder.binding.btnStatus.setClickable(true);
                holder.binding.btnStatus.setBackgroundResource(R.drawable.btn_coupon_unuse_bg);
                holder.binding.llCouponImg.setBackgroundResource(R.mipmap.coupon_enable);
                holder.binding.tvDiscountContent.setTextColor(Color.parseColor("#AE6E0F"));
                holder.binding.tvCouponType.setTextColor(Color.parseColor("#F65F19"));
                holder.binding.tvDiscountName.setTextColor(Color.parseColor("#422107"));
                holder.binding.tvDiscountQuota.setTextColor(Color.parseColor("#F65F19"));
                holder.binding.tvDiscountQuotaUnit.setTextColor(Color.parseColor("#F65F19"));
                holder.binding.tvDiscountRule.setTextColor(Color.parseColor("#D8302D"));
                holder.binding.btnStatus.setTextColor(Color.parseColor("#712A0C"));
                holder.binding.tvTips.setText("已完成激活了，可以使用了！！");
                holder.binding.tvTips.setTextColor(Color.parseColor("#AC5B0E"));
            } else {
                holder.binding.btnStatus.setClickable(false);
                holder.binding.getRoot().setClickable(false);
                holder.binding.btnStatus.setBackgroundResource(R.drawable.btn_coupon_used_bg);
                holder.binding.llCouponImg.setBackgroundResource(R.mipmap.coupon_disable);
                holder.binding.tvDiscountContent.setTextColor(Color.parseColor("#C3BAB7"));
                holder.binding.tvCouponType.setTextColor(Color.parseColor("#C3BAB7"));
                holder.binding.tvDiscountName.setTextColor(Color.parseColor("#987C6B"));
                holder.binding.tvDiscountQuota.setTextColor(Color.parseColor("#C3BAB7"));
                holder.binding.tvDiscountQuotaUnit.setTextColor(Color.parseColor("#C3BAB7"));
                holder.binding.tvDiscountRule.setTextColor(Color.parseColor("#C3BAB7"));
                holder.binding.btnStatus.setTextColor(Color.parseColor("#8A817A"));
                holder.binding.tvTips.setText("这张话费券已经被使用了.");
                holder.binding.tvTips.setTextColor(Color.parseColor("#C3BAB7"));
            }
            // Button text comes from CouponStatus in either branch.
            holder.binding.btnStatus.setText(CouponStatus.getTextFromStatus(coupon.getStatus()));
        }

        @Override
        public int getItemCount() {
            return coupons == null ? 0 : coupons.size();
        }
    }
}
