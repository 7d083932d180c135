/*
 * Holds a user's sign-in status as nested in StudentDto: today's flag, total and consecutive days,
 * and the ink rewards for tomorrow and for a full seven days. SignSummaryDto carries the same
 * fields.
 */
package com.obleto.app.android.entity;

public class SignIn {
    //是否签到
    private boolean todaySignIn;
    //累计签到天数
    private int totalDay;
    //连续签到天数
    private int continuousDay;
    //明天连续签到奖励的墨水数量
    private int tomorrowRewardInk;
    //满7天额外奖励的墨水
    private int weekRewardInk;

    public boolean isTodaySignIn() {
        return todaySignIn;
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
