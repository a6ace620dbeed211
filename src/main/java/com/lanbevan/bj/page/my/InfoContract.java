/*
 * Declares the view/presenter pair for editing the user profile. The presenter sends profile
 * fields (nick, sex, wx), fetches the user, uploads an image and sets the avatar URL. The view
 * receives each result, an expired-session redirect or an error text.
 */
package com.lanbevan.bj.page.my;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.user.AppUser;

public class InfoContract {
    interface View extends BaseView<InfoContract.presenter> {
        void updateResultData(BaseResult<String> data);
        void updateImageData(BaseResult<String> data);
        void updateResultHeadData(BaseResult<String> data);
        void updateUserData(BaseResult<AppUser> data);
        void goLogin();
        void error(String msg);
        Context getCurContext();
    }

    interface presenter extends BasePresenter{
        void setUserInfo(String nick, int sex, String wx);
        void getUserInfo();
        void uploadImage(String filePath);
        void modifyHead(String headUrl);

    }
}
