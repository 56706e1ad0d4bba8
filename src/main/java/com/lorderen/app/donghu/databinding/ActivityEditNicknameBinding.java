/*
 * Holds typed references to the R.layout.activity_edit_nickname screen: a LinearLayout root with
 * one button and one EditText. inflate creates the tree, and bind looks up both children by id.
 * bind builds the instance only when both are found, and otherwise throws with the missing id's
 * resource name.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeButton;

public final class ActivityEditNicknameBinding implements ViewBinding {
  /**
   * Layout root, private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnChangeNickname;

  @NonNull
  public final EditText edtNickname;

  private ActivityEditNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnChangeNickname, @NonNull EditText edtNickname) {
    this.rootView = rootView;
    this.btnChangeNickname = btnChangeNickname;
    this.edtNickname = edtNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is false during inflation so the layout root, not parent, is returned. When
   * asked, the root is added afterwards, so parent must be non-null.
   */
  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds the id being searched. If btn_change_nickname is found but edt_nickname is not, the
   * error names R.id.edt_nickname.
   */
  @NonNull
  public static ActivityEditNicknameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error thrown below.
    int id;
    missingId: {
      id = R.id.btn_change_nickname;
      ShapeButton btnChangeNickname = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeNickname == null) {
        break missingId;
      }

      id = R.id.edt_nickname;
      EditText edtNickname = ViewBindings.findChildViewById(rootView, id);
      if (edtNickname == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityEditNicknameBinding((LinearLayout) rootView, btnChangeNickname,
          edtNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
