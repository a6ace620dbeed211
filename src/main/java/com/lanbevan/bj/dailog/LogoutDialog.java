/*
 * A dialog that confirms an action with an SMS verification code sent to the logged-in user's
 * phone. onCreate shows the title, the optional content and the stored phone number. The code
 * button requests a code for that number. On success it disables itself and counts down from 60
 * seconds on the main thread. Confirm requires a non-empty code, passes it to the listener and
 * closes. setTitle and setContent only store text, so they must be called before the first show.
 */
package com.lanbevan.bj.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LogoutDialog extends Dialog implements View.OnClickListener {
    private LogoutDialog.OnCloseListener listener;
    private Context mContext;
    /**
     * Seconds left on the resend countdown. Each successful send resets it to 60.
     */
    private int timeCount=60;
    private EditText etCode;
    private Button btnCode;
    private TextView tvTitle,tvContent,tvPhone;
    private String title;
    private String content;
    private String phone;

    public LogoutDialog(Context context) {
        super(context, R.style.loading_dialog);
    }

    public LogoutDialog(Context context, OnCloseListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.listener = listener;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password_logout); // use the dialog layout XML file

        // Load the loading animation
        Animation hyperspaceJump = AnimationUtils.loadAnimation(getContext(), R.anim.loading_animation);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        hyperspaceJump.setInterpolator(linearInterpolator);

        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setAttributes(lp);

        // This is called after setCanceledOnTouchOutside(true), so neither the back key nor an
        // outside touch closes the dialog.
        setCancelable(false);

        // Set up click listeners for the buttons
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.btn_code).setOnClickListener(this);
        etCode=findViewById(R.id.edit_code);
        btnCode=findViewById(R.id.btn_code);
        tvTitle=findViewById(R.id.tv_title);
        tvContent=findViewById(R.id.tv_content);
        tvPhone=findViewById(R.id.tv_phone);
        // The phone number is read once from the global user data. sendCode uses this field, so it
        // is only set after onCreate has run.
        phone= UserData.getInst().appUser.phone;
        tvPhone.setText(phone);
        tvTitle.setText(title);
        // Empty or null content hides the content line instead of showing a blank row.
        if(TextUtils.isEmpty(content)){
            tvContent.setVisibility(View.GONE);
        }else {
            tvContent.setText(content);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cancel:
                dismiss();
                break;
            case R.id.btn_code:
                sendCode();
                break;
            case R.id.confirm:
                // A missing code is rejected with a toast, and the dialog stays open.
                if(TextUtils.isEmpty(etCode.getText().toString())){
                    ToastUtil.show("请输入验证码");
                    return;
                }
                if (listener != null) {
                    // The code goes to the listener as typed, with no check beyond emptiness. The
                    // dialog closes whether or not a listener is set.
                    listener.onClick(etCode.getText().toString());
                }
                dismiss();
                break;

        }
    }

    // Counts the resend button down once per second
    private void timeCode() {
        // A main-looper Handler lets the callback update the button from the UI thread.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each tick schedules the next by calling timeCode again. Starting from 60, the
                // button reads 59s after one second and 1s after 59 seconds. On the 60th tick it
                // shows the retry text and is enabled again.
                if (timeCount > 1) {
                    timeCount--;
                    btnCode.setText(timeCount + "s");
                    timeCode();
                } else {
                    timeCount = 0;
                    btnCode.setText("重新获取");
                    btnCode.setEnabled(true);
                }

            }
        }, 1000);

    }


    /**
     * This overloads Dialog.setTitle with a String parameter and only stores the text. The window
     * title is never set. onCreate copies the text into tv_title.
     */
    public void setTitle(String title) {

        this.title = title;
    }

    /**
     * Only stores the text. onCreate shows it, or hides the line when it is empty.
     */
    public void setContent(String content) {

        this.content = content;
    }

    public interface OnCloseListener {
        void onClick(String code);
    }
    /**
     * Requests a code for the phone number captured in onCreate. The true flag passed to
     * BaseObserver is not read here.
     */
    public void sendCode(){

        RetrofitUtil.getInstance().initRetrofit().sendCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> data) throws Exception {
                        // The success toast shows the server's data field, not its message. A
                        // non-success response shows the message and leaves the button enabled.
                        if(data.getCode().equals(ResultCodeUtils.SUCCESS)){
                            ToastUtil.show(data.getData());
                            timeCount=60;
                            timeCode();
                            // The button stays disabled until the countdown's final tick
                            // re-enables it.
                            btnCode.setEnabled(false);
                        }else {
                            ToastUtil.show(data.getMsg());
                        }
                    }

                    // Nothing is done on transport failure here, so the button stays enabled and
                    // no countdown starts.
                    @Override
                    protected void onFailure(Throwable e, boolean networkError) throws Exception {

                    }
                });
    }
}
