/*
 * Binds one appraisal record into an inflated layout. setData fills the score bars, text and date,
 * parses the picture and video fields from JSON string arrays, shows up to six picture slots and
 * an optional video cover, and wires clicks that open an image pager, a player or a share screen.
 * setScreenWidth sizes the picture slots and is separate from setData. Each filled slot carries
 * the filtered URL list as a tag under R.id.imageid, and the six listeners read that tag back,
 * each passing its own fixed index. The videoUrl field is shared between the cover click and the
 * share button.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lanbevan.bj.R;
import com.lanbevan.bj.data.goods.GoodsCommentData;
import com.lanbevan.bj.data.goods.GoodsVerificationData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.AppraiseZyItemBinding;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.page.other.ImagePagerActivity;
import com.lanbevan.bj.page.other.MyPalyerActivity;
import com.lanbevan.bj.page.shop.VerificationShareActivity;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.ImageUtil;
import com.lanbevan.bj.utils.TimeUtil;
import com.lanbevan.bj.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GoodsVerificationView extends LinearLayout {

    /**
     * Non-empty picture URLs from the latest setData, in their parsed order. The same list object
     * is stored as the tag on every filled slot.
     */
    private ArrayList<String> imageList ;
    private Context mContext;

    private int imageHeight;
    LinearLayout.LayoutParams params_1;

    /**
     * Raw parse result of the video field. It may be null or hold empty entries, and only its
     * first non-empty entry is used.
     */
    private ArrayList<String> VideoList;

    /**
     * First non-empty video URL, or empty. The cover and share listeners read this field at click
     * time, so they always see the latest setData rather than the value present when they were
     * attached.
     */
    private String videoUrl="";

    /**
     * Record from the latest setData. The share and expand listeners read it at click time, and
     * the expand toggle writes its show flag back into it.
     */
    private GoodsVerificationData verificationData;

    /**
     * Delegates to the three-argument constructor, which inflates the layout.
     */
    public GoodsVerificationView(Context context) {
        this(context, null, 0);
        mContext = context;
    }

    public GoodsVerificationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    AppraiseZyItemBinding binding;

    public GoodsVerificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // attachToParent is true, so the layout's children are added directly under this
        // LinearLayout, and binding keeps references to them for setData.
        binding = AppraiseZyItemBinding.inflate(LayoutInflater.from(context), this, true);

    }

    /**
     * screenWidth is in pixels and sizes the seek bars and the video cover; name is shown as the
     * tag label. When data is null, the scores, text, pictures and video keep whatever an earlier
     * call set, and only the share button and the expand toggle are updated.
     */
    public void setData(GoodsVerificationData data, int screenWidth, String name) {
        this.verificationData = data;
        if (this.verificationData != null) {
            binding.tvAppraise.setText("推荐指数:" + verificationData.getRecommendScore());
            binding.seekbar2.initData(screenWidth, "描述相符", verificationData.getDescribeScore());
            binding.seekbar3.initData(screenWidth, "商品质量", verificationData.getQualityScore());
            binding.seekbar4.initData(screenWidth, "经济实惠", verificationData.getAppraiseScore());
            binding.seekbar.initData(screenWidth, "推荐指数",verificationData.getRecommendScore());
            ///设置显示尺寸
            int width = screenWidth - ImageUtil.dip2px(mContext, 30);
            // The cover is 45% as tall as the content width, which is the screen width minus 30dp.
            // For example, 1080px at density 3 gives 1080 - 90 = 990, and 990 * 45 / 100 = 445
            // after integer division.
            int height = width * 45 / 100;
            // The cast requires the cover's parent to be a FrameLayout; any other parent throws
            // ClassCastException.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.videoImage1.getLayoutParams();
            params.height = height;
            binding.videoImage1.setLayoutParams(params);
            binding.tvAppraiseContent.setText(data.getContent());
            // Returning true consumes the long press, so no click fires after the text is copied.
            binding.tvAppraiseContent.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Uses the data parameter captured at bind time, not the verificationData
                    // field.
                    CopyLinkTextHelper.getInstance(mContext).CopyText(data.getContent());
                    Utils.getResponesError("复制成功");
                    return true;
                }
            });
            binding.tvYanTag.setText(name);
            binding.tvTime.setText(TimeUtil.getTimeToDate(verificationData.getCreateTime()));
            // The anonymous TypeToken subclass keeps the generic List<String> type, so Gson builds
            // a list of strings from a JSON array string such as ["a","b"].
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // Gson returns null for null input and throws JsonSyntaxException on malformed JSON.
            // The loop condition below handles the null case.
            imageList = GsonUtil.getGson().fromJson(verificationData.getPicUrl(), type);
            ArrayList<String> list = new ArrayList<String>();
            // Drops null and empty entries, so slot positions follow the filtered order. For
            // example, ["a","","b"] becomes [a, b], with b in slot 2.
            for (int i = 0; imageList != null && i < imageList.size(); i++) {
                if (!TextUtils.isEmpty(imageList.get(i))) {
                    list.add(imageList.get(i));
                }
            }
            // From here on imageList is never null, so the size checks below cannot throw.
            imageList = list;
            // Both rows and all six slots are reset first. Without this, a rebind with fewer
            // pictures would leave earlier images and tags behind.
            binding.layoutImage1.setVisibility(GONE);
            binding.layoutImage2.setVisibility(GONE);
            clearImageSlot(binding.appraiseImage1);
            clearImageSlot(binding.appraiseImage2);
            clearImageSlot(binding.appraiseImage3);
            clearImageSlot(binding.appraiseImage4);
            clearImageSlot(binding.appraiseImage5);
            clearImageSlot(binding.appraiseImage6);
            // The first row shows for one or more pictures, and the second row only for more than
            // three.
            if (imageList.size() > 0) {
                binding.layoutImage1.setVisibility(VISIBLE);
                if (imageList.size() > 3) {
                    binding.layoutImage2.setVisibility(VISIBLE);
                }
                // Each branch loads the first n URLs into slots 1 to n and tags them. More than
                // six pictures match no branch: both rows show, but every slot stays cleared and
                // untagged.
                if (imageList.size() == 1) {
                    // error(...) shows the placeholder mipmap when the load fails.
                    Glide.with(mContext).load(imageList.get(0)).error(R.mipmap.image_normal).into(binding.appraiseImage1);
                    binding.appraiseImage1.setTag(R.id.imageid, imageList);
                } else if (imageList.size() == 2) {
                    Glide.with(mContext).load(imageList.get(0)).error(R.mipmap.image_normal).into(binding.appraiseImage1);
                    Glide.with(mContext).load(imageList.get(1)).error(R.mipmap.image_normal).into(binding.appraiseImage2);
                    binding.appraiseImage1.setTag(R.id.imageid, imageList);
                    binding.appraiseImage2.setTag(R.id.imageid, imageList);
                } else if (imageList.size() == 3) {
                    Glide.with(mContext).load(imageList.get(0)).error(R.mipmap.image_normal).into(binding.appraiseImage1);
                    Glide.with(mContext).load(imageList.get(1)).error(R.mipmap.image_normal).into(binding.appraiseImage2);
                    Glide.with(mContext).load(imageList.get(2)).error(R.mipmap.image_normal).into(binding.appraiseImage3);
                    binding.appraiseImage1.setTag(R.id.imageid, imageList);
                    binding.appraiseImage2.setTag(R.id.imageid, imageList);
                    binding.appraiseImage3.setTag(R.id.imageid, imageList);
                } else if (imageList.size() == 4) {
                    Glide.with(mContext).load(imageList.get(0)).error(R.mipmap.image_normal).into(binding.appraiseImage1);
                    Glide.with(mContext).load(imageList.get(1)).error(R.mipmap.image_normal).into(binding.appraiseImage2);
                    Glide.with(mContext).load(imageList.get(2)).error(R.mipmap.image_normal).into(binding.appraiseImage3);
                    Glide.with(mContext).load(imageList.get(3)).error(R.mipmap.image_normal).into(binding.appraiseImage4);
                    binding.appraiseImage1.setTag(R.id.imageid, imageList);
                    binding.appraiseImage2.setTag(R.id.imageid, imageList);
                    binding.appraiseImage3.setTag(R.id.imageid, imageList);
                    binding.appraiseImage4.setTag(R.id.imageid, imageList);
                }
                // The five and six cases are plain if statements rather than else-if. The sizes
                // are mutually exclusive, so at most one branch runs.
                if (imageList.size() == 5) {
                    Glide.with(mContext).load(imageList.get(0)).error(R.mipmap.image_normal).into(binding.appraiseImage1);
                    Glide.with(mContext).load(imageList.get(1)).error(R.mipmap.image_normal).into(binding.appraiseImage2);
                    Glide.with(mContext).load(imageList.get(2)).error(R.mipmap.image_normal).into(binding.appraiseImage3);
                    Glide.with(mContext).load(imageList.get(3)).error(R.mipmap.image_normal).into(binding.appraiseImage4);
                    Glide.with(mContext).load(imageList.get(4)).error(R.mipmap.image_normal).into(binding.appraiseImage5);
                    binding.appraiseImage1.setTag(R.id.imageid, imageList);
                    binding.appraiseImage2.setTag(R.id.imageid, imageList);
                    binding.appraiseImage3.setTag(R.id.imageid, imageList);
                    binding.appraiseImage4.setTag(R.id.imageid, imageList);
                    binding.appraiseImage5.setTag(R.id.imageid, imageList);

                }

                if (imageList.size() == 6) {
                    Glide.with(mContext).load(imageList.get(0)).error(R.mipmap.image_normal).into(binding.appraiseImage1);
                    Glide.with(mContext).load(imageList.get(1)).error(R.mipmap.image_normal).into(binding.appraiseImage2);
                    Glide.with(mContext).load(imageList.get(2)).error(R.mipmap.image_normal).into(binding.appraiseImage3);
                    Glide.with(mContext).load(imageList.get(3)).error(R.mipmap.image_normal).into(binding.appraiseImage4);
                    Glide.with(mContext).load(imageList.get(4)).error(R.mipmap.image_normal).into(binding.appraiseImage5);
                    Glide.with(mContext).load(imageList.get(5)).error(R.mipmap.image_normal).into(binding.appraiseImage6);
                    binding.appraiseImage1.setTag(R.id.imageid, imageList);
                    binding.appraiseImage2.setTag(R.id.imageid, imageList);
                    binding.appraiseImage3.setTag(R.id.imageid, imageList);
                    binding.appraiseImage4.setTag(R.id.imageid, imageList);
                    binding.appraiseImage5.setTag(R.id.imageid, imageList);
                    binding.appraiseImage6.setTag(R.id.imageid, imageList);
                }
                // Listeners are attached to all six slots. An empty slot has a null tag, so its
                // click does nothing.
                binding.appraiseImage1.setOnClickListener(imageListener1);
                binding.appraiseImage2.setOnClickListener(imageListener2);
                binding.appraiseImage3.setOnClickListener(imageListener3);
                binding.appraiseImage4.setOnClickListener(imageListener4);
                binding.appraiseImage5.setOnClickListener(imageListener5);
                binding.appraiseImage6.setOnClickListener(imageListener6);
            }
        }
        if (this.verificationData != null) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            VideoList = GsonUtil.getGson().fromJson(verificationData.getVideoUrl(), type);
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; VideoList != null && i < VideoList.size(); i++) {
                if (!TextUtils.isEmpty(VideoList.get(i))) {
                    list.add(VideoList.get(i));
                }
            }
            // Only the first non-empty video URL is used; any further entries are ignored.
            if (list.size() > 0) {
                videoUrl=list.get(0);
                binding.layoutFrame.setVisibility(VISIBLE);
                binding.layoutFrameLine.setVisibility(VISIBLE);
                binding.videoTag.setVisibility(VISIBLE);
                // A new listener is attached on each bind. It reads videoUrl when clicked.
                binding.videoImage1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyPalyerActivity.class);
                        intent.putExtra("video", videoUrl);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                // Reset to empty so the share button sends an empty key_url and the cover stays
                // hidden.
                videoUrl = "";
                binding.layoutFrame.setVisibility(GONE);
                binding.layoutFrameLine.setVisibility(GONE);
                binding.videoTag.setVisibility(GONE);
            }
        }
        // The share button is shown only when UserData.hasPid() is true.
        if (UserData.hasPid()){
            binding.btnShare.setVisibility(VISIBLE);
            binding.btnShare.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the raw, unfiltered picture JSON string, the content and the product
                    // id. putExtra with an object requires GoodsCommentData to be Serializable or
                    // Parcelable.
                    GoodsCommentData data1 = new GoodsCommentData();
                    data1.setPicUrl(verificationData.getPicUrl());
                    data1.setContent(verificationData.getContent());
                    data1.setProductId(verificationData.getProductId());
                    Intent intent = new Intent(mContext, VerificationShareActivity.class);
                    intent.putExtra("key_data", data1);
                    intent.putExtra("key_id", verificationData.getProductId());
                    // key_url is the first video URL, or empty when this entry has none.
                    intent.putExtra("key_url", videoUrl);
                    mContext.startActivity(intent);
                }
            });
        }else{
            binding.btnShare.setVisibility(GONE);
        }
        // Toggles the score panel and the arrow icon, and stores the state in the record's show
        // flag. setData never applies isShow to layoutScore, so the panel starts as the layout
        // defines it until the first click.
        binding.layoutMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verificationData.isShow()){
                    verificationData.setShow(false);
                    binding.layoutScore.setVisibility(View.GONE);
                    binding.imageUp.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_down));
                }else{
                    verificationData.setShow(true);
                    binding.layoutScore.setVisibility(View.VISIBLE);
                    binding.imageUp.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_up_1));
                }
            }
        });
    }

    /**
     * Each slot height is screenWidth / 3 - 21dp; for example, 1080px at density 3 gives 360 - 63
     * = 297. Slots 1, 2, 4 and 5 share slot 1's LayoutParams object, and slots 3 and 6 share slot
     * 3's, so any later change to one of these objects affects every slot that uses it.
     */
    public void setScreenWidth(int screenWidth) {
        int width = screenWidth;
        imageHeight = width / 3 - dip2px(mContext, 21);
        params_1 = (LinearLayout.LayoutParams) binding.appraiseImage1.getLayoutParams();
        params_1.height = imageHeight;
        LinearLayout.LayoutParams params_2 = (LinearLayout.LayoutParams) binding.appraiseImage3.getLayoutParams();
        params_2.height = imageHeight;
        binding.appraiseImage1.setLayoutParams(params_1);
        binding.appraiseImage2.setLayoutParams(params_1);
        binding.appraiseImage3.setLayoutParams(params_2);
        binding.appraiseImage4.setLayoutParams(params_1);
        binding.appraiseImage5.setLayoutParams(params_1);
        binding.appraiseImage6.setLayoutParams(params_2);
    }


    /**
     * Adds 0.5 before truncating to round to the nearest pixel. For example, 21dp at density 2.75
     * is 57.75, plus 0.5 gives 58.25, which truncates to 58.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Loading a null model through Glide replaces any earlier request on the slot and clears its
     * image. Clearing the tag makes the slot's click listener do nothing.
     */
    private void clearImageSlot(ImageView slot) {
        Glide.with(mContext).load((String) null).into(slot);
        slot.setTag(R.id.imageid, null);
    }

    /**
     * The six listeners differ only in the index they pass, 0 to 5. Each opens ImagePagerActivity
     * on the tagged list at that position.
     */
    private View.OnClickListener imageListener1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag(R.id.imageid) != null) {
                ArrayList<String> imgs = (ArrayList<String>) v.getTag(R.id.imageid);
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", imgs);
                intent.putExtra("image_index", 0);
                mContext.startActivity(intent);
            }
        }
    };
    private View.OnClickListener imageListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag(R.id.imageid) != null) {
                ArrayList<String> imgs = (ArrayList<String>) v.getTag(R.id.imageid);
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", imgs);
                intent.putExtra("image_index", 1);
                mContext.startActivity(intent);
            }
        }
    };
    private View.OnClickListener imageListener3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag(R.id.imageid) != null) {
                ArrayList<String> imgs = (ArrayList<String>) v.getTag(R.id.imageid);
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", imgs);
                intent.putExtra("image_index", 2);
                mContext.startActivity(intent);
            }
        }
    };
    private View.OnClickListener imageListener4 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag(R.id.imageid) != null) {
                ArrayList<String> imgs = (ArrayList<String>) v.getTag(R.id.imageid);
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", imgs);
                intent.putExtra("image_index", 3);
                mContext.startActivity(intent);
            }
        }
    };
    /**
     * Index 4. This slot is tagged only when there are exactly five or six pictures.
     */
    private View.OnClickListener imageListener5 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag(R.id.imageid) != null) {
                ArrayList<String> imgs = (ArrayList<String>) v.getTag(R.id.imageid);
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", imgs);
                intent.putExtra("image_index", 4);
                mContext.startActivity(intent);
            }
        }
    };
    /**
     * Index 5. This slot is tagged only when there are exactly six pictures.
     */
    private View.OnClickListener imageListener6 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag(R.id.imageid) != null) {
                ArrayList<String> imgs = (ArrayList<String>) v.getTag(R.id.imageid);
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", imgs);
                intent.putExtra("image_index", 5);
                mContext.startActivity(intent);
            }
        }
    };


}
