/*
 * Runs an Android screen where a user applies to open a shop of kind 2 or 3 by filling text fields
 * and uploading up to three images. onCreate wires the listeners, and initView then asks
 * EntityShopPresenter for any existing shop, which redirects through updateShopData, and may
 * prompt for real-name verification. Each image tap opens PictureSelector, uploads the chosen file
 * and stores the returned URL in the slot named by imageType. loadDataFinish re-checks the
 * required values after every edit, kind switch and upload to enable submit. Submit builds
 * ApplyShopData and sends it through applyShop for kind 3 or applyEntityShop otherwise, and
 * updateApplyData navigates on the reply.
 */
package com.lanbevan.bj.page.myshop.entity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.ApplyShopData;
import com.lanbevan.bj.data.goods.GoodsManagerData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.order.EntityDetailData;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.shop.ShopPurchaseData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityApplyEntityBinding;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.page.certifying.CertifyActivity;
import com.lanbevan.bj.page.myshop.MyShopActivity;
import com.lanbevan.bj.page.other.YinsibaohuActivity;
import com.lanbevan.bj.page.shop.OrderPayActivity;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.GlideEngine;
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

public class ApplyEntityActivity extends BaseActivity implements View.OnClickListener, EntityShopContract.View {
    private ActivityApplyEntityBinding binding;
    private Context mContext;
    private EntityShopPresenter mPresenter;
    public Gson gson;
    /**
     * Selected application kind: 2 or 3, switched by the tvType1 and tvType2 tabs; it decides
     * which fields are required and which presenter call submit makes.
     */
    private int type = 2;
    private TextView tvType1, tvType2;
    private EditText etName, etAddress, etContact, etContactPhone;
    private ApplyShopData applyShopData;
    /**
     * True from startUpload until finishUpload; image taps are ignored while it is set, so only
     * one upload runs at a time.
     */
    private boolean isUpload;
    /**
     * Server URLs returned by uploads, null until the matching slot succeeds; corporateIdCard and
     * corporateIdCardSide are required for both kinds, businessLicense only for kind 3.
     */
    private String businessLicense, corporateIdCard, corporateIdCardSide;
    /**
     * Sent only when type is 3; the youxuan and weishop buttons toggle it between "1" and "3".
     */
    private String shopCategory = "1";
    /**
     * Image slot (0, 1 or 2) for the pending pick and upload, -1 before any tap; the upload
     * callback reads it when the response arrives to decide which URL field and ImageView to fill.
     */
    private int imageType = -1;

    @Override
    public Context getCurContext() {
        return this;
    }

    /**
     * Opens the payment screen with the order's trade number and id, tagging the request with
     * key_type "kd".
     */
    @Override
    public void updateOrderData(BaseResult<OrderData> data) {
        Intent intent = new Intent(mContext, OrderPayActivity.class);
        intent.putExtra("key_outTradeNo", data.getData().getOutTradeNo());
        intent.putExtra("key_id", data.getData().getId());
        intent.putExtra("key_type", "kd");
        startActivity(intent);
    }

    @Override
    public void updateListData(BaseResult<GoodsPageList> data) {

    }

    /**
     * Called with the reply to getEntityShopDetail from initView or from onEvent.
     */
    @Override
    public void updateShopData(BaseResult<EntityDetailData> data) {
        // A user who already has an entity shop goes on to it instead of applying again.
        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getEntityShopName())) {
            startActivity(new Intent(getCurContext(), MyEntityShopActivity.class));
            finish();
        }
    }

    @Override
    public void updateManager(BaseResult<GoodsManagerData> data) {

    }


    @Override
    public void updatePurchase(BaseResult<ShopPurchaseData> data) {

    }

    /**
     * The destination depends on type when the reply arrives: kind 2 goes to MyEntityShopActivity,
     * any other kind to MyShopActivity; the server's data string is shown as a toast in both
     * cases.
     */
    @Override
    public void updateApplyData(BaseResult<String> data) {
        if (type == 2) {
            ToastUtil.show(data.getData());
            startActivity(new Intent(getCurContext(), MyEntityShopActivity.class));
            finish();
        } else {
            ToastUtil.show(data.getData());
            startActivity(new Intent(getCurContext(), MyShopActivity.class));
            finish();
        }
    }


    /**
     * Clears the stored user and exits through UtilsMag.
     */
    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    /**
     * Empty messages are dropped silently.
     */
    @Override
    public void error(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Utils.getResponesError(msg);
        }
    }

    /**
     * Enables event delivery so onEvent receives code 10009.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityApplyEntityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // mContext must be set before setCheckTextView, which reads resources through it.
        mContext = this;
        tvType1 = binding.tvType1;
        tvType2 = binding.tvType2;
        tvType1.setOnClickListener(this);
        tvType2.setOnClickListener(this);
        binding.youxuan.setOnClickListener(this);
        binding.weishop.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.submit.setOnClickListener(this);
        binding.image0.setOnClickListener(this);
        binding.image1.setOnClickListener(this);
        binding.image2.setOnClickListener(this);
        binding.agreement.setOnClickListener(this);
        etName = binding.etName;
        etAddress = binding.etAddress;
        etContact = binding.etContact;
        etName.addTextChangedListener(afterTextChangedListener);
        etAddress.addTextChangedListener(afterTextChangedListener);
        etContact.addTextChangedListener(afterTextChangedListener);
        // etContactPhone must be assigned before setCheckTextView: in kind 2 that method sets
        // etName's text, which fires the watcher, and loadDataFinish reads etContactPhone.
        etContactPhone = binding.etContactPhone;
        etContactPhone.addTextChangedListener(afterTextChangedListener);
        type = 2;
        setCheckTextView();
        gson = new Gson();
        // The presenter is created before initView because initView calls it right away.
        mPresenter = new EntityShopPresenter(ApplyEntityActivity.this, this);
        initView();
    }

    /**
     * Pre-fills the read-only phone field from the cached user, fetches any existing shop, and
     * shows the verification dialog when isFlag is empty or "0".
     */
    private void initView() {
        binding.etPhone.setText(UserData.getInst().appUser.phone);
        mPresenter.getEntityShopDetail();
        if (TextUtils.isEmpty(UserData.getInst().appUser.isFlag) || UserData.getInst().appUser.isFlag.equals("0")) {
            showDialog();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agreement:
                Intent intent = new Intent(mContext, YinsibaohuActivity.class);
                intent.putExtra("key_type", 1);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.image0:
                // Taps during an upload are ignored so imageType cannot be changed under a running
                // request.
                if (!isUpload) {
                    imageType = 0;
                    uploadImageButton();
                }
                break;
            case R.id.image1:
                if (!isUpload) {
                    imageType = 1;
                    uploadImageButton();
                }
                break;
            case R.id.image2:
                if (!isUpload) {
                    imageType = 2;
                    uploadImageButton();
                }
                break;
            case R.id.tv_type1:
                if (type != 2) {
                    type = 2;
                    setCheckTextView();
                    // Switching kind changes which values are required, so submit's enabled state
                    // is recomputed.
                    loadDataFinish();
                }
                break;
            case R.id.tv_type2:
                if (type != 3) {
                    type = 3;
                    setCheckTextView();
                    loadDataFinish();
                }
                break;
            case R.id.youxuan:
                if (!shopCategory.equals("1")) {
                    shopCategory = "1";
                    // Only the background of the two category buttons marks the selection.
                    binding.youxuan.setBackgroundResource(R.drawable.btn_orange_50);
                    binding.weishop.setBackgroundResource(R.drawable.shape_grey_c0_50);
                }
                break;
            case R.id.weishop:
                if (!shopCategory.equals("3")) {
                    shopCategory = "3";
                    binding.youxuan.setBackgroundResource(R.drawable.shape_grey_c0_50);
                    binding.weishop.setBackgroundResource(R.drawable.btn_orange_50);
                }
                break;
            case R.id.submit:
                // Besides this checkbox, submit relies only on its enabled state from
                // loadDataFinish; the values are sent as entered.
                if (!binding.isAuth.isChecked()) {
                    ToastUtil.show("请勾选已阅读《众赢平台合作协议》");
                    return;
                }
                applyShopData = new ApplyShopData();
                applyShopData.setPhone(binding.etPhone.getText().toString());
                applyShopData.setCompanyName(etName.getText().toString());
                applyShopData.setBusinessAddress(etAddress.getText().toString());
                applyShopData.setContacts(etContact.getText().toString());
                applyShopData.setContactsPhone(etContactPhone.getText().toString());
                // The license URL is copied for both kinds, so a license uploaded under kind 3 is
                // still sent after switching to kind 2.
                applyShopData.setBusinessLicense(businessLicense);
                applyShopData.setCorporateIdCard(corporateIdCard);
                applyShopData.setCorporateIdCardSide(corporateIdCardSide);
                // The kind is sent as the string "2" or "3".
                applyShopData.setType(type + "");
                if (type == 3) {
                    applyShopData.setShopCategory(shopCategory);
                    mPresenter.applyShop(applyShopData);
                } else {
                    mPresenter.applyEntityShop(applyShopData);
                }
                break;
        }
    }

    /**
     * Disables submit first, then re-enables it only if every required value is non-empty,
     * returning at the first gap. For example, kind 2 with address, contact, contact phone and
     * both ID-card URLs set is enabled even when businessLicense is null. Kind 3 also needs a name
     * and a business license, while kind 2 skips the name check because its name field is
     * pre-filled and disabled.
     */
    private void loadDataFinish() {
        binding.submit.setEnabled(false);
        if (type == 3) {
            if (TextUtils.isEmpty(etName.getText().toString())) {
                return;
            }
        }
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(etContact.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(etContactPhone.getText().toString())) {
            return;
        }
        if (type == 3) {
            if (TextUtils.isEmpty(businessLicense)) {
                return;
            }
        }
        if (TextUtils.isEmpty(corporateIdCard)) {
            return;
        }
        if (TextUtils.isEmpty(corporateIdCardSide)) {
            return;
        }
        binding.submit.setEnabled(true);
    }


    /**
     * 输入监听
     */
    TextWatcher afterTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            loadDataFinish();
        }
    };

    /**
     * Restyles the tabs and relabels the form for the current kind. Kind 3 shows the category row
     * and the license slot, makes the name editable and clears it. Kind 2 hides both, locks the
     * name and fills it with the user's realName. Either text change fires the watcher.
     */
    private void setCheckTextView() {
        if (type == 2) {
            tvType1.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
            tvType2.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            binding.llShopCategory.setVisibility(View.GONE);
        } else {
            tvType1.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            tvType2.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
            binding.llShopCategory.setVisibility(View.VISIBLE);
        }
        if (type == 3) {
            binding.tvName.setText("厂商名称：");
            binding.etName.setHint("厂商名称");
            binding.etName.setEnabled(true);
            binding.tvAddress.setText("经营地址：");
            binding.etAddress.setHint("厂商实际经营地址");
            binding.tvContact.setText("联系人：");
            binding.etContactPhone.setHint("联系人电话");
            binding.layoutLicense.setVisibility(View.VISIBLE);
            binding.etName.setText("");
            binding.etName.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
            binding.tvImage1.setText("法人身份证正面");
            binding.tvImage2.setText("法人身份证反面");
        } else {
            binding.tvName.setText("姓名：");
            binding.etName.setHint("姓名");
            binding.etName.setEnabled(false);
            binding.tvAddress.setText("经营地址：");
            binding.etAddress.setHint("体验店经营地址");
            binding.tvContact.setText("联系人：");
            binding.etContactPhone.setHint("联系人电话");
            binding.layoutLicense.setVisibility(View.GONE);
            binding.etName.setText(UserData.getInst().appUser.realName);
            binding.etName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            binding.tvImage1.setText("身份证正面");
            binding.tvImage2.setText("身份证反面");
        }
    }

    /**
     * Event code 10009 re-fetches the shop detail, which may redirect through updateShopData.
     */
    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        if (event.getCode() == 10009) {
            mPresenter.getEntityShopDetail();
        }
    }

    /**
     * Confirm opens CertifyActivity and closes this screen; Cancel leaves the user on the form.
     */
    public void showDialog() {
        DialogUtil.customOkDialog(this, "请先做实名认证，再来申请开店！", new DialogUtil.onCallBack() {
            @Override
            public void Confirm() {
                Intent intent = new Intent(getCurContext(), CertifyActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void Cancel() {

            }
        });
    }

    /**
     * Opens the gallery for a single image with no camera entry; only the first result is
     * uploaded.
     */
    public void uploadImageButton() {
        PictureSelector.create(mContext).openGallery(SelectMimeType.ofImage()).
                setMaxSelectNum(1).
                setImageEngine(GlideEngine.createGlideEngine()).
                isDisplayCamera(false).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String path = "";
                        int sdkInt = Build.VERSION.SDK_INT;
                        LocalMedia media = result.get(0);
                        // Android 10 and above use the real file path
                        if (sdkInt < 29) {
                            path = media.getPath();
                        } else {
                            path = media.getRealPath();
                        }
                        uploadAddImage(path);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * An empty path is skipped before the loading spinner is shown. Otherwise the file is sent as
     * one multipart part named "file" on the io scheduler, and the result is handled on the main
     * thread.
     */
    public void uploadAddImage(String path) {
        if (path.length() > 0) {
            startUpload();
            List<MultipartBody.Part> files = new ArrayList<>();
            File file = new File(path);
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
            files.add(part);
            RetrofitUtil.getInstance().initRetrofit().upLoadImage(files, false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<String>(mContext, true) {
                        @Override
                        protected void onSuccess(BaseResult<String> result) throws Exception {
                            // A non-success code shows the server message and leaves the slot's
                            // earlier URL unchanged; the spinner is cleared in both branches.
                            if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                                String url = result.getData();
                                if (imageType == 0) {
                                    businessLicense = url;
                                    Glide.with(mContext).load(url).into(binding.image0);
                                } else if (imageType == 1) {
                                    corporateIdCard = url;
                                    Glide.with(mContext).load(url).into(binding.image1);
                                } else if (imageType == 2) {
                                    corporateIdCardSide = url;
                                    Glide.with(mContext).load(url).into(binding.image2);
                                }
                            } else {
                                Utils.getResponesError(result.getMsg());
                            }
                            finishUpload();
                            // Re-checked here because a new URL may complete the required set.
                            loadDataFinish();
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            // On failure only the spinner is cleared; the slot's URL and the
                            // submit state stay as they were.
                            finishUpload();
                        }
                    });
        }
    }

    /**
     * Hides all three spinners whichever slot was uploading, and re-opens image taps.
     */
    public void finishUpload() {
        isUpload = false;
        binding.loading1.setVisibility(View.GONE);
        binding.loading2.setVisibility(View.GONE);
        binding.loading0.setVisibility(View.GONE);
    }

    /**
     * Shows only the spinner for the current imageType; with imageType still -1, none is shown,
     * but image taps stay blocked until finishUpload.
     */
    public void startUpload() {
        isUpload = true;
        if (imageType == 0) {
            binding.loading0.setVisibility(View.VISIBLE);
        } else if (imageType == 1) {
            binding.loading1.setVisibility(View.VISIBLE);
        } else if (imageType == 2) {
            binding.loading2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter reference when the screen is destroyed.
        mPresenter = null;
    }
}
