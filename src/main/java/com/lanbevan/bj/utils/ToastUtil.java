/*
 * Shows short custom-layout toasts with text from the app context. A single static Toast is shared
 * by all entry points, and building a new one cancels the previous one, so a new message replaces
 * the one on screen instead of queuing behind it. Only show() moves itself onto the main thread;
 * the other entry points must already be on a looper thread.
 */
package com.lanbevan.bj.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;

public class ToastUtil {

    /**
     * The one toast currently shown through this class. initToast replaces it on each call.
     */
    private static Toast toast;

    public static void show(String msg) {
        // A toast needs a looper: calls from worker threads (downloads) are handed to the main one.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(msg));
            return;
        }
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
     * centerGravity
     */
    public static void showAtCenter(String msg) {
        // Unlike show(), this does not re-post to the main thread. A call from a worker thread
        // fails inside the try and is only logged.
        try {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            initToast(msg);
            // Overrides the CENTER_VERTICAL gravity that initToast sets.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no empty check and no try/catch, so an unknown resource id throws to the caller.
     */
    public static void showToast(int id) {
        initToast(LLApplication.mApp.getApplicationContext().getResources().getString(id));
        toast.show();
    }

    public static void showToast(String str) {
        initToast(str);
        toast.show();
    }

    /**
     * Cancelling first keeps at most one toast from this class visible. The view is inflated from
     * the application context held by LLApplication.mApp, so that field must already be set.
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
}
