/*
 * Binds the title_bar_activity layout, whose root is itself a TitleBar. No child lookup is needed,
 * and rootView and titleBar point at the same view.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorderen.app.donghu.R;
import com.hjq.bar.TitleBar;

public final class TitleBarActivityBinding implements ViewBinding {
  /**
   * Same object as titleBar, because bind passes the one view for both arguments.
   */
  @NonNull
  private final TitleBar rootView;

  @NonNull
  public final TitleBar titleBar;

  private TitleBarActivityBinding(@NonNull TitleBar rootView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public TitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarActivityBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this explicit check is what stops a null root. The exception
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TitleBar.
    TitleBar titleBar = (TitleBar) rootView;

    return new TitleBarActivityBinding((TitleBar) rootView, titleBar);
  }
}
