// Stand-in for BGAQRCode-Android: core.QRCodeView, the camera scanning view. The camera is a device: what it
// sees is the image file named by the setting (system property) "scan.image". While the camera is on and
// spotting, every 500 ms it reads that file and decodes it; the first code found goes to the delegate on the
// main thread and spotting stops (start it again for the next). decodeQRCode(path) decodes one picture.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean cameraOn;
    private boolean spotting;
    private boolean flashlight;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(34, 34, 34));
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Decodes the picture's pixels; null when it holds no code. */
    protected abstract String processBitmapData(String path);

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Opens no camera, so onScanQRCodeOpenCameraError and onCameraAmbientBrightnessChanged are
     * never called, unlike in the library.
     */
    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        spotting = false;
        main.removeCallbacks(frame);
        cameraOn = false;
        flashlight = false;
    }

    public void startSpotAndShowRect() {
        spotting = true;
        main.removeCallbacks(frame);
        main.postDelayed(frame, 500);
    }

    public void openFlashlight() {
        // Only records a flag, so no light turns on.
        flashlight = cameraOn;
    }

    public void closeFlashlight() {
        flashlight = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public void decodeQRCode(String picturePath) {
        String result = processBitmapData(picturePath);
        main.post(() -> {
            if (delegate != null) delegate.onScanQRCodeSuccess(result);
        });
    }

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!cameraOn || !spotting) return;
            String result = processBitmapData(System.getProperty("scan.image"));
            if (result != null) {
                spotting = false;
                if (delegate != null) delegate.onScanQRCodeSuccess(result);
            } else {
                main.postDelayed(this, 500);
            }
        }
    };
}
