/*
 * Starts a WeChat agreement-signing flow through one shared instance and relays the result back to
 * the caller. startWeixinPaySign checks for a launch intent for the WeChat package. If one exists
 * and the sign info is non-empty, the method keeps the given callback and opens
 * BDWeixinSignActivity with the sign info, flow id and auth code. If none exists, the method shows
 * a dialog that can open the app market. setPaySignResult then forwards a result to the callback
 * kept by the latest successful start.
 */
package com.lorderen.app.payment.sign;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.lorderen.app.payment.activity.BDWeixinSignActivity;
import com.lorderen.app.payment.open.PayResultVO;
import com.lorderen.app.payment.open.SignParamVO;
import com.lorderen.trackbase.checkout.UnionPayConfig;

public class WeixinPaySign {
    private static WeixinPaySign instance;
    /**
     * Replaced on each start that reaches the activity and kept afterwards. Nothing here resets
     * it.
     */
    private PaySignCallBack wxCallBack;

    /**
     * Lazy creation under the class lock, so exactly one instance exists.
     */
    public static synchronized WeixinPaySign getInstance() {
        if (instance == null) {
            instance = new WeixinPaySign();
        }
        return instance;
    }

    public void setPaySignResult(PayResultVO resultVO) {
        // A result delivered before any callback has been stored is ignored.
        if (wxCallBack != null) {
            wxCallBack.onSignResult(resultVO);
        }
    }

    public void startWeixinPaySign(Context context, SignParamVO signParamVO, PaySignCallBack weixinPaySignCallBack) {
        boolean isWeixinPayInstalled = false;
        PackageManager packageManager = context.getPackageManager();
        // Installation is judged only by whether the package manager returns a launch intent.
        Intent weixinPayIntent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
        if (weixinPayIntent != null) {
            isWeixinPayInstalled = true;
        }
        if (isWeixinPayInstalled) {
            // With null params or blank sign info nothing is launched or shown, and the caller's
            // callback is never stored or invoked.
            if (signParamVO != null && !TextUtils.isEmpty(signParamVO.getSignInfo())) {
                // Stored before the activity starts, so a result forwarded later through
                // setPaySignResult can find it.
                this.wxCallBack = weixinPaySignCallBack;
                Intent intent = new Intent(context, BDWeixinSignActivity.class);
                intent.putExtra("data", signParamVO.getSignInfo());
                intent.putExtra("flowId", signParamVO.getFlowId());
                intent.putExtra("authCode", signParamVO.getAuthCode());
                context.startActivity(intent);
            }
        } else {
            // Exceptions from creating or showing the dialog are logged and not rethrown.
            try {//确保弹出的
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("您未安装微信,是否去安装?")
                        .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("去安装", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UnionPayConfig.openAppMarket(context, "com.tencent.mm");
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
