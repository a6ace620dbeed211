/*
 * Swipeable preview of ImageData items, each showing its image and title; tapping an image returns
 * that item's index and sub-index to the caller. onCreate reads the start index and the serialized
 * ImageData list from the intent, shows the "current/total" label and builds the banner with an
 * ImagePreviewAdapter subclass. Page changes keep the zero-based pagePosition and the one-based
 * showPosition in step. A download of the current image, gated on the storage permission as in
 * ImagePagerActivity, is also present.
 */
package com.lanbevan.bj.page.other;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.dailog.DownLoadProgressDialog;
import com.lanbevan.bj.dailog.DownloadVideo;
import com.lanbevan.bj.data.shop.ImageData;
import com.lanbevan.bj.databinding.ActivityImageDetailBinding;
import com.lws.permissionx.PermissionResult;
import com.lws.permissionx.PermissionResultCallback;
import com.lws.permissionx.PermissionX;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;

public class ImagePreviewActivity extends BaseActivity {

    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    ActivityImageDetailBinding binding;
    /**
     * Items to page through; each supplies the image URL, the title and the index pair returned on
     * tap.
     */
    private ArrayList<ImageData> urls;
    private int pagePosition;
    private int showPosition;
    private ImagePreviewAdapter imageAdapter;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private DownLoadProgressDialog downLoadProgressDialog;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        binding = ActivityImageDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pagePosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        // The extra must be a serialized ArrayList of ImageData, and it must be present because
        // its size is read a few lines below.
        urls = (ArrayList<ImageData>) getIntent().getSerializableExtra(EXTRA_IMAGE_URLS);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        showPosition = (pagePosition + 1);
        binding.tvIndex.setText(showPosition + "/" + urls.size());
        useBanner();
    }

    //初始化banner
    public void useBanner() {
        binding.banner.isAutoLoop(false);
        binding.banner.setStartPosition(showPosition);
        // Binds each page: Glide loads the item's URL, the title goes into the text view, and a
        // click on the image ends the screen with a result.
        imageAdapter = new ImagePreviewAdapter<ImageData>(urls) {
            @Override
            public void onBindView(ImagePreviewHolder holder, ImageData data, int position, int size) {
                Glide.with(mContext)
                        .load(data.getUrl())
                        .into(holder.imageView);
                holder.textView.setText(data.getTitle());
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reuses the intent that started this activity, so the caller gets back
                        // its own extras plus "index" and "sub_index" with RESULT_OK.
                        Intent intent = getIntent();
                        intent.putExtra("index", data.getIndex());
                        intent.putExtra("sub_index", data.getSunIndex());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        };
        // The one-based showPosition is passed as both the start position and the current item.
        binding.banner.setAdapter(imageAdapter).setCurrentItem(showPosition).addBannerLifecycleObserver(this).setBannerRound(0f);
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: swiping to position 1 of 3 sets pagePosition to 1 and the label to
                // "2/3".
                pagePosition = position;
                showPosition = (position + 1);
                binding.tvIndex.setText(showPosition + "/" + urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.banner.addBannerLifecycleObserver(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner's resources are released together with the activity.
        binding.banner.destroy();
    }

    private void checkPermissionAndDownload() {
        int permission = ActivityCompat.checkSelfPermission(this,
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // When the write permission is missing it is requested with a rationale and no download
        // starts; once it is granted, the URL of the item at pagePosition is downloaded on a new
        // thread behind a progress dialog.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            PermissionX.with(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onRequestRationale("访问设备权限用于保存图片到相册")
                    .request(new PermissionResultCallback() {
                        @Override
                        public void onPermissionResult(@Nullable PermissionResult permissionResult) {

                        }
                    });
        } else {
            downLoadProgressDialog = new DownLoadProgressDialog(this);
            downLoadProgressDialog.show();
            new Thread(new DownloadVideo(downLoadProgressDialog, urls.get(pagePosition).getUrl(), ImagePreviewActivity.this)).start();
        }
    }
}
