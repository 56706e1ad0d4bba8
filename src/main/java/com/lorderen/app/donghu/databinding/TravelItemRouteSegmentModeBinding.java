/*
 * Inflates the travel_item_route_segment_mode layout, or wraps a view already inflated from it,
 * and exposes its LinearLayout root and three child views. Both inflate overloads lead into bind,
 * the sole caller of the private constructor. bind either returns a binding with every field set
 * or throws naming the first absent id.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeTextView;

public final class TravelItemRouteSegmentModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * This field is held as an ImageView, so only ImageView methods are available on it.
   */
  @NonNull
  public final ImageView tvImg;

  @NonNull
  public final ShapeTextView tvName;

  private TravelItemRouteSegmentModeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView tvImg, @NonNull ShapeTextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvImg = tvImg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelItemRouteSegmentModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelItemRouteSegmentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only lets the inflater build layout
    // params, and attaching is done on the next lines.
    View root = inflater.inflate(R.layout.travel_item_route_segment_mode, parent, false);
    // A null parent with attachToParent true fails at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelItemRouteSegmentModeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // The checks run iv_arrow, tv_img, tv_name. If tv_img and tv_name are both absent, the
      // message names tv_img, because id was last set there.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_img;
      ImageView tvImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new TravelItemRouteSegmentModeBinding((LinearLayout) rootView, ivArrow, tvImg, tvName);
    }
    // getResourceName maps the failed id back to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
