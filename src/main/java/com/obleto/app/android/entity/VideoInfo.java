/*
 * Serializable video record with title, author text, video and cover links, and counters for
 * views, likes, favorites and comments. It also holds the viewer's own like and favorite values, a
 * linked product id, a level and an int named second. refresh copies newer data onto an existing
 * instance but keeps its id and comment list, and commentList is created lazily when read.
 */
package com.obleto.app.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoInfo implements Serializable {

    private String id;
    private String name;//视频标题
    private String quotes;  //作者
    private String url;  //视频URL
    private String picUrl;  //封面图片URL
    private int browseCount;  //浏览数
    private int likes;  //点赞数
    private int myLikes; //我的点赞数
    private int favorite;  //收藏数
    private int myFavorite;  //我的收藏数
    private int comments;  //评论数
    private String productId;  //关联商品ID
    private String sort;
    private int requireLevel; //可视化等级
    private int second;
    /**
     * transient, so Java serialization skips it. After deserializing it is null until
     * getCommentList rebuilds it as an empty list.
     */
    private transient List<CommentDto> commentList;

    public List<CommentDto> getCommentList() {
        // Lazy creation means callers never receive null and can add to the returned list
        // directly. After setCommentList(null), the next read starts a fresh empty list.
        if(commentList == null){
            commentList = new ArrayList<>();
        }
        return commentList;
    }

    public void setCommentList(List<CommentDto> commentList) {
        this.commentList = commentList;
    }

    /**
     * Copies fourteen fields from video onto this object, every field except id and commentList,
     * so this instance keeps its identity and any comments already loaded. A field later added to
     * the class is not refreshed unless it is copied here too. A null video throws
     * NullPointerException on the first read.
     */
    public void refresh(VideoInfo video){
        this.url = video.url;
        this.picUrl = video.picUrl;
        this.comments = video.comments;
        this.productId = video.productId;
        this.browseCount = video.browseCount;
        this.name = video.name;
        this.sort = video.sort;
        this.favorite = video.favorite;
        this.requireLevel = video.requireLevel;
        this.likes = video.likes;
        this.second = video.second;
        this.myFavorite = video.myFavorite;
        this.myLikes = video.myLikes;
        this.quotes = video.quotes;
    }

    /**
     * Builds a minimal entry; the arguments go title, cover, link, but they are stored as name,
     * picUrl and url. Counters stay 0, and id stays null until setId.
     */
    public VideoInfo(String title, String thumbnails,String url) {
        this.url = url;
        this.name = title;
        this.picUrl = thumbnails;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getComments() {
        return comments;
    }

    public String getProductId() {
        return productId;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getSort() {
        return sort;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getRequireLevel() {
        return requireLevel;
    }

    public int getLikes() {
        return likes;
    }

    public int getSecond() {
        return second;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getMyFavorite() {
        return myFavorite;
    }

    public void setMyFavorite(int myFavorite) {
        this.myFavorite = myFavorite;
    }

    public int getMyLikes() {
        return myLikes;
    }

    public void setMyLikes(int myLikes) {
        this.myLikes = myLikes;
    }

    public String getQuotes() {
        return quotes;
    }

    public void setQuotes(String quotes) {
        this.quotes = quotes;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
