/*
 * Wraps the multi_loading layout, whose LinearLayout root has a single required ImageView,
 * anim_view. inflate builds the tree and hands it to bind, which either returns the binding or
 * throws naming anim_view.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;

public final class MultiLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animView;

  private MultiLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView animView) {
    this.rootView = rootView;
    this.animView = animView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done only through addView, so parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static MultiLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiLoadingBinding bind(@NonNull View rootView) {
    // With only one child, the check is done inline without a labeled block. An absent anim_view
    // throws at once with its resource name, and the root is cast to LinearLayout only after that
    // check passes.
    int id = R.id.anim_view;
    ImageView animView = ViewBindings.findChildViewById(rootView, id);
    if (animView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MultiLoadingBinding((LinearLayout) rootView, animView);
  }
}
