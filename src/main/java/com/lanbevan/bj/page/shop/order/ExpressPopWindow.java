/*
 * Offers a list of courier options in a popup and reports the one the user picks. The adapter
 * binds each ExpressData to a row, and tapping a row stores that entry and its channel name, then
 * rebinds the list so only rows matching the chosen channel show the checked icon. Pressing submit
 * refuses while nothing is chosen, and otherwise hands the stored entry to the caller's listener
 * and closes. Like the delivery popup, it dims the host activity from construction and restores it
 * on dismiss.
 */
package com.lanbevan.bj.page.shop.order;

import android.app.Activity;
import android.app.Service;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseRecyclerAdapter;
import com.lanbevan.bj.base.SmartViewHolder;
import com.lanbevan.bj.data.order.ExpressData;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.view.OvalImageCartView;

import java.util.ArrayList;

public class ExpressPopWindow extends PopupWindow implements View.OnClickListener {

    private final View view;
    private Activity mContext;
    private LinearLayout layoutClose;
    private LinearLayout layoutContent;
    private Button OkButton;
    /**
     * Channel name of the chosen entry; starting empty is what makes submit refuse until a row is
     * tapped, and every row whose channel equals it is drawn checked.
     */
    private String result = "";
    private ArrayList<ExpressData> expressDataArrayList;
    /**
     * The nested OnClickListener declared at the end of this class, not View.OnClickListener.
     */
    private OnClickListener clickListener;
    private BaseRecyclerAdapter<ExpressData> mAdapter;
    /**
     * Entry set by the last row tap and passed to the listener on submit; it stays null until a
     * tap.
     */
    private ExpressData expressData;
    private RecyclerView recyclerView;

    public ExpressPopWindow(Activity context, ArrayList<ExpressData> expressDataList, OnClickListener clickListener) {
        super(context);
        LayoutInflater minflater = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        view = minflater.inflate(R.layout.pop_order_express, null);
        this.mContext = context;
        this.expressDataArrayList = expressDataList;
        this.clickListener = clickListener;

        initPopWindow();
        initView();
    }

    public void initView() {
        layoutClose = (LinearLayout) view.findViewById(R.id.layout_close);
        layoutContent = (LinearLayout) view.findViewById(R.id.layout_content);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        OkButton = (Button) view.findViewById(R.id.btn_submit);
        layoutClose.setOnClickListener(this);
        OkButton.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //设置动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置适配器
        mAdapter = new BaseRecyclerAdapter<ExpressData>(expressDataArrayList, R.layout.order_express_list, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ExpressData expressData, int position) {

                OvalImageCartView pic = holder.itemView.findViewById(R.id.goods_pic);
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                TextView tvInfo = holder.itemView.findViewById(R.id.tv_info);
                TextView tvPrice = holder.itemView.findViewById(R.id.tv_price);
                ImageView checkBox = holder.itemView.findViewById(R.id.checkBox);
                LinearLayout layout = holder.itemView.findViewById(R.id.layout_content);

                // Rows with no logo URL get their image cleared, so a recycled row does not keep
                // an earlier row's logo.
                if (!TextUtils.isEmpty(expressData.getChannelLogoUrl())) {
                    Glide.with(mContext).load(expressData.getChannelLogoUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(pic);
                } else {
                    pic.setImageDrawable(null);
                }
                tvTitle.setText(expressData.getChannel());
                tvInfo.setText(expressData.getPriceComments());
                // Freight is shown with a currency sign and StringUtils.onlyTwo applied to its
                // toString form; getTotalFreight must not be null here.
                tvPrice.setText("￥" + StringUtils.onlyTwo(expressData.getTotalFreight().toString()));

                // The check state is derived from result on every bind rather than stored per row,
                // so a rebind after a tap clears the old choice.
                if (result.equals(expressData.getChannel())) {
                    checkBox.setBackground(mContext.getResources().getDrawable(R.mipmap.checkbox_check));
                } else {
                    checkBox.setBackground(mContext.getResources().getDrawable(R.mipmap.checkbox_normal));
                }

                layout.setTag(expressData);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExpressPopWindow.this.expressData = (ExpressData) v.getTag();
                        result = ExpressPopWindow.this.expressData.getChannel();
                        // Marks this row at once; notifyDataSetChanged then rebinds every row,
                        // unchecking the previously chosen one.
                        checkBox.setBackground(mContext.getResources().getDrawable(R.mipmap.checkbox_check));
                        mAdapter.notifyDataSetChanged();
                    }
                });

            }
        };
        recyclerView.setAdapter(mAdapter);
    }


    private void initPopWindow() {
        // 设置视图
        this.setContentView(view);
        // 设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置可以获取焦点
        this.setFocusable(true);
        // 设置点击外部可关闭
        this.setOutsideTouchable(true);
        // 设置显示的动画
        this.setAnimationStyle(R.style.AnimationTitleSearch);
        this.setBackgroundDrawable(new ColorDrawable(0xffffff));

        // Dims the activity as soon as the popup is built; onDismiss resets alpha to 1.
        backgroundAlpha(mContext, 0.4f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ColorDrawable dw = new ColorDrawable(0xffffff);
                setBackgroundDrawable(dw);
                backgroundAlpha(mContext, 1f);
            }
        });
    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_close:
                dismiss();
                break;
            case R.id.btn_submit:
                // An empty result means no row was tapped yet; the toast asks the user to choose a
                // courier and the popup stays open.
                if (TextUtils.isEmpty(result)) {
                    ToastUtil.show("请选择快递");
                    return;
                }
                // The listener gets the stored entry before dismiss, and dismiss then restores the
                // activity's alpha.
                clickListener.onClick(expressData);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Callback for the confirmed choice; it receives the ExpressData of the last tapped row.
     */
    public interface OnClickListener {
        public void onClick(ExpressData expressData);
    }

}
