/*
 * Copies text with a fixed clip label and always toasts the outcome: failure when the clipboard
 * service is missing, otherwise success. A null text is copied as empty.
 */
package com.lanbevan.bj.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts a text on the system clipboard and tells the user it was copied.
 */
public class ClipboardUtil {

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            ToastUtil.show("复制失败");
            return;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        ToastUtil.show("复制成功");
    }
}
