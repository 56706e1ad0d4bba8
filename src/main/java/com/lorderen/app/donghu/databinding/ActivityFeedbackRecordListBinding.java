/*
 * Gives typed access to the feedback record list screen: a SmartRefreshLayout and a RecyclerView
 * under a LinearLayout root. inflate builds R.layout.activity_feedback_record_list and passes the
 * root to bind. bind either returns both views or throws, naming the first missing id.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFeedbackRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvListView;

  private ActivityFeedbackRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvListView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvListView = rvListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a root with no parent and no attachment, leaving attachment to the caller.
   */
  @NonNull
  public static ActivityFeedbackRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and then attaches by hand if asked, so passing true with a null
   * parent is not allowed.
   */
  @NonNull
  public static ActivityFeedbackRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * refresh_layout is checked before rv_list_view, so when both are absent only refresh_layout is
   * named. The RecyclerView is found by searching beneath rootView, so it may sit inside the
   * refresh layout.
   */
  @NonNull
  public static ActivityFeedbackRecordListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list_view;
      RecyclerView rvListView = ViewBindings.findChildViewById(rootView, id);
      if (rvListView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, and is reached only when both lookups returned
      // views.
      return new ActivityFeedbackRecordListBinding((LinearLayout) rootView, refreshLayout,
          rvListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
