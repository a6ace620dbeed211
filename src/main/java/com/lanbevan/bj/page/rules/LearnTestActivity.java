/*
 * Shows one learning item a day, with an audio clip that must be heard to the end before its quiz
 * can be answered. On start, a worker thread loads the item list from the network and falls back
 * to a bundled asset. For users without a parent id, it keeps only a fixed set of titles, then
 * hands the result to the UI thread. There, the stored date and index decide which item to show
 * and whether today's quiz is already done. Passing the quiz calls the presenter, whose result
 * returns through updateTaskStatus; that method saves today's date and the index.
 */
package com.lanbevan.bj.page.rules;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.dailog.QuizDialog;
import com.lanbevan.bj.data.DataConvert;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.task.LearnTest;
import com.lanbevan.bj.data.task.QuizConstants;
import com.lanbevan.bj.data.user.RulesData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityLearnTestBinding;
import com.lanbevan.bj.utils.DateUtil;
import com.lanbevan.bj.utils.SharePreferencesUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.view.NewbieTaskView;
import com.lanbevan.bj.view.Player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LearnTestActivity extends BaseActivity implements LearnTestContract.View {

    private ActivityLearnTestBinding binding;
    private LearnTestPresenter mPresenter;
    private Context mContext;
    private LinearLayout layout;
    private NewbieTaskView newbieTaskView;
    private LearnTest learnTest;

    /**
     * Remote source tried first; the asset "learn_test_data.json" is used when it fails.
     */
    private final String LEARN_DATA_URL="https://img.app.example/question/31.json";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLearnTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;

        initView();
        // The presenter is only needed when a quiz succeeds, so creating it after initView and
        // before loading is enough.
        mPresenter=new LearnTestPresenter(this,this);
        loadDataAsync();


    }

    private void loadDataAsync() {
        // 使用后台线程加载数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 优先尝试从URL获取
                List<LearnTest>data = LearnTestDataReader.readFromUrl(LEARN_DATA_URL);

                // readFromUrl returns null on a non-200 response or any exception, which triggers
                // the asset fallback. The asset read can also yield null, which later steps
                // tolerate.
                if (data == null) {
                    // URL失败则回退到Assets
                    data = LearnTestDataReader.readFromAssets(LearnTestActivity.this, "learn_test_data.json");
                }

                // 过滤数据
                List<LearnTest> filteredData = filterUserData(data);

                // 更新UI
                final List<LearnTest> finalData = filteredData;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onDataLoaded(finalData);
                    }
                });
            }
        }).start();
    }

    // 在子线程中过滤数据：无上级的用户只保留指定标题的内容
    private List<LearnTest> filterUserData(List<LearnTest> learnData) {
        // A missing user, missing appUser or null pid all count as having no parent. In that case
        // the list is cut down to items whose content title is in noPidTitles, and a null or empty
        // input gives an empty list. Otherwise the list is returned as loaded, possibly null.
        if (UserData.getInst() == null || UserData.getInst().appUser == null||UserData.getInst().appUser.getPid()==null) {
            List<LearnTest> filtered = new ArrayList<>();
            if (learnData != null && learnData.size() > 0) {
                for (LearnTest item : learnData) {
                    if (noPidTitles.contains(item.getLearnContent().getTitle())) {
                        filtered.add(item);
                    }
                }
            }
            return filtered;
        }
        return learnData;
    }

    // 数据是否已加载，避免重复初始化
    private boolean dataLoaded = false;

    /**
     * Date of the last completed quiz, read from preferences under "last_quiz_date"; empty when
     * none was saved.
     */
    private String lastDate="";
    /**
     * One-based position of the current item in the filtered list.
     */
    private int learnIndex=0;
    private Player player;
    /**
     * True while audio plays; the play button chooses between startPlay and stopPlay on it.
     */
    private boolean isPlaying = false;
    /**
     * True once today's quiz is done, either found in preferences or set after a successful
     * upload. It blocks another attempt.
     */
    private boolean isDone = false;
    /**
     * Titles shown to users without a parent id; matching uses exact string equality.
     */
    private List<String> noPidTitles=Arrays.asList(new String[]{"流量联盟和众赢的文化！","众赢体验电商","众赢送礼物功能"});

    private void onDataLoaded(List<LearnTest> filteredData) {
        // 防抖：避免重复初始化
        if (dataLoaded) {
            return;
        }
        dataLoaded = true;

        // 日期检查（后台线程已准备数据，UI线程快速应用）
        lastDate = SharePreferencesUtils.getString(this, "last_quiz_date", "");
        learnIndex = SharePreferencesUtils.getInt(this, "current_index", 0);
        // The index moves forward only when the saved date is not today. A saved index of 3 with
        // yesterday's date shows item 4; the same index with today's date shows item 3 again and
        // marks the quiz done. The advanced index is saved only after a passed quiz, so an
        // unanswered day shows the same next item again.
        if (!DateUtil.isSameDay(lastDate, DateUtil.getCurrentDate())) {
            learnIndex++;
        } else {
            isDone = true;
        }

        // The date check runs first, so isDone is set even when there is nothing to show.
        if (filteredData == null || filteredData.isEmpty()) {
            return;
        }

        // 索引修正
        if (learnIndex <= 0 || learnIndex > filteredData.size()) {
            learnIndex = 1;
        }

        // learnIndex is one-based, hence the - 1.
        learnTest = filteredData.get(learnIndex - 1);
        updateListData(DataConvert.LearnContent2RulesData(learnTest.getLearnContent()));
    }

    private void initView() {
        layout = binding.listLayout;

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LearnTestActivity.this.finish();
            }
        });
        layout = binding.listLayout;
    }


    @Override
    public void updateListData(RulesData learnContent) {
        // Each call creates and adds a new view. startPlay and stopPlay act on the layout's first
        // child, which is this view because the dataLoaded guard lets this run only once.
        newbieTaskView = new NewbieTaskView(mContext);
        newbieTaskView.setData(learnContent, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPlaying) {
                    stopPlay();
                } else {
                    startPlay();
                }
            }
        });
        newbieTaskView.getAnswerView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is set to false below before the view is added and becomes true only
                // when playback completes, so it records whether the clip was heard to the end.
                boolean isPlayDone = (boolean) view.getTag();
                // Checks in order: already done today, then audio not finished, then open the
                // quiz.
                if (isDone) {
                    DialogUtil.withdrawContentDialog(getCurContext(), "今日已参与答题，明天再来吧！", new DialogUtil.onCallBack() {
                        @Override
                        public void Confirm() {
                        }

                        @Override
                        public void Cancel() {

                        }
                    });
                } else if (!isPlayDone) {
                    DialogUtil.withdrawContentDialog(getCurContext(), "请听完下面的语音再来答题", new DialogUtil.onCallBack() {
                        @Override
                        public void Confirm() {

                        }

                        @Override
                        public void Cancel() {

                        }
                    });
                } else {
                    // Questions are built from the item's test content, with the item index as a
                    // string id. An empty result shows a toast instead of a dialog.
                    List<QuizConstants.Question> data = DataConvert.LearnTest2Questions("" + learnTest.getIndex(), learnTest.getTestContent());
                    if (data != null && data.size() > 0) {
                        QuizDialog quizDialog = new QuizDialog(getCurContext(), data);
                        quizDialog.setOnQuizListener(new QuizDialog.OnQuizListener() {
                            @Override
                            public void onQuizSuccess() {
                                // Passes the one-based learnIndex, the same value that
                                // updateTaskStatus later saves.
                                mPresenter.doAnswerTask(learnIndex);
                            }
                        });
                        quizDialog.show();
                    } else {
                        ToastUtil.show("没有题目");
                    }
                }
            }
        });
        // Both branches reset the heard flag. Only the style differs: grey when done, orange when
        // the quiz is open.
        if (isDone) {
            newbieTaskView.getAnswerView().setTag(false);
            newbieTaskView.getAnswerView().setBackground(getDrawable(R.drawable.shape_white_grey_5));
            newbieTaskView.getAnswerView().setTextColor(getColor(R.color.text_999));
        } else {
            newbieTaskView.getAnswerView().setTag(false);
            newbieTaskView.getAnswerView().setBackground(getDrawable(R.drawable.shape_orange_5));
            newbieTaskView.getAnswerView().setTextColor(getColor(R.color.white));
        }

        layout.addView(newbieTaskView);
    }

    @Override
    public void updateTaskStatus(BaseResult<String> data) {
        // Saving today's date makes a same-day relaunch show the quiz as done. Saving the index
        // makes the next day's launch advance from it.
        SharePreferencesUtils.setString(this, "last_quiz_date", DateUtil.getCurrentDate());
        SharePreferencesUtils.setInt(this, "current_index", learnIndex);
        if (newbieTaskView != null) {
            newbieTaskView.getAnswerView().setTag(false);
            newbieTaskView.getAnswerView().setBackground(getDrawable(R.drawable.shape_white_grey_5));
            newbieTaskView.getAnswerView().setTextColor(getColor(R.color.text_999));
        }
        isDone = true;
        // The response data text is preferred for the toast; the message is used only when data is
        // empty.
        if (!TextUtils.isEmpty(data.getData())) {
            ToastUtil.show(data.getData());
        } else if (!TextUtils.isEmpty(data.getMsg())) {
            ToastUtil.show(data.getMsg());
        }

    }


    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
        }
    }


    /**
     * If a player already exists for the same URL, it resumes after a pause instead of restarting.
     * Otherwise any old player is stopped, and a new one bound to the view's seek bar starts from
     * zero.
     */
    private void startPlay() {
        NewbieTaskView childAt = (NewbieTaskView) layout.getChildAt(0);
        if (player != null && childAt.getUrl().equals(player.getUrl())) {
            childAt.getImageView().setImageDrawable(mContext.getDrawable(R.mipmap.bg_stop_play));
            player.play();
            isPlaying = true;
            return;
        }
        if (player != null) {
            player.stop();
            player = null;
        }
        childAt.getSeekBar().setProgress(0);
        player = new Player(childAt.getSeekBar());
        player.playUrl(childAt.getUrl());
        ImageView ivPlayView = childAt.getImageView();
        ivPlayView.setImageDrawable(mContext.getDrawable(R.mipmap.bg_stop_play));
        TextView tvAnswer = childAt.getAnswerView();
        // Completion sets the answer button's tag to true, which unlocks the quiz, and resets the
        // seek bar and play icon.
        player.setOnPlayerListener(new Player.OnPlayerListener() {
            @Override
            public void onCompletion() {
                tvAnswer.setTag(true);
                childAt.getSeekBar().setProgress(0);
                ivPlayView.setImageDrawable(mContext.getDrawable(R.mipmap.bg_play));
                isPlaying = false;
            }
        });
        isPlaying = true;
    }

    /**
     * Pauses rather than stops so startPlay can resume the same player where it left off.
     */
    private void stopPlay() {
        if (player != null) {
            player.pause();
        }
        // The icon and flag change only if audio was playing, so pausing while idle changes
        // nothing visible.
        if (isPlaying) {
            NewbieTaskView childAt = (NewbieTaskView) layout.getChildAt(0);
            ImageView ivPlayView = childAt.getImageView();
            ivPlayView.setImageDrawable(mContext.getDrawable(R.mipmap.bg_play));
            isPlaying = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and drops the player so audio does not continue after the screen closes.
        if (player != null) {
            player.stop();
            player = null;
        }
    }

    @Override
    public Context getCurContext() {
        return this;
    }
}
