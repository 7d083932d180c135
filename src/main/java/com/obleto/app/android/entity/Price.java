/*
 * Holds an order's price breakdown as integers: total, pay, discount, VIP, coupon, delivery and
 * point amounts. In the sample, pointPrice 35700 covers the whole total of 35700 and payPrice is
 * 0; no code here checks that the parts add up.
 */
package com.obleto.app.android.entity;

public class Price {
    /**
     * couponPrice : 0
     * deliveryPrice : 0
     * discountPrice : 0
     * payPrice : 0
     * pointPrice : 35700
     * totalPrice : 35700
     * vipPrice : 0
     */

    private int couponPrice;
    private int deliveryPrice;
    private int discountPrice;
    private int payPrice;
    private int pointPrice;
    private int totalPrice;
    private int vipPrice;

    public int getTotalPrice() {
        return totalPrice;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public int getCouponPrice() {
        return couponPrice;
    }

    public int getDeliveryPrice() {
        return deliveryPrice;
    }

    public int getPointPrice() {
        return pointPrice;
    }
 }
