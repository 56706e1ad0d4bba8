// Stand-in for the UnionPay payment plugin (UPPayPluginEx): com.unionpay.UPPayAssistEx. This device has no
// UnionPay payment plugin: startPay answers PLUGIN_NOT_FOUND and nothing is paid (the order stays unpaid).
package com.unionpay;

import android.app.Activity;

public class UPPayAssistEx {
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Activity activity, String spId, String sysProvide, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
