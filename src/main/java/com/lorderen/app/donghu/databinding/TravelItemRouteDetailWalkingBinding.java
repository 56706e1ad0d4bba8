/*
 * Inflates the travel_item_route_detail_walking layout, or wraps a view already inflated from it,
 * and exposes its root LinearLayout and four child views as typed fields. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor, so each instance holds
 * views found under one root. If any of the four ids is absent, bind throws instead of returning a
 * partial binding, so no field is ever null.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeTextView;

public final class TravelItemRouteDetailWalkingBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout; getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivMyLocation;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ShapeTextView tvWalkingNavi;

  private TravelItemRouteDetailWalkingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivMyLocation,
      @NonNull TextView tvDesc, @NonNull ShapeTextView tvWalkingNavi) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMyLocation = ivMyLocation;
    this.tvDesc = tvDesc;
    this.tvWalkingNavi = tvWalkingNavi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelItemRouteDetailWalkingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelItemRouteDetailWalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent only lets the inflater build layout params
    // for the root, and the next lines attach it when asked.
    View root = inflater.inflate(R.layout.travel_item_route_detail_walking, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelItemRouteDetailWalkingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_my_location;
      AppCompatImageView ivMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_walking_navi;
      ShapeTextView tvWalkingNavi = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkingNavi == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, after all
      // four children were found.
      return new TravelItemRouteDetailWalkingBinding((LinearLayout) rootView, ivIcon, ivMyLocation,
          tvDesc, tvWalkingNavi);
    }
    // Here id still holds the lookup that failed. For example, if only iv_my_location is absent,
    // iv_icon passes, id is left at R.id.iv_my_location, and its name is reported in
    // package:id/iv_my_location form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
