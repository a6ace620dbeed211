/*
 * Saves a Bitmap to shared picture storage and reports the result with a toast. requestPermission
 * saves at once when storage permissions are already held; otherwise it asks for them with request
 * code 0, and this class does not save again after that request. saveImage picks the storage path
 * by Android version: before Android 10 it writes a JPEG file under external storage and asks the
 * media scanner to index it, and from Android 10 on it inserts a PNG through MediaStore, keeping
 * it pending until the bytes are written.
 */
package com.lanbevan.bj.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DownloadPhotoUtil {

    /**
     * This request code goes to requestPermissions, and the caller's permission-result handler
     * receives the same value.
     */
    private static final int REQUEST_CODE_SAVE_IMG = 0;

    public static void requestPermission(Activity activity, Bitmap bitmap) {
        String[] permissions = {
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // hasPermissions needs every entry in the array granted before the save runs directly.
        if (hasPermissions(activity, permissions)) {
            saveImage(activity, bitmap);
        } else {
            // 发起权限申请
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_SAVE_IMG);
        }
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // 在6.0之下默认有读写权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // 遍历判断权限是否允许
        for (String perm : permissions) {
            // 有没有授予当前申请的权限
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                // The method returns false on the first permission that is not granted.
                return false;
            }
        }
        // The method reaches this line when every permission is granted, and also when no
        // permissions were passed at all.
        return true;
    }

    public static void saveImage(Context context, Bitmap image) {
        // A null bitmap returns right away, with no toast.
        if (image == null) return;

        boolean isSaveSuccess;
        // Android 9 and below write to a file path, while Android 10 and above go through
        // MediaStore.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            isSaveSuccess = saveImageToGallery(context, image);
        } else {
            isSaveSuccess = saveImageToGallery1(context, image);
        }
        if (isSaveSuccess) {
            Toast.makeText(context, "保存图片成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "保存图片失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Android 9及9.0以下存储
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        // 生成路径
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String dirName = "zyrw";
        File appDir = new File(root + File.separator + dirName);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // 文件名为时间
        String timeStamp = System.currentTimeMillis() + "";
        // The file name is the current time in ms, so two saves in the same millisecond share a
        // name and the later one overwrites the earlier.
        String fileName = timeStamp + ".jpg";
        // 获取文件
        File file = new File(appDir, fileName);
        try {
            // 获取输出流
            FileOutputStream outputStream = new FileOutputStream(file);
            // 保存bitmap至本地
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
            // The compress result from the line above, JPEG at quality 60, is returned only after
            // the stream is closed and the scan broadcast is sent.
            outputStream.flush();
            outputStream.close();

            Uri uri = Uri.fromFile(file);
            // The scan broadcast makes the media store index the new file, so gallery apps can
            // list it.
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(scannerIntent);
            return isSuccess;
        } catch (IOException e) {
            // An IOException, for example from opening the file, is printed and the method returns
            // false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Android 10及10.0以上存储
     */
    public static boolean saveImageToGallery1(Context context, Bitmap bitmap) {
        // 设置文件参数到ContentValues中
        Long timeStamp = System.currentTimeMillis();//获取当前时间的毫秒数
        // The display name carries the time to the second in yyyyMMdd-HHmmss form, so two saves in
        // the same second ask for the same name.
        String date = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(timeStamp));
        String fileName = String.format("zyrw_%s.png", date);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "zyrw");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // MediaStore date columns are stored in seconds, hence the division by 1000.
        values.put(MediaStore.Images.Media.DATE_ADDED, timeStamp / 1000);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, timeStamp / 1000);
        // The expiry is set one day ahead while the row is pending, and it is cleared below once
        // the write succeeds.
        values.put(MediaStore.Images.Media.DATE_EXPIRES, (timeStamp + DateUtils.DAY_IN_MILLIS) / 1000);
        // IS_PENDING 1 keeps the item hidden from other apps until its bytes are written.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        // 设置文件uri
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream outputStream = resolver.openOutputStream(uri)) {
            // 保存Bitmap到指定的uri中，保存为png，100表示保存质量
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                // If compress fails, the method returns false and the pending row is left in
                // place.
                return false;
            }
            // 通知媒体数据库有新图片文件，系统相册等能够立即看到
            values.clear();
            // Clearing IS_PENDING and the expiry publishes the image, so galleries can show it at
            // once.
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            values.putNull(MediaStore.Images.Media.DATE_EXPIRES);
            resolver.update(uri, values, null, null);
        } catch (IOException e) {
            // On an IOException, Android 11 and later delete the inserted row, while earlier
            // versions leave it pending; either way the method returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // 不管任何状态将URI下的已存在文件删除
                resolver.delete(uri, null);
            }
            return false;
        }
        return true;
    }
}
