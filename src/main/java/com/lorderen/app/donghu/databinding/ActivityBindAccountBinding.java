/*
 * Holds typed references to the views of the R.layout.activity_bind_account screen so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind can also be called directly on a tree that already exists. It finds each required
 * child by id and hands them all to the private constructor, so a returned instance never has a
 * null field. The included title bar is kept as its own TitleBarActivityBinding rather than a
 * plain View.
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
import com.lorderen.lib.widget.view.PasswordEditText;
import com.hjq.shape.view.ShapeButton;

public final class ActivityBindAccountBinding implements ViewBinding {
  /**
   * Root of the layout. It is private and reached through getRoot, which returns it with its
   * concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnRegister;

  @NonNull
  public final PasswordEditText edtPwd;

  /**
   * Nested binding for the included title bar, built in bind from the root view of the include.
   */
  @NonNull
  public final TitleBarActivityBinding includeTitleBar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, and only after every view has been found.
   */
  private ActivityBindAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnRegister, @NonNull PasswordEditText edtPwd,
      @NonNull TitleBarActivityBinding includeTitleBar, @NonNull ImageView ivLogo,
      @NonNull TextView tvDesc, @NonNull TextView tvGreeting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.edtPwd = edtPwd;
    this.includeTitleBar = includeTitleBar;
    this.ivLogo = ivLogo;
    this.tvDesc = tvDesc;
    this.tvGreeting = tvGreeting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the returned View is the layout's own root rather than
   * parent, while parent still supplies the layout params. The root is then added by hand. When
   * attachToParent is true, parent must not be null because addView is called on it.
   */
  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id before its search, so when a lookup returns null, id still names that
   * view. For example, if btn_register is found but edt_pwd is not, the block exits with id equal
   * to R.id.edt_pwd and the message carries its name.
   */
  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error thrown below.
    int id;
    missingId: {
      id = R.id.btn_register;
      ShapeButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      PasswordEditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      TitleBarActivityBinding binding_includeTitleBar = TitleBarActivityBinding.bind(includeTitleBar);

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the passed root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityBindAccountBinding((LinearLayout) rootView, btnRegister, edtPwd,
          binding_includeTitleBar, ivLogo, tvDesc, tvGreeting, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
