/*
 * Wraps the travel_item_input_location layout in an object holding its RelativeLayout root and
 * five children: one ShapeEditText, three AppCompatImageViews and one ShapeImageView. The inflate
 * overloads build the tree and hand its root to bind. bind resolves the children by id in
 * declaration order and constructs the binding only once all five are found. Every field is final
 * and set once in the private constructor.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;

public final class TravelItemInputLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeEditText edtInputLocation;

  @NonNull
  public final AppCompatImageView ivExchangeLocation;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivLineHor;

  @NonNull
  public final ShapeImageView ivLineVertical;

  /**
   * The constructor is private, so instances come only from bind, which passes each view only
   * after its null check.
   */
  private TravelItemInputLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeEditText edtInputLocation, @NonNull AppCompatImageView ivExchangeLocation,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivLineHor,
      @NonNull ShapeImageView ivLineVertical) {
    this.rootView = rootView;
    this.edtInputLocation = edtInputLocation;
    this.ivExchangeLocation = ivExchangeLocation;
    this.ivIcon = ivIcon;
    this.ivLineHor = ivLineHor;
    this.ivLineVertical = ivLineVertical;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelItemInputLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelItemInputLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the layout's own root, which the inflater returns because attach is false.
    // addView then attaches it by hand, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.travel_item_input_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelItemInputLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break carries the id that failed. For
    // example, if edt_input_location and iv_exchange_location are found but iv_icon is not, the
    // exception names iv_icon and the last two ids are never searched.
    missingId: {
      id = R.id.edt_input_location;
      ShapeEditText edtInputLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtInputLocation == null) {
        break missingId;
      }

      id = R.id.iv_exchange_location;
      AppCompatImageView ivExchangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeLocation == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_line_hor;
      AppCompatImageView ivLineHor = ViewBindings.findChildViewById(rootView, id);
      if (ivLineHor == null) {
        break missingId;
      }

      id = R.id.iv_line_vertical;
      ShapeImageView ivLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivLineVertical == null) {
        break missingId;
      }

      return new TravelItemInputLocationBinding((RelativeLayout) rootView, edtInputLocation,
          ivExchangeLocation, ivIcon, ivLineHor, ivLineVertical);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
