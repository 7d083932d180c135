/*
 * Holds the short reply after an order is created: the payment order id and a completion flag. It
 * implements OnPayOrderInfoListener so payment code can use it directly.
 */
package com.obleto.app.android.entity;

import android.text.TextUtils;

import com.obleto.app.android.manager.OnPayOrderInfoListener;

public class SimpleOrderDto implements OnPayOrderInfoListener {

    /**
     * payOrderId : 254548758989684736
     * id : 254548758950249472
     * isCompleted : true
     */

    private long payOrderId;
    private long id;
    private boolean isCompleted; //true代表完成整个接入充值，false代表弹出待支付框

    private String payPrice;

    @Override
    public long payOrderId() {
        return payOrderId;
    }

    @Override
    public String payAmount() {
        // TextUtils.isEmpty is true for null or an empty string, so a missing price yields "0.00";
        // any other string is returned as sent.
        return TextUtils.isEmpty(payPrice) ? "0.00" : payPrice;
    }

    public long getPayOrderId() {
        return payOrderId;
    }

    public long getId() {
        return id;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

}
