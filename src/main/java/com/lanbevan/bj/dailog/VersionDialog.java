/*
 * Displays an update prompt with submit and cancel buttons. In forced mode the cancel button and
 * its divider are hidden and isAllowCancel is cleared. Only submit reaches the OnCloseListener,
 * always with confirm true, while cancel just dismisses. When forced, pressing Back dismisses the
 * dialog and posts an Event carrying 10000 on the default RxBusUtil bus.
 */
package com.lanbevan.bj.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lanbevan.bj.R;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.RxBusUtil;

// 版本更新提示框
public class VersionDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView contentTxt;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;

    private boolean isForce;
    private String content;
    private OnCloseListener listener;
    private View line;

    /**
     * Starts true and is set false only by initView when isForce is set; callers read it through
     * isAllowCancel().
     */
    private boolean isAllowCancel = true;  //是否允许取消

    public boolean isAllowCancel() {
        return isAllowCancel;
    }

    public interface OnCloseListener{
        /**
         * Called only for the submit button, with confirm always true.
         */
        void onClick(Dialog dialog, boolean confirm);
    }

    public VersionDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public VersionDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public VersionDialog(Context context, boolean isForce, String content, OnCloseListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.mContext = context;
        this.isForce = isForce;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_new);
        // Taps outside the dialog never close it.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        contentTxt = findViewById(R.id.content);
        titleTxt = findViewById(R.id.title);
        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        line = findViewById(R.id.view_line);
        // Empty or null content leaves the layout's own text in place.
        if (!TextUtils.isEmpty(content)){
            contentTxt.setText(content);
        }
        if (isForce){
            cancelTxt.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            isAllowCancel = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel:
                dismiss();
                break;
            case R.id.submit:
                if (listener!=null){
                    listener.onClick(this,true);
                }
                dismiss();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if(keyCode==KeyEvent.KEYCODE_BACK){

            if (!isAllowCancel){
                dismiss();
                // Posted after dismiss; the key event still goes on to the default handling below.
                RxBusUtil.getDefault().post(new Event<Integer>(10000));
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
