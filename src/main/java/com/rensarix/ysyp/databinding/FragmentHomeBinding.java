/*
 * Binds the fragment_home layout, whose root is a LinearLayoutCompat rather than a LinearLayout,
 * so getRoot returns that type. It exposes a radio group with all and not-used buttons, a
 * SmartRefreshLayout, a RecyclerView list and an amount text. bind resolves all six children by ID
 * and constructs the holder only after every one is found.
 */
package com.rensarix.ysyp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.ysyp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat; the cast in bind requires the layout root to be that class or a
   * subclass.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatRadioButton rbAll;

  @NonNull
  public final AppCompatRadioButton rbNotUsed;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgOptions;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAmount;

  private FragmentHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatRadioButton rbAll, @NonNull AppCompatRadioButton rbNotUsed,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RadioGroup rgOptions,
      @NonNull RecyclerView rvList, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.rbAll = rbAll;
    this.rbNotUsed = rbNotUsed;
    this.refreshLayout = refreshLayout;
    this.rgOptions = rgOptions;
    this.rvList = rvList;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. When attachToParent is
    // true, a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order: rb_all, rb_not_used, refreshLayout, rg_options, rv_list,
    // tvAmount. The radio buttons are checked before their group, so a layout missing the whole
    // rg_options group along with its buttons reports rb_all.
    missingId: {
      id = R.id.rb_all;
      AppCompatRadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_not_used;
      AppCompatRadioButton rbNotUsed = ViewBindings.findChildViewById(rootView, id);
      if (rbNotUsed == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_options;
      RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgOptions == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayoutCompat) rootView, rbAll, rbNotUsed, refreshLayout,
          rgOptions, rvList, tvAmount);
    }
    // Formats the missing resource name into the exception message; id holds the value from the
    // step that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
