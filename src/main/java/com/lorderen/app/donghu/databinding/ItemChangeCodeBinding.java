/*
 * Binds the item_change_code layout, a LinearLayout root containing one ShapeTextView, to typed
 * fields; inflate builds the view tree and bind confirms code_text is present before wrapping it
 * with the root.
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
import com.hjq.shape.view.ShapeTextView;

public final class ItemChangeCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView codeText;

  private ItemChangeCodeBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView codeText) {
    this.rootView = rootView;
    this.codeText = codeText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so a null parent works only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_change_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.code_text;
      ShapeTextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      // Reached only when code_text was found; the unchecked cast requires a LinearLayout root.
      return new ItemChangeCodeBinding((LinearLayout) rootView, codeText);
    }
    // With a single lookup, the missing ID here can only be code_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
