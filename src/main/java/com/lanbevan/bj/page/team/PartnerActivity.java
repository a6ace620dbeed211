/*
 * Shows the signed-in user's upline, team counts and list of direct recruits. It fills the header
 * from UserData's current user, then asks TeamPresenter for the upline with getPartnerTop, and the
 * presenter answers through the TeamContract.View callbacks. updateResultData stores the upline
 * and calls updateTopView, which binds it and then requests the direct list and the team counts,
 * so the first list request is sent from there. Counts are also requested on every onResume, and
 * pulling to refresh reloads the list. Each row can dial its phone, copy its wxNo, and open
 * PartnerJianActivity for that recruit's own recruits.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.data.user.UserTeamNumData;
import com.lanbevan.bj.databinding.ActivityParterBinding;
import com.lanbevan.bj.page.shop.StockDetailActivity;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.Utils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class PartnerActivity extends BaseActivity implements AdapterView.OnItemClickListener, TeamContract.View {
    public static final String EXIST = "exist";
    private BaseRecyclerAdapter<RecommendData> mAdapter;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    /**
     * Page of the direct list being requested; loadData sets it to 1, and updateData treats 1 as a
     * full replace and any other value as an append.
     */
    private int page;
    private TeamPresenter mPresenter;
    private CircleImageView headImage;
    private ActivityParterBinding binding;
    /**
     * Set only by updateResultData and may be null, so each use in updateTopView checks for null
     * first.
     */
    private UserBaseData recommend;//上线信息

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityParterBinding.inflate(getLayoutInflater());
        headImage = binding.headImage;
        setContentView(binding.getRoot());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PartnerActivity.this.finish();
            }
        });
        mContext = this;
        initView();
        mPresenter = new TeamPresenter(this, this);
        mPresenter.getPartnerTop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including first start, so updateTeamNum rebinds
        // the counts each time.
        mPresenter.getPartnerNum();
    }

    public void initView() {
        Glide.with(this).load(UserData.getInst().appUser.avatar).error(R.mipmap.icon_me_head).into(headImage);//头像
        if (UserData.getInst().appUser.isActive()) {
            binding.huoyue.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.huoyue_en));
        } else {
            binding.huoyue.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.huoyue_un));
        }
        String name = UserData.getInst().appUser.userName;
        // Names longer than five characters are cut to five plus an ellipsis, e.g. "abcdefg"
        // becomes "abcde...".
        if (name.length() > 5) {
            name = name.substring(0, 5) + "...";
        }
        binding.name.setText(name);//名字
        mRefreshLayout = binding.refreshLayout;
        //模拟初次加载显示一个随机的最后时间
        int initialHeaderTime = new Random().nextInt(604800000);

        mClassicsHeader = ((ClassicsHeader) mRefreshLayout.getRefreshHeader());
        // The random offset is below 604800000 ms (seven days), so the header first shows a time
        // up to a week in the past.
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - initialHeaderTime));//上次刷新时间

        //通过代码修改下拉刷新时间格式
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This second setTimeFormat replaces the SimpleDateFormat set just above, so the header
        // text comes from DynamicTimeFormat.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));

        // 修改进度图片
        Drawable drawable = ((ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS)).getDrawable();
        mDrawableProgress = drawable;
        // When the progress image is a LayerDrawable, only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        mRecyclerView = binding.recyclerView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // setAdapter creates mAdapter, so it must run before the adapter is attached to the
        // RecyclerView.
        setAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // A pull reloads only the first page of direct recruits; updateData then ends the refresh
        // animation.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        binding.layoutLllm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LllmActivity.class);
                startActivity(intent);
            }
        });
        binding.zyqqBuy.setOnClickListener(v -> {
            Intent intent = new Intent(getCurContext(), StockDetailActivity.class);
            intent.putExtra("key_id", "");
            startActivity(intent);
        });
    }

    private void loadData() {
        // Resetting to page 1 before the request makes updateData replace the adapter contents
        // rather than append.
        page = 1;
        mPresenter.getPartnerDirect( 1);
    }

    public void updateTopView() {
        // When the current user's id is "1", the upline's name, phone and wxNo are overwritten
        // with the user's own, so the header shows the user's own details.
        if (recommend != null && UserData.getInst().appUser.userId.equals("1")) {
            recommend.setUserName(UserData.getInst().appUser.getUserName());
            recommend.setPhone(UserData.getInst().appUser.getPhone());
            recommend.setWxNo(UserData.getInst().appUser.wxNo);
        }
        if (recommend != null) {
            binding.tuijian.setText(recommend.getUserName());//上线
            binding.tvPhone.setText(recommend.getPhone());//上线电话
        }
        // Dialing is wired only when a phone exists; ACTION_DIAL opens the dialer with the number
        // filled in but does not place the call.
        if (recommend != null && !TextUtils.isEmpty(recommend.getPhone())) {//上线电话
            binding.tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + recommend.getPhone());
                    intent.setData(data);
                    startActivity(intent);
                }
            });
        }
        if (recommend != null && !TextUtils.isEmpty(recommend.getWxNo())) {//上线微信号
            binding.tvWxNo.setText(recommend.getWxNo());
            binding.tvWxNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the upline's wxNo and shows a "copied" toast through the same helper
                    // used for errors.
                    CopyLinkTextHelper.getInstance(getBaseContext()).CopyText(recommend.getWxNo());
                    Utils.getResponesError("复制成功");

                }
            });
        }
        // The list and count requests follow the upline bind, so each upline reply also refreshes
        // the list and counts.
        loadData();
        mPresenter.getPartnerNum();
    }

    @Override
    public Context getCurContext() {
        return mContext;
    }

    @Override
    public void updateResultData(BaseResult<UserBaseData> userBaseData) {// 上线
        recommend = userBaseData.getData();
        updateTopView();
    }

    @Override
    public void updateData(BaseResult<ArrayList<RecommendData>> response) {//直推
        // Both finish calls run on every response, so the refresh header stops whether or not the
        // page has data.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (page == 1) {
            // A null or empty first page hides the whole refresh layout and shows the empty-data
            // label in its place.
            if (response.getData() != null && response.getData().size() > 0) {
                mAdapter.refresh(response.getData());
            } else {
                binding.refreshLayout.setVisibility(View.GONE);
                binding.tvDataNull.setVisibility(View.VISIBLE);
            }
        } else {
            mAdapter.loadMore(response.getData());
        }
    }

    @Override
    public void updateTeamNum(BaseResult<UserTeamNumData> bankBean) {
        binding.tvNumber1.setText(bankBean.getData().getDiNum());//直推
        binding.tvNumber2.setText(bankBean.getData().getIndNum());//间推
        // An empty or null lllm value is shown as "0" rather than left blank.
        if (TextUtils.isEmpty(bankBean.getData().getLllm())) {
            binding.tvNumber3.setText("0");//推荐量老铁股
        } else {
            binding.tvNumber3.setText(bankBean.getData().getLllm());//推荐量老铁股
        }
        // Appending "" turns the level into text; the view is made visible here, once counts have
        // arrived.
        binding.level.setText(bankBean.getData().getLevel() + "");
        binding.level.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateList(BaseResult<PageLllmList> lllmList) {

    }

    @Override
    public void goLogin() {
        // Clears the saved user and calls UtilsMag.outExit, both with the application context
        // rather than this activity.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        // Null or empty messages are dropped without a toast.
        if (!TextUtils.isEmpty(msg)) {
            Utils.getResponesError(msg);
        }
    }

    public void setAdapter() {
        ArrayList<RecommendData> list = new ArrayList<>();
        // The adapter starts empty with this activity as its item-click listener; rows arrive
        // later through refresh or loadMore.
        mAdapter = new BaseRecyclerAdapter<RecommendData>(list, R.layout.item_team_list, this) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, RecommendData model, int position) {
                TextView tvPhone = holder.itemView.findViewById(R.id.phone);
                TextView time = holder.itemView.findViewById(R.id.time);
                ImageView huoyue = holder.itemView.findViewById(R.id.huoyue);
                TextView name = holder.itemView.findViewById(R.id.name);
                Button jiantui = holder.itemView.findViewById(R.id.btnjiantui);

                TextView number_wx = holder.itemView.findViewById(R.id.wx_number);
                ImageView guiImage = holder.itemView.findViewById(R.id.imggu);
                ImageView heImage = holder.itemView.findViewById(R.id.imghe);
                String model_name = model.getUserName();
                // Same five-character cut as the header name, e.g. "abcdefg" shows as "abcde...".
                if (model.getUserName().length() > 5) {
                    name.setText(model.getUserName().substring(0, 5) + "...");
                } else {
                    name.setText(model_name);
                }
                tvPhone.setText(model.getPhone());
                String phones = model.getPhone();
                tvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // phones is captured at bind time, so the dialer gets the number of the
                        // row as it was bound.
                        Uri data = Uri.parse("tel:" + phones);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
                time.setText(model.getCreateTime());
                jiantui.setText("间推(" + model.getTotalChildNum() + ")");
                // Only recruits with at least one child get an enabled orange button, e.g. a count
                // of 3 shows "间推(3)" and opens the next screen; at 0 it is disabled and grey.
                if (model.getTotalChildNum() > 0) {
                    jiantui.setEnabled(true);
                    jiantui.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_10));
                    jiantui.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, PartnerJianActivity.class);
                            // position is the one captured at bind time; the id becomes a string
                            // and is read back in PartnerJianActivity as the "id" extra, the name
                            // as "title".
                            intent.putExtra("id", mAdapter.get(position).getUserId() + "");
                            intent.putExtra("title", mAdapter.get(position).getUserName());
                            startActivity(intent);
                        }
                    });
                } else {
                    jiantui.setEnabled(false);
                    jiantui.setBackground(mContext.getResources().getDrawable(R.drawable.shape_grey_99_10));
                }
                if (model.isActive()) {
                    huoyue.setBackgroundResource(R.mipmap.huoyue_en);
                } else {
                    huoyue.setBackgroundResource(R.mipmap.huoyue_un);
                }
                // Rows without a wxNo show "----" instead of a copyable id.
                if (!TextUtils.isEmpty(model.getWxNo())) {
                    number_wx.setText(model.getWxNo());
                    number_wx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CopyLinkTextHelper.getInstance(mContext).CopyText(mAdapter.get(position).getWxNo());
                            Utils.getResponesError("复制成功");
                        }
                    });
                } else {
                    number_wx.setText("----");
                }
                // The two badge images and the activity icon are hidden on every row after being
                // bound.
                guiImage.setVisibility(View.GONE);
                heImage.setVisibility(View.GONE);
                huoyue.setVisibility(View.GONE);
            }
        };
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter and adapter references when the activity is destroyed.
        mPresenter = null;
        if (mAdapter != null) {
            mAdapter = null;
        }
    }
}
