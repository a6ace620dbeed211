/*
 * Shows a grid of square cells for picked media, where each entry is an image path, a video path
 * or an add button. The owner hands a list to setList, which copies the entries into the adapter's
 * own list and redraws. onCreateViewHolder sizes every cell to the current item width, and
 * onBindViewHolder picks what to draw from the entry kind. Only the add button reports taps,
 * through the listener set with setOnItemClickListener, passing the adapter position.
 */
package com.lanbevan.bj.page.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.bj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片/视频 网格列表适配器
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The adapter's own list, filled by setList; adding or removing entries in the caller's list
     * is not seen here until setList is called again.
     */
    private List<WechatCircleUploadActivity.MediaItem> mList;
    private OnItemClickListener mItemClickListener;
    private int mItemWidth;   // 每个Item的宽度（像素）
    private int mSpacing;     // 间距（像素）

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public MediaAdapter(Context context, int itemWidth, int spacing) {
        this.mContext = context;
        this.mList = new ArrayList<>();
        this.mItemWidth = itemWidth;
        this.mSpacing = spacing;
    }

    /**
     * The width is read in onCreateViewHolder, so a cell picks up a new width when it is created,
     * while the redraw rebinds the cells that already exist.
     */
    public void setItemWidth(int width) {
        this.mItemWidth = width;
        notifyDataSetChanged();
    }

    /**
     * 设置数据列表
     */
    public void setList(List<WechatCircleUploadActivity.MediaItem> list) {
        // A null list leaves the adapter empty rather than failing.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the view layout params from the parent
        // without adding it; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_share_image, parent, false);
        // 动态设置宽度
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The layout may supply no params, so a square is built; otherwise the inflated params are
        // overwritten, e.g. an itemWidth of 240 gives a 240×240 px cell.
        if (params == null) {
            params = new ViewGroup.LayoutParams(mItemWidth, mItemWidth);
        } else {
            params.width = mItemWidth;
            params.height = mItemWidth;
        }
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WechatCircleUploadActivity.MediaItem item = mList.get(position);

        if (item.isAddButton()) {
            // "+" 添加按钮
            holder.ivImage.setImageResource(R.mipmap.icon_add_pic_bj);
            holder.ivPlay.setVisibility(View.GONE);
            // The listener keeps the position from bind time; setList always calls
            // notifyDataSetChanged, so cells are rebound whenever the list is replaced.
            holder.itemView.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
            });
        } else if (item.type == 2) {
            // 视频：显示缩略图 + 播放图标
            Bitmap thumb = ThumbnailUtils.createVideoThumbnail(item.path,
                    MediaStore.Images.Thumbnails.MINI_KIND);
            // Type 2 marks a video; the thumbnail is decoded on the binding thread, and a null
            // result, e.g. for an unreadable file, shows the placeholder instead.
            if (thumb != null) {
                holder.ivImage.setImageBitmap(thumb);
            } else {
                holder.ivImage.setImageResource(R.drawable.ic_video_placeholder);
            }
            holder.ivPlay.setVisibility(View.VISIBLE);
            // Holders are reused, so the listener must be cleared, or a cell that last showed the
            // add button would keep reporting taps.
            holder.itemView.setOnClickListener(null);
        } else {
            // 图片：直接显示
            Bitmap bitmap = BitmapFactory.decodeFile(item.path);
            // decodeFile reads the file at full size and returns null when the path cannot be
            // decoded; only a decoded bitmap is set.
            if (bitmap != null) {
                holder.ivImage.setImageBitmap(bitmap);
            }
            holder.ivPlay.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ImageView ivPlay;

        ViewHolder(View v) {
            super(v);
            // Both ids must exist in item_share_image; ivPlay is the overlay that is shown only
            // for videos.
            ivImage = v.findViewById(R.id.iv_image);
            ivPlay = v.findViewById(R.id.iv_play);
        }
    }
}
