/*
 * Shows one order's detail for the seller, fetched by the id passed in the intent, and lets the
 * seller accept or cancel it, copy its fields and enter or edit shipping details. OrderPresenter
 * loads the order, and its updateDetail callback stores it in fModel and rebinds every view and
 * every listener that reads the order. Click handlers set in onCreate check fModel first, because
 * they can fire before the first load arrives. Submitting shipment needs a courier picked from the
 * list built by setPopupWindow and a tracking number. An optional proof photo is picked,
 * compressed by Luban and uploaded, and its returned URL is kept in picUrl. updateResult and bus
 * events with code 10009 trigger a reload, so the screen follows the server state.
 */
package com.lanbevan.bj.page.shop.vxv;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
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
import com.lanbevan.bj.data.goods.GoodsDeliverData;
import com.lanbevan.bj.data.goods.GoodsOrderList;
import com.lanbevan.bj.data.order.OrderShopData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.databinding.ActivityOrderPhoneDetialBinding;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.page.other.TouchZoomImgActivity;
import com.lanbevan.bj.page.shop.GoodsDetailActivity;
import com.lanbevan.bj.page.shop.order.DeliveryPopWindow;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.GlideEngine;
import com.lanbevan.bj.utils.ImageCompressUtils;
import com.lanbevan.bj.utils.RxBusUtil;
import com.lanbevan.bj.utils.SavePhoto;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OrderPhoneDetailActivity extends BaseActivity implements OrderContract.View {
    public static final String EXIST = "exist";
    private ActivityOrderPhoneDetialBinding binding;
    /**
     * Last order loaded by updateDetail; null until the first load returns data, and kept
     * unchanged when a later load returns null data.
     */
    private OrderShopData fModel;
    private OrderPresenter mPresenter;
    /**
     * Order id read from the "key_id" extra, 0 when it is absent; used for every presenter call
     * and for the shipment submission.
     */
    private long id;
    private PopupWindow popupWindow;
    /**
     * URL of the proof image sent with the shipment: set by a successful upload or copied from the
     * order when editing, and left as "" when there is no image.
     */
    private String picUrl = "";
    /**
     * Built only by setPopupWindow, which runs when the shipping form is shown.
     */
    private ListPopupWindow mListPop;
    /**
     * Courier id taken from service_kd_id, not the display name; while it is empty, submission is
     * refused.
     */
    private String expressCompany = "";
    //label of Kd
    private String[] categoryName;
    /**
     * Indexed in step with categoryName, so the same position gives a courier's name and its id.
     */
    private String[] categoryId;
    private List<String> list;
    /**
     * Delivery address kept for the copy handler on tvAddress; null until a detail load sets it.
     */
    private String address;

    @Override
    protected boolean useEventBus() {
        // Returning true subscribes this screen to the event bus, so onEvent receives the reload
        // code.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderPhoneDetialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        id = getIntent().getLongExtra("key_id", 0L);
        binding.back.setOnClickListener(view -> finish());
        mPresenter = new OrderPresenter(this, this);
        // Starts the load as soon as the screen opens; the views are filled in later by
        // updateDetail.
        mPresenter.getPhoneOrderDetail(id);
        binding.outTradeNo.setOnClickListener(v -> {
            if (fModel != null) {
                CopyLinkTextHelper.getInstance(getCurContext()).CopyText(fModel.getOutTradeNo());
                Utils.getResponesError("复制成功");
            }
        });
        binding.tvAddress.setOnClickListener(v -> {
            CopyLinkTextHelper.getInstance(getCurContext()).CopyText(address);
            Utils.getResponesError("复制成功");
        });
        binding.goodsPic.setOnClickListener(v -> {
            if (fModel == null) {
                return;
            }
            Intent intent = new Intent(getCurContext(), GoodsDetailActivity.class);
            intent.putExtra("key_id", fModel.getProductId());
            startActivity(intent);
        });
        binding.viewDelivery.setOnClickListener(v -> {
            //服务单是查看物流信息，普通单为复制快递单号
            if (fModel == null) {
                return;
            }
            // Orders without an ocean order id only copy the tracking number; the others open
            // DeliveryPopWindow with the courier, number and ocean id.
            if (fModel.getOceanOrderId() == null) {
                CopyLinkTextHelper.getInstance(getCurContext()).CopyText(fModel.getDeliverNo());
                Utils.getResponesError("复制成功");
            } else {
                showPop();
            }
        });
        binding.addImage.setOnClickListener(v -> {
            uploadImageButton();
        });
        binding.btnSubmit.setOnClickListener(v -> {
            // The courier is checked before the tracking number, so a form missing both asks for
            // the courier first.
            if (TextUtils.isEmpty(expressCompany)) {
                ToastUtil.show("请选择快递公司");
                return;
            }
            if (TextUtils.isEmpty(binding.etNumber.getText().toString())) {
                ToastUtil.show("请输入快递单号");
                return;
            }
            // The delivery is sent under the screen's order id; picUrl may be "" here when no
            // proof image was added.
            GoodsDeliverData deliverData = new GoodsDeliverData();
            deliverData.setId(id);
            deliverData.setDeliverNo(binding.etNumber.getText().toString());
            deliverData.setExpressCompany(expressCompany);
            deliverData.setDeliverPicUrl(picUrl);
            mPresenter.deliveryService(deliverData);
        });
        binding.tvKdSpanner.setOnClickListener(v -> mListPop.show());
    }

    public void showPop() {
        if (fModel == null) {
            return;
        }
        // A new popup is created on every tap, built from the currently loaded order.
        popupWindow = new DeliveryPopWindow(this, fModel.getExpressCompany(), fModel.getDeliverNo(), fModel.getOceanOrderId());
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public Context getCurContext() {
        return this;
    }

    @Override
    public void updateData(BaseResult<GoodsOrderList> result) {

    }

    @Override
    public void updateResult(BaseResult<String> result) {
        // Shows the server's message text, reloads the detail, and posts event 10008 to the bus
        // for other listeners.
        ToastUtil.show(result.getData());
        mPresenter.getPhoneOrderDetail(id);
        RxBusUtil.getDefault().post(new Event<>(10008));
    }

    @Override
    public void updateDetail(BaseResult<OrderShopData> result) {
        // Null data leaves the previous order and views as they were.
        OrderShopData detail = result.getData();
        if (detail == null) {
            return;
        }
        fModel = detail;
        binding.outTradeNo.setText("订单号：" + fModel.getOutTradeNo());
        binding.status.setText(getStatus(fModel.getStatus(), fModel.getStatusDetail()));
        if (!TextUtils.isEmpty(fModel.getMainPicUrl()))
            Glide.with(getCurContext()).load(fModel.getMainPicUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).error(R.mipmap.image_normal).centerCrop().into(binding.goodsPic);
        else
            binding.goodsPic.setImageDrawable(null);
        binding.tvTitle.setText(fModel.getTitle());
        binding.tvStyle.setText(fModel.getStyle());
        binding.tvRemark.setText(fModel.getRemark());
        // Builds the price line from the unit price, quantity, positive carriage, positive bonus
        // deduction and paid total, each amount formatted by StringUtils.onlyTwo; for example,
        // quantity 2 with carriage 6 and bonus 3 gives "P × 2+ 6- 3 = T". The compareTo == 1
        // checks mean strictly above zero, so zero amounts are left out.
        String price = StringUtils.onlyTwo(fModel.getPaymentUnitPrice()) + " × " + fModel.getPaymentNum();
        //运费
        if (fModel.getSumCarriage() != null && fModel.getSumCarriage().compareTo(new BigDecimal(0)) == 1) {
            price += "+ " + StringUtils.onlyTwo(fModel.getSumCarriage().toString());
        }
        //showDeduction
        BigDecimal bonusPrice = new BigDecimal(fModel.getBonusPrice());
        if (bonusPrice.compareTo(new BigDecimal(0)) == 1) {
            price += "- " + StringUtils.onlyTwo(bonusPrice.toString());
        }
        price += " = " + StringUtils.onlyTwo(fModel.getPaymentPaidPrice());
        binding.tvPrice.setText(price);
        if (!TextUtils.isEmpty(fModel.getSysMsg())) {
            binding.tvMessageSys.setText(fModel.getSysMsg());
            binding.tvMessageSys.setVisibility(View.VISIBLE);
        }
        //show:status==1||status==5||status==6
        if (fModel.getStatus().equals("1") || fModel.getStatus().equals("5") || fModel.getStatus().equals("6")) {
            binding.tvCancel.setVisibility(View.VISIBLE);
        } else {
            binding.tvCancel.setVisibility(View.GONE);
        }
        if (fModel.getStatus().equals("1")) {
            binding.tvNext.setVisibility(View.VISIBLE);
        } else {
            binding.tvNext.setVisibility(View.GONE);
        }
        // The shipping form is hidden before the branch below, so only a status 5 order without a
        // tracking number, or the edit button, shows it again.
        binding.viewDelivery.setText("复制");
        binding.layoutDeliveryAdd.setVisibility(View.GONE);
        binding.tvOrderTime.setText(fModel.getCreateTime());
        binding.tvPayTime.setText(fModel.getPayTime());
        binding.tvPhone.setText(fModel.getConsigneeName() + " 手机：" + fModel.getConsigneePhone());
        address = fModel.getDeliveryAddress();
        binding.tvAddress.setText(fModel.getDeliveryAddress());
        // A tracking number means the order has shipped: the shipping info is shown with an edit
        // button, and a proof image, if any, opens full screen on tap.
        if (!TextUtils.isEmpty(fModel.getDeliverNo())) {
            binding.layoutDeliveryInfo.setVisibility(View.VISIBLE);
            binding.tvDeliveryEdit.setVisibility(View.VISIBLE);
            binding.tvDeliveryCompany.setText(StringUtils.getKdName(getCurContext(), fModel.getExpressCompany()));
            binding.tvDeliveryTime.setText(fModel.getDeliverTime());
            binding.tvDeliveryNumber.setText(fModel.getDeliverNo());
            //凭证
            if (!TextUtils.isEmpty(fModel.getDeliverPicUrl())) {
                Glide.with(getCurContext()).load(fModel.getDeliverPicUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(binding.deliveryPic);
                binding.deliveryPic.setOnClickListener(v -> {
                    Intent intent = new Intent(getCurContext(), TouchZoomImgActivity.class);
                    intent.putExtra("url", fModel.getDeliverPicUrl());
                    startActivity(intent);
                });
            } else {
                binding.deliveryPic.setVisibility(View.GONE);
            }

        } else {
            binding.layoutDeliveryInfo.setVisibility(View.GONE);
            //5，待发货
            if (fModel.getStatus().equals("5")) {
                binding.layoutDeliveryAdd.setVisibility(View.VISIBLE);
                //单号界面弹窗
                setPopupWindow();
            }
        }
        // These listeners are set again on every reload and replace the previous ones, so they
        // always act on the current order.
        binding.tvCancel.setOnClickListener(v ->
                DialogUtil.withdrawContentDialog(getCurContext(), "确定取消此订单？", new DialogUtil.onCallBack() {
                    @Override
                    public void Confirm() {
                        mPresenter.cancelOrder(id);
                    }

                    @Override
                    public void Cancel() {

                    }
                })
        );
        binding.tvNext.setOnClickListener(v ->
                DialogUtil.withdrawContentDialog(getCurContext(), "确定接单？", new DialogUtil.onCallBack() {
                    @Override
                    public void Confirm() {
                        mPresenter.orderConfirm(id);
                    }

                    @Override
                    public void Cancel() {

                    }
                })
        );
        // Copies the style, a blank line, then name, phone and address on separate lines; ASCII
        // colons and commas become full-width ones to match the Chinese labels.
        binding.tvOrderCopy.setOnClickListener(v -> {
            String copyText = fModel.getStyle() + "\n\n";
            copyText += "姓名：" + fModel.getConsigneeName() + "\n" + "电话：" + fModel.getConsigneePhone() + "\n" +
                    "地址：" + fModel.getDeliveryAddress();
            copyText = copyText.replace(":", "：").replace(",", "，");
            CopyLinkTextHelper.getInstance(getCurContext()).CopyText(copyText);
            Utils.getResponesError("复制成功");
        });
        // Fills the form with the current courier, number and proof image, so resubmitting without
        // changes sends the same values; the courier list is rebuilt so it can be changed.
        binding.tvDeliveryEdit.setOnClickListener(v -> {
            binding.layoutDeliveryAdd.setVisibility(View.VISIBLE);
            //单号界面弹窗
            setPopupWindow();
            binding.layoutDeliveryInfo.setVisibility(View.GONE);
            binding.tvKdSpanner.setText(StringUtils.getKdName(getCurContext(), fModel.getExpressCompany()));
            expressCompany = fModel.getExpressCompany();
            picUrl = fModel.getDeliverPicUrl();
            binding.etNumber.setText(fModel.getDeliverNo());
            if (!TextUtils.isEmpty(fModel.getDeliverPicUrl()))
                Glide.with(mContext).load(picUrl).into(binding.addImage);
        });
        binding.tvPhone.setOnClickListener(v -> {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + fModel.getConsigneePhone());
            intent.setData(data);
            startActivity(intent);
        });
    }

    @Override
    public void goLogin() {
        // Clears the stored user before UtilsMag.outExit is called.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void updateShopDetail(BaseResult<ShopDetailData> result) {

    }

    @Override
    public void error(String msg) {
        // Empty messages show nothing.
        if (!TextUtils.isEmpty(msg))
            Utils.getResponesError(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        // Only code 10009 is handled here; it reloads the order.
        if (event.getCode() == 10009) {
            mPresenter.getPhoneOrderDetail(id);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }

    /**
     * Turns the order status into its label. Status 5 reads fModel's tracking number to pick
     * between two labels, so fModel must be set first. Status 8 with a detail other than 88 or 89
     * returns "" and makes tvService visible instead, and unknown statuses also return "".
     */
    public String getStatus(String status, String detail) {
        String str = "";
        switch (status) {
            case "8":
                if (detail.equals("88")) {
                    str = "退货成功";
                } else if (detail.equals("89")) {
                    str = "退款失败";
                } else {
                    binding.tvService.setVisibility(View.VISIBLE);
                }
                break;
            case "7":
                str = "交易成功";
                break;
            case "6":
                str = "已收货";
                break;
            case "5":
                str = TextUtils.isEmpty(fModel.getDeliverNo()) ? "待发货" : "已发货";
                break;
            case "3":
                str = "付款失败";
                break;
            case "2":
                str = "交易关闭";
                break;
            case "1":
                str = "待接单";
                break;
            case "0":
                str = "待支付";
                break;
            default:
        }
        return str;
    }

    /**
     * Maps an after-sale detail code to its label and returns "" for unknown codes; code 82 also
     * sets tvService's text as a side effect.
     */
    public String getDeliverStatus(String status) {
        String str = "";
        switch (status) {
            case "85"://卖家拒绝退款申请
                str = "卖家已收货，拒绝退款";
                break;
            case "84":
                str = "待卖家确认收货";
                break;
            case "83":
                str = "卖家已拒绝退货申请";
                break;
            case "82":
                binding.tvService.setText("发货给卖家");
                str = "请发货给卖家";
                break;
            case "81":
                str = "已申请退货，待卖家同意";
                break;
            case "89":
                str = "退款失败";
                break;
            case "88":
                str = "退货成功";
                break;
            default:
                str = "";
        }
        return str;
    }

    //upload
    public void uploadImageButton() {
        // Opens the gallery for a single image with no camera option; the chosen image is passed
        // on for compression and upload.
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Android Q 及以上取真实路径
                        int sdk_int = Build.VERSION.SDK_INT;
                        String fileName;
                        // Only the first item is used, matching the one-item limit above.
                        final LocalMedia localMedia = result.get(0);
                        // The chosen path is what Luban loads in lubanCompress, so API 29 and
                        // above use getRealPath while older versions use getPath.
                        if (sdk_int < 29) {
                            fileName = localMedia.getPath();
                        } else {
                            fileName = localMedia.getRealPath();
                        }
                        lubanCompress(fileName);
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    private void lubanCompress(String filepath) {
        // ignoreBy(100) makes Luban skip compressing files under 100 KB; output goes to
        // ImageCompressUtils.storePath, which is deleted after a successful upload.
        Luban.with(mContext).load(filepath).ignoreBy(100).setTargetDir(ImageCompressUtils.storePath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        String path = file.getPath();
                        // The compressed file's path, not the original, is uploaded.
                        uploadAddImage(path);
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        // 压缩失败时上传原图
                        uploadAddImage(filepath);
                    }
                }).launch();
    }

    /******
     * 上传图片
     ******/
    public void uploadAddImage(String filePath) {
        // An empty path does nothing; otherwise the file is sent as one multipart part named
        // "file" with the file's own name.
        if (filePath.length() > 0) {
            List<MultipartBody.Part> parts = new ArrayList<>();
            File file = new File(filePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestFile));

            RetrofitUtil.getInstance().initRetrofit()
                    .upLoadImage(parts, true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<String>(getCurContext(), true) {
                        @Override
                        protected void onSuccess(BaseResult<String> result) throws Exception {
                            // Only a success code stores the URL, shows the preview on addImage
                            // and clears the compression directory; on any other code the server
                            // message is shown and picUrl stays as it was.
                            if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                                picUrl = result.getData();
                                Glide.with(mContext).load(picUrl).into(binding.addImage);
                                //删除缓存
                                SavePhoto.deleteDirectory(mContext, ImageCompressUtils.storePath);
                            } else {
                                ToastUtil.show(result.getMsg());
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            // Only network errors are reported to the user; other failures are not
                            // shown here.
                            if (isNetWorkError)
                                ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    });
        }
    }


    /**
     * Rebuilt on every call from the two index-aligned resource arrays; picking a row stores its
     * id in expressCompany and shows its name on tvKdSpanner.
     */
    public void setPopupWindow() {
        categoryName = getResources().getStringArray(R.array.service_kd);
        categoryId = getResources().getStringArray(R.array.service_kd_id);
        list = Arrays.asList(categoryName);
        mListPop = new ListPopupWindow(this);
        mListPop.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, list));
        // Fixed pixel sizes, so the popup does not adjust to screen density.
        mListPop.setWidth(700);
        mListPop.setHeight(1000);
        mListPop.setAnchorView(binding.tvKdSpanner);//基于哪个控件
        // Modal, so a touch outside closes the list instead of reaching the views behind it.
        mListPop.setModal(true);
        mListPop.setOnItemClickListener((adapterView, v, i, l) -> {
            expressCompany = categoryId[i];
            binding.tvKdSpanner.setText(list.get(i));
            // Changes the text colour once a courier is chosen.
            binding.tvKdSpanner.setTextColor(mContext.getResources().getColor(R.color.text_666));
            mListPop.dismiss();
        });
    }
}
