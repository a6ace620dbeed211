/*
 * Shows a fixed grid of seven task rows and fills them from one server request for the user's task
 * list. initView wires every row to one shared click listener, then loads; pull-to-refresh and a
 * return from a task screen both reload through getRookieTask. Each loaded TaskData is matched to
 * a row by its days value, and updateItem styles that row and stores the item as the row's tag.
 * The click listener reads that tag to choose which item RookieTaskDoActivity opens.
 */
package com.lanbevan.bj.page.special;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseFragment;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.order.OrderPayData;
import com.lanbevan.bj.data.task.TaskData;
import com.lanbevan.bj.data.user.UserInfoData;
import com.lanbevan.bj.databinding.FragmentNewTaskBinding;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Loads its own data through RetrofitUtil rather than a presenter, and implements the View
 * callbacks that its loader calls directly.
 */
public class RookieTaskFragment extends BaseFragment implements RookieTaskContract.View {
  private Context mContext;
  FragmentNewTaskBinding binding;
  /**
   * Set when a task screen is opened so that onResume reloads only once, on the first return after
   * a click.
   */
  private boolean faBuTask = false;
  /**
   * Replaced on every successful load; the rows themselves hold the items through their tags.
   */
  private ArrayList<TaskData> arrayList;

  /**
   * Row titles used unless the first loaded item has type "2"; index i titles the row for days i +
   * 1.
   */
  private String[] nameValue1 =
      new String[] {
        "注册，下载，实名认证",
        "看广告，做任务赚1个贡献值",
        "卖掉1个推荐值",
        "参与晚9点创始人的招商会议",
        "玩赚众赢页面学习考试",
        "参与每周六下午三点众赢周会",
        "完成前面6个新手任务"
      };
  /**
   * Alternative titles chosen when the first item's type is "2"; the seventh row's frame is hidden
   * in that case.
   */
  private String[] nameValue2 =
      new String[] {
        "注册，下载，实名认证", "发20元任务，赚1贡献值", "卖掉1个推荐值", "发30元任务，再赚1.5个贡献值", "参与晚9点创始人的招商会议", "怎样玩赚众赢任务", ""
      };
  View.OnClickListener onClickListener =
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          // A row carries a tag only after updateItem has run for it, so rows the server did not
          // return give null here.
          TaskData tag = (TaskData) v.getTag();

          if (tag != null) {
            // Set before starting the activity so the next onResume knows to refresh.
            faBuTask = true;
            Intent intent = new Intent(mContext, RookieTaskDoActivity.class);
            intent.putExtra("data", tag);
            startActivity(intent);
          } else {
            ToastUtil.show("您没有这个任务");
          }
        }
      };

  @Override
  public View initView(LayoutInflater inflater) {
    binding = FragmentNewTaskBinding.inflate(getLayoutInflater());
    mContext = getActivity();
    initTaskView();
    // Called after the listeners are attached, so a tapped row that is not yet loaded reaches the
    // null-tag branch.
    getRookieTask();

    return binding.getRoot();
  }

  private void initTaskView() {
    binding.item1.setOnClickListener(onClickListener);
    binding.item2.setOnClickListener(onClickListener);
    binding.item3.setOnClickListener(onClickListener);
    binding.item4.setOnClickListener(onClickListener);
    binding.item5.setOnClickListener(onClickListener);
    binding.item6.setOnClickListener(onClickListener);
    binding.item7.setOnClickListener(onClickListener);
    binding.refreshLayout.setOnRefreshListener(
        new OnRefreshListener() {
          @Override
          public void onRefresh(RefreshLayout refreshLayout) {
            getRookieTask();
          }
        });

    // The list is only refreshed by pull-down, never loaded in pages.
    binding.refreshLayout.setEnableAutoLoadMore(false);
  }

  @Override
  protected boolean useEventBus() {
    return true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public Context getCurContext() {
    return getActivity();
  }

  @Override
  public void updateTaskData(BaseResult<ArrayList<TaskData>> result) {

    binding.refreshLayout.setVisibility(View.VISIBLE);
    binding.layoutNull.setVisibility(View.GONE);

    // Swaps the list back in, undoing any earlier error view.
    arrayList = result.getData();

    // Rows with no item in this result keep whatever an earlier load set. An item whose days value
    // falls outside 1 to 7 is skipped, and two items with the same days value leave the later one
    // on the row.
    for (int i = 0; i < arrayList.size(); i++) {
      TaskData taskData = arrayList.get(i);
      switch (taskData.getDays()) {
        case 1:
          updateItem(taskData, binding.item1, binding.finish1, binding.tvAmount1);
          break;
        case 2:
          updateItem(taskData, binding.item2, binding.finish2, binding.tvAmount2);
          break;
        case 3:
          updateItem(taskData, binding.item3, binding.finish3, binding.tvAmount3);
          break;
        case 4:
          updateItem(taskData, binding.item4, binding.finish4, binding.tvAmount4);
          break;
        case 5:
          updateItem(taskData, binding.item5, binding.finish5, binding.tvAmount5);
          break;
        case 6:
          updateItem(taskData, binding.item6, binding.finish6, binding.tvAmount6);
          break;
        case 7:
          updateItem(taskData, binding.item7, binding.finish7, binding.tvAmount7);
          break;
      }
    }
    // Only the first item's type picks the title set; an empty result falls to the default titles.
    if (!result.getData().isEmpty() && result.getData().get(0).getType() != null && result.getData().get(0).getType().equals("2")) {
      binding.tvTitle1.setText(nameValue2[0]);
      binding.tvTitle2.setText(nameValue2[1]);
      binding.tvTitle3.setText(nameValue2[2]);
      binding.tvTitle4.setText(nameValue2[3]);
      binding.tvTitle5.setText(nameValue2[4]);
      binding.tvTitle6.setText(nameValue2[5]);
      binding.tvTitle7.setText(nameValue2[6]);
      binding.framelayout7.setVisibility(View.GONE);
    } else {
      binding.tvTitle1.setText(nameValue1[0]);
      binding.tvTitle2.setText(nameValue1[1]);
      binding.tvTitle3.setText(nameValue1[2]);
      binding.tvTitle4.setText(nameValue1[3]);
      binding.tvTitle5.setText(nameValue1[4]);
      binding.tvTitle6.setText(nameValue1[5]);
      binding.tvTitle7.setText(nameValue1[6]);
      binding.framelayout7.setVisibility(View.VISIBLE);
    }
  }

  public void updateItem(TaskData data, LinearLayout layout, ImageView imageView, TextView pTv) {
    // Resets the icon, background and tag before applying the status, so a reused row drops what
    // an earlier load gave it.
    imageView.setVisibility(View.GONE);
    layout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_a3_10));
    layout.setTag(null);
    // Status "0" gives an orange row with the audit icon, "1" a gray row with the finish icon, and
    // "9" an orange row with no icon. Any other status leaves the gray reset.
    if ("0".equals(data.getDoTaskStatus())) {
      layout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_10));
      imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_audit_task));
      imageView.setVisibility(View.VISIBLE);
    } else if ("1".equals(data.getDoTaskStatus())) {
      imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_finish));
      imageView.setVisibility(View.VISIBLE);
    } else if ("9".equals(data.getDoTaskStatus())) {
      layout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_10));
    }
    // The price is truncated to one decimal place, toward zero: 20.56 shows as 20.5, and -1.27 as
    // -1.2.
    pTv.setText(new BigDecimal(data.getMustDoPrice()).setScale(1, BigDecimal.ROUND_DOWN) + "");
    // Set last, after the styling, so the click listener opens this item.
    layout.setTag(data);
  }

  @Override
  public void goLogin() {
    // Clears the stored user before leaving, so the app cannot resume the expired session.
    DataStore.saveUser(LLApplication.mApp, null);
    UtilsMag.outExit(LLApplication.mApp);
  }

  @Override
  public void error(String msg) {
    if (!TextUtils.isEmpty(msg)) {
      Utils.getResponesError(msg);
    }
    // Replaces the task grid with the empty layout until a later successful load.
    binding.refreshLayout.setVisibility(View.GONE);
    binding.layoutNull.setVisibility(View.VISIBLE);
  }

  /**
   * Fetches on an IO thread and handles the result on the main thread, because the callbacks touch
   * views.
   */
  public void getRookieTask() {
    RetrofitUtil.getInstance()
        .initRetrofit()
        .getRookieTask()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new BaseObserver<ArrayList<TaskData>>(getActivity(), true) {

              @Override
              protected void onSuccess(BaseResult<ArrayList<TaskData>> result) throws Exception {
                if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                  updateTaskData(result);

                } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                  goLogin();
                } else {
                  error(result.getMsg());
                }
                // Stops the pull-to-refresh spinner after each server answer, including the
                // expired-session and error cases.
                binding.refreshLayout.finishRefresh();
              }

              @Override
              protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Failures that are not network errors change no view and only stop the spinner.
                if (isNetWorkError) {
                  error(mContext.getResources().getString(R.string.netWork_error));
                }
                binding.refreshLayout.finishRefresh();
              }
            });
  }

  /**
   * Results of the contract's submit calls are not shown by this screen.
   */
  @Override
  public void updateDoResult(BaseResult<OrderPayData> result) {
  }

  @Override
  public void updateUseInfo(BaseResult<UserInfoData> result) {
  }

  @Override
  public void updateResult(BaseResult<String> result) {
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads so that a task done on the opened screen shows its new status here.
    if (faBuTask) {
      getRookieTask();
      faBuTask = false;
    }
  }
}
