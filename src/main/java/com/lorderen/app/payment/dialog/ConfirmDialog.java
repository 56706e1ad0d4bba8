/*
 * A two-button dialog whose title, message, button labels and click handlers all come from the
 * constructor.
 */
package com.lorderen.app.payment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorderen.app.payment.R;

/**
 * 收银台的两按钮确认框：标题、内容、左右两个按钮各自的点击。
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, String title, String message, String leftText, String rightText,
                         View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // Clicks go only to the given listeners and the dialog does not dismiss itself, so a
        // listener that should close it must call dismiss. The layout must be set before the
        // findViewById lookups.
        super(context);
        setContentView(R.layout.dialog_payment_confirm);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.message)).setText(message);
        TextView left = findViewById(R.id.btn_cancel_pay);
        left.setText(leftText);
        left.setOnClickListener(leftListener);
        TextView right = findViewById(R.id.btn_submit);
        right.setText(rightText);
        right.setOnClickListener(rightListener);
    }
}
