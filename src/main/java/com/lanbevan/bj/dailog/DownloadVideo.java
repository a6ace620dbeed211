/*
 * Runnable that downloads url with OkHttp into DCIM/Camera, naming the file after the URL's last
 * path segment and replacing any existing file first. As it copies, it posts percent messages to
 * downLoadHandler, which updates the dialog passed in. When it finishes, it posts a close message
 * that dismisses that dialog. After a successful copy it shows a toast, asks the media scanner to
 * index the file and sends a custom broadcast. The stream fields are shared between the copy loop
 * and the finally block, which closes them and always sends the close message, whether the
 * download succeeded, got a non-success HTTP status or failed with an IOException.
 */
package com.lanbevan.bj.dailog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.lanbevan.bj.utils.ToastUtil;
import com.youth.banner.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadVideo implements Runnable{
    public static final int HANDLE_DOWNLOAD = 1;//更新下载进度
    public static final int HANDLE_CLOSE = 2;//关闭Dialog
    /**
     * Public static and mutable, so run reads whatever value is current when it starts.
     */
    public static String storePath1 = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
    private DownLoadProgressDialog dialog;//进度dialog
    private String mSaveMessage="失败";
    private File file;
    FileOutputStream fos;//输出流
    InputStream is;//输入流
    private String url;//下载地址
    private Context mContext;
    private static String ACTION_UPLOAD_RESULT = "my_broadcast_update";
    private String fileName;
    /**
     * downLoadHandler is created by a field initializer with new Handler(), which binds to the
     * Looper of the constructing thread. Build this object on the main thread and call run on a
     * worker thread, because run executes the HTTP call synchronously.
     */
    public DownloadVideo(DownLoadProgressDialog mdialog, String murl,Context context){
        dialog=mdialog;
        url=murl;
        mContext=context;
        // The last path segment becomes the file name; for example, "a/b/clip.mp4" gives
        // "clip.mp4". A URL with no slash gives lastIndexOf -1, so the whole string is used.
        fileName=url.substring(url.lastIndexOf("/") + 1, url.length());
    }

    @Override
    public void run() {
        OkHttpClient client =new OkHttpClient();
        //存放地址
        File mstorePath = new File(storePath1);
                    // mkdir creates only the final directory level, and its result is not checked.
                    if (!mstorePath.exists()) {
                        //不存在创建存放目录
                        mstorePath.mkdir();
                    }
        // storePath1 already ends in a slash, so this path has a doubled separator, which
        // java.io.File collapses.
        file = new File(storePath1 + "/" + fileName);
        if (file.exists()) {
            //删除老文件
            file.delete();
        }
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        try {
            Response response = client.newCall(request).execute();
            // On a non-success status, nothing is written and no toast is shown, but the finally
            // block still closes the dialog.
            if(response.isSuccessful()){
                // contentLength is -1 when the server sends no length. The percent is then
                // negative (1024 bytes gives 102400 / -1 = -102400), and the handler's p >= 0
                // check skips it.
                long total =response.body().contentLength();
                long current = 0;
                fos=new FileOutputStream(file);
                is=response.body().byteStream();
                int len=0;
                byte[] buf = new byte[1024];
                // Data is copied in 1 KB chunks, and each chunk is flushed and reported, so one
                // progress message is sent per chunk.
                while ( (len=is.read(buf))!=-1 ){
                    try {
                        Thread.sleep(1);
                        fos.write(buf,0,len);
                        fos.flush();
                        current+=len;
                        updateProgress(current, total);
                        //当前进度  总进度
                        LogUtils.e(current+"---------"+ total+"");
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                mSaveMessage="已保存到系统相册";
                ToastUtil.show(mSaveMessage);
                final Uri uri = Uri.fromFile(file);
                // Asks the media scanner to index the new file so that it appears in the gallery.
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));// 通知图库更新
                com.lanbevan.bj.utils.LogUtils.e("haitou","haitou"+uri.toString());
                // Completion broadcast with the custom action and no extras.
                mContext.sendBroadcast(new Intent(ACTION_UPLOAD_RESULT));// 发送下载完成广播
            }
        } catch (IOException e) {
            mSaveMessage="保持失败";
            ToastUtil.show(mSaveMessage);
            e.printStackTrace();
        }finally {
            // Both streams are closed separately and set to null, so one failed close does not
            // stop the other.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                is = null;
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fos = null;
            }
            // Sent on every path, so the dialog is dismissed even after an error.
            update();

        }
    }
     /**
      * Builds a DCIM/Pictures path in a local variable that shadows the static field, so
      * storePath1 and the download location are unchanged.
      */
     public  static  String  getFilePath(){
             String  storePath1 = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Pictures/";
             LogUtils.e(storePath1);
             return  storePath1;
     }
    //更新进度
    private void updateProgress(Long num, Long total) {
        Message msg =new Message();
        msg.what=HANDLE_DOWNLOAD;
        Bundle bundle = new Bundle();
        // Same integer percent as the dialog uses; for example, 3072 of 10240 bytes gives 307200 /
        // 10240 = 30.
        int p=Integer.parseInt(Long.valueOf(num*100L / total).toString());
        bundle.putInt("key_size",p);
        msg.setData(bundle);
        downLoadHandler.sendMessage(msg);
    }
    /**
     * 下载结束，关闭进度Dialog
     */
    private void update() {
        Message msg = new Message();
        msg.what = HANDLE_CLOSE;
        msg.setData(new Bundle());
        downLoadHandler.sendMessage(msg);
    }
    /**
     * 多线程更新UI
     */
    public Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the Looper captured when this object was built, so the dialog is touched
            // only on that thread.
            if (HANDLE_DOWNLOAD == msg.what) {
                int p = msg.getData().getInt("key_size");
                if (p >= 0) {
                    dialog.setUpdateBar(p);//更新dialog中显示的下载进度
                }
            } else if (msg.what == HANDLE_CLOSE) {
                dialog.dismiss();
            }
        }
    };
}
