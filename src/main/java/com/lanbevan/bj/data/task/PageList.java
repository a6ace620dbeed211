/*
 * A page of tasks; lastPage tells a pager whether to stop, and it is false when unset.
 */
package com.lanbevan.bj.data.task;

import java.util.ArrayList;

/**
 * 任务分页列表。
 */
public class PageList {
    private ArrayList<TaskData> list;
    private boolean lastPage;

    public ArrayList<TaskData> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
