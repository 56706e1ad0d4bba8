/*
 * Connects web-page requests for picking, shooting and viewing media to the PictureSelector
 * library, with XXPermissions guarding the pick and shoot paths. Each public pick or shoot entry
 * point requests a permission first. Its onGranted callback then hands off to a private ...Granted
 * method, which opens the gallery or camera. That method turns the chosen LocalMedia items into
 * content URIs for a WebView file chooser, or into a JSON array of paths and Base64 images for a
 * JsCallback. The preview methods ask for no permission: they wrap one or more URLs in LocalMedia
 * objects and open a preview screen directly. The class has no fields, so the pick and shoot paths
 * return their results only through the callback each call receives.
 */
package com.lorderen.app.donghu.h5.jsapi.utils.media;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.donghu.h5.jsapi.utils.ResultJson;
import com.lorderen.trackbase.jsbridge.JsCallback;
import com.lorderen.trackbase.link.ImageUtils2;
import com.lorderen.trackbase.permission.PermissionRationaleInterceptor;
import com.lorderen.trackbase.picture.ImageCompressEngine;
import com.lorderen.trackbase.picture.ImageCropEngine;
import com.lorderen.trackbase.picture.ImageLoaderEngine;
import com.lorderen.trackbase.picture.PermissionDeniedHandler;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 图片选择、拍照及媒体预览
 */
public class MediaUtil {

    /**
     * Opens the image gallery for a WebView file chooser. Nothing runs unless every requested
     * permission was granted; on a partial grant valueCallback is answered with null.
     */
    private static void chooseFileGranted(AppCompatActivity activity, int maxNum, ValueCallback<Uri[]> valueCallback, List<String> permissions, boolean all) {
        if (all) {
            // The camera tile is hidden, so this path yields only gallery images. A compress
            // engine is set because onResult reads getCompressPath for each item, and no crop
            // engine is set, so there is no cut path to prefer.
            PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofImage())
                     .isDisplayCamera(false)
                    .setImageEngine(ImageLoaderEngine.create())
                    .setCompressEngine(ImageCompressEngine.create())
                                .setMaxSelectNum(maxNum)
                            .setPermissionDeniedListener(new PermissionDeniedHandler())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            List<Uri> selectList = new ArrayList<>();
                                            for (int i = 0; i < result.size(); i++) {
                                                LocalMedia media = result.get(i);
                                                String imgPath = media.getCompressPath();
                                                // The authority string must match a FileProvider
                                                // declared in the app manifest, and the file must
                                                // lie under one of that provider's configured paths;
                                                // otherwise getUriForFile throws
                                                // IllegalArgumentException.
                                                selectList.add(FileProvider.getUriForFile(activity, "com.lorderen.app.donghu.fileprovider", new File(imgPath)));
                                            }
                                            // The list is copied into an array in the same order
                                            // because the WebView callback takes Uri[]. An empty
                                            // selection gives a zero-length array, not null.
                                            Uri[] results = new Uri[selectList.size()];
                                            for (int i = 0; i < selectList.size(); i++) {
                                                results[i] = selectList.get(i);
                                            }
                                            valueCallback.onReceiveValue(results);
                                        }

                                        @Override
                                        public void onCancel() {
                                            // Passing null cancels the WebView's file chooser
                                            // request, which is how cancellation is told apart
                                            // from an empty pick.
                                            valueCallback.onReceiveValue(null);
                                        }
                                    });
        } else {
            // A partial grant gets the same null answer as a cancel, so the page sees no
            // difference between the two.
            valueCallback.onReceiveValue(null);
        }
    }

    /**
     * Gallery picker for the JS bridge. It only proceeds when all permissions were granted; a
     * refusal is answered in chooseImage.
     */
    private static void chooseImageGranted(AppCompatActivity activity,boolean enableCrop,int maxNum,JsCallback<JSONObject> jsCallBack,List<String> permissions, boolean all) {
        if (all) {
            PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(ImageLoaderEngine.create())
                    .setCompressEngine(ImageCompressEngine.create())
                    .setCropEngine(enableCrop?ImageCropEngine.create():null)
                    .setMaxSelectNum(maxNum)
                    .setPermissionDeniedListener(new PermissionDeniedHandler())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            JSONArray array = new JSONArray();
                            for (LocalMedia media : result) {
                                JSONObject obj = new JSONObject();
                                // With cropping on, each entry reports the cropped file, otherwise
                                // the compressed one. picBase64 decodes that same file from disk
                                // again and Base64-encodes the bitmap, so both fields describe one
                                // image.
                                obj.put("picPath", enableCrop ? media.getCutPath() :media.getCompressPath());
                                obj.put("picBase64", enableCrop ? ImageUtils2.bitmapToBase64(BitmapFactory.decodeFile(media.getCutPath())) :ImageUtils2.bitmapToBase64(BitmapFactory.decodeFile(media.getCompressPath())));
                                array.add(obj);
                            }
                            // The array is passed to the two-argument ResultJson constructor as
                            // serialized JSON text rather than as a JSONArray.
                            ResultJson successResultJson = new ResultJson(ResultJson.SUCCESS_CODE, array.toString());
                            jsCallBack.onResult(successResultJson.getJsonObj());
                        }

                        @Override
                        public void onCancel() {
                            // A cancelled picker is reported with FAIL_CODE, a message and no
                            // data. A permission refusal in chooseImage uses the same code, so
                            // only the message tells the two cases apart.
                            ResultJson successResultJson = new ResultJson(ResultJson.FAIL_CODE, "取消操作", null);
                            jsCallBack.onResult(successResultJson.getJsonObj());
                        }
                    });
        }
    }

    /**
     * Opens the camera once the CAMERA request in takePhoto comes back fully granted. Each
     * captured item is reported with its compressed path and a Base64 copy of that file, in the
     * same JSON-text array shape that chooseImageGranted produces. A cancel gives FAIL_CODE with
     * the cancel message.
     */
    private static void takePhotoGranted(AppCompatActivity activity,JsCallback<JSONObject> jsCallBack,List<String> permissions, boolean all) {
        if (all) {
            PictureSelector.create(activity)
                    .openCamera(SelectMimeType.ofImage())
                   .setCompressEngine(ImageCompressEngine.create())
                     .setPermissionDeniedListener(new PermissionDeniedHandler())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            JSONArray array = new JSONArray();
                            for (LocalMedia media : result) {

                                JSONObject obj = new JSONObject();
                                obj.put("picPath",media.getCompressPath());
                                obj.put("picBase64",ImageUtils2.bitmapToBase64(BitmapFactory.decodeFile(media.getCompressPath())));

                                array.add(obj);
                            }
                            ResultJson successResultJson = new ResultJson(ResultJson.SUCCESS_CODE, array.toString());
                            jsCallBack.onResult(successResultJson.getJsonObj());
                        }

                        @Override
                        public void onCancel() {
                                ResultJson successResultJson = new ResultJson(ResultJson.FAIL_CODE, "取消操作", null);
                                jsCallBack.onResult(successResultJson.getJsonObj());
                        }
                    });

        }
    }

    /**
     * 拍照的方法
     */
    public static void takePhoto(AppCompatActivity activity,JsCallback<JSONObject> jsCallBack) {
        // Only CAMERA is requested; unlike both chooseImage overloads, this path does not ask for
        // storage access.
        XXPermissions.with(activity).permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        takePhotoGranted(activity,jsCallBack,permissions,all);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Every denial gets the same FAIL_CODE reply, whether or not the user
                        // chose never to be asked again; the never flag is not read.
                        jsCallBack.onResult(new ResultJson(ResultJson.FAIL_CODE, "获取权限失败", null).getJsonObj());
                    }
                });
    }

    /**
     * 选择文件的方法
     */
    public static void chooseImage(AppCompatActivity activity,int maxNum, ValueCallback<Uri[]> valueCallback) {
        // This WebView overload requests WRITE_EXTERNAL_STORAGE through a rationale interceptor.
        // Both a denial and a partial grant end in valueCallback receiving null.
        XXPermissions.with(activity)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionRationaleInterceptor("kefu"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        chooseFileGranted(activity,maxNum,valueCallback,permissions,all);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        valueCallback.onReceiveValue(null);
                    }
                });
    }

    /**
     * 选择图片的方法
     */
    public static void chooseImage(AppCompatActivity activity,Object data,JsCallback<JSONObject> jsCallBack) {

        // A missing isEnableCrop means no cropping; a missing maxSelectNum is reported as a
        // failure before any permission prompt appears.
        boolean enableCrop = JSON.parseObject(data.toString()).getBooleanValue("isEnableCrop");
        // The data object is turned to a string and parsed a second time here. Both parses happen
        // before any permission request, so malformed JSON throws on the caller's thread instead
        // of reaching jsCallBack.
        Integer maxSelectNum = JSON.parseObject(data.toString()).getInteger("maxSelectNum");
        if (maxSelectNum == null) {
            jsCallBack.onResult(new ResultJson(ResultJson.FAIL_CODE, "缺少maxSelectNum参数", null).getJsonObj());
            return;
        }

        // Unlike the file-chooser overload, this request has no rationale interceptor. A denial is
        // answered here, while a partial grant is left to chooseImageGranted.
        XXPermissions.with(activity)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        chooseImageGranted(activity,enableCrop,maxSelectNum,jsCallBack,permissions,all);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        jsCallBack.onResult(new ResultJson(ResultJson.FAIL_CODE, "获取权限失败", null).getJsonObj());
                    }
                });
    }


    /**
     * 播放视频
     *
     * @param url
     */
    public static void videoPlay(Activity activity, String url) {
        //用正则找出url中文件名 文件名 + 后缀
        String format = "[\\w]+[\\.](";
        // The alternatives are tried left to right at each position. For "clip.mp4", mpeg fails at
        // its third letter and mp4 then matches. docx comes before doc, so "a.docx" yields
        // "a.docx". No boundary follows the suffix, so "a.mp4x" still yields "a.mp4".
        String suffix = "avi|mpeg|3gp|mp3|mp4|wav|jpeg|gif|jpg|png|apk|exe|pdf|rar|zip|docx|doc";
        Pattern pattern = Pattern.compile(format + suffix + ")");
        Matcher matcher = pattern.matcher(url);
        String fileName = "";
        while (matcher.find()) {
            fileName = matcher.group();
        }
        ArrayList<LocalMedia> localMedias = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(url);
        localMedia.setFileName(fileName);
        // The MIME type is fixed to video/mp4 whatever suffix was matched; the matched name only
        // fills setFileName.
        localMedia.setMimeType("video/mp4");
        localMedias.add(localMedia);
        // The one-item list opens in a fragment preview at position 0, and isAutoVideoPlay(true)
        // turns on automatic playback for it.
        PictureSelector.create(activity)
                .openPreview()
                .setImageEngine(ImageLoaderEngine.create())
                .isAutoVideoPlay(true)
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {

                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        return false;
                    }
                })
                .startFragmentPreview(0, false, localMedias);

    }

    /**
     * 播放语音
     *
     * @param activity
     * @param audioUrl
     */
    public static void audioPlay(Activity activity, String audioUrl) {
        //用正则找出url中文件名 文件名 + 后缀
        String format = "[\\w]+[\\.](";
        // The file name is found the same way as in videoPlay: the same left-to-right alternatives
        // and the last match kept.
        String suffix = "avi|mpeg|3gp|mp3|mp4|wav|jpeg|gif|jpg|png|apk|exe|pdf|rar|zip|docx|doc";
        Pattern pattern = Pattern.compile(format + suffix + ")");
        Matcher matcher = pattern.matcher(audioUrl);
        String fileName = "";
        while (matcher.find()) {
            fileName = matcher.group();
        }
        ArrayList<LocalMedia> localMedias = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(audioUrl);
        localMedia.setFileName(fileName);
        // Every URL is tagged audio/amr whatever its suffix, so an mp3 URL is passed as amr too.
        // Unlike videoPlay, isAutoVideoPlay is not set here.
        localMedia.setMimeType("audio/amr");
        localMedias.add(localMedia);
        PictureSelector.create(activity)
                .openPreview()
                .setImageEngine(ImageLoaderEngine.create())
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {

                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        return false;
                    }
                })
                .startFragmentPreview(0, false, localMedias);

    }

    /**
     * Opens an activity-based preview of one image. The URL is stored as the real, display and
     * original path alike and tagged image/jpeg whatever its format, and the preview starts at
     * position 0 of the one-item list.
     */
    public static void previewImage(Activity activity, String imgUrl) {
        LocalMedia localMedia = new LocalMedia();
        localMedia.setRealPath(imgUrl);
        localMedia.setPath(imgUrl);
        localMedia.setOriginalPath(imgUrl);
        localMedia.setMimeType("image/jpeg");
        ArrayList<LocalMedia> localMedias = new ArrayList<>();
        localMedias.add(localMedia);
        PictureSelector.create(activity)
                .openPreview()
                .setImageEngine(ImageLoaderEngine.create())
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {

                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        return false;
                    }
                })
                .startActivityPreview(0, false, localMedias);
    }

    // 图片预览
    public static void previewImages(Activity activity, List<String> imgArray, int index) {
        // A null list returns before anything is built. An empty list goes on to the preview call
        // with no items.
        if (imgArray == null) {
            return;
        }
        ArrayList<LocalMedia> localMedias = new ArrayList<>();
        // Each URL gets the same triple of paths and the image/jpeg tag that previewImage uses, in
        // the list's order.
        for (String imgUrl : imgArray) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setRealPath(imgUrl);
            localMedia.setPath(imgUrl);
            localMedia.setOriginalPath(imgUrl);
            localMedia.setMimeType("image/jpeg");
            localMedias.add(localMedia);
        }
        // An index outside the list falls back to the first image. With three URLs, 3 or -1
        // becomes 0 while 2 is kept; for an empty list the index ends up 0 as well.
        if (index < 0 || index >= localMedias.size()) {
            index = 0;
        }
        PictureSelector.create(activity)
                .openPreview()
                .setImageEngine(ImageLoaderEngine.create())
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {

                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        return false;
                    }
                })
                .startActivityPreview(index, false, localMedias);
    }
}
