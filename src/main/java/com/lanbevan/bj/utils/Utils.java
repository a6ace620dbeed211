/*
 * Shows server-error messages as custom toasts and maps a network result code to a fixed message.
 * It keeps its own static Toast, separate from ToastUtil's, and cancels only that one, so a toast
 * from each class can be on screen at the same time.
 */
package com.lanbevan.bj.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;

public class Utils {

    private static Toast toast;

    /**
     * Empty messages are ignored, and any exception while building or showing the toast is only
     * logged.
     */
    public static void getResponesError(String msg) {
        try {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            initToast(msg);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the toast the same way ToastUtil.initToast does and needs LLApplication.mApp to be
     * set.
     */
    private static void initToast(String str) {
        if (toast != null) {
            toast.cancel();
        }
        View view = LayoutInflater.from(LLApplication.mApp.getApplicationContext()).inflate(R.layout.view_layout_toast, null);
        toast = new Toast(LLApplication.mApp.getApplicationContext());
        toast.setView(view);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        ((TextView) toast.getView().findViewById(R.id.message)).setText(str);
    }

    /**
     * Only code 0 produces a message, and it goes through ToastUtil.show; any other code is
     * ignored.
     */
    public static void getResponesErrorNet(int code) {
        if (code == 0) {
            ToastUtil.show("请求异常 版本:360");
        }
    }
}
