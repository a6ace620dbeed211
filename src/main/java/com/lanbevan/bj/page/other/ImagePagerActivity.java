/*
 * Full-screen swipeable gallery for a list of image URL strings passed in the intent, with a
 * "current/total" label and a save button. onCreate reads the start index and the URL list, shows
 * the label, then builds the banner. Page changes keep pagePosition (zero-based, picks the URL to
 * save) and showPosition (one-based, shown in the label) in step. The save button checks the
 * storage write permission and, when it is already granted, downloads the current image on a
 * background thread behind a progress dialog.
 */
package com.lanbevan.bj.page.other;

import android.Manifest;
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
import com.lanbevan.bj.databinding.ActivityImagePageBinding;
import com.lws.permissionx.PermissionResult;
import com.lws.permissionx.PermissionResultCallback;
import com.lws.permissionx.PermissionX;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;

public class ImagePagerActivity extends BaseActivity {
    /**
     * Zero-based index of the page on screen; selects the URL that the save button downloads.
     */
    private int pagePosition;
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    private ArrayList<String> urls;
    /**
     * One-based counterpart of pagePosition, used for the label text.
     */
    private int showPosition;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private DownLoadProgressDialog downLoadProgressDialog;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    ActivityImagePageBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_page);
        binding=ActivityImagePageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Defaults to the first image when no index extra is given; the URL list extra must be
        // present, since its size is read right away.
        pagePosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        showPosition = (pagePosition + 1);
        // Example: an index extra of 2 with five URLs shows "3/5".
        binding.tvIndex.setText(showPosition + "/" + urls.size());
        useBanner();
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionAndDownload();
            }
        });
    }

//初始化banner
    public void useBanner(){
        // Automatic paging is turned off, so pages change only when the user swipes.
        binding.banner.isAutoLoop(false);
        binding.banner.setStartPosition(showPosition);
        binding.banner.setAdapter(new BannerImageAdapter<String>(urls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Loads the URL at the bound position into the holder's image view with Glide.
                Glide.with(holder.itemView)
                        .load(urls.get(position))
                        .into(holder.imageView);
            }
        }).setCurrentItem(showPosition).addBannerLifecycleObserver(this).setBannerRound(0f);
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps both indexes in step with the selected page; for example, selecting
                // position 4 of 5 sets pagePosition to 4 and shows "5/5".
                pagePosition=position;
                showPosition = (position+1);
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
        // Releases the banner's resources together with the activity.
        binding.banner.destroy();
    }
    private void checkPermissionAndDownload(){
        int permission = ActivityCompat.checkSelfPermission(this,
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // Without the write permission, it is requested with a rationale text and nothing is
        // downloaded in this call; a tap made after the permission is granted takes the other
        // branch.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            PermissionX.with(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onRequestRationale("访问设备权限用于保存图片到相册")
                    .request(new PermissionResultCallback() {
                        @Override
                        public void onPermissionResult(@Nullable PermissionResult permissionResult) {

                        }
                    });
        }else{
            downLoadProgressDialog = new DownLoadProgressDialog(this);
            downLoadProgressDialog.show();
            // DownloadVideo runs on a new thread with the progress dialog, the current page's URL
            // and this activity.
            new Thread(new DownloadVideo(downLoadProgressDialog, urls.get(pagePosition),ImagePagerActivity.this)).start();
        }
    }
}
