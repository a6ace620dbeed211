/*
 * Downloads one file from a URL on whatever thread runs it and writes it into the external-storage
 * shareimage directory, named after the URL's last path segment. Each chunk written posts a
 * progress message to downLoadHandler, which moves the dialog's bar. The finally block always
 * posts a close message, which dismisses the dialog. A successful download also asks the media
 * scanner to index the file and broadcasts the action string that ShareWechatUtils registers for.
 */
package com.lanbevan.bj.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.lanbevan.bj.dailog.DownLoadProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 保存视频到手机
 */
public class SaveVideo implements Runnable {
	private String url;
	private Context mContext;
	private String fileName;
	private DownLoadProgressDialog dialog;
	public static final int HANDLE_DOWNLOAD = 1;
	public static final int HANDLE_CLOSE = 2;
	private java.io.File file;
	public static String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + java.io.File.separator
			+ "shareimage";
	private String mSaveMessage = "失败";

	InputStream is;
	FileOutputStream fos;

	public SaveVideo(DownLoadProgressDialog dialog, String url, Context mContext) {
		super();
		this.dialog = dialog;
		this.url = url;
		this.mContext = mContext;
		// Takes everything after the last slash, so a url ending in /v/clip.mp4 gives clip.mp4;
		// with no slash, lastIndexOf returns -1 and the whole url is used.
		this.fileName = url.substring(url.lastIndexOf("/") + 1, this.url.length());
	}

	@Override
	public void run() {
		OkHttpClient client = new OkHttpClient();
		java.io.File file2 = new java.io.File(storePath);
		if (!file2.exists()) {
			// mkdir creates only the last directory level, not missing parents.
			file2.mkdir();
		}
		this.file = new java.io.File(storePath + "/" + fileName);
		if (this.file.exists()) {
			this.file.delete();
		}
		Request.Builder builder = new Request.Builder();
		Request request = builder.get().url(url).build();
		try {
			Call call = client.newCall(request);
			Response response = call.execute();
			if (response.isSuccessful()) {
				// OkHttp reports -1 when the length is unknown; the percentage then comes out
				// negative and the handler skips it.
				long contentLength = response.body().contentLength();
				fos = new FileOutputStream(file);
				is = response.body().byteStream();
				byte[] buf = new byte[1024];
				int len = 0;
				Long fileSize = 0l;
				while ((len = is.read(buf)) != -1) {
					try {
						Thread.sleep(1);
						fos.write(buf, 0, len);
						fos.flush();
						fileSize = fileSize + len;
						updateProgress(fileSize, contentLength);
						com.youth.banner.util.LogUtils.e(fileSize + "---------" + contentLength);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				Uri uri = Uri.fromFile(file);
				mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
				LogUtils.e("haitou", "---" + uri.toString());

				// Reached only for a successful response; the close message in finally still runs
				// when the request throws or returns an error status.
				mContext.sendBroadcast(new Intent(ACTION_UPLOAD_RESULT));

			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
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
			updateResult();
		}

	}

	private void updateProgress(Long fileSize, Long totalSize) {
		Message message = new Message();
		message.what = HANDLE_DOWNLOAD;
		Bundle bundle = new Bundle();
		// Percent done by long division, so 512000 of 1024000 bytes gives 50; parsing its decimal
		// string has the same result as an int cast.
		int i = Integer.parseInt((fileSize * 100l / totalSize) + "");
		bundle.putInt("key_size", i);
		message.setData(bundle);
		downLoadHandler.sendMessage(message);
	};

	private static String ACTION_UPLOAD_RESULT = "my_broadcast_update";
	private void updateResult() {
		Message message = new Message();
		message.what = HANDLE_CLOSE;
		Bundle bundle = new Bundle();
		message.setData(bundle);
		downLoadHandler.sendMessage(message);
	};

	/**
	 * Built with no Looper argument, so it handles messages on the thread that constructed this
	 * object, and the dialog calls need that to be the UI thread.
	 */
	public Handler downLoadHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (HANDLE_DOWNLOAD == msg.what) {
				int i = msg.getData().getInt("key_size");
				if (i >= 0) {
					dialog.setUpdateBar(i);
				}
			} else if (msg.what == HANDLE_CLOSE) {
				dialog.dismiss();
			}
		};
	};
}
