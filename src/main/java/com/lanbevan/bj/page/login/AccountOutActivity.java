/*
 * Lets the signed-in user cancel their account. The phone field is filled from UserData, a code is
 * requested for that number, and then the typed code and password go to loginPresenter as a
 * LogoutData. The screen is the presenter's view: updateResult starts a 60-second resend
 * countdown, and updateReResult asks for confirmation before it wipes the saved user and leaves. A
 * TextWatcher on both inputs keeps the confirm button enabled only while each holds at least six
 * characters.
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
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.user.LogoutData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.data.user.UserLoginResultData;
import com.lanbevan.bj.databinding.ActivityOutPassBinding;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.RxBusUtil;
import com.lanbevan.bj.utils.ToastUtil;

public class AccountOutActivity extends BaseActivity implements loginContract.View, View.OnClickListener {
    private ActivityOutPassBinding binding;
    private Button btnOk;
    private loginPresenter mPresenter;
    private boolean isCanSee;
    private String mCode, mPassWord;
    /**
     * Seconds left before another code may be requested; 0 means no countdown is running, and
     * btn_code taps are ignored while it is above 0.
     */
    private int timeCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityOutPassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        btnOk = binding.btnOk;

        binding.back.setOnClickListener(this);
        binding.btnCode.setOnClickListener(this);
        binding.canSee.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        binding.password.addTextChangedListener(afterTextChangedListener);
        binding.vcode.addTextChangedListener(afterTextChangedListener);

        binding.phone.setText(UserData.getInst().appUser.phone);
        mPresenter = new loginPresenter(this, this);
    }

    //倒计时
    private void timeCode() {
        // Each tick schedules the next one a second later on the main thread. Starting from 60,
        // the label shows 59s down to 1s; the tick that finds 1 sets the count to 0 and restores
        // the label, so about 60 seconds pass in all.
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
                if (timeCount > 0) {
                    break;
                }
                mPresenter.sendOutCode(binding.phone.getText().toString());
                break;
            case R.id.canSee:
                // isCanSee false means the text is masked now, so the first tap shows plain text
                // and then the flag flips; setSelection puts the cursor back at the end of what
                // was typed.
                binding.password.setTransformationMethod(isCanSee ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                isCanSee = !isCanSee;
                binding.canSee.setSelected(isCanSee);
                if (!TextUtils.isEmpty(binding.password.getText().toString())) {
                    binding.password.setSelection(binding.password.getText().toString().length());
                }
                break;
            case R.id.btn_ok://注销
                // The phone number is not sent here; only the typed code and password go into
                // LogoutData.
                LogoutData data = new LogoutData();
                data.setCode(binding.vcode.getText().toString());
                data.setPassword(binding.password.getText().toString());
                mPresenter.logout(data);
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
        // Disabled first so every early return leaves it off. A 5-character password or code keeps
        // it disabled, and 6 or more in both enables it.
        btnOk.setEnabled(false);
        mPassWord = binding.password.getText().toString();
        mCode = binding.vcode.getText().toString();

        if (mPassWord != null && mPassWord.length() < 6) {
            btnOk.setEnabled(false);
            return;
        }
        if (mCode != null && mCode.length() < 6) {
            btnOk.setEnabled(false);
            return;
        }
        btnOk.setEnabled(true);
    }

    @Override
    public void updateLogin(BaseResult<UserLoginResultData> result) {

    }

    @Override
    public void updateResult(BaseResult<String> result) {
        ToastUtil.show(result.getData());
        // Whatever this result holds, the countdown starts at 60 and blocks resends until it ends.
        timeCount = 60;
        timeCode();
    }

    @Override
    public void updateReResult(BaseResult<String> result) {
        // Nothing is cleared before Confirm. Confirm empties the stored user, calls
        // UtilsMag.outExit, posts Event 10000 on the default RxBus and closes the screen, while
        // Cancel leaves everything as it is.
        DialogUtil.customOkDialog(mContext, result.getData(), new DialogUtil.onCallBack() {
            @Override
            public void Confirm() {
                DataStore.saveUser(AccountOutActivity.this, null);
                UtilsMag.outExit(AccountOutActivity.this);
                RxBusUtil.getDefault().post(new Event<>(10000));
                finish();
            }

            @Override
            public void Cancel() {

            }
        });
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
