/*
 * Plays a video from a URL given in the "video" intent extra with the system media controls, and
 * offers a button that saves the video. Playback starts by itself once the player is prepared. It
 * pauses in onPause and is released in onDestroy. An empty URL hides the save button, so saveVideo
 * never runs without an address.
 */
package com.lanbevan.bj.page.other;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;

import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.dailog.DownLoadProgressDialog;
import com.lanbevan.bj.dailog.DownloadVideo;
import com.lanbevan.bj.databinding.ActivityMyPalyerBinding;
import com.lanbevan.bj.utils.PermissionUtils;
import com.lanbevan.bj.utils.ToastUtil;

/**
 * Plays the video whose URL comes in the extra "video", with the system media controls. The save
 * button downloads it into the album.
 */
public class MyPalyerActivity extends BaseActivity {

    private ActivityMyPalyerBinding binding;
    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyPalyerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Null when the extra is missing; the TextUtils.isEmpty check below treats null the same
        // as an empty string.
        videoUrl = getIntent().getStringExtra("video");
        binding.back.setOnClickListener(v -> finish());
        binding.btnSave.setOnClickListener(v -> saveVideo());

        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtil.show("视频地址为空");
            binding.btnSave.setVisibility(View.GONE);
            // Returning here leaves the VideoView with no media controller and no URI, so nothing
            // plays.
            return;
        }
        MediaController controller = new MediaController(this);
        controller.setAnchorView(binding.videoView);
        binding.videoView.setMediaController(controller);
        binding.videoView.setVideoURI(Uri.parse(videoUrl));
        binding.videoView.setOnPreparedListener(mp -> binding.videoView.start());
        // Returning true marks the error as handled, so VideoView skips its own error handling and
        // only the toast appears.
        binding.videoView.setOnErrorListener((mp, what, extra) -> {
            ToastUtil.show("视频无法播放");
            return true;
        });
    }

    /** Without storage access it only asks for it; the next tap saves. */
    private void saveVideo() {
        if (!PermissionUtils.checkStoragePermission(this)) {
            PermissionUtils.requestStoragePermission(this, "访问设备权限用于保存视频到相册");
            return;
        }
        // The download runs on a new thread so the main thread stays free to draw the dialog that
        // is handed to the task.
        DownLoadProgressDialog dialog = new DownLoadProgressDialog(this);
        dialog.show();
        new Thread(new DownloadVideo(dialog, videoUrl, this)).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopPlayback releases the media player; calling pause alone in onPause keeps the player
        // so playback can resume.
        binding.videoView.stopPlayback();
    }
}
