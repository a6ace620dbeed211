/*
 * Shows a paged, filterable goods grid and serves as the view side of ShopPresenter. Each user
 * action builds a query from the shared keyword, category, sort and page fields and passes it to
 * the presenter, whose replies come back through updateListData, updateCategory and error. Because
 * every request reads the same fields, a new search, sort or refresh keeps whatever filters the
 * other controls have already set. Categories are picked in three levels: the first two are
 * fetched through the presenter, and the third is read from the cached second-level data. A scan
 * button checks camera permission and then starts the HMS scanner.
 */
package com.lanbevan.bj.page.shop;

import android.Manifest;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseFragment;
import com.lanbevan.bj.base.BaseResult;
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

public class ShopFragment extends BaseFragment implements ShopContract.View {

    private ActivityShopHomeBinding binding;
    private GoodsAdapter mAdapter;
    /**
     * Holds the last page number the server reported in updateListData. Load-more asks for page +
     * 1, and a new query resets it to 1 before sending.
     */
    private int page = 1;
    /**
     * Total item count from the last list reply. morData compares it with the adapter's count to
     * decide whether more pages exist.
     */
    private int total = 0;
    private Context mContext;
    private ShopPresenter mPresenter;
    private RefreshLayout mRefreshLayout;
    /**
     * Screen width in pixels, passed to the adapter.
     */
    private int screenWidth;
    /**
     * Tells updateCategory which selector started the request. 1 is the first level, 2 the second,
     * 3 the third (the third needs no request).
     */
    private int showType = 0;
    private ListPopupWindow mListPop;
    /**
     * Id of the chosen first-level category, kept so the second-level request can ask for its
     * children even after categoryId moves deeper.
     */
    private String categoryId1 = "";
    /**
     * Id of the deepest category chosen so far, sent as the list filter. Example: pick first level
     * 7, giving both ids "7"; then second level 12, giving categoryId "12" and categoryId1 "7";
     * then third level 30, giving categoryId "30".
     */
    private String categoryId = "";
    /**
     * Position in categoryData2 of the chosen second-level item, or -1 when none. The third-level
     * popup reads children from that position.
     */
    private int subIndex = -1;
    /**
     * View the next category popup anchors to.
     */
    private TextView nowText;
    private ArrayList<ShopCategoryData> categoryData1 = new ArrayList<>();
    private ArrayList<ShopCategoryData> categoryData2 = new ArrayList<>();
    /**
     * Sent unchanged with every goods request.
     */
    private String channel = "1";
    /**
     * Empty means no sort; "1" to "5" match the five sort buttons.
     */
    private String sortType = "";
    /**
     * Whether the category panel is open. It decides if tvCategory opens the panel or resets it.
     */
    private boolean isShow;

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflates with the fragment's own inflater, not the parameter. The binding must exist
        // before initView() because every listener reads it.
        binding = ActivityShopHomeBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Wires all controls and ends by firing the first list request. It needs getActivity() to be
     * non-null, since both mContext and the screen metrics come from it.
     */
    public void initView() {

        mContext = getActivity();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels; // 屏幕的宽度
        mPresenter = new ShopPresenter(mContext, this);
        mAdapter = new GoodsAdapter(mContext);
        mAdapter.setScreenWidth(screenWidth);
        mRefreshLayout = binding.refreshLayout;
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                morData();
            }
        });
        // Pull-to-refresh reloads page 1 with the current keyword, category and sort. The reply
        // then replaces the list instead of appending.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                String title = binding.etKey.getText().toString();
                mPresenter.getGoodsList(channel, title, categoryId, page, sortType);
            }
        });
        binding.gridShop.setAdapter(mAdapter);
        // Opens the detail screen for the tapped item, passing its id under "key_id".
        binding.gridShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("key_id",mAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });

        // Starting at page 1 makes the reply's pageNum 1, so updateListData replaces the grid and
        // scrolls it to the top.
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String titleKey = binding.etKey.getText().toString();
                page = 1;
                mPresenter.getGoodsList(channel,titleKey, categoryId+"", page, sortType);
            }
        });

        // Asks for the top-level categories. updateCategory opens the popup once the reply
        // arrives, because showType is 1.
        binding.spCategory1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showType = 1;
                nowText = binding.spCategory1;
                mPresenter.getCategory(0L,1);
            }
        });

        binding.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.etKey.setText("");
            }
        });

        binding.layoutScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPermission();
            }
        });

        // Needs a first-level pick, which makes categoryId non-empty. subIndex is cleared so the
        // third-level selector stays disabled until a new second-level item is chosen.
        binding.spCategory2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(categoryId)) {
                    showType = 2;
                    nowText = binding.spCategory2;
                    subIndex = -1;
                    mPresenter.getCategory(Long.parseLong(categoryId1),0);
                }
            }
        });

        binding.spCategory3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // subIndex above -1 means a second-level item was picked, so categoryData2 holds
                // its children.
                if (subIndex > -1) {
                    showType = 3;
                    nowText = binding.spCategory3;
                    showListPop();
                }
            }
        });
        binding.etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The clear button shows only while the keyword is non-empty, including after tvClear
            // empties it.
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(binding.etKey.getText().toString())) {
                    binding.tvClear.setVisibility(View.GONE);
                } else {
                    binding.tvClear.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.layoutScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestCameraPermission();
            }
        });

        // First click opens the panel. The next click clears every category choice and placeholder
        // label, then reloads page 1 with only the keyword and sort kept.
        binding.tvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isShow){
                    binding.layoutSearch.setVisibility(View.GONE);
                    binding.tvCategory.setText("类目");
                    isShow = false;
                    binding.spCategory1.setText("一级类目");
                    binding.spCategory2.setText("二级类目");
                    binding.spCategory3.setText("三级类目");
                    categoryId = "";
                    categoryId1 = "";
                    subIndex = -1;
                    String title = binding.etKey.getText().toString();
                    page = 1;
                    mPresenter.getGoodsList(channel,title, categoryId+"", page, sortType);
                }else{
                    binding.layoutSearch.setVisibility(View.VISIBLE);
                    binding.tvCategory.setText("重置");
                    isShow = true;
                }
            }
        });

        // Toggle: clicking the active sort clears sortType and restores the plain style; clicking
        // another sort sets it and highlights only that button. Either way page 1 is reloaded.
        binding.tvSort1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortType.equals("1")){
                    sortType = "";
                    binding.tvSort1.setTextColor(mContext.getColor(R.color.text_666));
                    binding.tvSort1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_5));
                }else{
                    sortType = "1";
                    checkTextView(binding.tvSort1);
                }
                String title = binding.etKey.getText().toString();
                page = 1;
                mPresenter.getGoodsList(channel,title, categoryId+"", page, sortType);

            }
        });
        // Same toggle as tvSort1, using sort value "2".
        binding.tvSort2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortType.equals("2")){
                    sortType = "";
                    binding.tvSort2.setTextColor(mContext.getColor(R.color.text_666));
                    binding.tvSort2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_5));
                }else{
                    sortType = "2";
                    checkTextView(binding.tvSort2);
                }
                String title = binding.etKey.getText().toString();
                page = 1;
                mPresenter.getGoodsList(channel,title, categoryId+"", page, sortType);
            }
        });
        // Same toggle, using sort value "3".
        binding.tvSort3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortType.equals("3")){
                    sortType = "";
                    binding.tvSort3.setTextColor(mContext.getColor(R.color.text_666));
                    binding.tvSort3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_5));
                }else{
                    sortType = "3";
                    checkTextView(binding.tvSort3);
                }
                String title = binding.etKey.getText().toString();
                page = 1;
                mPresenter.getGoodsList(channel,title, categoryId+"", page, sortType);
            }
        });
        // Same toggle, using sort value "4".
        binding.tvSort4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortType.equals("4")){
                    sortType = "";
                    binding.tvSort4.setTextColor(mContext.getColor(R.color.text_666));
                    binding.tvSort4.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_5));
                }else{
                    sortType = "4";
                    checkTextView(binding.tvSort4);
                }
                String title = binding.etKey.getText().toString();
                page = 1;
                mPresenter.getGoodsList(channel,title, categoryId+"", page, sortType);
            }
        });
        // Same toggle, using sort value "5".
        binding.tvSort5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortType.equals("5")){
                    sortType = "";
                    binding.tvSort5.setTextColor(mContext.getColor(R.color.text_666));
                    binding.tvSort5.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_5));
                }else{
                    sortType = "5";
                    checkTextView(binding.tvSort5);
                }
                String title = binding.etKey.getText().toString();
                page = 1;
                mPresenter.getGoodsList(channel,title, categoryId+"", page, sortType);
            }
        });
        // First load: no keyword, no category, page 1, with the initial channel and sort.
        mPresenter.getGoodsList(channel,"", "", page, sortType);
    }

    @Override
    public Context getCurContext() {
        return getActivity();
    }

    @Override
    public void updateResult(BaseResult<String> result) {

    }

    /**
     * Spinners stop first so neither stays running, even when data is null; in that case the grid
     * is left as it was. A reply with pageNum 1 replaces the list and scrolls to the top. Any
     * other page appends, so the server's pageNum, not the requested page, decides which happens.
     */
    @Override
    public void updateListData(BaseResult<GoodsPageList> result) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (result.getData() != null) {
            ArrayList<GoodsData> list = result.getData().getList();
            total = result.getData().getTotal();
            page = result.getData().getPageNum();
            if (page == 1) {
                mAdapter.setList(list);
                binding.gridShop.smoothScrollToPositionFromTop(0, 0);
            } else {
                mAdapter.addList(list);
            }
        }
    }

    @Override
    public void updateOrderData(BaseResult<OrderData> result) {

    }

    @Override
    public void updateDetailData(BaseResult<GoodsDetailData> result) {

    }

    @Override
    public void updateShopDetail(BaseResult<ShopDetailData> result) {

    }

    /**
     * showType picks which popup to build from the reply's child list. Picking a category only
     * updates labels and ids; the grid is fetched with the new categoryId on the next search,
     * sort, refresh or load-more.
     */
    @Override
    public void updateCategory(BaseResult<ShopCategoryData> result) {
        if (showType == 1) {
            categoryData1 = result.getData().getChildList();
            // The popup is 600 by 1000 pixels and anchored under the tapped selector.
            mListPop = new ListPopupWindow(mContext);
            ArrayAdapter adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, getList(categoryData1));
            mListPop.setAdapter(adapter);
            mListPop.setWidth(600);
            mListPop.setHeight(1000);
            mListPop.setAnchorView(nowText);
            mListPop.setModal(true);
            mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // showType is read when the item is tapped, not when the popup was built.
                    if (showType == 1) {
                        binding.spCategory1.setText(categoryData1.get(position).getName());
                        // A new first-level pick also becomes the filter, and the lower-level
                        // labels and subIndex are reset so no stale second or third choice
                        // survives.
                        categoryId = categoryData1.get(position).getId() + "";
                        categoryId1 = categoryData1.get(position).getId() + "";
                        subIndex = -1;
                        binding.spCategory2.setText("二级类目");
                        binding.spCategory3.setText("三级类目");
                    }
                    mListPop.dismiss();
                }
            });
            mListPop.show();
        } else if (showType == 2) {
            // A new second-level list invalidates any earlier third-level choice, so subIndex and
            // its label are reset before the popup opens.
            categoryData2 = result.getData().getChildList();
            subIndex = -1;
            binding.spCategory3.setText("三级类目");
            mListPop = new ListPopupWindow(mContext);
            ArrayAdapter adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, getList(categoryData2));
            mListPop.setAdapter(adapter);
            mListPop.setWidth(600);
            mListPop.setHeight(1000);
            mListPop.setAnchorView(nowText);
            mListPop.setModal(true);
            mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (showType == 2) {
                        binding.spCategory2.setText(categoryData2.get(position).getName());
                        categoryId = categoryData2.get(position).getId() + "";
                        // Keeping the position lets showListPop read this item's children from
                        // categoryData2. The third selector is hidden when there are none.
                        subIndex = position;
                        if (categoryData2.get(position).getChildList().size() > 0) {
                            binding.spCategory3.setVisibility(View.VISIBLE);
                        } else {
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
    public void updateVerification(BaseResult<GoodsVerificationData> result) {

    }

    @Override
    public void updateComment(BaseResult<GoodsCommentPageList> result) {

    }

    /**
     * Clears the stored user and sends the activity to login.
     */
    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.doLogin(getActivity());
    }

    /**
     * Shows the message only when it is non-empty. Both spinners are stopped in every case so the
     * refresh layout does not stay busy after a failed call.
     */
    @Override
    public void error(String err) {
        if(!TextUtils.isEmpty(err)) {
            Utils.getResponesError(err);
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    /**
     * Requests another page only while fewer items are shown than the server's total. Example:
     * total 45 with 20 shown and page 1 asks for page 2; at 45 shown it just ends the load-more
     * spinner.
     */
    public void morData() {
        if ((mAdapter.getCount() >= 0) && (mAdapter.getCount() < total)) {
            // The next page is requested. The reply's pageNum then sets the counter.
            String title = binding.etKey.getText().toString();
            mPresenter.getGoodsList(channel,title, categoryId, page + 1, sortType);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Third-level popup built from the children of the second-level item at subIndex. It needs
     * subIndex to be at least 0, which the spCategory3 listener checks.
     */
    public void showListPop() {
        mListPop = new ListPopupWindow(mContext);
        ArrayAdapter adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, getList(categoryData2.get(subIndex).getChildList()));
        mListPop.setAdapter(adapter);
        mListPop.setWidth(600);
        mListPop.setHeight(1000);
        mListPop.setAnchorView(nowText);
        mListPop.setModal(true);
        mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showType == 3) {
                    binding.spCategory3.setText(categoryData2.get(subIndex).getChildList().get(position).getName());
                    // Makes the third-level id the list filter; categoryId1 still holds the
                    // first-level id.
                    categoryId = categoryData2.get(subIndex).getChildList().get(position).getId() + "";
                }
                mListPop.dismiss();
            }
        });
        mListPop.show();
    }

    /**
     * Keeps the input order, so a popup position indexes the same ShopCategoryData list it was
     * built from.
     */
    public ArrayList<String> getList(ArrayList<ShopCategoryData> list) {
        ArrayList<String> showList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            showList.add(list.get(i).getName());
        }
        return showList;
    }

    /**
     * Drops the presenter and adapter references once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter = null;
        if (mAdapter != null) {
            mAdapter = null;
        }
    }

    /**
     * Request code passed to ScanUtil.startScan when the scanner is started from the host
     * activity.
     */
    private static final int REQUEST_CODE_SCAN_ONE = 1;
    private static final int PERMISSIONS_REQUEST_CAMERA = 2;

    /**
     * When camera access is missing, this only asks for it. The scan starts on a later click, once
     * permission is granted.
     */
    private void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
        } else {
            ScanUtil.startScan(getActivity(), REQUEST_CODE_SCAN_ONE, new HmsScanAnalyzerOptions.Creator().create());
        }
    }


    private static String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    private static String[] permissions13 = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

    /**
     * Chooses by the device's API level: 33 and above gets camera plus the two media permissions,
     * lower levels get camera plus external storage read.
     */
    public static String[] getRequiredPermissions() {
        int targetSdkVersion = Build.VERSION.SDK_INT;
        if (targetSdkVersion >= 33) {
            return permissions13;
        } else {
            return permissions;
        }
    }

    private void checkPermission() {
        if (!PermissionX.hasPermissions(getActivity(), getRequiredPermissions())) {
            PermissionX.with(getActivity())
                    .permissions(getRequiredPermissions())
                    .onRequestRationale("拍照录制权限用于摄像头扫一扫功能，访问设备权限方便用户选择相册商品图片进行商品识别。")
                    .request(new PermissionResultCallback() {
                        @Override
                        public void onPermissionResult(PermissionResult result) {
                            if (result.isAllGranted()) {
                                ScanUtil.startScan(getActivity(), REQUEST_CODE_SCAN_ONE, new HmsScanAnalyzerOptions.Creator().create());
                            } else {
                                // 权限获取失败
                                Toast.makeText(getActivity(), "您拒绝了权限，无法使用扫一扫功能", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            // 权限已经被授予
            ScanUtil.startScan(getActivity(), REQUEST_CODE_SCAN_ONE, new HmsScanAnalyzerOptions.Creator().create());
        }
    }

    /**
     * Resets all five sort buttons to the plain style, then highlights the given one, so at most
     * one looks active.
     */
    public void checkTextView(TextView view) {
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
        view.setTextColor(mContext.getColor(R.color.white));
        view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_5));
    }
}
