/*
 * Wraps the near_station_filter_bar layout, a LinearLayout root holding a LinearLayout, a
 * RecyclerView and two ShapeViews. inflate creates the view tree and delegates to bind. bind looks
 * up the four children by ID in a fixed order, throws with the resource name of the first one that
 * is absent, and otherwise returns a binding whose fields never change.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeView;

public final class NearStationFilterBarBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a tree rooted in another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final ShapeView sdLeft;

  @NonNull
  public final ShapeView sdRight;

  private NearStationFilterBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFilter, @NonNull RecyclerView rvFilter, @NonNull ShapeView sdLeft,
      @NonNull ShapeView sdRight) {
    this.rootView = rootView;
    this.llFilter = llFilter;
    this.rvFilter = rvFilter;
    this.sdLeft = sdLeft;
    this.sdRight = sdRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearStationFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; parent only gives the root its layout params.
   * addView does the attaching, so a null parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static NearStationFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.near_station_filter_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearStationFilterBarBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it names the child that was not found.
    int id;
    // The order is ll_filter, rv_filter, sd_left, sd_right, and the first absent one ends the
    // checks; if both sd_left and sd_right are absent, only sd_left is reported.
    missingId: {
      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.sd_left;
      ShapeView sdLeft = ViewBindings.findChildViewById(rootView, id);
      if (sdLeft == null) {
        break missingId;
      }

      id = R.id.sd_right;
      ShapeView sdRight = ViewBindings.findChildViewById(rootView, id);
      if (sdRight == null) {
        break missingId;
      }

      return new NearStationFilterBarBinding((LinearLayout) rootView, llFilter, rvFilter, sdLeft,
          sdRight);
    }
    // This line is reached only by a break. getResourceName gives the package:type/entry form of
    // the stored ID, which completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
