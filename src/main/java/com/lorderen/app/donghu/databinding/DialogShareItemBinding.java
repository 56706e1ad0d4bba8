/*
 * Holds typed references to the root LinearLayout and the two children of the dialog_share_item
 * layout. inflate creates the tree, optionally adds it to a parent, and passes the root to bind.
 * bind resolves the image and text views by ID and throws if either is absent.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.lib.widget.view.ScaleImageView;

/**
 * 分享Item
 */
public final class DialogShareItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScaleImageView ivShareImage;

    @NonNull
    public final AppCompatTextView tvShareText;

    private DialogShareItemBinding(@NonNull LinearLayout rootView,
            @NonNull ScaleImageView ivShareImage, @NonNull AppCompatTextView tvShareText) {
        this.rootView = rootView;
        this.ivShareImage = ivShareImage;
        this.tvShareText = tvShareText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with a parent but attachToRoot false lets the layout params come from that
        // parent, while the explicit addView controls attachment. A true flag with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.dialog_share_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The image view is looked up before the text view. The first null breaks out with id
        // still set to that lookup, so only that one view is named in the NullPointerException.
        missingId: {
            id = R.id.iv_share_image;
            ScaleImageView ivShareImage = ViewBindings.findChildViewById(rootView, id);
            if (ivShareImage == null) {
                break missingId;
            }

            id = R.id.tv_share_text;
            AppCompatTextView tvShareText = ViewBindings.findChildViewById(rootView, id);
            if (tvShareText == null) {
                break missingId;
            }

            // The root cast requires the layout's root to be a LinearLayout; any other root type
            // throws ClassCastException.
            return new DialogShareItemBinding((LinearLayout) rootView, ivShareImage, tvShareText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
