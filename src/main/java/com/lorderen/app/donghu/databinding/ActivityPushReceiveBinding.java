/*
 * Wraps the activity_push_receive layout, which exposes no child views, only its LinearLayout root
 * through getRoot(). inflate builds the tree and hands it to bind, which only checks for null and
 * casts.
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

public final class ActivityPushReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPushReceiveBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added by addView only when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_push_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushReceiveBinding bind(@NonNull View rootView) {
    // No children are looked up, so this explicit null check is bind's only failure path other
    // than the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPushReceiveBinding((LinearLayout) rootView);
  }
}
