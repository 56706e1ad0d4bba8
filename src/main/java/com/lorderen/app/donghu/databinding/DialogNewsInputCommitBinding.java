/*
 * Wraps the views of the dialog_news_input_commit layout in a typed holder. The inflate methods
 * create the view tree and hand its root to bind, which looks up each required child by ID and
 * stops at the first one that is absent; otherwise it builds the holder from the root and all four
 * children. Every field is final, so a binding always reflects the tree it was made from, and
 * getRoot returns the same root each time.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public final class DialogNewsInputCommitBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. Its type matches the cast in bind, so a layout
     * whose root is not a ShapeLinearLayout fails there with a ClassCastException.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeButton btnCancel;

    @NonNull
    public final ShapeButton btnSend;

    @NonNull
    public final EditText edtCommit;

    @NonNull
    public final View viewOne;

    private DialogNewsInputCommitBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeButton btnCancel, @NonNull ShapeButton btnSend,
            @NonNull EditText edtCommit, @NonNull View viewOne) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSend = btnSend;
        this.edtCommit = edtCommit;
        this.viewOne = viewOne;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewsInputCommitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewsInputCommitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, but attachment is
        // always false here and is done by addView below. With attachToParent true, a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.dialog_news_input_commit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewsInputCommitBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the ID being looked up, so after a break it names the first missing
        // view. For example, if btn_cancel is found but btn_send is not, the exception message
        // carries the resource name of btn_send.
        missingId: {
            id = R.id.btn_cancel;
            ShapeButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_send;
            ShapeButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.edt_commit;
            EditText edtCommit = ViewBindings.findChildViewById(rootView, id);
            if (edtCommit == null) {
                break missingId;
            }

            id = R.id.viewOne;
            View viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
            }

            return new DialogNewsInputCommitBinding((ShapeLinearLayout) rootView, btnCancel,
                    btnSend, edtCommit, viewOne);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
