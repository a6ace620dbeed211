/*
 * Lists proof-image submissions in a pull-to-refresh list and lets an admin pass or reject each
 * one after a confirmation dialog. pageNum is the shared state: refresh resets it to 1, load-more
 * increments it, and getList always asks for the current value, so the success handler uses it to
 * choose between replacing and appending rows. After a pass or reject succeeds, the list is loaded
 * again from page 1, which is how the handled item drops out. An OVERDUE code on either request
 * clears the saved user and exits through UtilsMag.
 */
package com.lanbevan.bj.page.special;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseRecyclerAdapter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.SmartViewHolder;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.task.PageList;
import com.lanbevan.bj.data.task.TaskData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.page.other.TouchZoomImgActivity;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Admin review of the proof images submitted to system tasks (/app/admin/sys/img/list, paged):
 * each one is passed ("1") or rejected ("2") through /app/admin/sys/examine, and leaves the list.
 */
public class TaskReviewActivity extends BaseActivity {

    /**
     * Both list handlers finish its refresh and load-more, so the spinner stops whether the call
     * succeeds or fails.
     */
    private RefreshLayout refreshLayout;
    /**
     * Shown only when the adapter has no rows after a successful load.
     */
    private TextView tvNull;
    private BaseRecyclerAdapter<TaskData> mAdapter;
    /**
     * Page that getList asks for; 1 also makes the result replace the rows instead of being
     * appended.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_review);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        tvNull = findViewById(R.id.tv_null);
        refreshLayout = findViewById(R.id.refreshLayout);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Creates mAdapter, which must exist before it is attached on the next line.
        setAdapter();
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(layout -> {
            // Pull-down starts over from the first page.
            pageNum = 1;
            getList();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Incremented before the request, so getList asks for the next page.
            pageNum++;
            getList();
        });
        // First load of page 1 when the screen opens.
        getList();
    }

    /**
     * BaseObserver's second argument is true only when pageNum is 1, so the first load and
     * refreshes pass true and load-more passes false.
     */
    private void getList() {
        // shopId 0: the submissions of every system task.
        RetrofitUtil.getInstance().initRetrofit().getSysTaskList(0, pageNum)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PageList>(this, pageNum == 1) {
                    @Override
                    protected void onSuccess(BaseResult<PageList> result) throws Exception {
                        // Both finish calls run on every reply, since one handler serves refresh
                        // and load-more and only one of them is active.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            PageList page = result.getData();
                            // A missing page gives a null list, which goes to the adapter as it
                            // is.
                            ArrayList<TaskData> list = page == null ? null : page.getList();
                            // For example, after a pull-down pageNum is 1 and refresh replaces all
                            // rows, while with pageNum 3 the rows are appended by loadMore.
                            if (pageNum <= 1) {
                                mAdapter.refresh(list);
                            } else {
                                mAdapter.loadMore(list);
                            }
                            // Load-more is switched off when the server marks the last page or
                            // sends no rows.
                            if (page == null || page.isLastPage() || list == null || list.isEmpty()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // Checked after the rows change, so a refresh that returns nothing
                            // shows the empty text and a page that adds rows hides it.
                            tvNull.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            // The activity's own goLogin, not a view callback.
                            goLogin();
                        } else {
                            Utils.getResponesError(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (isNetWorkError) {
                            ToastUtil.show(getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * @param status "1" pass, "2" reject
     */
    private void examine(TaskData data, String status) {
        Map<String, Object> params = new HashMap<>();
        // The body is a JSON object with the keys id and status, written by the shared Gson
        // instance.
        params.put("id", data.getId());
        params.put("status", status);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.getGson().toJson(params));
        RetrofitUtil.getInstance().initRetrofit().examineTask(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // The buttons only pass "1" or "2", so anything other than "1" is
                            // reported as a rejection.
                            ToastUtil.show("1".equals(status) ? "已通过" : "已驳回");
                            // Reloading from page 1 replaces every row, so the reviewed submission
                            // disappears once the server no longer lists it.
                            pageNum = 1;
                            getList();
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            goLogin();
                        } else {
                            Utils.getResponesError(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            ToastUtil.show(getString(R.string.netWork_error));
                        }
                    }
                });
    }

    private void setAdapter() {
        // Starts with an empty list that the first getList fills.
        mAdapter = new BaseRecyclerAdapter<TaskData>(new ArrayList<>(), R.layout.item_task_review, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, TaskData model, int position) {
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                TextView tvName = holder.itemView.findViewById(R.id.tv_name);
                TextView tvTime = holder.itemView.findViewById(R.id.tv_time);
                ImageView image = holder.itemView.findViewById(R.id.iv_task_image);

                tvTitle.setText(model.getTitle());
                // Name and phone are joined with two spaces and a null part is left out; for
                // example a null name with phone p shows two spaces followed by p.
                tvName.setText((model.getDoUserName() == null ? "" : model.getDoUserName())
                        + (model.getDoUserPhone() == null ? "" : "  " + model.getDoUserPhone()));
                tvTime.setText(model.getCreateTime());
                // The submission's proof image is its content.
                String url = model.getContent();
                // Rows are recycled, so a row without an image clears both the picture and the
                // click listener an earlier row set.
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(mContext).load(url).centerCrop().into(image);
                    // The url goes to the zoom screen as the "url" extra.
                    image.setOnClickListener(v -> startActivity(new Intent(mContext, TouchZoomImgActivity.class).putExtra("url", url)));
                } else {
                    image.setImageDrawable(null);
                    image.setOnClickListener(null);
                }

                // Each button asks for confirmation first; only Confirm calls examine, and Cancel
                // does nothing.
                holder.itemView.findViewById(R.id.btn_agree).setOnClickListener(v ->
                        DialogUtil.customDialog(mContext, "确认通过该任务吗？", new DialogUtil.onCallBack() {
                            @Override
                            public void Confirm() {
                                // model is the item bound to this row, captured when the listener
                                // was set.
                                examine(model, "1");
                            }

                            @Override
                            public void Cancel() {
                            }
                        }));
                holder.itemView.findViewById(R.id.btn_refuse).setOnClickListener(v ->
                        DialogUtil.customDialog(mContext, "确认驳回该任务吗？", new DialogUtil.onCallBack() {
                            @Override
                            public void Confirm() {
                                examine(model, "2");
                            }

                            @Override
                            public void Cancel() {
                            }
                        }));
            }
        };
    }

    /**
     * Stores null as the user, then exits through UtilsMag; used for OVERDUE replies to both
     * requests.
     */
    private void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }
}
