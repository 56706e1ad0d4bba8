/*
 * Binds the fragment_near_station layout into one object of typed, non-null view references. Its
 * RelativeLayout root holds a map, a search bar, location controls and a permission popup. Both
 * inflate overloads end in bind, and callers with an already inflated root can call bind directly.
 * bind finds each of the sixteen child views by id and throws on the first one it cannot find, so
 * a finished binding never holds a missing view. All fields are final and set once, so one binding
 * always belongs to one inflated view tree.
 */
package com.lorderen.app.xzjk.databinding;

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
import com.lorderen.app.xzjk.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;

public final class FragmentNearStationBinding implements ViewBinding {
  /**
   * The inflated layout root. It is private and reached only through getRoot, which returns it as
   * a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardMyLocation;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final ShapeLinearLayout llLocationPermissionPopup;

  @NonNull
  public final MapView mapView;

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
   * Private, so bind is the only way to build a binding, and every argument comes from the same
   * view tree.
   */
  private FragmentNearStationBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardMyLocation, @NonNull View fakeStatusBar,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivClear, @NonNull ImageView ivMyLocation,
      @NonNull ShapeLinearLayout llLocationPermissionPopup, @NonNull MapView mapView,
      @NonNull TextView searchEdit, @NonNull ImageView searchImg, @NonNull TextView searchTv,
      @NonNull ShadowLayout shadowSearch, @NonNull LinearLayout topContainer,
      @NonNull TextView tvCharge, @NonNull TextView tvLocationTip, @NonNull TextView tvParking,
      @NonNull ShapeTextView tvRequestPermission) {
    this.rootView = rootView;
    this.cardMyLocation = cardMyLocation;
    this.fakeStatusBar = fakeStatusBar;
    this.flContainer = flContainer;
    this.ivClear = ivClear;
    this.ivMyLocation = ivMyLocation;
    this.llLocationPermissionPopup = llLocationPermissionPopup;
    this.mapView = mapView;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere,
   * so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentNearStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the parent only supplies layout params
    // and the call returns the layout's own root instead of the parent. The addView below does any
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_near_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearStationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds exactly the id of the view that was
    // missing.
    int id;
    // A labeled block used as the single failure exit: each null lookup breaks to the exception
    // below, while success returns from inside. Lookups run in the order shown, so when several
    // views are missing, only the earliest one is reported.
    missingId: {
      id = R.id.card_my_location;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type. A view with the right id but a different class throws ClassCastException instead of
      // the missing-view exception.
      CardView cardMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardMyLocation == null) {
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

      id = R.id.ll_location_permission_popup;
      ShapeLinearLayout llLocationPermissionPopup = ViewBindings.findChildViewById(rootView, id);
      if (llLocationPermissionPopup == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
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

      // The root must be a RelativeLayout. Any other root class throws ClassCastException here,
      // even after every child lookup succeeded.
      return new FragmentNearStationBinding((RelativeLayout) rootView, cardMyLocation, fakeStatusBar,
          flContainer, ivClear, ivMyLocation, llLocationPermissionPopup, mapView, searchEdit,
          searchImg, searchTv, shadowSearch, topContainer, tvCharge, tvLocationTip, tvParking,
          tvRequestPermission);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // map view gives a message ending in id/map_view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
