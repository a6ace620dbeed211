/*
 * Declares the interfaces between the login screens and their presenter: presenter lists the
 * network operations, and View lists the callbacks that receive their results.
 */
package com.lanbevan.bj.page.login;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.user.LogoutData;
import com.lanbevan.bj.data.user.UserLoginResultData;

public class loginContract {

    interface presenter extends BasePresenter {
        //登录
        void login(String phone, String password);

        void loginCode(String phone, String code);

        void sendCode(String phone);

        void sendOutCode(String phone);

        void register(String phone, String password, String code, String invite);

        void recoveryPassword(String phone, String password, String code);

        void logout(LogoutData logoutData);
    }

    interface View extends BaseView<presenter> {

        void updateLogin(BaseResult<UserLoginResultData> resultData);

        /**
         * Receives successful code-request replies from sendCode and sendOutCode.
         */
        void updateResult(BaseResult<String> resultData);

        /**
         * Receives successful replies from register, recoveryPassword and logout.
         */
        void updateReResult(BaseResult<String> resultData);

        Context getCurContext();

    }
}
