/*
 * Exposes the travel_item_route_detail_bicycle layout as typed fields: a LinearLayout root and
 * eight children, made up of image views, a plain View, a nested LinearLayout and three text
 * views. Inflation and binding are separate steps, so a root inflated elsewhere can still be
 * wrapped through bind. bind checks eight ids in a fixed order and builds the binding only when
 * all of them resolve; otherwise it throws with the first missing id.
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

public final class TravelItemRouteDetailBicycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivMyLocation;

  @NonNull
  public final AppCompatImageView ivSwitchMode;

  /**
   * This field is declared as plain View, so whatever class the layout uses for line_ver passes
   * the lookup. The typed fields instead fail with ClassCastException if the view found has
   * another class.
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

  /**
   * The constructor is private and called only from bind, so every argument has already passed a
   * null check.
   */
  private TravelItemRouteDetailBicycleBinding(@NonNull LinearLayout rootView,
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
  public static TravelItemRouteDetailBicycleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params from the root's layout_
    // attributes, and the returned view stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelItemRouteDetailBicycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_item_route_detail_bicycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelItemRouteDetailBicycleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if iv_icon, iv_my_location and iv_switch_mode resolve but line_ver does not, id
    // still holds line_ver at the break, and the remaining four ids are never looked up.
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

      // This cast is unchecked: the root must be a LinearLayout, or this throws ClassCastException
      // even after every child was found.
      return new TravelItemRouteDetailBicycleBinding((LinearLayout) rootView, ivIcon, ivMyLocation,
          ivSwitchMode, lineVer, llStartPoint, tvDesc, tvLabel, tvStartPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
