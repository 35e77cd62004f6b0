/*
 * Shows the user's order history in a pull-to-refresh list. The type extra is read once from the
 * launching intent and sent with every refresh to PayHistoryViewModel.getOrder. Results arrive
 * through orderLiveData and replace the contents of the list shared with OrderAdapter, while error
 * messages arrive through errorMsgLiveData as toasts. The first load starts from autoRefresh at
 * the end of onCreate.
 */
package com.rensarix.ysyp.module.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.ysyp.data.entity.Order;
import com.rensarix.ysyp.databinding.ActivityPayHistoryBinding;
import com.rensarix.ysyp.databinding.LayoutOrderItemBinding;
import com.rensarix.ysyp.module.BaseActivity;
import com.rensarix.ysyp.util.DateUtil;
import com.rensarix.ysyp.util.ToastUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PayHistoryActivity extends BaseActivity {

    private ActivityPayHistoryBinding binding;
    private PayHistoryViewModel viewModel;
    private OrderAdapter adapter;
    private List<Order> orders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // MineFragment passes 1; a launch without the extra sends 0.
        int type = getIntent().getIntExtra("type", 0);
        viewModel = new ViewModelProvider(this).get(PayHistoryViewModel.class);
        binding.tvTitle.setText("订单记录");
        binding.ivBack.setOnClickListener(view -> finish());
        viewModel.errorMsgLiveData.observe(this, s -> {
            if (s != null) {
                ToastUtil.showShortToast(s);
            }
        });
        // Any delivery, even null, ends the refresh animation. Null leaves the earlier rows
        // showing, while a list replaces them in place so the adapter keeps the same reference.
        viewModel.orderLiveData.observe(this, loadedOrders -> {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            if (loadedOrders != null) {
                orders.clear();
                orders.addAll(loadedOrders);
                adapter.notifyDataSetChanged();
            }
        });
        // Created after the observers are registered but still inside onCreate, before the
        // activity starts, so it exists by the time an observer runs.
        adapter = new OrderAdapter(orders);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // type is captured by this listener, so every pull-to-refresh sends the same type
                // argument.
                viewModel.getOrder(type);
            }
        });
        // autoRefresh invokes the listener set above, so it must come after setOnRefreshListener.
        binding.refreshLayout.autoRefresh();
    }


    private static class OrderAdapter extends RecyclerView.Adapter<OrderViewHolder> {

        private final List<Order> orders;

        public OrderAdapter(List<Order> orders) {
            this.orders = orders;
        }

        @NonNull
        @Override
        public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutOrderItemBinding binding = LayoutOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new OrderViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
            Order order = orders.get(position);
            holder.binding.tvName.setText(order.getGoodsName());
            holder.binding.tvQuota.setText(String.valueOf(order.getNowPrice()));
            holder.binding.tvDate.setText(DateUtil.formatDate(order.getCreateDate(), "MM-dd HH:mm"));
            // Codes 1 to 4 map to labels; anything else, including 0, shows two dashes.
            holder.binding.tvStatus.setText(getStatusText(order.getStatus()));
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list; the activity passes its non-null field.
            return orders == null ? 0 : orders.size();
        }

        private String getStatusText(int status) {
            switch (status) {
                case 1:
                    return "已下单";
                case 2:
                    return "实付";
                case 3:
                    return "已退款";
                case 4:
                    return "退款中";
                default:
                    return "--";
            }
        }
    }

    /**
     * Holds the row binding so onBindViewHolder reaches the row's views directly.
     */
    private static class OrderViewHolder extends RecyclerView.ViewHolder {
        public LayoutOrderItemBinding binding;

        public OrderViewHolder(LayoutOrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
