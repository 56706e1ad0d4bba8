/*
 * Starts an Alipay agreement-signing flow from one shared instance and passes its outcome back to
 * the caller. startAliPaySign first checks that the Alipay app has a launch intent. If it has one
 * and the sign info is non-empty, the method stores the caller's callback and opens
 * BDAliPaySignActivity with the sign info, flow id and auth code as extras. If it has none, the
 * method offers to open the app market instead. setPaySignResult later hands a result to whichever
 * callback was stored last.
 */
package com.lorderen.app.payment.sign;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.lorderen.app.payment.activity.BDAliPaySignActivity;
import com.lorderen.app.payment.open.PayResultVO;
import com.lorderen.app.payment.open.SignParamVO;
import com.lorderen.trackbase.checkout.UnionPayConfig;

public class AliPaySign {
    private static AliPaySign instance;
    /**
     * Set only by a start call that opens the activity and never cleared, so each result reaches
     * the most recently stored callback.
     */
    private PaySignCallBack aliapyCallBack;

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized AliPaySign getInstance() {
        if (instance == null) {
            instance = new AliPaySign();
        }
        return instance;
    }

    public void setPaySignResult(PayResultVO resultVO) {
        // Results that arrive before any start has stored a callback are dropped.
        if (aliapyCallBack != null) {
            aliapyCallBack.onSignResult(resultVO);
        }
    }

    public void startAliPaySign(Context context, SignParamVO signParamVO, PaySignCallBack aliapyCallBack) {
        boolean isAliPayInstalled = false;
        PackageManager packageManager = context.getPackageManager();
        // A null launch intent is taken to mean the app is not installed.
        Intent aliPayIntent = packageManager.getLaunchIntentForPackage("com.eg.android.AlipayGphone");
        if (aliPayIntent != null) {
            isAliPayInstalled = true;
        }
        if (isAliPayInstalled) {
            // Null params or empty sign info end the call silently: no activity, no dialog and no
            // stored callback.
            if (signParamVO != null && !TextUtils.isEmpty(signParamVO.getSignInfo())) {
                this.aliapyCallBack = aliapyCallBack;
                Intent intent = new Intent(context, BDAliPaySignActivity.class);
                intent.putExtra("data", signParamVO.getSignInfo());
                intent.putExtra("flowId", signParamVO.getFlowId());
                intent.putExtra("authCode", signParamVO.getAuthCode());
                context.startActivity(intent);
            }
        } else {
            // Any exception thrown while building or showing the dialog is printed and swallowed,
            // so the caller sees no error.
            try {//确保弹出的
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("您未安装支付宝,是否去安装?")
                        .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("去安装", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Uses the same package name as the install check above.
                                UnionPayConfig.openAppMarket(context, "com.eg.android.AlipayGphone");
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
