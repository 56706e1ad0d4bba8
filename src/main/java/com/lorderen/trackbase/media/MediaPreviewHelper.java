/*
 * Opens PictureSelector previews for a single video, audio clip or image, or for a list of images,
 * and runs gallery or camera picking that reports results as JSON through a ResultListener. Each
 * preview method wraps its path in a LocalMedia with a fixed MIME type and attaches a listener
 * whose delete callback is empty and whose long-press callback returns false. The picking methods
 * turn each chosen image into its file path plus a Base64 string of the decoded bitmap. They
 * report both success and cancellation through the listener's onSuccess, distinguished by result
 * code 9999 or 9998.
 */
package com.lorderen.trackbase.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.donghu.h5.jsapi.utils.ResultJson;
import com.lorderen.trackbase.callback.ResultListener;
import com.lorderen.trackbase.link.ImageUtils2;
import com.lorderen.trackbase.picture.ImageCompressEngine;
import com.lorderen.trackbase.picture.ImageCropEngine;
import com.lorderen.trackbase.picture.ImageLoaderEngine;
import com.lorderen.trackbase.picture.PermissionDeniedHandler;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaPreviewHelper {

    /**
     * Previews one video from a path; the MIME type is always video/mp4 whatever the extension,
     * and the displayed file name is cut out of the path.
     */
    public static void previewVideo(Activity activity, String videoPath) {
        String rex = "";
        // The pattern matches a run of non-slash characters ending in a dot and one of the listed
        // extensions, so "/a/b/clip.mp4" yields "clip.mp4"; a path with none of these extensions
        // leaves the name empty.
        rex = rex + "[^/]+\\.("
                + "avi|mpeg|3gp|mp3|mp4|wav|jpeg|gif|jpg|png|apk|exe|pdf|rar|zip|docx|doc";
        rex = rex + ")";
        Pattern fileNamePattern = Pattern.compile(rex);
        Matcher mForName = fileNamePattern.matcher(videoPath);// 输入需要进行检测的字符串
        String fileName = "";
        boolean fileNameB = mForName.find();// 匹配字符串
        // Each find resumes after the previous match, so the loop ends holding the last one: for
        // "/x/a.mp4/b.wav" the matches are "a.mp4" then "b.wav", and "b.wav" is kept. Because the
        // pattern is not anchored, "v.mp4x" still yields "v.mp4".
        while (fileNameB) {
            fileName = mForName.group();
            fileNameB = mForName.find();
        }
        ArrayList<LocalMedia> selectList = new ArrayList<>();
        LocalMedia local = new LocalMedia();
        local.setPath(videoPath);
        local.setFileName(fileName);
        local.setMimeType("video/mp4");
        selectList.add(local);
        // Fragment preview starting at index 0, the only item, with automatic video playback
        // requested.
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
                .startFragmentPreview(0, false, selectList);
    }

    /**
     * Uses the same file-name extraction as previewVideo, but the item is typed audio/amr whatever
     * the extension and automatic playback is not requested.
     */
    public static void previewAudio(Activity activity, String audioPath) {
        String rex = "";
        rex = rex + "[^/]+\\.("
                + "avi|mpeg|3gp|mp3|mp4|wav|jpeg|gif|jpg|png|apk|exe|pdf|rar|zip|docx|doc";
        rex = rex + ")";
        Pattern fileNamePattern = Pattern.compile(rex);
        Matcher mForName = fileNamePattern.matcher(audioPath);// 输入需要进行检测的字符串
        String fileName = "";
        boolean fileNameB = mForName.find();// 匹配字符串
        while (fileNameB) {
            fileName = mForName.group();
            fileNameB = mForName.find();
        }
        ArrayList<LocalMedia> selectList = new ArrayList<>();
        LocalMedia local = new LocalMedia();
        local.setPath(audioPath);
        local.setFileName(fileName);
        local.setMimeType("audio/amr");
        selectList.add(local);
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
                .startFragmentPreview(0, false, selectList);
    }

    /**
     * Real, display and original path all point to the same file, typed image/jpeg, and it opens
     * as an activity preview rather than a fragment.
     */
    public static void previewImage(Activity activity, String imagePath) {
        LocalMedia media = new LocalMedia();
        media.setRealPath(imagePath);
        media.setPath(imagePath);
        media.setOriginalPath(imagePath);
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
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
                .startActivityPreview(0, false, list);
    }


    /**
     * 预览图片
     *
     * @param activity       Activity
     * @param imagePathArray 图片路径数组
     * @param openIndex      开启图片的位置
     */
    public static void previewImages(Activity activity, List<String> imagePathArray,
            int openIndex) {
        // A null list opens nothing; an empty list still reaches the preview with no items.
        if (imagePathArray == null) {
            return;
        }
        int pos = openIndex;
        ArrayList<LocalMedia> medias = new ArrayList<>();
        for (String imagePath : imagePathArray) {
            LocalMedia media = new LocalMedia();
            media.setRealPath(imagePath);
            media.setPath(imagePath);
            media.setOriginalPath(imagePath);
            media.setMimeType("image/jpeg");
            medias.add(media);
        }
        // Out-of-range start indices fall back to 0: openIndex -1 gives 0, and openIndex 4 with
        // three paths gives 0 because 4 > 3.
        if (pos < 0) {
            pos = 0;
        } else if (pos > medias.size()) {
            pos = 0;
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
                .startActivityPreview(pos, false, medias);
    }

    /**
     * 获取图片
     */
    public static void pickImages(AppCompatActivity activity, Object object,
            ResultListener<JSONObject> rc) {
        // The argument is parsed from its toString() twice; both keys must be present, because
        // unboxing a missing Boolean or Integer throws NullPointerException.
        boolean enableCrop = JSON.parseObject(object.toString()).getBoolean("isEnableCrop");
        int maxSelectNum = JSON.parseObject(object.toString()).getInteger("maxSelectNum");
        // With crop disabled the crop engine is null, and the results are then read from the
        // compressed file instead of the cut file.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageLoaderEngine.create())
                .setCompressEngine(ImageCompressEngine.create())
                .setCropEngine(enableCrop ? ImageCropEngine.create() : null) //是否需要剪裁图片。
                .setMaxSelectNum(maxSelectNum)
                .setPermissionDeniedListener(new PermissionDeniedHandler())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Each picked item becomes one object holding the chosen path (the cut
                        // path when cropping, the compressed path otherwise) and the Base64 form
                        // of the bitmap decoded from that same file.
                        JSONArray array = new JSONArray();
                        for (LocalMedia localMedia : result) {
                            JSONObject object = new JSONObject();
                            object.put("",
                                    enableCrop ? localMedia.getCutPath() : localMedia.getCompressPath());
                            object.put("", enableCrop
                                    ? ImageUtils2.bitmapToBase64(BitmapFactory.decodeFile(localMedia.getCutPath()))
                                    : ImageUtils2.bitmapToBase64(
                                            BitmapFactory.decodeFile(localMedia.getCompressPath())));
                            array.add(object);
                        }
                        // Code 9999 wraps the array's JSON text.
                        ResultJson resultBean = new ResultJson(9999, array.toString());
                        rc.onSuccess(resultBean.getJsonObj());
                    }

                    @Override
                    public void onCancel() {
                        // Cancellation is also delivered through onSuccess, with code 9998, so
                        // callers tell the outcomes apart by code rather than by which callback
                        // fires.
                        ResultJson resultBean = new ResultJson(9998, "", null);
                        rc.onSuccess(resultBean.getJsonObj());
                    }
                });
    }

    /**
     * 获取图片
     */
    public static void takePhoto(AppCompatActivity activity, ResultListener<JSONObject> rc) {

        // Camera capture sets only a compress engine, with no image or crop engine, so each result
        // uses the compressed path for both the stored path and the Base64 bitmap; the reporting
        // codes match pickImages.
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(ImageCompressEngine.create())
                .setPermissionDeniedListener(new PermissionDeniedHandler())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        JSONArray array = new JSONArray();
                        for (LocalMedia localMedia : result) {
                            JSONObject object = new JSONObject();
                            object.put("",
                                    localMedia.getCompressPath());
                            object.put("", ImageUtils2.bitmapToBase64(
                                    BitmapFactory.decodeFile(localMedia.getCompressPath())));
                            array.add(object);
                        }
                        ResultJson resultBean = new ResultJson(9999, array.toString());
                        rc.onSuccess(resultBean.getJsonObj());
                    }

                    @Override
                    public void onCancel() {
                        ResultJson resultBean = new ResultJson(9998, "", null);
                        rc.onSuccess(resultBean.getJsonObj());
                    }
                });
    }

}
