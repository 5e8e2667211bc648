/*
 * Holds the version string, download URL and change description read from the update XML, all
 * defaulting to empty strings. MainActivity compares apkVersion with the installed versionName,
 * shows apkDesc in a dialog and opens apkUrl. An empty version makes that comparison throw, which
 * the update check catches and logs.
 */
package com.melvatec.jinrong.common.update;

/**
 * 应用程序 - 程序更新之 - 更新信息实体类（更新XML的 version、apkURL、changeLog）
 */
public class ApkUpdateBean {

    private String apkVersion;
    private String apkUrl;
    private String apkDesc;

    public ApkUpdateBean() {
        apkVersion = "";
        apkUrl = "";
        apkDesc = "";
    }

    public String getApkVersion() {
        return apkVersion;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getApkDesc() {
        return apkDesc;
    }

    public void setApkDesc(String apkDesc) {
        this.apkDesc = apkDesc;
    }
}
