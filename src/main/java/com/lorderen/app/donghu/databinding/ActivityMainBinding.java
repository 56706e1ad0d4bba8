/*
 * Gives typed access to the views of the activity_main layout. inflate builds the view tree from
 * the layout resource and passes its root to bind, which finds the bottom navigation bar, the
 * bottom spacer and the home ViewPager2 under that root and stores them in final fields. The root
 * RelativeLayout is also exposed as contentRl, so contentRl and getRoot() return the same object.
 * Instances are created only by bind, so a binding either holds every view or is never made.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.widget.navigation.BottomNavigationBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final BottomNavigationBar navigationBar;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final ViewPager2 vpHomePager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentRl,
      @NonNull BottomNavigationBar navigationBar, @NonNull Space spaceBottom,
      @NonNull ViewPager2 vpHomePager) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.navigationBar = navigationBar;
    this.spaceBottom = spaceBottom;
    this.vpHomePager = vpHomePager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is passed here only so it can supply the root's layout params, with
    // attachToRoot false. Attaching is done separately by addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    RelativeLayout contentRl = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.navigationBar;
      BottomNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.vp_home_pager;
      ViewPager2 vpHomePager = ViewBindings.findChildViewById(rootView, id);
      if (vpHomePager == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, contentRl, navigationBar,
          spaceBottom, vpHomePager);
    }
    // id still holds the last lookup that was tried. For example, if navigationBar is found but
    // space_bottom is not, the message ends with the full resource name in the
    // package:id/space_bottom form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
