/*
 * Holds typed references to the views of the R.layout.activity_close_service screen: a button, a
 * View under the id fakeStatusBar, a RecyclerView and a TextView. inflate builds the tree, and
 * bind checks each of the four ids in order. bind builds the instance only when every lookup
 * succeeds, and otherwise throws naming the first missing id.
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
import com.hjq.shape.view.ShapeButton;

public final class ActivityCloseServiceBinding implements ViewBinding {
  /**
   * Layout root, private and exposed by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnCommit;

  /**
   * Typed as a plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final TextView tvPageName;

  /**
   * Private, so the only path to an instance is through bind's checks.
   */
  private ActivityCloseServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnCommit, @NonNull View fakeStatusBar,
      @NonNull RecyclerView rvService, @NonNull TextView tvPageName) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.fakeStatusBar = fakeStatusBar;
    this.rvService = rvService;
    this.tvPageName = tvPageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is false during inflation so the layout root comes back rather than parent; the
   * root is added afterwards when asked. This requires parent to be non-null in that case.
   */
  @NonNull
  public static ActivityCloseServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_close_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id being searched is kept in id. On a null result the block exits, and the error names
   * that id. For example, a missing rv_service leaves id at R.id.rv_service.
   */
  @NonNull
  public static ActivityCloseServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error thrown below.
    int id;
    missingId: {
      id = R.id.btn_commit;
      ShapeButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.fakeStatusBar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.rv_service;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.tv_page_name;
      TextView tvPageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPageName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCloseServiceBinding((LinearLayout) rootView, btnCommit, fakeStatusBar,
          rvService, tvPageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
