/*
 * Binds the popup_permission_hint layout to typed fields. inflate builds the view tree, then bind
 * finds the container and hint text children and wraps them together with the RelativeLayout root.
 * Both entry paths end in bind, which either returns a complete binding or throws when a required
 * child is absent, so callers never get an object with null view fields.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class PopupPermissionHintBinding implements ViewBinding {
  /**
   * Private, so getRoot is the only way to reach it; getRoot narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeLinearLayout llContainer;

  @NonNull
  public final ShapeTextView tvHint;

  private PopupPermissionHintBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeLinearLayout llContainer, @NonNull ShapeTextView tvHint) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPermissionHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPermissionHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view. Attaching happens below only when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.popup_permission_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPermissionHintBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, on the failure path, it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.ll_container;
      ShapeLinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      ShapeTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new PopupPermissionHintBinding((RelativeLayout) rootView, llContainer, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
