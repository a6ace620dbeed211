/*
 * Declares the interfaces between the mall screens and their presenters. The presenter side lists
 * every goods, order, cart, shop, comment, category, verification, gift and group request, and the
 * View side lists the callbacks that carry the replies back. Several requests share one callback,
 * so a view reading updateResult or updateOrderData has to keep track of which request it sent.
 */
package com.lanbevan.bj.page.shop;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.goods.GoodsCommentPageList;
import com.lanbevan.bj.data.goods.GoodsDetailData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.goods.GoodsVerificationData;
import com.lanbevan.bj.data.goods.ShopCategoryData;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.OrderSendData;
import com.lanbevan.bj.data.order.ShopDetailData;

/**
 * Contract for the mall screens: goods lists, goods detail and buying. ShopPresenter and
 * StockPresenter (stock goods) both serve it.
 */
public class ShopContract {

    /**
     * Both ShopPresenter and StockPresenter implement this, so a change here has to be made in
     * both.
     */
    interface presenter extends BasePresenter {
        //商品列表
        void getGoodsList(String channel, String productTitle, String productCategory, int pageNum, String sortType);

        /**
         * Unlike getGoodsList it takes no category and no sort type.
         */
        void getMallGoodsList(String channel, String productTitle, int pageNum);

        void getGoodsDetail(long goodsId);

        void getGoodsEntityDetail(long goodsId);

        /**
         * Looks up a goods item together with one of its specs, given by id.
         */
        void getDetail(long goodsId, String specId);

        //下单
        void buyOrder(OrderSendData data);

        void buyEntityOrder(OrderSendData data);

        //加入购物车
        void buyShopCart(OrderSendData data);

        void getShopDetail(long shopId);

        void getGoodsComment(long goodsId, int pageNum, int pageSize);

        /**
         * id is a boxed Long, so callers may pass null.
         */
        void getCategory(Long id, int type);

        void getVerification(String offerId);

        //送礼订单
        void sendGifOrder(OrderSendData data);

        //开团
        void applyGroup(OrderSendData data);

        //参团
        void joinGroup(OrderSendData data);
    }

    /**
     * A screen that uses only a few of the requests still has to implement every callback.
     */
    interface View extends BaseView<presenter> {
        void updateListData(BaseResult<GoodsPageList> data);

        void updateDetailData(BaseResult<GoodsDetailData> data);

        void updateOrderData(BaseResult<OrderData> data);

        /** Results of buyShopCart and applyGroup. */
        void updateResult(BaseResult<String> data);

        void updateShopDetail(BaseResult<ShopDetailData> data);

        void updateComment(BaseResult<GoodsCommentPageList> data);

        void updateCategory(BaseResult<ShopCategoryData> data);

        void updateVerification(BaseResult<GoodsVerificationData> data);

        void goLogin();

        void error(String msg);

        /**
         * Lets a presenter reach a Context through the screen.
         */
        Context getCurContext();
    }
}
