/*
 * id is a boxed Long, so it stays null until setId is called.
 */
package com.lanbevan.bj.data.task;

/**
 * 许可证购买、出售、撤单请求体，只带交易 id。
 */
public class BonusBodyData {
    private Long id;

    public void setId(Long id) {
        this.id = id;
    }
}
