/*
 * Gives typed access to the thirteen views of the mobile-charge order row: the root
 * RelativeLayout, a divider, an icon and the text views. Inflate creates the row from its layout
 * resource and always routes through bind. Bind finds each child by id in a fixed order and builds
 * the binding only after all of them are found. The fields are final and set once, so one binding
 * belongs to one inflated row and can be reused for as long as that row lives.
 */
package com.rensarix.ysyp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.ysyp.R;

public final class LayoutMobileChargeOrderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so whatever view class carries this id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvActualPay;

  @NonNull
  public final AppCompatTextView tvCoupon;

  @NonNull
  public final AppCompatTextView tvCouponAmount;

  @NonNull
  public final AppCompatTextView tvCouponUnit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvQuota;

  @NonNull
  public final TextView tvQuotaUnit;

  @NonNull
  public final AppCompatTextView tvStatus;

  private LayoutMobileChargeOrderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvActualPay,
      @NonNull AppCompatTextView tvCoupon, @NonNull AppCompatTextView tvCouponAmount,
      @NonNull AppCompatTextView tvCouponUnit, @NonNull TextView tvDate, @NonNull TextView tvMobile,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvQuota, @NonNull TextView tvQuotaUnit,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.tvActualPay = tvActualPay;
    this.tvCoupon = tvCoupon;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponUnit = tvCouponUnit;
    this.tvDate = tvDate;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvQuota = tvQuota;
    this.tvQuotaUnit = tvQuotaUnit;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMobileChargeOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no container-derived layout params
    // and stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMobileChargeOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource name has a double underscore and must match the layout XML file name exactly,
    // or R.layout will not contain it.
    View root = inflater.inflate(R.layout.layout__mobile_charge_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMobileChargeOrderItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming exactly
    // that view. Only the first missing view in this order is reported: if both tvDate and
    // tvStatus were absent, the error names tvDate.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // findChildViewById is generic, so this assignment is an unchecked cast. A view of a
      // different class under this id throws ClassCastException at this line, not a null.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvActualPay;
      AppCompatTextView tvActualPay = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPay == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      AppCompatTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponAmount;
      AppCompatTextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tvCouponUnit;
      AppCompatTextView tvCouponUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUnit == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuota;
      TextView tvQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota == null) {
        break missingId;
      }

      id = R.id.tvQuotaUnit;
      TextView tvQuotaUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaUnit == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one. Arguments
      // follow the constructor's parameter order, which is alphabetical by field name.
      return new LayoutMobileChargeOrderItemBinding((RelativeLayout) rootView, divider, ivIcon,
          tvActualPay, tvCoupon, tvCouponAmount, tvCouponUnit, tvDate, tvMobile, tvName, tvQuota,
          tvQuotaUnit, tvStatus);
    }
    // Only the break path gets here; a successful bind has already returned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
