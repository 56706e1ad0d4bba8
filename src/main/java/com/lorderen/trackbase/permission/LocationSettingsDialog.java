/*
 * Keeps one process-wide prompt asking the user to turn on system location, built with DialogX on
 * the shared alert layout. getInstance points that single instance at the latest activity and
 * ConfirmCallback, and show2 builds a new non-cancelable dialog unless one is already visible. OK
 * or Cancel dismisses the dialog and forwards to whichever callback was stored last.
 */
package com.lorderen.trackbase.permission;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorderen.app.donghu.R;
import com.blankj.utilcode.util.ColorUtils;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

/**
 * 提示用户打开系统定位开关的对话框
 */
public class LocationSettingsDialog{
    /**
     * Created once and never reset here; each call to getInstance updates the activity and
     * ConfirmCallback it uses.
     */
    public static LocationSettingsDialog instance;
    public Activity activity;
    public ConfirmCallback callback;
    public CustomDialog dialog;
    /**
     * The activity and callback are overwritten on every call, the first included, so a later
     * caller replaces an earlier caller's callback even while that caller's dialog is still open.
     */
    public static LocationSettingsDialog getInstance(Activity activity, ConfirmCallback callback) {
        if (instance == null) {
            synchronized (LocationSettingsDialog.class) {
                if (instance == null) {
                    instance = new LocationSettingsDialog(activity, callback);
                }
            }
        }
        instance.activity = activity;
        instance.callback = callback;
        return instance;
    }

    public LocationSettingsDialog(Activity activity, ConfirmCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Returns early while the previous dialog is still visible, so a second caller gets no new
     * dialog, but its callback, set by getInstance, still receives the button press.
     */
    public void show2() {
        if (dialog != null && dialog.isShow()) {
            return;
        }
        // The dialog is not cancelable, so it closes only through a button, and it is shown over
        // whatever activity the field holds at this moment.
        dialog = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.widget_alert_dialog) {

            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                TextView tvMessage = v.findViewById(R.id.tv_message);
                Button btnOk = v.findViewById(R.id.btn_ok);
                Button btnCancel = v.findViewById(R.id.btn_cancel);
                tvTitle.setText("温馨提示");
                tvMessage.setText("请打开系统定位开关，用于提供精确的定位及导航类服务");
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The callback is read from the shared instance at click time, not
                        // captured when the dialog was built.
                        if (LocationSettingsDialog.this.callback != null) {
                            LocationSettingsDialog.this.callback.onConfirm();
                        }
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (LocationSettingsDialog.this.callback != null) {
                            LocationSettingsDialog.this.callback.onCancel();
                        }
                    }
                });

            }

        }).setCancelable(false).setMaskColor(ColorUtils.getColor(R.color.dialog_mask)).show(activity);
    }

    /**
     * OK maps to onConfirm and Cancel to onCancel; each button press calls exactly one of them.
     */
    public interface ConfirmCallback{
        void onConfirm();
        void onCancel();
    }
}
