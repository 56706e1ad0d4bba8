/*
 * Binds the include_code_nearby_site layout to typed fields: a ShapeLinearLayout root holding a
 * DrawableTextView and a RecyclerView. Callers either inflate the layout, which hands the new root
 * to bind, or call bind directly on a root that is already inflated. bind looks up each child by
 * ID in a fixed order and either returns a binding with both children or throws.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.lib.widget.view.DrawableTextView;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class IncludeCodeNearbySiteBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final DrawableTextView moreTv;

  @NonNull
  public final RecyclerView nearbyStationsList;

  private IncludeCodeNearbySiteBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull DrawableTextView moreTv, @NonNull RecyclerView nearbyStationsList) {
    this.rootView = rootView;
    this.moreTv = moreTv;
    this.nearbyStationsList = nearbyStationsList;
  }

  @NonNull
  @Override
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCodeNearbySiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCodeNearbySiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params.
    // Attaching is done by the addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.include_code_nearby_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCodeNearbySiteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing ID, so the
    // code after the block can name that view.
    missingId: {
      id = R.id.moreTv;
      DrawableTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.nearby_stations_list;
      RecyclerView nearbyStationsList = ViewBindings.findChildViewById(rootView, id);
      if (nearbyStationsList == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must receive a ShapeLinearLayout root or a
      // ClassCastException results.
      return new IncludeCodeNearbySiteBinding((ShapeLinearLayout) rootView, moreTv, nearbyStationsList
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
