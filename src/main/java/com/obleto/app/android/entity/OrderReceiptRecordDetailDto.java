/*
 * Holds the full detail of one invoice request: title and header type, buyer tax number, bank,
 * address and phone, invoice type and its name, audit status, total amount, image URL, and the
 * orders it covers. It is the detailed counterpart of OrderReceiptRecordDto and shares id, type,
 * typeName, auditStatus, totalAmount, createTime and orderTitle with it. Every field is read-only.
 */
package com.obleto.app.android.entity;

import java.util.List;

public class OrderReceiptRecordDetailDto {
    /**
     * auditStatus : 2
     * dutyParagraph : 12
     * bankAccount :
     * address :
     * typeName : 普通专票
     * remark :
     * type : 3
     * imgUrl :
     * totalAmount : 299
     * orderDetailList : [{"orderAmount":"299","orderId":"55781","orderInfo":"订单消费&nbsp;&nbsp;299","orderTime":1570421049055}]
     * phoneNumber :
     * createTime : 2019-10-07 11:16:31
     * name : ddddd
     * headerType : 2
     * id : 118
     * orderTitle : ddddd
     * bankName :
     */

    private int auditStatus;
    private String dutyParagraph;
    private String bankAccount;
    private String address;
    private String typeName;
    private String remark;
    private int type;
    private String imgUrl;
    /**
     * totalAmount is a string. In the sample it is 299 and equals the amount of the only order,
     * but no code here sums orderDetailList.
     */
    private String totalAmount;
    private String phoneNumber;
    /**
     * createTime is formatted text here, unlike the numeric orderTime values in the sample order
     * list.
     */
    private String createTime;
    private String name;
    private int headerType;
    private String id;
    private String orderTitle;
    private String bankName;
    /**
     * Each element is an OrderDetailListItem with a string amount, id, info and time.
     */
    private List<OrderDetailListItem> orderDetailList;

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getAddress() {
        return address;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<OrderDetailListItem> getOrderDetailList() {
        return orderDetailList;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public int getHeaderType() {
        return headerType;
    }

    public String getId() {
        return id;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

}
