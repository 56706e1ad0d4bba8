/*
 * Gives typed access to the item_riding_guide layout: a LinearLayout root with an arrow ImageView,
 * a ShapeTextView for the position, a RelativeLayout title row and a title TextView. Views come
 * from inflate, which goes through bind, or from bind on a view inflated elsewhere. bind resolves
 * four children one after another and fails on the first that is absent, so a binding exists only
 * when all four were found.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemRidingGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemArrowIv;

  @NonNull
  public final ShapeTextView itemPositionTv;

  @NonNull
  public final RelativeLayout itemTitleRl;

  @NonNull
  public final TextView itemTitleTv;

  private ItemRidingGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemArrowIv,
      @NonNull ShapeTextView itemPositionTv, @NonNull RelativeLayout itemTitleRl,
      @NonNull TextView itemTitleTv) {
    this.rootView = rootView;
    this.itemArrowIv = itemArrowIv;
    this.itemPositionTv = itemPositionTv;
    this.itemTitleRl = itemTitleRl;
    this.itemTitleTv = itemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRidingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is built without a container's layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRidingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added just below instead,
    // which needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_riding_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRidingGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step overwrites id before it searches, so a null result leaves id set to that view's
    // ID; for example, if item_arrow_iv and item_position_tv are found but item_title_rl is not,
    // the error names item_title_rl and item_title_tv is never searched.
    missingId: {
      id = R.id.item_arrow_iv;
      ImageView itemArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (itemArrowIv == null) {
        break missingId;
      }

      id = R.id.item_position_tv;
      ShapeTextView itemPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPositionTv == null) {
        break missingId;
      }

      id = R.id.item_title_rl;
      RelativeLayout itemTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleRl == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must itself be a LinearLayout or the
      // cast throws.
      return new ItemRidingGuideBinding((LinearLayout) rootView, itemArrowIv, itemPositionTv,
          itemTitleRl, itemTitleTv);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
