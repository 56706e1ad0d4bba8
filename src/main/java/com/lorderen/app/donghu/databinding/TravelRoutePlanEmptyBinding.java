/*
 * Binds the travel_route_plan_empty layout, exposing only its ShapeLinearLayout root and no child
 * views; inflate builds the tree and bind wraps it.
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

public final class TravelRoutePlanEmptyBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * The binding holds no child references, so the root is its only state.
   */
  private TravelRoutePlanEmptyBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelRoutePlanEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelRoutePlanEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the empty-state root; attaching when requested
    // is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.travel_route_plan_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelRoutePlanEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups this explicit check is what rejects null; a root that is not a
    // ShapeLinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TravelRoutePlanEmptyBinding((ShapeLinearLayout) rootView);
  }
}
