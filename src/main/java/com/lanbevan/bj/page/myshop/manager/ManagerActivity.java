/*
 * Lists the user's shop goods page by page, with pull-to-refresh and load-more, and lets each row
 * turn its status on or off or be deleted. Requests go through ShopPresenter, which calls back
 * into this ShopContract.View through updateList, updateResult, updateDelResult and error. page
 * and total control paging. index and the single shared changeData record which row the last
 * status change or delete was for, so the callbacks can update that row. Opening the import screen
 * sets a flag, and from then on each onResume reloads the first page.
 */
package com.lanbevan.bj.page.myshop.manager;

import android.content.Context;
import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseRecyclerAdapter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.SmartViewHolder;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsAliPageList;
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.goods.ShopCategoryData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityShopManagerBinding;
import com.lanbevan.bj.page.webview.WebviewEditActivity;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.lanbevan.bj.view.OvalImageCartView;
import com.lanbevan.bj.view.SwipeListenerSwitch;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class ManagerActivity extends BaseActivity implements ShopContract.View{

    private ActivityShopManagerBinding binding;
    private Context mContext;
    private ShopPresenter mPresenter;
    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<GoodsData> mAdapter;
    private Drawable mDrawableProgress;
    /**
     * The 1-based page last requested; page 1 replaces the list and later pages are appended.
     */
    private int page=1;
    /**
     * Total item count reported by the server; load-more stops once the adapter holds this many
     * items.
     */
    private int total=0;
    /**
     * One object reused for every status change; updateResult copies its status into the row at
     * index, so it must still hold the last value that was sent.
     */
    private GoodsData changeData;
    private int index;
    /**
     * Once set, it is never cleared, so every later resume reloads page 1.
     */
    private boolean isStartImport;
    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext=this;
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartImport=true;
                Intent mIntent=new Intent(mContext, Shop1688Activity.class);
                startActivity(mIntent);
            }
        });
        changeData=new GoodsData();
        initView();
        mPresenter=new ShopPresenter(this,this);
        mPresenter.getShopGoods(page);

    }

    /**
     * 基础设置
     */
    public void initView(){
        mRefreshLayout =binding.refreshLayout;
        Random r = new Random();
        // Random offset of up to 7 days in milliseconds (604,800,000, which fits in an int), used
        // to backdate the header's last-update time.
        int rand = r.nextInt(24 * 60 * 60 * 7 *1000);
        mClassicsHeader=(ClassicsHeader)mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - rand));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This format replaces the one set on the line above, so the header uses the dynamic
        // format.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mDrawableProgress=((ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS)).getDrawable();
        // When the progress image is a layer list, only its first layer is kept as the progress
        // drawable.
        if (mDrawableProgress instanceof LayerDrawable) {//取第一层作为进度图
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        mRecyclerView=binding.recyclerView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        setAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                morData();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                mPresenter.getShopGoods(page);
            }
        });
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The editor URL carries the item id and the current user token, and is passed to
                // the web view screen under "key_url".
                String url="https://share.example/detaileditor?pid="+mAdapter.get(position).getId()+"&token="+ UserData.getInst().token;
                Intent mIntent = new Intent(mContext, WebviewEditActivity.class);
                mIntent.putExtra("key_url", url);
                mContext.startActivity(mIntent);
            }
        });
    }

    public void setAdapter(){
        ArrayList<GoodsData> mList = new ArrayList<>();
        mAdapter=new BaseRecyclerAdapter<GoodsData>(mList,R.layout.goods_item_list,null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder viewHolder, GoodsData model, int position) {
                OvalImageCartView image=((OvalImageCartView)viewHolder.itemView.findViewById(R.id.image));
                TextView price=((TextView)viewHolder.itemView.findViewById(R.id.tv_price));
                TextView title=((TextView)viewHolder.itemView.findViewById(R.id.tv_title));
                TextView delete=((TextView)viewHolder.itemView.findViewById(R.id.tv_delete));
                SwipeListenerSwitch switchView=((SwipeListenerSwitch)viewHolder.itemView.findViewById(R.id.Switch1));
                price.setText("￥"+ StringUtils.onlyTwo(model.getSalePrice()));
                if (!TextUtils.isEmpty(model.getMainPicUrl())) {
                    Glide.with(mContext).
                            load(model.getMainPicUrl())
                            .diskCacheStrategy(DiskCacheStrategy.DATA).
                            centerCrop()
                            .into(image);
                }else{
                    image.setImageDrawable(null);
                }
                title.setText(model.getProductTitle());
                if (model.getStatus().equals("1")){
                    switchView.setChecked(true);
                }else{
                    switchView.setChecked(false);
                }
                // The adapter position is stored in the tag, and the click reads it back into
                // index so updateResult knows which row to change.
                switchView.setTag(position);
                switchView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        index=(int)v.getTag();
                        changeData.setId(model.getId());
                        // The new status is the opposite of the bound model's: "1" becomes "0",
                        // and anything else becomes "1".
                        if (model.getStatus().equals("1")){
                            changeData.setStatus("0");
                        }else{
                            changeData.setStatus("1");
                        }
                        mPresenter.changeGoods(changeData);
                    }
                });
                delete.setTag(position);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index must be set before the request, because updateDelResult removes
                        // the row at index when the reply arrives.
                        index=(int)v.getTag();
                        mPresenter.deleteGoods(model.getId());
                    }
                });
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isStartImport){
            page=1;
            mPresenter.getShopGoods(page);
        }
    }

    @Override
    public Context getCurContext() {
        return mContext;
    }

    /**
     * 分页
     */
    public void morData(){
        // Requests the next page only while fewer items are shown than total; for example, with
        // total 25 and 20 items, page 2 is requested, and otherwise the load-more spinner just
        // stops.
        if (mAdapter.getCount() >= 0 && mAdapter.getCount() < total) {
            page++;
            mPresenter.getShopGoods(page);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public void updateList(BaseResult<GoodsPageList> mData) {
        // Both the refresh and load-more indicators are stopped, because this callback serves
        // both.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.layoutNull.setVisibility(View.GONE);
        total=mData.getData().getTotal();
        binding.textView20.setText("商品管理（"+total+"）");
        // An empty first page hides the list and shows the empty layout; an empty later page
        // leaves the list as it is.
        if (mData.getData().getList().size()==0){
            if (page==1){
                binding.refreshLayout.setVisibility(View.GONE);
                binding.layoutNull.setVisibility(View.VISIBLE);
            }
        }else{
            if (page==1){
                mAdapter.refresh(mData.getData().getList());
            }else {
                mAdapter.loadMore(mData.getData().getList());
            }
        }
    }

    @Override
    public void updateListData(BaseResult<GoodsAliPageList> mData) {

    }

    @Override
    public void updateResult(BaseResult<String> mData) {
        ToastUtil.show(mData.getData());
        // Applies the status that was sent to the row at index only after the server replies, so
        // the switch redraws to match.
        mAdapter.get(index).setStatus(changeData.getStatus());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateCategory(BaseResult<ShopCategoryData> mData) {

    }

    @Override
    public void updateDelResult(BaseResult<String> mData) {
        ToastUtil.show(mData.getData());
        // Removes the row at the stored index and closes the open swipe menu before redrawing.
        mAdapter.remove(index);
        binding.recyclerView.closeMenu();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void goLogin() {
        // Clears the saved user before calling outExit.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String mError) {
        // A failed load-more undoes the page increment, so the next attempt asks for the same page
        // again; for example, a failure on page 3 sets page back to 2, and morData then requests 3
        // again.
        if (mRefreshLayout.isLoading() && page > 1) {
            page--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if(!TextUtils.isEmpty(mError)) {
            Utils.getResponesError(mError);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter=null;
    }
}
