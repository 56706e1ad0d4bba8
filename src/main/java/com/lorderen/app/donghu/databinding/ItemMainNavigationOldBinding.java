/*
 * Binds the item_main_navigation_old layout to an icon field and a title field under a
 * LinearLayout root. It looks up the same two ids as ItemMainNavigationBinding, so it applies the
 * same fields to a second layout. Every path ends in bind. bind yields a holder only when both
 * views are found and otherwise throws with the missing resource name.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * The fields are final and set once, so a holder stays tied to the views found at bind time.
 */
public final class ItemMainNavigationOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivNaviIcon;

  @NonNull
  public final ShapeTextView tvNaviTitle;

  private ItemMainNavigationOldBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivNaviIcon, @NonNull ShapeTextView tvNaviTitle) {
    this.rootView = rootView;
    this.ivNaviIcon = ivNaviIcon;
    this.tvNaviTitle = tvNaviTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainNavigationOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainNavigationOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root instead of parent. The parent,
    // when given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_main_navigation_old, parent, false);
    // Adding by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainNavigationOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The lookups stop at the first null. For example, when iv_navi_icon is absent, the message
    // names it even if tv_navi_title is also absent.
    missingId: {
      id = R.id.iv_navi_icon;
      AppCompatImageView ivNaviIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNaviIcon == null) {
        break missingId;
      }

      id = R.id.tv_navi_title;
      ShapeTextView tvNaviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNaviTitle == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a LinearLayout.
      return new ItemMainNavigationOldBinding((LinearLayout) rootView, ivNaviIcon, tvNaviTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
