/*
 * Describes one gift card with its redeem code, level, redemption status and the people involved,
 * read only through getters and Serializable as a whole.
 */
package com.obleto.app.android.entity;

import java.io.Serializable;

//礼品卡
public class GiftCardDto implements Serializable {

    private String id;

    private String giverId;

    private String redeemCode;

    private String giveTime;

    /**
     * createTime is a long timestamp while giveTime is a String, so the two times need different
     * handling when compared.
     */
    private long createTime;

    private int cardLevel;

    private String nickname;

    private String mobile;

    private String avatar;

    /**
     * donorId and giverId are separate fields; nothing in this class ties them together.
     */
    private String donorId;

    private int redemptionStatus;

    public String getGiverId() {
        return giverId;
    }

    public String getRedeemCode() {
        return redeemCode;
    }



    public String getGiveTime() {
        return giveTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getCardLevel() {
        return cardLevel;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDonorId() {
        return donorId;
    }

    public int getRedemptionStatus() {
        return redemptionStatus;
    }

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }
}
