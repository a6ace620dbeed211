/*
 * Pairs two interfaces. The view receives server results for rookie task info, task status, a rule
 * list and a paged value list, plus error and go-to-login callbacks. The presenter issues the
 * matching requests, and the view is typed to this presenter through BaseView.
 */
package com.lanbevan.bj.page.special;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.task.RookieTaskInfo;
import com.lanbevan.bj.data.task.TaskValuePageList;
import com.lanbevan.bj.data.user.RulesData;

import java.util.ArrayList;

public class NewbieTaskContract {
    interface View extends BaseView<presenter> {
        void updateTaskData(BaseResult<RookieTaskInfo> result);

        void updateTaskStatus(BaseResult<String> result);

        void updateListData(BaseResult<ArrayList<RulesData>> result);

        void updateList(BaseResult<TaskValuePageList> result);

        void error(String message);

        void goLogin();

        Context getCurContext();
    }

    interface presenter extends BasePresenter {
        void getRookieTaskInfo();

        void getRuleList();

        void doRookieTask(long taskId,String ids);
    }
}
