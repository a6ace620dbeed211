/*
 * Holds several team counts as strings, an int level, and one extra text field, all through plain
 * accessors with no parsing or validation.
 */
package com.lanbevan.bj.data.user;

/**
 * 我的团队全部人数
 */
public class UserTeamNumData {
    /**
     * Counts are strings, so they must be parsed before any arithmetic, and nothing here ties
     * totalNum to the other counts.
     */
    private String diNum;
    private String indNum;
    private String totalNum;
    private String briskNum;
    /**
     * A primitive int, so an absent level reads as 0.
     */
    private int level;

    /**
     * 累计服务了（80+）个朋友
     */
    private String lllm;
    public String getDiNum() {
        return diNum;
    }

    public void setDiNum(String diNum) {
        this.diNum = diNum;
    }

    public String getIndNum() {
        return indNum;
    }

    public void setIndNum(String indNum) {
        this.indNum = indNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getBriskNum() {
        return briskNum;
    }

    public void setBriskNum(String briskNum) {
        this.briskNum = briskNum;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLllm() {
        return lllm;
    }

    public void setLllm(String lllm) {
        this.lllm = lllm;
    }
}
