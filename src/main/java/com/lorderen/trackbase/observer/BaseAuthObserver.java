package com.lorderen.trackbase.observer;

import com.lorderen.app.payment.bean.BaseAuthResp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 授权接口的观察者：code 为 0 时交给 onSuccess，其余（含网络错误）交给 onFailure。
 */
public abstract class BaseAuthObserver<T> implements Observer<BaseAuthResp<T>> {

    public abstract void onSuccess(BaseAuthResp<T> response);

    public abstract void onFailure(String errorMsg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseAuthResp<T> response) {
        if (response.code == 0) {
            onSuccess(response);
        } else {
            onFailure(response.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e.getMessage() == null ? "网络异常，请稍后重试" : e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
