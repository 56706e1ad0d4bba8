/*
 * Runnable that must run off the main thread, because payV2 blocks while the Alipay app handles
 * orderInfo. It always logs the raw resultStatus. Only when AlipayState.isDirect is set does it
 * map the status to a PayResultVO and post it to PaymentManager on the UI thread.
 */
package com.lorderen.trackbase.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.lorderen.app.payment.R;
import com.lorderen.app.payment.open.PayResultVO;
import com.lorderen.trackbase.pay.PaymentManager;
import com.lorderen.trackbase.util.TrackLogger;

import java.util.Map;

/**
 * 在工作线程上调起支付宝（PayTask.payV2），回到主线程后交出结果：
 * 直连支付回调给调用方（9000 成功 9999，6001 取消 1003，其余失败 1000）；
 * 收银台中的支付结果由中间页轮询订单状态得到。
 */
public class AlipayDirectTask implements Runnable {

    public final Activity activity;
    public final String orderInfo;

    public AlipayDirectTask(Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
        String status = result.get("resultStatus");
        TrackLogger.info("支付宝支付结果 resultStatus=" + status);
        // The flag is read only after payV2 returns, so its value at that moment decides whether
        // any result is delivered.
        if (!AlipayState.isDirect) {
            return;
        }
        PayResultVO resultVO = new PayResultVO();
        // Example: status "4000" or a missing status falls through to the else branch and is
        // reported as 1000.
        if ("9000".equals(status)) {
            resultVO.setCode(9999);
            resultVO.setMsg(activity.getString(R.string.pay_success));
        } else if ("6001".equals(status)) {
            resultVO.setCode(1003);
            resultVO.setMsg(activity.getString(R.string.pay_cancel));
        } else {
            resultVO.setCode(1000);
            resultVO.setMsg(activity.getString(R.string.pay_failed));
        }
        // run() is on a worker thread, so notifyPayResult is sent back to the UI thread through
        // the activity.
        activity.runOnUiThread(() -> PaymentManager.getInstance().notifyPayResult(resultVO));
    }
}
