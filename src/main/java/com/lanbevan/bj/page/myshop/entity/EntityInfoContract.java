/*
 * Declares how the entity-shop settings page and its presenter talk to each other. The presenter
 * side starts the save, image upload and details requests. The view side receives their results,
 * an expired-login signal or an error message.
 */
package com.lanbevan.bj.page.myshop.entity;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.order.EntityDetailData;
import com.lanbevan.bj.data.user.EntityShopData;

public class EntityInfoContract {
    /**
     * Implemented by EntityInfoActivity; EntityInfoPresenter calls these methods on the Android
     * main thread.
     */
    interface View extends BaseView<EntityInfoContract.presenter> {

        /**
         * 更新实体店设置回调
         */
        void updateResultData(BaseResult<String> result);

        /**
         * 更新实体店图片上传回调
         */
        void updateImageData(BaseResult<String> result);

        /**
         * 更新店铺信息回调
         */
        void updateShopData(BaseResult<EntityDetailData> result);

        /**
         * 跳转到登入界面
         */
        void goLogin();

        /**
         * 提示
         */
        void error(String msg);

        /**
         * 获取 Context
         */
        Context getCurContext();

    }

    /**
     * Implemented by EntityInfoPresenter; each call answers asynchronously through the view
     * methods.
     */
    interface presenter extends BasePresenter {
        /**
         * 设置实体店基本信息
         */
        void setEntityShopInfo(EntityShopData data);

        /**
         * 上传图片
         */
        void uploadImage(String path);

        /**
         * 获取店铺详情信息
         */
        void getEntityShopDetail();
    }
}
