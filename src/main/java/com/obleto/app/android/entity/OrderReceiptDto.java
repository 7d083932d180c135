/*
 * Holds one order that can be invoiced: its amount, id, info text and time. All four are kept as
 * strings, so orderTime is not a number here even though the sample value is numeric.
 */
package com.obleto.app.android.entity;

public class OrderReceiptDto {
    /**
     * orderAmount : 299
     * orderId : 55781
     * orderInfo : 订单消费&nbsp;&nbsp;299
     * orderTime : 1570421049055
     */

    private String orderAmount;
    private String orderId;
    private String orderInfo;
    private String orderTime;

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
