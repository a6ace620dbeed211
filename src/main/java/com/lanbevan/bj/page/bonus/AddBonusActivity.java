/*
 * Form for posting a bonus order, with a buy tab and a sell tab that share one submit button. Each
 * edit to the count and price fields runs loadDataFinish. That method rebuilds the preview line
 * and enables submit only when the active tab's fields are filled in. Opening the screen asks
 * BonusPresenter for the sell parameters and the recent sale price, and updateParam stores the
 * rate and limit that the sell preview and sell checks read. Submitting validates the active tab
 * and then passes an AddBonusData to the presenter, whose answer arrives in updateResult.
 */
package com.lanbevan.bj.page.bonus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.task.AddBonusData;
import com.lanbevan.bj.data.task.BonusSaleData;
import com.lanbevan.bj.data.task.BonusSaleParam;
import com.lanbevan.bj.data.task.BonusTradeData;
import com.lanbevan.bj.databinding.ActivityBonusAddBinding;
import com.lanbevan.bj.page.shop.OrderPayActivity;
import com.lanbevan.bj.utils.ConstantUtils;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.RxBusUtil;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;

import java.util.ArrayList;

public class AddBonusActivity extends BaseActivity implements View.OnClickListener, BonusContract.View {

    private TextView tvBuy;
    private TextView tvSold;
    private int type = 0;//0 购买 1 出售
    private EditText buyNumber;
    private EditText buyPrice;
    private EditText soldNumber;
    private EditText soldPrice;
    private EditText soldNumber1;
    /**
     * Null until updateParam delivers it; the sell submit refuses to go on while it is null.
     */
    private BonusSaleParam bonusSaleParam;
    private AddBonusData addBonusData;
    private ActivityBonusAddBinding binding;
    private BonusPresenter mPresenter;

    /**
     * Rate from updateParam, multiplied by the sell count to fill soldNumber1; it stays 0 until
     * the parameters load, so the preview reads 0.00 until then.
     */
    public double ruleValue = 0;
    private Context mContext;
    public int timeCount;
    public Gson gson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBonusAddBinding.inflate(getLayoutInflater());
        // Read here; a sell extra switches to the sell tab once the views are set up.
        int keyType=getIntent().getIntExtra("key_type",0);
        setContentView(binding.getRoot());
        mContext=this;
        tvBuy=binding.tvBuy;
        tvSold=binding.tvSold;
        binding.tvBuy.setOnClickListener(this);
        binding.tvSold.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.submit.setOnClickListener(this);
        buyNumber=binding.etBuyNumber;
        buyPrice=binding.etBuyPrice;
        soldNumber=binding.etSoldNumber;
        soldNumber1=binding.etSoldNumber1;
        soldPrice=binding.etSlodPrice;
        // soldNumber1 gets no watcher: loadDataFinish writes it, and watching it would make each
        // of those writes rerun loadDataFinish again.
        buyNumber.addTextChangedListener(afterTextChangedListener);
        buyPrice.addTextChangedListener(afterTextChangedListener);
        soldNumber.addTextChangedListener(afterTextChangedListener);
        soldPrice.addTextChangedListener(afterTextChangedListener);
        binding.tvContent.setText(ConstantUtils.APP_BONUS_BUY);
        // type is still 0 here, so this paints the buy tab as selected.
        setCheckTextView();
        // Because type starts at 0, the type!=1 check passes, and the sell tab is shown through
        // the same path a tap takes.
        if (keyType==1) onClick(binding.tvSold);
        gson=new Gson();
        mPresenter=new BonusPresenter(this, this);
        // Both answers arrive later through updateParam and updateLast, so until then the sell
        // checks and preview use the defaults.
        mPresenter.getBonusSaleParam();
        mPresenter.getSalePrice();


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_buy:
                // Tapping the tab already shown does nothing; switching reruns loadDataFinish so
                // the preview and submit state match the newly shown fields.
                if (type!=0) {
                    type = 0;
                    setCheckTextView();
                    binding.layoutBuy.setVisibility(View.VISIBLE);
                    binding.layoutSold.setVisibility(View.GONE);
                    binding.tvNotice.setText("发布买单提示");
                    binding.submit.setText("提交并支付");
                    binding.tvContent.setText(ConstantUtils.APP_BONUS_BUY);
                    loadDataFinish();

                }
                break;
            case R.id.tv_sold:
                if (type!=1) {
                    type = 1;
                    setCheckTextView();
                    binding.layoutSold.setVisibility(View.VISIBLE);
                    binding.layoutBuy.setVisibility(View.GONE);
                    binding.tvNotice.setText("发布卖单提示");
                    binding.submit.setText("提交卖单");
                    binding.tvContent.setText(ConstantUtils.APP_BONUS_SOLD);

                    loadDataFinish();

                }
                break;
            case R.id.submit:
                try {
                    // This only checks that the active tab's count parses as an int; a count such
                    // as 2.5, or an empty field, stops here with a toast.
                    Integer.parseInt((type==0 ? buyNumber : soldNumber).getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.show("数量无效");
                    return;
                }
                if (type==0){
                    // Buy prices below 1 are refused, e.g. 0.5; submit is only enabled after
                    // loadDataFinish has parsed both buy fields as numbers.
                    if (Double.parseDouble(buyPrice.getText().toString())<1){
                        ToastUtil.show("价格不能低于1元");
                        return;
                    }
                    addBonusData=new AddBonusData();
                    addBonusData.setDvalue(Integer.parseInt(buyNumber.getText().toString()));
                    addBonusData.setPrice(Double.parseDouble(buyPrice.getText().toString()));
                    mPresenter.addBuyBonus(addBonusData);
                }else  if (type==1){
                    // Both sell limits come from the server parameters, so a sell cannot go out
                    // before updateParam has run.
                    if (bonusSaleParam==null){
                        ToastUtil.show("未获取销售系数，请重新进入界面");
                        return;
                    }
                    // A count above the server's sale limit is refused, e.g. 12 when getSaleNum is
                    // 10.
                    if (Integer.parseInt(soldNumber.getText().toString())>bonusSaleParam.getSaleNum()){
                        ToastUtil.show("最多可以转让"+bonusSaleParam.getSaleNum()+"个");
                        return;
                    }
                    // Sell prices above 100 are refused, while exactly 100 is accepted.
                    if (Double.parseDouble(soldPrice.getText().toString())>100){
                        ToastUtil.show("价格不能高于100元");
                        return;
                    }
                    addBonusData=new AddBonusData();
                    addBonusData.setDvalue(Integer.parseInt(soldNumber.getText().toString()));
                    addBonusData.setPrice(Double.parseDouble(soldPrice.getText().toString()));
                    mPresenter.addSoldBonus(addBonusData);
                }
                break;
        }
    }

    /**
     * Shared by the four input fields; only afterTextChanged does work, rerunning loadDataFinish
     * after each edit.
     */
    TextWatcher afterTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            loadDataFinish();

        }
    };


    private void loadDataFinish() {
        // Submit starts disabled and is re-enabled only at the end, so every early return leaves
        // it off.
        binding.submit.setEnabled(false);
        if (type==0){
            binding.tvInfoBuy.setText("");

            if (TextUtils.isEmpty(buyNumber.getText().toString()))return;
            if (TextUtils.isEmpty(buyPrice.getText().toString()))return;

            String s;
            try {
                // Buy total is count times price at two decimals, e.g. 3 and 2.5 give 7.50; text
                // that is not a number leaves the preview blank and submit off.
                s = format5(Float.valueOf(buyNumber.getText().toString()) * Float.valueOf(buyPrice.getText().toString()));
            } catch (NumberFormatException e) {
                return;
            }
            binding.tvInfoBuy.setText(String.format(mContext.getString(R.string.bonus_buy_notice),s));

        }else {
            // Clearing the sell count also clears the computed field.
            if (TextUtils.isEmpty(soldNumber.getText().toString())) {
                soldNumber1.setText("");
                return;
            }
            // The computed field is count times ruleValue, e.g. 10 with ruleValue 0.05 gives 0.50.
            soldNumber1.setText(format5(Float.valueOf(soldNumber.getText().toString()) * ruleValue));


            // A sell price that is empty or only a decimal point keeps submit off; the price
            // itself is not used in the preview.
            if (TextUtils.isEmpty(soldPrice.getText().toString()) || ".".equals(soldPrice.getText().toString())) return;
        }
        binding.submit.setEnabled(true);


    }

    /**
     * Two decimals in the default locale, rounding half up, e.g. 7.456 becomes 7.46.
     */
    public static String format5(double value) {
        return String.format("%.2f", value).toString();
    }


    private void setCheckTextView() {
        // The selected tab gets bg_main and the other gets text_666.
        if (type == 0) {
            tvBuy.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
            tvSold.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));

        } else {
            tvBuy.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            tvSold.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
        }

    }

    @Override
    public void updateParam(BaseResult<BonusSaleParam> result) {
        // Null data leaves any earlier parameters in place.
        if (result.getData()==null)return;;
        bonusSaleParam=result.getData();
        // A count already typed is not recomputed here; soldNumber1 changes on the next edit.
        ruleValue = result.getData().getTaxRate();

        // The rate is shown as a percentage by plain concatenation, e.g. 0.5 becomes 50.0%.
        String formattedRule = (bonusSaleParam.getTaxRate()*100)+"%";
        binding.tvInfoSold.setText(String.format(mContext.getString(R.string.bonus_free),formattedRule,bonusSaleParam.getSaleNum()+""));

    }

    @Override
    public void updateData(BaseResult<ArrayList<BonusTradeData>> result) {

    }

    @Override
    public void updateResult(BaseResult<OrderData> result, BaseResult<String> result1) {
        // A string result is checked before an order: it posts event 10008 so the market list
        // reloads, shows the message and closes the form.
        if (result1!=null){
            RxBusUtil.getDefault().post(new Event(10008));
            ToastUtil.show( result1.getData());
            finish();
        }else if (result!=null){
            Intent intent = new Intent(getCurContext(), OrderPayActivity.class);
            intent.putExtra("key_outTradeNo", result.getData().getOutTradeNo());
            intent.putExtra("key_id", result.getData().getId());
            intent.putExtra("key_type", "tj");
            startActivity(intent);
        }

    }

    @Override
    public void updateLast(BaseResult<BonusSaleData> result) {
        // The label is left unchanged when the server sends no price; otherwise it shows the value
        // after StringUtils.onlyTwo.
        if (!TextUtils.isEmpty(result.getData().getSalePrice())){
            binding.tvSale.setText("近10单成交均价："+ StringUtils.onlyTwo(result.getData().getSalePrice())+"元");
        }

    }

    @Override
    public void updateCancelResult(BaseResult<String> result) {

    }

    @Override
    public void goLogin() {
        // The stored user is cleared before UtilsMag.outExit runs.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String response) {
        // An empty error text is dropped without a message.
        if (!TextUtils.isEmpty(response)) {
            Utils.getResponesError(response);
        }
    }

    @Override
    public Context getCurContext() {
        return this;
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }


    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        // Event 10009 closes this form; BonusActivity reloads its list on the same code.
        if (event.getCode() == 10009) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter reference once the screen is gone.
        mPresenter = null;

    }
}
