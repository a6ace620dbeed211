/*
 * Fills a list of goods rows from GoodsData, showing the title, price, picture and two optional
 * labels of each item. Each row layout holds two goods slots. Even positions fill the first slot
 * and hide the second, and odd positions do the reverse, so each list position shows exactly one
 * item. setScreenWidth must run before rows are first inflated, because the picture height is
 * fixed when a row view is created. setList replaces the data, addList extends it, and both
 * redraw.
 */
package com.lanbevan.bj.page.shop;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lanbevan.bj.R;
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.utils.RoundedCornersTransformation;
import com.lanbevan.bj.utils.ScreenSizeUtils;
import com.lanbevan.bj.utils.StringUtils;

import java.util.ArrayList;

public class GoodsAdapter extends BaseAdapter {

    private ArrayList<GoodsData> mList;
    private LayoutInflater mInflater;
    private Context mContext;
    private String section;
    /**
     * When true, the shown price is the purchase price and not the sale price; it is false by
     * default.
     */
    private boolean isEntityBuy = false;

    /**
     * Picture height in pixels, set by setScreenWidth and applied only when a row view is
     * inflated; it stays zero until setScreenWidth is called.
     */
    private int imageHeight;
    private int cornerRadius;

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public GoodsData getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public GoodsAdapter(Context mContext) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mList = new ArrayList<>();
        // An 8dp radius in pixels, passed as both arguments of the rounded-corner transform on
        // every picture.
        cornerRadius = ScreenSizeUtils.dip2px(mContext, 8);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_goods_list, null);
            holder = new ViewHolder();
            holder.imageView1 = convertView.findViewById(R.id.image1);
            holder.title1 = convertView.findViewById(R.id.tv_title1);
            holder.price1 = convertView.findViewById(R.id.tv_price1);
            holder.dian1 = convertView.findViewById(R.id.tv_dian_show1);
            holder.yan1 = convertView.findViewById(R.id.tv_yan_show1);
            holder.linearLayout1 = convertView.findViewById(R.id.layout_goods1);

            holder.imageView2 = convertView.findViewById(R.id.image2);
            holder.title2 = convertView.findViewById(R.id.tv_title2);
            holder.price2 = convertView.findViewById(R.id.tv_price2);
            holder.dian2 = convertView.findViewById(R.id.tv_dian_show2);
            holder.yan2 = convertView.findViewById(R.id.tv_yan_show2);
            holder.linearLayout2 = convertView.findViewById(R.id.layout_goods2);

            // The height is set once for each inflated view. Recycled views keep the height they
            // were created with, so a later setScreenWidth call affects only newly inflated rows.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imageView1.getLayoutParams();
            params.height = imageHeight;

            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) holder.imageView2.getLayoutParams();
            params2.height = imageHeight;

            holder.imageView1.setLayoutParams(params);
            holder.imageView2.setLayoutParams(params2);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Parity picks the slot, so position 4 uses the first slot and position 5 the second. Each
        // branch sets the title, price, picture and label visibility of its slot, so a recycled
        // row keeps nothing stale in the slot that is shown.
        if (position % 2 == 0) {
            holder.linearLayout1.setVisibility(View.VISIBLE);
            holder.linearLayout2.setVisibility(View.GONE);

            holder.title1.setText(mList.get(position).getProductTitle());
            // The sale price is formatted by StringUtils.onlyTwo behind a currency sign, and is
            // overwritten below when isEntityBuy is set.
            holder.price1.setText("￥"+StringUtils.onlyTwo(mList.get(position).getSalePrice()));
            if (!TextUtils.isEmpty(mList.get(position).getMainPicUrl())) {
                Glide.with(mContext)
                        .load(mList.get(position).getMainPicUrl())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .transform(new CenterCrop(), new RoundedCornersTransformation(cornerRadius, cornerRadius))
                        .into(holder.imageView1);
            } else {
                // Clearing keeps a recycled row from showing the previous item's picture when this
                // item has no URL.
                holder.imageView1.setImageDrawable(null);
            }

            // The dian label shows only when the quality level equals exactly 200, and any other
            // value hides it.
            if (mList.get(position).getZyQualityLevel() == 200) {
                holder.dian1.setVisibility(View.VISIBLE);
            } else {
                holder.dian1.setVisibility(View.GONE);
            }

            // The yan label shows the tag level as its text and is hidden when that text is null
            // or empty.
            if (TextUtils.isEmpty(mList.get(position).getZyQualityTagLevel())) {
                holder.yan1.setVisibility(View.GONE);
            } else {
                holder.yan1.setText(mList.get(position).getZyQualityTagLevel());
                holder.yan1.setVisibility(View.VISIBLE);
            }

            // Set after the sale price, so the purchase price is what shows in this mode.
            if (isEntityBuy) {
                holder.price1.setText("￥"+StringUtils.onlyTwo(mList.get(position).getPurchasePrice()));
            }

        } else {
            holder.linearLayout1.setVisibility(View.GONE);
            holder.linearLayout2.setVisibility(View.VISIBLE);

            holder.title2.setText(mList.get(position).getProductTitle());
            holder.price2.setText("￥"+StringUtils.onlyTwo(mList.get(position).getSalePrice()));
            if (!TextUtils.isEmpty(mList.get(position).getMainPicUrl())) {
                Glide.with(mContext)
                        .load(mList.get(position).getMainPicUrl())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .transform(new CenterCrop(), new RoundedCornersTransformation(cornerRadius, cornerRadius))
                        .into(holder.imageView2);
            } else {
                holder.imageView2.setImageDrawable(null);
            }

            if (mList.get(position).getZyQualityLevel() == 200) {
                holder.dian2.setVisibility(View.VISIBLE);
            } else {
                holder.dian2.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(mList.get(position).getZyQualityTagLevel())) {
                holder.yan2.setVisibility(View.GONE);
            } else {
                holder.yan2.setText(mList.get(position).getZyQualityTagLevel());
                holder.yan2.setVisibility(View.VISIBLE);
            }

            // Same order as the first slot: the purchase price replaces the sale price only in
            // entity-buy mode.
            if (isEntityBuy) {
                holder.price2.setText("￥"+StringUtils.onlyTwo(mList.get(position).getPurchasePrice()));
            }
        }

        return convertView;
    }

    class ViewHolder {
        ImageView imageView1;
        TextView title1;
        TextView price1;
        TextView dian1;
        TextView yan1;
        LinearLayout linearLayout1;

        ImageView imageView2;
        TextView title2;
        TextView price2;
        TextView dian2;
        TextView yan2;
        LinearLayout linearLayout2;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setList(ArrayList<GoodsData> mList) {
        // Replaces all items in place, while addList below appends instead.
        if (this.mList.size() > 0) this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    public void addList(ArrayList<GoodsData> mList) {
        // Appended items take the first or second slot by their absolute position, so the even and
        // odd pattern carries on past the old end.
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    public void setScreenWidth(int width) {
        // Each picture gets half the width minus 16dp; a width of 1080 at density 3.0 gives 540 -
        // 48 = 492 pixels.
        imageHeight = width / 2 - dip2px(mContext, 16);
    }

    /**
     * Rounds dp times density to the nearest pixel for positive values.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public boolean isEntityBuy() {
        return isEntityBuy;
    }

    /**
     * Does not redraw, so rows show the new price mode the next time they are bound, for example
     * after setList or addList.
     */
    public void setEntityBuy(boolean entityBuy) {
        isEntityBuy = entityBuy;
    }
}
