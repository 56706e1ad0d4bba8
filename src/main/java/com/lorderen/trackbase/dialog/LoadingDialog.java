/*
 * Dialog whose whole content is a ProgressBar. The back key cancels it only if the flag allows;
 * touches outside never do.
 */
package com.lorderen.trackbase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 收银台请求中的加载框：一个转圈的进度条。
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, Boolean cancelable) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }
}
