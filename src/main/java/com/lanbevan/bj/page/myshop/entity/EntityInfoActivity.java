/*
 * Edits the user's entity shop: it loads the current shop details into the form, saves the edited
 * text fields, and changes the shop logo. A logo change runs as a chain: the picked image is
 * compressed with Luban, uploaded by uploadImage, and its returned URL is then saved on its own
 * with setEntityShopInfo. A form save sends the text fields instead. Both kinds of save answer in
 * updateResultData, where the isBack flag set before each save decides whether the page only
 * redraws the logo or closes. Presenter calls are asynchronous and report back through the
 * EntityInfoContract.View methods.
 */
package com.lanbevan.bj.page.myshop.entity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.order.EntityDetailData;
import com.lanbevan.bj.data.user.EntityShopData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityMyEntitySettingBinding;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.GlideEngine;
import com.lanbevan.bj.utils.ImageCompressUtils;
import com.lanbevan.bj.utils.ImageUtil;
import com.lanbevan.bj.utils.RxBusUtil;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EntityInfoActivity extends BaseActivity implements EntityInfoContract.View{

    private EntityInfoPresenter mPresenter;  // 控制器
    private ActivityMyEntitySettingBinding binding; // 布局绑定
    private EntityDetailData detailData;
    /**
     * headUrl holds the current logo URL, taken from the loaded details or from the last upload;
     * pathImage is the local file of the last picked image.
     */
    private String headUrl,pathImage;
    private Context mContext;
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyEntitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext =this;
        // The details request starts before intiView runs, but its answer arrives later on the
        // main thread, after the listeners are set.
        mPresenter = new EntityInfoPresenter(this,this);
        mPresenter.getEntityShopDetail();
        intiView();
    }

    private void intiView(){
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EntityInfoActivity.this.finish();
            }
        });

        binding.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(EntityInfoActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Marks the coming save as a logo change, so updateResultData
                                // keeps the page open.
                                isBack =false;
                                // Below Android Q the media path is used, and from Q on the real
                                // path; only the first item is read because at most one can be
                                // selected.
                                pathImage = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? result.get(0).getPath()
                                        : result.get(0).getRealPath();
                                lubanCompress(pathImage);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless all five fields are filled.
                if(checkInfo()){
                    EntityShopData entityShopData = new EntityShopData();
                    entityShopData.setEntityShopName(binding.etShopName.getText().toString());
                    entityShopData.setConsigneeName(binding.etName.getText().toString());
                    entityShopData.setConsigneePhone(binding.etPhone.getText().toString());
                    entityShopData.setEntityShopAddress(binding.etAddressShop.getText().toString());
                    entityShopData.setConsigneeAddress(binding.etAddress.getText().toString());
                    // Marks this save as a form save, so updateResultData closes the page when it
                    // succeeds.
                    isBack = true;
                    mPresenter.setEntityShopInfo(entityShopData);
                }
            }
        });
    }
    /**
     * Checks the fields in form order and toasts a prompt for the first empty one, returning
     * false; it returns true only when all five fields have text.
     */
    public boolean checkInfo(){
        if(TextUtils.isEmpty(binding.etShopName.getText().toString())){
            ToastUtil.show("请输入店铺名称");
            return false;
        }
        if(TextUtils.isEmpty(binding.etAddressShop.getText().toString())){
            ToastUtil.show("请输入店铺地址");
            return false;
        }
        if(TextUtils.isEmpty(binding.etName.getText().toString())){
            ToastUtil.show("请输入收货人");
            return false;
        }
        if(TextUtils.isEmpty(binding.etPhone.getText().toString())){
            ToastUtil.show("请输入收货人电话");
            return false;
        }
        if(TextUtils.isEmpty(binding.etAddress.getText().toString())){
            ToastUtil.show("请输入收货人地址");
            return false;
        }
        return true;
    }

    /**
     * Called only for a successful save. After a logo save it redraws the logo from headUrl, or
     * from the user's avatar when headUrl is empty, with a default icon if loading fails. Either
     * kind of save posts event 10013 on RxBusUtil, and after a form save the page then closes.
     */
    @Override
    public void updateResultData(BaseResult<String> result) {
        Utils.getResponesError(result.getData());
        if(!isBack){
            if(!TextUtils.isEmpty(headUrl)){
                Glide.with(this)
                        .load(headUrl)
                        .error(R.mipmap.icon_user_deu)
                        .into(binding.headImage);
            }else{
                Glide.with(this)
                        .load(UserData.getInst().appUser.avatar)
                        .error(R.mipmap.icon_user_deu)
                        .into(binding.headImage);
            }
        }

        RxBusUtil.getDefault().post(new Event<>(10013));
        if(isBack){
            finish();
        }

    }

    @Override
    public void updateImageData(BaseResult<String> result) {
        // A successful upload returns the logo URL as its data; it is kept in headUrl and sent in
        // an EntityShopData that sets only the logo.
        headUrl = result.getData();
        EntityShopData entityShopData = new EntityShopData();
        entityShopData.setEntityShopLogo(headUrl);
        mPresenter.setEntityShopInfo(entityShopData);
    }
    /**
     * Read in updateResultData: true after a form save, false after an image is picked.
     */
    private boolean isBack =false;
    @Override
    public void goLogin() {
        // Clears the stored user and calls UtilsMag.outExit when the server reports an expired
        // login.
        DataStore.saveUser(LLApplication.mApp,null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * 更新店铺信息回调
     */
    @Override
    public void updateShopData(BaseResult<EntityDetailData> result) {
        // Fills the form from the loaded details; the logo falls back to the user's avatar when
        // the shop has none.
        detailData = result.getData();
        headUrl = result.getData().getEntityShopLogo();
        if(!TextUtils.isEmpty(headUrl)){
            Glide.with(this)
                    .load(headUrl)
                    .error(R.mipmap.icon_user_deu)
                    .into(binding.headImage);
        }else{
            Glide.with(this)
                    .load(UserData.getInst().appUser.avatar)
                    .error(R.mipmap.icon_user_deu)
                    .into(binding.headImage);
        }
        binding.etShopName.setText(detailData.getEntityShopName());
        binding.etName.setText(detailData.getConsigneeName());
        binding.etPhone.setText(detailData.getConsigneePhone());
        binding.etAddressShop.setText(detailData.getEntityShopAddress());
        binding.etAddress.setText(detailData.getConsigneeAddress());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The compression callbacks check this field, so a compression that finishes after the
        // page closes uploads nothing.
        mPresenter = null;
    }

    /**
     * Compresses the image into ImageCompressUtils.storePath and then uploads the result; Luban
     * leaves files at or under the ignoreBy threshold of 100 KB uncompressed.
     */
    private void lubanCompress(String path) {
        Luban.with(mContext)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(ImageCompressUtils.storePath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int id, File file) {
                        // 压缩成功，上传压缩后的图片
                        String path = file.getPath();
                        // This path is the compressed file, which shadows the method parameter.
                        if (mPresenter != null) {
                            mPresenter.uploadImage(path);
                        }
                    }

                    @Override
                    public void onError(int id, Throwable e) {
                        // 压缩失败，上传原图
                        if (mPresenter != null) {
                            // This path is the original file passed to lubanCompress.
                            mPresenter.uploadImage(path);
                        }
                    }
                }).launch();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the answer to choiceImage's gallery request, code 100. The chosen URI is turned
        // into a file path, which then goes through the same compress-and-upload steps as the
        // picker result.
        if(requestCode==100){
            if(resultCode==RESULT_OK){
                if(data!=null){
                    Uri uri = data.getData();
                    pathImage = ImageUtil.getRealPathFromURI(mContext, uri);
                    lubanCompress(pathImage);
                }
            }
        }
    }
    private void choiceImage(){
        // Opens the system gallery for images; the result comes back in onActivityResult under
        // request code 100.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 100);
    }

    @Override
    public Context getCurContext() {
        return this;
    }
}
