/*
 * Holds direct references to the views of the item_select_comment layout: a ConstraintLayout root
 * with an avatar ImageView and three TextViews for comment text, name and date. The inflate
 * overloads create the view tree and pass it to bind, which can also take a tree inflated by other
 * means. A binding is created only once every child is found; otherwise bind throws and no partial
 * binding exists.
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

public final class ItemSelectCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAvatarIv;

  @NonNull
  public final TextView itemCommentTv;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final TextView tvDate;

  /**
   * Private, so instances come only from bind after its checks; the final fields keep these
   * references for the binding's lifetime.
   */
  private ItemSelectCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemAvatarIv, @NonNull TextView itemCommentTv,
      @NonNull TextView itemNameTv, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.itemAvatarIv = itemAvatarIv;
    this.itemCommentTv = itemCommentTv;
    this.itemNameTv = itemNameTv;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params while leaving
    // attachment to the explicit check below.
    View root = inflater.inflate(R.layout.item_select_comment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is itemAvatarIv, itemCommentTv, itemNameTv, tv_date; a missing avatar stops the
    // search at once, and the error names itemAvatarIv even if later views are absent too.
    missingId: {
      id = R.id.itemAvatarIv;
      ImageView itemAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarIv == null) {
        break missingId;
      }

      id = R.id.itemCommentTv;
      TextView itemCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTv == null) {
        break missingId;
      }

      id = R.id.itemNameTv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemSelectCommentBinding((ConstraintLayout) rootView, itemAvatarIv, itemCommentTv,
          itemNameTv, tvDate);
    }
    // id holds the ID of the lookup that failed, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
