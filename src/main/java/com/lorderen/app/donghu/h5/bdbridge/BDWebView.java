/*
 * Runs a two-way bridge over the WebView. Calls from the page arrive through call on a JavaScript
 * thread. Each is resolved to a registered object and one of its public @JavascriptInterface
 * methods, and that method runs on the main thread while call waits for its result, which goes
 * back synchronously as JSON. Calls from native get an increasing id and keep their handler in
 * returnHandlers until returnValue arrives with that id. Only code inside runOnMain touches that
 * map and the counter, so both stay on the main thread.
 */
package com.lorderen.app.donghu.h5.bdbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorderen.trackbase.jsbridge.JsCallback;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;

/**
 * 带 JS 桥的 WebView（DSBridge 风格）。
 * 原生用 addJavascriptObject(obj, "lorderen.sp") 注册对象；页面调用
 * _bdbridge.call("lorderen.sp.put", JSON.stringify(args), "cb1")，
 * 桥在主线程调用对象上带 @JavascriptInterface 的 put(Object) 或 put(Object, JsCallback)，
 * 同步返回 {"code":0,"data":返回值}，出错（找不到命名空间/方法、方法抛异常）返回 {"code":-1,"msg":原因}；
 * JsCallback 的结果通过 window["cb1"](结果) 交回页面，complete 之后删除这个回调。
 * 原生调页面：callHandler 执行 window._handleMessageFromNative({method, args, callbackId})，
 * 页面经 _bdbridge.returnValue(callbackId, JSON 文本) 交回结果（同步或异步皆可）。
 */
public class BDWebView extends WebView {
    /**
     * Keys are namespaces. A null namespace is stored under the empty key, which also serves
     * method names that contain no dot.
     */
    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the handlers waiting for a page reply; each is removed on its first reply, so it fires
     * at most once.
     */
    private final Map<Integer, ValueCallback<String>> returnHandlers = new HashMap<>();
    private int nextCallbackId;

    public BDWebView(Context context) {
        super(context);
        init();
    }

    public BDWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // 页面只能看到本类带 @JavascriptInterface 的 call 与 returnValue
        addJavascriptInterface(this, "_bdbridge");
    }

    /**
     * 注册 JS 对象，namespace 如 "lorderen.sp"
     */
    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    /**
     * 页面调用的入口，method 为 "命名空间.方法名"，argsJson 为 JSON 参数，callbackId 为页面 window 上的回调名
     */
    @JavascriptInterface
    public String call(String method, String argsJson, String callbackId) {
        // Splits at the last dot: lorderen.sp.put gives namespace lorderen.sp and method put,
        // while put alone uses the empty namespace.
        int dot = method.lastIndexOf('.');
        Object object = javascriptObjects.get(dot < 0 ? "" : method.substring(0, dot));
        if (object == null) {
            return error("namespace not found: " + method);
        }
        Method target = findMethod(object, method.substring(dot + 1));
        if (target == null || !target.isAnnotationPresent(JavascriptInterface.class)) {
            return error("method not found: " + method);
        }
        FutureTask<Object> task = new FutureTask<>(() -> {
            // A missing or empty argsJson gives null params; otherwise the parsed value, such as a
            // JSONObject or JSONArray, is passed.
            Object params = argsJson == null || argsJson.isEmpty() ? null : JSON.parse(argsJson);
            // A two-parameter method gets a BridgeCallback for callbackId so it can answer later
            // through window[callbackId].
            return target.getParameterTypes().length == 2
                    ? target.invoke(object, params, new BridgeCallback<>(callbackId))
                    : target.invoke(object, params);
        });
        runOnMain(task);
        try {
            JSONObject ret = new JSONObject();
            ret.put("code", 0);
            // task.get() blocks until the main thread has run the method, and its return value
            // becomes data.
            ret.put("data", task.get());
            return ret.toJSONString();
        } catch (Exception e) {
            // A method's exception arrives as an ExecutionException wrapping an
            // InvocationTargetException, so two levels down is the method's own exception; when
            // there is no second level, the outer exception itself is reported.
            Throwable cause = e.getCause() != null && e.getCause().getCause() != null ? e.getCause().getCause() : e;
            return error(method + ": " + cause);
        }
    }

    /**
     * 调用页面注册的 JS 方法，结果（字符串原样，其余为 JSON 文本）交给 handler
     */
    public void callHandler(String method, ValueCallback<String> handler) {
        callHandler(method, null, handler);
    }

    public void callHandler(String method, Object[] args, ValueCallback<String> handler) {
        runOnMain(() -> {
            // Ids start at 1 and are unique per WebView. A null handler still uses an id, but
            // nothing waits for it.
            int callbackId = ++nextCallbackId;
            if (handler != null) {
                returnHandlers.put(callbackId, handler);
            }
            JSONObject message = new JSONObject();
            message.put("method", method);
            message.put("args", args == null ? new Object[0] : args);
            message.put("callbackId", callbackId);
            // The guard makes the call do nothing on pages without _handleMessageFromNative; then
            // no reply comes and the stored handler stays in the map.
            evaluateJavascript("window._handleMessageFromNative&&window._handleMessageFromNative(" + message.toJSONString() + ")", null);
        });
    }

    /**
     * 页面是否注册了名为 name 的 JS 方法
     */
    public void hasJavascriptMethod(String name, ValueCallback<Boolean> existCallback) {
        callHandler("_hasJavascriptMethod", new Object[]{name}, value -> existCallback.onReceiveValue(Boolean.parseBoolean(value)));
    }

    /**
     * 页面交回 callHandler 的结果，valueJson 为 JSON 文本
     */
    @JavascriptInterface
    public void returnValue(int callbackId, String valueJson) {
        runOnMain(() -> {
            ValueCallback<String> handler = returnHandlers.remove(callbackId);
            if (handler != null) {
                Object value = valueJson == null ? null : JSON.parse(valueJson);
                // A JSON string reply is passed unquoted, other values are re-serialized, and null
                // or JSON null gives null. For example, "ok" becomes ok, and {"a":1} stays
                // {"a":1}.
                handler.onReceiveValue(value == null || value instanceof String ? (String) value : JSON.toJSONString(value));
            }
        });
    }

    private static Method findMethod(Object object, String name) {
        try {
            // Prefers the callback form name(Object, JsCallback) over name(Object); getMethod
            // finds only public methods, inherited ones included.
            return object.getClass().getMethod(name, Object.class, JsCallback.class);
        } catch (NoSuchMethodException e) {
            try {
                return object.getClass().getMethod(name, Object.class);
            } catch (NoSuchMethodException e2) {
                return null;
            }
        }
    }

    private static String error(String msg) {
        JSONObject ret = new JSONObject();
        ret.put("code", -1);
        ret.put("msg", msg);
        return ret.toJSONString();
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * 把结果交给页面的 window[callbackId]
     */
    private class BridgeCallback<T> implements JsCallback<T> {
        private final String callbackId;

        BridgeCallback(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public void onResult(T value) {
            deliver(value, false);
        }

        @Override
        public void complete(T value) {
            deliver(value, true);
        }

        private void deliver(T value, boolean complete) {
            if (callbackId == null) {
                return;
            }
            String cb = "window[" + JSON.toJSONString(callbackId) + "]";
            // For id cb1 the script is window["cb1"]&&window["cb1"](value), and on complete
            // ;delete window["cb1"] is appended, so onResult can fire repeatedly until complete
            // ends it.
            String script = cb + "&&" + cb + "(" + JSON.toJSONString(value) + ")" + (complete ? ";delete " + cb : "");
            runOnMain(() -> evaluateJavascript(script, null));
        }
    }
}
