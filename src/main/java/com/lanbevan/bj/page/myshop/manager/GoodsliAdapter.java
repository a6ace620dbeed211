/*
 * Shows a list of goods items in a ListView-style adapter and lets the user mark items as
 * selected, keeping the selection as a semicolon-terminated string of item ids in result. Even
 * positions fill the first panel of the row layout and odd positions fill the second. Tapping the
 * image of an item whose used flag is "0" removes it from the selection at once, or asks the
 * server through filter() before adding it. The click handler stores the tapped position in index,
 * and filter() reads index again when the response arrives. Other text links open the product URL
 * in an external viewer.
 */
package com.lanbevan.bj.page.myshop.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.GoodsAliData;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class GoodsliAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<GoodsAliData> mList;
    /**
     * Pixel height applied to both images when a row view is first inflated; set it through
     * setScreenWidth before the list draws rows, since recycled views keep the height they were
     * created with.
     */
    private int imageHeight;
    private String section;
    /**
     * Selected ids, each followed by ';', for example "12;34;"; empty means nothing is selected.
     */
    private String result="";
    /**
     * Position of the item last sent to filter(); filter() and its response callback both look up
     * the item at this position.
     */
    private int index=0;

    public GoodsliAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext=context;
        mList=new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public GoodsAliData getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Row views are inflated and their children looked up only once, then reused through the
        // tag; everything below the if/else is rebound on every call.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_goods_list3, null);
            holder =new ViewHolder();
            holder.imageView1=convertView.findViewById(R.id.image1);
            holder.imageNotice=convertView.findViewById(R.id.image_notice);
            holder.title1=convertView.findViewById(R.id.tv_title1);
            holder.price1=convertView.findViewById(R.id.tv_price1);
            holder.show1=convertView.findViewById(R.id.tv_show1);
            holder.show2=convertView.findViewById(R.id.tv_show2);
            holder.number1=convertView.findViewById(R.id.tv_number1);
            holder.number2=convertView.findViewById(R.id.tv_number2);
            holder.price1=convertView.findViewById(R.id.tv_price1);
            holder.linearLayout1=convertView.findViewById(R.id.layout_goods1);

            holder.imageView2=convertView.findViewById(R.id.image2);
            holder.title2=convertView.findViewById(R.id.tv_title2);
            holder.price2=convertView.findViewById(R.id.tv_price2);
            holder.linearLayout2=convertView.findViewById(R.id.layout_goods2);

            LinearLayout.LayoutParams linearParams=(LinearLayout.LayoutParams) holder.imageView1.getLayoutParams();
            linearParams.height=imageHeight;
            LinearLayout.LayoutParams linearParams2=(LinearLayout.LayoutParams) holder.imageView2.getLayoutParams();
            linearParams2.height=imageHeight;
            holder.imageView1.setLayoutParams(linearParams);
            holder.imageView2.setLayoutParams(linearParams2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();//找到保存的数据
        }

        // Even positions show only the first panel and odd positions only the second, so position
        // 4 uses the first panel and position 5 uses the second.
        if (position%2==0){
            holder.linearLayout1.setVisibility(View.VISIBLE);
            holder.linearLayout2.setVisibility(View.GONE);
            holder.title1.setText(mList.get(position).getTitle());
            holder.price1.setText("￥"+StringUtils.onlyTwo(mList.get(position).getMinPrice()));
            if (!TextUtils.isEmpty(mList.get(position).getImgUrl())){
                Glide.with(mContext).
                        load(mList.get(position).getImgUrl())
                        .diskCacheStrategy(DiskCacheStrategy.DATA).
                        centerCrop()
                        .into(holder.imageView1);
            }else{
                holder.imageView1.setImageDrawable(null);
            }
            // The background shows whether this item's id is currently in result.
            if (isSelected(mList.get(position).getItemId())){
                holder.linearLayout1.setBackground(mContext.getDrawable(R.drawable.bg_goods_press));
            }else{
                holder.linearLayout1.setBackground(mContext.getDrawable(R.drawable.bg_goods_normal));
            }
            // A used value of "1" shows the notice image; any other value hides it.
            if (mList.get(position).getUsed().equals("1")){
                holder.imageNotice.setVisibility(View.VISIBLE);
            }else{
                holder.imageNotice.setVisibility(View.GONE);
            }
            holder.number1.setText("销量:"+mList.get(position).getSalesCnt90d());
            // Listeners are replaced on every bind, so each one captures the position of the item
            // the row shows now.
            holder.imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only items with used equal to "0" can be toggled; for any other value the
                    // tap does nothing.
                    if (mList.get(position).getUsed().equals("0")){
                        if (isSelected(mList.get(position).getItemId())){
                            unselect(mList.get(position).getItemId());
                        }else{
                            // Adding an item is not immediate: filter() asks the server first and
                            // appends the id only if the reply data is "ok".
                            index=position;
                            filter();
                        }
                        // Redraws straight away so an unselect shows at once; an add shows later,
                        // when the callback runs notifyDataSetChanged again.
                        notifyDataSetChanged();
                    }
                }
            });
            holder.show1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri openLinkUri = Uri.parse(mList.get(position).getProductUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, openLinkUri);
                    mContext.startActivity(intent);
                }
            });

        }else{
            holder.linearLayout1.setVisibility(View.GONE);
            holder.linearLayout2.setVisibility(View.VISIBLE);
            holder.title2.setText(mList.get(position).getTitle());
            holder.price2.setText("￥"+StringUtils.onlyTwo(mList.get(position).getMinPrice()));
            if (!TextUtils.isEmpty(mList.get(position).getImgUrl())){
                Glide.with(mContext).
                        load(mList.get(position).getImgUrl())
                        .diskCacheStrategy(DiskCacheStrategy.DATA).
                        centerCrop()
                        .into(holder.imageView2);
            }else {
                holder.imageView2.setImageDrawable(null);
            }
            if (isSelected(mList.get(position).getItemId())){
                holder.linearLayout2.setBackground(mContext.getDrawable(R.drawable.bg_goods_press));
            }else{
                holder.linearLayout2.setBackground(mContext.getDrawable(R.drawable.bg_goods_normal));
            }
            if (mList.get(position).getUsed().equals("1")){
                holder.imageNotice.setVisibility(View.VISIBLE);
            }else{
                holder.imageNotice.setVisibility(View.GONE);
            }
            holder.number2.setText("销量:"+mList.get(position).getSalesCnt90d());
            holder.imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mList.get(position).getUsed().equals("0")) {
                        if (isSelected(mList.get(position).getItemId())){
                            unselect(mList.get(position).getItemId());
                        }else{
                            index=position;
                            filter();
                        }
                        notifyDataSetChanged();
                    }
                }
            });
            holder.show2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replaces the product page host in the URL with a different host before
                    // opening it; the first panel's link opens the URL unchanged.
                    Uri openLinkUri = Uri.parse(mList.get(position).getProductUrl().replace("detail.1688.com","m.1688.com"));
                    Intent intent = new Intent(Intent.ACTION_VIEW, openLinkUri);
                    mContext.startActivity(intent);
                }
            });

        }

        return convertView;

    }

    class ViewHolder {
        ImageView imageView1,imageView2,imageNotice;
        TextView price1,title1,price2,title2,show1,show2,number1,number2;
        LinearLayout linearLayout1,linearLayout2;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    /**
     * Replaces the contents of the adapter's own list rather than keeping the caller's list, so
     * the caller can change its list afterwards without affecting the adapter.
     */
    public void setList(ArrayList<GoodsAliData> mList) {
        if (this.mList.size()>0){
            this.mList.clear();
        }
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * 增加数据
     */
    public void addList(ArrayList<GoodsAliData> mList) {
        // Appends after the existing items, for paged loading.
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    public void setScreenWidth(int screenWidth) {
        // Each image is half the screen width minus 20dp; for example, a width of 1080 px at
        // density 3 gives 540 - 60 = 480 px.
        imageHeight=screenWidth/2-dip2px(mContext,20);
    }

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel; 20dp at
        // density 1.5 gives 30.5, which becomes 30.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Returns the adapter's internal list, so changes made through it reach the adapter without a
     * notify call.
     */
    public ArrayList<GoodsAliData> getList() {
        return mList;
    }

    /**
     * Replaces the whole selection and redraws, so the highlights match the new string; it must
     * use the same "id;" format.
     */
    public void setResult(String result) {
        this.result = result;
        notifyDataSetChanged();
    }

    public String getResult() {
        return result;
    }

    private boolean isSelected(Long id) {
        // Adding ';' in front means every id is enclosed in separators, so a partial id cannot
        // match: with "12;34;", id 34 finds ";34;" but id 3 does not.
        return (";"+result).contains(";"+id+";");
    }

    private void unselect(Long id) {
        // For example, ";12;34;" with id 12 becomes ";34;", and substring(1) drops the added ';'
        // to leave "34;"; an id that is not present leaves result unchanged.
        result=(";"+result).replace(";"+id+";",";").substring(1);
    }

    private void filter(){
        // Only the request uses this productId; the success branch reads the id again from mList
        // at index.
        Long productId=mList.get(index).getItemId();
        RetrofitUtil.getInstance().initRetrofit()
                .checkProduct(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mContext,true){
                    @Override
                    protected void onSuccess(BaseResult<String> data) throws Exception {
                        // The id is added only when the result code is a success and the data is
                        // "ok"; otherwise the server's data or message is shown and the selection
                        // stays the same.
                        if (data.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            if (data.getData().equals("ok")){
                                result=result+mList.get(index).getItemId()+";";
                                notifyDataSetChanged();
                            }else{
                                ToastUtil.show(data.getData());
                            }
                        }else{
                            ToastUtil.show(data.getMsg());
                        }
                    }
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWork) throws Exception {
                        // Only network failures show a message; other failures are silent.
                        if(isNetWork){
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }
}
