/*
 * Wraps the preference-picking layout: a commit button, a divider view, a RecyclerView list and a
 * skip label under a LinearLayout root. inflate builds the layout and hands it to bind, which
 * resolves the four ids in declaration order, btn_commit first and tv_skip last, and builds the
 * object only once all are found. If rv_preference is absent, the two earlier lookups succeed, id
 * holds rv_preference's id at the break, and the thrown message names that resource.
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

public final class ActivityGetPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnCommit;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView rvPreference;

  @NonNull
  public final TextView tvSkip;

  private ActivityGetPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnCommit, @NonNull View lineView, @NonNull RecyclerView rvPreference,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.lineView = lineView;
    this.rvPreference = rvPreference;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and no attach, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_get_preference, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetPreferenceBinding bind(@NonNull View rootView) {
    // Each step records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_commit;
      ShapeButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.line_view;
      // lineView is typed as plain View, so a view of any class with this id satisfies the lookup.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rv_preference;
      RecyclerView rvPreference = ViewBindings.findChildViewById(rootView, id);
      if (rvPreference == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the cast runs only after all four lookups have succeeded.
      return new ActivityGetPreferenceBinding((LinearLayout) rootView, btnCommit, lineView,
          rvPreference, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
