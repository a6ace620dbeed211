package com.lanbevan.bj.page.rules;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.task.TaskValuePageList;
import com.lanbevan.bj.data.user.RulesData;

import java.util.ArrayList;

/**
 * Contract for the rules study screen (StudyActivity).
 */
public class RulesContract {

    interface View extends BaseView<presenter> {
        /** The rules of one category. */
        void updateListData(BaseResult<ArrayList<RulesData>> result);

        void updateList(BaseResult<TaskValuePageList> result);

        /** The learn flag: "1" once the rules have been learnt. */
        void updateStatus(BaseResult<String> result);

        void goLogin();

        void error(String msg);

        Context getCurContext();
    }

    interface presenter extends BasePresenter {
        //学习标识
        void getLearnFlag();

        //按分类获取规则
        void getRuleList(String category);

        //记录答题通过的规则
        void doLearnAnswer(int index);
    }
}
