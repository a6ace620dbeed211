/*
 * Gives every Robolectric test a new StubServer on a free port and points HttpRequest.URL and the
 * fixed https content hosts at it. It also resets static state that earlier tests leave behind in
 * the same JVM: the picker's click clock, FileProvider's cached roots, the RxBus subject and
 * UserData. The server is stopped after each test. waitUntil and settle run the main looper while
 * polling, because replies are posted from io threads. saveSession and registerUser go through the
 * server's own State, so the tokens and users the app stores are the ones the server knows.
 * payScreen and pay drive OrderPayActivity from a loaded order through to the result layout.
 */
package com.lanbevan.bj;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.http.HttpRequest;
import com.lanbevan.bj.page.shop.OrderPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.OrderRoutes;
import server.State;
import server.StubServer;

/**
 * Runs each test against a fresh server replacement on a free port, with no stored user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public abstract class ServerTestBase {

    /**
     * A new server is made for each test in startServer; subclasses read and change server.state
     * directly to seed data or to check what the app sent.
     */
    protected StubServer server;

    /** The address of the current server replacement, for the https handler below (one per JVM). */
    private static final String CONTENT_SERVER = "bj.test.contentServer";

    /**
     * The app reads some files from fixed https content hosts (img.app-content.example, img.app.example,
     * cdn.quiz-host.example): java.net.URL sends those to the server replacement (same path and query),
     * and any other https host fails as unknown, so no test reaches outside. Installed once per JVM
     * (java.net.URL is shared by Robolectric's sandboxes).
     */
    private static void sendContentHostsToServer(String url) {
        // Locking on URL.class keeps two sandboxes from both installing. The system property
        // doubles as the once-per-JVM flag, because setURLStreamHandlerFactory throws an Error if
        // a factory is already set.
        synchronized (java.net.URL.class) {
            if (System.getProperty(CONTENT_SERVER) == null) {
                // Returning null for every protocol but https leaves the JDK's default handlers in
                // place, so the stub server's own http address is still reached normally.
                java.net.URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new java.net.URLStreamHandler() {
                    @Override
                    protected java.net.URLConnection openConnection(java.net.URL u) throws java.io.IOException {
                        // Any https host that does not end in .example fails at connection time
                        // with UnknownHostException.
                        if (!u.getHost().endsWith(".example")) throw new java.net.UnknownHostException(u.getHost());
                        return new java.net.URL(System.getProperty(CONTENT_SERVER) + u.getFile()).openConnection();
                    }

                    @Override
                    protected int getDefaultPort() {
                        // Port 443 keeps https addresses without an explicit port parsing as
                        // usual.
                        return 443;
                    }
                });
            }
            // Set on every call, including after the first install, so the factory from an earlier
            // test forwards to this test's server.
            System.setProperty(CONTENT_SERVER, url);
        }
    }

    @Before
    public void startServer() {
        // Port 0 lets the system choose a free port, so tests never clash on a fixed one.
        server = StubServer.start(0);
        // HttpRequest.URL is static and is read by the screens' requests, so it must be set before
        // any activity is built.
        HttpRequest.URL = server.url();
        sendContentHostsToServer(server.url());
        // Drops the in-memory user of an earlier test, so each test starts with no stored user
        // until saveSession or logIn writes one.
        UserData.clear();
        try {
            // PictureSelector ignores a click within 600 ms of the last one, timed on a clock that each test restarts
            java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // The static field is set to 0, so the first click in this test falls outside the 600
            // ms window, whatever the clock stood at.
            last.setLong(null, 0);
            // FileProvider keeps each authority's folders, found under the storage root of the test that first used it
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            // a fresh event bus: the screens of earlier tests stay subscribed to the old one
            java.lang.reflect.Field bus = com.lanbevan.bj.utils.RxBusUtil.class.getDeclaredField("bus");
            bus.setAccessible(true);
            // toSerialized makes posts from io threads and from the main thread safe to interleave
            // on the new subject.
            bus.set(com.lanbevan.bj.utils.RxBusUtil.getDefault(), io.reactivex.subjects.PublishSubject.create().toSerialized());
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails every test here in setup, rather than letting the
            // tests run against stale state.
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: replies arrive from the io threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        // A wall-clock deadline of 20 seconds. Each pass idles the main looper before testing the
        // condition, so even a condition that is already true runs pending main-thread work once.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep gives io threads time to finish their requests and post results
                // for the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Waits until no request that shows the loading dialog is still out. */
    protected static void settle() {
        // All shown dialogs are scanned, not only the latest, since another dialog can sit above a
        // loading dialog that is still visible.
        waitUntil(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d instanceof com.lanbevan.bj.dailog.LoadingDialog && d.isShowing()) return false;
            }
            return true;
        });
    }

    /** The text of a TextView under the root, or on the screen. */
    protected static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A private field of a screen, read as the tests' waits need it. */
    protected static Object field(Object screen, String name) {
        try {
            // getDeclaredField looks only at the screen's own runtime class; a field declared in a
            // superclass ends in IllegalStateException.
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the open gallery picker with one small PNG file, as the user picking it would. */
    protected static void pickImage() throws java.io.IOException {
        // The temporary file is deleted when the JVM exits, so repeated picks in one run do not
        // collide.
        java.io.File f = java.io.File.createTempFile("picked", ".png");
        f.deleteOnExit();
        try (java.io.OutputStream os = new java.io.FileOutputStream(f)) {
            os.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 4});
        }
        com.luck.picture.lib.entity.LocalMedia media = com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(f.getPath(), "image/png");
        media.setRealPath(f.getPath());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> list = new java.util.ArrayList<>();
        list.add(media);
        // The picker's config must already hold the screen's result listener, so this follows the
        // click that opened the picker; the list goes to it as the picker's own result would.
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(list);
    }

    /** The pay screen the app opened, once it shows the order (or the checkout) and its channels. */
    protected static ActivityController<OrderPayActivity> payScreen(Intent intent) {
        ActivityController<OrderPayActivity> c = Robolectric.buildActivity(OrderPayActivity.class, intent).setup();
        // Either private field counts, depending on whether the screen is paying one order or a
        // cart checkout; the ￥ on the balance button shows that the prices have been filled in
        // from the reply.
        waitUntil(() -> (field(c.get(), "orderData") != null || field(c.get(), "orderCartPayData") != null)
                && text(c.get(), R.id.radioButton0).contains("￥"));
        return c;
    }

    /**
     * Pays on the pay screen up to 支付成功: by balance (radioButton0), or by Alipay (radioButton2),
     * which the payment service then reports paid (the test's own call), back on the screen.
     */
    protected static void pay(ActivityController<OrderPayActivity> c, int channel, State.User u) {
        OrderPayActivity p = c.get();
        ((RadioButton) p.findViewById(channel)).setChecked(true);
        p.findViewById(R.id.btn_pay).performClick();
        if (channel != R.id.radioButton0) {
            // Only non-balance channels start another app, so only they need this wait;
            // getNextStartedActivity then consumes that intent.
            waitUntil(() -> shadowOf(p).peekNextStartedActivity() != null); // the Alipay app
            shadowOf(p).getNextStartedActivity();
            // Marks the order paid in the server's state under the out-trade number that the
            // screen was started with.
            OrderRoutes.standInPaid(u, p.getIntent().getStringExtra("key_outTradeNo"));
            // Pausing and resuming stands for leaving for the payment app and coming back; the
            // result layout is then awaited.
            c.pause().resume();
        }
        waitUntil(() -> p.findViewById(R.id.layout_result).getVisibility() == View.VISIBLE);
    }

    /** The text of the last ToastUtil message. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // ToastUtil toasts carry a custom view, so the text is read from its R.id.message view;
        // this returns null when no toast has been shown since the last reset.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.message)).getText().toString();
    }

    /** The user's session as a login leaves it (the server's login answer), past the first launch's consent. */
    protected void saveSession(String phone, String password) {
        // Stores the server's own login answer, as LoginActivity does, so the token in the app is
        // one the server accepts.
        com.lanbevan.bj.data.DataStore.saveUser(org.robolectric.RuntimeEnvironment.getApplication(),
                server.loginResult(server.state.login(phone, password)).toString()); // as LoginActivity stores the login answer
        com.lanbevan.bj.utils.SharePreferencesUtils.setBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "first_launch", false);
    }

    /** A user made through the server's own rules, as the register screen makes one. */
    protected void registerUser(String phone, String password) {
        // The SMS code must be sent first, so that smsCode has a code for register to accept.
        server.state.sendSms(phone);
        server.state.register(phone, password, server.smsCode(phone), "测试用户");
    }
}
