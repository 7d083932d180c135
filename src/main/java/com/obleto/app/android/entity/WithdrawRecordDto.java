/*
 * Serializable withdrawal record with account kind, amount text, review status and review remark.
 * Each of the four fields has a setter, so the record can be built or changed after creation as
 * well as read.
 */
package com.obleto.app.android.entity;

import java.io.Serializable;

public class WithdrawRecordDto implements Serializable {
    private int accountType; //1.微信，2.银行卡
    /**
     * Kept as a string, unlike the numeric cent amounts elsewhere in this package, so no
     * arithmetic is done on it here.
     */
    private String withdrawalAmount; //提现金额
    /**
     * Pending is 2 while refusal is 0, so check exact codes rather than ranges; a test such as
     * status > 0 treats pending like approval.
     */
    private int auditStatus; //审核状态，1.同意，0.不同意，2.待审核
    private String auditRemark; //审核备注

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setWithdrawalAmount(String withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }
}
