/*
 * Drives the user-area screens through Robolectric against a server whose records, in
 * server.state, the tests read and change directly. Each test logs a user in through mine or
 * newUser, which save a session and wait until the mine page has loaded the profile. Screens are
 * then reached with open, which clicks a view and builds whatever activity that click started,
 * using the intent it was started with. Results are checked three ways: the toasts and dialogs on
 * screen, the client's UserData and DataStore, and the server's State records. Pictures are fed in
 * by writing PNG files and calling the picker's result listener directly, so pick only works after
 * the screen has opened the picker.
 */
package com.lanbevan.bj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.AddressData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.page.login.LoginActivity;
import com.lanbevan.bj.page.my.MyFragment;
import com.lanbevan.bj.page.share.ShareWechatCircleActivity;
import com.lanbevan.bj.page.user.AboutActivity;
import com.lanbevan.bj.page.user.UserSettingActivity;
import com.lanbevan.bj.page.user.address.AddressAddActivity;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

import server.State;
import server.UserRoutes;

/**
 * The user area from the mine page of MainActivity, against the server replacement: settings,
 * log out, cancel the account, profile, certification, addresses, feedback, invitation QR code,
 * about, today's deals, invite code, hot-value donation, version check, the mine page's info
 * dialogs and the WeChat Moments posts.
 */
public class UserAreaTest extends ServerTestBase {

    /**
     * The staff account's phone. The tests rely on it being a partner in every whitelist, with
     * user id 900001 and password staff123, as used below.
     */
    private static final String STAFF = "19900000001";

    /** Logs the user in as the login screen leaves it and opens the mine page. */
    private MainActivity mine(String phone, String password) {
        // The session is stored before MainActivity is built, so the activity starts already
        // logged in.
        saveSession(phone, password);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The name is read from the server's record first, because the page shows it only after
        // its profile reply arrives.
        String name = server.state.byPhone(phone).userName;
        // All three conditions are needed. The name can appear before UserData holds the user id
        // or the getNewVxvPostSaleNum count, and later steps expect a fully loaded UserData.
        waitUntil(() -> name.contentEquals(((TextView) a.findViewById(R.id.name)).getText())
                && UserData.getInst().appUser.userId != null && UserData.getInst().getNewVxvPostSaleNum() != null);
        return a;
    }

    private MainActivity newUser(String phone) {
        // Registers through the server's rules with a fixed password, which mine then logs in
        // with.
        registerUser(phone, "secret1");
        return mine(phone, "secret1");
    }

    /** Clicks the view and starts the screen that the click opened. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, int viewId) {
        // The click must start an activity synchronously. Otherwise getNextStartedActivity returns
        // null and the assertion fails with "nothing opened".
        from.findViewById(viewId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        try {
            // The screen class is resolved by name from the intent, so the caller gets whichever
            // activity the click chose. The cast is unchecked, so a wrong type only shows up as a
            // ClassCastException where the result is assigned.
            Class<T> screen = (Class<T>) Class.forName(next.getComponent().getClassName());
            // Building with the started intent hands its extras to the new screen, as a real start
            // would.
            return Robolectric.buildActivity(screen, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static Dialog dialog() {
        // This may be a loading dialog. Callers that need a content dialog wait with waitForDialog
        // first.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d;
    }

    private static String dialogText(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    /** Waits for a dialog with the given view to show (not a loading dialog). */
    private static void waitForDialog(int viewId) {
        // Requiring the view id skips loading dialogs, which lack it, and isShowing skips a
        // dismissed dialog that is still the latest.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
    }

    /** Waits until the reply that the latest loading dialog stands for has come. */
    private static void waitForReply() {
        // The dialog is captured before waiting, so the wait follows this one dialog even if
        // another is shown later. Precondition: the latest dialog is the loading dialog of the
        // pending request.
        Dialog loading = dialog();
        waitUntil(() -> !loading.isShowing());
    }

    private static void grantStorage() {
        // Both media permissions are granted so that screens checking them go on to the picker or
        // gallery instead of stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** A picture in the app's files, as the gallery would give it. */
    private static File picture(String name, int rgb) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // OR-ing with 0xFF000000 makes the colour opaque, so 0x00AA55 becomes 0xFF00AA55. The file
        // holds exactly the bytes of UserRoutes.png, which the tests later compare with the
        // uploaded copy.
        Files.write(f.toPath(), UserRoutes.png(0xFF000000 | rgb));
        return f;
    }

    /** Hands the picked files to the listener the screen gave PictureSelector, as its gallery does. */
    private static void pick(File... files) {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (File f : files) {
            // The path and the real path are both set to the same file, so the screen finds the
            // file whichever one it reads.
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setRealPath(f.getPath());
            media.add(m);
        }
        // This is the listener the screen registered when it opened the picker, so pick must
        // follow the click that opens it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(media);
    }

    private static RecyclerView list(Activity a, int id, int rows) {
        RecyclerView rv = a.findViewById(id);
        // Waiting on both the adapter count and the laid-out child count makes getChildAt valid
        // for every index below rows.
        waitUntil(() -> rv.getAdapter().getItemCount() == rows && rv.getChildCount() == rows);
        return rv;
    }

    private static String row(RecyclerView rv, int index, int id) {
        // Uses the child index. This matches the adapter position here because list has already
        // waited until every row is laid out.
        return ((TextView) rv.getChildAt(index).findViewById(id)).getText().toString();
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads only the first item of the primary clip, as text.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    // ---- settings, about, version check ----

    @Test
    public void settingsHubShowsVersionClearsCacheAndStaffRows() {
        // The staff account is needed because only a whitelisted user sees the team-service rows
        // checked below.
        UserSettingActivity s = open(mine(STAFF, "staff123"), R.id.settingBtn);
        assertEquals("众赢 V3.6.0", text(s, R.id.textView16));
        s.findViewById(R.id.huancun).performClick();
        // Moves the main looper clock 600 ms ahead, giving the delayed cache clearing time to post
        // its toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("缓存删除成功", lastToast());
        // staff 900001 is in every whitelist and a partner: the team-service rows unfold
        assertEquals(View.VISIBLE, s.findViewById(R.id.layout_service).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.wechat_circle_upload).getVisibility());
        // The team-service row toggles its sub-rows: the first click shows them and the second
        // hides them again.
        s.findViewById(R.id.layout_team_service).performClick();
        assertEquals(View.VISIBLE, s.findViewById(R.id.wechat_circle_upload).getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.task_review).getVisibility());
        s.findViewById(R.id.layout_team_service).performClick();
        assertEquals(View.GONE, s.findViewById(R.id.wechat_circle_upload).getVisibility());
        // with a larger system font the reset row leads to the display settings
        assertEquals(View.GONE, s.findViewById(R.id.btn_font).getVisibility());
        // The font scale is taken from the configuration when a screen is created. A new
        // UserSettingActivity is therefore built after the change, while the first screen, made at
        // scale 1.0, kept the reset row hidden.
        RuntimeEnvironment.setFontScale(1.3f);
        UserSettingActivity big = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        big.findViewById(R.id.btn_font).performClick();
        // The row opens the system display settings by action alone, with no component.
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadowOf(big).getNextStartedActivity().getAction());
    }

    @Test
    public void aboutPageShowsTheVersion() {
        // A freshly registered user is in no whitelist, unlike STAFF.
        UserSettingActivity s = open(newUser("13500000010"), R.id.settingBtn);
        // a user in no whitelist sees no team-service rows
        assertEquals(View.GONE, s.findViewById(R.id.layout_team_service).getVisibility());
        AboutActivity about = open(s, R.id.layout_about);
        // The about page shows the bare version number, without the app name and V prefix used on
        // the settings hub.
        assertEquals("版本 3.6.0", text(about, R.id.version));
    }

    @Test
    public void versionCheckOffersTheServersNewerVersion() {
        UserSettingActivity s = open(newUser("13500000011"), R.id.settingBtn);
        // while the server's newest version is this build's, the check says so
        JsonObject newest = server.state.seed.getAsJsonObject("userArea").getAsJsonObject("version");
        // 360 is treated as equal to this build's 3.6.0, so the check finds nothing newer and only
        // shows a toast.
        newest.addProperty("versionCode", 360);
        s.findViewById(R.id.layout_check).performClick();
        waitUntil(() -> "已是最新版本".equals(lastToast()));
        // At 361 the server's version is one step above the build, so the check offers 3.6.1 in a
        // dialog that has a cancel button.
        newest.addProperty("versionCode", 361);
        s.findViewById(R.id.layout_check).performClick();
        waitForDialog(R.id.submit);
        assertTrue(dialogText(R.id.content).contains("3.6.1"));
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.cancel).getVisibility());
        // Confirming starts an ACTION_VIEW intent for the APK under the server's files path.
        dialog().findViewById(R.id.submit).performClick();
        Intent download = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.url() + "/files/zhongying-3.6.1.apk", download.getDataString());
        // a forced update has no cancel, and back leaves the app (event 10000 closes the screen)
        newest.addProperty("forceUpdate", "1");
        s.findViewById(R.id.layout_check).performClick();
        waitForDialog(R.id.submit);
        assertEquals(View.GONE, dialog().findViewById(R.id.cancel).getVisibility());
        // The back key goes to the dialog itself, because the forced-update dialog has focus and
        // no cancel button.
        dialog().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitUntil(s::isFinishing);
    }

    // ---- log out, cancel the account ----

    @Test
    public void logOutClearsTheSessionAndOpensLogin() {
        UserSettingActivity s = open(newUser("13500000012"), R.id.settingBtn);
        s.findViewById(R.id.outloginbtn).performClick();
        assertEquals("确定要退出登录吗？", dialogText(R.id.content));
        // Cancelling must leave the saved session untouched.
        dialog().findViewById(R.id.cancel).performClick();
        assertNotNull(DataStore.getUser(s));
        s.findViewById(R.id.outloginbtn).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        // Confirming clears both the stored session and the UserData singleton.
        assertNull(DataStore.getUser(s));
        assertNull(UserData.getInst());
        StringBuilder started = new StringBuilder();
        // Drains every activity the application started. The login screen may be one of several
        // starts, and the loop ends when getNextStartedActivity returns null.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.append(i.getComponent().getClassName()).append(' ');
        }
        assertTrue(started.toString().contains(LoginActivity.class.getName()));
    }

    @Test
    public void cancelTheAccountWithPasswordAndSmsCode() {
        UserSettingActivity s = open(newUser("13500000013"), R.id.settingBtn);
        Activity out = open(s, R.id.layout_out_account);
        assertEquals("13500000013", text(out, R.id.phone));
        // The code request goes to the server, which records the SMS code that server.smsCode
        // reads next.
        out.findViewById(R.id.btn_code).performClick();
        waitUntil(() -> "验证码已发送".equals(lastToast()));
        type(out, R.id.vcode, server.smsCode("13500000013"));
        // The server refuses the wrong password. The same SMS code is then reused for the second
        // try, which succeeds.
        type(out, R.id.password, "wrong12");
        out.findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> "密码错误".equals(lastToast()));
        type(out, R.id.password, "secret1");
        out.findViewById(R.id.btn_ok).performClick();
        waitForDialog(R.id.confirm);
        assertEquals("账号已注销，感谢您的使用", dialogText(R.id.content));
        dialog().findViewById(R.id.confirm).performClick();
        // The dialog's confirm button also finishes the screen. By then the server has deleted the
        // user, so byPhone returns null.
        assertTrue(out.isFinishing());
        assertNull(DataStore.getUser(out));
        assertNull(server.state.byPhone("13500000013"));
    }

    // ---- the mine page's info dialogs ----

    /** The permit text that the mine page's task counts bring (its dialog waits for it). */
    private static Object permitTxt(MainActivity a) {
        // Searches the attached fragments for the MyFragment page and reads its permitTxt by field
        // name. Null means either the page is not attached or the reply carrying the text has not
        // arrived.
        for (androidx.fragment.app.Fragment page : a.getSupportFragmentManager().getFragments())
            if (page instanceof MyFragment) return field(page, "permitTxt");
        return null;
    }

    @Test
    public void minePageInfoDialogs() {
        MainActivity a = newUser("13500000014");
        // The task message and the permit text both come from the mine page's replies, so the
        // clicks below wait until both are in.
        waitUntil(() -> "欢迎使用".equals(text(a, R.id.taskMessage)) && permitTxt(a) != null);
        a.findViewById(R.id.textView7).performClick();
        assertEquals("热度说明", dialogText(R.id.title));
        // Each dialog is closed before the next click, so dialogText reads the dialog that click
        // opened.
        dialog().findViewById(R.id.confirm).performClick();
        a.findViewById(R.id.taskMessage).performClick();
        assertEquals("注册即可参与任务，完成任务获得奖励。", dialogText(R.id.content));
        dialog().findViewById(R.id.confirm).performClick();
        a.findViewById(R.id.layout_permit).performClick();
        assertEquals("权益说明", dialogText(R.id.title));
        // The permit dialog is left open, and the test ends with it showing.
        assertTrue(dialog().isShowing());
    }

    // ---- profile, donate hot value, certification, invite code ----

    @Test
    public void editProfileWithAvatarUpload() throws Exception {
        // Granted before the head-image click so that the click goes straight to the picker.
        grantStorage();
        MainActivity a = newUser("13500000020");
        Activity info = open(a, R.id.headImage);
        assertEquals("昵称    测试用户", text(info, R.id.tv_nickname));
        // Opens the picker, which registers the listener that pick then calls.
        info.findViewById(R.id.headImage).performClick();
        File photo = picture("avatar.png", 0x00AA55);
        pick(photo);
        State.User u = server.state.byPhone("13500000020");
        // Waits until the server has an avatar URL and the client's UserData holds that same URL.
        waitUntil(() -> u.avatar != null && u.avatar.equals(UserData.getInst().appUser.avatar));
        assertTrue(u.avatar.startsWith(server.url() + "/files/"));
        // The server's stored file matches the picked PNG byte for byte, so the upload sends the
        // file unchanged.
        assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()), UserRoutes.of(server).file(u.avatar)));
        // an empty WeChat id is refused once, with the screen's message
        type(info, R.id.edit_name, "小明");
        // The WeChat id is cleared to check that an empty value is refused before anything is
        // saved.
        type(info, R.id.edit_wx, "");
        info.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入微信号", lastToast());
        type(info, R.id.edit_wx, "wx_xiaoming");
        ((RadioButton) info.findViewById(R.id.radioButton0)).setChecked(true);
        info.findViewById(R.id.btn_ok).performClick();
        // The screen finishes once the server accepts the save. The server's record is then
        // checked field by field.
        waitUntil(info::isFinishing);
        assertEquals("小明", u.userName);
        assertEquals("0", u.sex);
        assertEquals("wx_xiaoming", u.wxNo);
    }

    @Test
    public void partnerDonatesHotValueToAUserFoundBySearch() {
        // Two users are registered first, so a search on their shared name prefix finds both.
        registerUser("13500000021", "secret1");
        registerUser("13500000022", "secret1");
        server.state.byPhone("13500000021").userName = "王小二";
        server.state.byPhone("13500000022").userName = "王小三";
        // STAFF is a partner, which is the role that can donate hot value.
        Activity info = open(mine(STAFF, "staff123"), R.id.headImage);
        info.findViewById(R.id.donateHot).performClick();
        Dialog d = dialog();
        // The tip shows the month's remaining allowance: 30 before any donation.
        waitUntil(() -> "本月可赠送热度：30".equals(((TextView) d.findViewById(R.id.tv_tip)).getText().toString()));
        ((EditText) d.findViewById(R.id.et_name)).setText("查无此人");
        d.findViewById(R.id.tv_search).performClick();
        // A name with no match shows the empty view instead of rows.
        waitUntil(() -> d.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        ((EditText) d.findViewById(R.id.et_name)).setText("王小");
        d.findViewById(R.id.tv_search).performClick();
        RecyclerView rv = d.findViewById(R.id.recyclerView);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2);
        // Phones are masked to their first three and last four digits, so 13500000021 becomes
        // 135****0021.
        assertEquals("135****0021", row(rv, 0, R.id.tv_phone));
        rv.getChildAt(0).findViewById(R.id.tv_donate).performClick();
        // A single donation gives 3 hot value to the first user found.
        waitUntil(() -> "成功赠送3个热度给王小二".equals(lastToast()));
        // 30 - 3 = 27. The tip refreshes after the donation.
        waitUntil(() -> "本月可赠送热度：27".equals(((TextView) d.findViewById(R.id.tv_tip)).getText().toString()));
        // compareTo is used because BigDecimal.equals would also compare scale, so 3 and 3.00
        // would differ.
        assertEquals(0, server.state.byPhone("13500000021").hotValue.compareTo(new BigDecimal(3)));
    }

    @Test
    public void certificationIsAPaymentThatTheServerConfirms() {
        MainActivity a = newUser("13500000023");
        // Only an uncertified user sees the certification row.
        assertEquals(View.VISIBLE, a.findViewById(R.id.shimingrenzhengId).getVisibility());
        Activity c = open(a, R.id.shimingrenzhengId);
        type(c, R.id.name, "张三");
        // Ten characters is too short for an ID number, so the screen refuses it before sending
        // any request.
        type(c, R.id.cardId, "1101051949");
        c.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入正确的身份证号码", lastToast());
        // An 18-character number ending in lowercase x passes the check. The server stores it
        // upper-cased, as the last assertion shows.
        type(c, R.id.cardId, "11010519491231002x");
        c.findViewById(R.id.btn_ok).performClick();
        // adaPay's stand-in answers unpaid: the user stays uncertified
        waitUntil(() -> lastToast() != null && lastToast().startsWith("请先支付实名认证费 1.00 元"));
        // The unpaid fee leaves the server's isFlag at "0".
        assertEquals("0", server.state.byPhone("13500000023").isFlag);
        // Marks the fee paid on the server. The same button then succeeds, and the client's isFlag
        // becomes "1".
        UserRoutes.of(server).payCertify("13500000023");
        c.findViewById(R.id.btn_ok).performClick();
        waitUntil(c::isFinishing);
        assertEquals("实名认证成功", lastToast());
        assertEquals("1", UserData.getInst().appUser.isFlag);
        assertEquals("11010519491231002X", server.state.byPhone("13500000023").idCard);
    }

    @Test
    public void bindAnInviteCode() {
        MainActivity a = newUser("13500000024");
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_invite_code).getVisibility());
        a.findViewById(R.id.layout_invite_code).performClick();
        Dialog d = dialog();
        d.findViewById(R.id.confirm).performClick();
        // An empty code is refused on the client, with no request sent.
        assertEquals("邀请码不能为空！", lastToast());
        ((EditText) d.findViewById(R.id.invite_code)).setText("111111");
        d.findViewById(R.id.confirm).performClick();
        // A code that belongs to no user is refused by the server.
        waitUntil(() -> "邀请码不存在".equals(lastToast()));
        ((EditText) d.findViewById(R.id.invite_code)).setText(server.state.byPhone(STAFF).invitationCode);
        d.findViewById(R.id.confirm).performClick();
        waitUntil(() -> !d.isShowing());
        assertEquals("900001", server.state.byPhone("13500000024").pid);
        waitUntil(() -> a.findViewById(R.id.layout_invite_code).getVisibility() == View.GONE);
    }

    // ---- addresses, feedback ----

    private static void address(Activity add, String name, String phone, String address) {
        // Fills the three fields and submits. Validation is left entirely to the screen and the
        // server.
        type(add, R.id.et_name, name);
        type(add, R.id.et_phone, phone);
        type(add, R.id.et_address, address);
        add.findViewById(R.id.submit).performClick();
    }

    @Test
    public void deliveryAddressesAddEditDeleteAndPick() {
        UserSettingActivity s = open(newUser("13500000025"), R.id.settingBtn);
        Activity listScreen = open(s, R.id.layout_address);
        Activity add = open(listScreen, R.id.submit);
        // Submitting with every field empty is refused with the fields message.
        add.findViewById(R.id.submit).performClick();
        assertEquals("请填入姓名、手机、详细地址", lastToast());
        // A five-digit phone is refused with a format message.
        address(add, "李四", "12345", "北京市海淀区中关村大街1号");
        waitUntil(() -> "手机号格式不正确".equals(lastToast()));
        address(add, "李四", "13600000001", "北京市海淀区中关村大街1号");
        waitUntil(add::isFinishing);
        Activity add2 = open(listScreen, R.id.submit);
        ((CheckBox) add2.findViewById(R.id.isCheck)).setChecked(true);
        address(add2, "王五", "13600000002", "上海市浦东新区世纪大道2号");
        waitUntil(add2::isFinishing);
        RecyclerView rv = list(listScreen, R.id.recyclerView, 2);
        // Only the default address shows the status badge, here on the second row.
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.tv_status).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.tv_status).getVisibility());
        // edit the first, delete the second
        rv.getChildAt(0).findViewById(R.id.modify).performClick();
        // The modify button sits inside a row, so open cannot reach it. The edit screen is built
        // here from the intent the button started.
        Activity edit = Robolectric.buildActivity(AddressAddActivity.class,
                shadowOf(listScreen).getNextStartedActivity()).setup().get();
        // The same AddressAddActivity shows an edit title when it is started for an existing
        // address.
        assertEquals("编辑收货地址", text(edit, R.id.textView20));
        type(edit, R.id.et_address, "北京市朝阳区建国路3号");
        edit.findViewById(R.id.submit).performClick();
        waitUntil(edit::isFinishing);
        rv.getChildAt(1).findViewById(R.id.modify).performClick();
        Activity del = Robolectric.buildActivity(AddressAddActivity.class,
                shadowOf(listScreen).getNextStartedActivity()).setup().get();
        // Deleting needs a confirmation dialog before the screen sends the request.
        del.findViewById(R.id.tv_del).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        waitUntil(del::isFinishing);
        RecyclerView left = list(listScreen, R.id.recyclerView, 1);
        assertEquals("北京市朝阳区建国路3号", row(left, 0, R.id.tv_content));
        // Once the default address is deleted, the remaining address shows the default badge.
        assertEquals(View.VISIBLE, left.getChildAt(0).findViewById(R.id.tv_status).getVisibility());
        // picking a row hands it back to the caller
        left.getChildAt(0).performClick();
        // Clicking a row finishes the list screen and returns the address as a Serializable
        // "result" extra.
        assertTrue(listScreen.isFinishing());
        AddressData picked = (AddressData) shadowOf(listScreen).getResultIntent().getSerializableExtra("result");
        assertEquals("李四", picked.getFullName());
    }

    @Test
    public void feedbackWithAnImage() throws Exception {
        UserSettingActivity s = open(newUser("13500000026"), R.id.settingBtn);
        Activity f = open(s, R.id.layout_feedback);
        // Submit starts disabled while both fields are empty.
        assertFalse(f.findViewById(R.id.submit).isEnabled());
        // A title of only spaces counts as empty, so the first submission is refused.
        type(f, R.id.title, "  ");
        type(f, R.id.content, "提现页面打不开");
        f.findViewById(R.id.submit).performClick();
        waitUntil(() -> "请填写反馈标题和内容".equals(lastToast()));
        type(f, R.id.title, "提现问题");
        f.findViewById(R.id.videoImage).performClick();
        pick(picture("shot.png", 0x3366FF));
        // Waits for the upload's loading dialog to close, so the submission carries the uploaded
        // image's URL.
        waitForReply();
        f.findViewById(R.id.submit).performClick();
        waitUntil(() -> "提交成功，感谢您的反馈".equals(lastToast()));
        // Index 0 is the only feedback the server has recorded in this test.
        JsonObject sent = UserRoutes.of(server).feedback().get(0);
        assertEquals("提现问题", sent.get("title").getAsString());
        assertNotNull(UserRoutes.of(server).file(sent.get("image").getAsString()));
    }

    // ---- QR code, today's deals ----

    @Test
    public void invitationQrCodeCopyAndReset() {
        MainActivity a = newUser("13500000027");
        String code = server.state.byPhone("13500000027").invitationCode;
        Activity q = open(a, R.id.erweima);
        // The label puts a prefix before the user's invitation code.
        assertEquals("邀请码:" + code, text(q, R.id.code));
        // Tapping the code copies the bare code, without the label's prefix.
        q.findViewById(R.id.code).performClick();
        assertEquals(code, clipboard());
        assertEquals("邀请码复制成功", lastToast());
        // Reset makes the server create a new code image. Its URL then matches in the server's
        // record and the client's UserData, and the file exists on the server.
        q.findViewById(R.id.codeRest).performClick();
        waitUntil(() -> "修改成功".equals(lastToast()));
        String url = server.state.byPhone("13500000027").codeUrl;
        assertEquals(url, UserData.getInst().appUser.codeUrl);
        assertNotNull(UserRoutes.of(server).file(url));
    }

    @Test
    public void invitationQrCodeShareAndSaveToGallery() {
        Activity q = open(newUser("13500000030"), R.id.erweima);
        // WeChat is not installed here: the screen's own message
        q.findViewById(R.id.link_layout).performClick();
        assertEquals("不支持微信分享", lastToast());
        grantStorage();
        // With the permission granted, saving inserts the image into MediaStore. The first
        // recorded insert holds its display name.
        q.findViewById(R.id.down_layout).performClick();
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
        ContentValues saved = shadowOf(q.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertTrue(saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("zyrw_"));
    }

    @Test
    public void todaysDealsListTodaysIncome() {
        registerUser("13500000028", "secret1");
        State.User u = server.state.byPhone("13500000028");
        // Each row gives title, buyer name, total price, brokerage and type. amount and brokerage
        // take the same value, d[3].
        for (String[] d : new String[][]{{"电饭煲", "赵六", "199.00", "10.00", "1"}, {"茶叶礼盒", "钱七", "88.00", "5.50", "2"}}) {
            JsonObject o = new JsonObject();
            // Dated today, so the deals count towards today's income.
            o.addProperty("date", LocalDate.now().toString());
            o.addProperty("amount", d[3]);
            o.addProperty("productTitle", d[0]);
            o.addProperty("userName", d[1]);
            o.addProperty("totalPrice", d[2]);
            o.addProperty("brokerage", d[3]);
            o.addProperty("type", d[4]);
            u.deals.add(o);
        }
        // The deals are added to the record before logging in, so the first load of the mine page
        // already includes them.
        MainActivity a = mine("13500000028", "secret1");
        // The mine page sums today's amounts: 10.00 + 5.50 = 15.50.
        waitUntil(() -> "15.50".equals(text(a, R.id.today_deal)));
        Activity t = open(a, R.id.layout_today);
        RecyclerView rv = list(t, R.id.recyclerView, 2);
        assertEquals("电饭煲", row(rv, 0, R.id.tv_title));
        // Type "1" is shown as 直推 and type "2" as 间推.
        assertEquals("直推", row(rv, 0, R.id.tv_type));
        assertEquals("间推", row(rv, 1, R.id.tv_type));
    }

    // ---- share prepared posts, upload a post ----

    @Test
    public void sharePreparedVideoPostToWechatMoments() {
        grantStorage();
        Activity sh = open(newUser("13500000029"), R.id.share_wechat_circle);
        // The two prepared posts from the seed data, with the video post first.
        RecyclerView rv = list(sh, R.id.recyclerView, 2);
        assertEquals("一分钟看懂众赢任务玩法。", row(rv, 0, R.id.tv_content));
        rv.getChildAt(0).findViewById(R.id.btn_share).performClick();
        // Sharing copies the caption plus further text to the clipboard, so the clip is longer
        // than the caption alone.
        assertTrue(clipboard().startsWith("一分钟看懂众赢任务玩法。"));
        assertTrue(clipboard().length() > "一分钟看懂众赢任务玩法。".length());
        // The dialog asks before leaving for WeChat. After confirming, the test waits until a
        // component in the WeChat package is started.
        dialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> {
            // peek leaves the intent queued, so the loop can keep polling until the intent names
            // the WeChat package.
            Intent i = shadowOf(sh).peekNextStartedActivity();
            return i != null && i.getComponent() != null && "com.tencent.mm".equals(i.getComponent().getPackageName());
        });
    }

    @Test
    public void sharePreparedImagePostToWechatMoments() {
        grantStorage();
        Activity sh = open(newUser("13500000031"), R.id.share_wechat_circle);
        RecyclerView rv = list(sh, R.id.recyclerView, 2);
        assertEquals("今日好物推荐：新鲜水果产地直发，下单立减。", row(rv, 1, R.id.tv_content));
        rv.getChildAt(1).findViewById(R.id.btn_share).performClick();
        // the pictures are downloaded, then the first goes to WeChat's Moments screen through the FileProvider
        waitUntil(() -> shadowOf(sh).peekNextStartedActivity() != null);
        // get consumes the intent that peek found above.
        Intent i = shadowOf(sh).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.tools.ShareScreenToTimeLineUI", i.getComponent().getClassName());
        // The picture's URI comes from the app's FileProvider, whose authority is checked here.
        assertEquals("com.lanbevan.bj.FileProvider", i.getData().getAuthority());
        assertTrue(i.getStringExtra(Intent.EXTRA_TEXT).startsWith("今日好物推荐"));
    }

    @Test
    public void staffUploadsAMomentsPostWithImages() throws Exception {
        UserSettingActivity s = open(mine(STAFF, "staff123"), R.id.settingBtn);
        // The upload row shows only after the team-service rows are unfolded.
        s.findViewById(R.id.layout_team_service).performClick();
        Activity up = open(s, R.id.wechat_circle_upload);
        // The text is checked before the media, so the first two submissions give two different
        // messages.
        up.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入文案内容", lastToast());
        type(up, R.id.et_content, "新品上架，欢迎选购");
        up.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择图片或视频", lastToast());
        // The media list has one row before anything is picked. Clicking it opens a dialog
        // offering image or video.
        list(up, R.id.recycler_media, 1).getChildAt(0).performClick();
        dialog().findViewById(R.id.tv_choose_image).performClick();
        pick(picture("p1.png", 0xFF0000), picture("p2.png", 0x00FF00));
        // The two picked pictures plus the first row make three rows.
        list(up, R.id.recycler_media, 3);
        up.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "上架成功".equals(lastToast()));
        // Success clears the text field, ready for the next post.
        assertEquals("", text(up, R.id.et_content));
        // the post is offered for sharing, newest first
        Activity sh = Robolectric.buildActivity(ShareWechatCircleActivity.class).setup().get();
        RecyclerView rv = list(sh, R.id.recyclerView, 3);
        assertEquals("新品上架，欢迎选购", row(rv, 0, R.id.tv_content));
    }
}
