/*
 * Pairs the learning-test screen with its presenter. The view receives content, the quiz upload
 * result, login and error callbacks; the presenter uploads a passed quiz and loads content.
 */
package com.lanbevan.bj.page.rules;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.user.RulesData;

public class LearnTestContract {

    interface View extends BaseView<presenter> {
        /**
         * 更新页面
         */
        void updateListData(RulesData learnContent);

        /**
         * Receives the result of doAnswerTask; the activity saves its progress here.
         */
        void updateTaskStatus(BaseResult<String> data);


        /**
         * 去登陆页面
         */
        void goLogin();

        /**
         * 显示错误信息
         */
        void error(String msg);

        Context getCurContext();
    }

    interface presenter extends BasePresenter {
        /**
         * 上传答题成功的状态
         */
        void doAnswerTask(int position);

        /**
         * 获取学习内容
         */
        void getLearnContent();

    }

}
