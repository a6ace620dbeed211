/*
 * Transparent, screen-wide dialog that shows download progress as text in one TextView. tvProgress
 * is bound only in onCreate, so the setters work only after the dialog has been shown.
 */
package com.lanbevan.bj.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanbevan.bj.R;

public class DownLoadProgressDialog extends Dialog {
    private TextView tvProgress;
    public DownLoadProgressDialog(Context context) {
        super(context, R.style.loading_dialog);
    }

    public DownLoadProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_progress_dialog);
        // 获取屏幕宽、高
        Display d = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes(); //获取对话框当前的参数值
        // Display.getWidth gives the screen width in pixels, so the dialog spans the full width.
        p.width = (int) (d.getWidth()); //宽度设置为屏幕宽度
        this.getWindow().setAttributes(p);     //设置生效
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touches outside the dialog do not close it; it stays up until dismissed by code.
        setCanceledOnTouchOutside(false);
        tvProgress= (TextView) findViewById(R.id.progress_tv);
    }

    public void setNumber(String content){
        tvProgress.setText(content);
    }

    //设置进度
    public void setUpdateBar(Long num, Long total) {
        // Integer percent from the byte counts; for example, num 512 and total 2048 give 51200 /
        // 2048 = 25, shown as "25%". A total of 0 throws ArithmeticException.
        int p =Integer.parseInt (Long.valueOf(num*100L / total).toString());
        tvProgress.setText(p+"%");
}

    /**
     * Unlike the Long overload, this overload takes a ready percent and prefixes it with a
     * download label.
     */
    public void setUpdateBar(int p) {
        tvProgress.setText("下载中:"+p+"%");
    }
    //关闭触发方法
    public void closeDialog() {
        this.dismiss();
    }
}
