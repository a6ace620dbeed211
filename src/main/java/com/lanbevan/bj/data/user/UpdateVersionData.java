/*
 * Read-only reply for the newest release: build number, name, notes, download location and the
 * force flag.
 */
package com.lanbevan.bj.data.user;

/**
 * 版本信息，/app/sys/version 的返回。
 */
public class UpdateVersionData {
    /**
     * Being an int, an absent value reads as 0, not null.
     */
    private int versionCode;     // the newest build number, compared with the app's versionCode
    private String versionName;
    private String content;      // what the new version brings
    private String downloadUrl;  // where the new apk is fetched
    /**
     * A String, so the check needs a string comparison such as "1".equals(value), which also copes
     * with null.
     */
    private String forceUpdate;  // "1": the update may not be skipped

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }
}
