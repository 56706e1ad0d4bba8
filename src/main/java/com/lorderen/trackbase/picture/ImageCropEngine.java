package com.lorderen.trackbase.picture;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;

import java.util.ArrayList;

/**
 * PictureSelector 的裁剪引擎：调起系统裁剪页，1:1 裁剪后写入 destinationUri
 */
public final class ImageCropEngine implements CropFileEngine {

    public static ImageCropEngine create() {
        return new ImageCropEngine();
    }

    /**
     * Asks a system activity handling the crop action for a 1:1 crop; the result comes back to the
     * fragment's onActivityResult under requestCode.
     */
    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(srcUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
        // Lets the crop activity read srcUri and write destinationUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, requestCode);
    }
}
