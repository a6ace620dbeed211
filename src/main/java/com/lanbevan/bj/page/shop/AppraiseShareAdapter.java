/*
 * Backs an adapter view of share images, where each entry is either a path or URL that Glide loads
 * into a row with a delete button, or the literal entry "shareImage", which shows a bitmap given
 * through setBitmap and has no delete button. setList fills the list, a tap on a delete button
 * removes that entry and redraws, and getList exposes the same list the rows are drawn from.
 */
package com.lanbevan.bj.page.shop;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbevan.bj.R;

import java.util.ArrayList;

public class AppraiseShareAdapter extends BaseAdapter {

    private ArrayList<String> mList;
    private LayoutInflater mInflater;
    private Context mContext;
    private Bitmap bitmap;

    private int imageHeight;

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public AppraiseShareAdapter(Context mContext) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mList = new ArrayList<>();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AppraiseShareAdapter.ViewHolder holder = null;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_goods_share_image, null);
            holder = new AppraiseShareAdapter.ViewHolder();
            holder.imageView1 = convertView.findViewById(R.id.image1);
            holder.imageView2 = convertView.findViewById(R.id.del_image);

            convertView.setTag(holder);
        } else {
            holder = (AppraiseShareAdapter.ViewHolder) convertView.getTag();
        }

        // The delete button gets the current position as its tag on every bind, so a recycled
        // row's button removes the entry it now shows and not the one it was created for.
        holder.imageView2.setTag(position);

        // The match is exact and case-sensitive, and every other entry is handed to Glide as a
        // load source.
        if (!mList.get(position).equals("shareImage")) {
            Glide.with(mContext)
                    .load(mList.get(position))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .centerCrop()
                    .into(holder.imageView1);
            holder.imageView2.setVisibility(View.VISIBLE);
        } else {
            // Cleared first so that a recycled row shows nothing, not its previous picture, while
            // no bitmap is set.
            holder.imageView1.setImageDrawable(null);
            holder.imageView2.setVisibility(View.GONE);
            if (bitmap != null) {
                holder.imageView1.setImageBitmap(bitmap);
            }
        }

        holder.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing shifts later entries down by one, and the redraw rebinds each row so
                // every button's tag matches its new position; deleting index 1 of three entries
                // moves the old index 2 to 1.
                int index = (int) v.getTag();
                mList.remove(index);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView imageView1;
        ImageView imageView2;
    }

    public void setList(ArrayList<String> mList) {
        // The list is refilled in place and the reference is not swapped, so the list returned by
        // getList stays the one the adapter draws from.
        if (this.mList.size() > 0) this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    public void setScreenWidth(int width) {
        imageHeight = width / 3 - dip2px(mContext, 20);
    }

    /**
     * Converts dp to pixels, rounded to the nearest pixel for positive values: at density 3.0,
     * 20dp gives 20 × 3 + 0.5 = 60.5, truncated to 60.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * This is the adapter's own list, so edits made through it are not announced to the view until
     * something calls notifyDataSetChanged.
     */
    public ArrayList<String> getList() {
        return mList;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Redraws at once so the "shareImage" row shows the new bitmap; null leaves that row blank.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        notifyDataSetChanged();
    }
}
