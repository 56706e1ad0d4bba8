/*
 * Binds the travel_recommend_list_empty layout: a ShapeLinearLayout root holding an ImageView and
 * a TextView. inflate creates the tree and calls bind, which finds both children by ID and returns
 * a binding exposing them, throwing if either is missing.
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
import com.hjq.shape.layout.ShapeLinearLayout;

public final class TravelRecommendListEmptyBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvStateTitle;

  /**
   * Reached only from bind once both lookups succeeded, so neither view field holds null.
   */
  private TravelRecommendListEmptyBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivState, @NonNull TextView tvStateTitle) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvStateTitle = tvStateTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelRecommendListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelRecommendListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout parameters keeps the returned view as the inflated root;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.travel_recommend_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelRecommendListEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run iv_state then tv_state_title, with id updated before each, so if both are absent
    // the exception names only iv_state.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_state_title;
      TextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root of another type throws
      // ClassCastException here.
      return new TravelRecommendListEmptyBinding((ShapeLinearLayout) rootView, ivState,
          tvStateTitle);
    }
    // Builds the exception message from the resource name of the ID left in id by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
