/*
 * Carries the fields of an app update description: whether an update is needed, version, download
 * location, package checksum, name and size, change log and a force flag. It only stores what is
 * set; nothing here compares versions or checks the package.
 */
package com.cloud.api.bean;

public class AppUpdateInfo {

    private boolean needUpdate;
    /**
     * A String here, while AppUtils.getVersionCode returns an int, so comparing them needs a parse
     * first.
     */
    private String versionCode;
    private String versionName;
    private String downloadUrl;
    /**
     * MD5Utils.getMD5 yields lower-case hex, so a comparison with this value must allow for case.
     */
    private String apkMd5;
    private String apkName;
    private String apkSize;
    private String updateLog;
    /**
     * An int flag rather than a boolean, so any non-boolean meaning beyond 0 is decided by the
     * reader.
     */
    private int isForce;

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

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

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getApkMd5() {
        return apkMd5;
    }

    public void setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public String getApkSize() {
        return apkSize;
    }

    public void setApkSize(String apkSize) {
        this.apkSize = apkSize;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }
}
