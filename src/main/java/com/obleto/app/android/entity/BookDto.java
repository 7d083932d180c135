/*
 * Holds a book summary whose fields are a subset of BookDetailDto's, lacking skus, video,
 * description, quotes, categoryName, ink, myFavorite and the gold and diamond prices. Price,
 * vipPrice and stock are Strings here, unlike the int prices of BookDetailDto. Only hotCount has a
 * setter, so every other value stays fixed once the object is filled.
 */
package com.obleto.app.android.entity;

import java.util.List;

public class BookDto {
    //    热度描述
    private String hotCount;
    private String tellerName;

    private String picUrl;
    private String price;
    private String stock;
    private String vipPrice;
    private String name;
    private String id;
    private String marketPrice;

    private String categoryId;
    private String introduction;
    private String tellerDescription;
    private boolean specType;
    private List<String> sliderPicUrls;
    private String tellerId;
    private String salesCount;
    private String tellerIcon;
    /**
     * The tags and sliderPicUrls lists have no initial value, so they can be null and need
     * checking before use.
     */
    private List<TagsItem> tags;
    /**
     * 作者
     * **/
    private String author;

    public String getAuthor() {
        return author;
    }

    public List<TagsItem> getTags() {
        return tags;
    }

    public boolean isSpecType() {
        return specType;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getSalesCount() {
        return salesCount;
    }

    public String getTellerName() {
        return tellerName;
    }

    public List<String> getSliderPicUrls() {
        return sliderPicUrls;
    }

    public String getHotCount() {
        return hotCount;
    }

    /**
     * Replaces the heat text in place, letting a caller refresh what is shown without rebuilding
     * the whole object.
     */
    public void setHotCount(String hotCount) {
        this.hotCount = hotCount;
    }

    public String getTellerDescription() {
        return tellerDescription;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTellerId() {
        return tellerId;
    }

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getId() {
        return id;
    }

    public String getStock() {
        return stock;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getTellerIcon() {
        return tellerIcon;
    }
}
