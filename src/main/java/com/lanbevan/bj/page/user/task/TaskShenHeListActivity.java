/*
 * Shows the current user's tasks in a pull-to-refresh list and lets one row at a time be selected
 * so that task can be cancelled. onCreate builds the views through initView and setAdapter, then
 * asks TaskPresenter for page 1. Results come back through the TaskContract.View callbacks:
 * updateData fills the adapter, and updateResultData clears the selection and reloads. The
 * selected row lives in the shared field index, and the cancel button's enabled state is kept in
 * step with it. Tapping a row opens TaskDetailActivity, and tapping a row's review label opens
 * TaskShenHeActivity.
 */
package com.lanbevan.bj.page.user.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.task.PageList;
import com.lanbevan.bj.data.task.TaskWaitData;
import com.lanbevan.bj.data.user.RecommendData;
import com.lanbevan.bj.databinding.ActivityDaishenheBinding;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.Utils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class TaskShenHeListActivity extends BaseActivity implements TaskContract.View {

    private TaskPresenter mPresenter;
    private ActivityDaishenheBinding binding;
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<TaskWaitData> mAdapter;
    private Context mContext;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    /**
     * Page requested from the presenter. Every assignment in this class sets it to 1 and nothing
     * increments it, so only the first page is ever fetched.
     */
    private int pageNum = 1;
    private int total;
    /**
     * Adapter position of the one selected row, or -1 when none is selected. Each place that
     * changes it also enables or disables the cancel button to match, so the button is only active
     * while a row is selected.
     */
    private int index = -1;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDaishenheBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mRefreshLayout = binding.refreshLayout;
        mContext = this;
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs before the presenter is created and asked for data, so mAdapter already exists when
        // updateData delivers the first page.
        initView();
        mPresenter = new TaskPresenter(this, this);
        mPresenter.getTaskList(pageNum);
    }

    private void initView() {
        // Show a random last-update time within the past week
        int length = 24 * 60 * 60 * 7 * 1000;
        Random rand = new Random();
        int result = rand.nextInt(length);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - result));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // Takes the header's progress image drawable. When it is a LayerDrawable, only layer 0 is
        // kept.
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        setAdapter();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, TaskDetailActivity.class);
                // The row's item travels as a Serializable extra under "data". The cast throws if
                // TaskWaitData is not Serializable.
                intent.putExtra("data", (Serializable) mAdapter.get(position));
                startActivity(intent);
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected there is no task to cancel, so the click is ignored.
                if (index == -1) return;
                // The task is read at click time from the current index, so it follows the latest
                // checkbox choice.
                TaskWaitData model = mAdapter.get(index);
                // Only Confirm sends the task id to cancelTask. Cancel leaves the list and the
                // selection as they are.
                DialogUtil.withdrawContentDialog(getCurContext(), "是否取消" + model.getTitle() + "的任务?\n", new DialogUtil.onCallBack() {
                    @Override
                    public void Confirm() {
                        mPresenter.cancelTask(model.getId());
                    }

                    @Override
                    public void Cancel() {

                    }
                });
            }
        });

    }

    /**
     * Pull-to-refresh handler. It drops the selection before refetching page 1, because positions
     * in the new list may point to different tasks.
     */
    private void loadData() {
        pageNum = 1;
        index = -1;
        binding.cancel.setEnabled(false);
        mPresenter.getTaskList(pageNum);
    }

    @Override
    public Context getCurContext() {
        return this;
    }

    @Override
    public void updateResultData(BaseResult<String> baseResult) {
        pageNum = 1;
        index = -1;
        binding.cancel.setEnabled(false);
        mPresenter.getTaskList(pageNum);
    }

    @Override
    public void updateList(BaseResult<PageList> baseResult) {

    }

    @Override
    public void updateTaskData(BaseResult<ArrayList<RecommendData>> baseResult) {

    }

    @Override
    public void goLogin() {
        // Saves a null user before calling UtilsMag.outExit, so the stored login is cleared first.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String baseResult) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches
        // Utils.getResponesError.
        if (!TextUtils.isEmpty(baseResult)) {
            Utils.getResponesError(baseResult);
        }
    }

    @Override
    public void updateData(BaseResult<ArrayList<TaskWaitData>> baseResult) {
        // Both indicators are stopped before the null check, so the spinner ends even when no data
        // arrives.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Null data keeps the current rows. index is not touched here, so a selection survives a
        // non-null refresh unless loadData or updateResultData cleared it first.
        if (baseResult.getData() != null) {
            mAdapter.refresh(baseResult.getData());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter and adapter references when the activity is destroyed.
        mPresenter = null;
        if (mAdapter != null) {
            mAdapter = null;
        }
    }


    private void setAdapter() {
        final RecyclerView recyclerView = binding.recyclerView;
        if (recyclerView instanceof RecyclerView) {
            RecyclerView listView = (RecyclerView) recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            List<TaskWaitData> list = new ArrayList<>();
            // The adapter starts with an empty list, and updateData replaces its contents through
            // refresh.
            recyclerView.setAdapter(mAdapter = new BaseRecyclerAdapter<TaskWaitData>(list, R.layout.item_daishenhe_task, null) {
                @Override
                protected void onBindViewHolder(final SmartViewHolder holder, final TaskWaitData model, final int position) {
                    TextView title = holder.itemView.findViewById(R.id.title);
                    TextView sum = holder.itemView.findViewById(R.id.sum);
                    TextView sumre = holder.itemView.findViewById(R.id.sumre);
                    TextView sumred = holder.itemView.findViewById(R.id.sumred);
                    TextView tvType = holder.itemView.findViewById(R.id.tv_type);
                    TextView tvShenhe = holder.itemView.findViewById(R.id.tv_shenhe);
                    CheckBox isAuth = holder.itemView.findViewById(R.id.isAuth);
                    title.setText(model.getTitle());
                    // The row's model is stored on the review label so its click handler can read
                    // the item back from the view.
                    tvShenhe.setTag(model);
                    if (!TextUtils.isEmpty(model.getName())) {
                        tvType.setText(model.getName());
                        tvType.setVisibility(View.VISIBLE);
                    } else {
                        tvType.setVisibility(View.GONE);
                    }
                    // The number is concatenated with "" to make it a String. Passing the int
                    // directly would select the resource-id overload of setText.
                    sum.setText(model.getNumber() + "");
                    sumred.setText(model.getAuditNum() + "");
                    // Shows the audit count next to "/" plus the pass count. For example, auditNum
                    // 3 and passNum 10 read as "3" and "/10".
                    sumre.setText("/" + model.getPassNum());
                    // A positive audit count colors both the count and the review label with
                    // bg_main. Zero or less uses text_666.
                    if (model.getAuditNum() > 0) {
                        sumred.setTextColor(mContext.getResources().getColor(R.color.bg_main));
                        tvShenhe.setTextColor(mContext.getResources().getColor(R.color.bg_main));
                    } else {
                        sumred.setTextColor(mContext.getResources().getColor(R.color.text_666));
                        tvShenhe.setTextColor(mContext.getResources().getColor(R.color.text_666));
                    }


                    // Views are recycled, so the checked state is set on every bind from index
                    // rather than left from an earlier row.
                    if (index == position) {
                        isAuth.setChecked(true);
                    } else {
                        isAuth.setChecked(false);
                    }
                    isAuth.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the selected row clears the selection. Tapping another row
                            // moves the selection there. For example, with index 2, tapping row 5
                            // sets index to 5, and notifyDataSetChanged rebinds row 2 unchecked.
                            if (index == position) {
                                index = -1;
                                binding.cancel.setEnabled(false);
                            } else {
                                index = position;
                                binding.cancel.setEnabled(true);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    tvShenhe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TaskWaitData taskWaitData = (TaskWaitData) v.getTag();
                            Intent intent = new Intent(mContext, TaskShenHeActivity.class);
                            // Sends the tagged item under "key_data". Nothing here waits for a
                            // result, so the list only changes on refresh or on updateResultData.
                            intent.putExtra("key_data", taskWaitData);
                            startActivity(intent);
                        }
                    });

                }
            });
            mRecyclerView = recyclerView;
        }
    }


}
