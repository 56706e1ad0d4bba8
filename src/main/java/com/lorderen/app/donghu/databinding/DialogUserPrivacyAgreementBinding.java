/*
 * Binds the dialog_user_privacy_agreement layout to a holder with its ShapeLinearLayout root, two
 * ShapeButtons and two TextViews. inflate creates the tree and calls bind, which finds the four
 * children by ID in field order. bind either returns the complete holder or throws a
 * NullPointerException that names the first missing ID.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public final class DialogUserPrivacyAgreementBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is set from the cast in bind, so it is the exact view passed there.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeButton btnAgree;

    @NonNull
    public final ShapeButton btnDisagree;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private DialogUserPrivacyAgreementBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeButton btnAgree, @NonNull ShapeButton btnDisagree,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnDisagree = btnDisagree;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUserPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. The root is added to the parent
        // by addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_user_privacy_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserPrivacyAgreementBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block takes the place of nested ifs: any failed lookup jumps past the return
        // to the throw. id is left on btn_agree, btn_disagree, tv_content or tv_title, whichever
        // was tried last.
        missingId: {
            id = R.id.btn_agree;
            ShapeButton btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btn_disagree;
            ShapeButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
            if (btnDisagree == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a ShapeLinearLayout fails this cast, after all four children have
            // already been found.
            return new DialogUserPrivacyAgreementBinding((ShapeLinearLayout) rootView, btnAgree,
                    btnDisagree, tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
