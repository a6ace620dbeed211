/*
 * A form for applying as group leader. It collects contact name, phone, WeChat, address and two
 * uploaded ID images, and submits them through GroupPresenter. On start, the name is prefilled
 * from the logged-in user. Users whose isFlag is empty or "0" are asked to certify first, and the
 * presenter is asked for existing leader data. When updateDetail delivers a record with an id, the
 * form is filled, the images and name are locked, and submit becomes an edit instead of an add.
 * Each picked image is uploaded at once, and the server's returned string is kept as the field
 * value. Submit is enabled only when all six values are non-empty.
 */
package com.lanbevan.bj.page.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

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
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.goods.GoodsOrderList;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.goods.PageGroupList;
import com.lanbevan.bj.data.shop.ApplyGroupData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityApplyGroupBinding;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.page.certifying.CertifyActivity;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.GlideEngine;
import com.lanbevan.bj.utils.RxBusUtil;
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

public class ApplyGroupActivity extends BaseActivity implements View.OnClickListener, GroupContract.View {
    private ActivityApplyGroupBinding binding;
    private Context mContext;

    public Gson gson;
    private GroupPresenter mPresenter;
    /**
     * applyShopData is the object sent on submit. groupData is the record loaded from the
     * presenter, and its id is copied into applyShopData so the submit turns into an edit.
     */
    private ApplyGroupData applyShopData;
    private ApplyGroupData groupData;

    /**
     * Marks which image slot the next upload fills: 1 for image1/corporateIdCard, 2 for
     * image2/corporateIdCardSide. It stays -1 until an image is tapped.
     */
    private int imageType = -1;

    private EditText etPhone;
    private EditText etAddress;
    private EditText etContact;
    private EditText etWX;


    /**
     * These hold the server-returned strings for the two uploaded images, not local file paths.
     * They are what loadDataFinish checks and what submit sends.
     */
    private String corporateIdCard;
    private String corporateIdCardSide;


    /**
     * True from startUpload until finishUpload, on success or failure. While it is true, taps on
     * either image are ignored, so imageType cannot change under an upload that is still running.
     */
    private boolean isUpload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityApplyGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        binding.back.setOnClickListener(this);
        binding.submit.setOnClickListener(this);
        binding.image1.setOnClickListener(this);
        binding.image2.setOnClickListener(this);

        etAddress = binding.etAddress;
        etContact = binding.etContact;
        etPhone = binding.etPhone;
        etWX = binding.etWx;

        // One shared watcher re-runs validation after any edit in the four text fields.
        etContact.addTextChangedListener(afterTextChangedListener);
        etAddress.addTextChangedListener(afterTextChangedListener);
        etPhone.addTextChangedListener(afterTextChangedListener);
        etWX.addTextChangedListener(afterTextChangedListener);

        gson = new Gson();

        mPresenter = new GroupPresenter(this, this);


        applyShopData = new ApplyGroupData();

        initView();
    }

    private void initView() {
        binding.etContact.setText(UserData.getInst().appUser.realName);
        // A null or empty isFlag counts the same as "0", and both trigger the certification
        // prompt.
        if (TextUtils.isEmpty(UserData.getInst().appUser.isFlag) || UserData.getInst().appUser.isFlag.equals("0")) {

            showDialog();
        }
        mPresenter.getLeader();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.image1:
                // Images can be replaced only when no upload is running and no existing
                // application with an id has been loaded; loaded records keep their images.
                if (!isUpload && (groupData == null || groupData.getId() == null)) {
                    imageType = 1;
                    uploadImageButton();
                }
                break;
            case R.id.image2:
                if (!isUpload && (groupData == null || groupData.getId() == null)) {
                    imageType = 2;
                    uploadImageButton();
                }
                break;
            case R.id.submit:
                applyShopData.setConsigneePhone(binding.etPhone.getText().toString());
                applyShopData.setConsigneeName(etContact.getText().toString());
                applyShopData.setConsigneeAddress(etAddress.getText().toString());
                applyShopData.setConsigneeWx(etWX.getText().toString());

                applyShopData.setCorporateIdCard(corporateIdCard);
                applyShopData.setCorporateIdCardSide(corporateIdCardSide);
                // The id is present only if updateDetail copied it from a loaded record, so the
                // first application goes to addGroup and later ones to editGroup.
                if (applyShopData.getId() != null) {
                    mPresenter.editGroup(applyShopData);
                } else {
                    mPresenter.addGroup(applyShopData);
                }
                break;
        }
    }

    TextWatcher afterTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            loadDataFinish();
        }
    };

    /**
     * Disables submit first, then returns at the first empty value, so it is turned back on only
     * when every check passes. For example, with all four text fields filled but no second image
     * uploaded, the method stops at the last check and the button stays disabled.
     */
    private void loadDataFinish() {
        binding.submit.setEnabled(false);

        if (TextUtils.isEmpty(etContact.getText().toString())) {

            return;

        }

        if (TextUtils.isEmpty(etPhone.getText().toString())) {

            return;

        }

        if (TextUtils.isEmpty(etWX.getText().toString())) {

            return;

        }

        if (TextUtils.isEmpty(etAddress.getText().toString())) {

            return;

        }

        if (TextUtils.isEmpty(corporateIdCard)) {

            return;

        }

        if (TextUtils.isEmpty(corporateIdCardSide)) {

            return;

        }

        binding.submit.setEnabled(true);

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        event.getCode();

    }

    public void showDialog() {
        // Confirm opens CertifyActivity and closes this form. Cancel leaves the form open without
        // certification.
        DialogUtil.customOkDialog(mContext, "请先做实名认证，再来申请团长！", new DialogUtil.onCallBack() {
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

    @Override
    public Context getCurContext() {
        return this;
    }

    @Override
    public void goLogin() {
        // Saves a null user through DataStore before handing off to UtilsMag.outExit.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        // Empty or null messages are dropped silently.
        if (!TextUtils.isEmpty(msg)) {
            Utils.getResponesError(msg);
        }
    }

    @Override
    public void updateData(BaseResult<GoodsOrderList> baseResult) {

    }

    @Override
    public void updateResult(BaseResult<String> result) {
        // After a successful add or edit, the server message is toasted and an Event with code
        // 10016 is posted on the RxBus so subscribers can react. Then the form closes.
        ToastUtil.show(result.getData());
        RxBusUtil.getDefault().post(new Event<>(10016));
        finish();
    }

    @Override
    public void updateGroupListData(BaseResult<PageGroupList> result) {

    }

    @Override
    public void updateDetail(BaseResult<ApplyGroupData> result) {
        // Only a record with a non-null id fills the form; otherwise the blank form is left as it
        // was.
        groupData = result.getData();
        if (groupData.getId() != null) {
            applyShopData.setId(groupData.getId());
            etAddress.setText(groupData.getConsigneeAddress());
            etContact.setText(groupData.getConsigneeName());
            // The contact name from an existing record becomes read-only, and its edit background
            // is removed.
            etContact.setEnabled(false);
            etContact.setBackground(null);
            binding.layout1.setBackgroundColor(mContext.getColor(R.color.white));
            binding.layout2.setBackgroundColor(mContext.getColor(R.color.white));
            etWX.setText(groupData.getConsigneeWx());
            etPhone.setText(groupData.getConsigneePhone());

            corporateIdCard = groupData.getCorporateIdCard();
            Glide.with(mContext).load(corporateIdCard).into(binding.image1);
            corporateIdCardSide = groupData.getCorporateIdCardSide();
            Glide.with(mContext).load(corporateIdCardSide).into(binding.image2);

            // The setText calls above already fired the watcher, but that happened before the two
            // image fields were assigned. This final call re-validates with all six values in
            // place.
            loadDataFinish();
        }
    }

    @Override
    public void updateListData(BaseResult<GoodsPageList> result) {

    }

    @Override
    public void updateLeaderList(BaseResult<ArrayList<GoodsData>> data) {

    }


    public void uploadImageButton() {
        // Opens the gallery for exactly one image, with the camera tile hidden. The chosen file's
        // path is passed to uploadAddImage.
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 结果回调
                        String path = "";
                        // 小于29用原路径
                        if (Build.VERSION.SDK_INT < 29) {
                            path = result.get(0).getPath();
                        } else {//29及以上用真实路径
                            path = result.get(0).getRealPath();

                        }
                        uploadAddImage(path);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    public void uploadAddImage(String path) {
        // An empty path skips the upload, and the spinner is never shown.
        if (path.length() > 0) {
            startUpload();
            List<MultipartBody.Part> partList = new ArrayList<>();
            //单张图
            File file = new File(path);
            MediaType mediaType = MediaType.parse("multipart/form-data");
            RequestBody requestBody = RequestBody.create(mediaType, file);
            // The image is sent as one multipart part named "file" with the file's own name.
            partList.add(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
            RetrofitUtil.getInstance().initRetrofit().upLoadImage(partList, false).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(mContext, true) {
                        @Override
                        protected void onSuccess(BaseResult<String> t) throws Exception {
                            // Only a SUCCESS code stores the returned string, in the slot chosen
                            // by imageType, and shows it in that ImageView. Other codes show the
                            // server message and keep the previous value.
                            if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                                String data = t.getData();
                                if (imageType == 1) {
                                    corporateIdCard = data;
                                    Glide.with(mContext).load(data).into(binding.image1);
                                } else if (imageType == 2) {
                                    corporateIdCardSide = data;
                                    Glide.with(mContext).load(data).into(binding.image2);
                                }
                            } else {
                                Utils.getResponesError(t.getMsg());
                            }
                            // Spinners are cleared and validation re-run on both outcomes of a
                            // completed response, so submit can become enabled right after the
                            // second image arrives.
                            finishUpload();
                            loadDataFinish();
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            // A failed request hides the spinners and releases the upload lock;
                            // the field values stay as before.
                            finishUpload();
                        }
                    });
        }
    }

    public void finishUpload() {
        isUpload = false;

        // Both spinners are hidden because only one can be visible at a time, so there is no need
        // to check imageType.
        binding.loading1.setVisibility(View.GONE);
        binding.loading2.setVisibility(View.GONE);

    }

    public void startUpload() {
        // Must run before the request starts so that taps during the upload are blocked. The
        // spinner shown matches imageType.
        isUpload = true;
        if (imageType == 1) {
            binding.loading1.setVisibility(View.VISIBLE);
        } else if (imageType == 2) {
            binding.loading2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter reference when the activity is destroyed.
        mPresenter = null;
    }
}
