/*
 * Lists the recruits of one direct recruit, whose id and name arrive as the "id" and "title"
 * intent extras set by PartnerActivity's row button. The name becomes the heading, then
 * TeamPresenter is asked for that user's list, and the reply comes back through updateData, which
 * replaces the whole adapter contents each time. Pull-to-refresh asks again with the same id
 * through getTeamIndirect. Rows mask the phone for display but dial the full number, and hide the
 * drill-down button.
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

public class PartnerJianActivity extends BaseActivity implements TeamContract.View {
    public static final String EXIST = "exist";
    private BaseRecyclerAdapter<RecommendData> mAdapter;
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    private TeamPresenter mPresenter;
    private FragmentTeamBinding binding;
    /**
     * Both come from the launching intent in onCreate; directUserId is passed unchanged to every
     * presenter request.
     */
    private String directUserId, userName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FragmentTeamBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        directUserId = getIntent().getStringExtra("id");
        userName = getIntent().getStringExtra("title");
        // Set before initView and the presenter, since getCurContext returns it and row click
        // handlers use it.
        mContext = this;
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PartnerJianActivity.this.finish();
            }
        });


        // The heading is the passed name plus a fixed suffix, e.g. "abc" shows as "abc的直推".
        binding.textView20.setText(userName + "的直推");
        initView();
        mPresenter = new TeamPresenter(this, this);
        // The first load uses getPartnerIndirect, while a pull uses getTeamIndirect through
        // loadData; both pass the same id.
        mPresenter.getPartnerIndirect(directUserId);
    }


    public void initView() {
        mRefreshLayout = binding.refreshLayout;
        //模拟初次加载显示一个随机的最后时间
        int initialHeaderTime = new Random().nextInt(604800000);

        mClassicsHeader = ((ClassicsHeader) mRefreshLayout.getRefreshHeader());
        // The random offset is below 604800000 ms (seven days), so the header first shows a time
        // up to a week in the past.
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - initialHeaderTime));//上次刷新时间

        //通过代码修改下拉刷新时间格式
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This call replaces the SimpleDateFormat set just above, so the header text comes from
        // DynamicTimeFormat.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));

        // 修改进度图片
        Drawable drawable = ((ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS)).getDrawable();
        mDrawableProgress = drawable;
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        mRecyclerView = binding.recyclerView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        setAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }


    private void loadData() {
        // Refresh path only; it requests with the same directUserId read in onCreate.
        mPresenter.getTeamIndirect(directUserId);
    }

    @Override
    public Context getCurContext() {
        return mContext;
    }

    /**
     * The upline, count and lllm callbacks are left empty; this screen only uses updateData and
     * error.
     */
    @Override
    public void updateResultData(BaseResult<UserBaseData> userBaseData) {// 上线

    }

    @Override
    public void updateData(BaseResult<ArrayList<RecommendData>> response) {//直推
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // No paging here: every reply replaces the whole list, after both refresh animations are
        // stopped.
        mAdapter.refresh(response.getData());
    }


    @Override
    public void updateTeamNum(BaseResult<UserTeamNumData> bankBean) {

    }

    @Override
    public void updateList(BaseResult<PageLllmList> lllmList) {

    }

    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        // Stopping both animations first keeps a failed pull from leaving the header spinning.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (!TextUtils.isEmpty(msg)) {
            Utils.getResponesError(msg);
        }
    }

    public void setAdapter() {
        ArrayList<RecommendData> list = new ArrayList<>();
        // A null listener means rows have no item-click handler; only the phone and wxNo views
        // react to taps.
        mAdapter = new BaseRecyclerAdapter<RecommendData>(list, R.layout.item_team_list, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, RecommendData model, int position) {
                TextView tvPhone = holder.itemView.findViewById(R.id.phone);
                TextView time = holder.itemView.findViewById(R.id.time);
                ImageView huoyue = holder.itemView.findViewById(R.id.huoyue);
                TextView name = holder.itemView.findViewById(R.id.name);
                TextView jiantui = holder.itemView.findViewById(R.id.btnjiantui);
                TextView number_wx = holder.itemView.findViewById(R.id.wx_number);
                ImageView guiImage = holder.itemView.findViewById(R.id.imggu);
                ImageView heImage = holder.itemView.findViewById(R.id.imghe);
                String model_name = model.getUserName();
                if (model.getUserName().length() > 5) {
                    name.setText(model.getUserName().substring(0, 5) + "...");
                } else {
                    name.setText(model_name);
                }
                tvPhone.setText(model.getPhone());
                String phones = model.getPhone();
                // Overwrites the text set just above with a masked number: first three and last
                // four characters around "****", e.g. "13812345678" shows as "138****5678".
                tvPhone.setText(model.getPhone().substring(0, 3) + "****" + model.getPhone().substring(model.getPhone().length() - 4, model.getPhone().length()));
                tvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // Dials the unmasked phones captured at bind time, not the masked text on
                        // screen.
                        Uri data = Uri.parse("tel:" + phones);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
                time.setText(model.getCreateTime());
                // Rows here have no further drill-down, so the button is hidden.
                jiantui.setVisibility(View.GONE);
                if (model.isActive()) {
                    huoyue.setBackgroundResource(R.mipmap.huoyue_en);
                } else {
                    huoyue.setBackgroundResource(R.mipmap.huoyue_un);
                }
                if (!TextUtils.isEmpty(model.getWxNo())) {
                    number_wx.setText(model.getWxNo());
                    number_wx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the wxNo through the bind-time position and shows a "copied"
                            // toast.
                            CopyLinkTextHelper.getInstance(mContext).CopyText(mAdapter.get(position).getWxNo());
                            Utils.getResponesError("复制成功");

                        }
                    });
                } else {
                    number_wx.setText("----");
                }
                // The badges and the activity icon are hidden on every row after being bound.
                heImage.setVisibility(View.GONE);
                guiImage.setVisibility(View.GONE);
                huoyue.setVisibility(View.GONE);

            }
        };
    }
}
