/*
 * Describes one store: name, contact, phones, introduction, remark, area, address, coordinates,
 * distance text, hours and status, all as strings. It is Serializable, so it can go into a Bundle.
 * Gson fills latitude and longitude from the keys lat and lng.
 */
package com.obleto.app.android.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreDto implements Serializable {
    /**
     * ext :
     * km :
     * introduce :
     * mobile :
     * remark :
     * areaId : 51000000000
     * createTime : 1552377411382
     * contact :
     * name :
     * detailAddress :
     * id : 3
     * landline :
     */

    private String ext;
    private String km;
    private String introduce;
    private String mobile;
    private String remark;
    private String areaId;
    private String createTime;
    private String contact;
    private String name;
    private String detailAddress; //详细地址
    private String areaName;   //级别名称
    private String id;

    /**
     * SerializedName ties this field to the JSON key lat, so renaming the Java field does not
     * change the key it reads.
     */
    @SerializedName("lat")
    private String latitude;

    @SerializedName("lng")
    private String longitude;

    private String status;

    private String landline;
    private String bizHour;


    public String getAreaName() {
        return areaName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getExt() {
        return ext;
    }

    public String getKm() {
        return km;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRemark() {
        return remark;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContact() {
        return contact;
    }

    public String getName() {
        return name;
    }

    /**
     * Joins areaName and detailAddress with no separator. For example, area "X District" and
     * address "5 Main Road" give "X District5 Main Road". The raw detailAddress has no separate
     * getter.
     */
    public String getDetailAddress() {
        return areaName + detailAddress;
    }

    public String getId() {
        return id;
    }

    public String getLandline() {
        return landline;
    }

    public String getBizHour() {
        return bizHour;
    }

    public String getStatus() {
        return status;
    }
}
