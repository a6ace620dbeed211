/*
 * Shows a bottom popup for buying one product: the user picks a SKU, a quantity and one of two
 * price options, and the popup assembles an OrderSendData for the caller's OnClickListener. The
 * constructor inflates the layout, and initView wires the views and computes a local total as unit
 * price times quantity; getAddress then loads the default address and, on success, starts server
 * pricing through getViewPrice. Each round of pricing requests the current quantity and the next
 * three; the reply for the current quantity becomes priceData and drives updatePrice, which checks
 * a radio option and sets flow, while the other replies fill joinPriceMap. Quantity and SKU
 * changes all go through setPrice, which resets flow and recomputes the local total before any new
 * server request. The order methods check the address, spec, quantity and visible options before
 * reporting a payload with a type code.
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
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.dailog.GroupJoinDialog;
import com.lanbevan.bj.dailog.InviteCodeDialog;
import com.lanbevan.bj.data.goods.AddressData;
import com.lanbevan.bj.data.goods.GoodsDetailData;
import com.lanbevan.bj.data.goods.GoodsRuleData;
import com.lanbevan.bj.data.order.JoinPriceData;
import com.lanbevan.bj.data.order.OrderPriceData;
import com.lanbevan.bj.data.order.OrderSendData;
import com.lanbevan.bj.data.shop.ImageData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.view.NumberDialog;
import com.lanbevan.bj.view.OrderHelpDialog;
import com.lanbevan.bj.view.ShopAddressView;
import com.lanbevan.bj.view.ShopNewRuleView;
import com.lanbevan.bj.view.ShopRuleView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Initiates orders and inquiries
 */

public class BuyPopWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Inflated layout root used as the popup content; views that are not kept in fields are looked
     * up from it by id each time.
     */
    private final View view;
    private TextView title;
    private TextView tvSPrice;
    private TextView tvNumber;
    private LinearLayout layoutRule;
    private ShopAddressView shopAddressView;
    private TextView tvBuy;
    private EditText etRemark;
    private LinearLayout layoutHelp1;
    private RadioButton radioButton1;
    private RadioButton radioButton2;
    private TextView tvPrice1;
    private TextView tvPrice2;
    private TextView tvPost1;
    private TextView tvPost2;
    private TextView tvTag1;
    private TextView tvTag2;
    private LinearLayout layoutHelp2;
    private LinearLayout layoutNumber;
    private OnClickListener clickListener;
    private RadioGroup radioGroup;
    private TextView tvBuyTag;
    private ImageView imageView;


    /**
     * Activity used for dialogs, Glide, colors and strings, and whose window alpha is dimmed while
     * the popup exists.
     */
    private Activity mContext;
    /**
     * Product being bought; it also holds the selected SKU index pair (skuIndex, skuSubIndex),
     * which the spec callback writes and getIndex reads.
     */
    private GoodsDetailData detailData;
    /**
     * Current quantity, seeded by the constructor; the minus button stops at 1 and the plus button
     * stops at maxNumber.
     */
    private int number = 1;
    /**
     * Local total, strPrice times number; updatePrice compares the server total against it to
     * choose the default option.
     */
    private BigDecimal result;
    /**
     * Last payload built; a price reply for the current quantity also stores its request here, and
     * each order method replaces it.
     */
    private OrderSendData orderSendData;
    /**
     * Server price for the current quantity, null until the first successful reply; the second
     * radio option, the help dialogs and the group button read it.
     */
    private OrderPriceData priceData;

    /**
     * When non-empty, the order methods read one ShopRuleView child of layoutRule per entry to
     * build the style text; on dismiss it is cleared and set to null.
     */
    private ArrayList<GoodsRuleData> ruleList;
    /**
     * Stock limit for the selected SKU, or for the whole product when it has no specs; quantity
     * changes are capped by it.
     */
    private int maxNumber = 1;

    private OrderHelpDialog helpDialog;
    private NumberDialog numberDialog;
    /**
     * Server unit payment and carriage keyed by quantity (number+1 to number+3), passed to
     * GroupJoinDialog and groupOrder; entries are overwritten as replies arrive and never removed.
     */
    private Map<Integer, JoinPriceData> joinPriceMap = new HashMap<>();

    /**
     * Image URL shown in the header, chosen in this order: sub-spec image, then spec image, then
     * the product main picture.
     */
    private String picUrl = "";
    /**
     * Selected spec text such as "Color:Red,Size:M"; while it is empty on a product with specs,
     * checkData, pricing and every order method stop with a prompt.
     */
    private String sectRule = "";
    /**
     * skuId of the selected sub-spec, sent as the order skuId; it stays 0 when the product has no
     * specs.
     */
    private long attributeId;
    /**
     * Empty while the first option (radioButton1) is in effect, otherwise the server flow for the
     * second option; it is sent with every order and decides the label in the gift dialog.
     */
    private String flow = "";
    /**
     * Reset to null on every spec change, so the group button has to derive it again.
     */
    private String initPrice;
    private GroupJoinDialog groupJoinDialog;
    /**
     * Mode chosen by the caller: values 1 to 4 change the button text, which views are visible,
     * the unit price and the order method run on confirm.
     */
    private int buyType = 1;
    private TextView tvGift;
    /**
     * Read only when buyType is 3: if it is non-empty, updatePrice preselects the second option.
     */
    private String initFlow = "";
    /**
     * Built by setImageList, with one entry per spec image and the spec indices of each entry;
     * handed to onSku when the header image is tapped.
     */
    private ArrayList<ImageData> imgList;
    /**
     * Set by updatePrice to match the checked option: true when radioButton2 is checked, false
     * when radioButton1 is.
     */
    private boolean groupMergeFlag = false;
    /**
     * When true, setStockView hides the group and gift buttons and re-enables the buy button.
     */
    private boolean stockFlag = false;
    /**
     * Unit price string: the sale price, or the purchase price for buyType 4; a spec selection
     * replaces it with the sub-spec sale price in every mode.
     */
    private String strPrice;


    /**
     * Takes effect at once as well as after each later price update.
     */
    public void setStockFlag(boolean stockFlag) {
        this.stockFlag = stockFlag;
        setStockView();
    }

    /**
     * Acts only when stockFlag is true; setting it back to false does not restore the hidden
     * buttons. It runs at the end of updatePrice, so a reply that disabled the buy button is
     * overridden here.
     */
    public void setStockView() {
        if (stockFlag) {
            view.findViewById(R.id.tv_order_group).setVisibility(View.GONE);
            view.findViewById(R.id.tv_gift).setVisibility(View.GONE);
            tvBuy.setEnabled(true);
        }
    }

    /**
     * The fields must be assigned before initView, because initView reads buyType, number and
     * detailData; initPopWindow comes last and dims the activity at once.
     */
    public BuyPopWindow(Activity mContext, GoodsDetailData detailData, int buyType, int number, String initFlow, BuyPopWindow.OnClickListener clickListener) {
        super(mContext);
        this.view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_goods_pop, null);
        this.clickListener = clickListener;
        this.mContext = mContext;
        this.detailData = detailData;
        this.buyType = buyType;
        this.number = number;
        this.initFlow = initFlow;
        initView();
        initPopWindow();
    }

    /**
     * Binds the views, applies the buyType and channel rules, computes the first local price
     * either from the preselected SKU or from the product price, and then starts image setup and
     * the address request.
     */
    private void initView() {
        title = view.findViewById(R.id.tv_title);
        tvSPrice = view.findViewById(R.id.tv_price);
        tvNumber = view.findViewById(R.id.et_number);
        etRemark = view.findViewById(R.id.et_remark);
        layoutHelp1 = view.findViewById(R.id.tv_help1);
        layoutHelp2 = view.findViewById(R.id.tv_help2);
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
        view.findViewById(R.id.tv_gift).setOnClickListener(this);
        view.findViewById(R.id.tv_order_group).setOnClickListener(this);

        // Only buyType 1 shows layout_order; for other modes its visibility is whatever the layout
        // declares.
        if (buyType == 1) {
            view.findViewById(R.id.layout_order).setVisibility(View.VISIBLE);
        }
        strPrice = detailData.getSalePrice();
        // Modes 2 and 3 relabel the buy button and hide the remark field, so the remark sent is
        // whatever text the field already holds.
        if (buyType == 2) {
            tvBuy.setText("确认加购物车");
            etRemark.setVisibility(View.GONE);
        } else if (buyType == 3) {
            tvBuy.setText("确认");
            etRemark.setVisibility(View.GONE);
        } else if (buyType == 4) {
            // Mode 4 prices by purchase price and hides the quantity controls, so the quantity
            // stays at the value passed in.
            strPrice = detailData.getPurchasePrice();
            layoutNumber.setVisibility(View.GONE);
        }

        // Channel "3" products get no group or gift buttons; the same channel value also routes
        // those buttons and the buy button through the invite-code dialog in onClick.
        if (detailData.getChannel().equals("3")) {
            view.findViewById(R.id.tv_order_group).setVisibility(View.GONE);
            view.findViewById(R.id.tv_gift).setVisibility(View.GONE);
        }
        imgList = new ArrayList<>();
        tvNumber.setText(number + "");
        tvSPrice.setText("￥" + StringUtils.onlyTwo(strPrice));
        title.setText(detailData.getProductTitle());
        tvPrice1.setText(StringUtils.onlyTwo(strPrice) + "元");
        tvPost1.setText("邮费:0.00元");
        // Product-level stock; initRuleData or a spec selection replaces it with the stock of the
        // selected sub-spec.
        maxNumber = detailData.getAmountOnSale();
        ruleList = new ArrayList<>();

        //规格列表
        if (detailData.getSpecList() != null && detailData.getSpecList().size() > 0) {
            ShopNewRuleView shopRuleView = new ShopNewRuleView(mContext);
            shopRuleView.setSectIndex(detailData.getSkuIndex(), detailData.getSkuSubIndex());
            // Spec callback: pos is the spec group and subPos the item inside it, with -1 when
            // only the group was chosen. In that case sub-item 0 supplies the skuId, price and
            // image, but sectRule stays empty and the method returns before stock and price are
            // refreshed.
            shopRuleView.setListData(detailData.getSpecList(), (pos, subPos) -> {
                boolean flag = false;
                sectRule = "";
                detailData.setSkuIndex(pos);
                if (subPos == -1) {
                    subPos = 0;
                } else {
                    flag = true;
                    if (TextUtils.isEmpty(detailData.getSpecList().get(pos).getAttributeName())) {
                        // A group without its own attribute name contributes only the sub-item's
                        // "name:value"; otherwise the group pair, a comma and the sub pair are
                        // joined.
                        sectRule = detailData.getSpecList().get(pos).getSubSpecList().get(subPos).getAttributeName() + ":" + detailData.getSpecList().get(pos).getSubSpecList().get(subPos).getAttributeValue();
                    } else {
                        sectRule = detailData.getSpecList().get(pos).getAttributeName() + ":" + detailData.getSpecList().get(pos).getAttributeValue() + ",";
                        sectRule += detailData.getSpecList().get(pos).getSubSpecList().get(subPos).getAttributeName() + ":" + detailData.getSpecList().get(pos).getSubSpecList().get(subPos).getAttributeValue();
                    }
                }
                detailData.setSkuSubIndex(subPos);
                attributeId = detailData.getSpecList().get(pos).getSubSpecList().get(subPos).getSkuId();

                strPrice = detailData.getSpecList().get(pos).getSubSpecList().get(subPos).getSalePrice();
                // A new SKU invalidates the captured group price; the group button or the next
                // radioButton2 selection at quantity 1 sets it again.
                initPrice = null;
                if (!TextUtils.isEmpty(detailData.getSpecList().get(pos).getSubSpecList().get(subPos).getSkuImageUrl())) {
                    picUrl = detailData.getSpecList().get(pos).getSubSpecList().get(subPos).getSkuImageUrl();
                } else if (!TextUtils.isEmpty(detailData.getSpecList().get(pos).getSkuImageUrl())) {
                    picUrl = detailData.getSpecList().get(pos).getSkuImageUrl();
                } else {
                    picUrl = detailData.getMainPicUrl();
                }
                Glide.with(mContext).load(picUrl).error(R.mipmap.image_normal).into(imageView);
                if (!flag) return;
                maxNumber = detailData.getSpecList().get(pos).getSubSpecList().get(subPos).getAmountOnSale();
                // Clamps the quantity to the new SKU's stock: for example number 5 with stock 3
                // becomes 3, and stock 0 gives 0, which the next step raises back to 1.
                if (number > maxNumber) {
                    number = maxNumber;
                }
                if (number == 0) {
                    number = 1;
                }
                tvNumber.setText(number + "");
                // Recomputes the local total and, for channel "2", asks the server again.
                setPrice();
            });
            layoutRule.addView(shopRuleView);
            // Applies the stored selection at open, so sectRule, price and stock reflect the
            // preselected SKU before the user taps anything.
            initRuleData(detailData.getSkuIndex(), detailData.getSkuSubIndex());
        } else {
            // Spec-less product: local total is unit price times quantity, e.g. "12.50" times 2
            // gives 25.00, which StringUtils.onlyTwo formats for display.
            result = new BigDecimal(strPrice).multiply(new BigDecimal("" + number));
            tvSPrice.setText("￥" + StringUtils.onlyTwo(result.toString()));
            tvPrice1.setText(StringUtils.onlyTwo(result.toString()) + "元");
            // The gift button is made visible here only in the spec-less branch; with specs its
            // visibility comes from the layout and the channel rule above.
            tvGift.setVisibility(View.VISIBLE);
            // Only a free-postage value of exactly "1" keeps the first option, checked by default;
            // otherwise the first option and its help row are hidden, leaving only the
            // server-priced option once a reply shows it.
            if (!TextUtils.isEmpty(detailData.getFreePostage()) && detailData.getFreePostage().equals("1")) {
                radioButton1.setChecked(true);
                flow = "";
            } else {
                radioButton1.setVisibility(View.GONE);
                layoutHelp1.setVisibility(View.GONE);
            }
        }
        // Tapping the address defers to the caller through onChoose; setAddressData is the public
        // entry that puts an address back and reprices.
        shopAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onChoose();
            }
        });
        // Switching options changes flow, the header total, the highlight colors and whether the
        // group button is enabled. The listener also fires when updatePrice checks a button in
        // code, so flow and the header are written twice in that case.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButton1: {
                        flow = "";
                        tvSPrice.setText("￥" + StringUtils.onlyTwo(result.toString()));
                        tvPrice1.setTextColor(mContext.getColor(R.color.bg_main));
                        tvPrice2.setTextColor(mContext.getColor(R.color.text_333));
                        tvPost1.setTextColor(mContext.getColor(R.color.bg_main));
                        tvPost2.setTextColor(mContext.getColor(R.color.text_333));
                        tvTag1.setTextColor(mContext.getColor(R.color.bg_main));
                        tvTag2.setTextColor(mContext.getColor(R.color.text_333));
                        view.findViewById(R.id.tv_order_group).setEnabled(false);
                    }
                    break;
                    case R.id.radioButton2: {
                        // radioButton2 starts hidden and is made visible only by updatePrice after
                        // a positive server total, which is stored in priceData before updatePrice
                        // runs in the main pricing path.
                        flow = priceData.getFlow();
                        // initPrice keeps the radioButton2 total captured while the quantity is 1.
                        // GroupJoinDialog and groupOrder receive it; if that never happened, the
                        // group button takes the price a piece at the quantity then.
                        if (number == 1) {
                            initPrice = StringUtils.onlyTwo(priceData.getSumPayment().toString());
                        }
                        tvSPrice.setText("￥" + StringUtils.onlyTwo(priceData.getSumPayment().toString()));
                        tvPrice2.setTextColor(mContext.getColor(R.color.bg_main));
                        tvPrice1.setTextColor(mContext.getColor(R.color.text_333));
                        tvPost2.setTextColor(mContext.getColor(R.color.bg_main));
                        tvPost1.setTextColor(mContext.getColor(R.color.text_333));
                        tvTag2.setTextColor(mContext.getColor(R.color.bg_main));
                        tvTag1.setTextColor(mContext.getColor(R.color.text_333));
                        view.findViewById(R.id.tv_order_group).setEnabled(true);
                    }
                    break;
                }
            }
        });
        // setImageList needs imgList created above; getAddress is asynchronous, and its reply is
        // what starts server pricing.
        setImageList();
        getAddress();
    }

    /**
     * Applies a stored SKU index pair (sunPos is the sub index). Indices out of range return at
     * once, leaving sectRule empty and the product-level price and stock from initView. Unlike the
     * spec callback it does not clamp number to stock, and it hides the second option until a
     * server reply shows it again.
     */
    private void initRuleData(int pos, int sunPos) {
        if (detailData.getSpecList().size() < pos + 1)
            return;
        if (detailData.getSpecList().get(pos).getSubSpecList().size() < sunPos + 1)
            return;
        if (TextUtils.isEmpty(detailData.getSpecList().get(pos).getAttributeName())) {
            sectRule = detailData.getSpecList().get(pos).getSubSpecList().get(sunPos).getAttributeName() + "：" + detailData.getSpecList().get(pos).getSubSpecList().get(sunPos).getAttributeValue();
        } else {
            sectRule = detailData.getSpecList().get(pos).getAttributeName() + "：" + detailData.getSpecList().get(pos).getAttributeValue() + ",";
            sectRule += detailData.getSpecList().get(pos).getSubSpecList().get(sunPos).getAttributeName() + "：" + detailData.getSpecList().get(pos).getSubSpecList().get(sunPos).getAttributeValue();
        }
        maxNumber = detailData.getSpecList().get(pos).getSubSpecList().get(sunPos).getAmountOnSale();
        strPrice = detailData.getSpecList().get(pos).getSubSpecList().get(sunPos).getSalePrice();
        attributeId = detailData.getSpecList().get(pos).getSubSpecList().get(sunPos).getSkuId();
        if (!TextUtils.isEmpty(detailData.getSpecList().get(pos).getSubSpecList().get(sunPos).getSkuImageUrl())) {
            picUrl = detailData.getSpecList().get(pos).getSubSpecList().get(sunPos).getSkuImageUrl();
        } else if (!TextUtils.isEmpty(detailData.getSpecList().get(pos).getSkuImageUrl())) {
            picUrl = detailData.getSpecList().get(pos).getSkuImageUrl();
        } else {
            picUrl = detailData.getMainPicUrl();
        }
        Glide.with(mContext).load(picUrl).error(R.mipmap.image_normal).into(imageView);

        // Local total for the preselected SKU, e.g. sale price "8.00" with number 3 gives 24.00.
        result = new BigDecimal(strPrice).multiply(new BigDecimal("" + number));
        tvSPrice.setText("￥" + StringUtils.onlyTwo(result.toString()));
        tvPrice1.setText(StringUtils.onlyTwo(result.toString()) + "元");


        if (!TextUtils.isEmpty(detailData.getFreePostage()) && "1".equals(detailData.getFreePostage())) {
            radioButton1.setChecked(true);
            flow = "";
        } else {
            radioButton1.setVisibility(View.GONE);
            layoutHelp1.setVisibility(View.GONE);
        }
        radioButton2.setVisibility(View.GONE);
        layoutHelp2.setVisibility(View.GONE);
    }

    /**
     * Routes every clickable in the popup; the three invite-code checks return before any order
     * work is done.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_close:
                dismiss();
                break;
            // Quantity changes require an address and a chosen spec through checkData; the minus
            // button does nothing at quantity 1.
            case R.id.tv_less:
                if (number > 1) {
                    if (checkData()) {
                        number--;
                        tvNumber.setText(number + "");
                        setPrice();
                    }
                }
                break;
            // Plus stops at stock: with maxNumber 3 and number 3 it shows the stock toast instead
            // of incrementing.
            case R.id.tv_add:
                if (checkData()) {
                    if (number < maxNumber) {
                        number++;
                        tvNumber.setText(number + "");
                        setPrice();
                    } else {
                        ToastUtil.show("库存不足");
                    }
                }
                break;
            case R.id.tv_gift:
                // For channel "3" when UserData.isShowInviteCode() is true, only the invite-code
                // dialog is shown (its callbacks are empty) and the gift flow is skipped.
                if ("3".equals(detailData.getChannel())) {
                    if (UserData.isShowInviteCode()) {
                        InviteCodeDialog codeDialog = new InviteCodeDialog(mContext, new InviteCodeDialog.OnClickListener() {
                            @Override
                            public void Cancel() {

                            }

                            @Override
                            public void Confirm() {

                            }
                        });
                        codeDialog.setClickView(v).show();
                        return;
                    }
                }
                String content = "";
                int x;
                // With no flow (first option) the dialog gets the quantity as its second count and
                // one label; with a flow it gets 1 and the other label. Confirming runs
                // sendGiftOrder.
                if (TextUtils.isEmpty(flow)) {
                    x = number;
                    content = "包邮价";
                } else {
                    x = 1;
                    content = "批发价";
                }
                DialogUtil.shareGiftDialog(mContext, content, number, x, new DialogUtil.onCallBack() {
                    @Override
                    public void Cancel() {

                    }

                    @Override
                    public void Confirm() {
                        sendGiftOrder();
                    }
                });
                break;
            case R.id.tv_order_buy:
                if ("3".equals(detailData.getChannel())) {
                    if (UserData.isShowInviteCode()) {
                        InviteCodeDialog codeDialog = new InviteCodeDialog(mContext, new InviteCodeDialog.OnClickListener() {
                            @Override
                            public void Cancel() {
                            }

                            @Override
                            public void Confirm() {
                            }
                        });
                        codeDialog.setClickView(v).show();
                        return;
                    }
                }
                // Modes 1 and 4 need a full address through sendOrder; modes 2 and 3 go to
                // archiveOrder, which accepts a missing address but first refuses when the
                // selected SKU has no stock.
                if (buyType == 1 || buyType == 4) {
                    sendOrder();
                } else if (buyType == 2 || buyType == 3) {
                    if (maxNumber == 0) {
                        ToastUtil.show("库存不足，请选择其他规格");
                        return;
                    }
                    archiveOrder();
                }
                break;
            case R.id.tv_help1:
                showHelpDialog(1);
                break;
            case R.id.tv_help2:
                showHelpDialog(2);
                break;
            case R.id.et_number:
                showNumberDialog();
                break;
            case R.id.tv_order_group:
                if ("3".equals(detailData.getChannel())) {
                    if (UserData.isShowInviteCode()) {
                        InviteCodeDialog codeDialog = new InviteCodeDialog(mContext, new InviteCodeDialog.OnClickListener() {
                            @Override
                            public void Cancel() {

                            }

                            @Override
                            public void Confirm() {

                            }
                        });
                        codeDialog.setClickView(v).show();
                        return;
                    }
                }
                // Only buyType 1 opens the group dialog. Without a captured initPrice it is unit
                // payment plus carriage per piece, rounded down to two places: unit 10.00 and
                // carriage 5.00 at quantity 3 give 10.00 + 1.66 = 11.66. This reads priceData,
                // which the first successful price reply sets.
                if (buyType == 1) {
                    if (initPrice == null) initPrice = StringUtils.onlyTwo(priceData.getUnitPayment().add(priceData.getSumCarriage().divide(BigDecimal.valueOf(number), 2, RoundingMode.DOWN)).toString());
                    groupJoinDialog = new GroupJoinDialog(mContext, flag -> groupOrder(flag));
                    groupJoinDialog.setData(initPrice, priceData, joinPriceMap);
                    groupJoinDialog.show();
                }
                break;
        }
    }

    /**
     * Typed quantities above stock are rejected with a toast; unlike the plus and minus buttons
     * this path does not call checkData before setPrice.
     */
    public void showNumberDialog() {
        numberDialog = new NumberDialog(mContext, mContext, number, i -> {
            if (i > maxNumber) {
                ToastUtil.show("库存不足");
            } else {
                number = i;
                tvNumber.setText(number + "");
                setPrice();
            }
        });
        numberDialog.show();
    }

    /**
     * type 1 or 2 matches the help row of the first or second option; priceData is passed as is,
     * so it is null before the first price reply.
     */
    public void showHelpDialog(int type) {
        helpDialog = new OrderHelpDialog(mContext, type, priceData);
        helpDialog.show();
    }

    /**
     * Same checks and payload as sendOrder (address, spec, quantity of at least 1, at least one
     * visible price option), but it always reports type 10 whatever buyType is.
     */
    public void sendGiftOrder() {
        AddressData addressData = shopAddressView.getAddressData();
        if (addressData == null || TextUtils.isEmpty(addressData.getAddress()) || TextUtils.isEmpty(addressData.getPhone()) || TextUtils.isEmpty(addressData.getFullName())) {
            ToastUtil.show("请填入地址信息");
            return;
        }
        String style = "";
        // Style from ruleList pairs each entry's name with the tag of the checked view in the
        // matching layoutRule child; an unchecked child stops the order. Otherwise the spec text
        // from sectRule is used.
        if (ruleList != null && ruleList.size() > 0) {
            for (int i = 0; i < layoutRule.getChildCount(); i++) {
                ShopRuleView shopRuleView = (ShopRuleView) layoutRule.getChildAt(i);
                if (shopRuleView.getCheckTextView() == null) {
                    ToastUtil.show("请选择规格");
                    return;
                } else {
                    style += ruleList.get(i).getName() + "：" + shopRuleView.getCheckTextView().getTag().toString() + ",";
                }
            }
        } else if (detailData.getSpecList() != null && detailData.getSpecList().size() > 0) {
            if (TextUtils.isEmpty(sectRule)) {
                ToastUtil.show("请选择规格");
                return;
            } else {
                style = sectRule;
            }
        }
        if (number < 1) {
            ToastUtil.show("数量至少为1");
            return;
        }
        // Both help rows hidden means neither price option is available, e.g. no free postage and
        // no positive server total, so the order is refused.
        if (layoutHelp1.getVisibility() == View.GONE && layoutHelp2.getVisibility() == View.GONE) {
            ToastUtil.show("数据错误，无法购买，请重新刷新界面。");
            return;
        }
        orderSendData = new OrderSendData();
        orderSendData.setDeliveryAddress(addressData.getAddress());
        orderSendData.setConsigneePhone(addressData.getPhone());
        orderSendData.setConsigneeName(addressData.getFullName());
        orderSendData.setNum(number);
        orderSendData.setTitle(detailData.getProductTitle());
        orderSendData.setRemark(etRemark.getText().toString());
        orderSendData.setProductId(detailData.getId());
        orderSendData.setStyle(style);
        orderSendData.setSkuId(attributeId);
        orderSendData.setFlow(flow);
        clickListener.onClick(orderSendData, 10);
    }


    /**
     * Reports the payload with buyType as the type, so the caller tells mode 1 from mode 4 by that
     * value.
     */
    public void sendOrder() {
        AddressData addressData = shopAddressView.getAddressData();
        if (addressData == null || TextUtils.isEmpty(addressData.getAddress()) || TextUtils.isEmpty(addressData.getPhone()) || TextUtils.isEmpty(addressData.getFullName())) {
            ToastUtil.show("请填入地址信息");
            return;
        }
        String style = "";
        if (ruleList != null && ruleList.size() > 0) {
            for (int i = 0; i < layoutRule.getChildCount(); i++) {
                ShopRuleView shopRuleView = (ShopRuleView) layoutRule.getChildAt(i);
                if (shopRuleView.getCheckTextView() == null) {
                    ToastUtil.show("请选择规格");
                    return;
                } else {
                    style += ruleList.get(i).getName() + "：" + shopRuleView.getCheckTextView().getTag().toString() + ",";
                }
            }
        } else if (detailData.getSpecList() != null && detailData.getSpecList().size() > 0) {
            if (TextUtils.isEmpty(sectRule)) {
                ToastUtil.show("请选择规格");
                return;
            } else {
                style = sectRule;
            }
        }
        if (number < 1) {
            ToastUtil.show("数量至少为1");
            return;
        }
        if (layoutHelp1.getVisibility() == View.GONE && layoutHelp2.getVisibility() == View.GONE) {
            ToastUtil.show("数据错误，无法购买，请重新刷新界面。");
            return;
        }
        orderSendData = new OrderSendData();
        orderSendData.setDeliveryAddress(addressData.getAddress());
        orderSendData.setConsigneePhone(addressData.getPhone());
        orderSendData.setConsigneeName(addressData.getFullName());
        orderSendData.setNum(number);
        orderSendData.setTitle(detailData.getProductTitle());
        orderSendData.setRemark(etRemark.getText().toString());
        orderSendData.setProductId(detailData.getId());
        orderSendData.setStyle(style);
        orderSendData.setSkuId(attributeId);
        orderSendData.setFlow(flow);
        clickListener.onClick(orderSendData, buyType);
    }

    /**
     * Runs as the GroupJoinDialog callback with the dialog's flag. Beyond the sendOrder payload it
     * carries that flag, initPrice and joinPriceMap, and reports type 20; its ruleList style omits
     * the colon between name and tag.
     */
    public void groupOrder(String flag) {
        AddressData addressData = shopAddressView.getAddressData();
        if (addressData == null || TextUtils.isEmpty(addressData.getAddress()) || TextUtils.isEmpty(addressData.getPhone()) || TextUtils.isEmpty(addressData.getFullName())) {
            ToastUtil.show("请填入地址信息");
            return;
        }
        String style = "";
        if (ruleList != null && ruleList.size() > 0) {
            for (int i = 0; i < layoutRule.getChildCount(); i++) {
                ShopRuleView shopRuleView = (ShopRuleView) layoutRule.getChildAt(i);
                if (shopRuleView.getCheckTextView() == null) {
                    ToastUtil.show("请选择规格");
                    return;
                } else {
                    style += ruleList.get(i).getName() + shopRuleView.getCheckTextView().getTag().toString() + ",";
                }
            }
        } else if (detailData.getSpecList() != null && detailData.getSpecList().size() > 0) {
            if (TextUtils.isEmpty(sectRule)) {
                ToastUtil.show("请选择规格");
                return;
            } else {
                style = sectRule;
            }
        }
        if (number < 1) {
            ToastUtil.show("数量至少为1");
            return;
        }
        if (layoutHelp1.getVisibility() == View.GONE && layoutHelp2.getVisibility() == View.GONE) {
            ToastUtil.show("数据错误，无法购买，请重新刷新界面。");
            return;
        }
        orderSendData = new OrderSendData();
        orderSendData.setDeliveryAddress(addressData.getAddress());
        orderSendData.setConsigneePhone(addressData.getPhone());
        orderSendData.setConsigneeName(addressData.getFullName());
        orderSendData.setNum(number);
        orderSendData.setTitle(detailData.getProductTitle());
        orderSendData.setRemark(etRemark.getText().toString());
        orderSendData.setProductId(detailData.getId());
        orderSendData.setStyle(style);
        orderSendData.setSkuId(attributeId);
        orderSendData.setFlow(flow);
        orderSendData.setStartFlag(flag);
        orderSendData.setInitPrice(initPrice);
        orderSendData.setJoinPriceMap(joinPriceMap);
        clickListener.onClick(orderSendData, 20);
    }

    /**
     * The address is optional here: a missing address is sent as three empty strings. ruleList is
     * not consulted, only sectRule.
     */
    public void archiveOrder() {
        AddressData addressData = shopAddressView.getAddressData();
        String style = "";
        if (detailData.getSpecList() != null && detailData.getSpecList().size() > 0) {
            if (TextUtils.isEmpty(sectRule)) {
                ToastUtil.show("请选择规格");
                return;
            } else {
                style = sectRule;
            }
        }
        if (number < 1) {
            ToastUtil.show("数量至少为1");
            return;
        }
        if (layoutHelp1.getVisibility() == View.GONE && layoutHelp2.getVisibility() == View.GONE) {
            ToastUtil.show("数据错误，无法购买，请重新刷新界面。");
            return;
        }
        orderSendData = new OrderSendData();
        if (addressData == null) {
            orderSendData.setDeliveryAddress("");
            orderSendData.setConsigneePhone("");
            orderSendData.setConsigneeName("");
        } else {
            orderSendData.setDeliveryAddress(addressData.getAddress());
            orderSendData.setConsigneePhone(addressData.getPhone());
            orderSendData.setConsigneeName(addressData.getFullName());
        }
        orderSendData.setNum(number);
        orderSendData.setTitle(detailData.getProductTitle());
        orderSendData.setRemark(etRemark.getText().toString());
        orderSendData.setProductId(detailData.getId());
        orderSendData.setStyle(style);
        orderSendData.setSkuId(attributeId);
        orderSendData.setFlow(flow);
        clickListener.onClick(orderSendData, buyType);
    }

    /**
     * Full width, height fitted to content, focusable, and dismissed by outside touches. 0xffffff
     * has a zero alpha byte, so the background drawable is fully transparent. Dimming starts here,
     * at construction, not at show.
     */
    private void initPopWindow() {
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.AnimationTitleSearch);
        ColorDrawable dw = new ColorDrawable(0xffffff);
        this.setBackgroundDrawable(dw);
        backgroundAlpha(mContext, 0.4f);
        /**
         * 关闭弹窗时，使得透明度恢复正常
         */
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Restores full window opacity on every dismiss, whatever closed the popup.
                ColorDrawable dw = new ColorDrawable(0xffffff);
                BuyPopWindow.this.setBackgroundDrawable(dw);
                backgroundAlpha(mContext, 1f);
                ruleList.clear();
                ruleList = null;
            }
        });
    }

    /**
     * Sets the activity window alpha and adds FLAG_DIM_BEHIND; the flag is added even when
     * restoring alpha to 1.
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Called after every quantity or SKU change. It clears flow, so the first option applies until
     * a new reply, and recomputes the local total, e.g. 9.90 times 3 gives 29.70. Only channel "2"
     * asks the server again; other channels keep the earlier priceData.
     */
    public void setPrice() {
        flow = "";
        result = new BigDecimal(strPrice).multiply(new BigDecimal("" + number));
        tvSPrice.setText("￥" + StringUtils.onlyTwo(result.toString()));
        tvPrice1.setText(StringUtils.onlyTwo(result.toString()) + "元");
        if (detailData.getChannel().equals("2")) {
            getViewPrice();
        }
    }

    /**
     * On success the address is stored and pricing starts whatever the channel; a non-success code
     * shows the server message, and failures show a toast only for network errors.
     */
    public void getAddress() {
        RetrofitUtil.getInstance().initRetrofit().getDefaultAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddressData>(mContext, false) {
                    @Override
                    protected void onSuccess(BaseResult<AddressData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            shopAddressView.setAddressData(result.getData());
                            getViewPrice();
                        } else {
                            ToastUtil.show(result.getMsg());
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
     * Stores the address and reprices, so a new address only reaches the server for channel "2"
     * products.
     */
    public void setAddressData(AddressData addressData) {
        shopAddressView.setAddressData(addressData);
        setPrice();
    }

    /**
     * 检查地址与规格是否已填写
     *
     * @return 是否可继续操作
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
     * Sends four independent requests for number to number+3; for number 2 they price 2, 3, 4 and
     * 5. Replies may arrive in any order, and each is sorted by comparing its quantity with number
     * at reply time.
     */
    private void getViewPrice() {
        getGoodsPrice(number);
        getGoodsPrice(number + 1);
        getGoodsPrice(number + 2);
        getGoodsPrice(number + 3);
    }

    /**
     * A missing address returns quietly except in modes 1 and 4, which also show a toast; a
     * product with specs but no chosen spec also stops. The request carries no flow.
     */
    private void getGoodsPrice(final int buyNumber) {
        AddressData addressData = shopAddressView.getAddressData();
        if (addressData == null || TextUtils.isEmpty(addressData.getAddress()) || TextUtils.isEmpty(addressData.getPhone()) || TextUtils.isEmpty(addressData.getFullName())) {
            if (buyType == 1 || buyType == 4) {
                ToastUtil.show("请填入地址信息");
            }
            return;
        }
        String style = "";
        if (detailData.getSpecList() != null && detailData.getSpecList().size() > 0) {
            if (TextUtils.isEmpty(sectRule)) {
                ToastUtil.show("请选择规格");
                return;
            } else {
                style = sectRule;
            }
        }
        final OrderSendData sendData = new OrderSendData();
        sendData.setDeliveryAddress(addressData.getAddress());
        sendData.setConsigneePhone(addressData.getPhone());
        sendData.setConsigneeName(addressData.getFullName());
        sendData.setNum(buyNumber);
        sendData.setTitle(detailData.getProductTitle());
        sendData.setRemark(etRemark.getText().toString());
        sendData.setProductId(detailData.getId());
        sendData.setStyle(style);
        sendData.setSkuId(attributeId);
        getGoodsPrice(sendData, data -> {
            // The reply for the current quantity replaces orderSendData and priceData and updates
            // the view; each other reply stores only unit payment and carriage under its quantity.
            if (buyNumber == number) {
                orderSendData = sendData;
                priceData = data;
                updatePrice(data);
            } else {
                joinPriceMap.put(buyNumber, new JoinPriceData(data.getUnitPayment(), data.getSumCarriage()));
            }
        });
    }

    /**
     * 用于计价变化价格
     *
     * @param sendData
     */
    public void getOtherPrice(OrderSendData sendData) {
        getGoodsPrice(sendData, data -> updatePrice(data));
    }

    /**
     * 获取计价
     *
     * @param sendData
     * @param priceListener
     */
    public void getGoodsPrice(OrderSendData sendData, final PriceListener priceListener) {
        String body = GsonUtil.getGson().toJson(sendData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        RetrofitUtil.getInstance().initRetrofit().getPriceView(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderPriceData>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderPriceData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            priceListener.onPrice(result.getData());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * Picks the default option from a server reply. A positive total shows the second option;
     * buyType 3 checks it only when initFlow is set, and the other modes check it when the server
     * total is at most the local total, e.g. 28.00 against 30.00 picks it and 32.00 keeps the
     * first.
     */
    private void updatePrice(OrderPriceData data) {
        tvBuy.setEnabled(true);
        tvBuyTag.setVisibility(View.GONE);
        if (data != null) {
            // compareTo returning 1 means the total is strictly above zero; zero or less hides the
            // second option and falls back to the first option and the local total.
            if (data.getSumPayment().compareTo(new BigDecimal(0)) == 1) {
                tvPrice2.setText(data.getSumPaymentNoCarriage().toString() + "元");
                tvPost2.setText("邮费:" + data.getSumCarriage().toString() + "元");
                radioButton2.setVisibility(View.VISIBLE);
                layoutHelp2.setVisibility(View.VISIBLE);
                if (buyType == 3) {
                    if (!TextUtils.isEmpty(initFlow)) {
                        radioButton2.setChecked(true);
                        tvSPrice.setText("￥" + StringUtils.onlyTwo(data.getSumPayment().toString()));
                    }
                } else {
                    if (data.getSumPayment().compareTo(result) <= 0) { //如果一口价高于普通价，则默认选择普通价
                        radioButton2.setChecked(true);
                        tvSPrice.setText("￥" + StringUtils.onlyTwo(data.getSumPayment().toString()));
                        flow = data.getFlow();
                    } else {
                        radioButton1.setChecked(true);
                        tvSPrice.setText("￥" + StringUtils.onlyTwo(result.toString()));
                        flow = "";
                    }
                }
            } else { //为零则按原价购买
                radioButton2.setVisibility(View.GONE);
                layoutHelp2.setVisibility(View.GONE);
                radioButton1.setChecked(true);
                tvSPrice.setText("￥" + StringUtils.onlyTwo(result.toString()));
                flow = "";
            }
            // Without free postage set to "1" the second option is forced after the choice above,
            // with its flow and the server total in the header.
            if (TextUtils.isEmpty(detailData.getFreePostage()) || !"1".equals(detailData.getFreePostage())) {  //未开启包邮属性
                radioButton2.setChecked(true);
                tvSPrice.setText("￥" + StringUtils.onlyTwo(data.getSumPayment().toString()));
                flow = data.getFlow();
            }
        } else {
            // A null reply with free postage "0" disables the buy button and shows the minimum
            // order quantity tag; the next non-null reply enables the button and hides the tag.
            if ("0".equals(detailData.getFreePostage())) {
                flow = "";
                tvBuy.setEnabled(false);
                tvBuyTag.setText(String.format(mContext.getString(R.string.order_buy_tag), detailData.getMinOrderQuantity()));
                tvBuyTag.setVisibility(View.VISIBLE);
            }
        }
        // The group button follows the checked option: disabled for the first option, enabled for
        // the second.
        if (radioButton1.isChecked()) {
            groupMergeFlag = false;
            view.findViewById(R.id.tv_order_group).setEnabled(false);
        } else if (radioButton2.isChecked()) {
            groupMergeFlag = true;
            view.findViewById(R.id.tv_order_group).setEnabled(true);
        }
        setStockView();
    }

    /**
     * Builds imgList: a spec group with its own image gives one entry at sub index 0; a group
     * without one gives an entry per sub-item, using its image or the main picture. For group 0
     * with an image and group 1 without one and with two sub-items, the entries are (0,0), (1,0)
     * and (1,1). A null spec list gives one main-picture entry.
     */
    public void setImageList() {
        if (detailData.getSpecList() != null) {
            for (int i = 0; i < detailData.getSpecList().size(); i++) {
                if (!TextUtils.isEmpty(detailData.getSpecList().get(i).getSkuImageUrl())) {
                    ImageData imageData = new ImageData();
                    imageData.setUrl(detailData.getSpecList().get(i).getSkuImageUrl());
                    imageData.setTitle(detailData.getSpecList().get(i).getAttributeValue());
                    imageData.setIndex(i);
                    imageData.setSunIndex(0);
                    imgList.add(imageData);
                } else {
                    for (int j = 0; j < detailData.getSpecList().get(i).getSubSpecList().size(); j++) {
                        if (!TextUtils.isEmpty(detailData.getSpecList().get(i).getSubSpecList().get(j).getSkuImageUrl())) {
                            ImageData imageData = new ImageData();
                            imageData.setUrl(detailData.getSpecList().get(i).getSubSpecList().get(j).getSkuImageUrl());
                            imageData.setTitle(detailData.getSpecList().get(i).getSubSpecList().get(j).getAttributeValue());
                            imageData.setIndex(i);
                            imageData.setSunIndex(j);
                            imgList.add(imageData);
                        } else {
                            ImageData imageData = new ImageData();
                            imageData.setUrl(detailData.getMainPicUrl());
                            imageData.setTitle(detailData.getSpecList().get(i).getSubSpecList().get(j).getAttributeValue());
                            imageData.setIndex(i);
                            imageData.setSunIndex(j);
                            imgList.add(imageData);
                        }
                    }
                }
            }
        } else {
            picUrl = detailData.getMainPicUrl();
            Glide.with(mContext).load(picUrl).error(R.mipmap.image_normal).into(imageView);
            ImageData imageData = new ImageData();
            imageData.setUrl(picUrl);
            imageData.setTitle("");
            imageData.setIndex(0);
            imageData.setSunIndex(0);
            imgList.add(imageData);
        }
        // Tapping the header image reports the entry for the current SKU; when no entry matches,
        // nothing happens.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = getIndex();
                if (pos > -1) {
                    clickListener.onSku(pos, imgList);
                }
            }
        });
    }

    /**
     * Linear search for the entry whose index pair equals the stored skuIndex and skuSubIndex,
     * returning -1 when none does, e.g. a group with its own image while sub index 1 is selected.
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
     * Receives the payload with a type that is buyType for sendOrder and archiveOrder, 10 for
     * sendGiftOrder and 20 for groupOrder; onChoose is raised by tapping the address and onSku by
     * tapping the header image.
     */
    public interface OnClickListener {
        void onClick(OrderSendData orderSendData, int type);

        void onChoose();

        void onSku(int pos, ArrayList<ImageData> imgList);
    }

    /**
     * Callback for one price reply; it is called only for a success code, and the data passed may
     * be null.
     */
    interface PriceListener {
        void onPrice(OrderPriceData data);
    }
}
