/*
 * Downloads shared media into the external-storage shareimage directory and then hands it to
 * WeChat's timeline. Both share entry points store their arguments in fields and return early
 * after requesting storage permission if it is missing. With permission, they register a receiver
 * for the "my_broadcast_update" action and start a background download behind a progress dialog.
 * For images, the shared file is the first one listed in the directory. For video, the receiver
 * only opens WeChat once the broadcast arrives. The worker thread, the UI-thread callbacks and the
 * receiver all read the same instance fields.
 */
package com.lanbevan.bj.utils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lanbevan.bj.view.MyProgressDialog;
import com.lanbevan.bj.wxapi.WeChatShareUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

/**
 * @description: 动态权限分享到朋友圈（使用Android原生方法：微信启动界面路线）
 */
public class ShareWechatUtils {
	private List<String> imageUrls;
	private String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + java.io.File.separator
			+ "shareimage";
	private MyProgressDialog progressDialog;
	private String content;
	private FragmentActivity context;
	private String videoUrl; // 视频URL
	private String videoFilePath; // 内部保存的视频文件路径
	private boolean isVideo = false; // 标记是否是视频分享
	private Context receiverContext; // 当前注册广播接收器的上下文

	// 分享图文
	public void shareToWechatCircle(FragmentActivity context, String content, List<String> imageUrls) {
		// 存储需要分享的参数到类成员变量中
		this.context = context;
		this.content = content;
		this.imageUrls = imageUrls;
		this.isVideo = false;

		// 先处理权限逻辑
		if (!PermissionUtils.checkStoragePermission(context)) {
			// 请求权限
			PermissionUtils.requestStoragePermission(context, "访问设备权限用于保存图片到相册");
			// 不继续执行分享逻辑
			return;
		}

		// 已有权限，注册广播接收器
		// Reached only when storage permission is already held. After a fresh grant, nothing here
		// resumes the share, so the caller must call again.
		registerUploadReceiver(context);

		// 继续分享逻辑
		savePicture();
	}

	/**
	 * 分享视频到朋友圈
	 * @param context Activity上下文
	 * @param content 分享内容
	 * @param videoUrl 视频URL
	 */
	public void shareVideoToWechatCircle(FragmentActivity context, String content, String videoUrl) {
		// 存储需要分享的参数到类成员变量中
		this.context = context;
		this.content = content;
		this.videoUrl = videoUrl;
		this.isVideo = true;
		// Cleared so the path of an earlier video download is not read before this one finishes.
		this.videoFilePath = null;

		// 先处理权限逻辑
		if (!PermissionUtils.checkStoragePermission(context)) {
			// 请求权限
			PermissionUtils.requestStoragePermission(context, "访问设备权限用于保存视频到相册");
			// 不继续执行分享逻辑
			return;
		}

		// 已有权限，注册广播接收器
		registerUploadReceiver(context);

		// 开始下载视频
		saveVideo();
	}

	public void savePicture() {
		// 创建文件夹并且清空文件夹中的文件
		SavePhoto.deleteDirectory(this.context, storePath);
		progressDialog = new MyProgressDialog(this.context, "图片下载中");
		progressDialog.show();
		// The result comes back either through runOnUiThread in the runnable or through the
		// broadcast receiver.
		new Thread(saveFileRunnable).start();
	}

	/**
	 * 下载视频到本地存储
	 */
	public void saveVideo() {
		// 创建文件夹并且清空文件夹中的文件
		SavePhoto.deleteDirectory(this.context, storePath);
		progressDialog = new MyProgressDialog(this.context, "视频下载中");
		progressDialog.show();
		new Thread(saveVideoRunnable).start();
	}

	private static String ACTION_UPLOAD_RESULT = "my_broadcast_update";
	private Runnable saveFileRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				// With a null or empty list nothing is posted back, so the dialog stays shown and
				// the receiver stays registered.
				if (imageUrls != null && imageUrls.size() > 0) {
					for (String url : imageUrls) {
						// Downloads run one after another on this worker thread.
						SavePhoto.getPic(url, context);
					}
					context.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Unregistering before sharing stops a later broadcast of the same
							// action from starting a second share from this instance.
							unregisterUploadReceiver();
							progressDialog.dismiss();
							ShareToTimeLineUI();
						}
					});
				}
			} catch (Exception e) {
				e.printStackTrace();
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						unregisterUploadReceiver();
						progressDialog.dismiss();
						Toast.makeText(context, "图片下载失败", Toast.LENGTH_SHORT).show();
					}
				});
			}
		}
	};

	/**
	 * 下载视频的Runnable
	 */
	private Runnable saveVideoRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				if (videoUrl != null && !videoUrl.isEmpty()) {
					LogUtils.e("ShareWechatUtils", "开始下载视频：" + videoUrl);
					// Written on the worker thread and read later by ShareVideoToTimeLineUI.
					videoFilePath = SavePhoto.getVideo(videoUrl, context);
					LogUtils.e("ShareWechatUtils", "视频下载完成，路径：" + videoFilePath);
					context.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// On success the receiver stays registered, so opening WeChat is left
							// to onReceive when the broadcast arrives.
							progressDialog.dismiss();
						}
					});
				}
			} catch (Exception e) {
				e.printStackTrace();
				LogUtils.e("ShareWechatUtils", "视频下载异常：" + e.getMessage());
				// 即使下载失败，也关闭对话框
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						unregisterUploadReceiver();
						progressDialog.dismiss();
					}
				});
			}
		}
	};

	public void ShareToTimeLineUI() {
		String saveDir = storePath;
		File fs = new File(saveDir);
		// The filter accepts every entry, subdirectories included; listFiles returns null for a
		// missing directory, which the next check covers.
		File[] files = fs.listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				return true;
			}
		});
		if (files != null && files.length > 0) {
			// Only files[0] is shared, and File.listFiles gives no order guarantee, so with
			// several images the chosen one depends on the file system.
			Uri uri = FileProvider.getUriForFile(context.getApplicationContext(), // context
					"com.lanbevan.bj.FileProvider", files[0]);// FileProvider的第二个参数和AndroidManifest.xml文件中的provider节点的android:authorities属性的值要相同
			Intent intent = new Intent();
			ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareScreenToTimeLineUI");
			intent.setComponent(comp);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(uri, "image/*");
			intent.putExtra("Kdescription", content);
			intent.putExtra(Intent.EXTRA_TEXT, content);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			context.startActivity(intent);
		}
	}

	/**
	 * 获取视频文件的URI并记录日志
	 */
	private void ShareVideoToTimeLineUI() {
		try {
			// 使用FileProvider获取文件URI
			File videoFile = new File(videoFilePath);
			Uri uri = FileProvider.getUriForFile(context.getApplicationContext(),
					"com.lanbevan.bj.FileProvider", videoFile);


			LogUtils.e("ShareWechatUtils", "视频URI：" + uri);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e("ShareWechatUtils", "Intent分享视频异常：" + e.getMessage());
		}
	}



	/**
	 * 尝试使用微信SDK分享文本
	 * @return 是否成功调用SDK
	 */
	private boolean shareTextWithWxSdk() {
		try {
			WeChatShareUtils wxUtils = WeChatShareUtils.getInstance(context);
			if (!wxUtils.isSupportWX()) {
				LogUtils.e("ShareWechatUtils", "微信SDK：微信版本不支持");
				return false;
			}

			// 分享文本
			boolean result = wxUtils.shareText(content, 1); // 1-朋友圈
			LogUtils.e("ShareWechatUtils", "微信SDK分享文本调用结果：" + result);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e("ShareWechatUtils", "微信SDK分享文本异常：" + e.getMessage());
			return false;
		}
	}

	/**
	 * 尝试使用微信SDK分享视频URL
	 * @return 是否成功调用SDK
	 */
	private boolean shareVideoUrlWithWxSdk() {
		try {
			if (videoUrl == null || videoUrl.isEmpty()) {
				LogUtils.e("ShareWechatUtils", "微信SDK分享视频URL：videoUrl为空");
				return false;
			}

			// 创建一个简单的缩略图
			Bitmap thumbBmp = BitmapFactory.decodeResource(context.getResources(), android.R.drawable.ic_media_play);
			if (thumbBmp == null) {
				// 如果缩略图创建失败，创建一个默认的黑色Bitmap
				thumbBmp = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
				thumbBmp.eraseColor(0xFF000000);
			}

			WeChatShareUtils wxUtils = WeChatShareUtils.getInstance(context);
			boolean result = wxUtils.shareVideoUrl(videoUrl, content, thumbBmp, content, 1); // 1-朋友圈
			LogUtils.e("ShareWechatUtils", "微信SDK分享视频URL调用结果：" + result);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e("ShareWechatUtils", "微信SDK分享视频URL异常：" + e.getMessage());
			return false;
		}
	}

	private void registerUploadReceiver(final FragmentActivity activity) {
		// Dropping any earlier registration first keeps the receiver registered at most once, with
		// receiverContext recording the one context that holds it.
		unregisterUploadReceiver();
		receiverContext = activity;
		activity.registerReceiver(broadcastReceiver, new IntentFilter(ACTION_UPLOAD_RESULT));
		activity.getLifecycle().addObserver(new LifecycleEventObserver() {
			@Override
			public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
				if (event == Lifecycle.Event.ON_DESTROY) {
					source.getLifecycle().removeObserver(this);
					// Skips the unregister if the receiver has since been registered on another
					// activity, so that registration outlives this activity.
					if (receiverContext == activity) {
						unregisterUploadReceiver();
					}
				}
			}
		});
	}

	// Each share makes its own instance, so a finished share lets go of its receiver, or a later
	// video broadcast would run it again.
	private void unregisterUploadReceiver() {
		// The null check makes repeated calls harmless, since unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		if (receiverContext != null) {
			receiverContext.unregisterReceiver(broadcastReceiver);
			receiverContext = null;
		}
	}

	/**
	 * 广播接收器，接收下载完成的通知
	 */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				unregisterUploadReceiver();
				progressDialog.dismiss();
				// isVideo is whatever the most recent share call on this instance set.
				if (isVideo) {
					// 视频下载完成后打开微信
					openWechat();
				} else {
					ShareToTimeLineUI();
				}
			}
		}
	};

public void openWechat() {
	Intent intent = new Intent();
	// Only brings WeChat's main screen forward; no file or text is attached to this intent.
	ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
	intent.setComponent(comp);
	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	context.startActivity(intent);
}
}
