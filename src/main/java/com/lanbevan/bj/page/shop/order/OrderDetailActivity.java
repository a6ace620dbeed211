/*
 * Shows the detail of one shop order and the after-sale actions on it. onCreate reads the order id
 * from the intent, wires the copy, dial and navigation clicks, and asks OrderPresenter for the
 * detail. updateDetail then fills the views from the returned OrderShopData, using getStatus and
 * getDeliverStatus to turn status codes into labels and to reveal the return and cancel-return
 * buttons. Group orders trigger a second request in getGroupDetail for the group leader's contact
 * data. Several click handlers read the shared fModel and groupData fields and return early until
 * those loads have completed. A finished action or an event with code 10009 reloads the detail.
 */
package com.lanbevan.bj.page.shop.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsOrderList;
import com.lanbevan.bj.data.goods.GoodsReturnData;
import com.lanbevan.bj.data.order.OrderShopData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.data.shop.ApplyGroupData;
import com.lanbevan.bj.databinding.ActivityOrderDetialBinding;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.page.other.TouchZoomImgActivity;
import com.lanbevan.bj.page.shop.GoodsDetailActivity;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

public class OrderDetailActivity extends BaseActivity implements OrderContract.View {

    public static final String EXIST = "exist";

    private ActivityOrderDetialBinding binding;
    /**
     * Order id taken from the "key_id" extra. It is sent with every detail request and passed to
     * the service and gift screens.
     */
    private long id;
    /**
     * Last order loaded by updateDetail. It is null until the first load with data and is never
     * cleared afterwards.
     */
    private OrderShopData fModel;
    private OrderPresenter mPresenter;
    /**
     * Text from the "key_message" extra, read in onCreate.
     */
    private String giftMessageName;
    /**
     * Group leader contact filled by getGroupDetail. The copy and call buttons return early while
     * it is null.
     */
    private ApplyGroupData groupData;
    /**
     * Contact text built in updateDetail as name, two spaces, phone, a newline, then the delivery
     * address. It keeps its earlier value (null at first) when the order has no consignee name.
     */
    private String address;
    /**
     * Holds the most recent delivery popup; showPop replaces it on each call.
     */
    private PopupWindow popupWindow;

    /**
     * Returning true makes this screen take part in the base activity's event handling; incoming
     * codes are handled in onEvent below.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderDetialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra gives 0, which is then requested as the order id.
        id = getIntent().getLongExtra("key_id",0);
        giftMessageName = getIntent().getStringExtra("key_message");

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Created before any click can reach it; the answer to the detail request is handled in
        // updateDetail.
        mPresenter = new OrderPresenter(this,this);
        mPresenter.getDetail(id);

        // Copies the order number and shows a success notice ("复制成功", copied). Before the detail
        // has loaded, the click does nothing.
        binding.outTradeNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fModel != null) {
                    CopyLinkTextHelper.getInstance(getCurContext()).CopyText(fModel.getOutTradeNo());
                    Utils.getResponesError("复制成功");
                }
            }
        });

        // Copies whatever address text updateDetail composed last.
        binding.tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyLinkTextHelper.getInstance(getCurContext()).CopyText(address);
                Utils.getResponesError("复制成功");
            }
        });

        // Opens the product page for the order's product id; ignored until the detail has loaded.
        binding.goodsPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fModel == null) {
                    return;
                }
                Intent intent = new Intent(getCurContext(), GoodsDetailActivity.class);
                intent.putExtra("key_id",fModel.getProductId());
                startActivity(intent);
            }
        });

        // Orders without an ocean order id only let the user copy the delivery number. When one is
        // present, the click opens the delivery popup instead.
        binding.viewDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fModel.getOceanOrderId() == null) {
                    CopyLinkTextHelper.getInstance(getCurContext()).CopyText(fModel.getDeliverNo());
                    Utils.getResponesError("复制成功");
                } else {
                    showPop();
                }
            }
        });

        // Opens the gift screen for this order id. updateDetail makes this view visible for gift
        // and group orders.
        binding.tvMessageGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderGiftActivity.class);
                intent.putExtra("key_id", id);
                startActivity(intent);
            }
        });

        binding.tvGroupCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupData == null) {
                    return;
                }
                CopyLinkTextHelper.getInstance(mContext).CopyText(groupData.getConsigneeWx());
                Utils.getResponesError("复制成功");
            }
        });

        // Opens the dialer with the leader's phone filled in; ACTION_DIAL does not place the call
        // by itself.
        binding.tvGroupCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupData == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + groupData.getConsigneePhone());
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Builds a new DeliveryPopWindow from the express company, delivery number and ocean order id
     * and shows it at the bottom of the screen. Does nothing before the detail has loaded.
     */
    public void showPop(){
        if (fModel == null){
            return;
        }
        popupWindow = new DeliveryPopWindow(this,fModel.getExpressCompany(),fModel.getDeliverNo(),fModel.getOceanOrderId());
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM,0,0);
    }

    @Override
    public Context getCurContext() {
        return this;
    }

    @Override
    public void updateData(BaseResult<GoodsOrderList> result) {

    }

    @Override
    public void updateShopDetail(BaseResult<ShopDetailData> result) {

    }

    /**
     * Runs after an order action succeeds. It shows the returned string, reloads the order so the
     * status and buttons update, and posts an Event with code 10008 on the default RxBus.
     */
    @Override
    public void updateResult(BaseResult<String> result) {
        ToastUtil.show(result.getData());
        mPresenter.getDetail(id);
        RxBusUtil.getDefault().post(new Event<>(10008));
    }

    @Override
    public void updateDetail(BaseResult<OrderShopData> result) {
        // Once an order has loaded, the steps after this block run whether or not data arrived, and
        // they read fModel, which then still holds the previously loaded order.
        if (result.getData() != null){
            fModel = result.getData();
            binding.outTradeNo.setText("订单号：" + fModel.getOutTradeNo());
            binding.status.setText(getStatus(fModel.getStatus(),fModel.getStatusDetail()));
            if (!TextUtils.isEmpty(fModel.getMainPicUrl())) {
                Glide.with(getCurContext()).load(fModel.getMainPicUrl())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .error(R.mipmap.image_normal)
                        .centerCrop()
                        .into(binding.goodsPic);
            }else {
                binding.goodsPic.setImageDrawable(null);
            }

            binding.tvTitle.setText(fModel.getTitle());
            binding.tvStyle.setText(fModel.getStyle());
            binding.tvRemark.setText(fModel.getRemark());
            // Builds the price line: unit price × count, plus carriage only when it is above zero,
            // minus bonus only when it is above zero, then "=" and the paid total. For example,
            // count 2 with carriage 5 and no bonus gives "<unit> × 2+ <carriage> = <paid>", with
            // each amount as StringUtils.onlyTwo formats it.
            String price = StringUtils.onlyTwo(fModel.getPaymentUnitPrice())
                    + " × " + fModel.getPaymentNum();
            // compareTo(...) == 1 means strictly greater than zero, so a zero or negative carriage
            // is left out.
            if (fModel.getSumCarriage() != null && fModel.getSumCarriage().compareTo(new BigDecimal(0)) == 1){
                price += "+ " + StringUtils.onlyTwo(fModel.getSumCarriage().toString());
            }
            BigDecimal bonusPrice = new BigDecimal(fModel.getBonusPrice());
            if (bonusPrice.compareTo(new BigDecimal(0)) == 1){
                price += "- " + StringUtils.onlyTwo(bonusPrice.toString());
            }

            binding.tvPrice.setText(price + " = " + StringUtils.onlyTwo(fModel.getPaymentPaidPrice()));

            // The return button ("退货") appears for status 5 or 6, except for product ids 100001
            // and 80001. Later checks for received gifts, group orders and merged orders hide it
            // again.
            if (fModel.getStatus().equals("5")){
                if (fModel.getProductId() != 100001 && fModel.getProductId() != 80001) {
                    binding.tvService.setText("退货");
                    binding.dividerLine.setVisibility(View.VISIBLE);
                    binding.tvService.setVisibility(View.VISIBLE);
                }
            }else if (fModel.getStatus().equals("6") && (fModel.getProductId() != 100001 && fModel.getProductId() != 80001)) {
                binding.tvService.setText("退货");
                binding.dividerLine.setVisibility(View.VISIBLE);
                binding.tvService.setVisibility(View.VISIBLE);
            }

            // For after-sale status 8, getDeliverStatus supplies the label and shows the
            // cancel-return button for details 81, 82 and 83.
            if (fModel.getStatus().equals("8")){
                binding.layoutServiceDeliver.setVisibility(View.VISIBLE);
                binding.tvDeliverInfo.setText(getDeliverStatus(fModel.getStatusDetail()));
            }else {
                binding.layoutServiceDeliver.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(fModel.getSysMsg())){
                binding.tvMessageSys.setText(fModel.getSysMsg());
                binding.tvMessageSys.setVisibility(View.VISIBLE);
            }

            // A gift this user sent has a gift order id but no giver id. Its label adds the
            // receiver's name when one is known.
            if (fModel.getGiftOrderId() != null && fModel.getGiftUserId() == null){
                binding.tvMessageGift.setVisibility(View.VISIBLE);
                binding.tvMessageGift.setText("我送的礼物");
                if (!TextUtils.isEmpty(fModel.getReceiveGiftUserName())) {
                    binding.tvMessageGift.setText("我送的礼物，"+ fModel.getReceiveGiftUserName());
                }
            }

            // A gift received from someone else shows the giver's name and hides the return
            // button.
            if (fModel.getGiftOrderId() != null &&  fModel.getGiftUserId() != null){
                binding.tvMessageGift.setVisibility(View.VISIBLE);
                binding.tvMessageGift.setText(fModel.getGiftUserName() + "送的礼物");
                binding.tvService.setVisibility(View.GONE);
            }

            // Group orders replace any gift label set above, hide the return button, show the
            // group panel and fetch the leader's details.
            if (fModel.getGroupId() != null){
                binding.tvMessageGift.setText("拼团订单");
                binding.tvMessageGift.setVisibility(View.VISIBLE);
                binding.tvService.setVisibility(View.GONE);
                binding.layoutGroup.setVisibility(View.VISIBLE);

                getGroupDetail();
            }

            // Merged orders hide the return button.
            if (fModel.getMergeId() != null)
                binding.tvService.setVisibility(View.GONE);

        }

        // fModel is only null here when no order has ever loaded; the remaining setup needs one.
        if (fModel == null) {
            return;
        }
        // The copy label is only set when there is no ocean order id. Otherwise the button keeps
        // its layout text and opens the popup.
        binding.viewDelivery.setVisibility(View.VISIBLE);
        if (fModel.getOceanOrderId() == null){
            binding.viewDelivery.setText("复制");
        }

        binding.tvOrderTime.setText(fModel.getCreateTime());
        binding.tvPayTime.setText(fModel.getPayTime());

        if (!TextUtils.isEmpty(fModel.getConsigneeName())) {
            address = fModel.getConsigneeName() + "  " + fModel.getConsigneePhone() + "\n" + fModel.getDeliveryAddress();
        }
        binding.tvAddress.setText(address);

        // A delivery number shows the delivery block with company name, time, number and photo.
        // The photo is hidden when there is no picture URL; otherwise tapping it opens the image
        // full screen.
        if (!TextUtils.isEmpty(fModel.getDeliverNo())){
            binding.layoutDelivery.setVisibility(View.VISIBLE);
            binding.tvDeliveryCompany.setText(StringUtils.getKdName(getCurContext(),fModel.getExpressCompany()));
            binding.tvDeliveryTime.setText(fModel.getDeliverTime());
            binding.tvDeliveryNumber.setText(fModel.getDeliverNo());
            if (!TextUtils.isEmpty(fModel.getDeliverPicUrl())) {
                Glide.with(getCurContext()).load(fModel.getDeliverPicUrl())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop()
                        .into(binding.deliveryPic);
                binding.deliveryPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getCurContext(), TouchZoomImgActivity.class);
                        intent.putExtra("url",fModel.getDeliverPicUrl());
                        startActivity(intent);
                    }
                });
            }else {
                binding.deliveryPic.setVisibility(View.GONE);
            }
        }else {
            binding.layoutDeliveryInfo.setVisibility(View.GONE);
        }

        // These listeners are set again on every reload. Each call replaces the previous listener,
        // so a click still acts only once.
        binding.tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getCurContext(), OrderServiceActivity.class);
                intent.putExtra("key_id",id);
                startActivity(intent);
            }
        });

        // Asks for confirmation, then sends a return-cancel request that carries only this order
        // id.
        binding.serviceCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.withdrawContentDialog(getCurContext(), "是否取消该订单的售后退货？", new DialogUtil.onCallBack() {
                    @Override
                    public void Confirm() {
                        GoodsReturnData data = new GoodsReturnData();
                        data.setOrderId(id);
                        mPresenter.cancelReturn(data);
                    }

                    @Override
                    public void Cancel() {

                    }
                });
            }
        });
    }

    /**
     * Launches a WeChat mini program order page for the given pid through the WeChat open SDK,
     * using the app id and mini program user name written here.
     */
    public void goWX(String pId){
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID"); // appId 填应用自己在微信开放平台申请到的 appId

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        req.userName = "YOUR_MINI_PROGRAM_USERNAME"; // 拉起的小程序的 username

        req.path = "/pages/my/orderdetail/index?pid=" + pId; // 拉起小程序页面的路径

        LogUtils.e("/pages/my/orderdetail/index?pid"+pId);
        req.miniprogramType = 0;// 拉起小程序的类型
        iwxapi.sendReq(req);
    }

    /**
     * Clears the stored user and hands off to UtilsMag.outExit.
     */
    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    /**
     * Empty or null messages are dropped without notice.
     */
    @Override
    public void error(String str) {
        if (!TextUtils.isEmpty(str)){
            Utils.getResponesError(str);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Event code 10009 reloads the order detail; other codes only reach the base handler.
     */
    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        if (event.getCode() == 10009)
            mPresenter.getDetail(id);
    }

    /**
     * Releases the presenter reference once the base class has finished its teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }

    /**
     * Maps status codes to labels: 0 awaiting payment, 1 awaiting shipment, 2 closed, 3 payment
     * failed, 5 awaiting receipt, 6 received, 7 completed. Status 8 gives "return succeeded" for
     * detail 88 and "refund failed" for 89. Any other detail gives an empty label and shows the
     * return button. Codes with no case, such as 4, yield an empty string.
     */
    public String getStatus(String status,String statusDetail){
        String str = "";
        switch (status){
            case "0":
                str = "待支付";
                break;
            case "1":
                str = "待发货";
                break;
            case "2":
                str = "交易关闭";
                break;
            case "3":
                str = "付款失败";
                break;
            case "5":
                str = "待收货";
                break;
            case "6":
                str = "已收货";
                break;
            case "7":
                str = "交易成功";
                break;
            case "8":
                if (statusDetail.equals("88")) {
                    str = "退货成功";
                }else if (statusDetail.equals("89")){
                    str = "退款失败";
                }else {
                    binding.tvService.setVisibility(View.VISIBLE);
                }
                break;
        }
        return str;
    }

    /**
     * Labels after-sale details and changes buttons as it goes. 81 means applied and waiting for
     * the seller, and 83 means the seller refused; both show cancel-return. 82 asks the user to
     * ship to the seller; it relabels the service button "发货给卖家" and also shows cancel-return. 84
     * waits for the seller to confirm receipt, and 85 means the seller received the goods but
     * refused the refund. 88 and 89 read as in getStatus, and unknown details give an empty
     * string.
     */
    public String getDeliverStatus(String statusDetail){
        String str = "";
        switch (statusDetail){
            case "88":
                str = "退货成功";
                break;
            case "89":
                str = "退款失败";
                break;
            case "81":
                binding.serviceCancel.setVisibility(View.VISIBLE);
                str = "已申请退货，待卖家同意";
                break;
            case "82":
                binding.tvService.setText("发货给卖家");
                binding.serviceCancel.setVisibility(View.VISIBLE);
                str = "请发货给卖家";
                break;
            case "83":
                binding.serviceCancel.setVisibility(View.VISIBLE);
                str = "卖家已拒绝退货申请";
                break;
            case "84":
                str = "待卖家确认收货";
                break;
            case "85":
                str = "卖家已收货，拒绝退款";
                break;
        }
        return str;
    }

    @Override
    public void updateReturnDetail(BaseResult<GoodsReturnData> result) {

    }

    /**
     * 获取拼团团长信息
     */
    private void getGroupDetail(){
        // Fetches the leader of fModel's group on an IO thread and handles the answer on the main
        // thread, so the views can be set directly. Only a SUCCESS code fills groupData and the
        // group panel; other codes and failures leave both unchanged.
        RetrofitUtil.getInstance().initRetrofit().getGroupLeaderInfo(fModel.getGroupId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApplyGroupData>(mContext,true) {
                    @Override
                    protected void onSuccess(BaseResult<ApplyGroupData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)){
                            groupData = result.getData();
                            binding.tvGroupName.setText(groupData.getConsigneeName());
                            binding.tvGroupPhone.setText(groupData.getConsigneePhone());
                            binding.tvGroupWx.setText(groupData.getConsigneeWx());
                            binding.tvGroupAddress.setText(groupData.getDeliveryAddress());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
}
