/*
 * Shows a product purchase sheet as a popup. The user picks a spec and sub-spec, a quantity, a
 * start date and a day count, and the result is packed into an OrderSendData for the caller.
 * Construction fills the views from GoodsDetailData, stamps today's date, dims the activity and
 * asks the server for the leader's consignee details. Fields such as number, maxNumber, strPrice,
 * sectRule, attributeId and flow are shared by the handlers. Each accepted quantity or sub-spec
 * change runs setPrice, then getViewPrice, which validates and sends two price-preview requests
 * (chosen quantity and one unit) whose replies rewrite the price labels. Submitting only calls the
 * listener; no order request is sent here.
 */
package com.lanbevan.bj.page.shop;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.AddressData;
import com.lanbevan.bj.data.goods.GoodsDetailData;
import com.lanbevan.bj.data.goods.GoodsNewRuleData;
import com.lanbevan.bj.data.goods.GoodsRuleData;
import com.lanbevan.bj.data.goods.GoodsSubRuleData;
import com.lanbevan.bj.data.order.OrderPriceData;
import com.lanbevan.bj.data.order.OrderSendData;
import com.lanbevan.bj.data.shop.ApplyGroupData;
import com.lanbevan.bj.data.shop.ImageData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.view.NumberDialog;
import com.lanbevan.bj.view.ShopAddressView;
import com.lanbevan.bj.view.ShopNewRuleView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 描述：购买商品操作类
 */
public class BuyPurchaseWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Receives the finished order from sendOrder and the gallery request from the image click.
     */
    private OnClickListener clickListener;
    private Activity mContext;
    private final View view;
    private NumberDialog numberDialog;
    private ImageView imageView;
    private RadioGroup radioGroup;

    /**
     * Current quantity. It starts at 10 unless the product gives a multiple pay number, and the
     * spec handlers clamp it to the selected sub-spec's stock.
     */
    private int number = 10;
    /**
     * Stock of the selected sub-spec. Without a spec list it stays 1, so with the default quantity
     * of 10 the plus button only shows the out-of-stock toast.
     */
    private int maxNumber = 1;
    private ArrayList<GoodsRuleData> ruleList;
    /**
     * sectRule holds the "name：value" text of the selected spec; while it is empty, products with
     * specs fail checkData, getViewPrice and sendOrder. flow comes from the last successful
     * preview, and dayNum comes from the radio group.
     */
    private String sectRule="",flow="",dayNum="1";
    /**
     * strPrice is the unit price string that setPrice multiplies. strTime is the start date sent
     * with the order.
     */
    private String strPrice, strTime;
    private String picUrl;
    private GoodsDetailData detailData;
    private AddressData addressData;
    /**
     * Rebuilt from scratch by both getViewPrice and sendOrder, so no values carry over between
     * previews and submission.
     */
    private OrderSendData orderSendData;
    /**
     * Read only for the picker's initial date and never updated, so the picker always opens on the
     * day the window was built, not on the last chosen date.
     */
    private Calendar cal = Calendar.getInstance();
    /**
     * SKU id of the selected sub-spec; it stays 0 for products without specs.
     */
    private long attributeId;
    private BigDecimal result;
    private TextView title, tvBuyTag, tvBuy;
    private TextView tvSPrice, tvSalse, tvUnitPrice;
    private TextView etNumber, tvAllPrice, tvPost;
    private TextView tvStarTime;

    private LinearLayout layoutRule;
    private EditText etRemark;
    private ShopAddressView shopAddressView;


    /**
     * Gallery entries keyed by spec index and sub-index, filled by setImageList and searched by
     * getIndex.
     */
    private ArrayList<ImageData> imgList;

    /**
     * The call order matters: initPicker writes to tvStarTime, which initView looks up, and
     * initPopWindow installs the view that initView has already filled.
     */
    public BuyPurchaseWindow(Activity context, GoodsDetailData data, OnClickListener onClickListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.activity_goods_pop_purchase, null);
        this.clickListener = onClickListener;
        this.mContext = context;
        this.detailData = data;
        initView();
        initPicker();
        // 初始化菜单
        initPopWindow();
    }

    /**
     * Binds the views and click targets, sets the starting quantity and price, and builds the spec
     * selector when specs exist. It then sets up the day radios and the image list and starts the
     * leader-info request.
     */
    private void initView() {
        title = (TextView) view.findViewById(R.id.tv_title);
        tvSPrice = (TextView) view.findViewById(R.id.tv_price);
        etNumber = (TextView) view.findViewById(R.id.et_number);
        etRemark = (EditText) view.findViewById(R.id.et_remark);
        tvAllPrice = (TextView) view.findViewById(R.id.tv_all_price);
        tvUnitPrice = (TextView) view.findViewById(R.id.tv_unit_price);
        tvPost = (TextView) view.findViewById(R.id.tv_post);
        tvBuyTag = (TextView) view.findViewById(R.id.tv_buy_tag);
        tvStarTime = (TextView) view.findViewById(R.id.tv_startTime);
        tvSalse = (TextView) view.findViewById(R.id.tv_sales_price);
        layoutRule = (LinearLayout) view.findViewById(R.id.layout_rule);
        imageView = (ImageView) view.findViewById(R.id.pr_image);
        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group_day);
        shopAddressView = (ShopAddressView) view.findViewById(R.id.address);
        tvBuy = (TextView) view.findViewById(R.id.tv_order_buy);

        view.findViewById(R.id.layout_close).setOnClickListener(this);

        view.findViewById(R.id.tv_order_buy).setOnClickListener(this);
        view.findViewById(R.id.layout_date).setOnClickListener(this);
        view.findViewById(R.id.tv_less).setOnClickListener(this);
        view.findViewById(R.id.tv_add).setOnClickListener(this);
        view.findViewById(R.id.et_number).setOnClickListener(this);
        // A non-numeric multiple pay number would throw NumberFormatException here, during
        // construction.
        if(!TextUtils.isEmpty(detailData.getMultiplePayNum())){
            number = Integer.parseInt(detailData.getMultiplePayNum());
        }


        // The product sale price is only the starting unit price; the spec branch or the
        // consign-price branch below replaces it.
        strPrice = detailData.getSalePrice();


        etNumber.setText(number + "");
        tvSPrice.setText("￥" + StringUtils.onlyTwo(strPrice));
        tvSalse.setText(StringUtils.onlyTwo(strPrice) + "元");

        title.setText(detailData.getProductTitle());
        picUrl = detailData.getMainPicUrl();
        if (!TextUtils.isEmpty(picUrl)) {
            Glide.with(mContext).load(picUrl).into(imageView);
        }


        ruleList = new ArrayList<>();

        // With specs, a ShopNewRuleView reports each selection through the listener below. Without
        // specs, the consign price is used and no selector is added.
        if (detailData.getSpecList() != null && detailData.getSpecList().size() > 0) {
            ShopNewRuleView ruleView = new ShopNewRuleView(mContext);
            // Restores the indexes kept in detailData so the selector opens on the previous
            // choice.
            ruleView.setSectIndex(detailData.getSkuIndex(), detailData.getSkuSubIndex());
            ruleView.setListData(detailData.getSpecList(), new ShopNewRuleView.OnChangeListener() {
                @Override
                public void onClick(int index, int subIndex) {

                    // Cleared first, so tapping only a top-level spec leaves sectRule empty and
                    // later checks ask for a spec.
                    sectRule = "";

                    detailData.setSkuIndex(index);
                    // 是否选中了具体的子规格
                    boolean selected = false;
                    // -1 means no sub-spec was picked. Index 0 is then used only to read price,
                    // SKU id and image, while selected stays false, so stock, quantity and the
                    // price preview are left untouched.
                    if (subIndex == -1) {
                        subIndex = 0;
                    } else {
                        // With top-level name "Size" and value "L" and sub-spec "Color"/"Red", the
                        // result is "Size：L,Color：Red". With an empty top-level name it is just
                        // "Color：Red".
                        if (TextUtils.isEmpty(detailData.getSpecList().get(index).getAttributeName())) {
                            sectRule = detailData.getSpecList().get(index).getSubSpecList().get(subIndex).getAttributeName() + "：" + detailData.getSpecList().get(index).getSubSpecList().get(subIndex).getAttributeValue();
                        } else {
                            sectRule = detailData.getSpecList().get(index).getAttributeName() + "：" + detailData.getSpecList().get(index).getAttributeValue() + "," ;
                            sectRule +=detailData.getSpecList().get(index).getSubSpecList().get(subIndex).getAttributeName() + "：" + detailData.getSpecList().get(index).getSubSpecList().get(subIndex).getAttributeValue();
                        }
                        selected = true;
                    }

                    detailData.setSkuSubIndex(subIndex);
                    strPrice = detailData.getSpecList().get(index).getSubSpecList().get(subIndex).getSalePrice();
                    // Shows the product-level sale price; a successful single-unit preview later
                    // overwrites this label in updateOnePrice.
                    tvSalse.setText(StringUtils.onlyTwo(detailData.getSalePrice()) + "元");
                    attributeId =  detailData.getSpecList().get(index).getSubSpecList().get(subIndex).getSkuId();
                    // Image fallback order: sub-spec image, then top-level spec image, then the
                    // product's main picture.
                    if(!TextUtils.isEmpty(detailData.getSpecList().get(index).getSubSpecList().get(subIndex).getSkuImageUrl())){
                        picUrl = detailData.getSpecList().get(index).getSubSpecList().get(subIndex).getSkuImageUrl();
                    }else if (!TextUtils.isEmpty(detailData.getSpecList().get(index).getSkuImageUrl())) {
                        picUrl = detailData.getSpecList().get(index).getSkuImageUrl();
                    }else {
                        picUrl = detailData.getMainPicUrl();
                    }
                    Glide.with((Activity) mContext).load(picUrl).error(R.mipmap.image_normal).into(imageView);


                    // Stock clamp: stock 3 with quantity 10 gives 3. Stock 0 sets the quantity to
                    // 1 so it is never shown as 0. setPrice then refreshes the estimate and asks
                    // for a new preview.
                    if (selected) {
                        maxNumber = detailData.getSpecList().get(index).getSubSpecList().get(subIndex).getAmountOnSale();
                        if (maxNumber < number){
                            number = maxNumber;
                        }
                        if(maxNumber == 0){
                            number = 1;
                        }
                        etNumber.setText(number + "");
                        setPrice();

                    }


                }
            });
            layoutRule.addView(ruleView);
            // Applies the restored selection directly, after the selector has been added to the
            // layout.
            initRuleData(detailData.getSkuIndex(), detailData.getSkuSubIndex());
        } else {
            // Without specs the estimate is the consign price times the quantity; for example
            // "12.50" × 10 gives 125.00.
            flow = "";
            strPrice = detailData.getConsignPrice();
            result = new BigDecimal(strPrice).multiply(new BigDecimal(number + ""));
            tvSPrice.setText("￥" + StringUtils.onlyTwo(result.toString()));
            tvSalse.setText(StringUtils.onlyTwo(detailData.getSalePrice()) + "元");
        }

        imgList = new ArrayList<>();


        // Maps the three radio buttons to dayNum values 1, 2 and 5; any other id leaves dayNum
        // unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
              if(i == R.id.radioButton1){
                  dayNum = "1";
              }else if(i == R.id.radioButton2){
                  dayNum = "2";
              }else if(i == R.id.radioButton3){
                  dayNum = "5";
              }
            }
        });

        // Must run after imgList is created just above, because setImageList appends to it.
        setImageList();
        // Asynchronous. The first price preview is normally sent when this reply arrives, because
        // getViewPrice needs addressData.
        getAddress();

    }

    private void initPicker() {


        // Zero-padded year-month-day, unlike the unpadded text the date picker writes later.
        strTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

        tvStarTime.setText(strTime);

    }

    /**
     * Applies a stored spec selection without going through the listener. If either index is out
     * of range it returns silently and leaves sectRule empty. It sets the price and clamps the
     * quantity but does not call setPrice, so no preview request starts here.
     */
    private void initRuleData(int index, int subIndex) {

        // For example, with 2 specs an index of 2 fails because 2 < 3, and the method returns.
        if (detailData.getSpecList().size() < index + 1) {
            return;
        }

        if (detailData.getSpecList().get(index).getSubSpecList().size() < subIndex + 1) {
            return;
        }

        if (TextUtils.isEmpty(detailData.getSpecList().get(index).getAttributeName())) {
            sectRule = detailData.getSpecList().get(index).getSubSpecList().get(subIndex).getAttributeName() + "：" + detailData.getSpecList().get(index).getSubSpecList().get(subIndex).getAttributeValue();
        } else {
            sectRule = detailData.getSpecList().get(index).getAttributeName() + "：" + detailData.getSpecList().get(index).getAttributeValue() + ",";
            sectRule = sectRule + detailData.getSpecList().get(index).getSubSpecList().get(subIndex).getAttributeName() + "：" + detailData.getSpecList().get(index).getSubSpecList().get(subIndex).getAttributeValue();
        }
        // Same clamp as the listener: the quantity is lowered to the stock, or set to 1 when the
        // stock is 0.
        maxNumber = detailData.getSpecList().get(index).getSubSpecList().get(subIndex).getAmountOnSale();
        if (maxNumber < number){
            number = maxNumber;
        }
        if(maxNumber == 0){
            number = 1;
        }
        etNumber.setText(number + "");
        strPrice = detailData.getSpecList().get(index).getSubSpecList().get(subIndex).getSalePrice();
        attributeId = detailData.getSpecList().get(index).getSubSpecList().get(subIndex).getSkuId();
        if(!TextUtils.isEmpty(detailData.getSpecList().get(index).getSubSpecList().get(subIndex).getSkuImageUrl())){
            picUrl = detailData.getSpecList().get(index).getSubSpecList().get(subIndex).getSkuImageUrl();
        }else if (!TextUtils.isEmpty(detailData.getSpecList().get(index).getSkuImageUrl())) {
            picUrl = detailData.getSpecList().get(index).getSkuImageUrl();
        }else {
            picUrl = detailData.getMainPicUrl();
        }
        Glide.with(mContext).load(picUrl).error(R.mipmap.image_normal).into(imageView);
        // The local total is computed here, but tvSPrice is not rewritten in this method.
        result = new BigDecimal(strPrice).multiply(new BigDecimal(number + ""));
        tvSalse.setText(StringUtils.onlyTwo(detailData.getSpecList().get(index).getSubSpecList().get(subIndex).getSalePrice()) + "元");


    }


    /**
     * Quantity buttons only act after checkData passes, so without address or spec they just show
     * the toast.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_close:
                this.dismiss();
                break;
            case R.id.tv_ok:
                // Re-reads the shown quantity; parseInt throws if the label is not numeric.
                number = Integer.parseInt(etNumber.getText().toString());
                if (number > 1 && checkData()) {
                    etNumber.setText(number + "");
                    setPrice();
                }

                break;
            case R.id.et_number:
                showNumberDialog();
                break;

            case R.id.tv_less:
                // The quantity floor is 1: at 1 the minus button does nothing.
                if (number > 1 && checkData()) {
                    number--;
                    etNumber.setText(number + "");
                    setPrice();
                }
                break;
            case R.id.tv_add:
                if (checkData()) {
                    // The ceiling is maxNumber: at the stock limit the plus button only shows the
                    // out-of-stock toast.
                    if (number < maxNumber) {
                        number++;
                        etNumber.setText(number + "");
                        setPrice();
                    } else {
                        ToastUtil.show("库存不足");
                    }
                }

                break;
            case R.id.tv_order_buy:
                sendOrder();
                break;
            case R.id.layout_date:
                // DatePickerDialog months are zero-based, hence the +1. Month index 2 and day 5
                // become "-3-5" with no zero padding.
                DatePickerDialog dp = new DatePickerDialog(mContext, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        strTime = year + "-" + (month + 1) + "-" + dayOfMonth;
                        tvStarTime.setText(strTime);
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                dp.show();


                break;
        }
    }

    /**
     * 选择数量对话框
     */
    public void showNumberDialog() {
        numberDialog = new NumberDialog(mContext, mContext, number, new NumberDialog.OnClickListener() {

            @Override
            public void onClick(int selectNumber) {
                if (selectNumber < maxNumber || selectNumber == maxNumber) {
                    number = selectNumber;
                    etNumber.setText(number + "");
                    setPrice();
                } else {
                    ToastUtil.show("库存不足");
                }
            }
        });
        numberDialog.show();
    }


    /**
     * 发送订单
     */
    public void sendOrder() {


        // Reads the address from the view, which may differ from the leader data in the field
        // addressData; this local variable shadows that field.
        AddressData addressData = shopAddressView.getAddressData();
        if (addressData == null || TextUtils.isEmpty(addressData.getAddress()) || TextUtils.isEmpty(addressData.getPhone()) || TextUtils.isEmpty(addressData.getFullName())) {
            ToastUtil.show("请填入地址信息");
            return;
        }
        String rule = "";
        // Products with specs need a selected sub-spec. Products without specs send an empty
        // style.
        if (detailData.getSpecList() != null && detailData.getSpecList().size() > 0) {
            if (TextUtils.isEmpty(sectRule)) {
                ToastUtil.show("请选择规格");
                return;
            } else {
                rule = sectRule;
            }
        }

        if(number<1){
            ToastUtil.show("数量至少为1");
            return;
        }


        // Unlike the preview payload, this one also carries flow, group number, day count, start
        // date and remark.
        orderSendData = new OrderSendData();
        orderSendData.setNum(number);
        orderSendData.setDeliveryAddress(addressData.getAddress());
        orderSendData.setConsigneePhone(addressData.getPhone());
        orderSendData.setConsigneeName(addressData.getFullName());
        orderSendData.setTitle(detailData.getProductTitle());
        orderSendData.setProductId(detailData.getId());
        orderSendData.setStyle(rule);
        orderSendData.setSkuId(attributeId);
        // Holds the flow from the latest successful full-quantity preview, or is empty if that
        // preview did not arrive after the last setPrice.
        orderSendData.setFlow(flow);
        orderSendData.setGroupNum(number + "");
        orderSendData.setDayNum(dayNum);
        orderSendData.setStartDay(strTime);
        orderSendData.setRemark(etRemark.getText().toString());

        // The caller places the order; this window does not dismiss itself.
        clickListener.onClick(orderSendData);
    }

    /**
     * 初始化菜单
     */
    private void initPopWindow() {
        // 设置菜单view
        this.setContentView(view);
        // Full width and content height; the layout decides the sheet's height.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the remark field take keyboard input. Together with the transparent
        // background drawable, outside touches can dismiss the popup.
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        // 设置弹入弹出样式
        this.setAnimationStyle(R.style.AnimationTitleSearch);
        // 设置菜单以外可点击
        this.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
        // Dims the activity as soon as the window is built, before it is shown; onDismiss sets the
        // alpha back to 1.
        backgroundAlpha(mContext, 0.4f);
        this.setOnDismissListener(new OnDismissListener() {

            // PopupWindow消失时触发
            @Override
            public void onDismiss() {
                // 当对象消失，将背景透明度重置
                ColorDrawable dw = new ColorDrawable(0x00FFFFFF);
                setBackgroundDrawable(dw);
                backgroundAlpha(mContext, 1f);
                // ruleList is emptied and set to null here.
                ruleList.clear();
                ruleList = null;

            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Shows a local estimate of unit price times quantity, for example "9.90" × 3 = 29.70, then
     * asks the server for a preview whose reply replaces this label.
     */
    public void setPrice() {
        // flow is cleared so it only holds a value from a preview for the current quantity; if
        // that preview fails, sendOrder sends it empty.
        flow = "";
        result = new BigDecimal(strPrice).multiply(new BigDecimal(number + ""));
        tvSPrice.setText("￥" + StringUtils.onlyTwo(result.toString()));
        getViewPrice();
    }


    /**
     * 获取团长信息
     */
    public void getAddress() {
        // Loads the leader's consignee details to prefill the address.
        RetrofitUtil.getInstance().initRetrofit().getLeaderInfo().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ApplyGroupData>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<ApplyGroupData> data) throws Exception {
                        // On success the field addressData is set and passed to the view without
                        // firing its change handling, then the first price preview is requested.
                        if (data.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            addressData = new AddressData();
                            addressData.setFullName(data.getData().getConsigneeName());
                            addressData.setPhone(data.getData().getConsigneePhone());
                            addressData.setAddress(data.getData().getConsigneeAddress());

                            shopAddressView.setAddressDataNoChange(addressData);

                            getViewPrice();
                        } else {
                            ToastUtil.show(data.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only network errors are shown; other failures pass silently.
                        if (isNetWorkError) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }


    /**
     * 获取预览价格
     *
     */
    private void getViewPrice() {



        // Validates the field addressData filled from the leader info, not the view's data, so
        // edits in the address view do not change the preview.
        if (addressData == null || TextUtils.isEmpty(addressData.getAddress()) || TextUtils.isEmpty(addressData.getPhone()) || TextUtils.isEmpty(addressData.getFullName())) {
            ToastUtil.show("请填入地址信息");
            return;
        }
        String rule = "";
        if (detailData.getSpecList() != null && detailData.getSpecList().size() > 0) {
            if (TextUtils.isEmpty(sectRule)) {
                ToastUtil.show("请选择规格");
                return;
            } else {
                rule = sectRule;
            }
        }
        // The preview payload leaves out flow, day count, start date and remark; only pricing
        // inputs are sent.
        orderSendData = new OrderSendData();
        orderSendData.setDeliveryAddress(addressData.getAddress());
        orderSendData.setConsigneePhone(addressData.getPhone());
        orderSendData.setConsigneeName(addressData.getFullName());
        orderSendData.setNum(number);
        orderSendData.setTitle(detailData.getProductTitle());
        orderSendData.setProductId(detailData.getId());
        orderSendData.setStyle(rule);
        orderSendData.setSkuId(attributeId);



        // Both requests share one object. getPrice serializes it before getOnePrice overwrites num
        // with 1, so this order keeps the full quantity in the first request.
        getPrice(orderSendData);
        getOnePrice(orderSendData);

    }


    /**
     * 请求订单预览价格
     *
     * @param orderData
     */
    public void getPrice(OrderSendData orderData) {
        // Serialized right away, so later changes to orderData do not reach this request.
        String formData = GsonUtil.getGson().toJson(orderData);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, formData);

        RetrofitUtil.getInstance().initRetrofit().getPriceView(body).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<OrderPriceData>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderPriceData> data) throws Exception {
                        if (data.getCode().equals(ResultCodeUtils.SUCCESS)) {

                            updatePrice(data.getData());
                        } else {
                            ToastUtil.show(data.getMsg());
                        }
                    }

                    // A failed preview leaves the earlier labels as they were and flow empty.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * 请求单件预览价格
     *
     * @param orderData
     */
    public void getOnePrice(OrderSendData orderData) {
        // Overwrites num on the shared object, which is why this must run after getPrice has
        // serialized it.
        orderData.setNum(1);
        String formData = GsonUtil.getGson().toJson(orderData);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, formData);

        RetrofitUtil.getInstance().initRetrofit().getPriceView(body).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<OrderPriceData>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderPriceData> data) throws Exception {
                        if (data.getCode().equals(ResultCodeUtils.SUCCESS)) {

                            updateOnePrice(data.getData());
                        } else {
                            ToastUtil.show(data.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }


    /**
     * First re-enables buying and hides the tag. A reply with data fills totals, carriage and
     * flow. A null reply for a product whose free-postage value is "0" disables buying and shows
     * the minimum order quantity in the tag.
     */
    private void updatePrice( OrderPriceData data) {
        tvBuy.setEnabled(true);
        tvBuyTag.setVisibility(View.GONE);
        if (data != null) {
            tvAllPrice.setText(data.getSumPaymentNoCarriage().toString() + "元");
            tvPost.setText(data.getSumCarriage().toString() + "元");
            flow = data.getFlow();
            tvSPrice.setText(StringUtils.onlyTwo(data.getSumPayment().toString()) + "元");
            // Unit price = total ÷ quantity rounded down to 2 places; for example 100.00 ÷ 3 gives
            // 33.33.
            BigDecimal unitPrice = data.getSumPayment().divide(BigDecimal.valueOf(number), 2, RoundingMode.FLOOR);
            tvUnitPrice.setText(StringUtils.onlyTwo(unitPrice.toString()));
        } else {

            if ("0".equals(detailData.getFreePostage())) {
                flow = "";
                tvBuy.setEnabled(false);
                tvBuyTag.setText(String.format(mContext.getString(R.string.order_buy_tag), detailData.getMinOrderQuantity()));
                tvBuyTag.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The single-unit preview replaces the sale-price label; a null reply leaves it as it was.
     */
    private void updateOnePrice( OrderPriceData data) {
        if (data != null) {
            tvSalse.setText(StringUtils.onlyTwo(data.getSumPayment().toString()) + "元");
        }
    }


    /**
     * Builds gallery entries. A spec with its own image gives one entry at sub-index 0. Otherwise
     * each sub-spec gets an entry, using the main picture when it has no image. For example, spec
     * A with an image and spec B without one and with 3 sub-specs give (0,0), (1,0), (1,1), (1,2).
     */
    public void setImageList() {

        // A non-null but empty spec list leaves imgList empty; only a null list gets the single
        // main-picture entry.
        if (detailData.getSpecList() != null) {

            for (int i = 0; i < detailData.getSpecList().size(); i++) {
                if (!TextUtils.isEmpty(detailData.getSpecList().get(i).getSkuImageUrl())) {
                    ImageData data = new ImageData();
                    data.setUrl(detailData.getSpecList().get(i).getSkuImageUrl());
                    data.setTitle(detailData.getSpecList().get(i).getAttributeValue());
                    data.setIndex(i);
                    data.setSunIndex(0);
                    imgList.add(data);
                } else {

                    for (int j = 0; j < detailData.getSpecList().get(i).getSubSpecList().size(); j++) {
                        if (!TextUtils.isEmpty(detailData.getSpecList().get(i).getSubSpecList().get(j).getSkuImageUrl())) {
                            ImageData data = new ImageData();
                            data.setUrl(detailData.getSpecList().get(i).getSubSpecList().get(j).getSkuImageUrl());
                            data.setTitle(detailData.getSpecList().get(i).getSubSpecList().get(j).getAttributeValue());
                            data.setIndex(i);
                            data.setSunIndex(j);
                            imgList.add(data);
                        } else {
                            ImageData data = new ImageData();
                            data.setUrl(detailData.getMainPicUrl());
                            data.setTitle(detailData.getSpecList().get(i).getSubSpecList().get(j).getAttributeValue());
                            data.setIndex(i);
                            data.setSunIndex(j);
                            imgList.add(data);
                        }
                    }

                }
            }
        } else {
            picUrl = detailData.getMainPicUrl();
            Glide.with(mContext).load(picUrl).error(R.mipmap.image_normal).into(imageView);
            ImageData data = new ImageData();
            data.setUrl(picUrl);
            data.setTitle("");
            data.setIndex(0);
            data.setSunIndex(0);
            imgList.add(data);
        }

        // Opens the gallery at the current selection. With the example above, selecting A with
        // sub-index 2 matches no entry, so nothing happens.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = getIndex();
                if (index > -1) {
                    clickListener.onSku(index, imgList);
                }

            }
        });


    }

    /**
     * Linear search for the entry matching detailData's current spec index and sub-index; returns
     * -1 when none matches.
     */
    public int getIndex() {
        for (int i = 0; i < imgList.size(); i++) {

            if (imgList.get(i).getIndex() == detailData.getSkuIndex() && imgList.get(i).getSunIndex() == detailData.getSkuSubIndex()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shared guard for quantity changes: it needs a complete address in the view and, for products
     * with specs, a selected sub-spec. A toast explains each failure.
     */
    public boolean checkData() {

        AddressData addressData = shopAddressView.getAddressData();
        if (addressData == null || TextUtils.isEmpty(addressData.getAddress()) || TextUtils.isEmpty(addressData.getPhone()) || TextUtils.isEmpty(addressData.getFullName())) {
            ToastUtil.show("请填入地址信息");
            return false;
        }
        if (detailData.getSpecList() != null && detailData.getSpecList().size() > 0) {
            if (TextUtils.isEmpty(sectRule)) {
                ToastUtil.show("请选择规格");
                return false;
            }
        }
        return true;
    }


    /**
     * Callbacks to the owner: onClick gets the assembled order, and onSku gets the gallery
     * position and entries.
     */
    public interface OnClickListener {
        void onClick(OrderSendData orderData);

        void onSku(int index, ArrayList<ImageData> list);
    }


}
