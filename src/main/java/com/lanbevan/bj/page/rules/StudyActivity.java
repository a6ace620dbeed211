/*
 * Shows a three-tab study screen. The first tab's rule rows are built from a JSON question file
 * read on a background thread, and the presenter's rule list is used instead when that read
 * returns null. The second tab asks the presenter for another category, and the third swaps the
 * list for a fixed panel of video and link entries. Each row's audio plays through one shared
 * Player, tracked by nowIndex and isPlaying, and finishing a clip unlocks that row's answer
 * button. An unlocked button on tab one opens a quiz built from the matching JSON entry, and a
 * passed quiz is reported to the presenter.
 */
package com.lanbevan.bj.page.rules;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.lanbevan.bj.data.task.TaskValuePageList;
import com.lanbevan.bj.data.user.RulesData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityWanzhuanzhongyingBinding;
import com.lanbevan.bj.page.other.MyPalyerActivity;
import com.lanbevan.bj.page.other.WebviewActivity;
import com.lanbevan.bj.utils.Utils;
import com.lanbevan.bj.view.Player;
import com.lanbevan.bj.view.RulesView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StudyActivity extends BaseActivity implements RulesContract.View {
    private ActivityWanzhuanzhongyingBinding binding;
    private Context mContext;

    private LinearLayout layout;

    private Player player;

    /**
     * Created in onCreate only after initView has wired the click listeners that call it; this
     * works because clicks are delivered only after onCreate returns.
     */
    private RulesPresenter mPresenter;
    private String urlStudy = "https://mp.weixin.qq.com/s/omXrDK-MHQxqZja5oApntw";
    private String url = "https://ks.wjx.top/vm/mqefmTB.aspx#";

    private String urlStudy2 = "https://img.app-content.example/video/42dcd054e981c3f2e0565c02ab80e8b7_raw.mp4";
    private String urlStudy1 = "https://img.app-content.example/video/d4ba321ef66294390a289088a84d42a6_raw.mp4";
    /**
     * Holds the tab-one rules and their quiz questions; its entries are matched to list rows by
     * position.
     */
    private final String WZZY_DATA_URL = "https://img.app-content.example/question/32.json";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWanzhuanzhongyingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        initView();
        // The presenter must exist before loadDataAsync starts, because that method's fallback
        // path calls mPresenter.getRuleList.
        mPresenter = new RulesPresenter(this,this);
        mPresenter.getLearnFlag();//每次请求数据
        loadDataAsync();
    }

    /**
     * Parsed JSON entries, where row i on tab one is quizzed from entry i. This stays null if the
     * read failed, which keeps every quiz from opening.
     */
    private List<LearnTest> learnTestList;

    /**
     * Reads the JSON off the UI thread. Each entry's learn content is copied into a RulesData, and
     * the list is fed into the same updateListData path that presenter replies use. A null result
     * from the reader falls back to the presenter's list for the current category.
     */
    private void loadDataAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<LearnTest> learnTests = LearnTestDataReader.readFromUrl(WZZY_DATA_URL);
                if(learnTests == null) {
                    mPresenter.getRuleList(category);
                    return;
                }
                learnTestList = learnTests;
                ArrayList<RulesData> list = new ArrayList<>();
                for(LearnTest learnTest : learnTests) {
                    RulesData rulesData = new RulesData();
                    rulesData.setTitle(learnTest.getLearnContent().getTitle());
                    rulesData.setContent(learnTest.getLearnContent().getContent());
                    rulesData.setPicture(learnTest.getLearnContent().getPicture());
                    rulesData.setAudio(learnTest.getLearnContent().getAudio());
                    list.add(rulesData);
                }
                // updateListData touches views, so it is posted back to the UI thread; the list is
                // wrapped in a BaseResult to match the presenter's reply type.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseResult<ArrayList<RulesData>> success = new BaseResult<>();
                        success.setData(list);
                        updateListData(success);
                    }
                });
            }
        }).start();
    }

    /**
     * type is the selected tab, from 1 to 3. category is the string passed to getRuleList: tab 1
     * sends "2" and tab 2 sends "1". Tab 3 leaves category unchanged.
     */
    private int type = 1;
    private String category = "2";

    /**
     * Highlights the selected tab with the main colour and greys the other two; a type outside 1
     * to 3 changes nothing.
     */
    private void setCheckTextView() {
        if (type == 1) {
            binding.tvType1.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
            binding.tvType2.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            binding.tvType3.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
        } else if (type == 2) {
            binding.tvType2.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
            binding.tvType1.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            binding.tvType3.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
        } else if (type == 3) {
            binding.tvType3.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
            binding.tvType1.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            binding.tvType2.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
        }
    }


    private void initView() {
        layout = binding.listLayout;

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already active does nothing, so the list is not reloaded
                // and playing audio is not interrupted.
                if (type != 1) {
                    type = 1;
                    category = "2";
                    // Stops audio before the list is rebuilt, while the row that nowIndex points
                    // to still exists, so its icon is reset and nowIndex returns to -1.
                    stopPlay();
                    setCheckTextView();
                    binding.scrollList.setVisibility(View.VISIBLE);
                    binding.scrollView.setVisibility(View.GONE);
                    mPresenter.getRuleList(category);
                }
            }
        });
        binding.tvType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 2) {
                    type = 2;
                    category = "1";
                    stopPlay();
                    setCheckTextView();
                    binding.scrollList.setVisibility(View.VISIBLE);
                    binding.scrollView.setVisibility(View.GONE);
                    mPresenter.getRuleList(category);
                }
            }
        });
        binding.tvType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab 3 only swaps visible containers. The presenter is not called and category is
                // not changed, so the hidden list stays as it was.
                if (type != 3) {
                    type = 3;
                    stopPlay();
                    setCheckTextView();
                    binding.scrollList.setVisibility(View.GONE);
                    binding.scrollView.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.learnImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyPalyerActivity.class);
                intent.putExtra("video", urlStudy1);
                startActivity(intent);
            }
        });
        binding.learnImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyPalyerActivity.class);
                intent.putExtra("video", urlStudy2);
                startActivity(intent);
            }
        });
        // Both images share one listener and open the same article link.
        binding.learnImage3.setOnClickListener(listener);
        binding.learnImage4.setOnClickListener(listener);
        // Opens the exam page in the in-app web view, with the URL and a title passed as extras.
        binding.tvTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StudyActivity.this, WebviewActivity.class);
                intent.putExtra("key_url", url);
                intent.putExtra("key_title", "考试");
                startActivity(intent);
            }
        });
        binding.afterservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.orangeTitleDialog(StudyActivity.this.getCurContext()
                        , "合伙人手机售后服务", getString(R.string.afterservice_tip)
                        , 0.9f, null);
            }
        });
    }

    /**
     * ACTION_VIEW hands the link to whichever installed app handles it.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Uri uri = Uri.parse(urlStudy);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    };

    /**
     * A row shows an answer button only when its title equals one of these strings exactly.
     */
    private List<String> answerTitles = Arrays.asList("买手机后能赚哪些钱？",
            "流量联盟的规则制度！",
            "流量联盟最好的赚钱模式！",
            "流量联盟和众赢的三种分红！",
            "流量联盟和众赢的文化！",
            "众赢体验电商",
            "众赢平台的本质是什么？",
            "LLLM发行、分红、转让规则");

    @Override
    public void updateListData(BaseResult<ArrayList<RulesData>> result) {
        // Comma-separated user IDs from resources. A user on this list has every answer button
        // unlocked from the start: with "a,b" and user "b", each tag becomes true.
        List<String> testUserIds = Arrays.asList(
                getString(R.string.test_user_ids).split(","));

        // Clearing before adding keeps child index equal to data index, which startPlay and
        // stopPlay rely on.
        binding.listLayout.removeAllViews();
        for (int i = 0; i < result.getData().size(); i++) {
            RulesView ruleView = new RulesView(mContext);
            int index = i;
            ruleView.setData(result.getData().get(i), index, category, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String audioUrl = result.getData().get(index).getAudio();
                    // Entries whose audio URL ends in ".mp4", in any letter case (so "A.MP4"
                    // matches), are treated as video. They never use the shared Player and only
                    // update nowVideoIndex. Tapping a different video row releases every row's own
                    // media first.
                    boolean isVideo = audioUrl != null
                            && audioUrl.toLowerCase().endsWith(".mp4");
                    if(isVideo) {
                        if(nowVideoIndex == index) {
                            // 如果是当前正在播放的视频，不需要处理
                        } else {
                            // 停止所有播放
                            stopAllVideos();
                            nowVideoIndex = index;
                        }
                    } else {
                        // Tapping the row that is playing pauses it. Tapping another row pauses
                        // the current audio and then starts the tapped one.
                        if (nowIndex == index) {
                            stopPlay();
                        } else {
                            if (isPlaying) {
                                stopPlay();
                            }
                            startPlay(index);
                        }
                    }
                }
            });
            if (answerTitles.contains(result.getData().get(i).getTitle())) {
                ruleView.getAnswerView().setVisibility(View.VISIBLE);
            } else {
                ruleView.getAnswerView().setVisibility(View.GONE);
            }
            int itemIndex = i;
            ruleView.getAnswerView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is a Boolean set to false below. It becomes true when the row's
                    // audio completes or when the user is on the test list; while it is false, a
                    // dialog with empty callbacks only tells the user to listen first.
                    if (!(Boolean) v.getTag()) {
                        DialogUtil.withdrawContentDialog(StudyActivity.this.getCurContext(),
                                "请听完下面的语音再来答题",
                                new DialogUtil.onCallBack() {
                                    @Override
                                    public void Confirm() {

                                    }

                                    @Override
                                    public void Cancel() {

                                    }
                                });


                    } else {
                        // A quiz opens only on tab 1, whose rules the JSON data holds, when it
                        // loaded and has an entry at this row's position. Otherwise the tap does
                        // nothing.
                        if(type == 1 && learnTestList != null && learnTestList.size() > 0 && itemIndex < learnTestList.size()) {
                            List<QuizConstants.Question> questions = DataConvert.LearnTest2Questions(
                                    "" + learnTestList.get(itemIndex).getIndex(),
                                    learnTestList.get(itemIndex).getTestContent());

                            // 显示答题弹窗
                            QuizDialog quizDialog = new QuizDialog(
                                    StudyActivity.this.getCurContext(),
                                    questions
                            );

                            quizDialog.setOnQuizListener(new QuizDialog.OnQuizListener() {
                                @Override
                                public void onQuizSuccess() {
                                    // Reports the JSON entry's own index value, not the row
                                    // position.
                                    mPresenter.doLearnAnswer(learnTestList.get(itemIndex).getIndex());
                                }
                            });

                            quizDialog.show();
                        }
                    }
                }
            });
            // Every build locks its rows again. The views are new, so rows heard before a tab
            // switch must be heard again.
            ruleView.getAnswerView().setTag(false);
            if (testUserIds.contains(UserData.getInst().appUser.userId)) {
                ruleView.getAnswerView().setTag(true);
            }
            layout.addView(ruleView);
        }
    }


    @Override
    public void updateList(BaseResult<TaskValuePageList> result) {

    }

    @Override
    public void updateStatus(BaseResult<String> result) {
        // Partner users with partnerFlag "1" see the after-sales button. A status of "1" styles it
        // orange with white text; any other value styles it grey.
        if ("1".equals(UserData.getInst().getAppUser().partnerFlag)) {
            binding.afterservice.setVisibility(View.VISIBLE);
            if ("1".equals(result.getData())) {
                binding.afterservice.setBackground(getDrawable(R.drawable.shape_orange_5));
                binding.afterservice.setTextColor(getColor(R.color.white));
            } else {
                binding.afterservice.setBackground(getDrawable(R.drawable.shape_white_grey_5));
                binding.afterservice.setTextColor(getColor(R.color.text_999));
            }
        } else {
            binding.afterservice.setVisibility(View.GONE);
        }
    }

    @Override
    public void goLogin() {
        // Clears the stored user before exiting the app.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        // Empty messages are ignored.
        if (!TextUtils.isEmpty(msg)) {
            Utils.getResponesError(msg);
        }
    }

    /**
     * nowIndex is the row whose audio is playing, or -1 when none is. isPlaying marks whether the
     * shared Player has been started.
     */
    private int nowIndex = -1;
    private boolean isPlaying = false;


    private void startPlay(int index) {
        final RulesView view = (RulesView) layout.getChildAt(index);
        // Resume path: after stopPlay has paused the player and set nowIndex to -1, a row with the
        // same URL continues with play() from the paused position instead of building a new
        // player. Any row with that URL matches, not only the row that was paused.
        if (player != null && nowIndex == -1 && view.getUrl().equals(player.getUrl())) {
            //同一URL暂停后继续播放，更新图标状态
            view.getImageView().setImageDrawable(mContext.getDrawable(R.mipmap.bg_stop_play));
            player.play();
            nowIndex = index;
            isPlaying = true;
            return;
        }

        // A different URL, or a player that is still playing, means the old Player is stopped and
        // a new one is bound to this row's seek bar.
        if (player != null) {
            //释放之前的播放器
            player.stop();
            player = null;
        }

        view.getSeekBar().setProgress(0);
        player = new Player(view.getSeekBar());
        player.playUrl(view.getUrl());
        final ImageView ivPlayView = view.getImageView();
        ivPlayView.setImageDrawable(mContext.getDrawable(R.mipmap.bg_stop_play));
        final TextView tvAnswer = view.getAnswerView();
        // When the clip ends, the row's seek bar and icon reset, its answer button is unlocked,
        // and the state goes back to idle.
        player.setOnPlayerListener(new Player.OnPlayerListener() {
            @Override
            public void onCompletion() {
                tvAnswer.setTag(true);
                view.getSeekBar().setProgress(0);
                ivPlayView.setImageDrawable(mContext.getDrawable(R.mipmap.bg_play));
                nowIndex = -1;
                isPlaying = false;
            }
        });
        nowIndex = index;
        isPlaying = true;
    }

    /**
     * Pauses rather than stops, so the Player stays available for the resume path in startPlay.
     * isPlaying is not cleared here, so it can stay true after a pause; its only use is to trigger
     * an extra stopPlay when another row is tapped.
     */
    private void stopPlay() {
        if (player != null) {
            player.pause();
        }
        if (nowIndex != -1) {
            final RulesView view = (RulesView) layout.getChildAt(nowIndex);
            ImageView ivPlayView = view.getImageView();
            ivPlayView.setImageDrawable(mContext.getDrawable(R.mipmap.bg_play));
            nowIndex = -1;
        }
    }

    private int nowVideoIndex = -1;

    /**
     * Asks every RulesView to release its own media. The shared audio Player is left alone, and
     * the video marker is reset so the next video tap counts as new.
     */
    private void stopAllVideos() {
        if(layout != null) {
            for(int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                if(child instanceof RulesView) {
                    ((RulesView)child).release();
                }
            }
        }
        nowVideoIndex = -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAllVideos();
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
