/*
 * Market screen that lists open bonus orders, with a buy tab and a sell tab. Choosing a tab copies
 * it into mType and asks BonusPresenter for that market. The list arrives in updateData, which
 * fills the adapter or shows an empty placeholder. Each row's button opens a confirm dialog chosen
 * by mType, and confirming asks the presenter to trade against that order by id. A message result
 * refreshes the list, an order result opens the payment screen, and bus events 10008 and 10009
 * also trigger a refresh.
 */
package com.lanbevan.bj.page.bonus;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseRecyclerAdapter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.SmartViewHolder;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.task.BonusSaleData;
import com.lanbevan.bj.data.task.BonusSaleParam;
import com.lanbevan.bj.data.task.BonusTradeData;
import com.lanbevan.bj.databinding.ActivityBonusBinding;
import com.lanbevan.bj.page.shop.OrderPayActivity;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class BonusActivity extends BaseActivity  implements View.OnClickListener, BonusContract.View {

    private Context mContext;
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Built by setAdapter with an empty list; updateData replaces its rows.
     */
    private BaseRecyclerAdapter<BonusTradeData> mAdapter;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    private BonusPresenter mPresenter;
    public Gson gson;
    public int timeCount;
    private TextView tvBuy;
    private TextView tvSold;
    private ActivityBonusBinding binding;
    /**
     * The market request and the row buttons read mType; setCheckTextView copies the chosen tab
     * (type) into it and reloads.
     */
    private int mType;
    private ArrayList<BonusTradeData> arrayList;
    /**
     * Tab chosen on screen: 0 for buy, 1 for sell.
     */
    private int type;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBonusBinding.inflate(getLayoutInflater());
        // Lets a caller open the screen on either tab; the default is 0.
        type = getIntent().getIntExtra("key_type", 0);
        setContentView(binding.getRoot());
        mContext=this;
        tvBuy=binding.tvBuy;
        tvSold=binding.tvSold;
        binding.tvBuy.setOnClickListener(this);
        binding.tvSold.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.tvAdd.setOnClickListener(this);
        binding.myOrder.setOnClickListener(this);
        // The refresh listener set in initView calls loadData, which checks mPresenter because the
        // presenter is only created on the next lines.
        initView();
        arrayList = new ArrayList<>();
        mPresenter=new BonusPresenter(this, this);
        // Paints the tabs and makes the first market request, now that the presenter exists.
        setCheckTextView();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.my_order:
                startActivity(new Intent(this,MyBonusActivity.class));
                break;
            case R.id.tv_buy:
                // A tap on the tab already shown neither repaints nor reloads.
                if (type!=0) {
                    type = 0;
                    setCheckTextView();
                }
                break;
            case R.id.tv_sold:
                if (type!=1) {
                    type = 1;
                    setCheckTextView();
                }
                break;
            case R.id.tv_add:
                // Opened without key_type, so the form starts on its buy tab.
                startActivity(new Intent(this,AddBonusActivity.class));
                break;
        }
    }
    private void setCheckTextView() {
        if (type == 0) {
            tvBuy.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
            tvSold.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));

        } else {
            tvBuy.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            tvSold.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
        }
        mType = type;
        loadData();
    }


    private void loadData() {

        // mPresenter is null before onCreate creates it and after onDestroy clears it; in those
        // cases no request is made.
        if (mPresenter != null) {
            mPresenter.getBonusMarket(mType);
        }

    }


    public void initView() {
        mRefreshLayout=binding.refreshLayout;
        gson=new Gson();
        // Random offset below 7 days (7 × 24 × 3600 × 1000 = 604,800,000 ms, within int range);
        // the header's last-update time is set that far in the past.
        int time = new Random().nextInt(7 * 24 * 3600 * 1000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - time));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This format replaces the SimpleDateFormat set on the line above.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        ImageView progressView = mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        mDrawableProgress = progressView.getDrawable();
        // For a layered progress image, only the first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        mRecyclerView=binding.recyclerView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        setAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();

            }
        });
    }

    public void setAdapter() {
        // Raw empty list; rows come only from updateData through refresh.
        final ArrayList list = new ArrayList();
        mAdapter = new BaseRecyclerAdapter<BonusTradeData>(list, R.layout.bonus_item_list, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BonusTradeData fModel, int position) {
                TextView typeName=holder.itemView.findViewById(R.id.typeName);
                TextView price=holder.itemView.findViewById(R.id.price);
                TextView number=holder.itemView.findViewById(R.id.number);
                Button btnOp=holder.itemView.findViewById(R.id.btn_op);
                // saleType "0" and any other value get different label and button text.
                if (fModel.getSaleType().equals("0")){
                    typeName.setText("求购");
                    btnOp.setText("卖出");
                }else {
                    typeName.setText("转让");
                    btnOp.setText("买入");

                }
                price.setText(StringUtils.onlyTwo(fModel.getPrice()+"")+"元/个");
                number.setText(fModel.getDvalue()+"个");
                btnOp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    // The dialog follows the selected tab, not the row's saleType: tab 0 confirms
                    // through soldBonus and tab 1 through buyBonus.
                    if (mType==0){
                        showBuyDialog(fModel);
                    }else {
                        showSoldDialog(fModel);
                    }
                    }
                });

            }
        };

    }


    private void showBuyDialog(BonusTradeData bonusTradeData) {

        // The total is count times price passed to StringUtils.format5, e.g. 4 at 2.5 multiply to
        // 10.
        String s = StringUtils.format5(bonusTradeData.getDvalue() * Float.valueOf(bonusTradeData.getPrice() + ""));

        // Fills bonus_buy with price, total and count, in that order.
        String notice = String.format(mContext.getString(R.string.bonus_buy), StringUtils.onlyTwo(bonusTradeData.getPrice()+""),s, bonusTradeData.getDvalue() + "");
        DialogUtil.withdrawContentDialog(mContext, notice, new DialogUtil.onCallBack() {
            @Override
            public void Confirm() {
                mPresenter.soldBonus(bonusTradeData.id);
            }

            @Override
            public void Cancel() {

            }
        });


    }private void showSoldDialog(BonusTradeData bonusTradeData) {
        // Same total and argument order as showBuyDialog, but it uses bonus_sold and calls
        // buyBonus on confirm.
        String s = StringUtils.format5(bonusTradeData.getDvalue() * Float.valueOf(bonusTradeData.getPrice() + ""));
        String notice = String.format(mContext.getString(R.string.bonus_sold), StringUtils.onlyTwo(bonusTradeData.getPrice()+""), s,bonusTradeData.getDvalue() + "");
        DialogUtil.withdrawContentDialog(mContext, notice, new DialogUtil.onCallBack() {
            @Override
            public void Confirm() {
                mPresenter.buyBonus(bonusTradeData.id);
            }

            @Override
            public void Cancel() {

            }
        });


    }


    @Override
    public Context getCurContext() {
        return this;
    }

    @Override
    public void updateData(BaseResult<ArrayList<BonusTradeData>> result) {
        // Stops the refresh spinner whether the list is empty or not.
        mRefreshLayout.finishRefresh();
        mAdapter.refresh(result.getData());
        arrayList.clear();
        arrayList=result.getData();
        // Visibility is reset to the list first, so a non-empty answer after an empty one brings
        // the list back.
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.layoutNull.setVisibility(View.GONE);

        if (result.getData().size()==0){
            binding.refreshLayout.setVisibility(View.GONE);
            binding.layoutNull.setVisibility(View.VISIBLE);
            // The placeholder text follows mType at the time the answer arrives.
            if (mType==0){
                binding.tvNull.setText("暂无买单");
            }else {
                binding.tvNull.setText("暂无卖单");

            }
        }

    }

    @Override
    public void updateResult(BaseResult<OrderData> result, BaseResult<String> result1) {
        // A message result is shown, and the list reloads through autoRefresh, which runs the
        // onRefresh listener and so loadData.
        if (result1!=null){
            ToastUtil.show(result1.getData());
            mRefreshLayout.autoRefresh();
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

    }

    @Override
    public void updateParam(BaseResult<BonusSaleParam> result) {

    }

    @Override
    public void updateCancelResult(BaseResult<String> result) {

    }

    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String response) {
        // Stops the spinner on failure too, so a failed reload does not leave it running.
        mRefreshLayout.finishRefresh();
        if (!TextUtils.isEmpty(response)) {
            Utils.getResponesError(response);
        }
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
        switch (event.getCode()) {
            // Codes 10008 and 10009 both reload the current tab; AddBonusActivity posts 10008
            // after a message result.
            case 10008:
            case 10009:
                mRefreshLayout.autoRefresh();
                break;

            default:
                break;
        }
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the reference, and loadData then skips any later request.
        mPresenter=null;
    }
}
