/*
 * Shows the detail screen for one order. On creation it reads the order id from the intent extra
 * "key_id" and asks the presenter for that order. The presenter answers through updateDetail,
 * which fills the views and keeps the order in fModel. The click handlers for the order number,
 * address and delivery button read fModel or address, so they only have data once a detail has
 * arrived. Both updateResult and an event with code 10009 request the same id again, so the screen
 * refreshes in place.
 */
package com.lanbevan.bj.page.myshop.entity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsOrderList;
import com.lanbevan.bj.data.order.OrderShopData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.databinding.ActivityOrderEntityDetialBinding;
import com.lanbevan.bj.page.other.TouchZoomImgActivity;
import com.lanbevan.bj.page.shop.order.DeliveryPopWindow;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.LogUtils;
import com.lanbevan.bj.utils.RxBusUtil;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;

/**
 * 订单详情
 */
public class OrderEntityDetailActivity extends BaseActivity implements OrderEntityContract.View {
    public static final String EXIST = "exist";

    private OrderEntityPresenter mPresenter;
    private ActivityOrderEntityDetialBinding binding;
    /**
     * Holds the most recent order received. It stays null until the first response carries data,
     * and it keeps the old order when a later response has no data.
     */
    private OrderShopData fModel;
    /**
     * Holds the text built in updateDetail: name and phone, then the delivery address on a new
     * line. The address click listener copies this text.
     */
    private String address;
    /**
     * Holds the order id from the intent, which is 0 when the extra is missing. Every refresh
     * requests this same id.
     */
    private long id;
    private PopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderEntityDetialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        id = getIntent().getLongExtra("key_id", 0);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The activity is passed both as the context and as the view that receives the presenter
        // callbacks.
        mPresenter = new OrderEntityPresenter(this, this);

        // Starts the first load. The result comes back asynchronously through updateDetail, not as
        // a return value.
        mPresenter.getDetail(id);
        binding.outTradeNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a tap that arrives before any order has loaded.
                if (fModel != null) {
                    CopyLinkTextHelper.getInstance(getCurContext()).CopyText(fModel.getOutTradeNo());
                    Utils.getResponesError("复制成功");
                }
            }
        });
        binding.tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyLinkTextHelper.getInstance(getCurContext()).CopyText(address);
                Utils.getResponesError("复制成功");
            }
        });

        binding.viewDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Chooses what the button does from the ocean order id. When it is null, the button
               // copies the delivery number, matching the copy label that updateDetail sets.
               // Otherwise it opens the delivery popup.
               if(fModel.getOceanOrderId()==null){
                   CopyLinkTextHelper.getInstance(getCurContext()).CopyText(fModel.getDeliverNo());
                   Utils.getResponesError("复制成功");
               }else {
                   showPop();
               }
            }
        });

    }

    public void showPop(){
        if(fModel==null)return;
        // Builds a new popup on every call, passing the express company, delivery number and ocean
        // order id, and shows it at the bottom of the root view.
        popupWindow  = new DeliveryPopWindow(this,fModel.getExpressCompany(),fModel.getDeliverNo(),fModel.getOceanOrderId());
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0,0);
    }

    @Override
    public void updateData(BaseResult<GoodsOrderList> result) {

    }

    @Override
    public void updateResult(BaseResult<String> result) {
        // Shows the returned message, reloads this order, and posts an Event with code 10008 on
        // the RxBus for other subscribers.
        ToastUtil.show(result.getData());
        mPresenter.getDetail(id);
        RxBusUtil.getDefault().post(new Event(10008));
    }


    @Override
    public void updateDetail(BaseResult<OrderShopData> result) {
        // Only a response that carries data replaces fModel. With null data the previous order is
        // kept, and the code after the block redraws from it.
        if (result.getData() != null) {
            fModel = result.getData();

            binding.outTradeNo.setText("订单号：" + fModel.getOutTradeNo());
            binding.status.setText(getStatus(fModel.getStatus(),fModel.getStatusDetail()));
            if (!TextUtils.isEmpty(fModel.getMainPicUrl())) {
                Glide.with(getCurContext())
                        .load(fModel.getMainPicUrl())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .error(R.mipmap.image_normal)
                        .centerCrop()
                        .into(binding.goodsPic);

            } else {
                binding.goodsPic.setImageDrawable(null);
            }

            binding.tvTitle.setText(fModel.getTitle());
            binding.tvStyle.setText(fModel.getStyle());
            binding.tvRemark.setText(fModel.getRemark());
            // Builds the price line from unit price and quantity. For example, quantity 2 with a
            // positive carriage gives "￥<unit> × 2+ <carriage> = ￥<paid>". Without carriage the
            // "+" part is left out.
            String s = "￥" + StringUtils.onlyTwo(fModel.getPaymentUnitPrice()) + " × " + fModel.getPaymentNum();
            // compareTo returning 1 means strictly greater than zero, so a null or zero carriage
            // adds nothing to the text.
            if (fModel.getSumCarriage() != null && fModel.getSumCarriage().compareTo(new BigDecimal(0)) == 1) {
                s = s + "+ " + StringUtils.onlyTwo(fModel.getSumCarriage().toString());
            }

            binding.tvPrice.setText(s + " = ￥" + StringUtils.onlyTwo(fModel.getPaymentPaidPrice()));
            // The system message is shown only when it is non-empty. Nothing here hides it again,
            // so once shown it stays visible across refreshes.
            if (!TextUtils.isEmpty(fModel.getSysMsg())) {
                binding.tvMessageSys.setText(fModel.getSysMsg());
                binding.tvMessageSys.setVisibility(View.VISIBLE);
            }

        }
        // nothing loaded yet, so there is no order to show
        if (fModel == null) {
            return;
        }
        binding.viewDelivery.setVisibility(View.VISIBLE);
        // Only a null ocean order id relabels the button. Otherwise the button keeps the text it
        // had before.
        if(fModel.getOceanOrderId()==null){
            binding.viewDelivery.setText("复制");
        }

        binding.tvOrderTime.setText(fModel.getCreateTime());
        binding.tvPayTime.setText(fModel.getPayTime());
        address = fModel.getConsigneeName()+"  "+fModel.getConsigneePhone()+"\n"+fModel.getDeliveryAddress();
        binding.tvAddress.setText(address );

        // The delivery section is filled only when a delivery number exists.
        if (!TextUtils.isEmpty(fModel.getDeliverNo())) {
            binding.layoutDelivery.setVisibility(View.VISIBLE);
            binding.tvDeliveryCompany.setText(StringUtils.getKdName(getCurContext(),fModel.getExpressCompany()));
            binding.tvDeliveryTime.setText(fModel.getDeliverTime());
            binding.tvDeliveryNumber.setText(fModel.getDeliverNo());
            if (!TextUtils.isEmpty(fModel.getDeliverPicUrl())) {
                Glide.with(getCurContext())
                        .load(fModel.getDeliverPicUrl())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop()
                        .into(binding.deliveryPic);
                // The listener reads fModel when it is clicked, so it opens the delivery picture
                // of the latest loaded order.
                binding.deliveryPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getCurContext(), TouchZoomImgActivity.class);
                        intent.putExtra("url", fModel.getDeliverPicUrl());
                        startActivity(intent);
                    }
                });
            } else {
                // With no delivery picture, the image view is removed from the layout entirely.
                binding.deliveryPic.setVisibility(View.GONE);
            }

        } else {
            binding.layoutDeliveryInfo.setVisibility(View.GONE);
        }

    }



    @Override
    public Context getCurContext() {
        return this;
    }


    public void goWX(String pid) {
        // Creates the WeChat API with an app id and sends a request to open a mini program page.
        // The given pid is passed as a query parameter in the path.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"; // 填小程序原始id
        req.path = "/pages/my/orderdetail/index?pid=" + pid;
        LogUtils.e("/pages/my/orderdetail/index?pid" + pid);
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    @Override
    public void goLogin() {
        // Clears the stored user before exiting through UtilsMag.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String message) {
        // A null or empty message produces no toast.
        if (!TextUtils.isEmpty(message)) {
            Utils.getResponesError(message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected boolean useEventBus() {
        // Returning true opts this screen into the event delivery that calls onEvent.
        return true;
    }

    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);

        // Only code 10009 triggers a reload. Any other code is left to the base class.
        if (event.getCode() == 10009) {
            mPresenter.getDetail(id);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter reference when the screen is destroyed.
        mPresenter = null;
    }

    @Override
    public void updateShopDetail(BaseResult<ShopDetailData> result) {

    }
    /**
     * Maps a status code string to its display label. status must not be null, because a switch on
     * a null String throws NullPointerException.
     */
    public String getStatus(String status ,String statusDetail){
        String statusString = "";
        switch (status){
            case "0":
                statusString = "待支付";
                break;
            case "1":
                statusString = "待发货";
                break;
            case "2":
                statusString = "交易关闭";
                break;
            case "3":
                statusString="付款失败";
                break;
            case "5":
                statusString="待收货";
                break;
            case "6":
                statusString="已收货";
                break;
            case "7":
                statusString="入库成功";
                break;
            // Any code not listed above, such as "4", gives an empty label.
            default:
                statusString="";
                break;
        }
        return  statusString;
    }
}
