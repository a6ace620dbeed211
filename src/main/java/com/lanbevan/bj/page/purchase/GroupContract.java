/*
 * Declares the two interfaces that connect the group buying screens to their presenter. The
 * presenter covers group goods, the leader profile and the leader list. The View gets each reply
 * as a BaseResult and also has goLogin and error for the other outcomes. Both interfaces are
 * package-private.
 */
package com.lanbevan.bj.page.purchase;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.goods.GoodsOrderList;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.goods.PageGroupList;
import com.lanbevan.bj.data.shop.ApplyGroupData;

import java.util.ArrayList;

/**
 * Contract for group buying: the leader profile (apply, edit), group goods and the leader list.
 */
public class GroupContract {

    /**
     * Every method returns void; addGroup and editGroup take the same ApplyGroupData shape.
     */
    interface presenter extends BasePresenter {
        //团购商品列表
        void getGroupList(int page, String productTitle);

        //申请团长
        void addGroup(ApplyGroupData data);

        //修改团长资料
        void editGroup(ApplyGroupData data);

        //我的团长资料
        void getLeader();

        //团长列表
        void getLeaderList();
    }

    interface View extends BaseView<presenter> {
        void updateListData(BaseResult<GoodsPageList> data);

        void updateResult(BaseResult<String> result);

        void updateDetail(BaseResult<ApplyGroupData> data);

        /**
         * The leader list arrives as a plain list of GoodsData rather than as a paged wrapper.
         */
        void updateLeaderList(BaseResult<ArrayList<GoodsData>> data);

        void updateData(BaseResult<GoodsOrderList> data);

        void updateGroupListData(BaseResult<PageGroupList> data);

        void goLogin();

        void error(String msg);

        Context getCurContext();
    }
}
