/*
 * Drives the app's task, review, order and service screens under Robolectric against a local
 * server, mixing UI clicks with direct HTTP calls that set up or check the server's in-memory
 * state (balances, task records, orders). A test usually signs in first, since signIn saves the
 * login reply with DataStore and MainActivity reads it when launch builds it. From there each
 * screen change goes through next, which takes the Intent the current activity started, checks its
 * class and builds that activity with the same Intent. Network answers arrive asynchronously, so
 * assertions on loaded data sit behind waitUntil, and RecyclerView rows are read through row,
 * which forces a layout pass first.
 */
package com.lanbevan.bj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanbevan.bj.dailog.QuizDialog;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.page.special.AddTaskActivity;
import com.lanbevan.bj.page.special.RookieTaskDoActivity;
import com.lanbevan.bj.page.special.TaskReviewActivity;
import com.lanbevan.bj.page.special.TeamSpecialTaskActivity;
import com.lanbevan.bj.page.special.TuanDuiActivity;
import com.lanbevan.bj.page.shop.vxv.OrderPhoneActivity;
import com.lanbevan.bj.page.shop.vxv.OrderPhoneDetailActivity;
import com.lanbevan.bj.page.shop.OrderPayActivity;
import com.lanbevan.bj.page.shop.order.GroupActivity;
import com.lanbevan.bj.page.task.service.ServiceVivActivity;
import com.lanbevan.bj.page.user.AfterSalesServiceActivity;
import com.lanbevan.bj.page.user.MobileOrderActivity;
import com.lanbevan.bj.page.user.UserSettingActivity;
import com.lanbevan.bj.page.user.task.TaskDetailActivity;
import com.lanbevan.bj.page.user.task.TaskShenHeActivity;
import com.lanbevan.bj.page.user.task.TaskShenHeDetailActivity;
import com.lanbevan.bj.page.user.task.TaskShenHeListActivity;
import com.lanbevan.bj.page.special.ZuoSpecialActivity;
import com.lanbevan.bj.utils.SharePreferencesUtils;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.State;

/**
 * Tasks, service tasks and task review, from MainActivity (the mine page, the task tab,
 * the settings screen) against the server replacement: the task centre and its system, exclusive,
 * newbie and partner tabs, rookie 7-day tasks, publishing, the reviews, phone orders, service
 * tasks and the WeChat group.
 */
public class TaskAreaTest extends ServerTestBase {

    /** Logs in through the server's login path and stores its answer as LoginActivity does. */
    private void signIn(String phone, String password) {
        // Posts a form-encoded login, parses the JSON reply and saves its "data" member, written
        // back out as a JSON string, through DataStore.saveUser. Any failure is rethrown as an
        // AssertionError so the test stops at the sign-in and not at a later confusing assertion.
        // That covers a failed connection, an HTTP error status (getInputStream throws), and a
        // reply without "data" (get returns null and toString throws).
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/app/user/login").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(("phone=" + phone + "&password=" + password).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                DataStore.saveUser(RuntimeEnvironment.getApplication(), reply.get("data").toString());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The preference is written after the user is saved and before any activity is built, so
        // MainActivity starts with first_launch already false.
        SharePreferencesUtils.setBoolean(RuntimeEnvironment.getApplication(), "first_launch", false);
    }

    /**
     * Kept so a test can drive the main screen's lifecycle later, as the rookie test does with
     * pause().resume(); each call to launch or openSettings replaces it.
     */
    private ActivityController<MainActivity> mainScreen;

    private Activity launch() {
        // setup() takes the activity through create, start and resume, so views exist and any
        // loading started in those callbacks has begun when this returns.
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        return mainScreen.get();
    }

    /** Starts the activity the given one asked for, as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the Intent from the shadow's queue, so a second next for
        // the same start fails. If nothing was started, intent is null and getComponent throws a
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the started Intent carries its extras (for example key_number or key_id)
        // into the new activity, as a real launch would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens the gallery picker from the view and answers it with one image file, as the user
     * picking it would. The picker ignores an open within 600 ms of the last one (by the clock,
     * which each test starts again), so its memory of the last open is cleared first.
     */
    private static void pickImage(View opener) throws Exception {
        // The field name must match the picture library's static field; if it differs,
        // getDeclaredField throws NoSuchFieldException, which the method passes on.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Half of Long.MIN_VALUE keeps now minus this value inside the long range: with now = 1000
        // the difference is about 4.6e18, far above 600 ms. Long.MIN_VALUE itself would overflow
        // to a negative difference.
        last.setLong(null, Long.MIN_VALUE / 2);
        opener.performClick();
        // The no-argument overload then answers the picker that the click opened, so the click
        // must come first.
        pickImage();
    }

    /** The uploaded picture's address has been loaded into the view (Glide holds a request for it). */
    private static boolean uploaded(View image) {
        // Glide keeps its request on the view under this tag, so a non-null tag shows a load was
        // started into the view. It proves a request exists, not that the image finished drawing,
        // and callers poll it with waitUntil because the upload answers later.
        return image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null;
    }

    // ---- the task centre from the mine page; a partner submits a system task's proof ----

    @Test
    public void taskCentreSystemTaskWithProof() throws Exception {
        // A partner account already on the server; the later byPhone lookup uses the same number
        // to read its records.
        signIn("19900000002", "staff123");
        Activity main = launch();
        main.findViewById(R.id.layout_task).performClick();
        ZuoSpecialActivity centre = next(main, ZuoSpecialActivity.class);
        assertEquals("系统任务", text(centre, R.id.tv_title_bar));
        // For this account the newbie tab stays hidden; the newbie test shows the opposite for a
        // freshly registered user.
        assertEquals(View.GONE, centre.findViewById(R.id.rl_exam).getVisibility());
        waitUntil(() -> "转发活动文案到朋友圈".equals(text(centre, R.id.tv_title)));
        // The counter of open system tasks starts at 3; a successful submission lowers it to 2, as
        // checked below.
        waitUntil(() -> "3".equals(text(centre, R.id.tv_system_ring)));
        assertEquals("官方任务", text(centre, R.id.tv_team1));
        // submitting without a picture: the screen's own message
        centre.findViewById(R.id.btn_ok).performClick();
        // Read straight after the click with no wait, so the check refuses the submission before
        // anything is sent.
        assertEquals("请上传图片凭证", lastToast());
        // pick and upload the proof, then submit it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        pickImage(centre.findViewById(R.id.image1));
        waitUntil(() -> uploaded(centre.findViewById(R.id.image1)));
        centre.findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> "任务提交成功".equals(lastToast()));
        waitUntil(() -> "2".equals(text(centre, R.id.tv_system_ring)));
        waitUntil(() -> centre.findViewById(R.id.finish_imageView).getVisibility() == View.VISIBLE);
        // Exactly one record of kind "system" shows that the submission was stored once on the
        // server.
        assertEquals(1, records(server.state.byPhone("19900000002"), "system").size());
        // the five-step task next: step proof goes in order
        centre.findViewById(R.id.tv_next).performClick();
        assertEquals("抖音视频五连发", text(centre, R.id.tv_title));
        assertTrue(centre.findViewById(R.id.btn_submit1).isEnabled());
        assertFalse(centre.findViewById(R.id.btn_submit2).isEnabled());
    }

    // ---- a new user's newbie task: hear the lesson, then pass its quiz ----

    @Test
    public void newbieTaskListenThenQuiz() {
        // registerUser creates a new account on the server, which is what makes the newbie tab
        // appear in the task centre.
        registerUser("13800000061", "secret1");
        signIn("13800000061", "secret1");
        Activity main = launch();
        // the mine page's task counts (/app/sys/notify) tell the task centre which tabs to show
        waitUntil(() -> main.findViewById(R.id.tv_message_number).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.layout_task).performClick();
        ZuoSpecialActivity centre = next(main, ZuoSpecialActivity.class);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.rl_exam).getVisibility());
        centre.findViewById(R.id.rl_exam).performClick();
        assertEquals("新手任务", text(centre, R.id.tv_title_bar));
        // The null check covers the time before the tab's content is inflated; five children means
        // the five lessons have been bound.
        waitUntil(() -> centre.findViewById(R.id.list_layout) != null
                && ((ViewGroup) centre.findViewById(R.id.list_layout)).getChildCount() == 5);
        View lesson = ((ViewGroup) centre.findViewById(R.id.list_layout)).getChildAt(0);
        assertTrue(text(lesson, R.id.tv_title).startsWith("第一课：众赢的文化(赚:2元)"));
        // the quiz stays locked until the lesson has been heard
        lesson.findViewById(R.id.tv_answer).performClick();
        // Before the lesson is played, the answer button opens a plain message dialog and not the
        // quiz.
        assertEquals("请听完下面的语音再来答题", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        // Registers the lesson's audio address with ShadowMediaPlayer as a 1000 ms clip with no
        // preparation delay. The address must match the one the screen plays, or the shadow player
        // has no media info for that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://img.app.example/audio/rookie1.mp3"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        lesson.findViewById(R.id.layout_play).performClick();
        // Idling the main looper for 2 s moves past the 1000 ms clip (2000 > 1000), so playback
        // completes and the lesson counts as heard.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        lesson.findViewById(R.id.tv_answer).performClick();
        // The reference is kept so the wait below can tell a newer dialog from this quiz by
        // identity.
        android.app.Dialog quiz = ShadowDialog.getLatestDialog();
        assertTrue(quiz instanceof QuizDialog);
        // Searches depth first, so this is the first question's choice group; the test assumes the
        // quiz's first question carries the right answer.
        RadioGroup choices = findFirst(quiz.findViewById(R.id.questions_container), RadioGroup.class);
        for (int i = 0; i < choices.getChildCount(); i++) {
            RadioButton b = (RadioButton) choices.getChildAt(i);
            // contentEquals compares with the CharSequence from getText. If no button's text
            // matches, nothing is clicked and the submission goes in unanswered.
            if ("分享、互助、共赢".contentEquals(b.getText())) b.performClick();
        }
        quiz.findViewById(R.id.btn_submit).performClick();
        // Waits for a dialog other than the quiz whose content starts with the reward message; the
        // null check covers result dialogs without a content view.
        waitUntil(() -> ShadowDialog.getLatestDialog() != quiz
                && ShadowDialog.getLatestDialog().findViewById(R.id.content) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString().startsWith("恭喜你赚2元"));
        assertEquals("去提现", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.confirm)).getText().toString());
        State.User me = server.state.byPhone("13800000061");
        // setScale(2) with no rounding mode only pads, for example 2 becomes 2.00. A balance with
        // more than two nonzero decimals would throw ArithmeticException.
        assertEquals("2.00", me.account.setScale(2).toPlainString());
        // Passing lesson one moves the user's rookie record on to step 2.
        assertEquals(2, records(me, "rookie").get(0).get("currentStep").getAsInt());
    }

    /**
     * The cast is sound because isInstance has just confirmed the type.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T findFirst(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- a partner's six-step partner task, a tab of the task centre ----

    @Test
    public void partnerTaskSteps() {
        signIn("19900000002", "staff123");
        Activity main = launch();
        // the mine page's task counts (/app/sys/notify) tell the task centre which tabs to show
        waitUntil(() -> main.findViewById(R.id.tv_message_number).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.layout_task).performClick();
        ZuoSpecialActivity centre = next(main, ZuoSpecialActivity.class);
        // For the partner account the partner tab shows and the newbie tab stays hidden, unlike
        // for a freshly registered user.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.rl_partner).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.rl_exam).getVisibility());
        centre.findViewById(R.id.rl_partner).performClick();
        assertEquals("合伙人任务", text(centre, R.id.tv_title_bar));
        // Six children means all six partner steps have been bound.
        waitUntil(() -> centre.findViewById(R.id.list_layout) != null
                && ((ViewGroup) centre.findViewById(R.id.list_layout)).getChildCount() == 6);
        ViewGroup steps = centre.findViewById(R.id.list_layout);
        assertEquals("1，发放卖手机佣金", text(steps.getChildAt(0), R.id.tv_task_title));
        // The first step is already marked done for this account, and the second is not.
        assertEquals("已完成", text(steps.getChildAt(0), R.id.tv_task_status));
        assertEquals("未完成", text(steps.getChildAt(1), R.id.tv_task_status));
        // Child 5 is the last of the six steps, which carries the largest reward.
        assertEquals("赚100个LLLM，2个分红权益（200元）", text(steps.getChildAt(5), R.id.tv_task_reward));
    }

    // ---- the rookie 7-day tasks on the main screen's task tab ----

    @Test
    public void rookieTaskTabSubmitProof() throws Exception {
        registerUser("13800000011", "secret1");
        signIn("13800000011", "secret1");
        Activity main = launch();
        ((RadioButton) main.findViewById(R.id.rb_d)).performClick();
        // The first slot's amount is the sign that the rookie list has arrived from the server.
        waitUntil(() -> "2.0".equals(text(main, R.id.tv_amount1)));
        assertEquals("注册，下载，实名认证", text(main, R.id.tv_title1));
        assertEquals("完成前面6个新手任务", text(main, R.id.tv_title7));
        main.findViewById(R.id.item1).performClick();
        RookieTaskDoActivity task = next(main, RookieTaskDoActivity.class);
        // The task screen's data comes back asynchronously, so the wait comes before any field is
        // read.
        waitUntil(() -> text(task, R.id.tv_username).contains("管理员"));
        assertEquals("注册，下载，实名认证", text(task, R.id.title));
        assertEquals(View.VISIBLE, task.findViewById(R.id.submit).getVisibility());
        ((EditText) task.findViewById(R.id.hitPingzheng)).setText("13800000011");
        // the step needs its picture first: the screen's own message
        task.findViewById(R.id.submit).performClick();
        // The proof text is filled in but no picture is attached yet, so the screen refuses the
        // submission without a network call.
        assertEquals("请上传任务凭证", lastToast());
        pickImage(task.findViewById(R.id.upiamge1));
        waitUntil(() -> uploaded(task.findViewById(R.id.upiamge1)));
        task.findViewById(R.id.submit).performClick();
        // A successful submission finishes the task screen.
        waitUntil(task::isFinishing);
        // The first rookieDay record is this submission, since the account is new.
        JsonObject sub = records(server.state.byPhone("13800000011"), "rookieDay").get(0);
        assertEquals("rookieDay", sub.get("kind").getAsString());
        assertEquals("waitAudit", sub.get("status").getAsString());
        // The content holds the proof text typed above, which shows the typed field reaches the
        // server.
        assertTrue(sub.get("content").getAsString().contains("13800000011"));
        // back on the tab the slot shows the audit mark
        mainScreen.pause().resume();
        waitUntil(() -> main.findViewById(R.id.finish1).getVisibility() == View.VISIBLE);
    }

    // ---- an exclusive task published for the user, done from the task centre ----

    @Test
    public void exclusiveTaskFromTheTaskCentre() throws Exception {
        registerUser("13800000031", "secret1");
        registerUser("13800000032", "secret1");
        registerUser("13800000033", "secret1");
        State.User boss = server.state.byPhone("13800000031");
        // A balance of 10 covers the release below: 1.5 per task × 2 = 3.
        boss.account = new java.math.BigDecimal("10");
        // Setting pid to the boss's userId makes both members direct members of the boss, the team
        // the release targets.
        server.state.byPhone("13800000032").pid = boss.userId;
        server.state.byPhone("13800000033").pid = boss.userId;
        // The step field is itself a JSON string inside the JSON, hence the double escaping.
        // isTeam 1 sends the task to the publisher's team.
        JsonObject release = JsonParser.parseString("{\"title\":\"关注店铺\",\"introduce\":\"关注后截图\",\"price\":\"1.5\","
                + "\"number\":2,\"step\":\"{\\\"tips\\\":\\\"填写昵称\\\",\\\"array\\\":[{\\\"title\\\":\\\"截图\\\",\\\"url\\\":\\\"\\\",\\\"check\\\":true}]}\","
                + "\"specificTaskParam\":{\"isTeam\":1}}").getAsJsonObject();
        call(server.state.login("13800000031", "secret1"), "/app/task/specific/release", release.toString());
        // 10 − 1.5 × 2 = 7.00, so releasing the task charged its full price at once.
        assertEquals("7.00", boss.account.setScale(2).toPlainString());
        // another member's proof, refused by the publisher: the task shows the publisher's reject rate
        String other = server.state.login("13800000033", "secret1");
        JsonObject proof = new JsonObject();
        // Takes the first task in member 33's list, which is the only one released.
        proof.add("taskId", call(other, "/app/task/specific/list", null).getAsJsonArray("data").get(0).getAsJsonObject().get("id"));
        proof.addProperty("content", "{\"array\":[{\"url\":\"http://x/1.jpg\"}]}");
        call(other, "/app/task/specific/do", proof.toString());
        // Member 33's only "special" record is this proof; its id is what the audit call refuses.
        long refused = records(server.state.byPhone("13800000033"), "special").get(0).get("id").getAsLong();
        // mark=2 refuses the proof. One refusal out of one audited proof is the 100% rate checked
        // below.
        call(server.state.login("13800000031", "secret1"), "/app/manage/task/audit?mark=2&remark=x&id=" + refused, "{}");

        signIn("13800000032", "secret1");
        Activity main = launch();
        main.findViewById(R.id.layout_task).performClick();
        ZuoSpecialActivity centre = next(main, ZuoSpecialActivity.class);
        centre.findViewById(R.id.rl_task).performClick();
        assertEquals("专属任务", text(centre, R.id.tv_title_bar));
        waitUntil(() -> "关注店铺".equals(text(centre, R.id.title)));
        // One open exclusive task for member 32; after the submission the counter hides.
        waitUntil(() -> "1".equals(text(centre, R.id.tv_task_ring)));
        waitUntil(() -> text(centre, R.id.tv_username).contains("测试用户"));
        // The rate comes from the other member's refused proof, set up above.
        assertTrue(text(centre, R.id.tv_username).endsWith("驳回率：100%"));
        ((EditText) centre.findViewById(R.id.hitPingzheng)).setText("小明");
        centre.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传任务凭证", lastToast());
        pickImage(centre.findViewById(R.id.upiamge1));
        waitUntil(() -> uploaded(centre.findViewById(R.id.upiamge1)));
        // The nickname was filled in, so with the picture uploaded the submission goes through.
        centre.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "提交成功，等待审核".equals(lastToast()));
        waitUntil(() -> centre.findViewById(R.id.tv_task_ring).getVisibility() == View.GONE);
        JsonObject sub = records(server.state.byPhone("13800000032"), "special").get(0);
        assertEquals("special", sub.get("kind").getAsString());
        // The stored content carries the nickname typed above.
        assertTrue(sub.get("content").getAsString().contains("小明"));
    }

    // ---- publish an exclusive task from a template to picked team members ----

    @Test
    public void publishExclusiveTaskToPickedMembers() {
        registerUser("13800000041", "secret1");
        registerUser("13800000042", "secret1");
        registerUser("13800000043", "secret1");
        State.User boss = server.state.byPhone("13800000041");
        // A balance of 100 covers the 3.00 release, leaving 97.00 at the end.
        boss.account = new java.math.BigDecimal("100");
        server.state.byPhone("13800000042").pid = boss.userId;
        server.state.byPhone("13800000043").pid = boss.userId;
        signIn("13800000041", "secret1");
        // the mine page shows the 团 badge once it knows the team; it passes the team size on
        Activity main = launch();
        // The badge appears only after the mine page has loaded the team, so it is not clicked
        // earlier.
        waitUntil(() -> main.findViewById(R.id.imgtuan).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.imgtuan).performClick();
        TeamSpecialTaskActivity host = next(main, TeamSpecialTaskActivity.class);
        // key_number 2 is the two direct members set up above.
        assertEquals(2, host.getIntent().getIntExtra("key_number", 0));
        // The templates load asynchronously; clicking a template before this toast could find it
        // empty.
        waitUntil(() -> "模版加载完成".equals(lastToast()));
        host.findViewById(R.id.tv_templates1).performClick();
        assertEquals("关注公众号", text(host, R.id.titleET));
        ((EditText) host.findViewById(R.id.danjiaET)).setText("1.5");
        assertTrue(host.findViewById(R.id.submit).isEnabled());
        // no target people yet: the screen's own message
        host.findViewById(R.id.submit).performClick();
        assertEquals("请选择目标人群", lastToast());
        // pick both direct members
        host.findViewById(R.id.tv_type1).performClick();
        // peek leaves the Intent in the queue, so next below can still take it; it is kept as the
        // request to match when the result is delivered.
        Intent pick = shadowOf(host).peekNextStartedActivityForResult().intent;
        TuanDuiActivity picker = next(host, TuanDuiActivity.class);
        RecyclerView members = picker.findViewById(R.id.recyclerView);
        // A non-null row 1 means both members are bound.
        waitUntil(() -> row(members, 1) != null);
        // all of them, then each unticked: nobody is left picked
        picker.findViewById(R.id.tv_all).performClick();
        // Waits until select-all has also ticked the second row before both are unticked.
        waitUntil(() -> ((CheckBox) row(members, 1).findViewById(R.id.check_view)).isChecked());
        ((CheckBox) row(members, 0).findViewById(R.id.check_view)).setChecked(false);
        ((CheckBox) row(members, 1).findViewById(R.id.check_view)).setChecked(false);
        // The confirm label with nobody picked.
        assertEquals("确 定 ", text(picker, R.id.tv_task));
        ((CheckBox) row(members, 0).findViewById(R.id.check_view)).setChecked(true);
        ((CheckBox) row(members, 1).findViewById(R.id.check_view)).setChecked(true);
        picker.findViewById(R.id.tv_task).performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not pass results between separately built activities, so the picker's
        // result Intent is handed to the host by hand with the original request.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("直推(2)", text(host, R.id.tv_type1));
        // The count follows the two picked members, and the total is 2 × 1.5 = 3.00.
        assertEquals("2", text(host, R.id.shuliangET));
        assertEquals("3.00", text(host, R.id.zongjiaET));
        // a lone point is no price: no total, and submitting does nothing
        ((EditText) host.findViewById(R.id.danjiaET)).setText(".");
        // A lone point parses to no number, so the total is cleared.
        assertEquals("", text(host, R.id.zongjiaET));
        host.findViewById(R.id.submit).performClick();
        // With no valid price the submission does nothing and the host stays open.
        assertFalse(host.isFinishing());
        ((EditText) host.findViewById(R.id.danjiaET)).setText("1.5");
        assertEquals("3.00", text(host, R.id.zongjiaET));
        host.findViewById(R.id.submit).performClick();
        waitUntil(host::isFinishing);
        assertEquals("发布成功，已支付3.00元", lastToast());
        // 100 − 3.00 = 97.00: the release was paid from the boss's balance.
        assertEquals("97.00", boss.account.setScale(2).toPlainString());
    }

    // ---- the publisher reviews the submissions to his tasks ----

    @Test
    public void reviewSubmissionsToMyTasks() {
        registerUser("13800000021", "secret1");
        String doer = server.state.login("13800000021", "secret1");
        // Two proof entries, the second with an empty address, plus a tips line that the review
        // row shows.
        JsonObject proof = JsonParser.parseString(
                "{\"tips\":\"我的手机13800000021\",\"array\":[{\"url\":\"http://x/1.jpg\"},{\"url\":\"\"}]}").getAsJsonObject();
        JsonObject doTask = new JsonObject();
        // The day-1 rookie task, whose submissions the staff account reviews below.
        doTask.addProperty("taskId", rookieTaskId(doer, 1));
        doTask.addProperty("content", proof.toString());
        call(doer, "/app/task/rookie/do", doTask.toString());
        signIn("19900000001", "staff123");
        UserSettingActivity settings = openSettings();
        settings.findViewById(R.id.layout_wait).performClick();
        TaskShenHeListActivity list = next(settings, TaskShenHeListActivity.class);
        RecyclerView tasks = list.findViewById(R.id.recyclerView);
        waitUntil(() -> row(tasks, 0) != null);
        assertEquals("注册，下载，实名认证", text(row(tasks, 0), R.id.title));
        // One submission is waiting for this task.
        assertEquals("1", text(row(tasks, 0), R.id.sumred));
        row(tasks, 0).findViewById(R.id.tv_shenhe).performClick();
        TaskShenHeActivity review = next(list, TaskShenHeActivity.class);
        RecyclerView subs = review.findViewById(R.id.recyclerView);
        waitUntil(() -> row(subs, 0) != null);
        assertEquals("测试用户", text(row(subs, 0), R.id.title));
        assertEquals("我的手机13800000021", text(row(subs, 0), R.id.ping));
        // passing all with nothing ticked: the screen's own message
        review.findViewById(R.id.tv_confirm).performClick();
        // No row is ticked, so passing all is refused before any call.
        assertEquals("请最少选择一个任务，在进行操作", lastToast());
        row(subs, 0).performClick();
        TaskShenHeDetailActivity detail = next(review, TaskShenHeDetailActivity.class);
        assertEquals("注册，下载，实名认证", text(detail, R.id.title));
        detail.findViewById(R.id.btn_agree).performClick();
        // Confirms the pass in the dialog the agree button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitUntil(detail::isFinishing);
        assertEquals("审核通过", lastToast());
        State.User u = server.state.byPhone("13800000021");
        assertEquals("passed", records(u, "rookieDay").get(0).get("status").getAsString());
        // Passing the day-1 proof credits its reward of 2.00 to the doer.
        assertEquals("2.00", u.account.setScale(2).toPlainString());
        // the task's detail names who has done it
        row(tasks, 0).performClick();
        TaskDetailActivity detail2 = next(list, TaskDetailActivity.class);
        waitUntil(() -> text(detail2, R.id.tv_content).contains("测试用户"));
    }

    // ---- staff publish a system task; staff review the proof of system tasks ----

    @Test
    public void staffPublishSystemTask() {
        signIn("19900000001", "staff123");
        UserSettingActivity settings = openSettings();
        // Expanding the team-service rows is what shows the publish row checked next.
        settings.findViewById(R.id.layout_team_service).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.layout_task).getVisibility());
        settings.findViewById(R.id.layout_task).performClick();
        AddTaskActivity add = next(settings, AddTaskActivity.class);
        ((EditText) add.findViewById(R.id.edit_content)).setText("关注众赢视频号，点赞最新视频");
        add.findViewById(R.id.btn_ok).performClick();
        // Content without a title is refused with the screen's message.
        assertEquals("请输入任务标题", lastToast());
        ((EditText) add.findViewById(R.id.edit_title)).setText("视频号点赞");
        add.findViewById(R.id.endTime).performClick();
        // Accepting the date dialog fills in the end time, which the submission needs.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        assertFalse(text(add, R.id.endTime).isEmpty());
        add.findViewById(R.id.btn_ok).performClick();
        waitUntil(add::isFinishing);
        assertEquals("任务发送成功", lastToast());
        // partners now find it among the system tasks
        String partner = server.state.login("19900000002", "staff123");
        // The whole data member is searched as text for both the title and the content.
        String titles = call(partner, "/app/sys/system/task/list?shopId=1", null).get("data").toString();
        // The list text is the assertion message, so a failure shows what the server returned.
        assertTrue(titles, titles.contains("视频号点赞") && titles.contains("关注众赢视频号"));
    }

    @Test
    public void staffReviewSystemTaskProof() {
        String partner = server.state.login("19900000002", "staff123");
        // The partner's proof for sub-task 1 of task 1, which the staff review list should show.
        call(partner, "/app/sys/system/task/do", "{\"taskId\":1,\"subTaskId\":1,\"task1Url\":\"http://x/proof.jpg\"}");
        signIn("19900000001", "staff123");
        UserSettingActivity settings = openSettings();
        settings.findViewById(R.id.layout_team_service).performClick();
        settings.findViewById(R.id.task_review).performClick();
        TaskReviewActivity review = next(settings, TaskReviewActivity.class);
        RecyclerView list = review.findViewById(R.id.recyclerView);
        waitUntil(() -> row(list, 0) != null);
        assertEquals("转发活动文案到朋友圈", text(row(list, 0), R.id.tv_title));
        assertEquals("合伙人  19900000002", text(row(list, 0), R.id.tv_name));
        row(list, 0).findViewById(R.id.btn_agree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> "已通过".equals(lastToast()));
        // The empty-list view shows once the only proof has been approved.
        waitUntil(() -> review.findViewById(R.id.tv_null).getVisibility() == View.VISIBLE);
        State.User doer = server.state.byPhone("19900000002");
        assertEquals("passed", records(doer, "system").get(0).get("status").getAsString());
        // compareTo ignores scale, so 1.00 counts as equal to ONE where equals would not.
        assertEquals(0, doer.task.compareTo(java.math.BigDecimal.ONE));
    }

    // ---- the seller accepts a phone order and enters its delivery with a photo ----

    @Test
    public void sellerAcceptsAndShipsPhoneOrder() throws Exception {
        signIn("19900000001", "staff123");
        UserSettingActivity settings = openSettings();
        settings.findViewById(R.id.layout_team_service).performClick();
        settings.findViewById(R.id.phone_order).performClick();
        OrderPhoneActivity orders = next(settings, OrderPhoneActivity.class);
        // Fragment 0 is the tab holding every order.
        RecyclerView all = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        // Three rows must be bound before rows are read.
        waitUntil(() -> row(all, 2) != null);
        assertEquals("待接单", text(row(all, 0), R.id.status));
        assertEquals("王五 13700000001", text(row(all, 0), R.id.tv_address));
        // Accepting the first order opens a confirmation dialog whose confirm sends the accept.
        row(all, 0).findViewById(R.id.tv_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> "接单成功，请尽快发货".equals(lastToast()));
        // The row's status changes only after the list reloads, hence the wait.
        waitUntil(() -> "待发货".equals(text(row(all, 0), R.id.status)));
        row(all, 0).performClick();
        OrderPhoneDetailActivity detail = next(orders, OrderPhoneDetailActivity.class);
        // The delivery form shows only once the detail has loaded an order waiting for delivery.
        waitUntil(() -> detail.findViewById(R.id.layout_delivery_add).getVisibility() == View.VISIBLE);
        ((EditText) detail.findViewById(R.id.et_number)).setText("SF998877");
        detail.findViewById(R.id.btn_submit).performClick();
        // The number is filled in but no company is picked, so the screen refuses the submission.
        assertEquals("请选择快递公司", lastToast());
        detail.findViewById(R.id.tv_kd_spanner).performClick();
        // field reads the activity's private mListPop; performItemClick(0) picks the first company
        // as a tap would.
        ListPopupWindow companies = (ListPopupWindow) field(detail, "mListPop");
        companies.performItemClick(0);
        assertEquals("顺丰速运", text(detail, R.id.tv_kd_spanner));
        pickImage(detail.findViewById(R.id.add_image));
        waitUntil(() -> uploaded(detail.findViewById(R.id.add_image)));
        detail.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "发货成功".equals(lastToast()));
        // The delivery number shown comes back from the server after shipping.
        waitUntil(() -> "SF998877".equals(text(detail, R.id.tv_delivery_number)));
        assertEquals("顺丰速运", text(detail, R.id.tv_delivery_company));
        // an order that isn't there: its picture and delivery line do nothing
        Intent gone = new Intent(detail, OrderPhoneDetailActivity.class).putExtra("key_id", 999L);
        OrderPhoneDetailActivity none = Robolectric.buildActivity(OrderPhoneDetailActivity.class, gone).setup().get();
        waitUntil(() -> "订单不存在".equals(lastToast()));
        // Clears the Intents started earlier, so the check below sees only starts from these two
        // clicks.
        shadowOf(none).clearNextStartedActivities();
        none.findViewById(R.id.goods_pic).performClick();
        none.findViewById(R.id.view_delivery).performClick();
        // Neither click starts an activity while no order is loaded.
        assertNull(shadowOf(none).getNextStartedActivity());
    }

    // ---- the admin switches the profit allocation of a phone order ----

    @Test
    public void adminDistributesMobileOrder() {
        signIn("19900000001", "staff123");
        UserSettingActivity settings = openSettings();
        settings.findViewById(R.id.layout_team_service).performClick();
        settings.findViewById(R.id.mobile_order).performClick();
        MobileOrderActivity orders = next(settings, MobileOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // Two rows must be bound: the unallocated order and the shipped one with logistics.
        waitUntil(() -> row(list, 1) != null);
        assertEquals("订单号：VX202612010001", text(row(list, 0), R.id.outTradeNo));
        assertEquals("未分配", text(row(list, 0), R.id.tv_task));
        assertEquals("合伙人 19900000002", text(row(list, 0), R.id.tv_partner));
        // a shipped order with a logistics order shows its trace
        row(list, 1).findViewById(R.id.tv_copy).performClick();
        // The trace popup is read from the application's shadow, which records the latest popup
        // window shown.
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("顺丰速运", text(pop.getContentView(), R.id.tv_deliver_name));
        assertEquals("SF1234567890", text(pop.getContentView(), R.id.tv_deliver_No));
        // Dismissed so it does not stay over the list during the allocation step.
        pop.dismiss();
        row(list, 0).findViewById(R.id.tv_task).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> "已打开利润分配".equals(lastToast()));
        // After allocation the first order leaves this list, leaving one row.
        assertEquals(1, list.getAdapter().getItemCount());
        // Switching to the allocated tab reloads the list; two rows mean the allocated orders have
        // arrived.
        orders.findViewById(R.id.tv_allocated).performClick();
        waitUntil(() -> row(list, 1) != null);
        assertEquals("已分配", text(row(list, 0), R.id.tv_task));
    }

    /** The view of the fragment added last (the tab shown), once it is created. */
    private static View shown(androidx.fragment.app.FragmentActivity a) {
        // Returns null when no fragment is added or the last one has no view yet, so it can sit
        // inside waitUntil.
        List<androidx.fragment.app.Fragment> all = a.getSupportFragmentManager().getFragments();
        return all.isEmpty() ? null : all.get(all.size() - 1).getView();
    }

    /** The user's task records of one kind. */
    private static List<JsonObject> records(State.User u, String kind) {
        // Keeps the server's order. Every record needs a "kind" member, or getAsString throws on
        // the null.
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : u.tasks) if (kind.equals(o.get("kind").getAsString())) list.add(o);
        return list;
    }

    // ---- a partner publishes a phone after-sales service, pays for it, then cancels it ----

    @Test
    public void publishPayAndCancelServiceTask() {
        signIn("19900000002", "staff123");
        UserSettingActivity settings = openSettings();
        settings.findViewById(R.id.layout_service).performClick();
        ServiceVivActivity service = next(settings, ServiceVivActivity.class);
        // An empty form is refused with the title message before anything is sent.
        service.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入标题", lastToast());
        ((EditText) service.findViewById(R.id.et_title)).setText("手机无法开机");
        ((EditText) service.findViewById(R.id.et_content)).setText("充电后仍然黑屏");
        ((EditText) service.findViewById(R.id.et_phone)).setText("19900000002");
        ((EditText) service.findViewById(R.id.et_wx)).setText("wx_partner");
        ((EditText) service.findViewById(R.id.et_price)).setText("30");
        service.findViewById(R.id.btn_submit).performClick();
        // Peeking in the wait leaves the Intent queued, so getNextStartedActivity below takes it.
        waitUntil(() -> shadowOf(service).peekNextStartedActivity() != null);
        Intent pay = shadowOf(service).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("vs", pay.getStringExtra("key_type"));
        // the payment stand-in answers unpaid: the test's own call marks the order paid
        State.User me = server.state.byPhone("19900000002");
        // The last order is the one created by this submission, which the outTradeNo match
        // confirms.
        JsonObject order = me.orders.get(me.orders.size() - 1);
        assertEquals(pay.getStringExtra("key_outTradeNo"), order.get("outTradeNo").getAsString());
        // The change is made in the shared server object, so the server's next answer sees the
        // order as paid.
        order.addProperty("status", "waitDeliver");
        service.findViewById(R.id.tv_list).performClick();
        service.findViewById(R.id.tv_add).performClick();
        // The form tab loads the service afresh; its status text shows once the service is read
        // back.
        waitUntil(() -> shown(service) != null && "未接单".equals(text(shown(service), R.id.tv_status)));
        View form = shown(service);
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_cancel).getVisibility());
        form.findViewById(R.id.btn_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> "服务已取消，赏金已退回".equals(lastToast()));
        waitUntil(service::isFinishing);
        // Cancelling returned the 30 bounty to the partner's balance.
        assertEquals("30.00", me.account.setScale(2).toPlainString());
    }

    // ---- another partner takes the service with his contact data; the publisher confirms ----

    @Test
    public void takeServiceTask() {
        String publisher = server.state.login("19900000002", "staff123");
        // A 26 bounty; step is a JSON string holding the publisher's phone, account name and
        // service type.
        call(publisher, "/app/vxv/postSale", "{\"title\":\"屏幕失灵\",\"introduce\":\"触摸没反应\",\"totalPrice\":\"26\","
                + "\"categoryId\":96,\"step\":\"{\\\"phone\\\":\\\"19900000002\\\",\\\"wxNo\\\":\\\"wx_p\\\",\\\"serviceType\\\":1}\"}");
        State.User owner = server.state.byPhone("19900000002");
        // Marks the service's order paid in the server's state, so the service is listed for
        // others.
        owner.orders.get(owner.orders.size() - 1).addProperty("status", "waitDeliver");
        signIn("19900000001", "staff123");
        UserSettingActivity settings = openSettings();
        settings.findViewById(R.id.layout_service).performClick();
        ServiceVivActivity service = next(settings, ServiceVivActivity.class);
        service.findViewById(R.id.tv_list).performClick();
        // The RecyclerView exists only once the list tab's view is created, so both checks sit in
        // the wait.
        waitUntil(() -> service.findViewById(R.id.recyclerView) != null && row(service.findViewById(R.id.recyclerView), 0) != null);
        RecyclerView list = service.findViewById(R.id.recyclerView);
        assertEquals("屏幕失灵", text(row(list, 0), R.id.title));
        // The price is shown with two decimals: 26 becomes 26.00.
        assertEquals("26.00", text(row(list, 0), R.id.price));
        row(list, 0).findViewById(R.id.submit).performClick();
        android.app.Dialog contact = ShadowDialog.getLatestDialog();
        // no phone given: the server's rule shows its message
        ((EditText) contact.findViewById(R.id.tv_phone)).setText("");
        contact.findViewById(R.id.confirm).performClick();
        // The empty phone is sent and refused by the server, whose message is what the toast
        // shows.
        waitUntil(() -> "请输入手机号".equals(lastToast()));
        // The refused attempt leaves the row untaken, so the dialog is opened again and the newest
        // one is used.
        row(list, 0).findViewById(R.id.submit).performClick();
        contact = ShadowDialog.getLatestDialog();
        ((EditText) contact.findViewById(R.id.tv_phone)).setText("19900000001");
        ((EditText) contact.findViewById(R.id.tv_wx)).setText("wx_admin");
        contact.findViewById(R.id.confirm).performClick();
        // After taking the service the row's status marks it as taken by the signed-in user.
        waitUntil(() -> "我接的单".equals(text(row(list, 0), R.id.tv_status)));
        // The row now shows the publisher's phone.
        assertEquals("19900000002", text(row(list, 0), R.id.tv_phone));
        // the publisher confirms the service: the bounty goes to the helper
        JsonObject mine = call(publisher, "/app/vxv/postSale/my", null).getAsJsonObject("data");
        // The publisher's view names the helper by the phone entered in the dialog.
        assertEquals("19900000001", mine.get("doUserPhone").getAsString());
        call(publisher, "/app/vxv/postSale/confirm", "{\"id\":" + mine.get("id").getAsLong() + "}");
        // Confirming moves the 26 bounty to the helper's balance.
        assertEquals("26.00", server.state.byPhone("19900000001").account.setScale(2).toPlainString());
    }

    // ---- the after-sales service page of the team-service rows ----

    @Test
    public void afterSalesServicePage() {
        signIn("19900000001", "staff123");
        UserSettingActivity settings = openSettings();
        settings.findViewById(R.id.layout_team_service).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.after_sales_service).getVisibility());
        settings.findViewById(R.id.after_sales_service).performClick();
        AfterSalesServiceActivity page = next(settings, AfterSalesServiceActivity.class);
        // The back button finishes the page.
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }

    // ---- the WeChat group of a rookie task: show the QR code and save it ----

    @Test
    public void joinWechatGroupFromRookieTask() {
        registerUser("13800000051", "secret1");
        signIn("13800000051", "secret1");
        Activity main = launch();
        ((RadioButton) main.findViewById(R.id.rb_d)).performClick();
        // The slot's tag is set once the rookie list is bound, so clicking earlier may not open
        // the task.
        waitUntil(() -> main.findViewById(R.id.item1).getTag() != null);
        main.findViewById(R.id.item1).performClick();
        RookieTaskDoActivity task = next(main, RookieTaskDoActivity.class);
        task.findViewById(R.id.tv_tencent).performClick();
        GroupActivity group = next(task, GroupActivity.class);
        // Granted before saving, so the save's permission check finds the media permissions
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        group.findViewById(R.id.btn_save).performClick();
        assertEquals("已保存到相册", lastToast());
    }

    /** The settings screen, opened from the mine page at once (its counts come with the login answer). */
    private UserSettingActivity openSettings() {
        // Goes through launch, so mainScreen now holds this main screen.
        Activity main = launch();
        main.findViewById(R.id.settingBtn).performClick();
        return next(main, UserSettingActivity.class);
    }

    /** Calls a server path as the given user (a JSON body), returning its reply. */
    private JsonObject call(String token, String path, String json) {
        // Sends the token in the APPToken header. With no body the request stays a GET; with a
        // body it becomes a JSON POST.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestProperty("APPToken", token);
            if (json != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                // Any code other than "200" fails the test with the whole reply as its message.
                assertEquals(reply.toString(), "200", reply.get("code").getAsString());
                return reply;
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the id of the first rookie task whose days equals the given day, and fails the test
     * if none does.
     */
    private long rookieTaskId(String token, int day) {
        for (com.google.gson.JsonElement e : call(token, "/app/task/rookie/list", null).getAsJsonArray("data"))
            if (e.getAsJsonObject().get("days").getAsInt() == day) return e.getAsJsonObject().get("id").getAsLong();
        throw new AssertionError("no rookie task of day " + day);
    }

    /** The list row at the position, after a layout pass. */
    private static View row(RecyclerView rv, int position) {
        // Without a window the RecyclerView never lays out on its own, so it is measured and laid
        // out at 720×1520 each call to bind rows from the adapter's current data.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1520, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1520);
        // Null while the position is past the adapter's items or below the laid-out height, which
        // is why callers poll it in waitUntil.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

}
