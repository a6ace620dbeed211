/*
 * Shows a list of goods, one per row, in a two-cell row layout: items at even positions fill the
 * left cell and hide the right, and items at odd positions do the opposite, giving a staggered
 * look. Callers fill the list through setList or addList, each of which triggers a redraw.
 * setScreenWidth must run before rows are inflated, because the image height is fixed when a row
 * is first created. Tapping an item's show label sends that item's id to the listener passed to
 * the constructor.
 */
package com.lanbevan.bj.page.myshop;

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
import com.lanbevan.bj.R;
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.utils.StringUtils;

import java.util.ArrayList;

public class AgentGoodsAdapter extends BaseAdapter{
    private String section;

    /**
     * Owned by the adapter and never replaced. setList and addList copy elements into it, so
     * getCount and getView always read the same instance.
     */
    private ArrayList<GoodsData> mList;
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Stays 0 until setScreenWidth is called, and is read only when a row is inflated.
     */
    private int imageHeight ;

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

    /**
     * Receives the id of the item whose show label was tapped.
     */
    public interface OnClickListener{
        public void onClick(Long id);
    }

    private OnClickListener clickListener;
    /**
     * The list starts empty, so getCount returns 0 until setList or addList supplies items.
     */
    public AgentGoodsAdapter(Context mContext,OnClickListener clickListener){
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        mList = new ArrayList<>();
        this.clickListener = clickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        GoodsData data = mList.get(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_goods_list , null);
            holder = new ViewHolder();
            holder.imageView1 = (ImageView)convertView.findViewById(R.id.image1);
            holder.title1 = (TextView) convertView.findViewById(R.id.tv_title1) ;
            holder.price1 = (TextView) convertView.findViewById(R.id.tv_price1);
            holder.linearLayout1 = (LinearLayout) convertView.findViewById(R.id.layout_goods1) ;
            holder.show1 = (TextView) convertView.findViewById(R.id.tv_show1) ;

            holder.imageView2 = (ImageView)convertView.findViewById(R.id.image2);
            holder.title2 = (TextView) convertView.findViewById(R.id.tv_title2) ;
            holder.price2 = (TextView) convertView.findViewById(R.id.tv_price2) ;
            holder.linearLayout2 = (LinearLayout) convertView.findViewById(R.id.layout_goods2) ;
            holder.show2 = (TextView) convertView.findViewById(R.id.tv_show2) ;

            // The height is set only here, at inflation. Recycled rows keep the height they were
            // created with, so a later setScreenWidth call does not resize rows that already
            // exist.
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) holder.imageView1.getLayoutParams();
            params1.height = imageHeight;
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) holder.imageView2.getLayoutParams();
            params2.height = imageHeight;
            holder.imageView1.setLayoutParams(params1);
            holder.imageView2.setLayoutParams(params2);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }


        // For example, position 0 uses cell 1 and position 3 uses cell 2. Both cells exist in
        // every row, so the unused one must be set to GONE each time a row is recycled.
        if(position%2 == 0){
            holder.linearLayout1.setVisibility(View.VISIBLE);
            holder.linearLayout2.setVisibility(View.GONE);
            holder.title1.setText(mList.get(position).getProductTitle());
            holder.price1.setText("￥"+StringUtils.onlyTwo(mList.get(position).getSalePrice()));

            // With an empty URL the image is cleared, so a recycled row does not keep the previous
            // item's picture.
            if(!TextUtils.isEmpty(mList.get(position).getMainPicUrl())) {
                Glide.with(mContext).load(mList.get(position).getMainPicUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(holder.imageView1);
            }
            else
                holder.imageView1.setImageDrawable(null);

            // The item id goes into the view's tag, and the listener reads it back from the tag.
            // Because a new listener is set on every bind, a recycled label always reports the
            // item it currently shows.
            if(!TextUtils.isEmpty(data.getShowFlag())) {
                holder.show1.setVisibility(View.VISIBLE);
                holder.show1.setTag(data.getId());
                holder.show1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Long id = (Long)view.getTag();
                        clickListener.onClick(id);
                    }
                });
            }else
                holder.show1.setVisibility(View.GONE);
        }else{

            // Mirror of the even branch, using the second cell's views.
            holder.linearLayout1.setVisibility(View.GONE);
            holder.linearLayout2.setVisibility(View.VISIBLE);
            holder.title2.setText(mList.get(position).getProductTitle());
            holder.price2.setText("￥"+StringUtils.onlyTwo(mList.get(position).getSalePrice()));
            if(!TextUtils.isEmpty(mList.get(position).getMainPicUrl())) {
                Glide.with(mContext).load(mList.get(position).getMainPicUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(holder.imageView2);
            }else
                holder.imageView2.setImageDrawable(null);

            if(!TextUtils.isEmpty(data.getShowFlag())) {
                holder.show2.setVisibility(View.VISIBLE);
                holder.show2.setTag(data.getId());
                holder.show2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Long id = (Long)view.getTag();
                        clickListener.onClick(id);
                    }
                });
            }else
                holder.show2.setVisibility(View.GONE);
        }

        return convertView;

    }


    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    class ViewHolder{
        ImageView imageView1;
        TextView title1;
        TextView price1;
        LinearLayout linearLayout1;
        TextView show1;

        ImageView imageView2;
        TextView title2;
        TextView price2;
        LinearLayout linearLayout2;
        TextView show2;

    }

    /**
     * Replaces all current items with the given ones. The list must be non-null, because addAll on
     * null throws a NullPointerException.
     */
    public void setList(ArrayList<GoodsData> list){
        if(mList.size() > 0)
            mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends the given items after the existing ones without clearing.
     */
    public void addList(ArrayList<GoodsData> list){
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Each image gets half the screen width minus 16dp. For example, with width 1080 and density
     * 3.0, the height is 540 - 48 = 492 px.
     */
    public void setScreenWidth(int width){
        imageHeight = width/2-dip2px(mContext,16);
    }

    /**
     * Converts dp to pixels, rounding to nearest. For example, 16dp at density 2.0 gives 16*2 +
     * 0.5 = 32.5, which truncates to 32.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue*scale+0.5f);
    }
}
