/*
 * Runs two views on one paged goods query: a list with an on/off switch per goods for tabs 1 and
 * 2, and a grid for tab 3, each inside its own refresh layout. type picks the view and the status
 * sent, page and total drive paging, and every answer lands in updateListData, which routes it by
 * type and page. A switch tap goes out through changeGoods and comes back in updateApplyData,
 * which drops the row at index and reloads the tab counts. The shop details load once, on the
 * first visit to tab 3, and feed the header and the share path.
 */
package com.lanbevan.bj.page.myshop.entity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.goods.GoodsManagerData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.order.EntityDetailData;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.shop.ShopPurchaseData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityShopEntityManagerBinding;
import com.lanbevan.bj.page.myshop.blue.EntityShareActivity;
import com.lanbevan.bj.page.shop.GoodsAdapter;
import com.lanbevan.bj.page.shop.GoodsDetailActivity;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.lanbevan.bj.view.OvalImageCartView;
import com.lanbevan.bj.view.SwipeListenerSwitch;
import com.lanbevan.bj.wxapi.WeChatShareUtils;

import java.util.ArrayList;

/**
 * Goods of my entity shop (from MyEntityShopActivity, key_shopId). Tabs: on sale (status "1") and
 * off sale ("0"), each with its count, a search and a switch per goods (/entity/shop/entity/enable);
 * and the shop as buyers see it, which can be shared as a mini program.
 */
public class EntityManagerActivity extends BaseActivity implements EntityShopContract.View {

    private ActivityShopEntityManagerBinding binding;
    private EntityShopPresenter mPresenter;
    private BaseRecyclerAdapter<GoodsData> mAdapter;
    private GoodsAdapter shopAdapter;
    /**
     * Starts from the intent, 0 if missing, and is replaced by the id in the shop details; the
     * share path uses it.
     */
    private long shopId;
    /** 1 on sale, 2 off sale, 3 the shop preview. */
    private int type = 1;
    /**
     * Search text, applied only when the search button is tapped; tab 3 ignores it.
     */
    private String key = "";
    /**
     * 1-based page of the current query; every reload resets it to 1.
     */
    private int page = 1;
    /**
     * Total matching goods from the last answer; paging stops once the shown count reaches it.
     */
    private int total = 0;
    /**
     * Request for the last switch tap; each tap builds a new one.
     */
    private GoodsData changeData = new GoodsData();
    /**
     * Row of the last switch tap, removed when the change answer arrives.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopEntityManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        shopId = getIntent().getLongExtra("key_shopId", 0);

        binding.back.setOnClickListener(v -> finish());
        binding.tvType1.setOnClickListener(v -> selectType(1));
        binding.tvType2.setOnClickListener(v -> selectType(2));
        binding.tvType3.setOnClickListener(v -> selectType(3));
        binding.tvSearch.setOnClickListener(v -> {
            key = binding.etKey.getText().toString().trim();
            loadData();
        });
        binding.tvCancel.setOnClickListener(v -> {
            binding.etKey.setText("");
            key = "";
            loadData();
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setAdapter();
        binding.recyclerView.setAdapter(mAdapter);
        // Both refresh layouts share the same handlers; loadData and moreData pick the query from
        // type.
        binding.refreshLayout.setOnRefreshListener(layout -> loadData());
        binding.refreshLayout.setOnLoadMoreListener(layout -> moreData());

        shopAdapter = new GoodsAdapter(this);
        shopAdapter.setScreenWidth(getResources().getDisplayMetrics().widthPixels);
        binding.gridShop.setAdapter(shopAdapter);
        binding.gridShop.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("key_id", shopAdapter.getItem(position).getId())));
        binding.refreshLayout1.setOnRefreshListener(layout -> loadData());
        binding.refreshLayout1.setOnLoadMoreListener(layout -> moreData());
        binding.imageShare.setOnClickListener(v -> handleShare());

        // The counts load here and again after each switch change.
        mPresenter = new EntityShopPresenter(this, this);
        mPresenter.getEntityShopsCount();
        // Starts on tab 1, the goods on sale.
        loadData();
    }

    private void selectType(int newType) {
        type = newType;
        binding.tvType1.setTextColor(getColor(type == 1 ? R.color.bg_main : R.color.black));
        binding.tvType2.setTextColor(getColor(type == 2 ? R.color.bg_main : R.color.black));
        binding.tvType3.setTextColor(getColor(type == 3 ? R.color.bg_main : R.color.black));
        binding.layoutManager.setVisibility(type == 3 ? View.GONE : View.VISIBLE);
        binding.layoutShop.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        // An empty shop name means the details haven't arrived yet, so they are requested only on
        // the first visit.
        if (type == 3 && TextUtils.isEmpty(binding.tvName.getText())) {
            mPresenter.getEntityShopDetail();
        }
        // Switching tabs always restarts at page 1 of that tab's query.
        loadData();
    }

    private String status() {
        // Tab 3 also asks for status "1", so the preview shows only goods on sale.
        return type == 2 ? "0" : "1";
    }

    private void loadData() {
        page = 1;
        // e.g. tab 2 with the key "tea" asks for status "0", key "tea", page 1; tab 3 sends an
        // empty key.
        mPresenter.getEntityList(status(), type == 3 ? "" : key, page);
    }

    private void moreData() {
        // e.g. with 20 rows shown and a total of 45, the next page loads; once 45 are shown,
        // loading stops.
        if (currentCount() < total) {
            page++;
            mPresenter.getEntityList(status(), type == 3 ? "" : key, page);
        } else {
            // Both layouts are stopped, since either one may be the one waiting.
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout1.finishLoadMore();
        }
    }

    private int currentCount() {
        // Counts the grid on tab 3 and the list otherwise, since each keeps its own items.
        return type == 3 ? shopAdapter.getCount() : mAdapter.getCount();
    }

    private void setAdapter() {
        mAdapter = new BaseRecyclerAdapter<GoodsData>(new ArrayList<>(), R.layout.goods_item_entity_list, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, GoodsData model, int position) {
                OvalImageCartView image = holder.itemView.findViewById(R.id.image);
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                TextView tvPrice = holder.itemView.findViewById(R.id.tv_price);
                SwipeListenerSwitch switchView = holder.itemView.findViewById(R.id.Switch1);
                // The shared item layout is set up for managing: the purchase row is hidden, the
                // QR code and the switch are shown.
                holder.itemView.findViewById(R.id.layout_purchase).setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.layout_ma).setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.layout_switch).setVisibility(View.VISIBLE);

                tvTitle.setText(model.getProductTitle());
                tvPrice.setText("￥" + StringUtils.onlyTwo(model.getSalePrice()));
                if (!TextUtils.isEmpty(model.getMainPicUrl())) {
                    Glide.with(mContext).load(model.getMainPicUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(image);
                } else {
                    // Cleared so a recycled row doesn't keep the picture of other goods.
                    image.setImageDrawable(null);
                }
                image.setOnClickListener(v -> startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("key_id", model.getId())));
                // The goods' QR code for the shop counter.
                holder.itemView.findViewById(R.id.layout_ma).setOnClickListener(v ->
                        startActivity(new Intent(mContext, EntityShareActivity.class).putExtra("key_id", model.getId())));

                // Cleared before the state is set from the model and then set anew for this row,
                // so the handler always belongs to the goods shown.
                switchView.setOnClickListener(null);
                switchView.setChecked("1".equals(model.getStatus()));
                // The position is kept in the tag and read back on tap, to know which row to drop
                // later.
                switchView.setTag(position);
                switchView.setOnClickListener(v -> {
                    // The switch shows the old state until the server agrees.
                    switchView.setChecked("1".equals(model.getStatus()));
                    index = (int) v.getTag();
                    changeData = new GoodsData();
                    changeData.setId(model.getId());
                    // Asks for the opposite status: goods with "1" are sent as "0", anything else
                    // as "1".
                    changeData.setStatus("1".equals(model.getStatus()) ? "0" : "1");
                    mPresenter.changeGoods(changeData);
                });
            }
        };
    }

    @Override
    public void updateManager(BaseResult<GoodsManagerData> data) {
        if (data.getData() != null) {
            // Counts go into the tab labels, e.g. 出售中(12).
            binding.tvType1.setText("出售中(" + data.getData().getOnSaleNum() + ")");
            binding.tvType2.setText("已下架(" + data.getData().getOffSaleNum() + ")");
        }
    }

    @Override
    public void updateListData(BaseResult<GoodsPageList> data) {
        // All four spinners stop whichever query answered, since either layout may be waiting.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout1.finishRefresh();
        binding.refreshLayout1.finishLoadMore();
        GoodsPageList pageList = data.getData();
        // A null page keeps the shown items and the paging total unchanged.
        if (pageList == null) {
            return;
        }
        // A null list counts as empty, so page 1 shows the empty state.
        ArrayList<GoodsData> list = pageList.getList() == null ? new ArrayList<>() : pageList.getList();
        // total is replaced on every page, so paging follows the server's latest count.
        total = pageList.getTotal();
        if (type == 3) {
            if (page == 1) {
                shopAdapter.setList(list);
                // The share pictures come only from the first page.
                loadShareImages(list);
            } else {
                shopAdapter.addList(list);
            }
            return;
        }
        if (page == 1) {
            mAdapter.refresh(list);
            boolean empty = list.isEmpty();
            // The empty view replaces the list only on page 1; its text depends on whether a
            // search key is set.
            binding.layoutNull.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
            binding.tvNull.setText(TextUtils.isEmpty(key) ? "暂无商品" : "没有符合条件的商品");
        } else {
            mAdapter.loadMore(list);
        }
    }

    /** The share thumbnail: four goods pictures, or the first one when there are three or fewer. */
    private void loadShareImages(ArrayList<GoodsData> list) {
        // More than three goods fill the four-picture layout, one to three use the first picture,
        // and none leaves the thumbnail as it was.
        if (list.size() > 3) {
            Glide.with(this).load(list.get(0).getMainPicUrl()).centerCrop().into(binding.image1);
            Glide.with(this).load(list.get(1).getMainPicUrl()).centerCrop().into(binding.image2);
            Glide.with(this).load(list.get(2).getMainPicUrl()).centerCrop().into(binding.image3);
            Glide.with(this).load(list.get(3).getMainPicUrl()).centerCrop().into(binding.image4);
            binding.imageShareBbj.setVisibility(View.GONE);
        } else if (!list.isEmpty()) {
            Glide.with(this).load(list.get(0).getMainPicUrl()).centerCrop().into(binding.imageShareBbj);
            binding.imageShareBbj.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateShopData(BaseResult<EntityDetailData> data) {
        EntityDetailData detail = data.getData();
        if (detail == null) {
            return;
        }
        // A null id keeps the id from the intent.
        if (detail.getId() != null) {
            shopId = detail.getId();
        }
        binding.tvName.setText(detail.getEntityShopName() + "加盟店");
        // Without a shop logo, the user's own avatar is shown.
        String logo = !TextUtils.isEmpty(detail.getEntityShopLogo()) ? detail.getEntityShopLogo() : UserData.getInst().appUser.avatar;
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(this).load(logo).into(binding.headImage);
        }
    }

    /** Result of changeGoods: the goods changes tab, so both the list and the counts reload. */
    @Override
    public void updateApplyData(BaseResult<String> data) {
        if (!TextUtils.isEmpty(data.getData())) {
            ToastUtil.show(data.getData());
        }
        // The bounds check prevents removing a row that no longer exists when the list has shrunk
        // since the tap.
        if (index < mAdapter.getCount()) {
            mAdapter.remove(index);
        }
        mPresenter.getEntityShopsCount();
    }

    private void handleShare() {
        if (!WeChatShareUtils.getInstance(this).isSupportWX()) {
            ToastUtil.show("不支持微信分享");
            return;
        }
        // The mini program path carries the shop id and the user's id and invitation code.
        String path = "/pages/shop/userEntity/index?entityShopId=" + shopId + "&userid=" + UserData.getInst().appUser.userId
                + "&invCode=" + UserData.getInst().appUser.invitationCode;
        String des = "我开了个线下超市，这是超市里的实物商品，有没有你需要的？";
        // The thumbnail view is chosen by total: above three, the four-picture layout; otherwise
        // the single picture.
        View thumb = total > 3 ? binding.layoutFour : binding.imageShareBbj;
        // Destroying the old cache first makes the bitmap show the current pictures rather than an
        // older snapshot.
        thumb.destroyDrawingCache();
        thumb.buildDrawingCache();
        Bitmap bitmap = thumb.getDrawingCache();
        WeChatShareUtils.getInstance(this).shareMiniProgram(path, des, bitmap, des, 0);
    }

    @Override
    public void updateOrderData(BaseResult<OrderData> data) {
    }

    @Override
    public void updatePurchase(BaseResult<ShopPurchaseData> data) {
    }

    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Shows a message only when there is one.
        if (!TextUtils.isEmpty(msg)) {
            Utils.getResponesError(msg);
        }
    }

    @Override
    public Context getCurContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }
}
