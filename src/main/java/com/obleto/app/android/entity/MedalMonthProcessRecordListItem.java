/*
 * Records one monthly medal progress entry linking user, medal and overview medal by String ids,
 * with an int status and a long createTime; overviewMedalId is a String here but an int in
 * MedalDto.
 */
package com.obleto.app.android.entity;

public class MedalMonthProcessRecordListItem {
    private long createTime;
    private String overviewMedalId;
    private String id;
    private String medalId;
    private String userId;
    private int status;

    public String getOverviewMedalId() {
        return overviewMedalId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getMedalId() {
        return medalId;
    }

    public String getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }

}
