/*
 * Wraps the travel_layout_search_history_footer layout, whose whole tree is one ShapeFrameLayout,
 * and exposes that view both through getRoot and as flDeleteHistory. Callers either inflate the
 * layout, which then calls bind, or call bind on a view they already inflated.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorderen.app.donghu.R;
import com.hjq.shape.layout.ShapeFrameLayout;

public final class TravelLayoutSearchHistoryFooterBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  /**
   * Same object as rootView, because bind reuses the root view itself instead of searching its
   * children.
   */
  @NonNull
  public final ShapeFrameLayout flDeleteHistory;

  private TravelLayoutSearchHistoryFooterBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull ShapeFrameLayout flDeleteHistory) {
    this.rootView = rootView;
    this.flDeleteHistory = flDeleteHistory;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelLayoutSearchHistoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelLayoutSearchHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets parent supply layout parameters while
    // inflate still returns the inflated root rather than parent. Attaching then happens through
    // addView, so attachToParent true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.travel_layout_search_history_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelLayoutSearchHistoryFooterBinding bind(@NonNull View rootView) {
    // bind(null) fails here with message "rootView"; a non-null root that is not a
    // ShapeFrameLayout throws ClassCastException at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeFrameLayout flDeleteHistory = (ShapeFrameLayout) rootView;

    return new TravelLayoutSearchHistoryFooterBinding((ShapeFrameLayout) rootView,
        flDeleteHistory);
  }
}
