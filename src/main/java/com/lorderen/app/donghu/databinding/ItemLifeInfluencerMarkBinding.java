/*
 * Gives typed access to the item_life_influencer_mark layout, which holds a RatioImageView
 * thumbnail and a title text view under a ShapeFrameLayout root. Inflation and direct binding both
 * go through bind. bind checks both children and fails with the missing view's resource name.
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
import com.lorderen.app.donghu.widget.view.RatioImageView;
import com.hjq.shape.layout.ShapeFrameLayout;

public final class ItemLifeInfluencerMarkBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final RatioImageView ivItemThumb;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Only bind calls this, after confirming that both views were found.
   */
  private ItemLifeInfluencerMarkBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull RatioImageView ivItemThumb, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemThumb = ivItemThumb;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifeInfluencerMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifeInfluencerMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the call returns the layout root rather than parent. Attaching, when
    // asked for, is done by hand next.
    View root = inflater.inflate(R.layout.item_life_influencer_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifeInfluencerMarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The thumbnail is looked up first, so if both views are missing the error names
    // iv_item_thumb.
    missingId: {
      id = R.id.iv_item_thumb;
      RatioImageView ivItemThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivItemThumb == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ShapeFrameLayout.
      return new ItemLifeInfluencerMarkBinding((ShapeFrameLayout) rootView, ivItemThumb,
          tvItemTitle);
    }
    // Reached only through a break, with id left at the failed lookup. The error is a
    // NullPointerException carrying that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
