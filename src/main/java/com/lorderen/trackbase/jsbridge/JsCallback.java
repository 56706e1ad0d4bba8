package com.lorderen.trackbase.jsbridge;

/**
 * H5 JS-API 回调：把原生结果交回页面的 JS 回调。
 * onResult 交出一个结果，complete 交出最后的结果并结束这次调用。
 */
public interface JsCallback<T> {
    void onResult(T value);

    /**
     * Ends the call, so nothing should be sent after it.
     */
    void complete(T value);
}
