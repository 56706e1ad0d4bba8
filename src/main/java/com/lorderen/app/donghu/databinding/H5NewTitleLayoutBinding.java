/*
 * Binds the h5_new_title_layout title bar: a FrameLayout root holding back and home images, two
 * LinearLayouts, main and sub title TextViews and an o1image ImageView. bind looks up the seven
 * children in order and throws with the first missing ID. The root is also exposed as the public
 * titlebar field, so getRoot and titlebar return one object.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;

public final class H5NewTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView home;

  @NonNull
  public final LinearLayout ilLayout;

  @NonNull
  public final LinearLayout lyOptions;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final ImageView o1image;

  @NonNull
  public final TextView subTitle;

  /**
   * The same FrameLayout as the private root; bind passes the cast root for both fields.
   */
  @NonNull
  public final FrameLayout titlebar;

  private H5NewTitleLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView home, @NonNull LinearLayout ilLayout, @NonNull LinearLayout lyOptions,
      @NonNull TextView mainTitle, @NonNull ImageView o1image, @NonNull TextView subTitle,
      @NonNull FrameLayout titlebar) {
    this.rootView = rootView;
    this.back = back;
    this.home = home;
    this.ilLayout = ilLayout;
    this.lyOptions = lyOptions;
    this.mainTitle = mainTitle;
    this.o1image = o1image;
    this.subTitle = subTitle;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H5NewTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H5NewTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches it, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.h5_new_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5NewTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup the ID goes into id, so breaking out leaves id naming the first view not
    // found; the order runs from back to subTitle.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.il_layout;
      LinearLayout ilLayout = ViewBindings.findChildViewById(rootView, id);
      if (ilLayout == null) {
        break missingId;
      }

      id = R.id.ly_options;
      LinearLayout lyOptions = ViewBindings.findChildViewById(rootView, id);
      if (lyOptions == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.o1image;
      ImageView o1image = ViewBindings.findChildViewById(rootView, id);
      if (o1image == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The titlebar view is the root itself, which findChildViewById does not examine, so it is
      // taken by cast instead of looked up. This step cannot break out of the block.
      FrameLayout titlebar = (FrameLayout) rootView;

      // The root appears twice in this call, first as the private root and last as titlebar.
      // ImageView and LinearLayout arguments sit side by side, so the order must match the
      // constructor exactly.
      return new H5NewTitleLayoutBinding((FrameLayout) rootView, back, home, ilLayout, lyOptions,
          mainTitle, o1image, subTitle, titlebar);
    }
    // Builds the exception message from the resource name of the ID that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
