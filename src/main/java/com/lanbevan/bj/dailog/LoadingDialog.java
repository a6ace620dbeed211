/*
 * The dialog is built completely in the constructor; callers only set the text and show or dismiss
 * it.
 */
package com.lanbevan.bj.dailog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbevan.bj.R;

/**
 * A turning loading image with an optional line of text, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    private final TextView textView;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.dialog_loading);
        // A touch outside does not close it. The back key still can, since only touch-outside
        // cancelling is turned off.
        setCanceledOnTouchOutside(false);
        textView = findViewById(R.id.tv_loading_tx);
        ImageView image = findViewById(R.id.loading_dialog_img);
        image.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading_animation));
    }

    public void setText(String text) {
        textView.setText(text);
        // An empty or null text hides the line, leaving only the turning image.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
