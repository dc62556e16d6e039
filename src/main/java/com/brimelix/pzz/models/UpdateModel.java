package com.brimelix.pzz.models;

/**
 * The latest app version. versionCode is compared with the installed one; updateUrl is where
 * the new version is downloaded.
 */
public class UpdateModel {

    private String versionCode;
    private String versionName;
    private String updateUrl;
    private String updateContent;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }
}
