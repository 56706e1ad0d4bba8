/*
 * Singleton, through Holder, that keeps the current CCB payment's parameters and the page waiting
 * on the query. notifyPayResult converts the 0/1/2 code, passes the result to PaymentManager and
 * then finishes that page.
 */
package com.lorderen.trackbase.ccb;

import android.app.Activity;

import com.lorderen.app.payment.open.PayResultVO;
import com.lorderen.trackbase.pay.PaymentManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 建行微信支付：保存本次支付参数（pubparam 等），微信回来后查单并把结果交给支付回调。
 * 结果码：0 成功，1 失败，2 取消。
 */
public class CcbPayHelper {

    /**
     * This class never clears the map, so entries stay until they are overwritten.
     */
    public final Map<String, String> payParams = new HashMap<>();

    private Activity queryActivity;

    public static class Holder {
        public static final CcbPayHelper INSTANCE = new CcbPayHelper();
    }

    /**
     * 查单开始：查单结束时关掉这个页面
     */
    public void startQuery(Activity activity) {
        queryActivity = activity;
    }

    public void notifyPayResult(int code, String msg) {
        PayResultVO resultVO = new PayResultVO();
        // Example: 0 becomes 9999, 2 becomes 1003, and 1 or any other value becomes 1000.
        resultVO.setCode(code == 0 ? 9999 : code == 2 ? 1003 : 1000);
        resultVO.setMsg(msg);
        PaymentManager.getInstance().notifyPayResult(resultVO);
        // The page is cleared after finishing, so a second result does not finish it again.
        // Results that arrive with no startQuery close nothing.
        if (queryActivity != null) {
            queryActivity.finish();
            queryActivity = null;
        }
    }
}
