/*
 * Holds study time for one category: image, category name and id, and the duration both as a
 * number and as display text. In the sample, 3420 / 60 = 57 matches the label, which is consistent
 * with seconds; nothing here converts one form to the other.
 */
package com.obleto.app.android.entity;

public class StudyInfoItem {
    /**
     * picUrl :
     * categoryName :
     * topCategoryId : 10000004
     * durationShow : 57分
     * duration : 3420
     */

    private String picUrl;
    private String categoryName;
    private String topCategoryId;
    private String durationShow;
    private long duration;

    public String getPicUrl() {
        return picUrl;
    }

    public String getTopCategoryId() {
        return topCategoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public long getDuration() {
        return duration;
    }

    public String getDurationShow() {
        return durationShow;
    }

}
