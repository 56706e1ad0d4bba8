/*
 * Robolectric tests of the JS bridge. A WebView gets a JSAPI_Sp object under the "lorderen.sp"
 * namespace, and the tests call the object exposed as "_bdbridge" the way page script does. Each
 * call's synchronous return, and the last script the view evaluated (the callback), are parsed as
 * JSON and their code fields checked.
 */
package com.lorderen.app.donghu.h5.bdbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.donghu.h5.jsapi.JSAPI_Sp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
public class BDWebViewTest {
    private BDWebView webView;
    private BDWebView bridge;

    @Before
    public void setUp() {
        webView = new BDWebView(RuntimeEnvironment.getApplication());
        webView.addJavascriptObject(new JSAPI_Sp(new WeakReference<>(null)), "lorderen.sp");
        // the object the page sees as window._bdbridge
        bridge = (BDWebView) shadowOf(webView).getJavascriptInterface("_bdbridge");
    }

    /** 页面 lorderen.sp.put 之后 lorderen.sp.get，存的值交回页面的 JS 回调 */
    @Test
    public void spPutThenGetReturnsStoredValueToJsCallback() {
        bridge.call("lorderen.sp.put", "{\"key\":\"city\",\"value\":\"徐州\"}", "cb1");
        assertEquals(9999, callbackResult("cb1").getIntValue("code"));

        // The get argument is a bare JSON string, not an object. The synchronous answer has code
        // 0, and the stored value comes through the callback.
        assertEquals(0, JSON.parseObject(bridge.call("lorderen.sp.get", "\"city\"", "cb2")).getIntValue("code"));
        JSONObject result = callbackResult("cb2");
        assertEquals(9999, result.getIntValue("code"));
        assertEquals("徐州", result.getString("data"));
    }

    /** 不存在的命名空间或方法：同步答复错误，不崩溃 */
    @Test
    public void unknownNamespaceOrMethodAnswersError() {
        assertEquals(-1, JSON.parseObject(bridge.call("lorderen.sp.nothing", "{}", "cb3")).getIntValue("code"));
        assertEquals(-1, JSON.parseObject(bridge.call("lorderen.none.get", "\"city\"", "cb4")).getIntValue("code"));
    }

    /**
     * Takes the JSON between `window["cbN"](` and the last `)` of the latest evaluated script.
     * Only that script is read, so call this right after the bridge call whose reply it checks.
     */
    private JSONObject callbackResult(String callbackId) {
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        String call = "window[\"" + callbackId + "\"](";
        assertTrue(js, js.contains(call));
        return JSON.parseObject(js.substring(js.indexOf(call) + call.length(), js.lastIndexOf(')')));
    }
}
