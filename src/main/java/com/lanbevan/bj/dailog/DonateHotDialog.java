/*
 * Dialog for giving heat to another user; it acts as the view half of DonateHotContract. onCreate
 * sizes the window, wires up the search field and result list, then asks DonateHotPresenter for
 * the donatable balance, which arrives in updateHotData. Searching by name fills the list through
 * updateUserData. Tapping a row's donate button submits donateHotNum for that user, and updateInfo
 * then reports success and reloads the balance. receiveUserName carries the chosen name from the
 * tap to that success toast.
 */
package com.lanbevan.bj.dailog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseRecyclerAdapter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.SmartViewHolder;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.user.Partner;
import com.lanbevan.bj.utils.ScreenSizeUtils;
import com.lanbevan.bj.utils.SpannableUtils;
import com.lanbevan.bj.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

/**
 * Des: 赠送热度
 */
public class DonateHotDialog extends Dialog implements DonateHotContract.View, View.OnClickListener {

    private BaseRecyclerAdapter<Partner> mAdapter;
    /**
     * Makes goLogin start the login flow at most once during the life of this dialog.
     */
    private boolean isDoLogin = false;
    private OnCloseListener listener;
    private DonateHotPresenter mPresenter;
    private EditText etName;
    private TextView tvTip, tvDesc, tvEmpty, tvConfirm;
    private Button tvSearch;
    private String receiveUserName = "";//接赠用户
    /**
     * Never changed in this class, so every donation submits 3.
     */
    private int donateHotNum = 3;//转赠热度数
    private RecyclerView recyclerView;
    private LinearLayout layoutTitle;

    private ConstraintLayout layoutContainer;

    private Activity mContext;

    /**
     * Only this constructor sets the listener. Both constructors set mContext, which onCreate reads.
     */
    public DonateHotDialog(Activity context, OnCloseListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.listener = listener;
        mContext = context;
    }

    public DonateHotDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog);
        mContext = findActivity(context);
    }

    /**
     * Unwraps ContextWrapper layers until it finds an Activity. It returns null if the chain ends
     * first, for example with an application context whose base is not a wrapper.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_donate_hot);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        if (window != null) {
            // 设置窗口宽度为屏幕宽度的85%
            lp.copyFrom(window.getAttributes());
            float widthRatio = 0.85f;
            // The width is 85% of the screen: 1080 px gives (int) 918.0 = 918 px.
            lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * widthRatio);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // Pan mode shifts the window when the keyboard opens instead of resizing it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        setCanceledOnTouchOutside(true);
        setCancelable(false);
        etName = findViewById(R.id.et_name);
        tvSearch = findViewById(R.id.tv_search);
        layoutTitle = findViewById(R.id.layout_title);
        layoutContainer = findViewById(R.id.layout_container);
        recyclerView = findViewById(R.id.recyclerView);
        tvTip = findViewById(R.id.tv_tip);
        tvEmpty = findViewById(R.id.tv_empty);
        tvDesc = findViewById(R.id.tv_desc);
        tvConfirm = findViewById(R.id.confirm);
        tvSearch.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the search button enabled only while the field holds text.
                if (TextUtils.isEmpty(editable.toString())) {
                    tvSearch.setEnabled(false);
                } else {
                    tvSearch.setEnabled(true);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        setAdapter();
        recyclerView.setAdapter(mAdapter);
        // Shows 0 until updateHotData replaces it with the fetched balance.
        tvTip.setText(mContext.getString(R.string.donate_hot_tip, "0"));
        tvDesc.setText(Html.fromHtml(mContext.getString(R.string.donate_hot_desc)));
        // The presenter is created only after every view is bound, because its callbacks update
        // those views.
        mPresenter = new DonateHotPresenter(mContext, this);
        mPresenter.getCanDonateHot();
    }

    /**
     * Sets the container height to min(item count, maxVisibleItems) rows of 52 dp. For example, 6
     * results with a limit of 4 give 4 × 52 dp, and a limit of 0 collapses the container. The cast
     * only succeeds if layoutContainer's parent is a LinearLayout.
     */
    public void resizeRecyclerViewHeight(int maxVisibleItems) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutContainer.getLayoutParams();
        int h = (mAdapter.getItemCount() <= maxVisibleItems ? mAdapter.getItemCount() : maxVisibleItems) *
                ScreenSizeUtils.dip2px(mContext, 52);
        params.height = h;
        layoutContainer.setLayoutParams(params);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.confirm) {
            // The confirm button only dismisses; the listener field is not called here.
            dismiss();
        } else if (id == R.id.tv_search) {

            String name = etName.getText().toString();
            // Normally unreachable, because the button is disabled while the field is empty. If it
            // does run, it hides the title and the empty text and collapses the list.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.show("请输入姓名");
                tvEmpty.setVisibility(View.GONE);
                layoutTitle.setVisibility(View.GONE);
                resizeRecyclerViewHeight(0);
                return;
            } else mPresenter.searchUserList(name);

            // The name was already read into a local before the field is cleared. Clearing the
            // field also fires the watcher, which disables the button as well.
            etName.setText("");
            tvSearch.setEnabled(false);
        }
    }

    public void setAdapter() {
        ArrayList<Partner> list = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<Partner>(list, R.layout.item_donate_hot_partner, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Partner model, int position) {
                View lineView = holder.itemView.findViewById(R.id.line);
                TextView name = holder.itemView.findViewById(R.id.tv_name);
                TextView tvUpName = holder.itemView.findViewById(R.id.tv_up_name);
                TextView phone = holder.itemView.findViewById(R.id.tv_phone);
                TextView tvDonate = holder.itemView.findViewById(R.id.tv_donate);
                if (model != null) {
                    name.setText(model.getUserName());
                    tvUpName.setText(model.getUpUserName());
                    phone.setText(model.getPhone());
                }
                // Hides the divider above the first row.
                if (position == 0) {
                    lineView.setVisibility(View.GONE);
                }
                tvDonate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (model != null) {
                            // Recorded before the request so that updateInfo can name the
                            // recipient in its toast.
                            receiveUserName = model.getUserName();
                            mPresenter.submitDonateHot(model.getUserId(),donateHotNum);
                        }
                    }
                });
            }
        };
    }

    /**
     * @param response 搜索到的用户列表
     */
    @Override
    public void updateUserData(BaseResult<ArrayList<Partner>> response) {
        // response.getData() must be non-null here. With results, the list is sized to at most
        // four rows. With no results, the adapter is left unchanged, the container is collapsed
        // and the empty text is shown.
        if (response.getData().size() > 0) {
            mAdapter.refresh(response.getData());
            tvEmpty.setVisibility(View.GONE);
            layoutTitle.setVisibility(View.VISIBLE);
            resizeRecyclerViewHeight(4);
        } else {
            resizeRecyclerViewHeight(0);
            layoutTitle.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param response 可转赠的热度
     */
    @Override
    public void updateHotData(BaseResult<BigDecimal> response) {
        int hot = 0;
        if (response.getData() != null) {
            // intValue drops any fraction, so 5.9 shows as 5; a null balance shows as 0.
            hot = response.getData().intValue();
        }
        tvTip.setText(SpannableUtils.formatColorString(mContext.getColor(R.color.bg_main), mContext.getString(R.string.donate_hot_tip), String.valueOf(hot)));
    }

    /**
     * @param response 转赠结果
     */
    @Override
    public void updateInfo(BaseResult<Map> response) {
        ToastUtil.show("成功赠送" + donateHotNum + "个热度给" + receiveUserName);
        // The response body is not read. The balance is reloaded so the tip reflects the donation.
        mPresenter.getCanDonateHot();
    }

    @Override
    public void goLogin() {
        // Clears the saved user before redirecting to login.
        DataStore.saveUser(LLApplication.mApp, null);
        if (!isDoLogin) {
            isDoLogin = true;
            UtilsMag.doLogin(mContext);
        }
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }

    public interface OnCloseListener {
        void onConfirm();
    }
}
