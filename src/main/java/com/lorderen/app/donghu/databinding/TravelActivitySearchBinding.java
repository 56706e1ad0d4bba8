/*
 * Binds the travel_activity_search layout: inflate builds its view tree and passes the root to
 * bind, which finds the required child views by id and keeps them, with the root, in final fields.
 * Callers then use these fields and getRoot instead of repeating id lookups. If any required view
 * is absent, bind throws a NullPointerException naming its id, so a binding never holds a null
 * view.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.lib.widget.view.ClearEditText;
import com.hjq.shape.layout.ShapeFrameLayout;

public final class TravelActivitySearchBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edtSearch;

  @NonNull
  public final FrameLayout flMapLocChoose;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llCenter;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout llSearchRootView;

  @NonNull
  public final LinearLayout llStatusBar;

  @NonNull
  public final ShapeFrameLayout myLocation;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private TravelActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edtSearch, @NonNull FrameLayout flMapLocChoose,
      @NonNull FrameLayout flSearch, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llSearchRootView,
      @NonNull LinearLayout llStatusBar, @NonNull ShapeFrameLayout myLocation) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.flMapLocChoose = flMapLocChoose;
    this.flSearch = flSearch;
    this.ivBack = ivBack;
    this.llCenter = llCenter;
    this.llSearchRootView = llSearchRootView;
    this.llStatusBar = llStatusBar;
    this.myLocation = myLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens below, so bind
    // always gets the layout root and not the parent. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.travel_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched for, so after a break it names the missing view. The
    // lookups run in this order and stop at the first failure, so only one missing id is reported.
    missingId: {
      id = R.id.edt_search;
      ClearEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.fl_map_loc_choose;
      FrameLayout flMapLocChoose = ViewBindings.findChildViewById(rootView, id);
      if (flMapLocChoose == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than looked up; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout llSearchRootView = (LinearLayout) rootView;

      id = R.id.llStatusBar;
      LinearLayout llStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (llStatusBar == null) {
        break missingId;
      }

      id = R.id.my_location;
      ShapeFrameLayout myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      return new TravelActivitySearchBinding((LinearLayout) rootView, edtSearch, flMapLocChoose,
          flSearch, ivBack, llCenter, llSearchRootView, llStatusBar, myLocation);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
