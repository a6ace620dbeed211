/*
 * Shows the signed-in user's system tasks one at a time, lets them upload a proof image per task
 * slot and submits each slot to the server through SpecialPresenter, which calls back into the
 * SpecialContract.View methods. After the presenter returns tab data, the first tab's shopId picks
 * which task list to fetch, each fetched list is cached in taskListMap by shopId, and updateView
 * renders the task selected by index. An upload starts with a click that sets clickView, then
 * passes through a permission check, the gallery picker, Luban compression and
 * presenter.uploadImage, and ends in setImage, which uses clickView to decide which slot receives
 * the returned URL. Uploaded but unsubmitted URLs live in taskData.strUrl1..5 and survive a
 * refresh through mergeTaskData.
 */
package com.lanbevan.bj.page.special;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseFragment;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.task.TaskData;
import com.lanbevan.bj.data.task.TaskNumberData;
import com.lanbevan.bj.data.user.RecommendData;
import com.lanbevan.bj.data.user.SubTaskData;
import com.lanbevan.bj.data.user.SystemTaskData;
import com.lanbevan.bj.data.user.SystemTaskTab;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.data.user.UserInfoData;
import com.lanbevan.bj.databinding.FragmentSystemTaskBinding;
import com.lanbevan.bj.page.other.TouchZoomImgActivity;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.GlideEngine;
import com.lanbevan.bj.utils.ImageCompressUtils;
import com.lanbevan.bj.utils.MediaDownloader;
import com.lanbevan.bj.utils.RxBusUtil;
import com.lanbevan.bj.utils.SavePhoto;
import com.lanbevan.bj.utils.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lws.permissionx.PermissionResult;
import com.lws.permissionx.PermissionResultCallback;
import com.lws.permissionx.PermissionX;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 系统任务
 */
public class SystemTaskFragment extends BaseFragment implements View.OnClickListener, SpecialContract.View {

    /**
     * View binding inflated in initView; every method that touches views assumes initView has
     * already run.
     */
    FragmentSystemTaskBinding binding;
    private Context mContext;
    /**
     * Task currently on screen, always taskList.get(index) once a list has loaded; before that it
     * is an empty placeholder.
     */
    private SystemTaskData taskData;
    /**
     * Task list for the currently selected shopId, the same object that is stored in taskListMap
     * for that id.
     */
    private ArrayList<SystemTaskData> taskList;
    /**
     * Position of taskData in taskList; kept across refreshes and clamped in updateTaskData when
     * the new list is shorter.
     */
    private int index = 0;
    /**
     * Last clicked view, set at the top of onClick and read later by setImage when the upload
     * result arrives.
     */
    private View clickView;
    private SpecialPresenter mPresenter;
    /**
     * Request code compared in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 100;

    public static final int REQUEST_OPEN_GALLERY = 1;
    public static final int REQUEST_OPEN_IMAGE = 100;

    /**
     * Tabs returned by the presenter; entries 0 and 1 back the two team buttons.
     */
    private ArrayList<SystemTaskTab> taskTabList;
    /**
     * Shop id whose list is shown; it is also the key under which updateTaskData caches the list
     * that arrives next.
     */
    private long shopId;
    /**
     * Cache of fetched task lists per shop, so switching back to a tab already loaded shows it
     * without a new request.
     */
    private Map<Long,ArrayList<SystemTaskData>> taskListMap = new HashMap<>();

    /**
     * Read permission asked for below Android 13 before opening the gallery.
     */
    String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    // 兼容 Android 13 及以上版本的权限列表
    String[] permissions13AndAbove = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,  // 针对 Android 13 及以上版本的图片权限
            Manifest.permission.READ_MEDIA_VIDEO
    };

    /**
     * Picks the permission set for the gallery request from the running SDK level: the two media
     * permissions on 13 and up, the storage read permission below it.
     */
    public String[] getRequestPermissions(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            return permissions13AndAbove;
        }
        return permissions;
    }
    /**
     * Returns true when saving media may go ahead; otherwise it starts a PermissionX request and
     * returns false, and since the callback is empty the user has to tap again once access is
     * granted.
     */
    private boolean checkWritePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below Android 10 a write grant is needed; from 10 on the static check always passes,
            // so no request is made.
            if (!checkWritePermissions(getActivity())) {
                PermissionX.with(getActivity())
                        .permissions(getWritePermissions())
                        .onRequestRationale("访问设备权限用于保存图片或视频到相册")
                        .request(new PermissionResultCallback() {
                            @Override
                            public void onPermissionResult(@NonNull PermissionResult result) {

                            }
                        });
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true only when every needed read permission is held: on Android 13 and later both
     * images and video must be granted, on older versions the storage read permission. A null
     * context yields false.
     */
    public static boolean checkMediaPermissions(Context context) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 及以上版本检查图片和视频权限
            boolean hasImagePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
            boolean hasVideoPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
            return hasImagePermission && hasVideoPermission;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Above Android 9 (P) no write permission is checked and the result is true; at P or below it
     * reflects the WRITE_EXTERNAL_STORAGE grant.
     */
    public static boolean checkWritePermissions(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Mirrors checkWritePermissions: one write permission at Android 9 or below, an empty array
     * above it.
     */
    public static String[] getWritePermissions() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            return new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
        return new String[]{
        };
    }

    /**
     * Gate for the gallery picker, built like checkWritePermissions: returns true when media
     * access is held, otherwise asks for it and returns false so the caller does not open the
     * picker on this tap.
     */
    private boolean checkUploadPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkMediaPermissions(getActivity())) {
                PermissionX.with(getActivity())
                        .permissions(getRequestPermissions())
                        .onRequestRationale("访问设备权限用于用户选择相册图片进行上传")
                        .request(new PermissionResultCallback() {
                            @Override
                            public void onPermissionResult(@NonNull PermissionResult result) {

                            }
                        });
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the view; tasks are only loaded when the user's partnerFlag is "1", otherwise the
     * empty layout replaces the scroll view and no presenter is created.
     */
    public View initView(LayoutInflater inflater) {
        binding = FragmentSystemTaskBinding.inflate(getLayoutInflater());
        mContext = getActivity();
        if("1".equals(UserData.getInst().appUser.partnerFlag)){
            // An empty task object lets onClick read strUrl fields without a null check before the
            // first list arrives.
            taskData = new SystemTaskData();
            initTaskView();

            // Two requests start here: the task counts, and the tabs, whose callback updateTaskTab
            // then fetches the tasks of the first tab.
            mPresenter = new SpecialPresenter(getActivity(), this);
            mPresenter.getTaskNumber();
            mPresenter.getSystemTaskTab();
        }else{
            binding.layoutNull.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    /**
     * Sets the HTML tip text and routes every clickable view in the layout to onClick.
     */
    private void initTaskView(){
        binding.taskDesc.setText(Html.fromHtml(getString(R.string.system_multi_task_tip), Html.FROM_HTML_MODE_LEGACY));

        binding.btnOk.setOnClickListener(this);

        binding.btnSubmit1.setOnClickListener(this);
        binding.btnSubmit2.setOnClickListener(this);
        binding.btnSubmit3.setOnClickListener(this);
        binding.btnSubmit4.setOnClickListener(this);
        binding.btnSubmit5.setOnClickListener(this);

        binding.tvCopy.setOnClickListener(this);
        binding.tvCopy2.setOnClickListener(this);

        binding.image1.setOnClickListener(this);
        binding.egImage1.setOnClickListener(this);
        binding.egImage2.setOnClickListener(this);
        binding.egImage3.setOnClickListener(this);
        binding.egImage4.setOnClickListener(this);
        binding.egImage5.setOnClickListener(this);

        binding.doubleImage1.setOnClickListener(this);
        binding.doubleImage2.setOnClickListener(this);
        binding.doubleImage3.setOnClickListener(this);
        binding.doubleImage4.setOnClickListener(this);
        binding.doubleImage5.setOnClickListener(this);

        binding.egImage.setOnClickListener(this);

        binding.tvNext.setOnClickListener(this);
        binding.tvLast.setOnClickListener(this);

        binding.tvTeam1.setOnClickListener(this);
        binding.tvTeam2.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Dispatches all clicks; clickView is recorded first because the upload flow finishes
     * asynchronously and setImage needs to know which slot started it.
     */
    @Override
    public void onClick(View v) {
        clickView = v;
        switch (v.getId()) {
            // Each submit button sends one slot: a SubTaskData carrying the slot number, only that
            // slot's uploaded URL and the task id, and it refuses with a message while that slot
            // has no uploaded image.
            case R.id.btn_submit1:
                if(TextUtils.isEmpty(taskData.strUrl1)){
                    Utils.getResponesError("请上传图片凭证");
                    return;
                }
                SubTaskData subTaskData1 = new SubTaskData();
                subTaskData1.setSubTaskId(1);
                subTaskData1.setTask1Url(taskData.strUrl1);
                subTaskData1.setTaskId(taskData.getId());
                mPresenter.doSystemTask(subTaskData1);
                break;
            case R.id.btn_submit2:
                if(TextUtils.isEmpty(taskData.strUrl2)){
                    Utils.getResponesError("请上传图片凭证");
                    return;
                }
                SubTaskData subTaskData2 = new SubTaskData();
                subTaskData2.setSubTaskId(2);
                subTaskData2.setTask2Url(taskData.strUrl2);
                subTaskData2.setTaskId(taskData.getId());
                mPresenter.doSystemTask(subTaskData2);
                break;
            case R.id.btn_submit3:
                if(TextUtils.isEmpty(taskData.strUrl3)){
                    Utils.getResponesError("请上传图片凭证");
                    return;
                }
                SubTaskData subTaskData3 = new SubTaskData();
                subTaskData3.setSubTaskId(3);
                subTaskData3.setTask3Url(taskData.strUrl3);
                subTaskData3.setTaskId(taskData.getId());
                mPresenter.doSystemTask(subTaskData3);
                break;

            case R.id.btn_submit4:
                if(TextUtils.isEmpty(taskData.strUrl4)){
                    Utils.getResponesError("请上传图片凭证");
                    return;
                }
                SubTaskData subTaskData4 = new SubTaskData();
                subTaskData4.setSubTaskId(4);
                subTaskData4.setTask4Url(taskData.strUrl4);
                subTaskData4.setTaskId(taskData.getId());
                mPresenter.doSystemTask(subTaskData4);
                break;
            case R.id.btn_submit5:
                if(TextUtils.isEmpty(taskData.strUrl5)){
                    Utils.getResponesError("请上传图片凭证");
                    return;
                }
                SubTaskData subTaskData5 = new SubTaskData();
                subTaskData5.setSubTaskId(5);
                subTaskData5.setTask5Url(taskData.strUrl5);
                subTaskData5.setTaskId(taskData.getId());
                mPresenter.doSystemTask(subTaskData5);
                break;
            // The single-step layout's confirm button submits slot 1, the same as btn_submit1,
            // using the URL uploaded through image1.
            case R.id.btn_ok:
                if(TextUtils.isEmpty(taskData.strUrl1)){
                    Utils.getResponesError("请上传图片凭证");
                    return;
                }
                SubTaskData subTaskData = new SubTaskData();
                subTaskData.setSubTaskId(1);
                subTaskData.setTask1Url(taskData.strUrl1);
                subTaskData.setTaskId(taskData.getId());
                mPresenter.doSystemTask(subTaskData);
                break;
            // A slot whose server URL is still empty opens the picker, so a locally uploaded but
            // unsubmitted image can be replaced by tapping again; once the server has a URL, the
            // tap opens it in the zoom viewer.
            case R.id.image1:
                if (TextUtils.isEmpty(taskData.getTask1Url())) {
                    if (checkUploadPermissions()) {
                        uploadImageButton();
                    }
                } else {
                    Intent it = new Intent(mContext, TouchZoomImgActivity.class);
                    it.putExtra("url", taskData.getTask1Url());
                    mContext.startActivity(it);
                }
                break;
            case R.id.double_image1:
                if (TextUtils.isEmpty(taskData.getTask1Url())) {
                    if (checkUploadPermissions()) {
                        uploadImageButton();
                    }
                } else {
                    Intent it = new Intent(mContext, TouchZoomImgActivity.class);
                    it.putExtra("url", taskData.getTask1Url());
                    mContext.startActivity(it);
                }
                break;

            case R.id.double_image2:
                if (TextUtils.isEmpty(taskData.getTask2Url())) {
                    if (checkUploadPermissions()) {
                        uploadImageButton();
                    }
                } else {
                    Intent it = new Intent(mContext, TouchZoomImgActivity.class);
                    it.putExtra("url", taskData.getTask2Url());
                    mContext.startActivity(it);
                }
                break;

            case R.id.double_image3:
                if (TextUtils.isEmpty(taskData.getTask3Url())) {
                    if (checkUploadPermissions()) {
                        uploadImageButton();
                    }
                } else {
                    Intent it = new Intent(mContext, TouchZoomImgActivity.class);
                    it.putExtra("url", taskData.getTask3Url());
                    mContext.startActivity(it);
                }
                break;
            case R.id.double_image4:
                if (TextUtils.isEmpty(taskData.getTask4Url())) {
                    if (checkUploadPermissions()) {
                        uploadImageButton();
                    }
                } else {
                    Intent it = new Intent(mContext, TouchZoomImgActivity.class);
                    it.putExtra("url", taskData.getTask4Url());
                    mContext.startActivity(it);
                }
                break;
            case R.id.double_image5:
                if (TextUtils.isEmpty(taskData.getTask5Url())) {
                    if (checkUploadPermissions()) {
                        uploadImageButton();
                    }
                } else {
                    Intent it = new Intent(mContext, TouchZoomImgActivity.class);
                    it.putExtra("url", taskData.getTask5Url());
                    mContext.startActivity(it);
                }
                break;
            // Example images are passed to the viewer as drawable resource ids under "resid"
            // rather than as URLs.
            case R.id.eg_image:
                Intent it = new Intent(mContext, TouchZoomImgActivity.class);
                it.putExtra("resid", R.mipmap.system_task_eg);
                mContext.startActivity(it);
                break;
            case R.id.eg_image1:
                Intent it1 = new Intent(mContext, TouchZoomImgActivity.class);
                it1.putExtra("resid", R.mipmap.system_task_eg1);
                mContext.startActivity(it1);
                break;

            // Slots 2 to 5 share one example image.
            case R.id.eg_image2:
            case R.id.eg_image3:
            case R.id.eg_image4:
            case R.id.eg_image5:
                Intent it2 = new Intent(mContext, TouchZoomImgActivity.class);
                it2.putExtra("resid", R.mipmap.system_task_eg2);
                mContext.startActivity(it2);
                break;
            case R.id.tv_copy:
            case R.id.tv_copy2:
                onCopyClick(clickView);
                break;
            // Moves forward only while a later task exists; with 3 tasks and index 2 the check 2 <
            // 2 fails and nothing changes.
            case R.id.tv_next:
                if(taskList != null && index < taskList.size() - 1){
                    index ++;
                    taskData = taskList.get(index);
                    updateView();
                }
                break;
            // Moves back while index is above 0; taskList is not null here in practice because
            // index can only grow after a list has loaded.
            case R.id.tv_last:
                if(index > 0){
                    index --;
                    taskData = taskList.get(index);
                    updateView();
                }
                break;
            // The text colours mark tab 1 as selected even when the tab is already active and the
            // method returns early.
            case R.id.tv_team1:
                binding.tvTeam1.setTextColor(getContext().getColor(R.color.bg_main));
                binding.tvTeam2.setTextColor(getContext().getColor(R.color.text_333));
                if(taskTabList != null && taskTabList.size() > 0){
                    // Tab 0's list is fetched in updateTaskTab when the tabs load, so here it is
                    // only read from the cache.
                    long shopId = taskTabList.get(0).getShopId();
                    if(this.shopId == shopId){
                        return;
                    }
                    this.shopId = shopId;
                    taskList = taskListMap.get(shopId);
                    // Switching shops always restarts at the first task of that shop.
                    index = 0;
                    if(taskList != null && taskList.size() > 0){
                        taskData = taskList.get(index);
                        updateView();
                    }
                }
                break;
            case R.id.tv_team2:
                binding.tvTeam1.setTextColor(getContext().getColor(R.color.text_333));
                binding.tvTeam2.setTextColor(getContext().getColor(R.color.bg_main));
                if(taskTabList != null && taskTabList.size() > 0){
                    // Reads the second tab, which is shown only when updateTaskTab got at least
                    // two tabs.
                    long shopId = taskTabList.get(1).getShopId();
                    if(this.shopId == shopId){
                        return;
                    }
                    this.shopId = shopId;
                    taskList = taskListMap.get(shopId);
                    index = 0;
                    if(taskList != null && taskList.size() > 0){
                        taskData = taskList.get(index);
                        updateView();
                    }else{
                        // No cached list for this shop yet, so it is fetched; updateTaskData will
                        // cache it under the shopId set just above.
                        mPresenter.getSystemTask(shopId);
                    }
                }
                break;
        }
    }


    /**
     * Performs the action the copy button was labelled with in updateView, using the same
     * priority: copy the text if there is any, else download the image, else download the video.
     */
    public void onCopyClick(View view) {
        if (!TextUtils.isEmpty(taskData.getCopywriting())) {
            CopyLinkTextHelper.getInstance(mContext).CopyText(taskData.getCopywriting());
            Utils.getResponesError("复制成功");
        } else if (!TextUtils.isEmpty(taskData.getImageUrl())) {
            downloadImage(taskData.getImageUrl());
        } else if (!TextUtils.isEmpty(taskData.getVideoUrl())) {
            downloadVideo(taskData.getVideoUrl());
        }
    }


    /**
     * Saves the task image to the gallery once the write check passes; when it fails the request
     * is shown and nothing is downloaded on this tap.
     */
    public void downloadImage(String url) {
        if (checkWritePermissions()) {
            MediaDownloader.downloadImageToGallery(getActivity(), url);
        }
    }

    public void downloadVideo(String url) {
        if (checkWritePermissions()) {
            MediaDownloader.downloadVideoToGallery(getActivity(), url);
        }
    }

    /**
     * Opens the gallery for a single image with no camera entry and hands the chosen file path to
     * uploadAddImage.
     */
    public void uploadImageButton() {
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Maps the SDK level to P or Q: on SDK 28 restult is 28, so getPath is
                        // used; on SDK 33 it is 29, so getRealPath is used.
                        int restult = Build.VERSION.SDK_INT < 29 ? Build.VERSION_CODES.P : Build.VERSION_CODES.Q;
                        // Only the first entry is used, matching the one-image limit set above.
                        LocalMedia media = result.get(0);
                        String path = restult < 29 ? media.getPath() : media.getRealPath();
                        uploadAddImage(path);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Upload callback: the returned URL goes to the slot recorded in clickView, then the
     * compressed copies in ImageCompressUtils.storePath are deleted since they are no longer
     * needed.
     */
    @Override
    public void updateImage(BaseResult<String> result) {
        setImage(result.getData());
        SavePhoto.deleteDirectory(mContext, ImageCompressUtils.storePath);

    }

    /**
     * After a submission the current shop's tasks are fetched again so server URLs replace local
     * ones, and the counts are refreshed too.
     */
    @Override
    public void updateResult(BaseResult<String> result) {
        Utils.getResponesError("任务提交成功");
        mPresenter.getSystemTask(shopId);
        mPresenter.getTaskNumber();
    }

    /**
     * Empty paths are ignored, so nothing is uploaded.
     */
    public void uploadAddImage(String path) {
        if (path.length() > 0) {
            lubanCompress(path);
        }
    }

    /**
     * Compresses the picked image into ImageCompressUtils.storePath and uploads the result; if
     * compression fails the original file is uploaded instead, so a pick always leads to an upload
     * while the presenter exists.
     */
    private void lubanCompress(String filepath) {
        // ignoreBy(100) is Luban's size threshold, in KB, under which the file is left
        // uncompressed.
        Luban.with(mContext)
                .load(filepath)
                .ignoreBy(100)
                .setTargetDir(ImageCompressUtils.storePath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        // mPresenter is nulled in onDestroy, so a compression that finishes after
                        // the fragment is destroyed starts no upload.
                        if (mPresenter == null) {
                            return;
                        }
                        String path = file.getPath();
                        mPresenter.uploadImage(path);
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        if (mPresenter == null) {
                            return;
                        }
                        mPresenter.uploadImage(filepath);
                    }
                }).launch();
    }

    /**
     * Routes an uploaded URL by identity of clickView: image1 and doubleImage1 both write strUrl1,
     * doubleImageN writes strUrlN, and the preview loads immediately. If clickView points at any
     * other view, the URL is not stored.
     */
    public void setImage(String strUrl) {
        if (clickView == binding.image1) {
            taskData.strUrl1 = strUrl;
            Glide.with(mContext)
                    .load(strUrl)
                    .error(R.mipmap.image_normal) // 设置错误加载时的图片
                    .into(binding.image1);
        } else if (clickView == binding.doubleImage1) {
            taskData.strUrl1 = strUrl;
            Glide.with(mContext)
                    .load(strUrl)
                    .error(R.mipmap.image_normal) // 设置错误加载时的图片
                    .into(binding.doubleImage1);
        } else if (clickView == binding.doubleImage2) {
            taskData.strUrl2 = strUrl;
            Glide.with(mContext)
                    .load(strUrl)
                    .error(R.mipmap.image_normal) // 设置错误加载时的图片
                    .into(binding.doubleImage2);
        } else if (clickView == binding.doubleImage3) {
            taskData.strUrl3 = strUrl;
            Glide.with(mContext)
                    .load(strUrl)
                    .error(R.mipmap.image_normal) // 设置错误加载时的图片
                    .into(binding.doubleImage3);
        } else if (clickView == binding.doubleImage4) {
            taskData.strUrl4 = strUrl;
            Glide.with(mContext)
                    .load(strUrl)
                    .error(R.mipmap.image_normal) // 设置错误加载时的图片
                    .into(binding.doubleImage4);
        } else if (clickView == binding.doubleImage5) {
            taskData.strUrl5 = strUrl;
            Glide.with(mContext)
                    .load(strUrl)
                    .error(R.mipmap.image_normal) // 设置错误加载时的图片
                    .into(binding.doubleImage5);
        }
    }

    /**
     * Returns the host activity, which is null while the fragment is detached.
     */
    @Override
    public Context getCurContext() {
        return getActivity();
    }

    @Override
    public void updateData(BaseResult<ArrayList<RecommendData>> result) {

    }

    @Override
    public void updateMyTaskData(BaseResult<ArrayList<TaskData>> result) {

    }

    /**
     * Handles the tab list: with two or more tabs the team switcher is shown with the first two
     * names, and in every non-empty case tab 0 becomes the current shop and its tasks are
     * requested.
     */
    @Override
    public void updateTaskTab(BaseResult<ArrayList<SystemTaskTab>> result) {
        if(result.getData() != null && result.getData().size() > 0){
            taskTabList = result.getData();
            if(taskTabList.size() > 1){
                binding.layoutTeam.setVisibility(View.VISIBLE);
                binding.teamLine.setVisibility(View.VISIBLE);
                binding.tvTeam1.setText(taskTabList.get(0).getTabName());
                binding.tvTeam2.setText(taskTabList.get(1).getTabName());
            }
            shopId = taskTabList.get(0).getShopId();
            mPresenter.getSystemTask(shopId);
        }
    }

    /**
     * Receives the tasks for shopId, merges in local uploads, caches the list, keeps index in
     * range and redraws; an empty or null result shows the empty layout instead.
     */
    @Override
    public void updateTaskData(BaseResult<ArrayList<SystemTaskData>> result) {
        binding.layoutNull.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);
        // mergeTaskData reads the previous taskList, so it has to run before taskList is
        // reassigned on this line.
        taskList = mergeTaskData(result.getData());
        if (taskList != null && taskList.size() > 0) {
            taskListMap.put(shopId,taskList);
            // Clamps a stale index; if the user was on task 4 (index 3) and only 2 tasks come
            // back, index becomes 1.
            if (index >= taskList.size()) {
                index = taskList.size() - 1;
            }
            taskData = taskList.get(index);
            updateView();
        }else{
            binding.layoutNull.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.GONE);
        }

    }

    // 保留本地已上传但尚未提交的图片地址
    private ArrayList<SystemTaskData> mergeTaskData(ArrayList<SystemTaskData> firstList){
        // With no earlier list, or no new one, there is nothing to carry over, so the server list
        // is returned as is, including null.
        if((firstList == null || taskList == null || taskList.size() == 0)){
            return firstList;
        }

        // Compares every new task with every old one by id, so the cost is the product of both
        // list sizes; ids are compared with ==.
        for (int i = 0;i<firstList.size();i++){
            SystemTaskData data = firstList.get(i);
            for (int j = 0;j<taskList.size();j++){
                SystemTaskData oldData = taskList.get(j);
                if(data.getId() == oldData.getId()){
                    // The local URL is copied only for slots the server has not filled yet.
                    // Example: task id 7 comes back with task2Url empty while the old entry had
                    // strUrl2 set, so strUrl2 is carried over; slot 1, already on the server,
                    // keeps the server value.
                    if(TextUtils.isEmpty(data.getTask1Url())){
                        data.strUrl1 = oldData.strUrl1;
                    }
                    if(TextUtils.isEmpty(data.getTask2Url())){
                        data.strUrl2 = oldData.strUrl2;
                    }
                    if(TextUtils.isEmpty(data.getTask3Url())){
                        data.strUrl3 = oldData.strUrl3;
                    }
                    if(TextUtils.isEmpty(data.getTask4Url())){
                        data.strUrl4 = oldData.strUrl4;
                    }
                    if(TextUtils.isEmpty(data.getTask5Url())){
                        data.strUrl5 = oldData.strUrl5;
                    }
                }

            }

        }

        return firstList;
    }

    @Override
    public void updateUseInfo(BaseResult<UserInfoData> result) {

    }

    /**
     * Stores the system and special task counts on the shared UserData instance and posts an Event
     * with code 10007 on the RxBus default bus for subscribers.
     */
    @Override
    public void updateNumber(BaseResult<TaskNumberData> result) {
        if (result.getData() != null) {
            UserData.getInst().setSystemNumber(result.getData().getSystemTaskCount());
            UserData.getInst().setSpeTaskCount(result.getData().getSpeTaskCount());
            RxBusUtil.getDefault().post(new Event<>(10007));
        }
    }

    /**
     * Redraws everything for taskData and its place in taskList; all views are reset or set on
     * each call because the same views are reused as the user moves between tasks.
     */
    public void updateView() {
        binding.layoutNull.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);
        int size = taskList.size();

        // Content priority is text, then image, then video, the same order as onCopyClick, so both
        // copy buttons' labels name the action a tap will perform.
        if (!TextUtils.isEmpty(taskData.getCopywriting())) {
            binding.tvContent.setText(taskData.getCopywriting());
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.ivTaskImage.setVisibility(View.GONE);
            binding.ivTaskVideo.setVisibility(View.GONE);
            binding.ivVideoPlay.setVisibility(View.GONE);

            binding.tvCopy.setText("复制文案");
            binding.tvCopy2.setText("复制文案");
        } else if (!TextUtils.isEmpty(taskData.getImageUrl())) {
            binding.tvContent.setVisibility(View.GONE);
            binding.ivTaskImage.setVisibility(View.VISIBLE);
            binding.ivTaskVideo.setVisibility(View.GONE);
            binding.ivVideoPlay.setVisibility(View.GONE);

            Glide.with(mContext).load(taskData.getImageUrl()).into(binding.ivTaskImage);

            binding.tvCopy.setText("下载图片");
            binding.tvCopy2.setText("下载图片");
        } else if (!TextUtils.isEmpty(taskData.getVideoUrl())) {
            binding.tvContent.setVisibility(View.GONE);
            binding.ivTaskImage.setVisibility(View.GONE);
            binding.ivTaskVideo.setVisibility(View.VISIBLE);
            binding.ivVideoPlay.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(taskData.getVideoUrl()).into(binding.ivTaskVideo);

            binding.tvCopy.setText("下载视频");
            binding.tvCopy2.setText("下载视频");
        }

        binding.tvTitle.setText(taskData.getTitle());
        binding.tvValue.setText("贡献值：" + taskData.getTask1Value());

        String endTime = taskData.getEndTime();
        // Strings longer than 5 characters keep everything from index 5 on, so a 19-character
        // value becomes 14 characters.
        if(endTime.length() > 5){
            endTime = endTime.substring(5,endTime.length());
        }
        binding.tvTime.setText("结束：" + endTime);

        // The second label cuts six more characters from the already shortened value, so those 14
        // characters become 8.
        binding.tvEndTime.setText("结束："+endTime.substring(6,endTime.length()));

        // Previous and next arrows are shown only when there is somewhere to go: the first task
        // hides the back arrow and the last task hides the forward arrow.
        if (taskList.size() > 1) {
            binding.layoutNext.setVisibility(View.VISIBLE);
            binding.tvLast.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(View.VISIBLE);
            if(index == 0){
                binding.tvLast.setVisibility(View.GONE);
            }
            if(index == size - 1){
                binding.tvNext.setVisibility(View.GONE);
            }
        } else {
            binding.layoutNext.setVisibility(View.GONE);
        }

        // Each slot shows the server URL first, then a local upload not yet submitted, and
        // otherwise is cleared so an image from the previously shown task does not remain.
        if (!TextUtils.isEmpty(taskData.getTask1Url())) {
            Glide.with(mContext)
                    .load(taskData.getTask1Url())
                    .error(R.mipmap.image_normal) // 设置错误加载时的图片
                    .into(binding.image1);
        } else if (!TextUtils.isEmpty(taskData.strUrl1)) {
            Glide.with(mContext)
                    .load(taskData.strUrl1)
                    .error(R.mipmap.image_normal) // 设置错误加载时的图片
                    .into(binding.image1);
        }else {
            binding.image1.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(taskData.getTask1Url())) {
            Glide.with(mContext)
                    .load(taskData.getTask1Url())
                    .error(R.mipmap.image_normal) // 设置错误加载时的图片
                    .into(binding.doubleImage1);
        } else if (!TextUtils.isEmpty(taskData.strUrl1)) {
            Glide.with(mContext)
                    .load(taskData.strUrl1)
                    .error(R.mipmap.image_normal) // 设置错误加载时的图片
                    .into(binding.doubleImage1);
        }else {
            binding.doubleImage1.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(taskData.getTask2Url())) {
            Glide.with(mContext)
                    .load(taskData.getTask2Url())
                    .error(R.mipmap.image_normal) // 设置错误加载时的图片
                    .into(binding.doubleImage2);
        } else if (!TextUtils.isEmpty(taskData.strUrl2)) {
            Glide.with(mContext)
                    .load(taskData.strUrl2)
                    .error(R.mipmap.image_normal) // 设置错误加载时的图片
                    .into(binding.doubleImage2);
        }else {
            binding.doubleImage2.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(taskData.getTask3Url())) {
            Glide.with(mContext)
                    .load(taskData.getTask3Url())
                    .error(R.mipmap.image_normal) // 设置错误加载时的图片
                    .into(binding.doubleImage3);
        } else if (!TextUtils.isEmpty(taskData.strUrl3)) {
            Glide.with(mContext)
                    .load(taskData.strUrl3)
                    .error(R.mipmap.image_normal) // 设置错误加载时的图片
                    .into(binding.doubleImage3);
        }else {
            binding.doubleImage3.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(taskData.getTask4Url())) {
            Glide.with(mContext)
                    .load(taskData.getTask4Url())
                    .error(R.mipmap.image_normal) // 设置错误加载时的图片
                    .into(binding.doubleImage4);
        } else if (!TextUtils.isEmpty(taskData.strUrl4)) {
            Glide.with(mContext)
                    .load(taskData.strUrl4)
                    .error(R.mipmap.image_normal) // 设置错误加载时的图片
                    .into(binding.doubleImage4);
        }else {
            binding.doubleImage4.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(taskData.getTask5Url())) {
            Glide.with(mContext)
                    .load(taskData.getTask5Url())
                    .error(R.mipmap.image_normal) // 设置错误加载时的图片
                    .into(binding.doubleImage5);
        } else if (!TextUtils.isEmpty(taskData.strUrl5)) {
            Glide.with(mContext)
                    .load(taskData.strUrl5)
                    .error(R.mipmap.image_normal) // 设置错误加载时的图片
                    .into(binding.doubleImage5);
        }else {
            binding.doubleImage5.setImageDrawable(null);
        }

        // Task type "2" uses the five-step layout; any other value, null included, uses the
        // single-step layout.
        if(!TextUtils.isEmpty(taskData.getTaskType()) && "2".equals(taskData.getTaskType())){
            binding.layoutValue.setVisibility(View.GONE);
            binding.tvEndTime.setVisibility(View.VISIBLE);

            binding.taskContainer.setVisibility(View.GONE);
            binding.taskContainer2.setVisibility(View.VISIBLE);

            binding.tvCopy2.setVisibility(View.VISIBLE);

            binding.layoutOk.setVisibility(View.GONE);
            binding.tvRuleContent.setText(getString(R.string.system_multi_task_rule));

            binding.btnSubmit1.setEnabled(false);
            binding.btnSubmit2.setEnabled(false);
            binding.btnSubmit3.setEnabled(false);
            binding.btnSubmit4.setEnabled(false);
            binding.btnSubmit5.setEnabled(false);

            // Steps open in order: only the first slot the server has not filled gets an enabled
            // submit button. With slots 1 and 2 filled and slot 3 empty, only btnSubmit3 is
            // enabled; with all five filled, none are.
            if(TextUtils.isEmpty(taskData.getTask1Url())){
                binding.btnSubmit1.setEnabled(true);
            }else if(TextUtils.isEmpty(taskData.getTask2Url())){
                binding.btnSubmit2.setEnabled(true);
            }else if(TextUtils.isEmpty(taskData.getTask3Url())){
                binding.btnSubmit3.setEnabled(true);
            }else if(TextUtils.isEmpty(taskData.getTask4Url())){
                binding.btnSubmit4.setEnabled(true);
            }else if(TextUtils.isEmpty(taskData.getTask5Url())){
                binding.btnSubmit5.setEnabled(true);
            }

            binding.finishTask1.setVisibility(View.GONE);
            binding.finishTask2.setVisibility(View.GONE);
            binding.finishTask3.setVisibility(View.GONE);
            binding.finishTask4.setVisibility(View.GONE);
            binding.finishTask5.setVisibility(View.GONE);

            // Finished marks follow the server URLs only; local uploads that have not been
            // submitted get no mark.
            if(!TextUtils.isEmpty(taskData.getTask1Url())){
                binding.finishTask1.setVisibility(View.VISIBLE);
            }

            if(!TextUtils.isEmpty(taskData.getTask2Url())){
                binding.finishTask2.setVisibility(View.VISIBLE);
            }

            if(!TextUtils.isEmpty(taskData.getTask3Url())){
                binding.finishTask3.setVisibility(View.VISIBLE);
            }

            if(!TextUtils.isEmpty(taskData.getTask4Url())){
                binding.finishTask4.setVisibility(View.VISIBLE);
            }

            if(!TextUtils.isEmpty(taskData.getTask5Url())){
                binding.finishTask5.setVisibility(View.VISIBLE);
            }

        }else{
            binding.layoutValue.setVisibility(View.VISIBLE);
            binding.tvEndTime.setVisibility(View.GONE);
            binding.taskContainer.setVisibility(View.VISIBLE);

            binding.taskContainer2.setVisibility(View.GONE);
            binding.tvCopy2.setVisibility(View.GONE);
            binding.layoutOk.setVisibility(View.VISIBLE);
            binding.tvRuleContent.setText(getString(R.string.system_single_task_rule));

            // Single-step task: confirmation stays possible until the server holds a slot 1 URL,
            // after which the finished image is shown.
            if(TextUtils.isEmpty(taskData.getTask1Url())){
                binding.btnOk.setEnabled(true);
                binding.finishImageView.setVisibility(View.GONE);
            }else{
                binding.btnOk.setEnabled(false);
                binding.finishImageView.setVisibility(View.VISIBLE);
            }



        }
    }

    /**
     * Session-expired path: the stored user is cleared through DataStore.saveUser with null before
     * UtilsMag.outExit is called.
     */
    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    /**
     * Empty error messages produce no toast.
     */
    @Override
    public void error(String error) {
        if (!TextUtils.isEmpty(error)) {
            Utils.getResponesError(error);
        }
    }

    /**
     * Presenter callback for no data: shows the empty layout in place of the task content.
     */
    @Override
    public void updateNull() {
        binding.layoutNull.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.GONE);
    }

    /**
     * Reads the first grant result for REQUEST_CODE; the permission flows above use PermissionX
     * callbacks instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE && grantResults.length > 0) {
            int perssion = grantResults[0];
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Nulling the presenter stops pending Luban callbacks from uploading; the shown list is
     * cleared as well, and because it is the same object cached in taskListMap, that cache entry
     * is emptied too.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter = null;
        if(taskList != null && taskList.size() > 0){
            taskList.clear();
        }

    }
}
