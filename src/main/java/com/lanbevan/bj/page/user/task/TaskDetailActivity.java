/*
 * Shows one task's details from a TaskWaitData passed as the "data" intent extra, lists the users
 * returned by the presenter's getSpecificUser request, and shows the image of the first checked
 * step, which opens in TouchZoomImgActivity when tapped. onCreate reads the extra, creates the
 * presenter, starts the user request and then fills the static fields through initView. The
 * request's result arrives later on the main thread through updateTaskData. The other list and
 * result callbacks of TaskContract.View have empty bodies here, since this screen only makes the
 * specific-user request.
 */
package com.lanbevan.bj.page.user.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.task.PageList;
import com.lanbevan.bj.data.task.TaskWaitData;
import com.lanbevan.bj.data.user.RecommendData;
import com.lanbevan.bj.databinding.ActivityTaskDetailBinding;
import com.lanbevan.bj.page.other.TouchZoomImgActivity;
import com.lanbevan.bj.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskDetailActivity extends BaseActivity implements TaskContract.View {
    private ActivityTaskDetailBinding binding;
    private TaskPresenter mPresenter;
    private Context mContext;
    TaskWaitData taskWaitData;
    /**
     * Starts empty and is appended to by updateTaskData, so a second delivery adds its names after
     * those of the first.
     */
    private String resultName="";
    /**
     * Stays null until initView finds a checked step with a url; a tap before that passes null to
     * the zoom screen.
     */
    private String  imageUrl;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The activity needs a TaskWaitData under "data"; the lines below use it with no null
        // check.
        taskWaitData = (TaskWaitData) getIntent().getSerializableExtra("data");
        mPresenter = new TaskPresenter(this,this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mContext = this;
        // The task id is turned into a String by concatenation because getSpecificUser takes a
        // String.
        mPresenter.getSpecificUser(taskWaitData.getId()+"");
        try {
            initView();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        binding.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TouchZoomImgActivity.class);
                intent.putExtra("url", imageUrl);
                startActivity(intent);
            }
        });
    }

    private void initView() throws JSONException {
        binding.title.setText(taskWaitData.getTitle());
        binding.desc.setText(taskWaitData.getIntroduce());
        binding.time.setText(taskWaitData.getCreateTime());
        binding.price.setText(taskWaitData.getPrice()+"");
        binding.sum.setText(taskWaitData.getRemainder()+"");
        binding.textView20.setText(taskWaitData.getName());
        // The step field must be a JSON object whose "array" holds objects with a boolean "check"
        // and an optional "url"; for
        // {"array":[{"check":false,"url":"a"},{"check":true,"url":"b"}]} only "b" is loaded.
        JSONObject jsonObject = new JSONObject(taskWaitData.getStep());
        JSONArray jsonArray = jsonObject.getJSONArray("array");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject j = jsonArray.getJSONObject(i);
            String isCheckedKey = "check";
            String imageUrlKey = "url";

            // getBoolean throws JSONException when an entry has no "check" value.
            boolean isChecked = j.getBoolean(isCheckedKey);

            // Show the image of the first checked step that has one
            if (isChecked && !j.isNull(imageUrlKey)) {
          imageUrl = j.getString("url");
                RequestBuilder requestBuilder = Glide.with(this)
                        .load(imageUrl)
                        .error(R.mipmap.image_normal);
                requestBuilder.into(binding.image1);
                break;
            }
        }
    }

    @Override
    public void goLogin() {
        // Clears the saved user before exiting so the next start has no stale session.
        DataStore.saveUser(LLApplication.mApp,null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public Context getCurContext() {
        return this;
    }

    @Override
    public void error(String msg) {
        // Null or empty messages are dropped without showing anything.
        if(!TextUtils.isEmpty(msg)) {
            Utils.getResponesError(msg);
        }
    }

    @Override
    public void updateData(BaseResult<ArrayList<TaskWaitData>> result) {
    }

    @Override
    public void updateTaskData(BaseResult<ArrayList<RecommendData>> result) {
        // Each user name is followed by a full-width semicolon, the last one included: users A and
        // B give "A；B；". Null data leaves the text as resultName already was.
        if (result.getData()!=null){
            for (int i = 0; i < result.getData().size(); i++) {
                resultName += result.getData().get(i).getUserName()+"；";
            }
        }
        binding.tvContent.setText(resultName);
    }

    @Override
    public void updateList(BaseResult<PageList> result) {

    }

    @Override
    public void updateResultData(BaseResult<String> result) {

    }

}
