/*
 * Carries one saved address, with Gson annotations naming each JSON key and Serializable so the
 * whole object can be written out. The seven values are only read through getters; the class
 * itself never assigns them.
 */
package com.obleto.app.android.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 地址实体
 */
public class AddressDto implements Serializable {

    /**
     * Each key equals its field name, so a field can be renamed in Java without changing the JSON
     * key it binds to.
     */
    @SerializedName("defaultStatus")
    private boolean defaultStatus;
    @SerializedName("areaId")
    private String areaId;
    @SerializedName("detailAddress")
    private String detailAddress;
    @SerializedName("name")
    private String name;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("areaName")
    private String areaName;
    @SerializedName("id")
    private String id;

    public boolean isDefaultStatus() {
        return defaultStatus;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getId() {
        return id;
    }
}
