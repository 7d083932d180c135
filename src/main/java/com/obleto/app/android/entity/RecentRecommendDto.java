/*
 * Holds one recently recommended product: its list image URL, product id, numeric creation time
 * and record id. Each is exposed read-only with no conversion.
 */
package com.obleto.app.android.entity;

public class RecentRecommendDto {

    /**
     * picUrl :
     * productId : 2
     * createTime : 1541129612992
     * id : 10000018
     */

    private String picUrl;//商品列表图片url
    private String productId;//商品id
    private long createTime;//创建时间
    private String id;//id

    public String getPicUrl() {
        return picUrl;
    }

    public String getProductId() {
        return productId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

}
