/*
 * Represents one order and also acts as an OnPayOrderInfoListener, so payment code that calls
 * payOrderId() and payAmount() can take it directly. Amounts stay as integer fen until payAmount
 * formats them. isChecked is the only state set on the client, and it is used for invoice
 * selection.
 */
package com.obleto.app.android.entity;

import com.obleto.app.android.manager.OnPayOrderInfoListener;
import com.obleto.app.android.view.CommonKt;

import java.util.List;

public class OrderDto implements OnPayOrderInfoListener {

    /**
     * logisticsName :
     * logisticsNo :
     * author :
     * cardType : 11
     * no : 15638052669031314
     * payPrice : 12200
     * deliveryType : 1
     * id : 263260549776240640
     * type : 4
     * createTime : 1563805266904
     * status : 10
     * productCount : 5
     * items : []
     */

    private String logisticsName;
    private String logisticsNo;
    private String author;
    private int cardType;
    private String no;
    private int payPrice;         // 支付价格（单位：分）
    private int type;
    private long createTime;
    private int status;       // 状态：10-待支付；15-待接单；20-待发货；30-待核销；50-已完成 60-已关闭
    private int productCount; // 商品数量
    private long payOrderId;
    /**
     * Line items of the order; the list is empty in the sample.
     */
    private List<SkusItem> items;
    private boolean isChecked; // 是否被选中（发票管理）
    private boolean commentStatus;
    private int deliveryType;  // 发货方式
    private String id;
    private long payFinishTime; //支付时间

    /**
     * Returns the same value as getPayOrderId, which meets the listener contract.
     */
    @Override
    public long payOrderId() {
        return payOrderId;
    }

    /**
     * Formats the integer fen price through CommonKt.parseMoney with the flag set to true;
     * payPrice itself is left unchanged.
     */
    @Override
    public String payAmount() {
        return CommonKt.INSTANCE.parseMoney(payPrice, true);
    }

    /**
     * This is the only mutator here. The flag starts false and changes only through this call, for
     * invoice selection.
     */
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public String getAuthor() {
        return author;
    }

    public int getCardType() {
        return cardType;
    }

    /**
     * Returns payFinishTime, the payment completion time, under an end-time name.
     */
    public long getOrderEndTime() {
        return payFinishTime;
    }

    public String getNo() {
        return no;
    }

    public long getPayOrderId() {
        return payOrderId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getProductCount() {
        return productCount;
    }

    public List<SkusItem> getItems() {
        return items;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCommentStatus() {
        return commentStatus;
    }

}
