/*
 * Runs the newbie task screen, where each step is a row with audio and a quiz that opens only for
 * the current step. onCreateView creates the presenter and asks for the task info. updateTaskData
 * records the step and starts a background read of the lesson JSON; the rows then come from that
 * JSON, or from the presenter's five built-in rows if the read fails. A row's quiz opens only
 * after its audio finishes playing. A passed quiz goes through doRookieTask, and updateTaskStatus
 * then shows the dialog for that step. The state shared across callbacks is currentStep, nowIndex,
 * player, learnTestList and rookieTaskInfo.
 */
package com.lanbevan.bj.page.special;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseFragment;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.dailog.QuizDialog;
import com.lanbevan.bj.data.DataConvert;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.task.LearnTest;
import com.lanbevan.bj.data.task.QuizConstants;
import com.lanbevan.bj.data.task.RookieTaskInfo;
import com.lanbevan.bj.data.task.TaskValuePageList;
import com.lanbevan.bj.data.user.RulesData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.FragmentNewbieTaskBinding;
import com.lanbevan.bj.page.certifying.CertifyActivity;
import com.lanbevan.bj.page.rules.LearnTestDataReader;
import com.lanbevan.bj.page.user.bindcard.AddCardActivity;
import com.lanbevan.bj.page.wallets.WithdrawActivity;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.RxBusUtil;
import com.lanbevan.bj.utils.SpannableUtils;
import com.lanbevan.bj.utils.Utils;
import com.lanbevan.bj.view.NewbieTaskView;
import com.lanbevan.bj.view.Player;

import java.util.ArrayList;
import java.util.List;

public class NewbieTaskFragment extends BaseFragment implements NewbieTaskContract.View {

    private FragmentNewbieTaskBinding binding;
    private NewbieTaskPresenter mPresenter;
    private Context mContext;
    private LinearLayout layout;
    /**
     * Server step number, counted from 1; it stays -1 until task data arrives, so no row's index +
     * 1 can match it and no quiz opens.
     */
    private int currentStep = -1;
    /**
     * Row index whose audio is playing now, or -1 when nothing plays; the row's play button uses
     * it to choose between pause and play.
     */
    private int nowIndex = -1;
    private final String TASK_DATA_URL = "https://cdn.quiz-host.example/question/33.json";
    /**
     * Set only when the remote read succeeds; while null, the rows come from the fallback
     * resources and the quiz dialog is built from currentStep instead.
     */
    private List<LearnTest> learnTestList;
    /**
     * One player shared by all rows; starting a different row stops it and replaces it.
     */
    private Player player;

    /**
     * May stay null if the server returned no data, and then every price string is empty.
     */
    private RookieTaskInfo rookieTaskInfo;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The binding must exist before initView, which takes its list layout.
        binding = FragmentNewbieTaskBinding.inflate(getLayoutInflater());
        mContext = getActivity();
        initView();
        mPresenter = new NewbieTaskPresenter(getContext(), this);
        // Asynchronous; the answer comes back through updateTaskData, which then starts
        // loadDataAsync.
        mPresenter.getRookieTaskInfo();

        return binding.getRoot();
    }

    private void initView() {
        layout = binding.listLayout;
    }

    @Override
    public Context getCurContext() {
        return getActivity();
    }

    //异步加载数据
    private void loadDataAsync() {
        // The URL read blocks, so it runs on a worker thread, and any view work is posted back
        // with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<LearnTest> list = LearnTestDataReader.readFromUrl(TASK_DATA_URL);
                // Taken once after the read: the fragment may have left its activity meanwhile.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // On a failed read the fallback runs on the UI thread, because getRuleList calls
                // updateListData directly and that builds views.
                if (list == null) {
                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            mPresenter.getRuleList();
                        }
                    });
                    return;
                }

                // Written on the worker thread and read later by click handlers on the main
                // thread.
                learnTestList = list;
                ArrayList<RulesData> ruleList = new ArrayList<>();
                // Keeps the list order, so row i and learnTestList.get(i) describe the same lesson
                // when the quiz looks up its questions by row index.
                for (LearnTest learn : list) {
                    RulesData rulesData = new RulesData();
                    rulesData.setTitle(learn.getLearnContent().getTitle());
                    rulesData.setContent(learn.getLearnContent().getContent());
                    rulesData.setPicture(learn.getLearnContent().getPicture());
                    rulesData.setAudio(learn.getLearnContent().getAudio());
                    ruleList.add(rulesData);
                }

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseResult result = new BaseResult();
                        result.setData(ruleList);
                        updateListData(result);
                    }
                });
            }
        }).start();
    }

    @Override
    public void updateListData(BaseResult<ArrayList<RulesData>> result) {
        // Clearing first means each child position equals its data index, and startPlay and
        // stopPlay depend on that through getChildAt.
        binding.listLayout.removeAllViews();
        for (int i = 0; i < result.getData().size(); i++) {
            final int index = i;
            NewbieTaskView view = new NewbieTaskView(mContext);
            view.setData(result.getData().get(index), index, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the playing row pauses it; tapping any other row starts that row's
                    // audio.
                    if (nowIndex == index) {
                        stopPlay();
                    } else {
                        startPlay(index);
                    }
                }
            });
            //答题
            view.getAnswerView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows count from 0 and steps from 1, so with currentStep 2 only the row at
                    // index 1 reacts.
                    if (currentStep != index + 1) return;

                    // The tag is set false while the row is built and set true only when this
                    // row's audio completes.
                    boolean isShowQuiz = (boolean) v.getTag();
                    if (!isShowQuiz) {
                        // The dialog only shows a message; both callbacks do nothing.
                        String text = "请听完下面的语音再来答题";
                        DialogUtil.withdrawContentDialog(getContext(), text, new DialogUtil.onCallBack() {
                            @Override
                            public void Confirm() {

                            }

                            @Override
                            public void Cancel() {

                            }
                        });
                        return;
                    }

                    QuizDialog quizDialog = null;
                    // Questions come from the remote lesson only when it has an entry at this
                    // index; otherwise the dialog is built from the step number.
                    if (learnTestList != null && learnTestList.size() > 0 && index < learnTestList.size()) {
                        List<QuizConstants.Question> quesList = DataConvert.LearnTest2Questions(learnTestList.get(index).getIndex() + "", learnTestList.get(index).getTestContent());
                        quizDialog = new QuizDialog(getCurContext(), quesList);
                    } else {
                        quizDialog = new QuizDialog(getActivity(), currentStep);
                    }

                    quizDialog.setOnQuizListener(new QuizDialog.OnQuizListener() {
                        @Override
                        public void onQuizSuccess() {
                            // Sends the task id and the current step as text; the presenter then
                            // calls updateTaskStatus.
                            mPresenter.doRookieTask(rookieTaskInfo.getId(), currentStep + "");
                        }
                    });
                    quizDialog.show();
                }
            });

            String str = view.getTitleView().getText().toString();
            // Adds the step's reward, coloured and at 0.8 size, to the existing title; a step
            // price of 1.50 gives "(赚:1.5元)", and no task info gives an empty suffix.
            view.getTitleView().setText(SpannableUtils.joinText(str, SpannableUtils.getColorText(getPriceDesc(index + 1), mContext.getColor(R.color.bg_main), 0.8f)));
            // The answer stays locked until this row's audio has played to the end.
            view.getAnswerView().setTag(false);

            // Only the current step's row gets the orange, white-text answer button; every other
            // row has its content hidden.
            if (index == currentStep - 1) {
                view.getAnswerView().setBackground(getContext().getDrawable(R.drawable.shape_orange_5));
                view.getAnswerView().setTextColor(getContext().getColor(R.color.white));
            } else {
                view.hideContent();
            }
            layout.addView(view);

        }
    }

    /*
     * 获取任务金额
     */
    private String getPrice(int task) {
        // Any task number outside 1 to 5 returns the empty string.
        String price = "";
        if (rookieTaskInfo == null) return "";

        switch (task) {
            case 1:
                // Each step price is a BigDecimal. stripTrailingZeros turns 2.00 into "2", and
                // toPlainString keeps 10.00 as "10" rather than the exponent form 1E+1.
                price = rookieTaskInfo.getStep1Price().stripTrailingZeros().toPlainString();
                break;
            case 2:
                price = rookieTaskInfo.getStep2Price().stripTrailingZeros().toPlainString();
                break;
            case 3:
                price = rookieTaskInfo.getStep3Price().stripTrailingZeros().toPlainString();
                break;
            case 4:
                price = rookieTaskInfo.getStep4Price().stripTrailingZeros().toPlainString();
                break;
            case 5:
                price = rookieTaskInfo.getStep5Price().stripTrailingZeros().toPlainString();
                break;
        }
        return price;
    }

    /*
     * 获取金额描述文字
     */
    private String getPriceText(int task) {
        String price = getPrice(task);
        // Wraps a non-empty price as "(1.5元)" and leaves an empty price empty.
        return !TextUtils.isEmpty(price) ? "(" + price + "元)" : "";
    }

    private String getPriceDesc(int task) {
        String price = getPrice(task);
        // Same rule as getPriceText, with the earn prefix; these are the strings used in row
        // titles.
        return !TextUtils.isEmpty(price) ? "(赚:" + price + "元)" : "";
    }

    @Override
    public void updateTaskData(BaseResult<RookieTaskInfo> result) {
        // If the data is null, currentStep keeps its old value and the lesson list is still
        // loaded.
        rookieTaskInfo = result.getData();
        if (rookieTaskInfo != null) {
            // parseInt throws NumberFormatException if the server step is not numeric.
            currentStep = Integer.parseInt(rookieTaskInfo.getCurrentStep());
        }
        loadDataAsync();
    }

    @Override
    public void updateTaskStatus(BaseResult<String> result) {
        SpannableStringBuilder tip = new SpannableStringBuilder();
        String btnDesc = "去下单";
        // currentStep is not advanced after a pass, so it still names the step just answered.
        // Steps 2, 4 and 5 keep the default order button, and any other value gives an empty tip.
        if (currentStep == 1) {
            tip = getTaskSuccessTip1();
            btnDesc = "去提现";
        } else if (currentStep == 2) {
            tip = getTaskSuccessTip2();
        } else if (currentStep == 3) {
            tip = getTaskSuccessTip3();
            btnDesc = "去送礼物";
        } else if (currentStep == 4) {
            tip = getTaskSuccessTip4();
        } else if (currentStep == 5) {
            tip = getTaskSuccessTip5();
        }

        DialogUtil.customComfirmDialog(getContext(), tip, btnDesc, new DialogUtil.onConfirmBack() {
            @Override
            public void Confirm() {
                // After step 1, confirming opens withdrawal; after later steps it posts event
                // 10017 on the bus. In both cases the hosting activity then finishes.
                if (currentStep == 1) {
                    Intent intent = new Intent(getActivity(), WithdrawActivity.class);
                    startActivity(intent);
                } else {
                    RxBusUtil.getDefault().post(new Event(10017));
                }
                getActivity().finish();
            }
        });
    }

    /*
     * 第一题答题成功提示
     */
    private SpannableStringBuilder getTaskSuccessTip1() {

        // Shows the earned price of this step and the price of the next step, then a smaller note
        // whose two phrases become links.
        SpannableStringBuilder success = new SpannableStringBuilder("恭喜你赚");
        success.append(SpannableUtils.getBgMainText(mContext, getPrice(currentStep)));
        success.append("元，已进入余额账户！\n去提现后即可解锁第2题，赚");
        success.append(SpannableUtils.getBgMainText(mContext, getPrice(currentStep + 1)));
        success.append("元！");
        SpannableStringBuilder tip = SpannableUtils.getRelativeSizeText(SpannableUtils.joinText("\n\n注：提现前请" ,SpannableUtils.getBgMainText(mContext, "实名认证、绑定银行卡")),0.9f);
        success.append(tip);


        String target = "实名认证";
        SpannableStringBuilder span = SpannableUtils.getClickableSpan(success, target, getContext().getColor(R.color.bg_main), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The certify screen opens only while isFlag is empty or "0"; otherwise tapping
                // the link does nothing.
                if (TextUtils.isEmpty(UserData.getInst().appUser.isFlag) || UserData.getInst().appUser.isFlag.equals("0")) {
                    Intent intent = new Intent(getCurContext(), CertifyActivity.class);
                    startActivity(intent);
                }
            }
        });
        target = "绑定银行卡";
        // The second link is added to the result of the first, so both links live in one text.
        SpannableStringBuilder span2 = SpannableUtils.getClickableSpan(span, target, getContext().getColor(R.color.bg_main), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddCardActivity.class);
                startActivity(intent);
            }
        });

        return span2;
    }

    /*
     * 第2题答题成功提示
     */
    private SpannableStringBuilder getTaskSuccessTip2() {
        // Same pattern as the step 1 tip, naming this step's reward and the next one's, with no
        // links.
        SpannableStringBuilder success = new SpannableStringBuilder("恭喜你赚");
        success.append(SpannableUtils.getBgMainText(mContext, getPrice(currentStep)));
        success.append("元，已进入余额账户！\n去下单购买一件商品即可解锁第3题，赚");
        success.append(SpannableUtils.getBgMainText(mContext, getPrice(currentStep + 1)));
        success.append("元！");
        return success;
    }

    /*
     * 第3题答题成功提示
     */
    private SpannableStringBuilder getTaskSuccessTip3() {
        SpannableStringBuilder success = new SpannableStringBuilder("恭喜你赚");
        success.append(SpannableUtils.getBgMainText(mContext, getPrice(currentStep)));
        success.append("元，已进入余额账户！\n购买一件礼物送给朋友，即可解锁第4题，赚");
        success.append(SpannableUtils.getBgMainText(mContext, getPrice(currentStep + 1)));
        success.append("元！");
        return success;
    }

    /*
     * 第4题答题成功提示
     */
    private SpannableStringBuilder getTaskSuccessTip4() {
        SpannableStringBuilder success = new SpannableStringBuilder("恭喜你赚");
        success.append(SpannableUtils.getBgMainText(mContext, getPrice(currentStep)));
        success.append("元，已进入余额账户！\n去下单购买一件商品即可解锁第5题，赚");
        success.append(SpannableUtils.getBgMainText(mContext, getPrice(currentStep + 1)));
        success.append("元！");
        return success;
    }

    /*
     * 第5题答题成功提示
     */
    private SpannableStringBuilder getTaskSuccessTip5() {
        // Step 5 is the last step, so no next-step price follows.
        SpannableStringBuilder success = new SpannableStringBuilder("恭喜你赚");
        success.append(SpannableUtils.getBgMainText(mContext, getPrice(currentStep)));
        success.append("元，已进入余额账户！\n去下单购买一件商品就完成全部新手任务！");
        return success;
    }

    @Override
    public void goLogin() {
        // Called when the presenter sees the expired-login result code; the saved user is cleared
        // before exit.
        DataStore.saveUser(LLApplication.mApp, null);//清理个人信息
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String error) {
        // An empty message is ignored rather than shown.
        if (!TextUtils.isEmpty(error)) {
            Utils.getResponesError(error);
        }
    }


    private void startPlay(int position) {
        NewbieTaskView taskView = (NewbieTaskView) layout.getChildAt(position);
        // Resumes in place, without reloading, when nothing is playing and this row's URL matches
        // the current player. That covers a paused row and also a row whose audio already
        // finished, since both leave nowIndex at -1.
        if (player != null && nowIndex == -1 && taskView.getUrl().equals(player.getUrl())) {
            ImageView imageView = taskView.getImageView();
            imageView.setImageDrawable(mContext.getDrawable(R.mipmap.bg_stop_play));
            player.play();
            nowIndex = position;
            return;
        }

        // Any other case drops the old player, so only one audio source plays at a time.
        if (player != null) {
            player.stop();
            player = null;
        }

        taskView.getSeekBar().setProgress(0);
        // The new player is tied to this row's seek bar, which is reset to 0 first.
        player = new Player(taskView.getSeekBar());
        player.playUrl(taskView.getUrl());

        final ImageView ivPlayView = taskView.getImageView();
        ivPlayView.setImageDrawable(mContext.getDrawable(R.mipmap.bg_stop_play));
        final TextView tvAnswer = taskView.getAnswerView();
        player.setOnPlayerListener(new Player.OnPlayerListener() {
            @Override
            public void onCompletion() {
                // Finishing the audio unlocks this row's quiz and resets its bar and play icon.
                tvAnswer.setTag(true);
                taskView.getSeekBar().setProgress(0);
                ivPlayView.setImageDrawable(mContext.getDrawable(R.mipmap.bg_play));
                nowIndex = -1;
            }
        });
        nowIndex = position;
    }

    private void stopPlay() {
        if (player != null) {
            // Pausing rather than stopping keeps the player, so startPlay can resume it.
            player.pause();
        }
        if (nowIndex != -1) {
            // Row lookup by position relies on updateListData adding rows in data order.
            NewbieTaskView newsItemView = (NewbieTaskView) layout.getChildAt(nowIndex);
            ImageView imageView = newsItemView.getImageView();
            imageView.setImageDrawable(mContext.getDrawable(R.mipmap.bg_play));
            nowIndex = -1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback so audio does not keep playing after the fragment is destroyed.
        if (player != null) {
            player.stop();
            player = null;
        }
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // The view is built in onCreateView instead, so this returns null.
        return null;
    }

    @Override
    public void updateList(BaseResult<TaskValuePageList> result) {

    }
}
