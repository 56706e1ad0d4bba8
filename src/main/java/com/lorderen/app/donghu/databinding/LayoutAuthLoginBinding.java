/*
 * Binds the layout_auth_login layout, a LinearLayout root with two ScaleImageView children,
 * ivLoginAlipay and ivLoginWechat. Both inflate overloads inflate the layout and pass the result
 * to bind, which must find both children for a binding to be returned; otherwise it throws an
 * exception naming the first ID it could not find. Code that uses the binding can rely on both
 * fields being non-null.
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
import com.lorderen.lib.widget.view.ScaleImageView;

public final class LayoutAuthLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleImageView ivLoginAlipay;

  @NonNull
  public final ScaleImageView ivLoginWechat;

  private LayoutAuthLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleImageView ivLoginAlipay, @NonNull ScaleImageView ivLoginWechat) {
    this.rootView = rootView;
    this.ivLoginAlipay = ivLoginAlipay;
    this.ivLoginWechat = ivLoginWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a parent only lends layout params, and the check below attaches,
    // which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_auth_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_login_alipay is checked before iv_login_wechat; if both are missing, the message names
    // only iv_login_alipay.
    missingId: {
      id = R.id.iv_login_alipay;
      ScaleImageView ivLoginAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginAlipay == null) {
        break missingId;
      }

      id = R.id.iv_login_wechat;
      ScaleImageView ivLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWechat == null) {
        break missingId;
      }

      // Reached only with both views found; the root must be a LinearLayout or the cast throws.
      return new LayoutAuthLoginBinding((LinearLayout) rootView, ivLoginAlipay, ivLoginWechat);
    }
    // Converts the failed ID to its resource entry name so the message identifies which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
