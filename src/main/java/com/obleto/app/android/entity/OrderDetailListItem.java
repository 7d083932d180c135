package com.obleto.app.android.entity;

/**
 * orderTime is a String although the sample sends a bare number, so parse it before formatting.
 */
public class OrderDetailListItem {
    /**
     * orderAmount : 999.9
     * orderId : 65064
     * orderInfo : 订单消费&nbsp;&nbsp;999.9
     * orderTime : 1570509616886
     */

    private String orderAmount;
    private String orderId;
    /**
     * The sample orderInfo contains &nbsp; entities, which plain-text display shows literally.
     */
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
