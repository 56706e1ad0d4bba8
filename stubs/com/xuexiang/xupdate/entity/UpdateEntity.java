// Stands in for XUpdate (com.xuexiang.xupdate): one available app version.
package com.xuexiang.xupdate.entity;

/**
 * Keeps only force, version name, notes and the download entity; XUpdate's UpdateEntity also has a
 * version code and ignore and silent flags.
 */
public class UpdateEntity {
    private boolean force;
    private String versionName;
    private String updateContent;
    private DownloadEntity downloadEntity = new DownloadEntity();

    public boolean isForce() {
        return force;
    }

    public UpdateEntity setForce(boolean force) {
        this.force = force;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public String getDownloadUrl() {
        return downloadEntity.getDownloadUrl();
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        downloadEntity.setDownloadUrl(downloadUrl);
        return this;
    }

    public DownloadEntity getDownLoadEntity() {
        return downloadEntity;
    }

    public UpdateEntity setDownLoadEntity(DownloadEntity downloadEntity) {
        this.downloadEntity = downloadEntity;
        return this;
    }
}
