/*
 * Holds typed references to the views of the R.layout.activity_contact_customer screen, whose root
 * is a FrameLayout. inflate builds the tree, and bind looks up a ShapeFrameLayout, the included
 * title bar and two text views by id, in that order. The title bar's root View is wrapped in a
 * TitleBarActivityBinding before the text views are searched. If any lookup returns null, bind
 * throws with that id's name instead of building an instance.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.layout.ShapeFrameLayout;

public final class ActivityContactCustomerBinding implements ViewBinding {
  /**
   * Layout root, private and returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeFrameLayout flContactCustomer;

  /**
   * Nested binding for the included title bar, built in bind from the include's root View.
   */
  @NonNull
  public final TitleBarActivityBinding includeTitleBar;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after all lookups succeed.
   */
  private ActivityContactCustomerBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeFrameLayout flContactCustomer, @NonNull TitleBarActivityBinding includeTitleBar,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContactCustomer = flContactCustomer;
    this.includeTitleBar = includeTitleBar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false returns the layout root instead of parent. The root is
   * added by hand afterwards, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityContactCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The current id stays in id, so the exception names the first view not found. For example, if
   * fl_contact_customer and include_title_bar are present but tv_subtitle is not, the message
   * names R.id.tv_subtitle.
   */
  @NonNull
  public static ActivityContactCustomerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error thrown below.
    int id;
    missingId: {
      id = R.id.fl_contact_customer;
      ShapeFrameLayout flContactCustomer = ViewBindings.findChildViewById(rootView, id);
      if (flContactCustomer == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      TitleBarActivityBinding binding_includeTitleBar = TitleBarActivityBinding.bind(includeTitleBar);

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityContactCustomerBinding((FrameLayout) rootView, flContactCustomer,
          binding_includeTitleBar, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
