/*
 * Shows one service task passed in the intent under "key_data" and lets a partner accept it.
 * onCreate reads the task before initView fills the text views from it and from the ServiceData
 * JSON in its step field. sendData sends the accept request through ServicePresenter, and
 * updateDoResult reveals the poster's contact rows once the user confirms the success dialog. The
 * accept button is disabled when the task already has a taker or belongs to the current user.
 */
package com.lanbevan.bj.page.task.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.task.DoTaskData;
import com.lanbevan.bj.data.task.TaskData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.data.viv.ServiceData;
import com.lanbevan.bj.databinding.ActivityServiceDetailBinding;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.Utils;

import java.util.ArrayList;

public class ServiceDetailActivity extends BaseActivity implements ServiceContract.View {

	private Context mContext;
	private ActivityServiceDetailBinding binding;
	private ServiceData serviceData;
	private TaskData taskData;
	private Integer free;
	private ServicePresenter mPresenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityServiceDetailBinding.inflate(getLayoutInflater());
		// Must be read before initView, which uses the task for every field.
		taskData = (TaskData) getIntent().getSerializableExtra("key_data");
		setContentView(binding.getRoot());

		mContext = this;
		mPresenter = new ServicePresenter(this, this);
		binding.back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		binding.submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendData();
			}
		});

		initView();
	}

	private void initView() {
		binding.tvUsername.setText(taskData.getUserName() + "的手机售后任务");
		binding.tvTitle.setText(taskData.getTitle());
		binding.tvContent.setText(taskData.getIntroduce());
		// The detail view shows the task's mustDoPrice, formatted by StringUtils.onlyTwo.
		binding.tvPrice.setText(StringUtils.onlyTwo(taskData.getMustDoPrice()));
		serviceData = GsonUtil.getGson().fromJson(taskData.getStep(), ServiceData.class);
		if (!TextUtils.isEmpty(serviceData.getPhone()))
			binding.tvPhone.setText(serviceData.getPhone());

		if (!TextUtils.isEmpty(serviceData.getWxNo()))
			binding.tvWx.setText(serviceData.getWxNo());

		// serviceType 1 gets the first label, and any other value the second.
		if (serviceData.getServiceType() == 1) {
			binding.tvType.setText("手机使用问题解决");
		} else {
			binding.tvType.setText("搭建自动营销系统");
		}

		// Category 95 gets its own unit text, and every other category shows the currency unit.
		if (taskData.getCategoryId() == 95) {
			binding.tvUnit.setText("个LLLM");
		} else {
			binding.tvUnit.setText("元");
		}

		binding.tvPhoneCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_DIAL);
				Uri data = Uri.parse("tel:" + serviceData.getPhone());
				intent.setData(data);
				startActivity(intent);
			}

		});

		binding.tvCopy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(serviceData.getWxNo())) {
					CopyLinkTextHelper.getInstance(mContext).CopyText(serviceData.getWxNo());
					Utils.getResponesError("复制成功");
				}
			}
		});


		// A task that already has a taker shows its status and the contact rows, with accepting
		// disabled.
		if (taskData.getDoUserId() != null) {
			binding.tvStatus.setVisibility(View.VISIBLE);
			binding.submit.setEnabled(false);
			binding.layoutPhone.setVisibility(View.VISIBLE);
			binding.layoutWx.setVisibility(View.VISIBLE);
		} else {
			binding.tvStatus.setVisibility(View.GONE);
		}

		// The userId is turned into a string to compare with the stored user id; the poster sees
		// their own contact rows and cannot accept their own task.
		if ((taskData.getUserId() + "").equals(UserData.getInst().appUser.getUserId())) {
			binding.layoutPhone.setVisibility(View.VISIBLE);
			binding.layoutWx.setVisibility(View.VISIBLE);
			binding.submit.setEnabled(false);
		}

	}


	private void sendData() {
		// Only users whose partnerFlag is "1" send the accept request; others get a dialog whose
		// buttons do nothing.
		if ("1".equals(UserData.getInst().getAppUser().partnerFlag)) {
			DoTaskData doTaskData = new DoTaskData();
			doTaskData.setId(taskData.getId());
			mPresenter.doServiceTask(doTaskData);
		} else {
			DialogUtil.customOkDialog(mContext, "您还不是合伙人，请先购买微小V手机，成为合伙人！", new DialogUtil.onCallBack() {
				@Override
				public void Cancel() {
				}

				@Override
				public void Confirm() {

				}
			});
		}
	}

	@Override
	public Context getCurContext() {
		return mContext;
	}

	@Override
	public void updateData(BaseResult<TaskData> result) {

	}

	@Override
	public void updateListData(BaseResult<ArrayList<TaskData>> result) {

	}

	@Override
	public void updateResult(BaseResult<OrderData> result) {

	}

	@Override
	public void updateDoResult(BaseResult<String> result) {

		// The locked state, matching a taken task in initView, is applied only when the dialog is
		// confirmed; cancelling it leaves the accept button enabled.
		DialogUtil.customOkDialog(mContext, "您已接单成功，请联系对方，解决问题！", new DialogUtil.onCallBack() {
			@Override
			public void Cancel() {
			}

			@Override
			public void Confirm() {
				//接单成功
				binding.tvStatus.setVisibility(View.VISIBLE);
				binding.submit.setEnabled(false);
				binding.layoutPhone.setVisibility(View.VISIBLE);
				binding.layoutWx.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void goLogin() {
		// Clears the stored user before leaving the app when the session is no longer valid.
		DataStore.saveUser(LLApplication.mApp,null);
		UtilsMag.outExit(LLApplication.mApp);
	}

	@Override
	public void error(String s) {
		if (!TextUtils.isEmpty(s)) {
			Utils.getResponesError(s);
		}
	}


}
