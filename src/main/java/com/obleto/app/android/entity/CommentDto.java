/*
 * Models a comment with its nested reply floor. The floor list holds the replies loaded so far and
 * subComments the total count; currentCommentsLength, isEndComments and currentPage compare the
 * two to tell whether more replies remain and which page number follows. Setters let a loaded
 * comment change in place, for example likes, myLike and the floor list, and fake builds sample
 * data.
 */
package com.obleto.app.android.entity;

import java.util.ArrayList;
import java.util.List;

public class CommentDto {
    //评论id
    private String id;
    //用户ID
    private String userId;
    //用户姓名
    private String userName;
    //用户昵称
    private String nickName;
    //视频ID
    private String videoId;
    //头像
    private String avatar;
    //评论内容
    private String content;
    //区域,评论区域
    private String region;
    //点赞数量
    private int likes;
    //楼层数,总条数
    private int subComments;
    //单条记录请求当前数据添加时间标识
    private long createTime;
    //当前评论是第几楼
    private int sort;
    //当前用户是否对评论点赞1已经点赞，0未点赞
    private int myLike;
    //是否需要展开更多子楼层
    private boolean isExpand;
    //回复用户
    private String toUserId;
    //回复用户昵称
    private String toNickName;

    public String getToNickName() {
        return toNickName;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public int getMyLike() {
        return myLike;
    }

    public void setMyLike(int myLike) {
        this.myLike = myLike;
    }

    public int getSort() {
        return sort;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Declared because the floor constructor below removes Java's implicit no-argument
     * constructor; fakeInner creates its items with it.
     */
    public CommentDto() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getSubComments() {
        return subComments;
    }

    public void setSubComments(int subComments) {
        this.subComments = subComments;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    // for mock
    public CommentDto(List<CommentDto> floor) {
        // Stores the given list itself, so every comment built from one list shares it.
        this.floor = floor;
    }

    /**
     * Null until set; currentCommentsLength treats null as zero loaded replies.
     */
    private List<CommentDto> floor; // 子楼层信息

    public List<CommentDto> getFloor() {
        return floor;
    }

    public int currentCommentsLength() {
        // Reads the field once into a local, so the null check and size() see the same list even
        // if setFloor runs between them.
        final List<CommentDto> floor = this.floor;
        return floor == null ? 0 : floor.size();
    }

    public boolean isEndComments() {
        // True when loaded replies equal the total: 7 loaded of 7 gives true, a null floor with
        // subComments 0 also gives true, and more loaded than the total gives false.
        return currentCommentsLength() == subComments;
    }

    public int currentPage() {
        // Integer division gives the next page number for pages of ten: 0 loaded gives 1, 10 gives
        // 2, 25 gives 3.
        return currentCommentsLength() / 10 + 1;
    }

    public void setFloor(List<CommentDto> floor) {
        this.floor = floor;
    }

    /**
     * Builds seven empty comments with every field at its default value.
     */
    private static List<CommentDto> fakeInner() {
        List<CommentDto> list = new ArrayList<>();
        list.add(new CommentDto());
        list.add(new CommentDto());
        list.add(new CommentDto());
        list.add(new CommentDto());
        list.add(new CommentDto());
        list.add(new CommentDto());
        list.add(new CommentDto());
        return list;
    }

    public static List<CommentDto> fake() {
        // One floor list is built and passed to all seven outer comments, so a change made through
        // one comment's getFloor shows in all of them.
        List<CommentDto> floor = fakeInner();
        List<CommentDto> list = new ArrayList<>();
        list.add(new CommentDto(floor));
        list.add(new CommentDto(floor));
        list.add(new CommentDto(floor));
        list.add(new CommentDto(floor));
        list.add(new CommentDto(floor));
        list.add(new CommentDto(floor));
        list.add(new CommentDto(floor));
        return list;
    }
}
