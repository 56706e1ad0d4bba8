/*
 * Binds the account info layout, fetching a logout text view and two CommonTextViewBar rows from a
 * LinearLayout root and throwing when any of them is absent.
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
import com.hjq.shape.view.ShapeTextView;

public final class ActivityAccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvLogout;

  @NonNull
  public final CommonTextViewBar viewPassword;

  @NonNull
  public final CommonTextViewBar viewPhone;

  private ActivityAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvLogout, @NonNull CommonTextViewBar viewPassword,
      @NonNull CommonTextViewBar viewPhone) {
    this.rootView = rootView;
    this.tvLogout = tvLogout;
    this.viewPassword = viewPassword;
    this.viewPhone = viewPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams and is not attached here, so addView below adds
    // the view exactly once when requested.
    View root = inflater.inflate(R.layout.activity_account_info, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its ID.
    int id;
    // Lookups run in field order: tv_logout, view_password, view_phone. If the first two are
    // present and view_phone is not, id still holds view_phone when the block exits.
    missingId: {
      id = R.id.tv_logout;
      ShapeTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.view_password;
      CommonTextViewBar viewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      id = R.id.view_phone;
      CommonTextViewBar viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ActivityAccountInfoBinding((LinearLayout) rootView, tvLogout, viewPassword,
          viewPhone);
    }
    // getResourceName turns the numeric ID into a name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
