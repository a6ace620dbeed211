/*
 * A dialog that asks the user to bind an invite code, backed by InviteCodePresenter. On creation
 * it fetches the current user. If the user already has a pid, it replays the click on the supplied
 * clickView and closes. Otherwise it shows itself; when a clickView is set, the window starts
 * hidden until then. Confirm sends the entered code. On success the returned value is stored as
 * the user's pid and the listener is told. An expired session starts the login flow once.
 */
package com.lanbevan.bj.dailog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.user.AppUser;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.utils.ToastUtil;

public class InviteCodeDialog extends Dialog implements InviteCodeContract.View, View.OnClickListener {
    private Activity mContext;
    private OnClickListener listener;
    private InviteCodePresenter mPresenter;
    private EditText inviteCode;
    private TextView head;
    private TextView cancel;
    private TextView confirm;
    private View clickView;
    private boolean isDoLogin = false;
    private boolean isHideHead = false;

    public InviteCodeDialog(Activity context) {
        super(context, R.style.loading_dialog);
        this.mContext = context;
        this.listener = listener;
    }

    public InviteCodeDialog(Activity context, OnClickListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_code_dilaog);

        // Size the dialog to 70% of the screen width
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getWindow();
        if (window != null) {
            params.copyFrom(window.getAttributes());

            // The width is 70% of the display width, with the height wrapping its content. For
            // example, 1080 pixels gives 756.
            params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.7);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);

        }
        setCanceledOnTouchOutside(true);
        // This is called after setCanceledOnTouchOutside(true), so neither the back key nor an
        // outside touch closes the dialog.
        setCancelable(false);

        inviteCode = findViewById(R.id.invite_code);
        head = findViewById(R.id.head);
        cancel = findViewById(R.id.cancel);
        confirm = findViewById(R.id.confirm);

        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        if (clickView != null) {
            // Stay hidden until the user data shows no invite code is bound yet
            getWindow().getDecorView().setVisibility(View.GONE);
        }
        if (isHideHead) {
            head.setVisibility(View.GONE);
        }
        // The user lookup starts as soon as the views exist. Every path below depends on its
        // result.
        mPresenter = new InviteCodePresenter(mContext, this);
        mPresenter.getUserInfo();
    }

    /**
     * This must be called before show, because onCreate checks clickView to decide whether the
     * window starts hidden.
     */
    public InviteCodeDialog setClickView(View clickView) {
        this.clickView = clickView;
        return this;
    }

    /**
     * This must be called before show, because onCreate reads isHideHead once.
     */
    public InviteCodeDialog hideHead() {
        isHideHead = true;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.Cancel();
                }
                dismiss();
                break;
            case R.id.confirm:
                String inviteCodeString = inviteCode.getText().toString();
                // An empty code is rejected with a toast and no request is sent. The dialog stays
                // open.
                if (TextUtils.isEmpty(inviteCodeString)) {
                    ToastUtil.show("邀请码不能为空！");
                    return;
                }
                // The dialog is not dismissed here. It closes in updateInfo after success, or
                // stays open on error so the user can retry.
                mPresenter.setInviteCode(inviteCodeString);
                break;
        }
    }

    @Override
    public void updateUserData(BaseResult<AppUser> data) {
        AppUser appUser = data.getData();
        if (UserData.getInst() != null)
            UserData.getInst().setAppUser(appUser);

        DataStore.saveUserOBJ(mContext);
        // A non-null pid means an invite code is already bound.
        if (UserData.getInst().appUser.getPid() != null) {
            if (clickView != null) {
                // Replays the click on the view that opened this dialog, so its original action
                // goes ahead now that the binding check has passed.
                clickView.performClick();
            }
            dismiss();
        } else {
            if (clickView != null) {
                getWindow().getDecorView().setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void updateInfo(final BaseResult<String> data) {
        // The response data must be a numeric string, because Long.parseLong throws on anything
        // else.
        UserData.getInst().appUser.pid = Long.parseLong(data.getData());
        if (listener != null) {
            listener.Confirm();
        }
        dismiss();
    }

    @Override
    public synchronized void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        if (!isDoLogin) {
            isDoLogin = true;
            UtilsMag.doLogin(mContext);
        }
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
        // In clickView mode, an error while the window is still hidden would leave an invisible
        // dialog showing, so it is dismissed. A visible dialog stays open for a retry.
        if (clickView != null && getWindow().getDecorView().getVisibility() != View.VISIBLE) {
            dismiss();
        }
    }


    public interface OnClickListener {
        void Cancel();

        void Confirm();
    }
}
