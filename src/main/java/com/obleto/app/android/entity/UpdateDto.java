/*
 * Read-only update info: lowest allowed version, download link, release notes, latest version and
 * an update-mode code.
 */
package com.obleto.app.android.entity;

public class UpdateDto {
    /**
     * Both versions are plain strings, and the class never compares them, so any ordering check
     * has to parse them itself.
     */
    private String allowLowestVersion;  //允许最低版本号
    private String downloadUrl;  //下载链接
    private String description;  //更新说明
    private String version;  //最新版本号
    private int updateType;  //更新方式 0弹框1静默更新

    public String getAllowLowestVersion() {
        return allowLowestVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getVersion() {
        return version;
    }

    public int getUpdateType() {
        return updateType;
    }
}
