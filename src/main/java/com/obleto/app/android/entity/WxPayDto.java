/*
 * Read-only holder of a token and two app ids, exposed through getters that keep the gh_appid
 * underscore name.
 */
package com.obleto.app.android.entity;

public class WxPayDto {
    private String token;
    private String appid;
    private String gh_appid;

    public String getAppid() {
        return appid;
    }

    public String getGh_appid() {
        return gh_appid;
    }

    public String getToken() {
        return token;
    }
}
