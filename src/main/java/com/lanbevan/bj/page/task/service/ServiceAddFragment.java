/*
 * A fragment screen that either builds a new service task from form input or shows the user's
 * existing one, working with ServicePresenter through the ServiceContract.View callbacks. initView
 * wires the buttons and at once asks the presenter for the user's current task. updateData then
 * either fills, locks and arranges the form by task status, or, when the returned task has no id,
 * leaves the form editable for a new task. The taskData field is the shared state: while it is
 * non-null the category toggles ignore clicks, and the cancel, agree and refuse handlers read its
 * id and taker name. isBack decides whether a finished action posts an RxBus event or reloads the
 * task.
 */
package com.lanbevan.bj.page.task.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseFragment;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.task.DoTaskData;
import com.lanbevan.bj.data.task.TaskData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.data.viv.ServiceData;
import com.lanbevan.bj.databinding.ActivityServiceAddBinding;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.page.shop.OrderPayActivity;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.RxBusUtil;
import com.lanbevan.bj.utils.ScreenSizeUtils;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;

import java.util.ArrayList;

public class ServiceAddFragment extends BaseFragment implements ServiceContract.View {

	private Context mContext;
	private ServicePresenter mPresenter;
	/**
	 * taskData holds the loaded existing task, and null means the form is in create mode;
	 * addTaskData is the task assembled by sendData for submission.
	 */
	private TaskData taskData, addTaskData;
	/**
	 * Sent as serviceType inside the step JSON; nothing in this class changes it from 1.
	 */
	private int type = 1;
	/**
	 * Starts at 96, the category of the second toggle; the toggle handlers switch it between 95
	 * and 96, and sendData and updateResult read it.
	 */
	private long categoryId = 96;
	private ActivityServiceAddBinding binding;
	/**
	 * Set true before a cancel or confirm request so updateDoResult posts event 10009 instead of
	 * reloading; a reject leaves it as it was, so after a reject alone the task is fetched again.
	 */
	private boolean isBack = false;

	public static ServiceAddFragment getInstance() {
		return new ServiceAddFragment();
	}

	@Override
	public View initView(LayoutInflater inflater) {
		binding = ActivityServiceAddBinding.inflate(getLayoutInflater());
		mContext = getActivity();
		// The presenter is given this fragment as its view, so its answers come back through the
		// update methods below.
		mPresenter = new ServicePresenter(mContext, this);
		binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendData();
			}
		});

		// Only the user whose userId is "1" gets the first toggle made visible and clickable here;
		// for anyone else it keeps its layout state and has no click listener.
		if(UserData.getInst().appUser.userId.equals("1")){
			binding.tvPayType1.setVisibility(View.VISIBLE);
			binding.tvPayType1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Once an existing task is loaded its category is fixed, so the toggle does
					// nothing.
					if(taskData != null) return;
					// Clicking the already active category is skipped, so colours, unit and hint
					// are rewritten only on a real switch.
					if (categoryId != 95) {
						binding.tvPayType2.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_cccccc));
						binding.tvPayType2.setTextColor(mContext.getResources().getColor(R.color.color_bg));
						binding.tvPayType1.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
						binding.tvPayType1.setTextColor(mContext.getResources().getColor(R.color.white));
						binding.etUnit.setText("个");
						binding.etPrice.setHint("最低1个");
						categoryId = 95;
					}
				}
			});
		}
		binding.tvPayType2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(taskData != null) return;
				if (categoryId != 96) {
					binding.tvPayType1.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_cccccc));
					binding.tvPayType1.setTextColor(mContext.getResources().getColor(R.color.color_bg));
					binding.tvPayType2.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
					binding.tvPayType2.setTextColor(mContext.getResources().getColor(R.color.white));
					binding.etUnit.setText("元");
					binding.etPrice.setHint("最低25元");
					categoryId = 96;
				}
			}
		});

		binding.btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DialogUtil.withdrawContentDialog(mContext, "确定取消该手机营销服务?", new DialogUtil.onCallBack() {
					@Override
					public void Confirm() {
						// Marked before the request so the success callback posts the event rather
						// than reloading.
						isBack = true;
						DoTaskData doTaskData = new DoTaskData();
						doTaskData.setId(taskData.getId());
						mPresenter.cancelServiceTask(doTaskData);
					}

					@Override
					public void Cancel() {
					}
				});
			}
		});

		binding.btnAgree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The prompt names the taker taken from the loaded task.
				String string = "确定" + taskData.getDoUserName() + "已提供了服务，帮你解决了问题是吗？";
				DialogUtil.withdrawContentDialog(mContext, string, new DialogUtil.onCallBack() {
					@Override
					public void Confirm() {
						isBack = true;
						DoTaskData doTaskData = new DoTaskData();
						doTaskData.setId(taskData.getId());
						mPresenter.confirmServiceTask(doTaskData);
					}

					@Override
					public void Cancel() {
					}
				});

			}
		});

		binding.btnRefuse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String string = "确定" + taskData.getDoUserName() + "提供了服务，没有帮你解决问题是吗？";
				// A refusal needs a reason: with an empty field a toast is shown and no dialog
				// opens; the text is later sent as the remark.
				if(TextUtils.isEmpty(binding.etRefuse.getText().toString())){
					ToastUtil.show("请填写拒绝原因");
					return;
				}
				DialogUtil.withdrawContentDialog(mContext, string, new DialogUtil.onCallBack() {
					@Override
					public void Confirm() {
						// isBack is not set here, so after a successful reject updateDoResult
						// reloads the task and the screen shows its new status.
						DoTaskData doTaskData = new DoTaskData();
						doTaskData.setId(taskData.getId());
						doTaskData.setRemark(binding.etRefuse.getText().toString());
						mPresenter.rejectedServiceTask(doTaskData);
					}

					@Override
					public void Cancel() {
					}
				});

			}
		});

		// The answer to this request arrives in updateData, which decides between create mode and
		// showing the existing task.
		mPresenter.getMyServiceData();

		return binding.getRoot();
	}

	/**
	 * Checks title, question, phone, WeChat number and reward in that order, stopping at the first
	 * empty one with a toast. The reward text is passed on as typed, without parsing.
	 */
	private void sendData() {
		if (TextUtils.isEmpty(binding.etTitle.getText().toString())) {
			ToastUtil.show("请输入标题");
			return;
		}
		if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
			ToastUtil.show("请输入问题");
			return;
		}
		if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
			ToastUtil.show("请输入手机");
			return;
		}
		if (TextUtils.isEmpty(binding.etWx.getText().toString())) {
			ToastUtil.show("请输入微信号");
			return;
		}
		if (TextUtils.isEmpty(binding.etPrice.getText().toString())) {
			ToastUtil.show("请输入赏金");
			return;
		}

		addTaskData = new TaskData();
		addTaskData.setTitle(binding.etTitle.getText().toString());
		addTaskData.setTotalPrice(binding.etPrice.getText().toString());
		addTaskData.setIntroduce(binding.etContent.getText().toString());
		addTaskData.setCategoryId(categoryId);
		ServiceData serviceData = new ServiceData();
		serviceData.setPhone(binding.etPhone.getText().toString());
		serviceData.setWxNo(binding.etWx.getText().toString());
		serviceData.setServiceType(type);
		// Phone, WeChat number and type travel as JSON in the task's step field, which updateData
		// and ServiceDetailActivity parse back into ServiceData.
		String stepJson = GsonUtil.getGson().toJson(serviceData);
		addTaskData.setStep(stepJson);
		mPresenter.addServiceTask(addTaskData);
	}

	@Override
	public Context getCurContext() {
		return mContext;
	}

	@Override
	public void updateData(BaseResult<TaskData> result) {
		taskData = result.getData();
		// A result whose task has no id means the user has no current task; resetting to null
		// keeps the form editable and the toggles active.
		if (taskData.getId() == null) {
			taskData = null;
			return;
		}

		binding.etTitle.setText(taskData.getTitle());
		binding.etContent.setText(taskData.getIntroduce());
		binding.tvContent.setText(taskData.getIntroduce());
		binding.etPrice.setText(StringUtils.onlyTwo(taskData.getTotalPrice()));

		// The step field holds the ServiceData JSON that sendData wrote.
		ServiceData serviceData = GsonUtil.getGson().fromJson(taskData.getStep(), ServiceData.class);
		if (!TextUtils.isEmpty(serviceData.getPhone()))
			binding.etPhone.setText(serviceData.getPhone());

		if (!TextUtils.isEmpty(serviceData.getWxNo()))
			binding.etWx.setText(serviceData.getWxNo());

		// Restores the toggle colours for the stored category with the same colour pairs the click
		// handlers use.
		if (taskData.getCategoryId() == 95) {
			binding.tvPayType2.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_cccccc));
			binding.tvPayType2.setTextColor(mContext.getResources().getColor(R.color.color_bg));
			binding.tvPayType1.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
			binding.tvPayType1.setTextColor(mContext.getResources().getColor(R.color.white));
			binding.etUnit.setText("个LLLM");

		} else {
			binding.tvPayType1.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_cccccc));
			binding.tvPayType1.setTextColor(mContext.getResources().getColor(R.color.color_bg));
			binding.tvPayType2.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
			binding.tvPayType2.setTextColor(mContext.getResources().getColor(R.color.white));
			binding.etUnit.setText("元");
		}
		// Toggles, submit and status are hidden; only statuses "1" and "5" bring the status line
		// back.
		binding.tvPayType1.setVisibility(View.GONE);
		binding.tvPayType2.setVisibility(View.GONE);
		binding.btnSubmit.setVisibility(View.GONE);
		binding.tvStatus.setVisibility(View.GONE);

		// Status "1" shows only the cancel button and hides the taker's contacts; status "5" shows
		// the agree and refuse layouts and the taker's phone and WeChat rows. Any other status
		// leaves these views as the layout set them.
		if (taskData.getStatus().equals("1")) {
			binding.btnCancel.setVisibility(View.VISIBLE);
			binding.layoutPass.setVisibility(View.GONE);
			binding.layoutReject.setVisibility(View.GONE);
			binding.tvStatus.setText("未接单");
			binding.tvStatus.setVisibility(View.VISIBLE);
			binding.layoutPhone.setVisibility(View.GONE);
			binding.layoutWx.setVisibility(View.GONE);
		} else if (taskData.getStatus().equals("5")) {
			binding.btnCancel.setVisibility(View.GONE);
			binding.layoutPass.setVisibility(View.VISIBLE);
			binding.layoutReject.setVisibility(View.VISIBLE);
			binding.tvStatus.setText(taskData.getDoUserName() + "已接单");
			binding.tvStatus.setVisibility(View.VISIBLE);
			binding.layoutPhone.setVisibility(View.VISIBLE);
			binding.layoutWx.setVisibility(View.VISIBLE);
		}
		binding.tvPhone.setText(taskData.getDoUserPhone());
		binding.tvWx.setText(taskData.getDoUserWx());


		// The editable question field is swapped for the read-only text view filled above.
		binding.etContent.setVisibility(View.GONE);
		binding.tvContent.setVisibility(View.VISIBLE);

		binding.etPrice.setPadding(ScreenSizeUtils.dip2px(mContext, 10), 0, 0, 0);
		// Shrink the price field to the width of its text once it is laid out
		binding.etPrice.post(() -> {
			// Width is the measured text plus both paddings, rounded up: for example 42.3 px of
			// text with 20 px left padding and 0 right gives 62.3, so 63 px. Running inside post
			// means the layout params exist by then, and the cast requires the field's parent to
			// be a LinearLayout.
			float width = binding.etPrice.getPaint().measureText(binding.etPrice.getText().toString())
					+ binding.etPrice.getPaddingLeft() + binding.etPrice.getPaddingRight();

			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.etPrice.getLayoutParams();
			params.width = (int) Math.ceil(width);
			params.rightMargin = 0;
			binding.etPrice.setLayoutParams(params);
		});

		// White backgrounds together with the disabled fields below make the filled form display
		// as plain read-only text.
		binding.etWx.setBackgroundColor(mContext.getColor(R.color.white));
		binding.etTitle.setBackgroundColor(mContext.getColor(R.color.white));
		binding.etContent.setBackgroundColor(mContext.getColor(R.color.white));
		binding.etPrice.setBackgroundColor(mContext.getColor(R.color.white));
		binding.etPhone.setBackgroundColor(mContext.getColor(R.color.white));

		binding.etWx.setEnabled(false);
		binding.etTitle.setEnabled(false);
		binding.etContent.setEnabled(false);
		binding.etPrice.setEnabled(false);
		binding.etPhone.setEnabled(false);

		binding.layoutNotice.setVisibility(View.GONE);

		binding.tvPhoneCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL only opens the dialer with the taker's number filled in; the user
				// still places the call.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				Uri data = Uri.parse("tel:" + taskData.getDoUserPhone());
				intent.setData(data);
				startActivity(intent);
			}
		});

		binding.tvCopy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Copies only when the taker has a WeChat number; an empty one does nothing.
				if (!TextUtils.isEmpty(taskData.getDoUserWx())) {
					CopyLinkTextHelper.getInstance(mContext).CopyText(taskData.getDoUserWx());
					Utils.getResponesError("复制成功");
				}
			}
		});

	}

	@Override
	public void updateListData(BaseResult<ArrayList<TaskData>> result) {

	}

	@Override
	public void updateResult(BaseResult<OrderData> result) {
		if (result != null) {

			// For category 95 no payment screen follows: the fragment posts event 10009 and shows
			// a success toast.
			if (categoryId == 95) {
				RxBusUtil.getDefault().post(new Event<>(10009));
				ToastUtil.show("支付成功！");
				return;
			}

			// Otherwise the pay screen opens with the order number and id, but only when the
			// returned order id is non-zero.
			if (result.getData().getId() != 0) {
				Intent intent = new Intent(mContext, OrderPayActivity.class);
				intent.putExtra("key_outTradeNo", result.getData().getOutTradeNo());
				intent.putExtra("key_id", result.getData().getId());
				intent.putExtra("key_type", "vs");
				startActivity(intent);
			}
		}
	}

	@Override
	public void updateDoResult(BaseResult<String> result) {
		// Shows the message returned by the cancel, confirm or reject request.
		ToastUtil.show(result.getData());
		if (isBack) {
			RxBusUtil.getDefault().post(new Event<>(10009));
		}else {
			mPresenter.getMyServiceData();
		}
	}

	@Override
	public void goLogin() {
		// Clears the stored user before leaving so the next start has no saved login.
		DataStore.saveUser(LLApplication.mApp,null);
		UtilsMag.outExit(LLApplication.mApp);
	}

	@Override
	public void error(String s) {
		if (!TextUtils.isEmpty(s)) {
			Utils.getResponesError(s);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dropped after destroy so the presenter is no longer reachable from this fragment.
		mPresenter = null;
	}

	// 子类重写这个方法，将这个Fragment的onEvent是否注册了EventBus
	@Override
	protected boolean useEventBus() {
		return true;
	}
}
