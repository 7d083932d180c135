/*
 * Carries one message as read from the server: numeric type and messageType codes, title, body,
 * optional highlight text, creation time and attached image URLs. Every field is private with only
 * a getter, so no code here changes it once it is filled.
 */
package com.obleto.app.android.entity;

import java.util.List;

public class MessageDto {
    /**
     * type : 1
     * highlightContent :
     * messageType : 0
     * createTime : 1571626198693
     * messageTitle : 预警提醒
     * messageImages : []
     * id : 200
     * messageContent : xx同学（手机尾号1234）已开通年卡会员，权益将在第四年起生效。
     */

    private int type;
    private String highlightContent;
    private int messageType;
    private long createTime;
    private String messageTitle;
    private String id;
    private String messageContent;
    /**
     * May be an empty list, as in the sample.
     */
    private List<String> messageImages;

    public int getType() {
        return type;
    }

    public String getHighlightContent() {
        return highlightContent;
    }

    public int getMessageType() {
        return messageType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public List<String> getMessageImages() {
        return messageImages;
    }

    public String getId() {
        return id;
    }

    public String getMessageContent() {
        return messageContent;
    }

}
