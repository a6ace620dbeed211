/*
 * Read-only dialog that shows the name, phone, Wx and delivery address from the ApplyGroupData
 * passed in, with no network call. It offers buttons to dial the phone number, copy the Wx value
 * to the clipboard, or close. Dialing and copying leave the dialog open.
 */
package com.lanbevan.bj.dailog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.lanbevan.bj.R;
import com.lanbevan.bj.data.shop.ApplyGroupData;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.Utils;

public class GroupInfoDialog extends Dialog implements View.OnClickListener{
    private ApplyGroupData groupData;
    private Context mContext;
    private TextView tvName, tvPhone, tvWx, tvAddress;

    /**
     * Leaves groupData and mContext null, while onCreate and onClick read both.
     */
    public GroupInfoDialog(Context context) {
        super(context, R.style.loading_dialog);
    }

    public GroupInfoDialog(Context context, ApplyGroupData data) {
        super(context, R.style.NormalDialogStyle);
        groupData = data;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_group_info);
        Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_animation);
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnimation.setInterpolator(lir);

        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        this.getWindow().setAttributes(params);
        // Called after setCanceledOnTouchOutside(true), so neither the back key nor an outside
        // touch cancels; only confirm or cancel closes the dialog.
        setCancelable(false);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.tv_phone_call).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvWx = (TextView) findViewById(R.id.tv_wx);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvName.setText(groupData.getConsigneeName());
        tvPhone.setText(groupData.getConsigneePhone());
        tvWx.setText(groupData.getConsigneeWx());
        // The address shown is the delivery address, whereas GroupConfirmDialog shows the
        // consignee address.
        tvAddress.setText(groupData.getDeliveryAddress());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone_call:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent i = new Intent(Intent.ACTION_DIAL);
                i.setData(Uri.parse("tel:" + groupData.getConsigneePhone()));
                mContext.startActivity(i);
                break;
            case R.id.confirm:
            // Confirm and cancel behave the same here: both only dismiss.
            case R.id.cancel:
                dismiss();
                break;
            case R.id.tv_copy:
                // Copies the Wx value, then shows a short success message; the dialog stays open.
                CopyLinkTextHelper.getInstance(mContext).CopyText(groupData.getConsigneeWx());
                Utils.getResponesError("复制成功");
                break;
        }
    }
}
