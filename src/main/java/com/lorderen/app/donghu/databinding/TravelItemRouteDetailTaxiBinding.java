/*
 * Binds the travel_item_route_detail_taxi layout, which has a LinearLayout root and eight required
 * children, among them two shape-library views and the plain lineVer view. Either inflate overload
 * builds the layout and forwards its root to bind. bind resolves the children in a fixed order and
 * constructs the binding only when none is missing. Apart from getRoot, the class has no
 * behaviour: it exposes the views as public final fields for the caller to fill and wire up.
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
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public final class TravelItemRouteDetailTaxiBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ShapeImageView here, unlike the AppCompatImageView used for the same ID in the start and end
   * point bindings; bind checks the type through the assignment.
   */
  @NonNull
  public final ShapeImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivMyLocation;

  @NonNull
  public final AppCompatImageView ivSwitchMode;

  /**
   * Typed as plain View, so any view class under line_ver passes bind.
   */
  @NonNull
  public final View lineVer;

  @NonNull
  public final LinearLayout llStartPoint;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ShapeTextView tvLabel;

  @NonNull
  public final TextView tvStartPoint;

  private TravelItemRouteDetailTaxiBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeImageView ivIcon, @NonNull AppCompatImageView ivMyLocation,
      @NonNull AppCompatImageView ivSwitchMode, @NonNull View lineVer,
      @NonNull LinearLayout llStartPoint, @NonNull TextView tvDesc, @NonNull ShapeTextView tvLabel,
      @NonNull TextView tvStartPoint) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMyLocation = ivMyLocation;
    this.ivSwitchMode = ivSwitchMode;
    this.lineVer = lineVer;
    this.llStartPoint = llStartPoint;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
    this.tvStartPoint = tvStartPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelItemRouteDetailTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; add getRoot() to a container yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelItemRouteDetailTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is a separate step, so the root
    // view is what gets bound.
    View root = inflater.inflate(R.layout.travel_item_route_detail_taxi, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelItemRouteDetailTaxiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: a break skips the return and lands on the error path with id still set to the
    // failed lookup.
    missingId: {
      id = R.id.iv_icon;
      ShapeImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_my_location;
      AppCompatImageView ivMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.iv_switch_mode;
      AppCompatImageView ivSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchMode == null) {
        break missingId;
      }

      id = R.id.line_ver;
      View lineVer = ViewBindings.findChildViewById(rootView, id);
      if (lineVer == null) {
        break missingId;
      }

      id = R.id.ll_start_point;
      LinearLayout llStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (llStartPoint == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_label;
      ShapeTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_start_point;
      TextView tvStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPoint == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TravelItemRouteDetailTaxiBinding((LinearLayout) rootView, ivIcon, ivMyLocation,
          ivSwitchMode, lineVer, llStartPoint, tvDesc, tvLabel, tvStartPoint);
    }
    // Example: without iv_switch_mode, the first two lookups pass, id is left at
    // R.id.iv_switch_mode, and the exception message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
