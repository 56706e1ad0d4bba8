/*
 * Gives typed access to the views of one feedback record's detail screen. These are text labels
 * for content, status, time and type; containers for the photo list and the reply content; two
 * RecyclerViews; and a continue-feedback label. inflate builds
 * R.layout.activity_feedback_record_detail and passes the root to bind. bind resolves all ten
 * children in a fixed order and returns a complete binding, or throws naming the first id it could
 * not find.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;

public final class ActivityFeedbackRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView continueFeedback;

  /**
   * A container separate from picRv, so the photo section as a whole can be handled apart from the
   * list inside it.
   */
  @NonNull
  public final LinearLayout llPhotoList;

  /**
   * Container for the reply content, distinct from statusContent and the list views.
   */
  @NonNull
  public final LinearLayout llReplyContent;

  @NonNull
  public final RecyclerView picRv;

  @NonNull
  public final RecyclerView rvFeedbackList;

  @NonNull
  public final TextView statusContent;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView typeTv;

  private ActivityFeedbackRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView continueFeedback,
      @NonNull LinearLayout llPhotoList, @NonNull LinearLayout llReplyContent,
      @NonNull RecyclerView picRv, @NonNull RecyclerView rvFeedbackList,
      @NonNull TextView statusContent, @NonNull TextView statusTv, @NonNull TextView timeTv,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.continueFeedback = continueFeedback;
    this.llPhotoList = llPhotoList;
    this.llReplyContent = llReplyContent;
    this.picRv = picRv;
    this.rvFeedbackList = rvFeedbackList;
    this.statusContent = statusContent;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.typeTv = typeTv;
  }

  /**
   * Returns the LinearLayout root that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityFeedbackRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout params. Attachment happens by an explicit
   * addView, which requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityFeedbackRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids here mix snake case such as continue_feedback and camel case such as contentTv, and each
   * field keeps the camel-case form. Lookup order decides which id is reported. Example: if picRv
   * and rv_feedback_list are both absent, the lookup stops at picRv and the message names picRv.
   */
  @NonNull
  public static ActivityFeedbackRecordDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.continue_feedback;
      TextView continueFeedback = ViewBindings.findChildViewById(rootView, id);
      if (continueFeedback == null) {
        break missingId;
      }

      id = R.id.ll_photo_list;
      LinearLayout llPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoList == null) {
        break missingId;
      }

      id = R.id.ll_reply_content;
      LinearLayout llReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (llReplyContent == null) {
        break missingId;
      }

      id = R.id.picRv;
      RecyclerView picRv = ViewBindings.findChildViewById(rootView, id);
      if (picRv == null) {
        break missingId;
      }

      // A second list, separate from picRv, which is resolved just before it.
      id = R.id.rv_feedback_list;
      RecyclerView rvFeedbackList = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackList == null) {
        break missingId;
      }

      id = R.id.status_content;
      TextView statusContent = ViewBindings.findChildViewById(rootView, id);
      if (statusContent == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. A root that is not a LinearLayout fails at
      // this cast.
      return new ActivityFeedbackRecordDetailBinding((LinearLayout) rootView, contentTv,
          continueFeedback, llPhotoList, llReplyContent, picRv, rvFeedbackList, statusContent,
          statusTv, timeTv, typeTv);
    }
    // Turns the id held at the moment of the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
