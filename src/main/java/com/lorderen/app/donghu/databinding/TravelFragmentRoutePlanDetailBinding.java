/*
 * Binds the travel_fragment_route_plan_detail layout, whose root is a RelativeLayout, to an object
 * that keeps its required child views. Most views are found by id and stored directly. The view
 * with id maps_route_detail_top_info is instead passed to TravelItemRouteListBinding.bind, and
 * that nested binding is stored in place of the raw view. inflate builds the tree and calls bind,
 * which throws a NullPointerException naming the first required id it cannot find.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;

public final class TravelFragmentRoutePlanDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnEndNav;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout layoutBtnExitNav;

  @NonNull
  public final LinearLayout layoutGoNav;

  /**
   * A binding object, not a view: it wraps the view found under maps_route_detail_top_info, and
   * that layout's views are reached through its own fields.
   */
  @NonNull
  public final TravelItemRouteListBinding mapsRouteDetailTopInfo;

  @NonNull
  public final NestedScrollView routeDetailBottomSheet;

  @NonNull
  public final RecyclerView rvRouteDetail;

  @NonNull
  public final ShapeTextView tvJoinSchedule;

  @NonNull
  public final ShapeTextView tvStartNavi;

  /**
   * Private; instances come only from bind, once every lookup and the nested bind have succeeded.
   */
  private TravelFragmentRoutePlanDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeButton btnEndNav, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout layoutBtnExitNav, @NonNull LinearLayout layoutGoNav,
      @NonNull TravelItemRouteListBinding mapsRouteDetailTopInfo,
      @NonNull NestedScrollView routeDetailBottomSheet, @NonNull RecyclerView rvRouteDetail,
      @NonNull ShapeTextView tvJoinSchedule, @NonNull ShapeTextView tvStartNavi) {
    this.rootView = rootView;
    this.btnEndNav = btnEndNav;
    this.ivBack = ivBack;
    this.layoutBtnExitNav = layoutBtnExitNav;
    this.layoutGoNav = layoutGoNav;
    this.mapsRouteDetailTopInfo = mapsRouteDetailTopInfo;
    this.routeDetailBottomSheet = routeDetailBottomSheet;
    this.rvRouteDetail = rvRouteDetail;
    this.tvJoinSchedule = tvJoinSchedule;
    this.tvStartNavi = tvStartNavi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelFragmentRoutePlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelFragmentRoutePlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root, not the parent.
    // Passing attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.travel_fragment_route_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelFragmentRoutePlanDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_end_nav;
      ShapeButton btnEndNav = ViewBindings.findChildViewById(rootView, id);
      if (btnEndNav == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_btn_exit_nav;
      LinearLayout layoutBtnExitNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnExitNav == null) {
        break missingId;
      }

      id = R.id.layout_go_nav;
      LinearLayout layoutGoNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoNav == null) {
        break missingId;
      }

      id = R.id.maps_route_detail_top_info;
      // Looked up as a plain View because it is only handed on to the nested binding below, not
      // stored.
      View mapsRouteDetailTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (mapsRouteDetailTopInfo == null) {
        break missingId;
      }
      // The null check above runs first, so this nested bind always gets a real view. There is no
      // catch here, so any exception it raises leaves this bind unchanged.
      TravelItemRouteListBinding binding__mapsRouteDetailTopInfo = TravelItemRouteListBinding.bind(mapsRouteDetailTopInfo);

      // This check runs after the nested bind: if the top info view is present but this one is
      // missing, the nested binding is built and then discarded when the break fires.
      id = R.id.route_detail_bottom_sheet;
      NestedScrollView routeDetailBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailBottomSheet == null) {
        break missingId;
      }

      id = R.id.rv_route_detail;
      RecyclerView rvRouteDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteDetail == null) {
        break missingId;
      }

      id = R.id.tv_join_schedule;
      ShapeTextView tvJoinSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinSchedule == null) {
        break missingId;
      }

      id = R.id.tv_start_navi;
      ShapeTextView tvStartNavi = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNavi == null) {
        break missingId;
      }

      return new TravelFragmentRoutePlanDetailBinding((RelativeLayout) rootView, btnEndNav, ivBack,
          layoutBtnExitNav, layoutGoNav, binding__mapsRouteDetailTopInfo, routeDetailBottomSheet,
          rvRouteDetail, tvJoinSchedule, tvStartNavi);
    }
    // Reached only by a break from the block; id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
