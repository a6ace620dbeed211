/*
 * Shows one submission for one task and lets the user approve or refuse it. The task comes from
 * the "data" extra and the submission from the "data_info" extra. initView fills the task fields,
 * feeds the task's step JSON and the submission's content JSON into the step view, and wires both
 * buttons to postTaskAudit: status "1" with an empty remark to approve, or "2" with the remark
 * text to refuse. On success, updateResultData shows the returned message and finishes with
 * RESULT_OK, which the list screen handles.
 */
package com.lanbevan.bj.page.user.task;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.task.PageList;
import com.lanbevan.bj.data.task.TaskData;
import com.lanbevan.bj.data.task.TaskWaitData;
import com.lanbevan.bj.data.user.RecommendData;
import com.lanbevan.bj.databinding.ActivityTaskShenheDetailBinding;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskShenHeDetailActivity extends BaseActivity implements TaskContract.View {

    private ActivityTaskShenheDetailBinding binding;
    private Context mContext;
    private TaskPresenter mPresenter;

    private TaskWaitData  taskWaitData;
    /**
     * The submission under review; its id is the one sent to the audit call.
     */
    private TaskData  doTaskData;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTaskShenheDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        taskWaitData = (TaskWaitData) getIntent().getSerializableExtra("data");
        doTaskData = (TaskData) getIntent().getSerializableExtra("data_info");

        mContext = this;
        // JSON parsing in initView is rethrown unchecked, so malformed step or content data ends
        // onCreate with a crash.
        try {
            initView();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // Created after initView; the buttons only read mPresenter when clicked, which happens
        // after this line.
        mPresenter = new TaskPresenter(this,this);
    }

    private void initView() throws JSONException {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.title.setText(taskWaitData.getTitle());
        binding.desc.setText(taskWaitData.getIntroduce());
        binding.time.setText(taskWaitData.getCreateTime());
        binding.price.setText(taskWaitData.getPrice()+"元");
        binding.taskNumber.setText(taskWaitData.getNumber()+"个");
        // The task's step definition and the submission's content are both JSON strings; the step
        // view is given the definition first, then the submitted data.
        JSONObject tasklabel = new JSONObject(taskWaitData.getStep());
        binding.doStepView.setData(tasklabel);

        JSONObject doTaskjson = new JSONObject(doTaskData.getContent());
        // getString throws JSONException if the content has no "tips" key, which initView passes
        // on.
        binding.hitPingzheng.setHint(doTaskjson.getString("tips"));
        binding.doStepView.setDoData(doTaskjson);

        binding.btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.withdrawContentDialog(mContext,"是否通过"+doTaskData.getUserName()+"的任务", new DialogUtil.onCallBack() {
                    @Override
                    public void Confirm() {
                        // A single id as text; the same audit call also takes the comma-joined ids
                        // sent by the list screen.
                        String ids = doTaskData.getId()+"";
                        mPresenter.postTaskAudit(ids,"1","");
                    }

                    @Override
                    public void Cancel() {
                    }
                });
            }
        });

        binding.btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.withdrawContentDialog(mContext,"拒绝"+doTaskData.getUserName()+"的任务，赏金自动退回到账户", new DialogUtil.onCallBack() {
                    @Override
                    public void Confirm() {
                        String ids = doTaskData.getId()+"";
                        // Refusal sends status "2" with whatever remark is in the field when
                        // confirmed.
                        mPresenter.postTaskAudit(ids,"2",binding.remark.getText().toString() );
                    }

                    @Override
                    public void Cancel() {
                    }
                });
            }
        });


        binding.remark.addTextChangedListener(afterTextChangedListener1);

    }
    TextWatcher afterTextChangedListener1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Refusing is only enabled once a remark has been entered
            binding.btnRefuse.setEnabled(false);
            // Enables refusing only when the remark is non-empty; for example, typing "a" enables
            // it, and deleting back to "" disables it again.
            if(binding.remark.getText()!=null && binding.remark.getText().toString().length()>0){
                binding.btnRefuse.setEnabled(true);
            }
        }
    };
    @Override
    public void updateData(BaseResult<ArrayList<TaskWaitData>> result) {

    }

    @Override
    public void updateList(BaseResult<PageList> result) {

    }

    @Override
    public void updateTaskData(BaseResult<ArrayList<RecommendData>> result) {

    }

    @Override
    public void updateResultData(BaseResult<String> result) {
        // Shows the message returned by the server, then reports RESULT_OK so the list screen also
        // closes.
        ToastUtil.show(result.getData());
        setResult(Activity.RESULT_OK);
        finish();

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

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }

    @Override
    public Context getCurContext() {
        return this;
    }
}
