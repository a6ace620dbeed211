/*
 * Shows the submissions for one task, which arrives in the "key_data" intent extra, as a paged,
 * pull-to-refresh list in one of two modes picked by pageType: 0 loads pending submissions through
 * getTaskProcessList, and 1 loads passed ones through getTaskPassList. TaskPresenter fetches each
 * page and calls back updateList on success or error on failure. pageNum, isLastPage and pageType
 * are shared by the refresh, load-more and tab handlers. In pending mode the user can tick items,
 * select all, and approve them in one call. Tapping an item opens TaskShenHeDetailActivity for a
 * result, and a RESULT_OK from it closes this screen too.
 */
package com.lanbevan.bj.page.user.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.lanbevan.bj.data.task.TaskData;
import com.lanbevan.bj.data.task.TaskWaitData;
import com.lanbevan.bj.data.user.RecommendData;
import com.lanbevan.bj.databinding.ActivityTaskShenheBinding;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.Utils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskShenHeActivity extends BaseActivity implements TaskContract.View {
    /**
     * Request code for the detail screen; onActivityResult acts only when both this code and
     * RESULT_OK match.
     */
    private static final   int REQUEST_CODE_RESULT = 2001;

    private ActivityTaskShenheBinding binding;
    private Context mContext;

    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    /**
     * 1-based page to request. loadData and updateResultData reset it to 1, load-more increments
     * it, and error rolls it back; updateList uses it to choose between replacing and appending.
     */
    private int pageNum = 1;
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<TaskData> mAdapter;

    /**
     * Set from every successful page response; while true, load-more fetches nothing and only
     * stops the spinner.
     */
    private boolean isLastPage;
    private TaskPresenter mPresenter;
    private long taskId;
    private TaskWaitData  taskWaitData;
    private ArrayList<TaskData> arrayList;
    private int pageType = 0; // 0,1 审核状态
    /**
     * Comma-joined ids of the checked items, rebuilt by each checkCanAll call; for example,
     * checked ids 5 and 9 give "5,9".
     */
    private String ids;
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskShenheBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The extra must be present: taskId is read from it a few lines down, so a missing extra
        // throws there.
        taskWaitData = (TaskWaitData) getIntent().getSerializableExtra("key_data");
        mRefreshLayout = binding.refreshLayout;
        mContext = this;
        taskId = taskWaitData.getId();
        // initView runs before the presenter is created, which works because its listeners read
        // mPresenter only when they fire; the first request then loads pending page 1.
        initView();

        mPresenter = new TaskPresenter(this,this);
        mPresenter.getTaskProcessList(pageNum,taskId);

    }

    private void initView() {
        arrayList = new ArrayList<>();
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Random random = new Random();
        // Random offset of up to seven days in milliseconds (604,800,000 fits in an int),
        // subtracted from now to give the header its last-update time.
        int time = random.nextInt(24 * 60 * 60 * 1000 * 7);
        mClassicsHeader = (ClassicsHeader) (mRefreshLayout.getRefreshHeader());
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - time));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // Replaces the SimpleDateFormat set on the line above, so only this format takes effect.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            // Keeps only the first layer when the progress image is layered.
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        setAdapter();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               loadData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance the page and fetch it in the current mode; on the last page just end the
                // load-more animation so it does not keep spinning.
                if (!isLastPage) {
                    pageNum++;
                    if(pageType == 0){
                        mPresenter.getTaskProcessList(pageNum,taskId);
                    }else{
                        mPresenter.getTaskPassList(pageNum,taskId);
                    }
                }else{
                    mRefreshLayout.finishLoadMore();
                }
            }
        });

        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, TaskShenHeDetailActivity.class);
                intent.putExtra("data",taskWaitData);
                // Sends both the task and the tapped submission; the detail screen reads them
                // under the same two keys.
                intent.putExtra("data_info",(Serializable) mAdapter.get(position));
                startActivityForResult(intent,REQUEST_CODE_RESULT);
            }
        });

        binding.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks every loaded item checked in the model, then rebinds so each checkbox
                // shows it; items not yet loaded are not included.
                for (int i = 0; i < mAdapter.getCount(); i++) {
                    mAdapter.get(i).setAuthCheck(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkCanAll fills ids as a side effect; on confirmation all checked items are
                // approved with status "1" and an empty remark.
                if(checkCanAll()){
                    DialogUtil.withdrawContentDialog(getCurContext(), "是否要全部通过?", new DialogUtil.onCallBack() {
                        @Override
                        public void Confirm() {
                            mPresenter.postTaskAudit(ids,"1","");
                        }

                        @Override
                        public void Cancel() {
                        }
                    });
                }
            }
        });

        binding.tvType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore a tap on the tab already shown; otherwise restyle the tabs and reload
                // page 1 in the new mode.
                if(pageType == 0)
                    return;
                pageType = 0;
                setCheckTextView();
                loadData();
            }
        });

        binding.tvType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pageType == 1)
                    return;
                pageType = 1;
                setCheckTextView();
                loadData();
            }
        });
    }

    /**
     * Walks the loaded items and appends each checked id, putting a comma only before the second
     * and later ids; for example, items 3 and 7 checked give "3,7". With nothing checked it shows
     * an error message and returns false.
     */
    public boolean checkCanAll() {
        ids = "";
        for (int i = 0; i < mAdapter.getCount(); i++) {
            if (mAdapter.get(i).isAuthCheck())
                if (ids.length() <= 0)
                    ids += mAdapter.get(i).getId();
                else
                    ids += ("," + mAdapter.get(i).getId());
        }

        if (ids.length() <= 0){
            Utils.getResponesError("请最少选择一个任务，在进行操作");
            return false;
        } else {
            return true;
        }
    }


    /**
     * Both modes restart from page 1; updateList then replaces the list instead of appending.
     */
    private void loadData(){
        if(pageType == 0){
            pageNum = 1;
            mPresenter.getTaskProcessList(pageNum,taskId);
        }else{
            pageNum = 1;
            mPresenter.getTaskPassList(pageNum,taskId);
        }

    }

    /**
     * Not used by this screen.
     */
    @Override
    public void updateData(BaseResult<ArrayList<TaskWaitData>> result) {

    }


    @Override
    public void updateTaskData(BaseResult<ArrayList<RecommendData>> result) {

    }

    /**
     * After an audit succeeds, reloads the pending list from page 1 whatever pageType is. The
     * batch buttons are only visible in pending mode, so that is where the audit started.
     */
    @Override
    public void updateResultData(BaseResult<String> result) {
        pageNum = 1;
        mPresenter.getTaskProcessList(pageNum, taskId);
    }

    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp,null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        if(!TextUtils.isEmpty(msg))
            Utils.getResponesError(msg);
        // A failed load-more undoes its page increment. For example, if the request for page 3
        // fails, pageNum goes back to 2 and the next load-more asks for page 3 again.
        if (mRefreshLayout.isLoading() && pageNum > 1)
            pageNum--;
        // Both indicators are stopped because either a refresh or a load-more may have started the
        // request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

    }

    @Override
    public void updateList(BaseResult<PageList> result) {
        // Stop both indicators before applying the result, whichever one started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        arrayList.clear();
        // The field now points at the list from this response, which is page 1 or the next page.
        arrayList = result.getData().getList();

        isLastPage = result.getData().isLastPage();
        // Page 1 replaces the adapter contents, and later pages are appended to them.
        if (pageNum == 1) {
            mAdapter.refresh(arrayList);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.loadMore(arrayList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
        if(mAdapter != null)
            mAdapter = null;
    }


    private void setAdapter() {
        View view = binding.recyclerView;

        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            ArrayList<TaskData> recommendArrayList = new ArrayList<>();
            // pageType is read at bind time, so the rebind after a tab switch redraws every row
            // with that mode's checkbox visibility and label.
            mAdapter = new BaseRecyclerAdapter<TaskData>(recommendArrayList, R.layout.item_task_daishenherenwu, null) {

                @Override
                protected void onBindViewHolder(SmartViewHolder holder, TaskData model, int position) {
                    TextView title = holder.itemView.findViewById(R.id.title);
                    TextView shenhe = holder.itemView.findViewById(R.id.shenhe);
                    TextView ping = holder.itemView.findViewById(R.id.ping);
                    CheckBox isAuth = holder.itemView.findViewById(R.id.isAuth);
                    title.setText(model.getUserName());
                    if(pageType == 0){
                        isAuth.setVisibility(View.VISIBLE);
                        shenhe.setText("去审核");
                        shenhe.setTextColor(mContext.getResources().getColor(R.color.bg_main));
                    }else{
                        isAuth.setVisibility(View.INVISIBLE);
                        shenhe.setText("已通过");
                        shenhe.setTextColor(mContext.getResources().getColor(R.color.text_666));
                    }
                    try {
                        // Copies "tips" from the submission's JSON content into shTips when
                        // present; content that is not valid JSON is rethrown as an unchecked
                        // exception.
                        JSONObject jsonObject = new JSONObject(model.getContent());
                        if(!jsonObject.isNull("tips") && jsonObject.getString("tips") != null){
                            model.setShTips(jsonObject.getString("tips"));
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                    // Shows the tips text, or a fixed placeholder when there is none.
                    if(model.getShTips() != null && model.getShTips().length()>0){
                        ping.setText(model.getShTips());
                    }else{
                        ping.setText("无");
                    }
                    // Detach the recycled view's old listener so it does not update the previous item
                    isAuth.setOnCheckedChangeListener(null);
                    // The model's state is applied while no listener is attached, so this call
                    // does not write back into any item.
                    isAuth.setChecked(model.isAuthCheck());
                    isAuth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Stores the selection in the item at the bound position, so it
                            // survives view recycling and checkCanAll can read it.
                            mAdapter.get(position).setAuthCheck(isAuth.isChecked());
                        }
                    });

                }
            };
            recyclerView.setAdapter(mAdapter);

            mRecyclerView = recyclerView;
        }
    }

    /**
     * Highlights the active tab and shows the batch-action bar only in pending mode.
     */
    private void setCheckTextView(){

        if(pageType == 0){
            binding.tvType1.setBackground(mContext.getResources().getDrawable(R.drawable.tag_pressed_bg));
            binding.tvType2.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            binding.tvType1.setTextColor(mContext.getResources().getColor(R.color.bg_main));
            binding.tvType2.setTextColor(mContext.getResources().getColor(R.color.text_333));
            binding.layoutBtn.setVisibility(View.VISIBLE);
        }else{
            binding.tvType2.setBackground(mContext.getResources().getDrawable(R.drawable.tag_pressed_bg));
            binding.tvType1.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            binding.tvType2.setTextColor(mContext.getResources().getColor(R.color.bg_main));
            binding.tvType1.setTextColor(mContext.getResources().getColor(R.color.text_333));
            binding.layoutBtn.setVisibility(View.GONE);
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen returns RESULT_OK after an audit; this screen passes -1 (the value of
        // RESULT_OK) on to its own caller and closes instead of reloading.
        if(requestCode == REQUEST_CODE_RESULT && resultCode == Activity.RESULT_OK){
            setResult(-1);
            finish();
        }
    }

    @Override
    public Context getCurContext() {
        return this;
    }
}
