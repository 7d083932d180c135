/*
 * Summarizes one invoice request for a list row: id, title, type and type name, audit status with
 * its label and remark, total amount and creation time. OrderReceiptRecordDetailDto shares most of
 * these fields and adds the buyer and order details.
 */
package com.obleto.app.android.entity;

public class OrderReceiptRecordDto {
    /**
     * auditStatus : 2
     * typeName : 普通专票
     * id : 118
     * auditStatusName : 待审核
     * orderTitle : ddddd
     * auditRemark : ww
     * type : 3
     * totalAmount : 299
     * createTime : 2019-10-07 11:16:31
     */

    private int auditStatus;
    private String typeName;
    private String id;
    /**
     * Holds a display label that arrives next to the numeric auditStatus, so no code here maps one
     * to the other.
     */
    private String auditStatusName;
    private String orderTitle;
    private String auditRemark;
    private int type;
    private String totalAmount;
    private String createTime;

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getAuditStatusName() {
        return auditStatusName;
    }
}
