/*
 * Shows a two-level specification picker: one row of tags built from the entries of a rule list,
 * and a second row listing the sub entries of whichever top entry is current. setSectIndex stores
 * the initial selection. setListData builds the top row and then calls updateSubRule, which clears
 * and rebuilds the second row each time the top choice changes. The index and sectSubIndex fields
 * and the two remembered TextViews carry the selection between these calls. Each tap is reported
 * to the OnChangeListener as a top position and a sub position.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbevan.bj.R;
import com.lanbevan.bj.data.goods.GoodsNewRuleData;
import com.lanbevan.bj.data.goods.GoodsSubRuleData;
import com.lanbevan.bj.databinding.ViewShopRuleNewBinding;

import java.util.ArrayList;

public class ShopNewRuleView  extends LinearLayout {

    ViewShopRuleNewBinding binding;
    private   Context  mContext;

    /**
     * Position of the current top entry in ruleList. It is the list index, so skipped entries with
     * an empty value still count; entries with values A, empty and C give the C tag index 2.
     */
    private int index=0;
    /**
     * Last tapped sub position, written by the sub tag listener and passed straight to the
     * callback.
     */
    private int subIndex=-1;
    /**
     * Initial top and sub selection. An sectSubIndex of -1 leaves no sub tag highlighted, and a
     * tap on a top tag sets it to 0.
     */
    private int sectIndex=0;
    private int sectSubIndex=-1;
    private ArrayList<GoodsNewRuleData> ruleList;
    private OnChangeListener listener;
    /**
     * The top and sub tags currently drawn as pressed, kept so the next tap can restore their
     * normal look.
     */
    private TextView tagTextView;
    private TextView subTextView;
    /**
     * Receives the top position and the sub position; a tap on a top tag reports sub position 0.
     */
    public interface  OnChangeListener{
        void onClick(int pos,int subPos);
    }

    public ShopNewRuleView(Context context) {
        this(context,null,0);
        mContext=context;
    }
    public ShopNewRuleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        mContext=context;
    }
    public ShopNewRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        binding = ViewShopRuleNewBinding.inflate(LayoutInflater.from(context), this, true);

    }
    /**
     * Only setListData and updateSubRule read these values, so call this before setListData for
     * the preselection to take effect.
     */
    public void setSectIndex(int sectIndex, int sectSubIndex) {
        this.sectIndex = sectIndex;
        this.sectSubIndex = sectSubIndex;
    }
    /**
     * Tags are appended to flowLayout without clearing it, so each call adds to any tags already
     * there. The attribute name of entry 0 is the row heading; if it is empty, the whole attribute
     * row is hidden and only the sub row is built, for the current index. An empty list does
     * nothing.
     */
    public void setListData(ArrayList<GoodsNewRuleData> list,OnChangeListener listener){
        ruleList=list;
        this.listener=listener;

        if(ruleList.size()>0) {
            if(!TextUtils.isEmpty(ruleList.get(0).getAttributeName())) {
                binding.tvName.setText(list.get(0).getAttributeName());
                for (int i = 0; i <ruleList.size() ; i++) {
                    if(!TextUtils.isEmpty(ruleList.get(i).getAttributeValue())) {
                        TextView textView = new TextView(mContext);
                        textView.setTag(false);
                        textView.setText("  " + list.get(i).getAttributeValue() + "  ");
                        // The tag holds the list position, which is read back as index when the
                        // tag is tapped.
                        textView.setTag(i);
                        textView.setTextColor(mContext.getColor(R.color.text_333));
                        textView.setBackgroundResource(R.drawable.tag_rule_normal);
                        textView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TextView view = (TextView) v;
                                // Only one top tag looks pressed at a time: the previous one gets
                                // its normal colours back before the new one is highlighted.
                                if (tagTextView != null) {
                                    tagTextView.setTextColor(mContext.getColor(R.color.text_333));
                                    tagTextView.setBackgroundResource(R.drawable.tag_rule_normal);
                                }
                                tagTextView = view;
                                view.setTextColor(Color.WHITE);
                                view.setBackgroundResource(R.drawable.tag_rule_normal_press);
                                index = (int) view.getTag();
                                // Setting sectSubIndex to 0 before the rebuild makes updateSubRule
                                // highlight the sub tag at position 0, which matches the 0
                                // reported to the listener.
                                sectSubIndex = 0;
                                updateSubRule(index);
                                ShopNewRuleView.this.listener.onClick(index,0);
                            }
                        });
                        // Preselects the entry at sectIndex and makes it the current index. If
                        // that entry's value is empty, no tag is created for it and index keeps
                        // its earlier value.
                        if (i == sectIndex) {
                            textView.setTextColor(Color.WHITE);
                            textView.setBackgroundResource(R.drawable.tag_rule_normal_press);
                            tagTextView = textView;
                            index = sectIndex;
                        }

                        textView.setPadding(10, 10, 10, 10);
                        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(10, 10, 5, 10);
                        textView.setLayoutParams(params);
                        binding.flowLayout.addView(textView);
                        binding.flowLayout.requestLayout();
                    }
                }

            }else{
                binding.layoutAttribute.setVisibility(GONE);
            }


            // Runs even when the attribute row is hidden, so the sub row is built for the current
            // index whenever the list is non-empty.
            updateSubRule(index);

        }

    }

    /**
     * Reads the heading from the first sub entry, so ruleList must already be set and the sub list
     * at pos needs at least one element. Entries with an empty value are skipped but keep their
     * position as the tag, as in the top row.
     */
    public void updateSubRule(int pos){
        ArrayList<GoodsSubRuleData> subList = ruleList.get(pos).getSubSpecList();
        binding.tvSubName.setText(ruleList.get(pos).getSubSpecList().get(0).getAttributeName());
        binding.subFlowLayout.removeAllViews();
        for (int i = 0; i < subList.size(); i++) {

            if(!TextUtils.isEmpty(subList.get(i).getAttributeValue())) {
                TextView textView = new TextView(mContext);
                textView.setTextColor(mContext.getColor(R.color.text_333));
                textView.setTag(i);

                // Entries with nothing on sale get a suffix, a separate background and no click
                // listener, so they cannot be chosen by tapping.
                if (subList.get(i).getAmountOnSale() > 0) {
                    textView.setText("  " + subList.get(i).getAttributeValue() + "  ");
                    textView.setBackgroundResource(R.drawable.tag_rule_normal);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TextView view = (TextView) v;
                            // The previous sub tag is restored to the background that matches its
                            // state; the suffix added to sold-out entries is how such a tag is
                            // recognised.
                            if (subTextView != null) {
                                if (subTextView.getText().toString().contains("缺货")) {
                                    subTextView.setTextColor(mContext.getColor(R.color.text_333));
                                    subTextView.setBackgroundResource(R.drawable.tag_rule_normal_que);
                                } else {
                                    subTextView.setTextColor(mContext.getColor(R.color.text_333));
                                    subTextView.setBackgroundResource(R.drawable.tag_rule_normal);
                                }
                            }
                            subTextView = view;

                            view.setTextColor(Color.WHITE);
                            view.setBackgroundResource(R.drawable.tag_rule_normal_press);
                            subIndex = (int) view.getTag();
                            // pos is captured from this rebuild, so the reported top position is
                            // the one this sub row belongs to.
                            listener.onClick(pos, subIndex);

                        }
                    });
                } else {
                    textView.setText("  " + subList.get(i).getAttributeValue() + "-缺货" + " ");
                    textView.setBackgroundResource(R.drawable.tag_rule_normal_que);
                }
                textView.setPadding(10, 10, 10, 10);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 10, 5, 10);
                textView.setLayoutParams(params);

                // The preselected sub position is highlighted even when its entry is sold out. It
                // becomes subTextView so that the next tap restores its look.
                if (i == sectSubIndex) {
                    textView.setTextColor(Color.WHITE);
                    textView.setBackgroundResource(R.drawable.tag_rule_normal_press);
                    subTextView = textView;

                }

                binding.subFlowLayout.addView(textView);
                binding.subFlowLayout.requestLayout();
            }

        }

    }
}
