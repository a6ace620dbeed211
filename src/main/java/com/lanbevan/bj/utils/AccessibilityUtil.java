/*
 * Checks whether a given accessibility service is switched on, and opens the system screen where
 * the user can switch it on, choosing the intent by Android version.
 */
package com.lanbevan.bj.utils;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

public class AccessibilityUtil {
    //检查辅助服务是否开启
    public static boolean isAccessibilityServiceEnabled(Context context, String service) {
        // The system service lookup can give null, and that case is reported as not enabled.
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // 获取已开启的服务列表
        if (accessibilityManager == null) {
            return false;
        }
        // FEEDBACK_ALL_MASK asks for enabled services of every feedback type; service must equal
        // the string returned by getId exactly, and if nothing matches the method returns false.
        List<AccessibilityServiceInfo> accessibilityServices =
                accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        for (AccessibilityServiceInfo info : accessibilityServices) {
            if (info.getId().equals(service)) {
                // 服务已开启
                return true;
            }
        }

        return false;
    }

    //打开辅助服务设置页面
    public static void openAccessibilityServiceSettings(Context context) {
        Intent intent = new Intent();

        // Android 11 and later use the per-app accessibility settings action; Android 13 and later
        // pass the app as a package: URI, while 11 and 12 pass the package name as an extra, and
        // older versions open the general accessibility settings list.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent.setAction("android.settings.APPLICATION_ACCESSIBILITY_SETTINGS");
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                String packageName = context.getPackageName();
                Uri uri = Uri.fromParts("package", packageName, null);
                intent.setData(uri);
            } else {
                intent.putExtra("android.Settings.EXTRA_ACCESSIBILITY_PACKAGE_NAME", context.getPackageName());
            }
        } else {
            intent.setAction(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        }

        context.startActivity(intent);
    }
}
