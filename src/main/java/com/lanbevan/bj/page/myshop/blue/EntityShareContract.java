/*
 * Declares the view and presenter interfaces of the entity share screen: the presenter issues
 * requests, and the view takes each result through one update method, an error message, or
 * goLogin.
 */
package com.lanbevan.bj.page.myshop.blue;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.goods.GoodsDetailData;
import com.lanbevan.bj.data.goods.GoodsDetailQrData;
import com.lanbevan.bj.data.order.EntityDetailData;

/**
 * description 实体商品的分享
 */
public class EntityShareContract {

    interface View extends BaseView<presenter> {

        void error(String message);

        Context getCurContext();

        void updateShopData(BaseResult<EntityDetailData> result);

        void updateDetailData(BaseResult<GoodsDetailData> result);

        void updateQrData(BaseResult<GoodsDetailQrData> result);

        void updateJoinQrData(BaseResult<GoodsDetailQrData> result);

        void goLogin();
    }

    /**
     * The two QR methods take an empty specId for product-level data or a chosen spec id.
     */
    interface presenter extends BasePresenter {
        void getEntityShopDetail();

        void getGoodsDetail(long id);

        void getGoodsQrDetail(long id,String specId);

        void getJoinGoodsQrDetail(long id,String specId);
    }
}
