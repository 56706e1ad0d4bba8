/*
 * Binds a layout whose root is a LinearLayout, giving direct references to a title TextView, two
 * ImageViews and the root itself. The inflate overloads build the tree from
 * R.layout.user_info_head_title_bar and pass its root to bind. bind resolves each child by id and
 * either returns a fully populated instance or throws, naming the first id it could not find.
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

public final class UserInfoHeadTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout layoutHeadItem;

  @NonNull
  public final ImageView tvRightImg;

  @NonNull
  public final TextView tvTitle;

  private UserInfoHeadTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull LinearLayout layoutHeadItem,
      @NonNull ImageView tvRightImg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    // layoutHeadItem and rootView end up as the same object, because bind passes the root, cast to
    // LinearLayout, for both arguments.
    this.layoutHeadItem = layoutHeadItem;
    this.tvRightImg = tvRightImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoHeadTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoHeadTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build layout params for the root, but it does not attach;
    // this keeps root as the inflated view and not the parent. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.user_info_head_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoHeadTitleBarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // No lookup is done here, because the root itself stands in for this child, so it is never
      // reported missing; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      LinearLayout layoutHeadItem = (LinearLayout) rootView;

      id = R.id.tv_right_img;
      ImageView tvRightImg = ViewBindings.findChildViewById(rootView, id);
      if (tvRightImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UserInfoHeadTitleBarBinding((LinearLayout) rootView, ivRightArrow, layoutHeadItem,
          tvRightImg, tvTitle);
    }
    // id still holds the last id tried, so the message names the first absent child in lookup
    // order. For example, if iv_right_arrow is found but tv_right_img is not, tv_right_img's
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
