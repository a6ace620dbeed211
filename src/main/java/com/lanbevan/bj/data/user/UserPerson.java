/*
 * Holds one person's profile and several metrics. Each metric is stored as the person's own value
 * next to average, maximum and minimum values. Every accessor is a plain read or write: no method
 * here computes an average or checks that a value lies between its minimum and maximum.
 */
package com.lanbevan.bj.data.user;

/**
 * 个人模型数据
 */
public class UserPerson {
    /**
     * Stored as a primitive long while the accessors use Long, so getUserId autoboxes and
     * setUserId unboxes; passing null to setUserId throws NullPointerException.
     */
    private long userId;
    private String userName;
    private String phone;
    private String avatar;
    /**
     * Three independent tag slots; any of them may be null, and none depends on another.
     */
    private String tag1;
    private String tag2;
    private String tag3;
    private String wxNo;

    /**
     * The accessors are isActive() and setActive(boolean), so bean-style tools see a property
     * named active, while serializers that map fields directly use the name isActive.
     */
    private boolean isActive;   //今日是否在线
    private String level;       //等级
    /**
     * Each metric group of four ints (value, average, max, min) defaults to 0 when unset, so a 0
     * cannot be told apart from a missing figure. For example, creditValue 70 with creditMin 40
     * and creditMax 90 places the user inside the range, but nothing here enforces min <= value <=
     * max.
     */
    private int creditValue;    //信用模型值
    private int creditAvg;      //平均模型值
    private int creditMax;      //最大模型值
    private int creditMin;      //最小模型值
    /**
     * Same four-part layout as the credit group, with the same 0 default and no range check.
     */
    private int capabilityValue;//能力模型值
    private int capabilityAvg;  //能力平均模型值
    private int capabilityMax;  //能力最大模型值
    private int capabilityMin;  //能力最小模型值
    /**
     * Task counts are whole numbers held in int fields, so values beyond about 2.1 billion would
     * not fit.
     */
    private int taskNum;//累计审核任务数
    private int taskNumAvg;  //能力平均累计审核任务数
    private int taskNumMax;  //能力最大累计审核任务数
    private int taskNumMin;  //能力最小累计审核任务数
    /**
     * Rates are ints, so a fraction such as 87.5 cannot be held; the scale is whatever the
     * producer sends.
     */
    private int auditRate;      //一次性完成唯总任务退回比率
    private int auditAvg;  //平均一次性完成唯总任务退回比率
    private int auditMax;  //最大一次性完成唯总任务退回比率
    private int auditMin;  //最小一次性完成唯总任务退回比率
    private int doTaskNum;  //累计完成任务数
    /**
     * An explicit 0 initialiser equals Java's default for int fields, so these behave exactly like
     * the groups without one.
     */
    private int doTaskNumAvg=0;  //平均累计完成任务数
    private int doTaskNumMax=0;  //最大累计完成任务数
    private int doTaskNumMin=0;  //最小累计完成任务数
   /**
    * This group follows the same value, average, max and min pattern; passRate is another
    * whole-number rate on the producer's scale.
    */
   private int passRate;       //初稿审核通过率
   private int doAvg=0;          //初稿任务平均数
   private int doMax=0;          //初稿最大数
   private int doMin=0;             //初稿最小数

    /**
     * Autoboxes the primitive field, so the result is never null.
     */
    public Long getUserId() {
        return userId;
    }

    /**
     * Auto-unboxes its argument; a null Long fails here instead of being stored.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTag1() {
        return tag1;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public String getTag2() {
        return tag2;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public String getTag3() {
        return tag3;
    }

    public void setTag3(String tag3) {
        this.tag3 = tag3;
    }

    public String getWxNo() {
        return wxNo;
    }

    public void setWxNo(String wxNo) {
        this.wxNo = wxNo;
    }

    /**
     * Reads the isActive field; it is false until setActive is called or the field is filled from
     * data.
     */
    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getCreditValue() {
        return creditValue;
    }

    public void setCreditValue(int creditValue) {
        this.creditValue = creditValue;
    }

    public int getCreditAvg() {
        return creditAvg;
    }

    public void setCreditAvg(int creditAvg) {
        this.creditAvg = creditAvg;
    }

    public int getCreditMax() {
        return creditMax;
    }

    public void setCreditMax(int creditMax) {
        this.creditMax = creditMax;
    }

    public int getCreditMin() {
        return creditMin;
    }

    public void setCreditMin(int creditMin) {
        this.creditMin = creditMin;
    }

    public int getCapabilityValue() {
        return capabilityValue;
    }

    public void setCapabilityValue(int capabilityValue) {
        this.capabilityValue = capabilityValue;
    }

    public int getCapabilityAvg() {
        return capabilityAvg;
    }

    public void setCapabilityAvg(int capabilityAvg) {
        this.capabilityAvg = capabilityAvg;
    }

    public int getCapabilityMax() {
        return capabilityMax;
    }

    public void setCapabilityMax(int capabilityMax) {
        this.capabilityMax = capabilityMax;
    }

    public int getCapabilityMin() {
        return capabilityMin;
    }

    public void setCapabilityMin(int capabilityMin) {
        this.capabilityMin = capabilityMin;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public int getTaskNumAvg() {
        return taskNumAvg;
    }

    public void setTaskNumAvg(int taskNumAvg) {
        this.taskNumAvg = taskNumAvg;
    }

    public int getTaskNumMax() {
        return taskNumMax;
    }

    public void setTaskNumMax(int taskNumMax) {
        this.taskNumMax = taskNumMax;
    }

    public int getTaskNumMin() {
        return taskNumMin;
    }

    public void setTaskNumMin(int taskNumMin) {
        this.taskNumMin = taskNumMin;
    }

    public int getAuditRate() {
        return auditRate;
    }

    public void setAuditRate(int auditRate) {
        this.auditRate = auditRate;
    }

    public int getAuditAvg() {
        return auditAvg;
    }

    public void setAuditAvg(int auditAvg) {
        this.auditAvg = auditAvg;
    }

    public int getAuditMax() {
        return auditMax;
    }

    public void setAuditMax(int auditMax) {
        this.auditMax = auditMax;
    }

    public int getAuditMin() {
        return auditMin;
    }

    public void setAuditMin(int auditMin) {
        this.auditMin = auditMin;
    }

    public int getDoTaskNum() {
        return doTaskNum;
    }

    public void setDoTaskNum(int doTaskNum) {
        this.doTaskNum = doTaskNum;
    }

    public int getDoTaskNumAvg() {
        return doTaskNumAvg;
    }

    public void setDoTaskNumAvg(int doTaskNumAvg) {
        this.doTaskNumAvg = doTaskNumAvg;
    }

    public int getDoTaskNumMax() {
        return doTaskNumMax;
    }

    public void setDoTaskNumMax(int doTaskNumMax) {
        this.doTaskNumMax = doTaskNumMax;
    }

    public int getDoTaskNumMin() {
        return doTaskNumMin;
    }

    public void setDoTaskNumMin(int doTaskNumMin) {
        this.doTaskNumMin = doTaskNumMin;
    }

    /**
     * Like auditRate, returns a whole number whose scale is whatever the producer sent.
     */
    public int getPassRate() {
        return passRate;
    }

    public void setPassRate(int passRate) {
        this.passRate = passRate;
    }

    public int getDoAvg() {
        return doAvg;
    }

    public void setDoAvg(int doAvg) {
        this.doAvg = doAvg;
    }

    public int getDoMax() {
        return doMax;
    }

    public void setDoMax(int doMax) {
        this.doMax = doMax;
    }

    public int getDoMin() {
        return doMin;
    }

    public void setDoMin(int doMin) {
        this.doMin = doMin;
    }
}
