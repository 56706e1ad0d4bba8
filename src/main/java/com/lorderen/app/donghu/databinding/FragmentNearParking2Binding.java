/*
 * Wraps the fragment_near_parking2 layout: a CoordinatorLayout root with nine required children,
 * including a SmartRefreshLayout, a NestedScrollView, a RecyclerView, a FilterBar and loading
 * views. Either inflate overload creates the tree detached and passes it to bind. bind looks up
 * every child in field order and only then builds the binding, so a caller never holds a binding
 * with an absent view.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.ui.near.custom.FilterBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNearParking2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * One of two LinearLayout fields with separate ids, bottom_sheet and layout_bottom_sheet. The
   * constructor takes them by position, so they must not be swapped.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FilterBar filterBar;

  @NonNull
  public final RelativeLayout handle;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout layoutBottomSheet;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLoadingView;

  @NonNull
  public final RecyclerView rvStationList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so instances come only from bind. Parameter order matches the lookup order in bind,
   * and each field is set once.
   */
  private FragmentNearParking2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull FilterBar filterBar,
      @NonNull RelativeLayout handle, @NonNull ImageView ivLoading,
      @NonNull LinearLayout layoutBottomSheet, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlLoadingView, @NonNull RecyclerView rvStationList,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.filterBar = filterBar;
    this.handle = handle;
    this.ivLoading = ivLoading;
    this.layoutBottomSheet = layoutBottomSheet;
    this.refreshLayout = refreshLayout;
    this.rlLoadingView = rlLoadingView;
    this.rvStationList = rvStationList;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root as the CoordinatorLayout that bind cast it to.
    return rootView;
  }

  @NonNull
  public static FragmentNearParking2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is inflated without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearParking2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, if given, only shapes the root's layout params.
    // The addView that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_near_parking2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearParking2Binding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // A failed lookup leaves id at the id just tried. If refresh_layout is absent, the five views
    // found before it are dropped and the message names refresh_layout; when several are absent,
    // the earliest in this order is reported.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.filter_bar;
      FilterBar filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.handle;
      RelativeLayout handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.layout_bottom_sheet;
      LinearLayout layoutBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheet == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The result is cast to SmartRefreshLayout on assignment, so a view of another type under
      // this id throws ClassCastException rather than being reported as missing.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_loading_view;
      RelativeLayout rlLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingView == null) {
        break missingId;
      }

      id = R.id.rv_station_list;
      RecyclerView rvStationList = ViewBindings.findChildViewById(rootView, id);
      if (rvStationList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a CoordinatorLayout.
      return new FragmentNearParking2Binding((CoordinatorLayout) rootView, bottomSheet, filterBar,
          handle, ivLoading, layoutBottomSheet, refreshLayout, rlLoadingView, rvStationList,
          scrollView);
    }
    // Reached only through a break; the resource name makes the exception say which id the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
