/*
 * Fragment version of the same task list with single-row selection and cancel.
 * initView(LayoutInflater) builds the binding, list and listeners, then requests page 1 from
 * TaskPresenter and returns the root view. Presenter results arrive through the TaskContract.View
 * callbacks. updateData clears the selection whenever new data arrives, and updateResultData
 * clears it and reloads. The review screen is opened for a result, and onActivityResult reloads
 * the list when that screen reports RESULT_OK.
 */
package com.lanbevan.bj.page.user.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.lanbevan.bj.base.BaseFragment;
import com.lanbevan.bj.base.BaseRecyclerAdapter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.SmartViewHolder;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.task.PageList;
import com.lanbevan.bj.data.task.TaskWaitData;
import com.lanbevan.bj.data.user.RecommendData;
import com.lanbevan.bj.databinding.FragmentShenheSpecialBinding;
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

public class TaskShenHeSpecialFragment extends BaseFragment implements TaskContract.View {

    private TaskPresenter mPresenter;
    private FragmentShenheSpecialBinding binding;
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<TaskWaitData> mAdapter;
    private Context mContext;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    /**
     * Every assignment sets this to 1 and nothing increments it, so only page 1 is requested.
     */
    private int pageNum = 1;
    private int total;
    /**
     * Adapter position of the selected row, or -1 for none. Every change is paired with enabling
     * or disabling the cancel button.
     */
    private int index = -1;

    /**
     * Request code for the review screen. onActivityResult matches it before reloading.
     */
    private static final int REQUEST_CODE_REFRESH = 1001;



    @Override
    public View initView(LayoutInflater inflater) {

        binding = FragmentShenheSpecialBinding.inflate(getLayoutInflater());
        mRefreshLayout = binding.refreshLayout;
        // Rows, colors and new intents use the host activity as their context.
        mContext = getActivity();
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Builds the adapter before the first request so updateData always has an adapter to fill.
        initView();
        mPresenter = new TaskPresenter(getActivity(), this);
        mPresenter.getTaskList(pageNum);
        return binding.getRoot();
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
        // Takes the header's progress image drawable, keeping only layer 0 when it is a
        // LayerDrawable.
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
                // Passes the tapped item as a Serializable extra under "data" to the detail
                // screen.
                intent.putExtra("data", (Serializable) mAdapter.get(position));
                startActivity(intent);
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No row selected means there is no task to cancel.
                if (index == -1) return;
                TaskWaitData model = mAdapter.get(index);
                // The task id goes to cancelTask only when the user confirms. Cancel does nothing.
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
     * Resets only the page number. The selection is cleared later, in updateData, when non-null
     * data arrives.
     */
    private void loadData() {
        pageNum = 1;
        mPresenter.getTaskList(pageNum);
    }

    @Override
    public Context getCurContext() {
        return getActivity();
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
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String baseResult) {
        // Null and "" are both skipped, because TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(baseResult)) {
            Utils.getResponesError(baseResult);
        }

    }

    @Override
    public void updateData(BaseResult<ArrayList<TaskWaitData>> baseResult) {
        // Stops the refresh and load-more indicators whether or not data arrived.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (baseResult.getData() != null) {
            // The selection is cleared only when new rows replace the old ones, because an old
            // position could point to a different task afterwards. Null data keeps both the rows
            // and the selection.
            index = -1;
            binding.cancel.setEnabled(false);
            mAdapter.refresh(baseResult.getData());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter and adapter references when the fragment is destroyed.
        mPresenter = null;
        if (mAdapter != null) {
            mAdapter = null;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    private void setAdapter() {
        final RecyclerView recyclerView = binding.recyclerView;
        if (recyclerView instanceof RecyclerView) {
            RecyclerView listView = (RecyclerView) recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            List<TaskWaitData> list = new ArrayList<>();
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
                    // Stores the row's model on the review label so its click handler reads the
                    // item from the clicked view.
                    tvShenhe.setTag(model);
                    if (!TextUtils.isEmpty(model.getName())) {
                        tvType.setText(model.getName());
                        tvType.setVisibility(View.VISIBLE);
                    } else {
                        tvType.setVisibility(View.GONE);
                    }
                    // Each int is turned into a String with + "". Otherwise setText would treat it
                    // as a resource id.
                    sum.setText(model.getNumber() + "");
                    sumred.setText(model.getAuditNum() + "");
                    sumre.setText("/" + model.getPassNum());
                    // A positive audit count gets the bg_main color on both the count and the
                    // review label. Otherwise both use text_666.
                    if (model.getAuditNum() > 0) {
                        sumred.setTextColor(mContext.getResources().getColor(R.color.bg_main));
                        tvShenhe.setTextColor(mContext.getResources().getColor(R.color.bg_main));
                    } else {
                        sumred.setTextColor(mContext.getResources().getColor(R.color.text_666));
                        tvShenhe.setTextColor(mContext.getResources().getColor(R.color.text_666));
                    }


                    // The checkbox is reset from index on each bind because recycled views keep
                    // their old state.
                    if (index == position) {
                        isAuth.setChecked(true);
                    } else {
                        isAuth.setChecked(false);
                    }
                    isAuth.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles the selection. Tapping the selected row clears it, and
                            // tapping any other row moves it. notifyDataSetChanged then unchecks
                            // the previously selected row.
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
                            intent.putExtra("key_data", taskWaitData);
                            // Started for a result so that a RESULT_OK return from the review
                            // screen triggers a reload.
                            startActivityForResult(intent, REQUEST_CODE_REFRESH);
                        }
                    });

                }
            });
            mRecyclerView = recyclerView;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the request code matches and the review screen returned RESULT_OK. A
        // cancelled return leaves the list unchanged.
        if (requestCode == REQUEST_CODE_REFRESH && resultCode == getActivity().RESULT_OK){
            loadData();
        }
    }
}
