/*
 * Binds the dialog_share_list layout: the root LinearLayout plus nine children, among them a
 * RecyclerView, several image and text views and a DotDivideHorizontalView. The two inflate
 * overloads build the tree and delegate to bind, which can also be called on its own for a view
 * that is already inflated. bind checks each child in a fixed order. It either returns a holder
 * with all of them or throws, naming the first one it could not find, so no partial binding is
 * ever returned.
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
import com.lorderen.app.donghu.widget.view.DotDivideHorizontalView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public final class DialogShareListBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot; it is the same view that bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final ShapeImageView ivImg;

    @NonNull
    public final ImageView ivQrCode;

    /**
     * A LinearLayout child found by ID, separate from the root even though both have that type.
     */
    @NonNull
    public final LinearLayout llPictureContent;

    /**
     * Only the view itself is bound here; any adapter or layout manager must be set by the code
     * that uses this binding.
     */
    @NonNull
    public final RecyclerView rvShareList;

    @NonNull
    public final ShapeTextView tvCancel;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final DotDivideHorizontalView viewDivider;

    private DialogShareListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppIcon,
            @NonNull ShapeImageView ivImg, @NonNull ImageView ivQrCode,
            @NonNull LinearLayout llPictureContent, @NonNull RecyclerView rvShareList,
            @NonNull ShapeTextView tvCancel, @NonNull TextView tvSubtitle,
            @NonNull TextView tvTitle, @NonNull DotDivideHorizontalView viewDivider) {
        this.rootView = rootView;
        this.ivAppIcon = ivAppIcon;
        this.ivImg = ivImg;
        this.ivQrCode = ivQrCode;
        this.llPictureContent = llPictureContent;
        this.rvShareList = rvShareList;
        this.tvCancel = tvCancel;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment, so the layout attributes on the root
        // have no parent to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. When attachToParent is true, addView adds the root as
        // the parent's last child, and a null parent then throws.
        View root = inflater.inflate(R.layout.dialog_share_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The nine lookups run in field order, from iv_app_icon to view_divider. id is reassigned
        // before each one, so a labeled break leaves it on the ID that failed.
        missingId: {
            id = R.id.iv_app_icon;
            ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ShapeImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.ll_picture_content;
            LinearLayout llPictureContent = ViewBindings.findChildViewById(rootView, id);
            if (llPictureContent == null) {
                break missingId;
            }

            id = R.id.rv_share_list;
            RecyclerView rvShareList = ViewBindings.findChildViewById(rootView, id);
            if (rvShareList == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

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

            id = R.id.view_divider;
            DotDivideHorizontalView viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views, which is what makes the
            // NonNull annotations on the fields hold.
            return new DialogShareListBinding((LinearLayout) rootView, ivAppIcon, ivImg, ivQrCode,
                    llPictureContent, rvShareList, tvCancel, tvSubtitle, tvTitle, viewDivider);
        }
        // getResourceName turns the numeric ID into its full resource name for the message. The
        // exception type is still NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
