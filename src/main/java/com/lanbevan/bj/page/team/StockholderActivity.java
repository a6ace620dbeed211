/*
 * Shows the signed-in user's shareholder profile and a list of share records, using a
 * StockholderPresenter that answers through StockholderContract.View. onCreate builds the views
 * and requests the first page of 20 records, while onResume fetches the profile each time the
 * screen returns. The loaded StockInfo fills the header, gates the buy button and seeds the edit
 * dialog, whose three confirmed fields go back to the presenter. A profile whose status is "2"
 * prompts the user to certify first.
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
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.dailog.StockInfoEditDialog;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.StockDetailList;
import com.lanbevan.bj.data.user.StockDetail;
import com.lanbevan.bj.data.user.StockInfo;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityStockholderBinding;
import com.lanbevan.bj.page.certifying.CertifyActivity;
import com.lanbevan.bj.page.shop.StockDetailActivity;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class StockholderActivity extends BaseActivity implements StockholderContract.View{

    public static final String EXIST = "exist";

    private ActivityStockholderBinding binding;
    private CircleImageView headImage;
    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<StockDetail> mAdapter;

    private StockholderPresenter mPresenter;
    private Context mContext;
    /**
     * updateList replaces the rows when this is 1 and appends them for any later page.
     */
    private int page = 1;
    private int size = 20;

    /**
     * The profile from the last updateInfo, null until the first reply.
     */
    private StockInfo stockInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStockholderBinding.inflate(getLayoutInflater());
        headImage = binding.headImage;
        setContentView(binding.getRoot());

        View back = findViewById(R.id.back);
        mContext = this;
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initView();

        mPresenter = new StockholderPresenter(this, this);
        // The presenter is created after initView, but the listeners set there use it only on
        // click, and by then it exists.
        mPresenter.getStockList(page, size);
    }

    public void initView(){
        // 用户基本信息
        Glide.with(this).load(UserData.getInst().appUser.avatar).error(R.mipmap.icon_me_head).into(headImage);

        View view = binding.recyclerView;
        if(view instanceof RecyclerView) {
            mRecyclerView = (RecyclerView) view;
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());

            setAdapter();
            mRecyclerView.setAdapter(mAdapter);
        }

        binding.zyqqBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the profile has loaded, and the detail screen is opened
                // with an empty key_id.
                if(stockInfo == null)
                    return;

                Intent intent = new Intent(getCurContext(), StockDetailActivity.class);
                intent.putExtra("key_id", "");
                startActivity(intent);
            }
        });

        binding.tvEdit.setOnClickListener(v -> {
            // The dialog is seeded with whatever stockInfo holds from the last updateInfo.
            StockInfoEditDialog dialog = new StockInfoEditDialog(mContext, stockInfo, new StockInfoEditDialog.OnCloseListener() {
                @Override
                public void onConfirmClick(String name, String phone, String wx) {
                    mPresenter.updateStockInfo(name,phone,wx);
                }
            });
            dialog.show();
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        mPresenter.getStockInfo();
    }

    public void showCertifyDialog(){
        DialogUtil.customOkDialog(mContext, "请先做实名认证！", new DialogUtil.onCallBack() {
            @Override
            public void Confirm() {
                Intent intent = new Intent(getCurContext(), CertifyActivity.class);
                // Opens certification with request code 100.
                startActivityForResult(intent, 100);
            }

            @Override
            public void Cancel() {
            }
        });
    }

    public void updateTopView(StockInfo stockInfo){
        binding.name.setText(stockInfo.getRealName());
        binding.tvPhone.setText(stockInfo.getPhone());
        // The copy-on-tap listener is attached only when getWxNo is non-empty. With an empty value
        // the view keeps the text it already had.
        if(!TextUtils.isEmpty(stockInfo.getWxNo())) {
            binding.tvWxNo.setText(stockInfo.getWxNo());

            binding.tvWxNo.setOnClickListener(view -> {
                CopyLinkTextHelper.getInstance(getBaseContext())
                        .CopyText(stockInfo.getWxNo());
                // The success message goes through the same helper used for error messages.
                Utils.getResponesError("复制成功");
            });
        }
        binding.tvIDCard.setText(stockInfo.getIdCard());
        binding.tvHomeAddress.setText(stockInfo.getAddress());

        // toPlainString keeps the share count out of exponent notation, so 1E+3 shows as 1000.
        binding.zyqq.setText("ZYQQ：" + stockInfo.getStockNum().toPlainString());
    }

    @Override
    public Context getCurContext() {
        return mContext;
    }

    @Override
    public void updateInfo(BaseResult<StockInfo> result) {
        stockInfo = result.getData();
        // Status "2" brings up the certification prompt, but the header is still filled right
        // after it.
        if("2".equals(stockInfo.getStatus())){
            showCertifyDialog();
        }
        updateTopView(stockInfo);
    }

    @Override
    public void updateList(BaseResult<StockDetailList> result) {
        // Page 1 replaces the rows, and any later page is appended through loadMore.
        if(page == 1){
            mAdapter.refresh(result.getData().getList());
        }else {
            mAdapter.loadMore(result.getData().getList());
        }
    }

    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String message) {
        if(!TextUtils.isEmpty(message)) {
            Utils.getResponesError(message);
        }
    }

    public void setAdapter(){
        ArrayList<StockDetail> models = new ArrayList<>();

        mAdapter = new BaseRecyclerAdapter<StockDetail>(models, R.layout.item_detail_list, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, StockDetail model, int position) {
                TextView item1 = holder.itemView.findViewById(R.id.item1);
                TextView item2 = holder.itemView.findViewById(R.id.item2);
                TextView item3 = holder.itemView.findViewById(R.id.item3);
                TextView item4 = holder.itemView.findViewById(R.id.item4);

                // The two BigDecimal fields are printed in plain form, without an exponent.
                item1.setText(model.getCreateTime());
                item2.setText(model.getOriginView());
                item3.setText(model.getStockNum().toPlainString());
                item4.setText(model.getStockPrice().toPlainString());
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter and adapter references when the activity is destroyed.
        mPresenter = null;
        if(mAdapter != null)
            mAdapter = null;
    }
}
