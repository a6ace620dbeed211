/*
 * Shows a product-sharing screen with two poster layouts, each carrying a QR code of a share link
 * built from the user's invitation code, the product id and the user id. onCreate sizes the
 * posters from the screen width and asks the presenter for product details. When those arrive,
 * updateDetailData requests both QR detail responses, which fill the titles, prices and notes. The
 * user switches posters with two tabs tracked in type, saves the visible poster as an image, or
 * picks a spec in a popup. Picking a spec stores specId and requests both QR details again for
 * that spec.
 */
package com.lanbevan.bj.page.myshop.blue;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsDetailData;
import com.lanbevan.bj.data.goods.GoodsDetailQrData;
import com.lanbevan.bj.data.order.EntityDetailData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.EntityShareActivityBinding;
import com.lanbevan.bj.utils.DownloadPhotoUtil;
import com.lanbevan.bj.utils.QRCodeUtil;
import com.lanbevan.bj.utils.SpannableUtils;
import com.lanbevan.bj.utils.StringUtils;

/**
 * description 分享界面
 */
public class EntityShareActivity extends BaseActivity implements EntityShareContract.View, View.OnClickListener {

    EntityShareActivityBinding binding;

    /**
     * type selects the visible poster, 0 for layoutImage2 and 1 for layoutImage3; onClick and
     * setCheckTextView both read it.
     */
    private int screenWidth, type = 0;
    /**
     * Screen width in pixels minus 60dp, the base from which onCreate sizes both posters and both
     * QR images.
     */
    private int screenWidth1;
    /**
     * Set by updateDetailData; the spec popup opens only once this is non-null.
     */
    private GoodsDetailData goodsDetailData;
    private EntitySharePresenter mPresenter;
    private Context mContext;
    private long id;
    private ShowRulePopWindow popupWindow;
    /**
     * detailData holds the latest QR detail response and detailJoinData the latest join response;
     * updateQrData checks detailJoinData before touching the join price.
     */
    private GoodsDetailQrData detailData, detailJoinData;
    /**
     * Empty until a spec is chosen in the popup; updateQrData shows a price range only while it is
     * empty.
     */
    private String specId = "";
    private String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EntityShareActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Product id from the intent, 0 if the extra is absent; it goes into the share link and
        // into every request this screen makes.
        id = getIntent().getLongExtra("key_id", 0);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // shareUrl is assigned only here, so the QR code stays the same after a spec is chosen.
        shareUrl = "https://share.example/wx_mini_link_detail?invCode=" + UserData.getInst().appUser.invitationCode + "&pid=" + id + "&userid=" + UserData.getInst().appUser.userId;
        mContext = this;
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPresenter = new EntitySharePresenter(this, this);
        // Starts the request chain; the two QR detail requests are sent only from this response's
        // callback.
        mPresenter.getGoodsDetail(id);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // One 300x300 QR bitmap is set on both posters; the view sizes below scale it on screen.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(shareUrl, 300, 300);
        binding.imageOne2.setImageBitmap(bitmap);
        binding.imageOne3.setImageBitmap(bitmap);
        // Example: a 1080px-wide screen at density 3 gives 1080 - 180 = 900, so layoutImage2 is
        // 675 tall, layoutImage3 is 600 tall, the first QR is 360 square and the second 342
        // square.
        screenWidth1 = dm.widthPixels - EntityShareActivity.dip2px(mContext, 60);
        // The casts require these views to sit inside LinearLayout parents; any other parent type
        // throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.layoutImage2.getLayoutParams();
        params.height = screenWidth1 * 30 / 40;
        binding.layoutImage2.setLayoutParams(params);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) binding.layoutImage3.getLayoutParams();
        params1.height = screenWidth1 * 40 / 60;
        binding.layoutImage3.setLayoutParams(params1);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) binding.imageOne2.getLayoutParams();
        params2.height = screenWidth1 * 40 / 100;
        params2.width = screenWidth1 * 40 / 100;
        binding.imageOne2.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) binding.imageOne3.getLayoutParams();
        params3.height = screenWidth1 * 38 / 100;
        params3.width = screenWidth1 * 38 / 100;
        binding.imageOne3.setLayoutParams(params3);
        binding.tvType1.setOnClickListener(this);
        binding.tvType2.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
        binding.tvSku.setOnClickListener(this);

    }

    @Override
    public void error(String message) {

    }

    @Override
    public void goLogin() {
        // Clears the stored user and then exits; the presenter calls this when a response code is
        // OVERDUE.
        DataStore.saveUser(LLApplication.mApp,null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public Context getCurContext() {
        return this;
    }

    @Override
    public void updateDetailData(BaseResult<GoodsDetailData> result) {
        // Both QR requests first use an empty spec id, so the posters open with product-level
        // data.
        goodsDetailData = result.getData();
        mPresenter.getGoodsQrDetail(id, "");
        mPresenter.getJoinGoodsQrDetail(id, "");
    }

    @Override
    public void updateShopData(BaseResult<EntityDetailData> result) {

    }

    /**
     * This method and updateJoinQrData both write the titles, so whichever response arrives last
     * decides that text. tvJoinPrice is written here only while no join data has arrived.
     */
    @Override
    public void updateQrData(BaseResult<GoodsDetailQrData> result) {
        detailData = result.getData();
        if (null != detailData) {
            binding.tvTitle2.setText(detailData.getProductTitle());
            binding.tvTitle3.setText(detailData.getProductTitle());
            String price = StringUtils.onlyTwo(detailData.getSalePrice());
            if (null == detailJoinData) {
                binding.tvJoinPrice.setText(price);
            }
            // With no spec chosen, the poster shows the sale price, a dash and the max sale price,
            // or just the sale price when no max is present.
            if (TextUtils.isEmpty(specId)) {
                if (detailData.getMaxSalePrice() != null) {
                    binding.tvPrice3.setText(price + "-" + StringUtils.onlyTwo(detailData.getMaxSalePrice()));
                } else {
                    binding.tvPrice3.setText(price);
                }
            } else {
                // With a spec chosen, a single price is shown, plus the share-earnings notice.
                binding.tvPrice3.setText(price);
                if (!TextUtils.isEmpty(detailData.getShareValue().toString())) {
                    binding.tvNotice.setText("分享赚:" + StringUtils.deleteZero(detailData.getShareValue().toString()) + "元");
                }
            }
            binding.tvNotice3.setText(detailData.getQrMessage2());
        }
    }

    @Override
    public void updateJoinQrData(BaseResult<GoodsDetailQrData> result) {
        detailJoinData = result.getData();
        if (null != detailJoinData) {
            binding.tvTitle2.setText(detailJoinData.getProductTitle());
            binding.tvTitle3.setText(detailJoinData.getProductTitle());
            String price = StringUtils.onlyTwo(detailJoinData.getSalePrice());
            // Price text followed by the multiple-pay quantity at 0.7 relative size; with
            // getMultiplePayNum 3 the smaller suffix reads 3件.
            binding.tvJoinPrice.setText(SpannableUtils.joinText(price + "元/"
                    , SpannableUtils.getRelativeSizeText(detailJoinData.getMultiplePayNum() + "件", 0.7f)));
            // The original price is shown struck through after a 原价: label.
            binding.tvInitPrice.setText(SpannableUtils.joinStrikethroughText("原价:"
                    , detailJoinData.getProductPrice().toString() + "元"));
            TextUtils.isEmpty(detailJoinData.getShareValue().toString());
        }
    }

    /**
     * Rounds to the nearest pixel: 25dp at density 1.5 is 37.5, and adding 0.5 before the int cast
     * gives 38.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_type1:
                // Acts only on a real switch; tapping the tab that is already selected does
                // nothing.
                if (type != 0) {
                    type = 0;
                    setCheckTextView();
                    binding.layoutImage2.setVisibility(View.VISIBLE);
                    binding.layoutImage3.setVisibility(View.GONE);

                }
                break;
            case R.id.tv_type2:
                if (type != 1) {
                    type = 1;
                    setCheckTextView();
                    binding.layoutImage3.setVisibility(View.VISIBLE);
                    binding.layoutImage2.setVisibility(View.GONE);

                }
                break;
            case R.id.tv_save:
                if (type == 0) {
                    // Destroying the cache first forces a fresh render, so the saved bitmap shows
                    // the current text and prices rather than an earlier capture.
                    binding.layoutImage2.destroyDrawingCache();
                    binding.layoutImage2.buildDrawingCache();
                    DownloadPhotoUtil.saveImage(this, binding.layoutImage2.getDrawingCache());
                } else {
                    binding.layoutImage3.destroyDrawingCache();
                    binding.layoutImage3.buildDrawingCache();
                    DownloadPhotoUtil.saveImage(this, binding.layoutImage3.getDrawingCache());
                }
                break;
            case R.id.tv_sku:
                // Ignored until the goods detail response has arrived.
                if (null != goodsDetailData) {
                    popupWindow = new ShowRulePopWindow(this, goodsDetailData, 1, new ShowRulePopWindow.OnClickListener() {
                        @Override
                        public void onChoose() {

                        }

                        @Override
                        public void onClick(String price, String specIds) {
                            // The popup's price shows at once; the two new requests then overwrite
                            // tvPrice3 and tvJoinPrice when their responses arrive.
                            binding.tvJoinPrice.setText(price);
                            binding.tvPrice3.setText(price);
                            specId = specIds;
                            mPresenter.getGoodsQrDetail(id, specId);
                            mPresenter.getJoinGoodsQrDetail(id, specId);
                        }
                    });
                    popupWindow.showAtLocation(binding.getRoot(),
                            Gravity.BOTTOM, 0, 0);
                }

                break;
        }
    }

    /**
     * Highlights the tab matching type with white text on orange and shows the other in gray on
     * white; values other than 0 and 1 change nothing.
     */
    private void setCheckTextView() {
        if (type == 0) {
            binding.tvType1.setTextColor(mContext.getResources().getColor(R.color.white));
            binding.tvType1.setBackground(mContext.getResources().getDrawable(R.drawable.btn_orange_50));
            binding.tvType2.setTextColor(mContext.getResources().getColor(R.color.text_666));
            binding.tvType2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_50));
        } else if (type == 1) {
            binding.tvType2.setTextColor(mContext.getResources().getColor(R.color.white));
            binding.tvType2.setBackground(mContext.getResources().getDrawable(R.drawable.btn_orange_50));
            binding.tvType1.setTextColor(mContext.getResources().getColor(R.color.text_666));
            binding.tvType1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_50));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }
}
