/*
 * Shows the user's shipping addresses in a pull-to-refresh list, filled by AddressPresenter
 * through the updateAddressData callback. The list is requested on create, on every pull and
 * whenever event code 10012 arrives on the event bus. AddressAddActivity posts that event after a
 * successful add, edit or delete. Tapping a row hands that AddressData back to the caller as the
 * "result" extra and closes the screen. A row's modify button opens AddressAddActivity with the
 * row under "key_data", and the submit button opens it empty. An expired session clears the stored
 * user and starts login.
 */
package com.lanbevan.bj.page.user.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseRecyclerAdapter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.SmartViewHolder;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.AddressData;
import com.lanbevan.bj.databinding.ActivityAddressListBinding;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.Utils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class AddressActivity extends BaseActivity implements AddressContract.View {
    private ClassicsHeader mClassicsHeader;
    /**
     * Holds the header's progress image drawable, unwrapped to its first layer when the image is a
     * LayerDrawable.
     */
    private Drawable mDrawableProgress;
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<AddressData> mAdapter;

    private ActivityAddressListBinding binding;

    private AddressPresenter mPresenter;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mRefreshLayout = binding.refreshLayout;
        // Kept so the anonymous listeners below can build intents without qualifying the outer
        // class.
        mContext = this;

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the launching intent unchanged with RESULT_OK, so no "result" extra is
                // added and the caller gets no picked address.
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        initView();
        binding.textView20.setText("地址管理");
        // The presenter must exist before getAddress runs, and initView must already have made
        // mAdapter, because the reply is put into that adapter. The refresh listener set in
        // initView reads mPresenter only when a pull happens, which is after this line.
        mPresenter = new AddressPresenter(this,this);
        mPresenter.getAddress();
    }

    private void initView() {
        // Random last-update time within the past week
        int timeOffset = new Random().nextInt(7 * 24 * 60 * 60 * 1000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        // The random offset is below 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which fits in an
        // int.
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - timeOffset));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This second call replaces the format set on the line above, so the DynamicTimeFormat
        // pattern is the one shown.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        ImageView progressView = mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        mDrawableProgress = progressView.getDrawable();
        // For a layered progress image, only its bottom layer (index 0) is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        View nestedContent = binding.recyclerView;
        // The list, its adapter and mRecyclerView are set up only when the bound view really is a
        // RecyclerView.
        if (nestedContent instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) nestedContent;
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // The adapter starts empty, and rows arrive later through updateAddressData.
            ArrayList<AddressData> list = new ArrayList<>();
            recyclerView.setAdapter(mAdapter = new BaseRecyclerAdapter<AddressData>(list, R.layout.address_result_item, null) {
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, AddressData data, int position) {
                    TextView nameView = (TextView) holder.itemView.findViewById(R.id.tv_name);
                    TextView phoneView = (TextView) holder.itemView.findViewById(R.id.tv_phone);
                    TextView statusView = (TextView) holder.itemView.findViewById(R.id.tv_status);
                    TextView contentView = (TextView) holder.itemView.findViewById(R.id.tv_content);
                    TextView modifyView = (TextView) holder.itemView.findViewById(R.id.modify);
                    nameView.setText(data.getFullName());
                    phoneView.setText(data.getPhone());
                    contentView.setText(data.getAddress());
                    // Only a defaultFlag of exactly "1" shows the default tag. Null or any other
                    // value hides it. Visibility is set on both branches because recycled rows
                    // keep the previous row's state.
                    if (data.getDefaultFlag() !=null && data.getDefaultFlag().equals("1")){
                        statusView.setVisibility(View.VISIBLE);
                    }else {
                        statusView.setVisibility(View.GONE);
                    }
                    modifyView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext,AddressAddActivity.class);
                            // Uses the position captured when this row was bound. The AddressData
                            // travels as a Serializable extra that AddressAddActivity reads back
                            // under "key_data" and treats as edit mode.
                            intent.putExtra("key_data",(Serializable) mAdapter.get(position));
                            startActivity(intent);
                        }
                    });
                }
            });
            mRecyclerView = recyclerView;

        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each pull asks for the full list again, and updateAddressData ends the refresh
                // animation.
                mPresenter.getAddress();
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,AddressAddActivity.class);
                startActivity(intent);
            }
        });

        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = getIntent();
                // The tapped AddressData goes back to the launching screen under "result", and
                // this screen then closes.
                intent.putExtra("result",(AddressData) mAdapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void goLogin() {
        // Clears the stored user before starting login, so the next screen sees no session.
        DataStore.saveUser(LLApplication.mApp,null);
        UtilsMag.doLogin(this);
    }

    @Override
    public void error(String msg) {
        // Empty or null messages are ignored.
        if (!TextUtils.isEmpty(msg)){
            Utils.getResponesError(msg);
        }
    }

    @Override
    public void updateAddressData(BaseResult<ArrayList<AddressData>> data) {
        // The refresh is finished before the null check, so the spinner stops even when the reply
        // carries no data.
        mRefreshLayout.finishRefresh();
        if (data.getData() !=null){
            ArrayList<AddressData> list = data.getData();
            // The adapter's rows are replaced with the list from the server.
            mAdapter.refresh(list);
        }
    }

    /**
     * Left empty: this screen only asks for the list, so save and default-address replies do not
     * come here.
     */
    @Override
    public void updateResultData(BaseResult<String> result) {

    }

    @Override
    public void updateDefaultAddress(BaseResult<AddressData> result) {

    }

    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        // Code 10012 is posted by AddressAddActivity after a successful save or delete, so the
        // list is reloaded to match the server.
        if (event.getCode() == 10012){
            mPresenter.getAddress();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the references to the presenter and adapter when the screen is destroyed.
        mPresenter = null;
        if (mAdapter !=null){
            mAdapter = null;
        }
    }

    @Override
    protected boolean useEventBus() {
        // Returning true opts this screen into the event bus, so onEvent receives the 10012 reload
        // signal.
        return true;
    }

    @Override
    public Context getCurContext() {
        return this;
    }
}
