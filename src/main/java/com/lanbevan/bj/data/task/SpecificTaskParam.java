/*
 * Carries five int flags that each start at 0, plus two lists of Long ids, and counts the ids
 * across both lists.
 */
package com.lanbevan.bj.data.task;

import java.util.List;

public class SpecificTaskParam {
    /**
     * The flags are ints rather than booleans, and the setters accept any int value, not just 0 or
     * 1.
     */
    private int isActive = 0;
    private int isAuth = 0;
    private int isDirect = 0;
    private int isInDirect = 0;
    private int isTeam = 0;
    /**
     * Both lists start null; getNumber tolerates that, but the list getters return null until a
     * setter runs.
     */
    private List<Long> directList;
    private List<Long> inDirectList;

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public int getIsDirect() {
        return isDirect;
    }

    public void setIsDirect(int isDirect) {
        this.isDirect = isDirect;
    }

    public int getIsInDirect() {
        return isInDirect;
    }

    public void setIsInDirect(int isInDirect) {
        this.isInDirect = isInDirect;
    }

    public int getIsTeam() {
        return isTeam;
    }

    public void setIsTeam(int isTeam) {
        this.isTeam = isTeam;
    }

    public List<Long> getDirectList() {
        return directList;
    }

    public void setDirectList(List<Long> directList) {
        this.directList = directList;
    }

    public List<Long> getInDirectList() {
        return inDirectList;
    }

    public void setInDirectList(List<Long> inDirectList) {
        this.inDirectList = inDirectList;
    }

    /**
     * Adds the two list sizes and treats a null list as empty. For example, 3 direct ids and 2
     * indirect ids give 5, and a null directList with 2 indirect ids gives 2. A duplicate id,
     * whether in one list or in both, is counted each time it appears.
     */
    public int getNumber() {
        int count = 0;
        if (directList != null){
            count = directList.size();
        }
        if (inDirectList != null){
            count += inDirectList.size();
        }
        return count;
    }
}
