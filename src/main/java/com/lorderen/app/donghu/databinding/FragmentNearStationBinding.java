/*
 * Gives typed access to twenty views of the fragment_near_station layout, including a map view, a
 * search area and a location-permission popup. Either inflate overload inflates the layout and
 * delegates to bind, which resolves each view by id beneath the root in a fixed order and builds
 * the binding only if none is missing. If one is missing, bind throws with that view's resource
 * name instead of returning a partly filled binding. The binding makes no calls on the views it
 * holds, including mapView, so any setup or lifecycle handling of them is left to its user.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.lorderen.app.donghu.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorderen.lib.mvvmhelper.widget.shadowlayout.ShadowLayout;

public final class FragmentNearStationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind ties it to a RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardMyLocation;

  @NonNull
  public final CardView cardTraffic;

  /**
   * Declared as plain View, so any view class placed under this id is accepted.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final ImageView ivTraffic;

  @NonNull
  public final ShapeLinearLayout llLocationPermissionPopup;

  @NonNull
  public final LinearLayout llType;

  /**
   * Only a reference is stored here; nothing in this class calls methods on the map view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ShapeLinearLayout parkingCrowdingDegreeHint;

  /**
   * Declared as TextView, so any TextView subclass under this id, such as an EditText, is
   * accepted.
   */
  @NonNull
  public final TextView searchEdit;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final ShadowLayout shadowSearch;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvLocationTip;

  @NonNull
  public final TextView tvParking;

  @NonNull
  public final ShapeTextView tvRequestPermission;

  /**
   * Private so the only way to obtain an instance is through bind, which guarantees every argument
   * is non-null.
   */
  private FragmentNearStationBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardMyLocation, @NonNull CardView cardTraffic, @NonNull View fakeStatusBar,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivClear, @NonNull ImageView ivMyLocation,
      @NonNull ImageView ivTraffic, @NonNull ShapeLinearLayout llLocationPermissionPopup,
      @NonNull LinearLayout llType, @NonNull MapView mapView,
      @NonNull ShapeLinearLayout parkingCrowdingDegreeHint, @NonNull TextView searchEdit,
      @NonNull ImageView searchImg, @NonNull TextView searchTv, @NonNull ShadowLayout shadowSearch,
      @NonNull LinearLayout topContainer, @NonNull TextView tvCharge,
      @NonNull TextView tvLocationTip, @NonNull TextView tvParking,
      @NonNull ShapeTextView tvRequestPermission) {
    this.rootView = rootView;
    this.cardMyLocation = cardMyLocation;
    this.cardTraffic = cardTraffic;
    this.fakeStatusBar = fakeStatusBar;
    this.flContainer = flContainer;
    this.ivClear = ivClear;
    this.ivMyLocation = ivMyLocation;
    this.ivTraffic = ivTraffic;
    this.llLocationPermissionPopup = llLocationPermissionPopup;
    this.llType = llType;
    this.mapView = mapView;
    this.parkingCrowdingDegreeHint = parkingCrowdingDegreeHint;
    this.searchEdit = searchEdit;
    this.searchImg = searchImg;
    this.searchTv = searchTv;
    this.shadowSearch = shadowSearch;
    this.topContainer = topContainer;
    this.tvCharge = tvCharge;
    this.tvLocationTip = tvLocationTip;
    this.tvParking = tvParking;
    this.tvRequestPermission = tvRequestPermission;
  }

  /**
   * Returns the object bind received, the layout root rather than any parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-derived layout params; the caller attaches
   * getRoot() where needed.
   */
  @NonNull
  public static FragmentNearStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so inflate returns the layout root itself, which bind requires; the
    // parent still shapes the root's layout params when it is non-null.
    View root = inflater.inflate(R.layout.fragment_near_station, parent, false);
    // A true attachToParent with a null parent fails here, since addView is invoked on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if rootView is not a RelativeLayout, even after all lookups
   * succeed, because the cast happens in the final return.
   */
  @NonNull
  public static FragmentNearStationBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on failure it names exactly the view that was not found.
    int id;
    // Any null result breaks out to the error path below; since lookups stop at the first miss, a
    // layout missing both card_traffic and map_view reports only card_traffic.
    missingId: {
      id = R.id.card_my_location;
      // Returns null when no view beneath rootView has this id; a view of a different class under
      // the id causes ClassCastException at this assignment.
      CardView cardMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardMyLocation == null) {
        break missingId;
      }

      id = R.id.card_traffic;
      CardView cardTraffic = ViewBindings.findChildViewById(rootView, id);
      if (cardTraffic == null) {
        break missingId;
      }

      id = R.id.fakeStatusBar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_my_location;
      ImageView ivMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.iv_traffic;
      ImageView ivTraffic = ViewBindings.findChildViewById(rootView, id);
      if (ivTraffic == null) {
        break missingId;
      }

      id = R.id.ll_location_permission_popup;
      ShapeLinearLayout llLocationPermissionPopup = ViewBindings.findChildViewById(rootView, id);
      if (llLocationPermissionPopup == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.map_view;
      // Found like the others; a view under map_view that is not this MapView class fails here
      // with ClassCastException.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.parking_crowding_degree_hint;
      ShapeLinearLayout parkingCrowdingDegreeHint = ViewBindings.findChildViewById(rootView, id);
      if (parkingCrowdingDegreeHint == null) {
        break missingId;
      }

      id = R.id.search_edit;
      TextView searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.shadow_search;
      ShadowLayout shadowSearch = ViewBindings.findChildViewById(rootView, id);
      if (shadowSearch == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_location_tip;
      TextView tvLocationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTip == null) {
        break missingId;
      }

      id = R.id.tv_parking;
      TextView tvParking = ViewBindings.findChildViewById(rootView, id);
      if (tvParking == null) {
        break missingId;
      }

      id = R.id.tv_request_permission;
      ShapeTextView tvRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestPermission == null) {
        break missingId;
      }

      // Only reachable after all twenty lookups succeeded, so every public field of the result is
      // non-null.
      return new FragmentNearStationBinding((RelativeLayout) rootView, cardMyLocation, cardTraffic,
          fakeStatusBar, flContainer, ivClear, ivMyLocation, ivTraffic, llLocationPermissionPopup,
          llType, mapView, parkingCrowdingDegreeHint, searchEdit, searchImg, searchTv, shadowSearch,
          topContainer, tvCharge, tvLocationTip, tvParking, tvRequestPermission);
    }
    // Reached only via a break; converting the id to its resource name makes the thrown message
    // identify the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
