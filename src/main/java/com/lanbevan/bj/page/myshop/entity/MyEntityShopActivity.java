/*
 * Runs the screen for the user's own franchise shop. EntityShopPresenter loads the shop detail
 * when the screen is created and again on two event-bus codes, and updateShopData fills the views
 * and enables buttons according to the status string. Click handlers open other screens, passing
 * the shop id or status as extras. They can also start a deposit payment through the presenter or
 * run a two-dialog deregistration whose request goes straight through RetrofitUtil. Presenter
 * replies arrive through the EntityShopContract.View callbacks, and a created deposit order is
 * forwarded to the payment screen. A logo change runs lubanCompress, then uploadImage, then
 * updateShopHead, in that order.
 */
package com.lanbevan.bj.page.myshop.entity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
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
import com.lanbevan.bj.dailog.ShopImageDialog;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsManagerData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.order.EntityDetailData;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.PayDepositData;
import com.lanbevan.bj.data.shop.ShopInfoData;
import com.lanbevan.bj.data.shop.ShopPurchaseData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityMyEntityBinding;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.page.myshop.income.EntityIncomeActivity;
import com.lanbevan.bj.page.purchase.PurchaseActivity;
import com.lanbevan.bj.page.shop.OrderPayActivity;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.ImageCompressUtils;
import com.lanbevan.bj.utils.SavePhoto;
import com.lanbevan.bj.utils.SpannableUtils;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;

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

public class MyEntityShopActivity extends BaseActivity implements EntityShopContract.View {

    private Context mContext;
    private ActivityMyEntityBinding binding;
    /**
     * Last shop detail accepted by updateShopData; it stays null until a response with a non-empty
     * shop name arrives, and the tvName and tvPrice handlers check for that.
     */
    private EntityDetailData detailData;
    private EntityShopPresenter mPresenter;
    /**
     * Built in updateShopData from the user's invitation code, the shop id and the user id, and
     * handed to ShopImageDialog by the layoutMa handler.
     */
    private String shareUrl;
    private ShopImageDialog dialog;
    private String pathImage;
    /**
     * Expand state written by both the layoutAddress and layoutManager handlers, so a tap on one
     * changes which branch the other takes next.
     */
    private boolean isOpen = false;
    private boolean isOpen1 = false;
    /**
     * Set once a status "5" shop has been shown; after that the logout button returns at once and
     * no dialog opens.
     */
    private boolean isLogout = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyEntityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The name typed in etName is the only field set on the PayDepositData. A blank name stops
        // here with a toast, and the presenter's order reply comes back through updateOrderData.
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(binding.etName.getText().toString())) {
                    ToastUtil.show("请先输入加盟店名称");
                    return;
                }
                PayDepositData data = new PayDepositData();
                data.setShopName(binding.etName.getText().toString());
                mPresenter.payShopDeposit(data);
            }
        });
        binding.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent selectIntent = new Intent(mContext, EntityInfoActivity.class);
                startActivity(selectIntent);
            }
        });
        binding.btnManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop id and promise-license value go as extras, both read from detailData as
                // last loaded.
                Intent intent = new Intent(mContext, EntityManagerActivity.class);
                intent.putExtra("key_shopId", detailData.getId());
                intent.putExtra("key_promise", detailData.getPromiseLicense());
                startActivity(intent);
            }
        });
        binding.tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent selectIntent = new Intent(mContext, EntityInfoActivity.class);
                startActivity(selectIntent);
            }
        });
        binding.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent selectIntent = new Intent(mContext, EntityBuyActivity.class);
                startActivity(selectIntent);
            }
        });
        binding.btnPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PurchaseActivity.class);
                startActivity(intent);
            }
        });
        // The shop's name opens its public page.
        binding.tvName.setOnClickListener(v -> {
            if (detailData == null) return;
            startActivity(new Intent(mContext, MyUserEntityActivity.class).putExtra("key_shopId", detailData.getId()));
        });
        // The deposit line opens the shop's income and withdrawals.
        binding.tvPrice.setOnClickListener(v -> {
            if (detailData == null) return;
            startActivity(new Intent(mContext, EntityIncomeActivity.class).putExtra("key_status", detailData.getStatus()));
        });
        // Opens ShopImageDialog with the share URL and the current detail; its click callback is
        // left empty, so only the dialog itself reacts.
        binding.layoutMa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new ShopImageDialog(mContext, shareUrl, detailData
                        , new ShopImageDialog.OnClickListener() {
                    @Override
                    public void onClick(String text) {
                    }
                });

                dialog.show();
            }
        });
        // Flips the shop address between one and two visible lines and swaps the arrow icon to
        // match.
        binding.layoutAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpen) {
                    isOpen = false;
                    binding.imageOpen.setBackground(mContext.getResources().getDrawable(R.mipmap.go_black));
                    binding.tvAddress.setMaxLines(1);
                } else {
                    isOpen = true;
                    binding.imageOpen.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_down));
                    binding.tvAddress.setMaxLines(2);
                }
            }
        });
        // Same toggle for the consignee address, with its own flag isOpen1, so this row never
        // affects the other two handlers.
        binding.layoutAddress1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpen1) {
                    isOpen1 = false;
                    binding.imageOpen1.setBackground(mContext.getResources().getDrawable(R.mipmap.go_black));
                    binding.tvAddress1.setMaxLines(1);
                } else {
                    isOpen1 = true;
                    binding.imageOpen1.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_down));
                    binding.tvAddress1.setMaxLines(2);
                }
            }
        });
        // Shows or hides layoutOpen and switches the label between its two texts. The flag it
        // reads is the same one the address row writes.
        binding.layoutManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpen) {
                    binding.layoutOpen.setVisibility(View.GONE);
                    isOpen = false;
                    binding.imageOpen.setBackground(mContext.getResources().getDrawable(R.mipmap.go));
                    binding.tvExpand.setText("展开");
                } else {
                    binding.layoutOpen.setVisibility(View.VISIBLE);
                    isOpen = true;
                    binding.imageOpen.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_down));
                    binding.tvExpand.setText("收起");
                }
            }
        });
        // Deregistration takes two steps: a confirmation dialog, then a LogoutDialog whose entered
        // text is passed to gotoLogout.
        binding.tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogout) {
                    return;
                }
                // The message is built in three parts: the question scaled to 1.2 times normal
                // size, a plain body, then a warning line in the bg_main colour.
                SpannableStringBuilder ssbb = SpannableUtils.getRelativeSizeText("确定要注销宏远加盟店吗？\n\n", 1.2f);
                ssbb.append("注销一个月后1000元保证金自动\n转入余额账户，可随时提现！\n\n");
                SpannableStringBuilder ssc = SpannableUtils.getColorText("提示：注销后你的身份将永久不能开店！", getColor(R.color.bg_main));
                ssbb.append(ssc);
                DialogUtil.customerDialog(MyEntityShopActivity.this, ssbb, new DialogUtil.onCallBack() {
                    @Override
                    public void Confirm() {
                        LogoutDialog dialog = new LogoutDialog(mContext, new LogoutDialog.OnCloseListener() {
                            @Override
                            public void onClick(String extra) {
                                gotoLogout(extra);
                            }
                        });
                        dialog.setTitle("确定注销宏远加盟店吗？");
                        // The second dialog gets only a title; its content is set to null.
                        dialog.setContent(null);
                        dialog.show();
                    }

                    @Override
                    public void Cancel() {
                    }
                });
            }
        });
        // The presenter is created after every listener is registered, and the first detail
        // request is the last step of onCreate.
        mPresenter = new EntityShopPresenter(this, this);
        mPresenter.getEntityShopDetail();
    }

    /**
     * Sends the text from LogoutDialog. On success the server message is toasted and the detail is
     * reloaded, so updateShopData can show the status "5" layout. OVERDUE leads to goLogin, and
     * any other code toasts the server message. On failure the network-error toast appears only
     * when isNetWorkAvailable is true.
     */
    private void gotoLogout(String content) {
        RetrofitUtil.getInstance().initRetrofit().entityShopLogout(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            ToastUtil.show(result.getData());
                            mPresenter.getEntityShopDetail();
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            goLogin();
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {
                        if (isNetWorkAvailable) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Returning true lets onEvent receive the event-bus codes that trigger reloads.
     */
    @Override
    protected boolean useEventBus() {
        return true;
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
     * An empty shop name is treated as no shop: only a toast is shown, and detailData, shareUrl
     * and the views keep their previous values. Otherwise the common fields are filled, all action
     * buttons are reset, and a branch on the status string adjusts the layout. Status values other
     * than "0", "1", "2" and "5" get only the common reset.
     */
    @Override
    public void updateShopData(BaseResult<EntityDetailData> result) {
        if (TextUtils.isEmpty(result.getData().getEntityShopName())) {
            ToastUtil.show("你还没有店铺");
        } else {
            detailData = result.getData();
            shareUrl = "https://share.shop.example/wx_mini_link_entity_shop?invCode="
                    + UserData.getInst().appUser.invitationCode
                    + "&entityShopId="
                    + detailData.getId()
                    + "&userid="
                    + UserData.getInst().appUser.userId;
            // A logo is loaded only when a URL is present; the user mipmap is the fallback if
            // loading fails.
            if (!TextUtils.isEmpty(detailData.getEntityShopLogo())) {
                Glide.with(this).load(detailData.getEntityShopLogo()).error(R.mipmap.user).into(binding.headImage);
            }
            binding.etName.setText(detailData.getEntityShopName());
            binding.tvAddress.setText(detailData.getEntityShopAddress());
            binding.tvAddress1.setText(detailData.getConsigneeAddress());
            binding.tvNumber.setText(detailData.getEntityShopCode());
            // Status "2" is skipped here because that branch writes the payable deposit into
            // tvPrice instead. For example, a deposit of 1000 with status "1" shows the paid text
            // with onlyTwo's formatting of "1000".
            if (detailData.getDeposit() != null && !detailData.getStatus().equals("2")) {
                binding.tvPrice.setText("已缴纳" + StringUtils.onlyTwo(detailData.getDeposit().toString()) + "元");
            }
            // Everything starts hidden or disabled so that a reload after a status change leaves
            // nothing enabled from the earlier state. Of the branches below, only status "1" turns
            // btnBuy, btnManager and tvLogout back on.
            binding.btnOk.setVisibility(View.GONE);
            binding.btnBuy.setEnabled(false);
            binding.btnManager.setEnabled(false);
            binding.tvLogout.setEnabled(false);
            // Status "0" shows the buy and manager buttons, but manager stays disabled. The
            // editable name field is hidden, and the name with its suffix goes into tvName.
            if (detailData.getStatus().equals("0")) {
                binding.btnManager.setVisibility(View.VISIBLE);
                binding.btnManager.setEnabled(false);
                binding.etName.setVisibility(View.INVISIBLE);
                binding.tvName.setText(detailData.getEntityShopName() + "加盟店");
                binding.tvInfo.setVisibility(View.GONE);
                binding.btnBuy.setVisibility(View.VISIBLE);
            } else if (detailData.getStatus().equals("1")) {
                binding.tvStatus.setText("正常运营");
                binding.etName.setVisibility(View.INVISIBLE);
                binding.tvName.setText(detailData.getEntityShopName() + "加盟店");
                binding.btnManager.setVisibility(View.VISIBLE);
                binding.btnBuy.setVisibility(View.VISIBLE);
                binding.tvInfo.setVisibility(View.GONE);
                // With no logo, the status line shows the set-avatar prompt in place of the
                // running text set above.
                if (TextUtils.isEmpty(detailData.getEntityShopLogo())) {
                    binding.tvStatus.setText("点击设置头像，建议使用微信头像");
                }
                binding.tvInfo.setVisibility(View.GONE);
                binding.btnBuy.setEnabled(true);
                binding.btnManager.setEnabled(true);
                binding.tvLogout.setEnabled(true);
            } else if (detailData.getStatus().equals("2")) {
                binding.tvStatus.setText("设置头像，缴纳保证金，开启加盟店");
                binding.btnOk.setVisibility(View.VISIBLE);
                binding.tvInfo.setVisibility(View.VISIBLE);
                binding.tvPrice.setText("需缴纳保证金" + StringUtils.onlyTwo(detailData.getPayableDeposit()) + "元");
            } else if (detailData.getStatus().equals("5")) {
                binding.tvStatus.setText("店铺注销");
                binding.tvName.setBackground(null);
                binding.tvName.setEnabled(false);
                binding.layoutManager.setVisibility(View.VISIBLE);
                binding.tvLogout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_grey_cc_5));
                isLogout = true;
                binding.tvPrice.setText(StringUtils.onlyTwo(detailData.getDeposit().toString()) + "元(一个月后可提现)");
            }
        }
    }

    /**
     * Clears the stored user, then hands control to UtilsMag.outExit with the application context.
     */
    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    /**
     * Empty messages are ignored; anything else goes to Utils.getResponesError.
     */
    @Override
    public void error(String error) {
        if (!TextUtils.isEmpty(error)) {
            Utils.getResponesError(error);
        }
    }

    /**
     * Opens the payment screen with the order's trade number, its id and the fixed type "kd".
     */
    @Override
    public void updateOrderData(BaseResult<OrderData> result) {
        Intent intent = new Intent(mContext, OrderPayActivity.class);
        intent.putExtra("key_outTradeNo", result.getData().getOutTradeNo());
        intent.putExtra("key_id", result.getData().getId());
        intent.putExtra("key_type", "kd");
        startActivity(intent);
    }

    /**
     * Either of the two handled codes reloads the shop detail; all other codes are passed to the
     * base class only.
     */
    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        int action = event.getCode();
        switch (action) {
            case 10009:
                mPresenter.getEntityShopDetail();
                break;
            case 10013:
                mPresenter.getEntityShopDetail();
                break;
        }

    }


    /**
     * Wraps the file as a single multipart part under the form field "file". On a success code it
     * keeps the returned URL, deletes the compressed-image directory, then calls updateShopHead.
     * Non-success codes and failures produce no message.
     */
    public void uploadImage(String path) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        File file = new File(path);
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);
        parts.add(part);
        RetrofitUtil.getInstance().initRetrofit().upLoadImage(
                parts, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            resultUrl = result.getData();
                            SavePhoto.deleteDirectory(mContext, ImageCompressUtils.storePath);
                            updateShopHead(resultUrl);
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {

                    }
                });
    }

    /**
     * Holds the uploaded image URL between uploadImage and the logo load in updateShopHead's
     * success handler.
     */
    private String resultUrl;

    /**
     * Sends the new logo URL together with the current tvName text as the shop name. For status
     * "0" or "1", tvName holds the name plus the suffix added in updateShopData, so a shop named
     * "A" is sent as "A加盟店".
     */
    public void updateShopHead(String path) {
        ShopInfoData shopInfoData = new ShopInfoData();
        shopInfoData.setShopLogo(path);
        shopInfoData.setShopName(binding.tvName.getText().toString());
        String json = GsonUtil.getGson().toJson(shopInfoData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().initRetrofit().updateShop(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            Utils.getResponesError("修改成功");
                            // Loads resultUrl, which is the same value passed in as path when
                            // uploadImage is the caller.
                            Glide.with(mContext).load(resultUrl).error(R.mipmap.icon_me_head).into(binding.headImage);
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {
                        if (isNetWorkAvailable) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }


    /**
     * The presenter reference is dropped after the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }

    /**
     * Luban skips files smaller than 100 KB and writes compressed copies to
     * ImageCompressUtils.storePath, the directory uploadImage deletes after a successful upload.
     * On error the original path is uploaded uncompressed.
     */
    private void lubanCompress(String imagePath) {
        Luban.with(mContext)
                .load(imagePath)                     //传入要压缩的图片
                .ignoreBy(100)
                .setTargetDir(ImageCompressUtils.storePath)                       //设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        String outPath = file.getPath();
                        uploadImage(outPath);
                    }

                    // on compression failure, upload the original image
                    @Override
                    public void onError(int index, Throwable e) {
                        uploadImage(imagePath);
                    }
                }).launch();    //启动压缩
    }

    /**
     * These remaining contract callbacks have empty bodies, so presenter results of these kinds
     * are ignored on this screen.
     */
    @Override
    public void updateManager(BaseResult<GoodsManagerData> result) {

    }

    @Override
    public void updateApplyData(BaseResult<String> result) {

    }

    @Override
    public void updateListData(BaseResult<GoodsPageList> result) {

    }

    @Override
    public void updatePurchase(BaseResult<ShopPurchaseData> result) {

    }

}
