/*
 * Holds a payment order's result: an integer status plus content and a mode for display, with
 * getters only and no setters.
 */
package com.obleto.app.android.entity;

public class PayOrderDto {

    /**
     * displayContent :
     * displayMode : 0
     * status : 1
     */

    private String displayContent;
    private String displayMode;
    private int status;

    public String getDisplayContent() {
        return displayContent;
    }

    public String getDisplayMode() {
        return displayMode;
    }

    public int getStatus() {
        return status;
    }

}
