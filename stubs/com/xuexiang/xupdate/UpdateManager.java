// Stands in for XUpdate (com.xuexiang.xupdate): downloads an APK over OkHttp into the cache folder on a
// background thread and reports start, progress, completion or error on the main thread. A download url
// without a host is resolved against the app's default domain (RxHttp's), where its other requests go.
package com.xuexiang.xupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.OnFileDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;

/**
 * Downloads the file itself but ignores the boolean that onCompleted returns, so nothing is
 * installed, unlike XUpdate, which installs the APK when the listener returns true.
 */
public class UpdateManager {
    private final Context context;
    private final String apkCacheDir;

    UpdateManager(Builder builder) {
        context = builder.context;
        apkCacheDir = builder.apkCacheDir;
    }

    /**
     * Only the entity's url is used: its DownloadEntity cache folder and notification flag are not
     * read here, while XUpdate downloads into that folder and can show a notification.
     */
    public void startDownload(UpdateEntity updateEntity, OnFileDownloadListener listener) {
        download(updateEntity.getDownloadUrl(), listener);
    }

    public void download(String downloadUrl, OnFileDownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        String dir = apkCacheDir != null ? apkCacheDir : context.getCacheDir().getPath();
        main.post(listener::onStart);
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(resolve(downloadUrl)).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) throw new IllegalStateException("HTTP " + response.code());
                File file = new File(dir, fileName(downloadUrl));
                file.getParentFile().mkdirs();
                long total = body.contentLength(), done = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        float progress = total > 0 ? done / (float) total : 0;
                        main.post(() -> listener.onProgress(progress, total));
                    }
                }
                main.post(() -> listener.onCompleted(file));
            } catch (Exception e) {
                main.post(() -> listener.onError(e));
            }
        }).start();
    }

    private static String resolve(String url) {
        return url.startsWith("http") ? url : HttpUrl.get(RxHttpPlugins.INSTANCE.getDomain()).resolve(url).toString();
    }

    private static String fileName(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        return name.isEmpty() ? "update.apk" : name;
    }

    public static class Builder {
        final Context context;
        String apkCacheDir;
        boolean supportBackgroundUpdate;

        Builder(Context context) {
            this.context = context;
        }

        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public Builder supportBackgroundUpdate(boolean supportBackgroundUpdate) {
            this.supportBackgroundUpdate = supportBackgroundUpdate;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
