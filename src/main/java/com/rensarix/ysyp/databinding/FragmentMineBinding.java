/*
 * Binds the fragment_mine layout: a VIP icon, a mobile-number text and six LinearLayout rows for
 * about, feedback, mobile-charge history, online service, pay history and settings, all under a
 * LinearLayout root. bind resolves eight children by ID in field order and throws on the first
 * that is absent, so every public field of a returned binding is non-null.
 */
package com.rensarix.ysyp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.ysyp.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivVip;

  /**
   * The six row fields are plain LinearLayouts; the binding attaches no behavior to them.
   */
  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutMobileChargeHistory;

  @NonNull
  public final LinearLayout layoutOnlineService;

  @NonNull
  public final LinearLayout layoutPayHistory;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final TextView tvMobile;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivVip,
      @NonNull LinearLayout layoutAbout, @NonNull LinearLayout layoutFeedback,
      @NonNull LinearLayout layoutMobileChargeHistory, @NonNull LinearLayout layoutOnlineService,
      @NonNull LinearLayout layoutPayHistory, @NonNull LinearLayout layoutSetting,
      @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.layoutAbout = layoutAbout;
    this.layoutFeedback = layoutFeedback;
    this.layoutMobileChargeHistory = layoutMobileChargeHistory;
    this.layoutOnlineService = layoutOnlineService;
    this.layoutPayHistory = layoutPayHistory;
    this.layoutSetting = layoutSetting;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; equivalent to the three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so inflate returns the layout root for bind. addView then attaches it,
    // and would throw on a null parent if attachToParent were true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching so a break reports it. For example, with
    // layoutPayHistory absent, iv_vip through layoutOnlineService succeed and the exception names
    // layoutPayHistory.
    missingId: {
      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layoutAbout;
      LinearLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layoutFeedback;
      LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layoutMobileChargeHistory;
      LinearLayout layoutMobileChargeHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobileChargeHistory == null) {
        break missingId;
      }

      id = R.id.layoutOnlineService;
      LinearLayout layoutOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlineService == null) {
        break missingId;
      }

      id = R.id.layoutPayHistory;
      LinearLayout layoutPayHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayHistory == null) {
        break missingId;
      }

      id = R.id.layoutSetting;
      LinearLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their view; the root must also be a LinearLayout
      // for the cast to succeed.
      return new FragmentMineBinding((LinearLayout) rootView, ivVip, layoutAbout, layoutFeedback,
          layoutMobileChargeHistory, layoutOnlineService, layoutPayHistory, layoutSetting,
          tvMobile);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
