/*
 * Shows the six partner-task steps as a vertical list of inflated rows. onCreateView inflates the
 * binding, caches the list container, then creates the presenter and asks it for the task data.
 * The presenter calls back into updateTaskData, which stores the PartnerTaskInfo and rebuilds
 * every row from it. Each row's reward line is built from that step's LLLM, remainder and price
 * getters, while the titles and descriptions are fixed text here. Session expiry and server
 * messages from the presenter are routed to goLogin and error.
 */
package com.lanbevan.bj.page.special;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseFragment;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.task.PartnerTaskInfo;
import com.lanbevan.bj.databinding.FragmentPartnerTaskBinding;
import com.lanbevan.bj.utils.Utils;

import java.math.BigDecimal;

public class PartnerTaskFragment extends BaseFragment implements PartnerTaskContract.View {
    private FragmentPartnerTaskBinding binding;
    private PartnerTaskPresenter mPresenter;
    private PartnerTaskInfo taskInfo;
    private Context mContext;
    /**
     * Container that receives every task row; it is null until initView runs, and refreshTaskList
     * does nothing while it is null.
     */
    private LinearLayout layout;
    private int currentStep=-1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPartnerTaskBinding.inflate(this.getLayoutInflater());
        mContext = getActivity();
        // initView must run before the request goes out so the container is ready when the
        // response is applied.
        initView();
        mPresenter = new PartnerTaskPresenter(getContext(), this);
        // The response arrives asynchronously through updateTaskData, so the list stays empty
        // until then.
        mPresenter.getMyPartnerTask();
        return binding.getRoot();
    }


    private void initView() {
        layout = binding.listLayout;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // The view for this fragment comes from onCreateView, so this base-class hook returns
        // null.
        return null;
    }

    @Override
    public Context getCurContext() {
        return getActivity();
    }

    @Override
    public void updateTaskData(BaseResult<PartnerTaskInfo> data) {
        // A null result, or a result without data, leaves the current list and taskInfo untouched.
        if (data != null && data.getData() != null) {
            taskInfo=data.getData();
            refreshTaskList();
        }
    }

    private void refreshTaskList() {
        if(layout==null || taskInfo==null)return;

        // Clearing first keeps a second response from appending a duplicate set of six rows.
        layout.removeAllViews();
        // Reward text is plain string concatenation: step1Lllm 100, step1Remainder 2 and
        // step1Price 50 give 赚100个LLLM，2个分红权益（50元）, and a null getter value appears as the text
        // null.
        addTaskItem(
                "1，发放卖手机佣金",
                "赚"+taskInfo.getStep1Lllm()+"个LLLM，"+taskInfo.getStep1Remainder()+"个分红权益（"+taskInfo.getStep1Price()+"元）",
                "❶你完成新手任务；\n" +
                "❷你在合伙人群发视频买家秀；\n" +
                "❸推荐人出单分享；\n" +
                "❹推荐人送4个礼物。\n完成以上内容，推荐人提交资料，发放佣金后，你获得以上LLLM和分红权益激励！",
                taskInfo.getStep1Status(),true);

        addTaskItem(
                "2，安装自动成交系统",
                "赚"+taskInfo.getStep2Lllm()+"个LLLM，"+taskInfo.getStep2Remainder()+"个分红权益（"+taskInfo.getStep2Price()+"元）",
                "拿到手机后，到售后会议找售后老师安装自动成家系统、逗号营销、消息签名。安装完成后，售后老师为你录入售后权限系统，你可获得以上LLLM和分红权益激励！",
                taskInfo.getStep2Status(),true);

        addTaskItem(
                "3，30天内活跃10天",
                "赚"+taskInfo.getStep3Lllm()+"个LLLM，"+taskInfo.getStep3Remainder()+"个分红权益（"+taskInfo.getStep3Price()+"元）",
                "安装自动成交系统后，在30天内活跃10天，除获得众赢平台每日分红外，同时可获得以上LLLM和分红权益激励！\n" +
                "每日活跃指标：\n❶看5个广告；\n❷完成答题任务；\n❸完成早晚系统任务；\n❹贡献值达到4。",
                taskInfo.getStep3Status(),true);

        addTaskItem(
                "4，转让1个分红权益",
                "赚"+taskInfo.getStep4Lllm()+"个LLLM，"+taskInfo.getStep4Remainder()+"个分红权益（"+taskInfo.getStep4Price()+"元）",
                "在30天内活跃15天，除获得众赢平台每日分红外，同时获得分红权益转让的权利，去转让1个分红权益，成功后即可获得以上LLLM和分红权益激励！",
                taskInfo.getStep4Status(),true);

        addTaskItem(
                "5，30天内活跃20天",
                "赚"+taskInfo.getStep5Lllm()+"个LLLM，"+taskInfo.getStep5Remainder()+"个分红权益（"+taskInfo.getStep5Price()+"元）",
                "在30天内活跃20天，除获得众赢平台每日分红外，同时可获得以上LLLM和分红权益激励！\n" +
                "每日活跃指标：\n❶看5个广告；\n❷完成答题任务；\n❸完成早晚系统任务；\n❹贡献值达到4。",
                taskInfo.getStep5Status(),true);

        // The last step passes false, so its divider is hidden and no line is drawn below the
        // final row.
        addTaskItem(
                "6，销售一部黑米营销手机",
                "赚"+taskInfo.getStep6Lllm()+"个LLLM，"+taskInfo.getStep6Remainder()+"个分红权益（"+taskInfo.getStep6Price()+"元）",
                "两个月内销售一部黑米营销手机，按照第1步的流程操作提交资料，获得卖手机的佣金、LLLM和分红权益激励，同步发放以上LLLM和分红权益激励！",
                taskInfo.getStep6Status(),false);

    }

    /**
     * 动态添加一条任务
     * @param title 标题
     * @param price 收益
     * @param desc 任务描述
     * @param status 完成状态 1-已完成，其余为未完成
     * @param needLine 是否显示分割线
     */
    private void addTaskItem(String title, String price, String desc, String status,boolean needLine) {
        // Inflated with the container as parent so layout params apply, but not attached; addView
        // at the end attaches it once every field is set.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_partner_task, layout, false);

        TextView tvTitle = itemView.findViewById(R.id.tv_task_title);
        TextView tvPrice = itemView.findViewById(R.id.tv_task_reward);
        TextView tvDesc = itemView.findViewById(R.id.tv_task_desc);
        TextView tvStatus = itemView.findViewById(R.id.tv_task_status);
        View view  = itemView.findViewById(R.id.divider);

        tvTitle.setText(title);
        tvPrice.setText(price);
        tvDesc.setText(desc);

        // Only the exact string 1 counts as done; null, empty or any other value shows the
        // unfinished label with the orange background.
        if("1".equals(status)){
            tvStatus.setText("已完成");
            tvStatus.setBackgroundResource(R.drawable.shape_grey_66_50);
        }else{
            tvStatus.setText("未完成");
            tvStatus.setBackgroundResource(R.drawable.shape_orange_50);

        }

        if(!needLine){
            view.setVisibility(View.GONE);
        }

        layout.addView(itemView);
    }

    /**
     * Rounds half up to two decimals, then strips trailing zeros: 3.456 gives 3.46, 2.500 gives
     * 2.5, and 10 gives 10 because toPlainString avoids the 1E+1 form. Null or empty input returns
     * 0.00 unstripped, and text that BigDecimal cannot parse throws NumberFormatException.
     */
    public static String formatDouble(String num) {
        if (num == null || num.isEmpty()) {
            return "0.00";
        }

        BigDecimal bigDecimal = new BigDecimal(num);
        // 四舍五入保留两位小数，去除末尾多余的零
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros()
                .toPlainString();
    }

    @Override
    public void goLogin() {
        // Passes null to DataStore.saveUser, then leaves through UtilsMag.outExit, both with the
        // application object rather than this fragment's context.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String data) {
        // Null or empty messages are dropped, so nothing is shown for them.
        if (!TextUtils.isEmpty(data)) {
            Utils.getResponesError(data);
        }
    }

    @Override
    public void updateTaskStatus(BaseResult<String> data) {

    }

}
