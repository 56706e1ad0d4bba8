// Stands in for XUpdate (com.xuexiang.xupdate): how an APK download goes.
package com.xuexiang.xupdate.listener;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    void onProgress(float progress, long total);

    /** @return true to let XUpdate install the file itself */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
