/*
 * Gives typed access to the views of the feedback form: the text entry with its count label, the
 * question-type row with its arrow and labels, the photo list, the submit button and the history
 * entry button. inflate builds R.layout.activity_feedback and passes the root to bind. bind
 * resolves the ten required children in a fixed order and either returns a fully populated
 * instance or throws, naming the first id it could not find. The root is a RelativeLayout, unlike
 * the FrameLayout roots of the edit screens.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeButton;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a LinearLayout, so the history entry is a layout container rather than a button
   * widget.
   */
  @NonNull
  public final LinearLayout btnFeedbackHisList;

  @NonNull
  public final TextView feedbackCountTv;

  @NonNull
  public final EditText feedbackEt;

  /**
   * The question-type row, a container that holds questionTypeArrow, questionTypeTitle and
   * selectQuestionTypeTv as separate fields.
   */
  @NonNull
  public final RelativeLayout feedbackQuestionTypeRL;

  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final ImageView questionTypeArrow;

  @NonNull
  public final TextView questionTypeTitle;

  /**
   * Field name is the camel-case form of the scroll_view id; the other ids here mostly match their
   * field names directly.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView selectQuestionTypeTv;

  @NonNull
  public final ShapeButton submitBtn;

  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnFeedbackHisList, @NonNull TextView feedbackCountTv,
      @NonNull EditText feedbackEt, @NonNull RelativeLayout feedbackQuestionTypeRL,
      @NonNull RecyclerView photoRv, @NonNull ImageView questionTypeArrow,
      @NonNull TextView questionTypeTitle, @NonNull NestedScrollView scrollView,
      @NonNull TextView selectQuestionTypeTv, @NonNull ShapeButton submitBtn) {
    this.rootView = rootView;
    this.btnFeedbackHisList = btnFeedbackHisList;
    this.feedbackCountTv = feedbackCountTv;
    this.feedbackEt = feedbackEt;
    this.feedbackQuestionTypeRL = feedbackQuestionTypeRL;
    this.photoRv = photoRv;
    this.questionTypeArrow = questionTypeArrow;
    this.questionTypeTitle = questionTypeTitle;
    this.scrollView = scrollView;
    this.selectQuestionTypeTv = selectQuestionTypeTv;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, producing a root that has no container layout params.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds the root to parent itself when attachToParent is true. The
   * root's layout params still come from parent when parent is given.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is typed by its local variable. A view whose class does not match that type
   * fails when it is assigned, not through the missing-id path. Example: if feedbackEt and every
   * id before it resolve but feedbackQuestionTypeRL does not, the thrown message names
   * feedbackQuestionTypeRL.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_feedback_his_list;
      LinearLayout btnFeedbackHisList = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackHisList == null) {
        break missingId;
      }

      id = R.id.feedbackCountTv;
      TextView feedbackCountTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCountTv == null) {
        break missingId;
      }

      id = R.id.feedbackEt;
      EditText feedbackEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEt == null) {
        break missingId;
      }

      id = R.id.feedbackQuestionTypeRL;
      RelativeLayout feedbackQuestionTypeRL = ViewBindings.findChildViewById(rootView, id);
      if (feedbackQuestionTypeRL == null) {
        break missingId;
      }

      id = R.id.photoRv;
      RecyclerView photoRv = ViewBindings.findChildViewById(rootView, id);
      if (photoRv == null) {
        break missingId;
      }

      id = R.id.questionTypeArrow;
      ImageView questionTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeArrow == null) {
        break missingId;
      }

      id = R.id.questionTypeTitle;
      TextView questionTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectQuestionTypeTv;
      TextView selectQuestionTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (selectQuestionTypeTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      ShapeButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, matching the declared type of
      // rootView and getRoot.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, btnFeedbackHisList,
          feedbackCountTv, feedbackEt, feedbackQuestionTypeRL, photoRv, questionTypeArrow,
          questionTypeTitle, scrollView, selectQuestionTypeTv, submitBtn);
    }
    // Converts the int id to its full resource name for the message. It is reached only after a
    // break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
