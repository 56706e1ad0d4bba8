/*
 * Static helpers: dp and sp to pixels with rounding, a mutable global for the UnionPay mode,
 * package checks, app launching with an app-store fallback, and two Rx transformers that differ
 * only in whether a loading dialog is shown.
 */
package com.lorderen.trackbase.checkout;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.TypedValue;

import com.lorderen.app.payment.activity.base.BDPayBaseActivity;

import io.reactivex.ObservableTransformer;

/**
 * 收银台 SDK 的小工具：尺寸换算、银联环境、钱包应用的检测与打开、请求的线程与加载框。
 */
public class UnionPayConfig {

    /**
     * 银联控件环境："00" 正式，"01" 测试
     */
    public static String serverMode = "00";

    public static int toPx(Context context, float dp) {
        // Adds 0.5 before the int cast to round to the nearest pixel. For example, 10dp at density
        // 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that is
     * turned into false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // With no launch intent (not installed, or no launcher activity), the user is sent to the
        // app store instead.
        if (intent == null) {
            openAppMarket(context, packageName);
            return;
        }
        // NEW_TASK lets a non-Activity context start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openAppMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app handles market: URIs, the exception is swallowed and nothing opens.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没有应用市场
        }
    }

    /**
     * 用户发起的请求：显示加载框，结束（成功或失败）时关掉。
     */
    public static <T> ObservableTransformer<T, T> requestTransformer(BDPayBaseActivity activity) {
        // doOnSubscribe shows the dialog on subscribe, and doFinally hides it on complete, error
        // or dispose. This variant needs a non-null activity.
        return upstream -> upstream.compose(RxHelper.<T>transformer(activity))
                .doOnSubscribe(d -> activity.showLoading())
                .doFinally(activity::hideLoading);
    }

    /**
     * 后台轮询：不显示加载框。
     */
    public static <T> ObservableTransformer<T, T> pollingTransformer(BDPayBaseActivity activity) {
        // Same as RxHelper.transformer, so a null activity is accepted here.
        return RxHelper.transformer(activity);
    }
}
