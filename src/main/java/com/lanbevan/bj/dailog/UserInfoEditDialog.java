/*
 * Shows an edit dialog prefilled with a user name, phone and wx value. The name is display-only,
 * while the phone and wx fields can be edited. The five-argument constructor supplies the values
 * and the listener, and onCreate sizes the window to 80% of screen width, binds the views and
 * fills them. Confirm reports the original userName together with the current text of the two edit
 * fields, then dismisses.
 */
package com.lanbevan.bj.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbevan.bj.R;

public class UserInfoEditDialog extends Dialog implements View.OnClickListener {

    public interface OnCloseListener{
        /**
         * Receives the unchanged user name plus whatever the user typed into the phone and wx
         * fields.
         */
        void onConfirmClick(String user, String phone,String wx);
    }

    private Context mContext;
    /**
     * A plain TextView, so the name cannot be edited and is passed back as it was given.
     */
    private TextView tvUserName;
    private EditText tvPhone;
    private EditText tvWx;

    private OnCloseListener listener;
    private String userName;
    private String phone;
    private String wxNo;

    public UserInfoEditDialog(Context context) {
        super(context,R.style.loading_dialog);
    }

    public UserInfoEditDialog(Context mContext, String userName, String phone, String wxNo, OnCloseListener listener) {
        super(mContext, R.style.NormalDialogStyle);
        this.listener = listener;
        this.userName = userName;
        this.phone = phone;
        this.wxNo = wxNo;
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_info_edit);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getWindow();
        if (window != null) {
            // Keeps the existing attributes and overrides only the size; e.g. 720 px of screen
            // width yields a dialog 576 px wide.
            params.copyFrom(window.getAttributes());
            // 设置窗口宽度为屏幕的80%
            params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
            // 高度自适应
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 设置窗口内布局
            window.setAttributes(params);
        }
        //找到加载动画资源
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.loading_animation);
        operatingAnim.setInterpolator(new LinearInterpolator());//设置插值器。动画加载速度是匀速
        // 设置 Dialog
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setAttributes(lp);
        // Set after setCanceledOnTouchOutside, which leaves the dialog not cancelable, so the Back
        // key does not close it.
        setCancelable(false);  //点击Back键不消失
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        tvPhone = findViewById(R.id.tv_phone);
        tvWx = findViewById(R.id.tv_wx);
        tvUserName = findViewById(R.id.tv_user_name);
        // Needs the three views found above before it runs.
        initData();
    }

    private void initData() {
        tvUserName.setText(userName);
        tvPhone.setText(phone);
        tvWx.setText(wxNo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                if (listener!=null){
                   // Reads the edit fields at click time, so the listener gets the edited values
                   // rather than the ones passed to the constructor.
                   listener.onConfirmClick(userName,tvPhone.getText().toString(),tvWx.getText().toString());
                }
                dismiss();
                break;
        }
    }
}
