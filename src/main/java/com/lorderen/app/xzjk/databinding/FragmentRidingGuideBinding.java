/*
 * Binds the fragment_riding_guide layout, a LinearLayout root holding a pull-to-refresh layout and
 * a RecyclerView, into typed references. inflate ends in bind, which checks refresh_layout and
 * then rv_riding_guide and throws with the first id it cannot find, so a binding never holds a
 * null view.
 */
package com.lorderen.app.xzjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.xzjk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRidingGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRidingGuide;

  private FragmentRidingGuideBinding(@NonNull LinearLayout rootView,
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
  public static FragmentRidingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRidingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent only provides layout params. Attaching, when asked,
    // happens through addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_riding_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRidingGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it is the id of the view that was missing,
    // and getResourceName below reports that view.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_riding_guide;
      RecyclerView rvRidingGuide = ViewBindings.findChildViewById(rootView, id);
      if (rvRidingGuide == null) {
        break missingId;
      }

      // Both views were found. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new FragmentRidingGuideBinding((LinearLayout) rootView, refreshLayout, rvRidingGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
