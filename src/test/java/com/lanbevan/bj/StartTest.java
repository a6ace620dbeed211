/*
 * Robolectric tests of the app's start-up screens. launch() finds whichever activity the manifest
 * marks as launcher and builds it with that intent, and texts() walks a view tree collecting
 * visible text. start() prints that text, plus any showing dialog's text, and writes the first
 * screen to a PNG. The other tests first set up state through the ServerTestBase helpers or
 * preferences: a registered user with a saved session, a reset first-launch flag, or an expired
 * stored user. Then they launch and check the mine page, the consent dialog, the policy pages or
 * the next started activity.
 */
package com.lanbevan.bj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.page.login.LoginActivity;
import com.lanbevan.bj.page.login.PolicyActivity;
import com.lanbevan.bj.utils.SharePreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The start (the launcher through LLApplication), the consent dialog, the agreement and
 * privacy pages and the mine page of a logged-in user. `mvn test -Dtest=StartTest#start`
 * is the README's start command: it prints what the first screen shows and writes its PNG.
 */
public class StartTest extends ServerTestBase {

    /**
     * Asks the package manager for MAIN/LAUNCHER activities of this package instead of naming a
     * class, so the test follows the manifest. found.get(0) assumes at least one match; an empty
     * list throws IndexOutOfBoundsException. setup() drives create, start, resume and visible, so
     * the returned activity is on screen.
     */
    private static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Putting the explicit component on the intent makes the built activity's getIntent() look
        // like the one the system would deliver.
        main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        try {
            // asSubclass throws ClassCastException if the resolved class is not an Activity.
            Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
            return Robolectric.buildActivity(launcher, main).setup().get();
        } catch (ClassNotFoundException e) {
            // A class named in the manifest but missing from the classpath becomes a test failure
            // instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first and pre-order, one line per non-empty TextView; buttons and edit fields are
     * TextViews too, so their labels are included. A view that is INVISIBLE or GONE returns at
     * once, so its whole subtree is skipped and only what a user could see is collected.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * NATIVE graphics mode makes decor.draw paint real pixels, so the PNG written below shows the
     * screen rather than an empty image.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void start() throws Exception {
        Activity a = launch();
        // Runs tasks already posted to the main looper, such as a dialog or fragment shown after
        // resume, before any text is collected.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View decor = a.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        texts(decor, shown);
        // A dialog lives in its own window, outside the activity's decor view, so its text is
        // collected separately after a marker line.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            shown.append("-- dialog --\n");
            texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        }
        System.out.println("== " + a.getClass().getSimpleName() + " shows:\n" + shown);
        // The bitmap takes the laid-out decor size. createBitmap throws on a zero width or height,
        // so this relies on setup() having laid the window out.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File png = new File("target/screenshots/main.png");
        // Creates target/screenshots on the first run; the result of mkdirs is ignored because an
        // existing directory is fine.
        png.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(png)) {
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
        // The test passes only when the mine page's login label is among the visible texts,
        // meaning no user is signed in at start.
        assertTrue(shown.toString().contains("登录/注册"));
    }

    /**
     * The user's hot value is set on the server state before the session is saved, so the profile
     * request made by the launched app returns 12. The name and heat lines are awaited because
     * they fill in after that reply; the code and balance are then checked directly.
     */
    @Test
    public void minePageShowsTheUsersData() {
        registerUser("13900000000", "secret1");
        server.state.byPhone("13900000000").hotValue = new java.math.BigDecimal("12");
        saveSession("13900000000", "secret1");
        Activity a = launch();
        waitUntil(() -> "测试用户".contentEquals(((TextView) a.findViewById(R.id.name)).getText()));
        waitUntil(() -> "热度 12".contentEquals(((TextView) a.findViewById(R.id.textView7)).getText()));
        assertEquals(server.state.byPhone("13900000000").invitationCode, ((TextView) a.findViewById(R.id.code)).getText().toString());
        assertEquals("0.00", ((TextView) a.findViewById(R.id.account)).getText().toString());
    }

    /**
     * A first launch shows the consent dialog. Agreeing clears the first_launch flag and leaves
     * the mine page without a user, and tapping its name starts LoginActivity. The second half
     * checks that refusing closes the app.
     */
    @Test
    public void firstLaunchAsksForConsent() {
        Activity a = launch();
        TextView agree = ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertTrue(message.getText().toString().contains(a.getString(R.string.privacy_policy)));
        agree.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(SharePreferencesUtils.getBoolean(a, "first_launch", true));
        // without a login the mine page asks for it and opens the login screen
        assertEquals("登录/注册", ((TextView) a.findViewById(R.id.name)).getText().toString());
        a.findViewById(R.id.name).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Setting the flag back makes the second launch show the dialog again, so getLatestDialog
        // now returns the new activity's dialog.
        SharePreferencesUtils.setBoolean(a, "first_launch", true);
        Activity b = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(b.isFinishing());
    }

    /**
     * A key_type extra of 1 selects the privacy page with its title and URL. An activity built
     * with no extras loads the user agreement URL instead; the WebView shadow records the last URL
     * passed to it.
     */
    @Test
    public void policyPages() {
        Intent privacy = new Intent(RuntimeEnvironment.getApplication(), PolicyActivity.class).putExtra("key_type", 1);
        PolicyActivity p = Robolectric.buildActivity(PolicyActivity.class, privacy).setup().get();
        assertEquals("《隐私政策》", ((TextView) p.findViewById(R.id.tv_title_bar)).getText().toString());
        assertEquals(p.getString(R.string.privacy_policy_url), shadowOf((WebView) p.findViewById(R.id.webView)).getLastLoadedUrl());
        PolicyActivity u = Robolectric.setupActivity(PolicyActivity.class);
        assertEquals(u.getString(R.string.user_agreement_url), shadowOf((WebView) u.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void expiredSessionGoesToLogin() {
        // A stored user whose token the server does not accept. first_launch is false so no
        // consent dialog is shown on this launch.
        DataStore.saveUser(RuntimeEnvironment.getApplication(), "{\"token\":\"expired\"}");
        SharePreferencesUtils.setBoolean(RuntimeEnvironment.getApplication(), "first_launch", false);
        Activity a = launch();
        // The app drops the stored user once the server rejects the token, then starts
        // LoginActivity. The start is read from the application's shadow rather than the
        // activity's.
        waitUntil(() -> DataStore.getUser(a) == null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
