/*
 * Builds the screen through view binding: back closes it and the save button runs saveImage, which
 * decodes the bundled picture into a Bitmap and hands it to SavePhoto.
 */
package com.lanbevan.bj.page.shop.order;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.databinding.ActivityGroupBinding;
import com.lanbevan.bj.utils.PermissionUtils;
import com.lanbevan.bj.utils.SavePhoto;
import com.lanbevan.bj.utils.ToastUtil;

/**
 * Shows the QR code of the WeChat group that task publishers and rookies join, and saves it into
 * the album so it can be scanned in WeChat.
 */
public class GroupActivity extends BaseActivity {

    private ActivityGroupBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.back.setOnClickListener(v -> finish());
        binding.btnSave.setOnClickListener(v -> saveImage());
    }

    /** Without storage access it only asks for it; the next tap saves. */
    private void saveImage() {
        // When storage access is missing, the request is made and the method returns without
        // saving.
        if (!PermissionUtils.checkStoragePermission(this)) {
            PermissionUtils.requestStoragePermission(this, "访问设备权限用于保存图片到相册");
            return;
        }
        // The bitmap is decoded again on every tap instead of being kept.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.group);
        // Any exception from saving shows the failure toast instead of leaving the activity; the
        // success toast appears only when onSaveBitmap returns normally.
        try {
            SavePhoto.onSaveBitmap(bitmap, this, false);
            ToastUtil.show("已保存到相册");
        } catch (Exception e) {
            ToastUtil.show("保存失败");
        }
    }
}
