/*
 * Binds the activity_riding_guide_rv layout, holding a SmartRefreshLayout and a RecyclerView next
 * to the LinearLayout root. inflate builds the tree, and bind resolves both ids in order,
 * refresh_layout first, before building the holder.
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

public final class ActivityRidingGuideRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRidingGuide;

  private ActivityRidingGuideRvBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRidingGuide) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvRidingGuide = rvRidingGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRidingGuideRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so no parent layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRidingGuideRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only sets layout params. addView attaches afterward
    // if asked, and it throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_riding_guide_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRidingGuideRvBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing falls through to the error below.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_riding_guide;
      // Searched from rootView, not from refreshLayout, so it is found anywhere below the root. If
      // both views are missing, the error names refresh_layout.
      RecyclerView rvRidingGuide = ViewBindings.findChildViewById(rootView, id);
      if (rvRidingGuide == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type fails with ClassCastException.
      return new ActivityRidingGuideRvBinding((LinearLayout) rootView, refreshLayout, rvRidingGuide);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
