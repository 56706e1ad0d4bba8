/*
 * Inflates the travel_item_subway_station layout, or wraps a view already inflated from it, and
 * exposes its LinearLayout root, a ShapeImageView, a TextView and two plain View fields. Both
 * inflate overloads end in bind, which is the only way to reach the private constructor, so all
 * fields come from one root. bind checks the four ids in a fixed order and throws on the first
 * absent one rather than leaving a field null.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeImageView;

public final class TravelItemSubwayStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeImageView ivDot;

  /**
   * This field is typed as plain View, so only View methods such as visibility or background are
   * available on it.
   */
  @NonNull
  public final View tvBottomLine;

  @NonNull
  public final TextView tvStationName;

  /**
   * Like tvBottomLine, this field is held as a plain View rather than a TextView.
   */
  @NonNull
  public final View tvTopLine;

  private TravelItemSubwayStationBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeImageView ivDot, @NonNull View tvBottomLine, @NonNull TextView tvStationName,
      @NonNull View tvTopLine) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.tvBottomLine = tvBottomLine;
    this.tvStationName = tvStationName;
    this.tvTopLine = tvTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelItemSubwayStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelItemSubwayStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. parent only helps build layout params, and the next lines
    // attach the root when asked.
    View root = inflater.inflate(R.layout.travel_item_subway_station, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelItemSubwayStationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // Lookup order is iv_dot, tv_bottom_line, tv_station_name, tv_top_line. If tv_bottom_line
      // and tv_top_line are both absent, tv_bottom_line is named.
      id = R.id.iv_dot;
      ShapeImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tv_bottom_line;
      View tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_top_line;
      View tvTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TravelItemSubwayStationBinding((LinearLayout) rootView, ivDot, tvBottomLine,
          tvStationName, tvTopLine);
    }
    // getResourceName turns the failed id into package:id/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
