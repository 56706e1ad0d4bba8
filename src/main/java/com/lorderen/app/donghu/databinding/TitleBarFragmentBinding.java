/*
 * Wraps the title_bar_fragment layout, whose single root view is a TitleBar. bind needs no search,
 * and getRoot and titleBar return the same instance.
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

public final class TitleBarFragmentBinding implements ViewBinding {
  @NonNull
  private final TitleBar rootView;

  /**
   * Public alias of the root, typed as TitleBar so callers can use it directly.
   */
  @NonNull
  public final TitleBar titleBar;

  private TitleBarFragmentBinding(@NonNull TitleBar rootView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public TitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added to it afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.title_bar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarFragmentBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". Without this check, the cast below would
    // accept null and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TitleBar titleBar = (TitleBar) rootView;

    return new TitleBarFragmentBinding((TitleBar) rootView, titleBar);
  }
}
