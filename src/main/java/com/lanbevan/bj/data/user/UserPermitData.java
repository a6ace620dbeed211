/*
 * Carries a user's permit-related figures and an explanatory text, all as strings, each with a
 * plain getter and setter and no conversion. Several names match fields in UserData, such as
 * monthly, permit, myValidPermit and myInValidPermit, but no code here copies values between the
 * two classes.
 */
package com.lanbevan.bj.data.user;

/**
 * 用户权益分配数据
 */
public class UserPermitData {
    /**
     * Every field is a String with no default, so, unlike UserData's "0.0" permit defaults, each
     * stays null until set, and numeric use needs parsing by the caller.
     */
    private String monthly;
    private String permit;
    private String task;
    private String team;
    private String myValidPermit; //有效权益
    private String myInValidPermit; //无效权益
    /**
     * The counts arrive as text too, for example "12", and must be parsed before they are compared
     * or added.
     */
    private String directTotalNum; //我的直属粉丝总人数
    private String directActiveNum; //我的直属粉丝活跃人数

    private String permitTxt; //权益说明

    public String getMonthly() {
        return monthly;
    }

    public void setMonthly(String monthly) {
        this.monthly = monthly;
    }

    public String getPermit() {
        return permit;
    }

    public void setPermit(String permit) {
        this.permit = permit;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getMyInValidPermit() {
        return myInValidPermit;
    }

    public void setMyInValidPermit(String myInValidPermit) {
        this.myInValidPermit = myInValidPermit;
    }

    public String getMyValidPermit() {
        return myValidPermit;
    }

    public void setMyValidPermit(String myValidPermit) {
        this.myValidPermit = myValidPermit;
    }

    public String getDirectTotalNum() {
        return directTotalNum;
    }

    public void setDirectTotalNum(String directTotalNum) {
        this.directTotalNum = directTotalNum;
    }

    public String getDirectActiveNum() {
        return directActiveNum;
    }

    public void setDirectActiveNum(String directActiveNum) {
        this.directActiveNum = directActiveNum;
    }

    public String getPermitTxt() {
        return permitTxt;
    }

    public void setPermitTxt(String permitTxt) {
        this.permitTxt = permitTxt;
    }
}
