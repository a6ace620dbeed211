/*
 * Declares the View and presenter interfaces for the task screens: the presenter offers task list,
 * cancel, specific-user, paged process and pass list and audit requests, and the View gets each
 * kind of result through its own update method, plus error, goLogin and a context accessor.
 */
package com.lanbevan.bj.page.user.task;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.task.PageList;
import com.lanbevan.bj.data.task.TaskWaitData;
import com.lanbevan.bj.data.user.RecommendData;

import java.util.ArrayList;

public class TaskContract {
    interface View extends BaseView<presenter> {
        void error(String msg);

        Context getCurContext();

        void goLogin();

        void updateData(BaseResult<ArrayList<TaskWaitData>> result);

        void updateTaskData(BaseResult<ArrayList<RecommendData>> result);

        void updateList(BaseResult<PageList> result);

        void updateResultData(BaseResult<String> result);
    }

    interface presenter extends BasePresenter {
        void getTaskList(int page);

        void cancelTask(long id);

        void getSpecificUser(String taskId);

        /**
         * Process and pass lists both come back as PageList through updateList.
         */
        void getTaskProcessList(int page, long taskId);

        void getTaskPassList(int page, long taskId);

        void postTaskAudit(String id, String mark, String notes);
    }
}
