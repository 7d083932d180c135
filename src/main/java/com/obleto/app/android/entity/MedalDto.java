/*
 * Holds one medal's progress, display text and reward details. wrapper fills the unit, baseType,
 * rewardDescription and mealDescription fields from a MyMedalDto, and setters allow the same
 * fields except baseType to be set one by one; the rest are read-only. fake returns placeholder
 * medals for sample lists.
 */
package com.obleto.app.android.entity;

import java.util.ArrayList;
import java.util.List;

public class MedalDto {
    //参悟值
    private int ink;
    //勋章状态，0，待点亮，10进行中，20已点亮
    private int status;
    //勋章名称
    private String showDescription;
    //APP提示
    private String appHint;
    //勋章模板基础类型，10观看视频，20购买经书
    private int baseType;
    //单位描述：个，本...
    private String unit;
    //奖励描述
    private String rewardDescription;
    //动态完成描述
    private String mealDescription;
    //勋章ID
    private String id;
    //勋章名
    private String mealName;
    //勋章数量
    private int number;
    //勋章模板Id
    private String medalId;
    //引用
    private String quote;
    //总览勋章ID
    private int overviewMedalId;
    //创建时间
    private long createTime;
    //用户ID
    private String userId;
    //等级
    private int level;
    //图片
    private String icon;

    /**
     * Copies only these four template fields and leaves id, status, ink and the rest untouched; a
     * null argument returns early with nothing changed.
     */
    public void wrapper(MyMedalDto medalDto) {
        if (medalDto == null) {
            return;
        }
        // Each call overwrites the current values, so calling wrapper after the setters replaces
        // what they set.
        this.unit = medalDto.getUnit();
        this.baseType = medalDto.getBaseType();
        this.rewardDescription = medalDto.getRewardDescription();
        this.mealDescription = medalDto.getMealDescription();
    }

    public int getInk() {
        return ink;
    }

    public String getShowDescription() {
        return showDescription;
    }

    public String getAppHint() {
        return appHint;
    }

    public int getBaseType() {
        return baseType;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public int getNumber() {
        return number;
    }

    public String getQuote() {
        return quote;
    }

    /**
     * Returns an int, while MedalMonthProcessRecordListItem stores overviewMedalId as a String, so
     * matching the two needs a conversion.
     */
    public int getOverviewMedalId() {
        return overviewMedalId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getLevel() {
        return level;
    }

    public String getIcon() {
        return icon;
    }

    public String getRewardDescription() {
        return rewardDescription;
    }

    public void setRewardDescription(String rewardDescription) {
        this.rewardDescription = rewardDescription;
    }

    public void setMealDescription(String mealDescription) {
        this.mealDescription = mealDescription;
    }

    public String getMealDescription() {
        return mealDescription;
    }

    public String getId() {
        return id;
    }

    public String getMealName() {
        return mealName;
    }

    public String getMedalId() {
        return medalId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns the raw int code; nothing here maps it to a label.
     */
    public int getStatus() {
        return status;
    }

    public static List<MedalDto> fake() {
        // Each of the seven entries has every field at its default: status 0, null texts and zero
        // numbers.
        List<MedalDto> list = new ArrayList<>();
        list.add(new MedalDto());
        list.add(new MedalDto());
        list.add(new MedalDto());
        list.add(new MedalDto());
        list.add(new MedalDto());
        list.add(new MedalDto());
        list.add(new MedalDto());
        return list;
    }
}
