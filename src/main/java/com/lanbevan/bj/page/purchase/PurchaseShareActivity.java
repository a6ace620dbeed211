/*
 * Builds a shareable group-buy card for the GoodsGroupData passed in the intent. It encodes the
 * user's invitation code, product id, user id and group id into a QR image, fills in the title and
 * price, and sizes the QR to 40% of the screen width. After the views are set up, it asks the
 * server for comparison prices and sales counts and fills those rows when the call returns. The
 * share button snapshots the rendered card layout and sends it to WeChat as a mini-program share,
 * whose page path carries the same ids.
 */
package com.lanbevan.bj.page.purchase;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsGroupData;
import com.lanbevan.bj.data.goods.GroupQrData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityGroupShareBinding;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.QRCodeUtil;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.wxapi.WeChatShareUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 创建拼团分享图
 */
public class PurchaseShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding inflated in onCreate. Every view access in this class goes through it, so it
     * must be set before initView runs.
     */
    private ActivityGroupShareBinding binding;

    /**
     * Group being shared, read from the "key_data" extra. initView dereferences it immediately, so
     * the activity needs that extra to start.
     */
    private GoodsGroupData groupData;
    private String shareUrl;

    private int screenWidth;
    /**
     * Starts as the group unit price and is replaced by each computed fallback in getPrice. After
     * a response with both prices missing, it holds the second estimate.
     */
    private BigDecimal price;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read before initView because every label, the QR payload and the price request are built
        // from it.
        groupData = (GoodsGroupData) getIntent().getSerializableExtra("key_data");
        initView();
    }

    private void initView() {

        // The QR payload and the mini-program path in getShareUrl use the same four query
        // parameters, so a change to one usually belongs in the other too.
        shareUrl = "https://share.app.example/wx_mini_link_group?" +
                "invCode=" + UserData.getInst().appUser.invitationCode +
                "&pid=" + groupData.getProductId() +
                "&userid=" + UserData.getInst().appUser.userId +
                "&groupId=" + groupData.getId();
        // The bitmap is generated at 300x300 pixels and then scaled to the layout size set below.
        Bitmap qrBitmap = QRCodeUtil.createQRCodeBitmap(shareUrl, 300, 300);
        binding.imageOne.setImageBitmap(qrBitmap);
        binding.tvTitle.setText(groupData.getGroupName());
        binding.tvPrice1.setText(StringUtils.onlyTwo(groupData.getGroupUnitPrice().toString()));
        price = groupData.getGroupUnitPrice();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // With a margin of 0, dip2px returns (int)(0 + 0.5) = 0, so screenWidth equals the full
        // display width.
        int margin = 0;
        screenWidth = dm.widthPixels - dip2px(mContext, margin);
        LinearLayout.LayoutParams qrParams = (LinearLayout.LayoutParams) binding.imageOne.getLayoutParams();
        // Integer arithmetic: on a 1080-pixel-wide display the QR becomes 1080 * 40 / 100 = 432
        // pixels square.
        qrParams.height = screenWidth * 40 / 100;
        qrParams.width = screenWidth * 40 / 100;
        binding.imageOne.setLayoutParams(qrParams);

        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old cache is dropped first so the snapshot reflects the card's current
                // content, not an earlier render.
                binding.layoutImage.destroyDrawingCache();
                binding.layoutImage.buildDrawingCache();
                Bitmap bitmap = binding.layoutImage.getDrawingCache();

                // Sharing is only attempted when WeChat reports support; otherwise the user is
                // asked to install it.
                if (WeChatShareUtils.getInstance(mContext).isSupportWX()) {
                    // This local variable shadows the shareUrl field, so the share sends the
                    // mini-program page path, not the QR payload.
                    String shareUrl = getShareUrl();
                    WeChatShareUtils.getInstance(mContext).shareMiniProgram(shareUrl, "", bitmap, "", 0);
                } else {
                    ToastUtil.show("请安装微信");
                }
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
                startActivity(intent);
            }
        });
        // Called last so the layout and listeners exist before the asynchronous result writes into
        // the price and sales views.
        getPrice();
    }

    /**
     * Builds the mini-program goods-detail page path, reusing the invitation code, product id,
     * user id and group id from the QR payload.
     */
    private String getShareUrl() {
        String url = "/pages/goods/goodsdetail/index?" +
                "invCode=" + UserData.getInst().appUser.invitationCode +
                "&pid=" + groupData.getProductId() +
                "&userid=" + UserData.getInst().appUser.userId +
                "&groupId=" + groupData.getId();
        return url;
    }

    /**
     * Requests comparison data for the product on an IO thread and handles the result on the main
     * thread, so the view updates inside the callbacks run on the UI thread.
     */
    public void getPrice() {
        RetrofitUtil.getInstance().initRetrofit()
                .getGroupQr(groupData.getProductId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GroupQrData>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<GroupQrData> o) throws Exception {
                        // A non-success code only shows the server message through error.
                        if (o.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // When no first price is returned, an estimate of unit price × 3.25 is
                            // shown, rounded up to two places. For example, a unit price of 9.99
                            // gives 32.4675, shown as "32.47元".
                            if (TextUtils.isEmpty(o.getData().getTbp())) {
                                price = groupData.getGroupUnitPrice().multiply(new BigDecimal("3.25"));
                                binding.tvPriceTb.setText(price.setScale(2, RoundingMode.UP).toString() + "元");
                            } else {
                                binding.tvPriceTb.setText(o.getData().getTbp() + "元");
                            }
                            // Sales counts are shown in units of 万. An empty value becomes "0万"; a
                            // value such as "3" becomes "3万+".
                            if (TextUtils.isEmpty(o.getData().getTbn())) {
                                binding.tvSaleTb.setText("0万");
                            } else {
                                binding.tvSaleTb.setText(o.getData().getTbn() + "万+");
                            }

                            if (TextUtils.isEmpty(o.getData().getDdp())) {
                                // Same fallback for the second price row with factor 2.12: a unit
                                // price of 10.00 gives 21.2000, shown as "21.20元".
                                price = groupData.getGroupUnitPrice().multiply(new BigDecimal("2.12"));
                                binding.tvPriceDd.setText(price.setScale(2, RoundingMode.UP).toString() + "元");
                            } else {
                                binding.tvPriceDd.setText(o.getData().getDdp() + "元");
                            }

                            if (TextUtils.isEmpty(o.getData().getDdn())) {
                                binding.tvSaleDd.setText("0万");
                            } else {
                                binding.tvSaleDd.setText(o.getData().getDdn() + "万+");
                            }
                        } else {
                            error(o.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only network failures produce a toast; other failures are silent here.
                        if (isNetWorkError) {
                            error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }


    /**
     * Clears the stored user, then exits through the application-level helper.
     */
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    /**
     * Empty or null messages are ignored, so no blank toast appears.
     */
    public void error(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Converts density-independent pixels to pixels, rounding to nearest with +0.5. For example,
     * 10 dp at density 2.75 gives 27.5 + 0.5 = 28 pixels.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


}
