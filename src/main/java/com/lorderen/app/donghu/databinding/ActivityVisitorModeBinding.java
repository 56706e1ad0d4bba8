/*
 * Wraps the activity_visitor_mode layout, whose ConstraintLayout root carries two ImageViews and a
 * TextView under cardIv, checkAllServiceTv and titleTv. inflate produces the tree, and bind
 * resolves the three children in that order. The binding exists only when all three are present;
 * otherwise bind throws naming the first missing id.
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

public final class ActivityVisitorModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardIv;

  /**
   * Typed ImageView, so the checkAllServiceTv view must be an ImageView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView checkAllServiceTv;

  @NonNull
  public final TextView titleTv;

  private ActivityVisitorModeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardIv,
      @NonNull ImageView checkAllServiceTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cardIv = cardIv;
    this.checkAllServiceTv = checkAllServiceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no layout params are built and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_visitor_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cardIv;
      ImageView cardIv = ViewBindings.findChildViewById(rootView, id);
      if (cardIv == null) {
        break missingId;
      }

      id = R.id.checkAllServiceTv;
      ImageView checkAllServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (checkAllServiceTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new ActivityVisitorModeBinding((ConstraintLayout) rootView, cardIv, checkAllServiceTv,
          titleTv);
    }
    // id holds whichever lookup failed, for example the titleTv id when both image views were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
