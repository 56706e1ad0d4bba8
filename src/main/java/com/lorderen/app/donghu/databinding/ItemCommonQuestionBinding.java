/*
 * Binds the item_common_question layout to typed fields: a LinearLayout root with one title
 * TextView. The root is also exposed as itemCommonQuestionLayout, so that field and getRoot return
 * the same object. Only the title is looked up by ID, and bind throws naming title if it is
 * absent.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;

public final class ItemCommonQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemCommonQuestionLayout;

  @NonNull
  public final TextView title;

  private ItemCommonQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCommonQuestionLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemCommonQuestionLayout = itemCommonQuestionLayout;
    this.title = title;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater, so parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.item_common_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the question item container.
      LinearLayout itemCommonQuestionLayout = (LinearLayout) rootView;

      id = R.id.title;
      // The root was cast before this lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before title is checked.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCommonQuestionBinding((LinearLayout) rootView, itemCommonQuestionLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
