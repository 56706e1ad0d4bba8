// Stand-in for Huawei HMS Scan Kit: com.huawei.hms.hmsscankit.RemoteView, the camera scanning view. The camera
// is a device: what it sees is the image file named by the setting (system property) "scan.image". While the
// view is resumed and continuous scanning is on, every 500 ms it reads that file and decodes it for real with
// ZXing; a code found goes to the result callback on the main thread. The torch is a recorded on/off switch.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.Collections;

public class RemoteView extends FrameLayout {
    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    public interface OnLightVisibleCallBack {
        void onVisibleChanged(boolean visible);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnResultCallback resultCallback;
    private boolean resumed;
    private boolean scanning = true;
    private boolean light;

    RemoteView(Activity activity) {
        super(activity);
    }

    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * Box and formats are ignored here: the whole image is decoded in any ZXing format, where
         * Scan Kit keeps to them.
         */
        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    /**
     * Ignored, so no torch visibility is ever reported; Scan Kit calls it as the ambient light
     * changes.
     */
    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
        main.removeCallbacks(frame);
        main.postDelayed(frame, 500);
    }

    public void onPause() {
        resumed = false;
        main.removeCallbacks(frame);
    }

    public void onStop() {
    }

    public void onDestroy() {
        onPause();
    }

    public void resumeContinuouslyScan() {
        scanning = true;
    }

    public void pauseContinuouslyScan() {
        scanning = false;
    }

    public boolean getLightStatus() {
        return light;
    }

    public boolean switchLight() {
        light = !light;
        return light;
    }

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!resumed) return;
            if (scanning && resultCallback != null) {
                String text = decode(System.getProperty("scan.image"));
                if (text != null) resultCallback.onResult(new HmsScan[]{new HmsScan(text)});
            }
            main.postDelayed(this, 500);
        }
    };

    static String decode(String path) {
        Bitmap bitmap;
        try {
            // read as bytes: decodeFile's own stream needs JDK internals that Robolectric's native graphics can't reach
            byte[] bytes = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path));
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (java.io.IOException | RuntimeException noPicture) {
            return null;
        }
        if (bitmap == null) return null;
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                            new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (Exception notFound) {
            return null;
        }
    }
}
