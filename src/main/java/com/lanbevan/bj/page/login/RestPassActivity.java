/*
 * Drives the password reset screen. Each edit to the four fields (phone, new password,
 * confirmation, verification code) runs checkFinish, which gates the submit button. The code
 * button asks loginPresenter for a code, and a successful reply through updateResult starts a
 * one-second Handler countdown held in timeCount. Submit compares the two password fields and, if
 * they are equal, calls recoveryPassword. The presenter's success reply through updateReResult
 * shows the message and closes the screen.
 */
package com.lanbevan.bj.page.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.user.UserLoginResultData;
import com.lanbevan.bj.databinding.ActivityRestPassBinding;
import com.lanbevan.bj.utils.ToastUtil;

/**
 * 忘记密码界面
 */
public class RestPassActivity extends BaseActivity implements loginContract.View, View.OnClickListener {

    private loginPresenter mPresenter;
    /**
     * Seconds left in the code-request countdown; 0 means no countdown is running, and any
     * positive value makes onClick ignore the code button.
     */
    private int timeCount = 0;
    private Button btnOk;
    private String mUserName, mPassWord, mPassWord2, mCode, mInvite;
    private ActivityRestPassBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRestPassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * Wires click handlers and one shared TextWatcher, then creates the presenter with this
     * activity as both its Context and its View.
     */
    private void initView() {
        btnOk = binding.submit;
        binding.back.setOnClickListener(this);
        binding.btnCode.setOnClickListener(this);
        binding.canSee.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        binding.username.addTextChangedListener(afterTextChangedListener);
        binding.password.addTextChangedListener(afterTextChangedListener);
        binding.vcode.addTextChangedListener(afterTextChangedListener);
        binding.password2.addTextChangedListener(afterTextChangedListener);
        mPresenter = new loginPresenter(this, this);
    }

    /**
     * Shared by all four input fields, so any edit in any of them re-evaluates whether submit is
     * enabled.
     */
    TextWatcher afterTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkFinish();
        }
    };


    @Override
    public void updateLogin(BaseResult<UserLoginResultData> resultData) {

    }

    /**
     * Each run lowers timeCount by one and reschedules itself one second later, so one call
     * produces a whole chain. Trace from 60: the label reads 59s, 58s and so on down to 1s. The
     * run that finds timeCount at 1 resets it to 0 and restores the request label, about 60
     * seconds after the start.
     */
    private void timeCode() {
        new Handler(Looper.getMainLooper())
                .postDelayed(new Runnable() {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code:
                // A running countdown or an empty phone field blocks the code request; length is
                // not checked here.
                if (timeCount > 0) {
                    break;
                }
                if (TextUtils.isEmpty(binding.username.getText().toString())) {
                    ToastUtil.show("请输入手机号");
                } else {
                    mPresenter.sendCode(binding.username.getText().toString());
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                sendData();
                break;
            case R.id.canSee:
                // isCanSee is read before it flips: hidden text becomes readable and readable text
                // becomes hidden, and the toggle's selected state then mirrors the new value.
                binding.password.setTransformationMethod(isCanSee ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                isCanSee = !isCanSee;
                binding.canSee.setSelected(isCanSee);
                // Puts the cursor back at the end of the text after the transformation swap;
                // skipped when the field is empty.
                if (!TextUtils.isEmpty(binding.password.getText().toString())) {
                    binding.password.setSelection(binding.password.getText().toString().length());
                }
                break;
            default:
                break;
        }
    }


    /**
     * Starts disabled and returns on the first failed test, so the button is enabled only when the
     * phone has at least 11 characters, the password pair passes the length test and the code has
     * at least 6 characters.
     */
    private void checkFinish() {
        btnOk.setEnabled(false);
        mUserName = binding.username.getText().toString();
        mPassWord = binding.password.getText().toString();
        mPassWord2 = binding.password2.getText().toString();
        mCode = binding.vcode.getText().toString();
        if (mUserName != null) {
            if (mUserName.length() < 11) {
                btnOk.setEnabled(false);
                return;
            }
        }
        if (mPassWord != null && mPassWord2 != null) {
            // Blocks only when both passwords are under 6 characters; e.g. lengths 4 and 6 pass
            // here, and sendData then rejects them as unequal.
            if (mPassWord.length() < 6 && mPassWord2.length() < 6) {
                btnOk.setEnabled(false);
                return;
            }
        }
        if (mCode != null) {
            if (mCode.length() < 6) {
                btnOk.setEnabled(false);
                return;
            }
        }
        btnOk.setEnabled(true);
    }


    @Override
    public void updateResult(BaseResult<String> resultData) {
        ToastUtil.show(resultData.getData());
        // Resetting to 60 while a chain is already running restarts the count without starting a
        // second timeCode chain, which would tick twice per second.
        boolean running = timeCount > 0;
        timeCount = 60;
        if (!running) {
            timeCode();
        }
    }

    @Override
    public void updateReResult(BaseResult<String> resultData) {
        ToastUtil.show(resultData.getData());
        finish();
    }

    @Override
    public Context getCurContext() {
        return this;
    }

    private boolean isCanSee;

    /**
     * Only the equality of the two password fields is checked here; field lengths were gated
     * earlier by checkFinish enabling the button.
     */
    public void sendData() {
        boolean isSame = binding.password.getText().toString().equals(binding.password2.getText().toString());
        if (!isSame) {
            ToastUtil.show("密码两次输入不一致");
        } else {
            mPresenter.recoveryPassword(binding.username.getText().toString(), binding.password.getText().toString(), binding.vcode.getText().toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }
}
