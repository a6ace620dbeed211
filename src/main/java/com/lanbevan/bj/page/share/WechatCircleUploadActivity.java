/*
 * Builds a post made of text plus either up to nine images or a single video, then uploads the
 * media and sends everything to the presenter. Picks made through the PictureSelector gallery are
 * appended to mediaList, which doubles as the grid's data and carries at most one trailing
 * add-button tile. Every change to mediaList must be followed by updateMediaList. On submit, each
 * file is uploaded through Retrofit as a multipart part, and an AtomicInteger counts the
 * successes. When that count reaches the number of files, the URLs are packed into a ShareData for
 * the presenter, whose outcome returns through updateResult, error or goLogin.
 */
package com.lanbevan.bj.page.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.ShareData;
import com.lanbevan.bj.databinding.ActivityWechatCircleUploadBinding;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.GlideEngine;
import com.lanbevan.bj.utils.LogUtils;
import com.lanbevan.bj.utils.ScreenSizeUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the View of the share contract, so the presenter reports save results through the
 * overridden updateResult, error and goLogin methods.
 */
public class WechatCircleUploadActivity extends BaseActivity implements ShareWechatCircleContract.View {
    private Context mContext;
    private ShareWechatCirclePresenter mPresenter;
    ActivityWechatCircleUploadBinding binding;

    private static final int REQUEST_CODE_SELECT_IMAGES = 1001;
    private static final int REQUEST_CODE_SELECT_VIDEO = 1002;
    /**
     * Caps images in two places: selectImages uses it to limit how many the picker allows, and
     * updateMediaList uses it to decide whether an add tile still fits.
     */
    private static final int MAX_IMAGE_COUNT = 9;

    private MediaAdapter mediaAdapter;
    /**
     * Holds the chosen media in selection order plus, when there is room, one add-button tile at
     * the end; updateMediaList hands this list to the adapter.
     */
    private List<MediaItem> mediaList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWechatCircleUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        initViews();
        // The presenter is created after the views are wired, but it is only used from
        // submitToServer, which runs after a click.
        mPresenter = new ShareWechatCirclePresenter(this, this);
    }

    private void initViews() {
        binding.back.setOnClickListener(view -> {
            finish();
        });
        mediaList = new ArrayList<>();
        mediaAdapter = new MediaAdapter(mContext, 0, 0);
        int spacing = ScreenSizeUtils.dip2px(mContext, 8);
        // Cell width is the screen width minus four spacings, split into three; e.g. a 1080 px
        // screen with spacing 24 px gives (1080 - 48 - 48) / 3 = 328 px.
        int itemWidth = (ScreenSizeUtils.getInstance(mContext).getScreenWidth()-spacing*2 - spacing*2) / 3;
        // 设置媒体列表
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        binding.recyclerMedia.setLayoutManager(layoutManager);
        // 设置内边距
        binding.recyclerMedia.setPadding(0, 0, 0, 0);
        // Leaves padding on the left, top and bottom but none on the right, because the decoration
        // already adds right gaps to all but the last column; clipToPadding false lets cells
        // scroll through the padding.
        binding.recyclerMedia.setPadding(spacing, spacing, 0, spacing);
        binding.recyclerMedia.setClipToPadding(false);
        binding.recyclerMedia.addItemDecoration(new GridSpacingItemDecoration(3, spacing));
        binding.recyclerMedia.setAdapter(mediaAdapter);
        
        // 设置adapter的itemWidth
        mediaAdapter.setItemWidth(itemWidth);

        // 初始化媒体列表
        updateMediaList();

        // 设置点击监听
        mediaAdapter.setOnItemClickListener(position -> {
            // Guards against a stale adapter position that falls outside the current list.
            if (position < mediaList.size()) {
                MediaItem item = mediaList.get(position);
                if (item.isAddButton()) {
                    // Only the add tile reacts to taps; tapping an image or video tile does
                    // nothing.
                    showMediaSelectDialog();
                }
            }
        });

        // 设置提交按钮
        binding.btnSubmit.setOnClickListener(v -> submitContent());
    }

    /**
     * Each option dismisses the sheet after starting its picker; the picker results arrive later
     * through their own listeners.
     */
    private void showMediaSelectDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_media_select, null);
        
        TextView btnChooseImage = view.findViewById(R.id.tv_choose_image);
        TextView btnChooseVideo = view.findViewById(R.id.tv_choose_video);
        TextView btnCancel = view.findViewById(R.id.tv_cancel);
        
        btnChooseImage.setOnClickListener(v -> {
            selectImages();
            bottomSheetDialog.dismiss();
        });
        
        btnChooseVideo.setOnClickListener(v -> {
            selectVideo();
            bottomSheetDialog.dismiss();
        });
        
        btnCancel.setOnClickListener(v -> bottomSheetDialog.dismiss());
        
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    private void selectImages() {
        // 检查是否已有视频
        if (mediaList.stream().anyMatch(media -> media.type == MediaItem.TYPE_VIDEO)) {
            ToastUtil.show("图片和视频不能同时选择");
            return;
        }
        
        // 检查图片数量
        long currentImageCount = mediaList.stream().filter(media -> media.type == MediaItem.TYPE_IMAGE).count();
        // Remaining slots are nine minus the images already chosen; e.g. with 4 images the picker
        // allows 5 more.
        int remainingCount = MAX_IMAGE_COUNT - (int)currentImageCount;
        if (remainingCount <= 0) {
            ToastUtil.show("最多只能选择" + MAX_IMAGE_COUNT + "张图片");
            return;
        }

        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(remainingCount)
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty or null result, as well as a cancel, leaves mediaList
                        // untouched.
                        if (result != null && !result.isEmpty()) {
                            // 移除已有的视频
                            mediaList.removeIf(media -> media.type == MediaItem.TYPE_VIDEO);

                            int invalidCount = 0;
                            // 添加选中的图片
                            for (LocalMedia media : result) {
                                // Below Android 10 the picker's path is used; on 10 and later
                                // getRealPath is used instead, because a java.io.File needs a real
                                // filesystem path for the exists and length checks.
                                String path = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? media.getPath() : media.getRealPath();
                                if (!TextUtils.isEmpty(path)) {
                                    // 检查图片大小（2M限制）
                                    File imageFile = new File(path);
                                    // A missing file is skipped without a message; only oversized
                                    // files are counted for the toast below.
                                    if (imageFile.exists()) {
                                        long fileSize = imageFile.length();
                                        // The limit is 2 * 1024 * 1024 = 2,097,152 bytes, and only
                                        // files strictly larger are skipped, so a file of exactly
                                        // that size is kept.
                                        if (fileSize > 2 * 1024 * 1024) { // 2MB = 2 * 1024 * 1024 bytes
                                            invalidCount++;
                                            continue;
                                        }
                                        mediaList.add(new MediaItem(path, MediaItem.TYPE_IMAGE));
                                    }
                                }
                            }
                            // Rebuilds the add tile after the new images are appended, so it stays
                            // last and vanishes once nine images are present.
                            updateMediaList();

                            // 如果有无效文件，显示提示
                            if (invalidCount > 0) {
                                ToastUtil.show("图片大小不能超过2MB");
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Uploads one file as a multipart part named "file" and reports the server's URL through
     * uploadCallback. For an empty path, or a file over 2 MB, it returns without calling the
     * callback, so a pending submit never reaches its total.
     */
    public void uploadImage(String path, UploadCallback uploadCallback) {
        if (path.length() > 0) {
            List<MultipartBody.Part> partList = new ArrayList<>();
            File imgFile = new File(path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", imgFile.getName(), requestBody);
            partList.add(part);
            if(imgFile.length() > 2* 1024 * 1024) {
                ToastUtil.show("不能上传大于2M的图片");
                return;
            }
            // The request runs on the IO scheduler, and results are delivered on the main thread,
            // so the callbacks and toasts below run on the UI thread.
            RetrofitUtil.getInstance().initRetrofit()
                    .upLoadImage(partList, false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<String>(mContext, "图片上传中") {
                        @Override
                        protected void onSuccess(BaseResult<String> result) throws Exception {
                            // Only the SUCCESS code counts; the response's data is then taken as
                            // the uploaded file's URL.
                            if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                                String url = result.getData();
                                if (uploadCallback != null) {
                                    uploadCallback.onSuccess(url);
                                }
                            } else {
                                ToastUtil.show(result.getMsg());
                                if (uploadCallback != null) {
                                    uploadCallback.onError(result.getMsg());
                                }
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            if (isNetWorkError) {
                                ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                            }
                            if (uploadCallback != null) {
                                uploadCallback.onError(e.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Same flow as uploadImage, with a 20 MB limit and the upLoadImageType endpoint. Unlike the
     * image path, an oversized video does call onError before returning.
     */
    public void uploadVideo(String path, UploadCallback uploadCallback) {
        if (path.length() > 0) {
            List<MultipartBody.Part> partList = new ArrayList<>();
            File imgFile = new File(path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", imgFile.getName(), requestBody);
            partList.add(part);
            LogUtils.e("zyrw",  ""+ imgFile.length());

            // 检查视频大小（20M限制）
            if(imgFile.length() > 20 * 1024 * 1024) { // 20MB = 20 * 1024 * 1024 bytes
                ToastUtil.show("不能上传大于20M的视频");
                if (uploadCallback != null) {
                    uploadCallback.onError("不能上传大于20M的视频");
                }
                return;
            }
            RetrofitUtil.getInstance().initRetrofit()
                    .upLoadImageType(partList, false, "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<String>(this, "视频上传中") {
                        @Override
                        protected void onSuccess(BaseResult<String> result) throws Exception {
                            if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                                String url = result.getData();
                                if (uploadCallback != null) {
                                    uploadCallback.onSuccess(url);
                                }

                            } else {
                                ToastUtil.show(result.getMsg());
                                if (uploadCallback != null) {
                                    uploadCallback.onError(result.getMsg());
                                }
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            if (isNetWorkError) {
                                ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                            }
                            if (uploadCallback != null) {
                                uploadCallback.onError(e.getMessage());
                            }
                        }
                    });
        }
    }

    private void selectVideo() {
        // 检查是否已有图片
        if (mediaList.stream().anyMatch(media -> media.type == MediaItem.TYPE_IMAGE)) {
            ToastUtil.show("图片和视频不能同时选择");
            return;
        }

        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setMaxSelectNum(1) // 只能选择1个视频
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && !result.isEmpty()) {
                            // The picker is limited to one item, so only the first result is read.
                            LocalMedia media = result.get(0);
                            String path = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ?
                                    media.getPath() : media.getRealPath();
                            if (!TextUtils.isEmpty(path)) {
                                // 检查视频文件是否存在
                                File videoFile = new File(path);
                                if (videoFile.exists()) {
                                    // 检查视频大小（20M限制）
                                    long fileSize = videoFile.length();
                                    // Rejects a video over the limit with a toast and leaves the
                                    // current list unchanged.
                                    if (fileSize > 20 * 1024 * 1024) { // 20MB = 20 * 1024 * 1024 bytes
                                        ToastUtil.show("视频大小不能超过20MB");
                                        return;
                                    }

                                    // Clearing the list also drops the add tile; updateMediaList
                                    // then adds no tile because a video is present, so the grid
                                    // shows just the video.
                                    mediaList.clear();
                                    mediaList.add(new MediaItem(path, MediaItem.TYPE_VIDEO));
                                    updateMediaList();
                                } else {
                                    ToastUtil.show("视频文件不存在");
                                }
                            } else {
                                ToastUtil.show("获取视频失败");
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps the invariant that mediaList ends with exactly one add tile when more media may be
     * added, and with none otherwise. All existing tiles are removed first, so the size checks
     * below count real media only. For example, 8 images yield 9 tiles ending in the add tile,
     * while 9 images yield no tile.
     */
    private void updateMediaList() {
        // 移除所有添加按钮
        mediaList.removeIf(MediaItem::isAddButton);

        boolean hasVideo = mediaList.stream().anyMatch(media -> media.type == MediaItem.TYPE_VIDEO);
        boolean hasImage = mediaList.stream().anyMatch(media -> media.type == MediaItem.TYPE_IMAGE);

        // 根据已选内容添加对应的功能按钮
        if (!hasVideo) {
            if (hasImage && mediaList.size() < MAX_IMAGE_COUNT) {
                // 已有图片但未达到上限，添加一个添加按钮
                mediaList.add(new MediaItem(null, MediaItem.TYPE_ADD_BUTTON));
            } else if (!hasImage && !hasVideo) {
                // 完全空状态，添加一个统一的添加按钮
                mediaList.add(new MediaItem(null, MediaItem.TYPE_ADD_BUTTON));
            }
        }

        // 更新适配器数据
        mediaAdapter.setList(mediaList);
    }

    private void submitContent() {
        // The text is trimmed, so whitespace-only input counts as empty and blocks submission.
        String content = binding.etContent.getText().toString().trim();

        // 检查是否有内容
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入文案内容");
            return;
        }

        // 检查是否有媒体文件
        boolean hasVideo = mediaList.stream().anyMatch(media -> media.type == MediaItem.TYPE_VIDEO);
        boolean hasImage = mediaList.stream().anyMatch(media -> media.type == MediaItem.TYPE_IMAGE);

        if (!hasVideo && !hasImage) {
            ToastUtil.show("请选择图片或视频");
            return;
        }

        // 准备上传列表
        List<MediaItem> uploadItems = new ArrayList<>();
        int totalUploads = 0;

        // A video takes priority; because the pickers keep the types apart, this list holds either
        // one video or every image, in the order they were picked.
        if (hasVideo) {
            MediaItem videoItem = mediaList.stream()
                    .filter(media -> media.type == MediaItem.TYPE_VIDEO)
                    .findFirst()
                    .orElse(null);
            if (videoItem != null) {
                uploadItems.add(videoItem);
                totalUploads = 1;
            }
        } else if (hasImage) {
            for (MediaItem media : mediaList) {
                if (media.type == MediaItem.TYPE_IMAGE) {
                    uploadItems.add(media);
                    totalUploads++;
                }
            }
        }

        if (totalUploads == 0) {
            submitToServer(content, null, null);
            return;
        }

        // 开始上传
        final int total = totalUploads;
        // Counts finished uploads; incrementAndGet returns the count including this completion,
        // and checkAndSubmit compares that number with the total.
        AtomicInteger uploadedCount = new AtomicInteger(0);
        // A one-element array, so the anonymous callback can store the URL in a final local.
        String[] uploadedVideoUrl = new String[1];
        // Filled with null placeholders below so each URL lands at its image's position, whatever
        // order the uploads finish in; e.g. with three images, if the second finishes first, the
        // list is [null, url2, null] and the count is 1.
        ArrayList<String> uploadedImageUrls = new ArrayList<>();

        if (hasVideo) {
            // 上传视频
            MediaItem videoItem = uploadItems.get(0);
            UploadCallback uploadCallback = new UploadCallback() {
                @Override
                public void onSuccess(String url) {
                    uploadedVideoUrl[0] = url;
                    checkAndSubmit(content, url, uploadedImageUrls, total, uploadedCount.incrementAndGet());
                }

                @Override
                public void onError(String error) {
                    // A failure only shows a toast and does not advance the counter, so nothing is
                    // submitted for this attempt; tapping submit again uploads every file afresh.
                    ToastUtil.show("视频上传失败: " + error);
                }
            };
            uploadVideo(videoItem.path, uploadCallback);
        } else {
            // 上传图片
            for (MediaItem mediaItem : uploadItems) {
                // MediaItem does not override equals, so indexOf finds this exact object, which is
                // its position in uploadItems.
                final int index = uploadItems.indexOf(mediaItem);
                uploadedImageUrls.add(null); // 占位

                UploadCallback uploadCallback = new UploadCallback() {
                    @Override
                    public void onSuccess(String url) {
                        uploadedImageUrls.set(index, url);
                        checkAndSubmit(content, uploadedVideoUrl[0], uploadedImageUrls, total, uploadedCount.incrementAndGet());
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.show("图片上传失败: " + error);
                    }
                };
                // All image uploads start at once, without waiting for one another; they may
                // complete in any order.
                uploadImage(mediaItem.path, uploadCallback);
            }
        }
    }

    /**
     * Submits only on the completion that brings the count to the total; e.g. with 3 images, the
     * first two successes do nothing and the third sends the full URL list.
     */
    private void checkAndSubmit(String content, String videoUrl, ArrayList<String> imageUrls, int total, int uploadedCount) {
        if (uploadedCount == total) {
            submitToServer(content, videoUrl, imageUrls);
        }
    }

    /**
     * Fills the ShareData that the presenter saves. A video URL wins and sends an empty image
     * list; otherwise the image URLs are sent with the video flag false, and with no media at all
     * an empty list is sent.
     */
    private void submitToServer(String content, String videoUrl, ArrayList<String> imageUrls) {
        // 提交文章内容、视频URL和图片URL列表
        ShareData shareData = new ShareData();
        shareData.setContent(content);
        if (videoUrl != null) {
            shareData.setVideo(true);
            shareData.setVideoUrl(videoUrl);
            shareData.setImageList(new ArrayList<>());
        } else if (imageUrls != null && !imageUrls.isEmpty()) {
            shareData.setImageList(imageUrls);
            shareData.setVideo(false);
        } else {
            shareData.setImageList(new ArrayList<>());
            shareData.setVideo(false);
        }

        LogUtils.e("zyrw", "提交内容: " + content);
        LogUtils.e("zyrw", "视频URL: " + videoUrl);
        LogUtils.e("zyrw", "图片URLs: " + imageUrls);

        // The outcome comes back asynchronously through updateResult, error or goLogin.
        mPresenter.saveShareContent(shareData);
    }

    // 清空文案内容
    private void clearContent() {
        // Clearing the list removes the add tile too, so updateMediaList is needed to put the
        // empty-state tile back.
        binding.etContent.setText("");
        mediaList.clear();
        updateMediaList();
    }

    @Override
    public void updateResult(BaseResult<String> result) {
        // The form is cleared only when the response carries data, and that data is shown as the
        // toast text.
        if (result != null && result.getData() != null) {
            clearContent();

            ToastUtil.show(result.getData());
        }

    }

    @Override
    public void goLogin() {
        // Drops the stored user with a null value and then exits through UtilsMag, both using the
        // application context.
        DataStore.saveUser(LLApplication.mApp,null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void updateListData(BaseResult<List<Map<String, Object>>> result) {

    }

    // 媒体项目类
    static class MediaItem {
        /**
         * Type codes for a tile; an add-button tile is built with a null path, so only image and
         * video items carry a path for upload.
         */
        static final int TYPE_IMAGE = 1;
        static final int TYPE_VIDEO = 2;
        static final int TYPE_ADD_BUTTON = 3;

        String path;
        int type;

        MediaItem(String path, int type) {
            this.path = path;
            this.type = type;
        }

        boolean isAddButton() {
            return type == TYPE_ADD_BUTTON;
        }
    }

    // 网格间距装饰器
    static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Number of columns; it must match the GridLayoutManager's span count for the column and
         * row math to line up.
         */
        private int spanCount;
        private int spacing;

        GridSpacingItemDecoration(int spanCount, int spacing) {
            this.spanCount = spanCount;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Gives every cell except the last column a right gap, and every row except the last a
            // bottom gap. With 7 items in 3 columns there are 3 rows; position 5 is column 2 of
            // row 1, so it gets no right gap but does get a bottom gap, and position 6 sits in the
            // last row, so it gets no bottom gap.
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;
            int row = position / spanCount;

            // 计算总行数（向上取整）
            int totalRows = (int) Math.ceil((float) parent.getAdapter().getItemCount() / spanCount);

            // 设置间距
            outRect.left = 0;
            outRect.right = column < spanCount - 1 ? spacing : 0;
            outRect.top = 0;
            outRect.bottom = row < totalRows - 1 ? spacing : 0;
        }
    }


    /**
     * Receives an upload's result: onSuccess gets the URL returned by the server, and onError gets
     * the server message or the exception's message.
     */
    public interface UploadCallback {
        void onSuccess(String url);

        void onError(String error);
    }
}
