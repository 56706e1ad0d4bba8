/*
 * Binds the set-password layout, a ConstraintLayout with two PasswordEditText fields, a commit
 * ShapeButton, a ShapeTextView, title and tip text, two plain views and an included title bar.
 * inflate inflates the layout and passes its root to bind. bind checks the nine required ids in
 * field order and builds the binding only when all are present. Every field is final and set once,
 * so a binding always reflects the single view tree it was built from.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.lib.widget.view.PasswordEditText;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;

public final class ActivitySetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnCommit;

  @NonNull
  public final PasswordEditText edtPwd;

  @NonNull
  public final PasswordEditText edtPwdAgain;

  @NonNull
  public final TitleBarActivityBinding includeTitleBar;

  @NonNull
  public final ShapeTextView tvJump;

  @NonNull
  public final TextView tvSetPwdTip;

  @NonNull
  public final TextView tvSetPwdTitle;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  private ActivitySetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeButton btnCommit,
      @NonNull PasswordEditText edtPwd, @NonNull PasswordEditText edtPwdAgain,
      @NonNull TitleBarActivityBinding includeTitleBar, @NonNull ShapeTextView tvJump,
      @NonNull TextView tvSetPwdTip, @NonNull TextView tvSetPwdTitle, @NonNull View viewOne,
      @NonNull View viewTwo) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.edtPwd = edtPwd;
    this.edtPwdAgain = edtPwdAgain;
    this.includeTitleBar = includeTitleBar;
    this.tvJump = tvJump;
    this.tvSetPwdTip = tvSetPwdTip;
    this.tvSetPwdTitle = tvSetPwdTitle;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is not attached; the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params that fit parent,
    // while the addView call below decides attachment. A true flag with a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.activity_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPwdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in constructor order and stop at the first miss. A layout lacking both edt_pwd
      // and tv_jump reports only edt_pwd, because edt_pwd is checked first.
      id = R.id.btn_commit;
      ShapeButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      PasswordEditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.edt_pwd_again;
      PasswordEditText edtPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (edtPwdAgain == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The title bar is bound only after its include is found, so a missing include stops bind
      // before TitleBarActivityBinding.bind runs.
      TitleBarActivityBinding binding_includeTitleBar = TitleBarActivityBinding.bind(includeTitleBar);

      id = R.id.tv_jump;
      ShapeTextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_set_pwd_tip;
      TextView tvSetPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPwdTip == null) {
        break missingId;
      }

      id = R.id.tv_set_pwd_title;
      TextView tvSetPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPwdTitle == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The cast requires the root of activity_set_pwd to be a ConstraintLayout, or
      // ClassCastException is thrown here.
      return new ActivitySetPwdBinding((ConstraintLayout) rootView, btnCommit, edtPwd, edtPwdAgain,
          binding_includeTitleBar, tvJump, tvSetPwdTip, tvSetPwdTitle, viewOne, viewTwo);
    }
    // getResourceName turns the int id into its package:type/name form, for example one ending in
    // id/view_two. It throws Resources.NotFoundException itself if rootView's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
