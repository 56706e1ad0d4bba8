/*
 * Gives typed access to a two-view screen for choosing a feedback question type: a MagicIndicator
 * and a ViewPager2. inflate builds R.layout.activity_feedback_question_type and passes the root to
 * bind. bind resolves both views or throws, naming the missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lorderen.app.donghu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityFeedbackQuestionTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator tl;

  @NonNull
  public final ViewPager2 vp;

  private ActivityFeedbackQuestionTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator tl, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.tl = tl;
    this.vp = vp;
  }

  /**
   * Returns the LinearLayout that bind cast, the view to use as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root manually if requested, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityFeedbackQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback_question_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tl is looked up before vp. If both are absent, the message names tl only.
   */
  @NonNull
  public static ActivityFeedbackQuestionTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tl;
      MagicIndicator tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a LinearLayout for the cast.
      return new ActivityFeedbackQuestionTypeBinding((LinearLayout) rootView, tl, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
