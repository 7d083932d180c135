/*
 * Holds a user's payment account record: account and user identifiers, holder name, ID type and
 * number, registered phone and email, status and type codes, three agreement numbers, remark and
 * creation time. It implements Serializable, so an instance can be written into a Bundle or Intent
 * extra with all its fields. Every field is exposed only through a getter.
 */
package com.obleto.app.android.entity;

import java.io.Serializable;

public class PayAccountDao implements Serializable {

    private String regPhone;
    private String accountId;
    private String userName;
    /**
     * accountStatus and accountType are raw integer codes, and this class gives no mapping for
     * them.
     */
    private int accountStatus;
    private String idType;
    private String holdAgrtno;
    private String regEmail;
    private String idNo;
    private String createTime;
    private String userId;
    private String id;
    private String withdrawAgrtno;
    private int accountType;
    private String remark;
    private String linkedAgrtno;

    public String getIdType() {
        return idType;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getRemark() {
        return remark;
    }

    public String getRegPhone() {
        return regPhone;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getIdNo() {
        return idNo;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getHoldAgrtno() {
        return holdAgrtno;
    }

    public String getRegEmail() {
        return regEmail;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getWithdrawAgrtno() {
        return withdrawAgrtno;
    }

    public String getId() {
        return id;
    }

    public String getLinkedAgrtno() {
        return linkedAgrtno;
    }
}
