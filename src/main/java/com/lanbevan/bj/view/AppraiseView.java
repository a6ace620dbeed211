/*
 * A view that inflates one product-review layout and fills it from a GoodsCommentData. setData
 * writes the scores, text, author, date, avatar, up to three pictures and an optional video
 * thumbnail. Taps open the image pager, the video player or the share page. The expand/collapse
 * state of the score panel is stored on the data object through setShow, so it stays the same when
 * the item is bound again. setScreenWidth sizes the picture slots and must run after inflation,
 * which the constructors do.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lanbevan.bj.R;
import com.lanbevan.bj.data.goods.GoodsCommentData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.AppraiseResultItemBinding;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.page.other.ImagePagerActivity;
import com.lanbevan.bj.page.other.MyPalyerActivity;
import com.lanbevan.bj.page.shop.AppraiseShareActivity;
import com.lanbevan.bj.utils.TimeUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AppraiseView extends LinearLayout {

    /**
     * Used by Glide and to start activities; set by every constructor.
     */
    private Context mContext;
    /**
     * Holds the non-empty picture URLs from the last setData call.
     */
    private ArrayList<String> imageList;
    private int imageHeight;
    LinearLayout.LayoutParams params_1;
    AppraiseResultItemBinding binding;

    /**
     * Both shorter constructors end in the three-argument one, which inflates the binding.
     */
    public AppraiseView(Context context) {
        this(context, null);
        mContext = context;
    }

    public AppraiseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public AppraiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Attaches the inflated layout directly to this LinearLayout, so the view has no extra
        // wrapper.
        binding = AppraiseResultItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * A null item leaves the view as it is. maxScore is the upper bound passed to each score bar.
     */
    public void setData(final GoodsCommentData goodsCommentData, int maxScore) {

        if (goodsCommentData == null) {
            return;
        }

        binding.tvAppraise.setText("推荐指数:" + goodsCommentData.getRecommendScore());
        binding.seekbar2.initData(maxScore, "描述相符", goodsCommentData.getDescribeScore());
        binding.seekbar3.initData(maxScore, "商品质量", goodsCommentData.getQualityScore());
        binding.seekbar4.initData(maxScore, "经济实惠", goodsCommentData.getAppraiseScore());
        binding.seekbar.initData(maxScore, "推荐指数", goodsCommentData.getRecommendScore());

        if (TextUtils.isEmpty(goodsCommentData.getContent())) {
            binding.tvAppraiseContent.setVisibility(GONE);
        } else {
            binding.tvAppraiseContent.setText(goodsCommentData.getContent());
        }

        binding.tvUsername.setText(goodsCommentData.getUserName());

        binding.tvTime.setText(TimeUtil.getTimeToDate(goodsCommentData.getCreateTime()));

        if (!TextUtils.isEmpty(goodsCommentData.getAvatar())) {
            Glide.with(mContext).load(goodsCommentData.getAvatar())
                    .error(R.mipmap.user).into(binding.headImage);
        }

        // picUrl holds a JSON array of strings. Gson returns null for null or empty input, which
        // becomes an empty list.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        imageList = GsonUtil.getGson().fromJson(goodsCommentData.getPicUrl(), type);
        if (imageList == null) {
            imageList = new ArrayList<>();
        }

        // Drops blank URLs so the slot count below matches the pictures that can actually be
        // loaded.
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            if (!TextUtils.isEmpty(imageList.get(i))) {
                arrayList.add(imageList.get(i));
            }
        }
        imageList = arrayList;
        if (arrayList.size() > 0) {
            binding.layoutImage.setVisibility(View.VISIBLE);
            binding.imageLine.setVisibility(View.VISIBLE);
            // Each filled slot is tagged with the whole filtered list, so a tap opens the pager
            // over every picture starting at that slot.
            if (imageList.size() == 1) {
                Glide.with(mContext).load(imageList.get(0))
                        .error(R.mipmap.image_normal).into(binding.appraiseImage1);
                binding.appraiseImage1.setTag(R.id.imageid, imageList);
            } else if (imageList.size() == 2) {
                Glide.with(mContext).load(imageList.get(0))
                        .error(R.mipmap.image_normal).into(binding.appraiseImage1);
                Glide.with(mContext).load(imageList.get(1))
                        .error(R.mipmap.image_normal).into(binding.appraiseImage2);
                binding.appraiseImage1.setTag(R.id.imageid, imageList);
                binding.appraiseImage2.setTag(R.id.imageid, imageList);
            } else if (imageList.size() == 3) {
                Glide.with(mContext).load(imageList.get(0))
                        .error(R.mipmap.image_normal).into(binding.appraiseImage1);
                Glide.with(mContext).load(imageList.get(1))
                        .error(R.mipmap.image_normal).into(binding.appraiseImage2);
                Glide.with(mContext).load(imageList.get(2))
                        .error(R.mipmap.image_normal).into(binding.appraiseImage3);
                binding.appraiseImage1.setTag(R.id.imageid, imageList);
                binding.appraiseImage2.setTag(R.id.imageid, imageList);
                binding.appraiseImage3.setTag(R.id.imageid, imageList);
            }
            // All three listeners are set, but a listener does nothing unless its slot was given a
            // tag above. With one picture, only slot 1 reacts.
            binding.appraiseImage1.setOnClickListener(imageListener1);
            binding.appraiseImage2.setOnClickListener(imageListener2);
            binding.appraiseImage3.setOnClickListener(imageListener3);
        }

        // The panel follows the flag stored on the data item, not any state held in this view.
        if (goodsCommentData.isShow()) {
            binding.layoutScore.setVisibility(View.VISIBLE);
        } else {
            binding.layoutScore.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(goodsCommentData.getVideoUrl())) {
            binding.layoutFrame.setVisibility(View.VISIBLE);
            // Glide loads the thumbnail from the video URL itself, and the same URL goes to the
            // player as the "video" extra.
            Glide.with(mContext)
                    .load(goodsCommentData.getVideoUrl())
                    .centerCrop()
                    .into(binding.videoImage);
            binding.videoLine.setVisibility(View.VISIBLE);
            binding.videoImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MyPalyerActivity.class);
                    intent.putExtra("video", goodsCommentData.getVideoUrl());
                    mContext.startActivity(intent);
                }
            });
        }

        binding.layoutMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the data object, so a rebound item shows the panel in its last
                // state, and swaps the arrow icon.
                if (goodsCommentData.isShow()) {
                    goodsCommentData.setShow(false);
                    binding.layoutScore.setVisibility(View.GONE);
                    binding.imageUp.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_down));
                } else {
                    goodsCommentData.setShow(true);
                    binding.layoutScore.setVisibility(View.VISIBLE);
                    binding.imageUp.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_up_1));
                }
            }
        });

        // Sharing is offered only when UserData.hasPid() is true; the whole comment object and its
        // product id go to the share page.
        if (UserData.hasPid()) {
            binding.btnShare.setVisibility(View.VISIBLE);
            binding.btnShare.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AppraiseShareActivity.class);
                    intent.putExtra("key_data", goodsCommentData);
                    intent.putExtra("key_id", goodsCommentData.getProductId());
                    mContext.startActivity(intent);
                }
            });
        } else {
            binding.btnShare.setVisibility(View.GONE);
        }

    }

    /**
     * Fits three pictures in a row: height = width / 3 - 21dp. A 1080px screen at density 3 gives
     * 360 - 63 = 297px. Slots 1 and 2 share one LayoutParams object.
     */
    public void setScreenWidth(int screenWidth) {
        imageHeight = screenWidth / 3 - dip2px(mContext, 21);
        params_1 = (LinearLayout.LayoutParams) binding.appraiseImage1.getLayoutParams();
        params_1.height = imageHeight;

        LinearLayout.LayoutParams params_para3 = (LinearLayout.LayoutParams) binding.appraiseImage3.getLayoutParams();
        params_para3.height = imageHeight;
        binding.appraiseImage1.setLayoutParams(params_1);
        binding.appraiseImage2.setLayoutParams(params_1);
        binding.appraiseImage3.setLayoutParams(params_para3);
    }

    /**
     * Each of the three listeners opens the pager at a fixed index (0, 1 or 2) into the tagged
     * list.
     */
    private OnClickListener imageListener1 = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag(R.id.imageid) != null) {
                ArrayList<String> arrayList = (ArrayList<String>) v.getTag(R.id.imageid);
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", arrayList);
                intent.putExtra("image_index", 0);
                mContext.startActivity(intent);
            }
        }
    };

    private OnClickListener imageListener2 = new OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getTag(R.id.imageid) != null) {

                ArrayList<String> arrayList = (ArrayList<String>) v.getTag(R.id.imageid);
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", arrayList);
                intent.putExtra("image_index", 1);
                mContext.startActivity(intent);
            }
        }
    };

    private OnClickListener imageListener3 = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag(R.id.imageid) != null) {
                ArrayList<String> arrayList = (ArrayList<String>) v.getTag(R.id.imageid);
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", arrayList);
                intent.putExtra("image_index", 2);
                mContext.startActivity(intent);
            }
        }
    };

    /**
     * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before the cast. 21dp at
     * density 2.75 is 57.75, plus 0.5 gives 58.25, which becomes 58.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
