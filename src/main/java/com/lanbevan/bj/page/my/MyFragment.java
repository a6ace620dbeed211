/*
 * Builds the tab's views once in initView and wires every entry to its screen through open, which
 * sends users without a login to the login screen instead. loadData runs on each resume and
 * whenever the tab is shown again. It shows the cached user at once and fires the presenter's
 * requests, whose answers arrive through the update methods, each filling its own part of the
 * page. Some answers are also kept in fields (notice, permitTxt, taskNumber, teamNumber) that
 * click handlers read later, so a tap before an answer arrives sees the old or empty value.
 */
package com.lanbevan.bj.page.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseFragment;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.dailog.InviteCodeDialog;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.order.OrderNumberData;
import com.lanbevan.bj.data.task.AdNumData;
import com.lanbevan.bj.data.task.TaskNumberData;
import com.lanbevan.bj.data.user.AppUser;
import com.lanbevan.bj.data.user.LllmData;
import com.lanbevan.bj.data.user.NoticeData;
import com.lanbevan.bj.data.user.TodayDealData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.data.user.UserPermitData;
import com.lanbevan.bj.data.user.UserWalletData;
import com.lanbevan.bj.databinding.MyTabLayoutBinding;
import com.lanbevan.bj.page.bonus.BonusActivity;
import com.lanbevan.bj.page.certifying.CertifyActivity;
import com.lanbevan.bj.page.myshop.ApplyShopActivity;
import com.lanbevan.bj.page.myshop.entity.ApplyEntityActivity;
import com.lanbevan.bj.page.rules.LearnTestActivity;
import com.lanbevan.bj.page.rules.StudyActivity;
import com.lanbevan.bj.page.share.ShareWechatCircleActivity;
import com.lanbevan.bj.page.shop.order.OrderActivity;
import com.lanbevan.bj.page.special.TeamSpecialTaskActivity;
import com.lanbevan.bj.page.special.ZuoSpecialActivity;
import com.lanbevan.bj.page.team.LllmActivity;
import com.lanbevan.bj.page.team.LllmQuotaActivity;
import com.lanbevan.bj.page.team.PartnerActivity;
import com.lanbevan.bj.page.team.PurchaseLllmActivity;
import com.lanbevan.bj.page.team.StockholderActivity;
import com.lanbevan.bj.page.team.TeamJianActivity;
import com.lanbevan.bj.page.team.TradeLllmActivity;
import com.lanbevan.bj.page.user.ErweimaActivity;
import com.lanbevan.bj.page.user.UserSettingActivity;
import com.lanbevan.bj.page.wallets.QianbaoActivity;
import com.lanbevan.bj.page.wallets.RechargeActivity;
import com.lanbevan.bj.page.wallets.WithdrawActivity;
import com.lanbevan.bj.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * The mine tab: the logged-in user's data from MyPresenter, reloaded each time the tab shows.
 * Without a login the header asks to log in and opens the login screen.
 */
public class MyFragment extends BaseFragment implements MyContract.View {

    private MyTabLayoutBinding binding;
    private MyPresenter mPresenter;
    /**
     * First item of the last notice list, shown in a dialog when the notice line is tapped; null
     * until a non-empty list arrives.
     */
    private NoticeData notice;
    /**
     * Permit description for the permit dialog; while it is empty, a tap does nothing.
     */
    private String permitTxt;
    /**
     * Latest task counts, read when the task centre opens; null until the first answer.
     */
    private TaskNumberData taskNumber;
    /**
     * Sent to the team task screen as key_number and used to show the 团 badge.
     */
    private int teamNumber; // my direct members, from the permit data

    @Override
    public View initView(LayoutInflater inflater) {
        binding = MyTabLayoutBinding.inflate(inflater);
        mPresenter = new MyPresenter(getActivity(), this);
        // Pull-to-refresh reloads everything; loadData stops the spinner at once rather than
        // waiting for the answers.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        // The avatar opens the profile screen, behind the same login check as the other entries.
        open(binding.headImage, MyInfoActivity.class);
        // Tapping the name opens login only when logged out; when logged in it does nothing.
        binding.name.setOnClickListener(v -> checkLogin());
        binding.copy.setOnClickListener(v -> {
            // Copies the invitation code as shown in the header, which is empty text when logged
            // out.
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, binding.code.getText()));
            ToastUtil.show("复制成功");
        });
        // the screens this page opens; each needs a login first
        open(binding.shimingrenzhengId, CertifyActivity.class);
        open(binding.qianbaobtn, QianbaoActivity.class);
        open(binding.layoutAccount, QianbaoActivity.class);
        open(binding.chongzhiBtn, RechargeActivity.class);
        open(binding.tixianBtn, WithdrawActivity.class);
        open(binding.layoutToday, TodayDealActivity.class);
        // key_index 0 to 5 tells OrderActivity which of its order views to open, one value per
        // order entry below.
        open(binding.tvOrder, () -> new Intent(mContext, OrderActivity.class).putExtra("key_index", 0));
        open(binding.orderWaitPay, () -> new Intent(mContext, OrderActivity.class).putExtra("key_index", 1));
        open(binding.orderWaitDeliver, () -> new Intent(mContext, OrderActivity.class).putExtra("key_index", 2));
        open(binding.orderWaitReceived, () -> new Intent(mContext, OrderActivity.class).putExtra("key_index", 3));
        open(binding.orderReceived, () -> new Intent(mContext, OrderActivity.class).putExtra("key_index", 4));
        open(binding.orderComplete, () -> new Intent(mContext, OrderActivity.class).putExtra("key_index", 5));
        open(binding.myShop, ApplyShopActivity.class);
        open(binding.myOnlineShop, ApplyEntityActivity.class);
        open(binding.erweima, ErweimaActivity.class);
        open(binding.wanzhuanzhongyingbtn, StudyActivity.class);
        open(binding.guanggao, LearnTestActivity.class); // the daily learning test (answers go to /ad/answer)
        open(binding.settingBtn, UserSettingActivity.class);
        open(binding.shareWechatCircle, ShareWechatCircleActivity.class);
        // The market entry and the buy button both send key_type 0; the sold button sends 1.
        open(binding.layoutBonusMarket, () -> new Intent(mContext, BonusActivity.class).putExtra("key_type", 0));
        open(binding.buyBtn, () -> new Intent(mContext, BonusActivity.class).putExtra("key_type", 0));
        open(binding.SoldBtn, () -> new Intent(mContext, BonusActivity.class).putExtra("key_type", 1));
        open(binding.tvTransfer, TradeLllmActivity.class);
        open(binding.tvPurchase, PurchaseLllmActivity.class);
        open(binding.layoutLllm, LllmActivity.class); // LLLM明细, as the partner screen opens it
        // key_type 1, 2 and 3 select the frozen, available and to-be-released records in
        // LllmQuotaActivity, and key_title gives its heading.
        open(binding.layoutFrozenLllm, () -> new Intent(mContext, LllmQuotaActivity.class).putExtra("key_type", 1).putExtra("key_title", "冻结LLLM明细"));
        open(binding.layoutAvailableLllm, () -> new Intent(mContext, LllmQuotaActivity.class).putExtra("key_type", 2).putExtra("key_title", "可用LLLM明细"));
        open(binding.layoutRemainderLllm, () -> new Intent(mContext, LllmQuotaActivity.class).putExtra("key_type", 3).putExtra("key_title", "待释放LLLM明细"));
        // the 合 and 股 badges of a partner open the partner and stockholder screens
        open(binding.imghe, PartnerActivity.class);
        open(binding.imggu, StockholderActivity.class);
        // the 团 badge of a user with a team opens publishing and reviewing tasks for the team
        open(binding.imgtuan, () -> new Intent(mContext, TeamSpecialTaskActivity.class).putExtra("key_number", teamNumber));
        // Opens the user's own team with their id and name; the intent is built at tap time, after
        // open's login check.
        open(binding.wodetuandui, () -> new Intent(mContext, TeamJianActivity.class)
                .putExtra("id", UserData.getInst().appUser.userId)
                .putExtra("title", UserData.getInst().appUser.userName));
        // the info dialogs: hot value, permits, the latest notice; and binding an inviter
        binding.textView7.setOnClickListener(v -> DialogUtil.hotInfoDialog("热度说明", getString(R.string.hot_desc), mContext, new DialogUtil.onCallBack() {
            @Override
            public void Confirm() {
            }

            @Override
            public void Cancel() {
            }
        }));
        binding.layoutPermit.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(permitTxt)) {
                DialogUtil.permitInfoDialog("权益说明", permitTxt, mContext);
            }
        });
        binding.taskMessage.setOnClickListener(v -> {
            if (notice != null) {
                DialogUtil.msgInfoDialog(notice.getTitle(), notice.getContent(), mContext, new DialogUtil.onCallBack() {
                    @Override
                    public void Confirm() {
                    }

                    @Override
                    public void Cancel() {
                    }
                });
            }
        });
        // Confirm reloads the whole page so the header reflects the new binding; Cancel does
        // nothing.
        binding.layoutInviteCode.setOnClickListener(v -> new InviteCodeDialog(getActivity(), new InviteCodeDialog.OnClickListener() {
            @Override
            public void Cancel() {
            }

            @Override
            public void Confirm() {
                loadData();
            }
        }).show());
        // the task centre: its newbie and partner tabs show when the counts name such tasks
        open(binding.layoutTask, () -> new Intent(mContext, ZuoSpecialActivity.class)
                .putExtra("key_rookie", taskNumber != null && taskNumber.getRookieCount() > 0)
                .putExtra("key_partner", taskNumber != null && taskNumber.getPartnerCount() > 0));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while this tab is hidden behind another one; only the visible tab
        // loads.
        if (!isHidden()) {
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the tab again reloads it, because switching tabs by hide and show does not call
        // onResume.
        if (!hidden) {
            loadData();
        }
    }

    /**
     * Shortcut for a screen opened without extras.
     */
    private void open(View view, Class<?> screen) {
        open(view, () -> new Intent(mContext, screen));
    }

    /** The view opens the screen that the intent names, made when it is tapped; without a login, the login screen. */
    private void open(View view, Supplier<Intent> intent) {
        view.setOnClickListener(v -> {
            if (UserData.getInst() == null) {
                UtilsMag.doLogin(getActivity());
            } else {
                // The intent is built only now, so its extras read the fields' current values.
                startActivity(intent.get());
            }
        });
    }

    private void checkLogin() {
        if (UserData.getInst() == null) {
            UtilsMag.doLogin(getActivity());
        }
    }

    private void loadData() {
        // Stops the pull spinner straight away; the requests below finish on their own.
        binding.refreshLayout.finishRefresh();
        // Logged out: only the header and the certify and invite entries are reset, and no
        // requests are made.
        if (UserData.getInst() == null) {
            binding.name.setText("登录/注册");
            binding.code.setText("");
            binding.shimingrenzhengId.setVisibility(View.GONE);
            binding.layoutInviteCode.setVisibility(View.GONE);
            return;
        }
        // Shows the stored user at once, so the header isn't blank while getUserInfo runs.
        if (UserData.getInst().appUser != null) {
            showUser(UserData.getInst().appUser);
        }
        // Each request's answer comes back through its own update method below.
        mPresenter.getUserInfo();
        mPresenter.getUserHot();
        mPresenter.getMyLllmInfo();
        mPresenter.getNoticeList();
        mPresenter.getOrderNumber();
        mPresenter.getPermitAccount();
        mPresenter.getTaskNumberData();
        mPresenter.getAppWallet();
        mPresenter.getTodayDeal();
    }

    private void showUser(AppUser appUser) {
        binding.name.setText(appUser.userName);
        binding.code.setText(appUser.invitationCode);
        if (!TextUtils.isEmpty(appUser.avatar)) {
            Glide.with(this).load(appUser.avatar).into(binding.headImage);
        }
        // 未实名认证时显示认证入口，未绑定邀请人时显示邀请码入口
        binding.shimingrenzhengId.setVisibility("1".equals(appUser.isFlag) ? View.GONE : View.VISIBLE);
        binding.layoutInviteCode.setVisibility(UserData.isShowInviteCode() ? View.VISIBLE : View.GONE);
        // The 合 and 股 badges both show only when partnerFlag is the string "1".
        int partner = "1".equals(appUser.partnerFlag) ? View.VISIBLE : View.GONE;
        binding.imghe.setVisibility(partner);
        binding.imggu.setVisibility(partner);
    }

    /**
     * Badge helper: a count of 0 or less hides the badge, e.g. 3 shows "3" and 0 hides it.
     */
    private void showNumber(TextView view, int number) {
        view.setText(String.valueOf(number));
        view.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateUserData(BaseResult<AppUser> data) {
        // Skipped when the user logged out in the meantime; the fresh user is then neither stored
        // nor shown.
        if (data.getData() != null && UserData.getInst() != null) {
            UserData.getInst().setAppUser(data.getData());
            // Saved right after setAppUser, so the stored copy matches the one shown.
            DataStore.saveUserOBJ(mContext);
            showUser(data.getData());
        }
    }

    @Override
    public void updateUserHot(BigDecimal hot) {
        if (hot != null) {
            // toPlainString avoids exponent notation, e.g. a value of 1E+3 shows as 1000.
            binding.textView7.setText("热度 " + hot.toPlainString());
        }
    }

    @Override
    public void updateInfo(BaseResult<LllmData> data) {
        if (data.getData() != null) {
            binding.tvAvailableLllm.setText(data.getData().getAvailableLllm());
            binding.tvFrozenLllm.setText(data.getData().getFrozenLllm());
            binding.tvRemainderLllm.setText(data.getData().getRemainderLllm());
        }
    }

    @Override
    public void updateNotice(BaseResult<ArrayList<NoticeData>> data) {
        // Only the first notice is kept; a null or empty list leaves the previous notice and title
        // in place.
        if (data.getData() != null && !data.getData().isEmpty()) {
            notice = data.getData().get(0);
            binding.taskMessage.setText(notice.getTitle());
        }
    }

    @Override
    public void updateNumberData(BaseResult<OrderNumberData> data) {
        if (data.getData() != null) {
            // Only three of the order states have number badges.
            showNumber(binding.orderWaitNumber1, data.getData().getWaitPay());
            showNumber(binding.orderWaitNumber2, data.getData().getWaitDeliver());
            showNumber(binding.orderWaitNumber3, data.getData().getWaitReceived());
        }
    }

    @Override
    public void updateTaskNumberData(BaseResult<TaskNumberData> data) {
        if (data.getData() != null) {
            // Kept for the task centre's tab flags.
            taskNumber = data.getData();
            showNumber(binding.tvMessageNumber, data.getData().getCount());
            showNumber(binding.tvWaitNumber, data.getData().getWaitAuditCount());
            // the settings screen's badges read these
            if (UserData.getInst() != null) {
                UserData.getInst().setMyWaitNumber(data.getData().getWaitAuditCount());
                UserData.getInst().setNewVxvPostSaleNum(data.getData().getNewVxvPostSaleNum());
            }
        }
    }

    /**
     * loadData requests no ad count, so there is nothing to show here.
     */
    @Override
    public void updateAdNumber(BaseResult<AdNumData> data) {
    }

    @Override
    public void updatePermitData(BaseResult<UserPermitData> data) {
        if (data.getData() != null) {
            permitTxt = data.getData().getPermitTxt();
            binding.permit.setText(data.getData().getPermit());
            binding.taskValue.setText(data.getData().getTask());
            binding.teamValue.setText(data.getData().getTeam());
            String team = data.getData().getDirectTotalNum();
            // Empty or non-digit text gives 0, e.g. "12" gives 12 while "-1" or "3.5" gives 0.
            teamNumber = TextUtils.isEmpty(team) || !TextUtils.isDigitsOnly(team) ? 0 : Integer.parseInt(team);
            // The 团 badge shows only for users with at least one direct member.
            binding.imgtuan.setVisibility(teamNumber > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void updateWalletData(BaseResult<UserWalletData> data) {
        if (data.getData() != null) {
            binding.account.setText(data.getData().getAccount());
            binding.dangri.setText(data.getData().getRealIncome());
            binding.yuji.setText(data.getData().getEstimated());
            binding.monthly.setText(data.getData().getMonthEstimated());
        }
    }

    @Override
    public void updateAd(BaseResult<Integer> data, int channel) {
    }

    @Override
    public void updateTodayDeal(BaseResult<TodayDealData> data) {
        if (data.getData() != null) {
            binding.todayDeal.setText(data.getData().getAmount());
        }
    }

    /**
     * Clears the saved user before leaving through UtilsMag.outExit, as the other screens do.
     */
    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public Context getCurContext() {
        return getActivity();
    }
}
