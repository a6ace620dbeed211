/*
 * Ties the address screens to AddressPresenter. Each presenter request answers through one View
 * callback. getAddress answers through updateAddressData, getDefaultAddress through
 * updateDefaultAddress, and add, edit and delete through updateResultData.
 */
package com.lanbevan.bj.page.user.address;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.goods.AddressData;

import java.util.ArrayList;

public class AddressContract {
    /**
     * Implemented by both address activities. A screen leaves empty the callbacks for requests it
     * never makes.
     */
    interface View extends BaseView<presenter>{
        void updateAddressData(BaseResult<ArrayList<AddressData>> result);
        void updateResultData(BaseResult<String> result);
        void updateDefaultAddress(BaseResult<AddressData> result);
        void goLogin();
        void error(String msg);
        Context getCurContext();
    }

    /**
     * Each call starts one asynchronous network request and returns at once.
     */
    interface  presenter extends BasePresenter {
         void getAddress();
         void addAddress(AddressData data);
         void editAddress(AddressData data);
         void delAddress(AddressData data);
         void getDefaultAddress();
    }
}
