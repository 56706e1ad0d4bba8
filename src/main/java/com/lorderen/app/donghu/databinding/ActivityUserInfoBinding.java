/*
 * Wraps the activity_user_info layout: a LinearLayout root holding six CommonTextViewBar rows, a
 * ShapeButton and an ImageView. inflate builds the tree and hands it to bind, which looks up all
 * eight views in a fixed order and constructs the binding only when every one is present. The
 * instance holds nothing but final view references, so callers read and change the views
 * themselves through these fields.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.widget.view.CommonTextViewBar;
import com.hjq.shape.view.ShapeButton;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTextViewBar llBirthday;

  @NonNull
  public final CommonTextViewBar llGender;

  @NonNull
  public final CommonTextViewBar llHead;

  @NonNull
  public final CommonTextViewBar llMobile;

  @NonNull
  public final CommonTextViewBar llNickname;

  @NonNull
  public final CommonTextViewBar llRealname;

  @NonNull
  public final ShapeButton tvLogout;

  /**
   * Typed ImageView, so the view under tv_right_img must be an ImageView or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ImageView tvRightImg;

  /**
   * The constructor only stores references; bind makes sure none is null before calling it.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTextViewBar llBirthday, @NonNull CommonTextViewBar llGender,
      @NonNull CommonTextViewBar llHead, @NonNull CommonTextViewBar llMobile,
      @NonNull CommonTextViewBar llNickname, @NonNull CommonTextViewBar llRealname,
      @NonNull ShapeButton tvLogout, @NonNull ImageView tvRightImg) {
    this.rootView = rootView;
    this.llBirthday = llBirthday;
    this.llGender = llGender;
    this.llHead = llHead;
    this.llMobile = llMobile;
    this.llNickname = llNickname;
    this.llRealname = llRealname;
    this.tvLogout = tvLogout;
    this.tvRightImg = tvRightImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent. The root's layout_ attributes are ignored because there
    // is no parent to build layout params from, and the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Eight lookups run in field declaration order. For example, if only tv_logout is absent, the
    // first six succeed, id becomes the tv_logout id, and the break reports that name.
    missingId: {
      id = R.id.ll_birthday;
      CommonTextViewBar llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      CommonTextViewBar llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_head;
      CommonTextViewBar llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      CommonTextViewBar llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      CommonTextViewBar llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_realname;
      CommonTextViewBar llRealname = ViewBindings.findChildViewById(rootView, id);
      if (llRealname == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      ShapeButton tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_right_img;
      ImageView tvRightImg = ViewBindings.findChildViewById(rootView, id);
      if (tvRightImg == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The six bars share one type, so swapping two
      // compiles but binds rows to the wrong fields.
      return new ActivityUserInfoBinding((LinearLayout) rootView, llBirthday, llGender, llHead,
          llMobile, llNickname, llRealname, tvLogout, tvRightImg);
    }
    // Resolves the numeric id to its resource name, so the message reads as package:id/entry
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
