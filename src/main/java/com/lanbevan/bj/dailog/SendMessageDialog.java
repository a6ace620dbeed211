/*
 * Collects a text message. Confirm rejects empty input with a toast and otherwise passes the text
 * to the listener, leaving the dialog open; the close area dismisses it.
 */
package com.lanbevan.bj.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lanbevan.bj.R;
import com.lanbevan.bj.utils.ToastUtil;

public class SendMessageDialog extends Dialog implements View.OnClickListener {
    private EditText editText;
    private OnClickListener listener;

    /**
     * Leaves listener null, so confirm only checks for empty input.
     */
    public SendMessageDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog);

    }

    public SendMessageDialog(@NonNull Context context,
                             OnClickListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_send_message);

        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.loading_animation);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);

        setCanceledOnTouchOutside(true);
        // The attributes are written back unchanged, so the window size comes from the theme and
        // the layout.
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值

        getWindow().setAttributes(p);     //设置生效
        // Called after setCanceledOnTouchOutside(true), so only the close area dismisses the
        // dialog.
        setCancelable(false);

        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.layout_close).setOnClickListener(this);
        editText = findViewById(R.id.et_remark);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                // Whitespace-only text counts as non-empty and is sent exactly as typed.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtil.show("消息内容不能为空");
                    return;
                }
                if (listener != null) {
                    // Confirm does not dismiss, so closing after a send is up to the caller.
                    listener.onClick(editText.getText().toString());
                }
                break;
            case R.id.layout_close:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnClickListener {
        void onClick(String trim);
    }
}
