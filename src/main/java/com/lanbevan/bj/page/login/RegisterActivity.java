/*
 * Registration screen that collects a phone number, password, SMS code and invite value and
 * submits them through loginPresenter.register. Text watchers on all four inputs and a listener on
 * the agreement checkbox run checkFinish, which enables the confirm button based on input lengths
 * and the checkbox. A code request goes to sendCode only when a number is entered and no countdown
 * is running. After that, updateResult starts a 60-second countdown, and updateReResult shows the
 * returned message and closes the screen.
 */
package com.lanbevan.bj.page.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.user.UserLoginResultData;
import com.lanbevan.bj.databinding.ActivityRegisetBinding;
import com.lanbevan.bj.utils.ToastUtil;

public class RegisterActivity extends BaseActivity implements loginContract.View, View.OnClickListener {
    private ActivityRegisetBinding binding;
    private Button loginButton;
    private String mUserName, mPassWord, mCode, mInvite;
    private loginPresenter mPresenter;
    private boolean isCanSee;
    /**
     * 0 means no countdown is running; btn_code requests are sent only while it is 0, and
     * updateResult sets it to 60.
     */
    private int timeCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRegisetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        binding.back.setOnClickListener(this);
        binding.btnOk.setOnClickListener(this);
        binding.btnCode.setOnClickListener(this);
        binding.canSee.setOnClickListener(this);

        loginButton = binding.btnOk;

        binding.username.addTextChangedListener(afterTextChangedListener);
        binding.password.addTextChangedListener(afterTextChangedListener);
        binding.vcode.addTextChangedListener(afterTextChangedListener);
        binding.invite.addTextChangedListener(afterTextChangedListener);

        // The checkbox has no text to watch, so this listener reruns checkFinish when the box is
        // ticked or cleared.
        binding.isAuth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkFinish();
            }
        });

        mPresenter = new loginPresenter(this, this);

        // Same pair of links as the login screen: PolicyActivity with no extra for the service
        // agreement, and with key_type 1 for the privacy policy.
        SpannableString serviceSpan = new SpannableString("《服务协议》");
        serviceSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PolicyActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mContext.getColor(R.color.bg_main));    //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }
        }, 0, serviceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString andSpan = new SpannableString("和");
        SpannableString privacySpan = new SpannableString("《隐私政策》");
        privacySpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PolicyActivity.class);
                intent.putExtra("key_type", 1);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mContext.getColor(R.color.bg_main));    //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }
        }, 0, privacySpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.btnAgreement.setText("我已阅读并同意");
        binding.btnAgreement.append(serviceSpan);
        binding.btnAgreement.append(andSpan);
        binding.btnAgreement.append(privacySpan);

        binding.btnAgreement.setMovementMethod(LinkMovementMethod.getInstance());//该方法必须调用，否则点击事件不响应
    }

    //倒计时
    private void timeCode() {
        // Unlike the login screen, btn_code stays enabled and onClick uses timeCount == 0 to
        // ignore taps. From 60, the label reads 59s to 1s, then goes back to its original text
        // with timeCount at 0.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (timeCount > 1) {
                    timeCount--;
                    binding.btnCode.setText(timeCount + "s");
                    timeCode();
                } else {
                    timeCount = 0;
                    binding.btnCode.setText("获取验证码");
                }
            }
        }, 1000);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_code:
                if (TextUtils.isEmpty(binding.username.getText().toString())) {
                    ToastUtil.show("请输入手机号");
                } else if (timeCount == 0) {
                    mPresenter.sendCode(binding.username.getText().toString());
                }
                break;
            case R.id.canSee:
                binding.password.setTransformationMethod(isCanSee ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                isCanSee = !isCanSee;
                binding.canSee.setSelected(isCanSee);
                if (!TextUtils.isEmpty(binding.password.getText().toString())) {
                    binding.password.setSelection(binding.password.getText().toString().length());
                }
                break;
            case R.id.btn_ok:
                sendData();
                break;
        }
    }

    TextWatcher afterTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // ignore
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // ignore
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkFinish();
        }
    };

    private void checkFinish() {
        // Disabled first so any failed rule leaves it off. The rules, in order: phone at least 11
        // characters, password and code at least 6 each, and the checkbox ticked. The invite value
        // is read but not checked, so it may be empty. Example: an 11-digit number, password
        // abc123 and code 123456 with the box ticked enable the button, while a 10-digit number
        // stops at the first rule.
        loginButton.setEnabled(false);
        mUserName = binding.username.getText().toString();
        mPassWord = binding.password.getText().toString();
        mCode = binding.vcode.getText().toString();
        mInvite = binding.invite.getText().toString();

        if (mUserName != null && mUserName.length() < 11) {
            loginButton.setEnabled(false);
            return;
        }
        if (mPassWord != null && mPassWord.length() < 6) {
            loginButton.setEnabled(false);
            return;
        }
        if (mCode != null && mCode.length() < 6) {
            loginButton.setEnabled(false);
            return;
        }
        if (!binding.isAuth.isChecked()) {
            loginButton.setEnabled(false);
            return;
        }

        loginButton.setEnabled(true);
    }

    @Override
    public void updateResult(BaseResult<String> result) {
        ToastUtil.show(result.getData());
        // Any reply through updateResult starts the countdown and blocks further code requests for
        // 60 seconds.
        timeCount = 60;
        timeCode();
    }

    @Override
    public void updateReResult(BaseResult<String> result) {
        // The screen closes after showing whatever message comes back.
        ToastUtil.show(result.getData());
        finish();
    }

    public void sendData() {
        // Checks the agreement box again even though checkFinish already requires it, and passes
        // the invite text even when it is empty.
        if (binding.isAuth.isChecked()) {
            mPresenter.register(binding.username.getText().toString(), binding.password.getText().toString(), binding.vcode.getText().toString(),
                    binding.invite.getText().toString());
        } else {
            ToastUtil.show("请勾选我已阅读并同意《服务协议》、《隐私政策》");
        }
    }

    @Override
    public void updateLogin(BaseResult<UserLoginResultData> result) {

    }

    //APP页面销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }

    @Override
    public Context getCurContext() {
        return this;
    }
}
