/*
 * Pairs StockholderActivity with its presenter: the presenter requests the profile, paged records
 * and profile updates, and answers through the matching View callbacks.
 */
package com.lanbevan.bj.page.team;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.goods.StockDetailList;
import com.lanbevan.bj.data.user.StockInfo;

public class StockholderContract {

    interface View extends BaseView<StockholderContract.presenter> {

        void updateInfo(BaseResult<StockInfo> result);

        void updateList(BaseResult<StockDetailList> result);

        void error(String str);

        void goLogin();

        Context getCurContext();
    }

    interface presenter extends BasePresenter {

        void getStockInfo();

        /**
         * StockholderActivity starts pageNo at 1, and the replies arrive through View.updateList.
         */
        void getStockList(int pageNo, int pageSize);

        void updateStockInfo(String name, String phone, String wx);
    }

}
