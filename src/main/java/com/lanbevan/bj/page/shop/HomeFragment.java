/*
 * Shows a paged grid of goods that the user can narrow by keyword, by a three-level category
 * picker and by one of five sort toggles, and opens a barcode scan once permissions are granted.
 * Every user action writes the shared query state (page, keyword, categoryId, sortType) and calls
 * ShopPresenter.getGoodsList. Results come back through the ShopContract.View callbacks:
 * updateListData, updateCategory or error. The page, total, isLoadingMore and isUserLoadMore
 * fields link the refresh layout's load-more gesture, the grid's scroll trigger and those
 * callbacks, so a page request is neither sent twice nor lost. initView must run before any
 * callback, because the callbacks use the binding, adapter and refresh layout it sets up.
 */
package com.lanbevan.bj.page.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseFragment;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.GroupInfoDialog;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsCommentPageList;
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.goods.GoodsDetailData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.goods.GoodsVerificationData;
import com.lanbevan.bj.data.goods.ShopCategoryData;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.databinding.ActivityShopHomeBinding;
import com.lanbevan.bj.utils.Utils;
import com.lws.permissionx.PermissionResult;
import com.lws.permissionx.PermissionResultCallback;
import com.lws.permissionx.PermissionX;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements ShopContract.View {
    /**
     * Request code that requestCameraPermission uses when it asks for the camera permission by
     * itself.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 2;
    /**
     * Request code passed to ScanUtil.startScan so the scan result can be matched to this request.
     */
    private static final int REQUEST_CODE_SCAN_ONE = 1;
    private ActivityShopHomeBinding binding;
    /**
     * One-based page of the last request; updateListData overwrites it with the page number the
     * server returns.
     */
    private int page = 1;
    /**
     * Total item count reported by the server; more pages are requested only while the adapter
     * holds fewer items than this.
     */
    private int total = 0;
    /**
     * Which category popup is open: 1, 2 or 3 for the first, second or third level. It is set
     * before the request so updateCategory and the item listeners know which level they are
     * handling.
     */
    private int showType = 0;
    /**
     * Id of the chosen first-level category; it becomes the parent id when the second-level list
     * is fetched.
     */
    private String categoryId1 = "";
    /**
     * Id of the deepest category chosen so far, sent as the goods filter; empty when no category
     * is chosen.
     */
    private String categoryId = "";
    /**
     * Position in categoryData2 of the chosen second-level category, or -1 when none is chosen;
     * while it is -1 the third-level popup cannot open.
     */
    private int subIndex = -1;
    /**
     * True while the category search panel is visible; it decides whether the category button
     * shows the panel or resets the filters.
     */
    private boolean isShow;
    private ShopPresenter mPresenter;
    private GoodsAdapter mAdapter;
    private RefreshLayout mRefreshLayout;
    private Context mContext;
    private ArrayList<ShopCategoryData> categoryData1 = new ArrayList<>();
    private ArrayList<ShopCategoryData> categoryData2 = new ArrayList<>();
    private ListPopupWindow mListPop;
    private int screenWidth;
    /**
     * Button that the next category popup is anchored to.
     */
    private TextView nowText;
    private String channel = "2";
    /**
     * Either empty (no sort) or "1" to "5", matching the sort button that is highlighted.
     */
    private String sortType="";
    /**
     * True while a next-page request is in flight; it blocks duplicate page requests and tells
     * error() to undo the page increment.
     */
    private boolean isLoadingMore = false;
    /**
     * True only when the next-page request came from the refresh layout's pull gesture, so
     * updateListData knows it must end that footer animation.
     */
    private boolean isUserLoadMore = false;
    private GroupInfoDialog groupInfoDialog;
    /**
     * Permissions requested on API 33 and above, where reading media uses the separate image and
     * video permissions.
     */
    private static String[] permissions13 = { // Android 13 权限列表
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
    };
    private static String[] permissions = { // Android 13以下版本的权限列表
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Inflates the binding, wires every listener and sends the first request through initView(),
     * then returns the root view.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        binding = ActivityShopHomeBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Needs binding to be already inflated. It reads the screen width for the adapter, sets up the
     * listeners and ends with the first page-1 request, which has no key and no category.
     */
    public void initView() {

        mContext = getActivity();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(dm);
        screenWidth = dm.widthPixels;

        mPresenter = new ShopPresenter(mContext, this);
        mAdapter = new GoodsAdapter(mContext);
        mAdapter.setScreenWidth(screenWidth);
        //禁止自动加载更多
        mRefreshLayout = binding.refreshLayout;
        // With auto load disabled, the footer loads only on a deliberate pull; the grid's scroll
        // listener handles loading as the user nears the bottom.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with total 45 and 40 items shown, page goes from 2 to 3 and a
                // request is sent. With 45 items shown, or a request already running, the footer
                // just stops.
                if (!isLoadingMore && mAdapter.getCount() < total) {
                    isLoadingMore = true;
                    isUserLoadMore = true;
                    page++;
                    String key = binding.etKey.getText().toString();
                    mPresenter.getGoodsList(channel, key, categoryId, page,sortType);
                } else {
                    // 没有更多数据或者正在加载中，结束加载
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                    // A refresh always asks for page 1 again, and updateListData then replaces the
                    // whole list instead of appending to it.
                    page = 1;
                isLoadingMore = false;
                String key = binding.etKey.getText().toString();
                mPresenter.getGoodsList(channel,key,categoryId,page,sortType);
            }
        });
        binding.gridShop.setAdapter(mAdapter);
        binding.gridShop.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loads early when the last visible row is within three items of the end. For
                // example, with 20 items, 11 as the first visible item and 6 visible, 11+6=17 >=
                // 20-3, so the next page is requested.
                if (totalItemCount > 0 &&
                        !isLoadingMore &&
                        (firstVisibleItem + visibleItemCount >= totalItemCount-3) &&
                        (mAdapter.getCount() < total && page > 0)) {
                    //滑动到距底部3项以内时加载下一页数据
                    moreData();
                }
            }
        });
        binding.gridShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                // The detail screen receives the goods id under "key_id".
                intent.putExtra("key_id", mAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = binding.etKey.getText().toString();
                // A new search restarts at page 1 and drops any sort, clearing the sort button
                // highlight; the selected category stays.
                page = 1;
                sortType = "";
                clearTextView();
                mPresenter.getGoodsList(channel, key, categoryId+"", page, sortType);
            }
        });
        binding.spCategory1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showType = 1;
                nowText = binding.spCategory1;
                // showType and nowText are set before the asynchronous category request, because
                // updateCategory reads them when the response arrives.
                mPresenter.getCategory(0L, 1);
            }
        });
        binding.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires the TextWatcher. The reload keeps the current
                // category and sort.
                binding.etKey.setText("");
                binding.tvClear.setVisibility(View.GONE);
                page = 1;
                mPresenter.getGoodsList(channel, "", categoryId+"", page, sortType);
            }
        });
        binding.layoutScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission();
            }
        });
        binding.spCategory2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second level opens only after a first-level pick, and it is fetched with
                // categoryId1 as the parent id. Resetting subIndex keeps a stale third-level
                // choice from being reused.
                if(!TextUtils.isEmpty(categoryId)) {
                    showType = 2;
                    nowText = binding.spCategory2;
                    subIndex = -1;
                    mPresenter.getCategory(Long.parseLong(categoryId1), 0);
                }
            }
        });
        binding.spCategory3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // subIndex is at least 0 only after a second-level pick, which showListPop needs
                // in order to index categoryData2.
                if(subIndex>-1){
                    showType = 3;
                    nowText = binding.spCategory3;
                    showListPop();
                }
            }
        });
        binding.etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the keyword field has text.
                if(TextUtils.isEmpty(binding.etKey.getText().toString())){
                    binding.tvClear.setVisibility(View.GONE);
                }else{
                    binding.tvClear.setVisibility(View.VISIBLE);
                }

            }
        });
        binding.tvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the panel is open, this click resets all three category labels and ids and
                // reloads page 1 with the current key and sort. When it is closed, the click opens
                // the panel and the button is relabelled as a reset.
                if(isShow){
                    binding.layoutSearch.setVisibility(View.GONE);
                    binding.tvCategory.setText("类目");
                    isShow= false;
                    binding.spCategory1.setText("一级类目");
                    binding.spCategory2.setText("二级类目");
                    binding.spCategory3.setText("三级类目");
                    categoryId = "";
                    categoryId1 = "";
                    subIndex = -1;
                    String key = binding.etKey.getText().toString();
                    page = 1;
                    mPresenter.getGoodsList(channel, key, categoryId+"", page, sortType);
                }else{
                    binding.layoutSearch.setVisibility(View.VISIBLE);
                    binding.tvCategory.setText("重置");
                    isShow = true;
                }
            }
        });

        // Each sort button toggles: clicking the active one clears sortType and greys only that
        // button, any other click selects it through checkTextView. Either way the list reloads
        // from page 1. The other four buttons follow the same pattern with their own values.
        binding.tvSort1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sortType.equals("1")){
                    sortType = "";
                    binding.tvSort1.setTextColor(mContext.getColor(R.color.text_666));
                    binding.tvSort1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_5));
                }else {
                    sortType ="1";
                    checkTextView(binding.tvSort1);
                }
                String key = binding.etKey.getText().toString();
                page = 1;
                mPresenter.getGoodsList(channel,key,categoryId+"",page,sortType);
            }
        });
        binding.tvSort2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sortType.equals("2")){
                    sortType = "";
                    binding.tvSort2.setTextColor(mContext.getColor(R.color.text_666));
                    binding.tvSort2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_5));
                }else {
                    sortType ="2";
                    checkTextView(binding.tvSort2);
                }
                String key = binding.etKey.getText().toString();
                page = 1;
                mPresenter.getGoodsList(channel,key,categoryId+"",page,sortType);
            }
        });
        binding.tvSort3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sortType.equals("3")){
                    sortType = "";
                    binding.tvSort3.setTextColor(mContext.getColor(R.color.text_666));
                    binding.tvSort3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_5));
                }else {
                    sortType ="3";
                    checkTextView(binding.tvSort3);
                }
                String key = binding.etKey.getText().toString();
                page = 1;
                mPresenter.getGoodsList(channel,key,categoryId+"",page,sortType);
            }
        });
        binding.tvSort4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sortType.equals("4")){
                    sortType = "";
                    binding.tvSort4.setTextColor(mContext.getColor(R.color.text_666));
                    binding.tvSort4.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_5));
                }else {
                    sortType ="4";
                    checkTextView(binding.tvSort4);
                }
                String key = binding.etKey.getText().toString();
                page = 1;
                mPresenter.getGoodsList(channel,key,categoryId+"",page,sortType);
            }
        });
        binding.tvSort5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sortType.equals("5")){
                    sortType = "";
                    binding.tvSort5.setTextColor(mContext.getColor(R.color.text_666));
                    binding.tvSort5.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_5));
                }else {
                    sortType ="5";
                    checkTextView(binding.tvSort5);
                }
                String key = binding.etKey.getText().toString();
                page = 1;
                mPresenter.getGoodsList(channel,key,categoryId+"",page,sortType);
            }
        });



        // First load: page 1 with no keyword and no category.
        mPresenter.getGoodsList(channel, "", "", page,sortType);
    }

    @Override
    public Context getCurContext() {
        return getActivity();
    }

    /**
     * Stops the refresh animation and clears the in-flight flag before reading the result, so a
     * null data payload still unblocks later requests. The server's page number decides whether
     * the list is replaced or appended to.
     */
    @Override
    public void updateListData(BaseResult<GoodsPageList> result) {
        mRefreshLayout.finishRefresh();
        isLoadingMore  = false;
        if (result.getData() != null) {
            ArrayList<GoodsData> data = result.getData().getList();
            total = result.getData().getTotal();
            page = result.getData().getPageNum();
            // Page 1 replaces the list and scrolls back to the top, which covers refreshes,
            // searches, filter changes and sort changes.
            if (page == 1) {
                mAdapter.setList(data);
                binding.gridShop.smoothScrollToPositionFromTop(0,0);
                mRefreshLayout.finishLoadMore();
            } else {
                mAdapter.addList(data);
                // For example, with 20 per page and total 45, the third page brings the count to
                // 45, so the footer switches to its no-more-data state.
                if (mAdapter.getCount() >= total) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // Scroll-triggered loads never started the footer animation, so only a
                    // pull-started load needs to end it.
                    if (isUserLoadMore) {
                        mRefreshLayout.finishLoadMore();
                    }
                }

            }
        }
        isUserLoadMore = false;
    }

    /**
     * Returns a new list holding only the items whose channel is "2"; null or empty input gives an
     * empty list.
     */
    public ArrayList<GoodsData> filterData(ArrayList<GoodsData> data) {
        //只保留 channel 为 2 的商品
        ArrayList<GoodsData> list = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (GoodsData goodsData : data) {
                if ("2".equals(goodsData.getChannel())) {
                    list.add(goodsData);
                }
            }
        }
        return list;
    }

    /**
     * showType picks which level the response fills. Each branch stores the child list, builds a
     * modal 600x1000 popup of names anchored to nowText, and shows it.
     */
    @Override
    public void updateCategory(BaseResult<ShopCategoryData> data) {
        if (showType == 1) {
            categoryData1 = data.getData().getChildList();
            mListPop = new ListPopupWindow(mContext);
            mListPop.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, getList(categoryData1)));
            mListPop.setWidth(600);
            mListPop.setHeight(1000);
            mListPop.setAnchorView(nowText);
            mListPop.setModal(true);
            mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A first-level pick sets both categoryId and categoryId1 to the same id and
                    // clears the lower levels, so later filters start from this level.
                    if (showType == 1) {
                        binding.spCategory1.setText(categoryData1.get(position).getName());
                        categoryId = categoryData1.get(position).getId()+"";
                        categoryId1 = categoryData1.get(position).getId()+"";
                        subIndex = -1;
                        binding.spCategory2.setText("二级类目");
                        binding.spCategory3.setText("三级类目");
                    }
                    mListPop.dismiss();
                }
            });
            mListPop.show();
        } else if (showType == 2) {
            // subIndex and the third-level label are reset before the new list is shown, so a
            // third-level choice from the old list is not reused.
            categoryData2 = data.getData().getChildList();
            subIndex = -1;
            binding.spCategory3.setText("三级类目");
            mListPop = new ListPopupWindow(mContext);
            mListPop.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, getList(categoryData2)));
            mListPop.setWidth(600);
            mListPop.setHeight(1000);
            mListPop.setAnchorView(nowText);
            mListPop.setModal(true);
            mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (showType == 2) {
                        binding.spCategory2.setText(categoryData2.get(position).getName());
                        // categoryId moves to the second-level id while categoryId1 keeps the
                        // first-level parent. The third-level button is shown only when this
                        // category has children; INVISIBLE keeps its layout space.
                        categoryId = categoryData2.get(position).getId()+"";
                        subIndex = position;
                        if(categoryData2.get(subIndex).getChildList().size()>0){
                            binding.spCategory3.setVisibility(View.VISIBLE);
                        }else{
                            binding.spCategory3.setVisibility(View.INVISIBLE);
                        }
                    }
                    mListPop.dismiss();
                }
            });
            mListPop.show();

        }
    }

    @Override
    public void goLogin() {
        // Clears the stored user, then hands off to UtilsMag.outExit with the application context.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void updateOrderData(BaseResult<OrderData> result) {

    }


    @Override
    public void updateComment(BaseResult<GoodsCommentPageList> listPage) {

    }

    @Override
    public void updateVerification(BaseResult<GoodsVerificationData> data) {

    }

    /**
     * Shows the message only if it is non-empty and stops both the refresh and load-more
     * animations.
     */
    @Override
    public void error(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Utils.getResponesError(msg);
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Undoes the increment from a failed next-page request, so the next attempt asks for the
        // same page. For example, a failed request for page 3 sets page back to 2.
        if (isLoadingMore) {
            isLoadingMore = false;
            page--;
        }
        isUserLoadMore = false;
    }

    @Override
    public void updateShopDetail(BaseResult<ShopDetailData> data) {

    }

    @Override
    public void updateDetailData(BaseResult<GoodsDetailData> detailData) {

    }

    @Override
    public void updateResult(BaseResult<String> baseResult) {

    }



    /**
     * Called by the scroll listener. isUserLoadMore stays false, so on success the footer is
     * touched only when no more data remains.
     */
    public void moreData() {
        if (!isLoadingMore && mAdapter.getCount() >= 0 && mAdapter.getCount() < total) {
            isLoadingMore  = true;
            isUserLoadMore = false;
            page++;
            String key = binding.etKey.getText().toString();
            mPresenter.getGoodsList(channel, key, categoryId,page,sortType);
        } else {
            // 正在加载中或没有更多数据，结束加载
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Lists the children of the second-level category at subIndex. A pick sets the third-level
     * label and makes its id the goods filter, while categoryId1 still holds the first-level id.
     */
    public void showListPop() {

        mListPop = new ListPopupWindow(mContext);
        mListPop.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, getList(categoryData2.get(subIndex).getChildList())));
        mListPop.setWidth(600);
        mListPop.setHeight(1000);
        mListPop.setAnchorView(nowText);
        mListPop.setModal(true);
        mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showType == 3) {
                    binding.spCategory3.setText(categoryData2.get(subIndex).getChildList().get(position).getName());
                    categoryId = categoryData2.get(subIndex).getChildList().get(position).getId()+"";
                }
                mListPop.dismiss();
            }
        });
        mListPop.show();
    }

    /**
     * Returns the display names in the same order as data, so a popup position indexes the
     * matching category.
     */
    public ArrayList<String> getList(ArrayList<ShopCategoryData> data) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).getName());
        }
        return list;
    }

    /**
     * 动态权限申请
     */
    private void requestCameraPermission() {
        // Checks only the camera permission. When it is missing, this asks for it and does not
        // start a scan; when it is held, the scan starts at once.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 没有CAMERA权限，需要动态申请权限
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
        } else {
            // 已经有CAMERA权限，可以直接进入下一步操作
            ScanUtil.startScan(getActivity(), REQUEST_CODE_SCAN_ONE, new HmsScanAnalyzerOptions.Creator().create());
        }
    }



    public static String[] getRequiredPermissions() {
        // API 33 switched media reads to separate permissions, so the list depends on the running
        // SDK level.
        if (Build.VERSION.SDK_INT >= 33) {
            return permissions13;
        } else {
            return permissions;
        }
    }

    private void checkPermission() {
        // A scan starts only when every required permission is held or has just been granted; a
        // partial grant shows a toast instead.
        if (!PermissionX.hasPermissions(getActivity(), getRequiredPermissions())) {
            PermissionX.with(getActivity())
                    .permissions(getRequiredPermissions())
                    .onRequestRationale("拍照录制权限用于摄像头扫一扫功能，访问设备权限方便用户选择相册商品图片进行商品识别。")
                    .request(new PermissionResultCallback() {
                        @Override
                        public void onPermissionResult(@NonNull PermissionResult result) {
                            if (result.isAllGranted()) {
                                ScanUtil.startScan(getActivity(), REQUEST_CODE_SCAN_ONE, new HmsScanAnalyzerOptions.Creator().create());
                            } else {
                                Toast.makeText(getActivity(), "您拒绝了权限，无法使用扫一扫功能", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }else{
            ScanUtil.startScan(getActivity(), REQUEST_CODE_SCAN_ONE, new HmsScanAnalyzerOptions.Creator().create());
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter and adapter references when the fragment is destroyed.
        mPresenter = null;
        if (mAdapter != null) {
            mAdapter = null;
        }
    }
    /**
     * Gives all five sort buttons the grey-on-white style, then white-on-orange to the given one,
     * so at most one sort looks active.
     */
    public void checkTextView(TextView textView){
        binding.tvSort1.setTextColor(mContext.getColor(R.color.text_666));
        binding.tvSort1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_5));
        binding.tvSort2.setTextColor(mContext.getColor(R.color.text_666));
        binding.tvSort2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_5));
        binding.tvSort3.setTextColor(mContext.getColor(R.color.text_666));
        binding.tvSort3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_5));
        binding.tvSort4.setTextColor(mContext.getColor(R.color.text_666));
        binding.tvSort4.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_5));
        binding.tvSort5.setTextColor(mContext.getColor(R.color.text_666));
        binding.tvSort5.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_5));

        textView.setTextColor(mContext.getColor(R.color.white));
        textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_5));
    }
    /**
     * Gives all five sort buttons the grey-on-white style with no highlight; the search button
     * calls it after clearing sortType.
     */
    public void clearTextView(){
        binding.tvSort1.setTextColor(mContext.getColor(R.color.text_666));
        binding.tvSort1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_5));
        binding.tvSort2.setTextColor(mContext.getColor(R.color.text_666));
        binding.tvSort2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_5));
        binding.tvSort3.setTextColor(mContext.getColor(R.color.text_666));
        binding.tvSort3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_5));
        binding.tvSort4.setTextColor(mContext.getColor(R.color.text_666));
        binding.tvSort4.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_5));
        binding.tvSort5.setTextColor(mContext.getColor(R.color.text_666));
        binding.tvSort5.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_5));

    }
}
