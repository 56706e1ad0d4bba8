/*
 * Wraps the ShapeLinearLayout root of the include_code_bridal_package layout and keeps no child
 * views. inflate hands the inflated root to bind, which checks it for null and casts it.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorderen.app.donghu.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class IncludeCodeBridalPackageBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  private IncludeCodeBridalPackageBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCodeBridalPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCodeBridalPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_code_bridal_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCodeBridalPackageBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the parameter; a root of another type fails at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeCodeBridalPackageBinding((ShapeLinearLayout) rootView);
  }
}
