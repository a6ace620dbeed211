/*
 * Shows a pull-to-refresh list of service tasks and lets partner users claim one. initView builds
 * the header, the RecyclerView adapter and a ServicePresenter, then asks for page 1. The presenter
 * answers through the ServiceContract.View callbacks: updateListData swaps the adapter contents,
 * updateDoResult reloads, goLogin and error handle the failure cases. A claim runs submit button →
 * sendData → UserInfoEditDialog → ServicePresenter.doServiceTask → updateDoResult → loadData. The
 * same first-page reload also runs on a pull, and on an event with code 10006.
 */
package com.lanbevan.bj.page.task.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseFragment;
import com.lanbevan.bj.base.BaseRecyclerAdapter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.SmartViewHolder;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.dailog.UserInfoEditDialog;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.task.DoTaskData;
import com.lanbevan.bj.data.task.TaskData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.data.viv.ServiceData;
import com.lanbevan.bj.databinding.BaseListFragmentBinding;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.Utils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class ServiceListFragment extends BaseFragment implements ServiceContract.View, AdapterView.OnItemClickListener {

    private ClassicsHeader mClassicsHeader;
    private BaseListFragmentBinding binding;
    private RefreshLayout mRefreshLayout;
    private BaseRecyclerAdapter<TaskData> mAdapter;
    private ServicePresenter mPresenter;
    private RecyclerView mRecyclerView;
    /**
     * Page number passed to getServiceList. Every path in this class resets it to 1 before
     * requesting, so only the first page is ever fetched.
     */
    private int pageNum = 1;
    private int total = 0;
    public boolean isFirst;
    private Drawable mDrawableProgress;

    /**
     * Returning true marks this fragment as an event-bus user for BaseFragment. onEvent below
     * reacts to code 10006.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }


    /**
     * isFirst is assigned straight onto the new instance, not passed through fragment arguments.
     */
    public static ServiceListFragment getInstance(boolean isFirst) {
        ServiceListFragment mFragment = new ServiceListFragment();
        mFragment.isFirst = isFirst;
        return mFragment;
    }

    /**
     * binding and mRefreshLayout must be set before initView() runs, because it reads both. The
     * presenter is created after the adapter exists, so the asynchronous list result always has an
     * adapter to fill.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        binding = BaseListFragmentBinding.inflate(getLayoutInflater());
        mRefreshLayout = binding.refreshLayout;
        initView();
        //数据初始化
        mPresenter = new ServicePresenter(getActivity(), this);
        mPresenter.getServiceList(pageNum);
        return binding.getRoot();
    }

    private void initView() {
        // The value is in milliseconds, not hours: a random offset below 7 × 24 × 60 × 60 × 1000 =
        // 604,800,000 ms (seven days). That still fits in an int, so the header shows a
        // last-update time up to a week in the past.
        int hour = new Random().nextInt(7 * 24 * 60 * 60 * 1000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - hour));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This format is set after the SimpleDateFormat, so it is the one the header keeps.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS)).getDrawable();
        // When the progress image is a LayerDrawable, only its first layer is kept in
        // mDrawableProgress.
        if (mDrawableProgress instanceof LayerDrawable)//谷歌原生兼容绘制
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);

        View view = binding.recyclerView;
        // The adapter, the item click listener and the row layout are set up only when the binding
        // view is a RecyclerView.
        if (view instanceof RecyclerView) {
            mRecyclerView = (RecyclerView) view;
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());//设置默认动画
            //设置适配器
            mRecyclerView.setAdapter(mAdapter = new BaseRecyclerAdapter<TaskData>(new ArrayList<>(), R.layout.viv_service_item, null) {
                // Rows are recycled, so every branch below sets the visibility and text of the
                // views it touches. Otherwise the state of a previously bound task would stay on
                // screen.
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, TaskData model, int position) {
                    TextView title = holder.itemView.findViewById(R.id.title);
                    TextView content = holder.itemView.findViewById(R.id.content);
                    TextView price = holder.itemView.findViewById(R.id.price);
                    TextView tv_time = holder.itemView.findViewById(R.id.time);
                    TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                    TextView tv_phone = holder.itemView.findViewById(R.id.tv_phone);
                    TextView tv_wx = holder.itemView.findViewById(R.id.tv_wx);
                    Button submit = holder.itemView.findViewById(R.id.submit);
                    TextView tv_status = holder.itemView.findViewById(R.id.tv_status);
                    TextView tv_unit = holder.itemView.findViewById(R.id.tv_unit);
                    View line = holder.itemView.findViewById(R.id.line);
                    TextView tv_phone_call = holder.itemView.findViewById(R.id.tv_phone_call);
                    TextView tv_copy = holder.itemView.findViewById(R.id.tv_copy);
                    LinearLayout layout_name = holder.itemView.findViewById(R.id.layout_name);
                    LinearLayout layout_phone = holder.itemView.findViewById(R.id.layout_phone);
                    LinearLayout layout_wx = holder.itemView.findViewById(R.id.layout_wx);
                    LinearLayout layout_submit = holder.itemView.findViewById(R.id.layout_submit);
                    title.setText(model.getTitle());
                    content.setText(model.getIntroduce());
                    price.setText(StringUtils.onlyTwo(model.getMustDoPrice()));
                    tv_time.setText(model.getCreateTime());
                    tv_name.setText(model.getUserName());
                    // Category id 95 shows the unit "个LLLM" next to the price; every other
                    // category shows "元".
                    if (model.getCategoryId() == 95) {
                        tv_unit.setText("个LLLM");
                    } else {
                        tv_unit.setText("元");
                    }
                    // The first branch covers tasks with no doer, and tasks the current user
                    // posted. The ids are compared as strings: user id "42" matches
                    // model.getUserId() 42 because 42 + "" is "42".
                    if (model.getDoUserId() == null ||
                            UserData.getInst().appUser.getUserId().equals(model.getUserId() + "")) {
                        tv_status.setVisibility(View.GONE);
                        // Re-enables and re-shows submit, because a recycled row may have hidden
                        // it in the other branch.
                        submit.setEnabled(true);
                        submit.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        layout_submit.setVisibility(View.VISIBLE);
                        layout_name.setVisibility(View.GONE);
                        layout_phone.setVisibility(View.GONE);
                        layout_wx.setVisibility(View.GONE);
                        // Tasks the current user posted have no claim button and are labeled
                        // "我发的单" instead.
                        if (UserData.getInst().appUser.getUserId().equals(model.getUserId() + "")) {
                            line.setVisibility(View.GONE);
                            submit.setVisibility(View.GONE);
                            layout_submit.setVisibility(View.GONE);
                            tv_status.setVisibility(View.VISIBLE);
                            tv_status.setText("我发的单");
                        }
                    } else {
                        // Tasks with a doer that the current user did not post are labeled "我接的单".
                        // They show the name, phone and WeChat rows instead of the button.
                        tv_status.setVisibility(View.VISIBLE);
                        tv_status.setText("我接的单");
                        submit.setVisibility(View.GONE);
                        layout_name.setVisibility(View.VISIBLE);
                        layout_phone.setVisibility(View.VISIBLE);
                        layout_wx.setVisibility(View.VISIBLE);

                        // The task's step string is parsed as JSON into a ServiceData. It supplies
                        // the phone and WeChat number shown here and used by the two click
                        // handlers.
                        ServiceData serviceData = GsonUtil.getGson().fromJson(model.getStep(), ServiceData.class);
                        // An empty string is set when the value is missing, so a recycled row
                        // never shows another task's phone or WeChat number.
                        if (!TextUtils.isEmpty(serviceData.getPhone())) {
                            tv_phone.setText(serviceData.getPhone());
                        } else {
                            tv_phone.setText("");
                        }
                        if (!TextUtils.isEmpty(serviceData.getWxNo())) {
                            tv_wx.setText(serviceData.getWxNo());
                        } else {
                            tv_wx.setText("");
                        }
                        // The listeners are rebound on every bind, so each captures the
                        // serviceData of the task now in this row.
                        tv_phone_call.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // ACTION_DIAL opens the dialer with the number filled in; it does
                                // not place the call.
                                Intent phoneIntent = new Intent(
                                        "android.intent.action.DIAL");
                                phoneIntent.setData(Uri.parse("tel:" + serviceData.getPhone()));
                                startActivity(phoneIntent);
                            }
                        });
                        tv_copy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Copying is skipped when there is no WeChat number. The success
                                // text goes through the same Utils helper that error() uses.
                                if (!TextUtils.isEmpty(serviceData.getWxNo())) {
                                    //将微信号设置到剪贴板
                                    CopyLinkTextHelper.getInstance(getCurContext()).CopyText(serviceData.getWxNo());
                                    Utils.getResponesError("复制成功");
                                }
                            }
                        });
                    }
                    // The listener is attached on every row, even when the submit button is
                    // hidden.
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sendData(model);
                        }
                    });
                }
            });
            mAdapter.setOnItemClickListener(this);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    /**
     * Only users whose partnerFlag is the string "1" can claim a task. Everyone else gets a notice
     * that they are not a partner yet, and both of its callbacks do nothing.
     */
    private void sendData(TaskData taskData) {
        if ("1".equals(UserData.getInst().getAppUser().partnerFlag)) {
            // The dialog is prefilled with the user's stored name, phone and WeChat number. The
            // values confirmed in it, not the stored ones, are sent with the task id.
            new UserInfoEditDialog(getCurContext(), UserData.getInst().getAppUser().userName, UserData.getInst().getAppUser().phone, UserData.getInst().getAppUser().wxNo, new UserInfoEditDialog.OnCloseListener() {
                @Override
                public void onConfirmClick(String name, String phone, String wx) {
                    DoTaskData doTaskData = new DoTaskData();
                    doTaskData.setId(taskData.getId());
                    doTaskData.setDoUserName(name);
                    doTaskData.setDoUserPhone(phone);
                    doTaskData.setDoUserWx(wx);
                    mPresenter.doServiceTask(doTaskData);
                }
            }).show();
        } else {
            DialogUtil.customOkDialog(getCurContext(), "您还不是合伙人，请先购买微小V手机，成为合伙人！", new DialogUtil.onCallBack() {
                @Override
                public void Confirm() {
                }

                @Override
                public void Cancel() {
                }
            });
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //点击事件
    }

    /**
     * Resets to page 1 before requesting, so a pull always reloads the list from the start.
     */
    private void loadData() {
        pageNum = 1;
        mPresenter.getServiceList(pageNum);
    }


    @Override
    public Context getCurContext() {
        return getActivity();
    }

    /**
     * Stops both the refresh and load-more indicators before checking the data, so a success with
     * null data still ends the spinner. In that case the list is left as it was.
     */
    @Override
    public void updateListData(BaseResult<ArrayList<TaskData>> arrayListBaseResult) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (arrayListBaseResult.getData() != null) {
            ArrayList<TaskData> list = arrayListBaseResult.getData();
            // refresh replaces the whole adapter list with this page; rows are not appended.
            mAdapter.refresh(list);
            // An empty page hides the whole refresh layout and shows the empty-state text instead.
            if (list.size() == 0) {
                binding.refreshLayout.setVisibility(View.GONE);
                binding.layoutNull.setVisibility(View.VISIBLE);
                binding.tvNull.setText("暂无营销手机售后服务");
            } else {
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.layoutNull.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateResult(BaseResult<OrderData> orderDataBaseResult) {

    }

    @Override
    public void updateData(BaseResult<TaskData> taskDataBaseResult) {

    }

    /**
     * Runs after any successful do, cancel, reject or confirm request, and reloads page 1 so the
     * row reflects its new state.
     */
    @Override
    public void updateDoResult(BaseResult<String> arrayListBaseResult) {
        loadData();
    }

    /**
     * Saves a null user to clear the stored login, then exits through UtilsMag using the
     * application context.
     */
    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    /**
     * Empty or null messages are dropped, so only non-empty server or network messages are shown.
     */
    @Override
    public void error(String str) {
        if (!TextUtils.isEmpty(str)) {
            Utils.getResponesError(str);
        }
    }

    /**
     * The presenter reference is cleared here, which is why onEvent checks it for null before
     * using it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }

    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        // Event code 10006 triggers a reload of the first page.
        if (event.getCode() == 10006) {
            pageNum = 1;
            if (mPresenter != null) {
                mPresenter.getServiceList(pageNum);
            }
        }
    }
}
