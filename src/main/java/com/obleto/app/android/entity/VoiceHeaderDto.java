/*
 * Serializable invoice-header record, going by the field notes, exposed through getters only. It
 * implements MultiItemEntity from BaseRecyclerViewAdapterHelper, so a multi-type list adapter can
 * take a view type from it. That view type is the header's own type field.
 */
package com.obleto.app.android.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class VoiceHeaderDto implements MultiItemEntity, Serializable {

    /**
     * id : null                  主键
     * userId : null              用户ID
     * type : null                发票类型（1=电子发票）
     * name : null                抬头名称
     * dutyParagraph : null       公司税号（企业）
     * bankName : null            开户银行
     * bankAccount : null         银行账号
     * address : null             公司地址
     * phoneNumber : null         公司电话
     * defaultFlag : 0            是否为默认抬头（0=否,1=是）
     */
    private String id;
    private String userId;
    private int type;
    private String name;
    private String dutyParagraph;
    private String bankName;
    private String bankAccount;
    private String address;
    private String phoneNumber;
    /**
     * Held as an int rather than a boolean; only 0 and 1 carry meaning, and other values are not
     * checked.
     */
    private int defaultFlag;

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public String getAddress() {
        return address;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getName() {
        return name;
    }

    public String getBankName() {
        return bankName;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The raw type code doubles as the adapter view type, so type 1 yields item type 1. A new
     * invoice type therefore also becomes a new view type.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
