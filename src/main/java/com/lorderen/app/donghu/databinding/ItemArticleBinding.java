/*
 * Binds the item_article layout to typed public fields: a CardView root holding seven TextViews
 * and two ImageViews. inflate creates the view tree and hands its root to bind. bind resolves each
 * child by ID in the order the fields are declared. It either builds the binding with all nine
 * views or throws an exception naming the first ID that was not found.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;

public final class ItemArticleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemHomeAuthor;

  @NonNull
  public final ImageView itemHomeCollect;

  @NonNull
  public final TextView itemHomeContent;

  @NonNull
  public final TextView itemHomeDate;

  @NonNull
  public final TextView itemHomeNew;

  @NonNull
  public final TextView itemHomeTop;

  @NonNull
  public final TextView itemHomeType1;

  @NonNull
  public final TextView itemHomeType2;

  @NonNull
  public final ImageView itemIvOne;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * of the nine views against null.
   */
  private ItemArticleBinding(@NonNull CardView rootView, @NonNull TextView itemHomeAuthor,
      @NonNull ImageView itemHomeCollect, @NonNull TextView itemHomeContent,
      @NonNull TextView itemHomeDate, @NonNull TextView itemHomeNew, @NonNull TextView itemHomeTop,
      @NonNull TextView itemHomeType1, @NonNull TextView itemHomeType2,
      @NonNull ImageView itemIvOne) {
    this.rootView = rootView;
    this.itemHomeAuthor = itemHomeAuthor;
    this.itemHomeCollect = itemHomeCollect;
    this.itemHomeContent = itemHomeContent;
    this.itemHomeDate = itemHomeDate;
    this.itemHomeNew = itemHomeNew;
    this.itemHomeTop = itemHomeTop;
    this.itemHomeType1 = itemHomeType1;
    this.itemHomeType2 = itemHomeType2;
    this.itemIvOne = itemIvOne;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Passing false here keeps the inflater from
    // adding the root, which is done explicitly below when requested, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if both item_home_date
    // and item_iv_one are absent, id is left as item_home_date and only that name reaches the
    // error message.
    missingId: {
      id = R.id.item_home_author;
      TextView itemHomeAuthor = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeAuthor == null) {
        break missingId;
      }

      id = R.id.item_home_collect;
      ImageView itemHomeCollect = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeCollect == null) {
        break missingId;
      }

      id = R.id.item_home_content;
      TextView itemHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeContent == null) {
        break missingId;
      }

      id = R.id.item_home_date;
      TextView itemHomeDate = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeDate == null) {
        break missingId;
      }

      id = R.id.item_home_new;
      TextView itemHomeNew = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeNew == null) {
        break missingId;
      }

      id = R.id.item_home_top;
      TextView itemHomeTop = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeTop == null) {
        break missingId;
      }

      id = R.id.item_home_type1;
      TextView itemHomeType1 = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeType1 == null) {
        break missingId;
      }

      id = R.id.item_home_type2;
      TextView itemHomeType2 = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeType2 == null) {
        break missingId;
      }

      id = R.id.item_iv_one;
      ImageView itemIvOne = ViewBindings.findChildViewById(rootView, id);
      if (itemIvOne == null) {
        break missingId;
      }

      // Reaching this return means all nine lookups succeeded. The root is cast to CardView
      // without a check, so bind must receive a CardView root.
      return new ItemArticleBinding((CardView) rootView, itemHomeAuthor, itemHomeCollect,
          itemHomeContent, itemHomeDate, itemHomeNew, itemHomeTop, itemHomeType1, itemHomeType2,
          itemIvOne);
    }
    // The message is built from the resource name of whichever ID the block broke out on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
