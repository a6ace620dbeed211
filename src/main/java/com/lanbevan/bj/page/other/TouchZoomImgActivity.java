/*
 * Shows one image in a zoomable view and lets the user save it or read QR codes from it. The image
 * comes from the launching intent: a drawable id under "resid" is used first, otherwise a "url"
 * string. Glide loads it as a Bitmap into touchBitmap, and that one bitmap is what both the save
 * actions and decodeQR work on. Until Glide delivers, touchBitmap is null, so a save or QR action
 * taken before that works on null, and the QR path then shows the "not recognised" toast.
 */
package com.lanbevan.bj.page.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.dailog.DownLoadProgressDialog;
import com.lanbevan.bj.dailog.DownloadVideo;
import com.lanbevan.bj.databinding.ActivityTouchZoomImageBinding;
import com.lanbevan.bj.utils.DownloadPhotoUtil;
import com.lanbevan.bj.utils.PermissionUtils;
import com.lanbevan.bj.utils.Utils;
import com.lws.permissionx.PermissionResult;
import com.lws.permissionx.PermissionResultCallback;
import com.lws.permissionx.PermissionX;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TouchZoomImgActivity extends BaseActivity {
    ActivityTouchZoomImageBinding binding;
    Bitmap touchBitmap;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    private DownLoadProgressDialog downLoadProgressDialog;
    private String strUrl;

    /**
     * Returns every QR code ZXing finds in the bitmap, or null when src is null or no code is
     * found. All ARGB pixels are copied row by row into one int array, with stride equal to width,
     * so a 200x100 image needs 20000 ints. RGBLuminanceSource turns these into grey levels, and
     * GlobalHistogramBinarizer turns them into black and white from a single histogram of the
     * image. The multi reader can return several results for one picture.
     */
    public static Result[] decodeQR(Bitmap src) {
        Result[] result = null;
        int width;
        int height;
        if (src != null) {
            width = src.getWidth();
            height = src.getHeight();
            int[] pixels = new int[width * height];
            src.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource rgbLuminanceSource =
                    new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap bb = new BinaryBitmap(new GlobalHistogramBinarizer(rgbLuminanceSource));
            QRCodeMultiReader qrCodeMultiReader = new QRCodeMultiReader();
            try {
                result = qrCodeMultiReader.decodeMultiple(bb);
            } catch (NotFoundException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    // 跳转到浏览器
    public void jumpUriToBrowser(Context context, String uri) {

        // 以http://或者https://开头的，才是网页地址
        if (uri.startsWith("www.")) {
            uri = "http://" + uri;
        }
        if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
            Toast.makeText(context, "网址错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // 根据地址跳转到系统浏览器
        Intent viewIntent = new Intent();
        viewIntent.setAction("android.intent.action.VIEW");
        Uri uriData = Uri.parse(uri);
        viewIntent.setData(uriData);
        context.startActivity(viewIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTouchZoomImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        binding.imageSingle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //弹出 保存上传二维码对话框
                DialogUtil.erweimaDilalog(TouchZoomImgActivity.this, new DialogUtil.onSaveCallBack() {
                    @Override
                    public void Save() {
                        if (PermissionUtils.checkStoragePermission(TouchZoomImgActivity.this)) {
                            DownloadPhotoUtil.saveImage(TouchZoomImgActivity.this, touchBitmap);
                        } else {
                            PermissionUtils.requestStoragePermission(TouchZoomImgActivity.this, "写入设备权限用于缓存数据");
                        }
                    }

                    @Override
                    public void Confirm() {
                        Result[] results = decodeQR(touchBitmap);
                        if (results != null && results.length != 0) {
                            for (int i = 0; i < results.length; i++) {
                                jumpUriToBrowser(TouchZoomImgActivity.this, results[i].getText());
                            }
                        } else {
                            Toast.makeText(TouchZoomImgActivity.this, "未识别到二维码", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void Cancel() {

                    }
                });
                // Returning false leaves the long press unconsumed, so other handlers of the view
                // still receive it.
                return false;
            }
        });

        //点击保存图片
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionUtils.checkStoragePermission(TouchZoomImgActivity.this)) {
                    DownloadPhotoUtil.saveImage(TouchZoomImgActivity.this, touchBitmap);
                } else {
                    PermissionUtils.requestStoragePermission(TouchZoomImgActivity.this, "写入设备权限用于缓存数据");
                }

            }
        });

        strUrl = intent.getStringExtra("url");
        // A missing "resid" reads as 0, and 0 is the signal to fall back to the URL. If both are
        // absent, nothing is loaded and touchBitmap stays null.
        int resId = intent.getIntExtra("resid", 0);

        if (resId != 0) {
            // Glide.with(this activity) ties the request to the activity lifecycle, so the
            // callback is not delivered after the activity is destroyed.
            Glide.with(TouchZoomImgActivity.this).asBitmap().load(resId).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    touchBitmap = resource;
                    binding.imageSingle.setImageBitmap(touchBitmap);
                    // Resets the zoom view to scale 1 so the freshly set bitmap starts fully
                    // fitted.
                    binding.imageSingle.setZoom(1);
                }
            });
        } else {
            if (!TextUtils.isEmpty(strUrl)) {
                Glide.with(TouchZoomImgActivity.this).asBitmap().load(strUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        touchBitmap = resource;
                        binding.imageSingle.setImageBitmap(touchBitmap);
                        binding.imageSingle.setZoom(1);
                    }
                });
            }
        }
    }

    /**
     * Downloads strUrl on a background thread with a progress dialog, but only once storage access
     * is in place. On Android 11 and up, that means all-files access. Without it, the user is sent
     * to the system settings page and the method returns; the download starts only on a later
     * call. On API 24 to 29 it needs WRITE_EXTERNAL_STORAGE. At API 23 or lower, neither branch
     * matches and the method does nothing.
     */
    private void checkPermissionAndDownload() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11 及以上
            if (!Environment.isExternalStorageManager()) {
                final Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivity(intent);
            } else {
                downLoadProgressDialog = new DownLoadProgressDialog(this);
                downLoadProgressDialog.show();
                new Thread(new DownloadVideo(downLoadProgressDialog, strUrl, this)).start();
            }
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != android.content.pm.PackageManager.PERMISSION_GRANTED) {

                // The result callback is empty, so granting the permission here does not itself
                // start the download.
                PermissionX.with(TouchZoomImgActivity.this)
                        .permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                        .onRequestRationale("访问设备权限用于保存图片到相册")
                        .request(new PermissionResultCallback() {
                            @Override
                            public void onPermissionResult(PermissionResult result) {

                            }
                        });
            } else {
                downLoadProgressDialog = new DownLoadProgressDialog(this);
                downLoadProgressDialog.show();
                new Thread(new DownloadVideo(downLoadProgressDialog, strUrl, this)).start();
            }
        }
    }

    /**
     * 保存图片为JPEG
     */
    private void saveBitmap(final Bitmap bitmap) {
        requestPem();

        String path = Environment.getExternalStorageDirectory().toString();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String currentDate = simpleDateFormat.format(date);
        File file = new File(path, currentDate + ".JPEG");
        try {
            OutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            //保存图片后发送广播通知更新数据库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);
            Utils.getResponesError("保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            Utils.getResponesError("保存失败");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (touchBitmap != null) {
            // Drops the activity's reference to the loaded bitmap when the screen is destroyed.
            touchBitmap = null;
        }
    }
}
