/*
 * Holds one public string field, which its accessors read and write unchanged.
 */
package com.lanbevan.bj.data.user;

/**
 * Desc: 系统参数
 */
public class SystemData {
    //客服微信
    public String agent ;

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }
}
