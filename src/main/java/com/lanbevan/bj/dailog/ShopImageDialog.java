/*
 * Shows a shop card with the shop's name, logo, address and a QR code of shareUrl, and on confirm
 * saves a screenshot of the card region through DownloadPhotoUtil; the close area dismisses.
 * onCreate fills the card from EntityDetailData. onClick captures the layout_image view that
 * onCreate stored in layout.
 */
package com.lanbevan.bj.dailog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lanbevan.bj.R;
import com.lanbevan.bj.data.order.EntityDetailData;
import com.lanbevan.bj.utils.DownloadPhotoUtil;
import com.lanbevan.bj.utils.QRCodeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopImageDialog extends Dialog implements View.OnClickListener {
    private OnClickListener listener;
    private String shareUrl;
    private EntityDetailData detailData;
    private LinearLayout layout;
    private ImageView imageView;
    private TextView name;
    private TextView tvAddress;
    private CircleImageView headImage;
    private Context mContext;

    /**
     * Leaves detailData and mContext unset, while onCreate reads both, so only the four-argument
     * constructor gives a dialog that can be shown.
     */
    public ShopImageDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog);

    }

    public ShopImageDialog(@NonNull Context context,
                           String shareUrl, EntityDetailData detailData,
                           OnClickListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.listener = listener;
        this.shareUrl = shareUrl;
        this.detailData = detailData;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_ma);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.loading_animation);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        getWindow().setAttributes(p);     //设置生效
        setCancelable(false);

        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.layout_close).setOnClickListener(this);
        imageView = findViewById(R.id.image_One);
        name = findViewById(R.id.tv_name);
        // The shop name is always shown with the fixed "加盟店" suffix appended.
        name.setText(detailData.getEntityShopName() + "加盟店");
        tvAddress = findViewById(R.id.tv_address);
        headImage = findViewById(R.id.headImage);
        // The logo is loaded only when a URL is present; a failed load shows icon_user_deu, and
        // with no URL the layout's default image stays.
        if (!TextUtils.isEmpty(detailData.getEntityShopLogo())) {
            Glide.with(mContext).load(detailData.getEntityShopLogo())
                    .error(R.mipmap.icon_user_deu).into(headImage);
        }
        // With no address, the label keeps the text from the layout.
        if (!TextUtils.isEmpty(detailData.getEntityShopAddress()))
            tvAddress.setText(detailData.getEntityShopAddress());
        layout = findViewById(R.id.layout_image);

        //生成二维码
        Bitmap mBitmap = QRCodeUtil.createQRCodeBitmap(shareUrl, 300, 300);
        imageView.setImageBitmap(mBitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                //获取layout_image区域的view截图并保存
                layout.destroyDrawingCache();
                layout.buildDrawingCache();
                Bitmap bitmap = layout.getDrawingCache();
                // Saving does not close the dialog, so the card can be saved again or closed
                // separately.
                DownloadPhotoUtil.saveImage(mContext, bitmap);
                break;
            case R.id.layout_close:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnClickListener {
        void onClick(String trim);
    }
}
