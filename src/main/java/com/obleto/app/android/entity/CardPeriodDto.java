/*
 * Records a card level with its start and end times, the times kept as Strings; it is Serializable
 * and read only through getters.
 */
package com.obleto.app.android.entity;

import java.io.Serializable;

public class CardPeriodDto implements Serializable {
    private int cardLevel;
    private String startTime;
    private String endTime;

    public int getCardLevel() {
        return cardLevel;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
