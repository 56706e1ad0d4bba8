/*
 * Binds the message screen's layout, which has a LinearLayout root, to a nested
 * TitleBarFragmentBinding for its included title bar. inflate creates the tree and calls bind.
 * bind finds the include's root view and binds it with TitleBarFragmentBinding.bind, so the title
 * bar's own views are reached through includeTitleBar.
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

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarFragmentBinding includeTitleBar;

  private FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarFragmentBinding includeTitleBar) {
    this.rootView = rootView;
    this.includeTitleBar = includeTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; when attachToParent is true the root is added
    // below, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.include_title_bar;
      // The include is found as a plain View because its typed views are resolved by the nested
      // binding. If the view is missing, the break reports include_title_bar.
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The nested binding is built before this one, so any failure inside
      // TitleBarFragmentBinding.bind propagates from here.
      TitleBarFragmentBinding binding_includeTitleBar = TitleBarFragmentBinding.bind(includeTitleBar);

      return new FragmentMessageBinding((LinearLayout) rootView, binding_includeTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
