/*
 * Binds the fragment_app_test layout, whose LinearLayout root must contain a RecyclerView with id
 * rvTest; inflate creates the layout and bind resolves that single child into the rvTest field.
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

public final class FragmentAppTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTest;

  private FragmentAppTestBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTest) {
    this.rootView = rootView;
    this.rvTest = rvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout params during inflation. The root is
   * attached afterwards, and only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentAppTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rvTest is absent, the block is left early and id, still R.id.rvTest, is turned into a
    // resource name for the NullPointerException message; a root that is not a LinearLayout fails
    // the cast instead.
    missingId: {
      id = R.id.rvTest;
      RecyclerView rvTest = ViewBindings.findChildViewById(rootView, id);
      if (rvTest == null) {
        break missingId;
      }

      return new FragmentAppTestBinding((LinearLayout) rootView, rvTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
