/*
 * Holds typed references to the views of the filter_drawer layout, so callers use fields instead
 * of repeated findViewById lookups. Either inflate overload creates the layout and hands its root
 * to bind. bind looks up each required child by id in a fixed order and either builds the binding
 * or throws, naming the first id it could not find. The constructor is private, so bind is the
 * only way to get an instance, and every field is final and set once.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class FilterDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final AppCompatCheckBox ckbAgreement;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ShapeLinearLayout llContent;

  /**
   * Refers to the same RelativeLayout as the private root returned by getRoot, because bind passes
   * the one cast root object for both root constructor parameters.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final ShapeTextView tvReset;

  @NonNull
  public final TextView tvResetDefault;

  private FilterDrawerBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatCheckBox ckbAgreement,
      @NonNull View fakeStatusBar, @NonNull ShapeLinearLayout llContent,
      @NonNull RelativeLayout rootView_, @NonNull RecyclerView rvItems, @NonNull TextView tvAgreement,
      @NonNull ShapeTextView tvConfirm, @NonNull ShapeTextView tvReset,
      @NonNull TextView tvResetDefault) {
    this.rootView_ = rootView;
    this.ckbAgreement = ckbAgreement;
    this.fakeStatusBar = fakeStatusBar;
    this.llContent = llContent;
    this.rootView = rootView_;
    this.rvItems = rvItems;
    this.tvAgreement = tvAgreement;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvResetDefault = tvResetDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FilterDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then attaches by
   * hand; passing attachToParent true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static FilterDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id at the view that was
    // not found. Views are checked in this order, so only the first missing one is reported. For
    // example, if ckb_agreement is found but fake_status_bar is not, the message ends with the
    // resource name <package>:id/fake_status_bar.
    missingId: {
      id = R.id.ckb_agreement;
      AppCompatCheckBox ckbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ckbAgreement == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ShapeLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // No lookup is needed for the root itself; this cast throws ClassCastException if the view
      // passed to bind is not a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      ShapeTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_reset_default;
      TextView tvResetDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvResetDefault == null) {
        break missingId;
      }

      return new FilterDrawerBinding((RelativeLayout) rootView, ckbAgreement, fakeStatusBar,
          llContent, rootView_, rvItems, tvAgreement, tvConfirm, tvReset, tvResetDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
