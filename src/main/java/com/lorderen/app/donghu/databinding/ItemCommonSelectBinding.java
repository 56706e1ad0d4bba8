/*
 * Binds the item_common_select layout to typed fields: a LinearLayout root with a FlowTagLayout
 * and a title TextView. inflate builds the view tree and passes its root to bind. bind looks up
 * tagLt and then tv_title, and throws naming the first one not found.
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
import com.lorderen.app.donghu.widget.flowtag.FlowTagLayout;

public final class ItemCommonSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowTagLayout tagLt;

  @NonNull
  public final TextView tvTitle;

  private ItemCommonSelectBinding(@NonNull LinearLayout rootView, @NonNull FlowTagLayout tagLt,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tagLt = tagLt;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when asked, so a given parent supplies
    // layout params either way.
    View root = inflater.inflate(R.layout.item_common_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonSelectBinding bind(@NonNull View rootView) {
    int id;
    // tagLt is checked first, so when both views are missing the error names tagLt.
    missingId: {
      id = R.id.tagLt;
      FlowTagLayout tagLt = ViewBindings.findChildViewById(rootView, id);
      if (tagLt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check and must be a LinearLayout.
      return new ItemCommonSelectBinding((LinearLayout) rootView, tagLt, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
