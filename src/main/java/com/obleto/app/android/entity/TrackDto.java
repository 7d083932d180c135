/*
 * Read-only tracking entry with an action code, its display name, a time string, content text and
 * a contact phone.
 */
package com.obleto.app.android.entity;

public class TrackDto {
    private int action;// 状态（系统自动生成）

    public String getDeliveryManTel() {
        return deliveryManTel;
    }

    /**
     * Declared after its getter; field order does not matter in Java, so getDeliveryManTel still
     * reads this field.
     */
    private String deliveryManTel;// 电话
    private String actionName;
    private String time;
    private String content;

    public int getAction() {
        return action;
    }



    public String getActionName() {
        return actionName;
    }
    public String getTime() {
        return time;
    }
    public String getContent() {
        return content;
    }
}
