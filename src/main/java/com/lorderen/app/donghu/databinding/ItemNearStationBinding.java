/*
 * Binds the views of the item_near_station layout to typed, final fields. inflate creates the tree
 * and delegates to bind. bind looks up each child by id and stops with an exception at the first
 * one that is missing, so a returned instance has no null fields.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemNearStationBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView bus;

  @NonNull
  public final ShapeLinearLayout collect;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView goTo;

  @NonNull
  public final ShapeLinearLayout noCollect;

  /**
   * Holds the root view itself, the same object that getRoot returns, not a looked-up child.
   */
  @NonNull
  public final ShapeLinearLayout out;

  @NonNull
  public final TextView station;

  private ItemNearStationBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView address,
      @NonNull TextView bus, @NonNull ShapeLinearLayout collect, @NonNull TextView distance,
      @NonNull TextView goTo, @NonNull ShapeLinearLayout noCollect,
      @NonNull ShapeLinearLayout out, @NonNull TextView station) {
    this.rootView = rootView;
    this.address = address;
    this.bus = bus;
    this.collect = collect;
    this.distance = distance;
    this.goTo = goTo;
    this.noCollect = noCollect;
    this.out = out;
    this.station = station;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_near_station, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearStationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw, with id still holding the failed
    // id.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bus;
      TextView bus = ViewBindings.findChildViewById(rootView, id);
      if (bus == null) {
        break missingId;
      }

      id = R.id.collect;
      ShapeLinearLayout collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.go_to;
      TextView goTo = ViewBindings.findChildViewById(rootView, id);
      if (goTo == null) {
        break missingId;
      }

      id = R.id.no_collect;
      ShapeLinearLayout noCollect = ViewBindings.findChildViewById(rootView, id);
      if (noCollect == null) {
        break missingId;
      }

      // The root is cast between two lookups. A root that is not a ShapeLinearLayout throws
      // ClassCastException before station is checked.
      ShapeLinearLayout out = (ShapeLinearLayout) rootView;

      id = R.id.station;
      TextView station = ViewBindings.findChildViewById(rootView, id);
      if (station == null) {
        break missingId;
      }

      // rootView and out are the same object, passed twice.
      return new ItemNearStationBinding((ShapeLinearLayout) rootView, address, bus, collect,
          distance, goTo, noCollect, out, station);
    }
    // Example: if go_to is the first view absent, id is R.id.go_to here, and its resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
