/*
 * Binds the item_feedback_detail_record layout, a LinearLayout with a reply-content TextView and a
 * status TextView. inflate creates the tree and passes it to bind. bind fetches the two children
 * in order and either builds the holder or throws a NullPointerException naming the first missing
 * id.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;

public final class ItemFeedbackDetailRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backContentTv;

  @NonNull
  public final TextView statusTv;

  private ItemFeedbackDetailRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backContentTv, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.backContentTv = backContentTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackDetailRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent also means attachToParent is false, so the returned root stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_detail_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackDetailRecordBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the failure message after the block names the lookup
    // that returned null.
    int id;
    missingId: {
      id = R.id.backContentTv;
      TextView backContentTv = ViewBindings.findChildViewById(rootView, id);
      if (backContentTv == null) {
        break missingId;
      }

      // Reached only when backContentTv was found; if statusTv is then missing, the message names
      // statusTv.
      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout and otherwise throws
      // ClassCastException.
      return new ItemFeedbackDetailRecordBinding((LinearLayout) rootView, backContentTv, statusTv);
    }
    // getResourceName gives the package:id/name form of the stored id, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
