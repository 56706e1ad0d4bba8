/*
 * Starts the UnionPay control for a transaction number through UPPayAssistEx.startPay. Any return
 * other than PLUGIN_VALID is only logged, and launch returns nothing in either case.
 */
package com.lorderen.trackbase.unionpay;

import android.app.Activity;

import com.lorderen.trackbase.util.TrackLogger;
import com.unionpay.UPPayAssistEx;

/**
 * 调起银联支付控件；结果由控件回到调用页的 onActivityResult（pay_result）。
 */
public class UnionPayLauncher {

    public static void launch(Activity activity, String spId, String sysProvide, String tn, String serverMode) {
        int ret = UPPayAssistEx.startPay(activity, spId, sysProvide, tn, serverMode);
        if (ret != UPPayAssistEx.PLUGIN_VALID) {
            TrackLogger.info("银联支付控件不可用：" + ret);
        }
    }
}
