/*
 * Gives typed access to the travel_item_route_detail_bus layout: its RelativeLayout root and
 * seventeen children. These include nested LinearLayout and RelativeLayout containers, a
 * RecyclerView, a DrawableTextView and several ShapeTextView and TextView labels. The inflate
 * overloads build the tree and pass its root to bind, which resolves all seventeen ids one at a
 * time in declaration order and constructs the binding only when each one is present. An absent
 * child makes bind throw a NullPointerException naming the first missing id, so dropping or
 * renaming one of these ids in the layout breaks every caller at bind time.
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

public final class TravelItemRouteDetailBusBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which returns it typed as RelativeLayout
   * rather than View.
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
   * This field is a plain View, so any view with id line_ver is accepted, unlike the typed fields
   * around it.
   */
  @NonNull
  public final View lineVer;

  @NonNull
  public final LinearLayout llBusDetail;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RecyclerView rvBusStations;

  @NonNull
  public final LinearLayout startPointLayout;

  @NonNull
  public final DrawableTextView tvBusLineDesc;

  @NonNull
  public final ShapeTextView tvBusNo;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvEndPoint;

  @NonNull
  public final TextView tvNextStationArrivalTime;

  @NonNull
  public final ShapeTextView tvRideCode;

  @NonNull
  public final ShapeTextView tvSchedule;

  @NonNull
  public final TextView tvStartPoint;

  /**
   * The constructor is private and bind is its only caller, passing eighteen arguments in
   * parameter order. Adding a child therefore means changing the fields, this signature, the
   * lookups in bind and its return together.
   */
  private TravelItemRouteDetailBusBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeImageView ivEndIcon, @NonNull ShapeImageView ivIcon,
      @NonNull AppCompatImageView ivMyLocation, @NonNull View lineVer,
      @NonNull LinearLayout llBusDetail, @NonNull LinearLayout llLeft,
      @NonNull RelativeLayout rlRight, @NonNull RecyclerView rvBusStations,
      @NonNull LinearLayout startPointLayout, @NonNull DrawableTextView tvBusLineDesc,
      @NonNull ShapeTextView tvBusNo, @NonNull TextView tvDirection, @NonNull TextView tvEndPoint,
      @NonNull TextView tvNextStationArrivalTime, @NonNull ShapeTextView tvRideCode,
      @NonNull ShapeTextView tvSchedule, @NonNull TextView tvStartPoint) {
    this.rootView = rootView;
    this.ivEndIcon = ivEndIcon;
    this.ivIcon = ivIcon;
    this.ivMyLocation = ivMyLocation;
    this.lineVer = lineVer;
    this.llBusDetail = llBusDetail;
    this.llLeft = llLeft;
    this.rlRight = rlRight;
    this.rvBusStations = rvBusStations;
    this.startPointLayout = startPointLayout;
    this.tvBusLineDesc = tvBusLineDesc;
    this.tvBusNo = tvBusNo;
    this.tvDirection = tvDirection;
    this.tvEndPoint = tvEndPoint;
    this.tvNextStationArrivalTime = tvNextStationArrivalTime;
    this.tvRideCode = tvRideCode;
    this.tvSchedule = tvSchedule;
    this.tvStartPoint = tvStartPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelItemRouteDetailBusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a detached root with no parent-generated layout
    // params, and callers place it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelItemRouteDetailBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than parent, which is the
    // view bind expects. Attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.travel_item_route_detail_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelItemRouteDetailBusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so at a break it holds the id that failed. For
    // example, if the first nine resolve but tv_bus_line_desc does not, the message names
    // tv_bus_line_desc and the last seven ids are skipped.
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
      View lineVer = ViewBindings.findChildViewById(rootView, id);
      if (lineVer == null) {
        break missingId;
      }

      id = R.id.ll_bus_detail;
      LinearLayout llBusDetail = ViewBindings.findChildViewById(rootView, id);
      if (llBusDetail == null) {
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

      id = R.id.rv_bus_stations;
      RecyclerView rvBusStations = ViewBindings.findChildViewById(rootView, id);
      if (rvBusStations == null) {
        break missingId;
      }

      id = R.id.start_point_layout;
      LinearLayout startPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (startPointLayout == null) {
        break missingId;
      }

      id = R.id.tv_bus_line_desc;
      // findChildViewById is generic, so the result is cast to the declared type at assignment. A
      // view of another class with this id therefore throws ClassCastException rather than
      // breaking out.
      DrawableTextView tvBusLineDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBusLineDesc == null) {
        break missingId;
      }

      id = R.id.tv_bus_no;
      ShapeTextView tvBusNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBusNo == null) {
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

      id = R.id.tv_next_station_arrival_time;
      TextView tvNextStationArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStationArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv_ride_code;
      ShapeTextView tvRideCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRideCode == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      ShapeTextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_start_point;
      TextView tvStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPoint == null) {
        break missingId;
      }

      // This cast of the root is unchecked: a layout whose top element is not a RelativeLayout
      // throws ClassCastException here.
      return new TravelItemRouteDetailBusBinding((RelativeLayout) rootView, ivEndIcon, ivIcon,
          ivMyLocation, lineVer, llBusDetail, llLeft, rlRight, rvBusStations, startPointLayout,
          tvBusLineDesc, tvBusNo, tvDirection, tvEndPoint, tvNextStationArrivalTime, tvRideCode,
          tvSchedule, tvStartPoint);
    }
    // This is reached only through a break; getResourceName renders the id as its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
