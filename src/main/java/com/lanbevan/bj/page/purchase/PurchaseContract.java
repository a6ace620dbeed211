/*
 * Defines the presenter–view pair for the group-buy screens: the presenter interface lists paged
 * and action requests, and the View interface lists the callbacks the presenter answers with.
 */
package com.lanbevan.bj.page.purchase;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.goods.GoodsOrderList;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.goods.GroupCompleteData;
import com.lanbevan.bj.data.goods.PageGroupList;

public class PurchaseContract {


    /**
     * Requests take a status or id and a 1-based page, or a GroupCompleteData naming the target.
     */
    interface presenter extends BasePresenter {
        void getGroupList(String status, int pageNum);
        void getGroupInfoList(long id, int pageNum);
        void getEntityList(String status, String key_word, int pageNum);

        void refundOrder(GroupCompleteData data);

        void completeOrder(GroupCompleteData data);

        void completeGroupOrder(GroupCompleteData data);
    }


    /**
     * Results arrive wrapped in BaseResult; failures go to error, and goLogin is called when a
     * login is needed.
     */
    interface View extends BaseView<presenter> {

       void updateGroupListData(BaseResult<PageGroupList> data);

        void updateData(BaseResult<GoodsOrderList> data);
        void updateListData(BaseResult<GoodsPageList> data);
        void updateResult(BaseResult<String> result);

        void goLogin();

        void error(String error);

        Context getCurContext();

    }

}
