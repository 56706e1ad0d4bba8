package com.lorderen.trackbase.observer;

import com.lorderen.app.payment.bean.BaseResp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 收银台接口的观察者：rtnCode 为 0 时交给 onSuccess，其余（含网络错误）交给 onFailure。
 */
public abstract class BaseObserver<T> implements Observer<BaseResp<T>> {

    public abstract void onSuccess(BaseResp<T> response);

    public abstract void onFailure(String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResp<T> response) {
        if (response.rtnCode == 0) {
            onSuccess(response);
        } else {
            onFailure(response.rtnMessage);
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
