/*
 * Shows one shop order's after-sales (return) screen and moves the user through each return stage.
 * onCreate reads the order id and asks OrderPresenter for the order detail. updateDetail fills the
 * goods, price and delivery views and requests the shop detail. Unless statusDetail is empty or
 * "1", it also requests the return detail, and updateReturnDetail switches the screen by return
 * status. Before a return exists the user picks a reason and uploads proof. Afterwards the same
 * list popup is rebuilt with courier names, and the user ships by courier, uses the ExpressView
 * pickup form, or reports no return.
 */
package com.lanbevan.bj.page.shop.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.AddressData;
import com.lanbevan.bj.data.goods.GoodsExpressData;
import com.lanbevan.bj.data.goods.GoodsOrderList;
import com.lanbevan.bj.data.goods.GoodsReturnData;
import com.lanbevan.bj.data.order.ExpressData;
import com.lanbevan.bj.data.order.OrderPostCancelData;
import com.lanbevan.bj.data.order.OrderShopData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.databinding.ActivityOrderServiceBinding;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.page.shop.GoodsDetailActivity;
import com.lanbevan.bj.page.user.address.AddressActivity;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.RxBusUtil;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.lanbevan.bj.view.ExpressView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The Activity is both the Context and the OrderContract.View given to OrderPresenter, and
 * getCurContext returns this same instance.
 */
public class OrderServiceActivity extends BaseActivity implements OrderContract.View{
    public static final String EXIST = "exist";
    private OrderPresenter mPresenter;
    private ActivityOrderServiceBinding binding;
    /**
     * Order id from the key_id extra, 0 when the extra is absent; every request from this screen
     * uses it, and it is passed on to OrderMessageActivity.
     */
    private long id;
    private Context mContext;
    /**
     * Order detail stored by updateDetail; it stays null until the first non-null detail arrives,
     * and the goods click and copy-number handlers expect it to be loaded.
     */
    private OrderShopData fModel;
    private PopupWindow popupWindow;
    /**
     * These are parallel arrays filled from resources in setPopupWindow. categoryName holds the
     * shown labels, categoryCode the reason ids matched by position while isApply is true, and
     * serviceId the courier ids matched by position once isApply is false.
     */
    private String[] categoryName;
    private String[] categoryCode;
    private String[] serviceId;
    private List<String> list;
    private ListPopupWindow mListPop;
    /**
     * Position picked in the list popup, -1 meaning nothing picked yet. The reason list and the
     * courier list both write it, so it is read against categoryCode before a return exists and
     * against serviceId afterwards.
     */
    private int categoryIndex = -1;
    /**
     * True until updateReturnDetail sees a return status; it chooses which list setPopupWindow
     * builds and which label a picked item is written to.
     */
    private boolean isApply = true;
    /**
     * data is the request object built fresh for each submit; returnData is the return record
     * received from the server and read by setReturnInfo and cancelKdPost.
     */
    private GoodsReturnData data,returnData;
    private String picUrl;
    private int imageType = 1;
    private ExpressData expressResult;
    /**
     * Set by the radio group; when false, the submit button sends received "0" with only the order
     * id instead of courier details.
     */
    private boolean isNeedReturn = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        id = getIntent().getLongExtra("key_id", 0);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mPresenter = new OrderPresenter(this, this);
        // Starts the load chain: the detail response comes back through updateDetail, which then
        // requests the shop detail and possibly the return detail.
        mPresenter.getDetail(id);
        // isApply is still true here, so the popup first holds return reasons until
        // updateReturnDetail rebuilds it.
        initView();
        binding.layoutGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getCurContext(), GoodsDetailActivity.class);
                // Reads fModel, so this works only after updateDetail has stored the order.
                intent.putExtra("key_id", fModel.getProductId());
                startActivity(intent);
            }
        });
        binding.tvPhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in but places no call; the
                // number is whatever updateShopDetail wrote into tvServicePhone.
                Intent phoneIntent = new Intent("android.intent.action.DIAL");
                phoneIntent.setData(Uri.parse("tel:" + binding.tvServicePhone.getText().toString()));
                startActivity(phoneIntent);
            }
        });
        binding.tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getCurContext(), OrderMessageActivity.class);
                intent.putExtra("key_id", id);
                startActivity(intent);
            }
        });
        binding.tvCodeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button is made visible only for a door-pickup return in status 84, in
                // setReturnInfo.
                cancelKdPost();
            }
        });
    }

    private void initView() {
        setPopupWindow();
        binding.tvSpanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both spinners open the same mListPop field; its anchor and contents come from
                // the most recent setPopupWindow call.
                mListPop.show();
            }
        });
        binding.tvKdSpanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPop.show();
            }
        });
        binding.tvCopyNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the outgoing delivery number only when one exists; updateDetail also
                // shows this button only in that case.
                if (!TextUtils.isEmpty(fModel.getDeliverNo())) {
                    CopyLinkTextHelper.getInstance(getCurContext()).CopyText(fModel.getDeliverNo());
                    Utils.getResponesError("复制成功");
                }
            }
        });

        //申请售后
        binding.applySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reason must be picked first, then proof must be uploaded; each missing step
                // shows its own toast and sends nothing.
                if(categoryIndex == -1){
                    ToastUtil.show("请选择退货原因");
                }else {
                    picUrl = binding.applyImage.getUploadUrl();
                    if(TextUtils.isEmpty(picUrl)){
                        ToastUtil.show("请上传凭证");
                    }else {
                        data = new GoodsReturnData();
                        data.setOrderId(id);
                        // The reason text comes from the spinner label, which the item listener
                        // sets to the picked entry. The id comes from categoryCode at the same
                        // position, and Long.parseLong throws if that resource entry is not
                        // numeric.
                        data.setReason(binding.tvSpanner.getText().toString());
                        data.setOceanReasonId(Long.parseLong(categoryCode[categoryIndex]));
                        data.setUserDescribe(binding.etContent.getText().toString());
                        data.setPicUrl(picUrl);
                        mPresenter.applyService(data);
                    }
                }
            }
        });

        //填写快递信息
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reached when radioButton2 is checked, because radioButton0 hides this button, so
                // only the order id and received "0" are sent.
                if(!isNeedReturn){
                    data = new GoodsReturnData();
                    data.setOrderId(id);
                    data.setReceived("0");
                    mPresenter.deliveryService(data);
                }else {
                    // Returning by courier needs a courier picked from the list and a tracking
                    // number; the description may be empty.
                    if(categoryIndex == -1 || TextUtils.isEmpty(binding.etNumber.getText().toString())){
                        ToastUtil.show("请填写快递信息");
                    }
                    else {
                        data = new GoodsReturnData();
                        data.setOrderId(id);
                        data.setReceived("1");
                        data.setDeliverNo(binding.etNumber.getText().toString());
                        data.setDescription(binding.etContent1.getText().toString());
                        // categoryIndex indexes serviceId here, which holds only after
                        // updateReturnDetail has rebuilt the popup with the courier list.
                        data.setExpressCompany(serviceId[categoryIndex]);
                        mPresenter.deliveryService(data);
                    }
                }
            }
        });

        //取消售后
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only Confirm sends cancelReturn; Cancel leaves everything as it was.
                DialogUtil.withdrawContentDialog(getCurContext(), "是否取消该订单的售后退货？", new DialogUtil.onCallBack() {
                    @Override
                    public void Confirm() {
                        data = new GoodsReturnData();
                        data.setOrderId(id);
                        mPresenter.cancelReturn(data);
                    }

                    @Override
                    public void Cancel() {

                    }
                });
            }
        });

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // radioButton0 shows the ExpressView form, which submits through its own
                // onSubmitClick, and hides the submit button. radioButton1 shows the manual
                // courier fields. radioButton2 shows neither and leaves submit for the no-return
                // request.
                if(i == R.id.radioButton0){
                    binding.layoutReturnContent.setVisibility(View.GONE);
                    binding.layoutExpress.setVisibility(View.VISIBLE);
                    binding.submit.setVisibility(View.GONE);
                    isNeedReturn = false;
                }else if(i == R.id.radioButton1){
                    binding.layoutReturnContent.setVisibility(View.VISIBLE);
                    binding.layoutExpress.setVisibility(View.GONE);
                    binding.submit.setVisibility(View.VISIBLE);
                    isNeedReturn = true;
                }else if(i == R.id.radioButton2){
                    binding.layoutReturnContent.setVisibility(View.GONE);
                    binding.layoutExpress.setVisibility(View.GONE);
                    binding.submit.setVisibility(View.VISIBLE);
                    isNeedReturn = false;
                }
            }
        });
    }

    @Override
    public void updateResult(BaseResult<String> result) {
        // Shared result callback: shows the server's data text, posts event 10008 on RxBusUtil's
        // default bus, then closes this screen.
        ToastUtil.show(result.getData());
        RxBusUtil.getDefault().post(new Event<String>(10008));
        finish();
    }

    @Override
    public void updateData(BaseResult<GoodsOrderList> result) {

    }

    @Override
    public void updateDetail(BaseResult<OrderShopData> result) {
        // A null payload leaves the screen unchanged and starts no further requests.
        if(result.getData() == null)return;
        fModel = result.getData();
        if (!TextUtils.isEmpty(fModel.getMainPicUrl())) {
            // DiskCacheStrategy.DATA caches the downloaded source image; a failed load shows
            // image_normal instead.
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
        // The upload view gets a type string only when the order carries an offer id.
        if(fModel.getOfferId() != null){
            binding.applyImage.setTypeData("1688");
        }
        String desc;
        // Builds the price line. For unit 10, count 3, carriage 5, bonus 2 and paid 33 it reads
        // "10 × 3+ 5- 2 = 33", with every amount except the count passed through
        // StringUtils.onlyTwo.
        desc = StringUtils.onlyTwo(fModel.getPaymentUnitPrice()) + " × " + fModel.getPaymentNum();
        if (fModel.getSumCarriage() != null) {
            // BigDecimal.compareTo returns 1 only for a larger value, so carriage and bonus appear
            // only when above zero.
            if(fModel.getSumCarriage().compareTo(new BigDecimal(0)) == 1)
                desc = desc + "+ " + StringUtils.onlyTwo(fModel.getSumCarriage().toString());
        }
        BigDecimal bd = new BigDecimal(fModel.getBonusPrice());
        if (bd.compareTo(new BigDecimal(0)) == 1)
            desc = desc + "- " + StringUtils.onlyTwo(bd.toString());
        desc  =desc + " = " + StringUtils.onlyTwo(fModel.getPaymentPaidPrice());
        binding.tvPrice.setText(desc);
        // Hidden by default; updateReturnDetail shows it again for statuses 81, 82 and 83.
        binding.cancel.setVisibility(View.GONE);
        mPresenter.getShopDetail(fModel.getShopId());
        // When statusDetail is empty or "1", no return record is fetched and the info text is
        // shown; any other value loads the record into updateReturnDetail.
        if(TextUtils.isEmpty(fModel.getStatusDetail()) || fModel.getStatusDetail().equals("1")){
            binding.tvInfo.setVisibility(View.VISIBLE);
        }else {
            mPresenter.getServiceDetail(id);
        }

        binding.tvDeliverCompany.setText(StringUtils.getKdName(getCurContext(),fModel.getExpressCompany()));
        if(!TextUtils.isEmpty(fModel.getDeliverNo())){
            binding.tvDeliverNumber.setText(fModel.getDeliverNo());
            binding.tvCopyNumber.setVisibility(View.VISIBLE);
            // The tracking popup is offered only when there is both a delivery number and an ocean
            // order id.
            if(fModel.getOceanOrderId() != null){
                binding.viewNumber.setVisibility(View.VISIBLE);
                binding.viewNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPop();
                    }
                });
            }
        }
    }

    public void showPop(){
        // Does nothing before the order detail is loaded.
        if(fModel == null)return;
        popupWindow = new DeliveryPopWindow(OrderServiceActivity.this, fModel.getExpressCompany(), fModel.getDeliverNo(), fModel.getOceanOrderId());
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void updateReturnDetail(BaseResult<GoodsReturnData> result) {
        returnData = result.getData();
        // Any non-empty status means a return already exists. The apply and submit buttons are
        // hidden and isApply becomes false, so the popup rebuilt below lists couriers.
        if(!TextUtils.isEmpty(returnData.getStatus())) {
            binding.tvCodeCancel.setVisibility(View.GONE);
            binding.layoutServiceDeliver.setVisibility(View.VISIBLE);
            binding.applySubmit.setVisibility(View.GONE);
            binding.submit.setVisibility(View.GONE);
            isApply = false;
            // A status not listed here keeps only the common changes made above.
            switch (returnData.getStatus()) {
                case "81":
                    binding.tvStatus.setText("已申请退货，待卖家同意");
                    binding.cancel.setVisibility(View.VISIBLE);
                    break;
                case "82":
                    binding.tvStatus.setText("请发货给卖家");
                    binding.cancel.setVisibility(View.VISIBLE);
                    binding.layoutReturn.setVisibility(View.VISIBLE);
                    binding.layoutExpress.setVisibility(View.VISIBLE);
                    binding.layoutReturnContent.setVisibility(View.GONE);
                    binding.radioGroup.setVisibility(View.VISIBLE);
                    binding.tvReturnNotice.setVisibility(View.VISIBLE);
                    // Status 82 is the only case that wires ExpressView. Its address button opens
                    // AddressActivity with request code 100, its courier list opens onShowWindow,
                    // and its submit goes to sendExpress, with the refund id and order id passed
                    // in.
                    binding.layoutExpress.setAddress();
                    binding.layoutExpress.setListener(new ExpressView.OnClickListener() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent(mContext, AddressActivity.class);
                            startActivityForResult(intent, 100);
                        }

                        @Override
                        public void onShowPop(ArrayList<ExpressData> list) {
                            onShowWindow(list);
                        }

                        @Override
                        public void onSubmitClick(GoodsExpressData data) {
                            sendExpress(data);
                        }
                    },returnData.getOceanRefundId(),returnData.getOrderId());
                    break;
                case "83":
                    binding.tvStatus.setText("卖家已拒绝退货申请");
                    binding.cancel.setVisibility(View.VISIBLE);
                    break;
                case "84":
                    binding.tvStatus.setText("待卖家确认收货");
                    binding.layoutReturn.setVisibility(View.VISIBLE);
                    // Statuses 84, 85 and 89 show the recorded shipment read-only: the courier
                    // spinner is swapped for the plain label, and setReturnInfo fills the rest.
                    binding.tvKdSpanner.setVisibility(View.GONE);
                    binding.tvKdSpanner1.setVisibility(View.VISIBLE);
                    setReturnInfo();
                    break;
                case "85":
                    binding.tvStatus.setText("卖家已收货，拒绝退款");
                    binding.layoutReturn.setVisibility(View.VISIBLE);
                    binding.tvKdSpanner.setVisibility(View.GONE);
                    binding.tvKdSpanner1.setVisibility(View.VISIBLE);
                    setReturnInfo();
                    break;
                case "89":
                    binding.tvStatus.setText("退款失败");
                    binding.layoutReturn.setVisibility(View.VISIBLE);
                    binding.tvKdSpanner.setVisibility(View.GONE);
                    binding.tvKdSpanner1.setVisibility(View.VISIBLE);
                    setReturnInfo();
                    break;
            }
        }
        // Rebuilt after isApply may have changed, so the shared popup matches the current stage.
        setPopupWindow();
        // From here the original application is shown read-only: reason label, description, proof
        // image and, when given, the shop address that tvCopy copies.
        binding.tvSpanner.setVisibility(View.GONE);
        binding.tvSpanner1.setVisibility(View.VISIBLE);
        binding.tvSpanner1.setText(result.getData().getReason());
        if(!TextUtils.isEmpty(returnData.getUserDescribe())) binding.tvOtherContent.setText(returnData.getUserDescribe());
        binding.tvOtherContent.setVisibility(View.VISIBLE);
        binding.etContent.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(returnData.getPicUrl()))
            binding.applyImage.setData(returnData.getPicUrl());
        else binding.applyImage.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(returnData.getShopAddress())) {
            binding.layoutAddress.setVisibility(View.VISIBLE);
            binding.tvAddress.setText(returnData.getShopAddress());
        }
    }

    /**
     * Switches the return section to display mode for statuses 84, 85 and 89, using returnData; it
     * must run after updateReturnDetail has assigned that field.
     */
    public void setReturnInfo(){
        binding.radioGroup.setVisibility(View.GONE);
        binding.layoutExpress.setVisibility(View.GONE);
        binding.layoutReturnContent.setVisibility(View.VISIBLE);
        binding.tvReturnNotice.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(returnData.getDescription())) {
            binding.tvEtContent1.setText(returnData.getDescription());
            binding.tvEtContent1.setVisibility(View.VISIBLE);
            binding.etContent1.setVisibility(View.GONE);
            binding.layoutReturnInfo.setVisibility(View.VISIBLE);
        }else {
            binding.layoutReturnInfo.setVisibility(View.GONE);
        }
        // Door pickup is flagged by "1"; only then are the pickup section and the tracking view
        // shown, plus the cancel-pickup button for status 84.
        if(!TextUtils.isEmpty(returnData.getDoorPickup()) && returnData.getDoorPickup().equals("1")){
            binding.layoutQujian.setVisibility(View.VISIBLE);
            if(returnData.getStatus().equals("84")){
                binding.tvCodeCancel.setVisibility(View.VISIBLE);
            }
            if(TextUtils.isEmpty(returnData.getPickupCode())){
                binding.tvCode.setText(returnData.getPickupCode());
                binding.tvCodeRefresh.setVisibility(View.VISIBLE);
            }else {
                binding.tvCode.setText(returnData.getPickupCode());
                binding.tvCodeRefresh.setVisibility(View.GONE);
            }
        }

        // The courier row appears only when a courier name is present; the dial button reads
        // returnData's phone when clicked.
        if(!TextUtils.isEmpty(returnData.getCourierName())){
            binding.tvPostman.setText(returnData.getCourierName() + "  " + returnData.getCourierPhone());
            binding.layoutPostman.setVisibility(View.VISIBLE);
            binding.tvPostmanCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent phoneIntent = new Intent("android.intent.action.DIAL");
                    phoneIntent.setData(Uri.parse("tel:" + returnData.getCourierPhone()));
                    startActivity(phoneIntent);
                }
            });
        }
        binding.etNumber.setVisibility(View.GONE);
        binding.tvKdNumber.setText(returnData.getDeliverNo());
        binding.tvKdNumber.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(returnData.getDoorPickup()) && returnData.getDoorPickup().equals("1"))
            binding.tvKdView.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(returnData.getExpressCompany())) {
            binding.tvKdSpanner1.setText(StringUtils.getKdName(getCurContext(), returnData.getExpressCompany()));
            binding.layoutReturnKd.setVisibility(View.VISIBLE);
        }else binding.layoutReturnKd.setVisibility(View.GONE);
        // Tracking popup for the return shipment, built with the two-argument DeliveryPopWindow
        // constructor, which takes no ocean order id.
        binding.tvKdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow = new DeliveryPopWindow(OrderServiceActivity.this, returnData.getExpressCompany(), returnData.getDeliverNo());
                popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
            }
        });
        binding.tvCodeRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the order detail, which reruns the whole load chain including the return
                // detail.
                mPresenter.getDetail(id);
            }
        });
    }

    @Override
    public void goLogin() {
        // Clears the stored user before UtilsMag.outExit runs.
        DataStore.saveUser(LLApplication.mApp,null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        // Empty or null messages are not passed to Utils.getResponesError.
        if(!TextUtils.isEmpty(msg))
            Utils.getResponesError(msg);
    }

    @Override
    public Context getCurContext() {
        return this;
    }

    @Override
    public void updateShopDetail(BaseResult<ShopDetailData> result) {
        // Fills the phone number that tvPhoneCall dials. tvCopy copies whatever tvAddress holds at
        // click time, which is the shop address once updateReturnDetail has set it.
        binding.tvServicePhone.setText(result.getData().getServicePhone());
        binding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyLinkTextHelper.getInstance(getCurContext()).CopyText(binding.tvAddress.getText().toString());
                Utils.getResponesError("复制成功");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }

    //分类选择
    public void setPopupWindow() {
        // Creates a fresh ListPopupWindow on each call: the reason list anchored to tvSpanner
        // while isApply is true, otherwise the courier list anchored to tvKdSpanner. Width and
        // height are pixel sizes. The spinner click handlers read mListPop when clicked, so they
        // use the newest instance.
        if(isApply) {
            categoryName = getResources().getStringArray(R.array.service_category);
            categoryCode = getResources().getStringArray(R.array.service_category_code);
            list = Arrays.asList(categoryName);
            mListPop = new ListPopupWindow(this);
            mListPop.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, list));
            mListPop.setWidth(700);
            mListPop.setHeight(1000);
            mListPop.setAnchorView(binding.tvSpanner);
            mListPop.setModal(true);
        }else {
            categoryName = getResources().getStringArray(R.array.service_kd);
            serviceId = getResources().getStringArray(R.array.service_kd_id);
            list = Arrays.asList(categoryName);
            mListPop = new ListPopupWindow(this);
            mListPop.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, list));
            mListPop.setWidth(700);
            mListPop.setHeight(1000);
            mListPop.setAnchorView(binding.tvKdSpanner);
            mListPop.setModal(true);
        }

        mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // Only the position is stored here; the matching id is looked up at submit time
                // from categoryCode or serviceId.
                categoryIndex = arg2;
                if(isApply)binding.tvSpanner.setText(list.get(arg2));
                else {
                    binding.tvKdSpanner.setText(list.get(arg2));
                    binding.tvKdSpanner.setTextColor(mContext.getResources().getColor(R.color.text_666));
                }
                mListPop.dismiss();
            }
        });
    }

    /**
     * Shows ExpressPopWindow with the couriers ExpressView supplies; the picked one is kept in
     * expressResult and handed back to ExpressView.
     */
    public void onShowWindow(ArrayList<ExpressData> list) {
        popupWindow = new ExpressPopWindow(this, list, new ExpressPopWindow.OnClickListener() {
            @Override
            public void onClick(ExpressData data) {
                expressResult = data;
                binding.layoutExpress.setExpress(expressResult);
            }
        });
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the AddressActivity request (code 100) with RESULT_OK is handled; a missing intent
        // or result extra leaves the form unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                AddressData model = (AddressData) data.getSerializableExtra("result");
                if (model != null)
                    binding.layoutExpress.setAddress(model);
            }
        }
    }

    public void sendExpress(GoodsExpressData data) {
        // Sends the ExpressView form as a JSON body straight through RetrofitUtil. The call runs
        // on the io scheduler and its result is handled on the main thread. On SUCCESS the server
        // text is shown and the order detail is reloaded; any other code shows the server's msg.
        String json = GsonUtil.getGson().toJson(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().initRetrofit().sendExpress(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            ToastUtil.show(result.getData());
                            mPresenter.getDetail(id);
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    public void cancelKdPost(){
        // After confirmation, cancels the pickup order for the waybill in
        // returnData.getDeliverNo(). Success shows the server text and closes the screen; any
        // other code shows the server's msg.
        DialogUtil.withdrawContentDialog(getCurContext(), "确定取消这个快递订单？", new DialogUtil.onCallBack() {
            @Override
            public void Confirm() {
                OrderPostCancelData postData = new OrderPostCancelData();
                postData.setWaybill(returnData.getDeliverNo());
                String json = GsonUtil.getGson().toJson(postData);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                RetrofitUtil.getInstance().initRetrofit().cancelPost(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<String>(mContext, true) {
                            @Override
                            protected void onSuccess(BaseResult<String> result) throws Exception {
                                if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                                    ToastUtil.show(result.getData());
                                    finish();
                                } else {
                                    ToastUtil.show(result.getMsg());
                                }
                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                            }
                        });
            }

            @Override
            public void Cancel() {

            }
        });
    }

}
