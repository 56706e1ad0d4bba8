/*
 * Wraps an item_home_shopping_mall_icon layout, exposing its icon image and name text beside a
 * LinearLayout root. Callers either inflate through this class or pass an existing view to bind.
 * Both paths end in bind, which looks up the two children by ID and throws if either is absent.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;

public final class ItemHomeShoppingMallIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgencyIcon;

  @NonNull
  public final TextView tvAgencyName;

  private ItemHomeShoppingMallIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAgencyIcon, @NonNull TextView tvAgencyName) {
    this.rootView = rootView;
    this.ivAgencyIcon = ivAgencyIcon;
    this.tvAgencyName = tvAgencyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShoppingMallIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root carries no layout parameters
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShoppingMallIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_shopping_mall_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShoppingMallIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress; after a break it holds the missing ID, which the
      // exception below converts to a resource name.
      id = R.id.iv_agency_icon;
      ImageView ivAgencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAgencyIcon == null) {
        break missingId;
      }

      id = R.id.tv_agency_name;
      TextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      return new ItemHomeShoppingMallIconBinding((LinearLayout) rootView, ivAgencyIcon,
          tvAgencyName);
    }
    // A missing view is reported as a NullPointerException carrying its resource name, for example
    // tv_agency_name's name when only the icon was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
