/*
 * Wraps the fragment_near_charge layout. inflate creates the view tree and bind resolves five
 * required child views, which are exposed as public final fields beside the ShapeLinearLayout
 * root. Both inflate overloads end in bind, so a binding exists only after every child has been
 * found. If any child is absent, bind throws rather than return a partly filled object.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.ui.near.custom.FilterBar;
import com.lorderen.app.donghu.widget.draglayout.DragLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class FragmentNearChargeBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final DragLayout dragLayout;

  @NonNull
  public final FilterBar filterBar;

  @NonNull
  public final RelativeLayout handle;

  @NonNull
  public final ShapeLinearLayout llContent;

  @NonNull
  public final RecyclerView rvStationList;

  /**
   * Private, so bind is the only way to get an instance; each field is assigned once here and
   * never reassigned.
   */
  private FragmentNearChargeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull DragLayout dragLayout, @NonNull FilterBar filterBar, @NonNull RelativeLayout handle,
      @NonNull ShapeLinearLayout llContent, @NonNull RecyclerView rvStationList) {
    this.rootView = rootView;
    this.dragLayout = dragLayout;
    this.filterBar = filterBar;
    this.handle = handle;
    this.llContent = llContent;
    this.rvStationList = rvStationList;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply the root's layout params
    // without adding it. The addView below does the attaching, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_near_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearChargeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // A failed lookup breaks out while id still holds the id just tried. If handle is absent,
    // dragLayout and filterBar are found, then dropped, and the message names handle. When several
    // are absent, the earliest in this order is reported.
    missingId: {
      id = R.id.dragLayout;
      DragLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.filter_bar;
      FilterBar filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.handle;
      RelativeLayout handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ShapeLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_station_list;
      RecyclerView rvStationList = ViewBindings.findChildViewById(rootView, id);
      if (rvStationList == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ShapeLinearLayout.
      return new FragmentNearChargeBinding((ShapeLinearLayout) rootView, dragLayout, filterBar,
          handle, llContent, rvStationList);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
