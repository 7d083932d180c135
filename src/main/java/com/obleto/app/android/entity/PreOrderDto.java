/*
 * Holds the server's pricing preview before an order is placed: the point balance, points used, an
 * order type, a Price breakdown and the line items. totalPoint and usedPoint are strings even
 * though the sample shows plain numbers, so callers must parse them before doing arithmetic.
 */
package com.obleto.app.android.entity;

import java.util.List;

public class PreOrderDto {

    /**
     * price : {"couponPrice":0,"deliveryPrice":0,"discountPrice":0,"payPrice":0,"pointPrice":35700,"totalPrice":35700,"vipPrice":0}
     * totalPoint : 0
     * type : 0
     * usedPoint : 0
     * items : [{"count":1,"itemPrice":0,"price":35700,"spuId":"261755490416082944","spuName":"【积分专属活动】1996套红回庆中国新春","stock":"999999","totalPrice":35700,"volume":0,"vipDiscount":100,"vipPrice":0}]
     */

    private String totalPoint;
    private String usedPoint;
    private int type;
    private Price price;
    private List<ItemsItem> items;

    public String getUsedPoint() {
        return usedPoint;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public Price getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public List<ItemsItem> getItems() {
        return items;
    }

}
