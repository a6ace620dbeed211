/*
 * Drives the checkout screen for one order or a set of cart items. It shows the goods, address and
 * total, lets the user pick a payment channel, submits the payment through PayPresenter, then
 * polls the server for the result. Data arrives through the PayContract.View callbacks
 * (updateChannelData, updateOrderData, updatePayInfo, updateFastPay), which the presenter calls.
 * Several channels hand off to another app, so the isPay flag set at hand-off is read in onResume,
 * which starts the confirm polling loop when the user returns. After success the screen can switch
 * to gift or join-group sharing, building WeChat mini program cards and copy text from orderData
 * and the join price table.
 */
package com.lanbevan.bj.page.shop;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.CardConfirmDialog;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.dailog.LoadingDialog;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.order.ConfirmPayData;
import com.lanbevan.bj.data.order.JoinPriceData;
import com.lanbevan.bj.data.order.OrderCartPayData;
import com.lanbevan.bj.data.order.OrderChannelData;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.OrderPayInfoData;
import com.lanbevan.bj.data.order.OrderSubmit;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityOrderPayBinding;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.page.user.bindcard.AddCardActivity;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.LogUtils;
import com.lanbevan.bj.utils.RxBusUtil;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.lanbevan.bj.view.OrderShowView;
import com.lanbevan.bj.wxapi.WeChatShareUtils;
import com.lanbevan.bj.wxapi.payWXSend;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class OrderPayActivity extends BaseActivity implements PayContract.View {


    /**
     * Server trade number used to submit and confirm the payment; replaced by the order's own
     * value once updateOrderData runs.
     */
    private String outTradeNo = "";
    private String orderType;
    /**
     * Amount sent in the mini program path; set to two decimals for cart orders, but
     * updateOrderData ends by storing the raw paid price.
     */
    private String mAmount = "";
    private OrderData orderData;
    private PayPresenter mPresenter;
    /**
     * Channel code chosen in the radio group (1, 2, 3, 12, 13 or 20); stays 0 until a radio button
     * is checked.
     */
    private int payChannel;
    /**
     * Channel list from updateChannelData, read by position: index 0 drives radioButton0, index 1
     * radioButton1, and so on up to index 3.
     */
    private ArrayList<OrderChannelData> list;
    private LoadingDialog dialog;
    /**
     * Number of retries the confirm loop has made for a "still paying" answer; reset to 0 each
     * time startConfirmResult begins a query.
     */
    private int timeCount;
    private CardConfirmDialog cardDialog;
    private ActivityOrderPayBinding binding;
    private OrderPayInfoData orderPayInfoData;
    /**
     * Set when a payment has been handed off, so the next onResume knows to query the result.
     */
    private boolean isPay; //是否支付了
    private long oId;  //订单id
    private long productId;

    /**
     * Present only when the screen was opened from the cart; its presence selects the cart path in
     * onCreate and adds cart ids to the submit request.
     */
    private OrderCartPayData orderCartPayData; //代收货地址信息的

    private Context mContext;
    private String initPrice;   //开团时的商品单价
    private Map<Integer, JoinPriceData> joinPriceMap = new HashMap<>(); //参团时的价格map
    /**
     * "1" marks a cart order and is copied into OrderSubmit and the mini program path; empty means
     * not a cart order.
     */
    private String cart = "";   //是否使用购物车
    /**
     * Starts as an empty string so the equals checks in the share code never meet null; only
     * updateOrderData's order type "3"/"30" branch sets it.
     */
    private String orderCallbackType = ""; //订单的回调类型，如 52：赠送团，56：拼团
    private Gson gson;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        outTradeNo = getIntent().getStringExtra("key_outTradeNo");
        orderType = getIntent().getStringExtra("key_type");
        initPrice = getIntent().getStringExtra("key_initPrice");
        // Maps a group size to the price data for that size; it may be null, which the join price
        // helpers check before use.
        joinPriceMap = (Map<Integer, JoinPriceData>) getIntent().getSerializableExtra("key_joinPriceMap");
        // Order id; 0 when the extra is absent, and it is also placed in the mini program path.
        oId = getIntent().getLongExtra("key_id", 0);
        productId = getIntent().getLongExtra("key_productId", 0);
        orderCartPayData = (OrderCartPayData) getIntent().getSerializableExtra("key_data");

        mContext = this;

        gson = new Gson();

        // initView runs before the presenter exists; it only registers listeners, and those
        // listeners touch mPresenter only when clicked.
        initView();
        mPresenter = new PayPresenter(this, this);
        // Channels load for both entry paths, so the radio buttons fill in whether or not order
        // details must be fetched.
        mPresenter.getOrderChannel(orderType, productId);

        // Without cart data the order is fetched by id and shown later in updateOrderData; with
        // cart data everything needed is already in the intent.
        if (orderCartPayData == null) {
            mPresenter.getOrderDetail(oId + "");
        } else {
            cart = "1";
            initDataView();
        }


    }

    /**
     * Fills the screen from the cart payload with no network call: address, total formatted by
     * StringUtils.onlyTwo, and one OrderShowView per cart item added in list order.
     */
    private void initDataView() {
        binding.tvAddress1.setText(orderCartPayData.getConsigneeName() + "   " + orderCartPayData.getConsigneePhone());
        binding.tvAddress2.setText(orderCartPayData.getDeliveryAddress());
        binding.layoutAddress.setVisibility(View.VISIBLE);
        mAmount = StringUtils.onlyTwo(orderCartPayData.getSumPrice().toString());
        binding.tvAll.setText("共计：￥" + mAmount);

        for (int i = 0; i <orderCartPayData.getList().size() ; i++) {
            OrderShowView view = new OrderShowView(mContext);
            view.setOrderData(orderCartPayData.getList().get(i));
            binding.layoutListContent.addView(view);
        }


        // A non-empty message list from the cart payload is shown once in an OK dialog; both
        // callbacks are empty, so closing it changes nothing.
        if(!TextUtils.isEmpty(orderCartPayData.getMsgList())){
            DialogUtil.customOkDialog(mContext, orderCartPayData.getMsgList(), new DialogUtil.onCallBack() {
                @Override
                public void Confirm() {
                }

                @Override
                public void Cancel() {
                }
            });
        }

    }


    /**
     * Creates the loading dialog used during result polling and wires every button; the pay and
     * share handlers read fields that later callbacks fill in.
     */
    private void initView() {
        dialog = new LoadingDialog(mContext);
        dialog.setText("支付结果查询");

        list = new ArrayList<>();

        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Channels 1, 2, 13 and 20 go through a server submit first, channel 12 opens the
                // mini program directly with a locally built path, and any other value, including
                // 0, does nothing.
                if (payChannel == 1 || payChannel == 2) {
                    getOrderPayInfo();
                }else if(payChannel == 12){ //微信小程序支付
                    goToPayWx();
                } else if (payChannel == 13) {
                    getOrderPayInfo();
                } else if (payChannel == 20) {
                    getOrderPayInfo();
                }
            }
        });


        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event code 10009 is posted before closing; the same code is posted after a
                // successful balance payment in updatePayInfo.
                RxBusUtil.getDefault().post(new Event<>(10009));
                finish();
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddCardActivity.class);
                startActivity(intent);
            }
        });
        // Maps the checked button to a channel code. Buttons 1 and 2 each stand for two possible
        // channels, so the id at the same list position decides which; for example, id "12" at
        // index 1 selects the mini program.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radioButton0) {
                    payChannel = 1;   //余额
                } else if (i == R.id.radioButton1) {
                    if (list.get(1).getId().equals("2"))
                        payChannel = 2;  //普通微信
                    else if (list.get(1).getId().equals("12"))
                        payChannel = 12; //微信小程序
                } else if (i == R.id.radioButton2) {
                    if (list.get(2).getId().equals("3"))
                        payChannel = 3;   //支付宝
                    else if (list.get(2).getId().equals("13"))
                        payChannel = 13;  //h5支付宝

                } else if (i == R.id.radioButton3) {
                    payChannel = 20; //银联快捷
                }
                // The pay button is enabled only here, once an option has been checked.
                binding.btnPay.setEnabled(true);
            }
        });
        if ("tj".equals(orderType)) {
            binding.tvNotice.setVisibility(View.VISIBLE);
        }
        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gift orders (callback type 52) use the shared options dialog with product and
                // order ids; any other type shares a mini program card.
                if (orderCallbackType.equals("52")) { //赠送团
                    DialogUtil.showShareOptionsDialog(getCurContext(), orderData.getProductId(), orderData.getId(), binding.goodsPic);
                } else {
                    handleMiniShare();
                }
            }
        });
        binding.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyShareMessage();
            }
        });
    }

    /***
     * 先提交订单
     */
    private void getOrderPayInfo() {

        // The request carries the trade number, the cart flag and the selected channel as a
        // string; cart ids are added only for cart orders.
        OrderSubmit orderSubmit = new OrderSubmit();
        orderSubmit.setOutTradeNo(outTradeNo);
        orderSubmit.setCart(cart);
        orderSubmit.setPaymentChannel(payChannel + "");

        if (orderCartPayData != null) {
            orderSubmit.setShoppingCartIdList(orderCartPayData.getShoppingCartIdList());
        }


        mPresenter.getOrderPayInfo(orderSubmit);
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after an external payment app closes;
        // startConfirmResult does nothing unless isPay was set.
        startConfirmResult();
    }

    /**
     * Clears isPay first so a later resume does not start a second loop. Balance payments (channel
     * 1) finish inside updatePayInfo, so no server query is made for them.
     */
    public void startConfirmResult() {
        if (isPay) {
            //余额支付不需要查询支付结果
            if (payChannel == 1) {
                isPay = false;
            } else {
                isPay = false;
                dialog.show();
                timeCount = 0;
                confirm();
            }
        }
    }


    /**
     * Asks the server for the payment state on an IO thread and handles it on the main thread.
     * isPay "1" shows success, "0" shows the finished layout, and "2" (still in progress) waits 2
     * seconds and asks again.
     */
    public void confirm() {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .confirmPayResult(outTradeNo, payChannel + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ConfirmPayData>(mContext, false) {
                    @Override
                    protected void onSuccess(BaseResult<ConfirmPayData> baseResult) throws Exception {
                        // Set on every answer, so a resume after this point can start another
                        // confirm round unless payFinish clears it.
                        isPay = true;
                        ConfirmPayData pay = baseResult.getData();
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            if (!TextUtils.isEmpty(pay.getMsg())) {
                                ToastUtil.show(pay.getMsg());
                            }
                            if (pay.getIsPay().equals("1")) {

                                paySuccess();

                                dialog.dismiss();



                            } else if (pay.getIsPay().equals("0")) {

                                payFinish();

                                dialog.dismiss();
                            } else if (pay.getIsPay().equals("2")) {
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Retry limit: calls happen at timeCount 0, 1, 2 and 3, so
                                        // the fourth "2" answer (about 8 seconds of waiting)
                                        // closes the dialog, tells the user to check the order
                                        // later, and finishes.
                                        if (timeCount > 2) {
                                            dialog.dismiss();
                                            ToastUtil.show("支付中，请稍后请查询订单！");
                                            OrderPayActivity.this.finish();
                                        } else {
                                            timeCount++;
                                            confirm();
                                        }
                                    }
                                }, 2000);

                            }
                        } else {
                            // A non-success code is treated like a failed payment: the message is
                            // shown and the finished layout replaces the pay layout.
                            Utils.getResponesError(baseResult.getMsg());

                            payFinish();

                            dialog.dismiss();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        // Network or parse failures also end on the finished layout, so the dialog
                        // is never left open.
                        payFinish();

                        dialog.dismiss();
                    }


                });
    }


    /**
     * Opens the Alipay app through its URL scheme, passing the server's payment URL URL-encoded as
     * the qrcode parameter; an empty URL only shows a failure toast.
     */
    public void goAliPlay(String qrCode) {
        ToastUtil.show("开始调取支付宝");
        if (!TextUtils.isEmpty(qrCode)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = null;
            try {
                uri = Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(qrCode, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // NEW_TASK lets the external app open in its own task; the user's return then fires
            // onResume and the result query.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            startActivity(intent);
        } else {
            ToastUtil.show("支付宝支付失败");
        }
    }

    /**
     * Shows the finished layout (layoutResult1) instead of the success layout and clears isPay so
     * no further query runs.
     */
    public void payFinish() {
        isPay = false;

        binding.layoutPay.setVisibility(View.GONE);
        binding.layoutResult1.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the screen from the fetched order. Order types "3" and "30" get the full goods view
     * with picture, price label, style and address. Other types get the short layout without an
     * address, and orderCallbackType stays empty.
     */
    @Override
    public void updateOrderData(BaseResult<OrderData> result) {
        orderData = result.getData();
        if (orderData.getOrderType().equals("3") || orderData.getOrderType().equals("30")) {
            outTradeNo = orderData.getOutTradeNo();
            binding.tvTitle.setText(orderData.getTitle());
            // An empty flow value labels the price as the free-shipping price; any value labels it
            // as the wholesale price.
            if (TextUtils.isEmpty(orderData.getFlow())) {
                binding.tvPrice.setText("包邮价:￥" + StringUtils.onlyTwo(orderData.getPaymentPaidPrice()));
            } else {
                binding.tvPrice.setText("批发价:￥" + StringUtils.onlyTwo(orderData.getPaymentPaidPrice()));
            }
            binding.tvNumber.setText("×" + orderData.getPaymentNum());
            binding.tvStyle.setText(orderData.getStyle());
            if (!TextUtils.isEmpty(orderData.getMainPicUrl())) {
                // The same picture is loaded into goodsPic and goodsGift; goodsGift later becomes
                // the bitmap for the mini program share card.
                Glide.with(mContext)
                        .load(orderData.getMainPicUrl())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop()
                        .into(binding.goodsPic);
                Glide.with(mContext)
                        .load(orderData.getMainPicUrl())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop()
                        .into(binding.goodsGift);
            } else {
                binding.goodsPic.setImageDrawable(null);
            }
            binding.layoutContent.setVisibility(View.VISIBLE);

            binding.tvAddress1.setText(orderData.getConsigneeName() + "   " + orderData.getConsigneePhone());
            binding.tvAddress2.setText(orderData.getDeliveryAddress());
            binding.layoutAddress.setVisibility(View.VISIBLE);
            mAmount = StringUtils.onlyTwo(orderData.getPaymentPaidPrice());
            binding.tvAll.setText("共计：￥" + mAmount);

            // Gift orders (callback type 52) hide the address block.
            if (orderData.getOrderCallbackType().equals("52")) {
                binding.layoutAddress.setVisibility(View.GONE);
            }

            orderCallbackType = orderData.getOrderCallbackType();
        } else {
            outTradeNo = orderData.getOutTradeNo();
            binding.tvTitle1.setText(orderData.getTitle());
            binding.tvPrice1.setText("￥" + StringUtils.onlyTwo(orderData.getPaymentPaidPrice()));
            binding.layoutContent1.setVisibility(View.VISIBLE);

            binding.layoutAddress.setVisibility(View.GONE);
        }
        // Overwrites the two-decimal amount set above with the raw paid price for every order
        // type; this is the value goToPayWx sends.
        mAmount = orderData.getPaymentPaidPrice();
    }

    /**
     * Reads exactly four entries by position. A value of "0" disables and hides that button. Index
     * 0's value is also shown as the balance amount, and index 3 decides whether a bound card
     * number or a bind-card prompt is shown.
     */
    @Override
    public void updateChannelData(BaseResult<ArrayList<OrderChannelData>> channel) {
        list = channel.getData();
        if (list.get(0).getValue().equals("0")) {
            binding.radioButton0.setEnabled(false);
            binding.radioButton0.setVisibility(View.GONE);
            binding.radioButton0.setText("  ￥" + list.get(0).getValue());
        } else {
            binding.radioButton0.setEnabled(true);
            binding.radioButton0.setText("  ￥" + list.get(0).getValue());
        }
        if (list.get(1).getValue().equals("0")) {
            binding.radioButton1.setEnabled(false);
            binding.radioButton1.setVisibility(View.GONE);
        } else {
            binding.radioButton1.setEnabled(true);
        }
        if (list.get(2).getValue().equals("0")) {
            binding.radioButton2.setEnabled(false);
            binding.radioButton2.setVisibility(View.GONE);
        } else {
            binding.radioButton2.setEnabled(true);
        }

        if (list.get(3).getValue().equals("0")) {
            binding.radioButton3.setEnabled(false);
            binding.radioButton3.setVisibility(View.GONE);
        } else {
            binding.radioButton3.setEnabled(true);
        }
        if (list.get(3).isFastPay()) {
            binding.tvCard.setText(StringUtils.bankCard(list.get(3).getCardId()));
            binding.tvCard.setVisibility(View.VISIBLE);
        } else {
            binding.tvCard.setVisibility(View.VISIBLE);
            binding.tvCard.setText("绑定银行卡");
        }
    }


    /**
     * The card verification code was accepted, so the dialog closes and polling starts at once,
     * since no external app is involved.
     */
    @Override
    public void updateFastPay(BaseResult<String> result) {
        isPay = true;
        cardDialog.dismiss();
        startConfirmResult();
    }

    /**
     * Dispatches the submitted payment by the channel the server echoes back, not by the local
     * payChannel. The whole response is also serialized to JSON for the WeChat SDK call.
     */
    @Override
    public void updatePayInfo(BaseResult<OrderPayInfoData> result) {
        isPay = true;
        orderPayInfoData = result.getData();
        String req = gson.toJson(result.getData());
        // Balance payment: the server's message is shown, and isPay "1" means it is already paid,
        // so success is shown here without polling.
        if (orderPayInfoData.getPaymentChannel().equals("1")) {
            ToastUtil.show(orderPayInfoData.getMessage());
            if (orderPayInfoData.getIsPay().equals("1")) {
                RxBusUtil.getDefault().post(new Event<>(10009));
                paySuccess();
            }

        } else if (orderPayInfoData.getPaymentChannel().equals("2")) {
            isPay = true;
            payWXSend.sendPay(mContext, req);

        } else if (orderPayInfoData.getPaymentChannel().equals("13")) {
            isPay = true;
            goAliPlay(result.getData().getAlipayUrl());

        }else if (orderPayInfoData.getPaymentChannel().equals("12")) {
            isPay = true;
            goToPayWx(result.getData());

        } else if (orderPayInfoData.getPaymentChannel().equals("20")) {
            // Card payment does not leave the app, so isPay is cleared to keep onResume from
            // polling. With fastPay set, AddCardActivity opens for a result; otherwise a
            // verification dialog sends the code with the prepay id to confirmFastPay.
            isPay = false;
            if (result.getData().isFastPay()) {
                Intent intent = new Intent(this, AddCardActivity.class);
                intent.putExtra("is_pay", true);
                startActivityForResult(intent, REQUEST_CODE);
            } else if (result.getData() != null) {
                cardDialog = new CardConfirmDialog(this, orderPayInfoData.getPrepayId(), orderPayInfoData.getCardId(), orderPayInfoData.getPhone(), new CardConfirmDialog.OnCloseListener() {
                    @Override
                    public void onClick(String verifyCode) {
                        mPresenter.confirmFastPay(verifyCode, orderPayInfoData.getPrepayId());
                    }
                });
                cardDialog.show();
            }
        }
    }

    /**
     * Opens the release version of the mini program at the id and path given in the server's
     * expend data; without expend data only a toast is shown and isPay is left as updatePayInfo
     * set it.
     */
    public void goToPayWx(OrderPayInfoData orderPayInfoData) {
        if (orderPayInfoData.getExpend() != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = orderPayInfoData.getExpend().getG_id(); //小程序原始id
            req.path = orderPayInfoData.getExpend().getPath();     //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = 0; // 正式版
            api.sendReq(req);

            isPay = true;
        }else {
            ToastUtil.show("expend数据为空");
        }
    }
    /**
     * Opens the mini program payment page directly, with a path built from local fields. Example
     * for a cart order with ids [5, 8] on channel 12:
     * ...?id=0&cart=1&outTradeNo=...&paymentChannel=12&amount=...&shoppingCartIdList=5,8.
     */
    public void goToPayWx() {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";

        //cart '是否通过购物车：其中1 是 空为否'

        if ("1".equals(cart)){
            req.path = "/pages/autopay/index?id="+oId + "&cart=" + cart + "&outTradeNo=" + outTradeNo + "&paymentChannel=" + payChannel + "&amount=" + mAmount;

            if (orderCartPayData != null){

                // Cart ids are joined with commas and no spaces.
                String id_01 = orderCartPayData.getShoppingCartIdList().stream()
                        .map(i -> String.valueOf(i))
                        .collect(Collectors.joining(","));


                req.path +=  "&shoppingCartIdList="+id_01;
            }



        }else {
            req.path = "/pages/autopay/index?id="+oId + "&outTradeNo=" + outTradeNo + "&paymentChannel=" + payChannel + "&amount=" + mAmount;
        }


        LogUtils.e(req.path);

        req.miniprogramType = 0; // 正式版
        api.sendReq(req);

        // Set after sending so the next onResume starts the result query.
        isPay = true;
    }

    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }


    @Override
    public void error(String error) {
        ToastUtil.show(error);
    }

    /**
     * Swaps the pay layout for the success layout. Only callback types 52 (gift) and 56 (join
     * group) show the share button and copy text and hide cancel; other types show just the
     * success layout.
     */
    public void paySuccess(){
        binding.layoutPay.setVisibility(View.GONE);
        binding.layoutResult.setVisibility(View.VISIBLE);


        if (orderCallbackType.equals("52")) { //支付成功后，如果是赠送团，立即显示送给微信好友的
            binding.btnShare.setVisibility(View.VISIBLE);
            binding.goodsGift.setVisibility(View.VISIBLE);
            binding.btnCancel.setVisibility(View.GONE);
            setGiftCopyText();
        } else if (orderCallbackType.equals("56")) {
            binding.btnShare.setVisibility(View.VISIBLE);
            binding.goodsGift.setVisibility(View.GONE);
            binding.btnCancel.setVisibility(View.GONE);
            setJoinGroupCopyText();
        }
    }

    public void setGiftCopyText() {
        binding.layoutWxMessage.setVisibility(View.VISIBLE);
        binding.tvWxMessage.setText(getString(R.string.share_gift_copy_text));
    }

    /**
     * The join-group text is filled with the opening price, the price for one more member and the
     * price for two more members.
     */
    public void setJoinGroupCopyText() {
        binding.layoutWxMessage.setVisibility(View.VISIBLE);
        binding.tvWxMessage.setText(getString(R.string.share_join_group_copy_text, initPrice, getJoinGroupPrice(), getNextJoinGroupPrice()));
    }


    @Override
    protected void onEvent(Event data) {
        super.onEvent(data);
        if (data.getCode() == 10015) {
            mPresenter.getOrderChannel(orderType, productId);
        }
    }

    private void copyShareMessage() {
        String content = binding.tvWxMessage.getText().toString();
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", content);
        cm.setPrimaryClip(mClipData);
        ToastUtil.show("复制成功");

    }

    /**
     * 以小程序卡片的形式分享到微信
     */
    private void handleMiniShare() {
        String description = getShareContent();
        if (WeChatShareUtils.getInstance(mContext).isSupportWX()) {
            String path = getShareUrl();
            binding.goodsGift.destroyDrawingCache();
            binding.goodsGift.buildDrawingCache();
            Bitmap bitmap = binding.goodsGift.getDrawingCache();
            WeChatShareUtils.getInstance(mContext)
                    .shareMiniProgram(path, description, bitmap, description, 0);
        }
    }


    /**
     * Builds the mini program page path from the user's invitation code and the order's product
     * and order ids. The gift path also carries the user id; any type other than 52 or 56 gives an
     * empty path.
     */
    private String getShareUrl() {
        String path = "";
        if (orderCallbackType.equals("52")) {
            path = "/pages/goods/goodsgift/index?invCode=" + UserData.getInst().appUser.invitationCode
                    + "&pid=" + orderData.getProductId() + "&userid=" + UserData.getInst().appUser.userId + "&order=" + orderData.getId();
        } else if (orderCallbackType.equals("56")) {
            path = "/pages/goods/goodsjoingroup/index?invCode=" + UserData.getInst().appUser.invitationCode
                    + "&pid=" + orderData.getProductId() + "&order=" + orderData.getId();
        }
        return path;
    }

    /**
     * Gift text puts the user's name before a tag string, using "我" when the name still contains
     * the default "修改昵称" text. Join-group text formats the opening price and the next member's
     * price; other types give an empty string.
     */
    private String getShareContent() {
        String description = "";

        if (orderCallbackType.equals("52")) {
            String giftShareTag = mContext.getString(R.string.order_share_tag);
            if (UserData.getInst().appUser.userName.contains("修改昵称")){
                description = "我"+giftShareTag;
            }else {
                description = UserData.getInst().appUser.userName + giftShareTag;
            }

        } else if (orderCallbackType.equals("56")) {
            BigDecimal nextPrice = getJoinGroupPrice();
            description = mContext.getString(R.string.group_order_share_tag, initPrice, nextPrice.toPlainString());
        }


        return description;
    }

    /**
     * Unit price parsed from its string form plus the order's total carriage.
     */
    private BigDecimal getOriginalPrice() {
        return new BigDecimal(orderData.getPaymentUnitPrice()).add(orderData.getSumCarriage());
    }

    /**
     * Price per person if one more member joins: size = paymentNum + 1. The table entry for that
     * size supplies the unit price and carriage, with the order's own values as fallback. Carriage
     * is split per person to 2 decimals, rounded down. Example: paymentNum 2, entry for 3 with
     * unitPayment 20 and carriage 10 gives 20 + 3.33 = 23.33.
     */
    private BigDecimal getJoinGroupPrice() {
        BigDecimal nextTotalNum = BigDecimal.valueOf(orderData.getPaymentNum() + 1);
        BigDecimal nextPrice;
        BigDecimal nextTransportPrice;
        if (joinPriceMap != null && joinPriceMap.get(nextTotalNum.intValue()) != null) {
            nextPrice = joinPriceMap.get(nextTotalNum.intValue()).getUnitPayment();
            nextTransportPrice = joinPriceMap.get(nextTotalNum.intValue()).getSumCarriage().divide(nextTotalNum, 2, RoundingMode.DOWN);
        } else {
            nextPrice = new BigDecimal(orderData.getPaymentUnitPrice());
            nextTransportPrice = orderData.getSumCarriage().divide(nextTotalNum, 2, RoundingMode.DOWN);
        }
        return nextPrice.add(nextTransportPrice);
    }

    /**
     * Same calculation as getJoinGroupPrice for two more members (paymentNum + 2). Example:
     * paymentNum 2, no entry for 4, unit price 20 and carriage 10 gives 20 + 2.50 = 22.50.
     */
    private BigDecimal getNextJoinGroupPrice() {
        BigDecimal nextNextTotalNum = BigDecimal.valueOf(orderData.getPaymentNum() + 2);
        BigDecimal nextNextPrice;
        BigDecimal nextNextTransportPrice;
        if (joinPriceMap != null && joinPriceMap.get(nextNextTotalNum.intValue()) != null) {
            nextNextPrice = joinPriceMap.get(nextNextTotalNum.intValue()).getUnitPayment();
            nextNextTransportPrice = joinPriceMap.get(nextNextTotalNum.intValue()).getSumCarriage().divide(nextNextTotalNum, 2, RoundingMode.DOWN);
        } else {
            nextNextPrice = new BigDecimal(orderData.getPaymentUnitPrice());
            nextNextTransportPrice = orderData.getSumCarriage().divide(nextNextTotalNum, 2, RoundingMode.DOWN);
        }
        return nextNextPrice.add(nextNextTransportPrice);
    }

    /**
     * Request code used when AddCardActivity opens for a card payment; onActivityResult matches
     * it.
     */
    private final int REQUEST_CODE = 10001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a card is added, the payment is submitted again after a 2 second delay, going back
        // through updatePayInfo.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getOrderPayInfo();
                    }
                }, 2000);

            }
        }
    }


    @Override
    public Context getCurContext() {
        return OrderPayActivity.this;
    }


}
