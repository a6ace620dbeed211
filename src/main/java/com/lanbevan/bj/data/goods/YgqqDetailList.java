/*
 * Wraps one page of YgqqDetail rows. It carries only the list, with no total or last-page flag.
 */
package com.lanbevan.bj.data.goods;

import com.lanbevan.bj.data.user.YgqqDetail;

import java.util.ArrayList;

/**
 * 员工持股明细分页(/app/employee/holder/detail/list)。
 */
public class YgqqDetailList {
    private ArrayList<YgqqDetail> list;

    public ArrayList<YgqqDetail> getList() {
        return list;
    }
}
