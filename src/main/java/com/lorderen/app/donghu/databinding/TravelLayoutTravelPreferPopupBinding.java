/*
 * Binds the travel_layout_travel_prefer_popup layout, a ShapeLinearLayout root holding three
 * RecyclerViews and cancel and confirm ShapeTextViews. inflate creates the tree and calls bind,
 * which collects the root and each child into a binding object whose fields give direct access. A
 * missing child ID makes bind throw, naming that ID, rather than return a partial binding.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class TravelLayoutTravelPreferPopupBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Same object as rootView: bind takes it by casting the root, since findChildViewById only
   * searches descendants and could not find the root by ID.
   */
  @NonNull
  public final ShapeLinearLayout llRoot;

  @NonNull
  public final RecyclerView rvScene;

  @NonNull
  public final RecyclerView rvStrategy;

  @NonNull
  public final RecyclerView rvVehicle;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  /**
   * Only bind calls this after all lookups succeeded, so each stored view was found.
   */
  private TravelLayoutTravelPreferPopupBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout llRoot, @NonNull RecyclerView rvScene,
      @NonNull RecyclerView rvStrategy, @NonNull RecyclerView rvVehicle,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvConfirm) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.rvScene = rvScene;
    this.rvStrategy = rvStrategy;
    this.rvVehicle = rvVehicle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelLayoutTravelPreferPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelLayoutTravelPreferPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the popup root; attaching, if requested, is
    // done below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.travel_layout_travel_prefer_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelLayoutTravelPreferPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // llRoot is cast before any lookup, so a root of the wrong type throws ClassCastException
    // before any ID is checked. Each id assignment precedes its lookup so a break leaves id at the
    // first missing one; if rv_scene and tv_cancel were both absent, only rv_scene is reported.
    missingId: {
      ShapeLinearLayout llRoot = (ShapeLinearLayout) rootView;

      id = R.id.rv_scene;
      RecyclerView rvScene = ViewBindings.findChildViewById(rootView, id);
      if (rvScene == null) {
        break missingId;
      }

      id = R.id.rv_strategy;
      RecyclerView rvStrategy = ViewBindings.findChildViewById(rootView, id);
      if (rvStrategy == null) {
        break missingId;
      }

      id = R.id.rv_vehicle;
      RecyclerView rvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root appears twice, once as the private rootView behind getRoot and once as the public
      // llRoot field.
      return new TravelLayoutTravelPreferPopupBinding((ShapeLinearLayout) rootView, llRoot, rvScene,
          rvStrategy, rvVehicle, tvCancel, tvConfirm);
    }
    // Converts the numeric ID to its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
