/*
 * Shows one rookie task, passed in as a TaskData extra, and lets the user submit proof for it.
 * onCreate wires the copy, video, back and group buttons, fills the views from the task, parses
 * the task's step JSON into the hint and doStepView, and requests the task owner's user info,
 * which updateUseInfo displays. Submitting requires doStepView.checkView to pass; it then sends
 * the hint text and the step view's array as one JSON string through doRookie, and updateResult
 * closes the screen.
 */
package com.lanbevan.bj.page.special;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.order.OrderPayData;
import com.lanbevan.bj.data.task.DoTaskData;
import com.lanbevan.bj.data.task.TaskData;
import com.lanbevan.bj.data.user.UserInfoData;
import com.lanbevan.bj.databinding.ActivityRookieTaskBinding;
import com.lanbevan.bj.page.other.MyPalyerActivity;
import com.lanbevan.bj.page.shop.order.GroupActivity;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RookieTaskDoActivity extends BaseActivity implements View.OnClickListener, RookieTaskContract.View {
    ActivityRookieTaskBinding binding;
    private RookieTaskPresenter mPresenter;
    private TaskData renwuData;
    private Context mContext;
    /**
     * Template whose username and rejection placeholders are replaced in updateUseInfo when a
     * reject rate is present.
     */
    private String info="用户：username\n驳回率：rejection";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityRookieTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // onCreate and setViewData read this task directly, so the screen needs the data extra to
        // be present.
        renwuData = (TaskData) getIntent().getSerializableExtra("data");
        mPresenter = new RookieTaskPresenter(this, this);
        mContext=this;

        // Registered before setViewData, so its setText with an empty string already fires the
        // watcher and leaves submit disabled until text is typed.
        binding.hitPingzheng.addTextChangedListener(afterTextChangedListener);

        binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(renwuData!=null){
                    CopyLinkTextHelper.getInstance( mContext).CopyText( renwuData.getTitle());
                    Utils.getResponesError("复制成功");
                }
            }
        });

        binding.desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(renwuData!=null){
                    CopyLinkTextHelper.getInstance( mContext).CopyText(renwuData.getIntroduce());
                    Utils.getResponesError("复制成功");
                }
            }
        });

        binding. videoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set only when the task has a non-empty video URL, so without one a
                // tap does nothing.
                if (v.getTag() != null) {
                    Intent intent = new Intent(mContext, MyPalyerActivity.class);
                    intent.putExtra("video", v.getTag().toString());
                    startActivity(intent);
                }
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RookieTaskDoActivity.this.finish();
            }
        });

        binding.tvTencent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,GroupActivity.class);
                startActivity(intent);
            }
        });

        // The submit button is shown and wired only when getDoTaskStatus is exactly 9; for any
        // other value it is hidden and has no listener.
        if("9".equals(renwuData.getDoTaskStatus())){
            binding.  submit.setOnClickListener(this);
            binding.  submit.setVisibility(View.VISIBLE);
        }else{
            binding.  submit.setVisibility(View.GONE);
        }
        setViewData();
        // The reply arrives in updateUseInfo, which fills the username line.
        mPresenter.getUserInfo(renwuData.getUserId());

    }

    public void setViewData() {

        binding. hitPingzheng.setText("");
        String desc = renwuData.getTitle();

        binding. title.setText( desc);

        binding.  desc.setText(renwuData.getIntroduce());
        // The value row appears only for a positive value; null or zero hides it.
        if (renwuData.getMustDoTaskValue() != null && renwuData.getMustDoTaskValue()>0) {
            binding.  tvValue.setText(  renwuData.getMustDoTaskValue()+"");
            binding.   layoutValue.setVisibility(View.VISIBLE);
        } else {
            binding.   layoutValue.setVisibility(View.GONE);
        }

        binding. price.setText(StringUtils.onlyTwo( renwuData.getMustDoPrice()+""));
        binding.  sum.setText(  renwuData.getRemainder()+"");

        if (renwuData.getVideoUrl()!=null && renwuData.getVideoUrl().length() > 0) {
            // DiskCacheStrategy.DATA caches the fetched source data, and the URL is kept in the
            // tag for the player launched on tap.
            Glide.with(mContext).load(  renwuData.getVideoUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into( binding.  videoImage);
            binding.  videoImage.setTag(  renwuData.getVideoUrl());
            binding.  videoImagepaly.setVisibility(View.VISIBLE);
        }
        try {
            // getStep must be a JSON object with a "tips" key. It supplies the hint and configures
            // doStepView. Bad JSON or a missing key is logged, and the hint and steps stay unset.
            JSONObject object = new JSONObject( renwuData.getStep());
            binding.   hitPingzheng.setHint(object.getString("tips"));
            binding.  doStepView.setData(object);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.submit:
                // checkView decides whether the proof is complete; when it fails nothing is sent
                // and the upload prompt is shown instead.
                if(binding. doStepView.checkView()){
                    sendData();
                }else{
                    Utils.getResponesError("请上传任务凭证");
                }
                break;

        }
    }

    private void sendData(){
        String tips=binding. hitPingzheng.getText().toString();

        // Content format is a JSON object with tips set to the hint text and array set to the step
        // view's JSON array, stored as a string in DoTaskData together with the task id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tips",tips);
            jsonObject.put("array",binding.doStepView.getJSONArrayData());
            String content=  jsonObject.toString();
            DoTaskData doTaskData=new DoTaskData();
            doTaskData.setTaskId(renwuData.getId());
            doTaskData.setContent(content);
            mPresenter.doRookie(doTaskData);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void loadDataFinish() {
        // Disables first and re-enables only for non-empty text, so clearing the field turns
        // submit off again.
        binding.  submit.setEnabled(false);
        if (TextUtils.isEmpty(binding.   hitPingzheng.getText())) {
            return;
        }
        binding.   submit.setEnabled(true);
    }

    TextWatcher afterTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // ignore
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // ignore
        }

        @Override
        public void afterTextChanged(Editable s) {
            loadDataFinish();
        }
    };

    @Override
    public Context getCurContext() {
        return null;
    }

    @Override
    public void updateTaskData(BaseResult<ArrayList<TaskData>> data) {

    }

    @Override
    public void updateUseInfo(BaseResult<UserInfoData> data) {
        if (data.getData() != null) {
           // With user name A and reject rate 5%, the template gives 用户：A and then 驳回率：5% on the
           // next line; with an empty rate only 用户：A is used.
           String userInfoText="用户：username";
            if(!TextUtils.isEmpty(data.getData().getRejectRate()) ){
                userInfoText=info.replace("username",data.getData().getUserName());
                userInfoText=userInfoText.replace("rejection",data.getData().getRejectRate());
            }else{
                userInfoText="用户："+data.getData().getUserName();
            }


            binding.tvUsername.setText(Html.fromHtml(userInfoText));

        }
    }

    @Override
    public void updateResult(BaseResult<String> data) {
        // Any submit result that reaches this callback closes the screen.
        RookieTaskDoActivity.this.finish();
    }

    @Override
    public void goLogin() {
        // Same logout path as the partner-task fragment: saveUser with null, then outExit.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String data) {
        if (!TextUtils.isEmpty(data)) {
            Utils.getResponesError(data);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }
    @Override
    public void updateDoResult(BaseResult<OrderPayData> data) {

    }
}
