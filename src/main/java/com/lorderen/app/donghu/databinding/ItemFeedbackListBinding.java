/*
 * Binds the item_feedback_list layout: a ShapeLinearLayout root with four TextViews for the reply
 * content, the reply state, the time and the title. Both inflate overloads produce a detached or
 * attached root and call bind. bind fetches each child in the order of its fields, stops at the
 * first one that is missing, and otherwise returns a holder with every view set.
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
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemFeedbackListBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView repliedContent;

  @NonNull
  public final TextView repliedState;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemFeedbackListBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView repliedContent, @NonNull TextView repliedState, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.repliedContent = repliedContent;
    this.repliedState = repliedState;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root; attaching it here by hand keeps the
    // return type the item rather than the parent.
    View root = inflater.inflate(R.layout.item_feedback_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackListBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break this variable records which view the
    // layout lacks.
    int id;
    // Order is replied_content, replied_state, time, title: with only time missing, the first two
    // lookups pass, id becomes time, and the message names it while title is never searched.
    missingId: {
      id = R.id.replied_content;
      TextView repliedContent = ViewBindings.findChildViewById(rootView, id);
      if (repliedContent == null) {
        break missingId;
      }

      id = R.id.replied_state;
      TextView repliedState = ViewBindings.findChildViewById(rootView, id);
      if (repliedState == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only after all four lookups return non-null; the root must be a ShapeLinearLayout or
      // the cast throws.
      return new ItemFeedbackListBinding((ShapeLinearLayout) rootView, repliedContent, repliedState,
          time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
