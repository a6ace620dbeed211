/*
 * Shows a popup in which a buyer picks a product spec and sees the price before confirming. On
 * construction it reads GoodsDetailData. A ShopNewRuleView reports each spec tap, which updates
 * the selected-spec fields (sectRule, specId, attributeId, strPrice, picUrl) and recomputes a
 * local total. An address feeds getViewPrice: the user's default or chosen address when shopType
 * is 0, the entity shop's address otherwise. updatePrice applies the resulting server preview and
 * may reveal and select a second price option. Confirming hands resultShowPrice and specId to the
 * host's listener and dismisses.
 */
package com.lanbevan.bj.page.myshop.blue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.AddressData;
import com.lanbevan.bj.data.goods.GoodsDetailData;
import com.lanbevan.bj.data.goods.GoodsRuleData;
import com.lanbevan.bj.data.order.EntityDetailData;
import com.lanbevan.bj.data.order.OrderPriceData;
import com.lanbevan.bj.data.order.OrderSendData;
import com.lanbevan.bj.data.shop.ImageData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.page.other.ImagePreviewActivity;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.view.ShopNewRuleView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShowRulePopWindow extends PopupWindow implements View.OnClickListener {
    private final View view;
    private Activity mContext;
    private GoodsDetailData detailData;
    private TextView tvSPrice;
    private TextView title;
    private LinearLayout layoutRule;
    private ArrayList<GoodsRuleData> ruleList;
    /**
     * Starts at 1 and no method here changes it, so every total is one unit's sale price.
     */
    private int number = 1;//数量
    private String picUrl = "";//图片
    private String sectRule = "";//选中的规格
    private String strPrice;//价格
    /**
     * Local total, strPrice multiplied by number, with no postage; option 1 shows it and
     * updatePrice compares the preview against it.
     */
    private BigDecimal result;
    /**
     * Price string passed to the listener on confirm; it follows whichever of the local total or
     * the previewed sum was last selected or shown.
     */
    private String resultShowPrice;
    private String specId = "";
    /**
     * Sku id of the current selection, sent as skuId in the price preview request.
     */
    private long attributeId;
    private RadioGroup radioGroup;
    private TextView tvPrice1;
    private TextView tvPrice2;
    private TextView tvPost1;
    private TextView tvPost2;
    private LinearLayout tvHelp1;
    private LinearLayout tvHelp2;
    private RadioButton radioButton1;
    private RadioButton radioButton2;
    private ImageView imageView;
    private ArrayList<ImageData> imgList;
    /**
     * Last successful server preview, read when option 2 becomes checked; it is assigned before
     * updatePrice runs, so option 2 is only checked once it exists.
     */
    private OrderPriceData priceData;
    /**
     * Address source for getViewPrice, filled by getShopAddress, getAddress or setAddressData;
     * while null, no preview is requested.
     */
    private EntityDetailData entityDetailData;
    private OrderSendData orderSendData;
    private TextView tvTag1;
    private TextView tvTag2;
    /**
     * 0 means a delivery address chosen by the user and the getOtherPrice preview; any other value
     * uses the entity shop's address and getOtherQrPrice.
     */
    private int shopType = 0;
    private TextView tvAddress2;
    private OnClickListener clickListener;

    /**
     * The layout is inflated before initView so that it can look up child views; initPopWindow
     * then installs that layout as the content.
     */
    public ShowRulePopWindow(Activity context, GoodsDetailData detailData, int shopType, OnClickListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_goods_rule, null);
        clickListener = listener;
        this.mContext = context;
        this.detailData = detailData;
        this.shopType = shopType;
        initView();
        initPopWindow();
    }

    /**
     * Binds the views, fills the price from either the preselected spec or the plain product, then
     * wires the radio group, the images and the address lookup in that order.
     */
    private void initView() {
        title = view.findViewById(R.id.tv_title);
        tvSPrice = view.findViewById(R.id.tv_price);
        tvHelp1 = view.findViewById(R.id.tv_help1);
        tvHelp2 = view.findViewById(R.id.tv_help2);
        radioButton1 = view.findViewById(R.id.radioButton1);
        radioButton2 = view.findViewById(R.id.radioButton2);
        tvPrice1 = view.findViewById(R.id.tv_all_price1);
        tvPrice2 = view.findViewById(R.id.tv_all_price2);
        tvPost1 = view.findViewById(R.id.tv_post1);
        tvPost2 = view.findViewById(R.id.tv_post2);
        tvTag1 = view.findViewById(R.id.tv_tag1);
        tvTag2 = view.findViewById(R.id.tv_tag2);
        tvAddress2 = view.findViewById(R.id.tv_address2);
        layoutRule = view.findViewById(R.id.layout_rule);
        imageView = view.findViewById(R.id.pr_image);
        radioGroup = view.findViewById(R.id.radio_group);
        view.findViewById(R.id.layout_close).setOnClickListener(this);
        view.findViewById(R.id.tv_order_confirm).setOnClickListener(this);
        // Starts from the product-level sale price; a spec selection later replaces it with the
        // sub-spec price.
        strPrice = detailData.getSalePrice();
        imgList = new ArrayList<>();
        tvSPrice.setText("￥" + StringUtils.onlyTwo(strPrice));
        title.setText(detailData.getProductTitle());
        tvPrice1.setText(StringUtils.onlyTwo(strPrice) + "元");
        tvPost1.setText("邮费:0.00元");
        ruleList = new ArrayList<>();
        // Goods with at least one spec get a spec picker; goods without specs compute the total
        // straight from the product price.
        if (detailData.getSpecList() != null && detailData.getSpecList().size() > 0) {
            ShopNewRuleView shopRuleView = new ShopNewRuleView(mContext);
            // The picker receives the detail's preselected indexes so that its highlight matches
            // the values initRuleData applies below.
            shopRuleView.setSectIndex(detailData.getSkuIndex(), detailData.getSkuSubIndex());
            shopRuleView.setListData(detailData.getSpecList(), new ShopNewRuleView.OnChangeListener() {
                @Override
                public void onClick(int detailPosition, int position) {
                    sectRule = "";
                    // A position of -1 falls back to the first sub-spec, and sectRule stays
                    // empty. strPrice, specId, attributeId and the image still change, and
                    // setPrice recomputes the shown totals.
                    if (position == -1) {
                        position = 0;
                    } else {
                        // With no spec-level name, only the sub-spec pair is used, e.g. "Size:M";
                        // otherwise both pairs are joined by a comma, e.g. spec Color/Red with sub
                        // Size/M gives "Color:Red,Size:M".
                        if (TextUtils.isEmpty(detailData.getSpecList().get(detailPosition).getAttributeName())) {
                            sectRule = detailData.getSpecList().get(detailPosition).getSubSpecList().get(position).getAttributeName() + ":" + detailData.getSpecList().get(detailPosition).getSubSpecList().get(position).getAttributeValue();
                        } else {
                            sectRule = detailData.getSpecList().get(detailPosition).getAttributeName() + ":" + detailData.getSpecList().get(detailPosition).getAttributeValue() + ",";
                            sectRule += detailData.getSpecList().get(detailPosition).getSubSpecList().get(position).getAttributeName() + ":" + detailData.getSpecList().get(detailPosition).getSubSpecList().get(position).getAttributeValue();
                        }
                    }
                    // The sku id, spec id and price are always taken from the sub-spec at the
                    // resolved position, so a -1 tap resolves to the first sub-spec's values.
                    attributeId = detailData.getSpecList().get(detailPosition).getSubSpecList().get(position).getSkuId();
                    specId = detailData.getSpecList().get(detailPosition).getSubSpecList().get(position).getSpecId();
                    strPrice = detailData.getSpecList().get(detailPosition).getSubSpecList().get(position).getSalePrice();
                    // Image falls back from the sub-spec's image to the spec's image to the
                    // product main picture; Glide shows image_normal if the load fails.
                    if (!TextUtils.isEmpty(detailData.getSpecList().get(detailPosition).getSubSpecList().get(position).getSkuImageUrl())) {
                        picUrl = detailData.getSpecList().get(detailPosition).getSubSpecList().get(position).getSkuImageUrl();
                    } else if (!TextUtils.isEmpty(detailData.getSpecList().get(detailPosition).getSkuImageUrl())) {
                        picUrl = detailData.getSpecList().get(detailPosition).getSkuImageUrl();
                    } else {
                        picUrl = detailData.getMainPicUrl();
                    }
                    Glide.with(mContext).load(picUrl).error(R.mipmap.image_normal).into(imageView);
                    setPrice();
                }
            });
            layoutRule.addView(shopRuleView);
            // Applies the preselected indexes to price, ids and image directly, so the popup opens
            // showing that selection.
            initRuleData(detailData.getSkuIndex(), detailData.getSkuSubIndex());
        } else {
            // Example: a sale price of "12.5" and number 1 gives result 12.5, which is shown both
            // as the headline price and beside option 1.
            result = new BigDecimal(strPrice).multiply(new BigDecimal("" + number));
            resultShowPrice = StringUtils.onlyTwo(result.toString());
            tvSPrice.setText("￥" + StringUtils.onlyTwo(result.toString()));
            tvPrice1.setText(StringUtils.onlyTwo(result.toString()) + "元");
            // Option 1 stays only for free-postage goods (flag "1"); other goods hide it and wait
            // for a preview to show option 2.
            if (!TextUtils.isEmpty(detailData.getFreePostage()) && detailData.getFreePostage().equals("1")) {
                radioButton1.setChecked(true);
            } else {
                radioButton1.setVisibility(View.GONE);
                tvHelp1.setVisibility(View.GONE);
            }
        }
        // Registered after the initial setChecked calls above, so those do not reach it. Later
        // programmatic checks swap the headline price and resultShowPrice between the local total
        // and the previewed sum, and highlight the matching column.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radioButton1) {
                    tvSPrice.setText("￥" + StringUtils.onlyTwo(result.toString()));
                    tvPrice1.setTextColor(mContext.getColor(R.color.bg_main));
                    tvPrice2.setTextColor(mContext.getColor(R.color.text_333));
                    tvPost1.setTextColor(mContext.getColor(R.color.bg_main));
                    tvPost2.setTextColor(mContext.getColor(R.color.text_333));
                    tvTag1.setTextColor(mContext.getColor(R.color.bg_main));
                    tvTag2.setTextColor(mContext.getColor(R.color.text_333));
                    resultShowPrice = StringUtils.onlyTwo(result.toString());
                } else if (i == R.id.radioButton2) {
                    // Reads priceData, so this branch depends on a preview having been stored
                    // first.
                    tvSPrice.setText("￥" + StringUtils.onlyTwo(priceData.getSumPayment().toString()));
                    tvPrice2.setTextColor(mContext.getColor(R.color.bg_main));
                    tvPrice1.setTextColor(mContext.getColor(R.color.text_333));
                    tvPost2.setTextColor(mContext.getColor(R.color.bg_main));
                    tvPost1.setTextColor(mContext.getColor(R.color.text_333));
                    tvTag2.setTextColor(mContext.getColor(R.color.bg_main));
                    tvTag1.setTextColor(mContext.getColor(R.color.text_333));
                    resultShowPrice = StringUtils.onlyTwo(priceData.getSumPayment().toString());
                }
            }
        });
        // Both options are disabled, so the user cannot switch them; only setPrice and updatePrice
        // change the selection.
        radioButton1.setEnabled(false);
        radioButton2.setEnabled(false);
        // Builds the preview gallery before any address call, so tapping the image works even
        // while the price lookups are pending.
        setImageList();
        if (shopType == 0) {
            getAddress();
            // Only the delivery-address mode lets the user pick another address; the host's
            // onChoose handles that, and setAddressData takes the result.
            tvAddress2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onChoose();
                }
            });

        } else {
            getShopAddress();
        }
    }

    /**
     * Applies spec position and sub-position the way the picker listener does, using the same
     * sectRule format, then resets the options to their state before any preview.
     */
    private void initRuleData(int position, int pos) {
        // Out-of-range indexes return early, which leaves result, sectRule and the option
        // visibility as they were.
        if (detailData.getSpecList().size() < position + 1) return;
        if (detailData.getSpecList().get(position).getSubSpecList().size() < pos + 1) return;
        if (TextUtils.isEmpty(detailData.getSpecList().get(position).getAttributeName())) {
            sectRule = detailData.getSpecList().get(position).getSubSpecList().get(pos).getAttributeName() + ":" + detailData.getSpecList().get(position).getSubSpecList().get(pos).getAttributeValue();
        } else {
            sectRule = detailData.getSpecList().get(position).getAttributeName() + ":" + detailData.getSpecList().get(position).getAttributeValue() + ",";
            sectRule += detailData.getSpecList().get(position).getSubSpecList().get(pos).getAttributeName() + ":" + detailData.getSpecList().get(position).getSubSpecList().get(pos).getAttributeValue();
        }
        strPrice = detailData.getSpecList().get(position).getSubSpecList().get(pos).getSalePrice();
        specId = detailData.getSpecList().get(position).getSubSpecList().get(pos).getSpecId();
        attributeId = detailData.getSpecList().get(position).getSubSpecList().get(pos).getSkuId();
        if (!TextUtils.isEmpty(detailData.getSpecList().get(position).getSubSpecList().get(pos).getSkuImageUrl())) {
            picUrl = detailData.getSpecList().get(position).getSubSpecList().get(pos).getSkuImageUrl();
        } else if (!TextUtils.isEmpty(detailData.getSpecList().get(position).getSkuImageUrl())) {
            picUrl = detailData.getSpecList().get(position).getSkuImageUrl();
        } else {
            picUrl = detailData.getMainPicUrl();
        }
        Glide.with(mContext).load(picUrl).error(R.mipmap.image_normal).into(imageView);
        // Unlike the picker listener, this recomputes the total inline and requests no preview;
        // the address callbacks request it later.
        result = new BigDecimal(strPrice).multiply(new BigDecimal("" + number));
        resultShowPrice = StringUtils.onlyTwo(result.toString());
        tvSPrice.setText("￥" + StringUtils.onlyTwo(result.toString()));
        tvPrice1.setText(StringUtils.onlyTwo(result.toString()) + "元");
        if (!TextUtils.isEmpty(detailData.getFreePostage()) && "1".equals(detailData.getFreePostage())) {
            radioButton1.setChecked(true);
        } else {
            radioButton1.setVisibility(View.GONE);
            tvHelp1.setVisibility(View.GONE);
        }
        // Option 2 stays hidden until updatePrice receives a positive previewed sum.
        radioButton2.setVisibility(View.GONE);
        tvHelp2.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Only the close area and the confirm button are registered with this listener.
        int i = view.getId();
        if (i == R.id.layout_close) {
            dismiss();
        } else if (i == R.id.tv_order_confirm) {
            sendOrder();
        }
    }

    /**
     * Reports the price and spec currently shown, then closes the popup, which also restores the
     * activity's brightness.
     */
    public void sendOrder() {
        clickListener.onClick(resultShowPrice,specId);
        dismiss();
    }

    private void initPopWindow() {
        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable let a tap outside or the back key dismiss the popup; the
        // transparent background drawable is set along with these.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.AnimationTitleSearch);
        ColorDrawable dw = new ColorDrawable(0x00FFFFFF);
        this.setBackgroundDrawable(dw);
        // The host activity is dimmed to 0.4 alpha during construction; the dismiss listener sets
        // it back to 1.
        backgroundAlpha(mContext, 0.4f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ColorDrawable dw = new ColorDrawable(0x00FFFFFF);
                ShowRulePopWindow.this.setBackgroundDrawable(dw);
                backgroundAlpha(mContext, 1f);
                ruleList.clear();
                ruleList = null;
            }
        });
    }

    /**
     * Changes the whole activity window's alpha and adds FLAG_DIM_BEHIND; the value set here stays
     * until it is called again.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Recomputes the local total after a spec change and resets the selection to option 1. A new
     * preview is fetched for channel "2", and for goods without free postage, whose option 1 is
     * hidden.
     */
    public void setPrice() {
        // Example: choosing a sub-spec priced "30" makes result 30, and the headline and option 1
        // both show it.
        result = new BigDecimal(strPrice).multiply(new BigDecimal("" + number));
        resultShowPrice = StringUtils.onlyTwo(result.toString());
        tvSPrice.setText("￥" + StringUtils.onlyTwo(result.toString()));
        tvPrice1.setText(StringUtils.onlyTwo(result.toString()) + "元");
        // Checking option 1 fires the radio listener only when option 2 was checked, which resets
        // the headline and resultShowPrice to the local total.
        radioButton1.setChecked(true);
        radioButton2.setVisibility(View.GONE);
        tvHelp2.setVisibility(View.GONE);
        // Channel "2" goods, and goods without free postage, refresh the server preview when the
        // spec changes.
        if (detailData.getChannel().equals("2") || !"1".equals(detailData.getFreePostage())) {
            getViewPrice();
        }
    }

    //获取实体店详情（获取地址）
    public void getShopAddress() {
        // Loads the entity shop's address for the non-zero shopType mode; only channel "2" goods
        // request a preview afterwards.
        RetrofitUtil.getInstance().initRetrofit().getEntityShopDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EntityDetailData>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<EntityDetailData> baseResult) throws Exception {
                        // A non-success code is shown to the user as a toast and no preview is
                        // requested; on failure only network errors are shown.
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            entityDetailData = baseResult.getData();
                            tvAddress2.setText(entityDetailData.getEntityShopAddress());
                            if (detailData.getChannel().equals("2")) {
                                getViewPrice();
                            }
                        } else {
                            ToastUtil.show(baseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    //获取默认收货地址
    public void getAddress() {
        // Loads the user's default delivery address and copies it into entityDetailData in the
        // shape getViewPrice reads.
        RetrofitUtil.getInstance().initRetrofit().getDefaultAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddressData>(mContext, false) {
                    @Override
                    protected void onSuccess(BaseResult<AddressData> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // An empty address counts as no default: entityDetailData stays unset
                            // and the address line invites the user to set one.
                            if (!TextUtils.isEmpty(baseResult.getData().getAddress())) {
                                entityDetailData = new EntityDetailData();
                                entityDetailData.setConsigneePhone(baseResult.getData().getPhone());
                                entityDetailData.setConsigneeName(baseResult.getData().getFullName());
                                entityDetailData.setEntityShopAddress(baseResult.getData().getAddress());
                                tvAddress2.setText(entityDetailData.getEntityShopAddress());
                                getViewPrice();
                            }else{
                                tvAddress2.setText("没有设置默认地址，点击设置地址");
                            }
                        } else {
                            ToastUtil.show(baseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Builds the preview request from the current address, quantity, spec text and sku id, and
     * sends it to the endpoint that matches shopType.
     */
    private void getViewPrice() {
        // Without an address no request is sent; the toast repeats the prompt from the address
        // line.
        if (entityDetailData == null) {
            ToastUtil.show("没有设置默认地址，点击设置地址");
            return;
        }
        orderSendData = new OrderSendData();
        orderSendData.setDeliveryAddress(entityDetailData.getEntityShopAddress());
        orderSendData.setConsigneePhone(entityDetailData.getConsigneePhone());
        orderSendData.setConsigneeName(entityDetailData.getConsigneeName());
        orderSendData.setNum(number);//数量
        orderSendData.setTitle(detailData.getProductTitle());
        orderSendData.setProductId(detailData.getId());
        // sectRule is the readable spec text, and it is empty when the picker reported position
        // -1.
        orderSendData.setStyle(sectRule);
        orderSendData.setSkuId(attributeId);
        if (shopType == 0) {
            getOtherPrice(orderSendData);
        } else {
            getOtherQrPrice(orderSendData);
        }
    }

    //获取订单价格预览
    public void getOtherPrice(OrderSendData orderSendData) {
        // The request is serialized with the shared Gson and sent as a UTF-8 JSON body.
        Gson gson = GsonUtil.getGson();
        String json = gson.toJson(orderSendData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().initRetrofit().getPriceView(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderPriceData>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderPriceData> baseResult) throws Exception {
                        // A non-success code or a failure is ignored silently, leaving the
                        // previous priceData and option state in place.
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            priceData = baseResult.getData();
                            updatePrice(baseResult.getData());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }

    //获取实体店订单价格预览
    public void getOtherQrPrice(OrderSendData orderSendData) {
        Gson gson = GsonUtil.getGson();
        String json = gson.toJson(orderSendData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The same request shape as getOtherPrice, sent to the entity-shop preview endpoint.
        RetrofitUtil.getInstance().initRetrofit().getPriceQrEntityView(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderPriceData>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderPriceData> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            priceData = baseResult.getData();
                            updatePrice(baseResult.getData());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * Reconciles the server preview with the local total. A positive sum reveals option 2 and
     * selects it when cheaper; otherwise option 2 is hidden and option 1 restored. Goods without
     * free postage then always end on the previewed sum.
     */
    private void updatePrice(OrderPriceData orderPriceData) {
        if (orderPriceData != null) {
            // BigDecimal.compareTo returns -1, 0 or 1, so this tests sumPayment > 0.
            if (orderPriceData.getSumPayment().compareTo(new BigDecimal(0)) == 1) {
                tvPrice2.setText(orderPriceData.getSumPaymentNoCarriage().toString() + "元");
                tvPost2.setText("邮费:" + orderPriceData.getSumCarriage().toString() + "元");
                radioButton2.setVisibility(View.VISIBLE);
                tvHelp2.setVisibility(View.VISIBLE);
                // Example: preview 10.00 against a local 12.00 compares as -1, so option 2 is
                // selected and 10.00 becomes resultShowPrice.
                if (orderPriceData.getSumPayment().compareTo(result) == -1) {
                    radioButton2.setChecked(true);
                    tvSPrice.setText("￥" + StringUtils.onlyTwo(orderPriceData.getSumPayment().toString()));
                    resultShowPrice = StringUtils.onlyTwo(orderPriceData.getSumPayment().toString());
                }
            } else {
                radioButton2.setVisibility(View.GONE);
                tvHelp2.setVisibility(View.GONE);
                radioButton1.setChecked(true);
                tvSPrice.setText("￥" + StringUtils.onlyTwo(result.toString()));
            }
            // This runs after either branch above, so for goods without free postage the previewed
            // sum becomes the headline and resultShowPrice even when it is zero.
            if (TextUtils.isEmpty(detailData.getFreePostage()) || !"1".equals(detailData.getFreePostage())) {
                radioButton2.setChecked(true);
                tvSPrice.setText("￥" + StringUtils.onlyTwo(orderPriceData.getSumPayment().toString()));
                resultShowPrice = StringUtils.onlyTwo(orderPriceData.getSumPayment().toString());
            }
        }
    }

    /**
     * Fills the gallery in spec order: a spec with its own image adds one entry; otherwise each of
     * its sub-specs adds one entry using its image or the main picture. Example: spec A with an
     * image, then spec B with sub-specs B1 (image) and B2 (none), gives A, B1 and the main
     * picture.
     */
    public void setImageList() {
        if (detailData.getSpecList() != null) {
            for (int i = 0; i < detailData.getSpecList().size(); i++) {
                if (!TextUtils.isEmpty(detailData.getSpecList().get(i).getSkuImageUrl())) {
                    ImageData imageData = new ImageData();
                    imageData.setUrl(detailData.getSpecList().get(i).getSkuImageUrl());
                    imageData.setTitle(detailData.getSpecList().get(i).getAttributeValue());
                    imgList.add(imageData);
                } else {
                    for (int j = 0; j < detailData.getSpecList().get(i).getSubSpecList().size(); j++) {
                        if (!TextUtils.isEmpty(detailData.getSpecList().get(i).getSubSpecList().get(j).getSkuImageUrl())) {
                            ImageData imageData = new ImageData();
                            imageData.setUrl(detailData.getSpecList().get(i).getSubSpecList().get(j).getSkuImageUrl());
                            imageData.setTitle(detailData.getSpecList().get(i).getSubSpecList().get(j).getAttributeValue());
                            imgList.add(imageData);
                        } else {
                            ImageData imageData = new ImageData();
                            imageData.setUrl(detailData.getMainPicUrl());
                            imageData.setTitle(detailData.getSpecList().get(i).getSubSpecList().get(j).getAttributeValue());
                            imgList.add(imageData);
                        }
                    }
                }
            }
        } else {
            // Goods with no spec list show the main picture and use it as the single gallery
            // entry.
            picUrl = detailData.getMainPicUrl();
            Glide.with(mContext).load(picUrl).error(R.mipmap.image_normal).into(imageView);
            ImageData imageData = new ImageData();
            imageData.setUrl(picUrl);
            imageData.setTitle("");
            imgList.add(imageData);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview opens at the entry whose URL matches the shown image; when nothing
                // matches, the tap does nothing.
                int index = getIndex();
                if (index > -1) {
                    Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                    intent.putExtra("image_urls", imgList);
                    intent.putExtra("image_index", index);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Returns the first match, so when several entries share the main picture the preview always
     * opens at the earliest one.
     */
    public int getIndex() {
        for (int i = 0; i < imgList.size(); i++) {
            if (imgList.get(i).getUrl().equals(picUrl)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Replaces the address with one chosen by the user and immediately requests a new preview for
     * it.
     */
    public void setAddressData(AddressData mData) {
        entityDetailData = new EntityDetailData();
        entityDetailData.setConsigneePhone(mData.getPhone());
        entityDetailData.setConsigneeName(mData.getFullName());
        entityDetailData.setEntityShopAddress(mData.getAddress());
        tvAddress2.setText(entityDetailData.getEntityShopAddress());
        getViewPrice();
    }

    /**
     * Host callbacks: onChoose runs when the address line is tapped in delivery mode, and onClick
     * runs on confirm with the shown price and the selected spec id.
     */
    public interface OnClickListener {
        void onChoose();

        void onClick(String resultShowPrice, String specId);
    }
}
