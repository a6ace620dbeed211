/*
 * An MVP contract that pairs the invite-code dialog's callbacks with presenter requests for
 * loading the user and binding an invite code.
 */
package com.lanbevan.bj.dailog;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.user.AppUser;

public class InviteCodeContract {
    interface View extends BaseView<InviteCodeContract.presenter> {
        void updateUserData(BaseResult<AppUser> data);

        void updateInfo(BaseResult<String> msg);

        void goLogin();

        void error(String msg);
    }


    interface presenter extends BasePresenter {
        void getUserInfo();

        void setInviteCode(String InviteCode);
    }
}
