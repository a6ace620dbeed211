/*
 * Builds a dialog from dialog_progress in the loading_dialog style that neither back nor an
 * outside touch can close, so the caller must dismiss it; a null or empty message hides the text
 * view entirely.
 */
package com.lanbevan.bj.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanbevan.bj.R;

/**
 * A turning progress wheel with a message ("图片下载中"), shown while a share file downloads.
 * The user can't dismiss it; the caller does.
 */
public class MyProgressDialog extends Dialog {

    public MyProgressDialog(Context context, String message) {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.dialog_progress);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView tvMessage = findViewById(R.id.tv_message);
        tvMessage.setText(message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
