/*
 * Renders one named goods rule either as plain text or as a row of tappable option tags with at
 * most one selected. setData picks the form from its flag. In tag form the click listeners keep
 * the selected tag in tagTextView, and getCheckTextView hands that selection to the caller.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbevan.bj.R;
import com.lanbevan.bj.data.goods.GoodsRuleData;
import com.lanbevan.bj.databinding.ViewShopRuleBinding;

public class ShopRuleView extends LinearLayout {
    /**
     * The selected option tag, or null when none is selected; every tag's click listener reads and
     * replaces it.
     */
    private TextView tagTextView;
    ViewShopRuleBinding binding;
    private   Context  mContext;
    public ShopRuleView(Context context) {
        this(context,null,0);
        mContext=context;
    }

    public ShopRuleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        mContext=context;
    }

    public ShopRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        binding = ViewShopRuleBinding.inflate(LayoutInflater.from(context), this, true);

    }

    /**
     * In default mode the name gets a full-width colon, and the option string is shown whole in
     * tvRules with the tag row hidden. Otherwise the option string is split on the full-width
     * comma into one tag per part, so "a，b，c" gives three tags. Tags are added to flowLayout
     * without clearing it.
     */
    public void setData(GoodsRuleData goodsRuleData,boolean isDefault){
        if(isDefault){
            binding.tvName.setText(goodsRuleData.getName()+"：");
            binding.tvRules.setText(goodsRuleData.getOption());
            binding.tvRules.setVisibility(VISIBLE);
            binding.flowLayout.setVisibility(GONE);
        }else {
            binding.tvName.setText(goodsRuleData.getName());
            String[]  option=goodsRuleData.getOption().split("，");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(5,5,5,5);

            for (int i = 0; i < option.length; i++) {

                TextView tagView = new TextView(mContext);
                tagView.setPadding(15,5,15,5);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(5,10,15,10);
                tagView.setLayoutParams(params);

                tagView.setTag(false);
                tagView.setBackgroundResource(R.drawable.tag_rule_normal);
                // The padded text is only for display. The tag set next holds the bare option
                // string, so a caller can read the option through getTag.
                tagView.setText("  "+option[i]+"  ");;

                //设置标签的标记
                tagView.setTag(option[i]);
                tagView.setTextColor(Color.GRAY);
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        TextView view = (TextView) v;

                        // Tapping the selected tag again clears the selection. Tapping another tag
                        // moves the selection there and returns the previous tag to grey.
                        if (tagTextView==view){
                            tagTextView=null;
                            view.setTextColor(Color.GRAY);
                            view.setBackgroundResource(R.drawable.tag_rule_normal);

                        }else {
                            if(tagTextView!=null){
                                tagTextView.setTextColor(Color.GRAY);
                                tagTextView.setBackgroundResource(R.drawable.tag_rule_normal);
                            }

                            tagTextView=view;

                            view.setTextColor(Color.WHITE);
                            view.setBackgroundResource(R.drawable.tag_rule_normal_press);

                        }

                    }
                });
                binding.flowLayout.addView(tagView);
                binding.flowLayout.requestLayout();
            }
        }

    }


    /**
     * Returns null when nothing is selected, including in default mode unless an earlier call
     * built tags.
     */
    public TextView getCheckTextView(){
        return tagTextView;
    }



}
