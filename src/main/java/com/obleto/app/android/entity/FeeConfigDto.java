/*
 * Holds one fee setting: an int code, a String premium amount with its unit, and a name and id,
 * none of them assigned in this class and all read through getters.
 */
package com.obleto.app.android.entity;

import java.io.Serializable;

//费用配置
public class FeeConfigDto implements Serializable {
    //单位
    private String unit;
    //费用代码
    private int code;
    //金额
    private String premium;
    // 费用配置名称
    private String name;
    // 费用配置id
    private String id;

    public String getUnit() {
        return unit;
    }

    public int getCode() {
        return code;
    }

    public String getPremium() {
        return premium;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
