/*
 * Describes one bound bank card; every field, including the default flag, is a String, and each is
 * exposed only through a getter. Because it is Serializable and holds only String fields, the
 * object can be written out and read back whole.
 */
package com.obleto.app.android.entity;

import java.io.Serializable;

//银行卡
public class BankCardDto implements Serializable {
    //协议号
    private String linkedAgrtno;
    //图标
    private String bankIcon;
    // 用户登录ID
    private String accountId;
    // 是否默认
    private String isDefault;
    // 银行代码
    private String linkedBankcode;
    // 创建时间
    private String createTime;
    // 卡号
    private String linkedAcctno;
    // 手机号
    private String linkedPhone;
    // 开户行
    private String linkedBrbankname;
    // 描述
    private String remark;
    // 用户绑卡ID
    private String id;
    // 用户姓名
    private String userName;
    // 联行号
    private String linkedBrbankno;

    public String getLinkedAgrtno() {
        return linkedAgrtno;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public String getAccountId() {
        return accountId;
    }

    /**
     * Returns the default flag as raw text, so callers must compare strings rather than test a
     * boolean.
     */
    public String getIsDefault() {
        return isDefault;
    }

    public String getLinkedBankcode() {
        return linkedBankcode;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns the stored card number exactly as held, with no masking in this class.
     */
    public String getLinkedAcctno() {
        return linkedAcctno;
    }

    public String getLinkedPhone() {
        return linkedPhone;
    }

    public String getLinkedBrbankname() {
        return linkedBrbankname;
    }

    public String getRemark() {
        return remark;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getLinkedBrbankno() {
        return linkedBrbankno;
    }
}
