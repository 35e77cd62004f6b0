/*
 * Mobile top-up screen with three denomination tiles, a phone number field and, in coupon mode, a
 * coupon picker shown in a bottom popup. When the view is created, it asks ProductViewModel for
 * denominations and coupons and observes them, the order result and error messages. chargeNow
 * builds an order from the selected tile index, the denomination list and the shared coupon list.
 * A coupon's checked flag, set inside CouponAdapter, carries the selection from the popup back to
 * the fragment. A successful order opens its pay link in BrowserActivity.
 */
package com.rensarix.ysyp.module.product;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.ysyp.R;
import com.rensarix.ysyp.common.fragment.LazyLoadingFragment;
import com.rensarix.ysyp.data.entity.Coupon;
import com.rensarix.ysyp.data.entity.MobileCharge;
import com.rensarix.ysyp.databinding.FragmentProductBinding;
import com.rensarix.ysyp.databinding.LayoutChooseCouponItemBinding;
import com.rensarix.ysyp.module.browser.BrowserActivity;
import com.rensarix.ysyp.module.charge.MobileChargeActivity;
import com.rensarix.ysyp.util.ToastUtil;
import com.rensarix.ysyp.util.widget.bottomdialog.Utils;
import com.rensarix.ysyp.util.widget.iOSAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends LazyLoadingFragment {

    /**
     * Read from arguments in onCreate; true switches the screen to coupon mode, and false to
     * direct top-up with member prices shown.
     */
    private boolean showSelectCoupon;

    private FragmentProductBinding binding;

    private ProductViewModel viewModel;

    /**
     * Zero-based index into denominations, set only through setChargeQuotaChecked, which maps
     * tiles 1..3 to 0..2.
     */
    private int selectedIndex = 0;

    /**
     * Null until the first denominations update arrives; chargeNow refuses to order while it is
     * null.
     */
    private List<MobileCharge> denominations = null;

    /**
     * One list instance for the fragment's whole life. The observer refills it in place, and each
     * CouponAdapter gets this same reference, so checks made in the popup are visible to
     * getSelectedCoupon.
     */
    private List<Coupon> coupons = new ArrayList<>();

    /**
     * The coupon last confirmed in the popup; closing the popup otherwise puts the checks back to it.
     */
    private Coupon confirmedCoupon;

    private static class CouponViewHolder extends RecyclerView.ViewHolder {
        private LayoutChooseCouponItemBinding binding;

        public CouponViewHolder(LayoutChooseCouponItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Lists coupons with a radio button and keeps at most one checked by clearing every flag
     * before setting the tapped one.
     */
    private static class CouponAdapter extends RecyclerView.Adapter<CouponViewHolder> {
        private List<Coupon> coupons;

        public CouponAdapter(List<Coupon> coupons) {
            this.coupons = coupons;
        }

        @NonNull
        @Override
        public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutChooseCouponItemBinding binding = LayoutChooseCouponItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CouponViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
            Coupon coupon = coupons.get(position);
            if (coupon != null) {
                // Amounts are truncated to whole yuan, e.g. threshold 50.0 and discount 10.0 give
                // 满50减10元, while 49.9 would show as 49.
                holder.binding.tvName.setText("满" + Float.valueOf(coupon.getThreshold()).intValue() + "减" + Float.valueOf(coupon.getDiscount()).intValue() + "元");
                holder.binding.getRoot().setOnClickListener(view -> {
                    // Clearing all flags first keeps the selection single. notifyDataSetChanged
                    // then rebinds every row so the radio buttons follow the flags.
                    for (Coupon other : coupons) {
                        other.setChecked(false);
                    }
                    coupon.setChecked(true);
                    notifyDataSetChanged();
                });
            }
            holder.binding.rbSelect.setChecked(coupon.isChecked());
        }

        @Override
        public int getItemCount() {
            // A null list shows an empty popup rather than failing.
            return coupons == null ? 0 : coupons.size();
        }
    }

    private CouponAdapter couponAdapter;

    private PopupWindow popupWindow;
    private RecyclerView couponRecyclerView;

    /**
     * Arguments go through a Bundle so the flag is restored when the system recreates the
     * fragment.
     */
    public static ProductFragment newInstance(boolean showSelectCoupon) {
        ProductFragment productFragment = new ProductFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showSelectCoupon", showSelectCoupon);
        productFragment.setArguments(bundle);
        return productFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showSelectCoupon = getArguments().getBoolean("showSelectCoupon", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentProductBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Lazy loading is not used here; data is requested directly at the end of onViewCreated.
     */
    @Override
    public void fetchData() {
        //nothing to do
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the denomination and coupon data live as long as the
        // fragment, not its activity.
        viewModel = new ViewModelProvider(this).get(ProductViewModel.class);

        binding.layoutLevel1.setOnClickListener(view1 -> setChargeQuotaChecked(1));
        binding.layoutLevel2.setOnClickListener(view1 -> setChargeQuotaChecked(2));
        binding.layoutLevel3.setOnClickListener(view1 -> setChargeQuotaChecked(3));

        binding.btnChargeNow.setOnClickListener(view1 -> {
            chargeNow();
        });

        // Observers use the view lifecycle owner, so updates stop when the view is destroyed and
        // observers are re-registered on a new view.
        viewModel.denominationLiveData.observe(getViewLifecycleOwner(), denominations -> {
            this.denominations = denominations;
            if (denominations != null) {
                int size = denominations.size();
                // Each new list resets the selection to the middle tile, index 1, before the
                // labels are filled.
                setChargeQuotaChecked(2);
                //省略位数判断，默认为3个水平
                for (int i = 0; i < size; i++) {
                    if (i == 0) {
                        binding.tvLevel1Original.setText((Float.valueOf(denominations.get(i).getDenomination()).intValue()) + "元");
                        binding.tvLevel1Now.setText("会员价:" + Float.valueOf(denominations.get(i).getPrice()).intValue() + "元");
                    }
                    if (i == 1) {
                        binding.tvLevel2Original.setText((Float.valueOf(denominations.get(i).getDenomination()).intValue()) + "元");
                        binding.tvLevel2Now.setText("会员价:" + Float.valueOf(denominations.get(i).getPrice()).intValue() + "元");
                    }
                    if (i == 2) {
                        binding.tvLevel3Original.setText((Float.valueOf(denominations.get(i).getDenomination()).intValue()) + "元");
                        binding.tvLevel3Now.setText("会员价:" + Float.valueOf(denominations.get(i).getPrice()).intValue() + "元");
                    }
                }
            }
        });

        // Coupon mode shows the picker and back button and hides the member prices; direct mode
        // does the reverse.
        if (showSelectCoupon) {
            binding.viewChooseCouponDivider.setVisibility(View.VISIBLE);
            binding.layoutChooseCoupon.setVisibility(View.VISIBLE);
            binding.tvLevel1Now.setVisibility(View.GONE);
            binding.tvLevel2Now.setVisibility(View.GONE);
            binding.tvLevel3Now.setVisibility(View.GONE);
            binding.ivBack.setVisibility(View.VISIBLE);
            binding.tvTitle.setText("优惠充值");
        } else {
            binding.viewChooseCouponDivider.setVisibility(View.GONE);
            binding.layoutChooseCoupon.setVisibility(View.GONE);
            binding.tvLevel1Now.setVisibility(View.VISIBLE);
            binding.tvLevel2Now.setVisibility(View.VISIBLE);
            binding.tvLevel3Now.setVisibility(View.VISIBLE);
            binding.ivBack.setVisibility(View.GONE);
            binding.tvTitle.setText("话费直充");
        }
        binding.layoutChooseCoupon.setOnClickListener(view1 -> {
            showBottomPage();
        });

        viewModel.couponLiveData.observe(getViewLifecycleOwner(), new Observer<List<Coupon>>() {
            @Override
            public void onChanged(List<Coupon> couponList) {
                // A null list keeps the previous coupons. Otherwise the contents are replaced in
                // place so adapters holding the list see the change, and the old objects and their
                // checked flags leave the list.
                if (couponList != null) {
                    coupons.clear();
                    coupons.addAll(couponList);
                }
            }
        });

        viewModel.errorMsgLiveData.observe(getViewLifecycleOwner(), errorMsg -> {
            // Errors also close the loading dialog opened by makeMobileChargeOrder, so a failed
            // order does not leave it showing.
            dismissLoadingDialog();
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtil.showShortToast(errorMsg);
            }
        });

        viewModel.chargeResponseMutableLiveData.observe(getViewLifecycleOwner(),
                chargePayLinkResponse -> {
                    // A new view gets the last reply again; only the reply to an order sent is handled.
                    if (!viewModel.orderPending) {
                        return;
                    }
                    viewModel.orderPending = false;
                    dismissLoadingDialog();
                    // Only a response with a non-empty pay link counts as success; a null response
                    // or an empty link shows the order-failed toast.
                    if (chargePayLinkResponse != null && !TextUtils.isEmpty(chargePayLinkResponse.getPayLink())) {
                        //跳转支付
                        BrowserActivity.start("话费充值", chargePayLinkResponse.getPayLink(), getContext());
                    } else {
                        ToastUtil.showShortToast("下单失败，请重试");
                    }
                });

        binding.ivBack.setOnClickListener(view1 -> getActivity().finish());

        // Both requests are sent each time the view is created, after all observers are
        // registered.
        viewModel.getDenominations();
        viewModel.getCoupons();
    }

    /**
     * Resets every tile to the normal look, then highlights the chosen one, e.g. level 3 sets
     * selectedIndex to 2. Levels outside 1..3 still set selectedIndex but leave all tiles
     * unhighlighted.
     */
    private void setChargeQuotaChecked(int level) {
        selectedIndex = level - 1;
        restoreCheckedState();
        switch (level) {
            case 1:
                binding.layoutLevel1.setBackgroundResource(R.drawable.product_checked_bg);
                binding.tvLevel1Original.setTextColor(getResources().getColor(R.color.charge_quota_checked));
                binding.tvLevel1Now.setTextColor(getResources().getColor(R.color.charge_quota_checked));
                break;
            case 2:
                binding.layoutLevel2.setBackgroundResource(R.drawable.product_checked_bg);
                binding.tvLevel2Original.setTextColor(getResources().getColor(R.color.charge_quota_checked));
                binding.tvLevel2Now.setTextColor(getResources().getColor(R.color.charge_quota_checked));
                break;
            case 3:
                binding.layoutLevel3.setBackgroundResource(R.drawable.product_checked_bg);
                binding.tvLevel3Original.setTextColor(getResources().getColor(R.color.charge_quota_checked));
                binding.tvLevel3Now.setTextColor(getResources().getColor(R.color.charge_quota_checked));
                break;
        }
    }

    /**
     * Returns all three tiles to the normal background and text colour so that only one tile is
     * highlighted after setChargeQuotaChecked.
     */
    private void restoreCheckedState() {
        binding.layoutLevel1.setBackgroundResource(R.drawable.product_normal_bg);
        binding.tvLevel1Original.setTextColor(getResources().getColor(R.color.charge_quota_normal));
        binding.tvLevel1Now.setTextColor(getResources().getColor(R.color.charge_quota_normal));
        binding.layoutLevel2.setBackgroundResource(R.drawable.product_normal_bg);
        binding.tvLevel2Original.setTextColor(getResources().getColor(R.color.charge_quota_normal));
        binding.tvLevel2Now.setTextColor(getResources().getColor(R.color.charge_quota_normal));
        binding.layoutLevel3.setBackgroundResource(R.drawable.product_normal_bg);
        binding.tvLevel3Original.setTextColor(getResources().getColor(R.color.charge_quota_normal));
        binding.tvLevel3Now.setTextColor(getResources().getColor(R.color.charge_quota_normal));
    }

    /**
     * Checks run in order: empty number, length, loaded denominations, selected entry, then coupon
     * threshold. Each failure shows a toast and stops before any request is sent.
     */
    private void chargeNow() {
        if (TextUtils.isEmpty(binding.inputMobile.getText())) {
            ToastUtil.showShortToast("请填写手机号码");
            return;
        }

        final String mobile = binding.inputMobile.getText().toString().trim();

        // The trimmed text must be exactly 11 characters long, e.g. 10 or 12 characters are
        // rejected. The order is sent with the trimmed number.
        if (!(mobile.length() == 11)) {
            ToastUtil.showShortToast("请填写正确的手机号码");
            return;
        }

        if (denominations == null) {
            ToastUtil.showShortToast("记载数据出错，请重试");
            // When hosted in MobileChargeActivity, the screen closes on missing data; in any other
            // host it only shows the toast.
            if (getActivity() instanceof MobileChargeActivity) {
                getActivity().finish();
            }
            return;
        }
        final MobileCharge selectedData = denominations.get(selectedIndex);
        if (selectedData == null) {
            ToastUtil.showShortToast("记载数据出错，请重试");
            if (getActivity() instanceof MobileChargeActivity) {
                getActivity().finish();
            }
            return;
        }
        final Coupon coupon = getSelectedCoupon();

        // A coupon whose threshold exceeds the face value needs confirmation, e.g. a 100 threshold
        // on a 50 tile. If confirmed, the order is still sent with that coupon's sn.
        if (coupon != null && coupon.getThreshold() > selectedData.getDenomination()) {
            new iOSAlertDialog.Builder(getActivity())
                    .setMessage("你选择的优惠券不满足使用门槛，将无法享受充值折扣，确定继续充值吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            makeMobileChargeOrder(mobile, selectedData.getDenomination(), coupon.getSn());
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .create().show();
        } else {
            // Without a checked coupon, the coupon number sent is null.
            makeMobileChargeOrder(mobile, selectedData.getDenomination(), coupon == null ? null : coupon.getSn());
        }
    }

    /**
     * The loading dialog shown here is closed by the order-result or error observer in
     * onViewCreated.
     */
    private void makeMobileChargeOrder(String mobileNumber, float quota, String couponNumber) {
        showLoadingDialog();
        viewModel.charge(mobileNumber, quota, couponNumber);
    }

    /**
     * Returns the first checked coupon, or null when none is checked or the list is empty.
     */
    private Coupon getSelectedCoupon() {
        for (Coupon coupon : coupons) {
            if (coupon.isChecked()) {
                return coupon;
            }
        }
        return null;
    }

    private void initCoupon() {
        for (int i = 0; i < 3; i++) {
            Coupon coupon = new Coupon();
            coupon.setDiscount(10.0F);
            coupons.add(coupon);
        }
    }

    /**
     * Builds a new popup and adapter on every call, both over the shared coupons list, so earlier
     * checks reappear when the popup is opened again.
     */
    private void showBottomPage() {
        // Popup height is three quarters of the screen, e.g. 2000 px gives 1500 px.
        int height = Utils.getScreenHeight(getContext()) * 3 / 4;
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_bottom_page, null, false);
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, height);

        couponRecyclerView = popupView.findViewById(R.id.recyclerView);

        Button buttonConfirm = popupView.findViewById(R.id.btn_sure);

        ImageView imageViewClose = popupView.findViewById(R.id.iv_close);

        // Closing without confirming puts the checks back to the confirmed coupon, in the dismiss
        // listener below.
        imageViewClose.setOnClickListener(view -> {
            popupWindow.dismiss();
        });

        buttonConfirm.setOnClickListener(view -> {
            confirmedCoupon = getSelectedCoupon();
            popupWindow.dismiss();
            Coupon selectedCoupon = getSelectedCoupon();
            if (selectedCoupon != null) {
                //更新界面
                binding.tvSelectCoupon.setText("满" + Float.valueOf(selectedCoupon.getThreshold()).intValue()
                        + "减" + Float.valueOf(selectedCoupon.getDiscount()).intValue());
            }
        });

        couponAdapter = new CouponAdapter(coupons);
        couponRecyclerView.setAdapter(couponAdapter);

        // Being both focusable and outside-touchable lets a tap outside the popup or the back key
        // dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> {
            for (Coupon coupon : coupons) {
                coupon.setChecked(coupon == confirmedCoupon);
            }
        });

        // Shown at the bottom of the window with no offset.
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
    }
}
