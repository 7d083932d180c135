/*
 * Holds the full record for one book: pricing, teller details, favorite flag, media and tag lists.
 * Every BookDto field appears here too, plus skus, video, description, quotes, categoryName, ink,
 * myFavorite and the gold and diamond prices. Here price, vipPrice, goldPrice and diamondPrice are
 * ints, while marketPrice, stock and salesCount stay Strings, so mixing price values from the two
 * classes needs conversion.
 */
package com.obleto.app.android.entity;

import java.util.List;

public class BookDetailDto {
    //热度描述
    private String hotCount;
    /**
     * The ink value is a String here, while InkRecordDto and MedalDto hold ink as an int.
     */
    private String ink;
    // 黄金折扣
    private int goldPrice;
    // 钻石折扣
    private int diamondPrice;
    private String quotes;
    private String author;
    private String categoryName;
    private String tellerId;
    private String tellerName;
    private String tellerIcon;
    private String tellerDescription;
    /**
     * Favorite state is an int rather than a boolean, so callers compare it against a number.
     */
    private int myFavorite;
    private boolean specType;
    private String marketPrice;
    private String salesCount;
    /**
     * Nothing in the class initialises skus, sliderPicUrls, video or tags, and their getters
     * return the stored lists as they are, so each can be null and needs checking before
     * iterating.
     */
    private List<SkusItem> skus;
    private List<String> sliderPicUrls;
    private String description;
    private List<VideoInfo> video;
    private List<TagsItem> tags;
    private String picUrl;
    private int price;
    private String name;
    private int vipPrice;
    private String id;
    private String stock;
    private String introduction;
    private String categoryId;

    public String getHotCount() {
        return hotCount;
    }

    public String getInk() {
        return ink;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public int getDiamondPrice() {
        return diamondPrice;
    }

    public String getQuotes() {
        return quotes;
    }

    public String getAuthor() {
        return author;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getTellerId() {
        return tellerId;
    }

    public String getTellerName() {
        return tellerName;
    }

    public String getTellerIcon() {
        return tellerIcon;
    }

    public String getTellerDescription() {
        return tellerDescription;
    }

    public int getMyFavorite() {
        return myFavorite;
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

    public List<SkusItem> getSkus() {
        return skus;
    }

    public List<String> getSliderPicUrls() {
        return sliderPicUrls;
    }

    public String getDescription() {
        return description;
    }

    public List<VideoInfo> getVideo() {
        return video;
    }

    public List<TagsItem> getTags() {
        return tags;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public int getVipPrice() {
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
}
