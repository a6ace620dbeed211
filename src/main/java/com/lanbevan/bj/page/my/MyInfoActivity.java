/*
 * Shows and edits the logged-in user's profile, held in UserData.getInst().appUser: nickname,
 * phone, wx, sex, hot value, avatar and real-name details. initData fills the widgets and wires
 * listeners; it runs in onCreate and again after a fresh user is fetched. Saving goes through
 * checkNickWx and then InfoPresenter.setUserInfo; on success the edits are copied into the cached
 * user, persisted with DataStore, and the screen closes. Tapping the avatar runs a permission
 * check, a single-image pick, Luban compression, the upload and then modifyHead. Last, it updates
 * the cached avatar and deletes the compression directory.
 */
package com.lanbevan.bj.page.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.dailog.DonateHotDialog;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.user.AppUser;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityMyInfoBinding;
import com.lanbevan.bj.page.certifying.CertifyActivity;
import com.lanbevan.bj.utils.GlideEngine;
import com.lanbevan.bj.utils.ImageCompressUtils;
import com.lanbevan.bj.utils.ImageUtil;
import com.lanbevan.bj.utils.SavePhoto;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.lanbevan.bj.view.HotLevelView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lws.permissionx.PermissionResult;
import com.lws.permissionx.PermissionResultCallback;
import com.lws.permissionx.PermissionX;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MyInfoActivity extends BaseActivity implements InfoContract.View {
    /**
     * Read permission requested on devices below API 33.
     */
    private static String[] permissions =
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Image permission used from API 33 on, where READ_EXTERNAL_STORAGE no longer grants access to
     * images.
     */
    private static String[] permissions13 =
            new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,

            };

    /**
     * Picks by Build.VERSION.SDK_INT, the device's running API level, e.g. 34 returns
     * permissions13 and 30 returns permissions.
     */
    public static String[] getRequiredPermissions() {
        int targetSdkVersion = 0;
        targetSdkVersion = android.os.Build.VERSION.SDK_INT;
        if (targetSdkVersion >= 33) {
            return permissions13;
        } else {
            return permissions;
        }
    }

    private ActivityMyInfoBinding binding;

    /**
     * Filled by the OK button's listener before checkNickWx reads its length.
     */
    private String strNick;
    /**
     * Sex code sent to the server: 0 for radioButton0, 1 for radioButton1. initData seeds it from
     * the cached user.
     */
    private int sexType;
    private String strWx;

    /**
     * Local path of the last picked image, set before compression starts.
     */
    private String pathImage;
    /**
     * URL returned by the upload. updateResultHeadData writes it into the cached user once
     * modifyHead succeeds.
     */
    private String headUrl;

    private Context mContext;

    /**
     * Stays true until the first empty-wx rejection. After that an empty wx is accepted, so the
     * user is warned once and may then save without it.
     */
    private boolean firstCheckWx = true;

    private InfoPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyInfoBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        mContext = this;
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPermission();
            }
        });
        // Created before initData so that the listeners it installs can reach the presenter.
        mPresenter = new InfoPresenter(this,this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData(){
        // A cached name containing this text counts as unset: the edit box is cleared and
        // tvNickname keeps its layout text. Otherwise both views show the cached name.
        if (!TextUtils.isEmpty(UserData.getInst().appUser.userName) && UserData.getInst().appUser.userName.contains("修改昵称")){
            binding.editName.setText("");
        }else {
            binding.tvNickname.setText("昵称    "+UserData.getInst().appUser.userName);
            binding.editName.setText(UserData.getInst().appUser.userName);
        }

        if (!TextUtils.isEmpty(UserData.getInst().appUser.phone)){
            binding.tvPhone.setText("手机    "+UserData.getInst().appUser.phone);
            binding.phone.setText(UserData.getInst().appUser.phone);
        }

        if (!TextUtils.isEmpty(UserData.getInst().appUser.wxNo)){
            binding.tvWx.setText("微信    "+UserData.getInst().appUser.wxNo);
            binding.editWx.setText(UserData.getInst().appUser.wxNo);
        }

        // toPlainString avoids exponent notation, e.g. a BigDecimal of 1E+3 shows as 1000.
        if(UserData.getInst().appUser.getHotValue()!=null){
            binding.tvHot.setText("热度    "+UserData.getInst().appUser.getHotValue().toPlainString());
        }

        if (!TextUtils.isEmpty(UserData.getInst().appUser.avatar)){
            Glide.with(this).load(UserData.getInst().appUser.avatar).error(R.mipmap.user).into(binding.headImage);
        }else {
            binding.headImage.setImageResource(R.mipmap.user);
        }

        // Only the exact string "0" selects radioButton0; null or any other value falls back to
        // code 1.
        if (UserData.getInst().appUser.sex != null && UserData.getInst().appUser.sex.equals("0")){
            sexType = 0;
            binding.radioButton0.setChecked(true);
        }else {
            sexType = 1;
            binding.radioButton1.setChecked(true);
        }

        // Keeps sexType in step with the checked button; any other id leaves it unchanged.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radioButton0){
                    sexType = 0;
                }else if (checkedId == R.id.radioButton1){
                    sexType = 1;
                }

            }
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // strNick must be set here first, because checkNickWx checks its length.
                strNick = binding.editName.getText().toString();

                if (checkNickWx()) {
                    // The summary rows change before the request is sent and stay changed whatever
                    // the reply.
                    binding.tvNickname.setText("昵称    "+strNick);
                    binding.tvWx.setText("微信    "+binding.editWx.getText().toString());
                    mPresenter.setUserInfo(strNick,sexType,binding.editWx.getText().toString());
                }

            }
        });


        // The hot value, read as a double, sets both the avatar border colour from
        // HotLevelView.getColorForScore and the level bar's position.
        if (UserData.getInst().appUser != null && UserData.getInst().appUser.getHotValue() != null) {
            int colorForScore = HotLevelView.getColorForScore(UserData.getInst().appUser.getHotValue().doubleValue());
            binding.headImage.setBorderColor(colorForScore);
            binding.hotLevelView.setCurrentScore(UserData.getInst().appUser.getHotValue().doubleValue());
        }

        binding.hotDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.orangeTitleDialog(getCurContext(), "热度说明", getString(R.string.hot_desc), 0.9f, null);
            }
        });

        // The donate button shows only when partnerFlag is exactly "1".
        if ("1".equals(UserData.getInst().appUser.partnerFlag)){
            binding.donateHot.setVisibility(View.VISIBLE);
            binding.donateHot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DonateHotDialog donateHotDialog = new DonateHotDialog(MyInfoActivity.this, new DonateHotDialog.OnCloseListener() {
                        @Override
                        public void onConfirm() {
                        }
                    });
                    donateHotDialog.show();
                }
            });
        }else {
            binding.donateHot.setVisibility(View.GONE);
        }

        initRealNameInfo();

    }

    /**
     * When isFlag is "1", shows the collapsible real-name block with the cached name and id card.
     * Any other value shows the prompt that opens CertifyActivity with request code 200.
     */
    private void initRealNameInfo(){
        if ("1".equals(UserData.getInst().appUser.isFlag)) {
            binding.realNameInfo.setVisibility(View.VISIBLE);
            binding.unRealName.setVisibility(View.GONE);
            binding.realName.setText(UserData.getInst().appUser.realName);
            binding.idCard.setText(UserData.getInst().appUser.idCard);

            binding.realNameInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The view tag holds the expanded state, and a null tag counts as collapsed.
                    // So the first tap expands with icon_down1, and the next collapses with
                    // icon_up.
                    if (binding.realNameInfo.getTag() != null && (boolean) binding.realNameInfo.getTag()) {
                        binding.realNameLayout.setVisibility(View.GONE);
                        binding.realNameInfo.setTag(false);
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_up);
                        binding.realNameInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    } else {
                        binding.realNameLayout.setVisibility(View.VISIBLE);
                        binding.realNameInfo.setTag(true);
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_down1);
                        binding.realNameInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    }
                }
            });
        }else {
            binding.realNameInfo.setVisibility(View.GONE);
            binding.unRealName.setVisibility(View.VISIBLE);
            binding.unRealName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentNew = new Intent(mContext,CertifyActivity.class);
                    startActivityForResult(intentNew,200);
                }
            });
        }
    }

    /**
     * Opens the gallery for a single image with no camera entry, then compresses the chosen file.
     */
    private void selectImage(){
        PictureSelector.create(MyInfoActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only result.get(0) is read, since setMaxSelectNum(1) limits the pick to
                        // one item. Below API 29 getPath is used, and getRealPath from 29 on.
                        if (Build.VERSION.SDK_INT < 29) {
                            pathImage = result.get(0).getPath();
                        } else {
                            pathImage = result.get(0).getRealPath();
                        }
                        lubanCompress(pathImage);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Opens the picker at once when all required permissions are held. Otherwise it asks first and
     * opens the picker only if every permission is granted; if not, it shows a toast.
     */
    private void checkPermission() {
        if (!PermissionX.hasPermissions(this, getRequiredPermissions())){
            PermissionX.with(this)
                    .permissions(getRequiredPermissions())
                    .onRequestRationale("访问设备权限方便用户选择相册图片进行修改头像")
                    .request(new PermissionResultCallback() {
                        @Override
                        public void onPermissionResult(PermissionResult result) {
                            if (result.isAllGranted()) {
                                selectImage();
                            } else {
                                Toast.makeText(getCurContext(), "您拒绝了权限，无法修改头像",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }else {
            selectImage();
        }
    }

    /**
     * Precondition: strNick already holds the edit box text. Rejects an empty name, then any name
     * of one character or fewer (e.g. "A" fails, "AB" passes). An empty wx is rejected only while
     * firstCheckWx is true.
     */
    public boolean checkNickWx() {
        if (TextUtils.isEmpty(binding.editName.getText().toString())) {
            Utils.getResponesError("昵称不能为空");
            return false;
        }
        if (strNick.length() <=1 ) {
            Utils.getResponesError("昵称必须大于1个字");
            return false;
        }
        strWx = binding.editWx.getText().toString();
        if (firstCheckWx) {
            if (TextUtils.isEmpty(strWx)) {
                Utils.getResponesError("请输入微信号");
                firstCheckWx = false;
                return false;
            }
        }
        return true;
    }

    @Override
    public void updateResultData(BaseResult<String> data) {
        Utils.getResponesError("修改成功");
        // Copies the submitted values into the cached user and persists them before closing the
        // screen.
        UserData.getInst().appUser.userName = binding.editName.getText().toString();
        UserData.getInst().appUser.sex =  String.valueOf(sexType);
        UserData.getInst().appUser.wxNo = binding.editWx.getText().toString();
        DataStore.saveUserOBJ(MyInfoActivity.this);
        MyInfoActivity.this.finish();
    }

    @Override
    public void updateUserData(BaseResult<AppUser> data) {
        // Replaces the cached user with the fetched one and persists it. Then it reruns initData,
        // which refreshes the widgets and replaces its listeners.
        AppUser appUser = data.getData();
        if (UserData.getInst() != null){
            UserData.getInst().setAppUser(appUser);
        }
        DataStore.saveUserOBJ(MyInfoActivity.this);
        initData();
    }

    @Override
    public void updateResultHeadData(BaseResult<String> data) {
        Utils.getResponesError("修改成功");
        // headUrl was set by updateImageData before modifyHead was sent, so this stores the
        // uploaded URL.
        UserData.getInst().appUser.setAvatar(headUrl);
        DataStore.saveUserOBJ(MyInfoActivity.this);
        Glide.with(mContext).load(UserData.getInst().appUser.avatar).error(R.mipmap.user).into(binding.headImage);
        // Compressed files in ImageCompressUtils.storePath are removed only after the avatar
        // change succeeds.
        SavePhoto.deleteDirectory(mContext, ImageCompressUtils.storePath);
    }

    @Override
    public void updateImageData(BaseResult<String> data) {
        // Keeps the URL in the field for updateResultHeadData, then starts the second request.
        String  headUrl = data.getData();
        this.headUrl = data.getData();
        mPresenter.modifyHead(headUrl);
    }

    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the presenter lets compression callbacks that finish after destruction skip the
        // upload.
        mPresenter = null;
    }

    /**
     * 压缩单张图片 方法
     */
    private void lubanCompress(String filepath) {
        // Luban leaves files of 100 KB or less uncompressed and writes its output into
        // ImageCompressUtils.storePath.
        Luban.with(mContext)
                .load(filepath)
                .ignoreBy(100)
                .setTargetDir(ImageCompressUtils.storePath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File compressFile) {
                        // mPresenter is null after onDestroy, so no upload starts for a closed
                        // screen.
                        if (mPresenter == null) {
                            return;
                        }
                        String compressedImage = compressFile.getPath();
                        mPresenter.uploadImage(compressedImage);
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        if (mPresenter == null) {
                            return;
                        }
                        // If compression fails, the original file is uploaded instead, so the pick
                        // still leads to an avatar change.
                        mPresenter.uploadImage(filepath);
                    }
                }).launch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 comes from choiceImage's system picker. Its content Uri is resolved to a file
        // path before compression.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri selectedImage = data.getData();  //获取系统返回的照片的Uri
                pathImage = ImageUtil.getRealPathFromURI(mContext,selectedImage);
                lubanCompress(pathImage);
            }
        }else if (requestCode == 200 && resultCode == RESULT_OK){
            // Code 200 comes from the certification screen. The refetch refreshes the real-name
            // section through updateUserData.
            mPresenter.getUserInfo();
        }
    }

    /**
     * Launches the system image picker; its result comes back to onActivityResult with request
     * code 100.
     */
    private void choiceImage(){
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 100);
    }

    /**
     * Returns the activity itself, used for dialogs and toasts.
     */
    @Override
    public Context getCurContext() {
        return this;
    }
}
