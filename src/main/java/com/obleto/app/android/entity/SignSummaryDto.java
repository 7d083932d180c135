/*
 * Holds the sign-in summary for a user: today's flag, total and consecutive days, and the ink
 * rewards for tomorrow and for seven days.
 */
package com.obleto.app.android.entity;

public class SignSummaryDto {

    /**
     * todaySignIn : true
     * "totalDay": 100,                    //累计签到天数
     * "continuousDay": 11,              //连续签到天数
     */

    private boolean todaySignIn;
    private int tomorrowRewardInk;
    private int continuousDay;
    private int weekRewardInk;
    private int totalDay;

    public boolean isTodaySignIn() {
        return todaySignIn;
    }

    /**
     * This is the only mutator, so the flag can change locally while the day counts and rewards
     * keep their received values.
     */
    public void setTodaySignIn(boolean todaySignIn) {
        this.todaySignIn = todaySignIn;
    }

    public int getTomorrowRewardInk() {
        return tomorrowRewardInk;
    }

    public int getContinuousDay() {
        return continuousDay;
    }

    public int getWeekRewardInk() {
        return weekRewardInk;
    }

    public int getTotalDay() {
        return totalDay;
    }
}
