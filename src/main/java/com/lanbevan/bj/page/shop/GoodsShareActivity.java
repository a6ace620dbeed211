/*
 * Lets the user share a product in one of two ways: as a WeChat mini-program card, or as a poster
 * image with a QR code. onCreate reads the product id and builds a share link, which it encodes
 * into the QR bitmap. It also sizes the poster views from the screen width and asks ShopPresenter
 * for product details, which arrive in updateDetailData. The tab field type and the poster field
 * imageType drive setCheckTextView, and they decide which view is captured as a bitmap for sharing
 * or saving. Poster text comes from getShareMessage, which runs when the code tab opens with no
 * data yet and after each spec choice in the popup.
 */
package com.lanbevan.bj.page.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.AddressData;
import com.lanbevan.bj.data.goods.GoodsCommentPageList;
import com.lanbevan.bj.data.goods.GoodsDetailData;
import com.lanbevan.bj.data.goods.GoodsDetailQrData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.goods.GoodsVerificationData;
import com.lanbevan.bj.data.goods.ShopCategoryData;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ImageShareActivityBinding;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.page.myshop.blue.ShowRulePopWindow;
import com.lanbevan.bj.page.user.address.AddressActivity;
import com.lanbevan.bj.utils.ClipboardUtil;
import com.lanbevan.bj.utils.DownloadPhotoUtil;
import com.lanbevan.bj.utils.QRCodeUtil;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.wxapi.WeChatShareUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodsShareActivity extends BaseActivity implements ShopContract.View, View.OnClickListener {

    /**
     * Set in onCreate and used for resources, Glide, dialogs and intents; getCurContext hands it
     * to the presenter side.
     */
    private Context mContext;

    ImageShareActivityBinding binding;

    /**
     * Selected tab: 0 is the mini-program panel, 1 is the code poster panel. It is changed only by
     * the two tab clicks and read by setCheckTextView and the share button.
     */
    private int type = 0;
    /**
     * Selected poster layout: 0 means layoutImage2 and 1 means layoutImage3. It decides which view
     * is shown, captured for WeChat and saved to the gallery.
     */
    private int imageType = 0;
    /**
     * Product id from the "key_id" extra, 0 when absent. It feeds the QR link, the mini-program
     * path, the detail request and the QR share request.
     */
    private long id;
    /**
     * screenWidth1 is the screen width minus 60dp, and every poster size below is a fraction of
     * it.
     */
    private int screenWidth,screenWidth1;
    /**
     * The link encoded into the QR bitmap shown on both posters. It carries the user's invitation
     * code, the product id and the user id.
     */
    private String shareUrl;
    /**
     * Empty until a spec is picked in the popup. While empty, getShareMessage shows a price range
     * and no share-earnings line.
     */
    private String specId="";
    /**
     * Null until getShareMessage succeeds; switching to the code tab fetches it only while it is
     * null.
     */
    private GoodsDetailQrData shareDetail;
    /**
     * Null until updateDetailData runs. Mini-program sharing and the spec popup both do nothing
     * while it is null.
     */
    private GoodsDetailData detailData;
    /**
     * Created on each tv_sku click and kept so onActivityResult can pass the picked address back
     * into it.
     */
    private ShowRulePopWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageShareActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra gives 0, and that id is still used in the link and the requests.
        id = getIntent().getLongExtra("key_id",0);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Built before the QR bitmap below, which encodes exactly this string.
        shareUrl = "https://share.example/wx_mini_link_detail?invCode=" + UserData.getInst().appUser.invitationCode +"&pid="+id+"&userid="+UserData.getInst().appUser.userId;

        mContext = this;
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter must exist before getGoodsDetail; its answer comes back through
        // updateDetailData.
        mPresenter = new ShopPresenter(this,this);

        mPresenter.getGoodsDetail(id);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels / 2  - dip2px(mContext, 50);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.imageMini.getLayoutParams();
        // The mini-program card image is as tall as the screen width minus 90dp. For example, 1080
        // px at density 3 gives 1080 - 270 = 810 px.
        layoutParams.height = displayMetrics.widthPixels - dip2px(mContext, 90);
        binding.imageMini.setLayoutParams(layoutParams);
        // One 300x300 px bitmap is shared by both poster QR views, which scale it to the sizes set
        // below.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(shareUrl, 300, 300);

        binding.imageOne2.setImageBitmap(bitmap);

        binding.imageOne3.setImageBitmap(bitmap);

        binding.tvType1.setOnClickListener(this);
        binding.tvType2.setOnClickListener(this);
        binding.layoutShare1.setOnClickListener(this);
        binding.layoutShare3.setOnClickListener(this);
        binding.imageType1.setOnClickListener(this);
        binding.imageType2.setOnClickListener(this);
        binding.tvSku.setOnClickListener(this);
        binding.btnCopy.setOnClickListener(this);
        binding.btnCopy1.setOnClickListener(this);
        // For example, 1080 px at density 3 gives 1080 - 180 = 900 px.
        screenWidth1 = displayMetrics.widthPixels - dip2px(mContext, 60);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) binding.layoutImage2.getLayoutParams();
        // Multiplying before dividing keeps the integer ratio from truncating to zero. The height
        // is 3/4 of the width, so 900 * 30 / 40 = 675.
        layoutParams1.height = screenWidth1 *30/40;
        binding.layoutImage2.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) binding.layoutImage3.getLayoutParams();
        // The second poster is 2/3 of the width: 900 * 40 / 60 = 600.
        layoutParams2.height = screenWidth1 *40/60;
        binding.layoutImage3.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParamsQr = (LinearLayout.LayoutParams) binding.imageOne2.getLayoutParams();
        // The first poster's square QR is 40% of the width: 900 * 40 / 100 = 360.
        layoutParamsQr.height = screenWidth1 *40/100;
        layoutParamsQr.width = screenWidth1 *40/100;

        binding.imageOne2.setLayoutParams(layoutParamsQr);

        LinearLayout.LayoutParams layoutParamsQr2 = (LinearLayout.LayoutParams) binding.imageOne3.getLayoutParams();
        // The second poster's square QR is 38% of the width: 900 * 38 / 100 = 342.
        layoutParamsQr2.height = screenWidth1 *38/100;
        layoutParamsQr2.width = screenWidth1 *38/100;

        binding.imageOne3.setLayoutParams(layoutParamsQr2);

    }

    @Override
    public void updateDetailData(BaseResult<GoodsDetailData> detailDataBaseResult) {
        // The result's data can be null, and then the title, price and image keep their layout
        // defaults.
        detailData = detailDataBaseResult.getData();
        if (detailData != null) {
            binding.tvTitle.setText(detailData.getProductTitle());
            // The sale price is formatted by StringUtils.onlyTwo and prefixed with the yuan sign.
            binding.tvPrice.setText("￥" +  StringUtils.onlyTwo(detailData.getSalePrice()));
            // Glide is called only for a non-empty URL, so an empty URL leaves the placeholder
            // image.
            if (!TextUtils.isEmpty(detailData.getMainPicUrl())) {
                Glide.with(mContext).load(detailData.getMainPicUrl()).into(binding.imageMini);
            }
        }
    }

    private void getShareMessage() {
        // Asks for QR share data for the product and the current specId. The network call runs on
        // the IO scheduler, and the result is observed on the main thread because onSuccess writes
        // to views.
        RetrofitUtil.getInstance().initRetrofit().getGoodsQrShare(id,specId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailQrData>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsDetailQrData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            shareDetail = result.getData();
                            binding.tvJoinNotice.setText(shareDetail.getQrMessage());
                            binding.tvNotice3.setText(shareDetail.getQrMessage2());
                            String price =  StringUtils.onlyTwo(shareDetail.getSalePrice());
                            binding.tvPrice2.setText(price);
                            binding.tvTitle2.setText(shareDetail.getProductTitle());
                            binding.tvTitle3.setText(shareDetail.getProductTitle());
                            // With no spec chosen, the price shows as "min-max" when the server
                            // sends a max price, and as the single price otherwise.
                            if (TextUtils.isEmpty(specId)) {
                                if (shareDetail.getMaxSalePrice() != null) {
                                    binding.tvPrice3.setText(price + "-"+ StringUtils.onlyTwo(shareDetail.getMaxSalePrice()));
                                }else {
                                    binding.tvPrice3.setText(price);
                                }
                            }else {
                                // With a spec chosen, the price is the single price of that spec,
                                // and a share-earnings line is added with trailing zeros removed
                                // by StringUtils.deleteZero.
                                binding.tvPrice3.setText(price);
                                if (!TextUtils.isEmpty(shareDetail.getShareValue().toString())) {
                                    binding.tvShareNotice.setText("分享赚:" +  StringUtils.deleteZero(shareDetail.getShareValue().toString()) + "元");
                                }
                            }
                        } else if (result.getCode().equals(ResultCodeUtils.CODE_810)) {
                            //提醒用户添加收货地址
                            DialogUtil.withdrawContentDialog(getCurContext(), "商品价格与收货地址相关，请先添加收货地址，再查看一物一码！", new DialogUtil.onCallBack() {
                                @Override
                                public void Confirm() {
                                    Intent myIntent =new Intent(mContext, AddressActivity.class);
                                    startActivity(myIntent);
                                    finish();
                                }

                                @Override
                                public void Cancel() {

                                }
                            });
                        } else {
                            // Any other code shows the server message, and the poster keeps its
                            // previous text.
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void updateCategory(BaseResult<ShopCategoryData> result) {

    }

    @Override
    public void updateShopDetail(BaseResult<ShopDetailData> detailDataBaseResult) {

    }

    private ShopPresenter mPresenter;

    @Override
    public void updateListData(BaseResult<GoodsPageList> result) {

    }

    @Override
    public void updateVerification(BaseResult<GoodsVerificationData> result) {

    }

    @Override
    public void updateOrderData(BaseResult<OrderData> result) {

    }
    @Override
    public void updateComment(BaseResult<GoodsCommentPageList> result) {

    }

    @Override
    public void updateResult(BaseResult<String> result) {

    }

    @Override
    public void error(String s) {

    }

    /**
     * Clears the stored user and exits through UtilsMag.outExit, both with the application
     * context.
     */
    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public Context getCurContext() {
        // Returns this activity, as set in onCreate.
        return mContext;
    }

    /**
     * 分享小程序
     */
    private void handleMiniShare() {
        // The card title and description come from detailData, so nothing happens until the detail
        // request has answered.
        if (detailData == null) {
            return;
        }
        if (WeChatShareUtils.getInstance(mContext).isSupportWX()) {
            String title = detailData.getProductTitle();
            // Carries the same invitation code, product id and user id as shareUrl, but in the
            // mini-program page path.
            String path = "/pages/goods/goodsdetail/index?invCode=" + UserData.getInst().appUser.invitationCode +"&pid="+id+"&userid="+UserData.getInst().appUser.userId;
            String descrip = detailData.getProductTitle();
            // Destroying the cache before rebuilding it makes the captured bitmap show the current
            // content rather than an earlier snapshot.
            binding.layoutImageView.destroyDrawingCache();
            binding.layoutImageView.buildDrawingCache();
            Bitmap imageBitmap = binding.layoutImageView.getDrawingCache();
            WeChatShareUtils.getInstance(mContext).shareMiniProgram(path, title, imageBitmap, descrip, 0);
        } else {
            ToastUtil.show("不支持微信分享");
        }
    }

    /**
     * Captures the poster chosen by imageType and passes type1 unchanged to WXsharePic; the share
     * button always passes true.
     */
    private void handleImage(boolean type1) {
        if (WeChatShareUtils.getInstance(mContext).isSupportWX()) {
            Bitmap imageBitmap = null;
            if (imageType == 0) {
                // The cache is rebuilt before each capture so price or spec changes since the last
                // share are included.
                binding.layoutImage2.destroyDrawingCache();
                binding.layoutImage2.buildDrawingCache();
                imageBitmap = binding.layoutImage2.getDrawingCache();
            }else {
                binding.layoutImage3.destroyDrawingCache();
                binding.layoutImage3.buildDrawingCache();
                imageBitmap = binding.layoutImage3.getDrawingCache();
            }
            WeChatShareUtils.getInstance(mContext).WXsharePic("", type1, imageBitmap, "");
        } else {
            ToastUtil.show("不支持微信分享");
        }
    }

    /**
     * dip转px
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 50dp at density
        // 2.75 gives 137.5 + 0.5 = 138.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Highlights the selected tab and switches panels. Tab 0 shows the mini-program panel and
     * hides the posters, the poster selector and the spec button. Tab 1 shows those instead, with
     * only the poster that imageType selects.
     */
    private void setCheckTextView(){
        if (type == 0) {
            binding.tvType1.setBackground(mContext.getResources().getDrawable(R.drawable.tag_pressed_bg));
            binding.tvType2.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            binding.tvType1.setTextColor(mContext.getResources().getColor(R.color.bg_main));
            binding.tvType2.setTextColor(mContext.getResources().getColor(R.color.text_333));
            binding.layoutShare3.setVisibility(View.GONE);
            binding.layoutShareMini.setVisibility(View.VISIBLE);
            binding.layoutImage2.setVisibility(View.GONE);
            binding.layoutImage3.setVisibility(View.GONE);
            binding.layoutImageType.setVisibility(View.GONE);
            binding.tvSku.setVisibility(View.GONE);
            binding.layoutMiniProgram.setVisibility(View.VISIBLE);
            binding.layoutGoodsCode.setVisibility(View.GONE);
        }else {
            binding.tvType2.setBackground(mContext.getResources().getDrawable(R.drawable.tag_pressed_bg));
            binding.tvType1.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            binding.tvType2.setTextColor(mContext.getResources().getColor(R.color.bg_main));
            binding.tvType1.setTextColor(mContext.getResources().getColor(R.color.text_333));
            binding.layoutShare3.setVisibility(View.VISIBLE);
            binding.layoutShareMini.setVisibility(View.GONE);
            if (imageType == 0) {
                binding.layoutImage2.setVisibility(View.VISIBLE);
                binding.layoutImage3.setVisibility(View.GONE);
            }else {
                binding.layoutImage2.setVisibility(View.GONE);
                binding.layoutImage3.setVisibility(View.VISIBLE);
            }
            binding.layoutImageType.setVisibility(View.VISIBLE);
            binding.tvSku.setVisibility(View.VISIBLE);
            binding.layoutMiniProgram.setVisibility(View.GONE);
            binding.layoutGoodsCode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Tab clicks act only on a real change, so repeated taps do not refresh the panels.
            case R.id.tv_type1: // 小程序转发
                if (type != 0) {
                    type = 0;
                    setCheckTextView();
                }
                break;
            case R.id.tv_type2: // 一物一码
                if (type != 1) {
                    type = 1;
                    setCheckTextView();
                    // The share data is fetched only while none has arrived; spec changes refetch
                    // it through the popup instead.
                    if (shareDetail == null) {
                        getShareMessage();
                    }
                }
                break;
            // The poster style buttons are visible only on tab 1. They swap highlight and
            // visibility directly and record the choice in imageType, which share and save read
            // later.
            case R.id.image_type1:
                binding.imageType1.setTextColor(mContext.getResources().getColor(R.color.white));
                binding.imageType1.setBackground(mContext.getResources().getDrawable(R.drawable.btn_orange_50));
                binding.imageType2.setTextColor(mContext.getResources().getColor(R.color.text_666));
                binding.imageType2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_50));
                binding.layoutImage2.setVisibility(View.VISIBLE);
                binding.layoutImage3.setVisibility(View.GONE);
                imageType = 0;
                break;
            case R.id.image_type2:
                binding.imageType2.setTextColor(mContext.getResources().getColor(R.color.white));
                binding.imageType2.setBackground(mContext.getResources().getDrawable(R.drawable.btn_orange_50));
                binding.imageType1.setTextColor(mContext.getResources().getColor(R.color.text_666));
                binding.imageType1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_50));
                binding.layoutImage2.setVisibility(View.GONE);
                binding.layoutImage3.setVisibility(View.VISIBLE);
                imageType = 1;
                break;
            case R.id.layout_share1:{
                // The same share button sends a mini-program card on tab 0 and the captured poster
                // on tab 1.
                if (type == 0) {
                    handleMiniShare();
                } else {
                    handleImage(true);
                }
                break;
            }
            case R.id.layout_share3:
                // Saves the poster currently selected by imageType, after rebuilding its drawing
                // cache.
                if (imageType == 0) {
                    binding.layoutImage2.destroyDrawingCache();
                    binding.layoutImage2.buildDrawingCache();
                    DownloadPhotoUtil.saveImage(this,binding.layoutImage2.getDrawingCache());
                }else {
                    binding.layoutImage3.destroyDrawingCache();
                    binding.layoutImage3.buildDrawingCache();
                    DownloadPhotoUtil.saveImage(this,binding.layoutImage3.getDrawingCache());
                }
                break;
            case R.id.tv_sku:{
                // The popup needs the loaded detail; without it, the click does nothing.
                if (detailData != null) {
                    popupWindow = new ShowRulePopWindow(this, detailData, 0, new ShowRulePopWindow.OnClickListener() {
                        @Override
                        public void onClick(String price, String id) {
                            // The price text updates at once, then getShareMessage refetches with
                            // the new spec id so the poster messages and earnings follow the spec.
                            binding.tvPrice2.setText(price);
                            binding.tvPrice3.setText(price);
                            specId = id;
                            getShareMessage();
                        }

                        @Override
                        public void onChoose() {
                            Intent myIntent =new Intent(mContext, AddressActivity.class);
                            // Request code 100 ties the picked address back to this popup in
                            // onActivityResult.
                            startActivityForResult(myIntent, 100);
                        }
                    });
                    popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
                }
                break;
            }
            case R.id.btn_copy:
                ClipboardUtil.copyToClipboard(GoodsShareActivity.this, binding.tvWxMessage.getText().toString());
                break;
            case R.id.btn_copy1:
                ClipboardUtil.copyToClipboard(GoodsShareActivity.this, binding.tvWxMessage1.getText().toString());
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter reference when the activity is destroyed.
        mPresenter = null;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker started with request 100 is handled, and only on RESULT_OK with
        // data. A returned address goes straight into the popup; otherwise the popup reloads
        // addresses itself.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                AddressData addressData = (AddressData) data.getSerializableExtra("result");
                if (addressData != null) {
                    popupWindow.setAddressData(addressData);
                }else {
                    popupWindow.getAddress();
                }
            }
        }
    }
}
