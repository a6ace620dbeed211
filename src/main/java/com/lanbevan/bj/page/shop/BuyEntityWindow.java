/*
 * Shows a bottom purchase popup for a physical good, where the buyer picks a spec and a quantity
 * and sees the delivery address fetched from the server. The buyer also chooses between a local
 * price (unit price times quantity) and a server quote that adds postage and carries a flow value.
 * Construction runs initView, which binds views, sets up spec or non-spec pricing, builds the
 * image gallery and starts getAddress, whose success leads through getViewPrice and getPrice to
 * updatePrice. Quantity, stock, unit price, chosen spec text, SKU id, flow and the last quote are
 * fields shared by these steps, and each quantity or complete spec change reprices through
 * setPrice. The buy button packs everything into an OrderSendData for the caller's listener, and
 * tapping the image reports the gallery entry of the current spec.
 */
package com.lanbevan.bj.page.shop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.view.NumberDialog;
import com.lanbevan.bj.view.OrderHelpDialog;
import com.lanbevan.bj.view.ShopAddressView;
import com.lanbevan.bj.view.ShopNewRuleView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as the View.OnClickListener for its own buttons; the nested OnClickListener at the end is
 * the caller's callback, a different type despite the shared name.
 */
public class BuyEntityWindow extends PopupWindow implements View.OnClickListener {

    private final View view;

    private OnClickListener clickListener;

    /**
     * Host activity, used for Glide, dialogs and colors, and whose window is dimmed while the
     * popup exists.
     */
    private Activity mContext;

    /**
     * Besides being read, its skuIndex and skuSubIndex are written by the spec picker and read by
     * getIndex to find the selected image.
     */
    private GoodsDetailData detailData;

    private TextView title,tvSPrice,tvNumber;

    private LinearLayout layoutNumber,tvHelp1,tvHelp2,layoutRule;

    private ImageView imageView;

    private ShopAddressView shopAddressView;

    private EditText etRemark;

    private TextView tvBuy,tvBuyTag,tvGift;

    private RadioGroup radioGroup;

    private RadioButton radioButton1,radioButton2;

    private TextView tvPrice1,tvPrice2,tvPost1,tvPost2,tvTag1,tvTag2;

    /**
     * Current quantity, starting at 1; kept within maxNumber by the add button, the number dialog
     * and spec changes.
     */
    private int number = 1;

    /**
     * Stock of the selected SKU, or of the goods when there are no specs; the upper bound for
     * number.
     */
    private int maxNumber = 1;

    /**
     * Unit price as a decimal string; it must parse as a BigDecimal, otherwise every total
     * computation throws NumberFormatException.
     */
    private String strPrice;

    /**
     * strPrice times number: the total shown for the first delivery option and compared against
     * the server quote.
     */
    private BigDecimal result;

    private ArrayList<GoodsRuleData> ruleList;

    /**
     * Text of the chosen spec, either "parent：value,child：value" or just "child：value"; empty
     * means no complete spec, which blocks quoting and ordering for goods with specs.
     */
    private String sectRule = "";

    /**
     * SKU id of the selected child spec, sent as skuId.
     */
    private long attributeId;

    /**
     * Address loaded by getAddress; quotes are built from this field, while checkData and
     * sendOrder read the address from shopAddressView.
     */
    private AddressData addressData;

    private OrderSendData orderSendData;

    private NumberDialog numberDialog;

    /**
     * Empty while the first option is selected, otherwise the flow of the quote chosen with the
     * second option; sent with the order.
     */
    private String flow = "";

    /**
     * Latest successful quote, null until getPrice succeeds; the radio listener reads it when the
     * second option is checked, and the help dialog receives it.
     */
    private OrderPriceData priceData;

    private OrderHelpDialog helpDialog;

    private String picUrl;

    /**
     * Gallery entries built by setImageList; each stores the spec indices it belongs to so
     * getIndex can match the current selection.
     */
    private ArrayList<ImageData> imgList;

    /**
     * Inflates the layout without a parent and binds it in initView, which also starts the address
     * request, before making it the popup's content.
     */
    public BuyEntityWindow(Activity context,GoodsDetailData data, OnClickListener listener) {
        super(context);
        view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_goods_pop, null);
        clickListener = listener;
        mContext = context;
        detailData = data;
        initView();
        initPopWindow();
    }

    /**
     * Binds views and click handlers, sets the starting price for either spec or non-spec goods,
     * then builds the gallery and requests the address, which in turn triggers the first quote.
     */
    private void initView(){

        title = view.findViewById(R.id.tv_title);


        tvSPrice = view.findViewById(R.id.tv_price);
        tvNumber = view.findViewById(R.id.et_number);
        etRemark = view.findViewById(R.id.et_remark);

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

        layoutNumber = view.findViewById(R.id.layout_number);

        tvBuyTag = view.findViewById(R.id.tv_buy_tag);
        tvGift = view.findViewById(R.id.tv_gift);

        layoutRule = view.findViewById(R.id.layout_rule);
        imageView = view.findViewById(R.id.pr_image);

        radioGroup = view.findViewById(R.id.radio_group);

        shopAddressView = view.findViewById(R.id.address);
        tvBuy = view.findViewById(R.id.tv_order_buy);

        view.findViewById(R.id.tv_less).setOnClickListener(this);
        view.findViewById(R.id.tv_add).setOnClickListener(this);
        view.findViewById(R.id.layout_close).setOnClickListener(this);
        view.findViewById(R.id.tv_order_buy).setOnClickListener(this);
        view.findViewById(R.id.et_number).setOnClickListener(this);

        view.findViewById(R.id.tv_help1).setOnClickListener(this);
        view.findViewById(R.id.tv_help2).setOnClickListener(this);

        // Display value only; the spec selection or the non-spec branch below replaces strPrice
        // with the price totals use, unless initRuleData finds the stored indices out of range.
        strPrice = detailData.getPurchasePrice();

        tvNumber.setText("" + number);
        tvSPrice.setText("￥" + StringUtils.onlyTwo(strPrice));

        title.setText(detailData.getProductTitle());

        tvPrice1.setText(StringUtils.onlyTwo(strPrice) + "元");
        tvPost1.setText("邮费:0.00元");
        picUrl = detailData.getMainPicUrl();
        if (!TextUtils.isEmpty(picUrl)) {
            Glide.with(mContext)
                    .load(picUrl)
                    .into(imageView);
        }

        tvGift.setVisibility(View.GONE);
        ruleList = new ArrayList<>();
        if (detailData.getSpecList() != null && detailData.getSpecList().size() > 0){
            ShopNewRuleView slv = new ShopNewRuleView(mContext);
            // Seeds the picker with the indices stored on detailData, which the click handler
            // below keeps updated.
            slv.setSectIndex(detailData.getSkuIndex() , detailData.getSkuSubIndex());
            slv.setListData(detailData.getSpecList(), new ShopNewRuleView.OnChangeListener() {
                @Override
                public void onClick(int position, int childPosition) {
                    // isNext marks a complete choice (a child was picked); only then are stock,
                    // quantity and price refreshed and a new quote requested.
                    boolean isNext = false;
                    sectRule = "";
                    detailData.setSkuIndex(position);
                    // -1 means only a top-level spec was picked: child 0 supplies price, SKU id
                    // and image, but sectRule stays empty, so ordering still asks for a spec.
                    if (childPosition == -1){
                        childPosition = 0;

                    } else {
                        isNext = true;

                        // For example, parent Color：Red with child Size：L gives
                        // "Color：Red,Size：L"; when the parent has no attribute name only "Size：L"
                        // is kept.
                        if (TextUtils.isEmpty(detailData.getSpecList().get(position).getAttributeName())){
                            sectRule = "" + detailData.getSpecList().get(position).getSubSpecList().get(childPosition).getAttributeName() + "：" +
                                    detailData.getSpecList().get(position).getSubSpecList().get(childPosition).getAttributeValue();
                        } else {
                            sectRule = "" + detailData.getSpecList().get(position).getAttributeName() + "：" +
                                    detailData.getSpecList().get(position).getAttributeValue() + ",";
                            sectRule += "" + detailData.getSpecList().get(position).getSubSpecList().get(childPosition).getAttributeName() + "：" +
                                    detailData.getSpecList().get(position).getSubSpecList().get(childPosition).getAttributeValue();
                        }
                    }
                    detailData.setSkuSubIndex(childPosition);
                    strPrice = detailData.getSpecList().get(position).getSubSpecList().get(childPosition).getRetailPrice();
                    attributeId =  detailData.getSpecList().get(position).getSubSpecList().get(childPosition).getSkuId();
                    //load image
                    if (!TextUtils.isEmpty(detailData.getSpecList().get(position).getSubSpecList().get(childPosition).getSkuImageUrl())){
                        picUrl = detailData.getSpecList().get(position).getSubSpecList().get(childPosition).getSkuImageUrl();
                    } else if (!TextUtils.isEmpty(detailData.getSpecList().get(position).getSkuImageUrl())){
                        picUrl = detailData.getSpecList().get(position).getSkuImageUrl();
                    } else {
                        picUrl = detailData.getMainPicUrl();
                    }
                    // picUrl falls back from the child's image to the parent's image to the main
                    // picture; image_normal is shown if loading fails.
                    Glide.with(mContext)
                            .load(picUrl)
                            .error(R.mipmap.image_normal)
                            .into(imageView);
                    if (isNext){
                        // Clamps the quantity to the new stock: number 5 with stock 3 becomes 3,
                        // and stock 0 resets it to 1 rather than 0.
                        maxNumber = detailData.getSpecList().get(position).getSubSpecList().get(childPosition).getAmountOnSale();
                        if (maxNumber < number){
                            number = maxNumber;
                        }
                        if (maxNumber == 0){
                            number = 1;
                        }
                        tvNumber.setText("" + number);
                        setPrice();
                    }
                }
            });
            layoutRule.addView(slv);
            // Applies the stored selection without going through the click handler, so no quote is
            // requested here; the first quote comes from getAddress.
            initRuleData(detailData.getSkuIndex() , detailData.getSkuSubIndex());
        } else {
            // Goods without specs use consignPrice and their own stock, and keep attributeId at 0;
            // the first quote is requested by getAddress.
            flow = "";
            strPrice = detailData.getConsignPrice();
            maxNumber = detailData.getAmountOnSale();
            // For example, consignPrice "12.50" with number 1 gives 12.50, the total for the first
            // option.
            result = new BigDecimal(strPrice).multiply(new BigDecimal("" + number));
            tvSPrice.setText("￥" + StringUtils.onlyTwo(result.toString()));
            tvPrice1.setText(StringUtils.onlyTwo(result.toString()) + "元");
            // Free postage "1" preselects the first option; otherwise that option and its help are
            // hidden. The radio listener is not attached yet, so this check does not run it.
            if (!TextUtils.isEmpty(detailData.getFreePostage()) &&
                    detailData.getFreePostage().equals("1")){
                radioButton1.setChecked(true);
            } else {
                radioButton1.setVisibility(View.GONE);
                tvHelp1.setVisibility(View.GONE);
            }
        }

        imgList = new ArrayList<>();
        // Switching options changes only the shown price, colors and flow: the first shows result,
        // the second shows the quote's sumPayment. The programmatic setChecked calls in setPrice
        // and updatePrice also run this listener.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radioButton1){
                    flow = "";
                    tvSPrice.setText("￥" + StringUtils.onlyTwo(result.toString()));
                    tvPrice1.setTextColor(mContext.getColor(R.color.bg_main));
                    tvPrice2.setTextColor(mContext.getColor(R.color.text_666));

                    tvPost1.setTextColor(mContext.getColor(R.color.bg_main));
                    tvPost2.setTextColor(mContext.getColor(R.color.text_666));

                    tvTag1.setTextColor(mContext.getColor(R.color.bg_main));
                    tvTag2.setTextColor(mContext.getColor(R.color.text_666));

                } else if (checkedId == R.id.radioButton2){
                    flow = priceData.getFlow();
                    tvSPrice.setText("￥" + StringUtils.onlyTwo(priceData.getSumPayment().toString()));
                    tvPrice2.setTextColor(mContext.getColor(R.color.bg_main));
                    tvPrice1.setTextColor(mContext.getColor(R.color.text_666));

                    tvPost2.setTextColor(mContext.getColor(R.color.bg_main));
                    tvPost1.setTextColor(mContext.getColor(R.color.text_666));

                    tvTag2.setTextColor(mContext.getColor(R.color.bg_main));
                    tvTag1.setTextColor(mContext.getColor(R.color.text_666));
                }
            }
        });

        setImageList();
        // Runs last because its success requests a quote, which needs sectRule, result and the
        // radio listener already set up above.
        getAddress();
    }

    /**
     * Applies the stored spec selection at start-up; out-of-range indices return without changing
     * anything and leave sectRule empty. Otherwise it mirrors the click handler for a complete
     * choice and hides the quoted option until a quote arrives.
     */
    private void initRuleData(int index , int childIndex){
        if (detailData.getSpecList().size() < index + 1){
            return;
        }
        if (detailData.getSpecList().get(index).getSubSpecList().size() < childIndex + 1){
            return;
        }
        if (TextUtils.isEmpty(detailData.getSpecList().get(index).getAttributeName())){
            sectRule = "" + detailData.getSpecList().get(index).getSubSpecList().get(childIndex).getAttributeName() + "：" +
                    detailData.getSpecList().get(index).getSubSpecList().get(childIndex).getAttributeValue();
        } else {
            sectRule = "" + detailData.getSpecList().get(index).getAttributeName() + "：" +
                    detailData.getSpecList().get(index).getAttributeValue() + ",";

            sectRule += "" + detailData.getSpecList().get(index).getSubSpecList().get(childIndex).getAttributeName() + "：" +
                    detailData.getSpecList().get(index).getSubSpecList().get(childIndex).getAttributeValue();
        }
        // number is still 1 here, so it is not checked against the stock.
        maxNumber = detailData.getSpecList().get(index).getSubSpecList().get(childIndex).getAmountOnSale();
        strPrice =  detailData.getSpecList().get(index).getSubSpecList().get(childIndex).getRetailPrice();
        attributeId =  detailData.getSpecList().get(index).getSubSpecList().get(childIndex).getSkuId();

        if (!TextUtils.isEmpty(detailData.getSpecList().get(index).getSubSpecList().get(childIndex).getSkuImageUrl())){
            picUrl = detailData.getSpecList().get(index).getSubSpecList().get(childIndex).getSkuImageUrl();
        } else if (!TextUtils.isEmpty(detailData.getSpecList().get(index).getSkuImageUrl())){
            picUrl = detailData.getSpecList().get(index).getSkuImageUrl();
        } else {
            picUrl = detailData.getMainPicUrl();
        }
        Glide.with(mContext)
                .load(picUrl)
                .error(R.mipmap.image_normal)
                .into(imageView);

        result = new BigDecimal(strPrice).multiply(new BigDecimal("" + number));
        tvSPrice.setText("￥" + StringUtils.onlyTwo(result.toString()));

        tvPrice1.setText(StringUtils.onlyTwo(result.toString()) + "元");
        if (!TextUtils.isEmpty(detailData.getFreePostage()) &&
                detailData.getFreePostage().equals("1")){
            radioButton1.setChecked(true);
        } else {
            radioButton1.setVisibility(View.GONE);
            tvHelp1.setVisibility(View.GONE);
        }
        radioButton2.setVisibility(View.GONE);
        tvHelp2.setVisibility(View.GONE);
    }

    /**
     * The quantity buttons first require a complete address and spec through checkData, so every
     * change can be quoted.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_close:
                dismiss();
                break;
            case R.id.tv_less:
                // Quantity never goes below 1 through this button.
                if (number > 1) {
                    if (checkData()){
                        number--;
                        tvNumber.setText("" + number);
                        setPrice();
                    }
                }
                break;
            case R.id.tv_add:
                if (checkData()){
                    // With stock 0 the add button always shows the out-of-stock toast.
                    if (number < maxNumber){
                        number++;
                        tvNumber.setText("" + number);
                        setPrice();
                    } else {
                        ToastUtil.show("库存不足");
                    }
                }
                break;
            case R.id.tv_order_buy:
                sendOrder();
                break;
            case R.id.et_number:
                showNumberDialog();
                break;
            case R.id.tv_help1:
                showHelpDialog(1);
                break;
            case R.id.tv_help2:
                showHelpDialog(2);
                break;
            default:
                break;
        }
    }

    /**
     * Offers a typed quantity starting from the current one; values up to maxNumber are accepted
     * and repriced, larger ones show the out-of-stock toast. This path does not call checkData,
     * and values below 1 are rejected only by sendOrder.
     */
    public void showNumberDialog(){
        numberDialog = new NumberDialog(mContext , mContext , number, new NumberDialog.OnClickListener() {
            @Override
            public void onClick(int position) {
                if (position < maxNumber || position == maxNumber){
                    number = position;
                    tvNumber.setText("" + number);
                    setPrice();
                } else {
                    ToastUtil.show("库存不足");
                }
            }
        });
        numberDialog.show();
    }

    /**
     * id 1 or 2 selects the help for the first or second option; the latest quote is passed and
     * may still be null.
     */
    public void showHelpDialog(int id){
        helpDialog = new OrderHelpDialog(mContext , id , priceData);
        helpDialog.show();
    }

    /**
     * Requires the address in shopAddressView to have address, phone and name, and, for goods with
     * specs, a complete spec choice; shows a toast and returns false on the first failure.
     */
    public boolean checkData(){
        AddressData addressData = shopAddressView.getAddressData();
        if (addressData != null && !TextUtils.isEmpty(addressData.getAddress()) && !TextUtils.isEmpty(addressData.getPhone())
                && !TextUtils.isEmpty(addressData.getFullName())) {
            if (detailData.getSpecList() != null && detailData.getSpecList().size() > 0){
                if (TextUtils.isEmpty(sectRule)){
                    ToastUtil.show("请选择规格");
                    return false;
                }
            }
        } else {
            ToastUtil.show("请填入地址信息");
            return false;
        }
        return true;
    }

    /**
     * Repeats checkData's checks, rejects a quantity below 1, and hands a filled OrderSendData
     * including flow to the caller; the popup is not dismissed here.
     */
    public void sendOrder(){
        AddressData addressData = shopAddressView.getAddressData();
        if (addressData != null && !TextUtils.isEmpty(addressData.getAddress()) && !TextUtils.isEmpty(addressData.getPhone())
                && !TextUtils.isEmpty(addressData.getFullName())) {
            String rule = "";
            if (detailData.getSpecList() != null && detailData.getSpecList().size() > 0){
                if (TextUtils.isEmpty(sectRule)){
                    ToastUtil.show("请选择规格");
                    return;
                } else {
                    rule = sectRule;
                }
            }
            if (number < 1){
                ToastUtil.show("数量至少为1");
                return;
            }
            orderSendData = new OrderSendData();
            orderSendData.setNum(number);
            orderSendData.setDeliveryAddress(addressData.getAddress());
            orderSendData.setConsigneePhone(addressData.getPhone());
            orderSendData.setConsigneeName(addressData.getFullName());
            orderSendData.setTitle(detailData.getProductTitle());
            orderSendData.setRemark(etRemark.getText().toString());
            orderSendData.setProductId(detailData.getId());
            orderSendData.setStyle(rule);
            orderSendData.setSkuId(attributeId);
            orderSendData.setFlow(flow);
            // clickListener is stored as given by the constructor, so it must be non-null for the
            // order to be handed on.
            clickListener.onClick(orderSendData);
        } else {
            ToastUtil.show("请填入地址信息");
        }
    }

    /**
     * Configures a full-width popup and dims the host activity to 0.4 alpha as soon as it is
     * built, not when it is shown; dismissing restores full opacity.
     */
    private void initPopWindow() {
        this.setContentView(view);// 设置View
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的高
        this.setFocusable(true);// 设置弹出窗口可获得焦点
        this.setOutsideTouchable(true);// 设置弹出窗口外部可点击关闭
        this.setAnimationStyle(R.style.AnimationTitleSearch);// 设置动画
        // 0xffffff has a zero alpha byte, so this background drawable is transparent.
        this.setBackgroundDrawable(new ColorDrawable(0xffffff));// 设置背景
        backgroundAlpha(mContext, 0.4f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ColorDrawable cd = new ColorDrawable(0xffffff);
                setBackgroundDrawable(cd);// 设置背景
                backgroundAlpha(mContext, 1f);
                ruleList.clear();
                ruleList = null;
            }
        });
    }

    /**
     * Changes the alpha of the activity's whole window and adds FLAG_DIM_BEHIND; callers pass 0.4
     * to dim and 1 to restore.
     */
    public void backgroundAlpha(Activity mContext, float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Runs after every quantity or complete spec change: returns to the first option with the new
     * local total, hides the quoted option until a new quote arrives, and requests that quote.
     */
    public void setPrice(){
        flow = "";
        // For example, "19.90" times 3 gives 59.70.
        result = new BigDecimal(strPrice).multiply(new BigDecimal("" + number));
        tvSPrice.setText("￥" + StringUtils.onlyTwo(result.toString()));
        tvPrice1.setText(StringUtils.onlyTwo(result.toString()) + "元");
        if (!TextUtils.isEmpty(detailData.getFreePostage()) &&
                detailData.getFreePostage().equals("1")){
            radioButton1.setChecked(true);
        } else {
            radioButton1.setVisibility(View.GONE);
            tvHelp1.setVisibility(View.GONE);
        }
        radioButton2.setVisibility(View.GONE);
        tvHelp2.setVisibility(View.GONE);
        getViewPrice();
    }

    /**
     * Loads the consignee stored on the server; on success it shows it in shopAddressView, fills
     * the addressData field (assigned nowhere else) and requests the first quote. Failures other
     * than network errors show nothing.
     */
    public void getAddress(){
        RetrofitUtil.getInstance().initRetrofit()
                .getEntityShopDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EntityDetailData>(mContext , true) {

                    @Override
                    protected void onSuccess(BaseResult<EntityDetailData> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            addressData = new AddressData();
                            addressData.setFullName(baseResult.getData().getConsigneeName());
                            addressData.setPhone(baseResult.getData().getConsigneePhone());
                            addressData.setAddress(baseResult.getData().getConsigneeAddress());
                            shopAddressView.setAddressDataNoChange(addressData);
                            getViewPrice();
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
     * Builds a quote request, without flow, from the server-loaded address and the current
     * selection; with an incomplete address or spec it shows a toast and requests nothing.
     */
    private void getViewPrice(){
        if (addressData != null && !TextUtils.isEmpty(addressData.getAddress()) && !TextUtils.isEmpty(addressData.getPhone())
                && !TextUtils.isEmpty(addressData.getFullName())) {
            String rule = "";
            if (detailData.getSpecList() != null && detailData.getSpecList().size() > 0){
                if (TextUtils.isEmpty(sectRule)){
                    ToastUtil.show("请选择规格");
                    return;
                } else {
                    rule = sectRule;
                }
            }

            orderSendData = new OrderSendData();
            orderSendData.setDeliveryAddress(addressData.getAddress());
            orderSendData.setConsigneePhone(addressData.getPhone());
            orderSendData.setConsigneeName(addressData.getFullName());
            orderSendData.setNum(number);
            orderSendData.setTitle(detailData.getProductTitle());
            orderSendData.setRemark(etRemark.getText().toString());
            orderSendData.setProductId(detailData.getId());
            orderSendData.setStyle(rule);
            orderSendData.setSkuId(attributeId);
            getPrice(orderSendData);
        } else {
            ToastUtil.show("请填入地址信息");
        }
    }

    /**
     * Posts the request as a JSON body. priceData is stored before updatePrice because checking
     * the second option inside updatePrice runs the radio listener, which reads priceData. Request
     * failures are ignored.
     */
    public void getPrice(OrderSendData data) {
        String json = GsonUtil.getGson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().initRetrofit()
                .getPriceEntityView(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderPriceData>(mContext , true) {

                    @Override
                    protected void onSuccess(BaseResult<OrderPriceData> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            priceData = baseResult.getData();
                            updatePrice(baseResult.getData());
                        } else {
                            ToastUtil.show(baseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * Enables buying, then picks the option: a positive sumPayment shows the second option with
     * its price before postage and its postage, and selects it when cheaper than result; otherwise
     * the second option is hidden and the first selected. A null quote with freePostage "0"
     * disables buying and shows the minimum order quantity.
     */
    private void updatePrice(OrderPriceData data){
        tvBuy.setEnabled(true);
        tvBuyTag.setVisibility(View.GONE);
        if (data != null) {
            //需要同时处理包邮
            if (data.getSumPayment().compareTo(new BigDecimal(0.0)) == 1){

                tvPrice2.setText(data.getSumPaymentNoCarriage().toString() + "元");
                tvPost2.setText("邮费:" + data.getSumCarriage().toString() + "元");
                radioButton2.setVisibility(View.VISIBLE);
                tvHelp2.setVisibility(View.VISIBLE);
                // For example, result 59.70 and sumPayment 55.00 compare to -1, so the quote is
                // preselected; 62.00 compares to 1 and the first option stays.
                int res = data.getSumPayment().compareTo(result);
                //流量小于支付价
                if (res == -1) {
                    radioButton2.setChecked(true);
                    tvSPrice.setText("￥" + StringUtils.onlyTwo(data.getSumPayment().toString()));
                    flow = data.getFlow();
                }
            } else {
                radioButton2.setVisibility(View.GONE);
                tvHelp2.setVisibility(View.GONE);
                radioButton1.setChecked(true);
                tvSPrice.setText("￥" + StringUtils.onlyTwo(result.toString()));
                flow = "";
            }

            // Overrides the choice above whenever free postage is not "1": the second option and
            // its flow are used regardless of which total is lower.
            if (TextUtils.isEmpty(detailData.getFreePostage()) || !"1".equals(detailData.getFreePostage())) {
                radioButton2.setChecked(true);
                tvSPrice.setText("￥" + StringUtils.onlyTwo(data.getSumPayment().toString()));
                flow = data.getFlow();
            }

        } else {
            if ("0".equals(detailData.getFreePostage())) {
                flow = "";
                tvBuy.setEnabled(false);
                tvBuyTag.setText(String.format(mContext.getString(R.string.order_buy_tag) , detailData.getMinOrderQuantity()));
                tvBuyTag.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the gallery: a parent with its own image gives one entry with sub index 0, otherwise
     * each child gives an entry with its image or the main picture. Without a spec list there is a
     * single main-picture entry, which is also loaded into imageView here.
     */
    public void setImageList(){
        if (detailData.getSpecList() != null) {
            for (int i = 0; i < detailData.getSpecList().size(); i++) {
                //一级图片
                if (!TextUtils.isEmpty(detailData.getSpecList().get(i).getSkuImageUrl())){
                    ImageData data = new ImageData();
                    data.setUrl(detailData.getSpecList().get(i).getSkuImageUrl());
                    data.setTitle(detailData.getSpecList().get(i).getAttributeValue());
                    data.setIndex(i);
                    data.setSunIndex(0);
                    imgList.add(data);
                } else {
                    for (int k = 0 ; k < detailData.getSpecList().get(i).getSubSpecList().size() ; k++) {
                        //二级图片
                        if (!TextUtils.isEmpty(detailData.getSpecList().get(i).getSubSpecList().get(k).getSkuImageUrl())) {
                            ImageData data = new ImageData();
                            data.setUrl(detailData.getSpecList().get(i).getSubSpecList().get(k).getSkuImageUrl());
                            data.setTitle(detailData.getSpecList().get(i).getSubSpecList().get(k).getAttributeValue());
                            data.setIndex(i);
                            data.setSunIndex(k);
                            imgList.add(data);
                        } else {
                            //主图
                            ImageData data = new ImageData();
                            data.setUrl(detailData.getMainPicUrl());
                            data.setTitle(detailData.getSpecList().get(i).getSubSpecList().get(k).getAttributeValue());
                            data.setIndex(i);
                            data.setSunIndex(k);
                            imgList.add(data);
                        }
                    }
                }
            }
        } else {
            //主图
            picUrl = detailData.getMainPicUrl();
            Glide.with(mContext)
                    .load(picUrl)
                    .error(R.mipmap.image_normal)
                    .into(imageView);
            ImageData data = new ImageData();
            data.setUrl(picUrl);
            data.setTitle("");
            data.setIndex(0);
            data.setSunIndex(0);
            imgList.add(data);
        }
        // Reports the entry for the current selection; nothing happens when getIndex finds none,
        // e.g. a parent with its own image while child 2 is selected, since only sub index 0 is
        // stored for it.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = getIndex();
                if (index > -1) {
                    clickListener.onSku(index,imgList);
                }
            }
        });
    }

    /**
     * Linear search for the first entry whose indices equal detailData's current skuIndex and
     * skuSubIndex; -1 when none matches.
     */
    public int getIndex(){
        for (int i = 0 ; i < imgList.size() ; i++){
            if (imgList.get(i).getIndex() == detailData.getSkuIndex() && imgList.get(i).getSunIndex() == detailData.getSkuSubIndex()){
                return i;
            }
        }
        return -1;
    }

    /**
     * Caller's callbacks: onClick receives the order to place, onSku the gallery position of the
     * selected spec together with the whole list.
     */
    public interface OnClickListener {
        void onClick(OrderSendData data);
        void onSku(int index,ArrayList<ImageData> list);
    }
}
