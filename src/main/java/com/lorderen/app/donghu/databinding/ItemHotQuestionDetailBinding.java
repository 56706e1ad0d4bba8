/*
 * Connects the views of the item_hot_question_detail layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads end in bind. bind resolves the five
 * child views in a fixed order and builds the holder only when every one of them is present.
 * Otherwise it throws, naming the first absent id. Apart from these fields the instance holds no
 * state, and the fields never change after construction.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeTextView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ItemHotQuestionDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it is given to LinearLayout, so the layout's
   * top-level element must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemArrowIv;

  @NonNull
  public final HtmlTextView itemContentTv;

  @NonNull
  public final ShapeTextView itemPositionTv;

  @NonNull
  public final RelativeLayout itemTitleRl;

  @NonNull
  public final TextView itemTitleTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemHotQuestionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemArrowIv, @NonNull HtmlTextView itemContentTv,
      @NonNull ShapeTextView itemPositionTv, @NonNull RelativeLayout itemTitleRl,
      @NonNull TextView itemTitleTv) {
    this.rootView = rootView;
    this.itemArrowIv = itemArrowIv;
    this.itemContentTv = itemContentTv;
    this.itemPositionTv = itemPositionTv;
    this.itemTitleRl = itemTitleRl;
    this.itemTitleTv = itemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to inflate makes it return the layout's own root rather than parent, which bind
   * needs. The root still gets layout params from parent and is then added by hand. When
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ItemHotQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotQuestionDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A null from any lookup leaves this block at once, skipping the constructor and any later
    // lookups. If both item_content_tv and item_title_tv are absent, only item_content_tv is
    // reported.
    missingId: {
      id = R.id.item_arrow_iv;
      ImageView itemArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (itemArrowIv == null) {
        break missingId;
      }

      id = R.id.item_content_tv;
      HtmlTextView itemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemContentTv == null) {
        break missingId;
      }

      id = R.id.item_position_tv;
      ShapeTextView itemPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPositionTv == null) {
        break missingId;
      }

      id = R.id.item_title_rl;
      RelativeLayout itemTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleRl == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      return new ItemHotQuestionDetailBinding((LinearLayout) rootView, itemArrowIv, itemContentTv,
          itemPositionTv, itemTitleRl, itemTitleTv);
    }
    // getResourceName gives the package:type/entry form, such as package:id/item_arrow_iv, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
