/*
 * Holds typed references to the child views of the fragment_product layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree from the layout resource and hand its
 * root to bind, which looks up each of the twenty-one child ids in a fixed order. A holder is made
 * only when all of them are found; otherwise bind throws, naming the first missing one. The fields
 * keep the same view objects bind found, not copies, and getRoot gives back the tree they belong
 * to.
 */
package com.rensarix.ysyp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.ysyp.R;

/**
 * The constructor is private, so instances come only from bind or from the inflate overloads that
 * call it.
 */
public final class FragmentProductBinding implements ViewBinding {
  /**
   * Top of the view tree, exposed through getRoot; bind casts the given root to RelativeLayout, so
   * any other root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnChargeNow;

  @NonNull
  public final AppCompatEditText inputMobile;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivIconCoupon;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final RelativeLayout layoutChooseCoupon;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutLevel1;

  @NonNull
  public final LinearLayoutCompat layoutLevel2;

  @NonNull
  public final LinearLayoutCompat layoutLevel3;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Typed AppCompatImageView and looked up by R.id.tv_arrow, so the layout element with that id
   * must be of that type for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView tvArrow;

  @NonNull
  public final TextView tvLevel1Now;

  @NonNull
  public final TextView tvLevel1Original;

  @NonNull
  public final TextView tvLevel2Now;

  @NonNull
  public final TextView tvLevel2Original;

  @NonNull
  public final TextView tvLevel3Now;

  @NonNull
  public final TextView tvLevel3Original;

  @NonNull
  public final TextView tvSelectCoupon;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewChooseCouponDivider;

  /**
   * Only stores references and checks nothing; bind calls it after all twenty-one lookups have
   * returned non-null.
   */
  private FragmentProductBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnChargeNow, @NonNull AppCompatEditText inputMobile,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivIconCoupon,
      @NonNull AppCompatImageView ivTopBg, @NonNull RelativeLayout layoutChooseCoupon,
      @NonNull LinearLayoutCompat layoutContent, @NonNull LinearLayoutCompat layoutLevel1,
      @NonNull LinearLayoutCompat layoutLevel2, @NonNull LinearLayoutCompat layoutLevel3,
      @NonNull RelativeLayout rlTop, @NonNull AppCompatImageView tvArrow,
      @NonNull TextView tvLevel1Now, @NonNull TextView tvLevel1Original,
      @NonNull TextView tvLevel2Now, @NonNull TextView tvLevel2Original,
      @NonNull TextView tvLevel3Now, @NonNull TextView tvLevel3Original,
      @NonNull TextView tvSelectCoupon, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewChooseCouponDivider) {
    this.rootView = rootView;
    this.btnChargeNow = btnChargeNow;
    this.inputMobile = inputMobile;
    this.ivBack = ivBack;
    this.ivIconCoupon = ivIconCoupon;
    this.ivTopBg = ivTopBg;
    this.layoutChooseCoupon = layoutChooseCoupon;
    this.layoutContent = layoutContent;
    this.layoutLevel1 = layoutLevel1;
    this.layoutLevel2 = layoutLevel2;
    this.layoutLevel3 = layoutLevel3;
    this.rlTop = rlTop;
    this.tvArrow = tvArrow;
    this.tvLevel1Now = tvLevel1Now;
    this.tvLevel1Original = tvLevel1Original;
    this.tvLevel2Now = tvLevel2Now;
    this.tvLevel2Original = tvLevel2Original;
    this.tvLevel3Now = tvLevel3Now;
    this.tvLevel3Original = tvLevel3Original;
    this.tvSelectCoupon = tvSelectCoupon;
    this.tvTitle = tvTitle;
    this.viewChooseCouponDivider = viewChooseCouponDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, so it is the root of the tree that every field lives
    // in.
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into LayoutParams, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build LayoutParams for that parent type
    // without attaching; attaching is done by hand below, so bind sees the same root in both
    // cases.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    // parent is dereferenced here, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Leaving this labeled block by break keeps id set to the view that was not found; the only
    // normal exit is the return inside it.
    missingId: {
      // id is set before each lookup so the failure names the right view: if btnChargeNow and
      // inputMobile are found but ivBack is not, id equals R.id.ivBack when the break runs, and no
      // later id is searched.
      id = R.id.btnChargeNow;
      AppCompatButton btnChargeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnChargeNow == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      AppCompatEditText inputMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon_coupon;
      AppCompatImageView ivIconCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCoupon == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layoutChooseCoupon;
      RelativeLayout layoutChooseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseCoupon == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutLevel1;
      LinearLayoutCompat layoutLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevel1 == null) {
        break missingId;
      }

      id = R.id.layoutLevel2;
      LinearLayoutCompat layoutLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevel2 == null) {
        break missingId;
      }

      id = R.id.layoutLevel3;
      LinearLayoutCompat layoutLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevel3 == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      AppCompatImageView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tvLevel1Now;
      TextView tvLevel1Now = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1Now == null) {
        break missingId;
      }

      id = R.id.tvLevel1Original;
      TextView tvLevel1Original = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1Original == null) {
        break missingId;
      }

      id = R.id.tvLevel2Now;
      TextView tvLevel2Now = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2Now == null) {
        break missingId;
      }

      id = R.id.tvLevel2Original;
      TextView tvLevel2Original = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2Original == null) {
        break missingId;
      }

      id = R.id.tvLevel3Now;
      TextView tvLevel3Now = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel3Now == null) {
        break missingId;
      }

      id = R.id.tvLevel3Original;
      TextView tvLevel3Original = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel3Original == null) {
        break missingId;
      }

      id = R.id.tv_select_coupon;
      TextView tvSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCoupon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewChooseCouponDivider;
      View viewChooseCouponDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewChooseCouponDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all fields of the result are non-null,
      // matching their annotations.
      return new FragmentProductBinding((RelativeLayout) rootView, btnChargeNow, inputMobile, ivBack,
          ivIconCoupon, ivTopBg, layoutChooseCoupon, layoutContent, layoutLevel1, layoutLevel2,
          layoutLevel3, rlTop, tvArrow, tvLevel1Now, tvLevel1Original, tvLevel2Now,
          tvLevel2Original, tvLevel3Now, tvLevel3Original, tvSelectCoupon, tvTitle,
          viewChooseCouponDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying that name, rather than as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
