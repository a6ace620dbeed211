/*
 * Lets the user edit the prices of up to seven steps of a rookie task, keeps a running sum per
 * task and a total for several tasks, validates the fields and packs them into a RookieTaskData.
 * setType fills the fields with defaults, and for any type other than 1 it also hides the seventh
 * row and relabels the steps. Every edit goes through one shared TextWatcher into changeAmount,
 * which rebuilds the sum in price. setNumber multiplies that sum by a task count. Callers are
 * expected to run checkPrice before setItemPrice, because setItemPrice silently skips empty
 * fields.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lanbevan.bj.R;
import com.lanbevan.bj.data.task.RookieTaskData;
import com.lanbevan.bj.data.task.SpecificTaskParam;
import com.lanbevan.bj.databinding.ViewNewTaskStepBinding;
import com.lanbevan.bj.utils.ToastUtil;

import java.math.BigDecimal;

public class NewTaskView extends LinearLayout {
    private Context mContext;

    ViewNewTaskStepBinding binding;

    /**
     * Starts at the sum of either default set: 10+8+3+3+8+3+10 and 10+8+4+8+5+10+0 both give 45,
     * so the value matches setType's defaults before any edit.
     */
    private int price  = 45;

    /**
     * A task count of 0 makes changeAmount leave the total text untouched.
     */
    private int number = 0;
    /**
     * Type 1 uses all seven steps; any other value uses six, with the seventh row hidden.
     */
    private int type = 1;

    private String value1[] = new String[]{"10", "8", "3", "3", "8", "3", "10"};
    /**
     * The trailing "0" goes into the hidden seventh field, so it adds nothing to the sum.
     */
    private String value2[] = new String[]{"10", "8", "4", "8", "5", "10", "0"};

    /**
     * Used only for types other than 1; the empty last label belongs to the hidden seventh row.
     */
    private String nameValue[] = new String[]{"1、实名认证", "2、赚贡献值", "3、卖推荐值", "4、发单奖励", "5、招商会议", "6、学习考试", ""};

    /**
     * The binding is inflated and attached to this view before listeners are registered. The other
     * constructors delegate here, so the binding always exists.
     */
    public NewTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        binding = ViewNewTaskStepBinding.inflate(LayoutInflater.from(context), this, true);
        initView();
    }

    public NewTaskView(Context context) {
        this(context, null,0);
        mContext = context;
    }

    public NewTaskView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        mContext = context;
    }

    /**
     * One watcher is shared by all seven fields, so an edit to any of them recomputes the whole
     * sum.
     */
    public void initView() {
        binding.etStep1.addTextChangedListener(onTextClickListener);
        binding.etStep2.addTextChangedListener(onTextClickListener);
        binding.etStep3.addTextChangedListener(onTextClickListener);
        binding.etStep4.addTextChangedListener(onTextClickListener);
        binding.etStep5.addTextChangedListener(onTextClickListener);
        binding.etStep6.addTextChangedListener(onTextClickListener);
        binding.etStep7.addTextChangedListener(onTextClickListener);
    }


    /**
     * Each setText fires the watcher, so changeAmount runs once per field. Only the last run, with
     * every field filled, leaves the final sum of 45 on screen.
     */
    public void setType(int type) {
        this.type = type;
        if (type == 1) {
            binding.etStep1.setText(value1[0]);
            binding.etStep2.setText(value1[1]);
            binding.etStep3.setText(value1[2]);
            binding.etStep4.setText(value1[3]);
            binding.etStep5.setText(value1[4]);
            binding.etStep6.setText(value1[5]);
            binding.etStep7.setText(value1[6]);
        } else {
            binding.layoutItem7.setVisibility(GONE);
            binding.etStep1.setText(value2[0]);
            binding.etStep2.setText(value2[1]);
            binding.etStep3.setText(value2[2]);
            binding.etStep4.setText(value2[3]);
            binding.etStep5.setText(value2[4]);
            binding.etStep6.setText(value2[5]);
            binding.etStep7.setText(value2[6]);

            binding.step1Name.setText(nameValue[0]);
            binding.step2Name.setText(nameValue[1]);
            binding.step3Name.setText(nameValue[2]);
            binding.step4Name.setText(nameValue[3]);
            binding.step5Name.setText(nameValue[4]);
            binding.step6Name.setText(nameValue[5]);
            binding.step7Name.setText(nameValue[6]);
        }

    }

    /**
     * Rebuilds the sum from scratch on each call, counting an empty field as zero. For example,
     * with the type 1 defaults price becomes 45, and with number 3 the total shows 135.
     */
    private void changeAmount() {
        price = 0;
        if (!TextUtils.isEmpty(binding.etStep1.getText().toString())) {
            price = Integer.parseInt(binding.etStep1.getText().toString());
        }

        if (!TextUtils.isEmpty(binding.etStep2.getText().toString())) {
            price = price + Integer.parseInt(binding.etStep2.getText().toString());
        }

        if (!TextUtils.isEmpty(binding.etStep3.getText().toString())) {
            price = price + Integer.parseInt(binding.etStep3.getText().toString());
        }

        if (!TextUtils.isEmpty(binding.etStep4.getText().toString())) {
            price = price + Integer.parseInt(binding.etStep4.getText().toString());
        }

        if (!TextUtils.isEmpty(binding.etStep5.getText().toString())) {
            price = price + Integer.parseInt(binding.etStep5.getText().toString());
        }

        if (!TextUtils.isEmpty(binding.etStep6.getText().toString())) {
            price = price + Integer.parseInt(binding.etStep6.getText().toString());
        }
        if (!TextUtils.isEmpty(binding.etStep7.getText().toString())) {
            price = price + Integer.parseInt(binding.etStep7.getText().toString());
        }

        binding.tvAmount.setText(String.format(mContext.getString(R.string.new_task_price), "" + String.valueOf(price)));
        // The total is refreshed here only when a count is set; setNumber decides whether it is
        // visible.
        if (number > 0) {
            int all = price * number;
            binding.tvAllAmount.setText(String.format(mContext.getString(R.string.new_task_total), "" + number, "" + String.valueOf(all)));
        }
    }

    TextWatcher onTextClickListener = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            changeAmount();
        }
    };

    /**
     * Uses the price left by the last changeAmount run, for example 45 × 2 = 90. A count of 1 or
     * less clears and hides the total.
     */
    public void setNumber(int number) {
        this.number = number;
        if (number > 1) {
            int all = price * number;
            binding.tvAllAmount.setText(String.format(mContext.getString(R.string.new_task_total), "" + number, "" + String.valueOf(all)));
            binding.tvAllAmount.setVisibility(View.VISIBLE);
        } else {
            binding.tvAllAmount.setText("");
            binding.tvAllAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Stops at the first empty field, shows a toast and returns false. Step 7 is checked only for
     * type 1, since the row is hidden otherwise. Non-empty text is not checked for being a number
     * here.
     */
    public boolean checkPrice(){
        if (TextUtils.isEmpty(binding.etStep1.getText().toString())){
            ToastUtil.show("新手任务价格不能为空");
            return false;
        }
        if (TextUtils.isEmpty(binding.etStep2.getText().toString())){
            ToastUtil.show("新手任务价格不能为空");
            return false;
        }
        if (TextUtils.isEmpty(binding.etStep3.getText().toString())){
            ToastUtil.show("新手任务价格不能为空");
            return false;
        }
        if (TextUtils.isEmpty(binding.etStep4.getText().toString())){
            ToastUtil.show("新手任务价格不能为空");
            return false;
        }
        if (TextUtils.isEmpty(binding.etStep5.getText().toString())){
            ToastUtil.show("新手任务价格不能为空");
            return false;
        }
        if (TextUtils.isEmpty(binding.etStep6.getText().toString())){
            ToastUtil.show("新手任务价格不能为空");
            return false;
        }
        if (type == 1) {
            if (TextUtils.isEmpty(binding.etStep7.getText().toString())){
                ToastUtil.show("新手任务价格不能为空");
                return false;
            }
        }
        return true;
    }

    /**
     * Each non-empty field becomes a BigDecimal on the matching property, and empty fields leave
     * it unset. For types other than 1, T7 is always 1, whatever the hidden field holds.
     */
    public RookieTaskData setItemPrice(SpecificTaskParam specificTaskParam) {
        RookieTaskData rookieTaskData = new RookieTaskData();
        rookieTaskData.setSpecificTaskParam(specificTaskParam);
        if (!TextUtils.isEmpty(binding.etStep1.getText().toString())) {
            rookieTaskData.setT1(new BigDecimal(binding.etStep1.getText().toString()));
        }
        if (!TextUtils.isEmpty(binding.etStep2.getText().toString())) {
            rookieTaskData.setT2(new BigDecimal(binding.etStep2.getText().toString()));
        }
        if (!TextUtils.isEmpty(binding.etStep3.getText().toString())) {
            rookieTaskData.setT3(new BigDecimal(binding.etStep3.getText().toString()));
        }
        if (!TextUtils.isEmpty(binding.etStep4.getText().toString())) {
            rookieTaskData.setT4(new BigDecimal(binding.etStep4.getText().toString()));
        }
        if (!TextUtils.isEmpty(binding.etStep5.getText().toString())) {
            rookieTaskData.setT5(new BigDecimal(binding.etStep5.getText().toString()));
        }
        if (!TextUtils.isEmpty(binding.etStep6.getText().toString())) {
            rookieTaskData.setT6(new BigDecimal(binding.etStep6.getText().toString()));
        }
        if (type == 1) {
            if (!TextUtils.isEmpty(binding.etStep7.getText().toString())) {
                rookieTaskData.setT7(new BigDecimal(binding.etStep7.getText().toString()));
            }
        }else {
            rookieTaskData.setT7( new BigDecimal("1"));
        }

        return rookieTaskData;
    }

}
