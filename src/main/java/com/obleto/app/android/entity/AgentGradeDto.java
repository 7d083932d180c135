/*
 * Describes one agent grade by id and name plus two numbered pairs of int values,
 * proceeds1/proceeds2 and applicationConditions1/applicationConditions2, exposed only through
 * getters; nothing here links one pair to the other.
 */
package com.obleto.app.android.entity;

public class AgentGradeDto {
    //id
    private String id;
    //名称
    private String name;
    //收益1
    private int proceeds1;
    //收益2
    private int proceeds2;
    //条件1
    private int applicationConditions1;
    //条件2
    private int applicationConditions2;

    public int getProceeds1() {
        return proceeds1;
    }

    public int getProceeds2() {
        return proceeds2;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getApplicationConditions2() {
        return applicationConditions2;
    }

    public int getApplicationConditions1() {
        return applicationConditions1;
    }
}
