/*
 * Inflates the rule layout and keeps its title and message views in public fields for the caller
 * to fill; the confirm button only dismisses.
 */
package com.lorderen.app.payment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lorderen.app.payment.R;

/**
 * 优惠规则说明：标题、规则正文和“我知道了”。
 */
public class RuleDialog extends Dialog {

    public String title;
    public String content;
    public TextView titleView;
    public TextView contentView;

    public RuleDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_payment_rule);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.message);
        findViewById(R.id.btn_submit).setOnClickListener(v -> dismiss());
    }
}
