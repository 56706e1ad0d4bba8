/*
 * Wraps the fragment_near_parking layout. It exposes the same five child views, with the same
 * types and ids as FragmentNearChargeBinding, under a ShapeLinearLayout root, but inflates a
 * different layout resource. inflate builds the tree and always passes it to bind, which returns a
 * binding only when every child is found and throws otherwise.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.ui.near.custom.FilterBar;
import com.lorderen.app.donghu.widget.draglayout.DragLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class FragmentNearParkingBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final DragLayout dragLayout;

  @NonNull
  public final FilterBar filterBar;

  @NonNull
  public final RelativeLayout handle;

  @NonNull
  public final ShapeLinearLayout llContent;

  @NonNull
  public final RecyclerView rvStationList;

  /**
   * Only bind calls this, passing the views in lookup order; fields are assigned once and never
   * change.
   */
  private FragmentNearParkingBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull DragLayout dragLayout, @NonNull FilterBar filterBar, @NonNull RelativeLayout handle,
      @NonNull ShapeLinearLayout llContent, @NonNull RecyclerView rvStationList) {
    this.rootView = rootView;
    this.dragLayout = dragLayout;
    this.filterBar = filterBar;
    this.handle = handle;
    this.llContent = llContent;
    this.rvStationList = rvStationList;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides the root's layout params. Attaching goes
    // through addView below, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_near_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearParkingBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // On a failed lookup, id still holds the id just tried. If rv_station_list is absent, the four
    // views found earlier are discarded and the message names rv_station_list.
    missingId: {
      id = R.id.dragLayout;
      DragLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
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

      id = R.id.ll_content;
      ShapeLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_station_list;
      RecyclerView rvStationList = ViewBindings.findChildViewById(rootView, id);
      if (rvStationList == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ShapeLinearLayout.
      return new FragmentNearParkingBinding((ShapeLinearLayout) rootView, dragLayout, filterBar,
          handle, llContent, rvStationList);
    }
    // Only a break reaches here; getResourceName turns the failing numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
