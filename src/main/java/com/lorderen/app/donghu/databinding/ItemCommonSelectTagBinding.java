/*
 * Holds the views of the item_common_select_tag layout: a LinearLayout root with one TextView
 * child. Both inflate overloads build the view tree and pass it to bind. bind finds tv_tag once,
 * throws if it is absent and stores both views, so callers read tvTag and getRoot instead of
 * searching the tree each time.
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

public final class ItemCommonSelectTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTag;

  private ItemCommonSelectTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonSelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonSelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the item root rather than the parent,
    // and the parent only supplies layout params; a true attachToParent then adds the view by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_common_select_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonSelectTagBinding bind(@NonNull View rootView) {
    TextView tvTag = ViewBindings.findChildViewById(rootView, R.id.tv_tag);
    if (tvTag == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_tag);
      // The numeric id is turned into its package:id/tv_tag resource name so the message names the
      // view the layout lacks.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemCommonSelectTagBinding((LinearLayout) rootView, tvTag);
  }
}
