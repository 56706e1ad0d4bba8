/*
 * Base activity for payment screens. onCreate locks portrait orientation and applies the theme
 * from Payment's pay config, or the default style when there is none. It then inflates the
 * subclass layout from setLayout(), colors the status bar, registers with the default EventBus and
 * calls initView, initData, initListener and doBusiness in that order. Order id, auth code and
 * token live in static DataConstant fields, so they go into the saved-state bundle and are copied
 * back on restore. Helpers start activities by class, show a centered toast and show or hide a
 * reused loading dialog on the UI thread.
 */
package com.lorderen.app.payment.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.lorderen.app.payment.R;
import com.lorderen.app.payment.constant.DataConstant;
import com.lorderen.app.payment.open.Payment;
import com.lorderen.app.payment.toast.ToastHelper;
import com.lorderen.app.payment.widget.BDTitleBar;
import com.lorderen.trackbase.dialog.LoadingDialog;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.lorderen.trackbase.statusbar.StatusBarUtil;
import com.lorderen.trackbase.util.TrackLogger;
import com.trello.rxlifecycle3.components.RxActivity;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有Activity的基类
 */
public abstract class BDPayBaseActivity extends RxActivity {

    /**
     * Set to this activity in onCreate and used as the context for the toast helper and loading
     * dialog, so those helpers only work after onCreate.
     */
    public Context mContext;

    /**
     * Created lazily by showLoading and reused afterwards; hideLoading does nothing while it is
     * still null.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Stays null when the subclass layout has no view with id bd_payment_title_bar, which is why
     * initListener checks it.
     */
    public BDTitleBar mBDTitleBar;
    /**
     * 吐司帮助类
     */
    public ToastHelper mToastUtil;

    /**
     * 设置contentView的布局，必须设置
     */
    public abstract int setLayout();

    /**
     * 初始化View
     */
    public void initView() {
        // Runs after setContentView, so the lookup finds the bar only if the subclass layout
        // includes it; an override that skips super leaves the bar null and unwired.
        mBDTitleBar = (BDTitleBar) findViewById(R.id.bd_payment_title_bar);
    }

    /**
     * 初始化数据
     */
    public void initData() {
    }

    /**
     * 初始化监听事件
     */
    public void initListener() {
        if (mBDTitleBar != null) {
            mBDTitleBar.setOnTitleBarListener(new BDTitleBar.TitleBarListener() {
                @Override
                public void onBack() {
                    // The title-bar back button, the hardware back key and onBackPressed all end
                    // in onBackClick, so overriding that one method changes back handling
                    // everywhere.
                    BDPayBaseActivity.this.onBackClick();
                }

                @Override
                public void onRight() {
                    BDPayBaseActivity.this.onRightClick();
                }
            });
        }
    }

    /**
     * 业务处理
     */
    public void doBusiness() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The theme is applied before setContentView, so the chosen style affects the inflated
        // layout.
        if (Payment.getInstance().getPayConfig() != null) {
            setTheme(Payment.getInstance().getPayConfig().getStyle());
        } else {
            setTheme(R.style.BDPayDefault);
        }

        setContentView(setLayout());

        setStatusBarColor(R.color.BDPayWhite, false);

        // The guard avoids registering the same subscriber twice, which EventBus rejects;
        // registration works because onMessageEvent below carries @Subscribe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Views are looked up first, so data loading, listeners and business logic can use them.
        initView();
        initData();
        initListener();
        doBusiness();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed activity stops receiving bus
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling does not run and
        // onBackClick alone decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onBackClick() {
        // By default back just closes the screen; subclasses override this to intercept it.
        finish();
    }

    @Override
    public void onBackPressed() {
        onBackClick();
    }

    public void onRightClick() {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Any exception while restoring is caught, so a failed restore leaves the static fields as
        // they were.
        try {
            super.onRestoreInstanceState(savedInstanceState);

            String orderId = savedInstanceState.getString("orderId");
            // Missing or empty saved values are skipped, so they never overwrite a value already
            // held in DataConstant.
            if (!TextUtils.isEmpty(orderId)) {
                DataConstant.orderId = orderId;
            }

            String temp = savedInstanceState.getString("authCode");
            if (!TextUtils.isEmpty(temp)) {
                DataConstant.authCode = temp;
            }

            temp = savedInstanceState.getString("token");
            if (!TextUtils.isEmpty(temp)) {
                DataConstant.token = temp;
            }

            TrackLogger.log("数据恢复onRestoreInstanceState:" + orderId);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            super.onSaveInstanceState(outState);
            // Written on every save, even when null; on restore such entries read back empty and
            // are skipped.
            outState.putString("orderId", DataConstant.orderId);
            outState.putString("authCode", DataConstant.authCode);
            outState.putString("token", DataConstant.token);

            TrackLogger.log("数据保存onSaveInstanceState:" + DataConstant.orderId);
        } catch (Exception e) {
        }
    }

    public void setStatusBarColor(int color, boolean isTextDark) {

        int colorLast = getResources().getColor(color);

        WeakReference<Activity> foodListActivityWeakReference = new WeakReference<Activity>(this);
        WeakReference<Activity> activityWeakReference = new WeakReference<Activity>(foodListActivityWeakReference.get());
        // The window belongs to this activity. Clearing translucent status and adding system-bar
        // background drawing is what lets setStatusBarColor take effect.
        Window window = ((Activity) new WeakReference<Activity>(activityWeakReference.get()).get()).getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(StatusBarUtil.calculateStatusColor(colorLast, 0));

        // The flag is passed inverted: isTextDark true calls setTextMode with false, and false
        // calls it with true (onCreate uses false).
        if (isTextDark) {
            StatusBarUtil.setTextMode(((Activity) new WeakReference<Activity>(this).get()).getWindow(), false);
        } else {
            StatusBarUtil.setTextMode(((Activity) new WeakReference<Activity>(this).get()).getWindow(), true);
        }
    }

    /**
     * Builds an explicit intent for cls and copies extras only when bundle is non-null; the result
     * returns through onActivityResult with requestCode.
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode){
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> cls) {
        // Same as the two-argument form with no extras.
        startActivity(cls,null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showToast(final String str) {
        // Posts to the UI thread, so this can be called from any thread. The helper and its single
        // Toast are created once and reused, so a new message replaces the text of the previous
        // one.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToastUtil == null) {
                    mToastUtil = new ToastHelper(mContext);
                }
                mToastUtil.toast.setText(str);
                mToastUtil.toast.setDuration(Toast.LENGTH_SHORT);
                mToastUtil.toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                Toast toast = mToastUtil.toast;
                if (toast != null) {
                    toast.show();
                }
            }
        });
    }

    public void showLoading() {
        // The dialog is built on the calling thread but shown on the UI thread; the isShowing
        // check keeps repeated calls from showing it twice.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext, true);
        }
        if (!mLoadingDialog.isShowing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLoadingDialog.show();
                }
            });
        }
    }

    public void hideLoading() {
        // Only dismisses a dialog that exists and is showing, so calling this before showLoading
        // is harmless.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLoadingDialog.dismiss();
                }
            });
        }
    }



    /**
     * Receives every object posted on the default bus, on the main thread; it is empty here, and
     * subclasses override it to react to events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
    }

    /**
     * 发送订阅事件
     */
    public void sendEventMessage(Object object) {
        // Posts to the default bus, so every registered subscriber with a matching event type
        // receives it, including other open activities built on this base.
        EventBus.getDefault().post(object);
    }
}
