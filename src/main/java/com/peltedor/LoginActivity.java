/*
 * Shows a login form whose submit button is enabled only while both the user name and password
 * fields hold text. Submitting checks the two fields and the agreement checkbox, then posts a
 * LoginApi request. On success the user record, token and user name are passed to local helpers
 * and the screen closes; on rejection the password is cleared. The agreement text carries two
 * clickable ranges that open WebInnerActivity, and onCreate hides the register link when a stored
 * user record already has an account.
 */
package com.peltedor;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.BaseActivity;
import com.BaseApp;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.v;
import com.blankj.utilcode.util.z;
import com.d;
import com.e;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.http.api.LoginApi;
import com.http.apibean.XgloUserInfo;
import com.http.model.HttpData;
import com.other.q;
import com.qq.e.R;
import com.widget.ClearableEditText;

/**
 * One onClick handles the back icon, submit button, register link and forget link, which initView
 * registers by id.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    public EditText etPassword;
    public ClearableEditText etUserName;
    public AppCompatCheckBox cbProtocol;
    public Button btSubmit;
    public TextView tvRegister;

    /**
     * Checks run in a fixed order: user name, then password, then the checkbox. The first failure
     * shows its toast and returns before showDialog, so no dialog opens and no request is sent.
     * userName is final because the success callback reads it later.
     */
    private void apiSubmit() {
        final String userName = etUserName.getText().toString();
        if (z.a(userName)) {
            ToastUtils.v("用户名不能为空");
            return;
        }
        final String password = etPassword.getText().toString();
        if (z.a(password)) {
            ToastUtils.v("密码不能为空");
            return;
        }
        if (!cbProtocol.isChecked()) {
            ToastUtils.v("请勾选用户协议和隐私政策");
            return;
        }
        showDialog();

        EasyHttp.post(this)
                .api(new LoginApi().setParams(userName, password))
                .request(new HttpCallbackProxy<HttpData<XgloUserInfo>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<XgloUserInfo> result) {
                        // userData is read before the success check, but only the success branch
                        // dereferences it. The failure branch uses only getMessage.
                        XgloUserInfo userData = result.getResult();
                        if (result.isRequestSuccess()) {
                            q.i(BaseApp.getInstance(), userData);
                            // After the user record goes to q.i, the token and then the typed user
                            // name are passed to v.c().q. The e.save_passward key gets an empty
                            // string, so this path never hands the password itself to that call.
                            v.c().q(com.e.token, userData.getToken());
                            ToastUtils.v("登录成功");
                            /*记录用户名*/
                            v.c().q(com.e.save_username, userName);
                            v.c().q(com.e.save_passward, "");
                            LoginActivity.this.finish();

                        } else {
                            // Clearing the password fires InputWatcher, which sees a zero-length
                            // password and disables the submit button again.
                            etPassword.setText("");
                            ToastUtils.v(result.getMessage());
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // super runs first so the proxy's own failure handling happens before the
                        // generic failure toast.
                        super.onHttpFail(throwable);
                        ToastUtils.v("登录失败");

                    }
                });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there depends on it.
        setContentView(com.lanbevan.bj.R.layout.xglo_activity_login);

        initView();

        // The register link is hidden only when a stored record exists and its account is
        // non-empty. A null record or an empty account leaves it visible.
        XgloUserInfo userData = q.e(BaseApp.getInstance(), XgloUserInfo.class);
        if (userData != null) {
            if (!TextUtils.isEmpty(userData.getAccount())) {
                // The tvRegister field is assigned only here. initView registers the click
                // listener by id without storing the view, so the field stays null when no stored
                // account is found.
                tvRegister = findViewById(com.lanbevan.bj.R.id.tvRegister);
                tvRegister.setVisibility(View.GONE);
            }
        }


    }

    private void initView() {
        TextView tvTitle = findViewById(com.lanbevan.bj.R.id.tvTitle);
        tvTitle.setText(getString(R.string.app_name));

        findViewById(com.lanbevan.bj.R.id.ivBack).setOnClickListener(this);
        findViewById(com.lanbevan.bj.R.id.btSubmit).setOnClickListener(this);
        findViewById(com.lanbevan.bj.R.id.tvRegister).setOnClickListener(this);
        findViewById(com.lanbevan.bj.R.id.tvForget).setOnClickListener(this);
        cbProtocol = findViewById(com.lanbevan.bj.R.id.cbProtocol);
        etUserName = findViewById(com.lanbevan.bj.R.id.etUserName);
        etPassword = findViewById(com.lanbevan.bj.R.id.etPassword);
        btSubmit = findViewById(com.lanbevan.bj.R.id.btSubmit);

        // One watcher serves both fields and re-reads both on every change. Until the first edit,
        // the button keeps whatever enabled state and background the layout gives it.
        InputWatcher watcher = new InputWatcher();
        etUserName.addTextChangedListener(watcher);
        etPassword.addTextChangedListener(watcher);
        // Must run after cbProtocol is bound, since the spannable text is set on it.
        xglocbProtocol();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.lanbevan.bj.R.id.ivBack) {
            finish();
        } else if (id == com.lanbevan.bj.R.id.btSubmit) {
            apiSubmit();
        } else if (id == com.lanbevan.bj.R.id.tvRegister) {
            startActivity(RegisterActivity.class);
        } else if (id == com.lanbevan.bj.R.id.tvForget) {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 3);

        }
    }


    /**
     * Only afterTextChanged does work. It reads the field references rather than the Editable
     * passed in, so one instance can serve both fields.
     */
    public class InputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Example: user name "a" and password "" gives a length of 0, so the button is
            // disabled with the grey background. Typing one password character enables it and
            // switches to the primary background.
            if (etUserName.getText().toString().length() > 0
                    &&
                    etPassword.getText().toString().length() > 0) {

                btSubmit.setEnabled(true);
                btSubmit.setBackground(getResources().getDrawable(com.lanbevan.bj.R.drawable.xglo_sp_primary_corner));
            } else {
                btSubmit.setEnabled(false);
                btSubmit.setBackground(getResources().getDrawable(com.lanbevan.bj.R.drawable.xglo_sp_corner_grey));
            }
        }
    }

    public void xglocbProtocol() {
        // The ranges come from indexOf on this exact string. The first label starts after the
        // 7-character lead-in, so start_1 = 7 and end_1 = 13. After "和" at 13, start_2 = 14 and
        // end_2 = 20. Editing the literals changes these offsets automatically, but each bracketed
        // label must still appear in txt.
        String txt = "我已阅读并同意" + "《用户协议》" + "和" + "《隐私政策》";
        SpannableString spannableString = new SpannableString(txt);
        ProtocolSpan span01 = new ProtocolSpan(d.g.b(), "用户协议");
        ProtocolSpan span02 = new ProtocolSpan(d.g.a(), "隐私政策");
        // Two separate ForegroundColorSpan instances are needed. Calling setSpan again with the
        // same span object moves it rather than adding a second range.
        ForegroundColorSpan span04 = new ForegroundColorSpan(ContextCompat.getColor(this, com.lanbevan.bj.R.color.colorPrimary));
        ForegroundColorSpan span03 = new ForegroundColorSpan(ContextCompat.getColor(this, com.lanbevan.bj.R.color.colorPrimary));
        int start_1 = txt.indexOf("《用户协议》");
        int end_1 = start_1 + "《用户协议》".length();
        int start_2 = txt.indexOf("《隐私政策》");
        int end_2 = start_2 + "《隐私政策》".length();
        spannableString.setSpan(span03, start_1, end_1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span04, start_2, end_2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Each ProtocolSpan covers exactly the same range as its color span, so the coloured text
        // and the clickable text line up.
        spannableString.setSpan(span01, start_1, end_1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span02, start_2, end_2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not dispatch touches to
        // ClickableSpan.onClick, and the two labels would not open anything.
        cbProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        cbProtocol.setHighlightColor(Color.parseColor("#36969696"));
        cbProtocol.setText(spannableString);
    }

    /**
     * Holds the URL and title for one agreement link.
     */
    public class ProtocolSpan extends ClickableSpan {
        public String url;

        public String title;

        public ProtocolSpan(String url, String title) {
            this.url = url;
            this.title = title;
        }

        @Override
        public void onClick(@NonNull View widget) {
            WebInnerActivity.invoke(widget.getContext(), this.url, this.title);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super.updateDrawState is not called, so ClickableSpan's default link colour and
            // underline are skipped. The colour comes from the ForegroundColorSpan, and the
            // underline is turned off here.
            ds.setUnderlineText(false);
        }
    }


}
