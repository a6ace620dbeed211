/*
 * Shows the employee's name, position, duty, months of seniority and YGQQ holdings, lists YGQQ
 * detail rows and lets the user buy more, acting as the View for EmployeeOptionPresenter. onCreate
 * builds the list and asks once for stock info, which is kept for the buy dialog. Every onResume
 * asks for employee info, and its arrival fills the header and then requests the first detail
 * page. Confirming the buy dialog asks the presenter for an order, whose result opens the payment
 * screen, while server errors come back through error and an expired session through goLogin.
 */
package com.lanbevan.bj.page.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseRecyclerAdapter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.SmartViewHolder;
import com.lanbevan.bj.dailog.BuyYgqqDialog;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.YgqqDetailList;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.user.EmployeeInfo;
import com.lanbevan.bj.data.user.EmployeeStockInfo;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.data.user.YgqqDetail;
import com.lanbevan.bj.databinding.ActivityEmployeeOptionBinding;
import com.lanbevan.bj.page.certifying.CertifyActivity;
import com.lanbevan.bj.page.shop.OrderPayActivity;
import com.lanbevan.bj.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EmployeeOptionActivity extends BaseActivity implements EmployeeOptionContract.View {

    private ActivityEmployeeOptionBinding binding;
    private Context mContext;

    private EmployeeOptionPresenter mPresenter;
    private BaseRecyclerAdapter<YgqqDetail> mAdapter;

    private CircleImageView headImage;
    private RecyclerView mRecyclerView;
    /**
     * Null until updateStockInfo runs; read only when the buy button is tapped.
     */
    private EmployeeStockInfo stockInfo;

    /**
     * updateList replaces the list when page is 1 and appends otherwise; size is the number of
     * rows asked for per request.
     */
    private int page = 1;
    private int size = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmployeeOptionBinding.inflate(getLayoutInflater());
        headImage = binding.headImage;
        setContentView(binding.getRoot());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mContext = this;
        initView();
        // The activity serves as both the context and the view of the presenter; stock info is
        // fetched once per creation, not on resume.
        mPresenter = new EmployeeOptionPresenter(this,this);
        mPresenter.getEmployeeStockInfo();
    }

    public void initView() {
        // The avatar URL comes from UserData; icon_me_head is shown if loading fails.
        Glide.with(EmployeeOptionActivity.this)
                .load(UserData.getInst().appUser.avatar)
                .error(R.mipmap.icon_me_head)
                .into(headImage);
        mRecyclerView = binding.recyclerView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        setAdapter();
        mRecyclerView.setAdapter(mAdapter);

        binding.ygqqBuy.setOnClickListener(v -> {
            // The dialog gets whatever stockInfo holds at tap time, which stays null until the
            // stock info reply arrives.
            new BuyYgqqDialog(mContext,stockInfo, new BuyYgqqDialog.OnClickListener() {
                @Override
                public void onConfirmClick() {
                    mPresenter.buyYgqq();
                }
            }).show();
        });

        binding.tvHelp.setOnClickListener(v -> {
            Intent intent = new Intent(getCurContext(), HelpDescActivity.class);
            // Passes a string resource id rather than text; HelpDescActivity resolves it and
            // renders it as HTML.
            intent.putExtra("key_desc_id", R.string.ygqq_help_desc);
            intent.putExtra("key_title","员工期权");
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including right after onCreate, so the header and list reload when
        // the user comes back from another screen such as payment.
        mPresenter.getEmployeeInfo();
    }

    public void showCertifyDialog() {
        DialogUtil.customOkDialog(mContext, "请先做实名认证！", new DialogUtil.onCallBack() {
            @Override
            public void Confirm() {
                Intent intent = new Intent(getCurContext(), CertifyActivity.class);
                // Opens the certification screen with request code 100; Cancel leaves the dialog
                // closed with no action.
                startActivityForResult(intent, 100);
            }

            @Override
            public void Cancel() {

            }
        });
    }

    public void updateTopView(EmployeeInfo data) {
        binding.name.setText(data.getRealName());
        binding.ygqq.setText("YGQQ：" + data.getStockNum().toPlainString());
        binding.tvWorkMonth.setText(data.getSeniority() + "个月");
        binding.tvPosition.setText(data.getPositionView());
        binding.tvDuty.setText(data.getDutyView());
        // "1".equals also tolerates a null flag; any value other than "1" disables the buy button.
        if("1".equals(data.getBuyFlag())) {
            binding.ygqqBuy.setEnabled(true);
        } else {
            binding.ygqqBuy.setEnabled(false);
        }
    }

    @Override
    public Context getCurContext() {
        return mContext;
    }

    @Override
    public void updateInfo(BaseResult<EmployeeInfo> result) {
        EmployeeInfo data = result.getData();
        updateTopView(data);
        // The detail list is requested only after employee info succeeds, so a failed info call
        // leaves the list as it was.
        mPresenter.getYgqqDetail(page, size);
    }

    @Override
    public void updateStockInfo(BaseResult<EmployeeStockInfo> result) {
        stockInfo = result.getData();
    }

    @Override
    public void updateList(BaseResult<YgqqDetailList> result) {
        // With page 1 the first page replaces any rows loaded earlier, so repeated resumes do not
        // duplicate them.
        if(page == 1) {
            mAdapter.refresh(result.getData().getList());
        } else {
            mAdapter.loadMore(result.getData().getList());
        }
    }

    @Override
    public void goLogin() {
        // Saves null as the user through DataStore, then hands the application context to
        // UtilsMag.outExit.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String message) {
        // Null or empty messages are dropped instead of being shown.
        if(!TextUtils.isEmpty(message)) {
            Utils.getResponesError(message);
        }
    }

    public void setAdapter() {

        // Starts empty; rows arrive through updateList.
        List<YgqqDetail> stringList = new ArrayList<>();

        mAdapter = new BaseRecyclerAdapter<YgqqDetail>(stringList, R.layout.item_detail_list, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, YgqqDetail data, int position) {
                // Each row shows four columns: creation time, origin text, stock number and stock
                // price.
                TextView item1 = holder.itemView.findViewById(R.id.item1);
                TextView item2 = holder.itemView.findViewById(R.id.item2);
                TextView item3 = holder.itemView.findViewById(R.id.item3);
                TextView item4 = holder.itemView.findViewById(R.id.item4);
                item1.setText(data.getCreateTime());
                item2.setText(data.getOriginView());
                item3.setText(data.getStockNum().toPlainString());
                item4.setText(data.getStockPrice().toPlainString());
            }
        };
    }

    @Override
    public void updateOrderData(BaseResult<OrderData> result) {
        Intent intent = new Intent(mContext, OrderPayActivity.class);
        // OrderPayActivity gets the trade number, order id and the fixed type "ygqq" to tell what
        // is being paid for.
        intent.putExtra("key_outTradeNo",result.getData().getOutTradeNo());
        intent.putExtra("key_id",result.getData().getId());
        intent.putExtra("key_type","ygqq");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
        if (mAdapter != null) {
            mAdapter = null;
        }
    }
}
