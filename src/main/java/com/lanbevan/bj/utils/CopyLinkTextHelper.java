/*
 * Keeps one lazily created instance that holds the clipboard service and copies plain text through
 * it without any user message.
 */
package com.lanbevan.bj.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Copies texts (order numbers, WeChat ids, addresses, task copy) to the clipboard. Callers show
 * their own "copied" message.
 */
public class CopyLinkTextHelper {

    private static CopyLinkTextHelper instance;
    private final ClipboardManager clipboard;

    private CopyLinkTextHelper(Context context) {
        // The service is looked up from the application context, so the cached instance holds no
        // activity even though the first caller's context is passed in.
        clipboard = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static synchronized CopyLinkTextHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CopyLinkTextHelper(context);
        }
        return instance;
    }

    /**
     * A null text is copied as "".
     */
    public void CopyText(String text) {
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }
}
