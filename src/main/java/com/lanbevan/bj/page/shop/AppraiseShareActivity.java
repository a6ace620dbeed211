/*
 * Lets the user share one goods comment with WeChat friends in three ways: as text, as its
 * pictures plus a generated poster, or as a mini program card. Setup runs as a chain. onCreate
 * asks for the goods detail; updateDetailData fills in the views and, after one second, asks for
 * the shop detail. updateShopDetail then snapshots the poster layout into shareBitmap. Sharing
 * pictures saves every picture and then the poster into storePath on a worker thread. The wait
 * ends when a broadcast with ACTION_UPLOAD_RESULT arrives, and only then does shareFriend pass the
 * folder's files to WeChat. The sharingImages flag and the progress dialog are shared by these
 * steps.
 */
package com.lanbevan.bj.page.shop;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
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
import com.lanbevan.bj.databinding.AppriseShareActivityBinding;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ClipboardUtil;
import com.lanbevan.bj.utils.PermissionUtils;
import com.lanbevan.bj.utils.QRCodeUtil;
import com.lanbevan.bj.utils.SavePhoto;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.view.MyProgressDialog;
import com.lanbevan.bj.wxapi.WeChatShareUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shares one goods comment (key_data, of goods key_id) with WeChat friends: its text, its pictures
 * together with a poster of the goods and a QR code, or a mini program card of the goods, after
 * which the share is reported (/app/wx/mini/share/comment).
 */
public class AppraiseShareActivity extends BaseActivity implements ShopContract.View {

    /**
     * Where SavePhoto puts the files to share (it empties the folder before each batch); the same
     * folder as VerificationShareActivity.storePath, read when the screen opens.
     */
    private final String storePath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "shareimage";
    /**
     * The receiver is registered as not exported, so broadcasts from other apps cannot end the
     * wait.
     */
    private static final String ACTION_UPLOAD_RESULT = "my_broadcast_update";

    private AppriseShareActivityBinding binding;
    private ShopPresenter mPresenter;
    private AppraiseShareAdapter mAdapter;
    private GoodsCommentData commentData;
    private GoodsDetailData detailData;
    /**
     * The goods id from key_id, 0 when the extra is absent; it goes into the QR link, the mini
     * program path, both detail requests and the share report.
     */
    private long id;
    /**
     * Comment picture addresses, later followed by the "shareImage" marker that stands for the
     * poster.
     */
    private ArrayList<String> shareList = new ArrayList<>();
    /**
     * Stays null until updateShopDetail has taken the snapshot.
     */
    private Bitmap shareBitmap;
    private MyProgressDialog progressHUD;
    /**
     * Set when a picture batch starts; the receiver acts only while it is true and clears it, so a
     * second broadcast cannot share twice.
     */
    private boolean sharingImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppriseShareActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        id = getIntent().getLongExtra("key_id", 0);
        commentData = (GoodsCommentData) getIntent().getSerializableExtra("key_data");
        // Finishing before the receiver is registered is why onDestroy unregisters only when
        // commentData is non-null.
        if (commentData == null) {
            finish();
            return;
        }
        ContextCompat.registerReceiver(this, mBroadcastReceiver, new IntentFilter(ACTION_UPLOAD_RESULT), ContextCompat.RECEIVER_NOT_EXPORTED);

        binding.back.setOnClickListener(v -> finish());
        binding.name.setText(commentData.getUserName());
        if (!TextUtils.isEmpty(commentData.getAvatar())) {
            Glide.with(this).load(commentData.getAvatar()).into(binding.headImage);
        }
        binding.tvTitle.setText(commentData.getContent());
        binding.tvMiniTitle.setText(commentData.getContent());

        // picUrl is a JSON array of picture addresses.
        if (!TextUtils.isEmpty(commentData.getPicUrl())) {
            List<String> pics = GsonUtil.getGson().fromJson(commentData.getPicUrl(), new TypeToken<List<String>>() {}.getType());
            if (pics != null) {
                for (String pic : pics) {
                    // Blank entries are dropped; for example, ["a","","b"] leaves shareList as [a,
                    // b].
                    if (!TextUtils.isEmpty(pic)) {
                        shareList.add(pic);
                    }
                }
            }
        }
        mAdapter = new AppraiseShareAdapter(this);
        binding.gridShop.setAdapter(mAdapter);

        String shareUrl = "https://share.example/wx_mini_link_detail?invCode=" + UserData.getInst().appUser.invitationCode
                + "&pid=" + id + "&userid=" + UserData.getInst().appUser.userId;
        // The QR code is a 300 by 300 bitmap of a link that carries the invitation code, the goods
        // id and the user id.
        binding.shareImage.setImageBitmap(QRCodeUtil.createQRCodeBitmap(shareUrl, 300, 300));

        binding.tvType1.setOnClickListener(v -> showType(1));
        binding.tvType2.setOnClickListener(v -> showType(2));
        binding.tvMiniTitleCopy.setOnClickListener(v -> {
            ClipboardUtil.copyToClipboard(this, commentData.getContent());
            ToastUtil.show("复制成功");
        });
        binding.layoutShare1.setOnClickListener(v -> shareText());
        binding.layoutShare2.setOnClickListener(v -> saveAndSharePictures());
        binding.layoutShare3.setOnClickListener(v -> shareMini());

        mPresenter = new ShopPresenter(this, this);
        // Starts the chain described above; nothing can be shared as pictures or as a card until
        // the reply sets detailData.
        mPresenter.getGoodsDetail(id);
    }

    /** 1: text and pictures with the poster; 2: the mini program card. */
    private void showType(int type) {
        // Any type other than 1 acts like 2: type 2 shows the mini layout and the third button,
        // and hides the first two.
        boolean pictures = type == 1;
        binding.layoutShareContent.setVisibility(pictures ? View.VISIBLE : View.GONE);
        binding.layoutShareMini.setVisibility(pictures ? View.GONE : View.VISIBLE);
        binding.layoutShare1.setVisibility(pictures ? View.VISIBLE : View.GONE);
        binding.layoutShare2.setVisibility(pictures ? View.VISIBLE : View.GONE);
        binding.layoutShare3.setVisibility(pictures ? View.GONE : View.VISIBLE);
        binding.tvType1.setTextColor(getColor(pictures ? R.color.bg_main : R.color.black));
        binding.tvType2.setTextColor(getColor(pictures ? R.color.black : R.color.bg_main));
    }

    @Override
    public void updateDetailData(BaseResult<GoodsDetailData> result) {
        detailData = result.getData();
        // With no data the chain stops here, so detailData stays null and both picture sharing and
        // card sharing return early.
        if (detailData == null) {
            return;
        }
        if (!TextUtils.isEmpty(detailData.getMainPicUrl())) {
            Glide.with(this).load(detailData.getMainPicUrl()).into(binding.imageOne);
            Glide.with(this).load(detailData.getMainPicUrl()).into(binding.imageView);
            Glide.with(this).load(detailData.getMainPicUrl()).into(binding.imageMini);
        }
        String price = "￥" + StringUtils.onlyTwo(detailData.getSalePrice());
        binding.tvTitle1.setText(detailData.getProductTitle());
        binding.tvTitle2.setText(detailData.getProductTitle());
        binding.tvPrice1.setText(price);
        binding.tvPrice2.setText(price);
        binding.tvSharePrice.setText(price);

        // At most six pictures: the poster ("shareImage") takes the last place.
        while (shareList.size() > 5) {
            shareList.remove(shareList.size() - 1);
        }
        shareList.add("shareImage");
        mAdapter.setList(shareList);

        // The poster is drawn once the shop detail has come and the goods picture had time to load.
        progressHUD = new MyProgressDialog(this, "加载中");
        progressHUD.show();
        // mPresenter is null after onDestroy, so a delayed call that fires after the screen has
        // closed does nothing.
        binding.getRoot().postDelayed(() -> {
            if (mPresenter != null) {
                mPresenter.getShopDetail(detailData.getShopId());
            }
        }, 1000);
    }

    //生成分享海报
    @Override
    public void updateShopDetail(BaseResult<ShopDetailData> result) {
        // The reply's content is not read; it only sets when the snapshot is taken. Destroying the
        // cache first forces a fresh capture of the filled-in poster layout.
        binding.layoutShareImage.destroyDrawingCache();
        binding.layoutShareImage.buildDrawingCache();
        shareBitmap = binding.layoutShareImage.getDrawingCache();
        mAdapter.setBitmap(shareBitmap);
        dismissProgress();
    }

    private void shareText() {
        if (WeChatShareUtils.getInstance(this).isSupportWX()) {
            WeChatShareUtils.getInstance(this).shareText(commentData.getContent(), 0);
        } else {
            ToastUtil.show("不支持微信分享");
        }
    }

    private void saveAndSharePictures() {
        // Without storage access the tap only asks for it; the next tap does the work.
        if (!PermissionUtils.checkStoragePermission(this)) {
            PermissionUtils.requestStoragePermission(this, "访问设备权限用于保存图片到相册");
            return;
        }
        // detailData is null until the goods detail has arrived.
        if (detailData == null) {
            return;
        }
        // Emptied first because shareFriend shares every file in the folder, which must be this
        // batch alone.
        SavePhoto.deleteDirectory(this, storePath);
        progressHUD = new MyProgressDialog(this, "图片下载中");
        progressHUD.show();
        sharingImages = true;
        // The thread works on a copy, so later changes to the adapter's list cannot affect the
        // loop.
        final ArrayList<String> list = new ArrayList<>(mAdapter.getList());
        new Thread(() -> {
            try {
                // The poster goes last: saving it announces the end of the batch.
                for (String url : list) {
                    if (!url.equals("shareImage")) {
                        SavePhoto.getPic(url, AppraiseShareActivity.this);
                    }
                }
                SavePhoto.onSaveBitmap(shareBitmap, AppraiseShareActivity.this, true);
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    sharingImages = false;
                    dismissProgress();
                    ToastUtil.show("图片保存失败");
                });
            }
        }).start();
    }

    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (sharingImages) {
                sharingImages = false;
                dismissProgress();
                shareFriend();
            }
        }
    };

    /** Hands the saved pictures to WeChat's share screen. */
    private void shareFriend() {
        // listFiles returns null when the folder is missing; in that case, or when it is empty,
        // nothing is shared and nothing is shown.
        File[] files = new File(storePath).listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            // Content URIs from the app's FileProvider authority let WeChat read files that sit in
            // this app's storage.
            uris.add(FileProvider.getUriForFile(getApplicationContext(), "com.lanbevan.bj.FileProvider", file));
        }
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // An explicit component sends the files straight to WeChat's image share screen; if WeChat
        // is missing, startActivity throws and the toast below is shown.
        share.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        share.setType("image/*");
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(share);
        } catch (Exception e) {
            ToastUtil.show("不支持微信分享");
        }
    }

    //小程序分享
    private void shareMini() {
        if (detailData == null) {
            return;
        }
        if (!WeChatShareUtils.getInstance(this).isSupportWX()) {
            ToastUtil.show("不支持微信分享");
            return;
        }
        // Carries the same invitation code, goods id and user id as the QR link.
        String path = "/pages/goods/goodsdetail/index?invCode=" + UserData.getInst().appUser.invitationCode + "&pid=" + id
                + "&userid=" + UserData.getInst().appUser.userId;
        // The card's thumbnail is a fresh snapshot of layoutImageView, which updateDetailData
        // filled with the goods picture.
        binding.layoutImageView.destroyDrawingCache();
        binding.layoutImageView.buildDrawingCache();
        Bitmap bitmap = binding.layoutImageView.getDrawingCache();
        // Uses the comment text as the title, or the product title when the comment is empty.
        String title = TextUtils.isEmpty(commentData.getContent()) ? detailData.getProductTitle() : commentData.getContent();
        WeChatShareUtils.getInstance(this).shareMiniProgram(path, title, bitmap, detailData.getProductTitle(), 0);
        // The report is sent as soon as the card is handed to WeChat, whatever the user does next.
        reportShare();
    }

    /** Tells the server about the comment share; its message (a reward, say) is shown. */
    private void reportShare() {
        // A comment without an id is reported as 0.
        long commentId = commentData.getId() == null ? 0 : commentData.getId();
        RetrofitUtil.getInstance().initRetrofit().shareComment(id, commentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this, false) {
                    @Override
                    protected void onSuccess(BaseResult<String> t) throws Exception {
                        // Only non-empty data is shown; other replies and all failures pass
                        // silently.
                        if (!TextUtils.isEmpty(t.getData())) {
                            ToastUtil.show(t.getData());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }

    /**
     * Safe to call repeatedly and before any dialog exists, which is why every exit path calls it.
     */
    private void dismissProgress() {
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    @Override
    public void goLogin() {
        dismissProgress();
        // Saving null as the user clears the stored login before leaving.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        dismissProgress();
        ToastUtil.show(msg);
    }

    @Override
    public Context getCurContext() {
        return this;
    }

    /**
     * This screen only asks for the goods and shop details, so the other ShopContract callbacks
     * are left empty.
     */
    @Override
    public void updateListData(BaseResult<GoodsPageList> data) {
    }

    @Override
    public void updateOrderData(BaseResult<OrderData> data) {
    }

    @Override
    public void updateResult(BaseResult<String> data) {
    }

    @Override
    public void updateComment(BaseResult<GoodsCommentPageList> data) {
    }

    @Override
    public void updateCategory(BaseResult<ShopCategoryData> data) {
    }

    @Override
    public void updateVerification(BaseResult<GoodsVerificationData> data) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver was registered only when commentData was present.
        if (commentData != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        dismissProgress();
        // Clearing the presenter lets the one-second delayed request see that the screen is gone.
        mPresenter = null;
    }
}
