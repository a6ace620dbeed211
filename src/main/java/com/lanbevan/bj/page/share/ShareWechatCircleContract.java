/*
 * Pairs the share screen's view with its presenter: the presenter loads the share content list and
 * saves an entry, and the view receives the list, a redirect to login, an error text or the save
 * result.
 */
package com.lanbevan.bj.page.share;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.goods.ShareData;

import java.util.List;
import java.util.Map;

public class ShareWechatCircleContract {
    interface View extends BaseView<presenter> {
        void updateListData(BaseResult<List<Map<String, Object>>> result);
        void goLogin();
        void error(String msg);
        void updateResult(BaseResult<String> result);
    }

    interface presenter extends BasePresenter {
        void getShareContentList();
        void saveShareContent(ShareData s);
    }
}
