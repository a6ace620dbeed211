/*
 * Data holder for one task value entry: id, title, content, several value strings, creation time,
 * a head flag, a user divvy text and a BigDecimal divvyPrice. Every field except divvyPrice is
 * public and also has accessors, so it can be changed directly or through a setter, with the same
 * effect.
 */
package com.lanbevan.bj.data.task;

import java.math.BigDecimal;

public class TaskValueData {
    public String id;
    public String title;
    public String content;
    public String taskValue;
    public String createTime;
    /**
     * The flag is a boxed Boolean, so it can be null, and its accessor pair is named getHead and
     * setHead.
     */
    public Boolean isHead;
    /**
     * The value fields are all strings, so no arithmetic is done on them here; divvyPrice is the
     * only numeric field.
     */
    public String dvalue;
    public String teamValue;
    public String sameDay;
    //自购和下级分润
    public String userDivvy;
    //当前分润单价
    private BigDecimal divvyPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTaskValue() {
        return taskValue;
    }

    public void setTaskValue(String taskValue) {
        this.taskValue = taskValue;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * This returns the Boolean as stored; unboxing a null result into a boolean throws
     * NullPointerException.
     */
    public Boolean getHead() {
        return isHead;
    }

    /**
     * The parameter name differs from the field name, so the assignment needs no this qualifier.
     */
    public void setHead(Boolean head) {
        isHead = head;
    }

    public String getDvalue() {
        return dvalue;
    }

    public void setDvalue(String dvalue) {
        this.dvalue = dvalue;
    }

    public String getTeamValue() {
        return teamValue;
    }

    public void setTeamValue(String teamValue) {
        this.teamValue = teamValue;
    }

    public String getSameDay() {
        return sameDay;
    }

    public void setSameDay(String sameDay) {
        this.sameDay = sameDay;
    }

    public String getUserDivvy() {
        return userDivvy;
    }

    public void setUserDivvy(String userDivvy) {
        this.userDivvy = userDivvy;
    }

    /**
     * divvyPrice is the one private field and starts as null until setDivvyPrice runs.
     */
    public BigDecimal getDivvyPrice() {
        return divvyPrice;
    }

    /**
     * The setter stores the BigDecimal as given, without applying any scale or rounding.
     */
    public void setDivvyPrice(BigDecimal divvyPrice) {
        this.divvyPrice = divvyPrice;
    }
}
