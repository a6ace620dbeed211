/*
 * Shows the merchant's own shop. On creation it asks the presenter for the shop detail;
 * updateShopData then fills the logo, name, deposit and status, decides which panels and buttons
 * are shown or enabled, and asks for push messages. Button handlers open other screens or make
 * presenter calls, and the deposit button's result comes back through updateOrderData, which opens
 * payment. Changing the logo is a chain: gallery pick, Luban compression, multipart upload, then a
 * JSON shop update with the returned URL. Handlers that read detailData need the detail to have
 * loaded first, and isLogout, set for a cancelled shop, makes five handlers return early.
 */
package com.lanbevan.bj.page.myshop;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.dailog.LogoutDialog;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.PayDepositData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.data.shop.ShopInfoData;
import com.lanbevan.bj.data.shop.ShopMessageData;
import com.lanbevan.bj.databinding.ActivityMyShopBinding;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.page.myshop.income.ShopIncomeActivity;
import com.lanbevan.bj.page.myshop.manager.ManagerActivity;
import com.lanbevan.bj.page.myshop.message.ShopMessageActivity;
import com.lanbevan.bj.page.other.MyPalyerActivity;
import com.lanbevan.bj.page.shop.OrderPayActivity;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.GlideEngine;
import com.lanbevan.bj.utils.ImageCompressUtils;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MyShopActivity extends BaseActivity implements MyShopContract.View {
    private ActivityMyShopBinding binding;
    private Context mContext;
    private ClipboardManager cmb;
    /**
     * Text put on the clipboard by the copy button.
     */
    private String strLink = "http://merchant.shop.example";
    /**
     * Help video address passed to the player screen under the "video" extra.
     */
    private String strHelp = "https://img.shop.example/video/%E5%95%86%E5%93%81%E5%AF%BC%E5%85%A5%E6%95%99%E7%A8%8B.mp4";
    private MyShopPresenter mPresenter;
    /**
     * pathImage is the picked file; resultUrl is the uploaded logo URL, which updateShopHead's
     * success callback loads into the header.
     */
    private String pathImage,resultUrl;
    /**
     * Null until updateShopData receives a shop with a non-empty name; the deposit, shop and
     * income buttons read it.
     */
    private ShopDetailData detailData;
    private ArrayList<ShopMessageData> list;
    /**
     * isFirst lets the first-message dialog appear only on the first non-empty message load;
     * isOpen tracks whether the management panel is expanded; isLogout is set only for status "5".
     */
    private boolean isFirst = true,isOpen = false,isLogout = false,isClick = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyShopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        // The clipboard service may come back null, so the copy handler checks before use.
        cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cmb!=null){
                    cmb.setPrimaryClip(ClipData.newPlainText(null,strLink));
                    Utils.getResponesError("复制成功");
                }

            }
        });


        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the deposit request from the loaded shop id and the displayed name; the
                // presenter's result arrives in updateOrderData, which opens the payment screen.
                PayDepositData data = new PayDepositData();
                data.setShopId(detailData.getId());
                data.setShopName(binding.tvName.getText().toString());
                mPresenter.payShopDeposit(data);
            }
        });
        binding.layoutHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isLogout) return;
                Intent intent=new Intent(MyShopActivity.this,MyPalyerActivity.class);
                intent.putExtra("video", strHelp);
                startActivity(intent);
            }
        });
        binding.layoutManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isLogout) return;
                // Toggles the management panel, swapping the arrow icon and the expand/collapse
                // label to match the new state.
                if(isOpen){
                    binding.layoutOpen.setVisibility(View.GONE);
                    isOpen = false;
                    binding.imageOpen.setBackground(mContext.getResources().getDrawable(R.mipmap.go));
                    binding.tvOpen.setText("展开");
                }else {
                    binding.layoutOpen.setVisibility(View.VISIBLE);
                    isOpen = true;
                    binding.imageOpen.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_down));
                    binding.tvOpen.setText("收起");
                }

            }
        });

        // 商品管理 in the management panel opens the shop's goods manager.
        binding.textView20.setOnClickListener(v -> {
            if(isLogout) return;
            startActivity(new Intent(mContext, ManagerActivity.class));
        });
        binding.tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isLogout) return;
                // Two-step confirmation: confirming this warning opens LogoutDialog, and only the
                // reason typed there reaches gotoLogout.
                DialogUtil.customerDialog(MyShopActivity.this, "确定要注销您的星河店铺吗？\n\n注销后店铺收益可全部提现，\n质量保证金一年后可提现，", "您的身份将永久不能再次开店。", new DialogUtil.onCallBack() {
                    @Override
                    public void Confirm() {
                        new LogoutDialog(mContext, new LogoutDialog.OnCloseListener() {
                            @Override
                            public void onClick(String reason) {
                                gotoLogout(reason);
                            }
                        }).show();

                    }

                    @Override
                    public void Cancel() {

                    }
                });

            }
        });

        binding.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isLogout) return;
                PictureSelector.create(MyShopActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Only one item can be selected, so index 0 is the picked image;
                                // from Android Q up the real path is taken instead of getPath.
                                pathImage = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q ? result.get(0).getRealPath() : result.get(0).getPath();
                                lubanCompress(pathImage);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

        binding.btnShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, MyUserShopActivity.class);
                // The other shop screen receives the shop id under "key_shopId".
                mIntent.putExtra("key_shopId",detailData.getId());
                startActivity(mIntent);
            }
        });

        binding.btnIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, ShopIncomeActivity.class);
                // The income screen receives the shop status, so it can differ by state.
                mIntent.putExtra("key_status",detailData.getStatus());
                startActivity(mIntent);
            }
        });

        binding.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, ShopMessageActivity.class);
                startActivity(mIntent);
            }
        });

        // Every result of getShopDetail, here and on later reloads, is delivered to
        // updateShopData.
        mPresenter = new MyShopPresenter(this,this);
        mPresenter.getShopDetail();
    }



    /**
     * Sends the cancellation reason. On SUCCESS it shows the returned text and reloads the detail,
     * so updateShopData sees the new status and can set isLogout; OVERDUE sends the user to login;
     * other codes show the server message. Only network failures produce a toast.
     */
    private void gotoLogout(String reason) {
        RetrofitUtil.getInstance().initRetrofit()
                .shopLogout(reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mContext,true) {
                    @Override
                    protected void onSuccess(BaseResult<String> messageResult) throws Exception {
                        if(messageResult.getCode().equals(ResultCodeUtils.SUCCESS)){
                            ToastUtil.show(messageResult.getData());
                            mPresenter.getShopDetail();
                        }else if (messageResult.getCode().equals(ResultCodeUtils.OVERDUE)){
                            goLogin();
                        }
                        else{
                            ToastUtil.show(messageResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if(isNetWorkError){
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });

    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public Context getCurContext() {
        return mContext;
    }

    /**
     * An empty shop name only shows a toast: detailData keeps its old value and no messages are
     * requested. Otherwise the management panel and deposit button are hidden and the shop and
     * logout buttons disabled first, so each status branch turns on only what it needs; a status
     * other than 0, 1, 2 or 5 keeps this reset state with no status text.
     */
    @Override
    public void updateShopData(BaseResult<ShopDetailData> data) {
        if(TextUtils.isEmpty(data.getData().getShopName())){
            ToastUtil.show("没有店铺");
        }else {
            detailData = data.getData();
            if(!TextUtils.isEmpty(detailData.getShopLogo())){
                Glide.with(this).load(detailData.getShopLogo()).error(R.mipmap.user).into(binding.headImage);
            }
            binding.tvName.setText(detailData.getShopName());
            // Status "2" is the not-yet-open state that offers the deposit button, so no price is
            // shown for it.
            if(detailData.getDeposit()!=null && !detailData.getStatus().equals("2"))
            binding.tvPrice.setText(StringUtils.onlyTwo(detailData.getDeposit().toString())+"元");
            binding.layoutManager.setVisibility(View.GONE);
            binding.btnOk.setVisibility(View.GONE);
            binding.btnShop.setEnabled(false);
            binding.tvLogout.setEnabled(false);
            if(detailData.getStatus().equals("0")){
                binding.tvStatus.setText("店铺禁用");
                binding.layoutManager.setVisibility(View.VISIBLE);
                binding.btnIncome.setVisibility(View.VISIBLE);
                binding.btnShop.setVisibility(View.VISIBLE);
                binding.btnShop.setEnabled(false);
                binding.tvName.setBackground(null);
                binding.tvName.setEnabled(false);
            }else if(detailData.getStatus().equals("1")) {
                binding.tvStatus.setText("正常运营");
                binding.layoutManager.setVisibility(View.VISIBLE);
                binding.tvName.setBackground(null);
                binding.tvName.setEnabled(false);
                binding.btnShop.setVisibility(View.VISIBLE);
                binding.btnIncome.setVisibility(View.VISIBLE);
                // For an operating shop with no logo, the status line is replaced by a prompt to
                // set the avatar.
                if(TextUtils.isEmpty(detailData.getShopLogo())){
                    binding.tvStatus.setText("点击设置头像，建议使用微信头像");
                }
                binding.btnShop.setEnabled(true);
                binding.tvLogout.setEnabled(true);
            }
            else if(detailData.getStatus().equals("2")) {
                binding.tvStatus.setText("设置头像，缴纳保证金，开启店铺");
                binding.btnOk.setVisibility(View.VISIBLE);
            }else if(detailData.getStatus().equals("5")) {
                binding.tvStatus.setText("店铺注销");
                binding.tvName.setBackground(null);
                binding.tvName.setEnabled(false);
                binding.layoutManager.setVisibility(View.VISIBLE);
                binding.btnIncome.setVisibility(View.VISIBLE);
                binding.btnShop.setVisibility(View.VISIBLE);
                binding.tvLogout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_grey_cc_5));
                isLogout = true;
                // Overwrites the price set above with the deposit plus the depositTime after which
                // it can be withdrawn.
                binding.tvPrice.setText(StringUtils.onlyTwo(detailData.getDeposit().toString())+"元("+detailData.getDepositTime()+"后可提现)");
            }
            // Messages are requested only after a valid detail has been applied.
            mPresenter.getPushMessage();
        }

    }

    @Override
    public void updateOrderData(BaseResult<OrderData> data) {
        // The payment screen gets the trade number and order id from the deposit order, with type
        // "kd".
        Intent mIntent = new Intent(mContext, OrderPayActivity.class);
        mIntent.putExtra("key_outTradeNo",data.getData().getOutTradeNo());
        mIntent.putExtra("key_id",data.getData().getId());
        mIntent.putExtra("key_type","kd");
        startActivity(mIntent);
    }

    @Override
    public void goLogin() {
        // Clears the stored user by saving null, then calls outExit on the application.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String mError) {
        if (!TextUtils.isEmpty(mError)) {
            Utils.getResponesError(mError);
        }
    }

    @Override
    public void updateMessagePushData(BaseResult<ArrayList<ShopMessageData>> data) {
        // Example with 3 messages on the first load: the badge shows 3 at once and a dialog shows
        // the first title; confirming sets the badge to 2. Later loads of 3 just show 3 with no
        // dialog. Null or empty hides the badge.
        list = data.getData();
        if(list !=null && list.size()>0){
            if(isFirst) {
                DialogUtil.customOkDialog(mContext, list.get(0).getTitle(), new DialogUtil.onCallBack() {
                    @Override
                    public void Confirm() {
                        // The badge leaves out the message just shown; with a single message it
                        // drops to 0 and is hidden.
                        binding.tvMessageNumber.setText(""+(list.size()-1));
                        if(list.size()-1>0) binding.tvMessageNumber.setVisibility(View.VISIBLE);
                        else binding.tvMessageNumber.setVisibility(View.GONE);
                    }

                    @Override
                    public void Cancel() {

                    }
                });
            }
            // Cleared even if the dialog is still open, so reloads from event 10013 never pop it
            // again.
            isFirst = false;
            binding.tvMessageNumber.setText(""+list.size());
            binding.tvMessageNumber.setVisibility(View.VISIBLE);
        }else {
            binding.tvMessageNumber.setVisibility(View.GONE);
        }
    }

    /**
     * These three callbacks are part of the shared view contract and do nothing on this screen.
     */
    @Override
    public void updateGoodsData(BaseResult<ArrayList<GoodsData>> result) {

    }

    @Override
    public void updateApplyData(BaseResult<String> result) {

    }

    @Override
    public void updateListData(BaseResult<GoodsPageList> result) {

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        // Event codes: 10009 reloads the shop detail, 10013 reloads push messages
        switch (event.getCode()) {
            case 10009:
                mPresenter.getShopDetail();
                break;
            case 10013:
                mPresenter.getPushMessage();
                break;
        }
    }

    /**
     * Sends the image as one multipart part named "file". Only a SUCCESS code continues: the URL
     * is kept in resultUrl, the compression folder is emptied and the shop is updated. Other codes
     * and failures end silently.
     */
    public void uploadImage(String imagePath) {
        List<MultipartBody.Part> params = new ArrayList<>();
        File file = new File(imagePath);
        RequestBody requestBodyQ = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        params.add(MultipartBody.Part.createFormData("file", file.getName(), requestBodyQ));
        RetrofitUtil.getInstance().initRetrofit()
                .upLoadImage(params, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mContext,true) {
                    @Override
                    protected void onSuccess(BaseResult<String> messageResult) throws Exception {
                        if(messageResult.getCode().equals(ResultCodeUtils.SUCCESS)){
                            resultUrl = messageResult.getData();
                            // Removes Luban's output from storePath now that the upload is done.
                            SavePhoto.deleteDirectory(mContext, ImageCompressUtils.storePath);
                            updateShopHead(resultUrl);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropped on destroy; a callback arriving after this that reaches mPresenter would find
        // null.
        mPresenter = null;
    }

    /**
     * The update sends both the new logo and the name currently shown, as JSON. On success the
     * header is reloaded from resultUrl rather than from url; the two match when called from
     * uploadImage.
     */
    public void updateShopHead(String url) {
        ShopInfoData contactData = new ShopInfoData();
        contactData.setShopLogo(url);
        contactData.setShopName(binding.tvName.getText().toString());
        String mJson = GsonUtil.getGson().toJson(contactData);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, mJson);
        RetrofitUtil.getInstance().initRetrofit()
                .updateShop(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            Utils.getResponesError("修改成功");
                            Glide.with(mContext).load(resultUrl).error(R.mipmap.icon_me_head).into(binding.headImage);
                        }else {
                            ToastUtil.show(baseResult.getMsg());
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

    /**
     * Luban leaves files under 100 KB uncompressed, and writes output to storePath, which
     * uploadImage clears later.
     */
    private void lubanCompress(String imgPath) {
        Luban.with(mContext)
                .load(imgPath)
                .ignoreBy(100)
                .setTargetDir(ImageCompressUtils.storePath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        final String mpath = file.getPath();
                        LogUtils.e("app-shop", mpath);
                        // The compressed copy is uploaded, not the original.
                        uploadImage(mpath);
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        // If compression fails, the original picked file is uploaded instead, so a
                        // logo change still goes through.
                        uploadImage(imgPath);
                    }
                }).launch();
    }
}
