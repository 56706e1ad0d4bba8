/*
 * Binds the fragment_standard_code_layout resource: a LinearLayout root and fourteen child views,
 * among them a code list RecyclerView, a QR image, pay and authorization buttons and text fields.
 * inflate inflates the layout and may attach it, then hands the root to bind. bind looks up every
 * child by ID in a fixed order and builds the binding only if all fourteen are found; otherwise it
 * throws naming the first missing ID. Every public field is final and non-null once an instance
 * exists.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeButton;

public final class FragmentStandardCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btn;

  @NonNull
  public final ImageView btnChangeCode;

  @NonNull
  public final LinearLayout codeLayout;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView; it only finds it.
   */
  @NonNull
  public final RecyclerView codeList;

  @NonNull
  public final LinearLayout codeListLayout;

  @NonNull
  public final TextView content;

  /**
   * Declared as plain View, so a view of any widget type with the line ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout noCodeLayout;

  @NonNull
  public final LinearLayout payBtn;

  @NonNull
  public final TextView payText;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final TextView specialDiscountCrowdText;

  @NonNull
  public final LinearLayout specialDiscountsAuthBtn;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so no field is
   * ever null.
   */
  private FragmentStandardCodeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btn, @NonNull ImageView btnChangeCode, @NonNull LinearLayout codeLayout,
      @NonNull RecyclerView codeList, @NonNull LinearLayout codeListLayout,
      @NonNull TextView content, @NonNull View line, @NonNull LinearLayout noCodeLayout,
      @NonNull LinearLayout payBtn, @NonNull TextView payText, @NonNull ImageView qrCodeImg,
      @NonNull TextView specialDiscountCrowdText, @NonNull LinearLayout specialDiscountsAuthBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnChangeCode = btnChangeCode;
    this.codeLayout = codeLayout;
    this.codeList = codeList;
    this.codeListLayout = codeListLayout;
    this.content = content;
    this.line = line;
    this.noCodeLayout = noCodeLayout;
    this.payBtn = payBtn;
    this.payText = payText;
    this.qrCodeImg = qrCodeImg;
    this.specialDiscountCrowdText = specialDiscountCrowdText;
    this.specialDiscountsAuthBtn = specialDiscountsAuthBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandardCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandardCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment turned off here, addView below does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_standard_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandardCodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // For example, if pay_text were absent, the checks from btn through pay_btn pass, id becomes
    // R.id.pay_text, the lookup returns null, and the break lands at the throw with that ID. No
    // later views are looked up.
    missingId: {
      id = R.id.btn;
      ShapeButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_change_code;
      ImageView btnChangeCode = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCode == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.code_list;
      RecyclerView codeList = ViewBindings.findChildViewById(rootView, id);
      if (codeList == null) {
        break missingId;
      }

      id = R.id.code_list_layout;
      LinearLayout codeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeListLayout == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so these views may be nested at any depth below the root.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.no_code_layout;
      LinearLayout noCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCodeLayout == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      LinearLayout payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.pay_text;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.qr_code_img;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.special_discount_crowd_text;
      TextView specialDiscountCrowdText = ViewBindings.findChildViewById(rootView, id);
      if (specialDiscountCrowdText == null) {
        break missingId;
      }

      id = R.id.special_discounts_auth_btn;
      LinearLayout specialDiscountsAuthBtn = ViewBindings.findChildViewById(rootView, id);
      if (specialDiscountsAuthBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several neighbours share a
      // type, such as the LinearLayouts codeLayout, codeListLayout and noCodeLayout or the
      // TextViews content and payText, so a swap would still compile but bind the wrong view.
      return new FragmentStandardCodeLayoutBinding((LinearLayout) rootView, btn, btnChangeCode,
          codeLayout, codeList, codeListLayout, content, line, noCodeLayout, payBtn, payText,
          qrCodeImg, specialDiscountCrowdText, specialDiscountsAuthBtn, title);
    }
    // Resolves the ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
