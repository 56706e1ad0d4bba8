/*
 * Builds the shared transformer for checkout requests. SchedulerTransformer sets the threads, and
 * for a non-null activity rxlifecycle disposes the stream on DESTROY.
 */
package com.lorderen.trackbase.checkout;

import com.lorderen.app.payment.activity.base.BDPayBaseActivity;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.ObservableTransformer;

/**
 * 请求在 io 线程上跑、结果回到主线程；有页面时请求随页面销毁而取消。
 */
public class RxHelper {

    public static <T> ObservableTransformer<T, T> transformer(BDPayBaseActivity activity) {
        return upstream -> {
            // A null activity means no lifecycle binding, so the request runs to completion even
            // if a page closes.
            if (activity == null) {
                return upstream.compose(new SchedulerTransformer<T>());
            }
            return upstream.compose(new SchedulerTransformer<T>())
                    .compose(activity.<T>bindUntilEvent(ActivityEvent.DESTROY));
        };
    }
}
