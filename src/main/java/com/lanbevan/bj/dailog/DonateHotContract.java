/*
 * Declares the presenter and view contracts for the donate-heat screen. The presenter loads the
 * donatable amount, searches users and submits donations; the view receives each result, a login
 * redirect, or an error message.
 */
package com.lanbevan.bj.dailog;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.user.Partner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

public class DonateHotContract {
    interface presenter extends BasePresenter {
        void searchUserList(String userName);
        void getCanDonateHot();

        //提交转赠热度
        void submitDonateHot(long userId,int donateHot);
    }

    interface View extends BaseView<presenter> {
        void updateUserData(BaseResult<ArrayList<Partner>> response);
        //可转赠的热度
        void updateHotData(BaseResult<BigDecimal> response);
        //转赠成功
        void updateInfo(BaseResult<Map> response);
        void goLogin();

        void error(String msg);
    }
}
