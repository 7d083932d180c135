/*
 * Describes one membership level record with its display images, level number, experience value,
 * discount and audit fields. All thirteen fields have getters and none has a setter, and the class
 * itself never assigns them.
 */
package com.obleto.app.android.entity;

//vip级别
public class LevelRaw {
    /**
     * 背景图标
     **/
    private String backgroundUrl;
    /**
     * 删除标志
     **/
    private boolean deleted;
    /**
     * 会员卡等级经验
     **/
    private int experience;
    /**
     * 折扣
     **/
    private int discountPercent;
    /**
     * id
     **/
    private int id;
    /**
     * 生成时间
     **/
    private String createTime;
    /**
     * 会员卡等级图标
     **/
    private String icon;
    /**
     * 状态
     **/
    private int status;
    /**
     * 创建人
     **/
    private String creator;
    /**
     * 修改人
     **/
    private String updater;
    /**
     * 会员等级
     **/
    private int level;
    /**
     * 更新时间
     **/
    private String updateTime;
    /**
     * 会员卡等级名称
     **/
    private String name;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getCreator() {
        return creator;
    }

    public int getDiscountPercent() {
        return discountPercent;
    }

    /**
     * Level and id are separate ints; nothing here keeps them equal.
     */
    public int getLevel() {
        return level;
    }

    public String getIcon() {
        return icon;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getExperience() {
        return experience;
    }

    public String getUpdater() {
        return updater;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * createTime and updateTime are Strings here, while other timestamps in these entities, such
     * as GiftCardDto.createTime, are longs.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

}
