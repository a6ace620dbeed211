/*
 * Shows the logged-in user's invitation QR code and invitation code, and lets the user copy the
 * code, share an invitation link through WeChat, ask the presenter for a new QR image, and save
 * the rendered card to the gallery. onCreate reads everything from the shared UserData appUser.
 * The presenter's reply comes back through updateResultData, which stores the new image URL,
 * persists the user and reloads the image. The save path depends on onCreate having enabled the
 * drawing cache on layoutCode.
 */
package com.lanbevan.bj.page.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityWedeerweimaBinding;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.DownloadPhotoUtil;
import com.lanbevan.bj.utils.PermissionUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.lanbevan.bj.wxapi.WeChatShareUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ErweimaActivity extends BaseActivity implements UserContract.View{

    private ActivityWedeerweimaBinding binding;
    private Context mContext;
    private UserPresenter mPresenter;
    private String url;
    private int width;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWedeerweimaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mContext = this;
        mPresenter = new UserPresenter(this, this);
        // Built once from the invitation code, so shareUrl always sends the code that was current
        // when the screen opened.
        url = "https://regist.invite.example/app/?regist="+UserData.getInst().appUser.invitationCode;
        binding.code.setText("邀请码:"+UserData.getInst().appUser.invitationCode);
        // When codeUrl fails to load, the bundled erweima_icon image is shown instead.
        Glide.with(this)
                .load(UserData.getInst().appUser.codeUrl)
                .error(R.mipmap.erweima_icon)
                .into(binding.imageerweima);
        // Display width in pixels; it sizes the card below.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        //布局的高度
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width*15/10);
        // The card is full width and 1.5 times as tall, for example 1080 px wide gives 1080*15/10
        // = 1620 px; multiplying before dividing keeps the integer result exact for such widths.
        binding.layoutCode.setLayoutParams(lp);
        // Required by the download handler, which reads the card's bitmap from this cache.
        binding.layoutCode.setDrawingCacheEnabled(true);
        binding.linkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareUrl();
            }
        });
        binding.code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only the bare code, without the "邀请码:" prefix shown in the label.
                CopyLinkTextHelper.getInstance(getApplicationContext()).CopyText(UserData.getInst().appUser.invitationCode);
                Utils.getResponesError("邀请码复制成功");

            }
        });
        binding.codeRest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new image URL arrives asynchronously in updateResultData.
                mPresenter.getCodeUrl();

            }
        });

        binding.downLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without storage permission this only asks for it; the user has to tap again
                // after granting, because nothing resumes the save.
                if(!PermissionUtils.checkStoragePermission(ErweimaActivity.this)){
                    PermissionUtils.requestStoragePermission(ErweimaActivity.this, "访问设备权限用于保存图片到相册");
                }else{
                    // Dropping the old cache first makes the snapshot match what is on screen now,
                    // for example after a new QR image has loaded; otherwise a stale bitmap could
                    // be saved.
                    binding.layoutCode.destroyDrawingCache();
                    binding.layoutCode.buildDrawingCache();
                    Bitmap drawingCache = binding.layoutCode.getDrawingCache();
                    DownloadPhotoUtil.saveImage(ErweimaActivity.this, drawingCache);
                }
            }
        });
    }


    /**
     * Writes the bitmap as a JPEG to the root of external storage and notifies the media scanner.
     */
    private void saveBitmap(Bitmap bm) {
        requestPem();

        String photoName;
        // 按当前时间生成文件名
        Date date = new Date(System.currentTimeMillis());
        // A 14-digit timestamp down to the second, so two saves in the same second write to the
        // same file name.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        photoName = simpleDateFormat.format(date);

        String filename = photoName + ".JPEG";
        File f = new File(Environment.getExternalStorageDirectory().toString(), filename);
        try {
            OutputStream os = new FileOutputStream(f);
            // Quality 100 is the highest JPEG quality setting.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.close();
            //发送广播通知系统图库 刷新数据
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scan broadcast makes the new file appear in the gallery without waiting for a
            // rescan.
            intent.setData(Uri.fromFile(f));
            sendBroadcast(intent);
            Utils.getResponesError("保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while opening, writing or broadcasting ends here with a failure toast.
            Utils.getResponesError("保存失败");
        }
    }


    @Override
    public void updateResultData(BaseResult<String> data) {
        // The new URL goes into the shared user object and is saved through DataStore before the
        // reload, so other screens and later launches see the same image.
        UserData.getInst().appUser.codeUrl = data.getData();
        DataStore.saveUserOBJ(this);
        Utils.getResponesError("修改成功");
        Glide.with(mContext)
                .load(UserData.getInst().appUser.codeUrl)
                .error(R.mipmap.erweima_icon)
                .into(binding.imageerweima);
    }

    @Override
    public void updateImageData(BaseResult<String> data) {

    }

    @Override
    public void goLogin() {
        // Clears the stored user by saving null, then passes the application context to
        // UtilsMag.outExit.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public Context getCurContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }

    public void shareUrl(){
        // The share runs only when WeChat support is reported; otherwise only a toast is shown.
        if(WeChatShareUtils.getInstance(mContext).isSupportWX()){
            // This resource is decoded on each share and used as the share thumbnail.
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_user_deu, null);
            WeChatShareUtils.getInstance(mContext).shareUrl(url,"示例"+"体验电商注册链接",bm,"点击此链接，在浏览器里打开，注册并下载示例APP，开启你的赚钱之旅！", 0);
        }else{
            ToastUtil.show("不支持微信分享");
        }

    }
}
