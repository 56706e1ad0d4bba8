/*
 * Binds the travel_item_route_detail_train layout, a RelativeLayout root with ten required
 * children, including the rvStations RecyclerView and the tvTrainNo shape text view. inflate
 * creates the layout and passes its root to bind. bind resolves each child in a fixed order and
 * calls the private constructor only when all are found, so no field is ever null. Its children
 * mirror the subway binding's but lack ivEndIcon, lineVer, llSubwayDetail and tvStationNum, with
 * the list under rv_stations and ivIcon typed as AppCompatImageView.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeTextView;

public final class TravelItemRouteDetailTrainBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivMyLocation;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final RelativeLayout rlRight;

  /**
   * This class sets no adapter or layout manager on it; the list content comes from the code using
   * the binding.
   */
  @NonNull
  public final RecyclerView rvStations;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvEndPoint;

  @NonNull
  public final TextView tvStartPoint;

  /**
   * Declared as ShapeTextView; a view of another class under tv_train_no makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvTrainNo;

  private TravelItemRouteDetailTrainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivMyLocation,
      @NonNull LinearLayout llLeft, @NonNull RelativeLayout rlRight,
      @NonNull RecyclerView rvStations, @NonNull TextView tvDesc, @NonNull TextView tvDirection,
      @NonNull TextView tvEndPoint, @NonNull TextView tvStartPoint,
      @NonNull ShapeTextView tvTrainNo) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMyLocation = ivMyLocation;
    this.llLeft = llLeft;
    this.rlRight = rlRight;
    this.rvStations = rvStations;
    this.tvDesc = tvDesc;
    this.tvDirection = tvDirection;
    this.tvEndPoint = tvEndPoint;
    this.tvStartPoint = tvStartPoint;
    this.tvTrainNo = tvTrainNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelItemRouteDetailTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelItemRouteDetailTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes become layout params for that parent, even
    // though attachToRoot is false.
    View root = inflater.inflate(R.layout.travel_item_route_detail_train, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelItemRouteDetailTrainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: every break exits to the error path with id still holding the lookup that
    // failed.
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

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rv_stations;
      RecyclerView rvStations = ViewBindings.findChildViewById(rootView, id);
      if (rvStations == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_end_point;
      TextView tvEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPoint == null) {
        break missingId;
      }

      id = R.id.tv_start_point;
      TextView tvStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPoint == null) {
        break missingId;
      }

      id = R.id.tv_train_no;
      ShapeTextView tvTrainNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainNo == null) {
        break missingId;
      }

      // All ten views are non-null here. Keep the argument order in step with the constructor,
      // since several parameters share the TextView type and a swap would still compile.
      return new TravelItemRouteDetailTrainBinding((RelativeLayout) rootView, ivIcon, ivMyLocation,
          llLeft, rlRight, rvStations, tvDesc, tvDirection, tvEndPoint, tvStartPoint, tvTrainNo);
    }
    // Example: if rv_stations is missing, the four lookups before it pass, id stays
    // R.id.rv_stations, and getResourceName turns it into the package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
