/*
 * Declares, for the special-task screen, the requests a presenter can start and the callbacks a
 * view implements to receive their results. Results travel back wrapped in BaseResult. Results
 * about an empty state, an error or an expired session have their own callbacks: updateNull, error
 * and goLogin.
 */
package com.lanbevan.bj.page.special;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.task.DoTaskData;
import com.lanbevan.bj.data.task.TaskData;
import com.lanbevan.bj.data.task.TaskNumberData;
import com.lanbevan.bj.data.user.RecommendData;
import com.lanbevan.bj.data.user.SubTaskData;
import com.lanbevan.bj.data.user.SystemTaskData;
import com.lanbevan.bj.data.user.SystemTaskTab;
import com.lanbevan.bj.data.user.UserInfoData;

import java.util.ArrayList;

public class SpecialContract {
    /**
     * Request side: each method starts work and returns nothing, so results reach the view only
     * through its callbacks.
     */
    interface presenter extends BasePresenter {

        void getMyTask();

        void getTeamNumber();

        void getTeamIndirect();

        void getUserInfo(long id);

        /**
         * Takes the shop id whose system tasks are requested.
         */
        void getSystemTask(long shopId);

        void getSystemTaskTab();

        void getTaskNumber();

        void doSystemTask(SubTaskData data);

        void doSpecialTask(DoTaskData data);

        /**
         * Takes the path of the image to send, given as a string.
         */
        void uploadImage(String path);
    }


    /**
     * The view is typed to this contract's own presenter through BaseView.
     */
    interface View extends BaseView<SpecialContract.presenter> {

        /**
         * Gives the presenter a context for work that needs one.
         */
        Context getCurContext();


        void updateData(BaseResult<ArrayList<RecommendData>> data);

        void updateTaskData(BaseResult<ArrayList<SystemTaskData>> data);

        void updateResult(BaseResult<String> data);

        void updateUseInfo(BaseResult<UserInfoData> data);

        void updateTaskTab(BaseResult<ArrayList<SystemTaskTab>> data);

        void updateImage(BaseResult<String> data);

        /**
         * Carries no payload; it marks only the empty state.
         */
        void updateNull();

        void error(String msg);

        void updateMyTaskData(BaseResult<ArrayList<TaskData>> data);

        void updateNumber(BaseResult<TaskNumberData> data);

        void goLogin();

    }


}
