/*
 * Declares the view and presenter interfaces for the partner task screen. The presenter loads the
 * partner task and submits a step, and the view receives the task data, step results, errors and
 * login expiry.
 */
package com.lanbevan.bj.page.special;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.task.PartnerTaskInfo;

public class PartnerTaskContract {
    interface View extends BaseView<presenter> {
        void error(String error);

        void goLogin();

        Context getCurContext();

        void updateTaskData(BaseResult<PartnerTaskInfo> result);

        void updateTaskStatus(BaseResult<String> result);

    }

    interface presenter extends BasePresenter {
        void getMyPartnerTask();

        void doPartnerTask(long id, String currentStep);

    }
}
