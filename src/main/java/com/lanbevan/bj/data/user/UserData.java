/*
 * Keeps the signed-in user's data in one process-wide static instance. getInst restores that
 * instance lazily by parsing, with Gson, the JSON string that DataStore.getUser returns when
 * nothing is cached. setmInst and setUserData replace the instance, and clear drops it, so the
 * next getInst reloads from storage. The static helpers getUserId, hasPid, isPartner and
 * isShowInviteCode all read through getInst and treat a missing instance or appUser as the
 * negative case.
 */
package com.lanbevan.bj.data.user;

import com.google.gson.Gson;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.data.DataStore;

public class UserData  {
    public String token;
    public AppUser appUser;
    public String level;
    public int myWaitNumber; //未完成单子数
    /**
     * The single cached instance shared by every static helper; null means it is not loaded yet or
     * was cleared.
     */
    private static UserData mInst;
    public static UserData getmInst() {
        return mInst;
    }

    public static void setmInst(UserData mInst) {
        UserData.mInst = mInst;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppUser(AppUser appUser) {
        this.appUser = appUser;
    }

    public String getToken() {
        return token;
    }

    public AppUser getAppUser() {
        return appUser;
    }

    @Override
    public String toString() {
        return "UserData{" +
                "token='" + token + '\'' +
                ", appUser=" + appUser +
                ", level='" + level + '\'' +
                '}';
    }

    /**
     * If storage returns null, mInst stays null and null is returned, and each later call tries
     * the store again. LLApplication.mApp must already be set before the first call.
     */
    public static UserData getInst() {
        if (mInst == null) {
            String s = DataStore.getUser(LLApplication.mApp.getApplicationContext());

            if (null != s) {
                mInst = new Gson().fromJson(s, UserData.class);
            }
        }
        return mInst;
    }

    public static void setUserData(UserData userData){
        mInst = userData;
    }

    public static void clear(){
        mInst = null;
    }

    public String monthly;  //已完成的样品单
    public String taskValue; //用户的任务分成
    public String teamValue; // 用户的团队平均收益
    public String account;
    public int systemNumber; //系统全部未完成单子数
    public String permit; //权益等级
    private int totalNumber;//已做单数
    private int rejectCount;//打回的单数
    public int newTaskNumber;//新任务数
    private int speTaskCount;//加急任务数
    public String myValidPermit; //有效权益
    public String myInValidPermit; //无效权益
    /**
     * Boxed Integer, unlike the int counters, so it can be null and must be checked before
     * unboxing.
     */
    public  Integer newVxvPostSaleNum;//新的售后更新数

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    /**
     * Fills the three permit strings with "0.0" so a fresh instance has them non-null; Gson uses
     * this no-arg constructor, so the defaults remain for keys missing from the stored JSON.
     */
    public UserData() {
        permit = "0.0";
        myValidPermit = "0.0";
        myInValidPermit = "0.0";
    }

    public int getRejectCount() {
        return rejectCount;
    }

    public void setRejectCount(int rejectCount) {
        this.rejectCount = rejectCount;
    }
    /**
     * Writes rejectCount exactly as setRejectCount does.
     */
    public void set(int rejectCount) {
        this.rejectCount = rejectCount;
    }
    public int getNewTaskNumber() {
        return newTaskNumber;
    }

    public void setNewTaskNumber(int newTaskNumber) {
        this.newTaskNumber = newTaskNumber;
    }

    public int getSpeTaskCount() {
        return speTaskCount;
    }

    public void setSpeTaskCount(int speTaskCount) {
        this.speTaskCount = speTaskCount;
    }

    public  Integer getNewVxvPostSaleNum() {
        return newVxvPostSaleNum;
    }

    public void setNewVxvPostSaleNum( Integer newVxvPostSaleNum) {
        this.newVxvPostSaleNum = newVxvPostSaleNum;
    }

    public int getMyWaitNumber() {
        return myWaitNumber;
    }

    public void setMyWaitNumber(int myWaitNumber) {
        this.myWaitNumber = myWaitNumber;
    }
    public int getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(int systemNumber) {
        this.systemNumber = systemNumber;
    }

    /**
     * Returns an empty string rather than null when no user or appUser is loaded, so callers can
     * compare without a null check.
     */
    public static String getUserId() {
        if(getInst() == null || getInst().appUser == null) {
            return "";
        }

        return getInst().appUser.getUserId();
    }

    /**
     * True only when the instance, appUser and pid are all non-null; any non-null pid counts,
     * including an empty one.
     */
    public static boolean hasPid() {
        if(getInst() != null && getInst().appUser != null && getInst().appUser.getPid() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The literal is compared first, so a null partnerFlag yields false instead of throwing.
     */
    public static boolean isPartner() {
        if(getInst() != null && getInst().appUser != null && "1".equals(getInst().appUser.partnerFlag)) {
            return true;
        }
        return false;
    }

    /**
     * True only when a user is loaded, its pid is null, and its user id differs from the fixed id
     * string below; a user who has a pid gets false whatever the id.
     */
    public static boolean isShowInviteCode() {
        boolean bResult = false;
        if(getInst() != null && getInst().appUser != null && getInst().appUser.getPid() == null)
        {
            if(!"10002347".equals(getInst().appUser.getUserId()))
            {
                bResult = true ;
            }
        }

        return bResult;
    }
}
