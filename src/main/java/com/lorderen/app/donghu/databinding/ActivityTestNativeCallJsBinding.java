/*
 * Wraps the activity_test_native_call_js layout, whose root must be a LinearLayout holding a
 * RecyclerView and a BDWebView under the rvTest and webview ids. inflate builds the view tree and
 * passes it to bind. bind can also be called on a tree inflated elsewhere. Callers reach the views
 * through the public final fields.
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
import com.lorderen.app.donghu.h5.bdbridge.BDWebView;

public final class ActivityTestNativeCallJsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTest;

  @NonNull
  public final BDWebView webview;

  private ActivityTestNativeCallJsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTest, @NonNull BDWebView webview) {
    this.rootView = rootView;
    this.rvTest = rvTest;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestNativeCallJsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestNativeCallJsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_native_call_js, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestNativeCallJsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.rvTest;
      // Lookups run in field order, so if both views are absent the reported id is rvTest, the
      // first one checked.
      RecyclerView rvTest = ViewBindings.findChildViewById(rootView, id);
      if (rvTest == null) {
        break missingId;
      }

      id = R.id.webview;
      BDWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ActivityTestNativeCallJsBinding((LinearLayout) rootView, rvTest, webview);
    }
    // id still holds the last id tried, so getResourceName yields its full name, such as
    // package:id/webview when only the web view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
