/*
 * A form for adding, editing or deleting a single shipping address. When an AddressData arrives
 * under the "key_data" extra, the screen switches to edit mode: it changes the title, shows the
 * delete button and fills the fields. Submit checks that name, phone and address are filled,
 * copies them into an AddressData and calls editAddress or addAddress on the presenter. Delete
 * asks for confirmation in a dialog, then calls delAddress. Any successful reply shows a toast,
 * posts event 10012 so the address list reloads, and closes the screen.
 */
package com.lanbevan.bj.page.user.address;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.AddressData;
import com.lanbevan.bj.databinding.ActivityAddressAddBinding;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.RxBusUtil;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;

import java.util.ArrayList;

public class AddressAddActivity extends BaseActivity implements AddressContract.View {

    private ActivityAddressAddBinding binding;
    private AddressPresenter mPresenter;
    /**
     * Holds the address being edited, or null in add mode until the first submit builds a new one.
     */
    private AddressData addressData;
    /**
     * True only when the screen was opened with "key_data". It decides between edit and add,
     * because addressData is no longer null after a first submit even in add mode.
     */
    private boolean isEdit;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addressData = (AddressData) getIntent().getSerializableExtra("key_data");
        initView();
        // The presenter is created after initView, which is fine because the listeners reach it
        // only when clicked.
        mPresenter = new AddressPresenter(this,this);
    }


    private  void initView() {
        if (addressData !=null){
            binding.textView20.setText("编辑收货地址");
            binding.tvDel.setVisibility(View.VISIBLE);
            isEdit = true;
        }
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The delete button is visible only in edit mode, so addressData is non-null when Confirm
        // runs.
        binding.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.withdrawContentDialog(getCurContext(), "确定要删除该地址吗？", new DialogUtil.onCallBack() {
                    @Override
                    public void Cancel() {

                    }

                    @Override
                    public void Confirm() {
                        mPresenter.delAddress(addressData);
                    }
                });
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postAddressData();
            }
        });

        if (addressData !=null){
            binding.etName.setText(addressData.getFullName());
            binding.etPhone.setText(addressData.getPhone());
            binding.etAddress.setText(addressData.getAddress());
            // isEmpty guards against a null flag, and only "1" ticks the default box.
            if (!TextUtils.isEmpty(addressData.getDefaultFlag()) && addressData.getDefaultFlag().equals("1")){
                binding.isCheck.setChecked(true);
            }else {
                binding.isCheck.setChecked(false);
            }
        }
    }

    private void postAddressData(){
        String tel  = binding.etPhone.getText().toString();
        String name = binding.etName.getText().toString();
        String address = binding.etAddress.getText().toString();
        // TextUtils.isEmpty rejects only null or zero-length text, so input of spaces only passes
        // this check.
        if (TextUtils.isEmpty(tel) || TextUtils.isEmpty(name) || TextUtils.isEmpty(address)){
            ToastUtil.show("请填入姓名、手机、详细地址");
            return;
        }
        // In edit mode the same object is reused, so any fields the form does not show are sent
        // back unchanged.
        if (addressData == null) {
            addressData = new AddressData();
        }
        addressData.setAddress(address);
        addressData.setPhone(tel);
        addressData.setFullName(name);
        // The default box maps to the string flag "1" when ticked and "0" otherwise, matching what
        // the list screen checks.
        if (binding.isCheck.isChecked()){
            addressData.setDefaultFlag("1");
        }else {
            addressData.setDefaultFlag("0");
        }
        if (isEdit){
            mPresenter.editAddress(addressData);
        }else {
            mPresenter.addAddress(addressData);
        }
    }

    @Override
    public void updateAddressData(BaseResult<ArrayList<AddressData>> res) {

    }

    @Override
    public void updateResultData(BaseResult<String> result) {
        // The toast shows the reply's data string. Event 10012 tells AddressActivity to reload
        // before this screen closes.
        ToastUtil.show(result.getData());
        RxBusUtil.getDefault().post(new Event<>(10012));
        finish();
    }

    @Override
    public void updateDefaultAddress(BaseResult<AddressData> result) {

    }

    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp,null);
        // Clears the stored user and then calls UtilsMag.outExit with the application context.
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        if (!TextUtils.isEmpty(msg)){
            Utils.getResponesError(msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }

    @Override
    protected boolean useEventBus() {
        // Registers this screen with the event bus, as BaseActivity requires for onEvent.
        return true;
    }

    @Override
    public Context getCurContext() {
        return this;
    }
}
