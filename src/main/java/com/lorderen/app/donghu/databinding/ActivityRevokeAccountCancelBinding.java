/*
 * Binds the activity_revoke_account_cancel layout, exposing a ShapeButton and a CommonTextViewBar
 * under the LinearLayout root. inflate creates the tree and defers to bind, which checks both ids
 * before building the holder.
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
import com.hjq.shape.view.ShapeButton;

public final class ActivityRevokeAccountCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnRevokeApplyCancel;

  /**
   * Typed as CommonTextViewBar, although ActivityRegisterBinding binds the same tv_countdown id as
   * a CountdownView. The view in this layout must be a CommonTextViewBar, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CommonTextViewBar tvCountdown;

  private ActivityRevokeAccountCancelBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnRevokeApplyCancel, @NonNull CommonTextViewBar tvCountdown) {
    this.rootView = rootView;
    this.btnRevokeApplyCancel = btnRevokeApplyCancel;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRevokeAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRevokeAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params to the inflater. addView attaches when asked, and it
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_revoke_account_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRevokeAccountCancelBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing falls through to the error below.
    int id;
    missingId: {
      // If both ids are missing, only btn_revoke_apply_cancel is reported, because it is checked
      // first.
      id = R.id.btn_revoke_apply_cancel;
      ShapeButton btnRevokeApplyCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnRevokeApplyCancel == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      CommonTextViewBar tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with
      // ClassCastException.
      return new ActivityRevokeAccountCancelBinding((LinearLayout) rootView, btnRevokeApplyCancel,
          tvCountdown);
    }
    // Converts the failing id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
