/*
 * Shows a paged list of buyer comments for the product whose id arrives in the "key_id" extra,
 * with pull-to-refresh and load-more. onCreate sets up the view and asks ShopPresenter for page 1
 * of 20 comments; the presenter answers through updateComment, which replaces or appends adapter
 * rows and records total and pageNum from the response. Pull-to-refresh goes through loadData and
 * load-more through morData, so pageNum, total and mAdapter are the state these callbacks share.
 * Each row shows four score bars, text, avatar, an optional video thumbnail and up to three
 * pictures; taps open the player, the image pager or the share screen.
 */
package com.lanbevan.bj.page.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseRecyclerAdapter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.SmartViewHolder;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsCommentData;
import com.lanbevan.bj.data.goods.GoodsCommentPageList;
import com.lanbevan.bj.data.goods.GoodsDetailData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.goods.GoodsVerificationData;
import com.lanbevan.bj.data.goods.ShopCategoryData;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.databinding.ActivityBaseListAppraiseBinding;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.page.other.ImagePagerActivity;
import com.lanbevan.bj.page.other.MyPalyerActivity;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.TimeUtil;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.view.SeekbarShowTextView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Acts as the ShopContract.View for ShopPresenter; of the data callbacks only updateComment fills
 * this screen, the rest have empty bodies.
 */
public class GoodsAppraiseActivity extends BaseActivity implements ShopContract.View {

    private Context mContext;
    private ShopPresenter mPresenter;
    private ActivityBaseListAppraiseBinding binding;
    /**
     * Product id read from the launching intent; it is 0 when the "key_id" extra is absent, and
     * that 0 is still sent to the presenter.
     */
    private long id;
    private RefreshLayout mRefreshLayout;
    private BaseRecyclerAdapter<GoodsCommentData> mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Page held by the last comment response, not the last request, because updateComment
     * overwrites it with the server's pageNum.
     */
    private int pageNum = 1;
    /**
     * Total comment count reported by the server; morData compares the adapter size against it to
     * decide whether another page exists.
     */
    private int total = 0;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    /**
     * Screen width in pixels, measured once in onCreate and handed to every
     * SeekbarShowTextView.initData call during binding.
     */
    private int widthPixels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseListAppraiseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mRefreshLayout = binding.refreshLayout;
        // Reading the id must come before the first getGoodsComment call at the end of onCreate,
        // which uses it.
        id = this.getIntent().getLongExtra("key_id", 0);
        mContext = this;
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        widthPixels = display.widthPixels;
        binding.back.setOnClickListener(v -> finish());
        initView();
        binding.textView20.setText("真实口碑");
        // The presenter is created after initView, which only registers listeners; mPresenter is
        // first used by the getGoodsComment call below or by a later refresh or load-more.
        mPresenter = new ShopPresenter(this, this);
        mPresenter.getGoodsComment(id, pageNum, 20);

    }

    private void initView() {
        // Random offset in [0, 604800000) ms, i.e. under one week, so the header's last-update
        // time is set to a random moment within the past seven days.
        int offset = new Random().nextInt(7 * 24 * 60 * 60 * 1000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - offset));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        ImageView imageView = mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        mDrawableProgress = imageView.getDrawable();
        // When the header's progress image is layered, only its first layer is kept in
        // mDrawableProgress.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        View viewList = binding.recyclerView;
        if (viewList instanceof RecyclerView) {

            RecyclerView recyclerView = (RecyclerView) viewList;
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            List<GoodsCommentData> data = new ArrayList<>();
            mAdapter = new BaseRecyclerAdapter<GoodsCommentData>(data, R.layout.appraise_result_item, null) {

                @Override
                protected void onBindViewHolder(SmartViewHolder holder, GoodsCommentData model, int position) {
                    TextView tvAppraise = holder.itemView.findViewById(R.id.tv_appraise);
                    TextView tvAppraiseContent = holder.itemView.findViewById(R.id.tv_appraise_content);
                    TextView tvTime = holder.itemView.findViewById(R.id.tv_time);
                    TextView tvUsername = holder.itemView.findViewById(R.id.tv_username);
                    LinearLayout btnShare = holder.itemView.findViewById(R.id.btn_share);
                    ImageView headImage = holder.itemView.findViewById(R.id.headImage);
                    ImageView imageUp = holder.itemView.findViewById(R.id.image_up);
                    LinearLayout layoutImage = holder.itemView.findViewById(R.id.layout_image);
                    ImageView image1 = holder.itemView.findViewById(R.id.appraise_image1);
                    ImageView image2 = holder.itemView.findViewById(R.id.appraise_image2);
                    ImageView image3 = holder.itemView.findViewById(R.id.appraise_image3);
                    LinearLayout layoutScore = holder.itemView.findViewById(R.id.layout_score);
                    LinearLayout layoutMore = holder.itemView.findViewById(R.id.layout_more);
                    View imageLine = holder.itemView.findViewById(R.id.image_line);
                    FrameLayout layoutFrame = holder.itemView.findViewById(R.id.layout_frame);
                    ImageView videoImage = holder.itemView.findViewById(R.id.videoImage);
                    ImageView videoImagePaly = holder.itemView.findViewById(R.id.videoImagePaly);
                    View videoLine = holder.itemView.findViewById(R.id.video_line);
                    SeekbarShowTextView seekbar = holder.itemView.findViewById(R.id.seekbar);
                    SeekbarShowTextView seekbar2 = holder.itemView.findViewById(R.id.seekbar2);
                    SeekbarShowTextView seekbar3 = holder.itemView.findViewById(R.id.seekbar3);
                    SeekbarShowTextView seekbar4 = holder.itemView.findViewById(R.id.seekbar4);
                    // Scores go into the bars in a fixed pairing: describe, quality, appraise and
                    // recommend scores, each with its Chinese label and the measured screen width.
                    seekbar2.initData(widthPixels, "描述相符", model.getDescribeScore());
                    seekbar3.initData(widthPixels, "商品质量", model.getQualityScore());
                    seekbar4.initData(widthPixels, "经济实惠", model.getAppraiseScore());
                    seekbar.initData(widthPixels, "推荐指数", model.getRecommendScore());
                    // The row's comment is stored on the share button so the click handler below
                    // can read it back from the view instead of capturing a position.
                    btnShare.setTag(model);
                    if (TextUtils.isEmpty(model.getContent())) {
                        tvAppraiseContent.setVisibility(View.GONE);
                    } else {
                        tvAppraiseContent.setText(model.getContent());
                        tvAppraiseContent.setVisibility(View.VISIBLE);
                    }
                    tvUsername.setText(model.getUserName());
                    // With an avatar URL, Glide loads it and falls back to the default user image
                    // on error; with none, the default image is set directly so a recycled row
                    // does not keep another user's picture.
                    if (!TextUtils.isEmpty(model.getAvatar())) {
                        Glide.with(mContext).load(model.getAvatar()).error(R.mipmap.user).into(headImage);
                    } else {
                        headImage.setImageResource(R.mipmap.user);
                    }
                    tvTime.setText(TimeUtil.getTimeToDate(model.getCreateTime()));
                    tvAppraise.setText("推荐指数：" + model.getRecommendScore());
                    // Pictures start hidden; they are made visible again further down only when
                    // picUrl yields at least one non-empty URL.
                    layoutImage.setVisibility(View.GONE);

                    // Position is stored as a tag so the shared toggle logic can find the matching
                    // model in the adapter at click time.
                    layoutMore.setTag(position);

                    // Second and third thumbnails default to INVISIBLE rather than GONE, so the
                    // first thumbnail keeps its place when fewer pictures exist.
                    image2.setVisibility(View.INVISIBLE);
                    image3.setVisibility(View.INVISIBLE);
                    image1.setOnClickListener(imageClickListener0);
                    image2.setOnClickListener(imageClickListener1);
                    image3.setOnClickListener(imageClickListener2);

                    // Score details start hidden and are then set from model.isShow() below, which
                    // decides the final state.
                    layoutScore.setVisibility(View.GONE);
                    // A video URL shows the frame, loads a thumbnail with Glide from that same URL
                    // and makes the thumbnail open MyPalyerActivity with the URL in the "video"
                    // extra.
                    if (!TextUtils.isEmpty(model.getVideoUrl())) {
                        layoutFrame.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(model.getVideoUrl()).centerCrop().into(videoImage);
                        videoImagePaly.setVisibility(View.VISIBLE);
                        videoLine.setVisibility(View.VISIBLE);
                        videoImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, MyPalyerActivity.class);
                                intent.putExtra("video", model.getVideoUrl());
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        layoutFrame.setVisibility(View.GONE);
                        videoLine.setVisibility(View.GONE);
                        // Clearing the listener stops a recycled row from still opening a previous
                        // comment's video.
                        videoImage.setOnClickListener(null);
                    }

                    // isShow lives on the data model, not the view, so the expanded or collapsed
                    // state survives scrolling and recycling; expanded rows show icon_down,
                    // collapsed rows icon_up_1.
                    if (model.isShow()) {
                        layoutScore.setVisibility(View.VISIBLE);
                        imageUp.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_down));
                    } else {
                        layoutScore.setVisibility(View.GONE);
                        imageUp.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_up_1));
                    }

                    layoutMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles isShow on the comment at the tagged position and rebinds
                            // every row with notifyDataSetChanged, which runs the visibility
                            // branch above and swaps the arrow icon. Example: a row at position 3
                            // that is collapsed becomes expanded on the first tap and collapsed
                            // again on the second.
                            int temp = (int) v.getTag();
                            if (mAdapter.get(temp).isShow()) {
                                mAdapter.get(temp).setShow(false);
                            } else {
                                mAdapter.get(temp).setShow(true);
                            }
                            notifyDataSetChanged();
                        }
                    });

                    btnShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The whole comment is passed as "key_data" and its product id as
                            // "key_id" to AppraiseShareActivity.
                            GoodsCommentData data = (GoodsCommentData) v.getTag();
                            Intent intent = new Intent(mContext, AppraiseShareActivity.class);
                            intent.putExtra("key_data", data);
                            intent.putExtra("key_id", data.getProductId());
                            mContext.startActivity(intent);
                        }
                    });

                    // picUrl holds a JSON array of strings and is parsed into a List<String> with
                    // the shared Gson instance.
                    Type listType = new TypeToken<List<String>>() {
                    }.getType();
                    List<String> list = GsonUtil.getGson().fromJson(model.getPicUrl(), listType);
                    // Only non-empty URLs are kept. Example: ["a","","b"] gives mlist [a, b], so
                    // image1 and image2 are loaded and image3 stays invisible.
                    List<String> mlist = new ArrayList<>();
                    // an empty or missing picUrl parses to null
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if (!TextUtils.isEmpty(list.get(i))) {
                                mlist.add(list.get(i));
                            }
                        }
                    }
                    if (mlist.size() > 0) {
                        layoutImage.setVisibility(View.VISIBLE);
                        imageLine.setVisibility(View.VISIBLE);
                        // Each shown thumbnail carries the same full URL list under R.id.imageid,
                        // so the pager can open on any picture and still page through all of them.
                        if (mlist.size() == 1) {
                            Glide.with(mContext).load(mlist.get(0)).error(R.mipmap.image_normal).into(image1);
                            image1.setTag(R.id.imageid, mlist);

                        } else if (mlist.size() == 2) {
                            Glide.with(mContext).load(mlist.get(0)).error(R.mipmap.image_normal).into(image1);
                            Glide.with(mContext).load(mlist.get(1)).error(R.mipmap.image_normal).into(image2);
                            image1.setTag(R.id.imageid, mlist);
                            image2.setTag(R.id.imageid, mlist);
                            image2.setVisibility(View.VISIBLE);

                        } else if (mlist.size() == 3) {
                            Glide.with(mContext).load(mlist.get(0)).error(R.mipmap.image_normal).into(image1);
                            Glide.with(mContext).load(mlist.get(1)).error(R.mipmap.image_normal).into(image2);
                            Glide.with(mContext).load(mlist.get(2)).error(R.mipmap.image_normal).into(image3);
                            image3.setVisibility(View.VISIBLE);
                            image2.setVisibility(View.VISIBLE);
                            image1.setTag(R.id.imageid, mlist);
                            image2.setTag(R.id.imageid, mlist);
                            image3.setTag(R.id.imageid, mlist);
                        }
                    } else {
                        layoutImage.setVisibility(View.GONE);
                        imageLine.setVisibility(View.GONE);
                    }

                }
            };

            recyclerView.setAdapter(mAdapter);
            mRecyclerView = recyclerView;

        }

// 下拉刷新 和 上拉加载
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                morData();
            }
        });

        // mRecyclerView is only assigned inside the RecyclerView branch above, so this line relies
        // on that branch having run.
        mRecyclerView.setBackgroundColor(mContext.getColor(R.color.bg_color_grey));

    }

    /**
     * Refresh always restarts from page 1; updateComment then sees pageNum 1 in the response and
     * replaces the list instead of appending.
     */
    private void loadData() {
        pageNum = 1;
        mPresenter.getGoodsComment(id, pageNum, 20);
    }

    /**
     * Requests the next page only while fewer comments are loaded than the server's total;
     * otherwise it just stops the load-more indicator. Example: total 45 with 40 loaded asks for
     * pageNum + 1; with 45 loaded nothing is requested. pageNum changes only when a response
     * arrives, so a second load-more before then asks for the same page again.
     */
    public void morData() {
        if (mAdapter.getCount() >= 0 && mAdapter.getCount() < total) {
            mPresenter.getGoodsComment(id, pageNum + 1, 20);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Empty because this screen shows only comments; the contract still requires the method.
     */
    @Override
    public void updateDetailData(BaseResult<GoodsDetailData> result) {

    }

    @Override
    public void updateOrderData(BaseResult<OrderData> result) {

    }

    @Override
    public void updateVerification(BaseResult<GoodsVerificationData> result) {

    }

    @Override
    public void error(String result) {
        // Empty or null messages are ignored, so only a non-empty error text produces a toast.
        if (!TextUtils.isEmpty(result)) ToastUtil.show(result);
    }


    @Override
    public void goLogin() {
        // Stores a null user through DataStore, then passes the application object to
        // UtilsMag.outExit.
        DataStore.saveUser(LLApplication.mApp,null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public Context getCurContext() {
        // Gives the presenter this activity as its context.
        return this;
    }

    @Override
    public void updateListData(BaseResult<GoodsPageList> result) {

    }

    @Override
    public void updateResult(BaseResult<String> result) {

    }


    @Override
    public void updateCategory(BaseResult<ShopCategoryData> result) {

    }

    @Override
    public void updateComment(BaseResult<GoodsCommentPageList> result) {
        // Both indicators are stopped first, so the spinners end even when the response carries no
        // data.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Without data the list, total and pageNum stay as they were.
        if (result.getData() != null) {
            ArrayList<GoodsCommentData> list = result.getData().getList();
            total = result.getData().getTotal();
            pageNum = result.getData().getPageNum();
            // Refresh or append is chosen by the page number the server returns: page 1 replaces
            // the rows, any other page is appended to the current rows.
            if (pageNum == 1) {
                mAdapter.refresh(list);
            } else {
                mAdapter.loadMore(list);
            }
        }

    }

    @Override
    public void updateShopDetail(BaseResult<ShopDetailData> result) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter reference when the activity is destroyed.
        mPresenter = null;
    }

    // 查看大图
    private View.OnClickListener imageClickListener0 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A thumbnail without the URL-list tag ignores the tap; the tag is only set when
            // binding found pictures for that slot's row.
            if (null != v.getTag(R.id.imageid)) {
                ArrayList<String> image_urls;
                image_urls = (ArrayList<String>) v.getTag(R.id.imageid);
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", image_urls);
                intent.putExtra("image_index", 0);
                startActivity(intent);
            }
        }
    };
    /**
     * Same as imageClickListener0 but opens the pager at the second picture, index 1.
     */
    private View.OnClickListener imageClickListener1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != v.getTag(R.id.imageid)) {
                ArrayList<String> image_urls;
                image_urls = (ArrayList<String>) v.getTag(R.id.imageid);
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", image_urls);
                intent.putExtra("image_index", 1);
                startActivity(intent);
            }
        }
    };
    /**
     * Same as imageClickListener0 but opens the pager at the third picture, index 2.
     */
    private View.OnClickListener imageClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != v.getTag(R.id.imageid)) {
                ArrayList<String> image_urls;
                image_urls = (ArrayList<String>) v.getTag(R.id.imageid);
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", image_urls);
                intent.putExtra("image_index", 2);
                startActivity(intent);
            }
        }
    };
}
