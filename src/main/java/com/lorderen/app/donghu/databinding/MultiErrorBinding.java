/*
 * Wraps the multi_error layout: a LinearLayout root with two ShapeButtons, an ImageView and two
 * TextViews, with the same field names and IDs as MultiEmptyBinding. Callers either inflate the
 * layout, which hands the new tree to bind, or bind an existing tree directly. bind checks the
 * five children in a fixed order, throws with the resource name of the first one that is absent,
 * and otherwise constructs the binding with all fields final.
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
import com.hjq.shape.view.ShapeButton;

public final class MultiErrorBinding implements ViewBinding {
  /**
   * Because bind casts the given view to LinearLayout, a tree with a root of another type fails
   * with ClassCastException instead of binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnFinish;

  @NonNull
  public final ShapeButton btnReload;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvStateMessage;

  @NonNull
  public final TextView tvStateTitle;

  private MultiErrorBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnFinish,
      @NonNull ShapeButton btnReload, @NonNull ImageView ivState, @NonNull TextView tvStateMessage,
      @NonNull TextView tvStateTitle) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnReload = btnReload;
    this.ivState = ivState;
    this.tvStateMessage = tvStateMessage;
    this.tvStateTitle = tvStateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent only supplies layout params for the root, and addView
   * attaches it afterwards. A null parent together with attachToParent true is not a valid call.
   */
  @NonNull
  public static MultiErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiErrorBinding bind(@NonNull View rootView) {
    // Every lookup first stores its ID in id, which is how the error path after the block learns
    // which view was absent.
    int id;
    // The order of checks decides what is reported: with iv_state and tv_state_title both absent,
    // only iv_state appears in the message.
    missingId: {
      id = R.id.btn_finish;
      ShapeButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      ShapeButton btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_state_message;
      TextView tvStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStateMessage == null) {
        break missingId;
      }

      id = R.id.tv_state_title;
      TextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      return new MultiErrorBinding((LinearLayout) rootView, btnFinish, btnReload, ivState,
          tvStateMessage, tvStateTitle);
    }
    // Only a break reaches this line. getResourceName converts the stored int ID into a
    // package:type/entry string, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
