/*
 * Describes one SKU as it appears in an order or in the catalog. Order-line data covers spu and
 * sku ids, count, paid price in fen, and comment and after-sale state. Catalog data covers the
 * image, prices, weight, stock and property values. OrderDto keeps its line items as a list of
 * these, and every field is read-only.
 */
package com.obleto.app.android.entity;

import java.util.List;

public class SkusItem {


    private String orderId;
    private String spuId;
    private String spuName;
    private String skuId;
    private int count;
    private boolean commentStatus;
    private int payPrice;       // 支付价格（单位：分）
    private String afterSaleId;
    private int afterSaleStatus;

    /**
     * volume : 0
     * picUrl :
     * marketPrice : 0.00
     * price : 0
     * vipPrice : 0.00
     * weight : 0
     * id : 262449401161756672
     * stock : 999999
     * properties : []
     */

    private int volume;
    private String picUrl;      //主图
    private String marketPrice; //原价
    /**
     * price is an int while marketPrice and vipPrice are strings such as "0.00", so comparing them
     * needs a parse first.
     */
    private int price;          //现价
    private String vipPrice;    //vip专享价
    private String weight;
    private String id;
    /**
     * stock is a string even when its value is numeric, as in the sample.
     */
    private String stock;
    /**
     * Empty in the sample; each entry is a PropertiesItem pair.
     */
    private List<PropertiesItem> properties;

    public String getOrderId() {
        return orderId;
    }

    public String getSpuId() {
        return spuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public String getSkuId() {
        return skuId;
    }

    public int getCount() {
        return count;
    }

    public boolean isCommentStatus() {
        return commentStatus;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public String getAfterSaleId() {
        return afterSaleId;
    }

    public int getAfterSaleStatus() {
        return afterSaleStatus;
    }

    public int getVolume() {
        return volume;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public int getPrice() {
        return price;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getWeight() {
        return weight;
    }

    public String getId() {
        return id;
    }

    public String getStock() {
        return stock;
    }

    public List<PropertiesItem> getProperties() {
        return properties;
    }

}
