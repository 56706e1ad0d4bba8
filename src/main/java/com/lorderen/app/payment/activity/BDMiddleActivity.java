/*
 * Intermediate screen shown while an external payment runs. initData takes the PayResponse from
 * the intent along with its pay and real channels. doBusiness dispatches on those channels and the
 * product code to Alipay, WeChat, UnionPay, the mini programs or an in-app web view. While the
 * screen is resumed, a 5-second poll feeds PayPollConsumer. PayResultState events addressed to
 * this class close the screen on closed or failed orders, or show the success result. Cancel and
 * back open a confirm dialog, and restart replaces the cashier screen.
 */
package com.lorderen.app.payment.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.lorderen.app.payment.R;
import com.lorderen.app.payment.activity.base.BDPayBaseActivity;
import com.lorderen.app.payment.bean.request.PayResultRequest;
import com.lorderen.app.payment.bean.response.PayResponse;
import com.lorderen.app.payment.bean.response.PayResultResponse;
import com.lorderen.app.payment.constant.DataConstant;
import com.lorderen.app.payment.dialog.ConfirmDialog;
import com.lorderen.app.payment.open.PayResultVO;
import com.lorderen.trackbase.callback.CancelListener;
import com.lorderen.trackbase.callback.ConfirmListener;
import com.lorderen.trackbase.callback.PayPollConsumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import com.lorderen.trackbase.payment.PayResultState;
import com.lorderen.trackbase.pay.PaymentManager;
import com.lorderen.trackbase.util.MoneyUtils;
import com.lorderen.trackbase.util.TrackLogger;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 中间页
 */
public class BDMiddleActivity extends BDPayBaseActivity {

  public Button cancelButton;
  public Button restartButton;
  public PayResultResponse payResult;
  /**
   * Set in initData to the most recently initialised screen.
   */
  public static BDMiddleActivity instance = null;
  public PayResultRequest payResultRequest;
  public String payChannel;
  public String realChannel;
  public PayResponse payResponse;
  public ConfirmDialog backDialog;
  public Disposable pollDisposable;
  public String orderStatus;

  @Override
  public void doBusiness() {
    super.doBusiness();
    payResultRequest = new PayResultRequest();
    payResultRequest.setOrderId(DataConstant.orderId);
    // realChannel is checked first, so the H5PAY branch is reached only when realChannel is none
    // of ALIPAY, WEIXIN or UNION. Under ALIPAY, any other payChannel or product combination
    // launches nothing.
    if (realChannel.equals("ALIPAY")) {
      if (payChannel.equals("ALIPAY")) {
        PaymentManager.getInstance().launchAlipayDirect(this, payResponse.getExtraParams().getOrderStr(), false);
      }
      if (payChannel.equals("YEEPAY") && payResponse.getProductCode().equals("SCANPAY")) {
        // The order string is appended to the QR scheme without URL-encoding.
        String scheme = "alipayqr://platformapi/startapp?saId=10000007&qrcode=";
        Intent alipayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + payResponse.getExtraParams().getOrderStr()));
        startActivity(alipayIntent);
      }
    } else if (realChannel.equals("WEIXIN")) {
      // CCB takes its own WeChat path; every other payChannel uses the direct WeChat launch.
      if (payChannel.equals("CCB")) {
        PaymentManager.getInstance().startCcbWxPay(this, payResponse.getExtraParams().getOrderStr());
      } else {
        PaymentManager.getInstance().launchWeChatPay(this, payResponse.getExtraParams().getOrderStr(), false);
      }
    } else if (realChannel.equals("UNION")) {
      // The order string is either JSON holding "tn" or the tn itself. '{"tn":"123"}' yields
      // "123". "123" fails to parse and is used as is. JSON without tn yields "".
      String tn = payResponse.getExtraParams().getOrderStr();
      try {
        JSONObject jsonObject = new JSONObject(payResponse.getExtraParams().getOrderStr());
        tn = jsonObject.optString("tn");
      } catch (JSONException e) {
      }
      PaymentManager.getInstance().launchUnionPay(this, tn);
    } else if (payResponse.getProductCode().equals("H5PAY")
        && realChannel.equals("YEEPAY")
        && payChannel.equals("YEEPAY")) {
      String payUrl = payResponse.getExtraParams().getOrderStr();
      TrackLogger.debug("H5支付--> url:" + payUrl);
      Intent alipayIntent = new Intent();
      alipayIntent.setClass(this, BDWebViewActivity.class);
      alipayIntent.putExtra("URL", payUrl);
      startActivity(alipayIntent);
    } else if (realChannel.equals("ALI_MINIAPP") && payChannel.equals("ALI_MINIAPP")) {
      // The query string is built from raw values, with the price formatted in yuan from the order
      // amount. The WeChat mini-program branch below builds the same string.
      String value = "orderSign=" + payResponse.getExtraParams().getOrderStr() + "&orderId="
          + DataConstant.orderId + "&payClientVersion=1.5&price="
          + MoneyUtils.formatYuanPlain(payResponse.getOrderAmount())
          + "&name=" + payResponse.getOrderTitle();
      PaymentManager.getInstance().launchAlipayMiniProgram(this, value);
    } else if (realChannel.equals("WX_MINIAPP") && payChannel.equals("WX_MINIAPP")) {
      String value = "orderSign=" + payResponse.getExtraParams().getOrderStr() + "&orderId="
          + DataConstant.orderId + "&payClientVersion=1.5&price="
          + MoneyUtils.formatYuanPlain(payResponse.getOrderAmount())
          + "&name=" + payResponse.getOrderTitle();
      PaymentManager.getInstance().launchWeChatMiniProgram(this, value);
    } else if (realChannel.equals("HuiFu") && payResponse.getProductCode().equals("QUICK_PAY_H5")) {
      String payUrl = payResponse.getExtraParams().getOrderStr();
      Intent alipayIntent = new Intent();
      alipayIntent.setClass(this, BDWebViewActivity.class);
      alipayIntent.putExtra("URL", payUrl);
      startActivity(alipayIntent);
    }
  }

  @Override
  public void initData() {
    super.initData();
    instance = this;
    if (getIntent() != null) {
      payResponse = (PayResponse) getIntent().getSerializableExtra("data");
      // doBusiness and onActivityResult read both channels, so they must be set here first.
      payChannel = payResponse.getPayChannel();
      realChannel = payResponse.getRealChannel();
    }
  }

  @Override
  public void initListener() {
    super.initListener();
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackClick();
      }
    });
    restartButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        restartCashier(BDMiddleActivity.this);
      }
    });
  }

  /**
   * 重新支付
   */
  private static void restartCashier(Activity context) {
    // The existing cashier is finished before a fresh one starts, and then this screen closes.
    if (BDCashierActivity.instance != null) {
      BDCashierActivity.instance.finish();
    }
    Intent intent = new Intent(context, BDCashierActivity.class);
    context.startActivity(intent);
    context.finish();
  }

  @Override
  public void initView() {
    super.initView();
    cancelButton = findViewById(R.id.btn_cancel_pay);
    restartButton = findViewById(R.id.btn_restart_pay);

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only UnionPay returns are interpreted here, and the outcome is only logged. The final state
    // comes from polling.
    if (realChannel.equals("UNION")) {
      if (data == null) {
        return;
      }
      String msg = "";
      // The values success, fail and cancel map to messages; any other value leaves msg empty.
      String str = data.getExtras().getString("pay_result");
      if (str.equalsIgnoreCase("success")) {
        if (data.hasExtra("result_data")) {
          String result = data.getExtras().getString("result_data");
          try {
            JSONObject resultJson = new JSONObject(result);
            String sign = resultJson.getString("sign");
            String dataOrg = resultJson.getString("data");
          } catch (JSONException e) {
          }
        }
        msg = "支付成功！";
      } else if (str.equalsIgnoreCase("fail")) {
        msg = "支付失败！";

      } else if (str.equalsIgnoreCase("cancel")) {
        msg = "用户取消了支付";
      }
      TrackLogger.debug("银联支付回调:" + msg);
    }
  }

  @Override
  public void onBackClick() {
    // The dialog is created once and reused, and it is shown only when it is not already visible.
    if (backDialog == null) {
      backDialog = new ConfirmDialog(this, getString(R.string.hint), "是否确认放弃支付？",
          getString(R.string.confirm2), getString(R.string.repay), new CancelListener(this), new ConfirmListener(this));
    }
    if (!backDialog.isShowing()) {
      backDialog.show();
    }
  }

  @Override
  public void onMessageEvent(Object event) {
    super.onMessageEvent(event);
    if (event instanceof PayResultState) {
      PayResultState state = (PayResultState) event;
      if (state.activity instanceof BDMiddleActivity) {
        payResult = state.payResult;
        orderStatus = payResult.getOrderState();
        TrackLogger.info("---------- orderStatus: " + orderStatus);
        // On closed or failed orders the screen returns RESULT_OK and closes. PAY_SUCCESS shows
        // the result without finishing here. Any other state leaves polling running.
        if (orderStatus.equals("ORDER_CLOSED") || orderStatus.equals("PAY_FAILED")) {
          setResult(Activity.RESULT_OK);
          finish();
        } else if (orderStatus.equals("PAY_SUCCESS")) {
          PayResultVO payResultVO = new PayResultVO();
          payResultVO.setCode(9999);
          payResultVO.setMsg(getString(R.string.pay_success));
          PaymentManager.getInstance().showPayResult(mContext, payResultVO);
        }
      }
    }

  }

  @Override
  public void onPause() {
    super.onPause();
    // Polling stops while the screen is paused, and onResume starts it again.
    if (pollDisposable != null) {
      pollDisposable.dispose();
      pollDisposable = null;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Any earlier subscription is disposed first so that only one poll runs. The interval fires
    // immediately, then every 5 seconds, and results are delivered on the main thread.
    if (pollDisposable != null) {
      pollDisposable.dispose();
      pollDisposable = null;
    }

    // 每 5 秒轮询一次支付结果
    pollDisposable = Observable
        .interval(0, 5, TimeUnit.SECONDS)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new PayPollConsumer(this));
  }

  @Override
  public void onRightClick() {
    super.onRightClick();
    // The title bar's right button behaves like back and asks for confirmation.
    onBackClick();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public int setLayout() {
    return R.layout.activity_payment_middle;
  }
}
