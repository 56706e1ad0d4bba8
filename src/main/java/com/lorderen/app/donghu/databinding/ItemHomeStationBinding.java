/*
 * Exposes the six child views of an item_home_station layout: two images, a plain view, two text
 * fields and a FlowTagLayout, under a ShapeLinearLayout root. Both inflate overloads create the
 * tree without attaching it, add it to the parent only on request, and pass it to bind. bind finds
 * the children in a fixed order and builds the binding only when all six exist. Otherwise it
 * throws, naming the first absent one.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.widget.flowtag.FlowTagLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemHomeStationBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final ImageView iconIv;

  /**
   * Typed only as View, so any view class declared at line_view satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView stationDistanceTv;

  @NonNull
  public final TextView stationNameTv;

  /**
   * bind assigns the lookup result to this type, so a view of another class at tagLayout throws
   * ClassCastException there.
   */
  @NonNull
  public final FlowTagLayout tagLayout;

  private ItemHomeStationBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView detailIcon, @NonNull ImageView iconIv, @NonNull View lineView,
      @NonNull TextView stationDistanceTv, @NonNull TextView stationNameTv,
      @NonNull FlowTagLayout tagLayout) {
    this.rootView = rootView;
    this.detailIcon = detailIcon;
    this.iconIv = iconIv;
    this.lineView = lineView;
    this.stationDistanceTv = stationDistanceTv;
    this.stationNameTv = stationNameTv;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The returned root stays unattached until
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the field order: detailIcon, iconIv, line_view, stationDistanceTv,
      // stationNameTv, tagLayout. If only the last is missing, the five earlier lookups succeed
      // and the error names tagLayout.
      id = R.id.detailIcon;
      ImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.stationDistanceTv;
      TextView stationDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (stationDistanceTv == null) {
        break missingId;
      }

      id = R.id.stationNameTv;
      TextView stationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stationNameTv == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      FlowTagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ShapeLinearLayout; any other type throws
      // ClassCastException rather than the missing-view error.
      return new ItemHomeStationBinding((ShapeLinearLayout) rootView, detailIcon, iconIv, lineView,
          stationDistanceTv, stationNameTv, tagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
