/*
 * Collects a feedback title, content and an optional single image, and submits them through
 * UserPresenter. The submit button is enabled only while both text fields are non-empty.
 * loadDataFinish recomputes that on every text change and after each image upload. Picking an
 * image uploads it at once; the returned URL is kept in pathImage and sent with the feedback
 * later. Replies from the presenter come back through updateImageData, updateResultData and error.
 */
package com.lanbevan.bj.page.user;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.user.FeedbackData;
import com.lanbevan.bj.databinding.ActivityFeedbackBinding;
import com.lanbevan.bj.utils.GlideEngine;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class FeedBackActivity extends BaseActivity implements UserContract.View {
    ActivityFeedbackBinding binding;
    Button submit;
    ProgressBar loading;
    EditText title;
    EditText content;
    UserPresenter mPresenter;
    /**
     * URL of the uploaded image, returned by the server; it stays empty when no image was picked,
     * and the empty string is then submitted.
     */
    String pathImage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImageView back = binding.back;
        submit = binding.submit;
        loading = binding.loading;
        title = binding.title;
        content = binding.content;
        mPresenter = new UserPresenter(this, this);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });

        // A single watcher is shared by both fields, so an edit in either one re-checks both.
        TextWatcher s = new TextWatcher() {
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

        title.addTextChangedListener(s);
        content.addTextChangedListener(s);

        binding.videoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker allows one image and hides the camera option, so the result holds at
                // most one entry.
                PictureSelector.create(FeedBackActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)//true可以看到相机选项 false不可以看到相机选项
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                String path = "";
                                // Below API 29 (Q) getPath is used; from Q on, getRealPath
                                // supplies the file path.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    path = result.get(0).getPath();
                                } else {
                                    //适配分区存储
                                    path = result.get(0).getRealPath();
                                }
                                filePath = path;
                                // The upload starts right after picking; its URL arrives in
                                // updateImageData.
                                mPresenter.uploadImage(filePath, false, "1");
                            }
                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initView();
    }

    private void initView() {
    }

    @Override
    public void updateImageData(BaseResult<String> data) {
        // A new upload replaces the previous URL, so only the most recently picked image is
        // submitted.
        pathImage = data.getData();
        Glide.with(this)
                .load(pathImage)
                .into(binding.videoImage);
        // Re-runs the check only on the text fields; the image never affects whether submit is
        // enabled.
        loadDataFinish();
    }

    /**
     * Nothing is validated here; the button's enabled state is the only guard. The image URL is
     * passed through setPhone.
     */
    private void onConfirm() {
        FeedbackData data = new FeedbackData();
        data.setTitle(title.getText().toString());
        data.setContent(content.getText().toString());
        data.setPhone(pathImage);
        mPresenter.feedback(data);
    }

    /**
     * Disables first and re-enables only when both fields have text, for example title "a" with
     * empty content stays disabled. Whitespace-only text counts as filled. It is not called in
     * onCreate, so the initial state comes from the layout.
     */
    private void loadDataFinish() {
        submit.setEnabled(false);
        if (title.getText() != null && title.getText().toString().length() > 0
                && content.getText() != null && content.getText().toString().length() > 0) {
            submit.setEnabled(true);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void updateResultData(BaseResult<String> data) {
        // The reply text is shown as a toast and the screen stays open.
        ToastUtil.show(data.getData());
    }

    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        // Empty or null messages are dropped so no blank toast appears.
        if (!TextUtils.isEmpty(msg)) {
            Utils.getResponesError(msg);
        }
    }

    @Override
    public Context getCurContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }

    /**
     * Local path of the last picked image, set in the picker callback before the upload.
     */
    String filePath = "";


}
