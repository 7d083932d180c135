/*
 * Holds one carousel entry whose Gson keys fvOssUrl and fvUrl bind to imageUrl and jumpUrl;
 * setters let code build entries directly as well as from JSON.
 */
package com.obleto.app.android.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 首页轮播图数据Bean
 */
public class BannerData {
    @SerializedName("fvOssUrl")
    private String imageUrl;

    @SerializedName("fvUrl")
    private String jumpUrl;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
