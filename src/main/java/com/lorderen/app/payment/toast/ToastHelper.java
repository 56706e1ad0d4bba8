/*
 * Builds one short toast at construction and restyles it with the library background, white 15sp
 * text and dimen_12 padding on every side.
 */
package com.lorderen.app.payment.toast;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorderen.app.payment.R;

public class ToastHelper {

    public Toast toast;

    public ToastHelper(Context context) {
        toast = createToast(context);
    }

    /**
     * The toast starts with empty text. getView can return null, as it does for text toasts on
     * recent Android, and then the styling is skipped and the default system look remains.
     */
    public final Toast createToast(Context context) {
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        View rootView = toast.getView();
        if (rootView != null) {
            rootView.setBackgroundResource(R.drawable.shape_toast);
            TextView tv = rootView.findViewById(android.R.id.message);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setTextColor(context.getResources().getColor(R.color.BDPayWhite));
            tv.setPadding(
                    context.getResources().getDimensionPixelOffset(R.dimen.dimen_12),
                    context.getResources().getDimensionPixelOffset(R.dimen.dimen_12),
                    context.getResources().getDimensionPixelOffset(R.dimen.dimen_12),
                    context.getResources().getDimensionPixelOffset(R.dimen.dimen_12)
            );
        }
        return toast;
    }

}
