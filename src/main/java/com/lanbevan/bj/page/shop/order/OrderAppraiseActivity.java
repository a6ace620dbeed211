/*
 * Lets the user write or edit a review of one order: four score bars, text of at least 25
 * characters, up to three images and one video. onCreate reads the order id and asks
 * AppraisePresenter for the order detail; updateDetail fills the header and then requests the
 * existing comment, and updateComment switches to edit mode when one exists. Picked images are
 * compressed with Luban, uploaded, and their returned URLs stored in list by slot; a picked video
 * is uploaded and its URL kept in videoUrl. sendData packs scores, text, list as JSON and videoUrl
 * into GoodsCommentData and sends it as an update or a new comment.
 */
package com.lanbevan.bj.page.shop.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.reflect.TypeToken;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsCommentData;
import com.lanbevan.bj.data.order.OrderMessageData;
import com.lanbevan.bj.data.order.OrderShopData;
import com.lanbevan.bj.databinding.ActivityOrderAppraiseBinding;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.GlideEngine;
import com.lanbevan.bj.utils.ImageCompressUtils;
import com.lanbevan.bj.utils.ImageUtil;
import com.lanbevan.bj.utils.LogUtils;
import com.lanbevan.bj.utils.SavePhoto;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 评价页面
 */
public class OrderAppraiseActivity extends BaseActivity implements AppraiseContract.View {


    public static final String EXIST = "exist";
    private Context mContext;
    private ActivityOrderAppraiseBinding binding;
    /**
     * Order id from the key_id extra, 0 if absent; used for the detail and comment requests and as
     * the new comment's orderId.
     */
    private long id;//订单id
    /**
     * Uploaded image URLs in display order for image1 to image3; serialized with Gson into picUrl
     * when sending.
     */
    private ArrayList<String> list;
    /**
     * Null until updateDetail receives data; sendData will not create a new comment while it is
     * null.
     */
    private OrderShopData fModel;//订单详情
    private GoodsCommentData commentData;//评价详情
    private AppraisePresenter mPresenter;


    /**
     * Set true only in updateComment when the server returns a comment with an id; sendData then
     * updates commentData instead of creating one.
     */
    private boolean isEdit =false;//当新增或者编辑
    /**
     * Image slot (0 to 2) last tapped; uploadAddImage reads it when the upload result arrives, so
     * tapping another slot during an upload changes where that URL lands.
     */
    private int index = 0;
    private int updateType=0;//0图片  1视频
    private int REQUEST_COMPRESS_VIDEO = 166;
    /**
     * Empty unless a video was uploaded or an existing comment had one; sent as is in videoUrl.
     */
    private String videoUrl="";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderAppraiseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        id=getIntent().getLongExtra("key_id",0);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mContext = this;
        list = new ArrayList<>();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Every score bar starts at 50, and sendData refuses to submit while any bar still reads
        // exactly 50, so the user must move all four.
        binding.seekbar2.initData(dm.widthPixels, "描述相符", 50);
        binding.seekbar3.initData(dm.widthPixels, "商品质量", 50);
        binding.seekbar4.initData(dm.widthPixels, "经济实惠", 50);
        binding.seekbar.initData(dm.widthPixels, "推荐指数", 50);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) binding.image1.getLayoutParams();
        // Three thumbnails share the width left after 130 dp of margins: at 1080 px wide and
        // density 3, 130 dp is 390 px, so each box is (1080 - 390) / 3 = 230 px tall. The same
        // params object is given to all three views.
        linearParams.height = (dm.widthPixels - dip2px(mContext, 130)) / 3;
        binding.image1.setLayoutParams(linearParams);
        binding.image2.setLayoutParams(linearParams);
        binding.image3.setLayoutParams(linearParams);



        //初始化mPresenter
        mPresenter = new AppraisePresenter(this, this);
        //初始化数据信息
        mPresenter.getDetail(id);
        // Tapping the order number copies it only once the detail has loaded; before that the tap
        // does nothing.
        binding.outTradeNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fModel!=null) {
                    CopyLinkTextHelper.getInstance(getCurContext()).CopyText(fModel.getOutTradeNo());
                    Utils.getResponesError("复制成功");
                }
            }
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendData();
            }
        });
        binding.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each thumbnail records its slot before opening the picker so the uploaded URL
                // fills or replaces that position.
                index = 0;
                uploadImageButton();
            }
        });
        binding.image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 1;
                uploadImageButton();
            }
        });
        binding.image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 2;
                uploadImageButton();
            }
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendData();
            }
        });

        binding.image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上传视频
                updateType=1;
                // Request code 66 routes the picked video to uploadVideo in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 66);
            }
        });


    }

    private void sendData() {
        // String length counts UTF-16 units, so 25 Chinese characters pass; this check runs before
        // the scores are examined.
        if (binding.etContent.getText().toString().length() < 25) {
            ToastUtil.show("评价内容不能小于25个字");
            return;
        }
        // Example: scores 80, 50, 70, 90 are rejected because the second bar is still 50; no
        // request is sent and nothing else changes.
        if (binding.seekbar.getProgress() == 50 || binding.seekbar2.getProgress() == 50 || binding.seekbar3.getProgress() == 50 || binding.seekbar4.getProgress() == 50) {
            ToastUtil.show("请客观打分评价商品");
        } else {
            // Edit mode reuses the commentData object from updateComment, keeping its id and other
            // server fields, and overwrites only scores, text, images and video.
            if(isEdit){
                //修改评论
                commentData.setRecommendScore(binding.seekbar.getProgress());
                commentData.setDescribeScore(binding.seekbar2.getProgress());
                commentData.setQualityScore(binding.seekbar3.getProgress());
                commentData.setAppraiseScore(binding.seekbar4.getProgress());
                commentData.setContent(binding.etContent.getText().toString());
                commentData.setPicUrl(GsonUtil.getGson().toJson(list));
                commentData.setVideoUrl(videoUrl);
                mPresenter.updateComment(commentData);
            }else{
                //新增评论
                if (fModel == null) {
                    // Without order detail there is no productId, so a new comment is skipped
                    // without a message.
                    return;
                }
                commentData=new GoodsCommentData();
                commentData.setOrderId(id);
                commentData.setProductId(fModel.getProductId());
                commentData.setRecommendScore(binding.seekbar.getProgress());
                commentData.setDescribeScore(binding.seekbar2.getProgress());
                commentData.setQualityScore(binding.seekbar3.getProgress());
                commentData.setAppraiseScore(binding.seekbar4.getProgress());
                commentData.setContent(binding.etContent.getText().toString());
                commentData.setPicUrl(GsonUtil.getGson().toJson(list));
                commentData.setVideoUrl(videoUrl);
                mPresenter.sendComment(commentData);
            }
        }
    }
        /**
         * 更新列表
         *
         * @param result
         */
        @Override
        public void updateList (BaseResult < ArrayList < OrderMessageData >> result){

        }

        /**
         * 订单详情
         *
         * @param result
         */
        @Override
        public void updateDetail (BaseResult < OrderShopData > result){
            // Null data leaves the page unchanged and also skips the comment request, so edit mode
            // can only be reached after a successful detail load.
            if (result.getData()  != null) {
                fModel = result.getData();
                binding.outTradeNo.setText("订单号：" + fModel.getOutTradeNo());
                binding.status.setText(getStatus(fModel.getStatus(), fModel.getStatusDetail()));
                if (!TextUtils.isEmpty(fModel.getMainPicUrl())) {
                    Glide.with(getCurContext()).load(fModel.getMainPicUrl()).diskCacheStrategy(DiskCacheStrategy.DATA)
                            .error(R.mipmap.image_normal).centerCrop().into(binding.goodsPic);
                } else {
                    binding.goodsPic.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_add_pic_bj));
                }
                binding.tvTitle.setText(fModel.getTitle());
                binding.tvStyle.setText(fModel.getStyle());
                String price = "¥" + StringUtils.onlyTwo(fModel.getPaymentUnitPrice()) + " × " + fModel.getPaymentNum();
                // compareTo returning 1 means the carriage is greater than zero; a zero or null
                // carriage adds nothing to the price line.
                if (fModel.getSumCarriage()!=null&&fModel.getSumCarriage().compareTo(new BigDecimal(0))==1) {
                    price += ("+ " + StringUtils.onlyTwo(fModel.getSumCarriage().toString()));
                }
                binding.tvPrice.setText(price + " = ¥" + StringUtils.onlyTwo(fModel.getPaymentPaidPrice()));

                if(fModel.getCommentTextTaskValue()!=null){
                    String tip= getString(R.string.apprise_rule2);
                    // Replaces the literal （0.0） marker in the rule text with the task value
                    // inside an orange font tag, then renders it as HTML; when the value is null
                    // the resource text stays as laid out.
                    tip=tip.replace("（0.0）","<font color = '#fd5700'>" + fModel.getCommentTextTaskValue().toPlainString() + "</font>");
                    binding.tvInfo2.setText(Html.fromHtml(tip));
                }
                if(fModel.getCommentImageTaskValue()!=null){
                    String tip= getString(R.string.apprise_rule3);
                    tip=tip.replace("（0.0）","<font color = '#fd5700'>" + fModel.getCommentImageTaskValue().toPlainString() + "</font>");
                    binding.tvInfo3.setText(Html.fromHtml(tip));
                }
                if(fModel.getCommentVideoTaskValue()!=null){
                    String tip= getString(R.string.apprise_rule4);
                    tip=tip.replace("（0.0）","<font color = '#fd5700'>" + fModel.getCommentVideoTaskValue().toPlainString() + "</font>");
                    binding.tvInfo4.setText(Html.fromHtml(tip));
                }
                // Chained here so the comment is fetched only after the order detail, which
                // sendData needs for a new comment.
                mPresenter.getCommentDetail(id);
            }
        }

        /**
         * 是否评论
         *
         * @param result
         */
        @Override
        public void updateComment (BaseResult < GoodsCommentData > result){
            // Reads getData without a null check; a non-null id marks an existing comment and
            // loads its saved scores, text, images and video into the page.
            if (result.getData().getId()!=null) {
                isEdit=true;
                 commentData= result.getData();

                binding.seekbar.setProgressData(commentData.getRecommendScore());
                binding.seekbar2.setProgressData(commentData.getDescribeScore());
                binding.seekbar3.setProgressData(commentData.getQualityScore());
                binding.seekbar4.setProgressData(commentData.getAppraiseScore());
                binding.etContent.setText(commentData.getContent());
                Type listType = new TypeToken<List<String>>() { }.getType();
                if(!TextUtils.isEmpty(commentData.getPicUrl())) {
                    // picUrl holds the JSON array written by sendData; parsing replaces list, so
                    // later uploads replace the saved URLs by slot.
                    list = GsonUtil.getGson().fromJson(commentData.getPicUrl(), listType);
                    if (list.size()>0){
                        updateImageView();
                    }
                }
                if(!TextUtils.isEmpty(commentData.getVideoUrl())) {
                    videoUrl=commentData.getVideoUrl();
                    updateVideoView(videoUrl);
                }
            }
            if(!TextUtils.isEmpty(result.getData().getDisable())){
                // A disable value of "1" hides the submit button and the content, image and video
                // sections and shows the tag text instead.
                if(result.getData().getDisable().equals("1")) {
                    binding.btnOk.setVisibility(View.GONE);
                    binding.tvButtonTag.setVisibility(View.VISIBLE);
                    binding.layoutContent.setVisibility(View.GONE);
                    binding.layoutIamge.setVisibility(View.GONE);
                    binding.layoutVideo.setVisibility(View.GONE);
                }
            }


        }

        /**
         * 评论成功更新结果
         *
         * @param result
         */
        @Override
        public void updateResult (BaseResult < String > result){
            // The server's data string is shown as the toast, then the page closes.
            ToastUtil.show(result.getData());
            finish();
        }

        /**
         * 登录过期
         */
        @Override
        public void goLogin () {
            // Clears the stored user, then hands off to UtilsMag.outExit with the application
            // context.
            DataStore.saveUser(LLApplication.mApp, null);
            UtilsMag.outExit(LLApplication.mApp);
        }

        /**
         * 其他
         *
         * @param msg
         */
        @Override
        public void error (String msg){
            // Empty or null messages are dropped without a toast.
            if (!TextUtils.isEmpty(msg)) {
                Utils.getResponesError(msg);
            }
        }

        @Override
        public void onResume () {
            super.onResume();
        }

        @Override
        public void onDestroy () {
            super.onDestroy();
            // Released so this activity no longer holds the presenter.
            mPresenter = null;
        }
    @Override
    protected boolean useEventBus() {
        return true;
    }

    public String getStatus(String s1,String s2){
        String content="";
        // Maps order status codes to labels; code 8 uses s2 to choose between returned, refund
        // failed and after-sale. An unmatched code gives an empty string, and a null s1, or a null
        // s2 with code 8, throws NullPointerException.
        switch (s1) {
            case "0":
                content="待支付";
                break;
            case "1":
                content="待发货";
                break;
            case "2":
                content="交易关闭";
                break;
            case "3":
                content="付款失败";
                break;
            case "5":
                content="待收货";
                break;
            case "6":
                content="已收货";
                break;
            case "7":
                content="交易成功";
                break;
            case "8":
                if(s2.equals("88")){
                    content="退货成功";
                }else  if(s2.equals("89")){
                    content="退款失败";
                }else{
                    content="售后中";
                }
                break;
        }
        return content;
    }


    public void updateImageView() {
        // Unfilled slots show the add-picture icon; a list longer than three leaves the views as
        // they were, though the compressed-file folder is still cleared.
        if (list.size()==0){
            binding.image1.setImageResource(R.mipmap.icon_add_pic_bj);
            binding.image2.setImageResource(R.mipmap.icon_add_pic_bj);
            binding.image3.setImageResource(R.mipmap.icon_add_pic_bj);
        }else if( list.size()==1){
            Glide.with(mContext).load(list.get(0)).into(binding.image1);
            binding.image2.setImageResource(R.mipmap.icon_add_pic_bj);
            binding.image3.setImageResource(R.mipmap.icon_add_pic_bj);
        }else  if (list.size()==2){
            Glide.with(mContext).load(list.get(0)).error(R.mipmap.icon_add_pic_bj).into(binding.image1);
            Glide.with(mContext).load(list.get(1)).error(R.mipmap.icon_add_pic_bj).into(binding.image2);
            binding.image3.setImageResource(R.mipmap.icon_add_pic_bj);
        }else  if (list.size()==3){
            Glide.with(mContext).load(list.get(0)).error(R.mipmap.icon_add_pic_bj).into(binding.image1);
            Glide.with(mContext).load(list.get(1)).error(R.mipmap.icon_add_pic_bj).into(binding.image2);
            Glide.with(mContext).load(list.get(2)).error(R.mipmap.icon_add_pic_bj).into(binding.image3);
        }
        //删除图片压缩的文件
        SavePhoto.deleteDirectory(mContext, ImageCompressUtils.storePath);
    }

    /**
     * Opens the gallery for a single image with no camera entry; the chosen path goes to
     * lubanCompress, and a cancel does nothing.
     */
    public void uploadImageButton() {
        /**
         * 1.打开相册选择一张图片
         * 2.获取图片路径
         */PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> medias) {
                        String filepath;
                        // Below Android Q the media path is used; from Q on getRealPath is used
                        // instead. Only the first item is read, matching setMaxSelectNum(1).
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            LocalMedia media = medias.get(0);
                            filepath = media.getPath();
                        } else {
                            filepath = medias.get(0).getRealPath();
                        }
                        lubanCompress(filepath);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * Writes compressed files into ImageCompressUtils.storePath, which updateImageView clears
     * after each refresh; the compressed path, or the original on error, goes to uploadAddImage.
     */
    private void lubanCompress(String filepath) {
        Luban.with(mContext)
                .load(filepath)                     //传人要压缩的图片
                .ignoreBy(100)                      // 开启如果小于 100kb 的文件将会忽略压缩并且直接返回
                .setTargetDir(ImageCompressUtils.storePath)   // 缓存压缩图片路径
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File compressFile) {
                        //压缩成功后调用，返回压缩后的图片文件
                        String mImagePath = compressFile.getPath();
                        uploadAddImage(mImagePath);
                    }

                    @Override
                    public void onError(int i, Throwable throwable) {
                        //压缩失败时上传原图
                        uploadAddImage(filepath);
                    }
                }).launch();//启动压缩
    }


    /**
     * Rounds half up: 130 dp at density 2.75 is 357.5 + 0.5, truncated to 358 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 上传图片
     */
    public void uploadAddImage(String path) {
        // An empty path does nothing; the part is built before the size check, but nothing is sent
        // when the file exceeds 10 MB (10,485,760 bytes).
        if (path.length() > 0) {
            List<MultipartBody.Part> list = new ArrayList<>();
            File file = new File(path);
            RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            list.add(part);
            if (file.length() > 10 * 1024 * 1024) {
                ToastUtil.show("不能上传大于10M的图片");
                return;
            }
            RetrofitUtil.getInstance().initRetrofit().upLoadImage(list, true)
                    .subscribeOn(Schedulers.io())                       //请求网络是在 IO 线程。
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<String>(getCurContext(), true) {
                                   @Override
                                   protected void onSuccess(BaseResult<String> result) throws Exception {
                                       if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                                           String imagePath = result.getData();
                                           // Example: with two URLs and slot 1 tapped, 2 > 1 so
                                           // entry 1 is replaced; with one URL and slot 2 tapped,
                                           // 1 > 2 fails and the URL is appended at position 1,
                                           // showing in the second box.
                                           if (OrderAppraiseActivity.this.list.size() > index) {
                                               OrderAppraiseActivity.this.list.remove(index);
                                               OrderAppraiseActivity.this.list.add(index, imagePath);
                                           } else {
                                               OrderAppraiseActivity.this.list.add(imagePath);
                                           }
                                            updateImageView();
                                       } else {
                                           ToastUtil.show(result.getMsg());
                                       }
                                   }

                                   @Override
                                   protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                       // Only network errors get a toast; other failures show
                                       // nothing.
                                       if (isNetWorkError) {
                                           ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                                       }
                                   }
                               }
                    );
        }
    }

    private void updateVideoView(String s){
        // Glide loads the URL into image4, with the user icon as placeholder and on error, and the
        // play marker is then shown.
        Glide.with(mContext).load(s).diskCacheStrategy(DiskCacheStrategy.DATA)
                .error(R.mipmap.user).placeholder(R.mipmap.user).centerCrop().into(binding.image4);
        binding.videoPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 sends the returned image through the same compression and upload as
        // gallery picks; 66 is the video pick from image4. Cancelled picks or null data do
        // nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if(data != null) {
                Uri uri = data.getData();
                String path = ImageUtil.getRealPathFromURI(mContext, uri);
                lubanCompress(path);
            }
        } else   if (requestCode == 66&& resultCode == Activity.RESULT_OK) {
            if(data != null) {
                Uri uri = data.getData();
                String path = ImageUtil.getRealPathFromURI(mContext, uri);
                uploadVideo(path);
            }
        }
    }

    public void uploadVideo(String path) {
        // Same form-data part as images, but capped at 20 MB (20,971,520 bytes) and sent with type
        // "8" through upLoadImageType.
        if (path.length() > 0) {
            List<MultipartBody.Part> list = new ArrayList<>();
            File file = new File(path);
            RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            list.add(part);
            LogUtils.e("zyrw",file.length()+"");
            if (file.length() > 20* 1024 * 1024) {
                ToastUtil.show("不能上传大于20M的视频");
                return;
            }
            RetrofitUtil.getInstance().initRetrofit().upLoadImageType(list, true,"8")
                    .subscribeOn(Schedulers.io())                       //请求网络是在 IO 线程。
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<String>(getCurContext(), "视频上传中") {
                                   @Override
                                   protected void onSuccess(BaseResult<String> result) throws Exception {
                                       if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                                           // The returned URL replaces any earlier video and is
                                           // what sendData submits.
                                           videoUrl = result.getData();
                                           updateVideoView(videoUrl);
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
                               }
                    );
        }
    }

    @Override
    public Context getCurContext() {
        return this;
    }
}
