/*
 * Dialog that, once created, fetches the current leader's consignee details from the server and
 * fills four text views, offering edit, confirm and cancel buttons. Edit and confirm call the
 * matching OnCloseListener method before dismissing; cancel only dismisses. The groupData given to
 * the constructor is replaced by the fetched data on a SUCCESS reply. Any other code or a failure
 * leaves the views as the layout set them. The one-argument constructor leaves listener, groupData
 * and mContext null, and the click handler tolerates a null listener.
 */
package com.lanbevan.bj.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.shop.ApplyGroupData;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GroupConfirmDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ApplyGroupData groupData;
    private OnCloseListener listener;
    private TextView tvName, tvPhone, tvWx, tvAddress;

    public GroupConfirmDialog(Context context) {
        super(context, R.style.loading_dialog);
    }

    public GroupConfirmDialog(Context context, ApplyGroupData data, OnCloseListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.listener = listener;
        groupData = data;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_group_confirm);
        // The animation is loaded and given a linear interpolator, but it is not attached to any
        // view here.
        Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_animation);
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnimation.setInterpolator(lir);

        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        this.getWindow().setAttributes(params);
        // Because setCancelable(false) comes after setCanceledOnTouchOutside(true), neither the
        // back key nor an outside touch cancels the dialog; only the three buttons close it.
        setCancelable(false);
        findViewById(R.id.edit).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvWx = (TextView) findViewById(R.id.tv_wx);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        // The fetch starts after the text views are bound, so onSuccess can write to them.
        getDetail();
    }

    private void getDetail(){
        RetrofitUtil.getInstance().initRetrofit().getLeaderInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApplyGroupData>(mContext,true) {
                    @Override
                    protected void onSuccess(BaseResult<ApplyGroupData> baseResult) throws Exception {
                        // Only SUCCESS updates the views; other codes are ignored, so nothing
                        // changes on screen.
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)){
                            groupData = baseResult.getData();
                            tvName.setText(groupData.getConsigneeName());
                            tvPhone.setText(groupData.getConsigneePhone());
                            tvWx.setText(groupData.getConsigneeWx());
                            tvAddress.setText(groupData.getConsigneeAddress());
                        }

                    }

                    // Failures are dropped here; the dialog stays open with whatever the layout
                    // shows.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * Callbacks for the two buttons that carry a decision; cancel has none.
     */
    public interface OnCloseListener {

        void onEditClick();

        void onConfirmClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit:
                if (listener != null) {
                    // The listener runs before dismiss, so it fires while the dialog is still
                    // showing.
                    listener.onEditClick();
                }
                dismiss();
                break;
            case R.id.confirm:
                if (listener != null) {
                    listener.onConfirmClick();
                }
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }
}
