/*
 * Holds one promotion record: a creation time as formatted text, the user's unique number, and a
 * mobile field that may be empty, as in the sample.
 */
package com.obleto.app.android.entity;

public class PromotionDetailListItem {
    /**
     * createTime : 2019-10-28 17:34:17
     * userUniqueId : 20190829318298
     * mobile :
     */

    private String createTime;
    private String userUniqueId;
    private String mobile;

    public String getCreateTime() {
        return createTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserUniqueId() {
        return userUniqueId;
    }

}
