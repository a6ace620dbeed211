/*
 * Pairs a mobile order screen with its presenter. The presenter loads orders by page and status
 * and calls distributeMobile with an id and uid; the view gets the list, per-id apply results,
 * errors and login redirects.
 */
package com.lanbevan.bj.page.user;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.goods.MobileOrderList;

public class MobileContract {

    interface presenter extends BasePresenter {
        void getMobileOrder(int page, String status);
        void distributeMobile(long id, long uid);
    }

    interface View extends BaseView<MobileContract.presenter> {
       void  updateListData(BaseResult<MobileOrderList> bean);
       void goLogin();
       void updateApplyData(BaseResult<String> bean,long id);
       void  error(String msg);
       Context getCurContext();
    }
}
