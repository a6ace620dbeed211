/*
 * Shows a product review passed in by intent next to the product's details, and lets the user
 * share it to WeChat as text, a batch of images, a video or a mini-program card. onCreate reads
 * the extras, draws a QR code for a share link and asks ShopPresenter for the goods detail.
 * updateDetailData fills the views and the image list, then a second later requests the shop
 * detail, whose callback snapshots the share layout into shareBitmap. Image and video sharing
 * first write files into storePath on a background thread; a later broadcast for
 * ACTION_UPLOAD_RESULT then sends them, choosing by shareType.
 */
package com.lanbevan.bj.page.shop;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.DownLoadProgressDialog;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsCommentData;
import com.lanbevan.bj.data.goods.GoodsCommentPageList;
import com.lanbevan.bj.data.goods.GoodsDetailData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.goods.GoodsVerificationData;
import com.lanbevan.bj.data.goods.ShopCategoryData;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.AppriseVerificationActivityBinding;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.page.other.MyPalyerActivity;
import com.lanbevan.bj.utils.LogUtils;
import com.lanbevan.bj.utils.QRCodeUtil;
import com.lanbevan.bj.utils.SavePhoto;
import com.lanbevan.bj.utils.SaveVideo;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.view.MyProgressDialog;
import com.lanbevan.bj.wxapi.WeChatShareUtils;
import com.lws.permissionx.PermissionResult;
import com.lws.permissionx.PermissionResultCallback;
import com.lws.permissionx.PermissionX;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VerificationShareActivity extends BaseActivity implements ShopContract.View, View.OnClickListener {

    /**
     * Working directory under the external storage root. It is emptied before every save, and both
     * share methods send whatever files it holds when the broadcast arrives.
     */
    public static String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "shareimage";

    AppriseVerificationActivityBinding binding;

    private Context mContext;
    private int type = 0;
    private ShopPresenter mPresenter;

    private int screenWidth;

    private long id;

    private GoodsDetailData detailData;
    private GoodsCommentData commentData;

    /**
     * Encoded only into the QR code; the mini-program share builds its own page path instead.
     */
    private String shareUrl;//小程序分享链接

    private String videoUrl;

    /**
     * Set in onClick and read by mBroadcastReceiver: only 1 (images) and 2 (video) make the
     * receiver share anything.
     */
    private int shareType = 0; //0文本，1图片，2视频，3小程序

    private AppraiseShareAdapter mAdapter;

    /**
     * Picture URLs parsed from the review, plus a "shareImage" marker entry that stands for the
     * generated poster bitmap.
     */
    private ArrayList<String> shareList;

    /**
     * Snapshot of layoutShareImage; the adapter displays it and saveFileRunnable writes it to disk
     * in place of the marker entry.
     */
    private Bitmap shareBitmap;

    public MyProgressDialog progressHUD;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String ACTION_UPLOAD_RESULT = "my_broadcast_update";
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppriseVerificationActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

         // Defaults to 0 when the extra is absent; it feeds the goods detail request and both
         // share links.
         id = getIntent().getLongExtra("key_id", 0);
        commentData = (GoodsCommentData) getIntent().getSerializableExtra("key_data");

        videoUrl =getIntent().getStringExtra("key_url");

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


         // Registered as not exported, so only broadcasts sent from inside this app reach the
         // receiver that finishes image and video sharing.
         IntentFilter filter = new IntentFilter(ACTION_UPLOAD_RESULT);

         //注册广播
         ContextCompat.registerReceiver(this, mBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

         shareList = new ArrayList<>();

         // Built from the logged-in user's invitation code and user id plus the product id, and
         // used only for the QR code below.
         shareUrl = "https://share.example/wx_mini_link_detail?invCode=" + UserData.getInst().appUser.invitationCode + "&pid=" + id
                  + "&userid=" + UserData.getInst().appUser.userId;

        mContext = this;

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // picUrl holds a JSON array of strings; the TypeToken keeps the List<String> type for
        // Gson. When picUrl is empty, shareList stays the empty list made above.
        if (!TextUtils.isEmpty(commentData.getPicUrl())){

            Type listType = new TypeToken<List<String>>() {}.getType();

            shareList = GsonUtil.getGson().fromJson(commentData.getPicUrl(), listType);

        }

        binding.tvTitle.setText(commentData.getContent());
        mAdapter = new AppraiseShareAdapter(mContext);
        binding.gridShop.setAdapter(mAdapter);
        mPresenter = new ShopPresenter(this, this);

        mPresenter.getGoodsDetail(id);

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Width of one grid cell: half the screen minus 38dp. For example, 1080px at density 3
        // gives 540 - 114 = 426px.
        screenWidth = (metric.widthPixels / 2) - dip2px(mContext, 38);
        mAdapter.setScreenWidth(screenWidth);


        // The 300x300 QR image sits inside layoutShareImage, so it becomes part of the poster
        // captured in updateShopDetail.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(shareUrl, 300, 300);

        binding.shareImage.setImageBitmap(bitmap);

        // The video preview and its player link appear only when a video URL was passed in.
        if (!TextUtils.isEmpty(videoUrl)) {

            Glide.with(mContext).load(videoUrl).centerCrop().into(binding.videoImage);

            binding.layoutShareVideo.setVisibility(View.VISIBLE);

            binding.videoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MyPalyerActivity.class);
                    intent.putExtra("video", videoUrl);
                    mContext.startActivity(intent);
                }
            });
        }

        binding.tvShareText.setOnClickListener(this);
        binding.tvShareImage.setOnClickListener(this);
        binding.tvShareVideo.setOnClickListener(this);
        binding.tvShareMini.setOnClickListener(this);


    }

    @Override
    public Context getCurContext() {
        return mContext;
    }

    @Override
    public void updateListData(BaseResult<GoodsPageList> result) {

    }

    @Override
    public void updateDetailData(BaseResult<GoodsDetailData> result) {

        // A null data object skips all view filling and list building, but the progress dialog
        // below is still shown and the delayed check then dismisses it.
        detailData = result.getData();
        if (detailData != null) {
            if (!TextUtils.isEmpty(detailData.getMainPicUrl())) {
                Glide.with(mContext).load(detailData.getMainPicUrl()).into(binding.imageMini);
                Glide.with(mContext).load(detailData.getMainPicUrl()).into(binding.imageView);
                Glide.with(mContext).load(detailData.getMainPicUrl()).into(binding.imageOne);
            }
            binding.tvTitle1.setText(detailData.getProductTitle());
            binding.tvTitle2.setText(detailData.getProductTitle());
            binding.tvPrice1.setText("￥" + StringUtils.onlyTwo(detailData.getSalePrice()));
            binding.tvPrice2.setText("￥" + StringUtils.onlyTwo(detailData.getSalePrice()));

            binding.tvSharePrice.setText("￥" + StringUtils.onlyTwo(detailData.getSalePrice()));

            // When exactly six pictures arrived, the sixth is dropped so the poster marker takes
            // its place, leaving six entries.
            if (shareList.size()==6){
                shareList.remove(5);
            }

            shareList.add("shareImage");

            // Removes blank or null URLs that the parsed JSON may contain before the list reaches
            // the adapter.
            clearListNullData(shareList);

            mAdapter.setList(shareList);

        }

        // Stays up until updateShopDetail, error or the delayed null check dismisses it.
        progressHUD = new MyProgressDialog(mContext, "加载中");

        progressHUD.show();

        // The shop detail request, and with it the layout snapshot in updateShopDetail, runs one
        // second after the image loads above were started.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (detailData == null) {
                    if (progressHUD != null && progressHUD.isShowing()) {
                        progressHUD.dismiss();
                    }
                    return;
                }
                mPresenter.getShopDetail(detailData.getShopId());
            }
        },1000);

    }

    /**
     * Filters into a new list first, because the argument is the shareList field itself and
     * clearing it before copying would lose every entry. The result always goes back into the
     * shareList field, whatever list is passed in. Example: ["a", "", "shareImage"] becomes ["a",
     * "shareImage"].
     */
    public void clearListNullData(ArrayList<String> dataBeans){
        ArrayList<String> beans=new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            if (!TextUtils.isEmpty(dataBeans.get(i))){
                beans.add(dataBeans.get(i));
                LogUtils.e("haitou", dataBeans.get(i));
            }

        }
        shareList.clear();
        shareList.addAll(beans);
    }

    //生成分享图片
    @Override
    public void updateShopDetail(BaseResult<ShopDetailData> result) {
        // Destroying the old cache before building makes the bitmap reflect the layout's current
        // content. The response data itself is not read; its arrival only triggers the snapshot.
        binding.layoutShareImage.destroyDrawingCache();
        binding.layoutShareImage.buildDrawingCache();
        shareBitmap = binding.layoutShareImage.getDrawingCache();
        mAdapter.setBitmap(shareBitmap);


        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }

    }

    @Override
    public void updateComment(BaseResult<GoodsCommentPageList> result) {

    }

    @Override
    public void updateVerification(BaseResult<GoodsVerificationData> result) {

    }

    @Override
    public void updateCategory(BaseResult<ShopCategoryData> result) {

    }

    @Override
    public void updateOrderData(BaseResult<OrderData> result) {

    }

    @Override
    public void goLogin() {
        // The session is treated as ended: the dialog is closed, the stored user is cleared and
        // UtilsMag.outExit leaves the app.
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void updateResult(BaseResult<String> result) {

    }

    @Override
    public void error(String msg) {
        // Shows the message and closes any loading dialog, so a failed detail or shop request does
        // not leave the dialog up.
        ToastUtil.show(msg);
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }


    //小程序分享
    private void handleShareMini() {
        // Does nothing until the goods detail has loaded, since the title and thumbnail come from
        // it.
        if (detailData == null) {
            return;
        }
        String title = detailData.getProductTitle();

        if (WeChatShareUtils.getInstance(mContext).isSupportWX()) {

            // The mini-program page path carries the same invitation code, product id and user id
            // as the QR link.
            String url = "/pages/goods/goodsdetail/index?invCode=" + UserData.getInst().appUser.invitationCode + "&pid=" + id
                    + "&userid=" + UserData.getInst().appUser.userId;

            // Rebuilds the drawing cache so the thumbnail matches the current contents of
            // layoutImageView.
            binding.layoutImageView.destroyDrawingCache();
            binding.layoutImageView.buildDrawingCache();
            Bitmap bitmap = binding.layoutImageView.getDrawingCache();
            WeChatShareUtils.getInstance(mContext).shareMiniProgram(url, title, bitmap, title, 0);
        } else {
           ToastUtil.show("不支持微信分享");
        }
    }

    //文本分享
    private void handleShareText() {
        // Shares the review body, not the product title.
        String text = commentData.getContent();

        if (WeChatShareUtils.getInstance(mContext).isSupportWX()) {
            WeChatShareUtils.getInstance(mContext).shareText(text, 0);
        } else {
            ToastUtil.show("不支持微信分享");
        }
    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel: 38dp at density 2.75
     * gives 104.5 + 0.5, which becomes 105.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.tv_share_text://分享文本
                shareType = 0;
                handleShareText();
                break;

            case R.id.tv_share_image://分享商品图片
                // When the write permission is missing, only the request is made and nothing is
                // saved; the share starts on a later tap once permission is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionX.with(this)
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .onRequestRationale("访问设备权限用于保存图片到相册")
                            .request(new PermissionResultCallback() {
                                @Override
                                public void onPermissionResult(@NonNull PermissionResult permissionResult) {

                                }
                            });
                } else {
                    shareType = 1;
                    // Saving starts one second after the tap, on the main thread; savePicture
                    // itself moves the file work to a background thread.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            savePicture();
                        }
                    },1000);
                }
                break;

            case R.id.tv_share_video://保存视频到相册
                // No permission check happens here, unlike the image branch; the video save starts
                // after the same one-second delay.
                shareType = 2;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveVideo();
                    }
                },1000);


                break;

            case R.id.tv_share_mini://分享小程序
                // Only shareType changes before the delayed handleShareMini call, so the receiver
                // ignores any broadcast while it is 3.
                shareType = 3;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handleShareMini();
                    }
                },1000);
                break;
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {

                if (shareType == 1) {
                    // Closes the dialog opened in savePicture; this assumes savePicture has
                    // already run and set progressHUD.
                    progressHUD.dismiss();

                    shareFriend();

                } else if (shareType == 2) {

                    shareFriendVideo();

                }


            }
        }
    };

    public void savePicture() {

        // Clearing the directory first keeps files from an earlier image or video share out of
        // this batch.
        SavePhoto.deleteDirectory(mContext, storePath);

        progressHUD = new MyProgressDialog(mContext, "图片下载中");

        progressHUD.show();

        // Network downloads and file writes happen off the main thread; completion is signalled
        // only through the broadcast receiver.
        new Thread(saveFileRunnable).start();

    }

    public void saveVideo() {
        //清空分享目录
        SavePhoto.deleteDirectory(mContext, storePath);
        if (!TextUtils.isEmpty(videoUrl)) {
            DownLoadProgressDialog dialog = new DownLoadProgressDialog(this);

            dialog.show();
            // SaveVideo is given the download dialog and this activity and runs on its own thread.
            new Thread(new SaveVideo(dialog, videoUrl, this)).start();
        }
    }

    /**
     * Walks the adapter's list in order: the "shareImage" marker is written from shareBitmap, and
     * every other entry is fetched by URL through SavePhoto.getPic. Any exception ends the loop
     * and is only printed, so the files saved up to that point stay in the directory.
     */
    private Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            //保存文件

            try {

                for (int i = 0; i < mAdapter.getList().size(); i++) {

                    if (mAdapter.getList().get(i).equals("shareImage")){
                        SavePhoto.onSaveBitmap(shareBitmap, mContext,true);
                    }else {
                        SavePhoto.getPic(mAdapter.getList().get(i), mContext);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    public void shareFriend() {

        // Every file in storePath is shared, because the filter accepts all of them.
        File fileDir = new File(storePath);

        ArrayList<Uri> imageUris = new ArrayList<>();

        for (File file : fileDir.listFiles(new FileFilter() {

            @Override
            public boolean accept(File pathname) {
                return true;
            }
        })) {
            // Files are turned into content URIs through the app's FileProvider authority, so the
            // receiving app reads them without direct file paths.
            imageUris.add(FileProvider.getUriForFile(getApplicationContext(), "com.lanbevan.bj.FileProvider", file));
        }

         Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
         // Targets WeChat's image share screen directly; NEW_TASK lets it start as its own task.
         ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
         share.setComponent(comp);
         share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
         share.setType("image/*");
         share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         startActivity(share);
    }

    public void shareFriendVideo() {

        File fileDir = new File(storePath);

        ArrayList<Uri> imageUris = new ArrayList<>();

        for (File file : fileDir.listFiles(new FileFilter() {

            @Override
            public boolean accept(File pathname) {
                return true;
            }
        })) {
            imageUris.add(FileProvider.getUriForFile(getApplicationContext(), "com.lanbevan.bj.FileProvider", file));
        }

        // Only the first listed file is sent. Since saveVideo emptied the directory before the
        // download, that file is expected to be the video.
        Uri uri = imageUris.get(0);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM,uri);
        intent.setType("video/*");
        // Restricting the intent to WeChat's package skips the system chooser.
        intent.setPackage("com.tencent.mm");
        startActivity(intent);

    }
}
