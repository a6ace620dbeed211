/*
 * Shows a list of share entries as cards, each with a text, a nested three-column grid of images
 * or a single video frame, and a share button. setList copies entries into the adapter, and each
 * bind builds a fresh ImageGridAdapter whose square cell size comes from the screen width. Tapping
 * an image opens TouchZoomImgActivity with its url. Tapping the share button passes the entry and
 * its bound position to the listener. A separate set of shared positions is kept, and changing it
 * refreshes the affected rows.
 */
package com.lanbevan.bj.page.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanbevan.bj.R;
import com.lanbevan.bj.data.goods.ShareData;
import com.lanbevan.bj.page.other.TouchZoomImgActivity;
import com.lanbevan.bj.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShareWechatCircleAdapter extends RecyclerView.Adapter<ShareWechatCircleAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ShareData> mList;
    private OnShareClickListener mShareClickListener;
    // 维护已分享的位置集合
    private final Set<Integer> sharedPositions = new HashSet<>();

    // 分享点击监听接口
    public interface OnShareClickListener {
        /**
         * Receives the entry and the adapter position that was captured when the card was last
         * bound.
         */
        void onShareClick(ShareData shareData, int pos);
    }

    /**
     * Replaces any earlier listener; while none is set, share taps do nothing.
     */
    public void setOnShareClickListener(OnShareClickListener listener) {
        this.mShareClickListener = listener;
    }

    public ShareWechatCircleAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mList = new ArrayList<>();
    }

    // 标记某条数据为已分享/未分享
    public void setShared(int position, boolean isShared) {
        // Because this is a set, marking a position twice or unmarking one that is absent leaves
        // it unchanged, yet the row is still refreshed.
        if (isShared) {
            sharedPositions.add(position);
        } else {
            sharedPositions.remove(position);
        }
        notifyItemChanged(position);
    }

    /**
     * Forgets every shared mark and rebinds all rows, not just the ones that were marked.
     */
    public void clearSharedState() {
        sharedPositions.clear();
        notifyDataSetChanged();
    }

    @Override
    public ShareWechatCircleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_share_wechat_circle_list, parent, false);
        return new ShareWechatCircleAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareWechatCircleAdapter.ViewHolder holder, int position) {
        holder.bindData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Copies the items into the adapter's own list, so later edits to the caller's list stay
     * hidden until setList runs again; null and empty input both leave zero rows.
     */
    public void setList(List<ShareData> list) {
        if (list == null || list.isEmpty()) {
            mList.clear();
        } else {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list rather than a copy, so edits made through it need a notify
     * call before the screen shows them.
     */
    public List<ShareData> getList(){
        return mList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        RecyclerView recyclerImages;
        TextView btnShare;
        ShareWechatCircleAdapter.ImageGridAdapter imageAdapter;

        ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            recyclerImages = itemView.findViewById(R.id.recycler_images);
            btnShare = itemView.findViewById(R.id.btn_share);
        }

        /**
         * Runs on every bind, including for recycled holders, so each part of the card is reset
         * from the given entry.
         */
        void bindData(ShareData shareData, int position) {
            // 文案
            tvContent.setText(shareData.getContent());

            // 图片列表
            int spacing = ScreenSizeUtils.dip2px(mContext, 4);
            int recyclerViewWidth = getRecyclerViewWidth();

            // Three columns share the width minus two gaps: with a width of 720 px and a spacing
            // of 12 px, each cell is (720 - 24) / 3 = 232 px.
            int itemSize = (recyclerViewWidth - spacing * 2) / 3;
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            recyclerImages.setLayoutManager(layoutManager);

            // The decoration is removed before a new one is added, because a recycled holder would
            // otherwise stack one more spacing decoration per bind; one is added each time, so
            // index 0 is the only one.
            if (recyclerImages.getItemDecorationCount() > 0) {
                recyclerImages.removeItemDecorationAt(0);
            }
            recyclerImages.addItemDecoration(new GridSpacingItemDecoration(3, spacing));
            recyclerImages.setHasFixedSize(true);

            // A new grid adapter per bind keeps a recycled card from showing the images of the
            // entry it held before.
            imageAdapter = new ImageGridAdapter(mContext, itemSize);
            recyclerImages.setAdapter(imageAdapter);

            // 列表/视频
            if (shareData.isVideo()) {
                imageAdapter.setVideoMode(shareData.getVideoUrl());
            } else {
                List<String> images = shareData.getImageList();
                // When the list is null or empty the fresh adapter has no items, so the grid shows
                // no cells.
                if (images != null && !images.isEmpty()) {
                    imageAdapter.setList(images, false);
                }
            }

                // The lambda captures position at bind time, so the listener gets that value until
                // the row is bound again.
                btnShare.setOnClickListener(v -> {
                    if (mShareClickListener != null) {
                        mShareClickListener.onShareClick(shareData, position);
                    }
                });
        }

        // 辅助方法：获取RecyclerView实际宽度
        private int getRecyclerViewWidth() {
            // The fixed deductions total 120 dp (45 + 60 + 15) taken from the full screen width,
            // not from any measured width of the view.
            return mContext.getResources().getDisplayMetrics().widthPixels
                    - ScreenSizeUtils.dip2px(mContext, 45)
                    - ScreenSizeUtils.dip2px(mContext, 60)
                    - ScreenSizeUtils.dip2px(mContext, 15);
        }
    }

    // 列表图片适配器
    class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {
        private List<String> images;
        private Context context;
        private boolean isVideo;
        private String videoUrl;
        private int imageSize;

        /**
         * itemSize becomes the width and height of every cell this adapter inflates.
         */
        ImageGridAdapter(Context context, int itemSize) {
            this.context = context;
            this.images = new ArrayList<>();
            this.imageSize = itemSize;
        }

        /**
         * Leaves image mode with one cell per url and no video url set.
         */
        public void setList(List<String> list, boolean isVideo) {
            images.clear();
            if (list != null) images.addAll(list);
            this.isVideo = isVideo;
            this.videoUrl = null;
            notifyDataSetChanged();
        }

        /**
         * In video mode the grid holds at most one cell, and none at all when the url is null or
         * empty.
         */
        public void setVideoMode(String videoUrl) {
            images.clear();
            this.isVideo = true;
            this.videoUrl = videoUrl;
            if (videoUrl != null && !videoUrl.isEmpty()) {
                // This entry is a placeholder that only makes the item count 1; onBindViewHolder
                // loads videoUrl for that cell, not this string.
                images.add("video_frame");
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_share_image, parent, false);
            // The cell is forced into a square of imageSize, so the XML size of the cell is
            // overridden.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = imageSize;
            params.height = imageSize;
            view.setLayoutParams(params);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
            // Glide's frame(0) decodes the frame at time zero of the video to serve as the
            // thumbnail, and video cells get no click handler.
            if (isVideo && videoUrl != null && !videoUrl.isEmpty()) {
                Glide.with(context)
                        .load(videoUrl)
                        .frame(0)
                        .centerCrop()
                        .into(holder.ivImage);
            } else {
                // Image mode maps each position to the url at that index.
                String imageUrl = images.get(position);
                Glide.with(context)
                        .load(imageUrl)
                        .centerCrop()
                        .into(holder.ivImage);
                // The url is captured per cell, and the activity is started with the outer
                // adapter's context.
                holder.ivImage.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, TouchZoomImgActivity.class);
                    intent.putExtra("url", imageUrl);
                    mContext.startActivity(intent);
                });
            }
            // The play icon follows the mode flag alone, so it also shows in video mode when the
            // url is empty, though that case has no cells to show it in.
            if (isVideo) {
                holder.ivPlay.setVisibility(View.VISIBLE);
            } else {
                holder.ivPlay.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        class ImageViewHolder extends RecyclerView.ViewHolder {
            ImageView ivImage;
            ImageView ivPlay;
            ImageViewHolder(View itemView) {
                super(itemView);
                ivImage = itemView.findViewById(R.id.iv_image);
                ivPlay = itemView.findViewById(R.id.iv_play);
            }
        }
    }

    // 九宫格间距装饰
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;

        public GridSpacingItemDecoration(int spanCount, int spacing) {
            this.spanCount = spanCount;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each item gets half a spacing on its left and right. For example, position 4 with
            // spanCount 3 is in row 1 and so gets a full spacing on top, while the first row gets
            // none.
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;
            int row = position / spanCount;

            // 只设置左右、上间距
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
            outRect.top = row > 0 ? spacing : 0;
            outRect.bottom = 0;
        }
    }
}
