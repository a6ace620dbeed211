/*
 * Collects a shop-opening application in one of two modes, company (type 1) or personal (type 2),
 * and sends it through MyShopPresenter. On start it asks the presenter for shop details and moves
 * straight to MyShopActivity if a shop already exists. If the user has not been verified, it shows
 * a dialog pointing to CertifyActivity. Every text edit, mode switch and finished image upload
 * reruns loadDataFinish, which enables the submit button only when that mode's required fields are
 * filled. Each image slot opens a single-image picker, uploads the file, and keeps the path
 * returned by the server; imageType records which slot the result belongs to.
 */
package com.lanbevan.bj.page.myshop;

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
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.data.shop.ShopMessageData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityApplyShopBinding;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.page.certifying.CertifyActivity;
import com.lanbevan.bj.page.other.YinsibaohuActivity;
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

public class ApplyShopActivity extends BaseActivity implements View.OnClickListener,MyShopContract.View {
  
    private Context mContext;

    private ActivityApplyShopBinding binding;

    private TextView tvCompany;
    private TextView tvPerson;

    private EditText etName;
    private EditText etAddress;
    private EditText etContact;
    private EditText etContactPhone;

    /**
     * These hold the paths the server returned for the uploaded images. Each stays null until its
     * upload succeeds. businessLicense is required only in company mode.
     */
    private String businessLicense;
    private String corporateIdCard;
    private String corporateIdCardSide;

    private ApplyShopData applyShopData ;
    private int type = 2; //1.对公 2.对私

    private MyShopPresenter mPresenter;
    public Gson gson;

    /**
     * Set just before the picker opens and read when the upload result arrives, to decide which
     * field and image view receive the path. A value of -1 means no slot has been chosen yet.
     */
    private int imageType = -1;

    /**
     * True from startUpload until finishUpload. While it is true, taps on the image slots are
     * ignored, so imageType cannot change during an upload.
     */
    private boolean isUpload;

    /**
     * Built once in onCreate from the user's real name and used as the contact hint in personal
     * mode.
     */
    private String phoneHint = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       binding = ActivityApplyShopBinding.inflate(getLayoutInflater());
       setContentView(binding.getRoot());
       mContext = this;

        tvCompany = binding.tvCompany;
        tvPerson= binding.tvPerson;
        tvCompany.setOnClickListener(this);
        tvPerson.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.submit.setOnClickListener(this);
        binding.image0.setOnClickListener(this);
        binding.image1.setOnClickListener(this);
        binding.image2.setOnClickListener(this);
        binding.agreement.setOnClickListener(this);

        etName = binding.etName;
        etAddress = binding.etAddress;
        etContact = binding.etContact;
        etContactPhone = binding.etContactPhone;
        etName.addTextChangedListener(afterTextChangedListener);
        etAddress.addTextChangedListener(afterTextChangedListener);
        etContact.addTextChangedListener(afterTextChangedListener);
        etContactPhone.addTextChangedListener(afterTextChangedListener);
        // Sets personal mode before setCheckTextView, so the labels, the locked name field and the
        // hidden license row match that mode on first display.
        type = 2;
        phoneHint  = "紧急情况下联系到"+UserData.getInst().appUser.realName+"的人";
        setCheckTextView();
        gson = new Gson();
        mPresenter = new MyShopPresenter(mContext,this);
        // Must come after the presenter is created, because initView calls
        // mPresenter.getShopDetail.
        initView();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
    /**
     * Shared by all four input fields. Any edit reruns the submit-button check.
     */
    TextWatcher afterTextChangedListener = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // ignore
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // ignore
        }

        @Override
        public void afterTextChanged(Editable s) {
            loadDataFinish();
        }
    };

    private void initView(){
        // The phone is filled from the logged-in user and is not part of the loadDataFinish check.
        binding.etPhone.setText(UserData.getInst().appUser.phone);
        mPresenter.getShopDetail();

        // Shows the dialog when isFlag is empty or "0". Any other value lets the form be used.
        if(TextUtils.isEmpty(UserData.getInst().appUser.isFlag) || UserData.getInst().appUser.isFlag.equals("0")){
            showDialog();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.agreement:
                Intent intent = new Intent(mContext, YinsibaohuActivity.class);
                intent.putExtra("key_type",1);
                startActivity(intent);
                break;
            case R.id.image0:
                // Ignored while an upload is running.
                if(!isUpload) {
                    imageType = 0;
                    uploadImageButton();
                }
                break;
            case R.id.image1:
                if(!isUpload){
                    imageType = 1;
                    uploadImageButton();
                }
                break;
            case R.id.image2:
                if(!isUpload){
                    imageType = 2;
                    uploadImageButton();
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // The agreement checkbox is checked only here, not in loadDataFinish, so the
                // button can be enabled while this still blocks submission.
                if(!binding.isAuth.isChecked()){
                    ToastUtil.show("请勾选已阅读《众赢平台合作协议》");
                    return;
                }
                // A new object is built from the current fields on every submit. The image paths
                // may come from earlier uploads, and type is sent as the string "1" or "2".
                applyShopData = new ApplyShopData();
                applyShopData.setPhone(binding.etPhone.getText().toString());
                applyShopData.setCompanyName(etName.getText().toString());
                applyShopData.setBusinessAddress(etAddress.getText().toString());
                applyShopData.setContacts(etContact.getText().toString());
                applyShopData.setContactsPhone(etContactPhone.getText().toString());
                applyShopData.setBusinessLicense(businessLicense);
                applyShopData.setCorporateIdCard(corporateIdCard);
                applyShopData.setCorporateIdCardSide(corporateIdCardSide);
                applyShopData.setType(""+type);
                mPresenter.applyShop(applyShopData);
                break;
            case R.id.tv_company:
                // Tapping the mode that is already active does nothing, so the name field is not
                // cleared again. Switching to company mode empties the name, and loadDataFinish
                // then disables submit until a name is typed.
                if(type != 1) {
                    type = 1;
                    setCheckTextView();
                    loadDataFinish();
                }
                break;
            case R.id.tv_person:
                if(type != 2) {
                    type = 2;
                    setCheckTextView();
                    loadDataFinish();

                }

                break;


        }
    }

    /**
     * Disables submit first, then returns at the first missing requirement, so the button is
     * enabled only when every check passes. For example, in personal mode with address, contact,
     * contact phone and both ID images set, it is enabled even with no license, because the name
     * and license checks apply only when type is 1.
     */
    private void loadDataFinish(){
        binding.submit.setEnabled(false);
        if(type == 1 && TextUtils.isEmpty(etName.getText().toString()))
            return;
        if(TextUtils.isEmpty(etAddress.getText().toString()))
            return;
        if(TextUtils.isEmpty(etContact.getText().toString()))
            return;
        if(TextUtils.isEmpty(etContactPhone.getText().toString()))
            return;
        if(type == 1 && TextUtils.isEmpty(businessLicense))
            return;
        if(TextUtils.isEmpty(corporateIdCard))
            return;
        if(TextUtils.isEmpty(corporateIdCardSide))
            return;
        binding.submit.setEnabled(true);
    }

    /**
     * The selected tab gets the bg_main colour and the other gets text_666. Company mode makes the
     * name field editable and empty and shows the license row. Personal mode locks the name to the
     * user's real name and hides that row. Switching modes does not clear the uploaded image
     * paths.
     */
    private void setCheckTextView(){
        if(type == 1){
            tvCompany.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
            tvPerson.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
        }else {
            tvCompany.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            tvPerson.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
        }


        if (type == 1){
            binding.tvName.setText("公司名称：");
            binding.etName.setHint("公司名称");
            binding.etName.setEnabled(true);
            binding.tvAddress.setText("经营地址：");
            binding.etAddress.setHint("公司实际经营地址");
            binding.tvContact.setText("联系人：");
            binding.etContact.setHint("网店业务负责人");
            binding.etContactPhone.setHint("网店业务负责人的电话");

            binding.layoutLicense.setVisibility(View.VISIBLE);

            binding.etName.setText("");
            binding.etName.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
            binding.tvImage1.setText("法人身份证正面");
            binding.tvImage2.setText("法人身份证反面");
        }else {
            binding.tvName.setText("姓名：");
            binding.etName.setHint("姓名");
            binding.etName.setEnabled(false);
            binding.tvAddress.setText("经营地址：");
            binding.etAddress.setHint("网店实际经营地址");
            binding.tvContact.setText("紧急联系人：");
            binding.etContact.setHint(phoneHint);
            binding.etContactPhone.setHint("紧急联系人的电话");

            binding.layoutLicense.setVisibility(View.GONE);
            binding.etName.setText(UserData.getInst().appUser.realName);
            binding.etName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            binding.tvImage1.setText("身份证正面");
            binding.tvImage2.setText("身份证反面");
        }
    }

    @Override
    public Context getCurContext() {
        return this;
    }

    @Override
    public void updateShopData(BaseResult<ShopDetailData> baseResult) {
        // A user who already has a shop goes on to it instead of applying again.
        if (baseResult.getData() != null && !TextUtils.isEmpty(baseResult.getData().getShopName())) {
            // A null result or an empty shop name leaves the form open.
            startActivity(new Intent(getCurContext(), MyShopActivity.class));
            finish();
        }
    }

    @Override
    public void updateOrderData(BaseResult<OrderData> baseResult) {

    }

    /**
     * Shows the server's message, opens MyShopActivity and closes this form.
     */
    @Override
    public void updateApplyData(BaseResult<String> baseResult) {
        ToastUtil.show(baseResult.getData());
        startActivity(new Intent(ApplyShopActivity.this.getCurContext(),MyShopActivity.class));
        ApplyShopActivity.this.finish();
    }

    @Override
    public void updateListData(BaseResult<GoodsPageList> baseResult) {

    }

    @Override
    public void updateGoodsData(BaseResult<ArrayList<GoodsData>> baseResult) {

    }

    @Override
    public void updateMessagePushData(BaseResult<ArrayList<ShopMessageData>> baseResult) {

    }

    public void showDialog(){
        // Confirm opens certification and closes this form. Cancel leaves the form open.
        DialogUtil.customOkDialog(mContext, "请先做实名认证，再来申请开店！", new DialogUtil.onCallBack() {
            @Override
            public void Confirm() {
                Intent intent = new Intent(ApplyShopActivity.this.getCurContext(), CertifyActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void Cancel() {

            }
        });
    }

    @Override
    public void goLogin() {
        // Saving a null user clears the stored login before UtilsMag.outExit runs.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        // Empty messages are dropped without showing anything.
        if(!TextUtils.isEmpty(msg))
            Utils.getResponesError(msg);
    }

    public void uploadImageButton(){
        // Gallery picker limited to one image, with no camera tile, so the result handler reads
        // only the first entry.
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String realPath ;
                        // A File is built from this string later, so on API 29 and above the real
                        // file-system path is used instead of getPath.
                        if (Build.VERSION.SDK_INT < 29) {
                            realPath = result.get(0).getPath();
                        } else {
                            realPath = result.get(0).getRealPath();
                        }
                        uploadAddImage(realPath);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * An empty path does nothing. Otherwise the file is sent as one multipart part named "file",
     * and the request runs on the io scheduler with results delivered on the main thread, where
     * the views are updated.
     */
    public void uploadAddImage(String path) {
        if(path.length() > 0){
            startUpload();
            List<MultipartBody.Part> parts = new ArrayList<>();
            File file = new File(path);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
            RetrofitUtil.getInstance().initRetrofit().upLoadImage(parts,false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<String>(mContext, true) {
                        @Override
                        protected void onSuccess(BaseResult<String> baseResult) throws Exception {
                            // On the success code, the returned path is stored in the field for
                            // the active slot and loaded into that slot's image view. Any other
                            // code shows the server's message and leaves the fields unchanged.
                            if(baseResult.getCode().equals(ResultCodeUtils.SUCCESS)){
                                String filePath = baseResult.getData();
                                if(imageType == 0) {
                                    businessLicense = filePath;
                                    Glide.with(mContext).load(filePath).into(binding.image0);
                                }else if(imageType == 1) {
                                    corporateIdCard = filePath;
                                    Glide.with(mContext).load(filePath).into(binding.image1);
                                }else if(imageType == 2) {
                                    corporateIdCardSide = filePath;
                                    Glide.with(mContext).load(filePath).into(binding.image2);
                                }
                            }else {
                                Utils.getResponesError(baseResult.getMsg());
                            }
                            // Clears the busy state before rechecking, so the new path can enable
                            // submit.
                            finishUpload();
                            loadDataFinish();
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            // On failure only the busy state is cleared. The image fields and the
                            // submit button stay as they were.
                            finishUpload();
                        }
                    });
        }
    }

    /**
     * Hides all three spinners no matter which one was shown.
     */
    public void finishUpload(){
        isUpload = false;
        binding.loading1.setVisibility(View.GONE);
        binding.loading2.setVisibility(View.GONE);
        binding.loading0.setVisibility(View.GONE);
    }

    /**
     * Shows only the spinner for the active slot. An imageType of -1 shows none, but uploads are
     * still blocked.
     */
    public void startUpload(){
        isUpload = true;
        if(imageType == 0)
            binding.loading0.setVisibility(View.VISIBLE);
        else if(imageType == 1)
            binding.loading1.setVisibility(View.VISIBLE);
        else{
            if(imageType == 2)
                binding.loading2.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }
}
