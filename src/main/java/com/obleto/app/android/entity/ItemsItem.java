/*
 * Holds one ordered line: the SKU id with its int price and purchase count, readable only through
 * getters.
 */
package com.obleto.app.android.entity;

public class ItemsItem {
   //商品价格
    private int price;
    //商品购买数量
    private int count;
    //关联商品ID
    private String skuId;

    public int getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public String getSkuId() {
        return skuId;
    }
}
