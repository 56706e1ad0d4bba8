/*
 * Binds the travel_fragment_route_plan_list layout, a RelativeLayout root with five required child
 * views, one of them a TravelRoutePlanEditBar from the app's travel UI package. inflate builds the
 * tree and calls bind, which finds each view by id and returns a binding only when all five exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.ui.travel.custom.TravelRoutePlanEditBar;

public final class TravelFragmentRoutePlanListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivReturnMyLocation;

  @NonNull
  public final AppCompatImageView ivSwitchMapLayer;

  @NonNull
  public final NestedScrollView routePlanListBottomSheet;

  @NonNull
  public final RecyclerView rvRouteList;

  /**
   * Typed as TravelRoutePlanEditBar; the view with this id in the layout must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final TravelRoutePlanEditBar travelPlanTopView;

  private TravelFragmentRoutePlanListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivReturnMyLocation, @NonNull AppCompatImageView ivSwitchMapLayer,
      @NonNull NestedScrollView routePlanListBottomSheet, @NonNull RecyclerView rvRouteList,
      @NonNull TravelRoutePlanEditBar travelPlanTopView) {
    this.rootView = rootView;
    this.ivReturnMyLocation = ivReturnMyLocation;
    this.ivSwitchMapLayer = ivSwitchMapLayer;
    this.routePlanListBottomSheet = routePlanListBottomSheet;
    this.rvRouteList = rvRouteList;
    this.travelPlanTopView = travelPlanTopView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelFragmentRoutePlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the caller is responsible for adding getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelFragmentRoutePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind sees the layout root. Attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.travel_fragment_route_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelFragmentRoutePlanListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any lookup that returns null breaks to the error path after it. id is set
    // before each lookup so it names the failing view, and lookups stop at the first failure.
    missingId: {
      id = R.id.iv_return_my_location;
      AppCompatImageView ivReturnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnMyLocation == null) {
        break missingId;
      }

      id = R.id.iv_switch_map_layer;
      AppCompatImageView ivSwitchMapLayer = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchMapLayer == null) {
        break missingId;
      }

      id = R.id.route_plan_list_bottom_sheet;
      NestedScrollView routePlanListBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (routePlanListBottomSheet == null) {
        break missingId;
      }

      id = R.id.rv_route_list;
      RecyclerView rvRouteList = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteList == null) {
        break missingId;
      }

      id = R.id.travel_plan_top_view;
      TravelRoutePlanEditBar travelPlanTopView = ViewBindings.findChildViewById(rootView, id);
      if (travelPlanTopView == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; the cast throws ClassCastException if the
      // bound root is not a RelativeLayout.
      return new TravelFragmentRoutePlanListBinding((RelativeLayout) rootView, ivReturnMyLocation,
          ivSwitchMapLayer, routePlanListBottomSheet, rvRouteList, travelPlanTopView);
    }
    // Converts the stored id to its resource name so the message names the view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
