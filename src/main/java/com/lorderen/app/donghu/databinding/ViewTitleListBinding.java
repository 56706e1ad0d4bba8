/*
 * Binds a layout rooted in a ShapeLinearLayout that contains a DrawableTextView, a RecyclerView, a
 * LinearLayout and a TextView, exposing each as a field. The inflate overloads read
 * R.layout.view_title_list and hand the root to bind. bind resolves moreTv, recyclerView,
 * rl_title_bar and titleTv in that order and returns only when all four exist. Otherwise it throws
 * with the first missing id.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.lib.widget.view.DrawableTextView;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ViewTitleListBinding implements ViewBinding {
  /**
   * This is the inflated or bound root, returned by getRoot typed as ShapeLinearLayout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final DrawableTextView moreTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rlTitleBar;

  @NonNull
  public final TextView titleTv;

  private ViewTitleListBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull DrawableTextView moreTv, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rlTitleBar, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.moreTv = moreTv;
    this.recyclerView = recyclerView;
    this.rlTitleBar = rlTitleBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so that root is always the inflated view; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // A view that has a matching id but a class incompatible with the local's type fails with
    // ClassCastException at its assignment, not through the missing-id path.
    missingId: {
      id = R.id.moreTv;
      DrawableTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      LinearLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to ShapeLinearLayout, so binding a view of another class throws here even
      // when all four children exist.
      return new ViewTitleListBinding((ShapeLinearLayout) rootView, moreTv, recyclerView, rlTitleBar,
          titleTv);
    }
    // For example, if moreTv and recyclerView are found but rl_title_bar is not, id is
    // R.id.rl_title_bar, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
