/*
 * Wraps the activity_test_text_view_bar layout: a LinearLayout root with seven CommonTextViewBar
 * children under ids tvb_1 through tvb_7. Callers get the tree either from inflate, which builds
 * it and passes it on, or by calling bind on an existing view. bind resolves all seven bars in
 * order and constructs the binding only once every one is found, so a caller never sees a partly
 * filled instance.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.widget.view.CommonTextViewBar;

public final class ActivityTestTextViewBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTextViewBar tvb1;

  @NonNull
  public final CommonTextViewBar tvb2;

  @NonNull
  public final CommonTextViewBar tvb3;

  @NonNull
  public final CommonTextViewBar tvb4;

  @NonNull
  public final CommonTextViewBar tvb5;

  @NonNull
  public final CommonTextViewBar tvb6;

  @NonNull
  public final CommonTextViewBar tvb7;

  /**
   * Private, so instances come only from bind after every id has resolved. That is what lets the
   * fields carry NonNull.
   */
  private ActivityTestTextViewBarBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTextViewBar tvb1, @NonNull CommonTextViewBar tvb2,
      @NonNull CommonTextViewBar tvb3, @NonNull CommonTextViewBar tvb4,
      @NonNull CommonTextViewBar tvb5, @NonNull CommonTextViewBar tvb6,
      @NonNull CommonTextViewBar tvb7) {
    this.rootView = rootView;
    this.tvb1 = tvb1;
    this.tvb2 = tvb2;
    this.tvb3 = tvb3;
    this.tvb4 = tvb4;
    this.tvb5 = tvb5;
    this.tvb6 = tvb6;
    this.tvb7 = tvb7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestTextViewBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached tree the caller must add to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestTextViewBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_text_view_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestTextViewBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The checks stop at the first gap. If tvb_3 and tvb_6 are both missing, id holds the tvb_3 id
    // at the break, and only that one is named in the exception.
    missingId: {
      id = R.id.tvb_1;
      CommonTextViewBar tvb1 = ViewBindings.findChildViewById(rootView, id);
      if (tvb1 == null) {
        break missingId;
      }

      id = R.id.tvb_2;
      CommonTextViewBar tvb2 = ViewBindings.findChildViewById(rootView, id);
      if (tvb2 == null) {
        break missingId;
      }

      id = R.id.tvb_3;
      CommonTextViewBar tvb3 = ViewBindings.findChildViewById(rootView, id);
      if (tvb3 == null) {
        break missingId;
      }

      id = R.id.tvb_4;
      CommonTextViewBar tvb4 = ViewBindings.findChildViewById(rootView, id);
      if (tvb4 == null) {
        break missingId;
      }

      id = R.id.tvb_5;
      CommonTextViewBar tvb5 = ViewBindings.findChildViewById(rootView, id);
      if (tvb5 == null) {
        break missingId;
      }

      id = R.id.tvb_6;
      CommonTextViewBar tvb6 = ViewBindings.findChildViewById(rootView, id);
      if (tvb6 == null) {
        break missingId;
      }

      id = R.id.tvb_7;
      CommonTextViewBar tvb7 = ViewBindings.findChildViewById(rootView, id);
      if (tvb7 == null) {
        break missingId;
      }

      // Argument order must match the constructor's tvb1 to tvb7 parameters. All seven share one
      // type, so a swap would still compile.
      return new ActivityTestTextViewBarBinding((LinearLayout) rootView, tvb1, tvb2, tvb3, tvb4,
          tvb5, tvb6, tvb7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
