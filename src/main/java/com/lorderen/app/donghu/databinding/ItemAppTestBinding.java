/*
 * Binds the item_app_test layout, a LinearLayout root with a single ShapeButton, to typed fields;
 * inflate builds the view tree and bind checks that the button is present before wrapping the root
 * and button together.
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

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeButton;

public final class ItemAppTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnTestItem;

  private ItemAppTestBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnTestItem) {
    this.rootView = rootView;
    this.btnTestItem = btnTestItem;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_app_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnTestItem;
      ShapeButton btnTestItem = ViewBindings.findChildViewById(rootView, id);
      if (btnTestItem == null) {
        break missingId;
      }

      return new ItemAppTestBinding((LinearLayout) rootView, btnTestItem);
    }
    // Only reached when the button lookup failed, so id here is always R.id.btnTestItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
