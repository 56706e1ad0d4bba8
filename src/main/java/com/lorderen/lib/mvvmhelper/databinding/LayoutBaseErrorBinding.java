/*
 * Gives typed access to the layout_base_error layout: a ConstraintLayout root with the image
 * stateErrorImg and the text view stateErrorTip. inflate builds the layout detached, attaches it
 * to the parent only on request, and then calls bind. bind resolves both children by id and throws
 * NullPointerException naming the first one not found, so a returned binding never holds a null
 * view.
 */
package com.lorderen.lib.mvvmhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.lib.mvvmhelper.R;

public final class LayoutBaseErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView stateErrorImg;

  @NonNull
  public final AppCompatTextView stateErrorTip;

  private LayoutBaseErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView stateErrorImg, @NonNull AppCompatTextView stateErrorTip) {
    this.rootView = rootView;
    this.stateErrorImg = stateErrorImg;
    this.stateErrorTip = stateErrorTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on parent without a
    // check.
    View root = inflater.inflate(R.layout.layout_base_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup, so if state_error_img is found but state_error_tip is
      // not, the break leaves id at state_error_tip and the message reports that name.
      id = R.id.state_error_img;
      AppCompatImageView stateErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorImg == null) {
        break missingId;
      }

      id = R.id.state_error_tip;
      AppCompatTextView stateErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutBaseErrorBinding((ConstraintLayout) rootView, stateErrorImg, stateErrorTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
