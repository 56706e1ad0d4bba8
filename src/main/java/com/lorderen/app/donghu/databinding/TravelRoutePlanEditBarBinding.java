/*
 * Binds the travel_route_plan_edit_bar layout, a ShapeRelativeLayout root with fifteen child
 * views: image views, layouts, a RecyclerView, ShapeViews, two PopupTextViews, two
 * DrawableTextViews and a TextView. inflate builds the tree and calls bind, which finds each child
 * by ID in field order and passes them to the private constructor, so callers reach every view
 * through a final field. The first missing ID stops binding with a NullPointerException naming it,
 * so any ID renamed or removed in the layout must also change here.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.ui.travel.custom.PopupTextView;
import com.lorderen.lib.widget.view.DrawableTextView;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeView;

public final class TravelRoutePlanEditBarBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ShapeRelativeLayout because bind casts the root to that class
   * after all lookups succeed.
   */
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddWaypoint;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivExchange;

  @NonNull
  public final AppCompatImageView ivLineHor;

  /**
   * Unlike the other image fields this one is a ShapeImageView, so the view under iv_line_ver must
   * be that class or a subclass of it.
   */
  @NonNull
  public final ShapeImageView ivLineVer;

  @NonNull
  public final RelativeLayout rlPrefer;

  /**
   * Found by ID among the root's descendants, so it is a different view from rootView even though
   * both are ShapeRelativeLayouts.
   */
  @NonNull
  public final ShapeRelativeLayout rlTopBox;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final ShapeView sdLeft;

  @NonNull
  public final ShapeView sdRight;

  /**
   * PopupTextView and DrawableTextView are app and library classes; the views under these IDs must
   * be those classes, since findChildViewById casts its result to the declared type.
   */
  @NonNull
  public final PopupTextView tvDepartTime;

  @NonNull
  public final DrawableTextView tvEndPoint;

  @NonNull
  public final DrawableTextView tvStartPoint;

  @NonNull
  public final PopupTextView tvTravelPrefer;

  @NonNull
  public final TextView tvWaypoint;

  /**
   * Called only from bind after all fifteen lookups returned views, so none of the public fields
   * is null.
   */
  private TravelRoutePlanEditBarBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull AppCompatImageView ivAddWaypoint, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivExchange, @NonNull AppCompatImageView ivLineHor,
      @NonNull ShapeImageView ivLineVer, @NonNull RelativeLayout rlPrefer,
      @NonNull ShapeRelativeLayout rlTopBox, @NonNull RecyclerView rvFilter,
      @NonNull ShapeView sdLeft, @NonNull ShapeView sdRight,
      @NonNull PopupTextView tvDepartTime, @NonNull DrawableTextView tvEndPoint,
      @NonNull DrawableTextView tvStartPoint, @NonNull PopupTextView tvTravelPrefer,
      @NonNull TextView tvWaypoint) {
    this.rootView = rootView;
    this.ivAddWaypoint = ivAddWaypoint;
    this.ivBack = ivBack;
    this.ivExchange = ivExchange;
    this.ivLineHor = ivLineHor;
    this.ivLineVer = ivLineVer;
    this.rlPrefer = rlPrefer;
    this.rlTopBox = rlTopBox;
    this.rvFilter = rvFilter;
    this.sdLeft = sdLeft;
    this.sdRight = sdRight;
    this.tvDepartTime = tvDepartTime;
    this.tvEndPoint = tvEndPoint;
    this.tvStartPoint = tvStartPoint;
    this.tvTravelPrefer = tvTravelPrefer;
    this.tvWaypoint = tvWaypoint;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelRoutePlanEditBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelRoutePlanEditBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the edit bar root rather than parent; a requested
    // attach happens below through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.travel_route_plan_edit_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelRoutePlanEditBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup id is set to that lookup's ID, so a break leaves id holding the failing
    // one. Example: if rl_top_box is missing, the six lookups before it succeed, the seventh
    // breaks with id equal to R.id.rl_top_box, and later IDs are not checked.
    missingId: {
      id = R.id.iv_add_waypoint;
      // findChildViewById searches only below the root, returning null when no descendant has the
      // ID; a view of the wrong class under the ID throws ClassCastException at this assignment.
      AppCompatImageView ivAddWaypoint = ViewBindings.findChildViewById(rootView, id);
      if (ivAddWaypoint == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_exchange;
      AppCompatImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.iv_line_hor;
      AppCompatImageView ivLineHor = ViewBindings.findChildViewById(rootView, id);
      if (ivLineHor == null) {
        break missingId;
      }

      id = R.id.iv_line_ver;
      ShapeImageView ivLineVer = ViewBindings.findChildViewById(rootView, id);
      if (ivLineVer == null) {
        break missingId;
      }

      id = R.id.rl_prefer;
      RelativeLayout rlPrefer = ViewBindings.findChildViewById(rootView, id);
      if (rlPrefer == null) {
        break missingId;
      }

      id = R.id.rl_top_box;
      ShapeRelativeLayout rlTopBox = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBox == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.sd_left;
      ShapeView sdLeft = ViewBindings.findChildViewById(rootView, id);
      if (sdLeft == null) {
        break missingId;
      }

      id = R.id.sd_right;
      ShapeView sdRight = ViewBindings.findChildViewById(rootView, id);
      if (sdRight == null) {
        break missingId;
      }

      id = R.id.tv_depart_time;
      // The declared local type decides the cast, so the tv_depart_time view must be a
      // PopupTextView or a subclass of it.
      PopupTextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = R.id.tv_end_point;
      DrawableTextView tvEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPoint == null) {
        break missingId;
      }

      id = R.id.tv_start_point;
      DrawableTextView tvStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPoint == null) {
        break missingId;
      }

      id = R.id.tv_travel_prefer;
      PopupTextView tvTravelPrefer = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelPrefer == null) {
        break missingId;
      }

      id = R.id.tv_waypoint;
      TextView tvWaypoint = ViewBindings.findChildViewById(rootView, id);
      if (tvWaypoint == null) {
        break missingId;
      }

      // The root cast comes last, so missing IDs are reported before a wrong root type would be.
      return new TravelRoutePlanEditBarBinding((ShapeRelativeLayout) rootView, ivAddWaypoint, ivBack,
          ivExchange, ivLineHor, ivLineVer, rlPrefer, rlTopBox, rvFilter, sdLeft, sdRight,
          tvDepartTime, tvEndPoint, tvStartPoint, tvTravelPrefer, tvWaypoint);
    }
    // getResourceName maps the integer ID to its package:type/entry name, making the message
    // readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
