/*
 * Binds the activity_main layout: three tab checkboxes (home, mine, product) and a ViewPager under
 * a LinearLayout root. bind checks every child by ID before building the holder, so a returned
 * binding has all four references set.
 */
package com.rensarix.ysyp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rensarix.ysyp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chbTabHome;

  @NonNull
  public final CheckBox chbTabMine;

  @NonNull
  public final CheckBox chbTabProduct;

  @NonNull
  public final ViewPager vpHome;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chbTabHome,
      @NonNull CheckBox chbTabMine, @NonNull CheckBox chbTabProduct, @NonNull ViewPager vpHome) {
    this.rootView = rootView;
    this.chbTabHome = chbTabHome;
    this.chbTabMine = chbTabMine;
    this.chbTabProduct = chbTabProduct;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. When attachToParent is
    // true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field-name order, not screen order: chb_tab_mine is checked before
    // chb_tab_product, so if both are absent the error names chb_tab_mine.
    missingId: {
      id = R.id.chb_tab_home;
      CheckBox chbTabHome = ViewBindings.findChildViewById(rootView, id);
      if (chbTabHome == null) {
        break missingId;
      }

      id = R.id.chb_tab_mine;
      CheckBox chbTabMine = ViewBindings.findChildViewById(rootView, id);
      if (chbTabMine == null) {
        break missingId;
      }

      id = R.id.chb_tab_product;
      CheckBox chbTabProduct = ViewBindings.findChildViewById(rootView, id);
      if (chbTabProduct == null) {
        break missingId;
      }

      id = R.id.vp_home;
      ViewPager vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      // All four children were found; the root must still be a LinearLayout for this cast to
      // succeed.
      return new ActivityMainBinding((LinearLayout) rootView, chbTabHome, chbTabMine, chbTabProduct,
          vpHome);
    }
    // Builds the message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
