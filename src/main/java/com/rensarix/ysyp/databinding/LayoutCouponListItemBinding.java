/*
 * Provides typed fields for the nine child views of the layout_coupon_list_item layout, whose root
 * is a LinearLayoutCompat: a status button, a LinearLayoutCompat container and seven text views.
 * Both inflate overloads build that tree and finish in bind, which walks the ids in a fixed order
 * and stops at the first one not found. Only when all nine exist does bind call the private
 * constructor, so every field of a returned holder is non-null.
 */
package com.rensarix.ysyp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.ysyp.R;

public final class LayoutCouponListItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnStatus;

  /**
   * Typed LinearLayoutCompat, so the element with this id must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat llCouponImg;

  @NonNull
  public final AppCompatTextView tvCouponType;

  @NonNull
  public final AppCompatTextView tvDiscountContent;

  @NonNull
  public final AppCompatTextView tvDiscountName;

  @NonNull
  public final AppCompatTextView tvDiscountQuota;

  @NonNull
  public final AppCompatTextView tvDiscountQuotaUnit;

  @NonNull
  public final AppCompatTextView tvDiscountRule;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Assigns all ten references and checks none; only bind calls it.
   */
  private LayoutCouponListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnStatus, @NonNull LinearLayoutCompat llCouponImg,
      @NonNull AppCompatTextView tvCouponType, @NonNull AppCompatTextView tvDiscountContent,
      @NonNull AppCompatTextView tvDiscountName, @NonNull AppCompatTextView tvDiscountQuota,
      @NonNull AppCompatTextView tvDiscountQuotaUnit, @NonNull AppCompatTextView tvDiscountRule,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.llCouponImg = llCouponImg;
    this.tvCouponType = tvCouponType;
    this.tvDiscountContent = tvDiscountContent;
    this.tvDiscountName = tvDiscountName;
    this.tvDiscountQuota = tvDiscountQuota;
    this.tvDiscountQuotaUnit = tvDiscountQuotaUnit;
    this.tvDiscountRule = tvDiscountRule;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Always the view given to bind, the tree that every field lives in.
    return rootView;
  }

  @NonNull
  public static LayoutCouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is; the parent only shapes
    // LayoutParams, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_coupon_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // For a tree missing both tvDiscountRule and tvTips, the break happens at tvDiscountRule,
      // and tvTips is never searched.
      id = R.id.btnStatus;
      AppCompatButton btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.llCouponImg;
      LinearLayoutCompat llCouponImg = ViewBindings.findChildViewById(rootView, id);
      if (llCouponImg == null) {
        break missingId;
      }

      id = R.id.tvCouponType;
      AppCompatTextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tvDiscountContent;
      AppCompatTextView tvDiscountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountContent == null) {
        break missingId;
      }

      id = R.id.tvDiscountName;
      AppCompatTextView tvDiscountName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountName == null) {
        break missingId;
      }

      id = R.id.tvDiscountQuota;
      AppCompatTextView tvDiscountQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountQuota == null) {
        break missingId;
      }

      id = R.id.tvDiscountQuotaUnit;
      AppCompatTextView tvDiscountQuotaUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountQuotaUnit == null) {
        break missingId;
      }

      id = R.id.tvDiscountRule;
      AppCompatTextView tvDiscountRule = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRule == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast needs the root given to bind to be a
      // LinearLayoutCompat.
      return new LayoutCouponListItemBinding((LinearLayoutCompat) rootView, btnStatus, llCouponImg,
          tvCouponType, tvDiscountContent, tvDiscountName, tvDiscountQuota, tvDiscountQuotaUnit,
          tvDiscountRule, tvTips);
    }
    // id still holds the value set just before the failed lookup, so this names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
