/*
 * Declares the two interfaces that tie an entity shop screen to its presenter: the screen calls
 * the presenter's request methods, and replies come back through the View's update callbacks, or
 * through goLogin and error. Neither interface has an access modifier, so only classes in this
 * package can implement them. The View is typed with this contract's presenter, so a view can hold
 * only a matching presenter.
 */
package com.lanbevan.bj.page.myshop.entity;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.goods.ApplyShopData;
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.goods.GoodsManagerData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.order.EntityDetailData;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.PayDepositData;
import com.lanbevan.bj.data.shop.ShopPurchaseData;

/**
 * Contract for the entity (franchise) shop screens: apply, deposit, shop home, goods and counts.
 */
public class EntityShopContract {

    /**
     * Request side. Every method returns void, so each result can only reach the screen later
     * through a View callback.
     */
    interface presenter extends BasePresenter {
        //实体店详情
        void getEntityShopDetail();

        //申请实体店
        void applyEntityShop(ApplyShopData data);

        //缴纳保证金
        void payShopDeposit(PayDepositData data);

        //店铺商品列表
        void getEntityList(String status, String productTitle, int page);

        //商品统计
        void getEntityShopsCount();

        //进货商品列表
        void getGoodsList(String keyword, int page, String zyTuan);

        //商品上下架
        void changeGoods(GoodsData data);

        //申请网店
        void applyShop(ApplyShopData data);
    }

    /**
     * Reply side. Each update method carries the whole BaseResult, so the view sees the code and
     * message as well as the data.
     */
    interface View extends BaseView<presenter> {
        void updateShopData(BaseResult<EntityDetailData> data);

        /** Results of applyEntityShop, applyShop and changeGoods. */
        void updateApplyData(BaseResult<String> data);

        void updateOrderData(BaseResult<OrderData> data);

        /**
         * Paged goods lists, which the contract requests through both getEntityList and
         * getGoodsList.
         */
        void updateListData(BaseResult<GoodsPageList> data);

        void updateManager(BaseResult<GoodsManagerData> data);

        void updatePurchase(BaseResult<ShopPurchaseData> data);

        void goLogin();

        void error(String msg);

        Context getCurContext();
    }
}
