/*
 * Declares the view and presenter interfaces for the user screen: the presenter fetches a code
 * URL, submits feedback and uploads images, and reports back through updateResultData,
 * updateImageData, error and goLogin.
 */
package com.lanbevan.bj.page.user;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.user.FeedbackData;

public class UserContract {
    interface View  extends BaseView<presenter> { //View继承BaseView接口  presenter继承BasePresenter接口
        Context getCurContext();
        void error(String msg);
        void goLogin();
        void updateResultData(BaseResult<String> code);
        void updateImageData(BaseResult<String> param);
    }
    interface presenter extends BasePresenter {
        void getCodeUrl();
        void feedback(FeedbackData param);
        void uploadImage(String path, boolean isPortrait, String type);
    }
}
