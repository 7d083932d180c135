/*
 * Holds one sign-in record: day, points, ink, experience and a numeric creation time.
 */
package com.obleto.app.android.entity;

public class SignInfoDto {


    /**
     * "point": 5,
     * "day": 1,
     * "ink": 3,
     * "createTime": 1543827810858
     */

    private int point;
    private int day;
    private int ink;
    /**
     * This field is absent from the sample, so it stays 0 unless the data supplies it.
     */
    private int experience; // 经验
    private long createTime;

    public int getInk() {
        return ink;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getExperience() {
        return experience;
    }

    public int getDay() {
        return day;
    }

    public int getPoint() {
        return point;
    }

}
