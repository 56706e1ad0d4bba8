/*
 * Gives typed access to dialog_entrance_layout, whose ShapeLinearLayout root contains a close
 * image, a VerticalRecyclerView, a title text and a divider. Either inflate overload builds the
 * view tree and passes its root to bind, the only path to the private constructor. bind resolves
 * the four children by id and throws if one is missing. The holder keeps references only and does
 * not change the views.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public final class DialogEntranceLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vvDivider;

  private DialogEntranceLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull VerticalRecyclerView recyclerView,
      @NonNull TextView tvTitle, @NonNull View vvDivider) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.vvDivider = vvDivider;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static DialogEntranceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEntranceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so bind always receives the inflated root itself;
    // when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_entrance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEntranceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup. So when, say, iv_close and recyclerView are found but
    // tv_title is not, the break leaves id at R.id.tv_title and vv_divider is never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      VerticalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vv_divider;
      View vvDivider = ViewBindings.findChildViewById(rootView, id);
      if (vvDivider == null) {
        break missingId;
      }

      return new DialogEntranceLayoutBinding((ShapeLinearLayout) rootView, ivClose, recyclerView,
          tvTitle, vvDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
