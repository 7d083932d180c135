/*
 * Read-only summary of a learner's study totals, today's figures and a list of StudyInfoItem
 * entries. The class has no setters or constructor, so its fields stay at their defaults unless
 * filled from outside.
 */
package com.obleto.app.android.entity;

import java.util.List;

public class StudySummaryDto {
    private long totalStudyDuration; //总学习时长（s）
    private long todayStudyDuration; //今日学习时长（s）
    private int totalDay; //累计学习天数
    private int totalProductNum; //累计学习视频数量
    /**
     * Kept apart from todayStudyDuration and never derived from it here, so the two values can
     * disagree.
     */
    private long todayStudyMinute; //今日学习时长（分钟）
    private String totalStudyShow;
    private List<StudyInfoItem> children;

    public long getTodayStudyMinute() {
        return todayStudyMinute;
    }

    public String getTotalStudyShow() {
        return totalStudyShow;
    }

    public long getTodayStudyDuration() {
        return todayStudyDuration;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public long getTotalStudyDuration() {
        return totalStudyDuration;
    }

    public int getTotalProductNum() {
        return totalProductNum;
    }

    /**
     * Returns the stored list itself, which is null when nothing filled it, so check before
     * iterating.
     */
    public List<StudyInfoItem> getChildren() {
        return children;
    }
}
