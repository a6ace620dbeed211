/*
 * Pairs the presenter and view interfaces for the shop screens. Presenter methods start requests:
 * deposit payment, shop detail and info, push messages, applying for a shop, recommendations,
 * paged goods and shop lists, and agent goods status changes. The view receives each result
 * through a matching update method, plus goLogin for an expired session and error for failure
 * text. MyShopActivity implements View and leaves the goods, apply and list callbacks empty.
 */
package com.lanbevan.bj.page.myshop;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.goods.ApplyShopData;
import com.lanbevan.bj.data.goods.GoodsAgentData;
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.PayDepositData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.data.shop.ShopMessageData;

import java.util.ArrayList;

public class MyShopContract {
    interface presenter extends BasePresenter {
        void payShopDeposit(PayDepositData data);
        void getShopDetail();
        void getShopInfo(Long id);
        void getMyShopInfo(Long id);
        void getPushMessage();
        void applyShop(ApplyShopData data);
        void getRecommend();
        /**
         * page selects which page of results to fetch for the given shop id.
         */
        void getShopGoodsList(Long id, int page);
        void getShopsList(Long id, int page);
        void getAgentGoodsList(String showFlag, int page);
        void changeStatus(GoodsAgentData data);
    }

    interface View extends BaseView<presenter> {
        void updateShopData(BaseResult<ShopDetailData> data);
        void updateOrderData(BaseResult<OrderData> data);
        void goLogin();
        void error(String mError);
        Context getCurContext();
        void updateMessagePushData(BaseResult<ArrayList<ShopMessageData>> data);
        void updateGoodsData(BaseResult<ArrayList<GoodsData>> data);
        void updateApplyData(BaseResult<String> data);
        void updateListData(BaseResult<GoodsPageList> data);
    }
}
