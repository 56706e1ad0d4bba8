/*
 * Binds the travel_item_route_detail_subway layout, whose RelativeLayout root carries fourteen
 * required children. Among them are a RecyclerView, views from the shape library and a
 * DrawableTextView. inflate builds the layout and passes its root to bind. bind looks the children
 * up one by one and calls the private constructor only when every lookup succeeds; the constructor
 * stores them in public final fields. The binding sets no data on any view itself.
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
import com.lorderen.lib.widget.view.DrawableTextView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public final class TravelItemRouteDetailSubwayBinding implements ViewBinding {
  /**
   * The type of the root is fixed by the cast in bind; a layout whose top element is not a
   * RelativeLayout fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeImageView ivEndIcon;

  @NonNull
  public final ShapeImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivMyLocation;

  /**
   * Typed as plain View, so bind accepts any view class found under line_ver.
   */
  @NonNull
  public final View lineVer;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llSubwayDetail;

  @NonNull
  public final RelativeLayout rlRight;

  /**
   * This class sets no adapter or layout manager on it; any list content comes from the code that
   * uses the binding.
   */
  @NonNull
  public final RecyclerView rvSubwayStations;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvEndPoint;

  @NonNull
  public final TextView tvStartPoint;

  /**
   * Declared as DrawableTextView. If the view under tv_station_num has another class, the
   * assignment in bind throws ClassCastException rather than yielding null.
   */
  @NonNull
  public final DrawableTextView tvStationNum;

  /**
   * ShapeTextView here, matching the train binding's tvTrainNo; bind checks the type through the
   * assignment.
   */
  @NonNull
  public final ShapeTextView tvTrainNo;

  private TravelItemRouteDetailSubwayBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeImageView ivEndIcon, @NonNull ShapeImageView ivIcon,
      @NonNull AppCompatImageView ivMyLocation, @NonNull View lineVer,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llSubwayDetail,
      @NonNull RelativeLayout rlRight, @NonNull RecyclerView rvSubwayStations,
      @NonNull TextView tvDesc, @NonNull TextView tvDirection, @NonNull TextView tvEndPoint,
      @NonNull TextView tvStartPoint, @NonNull DrawableTextView tvStationNum,
      @NonNull ShapeTextView tvTrainNo) {
    this.rootView = rootView;
    this.ivEndIcon = ivEndIcon;
    this.ivIcon = ivIcon;
    this.ivMyLocation = ivMyLocation;
    this.lineVer = lineVer;
    this.llLeft = llLeft;
    this.llSubwayDetail = llSubwayDetail;
    this.rlRight = rlRight;
    this.rvSubwayStations = rvSubwayStations;
    this.tvDesc = tvDesc;
    this.tvDirection = tvDirection;
    this.tvEndPoint = tvEndPoint;
    this.tvStartPoint = tvStartPoint;
    this.tvStationNum = tvStationNum;
    this.tvTrainNo = tvTrainNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelItemRouteDetailSubwayBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; add getRoot() to a container before it can show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelItemRouteDetailSubwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes become layout params for that parent's
    // type, even when the root is not attached.
    View root = inflater.inflate(R.layout.travel_item_route_detail_subway, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelItemRouteDetailSubwayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each break jumps past the return to the error path, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.iv_end_icon;
      ShapeImageView ivEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEndIcon == null) {
        break missingId;
      }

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

      id = R.id.line_ver;
      // Any View subtype satisfies this lookup; only absence makes it fail.
      View lineVer = ViewBindings.findChildViewById(rootView, id);
      if (lineVer == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_subway_detail;
      LinearLayout llSubwayDetail = ViewBindings.findChildViewById(rootView, id);
      if (llSubwayDetail == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rv_subway_stations;
      RecyclerView rvSubwayStations = ViewBindings.findChildViewById(rootView, id);
      if (rvSubwayStations == null) {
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

      id = R.id.tv_station_num;
      DrawableTextView tvStationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStationNum == null) {
        break missingId;
      }

      id = R.id.tv_train_no;
      ShapeTextView tvTrainNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainNo == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, because several
      // parameters share a type and a swap would still compile. All fourteen views are non-null
      // here.
      return new TravelItemRouteDetailSubwayBinding((RelativeLayout) rootView, ivEndIcon, ivIcon,
          ivMyLocation, lineVer, llLeft, llSubwayDetail, rlRight, rvSubwayStations, tvDesc,
          tvDirection, tvEndPoint, tvStartPoint, tvStationNum, tvTrainNo);
    }
    // Example: if tv_direction is absent, the lookups up to tv_desc succeed, id is
    // R.id.tv_direction, and the message ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
