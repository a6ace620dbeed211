/*
 * Builds and submits a task form: the user enters a title, picks one of three content modes (text,
 * one image or one video), may enter a value, and chooses an end time from a date picker. A chosen
 * image or video is uploaded at once, and the URL the server returns is kept in a field. On
 * submit, checkData validates the active mode and builds a fresh request object, then addTask
 * posts it as JSON and closes the screen on success. The sendType field, switched by the three
 * mode tabs, decides which inputs are shown and which content field is validated and sent.
 */
package com.lanbevan.bj.page.special;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.task.AddTaskData;
import com.lanbevan.bj.databinding.ActitvityAddTaskBinding;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.page.other.TouchZoomImgActivity;
import com.lanbevan.bj.utils.GlideEngine;
import com.lanbevan.bj.utils.ImageLoader;
import com.lanbevan.bj.utils.ImageUtil;
import com.lanbevan.bj.utils.LogUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.lanbevan.bj.view.CustomDatePicker;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddTaskActivity extends BaseActivity {
    ActitvityAddTaskBinding binding;
    private Context mContext;

    /**
     * Current time, formatted once when the picker is built. Every tap on the end-time field
     * passes it to show(), and it is never updated afterwards.
     */
    private String timeE;
    /**
     * End time last delivered by the picker callback, in the picker's string format. It is null
     * until the user confirms a time and is copied into the request as it stands.
     */
    private String timeEnd;
    private CustomDatePicker timePickerEnd;

    /**
     * Local path of the picked image, kept only to hand to uploadImage.
     */
    private String pathImage;
    /**
     * Server URL from a successful image upload. It stays empty until an upload succeeds,
     * checkData treats empty as nothing chosen, and switching modes does not clear it.
     */
    private String imageUrl = "";
    /**
     * Server URL from a successful video upload. The video tab also reads it to choose between the
     * add mask and the play icon.
     */
    private String videoUrl = "";

    /**
     * Replaced by a new object on each call to checkData that passes, so checkData must run before
     * setTaskType and addTask use it.
     */
    private AddTaskData taskData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActitvityAddTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;

        // Also sets timeE, which the end-time click handler passes to the picker.
        initPickerEnd();

        initView();
    }

    private void initView() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvSingleTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single-task tab prefills the value with 0.8 and shows the value field, which
                // makes checkData require a value.
                binding.tvSingleTask.setBackgroundColor(getColor(R.color.bg_main));
                binding.tvDoubleTask.setBackgroundColor(getColor(R.color.text_666));
                binding.llTaskEg.setVisibility(View.VISIBLE);
                binding.llTaskEg2.setVisibility(View.GONE);
                binding.editValue.setText("0.8");
                binding.labelValue.setVisibility(View.VISIBLE);
                binding.editValue.setVisibility(View.VISIBLE);
            }
        });

        binding.tvDoubleTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-task tab clears and hides the value field, so checkData skips the
                // value check and an empty string is sent as task1Value.
                binding.tvSingleTask.setBackgroundColor(getColor(R.color.text_666));
                binding.tvDoubleTask.setBackgroundColor(getColor(R.color.bg_main));
                binding.llTaskEg.setVisibility(View.GONE);
                binding.llTaskEg2.setVisibility(View.VISIBLE);
                binding.editValue.setText("");
                binding.labelValue.setVisibility(View.GONE);
                binding.editValue.setVisibility(View.GONE);
            }
        });

        binding.endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickerEnd.show(timeE);
            }
        });

        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each sample image opens full screen by passing its drawable resource id under
                // the resid extra.
                Intent intent = new Intent(mContext, TouchZoomImgActivity.class);
                intent.putExtra("resid", R.mipmap.system_task_eg);
                mContext.startActivity(intent);
            }
        });

        binding.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TouchZoomImgActivity.class);
                intent.putExtra("resid", R.mipmap.system_task_eg1);
                mContext.startActivity(intent);
            }
        });

        binding.image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TouchZoomImgActivity.class);
                intent.putExtra("resid", R.mipmap.system_task_eg2);
                mContext.startActivity(intent);
            }
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is set only after validation passes, on the object checkData has just
                // built. This button sends type 1 and btnOk2 sends type 2.
                if (checkData()){
                    taskData.setTaskType("1");
                    addTask();
                }
            }
        });

        binding.btnOk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkData()){
                    taskData.setTaskType("2");
                    addTask();
                }
            }
        });

        binding.tvTextTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each mode tab sets sendType, shows only its own input and highlights its own
                // title. Content already chosen in another mode is kept but not sent.
                sendType = SEND_TEXT;
                binding.editContent.setVisibility(View.VISIBLE);
                binding.ivAddImage.setVisibility(View.GONE);
                binding.ivAddVideo.setVisibility(View.GONE);
                binding.ivAddVideoMask.setVisibility(View.GONE);
                binding.videoPlay.setVisibility(View.GONE);
                binding.tvTextTitle.setTextColor(getColor(R.color.task_color));
                binding.tvImageTitle.setTextColor(getColor(R.color.black));
                binding.tvVideoTitle.setTextColor(getColor(R.color.black));
            }
        });

        binding.tvImageTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendType = SEND_IMAGE;
                binding.editContent.setVisibility(View.GONE);
                binding.ivAddImage.setVisibility(View.VISIBLE);
                binding.ivAddVideo.setVisibility(View.GONE);
                binding.ivAddVideoMask.setVisibility(View.GONE);
                binding.videoPlay.setVisibility(View.GONE);
                binding.tvTextTitle.setTextColor(getColor(R.color.black));
                binding.tvImageTitle.setTextColor(getColor(R.color.task_color));
                binding.tvVideoTitle.setTextColor(getColor(R.color.black));
            }
        });

        binding.tvVideoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendType = SEND_VIDEO;
                binding.editContent.setVisibility(View.GONE);
                binding.ivAddImage.setVisibility(View.GONE);
                binding.ivAddVideo.setVisibility(View.VISIBLE);
                // With no uploaded video the add mask is shown; once videoUrl holds a URL, the
                // play icon is shown over the preview instead.
                if (videoUrl.equals("")){
                    binding.videoPlay.setVisibility(View.GONE);
                    binding.ivAddVideoMask.setVisibility(View.VISIBLE);
                }else {
                    binding.videoPlay.setVisibility(View.VISIBLE);
                    binding.ivAddVideoMask.setVisibility(View.GONE);
                }
                binding.tvTextTitle.setTextColor(getColor(R.color.black));
                binding.tvImageTitle.setTextColor(getColor(R.color.black));
                binding.tvVideoTitle.setTextColor(getColor(R.color.task_color));
            }
        });

        binding.ivAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At most one image can be picked, so the callback reads only index 0.
                PictureSelector.create(AddTaskActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Below API level 29 the media's getPath value is used, otherwise
                                // getRealPath. Either way the string is opened as a File by
                                // uploadImage, which starts straight after picking.
                                pathImage = Build.VERSION.SDK_INT < 29 ? result.get(0).getPath() : result.get(0).getRealPath();
                                uploadImage(pathImage, true);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

        binding.ivAddVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 66 is matched in onActivityResult to send the picked video to
                // uploadVideo. The mask below launches the same picker.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 66);
            }
        });

        binding.ivAddVideoMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 66);
            }
        });
    }

    public void addTask() {
        // The whole taskData object is serialized with Gson and sent as the JSON request body.
        String jsonString = GsonUtil.getGson().toJson(taskData);
        //构建body
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        RetrofitUtil.getInstance().initRetrofit().releaseTask(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        // Only the success code closes the screen. Any other code shows the
                        // server's message and leaves the form open, so the user can submit again.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            Utils.getResponesError("任务发送成功");
                            finish();
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only network errors produce a toast here.
                        if (isNetWorkError) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Checks, in order, the title, the active mode's content, and then the value field if it is
     * visible. It shows the first failing prompt and returns false. When all checks pass, it
     * replaces taskData with a new object holding the title, value, end time and only the active
     * mode's content. The end time is not checked.
     */
    public boolean checkData(){
        if (TextUtils.isEmpty(binding.editTitle.getText().toString())){
            Utils.getResponesError("请输入任务标题");
            return false;
        }
        if (sendType == SEND_TEXT){
            if (TextUtils.isEmpty(binding.editContent.getText().toString())){
                Utils.getResponesError("请输入群发文案");
                return false;
            }
        } else if (sendType == SEND_IMAGE){
            if (TextUtils.isEmpty(imageUrl)){
                Utils.getResponesError("请选择群发图片");
                return false;
            }
        } else if (sendType == SEND_VIDEO){
            if (TextUtils.isEmpty(videoUrl)){
                Utils.getResponesError("请选择群发视频");
                return false;
            }
        }
        // The value is required only while its field is visible, which the single-task tab turns
        // on and the double-task tab turns off.
        if (binding.editValue.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.editValue.getText().toString())){
            Utils.getResponesError("请输入贡献值");
            return false;
        }
        taskData = new AddTaskData();
        taskData.setTitle(binding.editTitle.getText().toString());
        // Copied even when the field is hidden; after the double-task tab it is empty.
        taskData.setTask1Value(binding.editValue.getText().toString());
        taskData.setEndTime(timeEnd);
        if (sendType == SEND_TEXT){
            taskData.setCopywriting(binding.editContent.getText().toString());
        } else if (sendType == SEND_IMAGE){
            taskData.setImageUrl(imageUrl);
        } else if (sendType == SEND_VIDEO){
            taskData.setVideoUrl(videoUrl);
        }
        return true;
    }

    private void initPickerEnd() {
        // 获取日期时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = new Date();
        timeE = sdf.format(date);
        // The callback stores the confirmed time for the request and shows it in the endTime
        // field. The selectable range runs from the start of 2007 to 23:59 on the last day of
        // 2027.
        timePickerEnd = new CustomDatePicker(this, "请选择时间", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                timeEnd = time;
                binding.endTime.setText(time);
            }
        }, "2007-01-01 00:00:00", "2027-12-31 23:59:00");
        timePickerEnd.showSpecificTime(true);
        timePickerEnd.setIsLoop(true);
    }

    /**
     * Posts the file as one multipart part named file. On a success code the returned URL becomes
     * imageUrl, which checkData checks and sends, and it is loaded into the add button as a
     * preview. An empty path does nothing, and the isLoading argument is not read because the
     * observer is always created with true.
     */
    public void uploadImage(String path, boolean isLoading){
        if (path.length() > 0) {
            List<MultipartBody.Part> list = new ArrayList<>();
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            list.add(MultipartBody.Part.createFormData("file", file.getName(), requestFile));

            RetrofitUtil.getInstance().initRetrofit().upLoadImage(list, true).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(mContext, true) {
                        @Override
                        protected void onSuccess(BaseResult<String> result) throws Exception {
                            if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                                imageUrl = result.getData();
                                ImageLoader.loadImageAndResize(binding.ivAddImage, imageUrl);
                            } else {
                                ToastUtil.show(result.getMsg());
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            if (isNetWorkError) {
                                ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                            }
                        }
                    });
        }
    }

    public void uploadVideo(String path){
        if (path.length() > 0) {
            List<MultipartBody.Part> list = new ArrayList<>();
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            list.add(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
            LogUtils.e("zyrw", file.length()+"");
            // 20971520 bytes is 20 × 1024 × 1024, so a video over 20 MB is refused with a toast
            // before any request is sent. A file of exactly 20 MB passes.
            if (file.length() > 20971520){
                ToastUtil.show("不能上传大于20M的视频");
                return;
            }
            // The extra "8" argument is passed through to upLoadImageType. This observer takes a
            // loading text instead of a flag.
            RetrofitUtil.getInstance().initRetrofit().upLoadImageType(list, true,"8").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(getCurContext(),"视频上传中") {
                        @Override
                        protected void onSuccess(BaseResult<String> result) throws Exception {
                            if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                                // The returned URL both allows submission in video mode and feeds
                                // the preview. Hiding the mask and showing the play icon matches
                                // what the video tab shows for a non-empty videoUrl.
                                videoUrl = result.getData();
                                ImageLoader.setupVideoPreview(mContext, binding.ivAddVideo, Uri.parse(videoUrl));
                                binding.ivAddVideoMask.setVisibility(View.GONE);
                                binding.videoPlay.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtil.show(result.getMsg());
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            if (isNetWorkError) {
                                ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                            }
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the video pick with request code 66 is handled, and a cancel or missing data leaves
        // videoUrl unchanged. The content URI is turned into a file path because uploadVideo reads
        // it as a File.
        if (requestCode == 66 && resultCode == RESULT_OK && data != null){
            String path = ImageUtil.getRealPathFromURI(mContext,data.getData());
            uploadVideo(path);
        }
    }

    /**
     * Content modes for sendType. It starts at text, so a form never switched to another tab is
     * validated and sent as text.
     */
    private static final int SEND_TEXT = 1;
    private static final int SEND_IMAGE = 2;
    private static final int SEND_VIDEO = 3;
    private int sendType = SEND_TEXT;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the activity itself, the same object as mContext.
     */
    public Context getCurContext() {
        return this;
    }
}
