/*
 * Describes one medal package for a user: the medals earned and their count, the package's name,
 * descriptions, reward, category, product and time window, and per-month progress records. All
 * fields are read through getters only, and MedalDto and MedalMonthProcessRecordListItem hold the
 * nested rows.
 */
package com.obleto.app.android.entity;

import java.util.List;

public class MyMedalDto {

    /**
     * medalNums : 2
     * medals : [{"nums":10,"achievement":1,"id":"5c3d05082b17d83ea465daab","rule":"单笔订单消费满100元","name":"初露头角"},{"nums":50,"achievement":1,"id":"5c3d06492b17d88d8466db02","rule":"历史单笔累计订单消费满1000元","name":"采购达人"}]
     * topCategoryId : 10000003
     * productId :
     * mealType : 0
     * sort : 1
     * baseType : 1
     * medalMonthProcessRecordList : []
     * unit : 次
     * rewardDescription : 《养生茶及回奶中药项目营销包》一份
     * mealDescription : 所有门店可以开通、季度考核、非终端门店以及已拥有该营销资格的门店除外
     * startTime : 1547827200000
     * id : 5c409bb72b17d8f1846ec1a6
     * endTime : 1561737600000
     * mealName : 参芪党参乌枣套盒?10盒（牛皮纸盒）
     */

    private int medalNums;
    private String topCategoryId;
    /**
     * productId may be an empty string, as in the sample.
     */
    private String productId;
    private int mealType;
    private int sort;
    private int baseType;
    private String unit;
    private String rewardDescription;
    private String mealDescription;
    /**
     * startTime and endTime are kept as the raw long values received, and this class converts
     * neither.
     */
    private long startTime;
    private String id;
    private long endTime;
    private String mealName;

    /**
     * medalNums is a separate count. In the sample it is 2 and matches the two entries here, but
     * nothing in this class keeps the two in step.
     */
    private List<MedalDto> medals;
    /**
     * Empty in the sample, so callers should expect a list with no rows.
     */
    private List<MedalMonthProcessRecordListItem> medalMonthProcessRecordList;

    public int getMedalNums() {
        return medalNums;
    }

    public List<MedalDto> getMedals() {
        return medals;
    }

    public String getTopCategoryId() {
        return topCategoryId;
    }

    public String getProductId() {
        return productId;
    }

    public int getMealType() {
        return mealType;
    }

    public int getSort() {
        return sort;
    }

    public int getBaseType() {
        return baseType;
    }

    public List<MedalMonthProcessRecordListItem> getMedalMonthProcessRecordList() {
        return medalMonthProcessRecordList;
    }

    public String getUnit() {
        return unit;
    }

    public String getRewardDescription() {
        return rewardDescription;
    }

    public String getMealDescription() {
        return mealDescription;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getId() {
        return id;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getMealName() {
        return mealName;
    }
}
