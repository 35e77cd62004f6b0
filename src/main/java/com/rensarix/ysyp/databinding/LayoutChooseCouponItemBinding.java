/*
 * Wraps one layout_choose_coupon_item row, a RelativeLayout holding a radio button and a text
 * view, so both views are reached without repeated lookups. inflate creates the row, and bind
 * resolves rbSelect and then tvName; a holder exists only when both are found.
 */
package com.rensarix.ysyp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.ysyp.R;

public final class LayoutChooseCouponItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbSelect;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Keeps the root and both children as given; bind is the only caller.
   */
  private LayoutChooseCouponItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatRadioButton rbSelect, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.rbSelect = rbSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false resolves the row's layout params against it while leaving the
    // row detached; attachToParent true adds it right after.
    View root = inflater.inflate(R.layout.layout_choose_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseCouponItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.rbSelect;
      AppCompatRadioButton rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      // Reached only when rbSelect was found; a missing tvName breaks with id set to R.id.tvName.
      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutChooseCouponItemBinding((RelativeLayout) rootView, rbSelect, tvName);
    }
    // Turns the stored id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
