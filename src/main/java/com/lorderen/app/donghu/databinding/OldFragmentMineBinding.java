/*
 * Binds the old_fragment_mine layout and exposes nothing but its FrameLayout root, so bind has no
 * child ids to look up and only rejects a null root or, through the cast, a root that is not a
 * FrameLayout.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorderen.app.donghu.R;

public final class OldFragmentMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private OldFragmentMineBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_fragment_mine, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where parent must be non-null; the inflate call
      // above passed false, so this is the single attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldFragmentMineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OldFragmentMineBinding((FrameLayout) rootView);
  }
}
