/*
 * Gives typed access to the two views of the fragment_riding_guide layout: a SmartRefreshLayout
 * and a RecyclerView. inflate builds the layout and passes its root to bind, which resolves both
 * by id and builds the binding only if both exist, throwing with the missing view's resource name
 * otherwise. The root must be a LinearLayout.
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
    // attach is false so the layout root, not the parent, reaches bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_riding_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRidingGuideBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a failure names the right view.
    int id;
    missingId: {
      // refresh_layout is looked up first, so if both views are missing only refresh_layout is
      // reported.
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

      // Reached only when both lookups succeeded; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new FragmentRidingGuideBinding((LinearLayout) rootView, refreshLayout, rvRidingGuide);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
