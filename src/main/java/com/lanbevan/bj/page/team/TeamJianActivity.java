/*
 * Shows the indirect-referral list for one user whose id and display name arrive as the "id" and
 * "title" intent extras. onCreate binds the layout, builds the pull-to-refresh header and the list
 * adapter in initView, then creates a TeamPresenter and asks it for getTeamIndirect with that id;
 * each pull-to-refresh repeats the same request. Answers come back through the TeamContract.View
 * callbacks: updateData fills the adapter, error and goLogin handle failures and expired sessions,
 * and the other callbacks stay empty because this screen issues only the indirect request.
 */
package com.lanbevan.bj.page.team;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseRecyclerAdapter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.SmartViewHolder;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.user.PageLllmList;
import com.lanbevan.bj.data.user.RecommendData;
import com.lanbevan.bj.data.user.UserBaseData;
import com.lanbevan.bj.data.user.UserTeamNumData;
import com.lanbevan.bj.databinding.FragmentTeamBinding;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.Utils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

//间推
public class TeamJianActivity extends BaseActivity implements TeamContract.View {
    public static final String EXIST = "exist";


    private FragmentTeamBinding binding;

    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    private int page;
    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<RecommendData> mAdapter;
    private TeamPresenter mPresenter;
    private String directUserId;
    private String userName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentTeamBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // directUserId is the only request parameter and is reused unchanged on every refresh;
        // userName is used only for the title text.
        directUserId=getIntent().getStringExtra("id");
        userName=getIntent().getStringExtra("title");
        mContext = this;

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();;
            }
        });
        binding.textView20.setText(userName+"的直推");

        // initView must run before the presenter is created and queried, because updateData and
        // error use mRefreshLayout and mAdapter, which initView assigns.
        initView();
        mPresenter = new TeamPresenter(this, this);

        mPresenter.getTeamIndirect(directUserId);
    }



    /**
     * Sets up the SmartRefresh header, the list and the pull-down listener, in that order.
     */
    public void initView() {
        mRefreshLayout = binding.refreshLayout;

        Random mRandom = new Random();
        // Picks a random offset below one week in milliseconds (1000*60*60*24*7 = 604,800,000,
        // which fits in an int), so the header's last-update time starts somewhere in the past
        // seven days.
        int time = mRandom.nextInt(1000 * 60 * 60 * 24 * 7);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - time));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This format is set after the SimpleDateFormat above, so it is the one in place when the
        // header text is drawn.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));

        // Takes the drawable of the header's progress image and, if it is layered, keeps only its
        // first layer.
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        mRecyclerView = binding.recyclerView;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Must come before mRecyclerView.setAdapter, since setAdapter is what assigns mAdapter.
        setAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // A pull-down reloads the whole list through loadData; no page number is sent.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

    }


    /**
     * Sends the same indirect-team request as onCreate; the result arrives in updateData or error.
     */
    private void loadData() {
        mPresenter.getTeamIndirect(directUserId);
    }

    @Override
    public Context getCurContext() {
        return mContext;
    }

    @Override
    public void updateTeamNum(BaseResult<UserTeamNumData> resultBaseResult) {

    }

    /**
     * Stops both the refresh and load-more indicators before handing the new list to
     * mAdapter.refresh, so neither spinner stays up after a successful answer.
     */
    @Override
    public void updateData(BaseResult<ArrayList<RecommendData>> resultBaseResult) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();

        mAdapter.refresh(resultBaseResult.getData());

    }

    @Override
    public void updateList(BaseResult<PageLllmList> resultBaseResult) {

    }

    @Override
    public void updateResultData(BaseResult<UserBaseData> resultBaseResult) {

    }

    /**
     * Session expired: stores a null user through DataStore, then calls UtilsMag.outExit with the
     * application object.
     */
    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    /**
     * Reached for unknown server codes and for network failures; both indicators are stopped
     * first, and a null or empty message shows nothing.
     */
    @Override
    public void error(String toastString) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (!TextUtils.isEmpty(toastString)) {
            Utils.getResponesError(toastString);
        }
    }

    /**
     * 创建mRecyclerView的adapter
     */
    public void setAdapter() {
        // The adapter starts with an empty list, so rows appear only after the first updateData;
        // each row uses item_team_list and is filled in onBindViewHolder below.
        ArrayList<RecommendData> mData = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<RecommendData>(mData, R.layout.item_team_list, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, RecommendData data, int position) {
                TextView phoneTv = holder.itemView.findViewById(R.id.phone);
                TextView timeTv = holder.itemView.findViewById(R.id.time);
                ImageView huoyueImg = holder.itemView.findViewById(R.id.huoyue);
                TextView name = holder.itemView.findViewById(R.id.name);
                TextView btnJianTui = holder.itemView.findViewById(R.id.btnjiantui);
                TextView btnweixhin = holder.itemView.findViewById(R.id.wx_number);

                ImageView imggu = holder.itemView.findViewById(R.id.imggu);
                ImageView imghe = holder.itemView.findViewById(R.id.imghe);

                // Names longer than five characters are cut to the first five plus "...", e.g.
                // "ABCDEFG" shows as "ABCDE..."; getUserName must not return null here.
                if (data.getUserName().length() > 5) {
                    name.setText(data.getUserName().substring(0, 5) + "...");
                } else {
                    name.setText(data.getUserName());
                }

                phoneTv.setText(data.getPhone());
                // The unmasked number is kept in a final local so the dial intent gets the full
                // number, not the masked text.
                final String phone = data.getPhone();
                // Keeps the first three and last four characters, e.g. "13812345678" shows as
                // "138****5678"; the phone must have at least four characters for both substrings
                // to be in range.
                phoneTv.setText(data.getPhone().substring(0, 3) + "****" + data.getPhone().substring(data.getPhone().length() - 4, data.getPhone().length()));
                phoneTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
                timeTv.setText(data.getCreateTime());
                // The label shows the count, e.g. "间推(3)"; the button is enabled with the orange
                // shape only when the count is above zero, and at zero it is disabled and grey.
                btnJianTui.setText("间推(" + data.getTotalChildNum() + ")");
                if (data.getTotalChildNum() > 0) {
                    btnJianTui.setEnabled(true);
                    btnJianTui.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_10));
                } else {
                    btnJianTui.setEnabled(false);
                    btnJianTui.setBackground(mContext.getResources().getDrawable(R.drawable.shape_grey_99_10));
                }

                // Active members get the huoyue_en image, all others huoyue_un.
                if (data.isActive()) {
                    huoyueImg.setBackgroundResource(R.mipmap.huoyue_en);
                } else {
                    huoyueImg.setBackgroundResource(R.mipmap.huoyue_un);
                }

                // With a WeChat number, tapping it copies the number of the adapter item at this
                // row's position and passes "复制成功" to Utils.getResponesError; without one, "----"
                // is shown.
                if (!TextUtils.isEmpty(data.getWxNo())) {
                    btnweixhin.setText(data.getWxNo());
                    btnweixhin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CopyLinkTextHelper.getInstance(mContext).CopyText(mAdapter.get(position).getWxNo());
                            Utils.getResponesError("复制成功");
                        }
                    });
                } else {
                    btnweixhin.setText("----");
                }


                // isEmpty is checked first so equals is never called on a null tag; the badge is
                // visible only for the exact value "股".
                if (!TextUtils.isEmpty(data.getTag2()) && data.getTag2().equals("股")) {
                    imggu.setVisibility(View.VISIBLE);
                } else {
                    imggu.setVisibility(View.GONE);
                }

                // Same rule for tag3, shown only for the exact value "合".
                if (!TextUtils.isEmpty(data.getTag3()) && data.getTag3().equals("合")) {
                    imghe.setVisibility(View.VISIBLE);
                } else {
                    imghe.setVisibility(View.GONE);
                }

            }
        };
    }



}
