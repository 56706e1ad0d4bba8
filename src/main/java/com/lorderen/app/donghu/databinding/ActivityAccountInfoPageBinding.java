/*
 * Binds the account info page layout, resolving a sign-out ShapeButton and four CommonTextViewBar
 * rows under a LinearLayout root, and failing with the first missing ID.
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

public final class ActivityAccountInfoPageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnSignOut;

  @NonNull
  public final CommonTextViewBar itemAlipay;

  @NonNull
  public final CommonTextViewBar itemChangePwd;

  @NonNull
  public final CommonTextViewBar itemPhone;

  @NonNull
  public final CommonTextViewBar itemWechat;

  private ActivityAccountInfoPageBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnSignOut, @NonNull CommonTextViewBar itemAlipay,
      @NonNull CommonTextViewBar itemChangePwd, @NonNull CommonTextViewBar itemPhone,
      @NonNull CommonTextViewBar itemWechat) {
    this.rootView = rootView;
    this.btnSignOut = btnSignOut;
    this.itemAlipay = itemAlipay;
    this.itemChangePwd = itemChangePwd;
    this.itemPhone = itemPhone;
    this.itemWechat = itemWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes are not honored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets it supply LayoutParams without attaching;
    // attachment is left to addView below, so it happens at most once.
    View root = inflater.inflate(R.layout.activity_account_info_page, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // The five lookups run in the same order as the fields; only the first absent view is
      // reported, even if later ones are missing too.
      id = R.id.btn_sign_out;
      ShapeButton btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.item_alipay;
      CommonTextViewBar itemAlipay = ViewBindings.findChildViewById(rootView, id);
      if (itemAlipay == null) {
        break missingId;
      }

      id = R.id.item_change_pwd;
      CommonTextViewBar itemChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (itemChangePwd == null) {
        break missingId;
      }

      id = R.id.item_phone;
      CommonTextViewBar itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.item_wechat;
      CommonTextViewBar itemWechat = ViewBindings.findChildViewById(rootView, id);
      if (itemWechat == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new ActivityAccountInfoPageBinding((LinearLayout) rootView, btnSignOut, itemAlipay,
          itemChangePwd, itemPhone, itemWechat);
    }
    // For example, with btn_sign_out found but item_alipay missing, id still holds item_alipay,
    // and its resource name ends up in the message. getResourceName throws its own exception if
    // the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
