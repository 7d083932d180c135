/*
 * Holds a user's real-name verification record: name, ID card number, references to the front and
 * back card images, and an integer audit status. All fields are read-only. The image fields are
 * plain strings, so the caller must resolve whatever they point to.
 */
package com.obleto.app.android.entity;

public class RealnameDto {

    /**
     * realName : 身份证
     * idCardNo : 555
     * idCardFrontImg : 666
     * auditStatus : 10
     * id : 777
     * userId : 888
     * idCardBackImg : 999
     */

    private String realName;
    private String idCardNo;
    private String idCardFrontImg;
    private String idCardBackImg;
    private int auditStatus;
    private String id;
    private String userId;

    public String getRealName() {
        return realName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdCardFrontImg() {
        return idCardFrontImg;
    }

    public String getIdCardBackImg() {
        return idCardBackImg;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }
}
