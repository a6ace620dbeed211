/*
 * Declares the pair of interfaces a team screen and its presenter share. The view asks the
 * presenter for team or partner uplines, counts, direct and indirect members and the LLLM detail.
 * Each reply comes back to the view wrapped in a BaseResult through one of its update methods,
 * with goLogin and error for the other outcomes.
 */
package com.lanbevan.bj.page.team;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.user.PageLllmList;
import com.lanbevan.bj.data.user.RecommendData;
import com.lanbevan.bj.data.user.UserBaseData;
import com.lanbevan.bj.data.user.UserTeamNumData;

import java.util.ArrayList;

/**
 * Contract for the team, partner and LLLM screens.
 */
public class TeamContract {

    interface presenter extends BasePresenter {
        //团队上级
        void getTeamTop();

        //团队直推
        void getTeamDirect(int page);

        //团队间推
        void getTeamIndirect(String userId);

        void getTeamNum();

        //合伙人上级
        void getPartnerTop();

        void getPartnerNum();

        /**
         * Direct lists are fetched by page number, while the indirect list below takes a userId
         * instead.
         */
        void getPartnerDirect(int page);

        void getPartnerIndirect(String userId);

        //LLLM 明细
        void getLllmList(int page);
    }

    interface View extends BaseView<presenter> {
        /** The upline (team or partner top). */
        void updateResultData(BaseResult<UserBaseData> data);

        /** Direct and indirect member lists. */
        void updateData(BaseResult<ArrayList<RecommendData>> data);

        void updateTeamNum(BaseResult<UserTeamNumData> data);

        void updateList(BaseResult<PageLllmList> data);

        void goLogin();

        void error(String msg);

        Context getCurContext();
    }
}
