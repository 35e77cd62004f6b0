/*
 * Lists the user's mobile top-up orders. A pull-to-refresh, started once automatically on open,
 * asks MobileChargeOrderViewModel for the full list. The observer replaces the contents of the
 * shared orders list and redraws the RecyclerView, while error messages arrive separately as
 * toasts. The screen reuses the pay-history layout with its own title, and OrderAdapter turns each
 * order's status code into a label, an icon and a badge background.
 */
package com.rensarix.ysyp.module.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.ysyp.R;
import com.rensarix.ysyp.data.entity.MobileChargeOrder;
import com.rensarix.ysyp.databinding.ActivityPayHistoryBinding;
import com.rensarix.ysyp.databinding.LayoutMobileChargeOrderItemBinding;
import com.rensarix.ysyp.module.BaseActivity;
import com.rensarix.ysyp.util.DateUtil;
import com.rensarix.ysyp.util.ToastUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MobileChargeOrderActivity extends BaseActivity {

    private ActivityPayHistoryBinding binding;
    private MobileChargeOrderViewModel viewModel;
    private OrderAdapter adapter;
    /**
     * Shared by reference with OrderAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<MobileChargeOrder> orders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(MobileChargeOrderViewModel.class);
        binding.tvTitle.setText("手机充值记录");
        binding.ivBack.setOnClickListener(view -> finish());
        viewModel.errorMsgLiveData.observe(this, s -> {
            if (s != null) {
                ToastUtil.showShortToast(s);
            }
        });
        viewModel.orders.observe(this, mobileChargeOrders -> {
            // Both refresh states are closed on every delivery, including null, so a failed
            // request still stops the spinner. Load-more is marked exhausted because the request
            // takes no paging argument and returns the whole list.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            // A null list, posted on any failure, keeps the previously shown orders on screen.
            if (mobileChargeOrders != null) {
                orders.clear();
                orders.addAll(mobileChargeOrders);
                adapter.notifyDataSetChanged();
            }
        });
        adapter = new OrderAdapter(orders);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.getMobileChargeOrder();
            }
        });
        // Runs after the listener is set, so the automatic refresh reaches onRefresh and issues
        // the first request.
        binding.refreshLayout.autoRefresh();
    }

    private static class OrderAdapter extends RecyclerView.Adapter<OrderViewHolder> {

        private final List<MobileChargeOrder> orders;

        public OrderAdapter(List<MobileChargeOrder> orders) {
            this.orders = orders;
        }

        @NonNull
        @Override
        public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutMobileChargeOrderItemBinding binding = LayoutMobileChargeOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new OrderViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
            MobileChargeOrder order = orders.get(position);
            // A denomination of 50 fills the gap between the fixed prefix and suffix, giving
            // 话费充值50元.
            holder.binding.tvName.setText("话费充值" + order.getDenomination() + "元");
            holder.binding.tvQuota.setText(order.getPrice() + "");
            holder.binding.tvDate.setText(DateUtil.formatDate(order.getCreateDate(), "MM-dd HH:mm"));
            holder.binding.tvStatus.setText(getTextFromStatus(order.getStatus()));
            holder.binding.tvStatus.setBackgroundResource(getStatusBg(order.getStatus()));
            // The discount is shown with a leading minus, so a discount of 2 reads -2.
            holder.binding.tvCouponAmount.setText("-" + order.getDiscount());
            holder.binding.tvMobile.setText("手机号：" + order.getMobile());
            holder.binding.ivIcon.setImageResource(getImageResId(order.getStatus()));
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list, though the only caller passes the activity's non-null
            // field.
            return orders == null ? 0 : orders.size();
        }

        /**
         * 获取需要显示图片的资源ID
         */
        private int getImageResId(int status) {
            // Statuses 0, 1, 2 and 7 share the first icon, and 3 to 6 share the second. Any other
            // value returns 0, which leaves the image view empty.
            switch (status) {
                case 0:
                case 1:
                case 2:
                case 7:
                    return R.mipmap.listicon_recharge1;
                case 3:
                case 4:
                case 5:
                case 6:
                    return R.mipmap.listicon_recharge2;
                default:
                    return 0;
            }
        }

        /**
         * 获取状态下面的背景ID
         */
        private int getStatusBg(int status) {
            // Uses the same grouping as getImageResId, so icon and badge always match; a 0 result
            // removes the background.
            switch (status) {
                case 0:
                case 1:
                case 2:
                case 7:
                    return R.drawable.mobile_charge_status_success_bg;
                case 3:
                case 4:
                case 5:
                case 6:
                    return R.drawable.mobile_charge_status_failed_bg;
                default:
                    return 0;
            }
        }

        /**
         * Has no case for 6, so status 6 shows the default label while its icon and badge follow
         * the 3 to 6 group.
         */
        private String getTextFromStatus(int status) {
            switch (status) {
                case 0:
                    return "已下单";
                case 1:
                    return "充值中";
                case 2:
                    return "充值成功";
                case 3:
                    return "失败";
                case 4:
                    return "异常";
                case 5:
                    return "已取消";
                case 7:
                    return "部分成功";
                default:
                    return "未知";
            }
        }
    }


    /**
     * Keeps the item binding so onBindViewHolder reaches views directly.
     */
    private static class OrderViewHolder extends RecyclerView.ViewHolder {
        public LayoutMobileChargeOrderItemBinding binding;

        public OrderViewHolder(LayoutMobileChargeOrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
