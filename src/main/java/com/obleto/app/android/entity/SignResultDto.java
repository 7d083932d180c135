/*
 * Holds a sign-in outcome: day, ink and a text creation time. errorValue is the only field with a
 * setter, so a failure message can be set on the same object.
 */
package com.obleto.app.android.entity;

import java.io.Serializable;

/**
 * Description:自己定义的返回值
 */
public class SignResultDto implements Serializable {

    private int day;
    private int ink;

    public void setErrorValue(String errorValue) {
        this.errorValue = errorValue;
    }

    public String getErrorValue() {
        return errorValue;
    }

    private String errorValue;

    public String getCreateTime() {
        return createTime;
    }

    public int getInk() {
        return ink;
    }

    public int getDay() {
        return day;
    }

    private String createTime;
}
