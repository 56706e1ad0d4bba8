/*
 * Forwards H5 media requests to MediaUtil together with the weakly held activity. These cover
 * image picking, photo capture, single and multi-image preview, and video and audio playback.
 * chooseImage and takePhoto pass the page callback through to MediaUtil. Single-value methods take
 * the URL as the string form of params, while previewImages expects a JSON object.
 */
package com.lorderen.app.donghu.h5.jsapi;

import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.donghu.h5.jsapi.utils.media.MediaUtil;
import com.lorderen.trackbase.jsbridge.JsCallback;

import java.lang.ref.WeakReference;
import java.util.List;

public class JSAPI_Media {
    private WeakReference<AppCompatActivity> weakReference;

    public JSAPI_Media(WeakReference<AppCompatActivity> weakReference) {
        this.weakReference = weakReference;
    }

    /**
     * 选择本地相册或拍照
     */
    @JavascriptInterface
    public void chooseImage(Object params, JsCallback<JSONObject> handler) {
        // The raw params object is passed unparsed, so option parsing happens inside MediaUtil.
        MediaUtil.chooseImage(weakReference.get(), params, handler);
    }

    /**
     * 使用照相功能
     */
    @JavascriptInterface
    public void takePhoto(Object params, JsCallback<JSONObject> handler) {
        MediaUtil.takePhoto(weakReference.get(), handler);
    }


    /**
     * 预览图片
     *
     * @param params 图片地址
     */
    @JavascriptInterface
    public void previewImage(Object params) {
        // String.valueOf gives "null" for a null params instead of throwing.
        MediaUtil.previewImage(weakReference.get(), String.valueOf(params));
    }

    /**
     * 预览多图
     *
     * @param params JSObject: {images, position}
     */
    @JavascriptInterface
    public void previewImages(Object params) {
        // images holds JSON array text. For {"images":["a.jpg","b.jpg"],"position":1}, getString
        // returns the array text, parseArray turns it into two URLs, and index becomes 1.
        String images = JSON.parseObject(params.toString()).getString("images");
        List<String> list = JSON.parseArray(images, String.class);
        // getIntValue returns 0 when position is missing, so the preview then starts at the first
        // image.
        int index = JSON.parseObject(params.toString()).getIntValue("position");
        MediaUtil.previewImages(weakReference.get(), list, index);
    }

    /**
     * 播放视频
     *
     * @param params 视频地址
     */
    @JavascriptInterface
    public void videoPlay(Object params, JsCallback<JSONObject> handler) {
        MediaUtil.videoPlay(weakReference.get(), String.valueOf(params));
    }

    /**
     * 播放音频
     *
     * @param params 音频地址
     */
    @JavascriptInterface
    public void audioPlay(Object params, JsCallback<JSONObject> handler) {
        MediaUtil.audioPlay(weakReference.get(), String.valueOf(params));
    }
}
