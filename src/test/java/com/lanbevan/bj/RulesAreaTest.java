/*
 * Walks the mine page's three learning entries against the stub server: the rules study screen,
 * the daily learning test and the exam web page. mainAs stores a session first and only then
 * builds MainActivity, so the screen starts logged in. open turns a click into a real activity
 * built from the intent that the click started. Every quiz follows the same order: audio registers
 * a one-second media entry for the address, playToEnd plays it to completion on the main looper,
 * and only then does the quiz button open the dialog that clickOption answers. Replies arrive on
 * io threads, so checks that depend on the server go through waitUntil.
 */
package com.lanbevan.bj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.page.other.WebviewActivity;
import com.lanbevan.bj.page.rules.LearnTestActivity;
import com.lanbevan.bj.page.rules.StudyActivity;
import com.lanbevan.bj.utils.SharePreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Set;

import server.RulesRoutes;

/**
 * Learning the rules, the daily learning test and the exam web page, from the
 * mine page against the server replacement. The question files at fixed content hosts go to the
 * server replacement (see ServerTestBase): it serves the rules' quiz file; the learning test's
 * file isn't served, so that screen takes its fallback, the bundled asset learn_test_data.json.
 */
public class RulesAreaTest extends ServerTestBase {

    /** Logs the user in, starts the program and waits for the mine page to show the user. */
    private Activity mainAs(String phone, String password) {
        // The session must be stored before MainActivity is built; otherwise the screen would
        // start with no user.
        saveSession(phone, password);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both conditions must hold in one pass: the app's user object must exist, and the name
        // field must show the userName that the server's State holds for this phone, so the wait
        // ends only after the page has drawn this user.
        waitUntil(() -> UserData.getInst().appUser != null
                && server.state.byPhone(phone).userName.contentEquals(((TextView) main.findViewById(R.id.name)).getText()));
        return main;
    }

    /** Clicks a view of the screen and starts the screen it opens. */
    private static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        // getNextStartedActivity consumes the recorded intent, so a later open from the same
        // screen sees only what was started after this click.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built from the captured intent so that its extras reach it; setup()
        // carries it through create, start and resume.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Lets the audio of this address play to its end under the media shadow. */
    private static void audio(String url) {
        // Registers media with a 1000 ms duration and no preparation delay under
        // ShadowMediaPlayer; without an entry for the exact address, the player has nothing to
        // play to its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * The main looper's clock advances by two seconds, twice the 1000 ms that audio registers, so
     * the completion callback has fired by the time this returns; it works only after audio has
     * been called for that row's address.
     */
    private static void playToEnd(View row) {
        row.findViewById(R.id.layout_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Returns null when no dialog has been shown or the latest one is already dismissed, which
     * lets the tests compare the message of a simple notice dialog directly.
     */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? ((TextView) d.findViewById(R.id.content)).getText().toString() : null;
    }

    /**
     * Rows are addressed by child order in the list layout, so index 0 is the first title that the
     * screen added.
     */
    private static String title(ViewGroup list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void learnTheRulesFromTheMinePage() {
        registerUser("13700000001", "secret1");
        server.state.byPhone("13700000001").partnerFlag = "1"; // a partner: the after-sales button shows the learn flag
        Activity main = mainAs("13700000001", "secret1");
        StudyActivity study = open(main, R.id.wanzhuanzhongyingbtn, StudyActivity.class);
        LinearLayout list = study.findViewById(R.id.list_layout);
        TextView afterservice = study.findViewById(R.id.afterservice);
        // the rules tab: the server's quiz file, the rules of category "2"; grey while not learnt
        waitUntil(() -> list.getChildCount() == 3 && afterservice.getVisibility() == View.VISIBLE);
        assertEquals("流量联盟的规则制度！", title(list, 0));
        assertEquals("平台公告说明", title(list, 2));
        // Grey (text_999) is the not-yet-learnt state; the same view turns white at the end of
        // this test.
        assertEquals(study.getColor(R.color.text_999), afterservice.getCurrentTextColor());
        // quiz buttons only on the listed titles; locked until the audio has been heard
        View answer = list.getChildAt(0).findViewById(R.id.tv_answer);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.tv_answer).getVisibility());
        // The tag on the quiz button holds the lock: FALSE until the row's audio has played to its
        // end, then TRUE, as the next assertion after learn shows.
        assertEquals(Boolean.FALSE, answer.getTag());
        // each right answer is recorded by the server; the reloaded flag turns "1" once both are
        learn(list, 0, "https://media.example/rules/rule1.mp3", "实名认证");
        assertEquals(Boolean.TRUE, answer.getTag());
        // The toast counts learnt rules out of quiz rules: after the first of the two quizzed rows
        // it reads 1/2.
        waitUntil(() -> "学习完成 1/2".equals(lastToast()));
        String userId = server.state.byPhone("13700000001").userId;
        // learnt maps a userId to the set of rule numbers that the server recorded; after row 0
        // only rule 1 is in it.
        assertEquals(Set.of(1), RulesRoutes.of(server).learnt.get(userId));
        learn(list, 1, "https://media.example/rules/rule2.mp3", "分享、互助和共赢");
        waitUntil(() -> "学习完成 2/2".equals(lastToast()));
        // Waited on rather than asserted, because the colour changes only after the screen reloads
        // the user's flag from the server.
        waitUntil(() -> afterservice.getCurrentTextColor() == study.getColor(R.color.white));
        assertEquals(Set.of(1, 2), RulesRoutes.of(server).learnt.get(userId));

        // the questions tab: category "1"
        study.findViewById(R.id.tv_type2).performClick();
        waitUntil(() -> list.getChildCount() == 2 && "如何提现？".equals(title(list, 0)));
        assertEquals("如何邀请好友？", title(list, 1));
    }

    /** Plays the row's audio to its end, opens its quiz and answers it right. */
    private static void learn(LinearLayout list, int row, String audioUrl, String rightAnswer) {
        // The order matters: media info, then playback to the end, then the quiz button. Clicking
        // the button before the audio ends shows the listen-first notice instead of the quiz, as
        // quizzesNeedTheAudioAndRightAnswers checks.
        audio(audioUrl);
        playToEnd(list.getChildAt(row));
        list.getChildAt(row).findViewById(R.id.tv_answer).performClick();
        Dialog quiz = ShadowDialog.getLatestDialog();
        assertTrue(quiz.isShowing());
        clickOption(quiz, rightAnswer);
        quiz.findViewById(R.id.btn_submit).performClick();
        // The dialog closes as soon as a right answer is submitted; the server's record is checked
        // separately by the caller.
        assertFalse(quiz.isShowing());
    }

    @Test
    public void examWebPage() {
        // a partner (seeded staff) sees the after-sales notice, grey while the rules aren't learnt
        StudyActivity study = open(mainAs("19900000002", "staff123"), R.id.wanzhuanzhongyingbtn, StudyActivity.class);
        TextView afterservice = study.findViewById(R.id.afterservice);
        waitUntil(() -> afterservice.getVisibility() == View.VISIBLE);
        assertEquals(study.getColor(R.color.text_999), afterservice.getCurrentTextColor());
        afterservice.performClick();
        assertEquals("合伙人手机售后服务", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        // The exam tab swaps the scrolling content in and hides the rule list.
        study.findViewById(R.id.tv_type3).performClick();
        assertEquals(View.VISIBLE, study.findViewById(R.id.scroll_view).getVisibility());
        assertEquals(View.GONE, study.findViewById(R.id.scroll_list).getVisibility());
        WebviewActivity web = open(study, R.id.tv_test, WebviewActivity.class);
        assertEquals("考试", ((TextView) web.findViewById(R.id.tv_title_bar)).getText().toString());
        // Compares the WebView's last load with the key_url extra, so the page loads exactly the
        // address the study screen passed.
        assertEquals(web.getIntent().getStringExtra("key_url"),
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void dailyLearningTest() {
        registerUser("13700000003", "secret1");
        LearnTestActivity test = open(mainAs("13700000003", "secret1"), R.id.guanggao, LearnTestActivity.class);
        LinearLayout list = test.findViewById(R.id.list_layout);
        // no inviter: the fixed subset of the asset, first item on the first day
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("流量联盟和众赢的文化！", title(list, 0));
        audio("https://img.app.example/audio/learn1.mp3");
        playToEnd(list.getChildAt(0));
        list.getChildAt(0).findViewById(R.id.tv_answer).performClick();
        Dialog quiz = ShadowDialog.getLatestDialog();
        assertTrue(quiz.isShowing());
        clickOption(quiz, "分享、互助、共赢");
        quiz.findViewById(R.id.btn_submit).performClick();
        // The success toast comes after the server's reply, so it is waited on; the dialog is
        // checked after it.
        waitUntil(() -> "答题成功，已累计答题1天".equals(lastToast()));
        assertFalse(quiz.isShowing());
        // one test a day: the next try shows the screen's message, no second request
        list.getChildAt(0).findViewById(R.id.tv_answer).performClick();
        assertEquals("今日已参与答题，明天再来吧！", dialogText());
        // The stored index has moved from 0 to 1 after the one successful test, and the refused
        // retry did not move it further.
        assertEquals(1, SharePreferencesUtils.getInt(test, "current_index", 0));
    }

    @Test
    public void quizzesNeedTheAudioAndRightAnswers() {
        registerUser("13700000004", "secret1");
        Activity main = mainAs("13700000004", "secret1");
        // rules: the quiz stays locked until the rule's audio has been heard
        StudyActivity study = open(main, R.id.wanzhuanzhongyingbtn, StudyActivity.class);
        LinearLayout rules = study.findViewById(R.id.list_layout);
        waitUntil(() -> rules.getChildCount() == 3);
        // Row 1's quiz is clicked without playing its audio, so the screen shows its listen-first
        // notice instead of a quiz.
        rules.getChildAt(1).findViewById(R.id.tv_answer).performClick();
        assertEquals("请听完下面的语音再来答题", dialogText());
        // not a partner: no after-sales button
        assertEquals(View.GONE, study.findViewById(R.id.afterservice).getVisibility());

        // learning test: a wrong answer keeps the quiz open and records nothing
        LearnTestActivity test = open(main, R.id.guanggao, LearnTestActivity.class);
        LinearLayout list = test.findViewById(R.id.list_layout);
        waitUntil(() -> list.getChildCount() == 1);
        audio("https://img.app.example/audio/learn1.mp3");
        playToEnd(list.getChildAt(0));
        list.getChildAt(0).findViewById(R.id.tv_answer).performClick();
        Dialog quiz = ShadowDialog.getLatestDialog();
        clickOption(quiz, "独自经营");
        quiz.findViewById(R.id.btn_submit).performClick();
        // Read with ShadowToast's own text, the text of a plain Toast, whereas lastToast reads the
        // message view of the custom ToastUtil layout.
        assertEquals("有题目回答错误！", ShadowToast.getTextOfLatestToast());
        assertTrue(quiz.isShowing());
        // Nothing is stored under last_quiz_date, so the day's single attempt is still unused
        // after a wrong answer.
        assertNull(SharePreferencesUtils.getString(test, "last_quiz_date", null));
    }

    /**
     * The whole questions container is searched; if no radio button has exactly this text,
     * assertNotNull fails the test before anything is clicked.
     */
    private static void clickOption(Dialog quiz, String text) {
        ViewGroup questions = quiz.findViewById(R.id.questions_container);
        RadioButton found = find(questions, text);
        assertNotNull(found);
        found.performClick();
    }

    /**
     * A depth-first search in child order that returns the first radio button whose text equals
     * the given string exactly, or null when the subtree has none.
     */
    private static RadioButton find(View v, String text) {
        if (v instanceof RadioButton && text.contentEquals(((RadioButton) v).getText())) return (RadioButton) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RadioButton r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }
}
