/*
 * Declares the contract between the rookie-task screen and its presenter: View lists the callbacks
 * for task lists, user info and submit results plus goLogin and error, and presenter lists the
 * requests that feed them.
 */
package com.lanbevan.bj.page.special;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.order.OrderPayData;
import com.lanbevan.bj.data.task.DoTaskData;
import com.lanbevan.bj.data.task.RookieTaskData;
import com.lanbevan.bj.data.task.TaskData;
import com.lanbevan.bj.data.task.TaskReleaseData;
import com.lanbevan.bj.data.user.UserInfoData;

import java.util.ArrayList;

public class RookieTaskContract {
    interface View extends BaseView<presenter> {
        void goLogin();

        void error(String data);

        Context getCurContext();

        void updateTaskData(BaseResult<ArrayList<TaskData>> data);

        void updateUseInfo(BaseResult<UserInfoData> data);

        void updateResult(BaseResult<String> data);

        void updateDoResult(BaseResult<OrderPayData> data);

    }

    interface presenter extends BasePresenter {
        void getRookieTask();

        void getUserInfo(long id);

        void postRookieTask(RookieTaskData data);

        void postSpecialTask(TaskReleaseData data);

        /**
         * Submits a completed task's content; RookieTaskDoActivity builds the DoTaskData from its
         * step view and hint text.
         */
        void doRookie(DoTaskData data);



    }
}
