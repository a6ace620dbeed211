/*
 * Pairs an order appraisal screen with its presenter. The presenter's calls take an order id or a
 * data object to send, and each server reply comes back through one of the View callbacks, with
 * error and goLogin for the failure cases.
 */
package com.lanbevan.bj.page.shop.order;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.goods.GoodsCommentData;
import com.lanbevan.bj.data.order.OrderMessageData;
import com.lanbevan.bj.data.order.OrderShopData;

import java.util.ArrayList;

public class AppraiseContract {
    /**
     * Callbacks the presenter invokes with server replies; updateResult serves every send or
     * update whose reply is a plain string.
     */
    interface View extends BaseView<presenter> {

        Context getCurContext();

        void error(String msg);

        void goLogin();

        void updateDetail(BaseResult<OrderShopData> result);

        void updateResult(BaseResult<String> result);

        void updateList(BaseResult<ArrayList<OrderMessageData>> result);

        void updateComment(BaseResult<GoodsCommentData> result);

    }

    interface presenter extends BasePresenter {

        void getDetail(long oceanOrderId);

        void sendComment(GoodsCommentData commentData);

        void getCommentDetail(long oceanOrderId);

        void updateComment(GoodsCommentData commentData);

        void getSellerMessage(long oceanOrderId);

        void getBuyerMessage(long oceanOrderId);

        void sendMessage(OrderMessageData messageData);

    }
}
