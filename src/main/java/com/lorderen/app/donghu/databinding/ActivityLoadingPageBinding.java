/*
 * Binds the loading-page layout, which exposes no child views, only its LinearLayout root. inflate
 * creates the layout and passes it to bind, which has no ids to check and only validates and casts
 * the root.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorderen.app.donghu.R;

public final class ActivityLoadingPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityLoadingPageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loading_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingPageBinding bind(@NonNull View rootView) {
    // With no ids to look up, a null root is the only failure this method reports itself, and the
    // message names the parameter rather than a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that isn't a LinearLayout fails here with ClassCastException.
    return new ActivityLoadingPageBinding((LinearLayout) rootView);
  }
}
