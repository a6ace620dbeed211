/*
 * Sign-in screen that switches between password and SMS-code login, with type holding the active
 * mode (1 or 2). The input watchers and the mode toggle both run loadDataFinish, which enables
 * submit only when the fields for the current mode are filled. goLogin then requires the agreement
 * box before it calls the matching loginPresenter method. As the presenter's view, it gets
 * updateResult after a code request, which locks btn_code for a 60-second countdown, and
 * updateLogin, which stores the returned user as JSON and finishes with RESULT_OK.
 */
package com.lanbevan.bj.page.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.user.UserLoginResultData;
import com.lanbevan.bj.databinding.ActivityLoginBinding;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.utils.ToastUtil;

public class LoginActivity extends BaseActivity implements loginContract.View, View.OnClickListener {
    private loginPresenter mPresenter;
    private boolean isCanSee;
    /**
     * Set to this in onCreate before initView runs, because the version label and both agreement
     * links read it.
     */
    private Context mContext;
    private ActivityLoginBinding binding;
    private int type = 1;//1密码登录，2，验证码登录
    /**
     * Countdown seconds. btn_code is disabled while the countdown runs instead of being checked
     * against this value, and updateResult resets the field to 60 before each countdown.
     */
    private int timeCount = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mPresenter = new loginPresenter(this, this);
        mContext = this;

        initView();
    }

    private void initView() {
        binding.submit.setOnClickListener(this);
        binding.forget.setOnClickListener(this);
        binding.register.setOnClickListener(this);
        binding.canSee.setOnClickListener(this);
        binding.tvType.setOnClickListener(this);
        binding.btnCode.setOnClickListener(this);

        binding.username.addTextChangedListener(afterTextChangedListener);
        binding.password.addTextChangedListener(afterTextChangedListener);
        binding.code.addTextChangedListener(afterTextChangedListener);

        // getAppVersionName returns an empty string when the version can't be read, and then the
        // label ends in a bare V.
        binding.version.setText("众赢 V" + getAppVersionName(mContext));

        SpannableString serviceSpan = new SpannableString("《服务协议》");
        // Both links open PolicyActivity: the service link sends no extra, and the privacy link
        // adds key_type 1.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.canSee:
                binding.password.setTransformationMethod(isCanSee ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                isCanSee = !isCanSee;
                binding.canSee.setSelected(isCanSee);
                if (!TextUtils.isEmpty(binding.password.getText().toString())) {
                    binding.password.setSelection(binding.password.getText().toString().length());
                }
                break;
            case R.id.tv_type:
                // Switching mode swaps which input row is visible and labels the toggle with the
                // other mode. loadDataFinish runs because the newly shown field may be empty even
                // if the hidden one was filled; for example, a typed password does not keep submit
                // enabled after switching to code mode.
                if (type == 1) {
                    type = 2;
                    binding.tvType.setText("密码登录");
                    binding.layoutPassword.setVisibility(View.GONE);
                    binding.layoutCode.setVisibility(View.VISIBLE);
                    loadDataFinish();
                } else {
                    type = 1;
                    binding.tvType.setText("验证码登录");
                    binding.layoutPassword.setVisibility(View.VISIBLE);
                    binding.layoutCode.setVisibility(View.GONE);
                    loadDataFinish();
                }
                break;
            case R.id.btn_code:
                // Only emptiness is checked here, not the number's length.
                if (TextUtils.isEmpty(binding.username.getText().toString())) {
                    ToastUtil.show("请输入手机号");
                } else {
                    mPresenter.sendCode(binding.username.getText().toString());
                }
                break;
            case R.id.forget:
                startActivity(new Intent(mContext, RestPassActivity.class));
                break;
            case R.id.register:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.submit:
                goLogin();
                break;
        }
    }

    //倒计时
    private void timeCode() {
        // Each tick re-posts itself one second later. Starting from 60, the label runs 59s to 1s;
        // the last tick sets the count to 0, restores the label and re-enables the button that
        // updateResult disabled.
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
                    binding.btnCode.setEnabled(true);
                }
            }
        }, 1000);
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
            loadDataFinish();
        }
    };

    private void loadDataFinish() {
        // Starts disabled so each early return leaves submit off. The password only matters in
        // type 1 and the code only in type 2; the username is required in both.
        binding.submit.setEnabled(false);
        if (TextUtils.isEmpty(binding.username.getText().toString())) {
            return;
        }
        //1密码登录，2，验证码登录
        if (type == 1 && TextUtils.isEmpty(binding.password.getText().toString())) {
            return;
        }

        if (type == 2 && TextUtils.isEmpty(binding.code.getText().toString())) {
            return;
        }

        binding.submit.setEnabled(true);
    }

    public void goLogin() {
        // loadDataFinish does not look at the agreement box, so submit can be enabled while the
        // box is unchecked; this check catches that case with a toast.
        if (binding.isAuth.isChecked()) {
            //类型：1账号密码登录2，手机验证码登录
            if (type == 1) {
                mPresenter.login(binding.username.getText().toString(), binding.password.getText().toString());
            } else {
                mPresenter.loginCode(binding.username.getText().toString(), binding.code.getText().toString());
            }
        } else {
            ToastUtil.show("请勾选我已阅读并同意《服务协议》、《隐私政策》");
        }
    }

    @Override
    public void updateLogin(BaseResult<UserLoginResultData> result) {
        // A reply with null data leaves the screen open and saves nothing. Otherwise the whole
        // data object is serialised with the shared Gson and stored before RESULT_OK goes back to
        // the caller.
        if (result.getData() != null) {
            DataStore.saveUser(LoginActivity.this, GsonUtil.getGson().toJson(result.getData()));

            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void updateResult(BaseResult<String> result) {
        ToastUtil.show(result.getData());
        // The button stays disabled until the last tick of timeCode re-enables it, and that is
        // what stops repeat requests during the 60 seconds.
        binding.btnCode.setEnabled(false);
        timeCount = 60;
        timeCode();
    }

    @Override
    public void updateReResult(BaseResult<String> result) {

    }

    //版本号
    public static String getAppVersionName(Context context) {
        // Starts empty, so a NameNotFoundException, which is only logged, still yields an empty
        // string.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (TextUtils.isEmpty(versionName) || versionName.length() <= 0) {
                return "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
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
