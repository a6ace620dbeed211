/*
 * Pairs the presenter and view interfaces shared by the service task screens: a screen creates a
 * presenter with itself as view, calls presenter methods for the task actions, and receives each
 * answer through one of the view's update callbacks, or through error or goLogin when the request
 * fails or the login is no longer valid.
 */
package com.lanbevan.bj.page.task.service;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.task.DoTaskData;
import com.lanbevan.bj.data.task.TaskData;

import java.util.ArrayList;

public class ServiceContract {

    interface presenter extends BasePresenter {

        void getServiceList(int type);

        //新建手机售后任务
        void addServiceTask(TaskData taskData);

        void getMyServiceData();


        //接单
        void doServiceTask(DoTaskData doTaskData);

        //取消服务任务
        void cancelServiceTask(DoTaskData doTaskData);

        //认可提供服务
        void confirmServiceTask(DoTaskData doTaskData);

        //拒绝提供服务
        void rejectedServiceTask(DoTaskData doTaskData);
    }

    /**
     * Each screen implements every callback and leaves empty the ones its requests never trigger.
     */
    interface View extends BaseView<presenter> {

        Context getCurContext();

        void updateData(BaseResult<TaskData> result);

        void updateListData(BaseResult<ArrayList<TaskData>> result);

        void updateResult(BaseResult<OrderData> result);

        void updateDoResult(BaseResult<String> result);

        void goLogin();

        void error(String s);
    }
}
