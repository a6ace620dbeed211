/*
 * Lists the current user's agent goods in two tabs, with type 1 for the tvShow tab and 0 for the
 * tvDel tab, paging them through MyShopPresenter with pull-to-refresh and load-more. Results come
 * back through the MyShopContract.View callbacks: updateListData replaces the grid on page 1 and
 * appends on later pages. An empty first page swaps the grid for a scroll view that fills a second
 * adapter with recommended goods. The fields page, total and type are shared by every request, and
 * a confirmed dialog moves a product to the other tab, after which updateApplyData reloads page 1.
 */
package com.lanbevan.bj.page.myshop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseFragment;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsAgentData;
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.data.shop.ShopMessageData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityUserFagmentBinding;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.page.shop.GoodsAdapter;
import com.lanbevan.bj.page.shop.GoodsDetailActivity;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.lanbevan.bj.wxapi.WeChatShareUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class UserAgentFragment extends BaseFragment implements MyShopContract.View {
    private ActivityUserFagmentBinding binding;
    /**
     * Paged agent goods of the current tab; its item action opens the move dialog.
     */
    private AgentGoodsAdapter mAdapter;
    /**
     * Recommended goods shown only in the empty-state scroll view.
     */
    private GoodsAdapter mAdapter1;
    private Context mContext;
    private RefreshLayout mRefreshLayout;
    private MyShopPresenter mPresenter;
    /**
     * page is the last page requested or received, and total is the server's item count that
     * morData compares against the loaded count.
     */
    private int page = 1,total = 0;
    /**
     * Sent as a string with every list request; also picks the empty-state texts and the dialog's
     * target flag.
     */
    private int type = 1;
    private int screenWidth;
    private boolean isHave;
    /**
     * Built in showDialog and read later when the dialog is confirmed.
     */
    private GoodsAgentData goodsData;

    @Override
    public View initView(LayoutInflater inflater) {
        // The binding must exist before initView(), which reads its views.
        binding = ActivityUserFagmentBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void initView() {
        mContext = getActivity();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        mAdapter = new AgentGoodsAdapter(mContext, new AgentGoodsAdapter.OnClickListener() {
            @Override
            public void onClick(Long id) {
                showDialog(id);
            }
        });
        // The adapters need the screen width, measured above from the activity's display metrics.
        mAdapter.setScreenWidth(screenWidth);
        mRefreshLayout = binding.refreshLayout;
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                morData();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes updateListData replace the list instead of appending to it.
                page =1;
                mPresenter.getAgentGoodsList(type+"",page);
            }
        });
        binding.gridShop.setAdapter(mAdapter);

        mAdapter1 = new GoodsAdapter(mContext);
        mAdapter1.setScreenWidth(screenWidth);
        binding.gridShop1.setAdapter(mAdapter1);

        binding.imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleShare();
            }
        });

        binding.gridShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("key_id",mAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });

        binding.gridShop1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("key_id",mAdapter1.getItem(position).getId());
                startActivity(intent);
            }
        });

        binding.tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a real tab switch reloads; page is reset so the response replaces the old
                // tab's items.
                if(type!=1){
                    type = 1;
                    page = 1;
                    setCheckTextView();
                    mPresenter.getAgentGoodsList(type+"",page);
                }

            }
        });
        binding.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type!=0){
                    type = 0;
                    page = 1;
                    setCheckTextView();
                    mPresenter.getAgentGoodsList(type+"",page);
                }
            }
        });

        // The avatar is loaded only when non-empty; a failed load falls back to the default user
        // image.
        if (!TextUtils.isEmpty(UserData.getInst().appUser.avatar))
            Glide.with(this).load(UserData.getInst().appUser.avatar)
                    .error(R.mipmap.user)
                    .into(binding.headImage);

        binding.tvName.setText(UserData.getInst().appUser.userName + "的好物代言");

        // The presenter is created last, but the listeners above only read mPresenter when the
        // user triggers them.
        mPresenter = new MyShopPresenter(mContext, this);
        mPresenter.getAgentGoodsList(type+"",page);
    }

    private void setCheckTextView() {
        // Brings back the paged grid and hides any empty state before the new tab's first page
        // arrives.
        binding.layoutPage.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.GONE);
        // The selected tab gets bg_main and the other gets text_666.
        if (type==0){
            binding.tvDel.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
            binding.tvShow.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));

        }else {
            binding.tvShow.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
            binding.tvDel.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
        }
    }

    @Override
    public Context getCurContext() {
        return mContext;
    }

    @Override
    public void updateApplyData(BaseResult<String> data) {
        ToastUtil.show(data.getData());
        // Reloads page 1 of the current tab so a product moved by changeStatus leaves this list.
        page=1;
        mPresenter.getAgentGoodsList(type+"",page);
    }

    public void morData() {

        // Requests the next page only while fewer items are loaded than total. For example, with
        // total 25 and 20 items loaded, page goes from 1 to 2; once 25 are loaded, only the
        // indicator is stopped.
        if(mAdapter.getCount()>=0&&mAdapter.getCount()<total){
            page++;
            mPresenter.getAgentGoodsList(type+"",page);
        }else {
            mRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void updateMessagePushData(BaseResult<ArrayList<ShopMessageData>> data) {

    }

    @Override
    public void updateOrderData(BaseResult<OrderData> data) {

    }

    @Override
    public void updateShopData(BaseResult<ShopDetailData> data) {

    }

    @Override
    public void updateListData(BaseResult<GoodsPageList> data) {
        // Both indicators are stopped because either refresh or load-more may have made this
        // request.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (data.getData() != null) {
            ArrayList<GoodsData> shopGoods = data.getData().getList();
            total = data.getData().getTotal();
            // The page comes from the response, so a page-1 response from refresh, a tab switch or
            // a reload always replaces the list.
            page = data.getData().getPageNum();
            if (page == 1) {
                mAdapter.setList(shopGoods);
                // Only the first page decides between the grid and the empty state.
                updateScrollView(shopGoods);
            } else {
                mAdapter.addList(shopGoods);
            }
        }

    }

    @Override
    public void updateGoodsData(BaseResult<ArrayList<GoodsData>> data) {
        // Fills the recommendation grid requested by getRecommend in updateScrollView.
        mAdapter1.setList(data.getData());
    }

     public void updateScrollView(ArrayList<GoodsData> shopGoods){

            // Shows the empty state for the current tab and requests recommended goods to fill it.
            if(shopGoods.size()==0){
                binding.scrollView.setVisibility(View.VISIBLE);
                binding.layoutPage.setVisibility(View.GONE);
                mPresenter.getRecommend();
                if(type==1){
                    binding.tvNull1.setText("购买商品后成为代理，会在此页展示，");
                    binding.tvNull.setText("您当前没有可推荐的代理商品！");
                    // On the recommended tab with nothing to share, the share button is hidden.
                    binding.imageShare.setVisibility(View.GONE);
                    binding.tvNull2.setVisibility(View.GONE);
                }else {
                    binding.tvNull1.setText("代理的商品不推荐，请转到此页，");
                    binding.tvNull.setText("您当前没有不推荐的代理商品！");
                    binding.tvNull2.setVisibility(View.VISIBLE);
                }

            }else {
                // setList has already run, so item 0 is the first product of this page. Its
                // picture is loaded into imageShareBbj, which handleShare later captures as the
                // share thumbnail.
                if (page == 1&&type==1) {
                    binding.imageShare.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(mAdapter.getItem(0).getMainPicUrl())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .centerCrop()
                            .into(binding.imageShareBbj);

                }
            }

    }

    @Override
    public void goLogin() {
        // Clears the stored user and hands exit handling to UtilsMag.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String error) {
        // Undoes the page++ from morData when a load-more fails, so the next load-more asks for
        // the same page again. For example, a failed request for page 3 sets page back to 2.
        if (mRefreshLayout.isLoading() && page > 1) {
            page--;
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Only a non-empty message is passed on to Utils.getResponesError.
        if (!TextUtils.isEmpty(error)) {
            Utils.getResponesError(error);
        }
    }


    public void showDialog(Long id){
        String text;
        String flag;
        // flag is the target tab: on tab 1 the product is sent to tab 0 ("0"), and on tab 0 it is
        // sent to tab 1 ("1").
        if(type==1) {
            text="是否将该产品转到不推荐页面？";flag="0";}
        else {text="是否将该产品转到推荐页面？";flag="1";}
        // Kept in a field so Confirm sends the product and flag of the latest dialog; Cancel does
        // nothing.
        goodsData = new GoodsAgentData();
        goodsData.setProductId(id);
        goodsData.setShowFlag(flag);
        DialogUtil.withdrawContentDialog(mContext, text, new DialogUtil.onCallBack() {
            @Override
            public void Confirm() {
                mPresenter.changeStatus(goodsData);
            }
            @Override
            public void Cancel() {
            }
        });

    }

    private void handleShare() {
        String id=UserData.getInst().appUser.userId+"";
        // The mini-program path carries the user id and invitation code of the current user.
        String props = "/pages/shop/useragent/index?userid="+id+"&invCode="+UserData.getInst().appUser.invitationCode;
        if (WeChatShareUtils.getInstance(mContext).isSupportWX()) {
            // The drawing cache of imageShareBbj, filled in updateScrollView, becomes the share
            // thumbnail.
            binding.imageShareBbj.buildDrawingCache();
            Bitmap bitmap = binding.imageShareBbj.getDrawingCache();
            String shareText = "我买过的好物，我为他代言，来逛逛，喜欢请下单!";
            WeChatShareUtils.getInstance(mContext).shareMiniProgram(props, shareText, bitmap, shareText, 0);
            // The share is reported to the server only when sharing was attempted.
            shareData(-2L);
        }
    }

    public void shareData(long id) {
        // The request runs on the io scheduler and its result is delivered on the main thread; the
        // false flag is passed to BaseObserver as given.
        RetrofitUtil.getInstance().initRetrofit().shareGoodsDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(getActivity(), false) {

                    @Override
                    protected void onSuccess(BaseResult<String> t) throws Exception {
                        Handler handler = new Handler(Looper.getMainLooper());
                        Runnable runnable = new Runnable(){
                            public void run() {
                                if (!TextUtils.isEmpty(t.getData())) {
                                    ToastUtil.show(t.getData());
                                }
                            }
                        };
                        // The server's message, if non-empty, is toasted 6000 ms later through a
                        // main-looper Handler; failures are ignored.
                        handler.postDelayed(runnable, 6000);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }

                });

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter reference when the fragment is destroyed.
        mPresenter = null;
    }
}
