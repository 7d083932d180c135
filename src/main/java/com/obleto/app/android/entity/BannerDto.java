/*
 * Describes one banner record; every field, including the status, sort and type codes, is held as
 * a String and read back only through getters, so callers compare codes such as status as text.
 */
package com.obleto.app.android.entity;

public class BannerDto {
    //轮播图ID
    private String id;
    //关联页面ID.根据类型跳转到对应的页面,1/在线视频:包含视频ID,2/经书内容:包含经书ID,3/视频/经书标签:相关列表页,4/人物档案:相关列表页,5/全部课程:相关列表页
    private String type;
    //跳转链接.需要链接时的链接地址
    private String link;
    //H5图片.h5类型链接时会根据设备类型选取对应图片展示
    private String h5Pic;
    //APP图片.app类型链接或者不需要链接时APP，小程序的图片
    private String bannerPic;
    //创建时间
    private String createTime;
    //开始时间
    private String startTime;
    //结束时间
    private String endTime;
    //是否上架,1上架0下架
    private String status;
    //是否有效 1 有效
    private String activity;
    //排序
    private String sort;
    //标题
    private String title;
    //banner类型,0普通，1选为首页显示状态
    private String bannerType;

    public String getBannerType() {
        return bannerType;
    }

    public String getActivity() {
        return activity;
    }

    public String getLink() {
        return link;
    }

    /**
     * Sort is text, so comparing values directly orders "10" before "2"; values must be parsed
     * before they can be ordered as numbers.
     */
    public String getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getH5Pic() {
        return h5Pic;
    }

    public String getBannerPic() {
        return bannerPic;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Start and end times are Strings, so any time-window check needs them parsed first.
     */
    public String getStartTime() {
        return startTime;
    }

    public String getId() {
        return id;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }
}
