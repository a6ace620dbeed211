/*
 * Shows the shopping cart: CartPresenter first loads the default delivery address, and its
 * callback then fetches the cart lines for that address id and binds them into a RecyclerView.
 * Selection is kept as a semicolon-wrapped id string (strResult); every checkbox change runs
 * updateCount, which rebuilds the selected id list, the count and the total amount from the
 * current lines. The confirm button sends the chosen address and selected ids to the presenter,
 * and updateSubmit opens the payment screen. Tapping a line fetches its goods details and opens a
 * BuyPopWindow to edit that line; updateIndex rebuilds that popup with new sku indexes.
 */
package com.lanbevan.bj.page.shop.cart;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseFragment;
import com.lanbevan.bj.base.BaseRecyclerAdapter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.SmartViewHolder;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.AddressData;
import com.lanbevan.bj.data.goods.GoodsDetailData;
import com.lanbevan.bj.data.order.OrderCartData;
import com.lanbevan.bj.data.order.OrderCartPayData;
import com.lanbevan.bj.data.order.OrderSendCartData;
import com.lanbevan.bj.data.order.OrderSendData;
import com.lanbevan.bj.data.shop.ImageData;
import com.lanbevan.bj.databinding.ShopCartFragmentBinding;
import com.lanbevan.bj.page.other.ImagePreviewActivity;
import com.lanbevan.bj.page.shop.BuyPopWindow;
import com.lanbevan.bj.page.shop.GoodsDetailActivity;
import com.lanbevan.bj.page.shop.OrderPayActivity;
import com.lanbevan.bj.page.user.address.AddressActivity;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.LogUtils;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class ShopCartFragment extends BaseFragment implements CartContract.View {

    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;//经典下拉头部
    private Drawable mDrawableProgress;//下拉刷新-图

    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<OrderCartData> mAdapter;
    private ShopCartFragmentBinding binding;
    private ArrayList<OrderCartData> arrayList;
    /**
     * Ids of selected lines that updateCount could price; sent as the shopping cart id list on
     * checkout.
     */
    private ArrayList<Long> idList;
    private CartPresenter mPresenter;
    /**
     * Cart line last tapped; updateDetailData, updateIndex and the popup callbacks read its flow
     * and id, so a tap must come before them.
     */
    private OrderCartData orderCartData;
    private OrderSendCartData sendCartData;
    private AddressData addressData;
    private GoodsDetailData detailData;
    /**
     * Empty until an address arrives through updateResult or updateAddress; passed to every
     * getCartOrderList call.
     */
    private String addressId="";

    /**
     * Selected line ids, each wrapped in semicolons, e.g. ";12;;34;", so matching ";1;" never hits
     * inside ";12;".
     */
    private String strResult = "";
    private int count=0;
    /**
     * Quantity of the tapped line, handed to the popup as its starting number.
     */
    private int num=1;
    /**
     * Total of the selected lines, rebuilt from zero on each updateCount.
     */
    private BigDecimal all=new BigDecimal(0);
    private BuyPopWindow popupWindow;



    @Override
    public View initView(LayoutInflater inflater) {
        // The binding must exist before initView(), which reads its views and builds the adapter.
        binding = ShopCartFragmentBinding.inflate(getLayoutInflater());
        initView();
        arrayList=new ArrayList<>();
        // Created after initView, so the refresh listener's loadData guard matters only after
        // onDestroy; getDefaultAddress answers through updateResult, which loads the list.
        mPresenter=new CartPresenter(getActivity(),this);
        mPresenter.getDefaultAddress();
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void loadData() {
        // onDestroy sets the presenter to null, so a late refresh does nothing instead of failing.
        if (mPresenter!=null){
            mPresenter.getCartOrderList(addressId);
        }
    }

    public void initView() {
        mRefreshLayout = binding.refreshLayout;
        //设置更新时间
        int h = 24 * 60 * 60 * 1000 * 7;
        int r = new Random().nextInt(h);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - r));
        //Classics更新时间事件格式化
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));

        ImageView imageView = mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        mDrawableProgress = imageView.getDrawable();
        // A layered progress image keeps only its first layer, so mDrawableProgress points at the
        // drawable itself.
        if (mDrawableProgress instanceof LayerDrawable) mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);


        mRecyclerView = binding.recyclerView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        setAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        binding.address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddressActivity.class);
                // Started through the host activity, so the result for request code 100 goes to
                // the activity's onActivityResult, not this fragment's.
                getActivity().startActivityForResult(intent, 100);

            }
        });

        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens with no selection; updateCount also disables this button when
                // count is 0.
                if (count>0){
                    // A delivery address must be loaded first, since its name, phone and address
                    // fill the request.
                    if (addressData==null){
                        ToastUtil.show("请选择配送地址");
                        return;
                    }

                    sendCartData=new OrderSendCartData();
                    sendCartData.setConsigneeName(addressData.getFullName());
                    sendCartData.setConsigneePhone(addressData.getPhone());
                    sendCartData.setDeliveryAddress(addressData.getAddress());
                    sendCartData.setShoppingCartIdList(idList);
                    mPresenter.submitShopCart(sendCartData);
                }
            }
        });

        // updateCount clears and refills this list, so it has to exist before the first data or
        // checkbox callback.
        idList=new ArrayList<>();
    }

    public void setAdapter() {

        ArrayList<OrderCartData> list = new ArrayList<>();
        // Starts empty; updateData later refreshes the adapter with the server list.
        mAdapter = new BaseRecyclerAdapter<OrderCartData>(list, R.layout.order_cart_item_list, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, OrderCartData model, int position) {

                TextView tvStatus = holder.itemView.findViewById(R.id.tv_status);
                ImageView ivPic = holder.itemView.findViewById(R.id.goods_pic);
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                TextView tvStyle = holder.itemView.findViewById(R.id.tv_style);
                TextView tvPrice_1 = holder.itemView.findViewById(R.id.tv_price1);
                TextView tvPrice_2 = holder.itemView.findViewById(R.id.tv_price2);
                TextView tvPost_1 = holder.itemView.findViewById(R.id.tv_post1);
                TextView tvPost_2 = holder.itemView.findViewById(R.id.tv_post2);
                TextView tvNum = holder.itemView.findViewById(R.id.et_number);
                TextView tvDelete = holder.itemView.findViewById(R.id.tv_delete);
                CheckBox checkBox = holder.itemView.findViewById(R.id.isCheck);
                LinearLayout layout_content = holder.itemView.findViewById(R.id.layout_content);

                // The tags let the click and check listeners find the current model and position
                // after the view is recycled.
                layout_content.setTag(model);
                checkBox.setTag(position);

                // Checked state comes from strResult, not the view. On a recycled row the old
                // listener may still fire here, but it reads the new position tag, and re-adding
                // or removing the same id leaves strResult unchanged.
                if (strResult.contains(";" + model.getId() + ";")){
                    checkBox.setChecked(true);
                }else {
                    checkBox.setChecked(false);
                }

                // Status "1" marks the item as off the shelf: greyed title and a disabled
                // checkbox.
                if (model.getStatus().equals("1")){
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("已下架");
                    tvTitle.setTextColor(getCurContext().getResources().getColor(R.color.text_999));
                    checkBox.setEnabled(false);
                }else {
                    tvStatus.setVisibility(View.GONE);
                    tvTitle.setTextColor(getCurContext().getResources().getColor(R.color.text_333));
                    checkBox.setEnabled(true);
                }

                if (!TextUtils.isEmpty(model.getMainPicUrl())) {
                    Glide.with(getActivity())
                            .load(model.getMainPicUrl())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .centerCrop()
                            .into(ivPic);
                } else {
                    ivPic.setImageDrawable(null);
                }

                ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getCurContext(), GoodsDetailActivity.class);
                        intent.putExtra("key_id", model.getProductId());
                        startActivity(intent);
                    }
                });
                tvTitle.setText(model.getTitle());
                tvNum.setText("×"+model.getNum());
                tvStyle.setText(model.getStyle());
                // Any status other than "0" shows "no price" and hides the second price and
                // postage, so only status "0" lines can be selected.
                if (!model.getStatus().equals("0")){
                    tvPrice_1.setVisibility(View.VISIBLE);
                    tvPrice_1.setText("暂无价格");
                    tvPrice_1.setTextColor(getCurContext().getResources().getColor(R.color.text_999));
                    tvPrice_2.setVisibility(View.GONE);
                    tvPost_2.setVisibility(View.GONE);
                    checkBox.setEnabled(false);
                }

                if (model.getStatus().equals("0")){
                    checkBox.setEnabled(true);
                    // First price is the free-shipping price, so its postage is always shown as
                    // 0.00.
                    tvPrice_1.setText("包邮价:"+ StringUtils.onlyTwo(model.getBaoYouPrice().toString())+"元");
                    tvPost_1.setText("邮费:0.00元");

                    // The second, wholesale price and its postage appear only when the line
                    // carries an ocean price.
                    if (model.getOceanPrice()!=null){
                        tvPrice_2.setText("批发价:" + model.getOceanPrice().getSumPaymentNoCarriage().toString() + "元");
                        tvPost_2.setText("邮费:" + StringUtils.onlyTwo(model.getOceanPrice().getSumCarriage().toString()) + "元");

                        tvPrice_2.setVisibility(View.VISIBLE);
                        tvPost_2.setVisibility(View.VISIBLE);
                    }else {
                        tvPrice_2.setVisibility(View.GONE);
                        tvPost_2.setVisibility(View.GONE);
                    }

                    // An empty flow highlights the first price and postage, otherwise the second;
                    // updateCount follows the same rule when it adds up the total.
                    if (TextUtils.isEmpty(model.getFlow())){
                        tvPrice_1.setTextColor(getCurContext().getResources().getColor(R.color.bg_main));
                        tvPrice_2.setTextColor(getCurContext().getResources().getColor(R.color.text_999));
                        tvPost_1.setTextColor(getCurContext().getResources().getColor(R.color.bg_main));
                        tvPost_2.setTextColor(getCurContext().getResources().getColor(R.color.text_999));
                    }else {
                        tvPrice_2.setTextColor(getCurContext().getResources().getColor(R.color.bg_main));
                        tvPrice_1.setTextColor(getCurContext().getResources().getColor(R.color.text_999));
                        tvPost_2.setTextColor(getCurContext().getResources().getColor(R.color.bg_main));
                        tvPost_1.setTextColor(getCurContext().getResources().getColor(R.color.text_999));
                    }
                }


                layout_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Remembers the tapped line and its quantity for updateDetailData, which
                        // the goods detail request answers.
                        orderCartData = (OrderCartData) view.getTag();
                        num=orderCartData.getNum();
                        mPresenter.getGoodsDetail(orderCartData.getProductId(),orderCartData.getSkuId());
                    }
                });

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Position is read from the tag at event time, so it is the one set by the
                        // latest bind.
                        int pos=(int)compoundButton.getTag();

                        if (b){
                            // Prevents a duplicate entry. Example: ";5;" plus id 7 gives ";5;;7;",
                            // and unchecking 5 then gives ";7;".
                            if (!strResult.contains(";" + mAdapter.get(pos).getId() + ";")){
                                strResult = strResult+";"+mAdapter.get(pos).getId()+";";
                            }
                            LogUtils.e("stresult----"+strResult);
                        }else {
                            strResult=strResult.replace(";" + mAdapter.get(pos).getId() + ";", "");
                            LogUtils.e("stresult----"+strResult);
                        }
                        // This count only picks the branch in updateCount, which replaces it with
                        // the number of ids it actually priced.
                        count=StringUtils.getStringListSize(strResult);
                        updateCount();
                    }
                });


                // Deleting passes the whole line to the presenter; updateCart then reloads the
                // list.
                tvDelete.setTag(model);
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderCartData value = (OrderCartData) view.getTag();
                        mPresenter.delCart(value);
                    }
                });


            }
        };
    }


    /**
     * Recomputes the selection from strResult and the current lines only, so ids of lines no
     * longer in the list stop counting. Index i is used on both arrayList and the adapter, so both
     * must hold the same lines in the same order.
     */
    private void updateCount(){
        // With nothing selected, everything resets to zero and the confirm button is disabled.
        if (count==0){
            binding.tvNumber.setText("已选（" + count + "）");
            idList.clear();
            all=new BigDecimal(0);
            binding.tvAllAmount.setText("￥" + StringUtils.onlyTwo(all.toString()));
            binding.tvOk.setEnabled(false);
        }else {
            binding.tvOk.setEnabled(true);
            // Reset before the loop so count ends up as the number of ids actually added.
            count=0;
            idList.clear();
            all=new BigDecimal(0);

            for (int i = 0; i <arrayList.size() ; i++) {
                if (strResult.contains(";" + mAdapter.get(i).getId() + ";")){
                    // Example: line A with empty flow and free-shipping price 10.00, and line B
                    // with a flow but no ocean price, both checked: total 10.00, idList [A], count
                    // 1, so B is left out.
                    if (TextUtils.isEmpty(arrayList.get(i).getFlow())){
                        all = all.add(arrayList.get(i).getBaoYouPrice());
                        idList.add(Long.valueOf(arrayList.get(i).getId()));
                    } else {
                        if (arrayList.get(i).getOceanPrice()!=null){
                            // Flow lines add the full ocean payment, which includes postage, not
                            // the price without carriage shown in the row.
                            all = all.add(arrayList.get(i).getOceanPrice().getSumPayment());
                            idList.add(Long.valueOf(arrayList.get(i).getId()));
                        }
                    }
                }
            }
            count=idList.size();
            binding.tvAllAmount.setText("￥" + StringUtils.onlyTwo(all.toString()));
            binding.tvNumber.setText("已选（" + count + "）");
        }
    }

    @Override
    public Context getCurContext() {
        return getContext();
    }

    @Override
    public void updateData(BaseResult<ArrayList<OrderCartData>> data) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        arrayList.clear();
        arrayList = data.getData();
        mAdapter.refresh(arrayList);
        mAdapter.notifyDataSetChanged();
        if (arrayList.size() == 0) {
            binding.layoutNull.setVisibility(View.VISIBLE);
        } else {
            binding.layoutNull.setVisibility(View.GONE);
        }
        updateCount();
    }

    @Override
    public void updateResult(BaseResult<AddressData> data) {
        if (data.getData()!=null){
            addressData=data.getData();
            binding.address.setText(
                    data.getData().getAddress() + "/" + data.getData().getFullName() + "/" + data.getData().getPhone());
            addressId=data.getData().getId()+"";
            mPresenter.getCartOrderList(addressId);
        }
        // Cleared even without an address, so updateList can reload from now on.
        isFirst=false;
    }

    @Override
    public void updateCart(BaseResult<String> data) {
        ToastUtil.show(data.getData());
        binding.recyclerView.closeMenu();
        mPresenter.getCartOrderList(addressId);
        if (popupWindow!=null)
        popupWindow.dismiss();
    }

    @Override
    public void updateDetailData(BaseResult<GoodsDetailData> data) {
        if (data.getData() == null) {
            return;
        }
        String flow = orderCartData.getFlow();
        detailData=data.getData();

        popupWindow = new BuyPopWindow(getActivity(), data.getData(), 3, num, flow, new BuyPopWindow.OnClickListener() {
            @Override
            public void onClick(OrderSendData sendData, int type) {
                sendData.setId(orderCartData.getId());
                if (type == 3) {
                    mPresenter.updateShopCart(sendData);
                }

            }

            @Override
            public void onChoose() {
                Intent intent = new Intent(getActivity(), AddressActivity.class);
                // Uses the fragment's own startActivityForResult, unlike the address button above,
                // so the result for code 100 reaches this fragment.
                startActivityForResult(intent, 100);
            }

            @Override
            public void onSku(int index, ArrayList<ImageData> imageDatas) {
                Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
                intent.putExtra("image_urls", imageDatas);
                intent.putExtra("image_index", index);
                // Image preview is started through the host activity with request code 500.
                getActivity().startActivityForResult(intent, 500);
            }
        });
        // Shown at the bottom of the fragment's root view.
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);


    }

    @Override
    public void updateSubmit(BaseResult<OrderCartPayData> data) {
        Intent intent2 = new Intent(getCurContext(), OrderPayActivity.class);
        intent2.putExtra("key_id", data.getData().getId());
        intent2.putExtra("key_outTradeNo", data.getData().getOutTradeNo());
        intent2.putExtra("key_data",data.getData());
        intent2.putExtra("key_type", "order");
        startActivity(intent2);
    }


    /**
     * Same effect as a default address arriving: store it, show it and reload the cart for its id.
     */
    public void updateAddress(AddressData data) {
        if (data!=null){
            addressData=data;
            binding.address.setText(addressData.getAddress() + "/" + addressData.getFullName() + "/" + addressData.getPhone());
            addressId=addressData.getId()+"";
            mPresenter.getCartOrderList(addressId);
        }
    }


    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.doLogin(getActivity());
    }

    @Override
    public void error(String code) {
        if (!TextUtils.isEmpty(code)) {
            Utils.getResponesError(code);
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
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
    protected void onEvent(Event event) {
        super.onEvent(event);
        event.getCode();
    }


    /**
     * True until the default address request has answered, so updateList does not load a cart
     * before an address id can be set.
     */
    private boolean isFirst=true;
    public void updateList(){
        if (!isFirst){
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Later loadData calls see null and skip the request.
        mPresenter=null;
        if (arrayList!=null&&arrayList.size()>0){
            arrayList.clear();
        }
    }

    /**
     * Needs popupWindow, detailData and orderCartData from an earlier updateDetailData. It stores
     * the sku indexes in detailData, then closes the old popup and shows a new one built from that
     * detailData with the same quantity and flow.
     */
    public void updateIndex(int index,int index2) {
        popupWindow.dismiss();
        detailData.setSkuIndex(index);
        detailData.setSkuSubIndex(index2);
        popupWindow = new BuyPopWindow(getActivity(), detailData, 3, num,orderCartData.getFlow(), new BuyPopWindow.OnClickListener() {
            @Override
            public void onClick(OrderSendData sendData, int type) {
                sendData.setId(orderCartData.getId());
                if (type == 3) {
                    mPresenter.updateShopCart(sendData);
                }

            }

            @Override
            public void onChoose() {
                Intent intent = new Intent(getActivity(), AddressActivity.class);
                startActivityForResult(intent, 100);
            }

            @Override
            public void onSku(int index, ArrayList<ImageData> imageDatas) {
                Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
                intent.putExtra("image_urls", imageDatas);
                intent.putExtra("image_index", index);
                getActivity().startActivityForResult(intent, 500);
            }
        });
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }
}
