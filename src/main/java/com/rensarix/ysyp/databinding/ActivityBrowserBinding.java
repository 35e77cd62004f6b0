/*
 * Binds the activity_browser layout: a WebView plus a title bar with a left icon, a right icon and
 * title text, all under a LinearLayout root. Both inflate overloads end in bind, which resolves
 * each child by ID and fails on the first one that is absent. A returned binding therefore never
 * holds a null field.
 */
package com.rensarix.ysyp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.ysyp.R;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView progressWebview;

  @NonNull
  public final AppCompatImageView titleViewLeftIcon;

  @NonNull
  public final AppCompatImageView titleViewRightIcon;

  @NonNull
  public final TextView titleViewTitle;

  private ActivityBrowserBinding(@NonNull LinearLayout rootView, @NonNull WebView progressWebview,
      @NonNull AppCompatImageView titleViewLeftIcon, @NonNull AppCompatImageView titleViewRightIcon,
      @NonNull TextView titleViewTitle) {
    this.rootView = rootView;
    this.progressWebview = progressWebview;
    this.titleViewLeftIcon = titleViewLeftIcon;
    this.titleViewRightIcon = titleViewRightIcon;
    this.titleViewTitle = titleViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself.
    // Attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path with id
    // still set. For example, a layout lacking title_view_right_icon passes the first two lookups
    // and then fails with that name.
    missingId: {
      id = R.id.progress_webview;
      WebView progressWebview = ViewBindings.findChildViewById(rootView, id);
      if (progressWebview == null) {
        break missingId;
      }

      id = R.id.title_view_left_icon;
      AppCompatImageView titleViewLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleViewLeftIcon == null) {
        break missingId;
      }

      id = R.id.title_view_right_icon;
      AppCompatImageView titleViewRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleViewRightIcon == null) {
        break missingId;
      }

      id = R.id.title_view_title;
      TextView titleViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleViewTitle == null) {
        break missingId;
      }

      return new ActivityBrowserBinding((LinearLayout) rootView, progressWebview, titleViewLeftIcon,
          titleViewRightIcon, titleViewTitle);
    }
    // getResourceName gives the package-qualified name of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
