/*
 * Read-only task record: identity, name, completion text and status, a type code and four further
 * int codes, plus a record id. It offers only getters, and none of the codes are interpreted in
 * this class.
 */
package com.obleto.app.android.entity;

public class TaskDto {
    private String id;
    private String taskName;
    private String completeInfo;
    private int completeStatus;
    private int taskType;
    /**
     * normal, walkReader, smartMentor and vip are plain ints; their allowed values are not checked
     * here.
     */
    private int normal;
    private int walkReader;
    private int smartMentor;
    private int vip;
    private String taskRecordId;

    public String getTaskRecordId() {
        return taskRecordId;
    }

    public int getTaskType() {
        return taskType;
    }

    public int getNormal() {
        return normal;
    }

    public int getWalkReader() {
        return walkReader;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getSmartMentor() {
        return smartMentor;
    }

    public String getId() {
        return id;
    }

    public int getVip() {
        return vip;
    }

    public String getCompleteInfo() {
        return completeInfo;
    }

    /**
     * Returns completeStatus, though the getter is spelled getCompletestatus with a lowercase s.
     */
    public int getCompletestatus() {
        return completeStatus;
    }
}
