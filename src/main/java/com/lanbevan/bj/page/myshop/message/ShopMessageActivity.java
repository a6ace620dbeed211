/*
 * Shows a paged list of shop messages with pull-to-refresh and load-more, and opens a message's
 * detail when a row is tapped. onCreate creates a ShopMessagePresenter and asks it for page 1; the
 * presenter answers through updateListData and updateDetail. Three fields are shared across the
 * callbacks: the list reply overwrites pageNum and total, and a tap stores the tapped position in
 * index so updateDetail can mark that row once the detail arrives. initView, which calls
 * setAdapter, runs before the first request, so the adapter exists before any reply can reach it.
 */
package com.lanbevan.bj.page.myshop.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.shop.PageShopMessageList;
import com.lanbevan.bj.data.shop.ShopMessageData;
import com.lanbevan.bj.databinding.ActivityBaseListBinding;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.RxBusUtil;
import com.lanbevan.bj.utils.Utils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class ShopMessageActivity extends BaseActivity implements ShopMessageContract.View {

    private ActivityBaseListBinding binding;
    private Context mContext;
    /**
     * Page to request next; it starts at 1 and is then taken from each list reply's own page
     * number.
     */
    private int pageNum = 1;
    /**
     * Total message count reported by the server; morData compares it with the adapter size to
     * decide whether another page exists.
     */
    private int total = 0;
    private BaseRecyclerAdapter<ShopMessageData> mAdapter;
    private RefreshLayout mRefreshLayout;
    private ShopMessagePresenter mPresenter;
    private RecyclerView mRecyclerView;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    /**
     * Adapter position of the last tapped message; updateDetail sets mark "1" on the row at this
     * position.
     */
    private int index=0;//跳转index

    @Override
    public Context getCurContext() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBaseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mRefreshLayout = binding.refreshLayout;
        mContext = this;

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An Event with code 10013 is posted on the default RxBus instance before the
                // screen finishes.
                RxBusUtil.getDefault().post(new Event(10013));
                finish();
            }
        });
        initView();
        binding.textView20.setText("店铺消息");
        mPresenter = new ShopMessagePresenter(this,this);
        mPresenter.getShopMessageList(pageNum);
    }

    private void initView() {
        Random random = new Random();
        // Random offset below one week in milliseconds (7*24*60*60*1000 = 604,800,000, within int
        // range); the header's last-update time is set that far before now.
        int num = random.nextInt(7 * 24 * 60 * 60 * 1000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - num));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));

        // Takes the header's progress image drawable; when it is a LayerDrawable, only its first
        // layer is kept in mDrawableProgress.
        ImageView imageView = mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        mDrawableProgress = imageView.getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        //  recyclerview init

        RecyclerView recyclerView = binding.recyclerView;
        if (recyclerView instanceof RecyclerView) {
            ((RecyclerView) recyclerView).setLayoutManager(new LinearLayoutManager(this));
            ((RecyclerView) recyclerView).setItemAnimator(new DefaultItemAnimator());
            // setAdapter must run before the adapter is handed to the RecyclerView on the next
            // line, otherwise mAdapter would still be null there.
            setAdapter();
            ((RecyclerView) recyclerView).setAdapter(mAdapter);
            mRecyclerView = (RecyclerView) recyclerView;
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                morData();
            }
        });
    }

    private void loadData() {
        // Pull-to-refresh restarts from page 1, and updateListData then replaces the list because
        // the reply's page number is 1.
        pageNum = 1;
        mPresenter.getShopMessageList(pageNum);
    }

    public void morData() {
        // Example with the presenter's page size of 20 and a total of 45: after two pages the
        // adapter holds 40, which is below 45, so page 3 is requested; after page 3 it holds 45,
        // and the load-more spinner is closed without a request.
        if (mAdapter.getCount() >= 0 && mAdapter.getCount() < total) {
            pageNum = pageNum + 1;
            mPresenter.getShopMessageList(pageNum);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void goLogin() {
        // Clears the stored user by saving null, then passes the application object to
        // UtilsMag.outExit.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String errorMsg) {
        // Null or empty messages are dropped; any other message goes to Utils.getResponesError.
        if (!TextUtils.isEmpty(errorMsg)){
            Utils.getResponesError(errorMsg);
        }
    }

    @Override
    public void updateListData(BaseResult<PageShopMessageList> listBaseResult) {
        // Both indicators are closed first, whichever gesture started the request, so the spinner
        // stops even when the reply carries no data.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (listBaseResult.getData()!=null){
            ArrayList<ShopMessageData> messagesList = listBaseResult.getData().getList();
            total = listBaseResult.getData().getTotal();
            // pageNum is taken from the reply, so a page-1 reply replaces the list and any later
            // page is appended to it.
            pageNum = listBaseResult.getData().getPageNum();
            if (pageNum == 1) {
                mAdapter.refresh(messagesList);
            } else {
                mAdapter.loadMore(messagesList);
            }
        }
    }

    @Override
    public void updateDetail(BaseResult<ShopMessageData> shopMessageDataBaseResult) {
        if (shopMessageDataBaseResult.getData()!=null){
            DialogUtil.customOkDialog(mContext, shopMessageDataBaseResult.getData().getTitle(), new DialogUtil.onCallBack() {
                @Override
                public void Cancel() {

                }

                @Override
                public void Confirm() {

                }
            });
            // After the dialog showing the message title opens, the last tapped row gets mark "1"
            // and the list is redrawn, which switches its dot to the gray shape.
            mAdapter.get(index).setMark("1");
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }

    /**
     * Builds mAdapter over an empty list with the shopmessage_item_list layout and attaches the
     * click listener that requests a message's detail.
     */
    public void setAdapter() {
        // adapter init
        ArrayList<ShopMessageData> list = new ArrayList<>();
        (mAdapter = new BaseRecyclerAdapter<ShopMessageData>(list, R.layout.shopmessage_item_list, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopMessageData model, int position) {
                View mark=holder.itemView.findViewById(R.id.mark);
                TextView title = holder.itemView.findViewById(R.id.tv_title);
                TextView tvTime = holder.itemView.findViewById(R.id.tv_time);
                // Newline characters are removed so the title is shown without line breaks.
                title.setText(model.getTitle().replace("\n",""));
                tvTime.setText(model.getCreateTime());
                // A mark of "1" shows the gray dot; any other value shows the normal dot.
                if (model.getMark().equals("1")){
                    mark.setBackgroundResource(R.drawable.shape_point_gray);
                }else {
                    mark.setBackgroundResource(R.drawable.shape_point_nomal);
                }
            }
        }).setOnItemClickListener(new AdapterView.OnItemClickListener() {//设置条目点击监听
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShopMessageData data = mAdapter.get(position);
                // The position is saved before the request because updateDetail runs later and
                // uses it to find the row to mark.
                index=position;
                mPresenter.getShopMessageDetail(data.getId());
            }
        });
    }
}
