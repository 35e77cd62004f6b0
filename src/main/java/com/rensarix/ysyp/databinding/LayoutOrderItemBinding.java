/*
 * Gives typed access to the eight views of a generic order row: the root RelativeLayout, a
 * divider, an icon and text views. It uses the same inflate-then-bind path as the mobile-charge
 * row, but without the pay and coupon views. Inflate always ends in bind, which resolves every
 * child before building the binding. A row whose layout lacks any child throws with that child's
 * resource name.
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

public final class LayoutOrderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvQuota;

  @NonNull
  public final TextView tvQuotaUnit;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Private so that only bind, after confirming every child is present, can create an instance.
   */
  private LayoutOrderItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvDate,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvQuota, @NonNull TextView tvQuotaUnit,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.tvDate = tvDate;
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
  public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent is used only for layout params. The optional addView
    // below performs the attachment, and that requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run from divider to tvStatus. Each one sets id first, so the break leaves id
    // pointing at the first view that was not found, and later views are never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // tvDate, tvQuota and tvQuotaUnit are plain TextView while tvName and tvStatus are
      // AppCompatTextView. Each assignment casts to its declared type, so the layout's view
      // classes must be compatible with these types.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      // Requires the layout root to be a RelativeLayout; otherwise the cast throws before any
      // binding is returned.
      return new LayoutOrderItemBinding((RelativeLayout) rootView, divider, ivIcon, tvDate, tvName,
          tvQuota, tvQuotaUnit, tvStatus);
    }
    // getResourceName turns the stored int id into its package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
