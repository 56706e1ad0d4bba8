// Stands in for XUpdate (com.xuexiang.xupdate): where and how an update package is downloaded.
package com.xuexiang.xupdate.entity;

/**
 * Holds only the url, cache folder and notification flag; XUpdate's DownloadEntity also keeps the
 * file's size and MD5.
 */
public class DownloadEntity {
    private String downloadUrl;
    private String cacheDir;
    private boolean showNotification;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public DownloadEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public DownloadEntity setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public DownloadEntity setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }
}
