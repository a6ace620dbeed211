/*
 * Shows the user's special tasks one at a time and lets the user submit proof for the current one.
 * onCreateView wires the views and asks the presenter for the task list and counters;
 * updateMyTaskData stores the list, picks the item at index and renders it through updateView and
 * setViewData, while the previous and next buttons move index within the list. Submitting packs
 * the typed proof text and the step view's data into JSON and sends it through doSpecialTask; a
 * success resets index to 0 and reloads everything. Each load and each navigation sets
 * laxinRenwuData to arrayList.get(index), so the list, index and current task must be changed
 * together.
 */
package com.lanbevan.bj.page.special;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseFragment;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.task.DoTaskData;
import com.lanbevan.bj.data.task.TaskData;
import com.lanbevan.bj.data.task.TaskNumberData;
import com.lanbevan.bj.data.user.RecommendData;
import com.lanbevan.bj.data.user.SystemTaskData;
import com.lanbevan.bj.data.user.SystemTaskTab;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.data.user.UserInfoData;
import com.lanbevan.bj.databinding.FragmentSpecialTaskBinding;
import com.lanbevan.bj.page.other.MyPalyerActivity;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.ImageCompressUtils;
import com.lanbevan.bj.utils.RxBusUtil;
import com.lanbevan.bj.utils.SavePhoto;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialTaskFragment extends BaseFragment implements View.OnClickListener, SpecialContract.View{
    /**
     * Task currently on screen; null until the first non-empty list arrives, which is why the copy
     * handlers check it.
     */
    private TaskData laxinRenwuData;
    FragmentSpecialTaskBinding binding;
    private Context       mContext;
    private SpecialPresenter mPresenter;
    private ArrayList<TaskData> arrayList;
    /**
     * Position of laxinRenwuData in arrayList; kept across reloads except after a successful
     * submission, which resets it to 0.
     */
    private int index = 0;
    private String info = "用户：username\n驳回率：rejection";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSpecialTaskBinding.inflate(getLayoutInflater());
        mPresenter = new SpecialPresenter(getActivity(), this);
        mContext = getActivity();
        // The watcher keeps the submit button disabled while the proof field is empty.
        binding.hitPingzheng.addTextChangedListener(afterTextChangedListener);
        binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (laxinRenwuData != null) {
                    CopyLinkTextHelper.getInstance(getActivity()).CopyText(laxinRenwuData.getTitle());
                    Utils.getResponesError("复制成功");
                }
            }
        });
        binding.desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (laxinRenwuData != null) {
                    CopyLinkTextHelper.getInstance(getActivity()).CopyText(laxinRenwuData.getIntroduce());
                    Utils.getResponesError("复制成功");
                }
            }
        });
        // setViewData stores the video URL in the image view's tag; a null tag means the current
        // task has no video, so taps do nothing.
        binding.videoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null) {
                    Intent intent = new Intent(mContext, MyPalyerActivity.class);
                    intent.putExtra("video", v.getTag().toString());
                    startActivity(intent);
                }
            }
        });
        binding.btnSubmit.setOnClickListener(this);
        binding.tvLast.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        // Both loads start together; the list answer renders the page and the count answer updates
        // UserData.
        mPresenter.getMyTask();
        mPresenter.getTaskNumber();
        return binding.getRoot();
    }

    public void setViewData() {
        // Clearing the field fires the text watcher, which disables submit until proof is typed
        // for the new task.
        binding.hitPingzheng.setText("");
        binding.title.setText(laxinRenwuData.getTitle());
        binding.desc.setText(laxinRenwuData.getIntroduce());
        // The value row appears only for a positive value; null or zero hides it.
        if (laxinRenwuData.getMustDoTaskValue() != null && laxinRenwuData.getMustDoTaskValue() > 0) {
            binding.tvValue.setText(laxinRenwuData.getMustDoTaskValue() + "");
            binding.layoutValue.setVisibility(View.VISIBLE);
        } else {
            binding.layoutValue.setVisibility(View.GONE);
        }
        // The price is turned into text first and then passed through StringUtils.onlyTwo.
        binding.price.setText(StringUtils.onlyTwo(laxinRenwuData.getMustDoPrice() + ""));
        binding.sum.setText(laxinRenwuData.getRemainder() + "");
        // The tag is cleared before the check so a task without video cannot keep the previous
        // task's URL.
        binding.videoImage.setTag(null);
        if (laxinRenwuData.getVideoUrl() != null && laxinRenwuData.getVideoUrl().length() > 0) {
            // Glide loads the video URL into the image view as a center-cropped frame, caching the
            // source data on disk.
            Glide.with(getActivity()).load(laxinRenwuData.getVideoUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(binding.videoImage);
            binding.videoImage.setTag(laxinRenwuData.getVideoUrl());
            binding.videoImage.setVisibility(View.VISIBLE);
            binding.videoImagepaly.setVisibility(View.VISIBLE);
        } else {
            binding.videoImage.setVisibility(View.GONE);
            binding.videoImagepaly.setVisibility(View.GONE);
        }
        try {
            // The step string must be JSON with a "tips" key. Invalid JSON or a missing key is
            // logged, and the hint and step data are left unset.
            JSONObject jsonObject = new JSONObject(laxinRenwuData.getStep());
            binding.hitPingzheng.setHint(jsonObject.getString("tips"));
            binding.doStepView.setData(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 在输入框监听事件，如果为空则按钮为灰色不能点击
     */
    TextWatcher afterTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            loadDataFinish();
        }
    };

    private void  loadDataFinish(){
        // Disabled first and enabled only for non-empty text, so the button state depends solely
        // on the field's current content.
        binding.btnSubmit.setEnabled(false);
        if (TextUtils.isEmpty(binding.hitPingzheng.getText())){
            return;
        }
        binding.btnSubmit.setEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View initView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The step view's checkView must pass before sending; text in the field alone is
                // not enough.
                if (!binding.doStepView.checkView()) {
                    ToastUtil.show("请上传任务凭证");
                    return;
                }
                sendData();
                break;
            case R.id.tv_last:
                // With 3 tasks at index 0 the previous button does nothing, while next moves index
                // to 1.
                if (index > 0) {
                    index -= 1;
                    laxinRenwuData = arrayList.get(index);
                    updateView();
                }
                break;
            case R.id.tv_next:
                // With 3 tasks index stops at 2, because 2 < 3 - 1 fails.
                if (index < arrayList.size() - 1) {
                    index += 1;
                    laxinRenwuData = arrayList.get(index);
                    updateView();
                }
                break;
        }
    }

    private void sendData() {
        String str = binding.hitPingzheng.getText().toString();
        JSONObject jsonObject = new JSONObject();
        try {
            // Builds {"tips": text, "array": step data}, using the same tips key that setViewData
            // reads from the task's step JSON.
            jsonObject.put("tips", str);
            jsonObject.put("array", binding.doStepView.getJSONArrayData());
            String jsonString = jsonObject.toString();
            DoTaskData data = new DoTaskData();
            // The submission targets the task on screen, identified by its id.
            data.setTaskId(laxinRenwuData.getId());
            data.setContent(jsonString);
            mPresenter.doSpecialTask(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateData(BaseResult<ArrayList<RecommendData>> result) {

    }

    @Override
    public void updateResult(BaseResult<String> result) {
        // Resetting to 0 before the reload makes updateMyTaskData start at the first task, since
        // the reloaded list may be shorter than the old index.
        index = 0;
        mPresenter.getMyTask();
        mPresenter.getTaskNumber();
        Utils.getResponesError(result.getData());
        // After a successful submission the directory at ImageCompressUtils.storePath is deleted.
        SavePhoto.deleteDirectory(mContext, ImageCompressUtils.storePath);
    }

    @Override
    public void updateImage(BaseResult<String> result) {

    }

    @Override
    public void updateTaskTab(BaseResult<ArrayList<SystemTaskTab>> result) {

    }

    @Override
    public void updateTaskData(BaseResult<ArrayList<SystemTaskData>> result) {

    }

    @Override
    public void updateMyTaskData(BaseResult<ArrayList<TaskData>> result) {
        // The new list replaces the old one even when null or empty; then only the visibility
        // switch happens and the previous task stays on screen.
        arrayList = result.getData();
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.layoutNull.setVisibility(View.GONE);
        if (arrayList != null && arrayList.size() > 0) {
            laxinRenwuData = arrayList.get(index);
            // User info is requested only here, for the task at index when the list arrives, not
            // on previous or next.
            mPresenter.getUserInfo(laxinRenwuData.getUserId());
            updateView();
        }
    }

    @Override
    public void updateNumber(BaseResult<TaskNumberData> result) {
        if (result.getData() != null) {
            // Both counts are stored in the UserData singleton, and event 10007 is then posted on
            // the default RxBus.
            UserData.getInst().setSystemNumber(result.getData().getSystemTaskCount());
            UserData.getInst().setSpeTaskCount(result.getData().getSpeTaskCount());
            RxBusUtil.getDefault().post(new Event<>(10007));
        }
    }

    public void updateView() {
        int i = arrayList.size();
        // The step view is rebuilt before setViewData gives it the new task's step data.
        binding.doStepView.initLayoutView();
        // With 3 tasks, index 0 shows the row with only next visible and index 2 only previous; a
        // single task hides the whole row.
        if (arrayList.size() > 1) {
            binding.layoutNext.setVisibility(View.VISIBLE);
            binding.tvLast.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(View.VISIBLE);
            if (index == 0) {
                binding.tvLast.setVisibility(View.GONE);
            }
            if (index == i - 1) {
                binding.tvNext.setVisibility(View.GONE);
            }
        } else {
            binding.layoutNext.setVisibility(View.GONE);
        }

        setViewData();
    }

    @Override
    public void goLogin() {
        // Clears the stored user before calling UtilsMag.outExit.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        // Null or empty messages are dropped.
        if (!TextUtils.isEmpty(msg)) {
            Utils.getResponesError(msg);
        }
    }

    @Override
    public void updateNull() {
        binding.layoutNull.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.GONE);
    }

    @Override
    public Context getCurContext() {
        return null;
    }

    @Override
    public void updateUseInfo(BaseResult<UserInfoData> result) {
        if (result.getData() != null) {
            String text;
            if (!TextUtils.isEmpty(result.getData().getRejectRate())) {
                // The server's user name and reject rate are put in place of the "username" and
                // "rejection" placeholders in info.
                // Without a reject rate, only the "用户：" prefix and the name are shown.
                text = info.replace("username", result.getData().getUserName()).replace("rejection", result.getData().getRejectRate());
            } else {
                text = "用户：" + result.getData().getUserName();
            }
            binding.tvUsername.setText(Html.fromHtml(text));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter reference is dropped and the list emptied; requests already in flight
        // still hold this fragment as their view.
        mPresenter = null;
        if (arrayList != null && arrayList.size() > 0) {
            arrayList.clear();
        }
        binding.videoImage.setTag(null);
    }
}
