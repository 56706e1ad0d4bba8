/*
 * Binds the cover image, price text and title text of an item_home_shopping_mall_product layout,
 * whose root is a ConstraintLayout. Inflation hands the new tree to bind, which finds the three
 * children in the order cover, price, title. The binding is built only after all three are found.
 * A view already inflated from the same layout can go straight to bind.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;

/**
 * 商城首页 商品item
 */

public final class ItemHomeShoppingMallProductBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view to add to a container, while the public fields point at
   * views inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCoverIv;

  @NonNull
  public final TextView itemPriceTv;

  @NonNull
  public final TextView itemTitleTv;

  private ItemHomeShoppingMallProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCoverIv, @NonNull TextView itemPriceTv,
      @NonNull TextView itemTitleTv) {
    this.rootView = rootView;
    this.itemCoverIv = itemCoverIv;
    this.itemPriceTv = itemPriceTv;
    this.itemTitleTv = itemTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShoppingMallProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShoppingMallProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout parameters but nothing is attached here. addView does that only
    // when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_shopping_mall_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShoppingMallProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored before its lookup so the exception can name whichever view failed. With
      // cover and price present but title absent, id ends as R.id.itemTitleTv.
      id = R.id.itemCoverIv;
      ImageView itemCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCoverIv == null) {
        break missingId;
      }

      id = R.id.itemPriceTv;
      TextView itemPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTv == null) {
        break missingId;
      }

      id = R.id.itemTitleTv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new ItemHomeShoppingMallProductBinding((ConstraintLayout) rootView, itemCoverIv,
          itemPriceTv, itemTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
