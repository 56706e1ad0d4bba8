/*
 * Gives typed access to the help-center layout: three CommonTextViewBar rows and a tips label
 * inside a LinearLayout root. Instances come only from bind, called directly or through either
 * inflate overload. bind returns one only after resolving all four ids; a missing one ends the
 * lookup early with a NullPointerException carrying its resource name. The fields are final and
 * set once in the constructor, so a held instance keeps referring to the same views.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.widget.view.CommonTextViewBar;

public final class ActivityHelperCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTextViewBar helperFeedbackView;

  @NonNull
  public final CommonTextViewBar helperPhoneView;

  @NonNull
  public final CommonTextViewBar rideGuideView;

  @NonNull
  public final TextView tipsTv;

  private ActivityHelperCenterBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTextViewBar helperFeedbackView,
      @NonNull CommonTextViewBar helperPhoneView, @NonNull CommonTextViewBar rideGuideView,
      @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.helperFeedbackView = helperFeedbackView;
    this.helperPhoneView = helperPhoneView;
    this.rideGuideView = rideGuideView;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelperCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelperCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the parent from receiving the root during inflation; the attach step below
    // does that when requested.
    View root = inflater.inflate(R.layout.activity_helper_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelperCenterBinding bind(@NonNull View rootView) {
    // Each step records its id so the first missing view can be reported by name.
    int id;
    // Labeled block: a break skips the return and falls through to the error path with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.helper_feedback_view;
      CommonTextViewBar helperFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (helperFeedbackView == null) {
        break missingId;
      }

      id = R.id.helper_phone_view;
      CommonTextViewBar helperPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (helperPhoneView == null) {
        break missingId;
      }

      id = R.id.ride_guide_view;
      CommonTextViewBar rideGuideView = ViewBindings.findChildViewById(rootView, id);
      if (rideGuideView == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      return new ActivityHelperCenterBinding((LinearLayout) rootView, helperFeedbackView,
          helperPhoneView, rideGuideView, tipsTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
