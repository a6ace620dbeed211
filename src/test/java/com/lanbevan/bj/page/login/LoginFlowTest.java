/*
 * Drives the login, registration and password-reset screens end to end under Robolectric. Each
 * test builds an activity, fills fields through type and clicks buttons. Checks made on the screen
 * itself are asserted at once, while outcomes that depend on the server are awaited with
 * waitUntil. SMS codes are never invented: the test reads the code the server recorded for that
 * phone and types it back. Every test uses its own phone number, so accounts made with
 * registerUser do not overlap, and results are checked both on the screen and in the server's
 * state.
 */
package com.lanbevan.bj.page.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lanbevan.bj.R;
import com.lanbevan.bj.ServerTestBase;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.user.UserData;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Logging in with a password or an SMS code, registering and resetting the password,
 * through the screens and the server replacement.
 */
public class LoginFlowTest extends ServerTestBase {

    /**
     * The field's whole text is replaced. If the id names a view that is not an EditText, the cast
     * throws ClassCastException.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void logInWithPassword() {
        registerUser("13800000001", "secret1");
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        type(a, R.id.username, "13800000001");
        type(a, R.id.password, "secret1");
        ((CheckBox) a.findViewById(R.id.isAuth)).setChecked(true);
        assertTrue(a.findViewById(R.id.submit).isEnabled());
        a.findViewById(R.id.submit).performClick();
        // Finishing is the sign that login succeeded, so the result code, stored user and token
        // are checked only after it.
        waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("13800000001", UserData.getInst().appUser.phone);
        assertNotNull(UserData.getInst().token);
    }

    @Test
    public void logInWithSmsCode() {
        registerUser("13800000002", "secret1");
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        // This switches to SMS-code mode, so submit depends on the code field instead of the
        // password field.
        a.findViewById(R.id.tv_type).performClick();
        type(a, R.id.username, "13800000002");
        a.findViewById(R.id.btn_code).performClick();
        // The code comes from the server, which records it per phone once btn_code has sent the
        // request.
        waitUntil(() -> server.smsCode("13800000002") != null);
        type(a, R.id.code, server.smsCode("13800000002"));
        ((CheckBox) a.findViewById(R.id.isAuth)).setChecked(true);
        a.findViewById(R.id.submit).performClick();
        waitUntil(a::isFinishing);
        assertEquals("13800000002", UserData.getInst().appUser.phone);
    }

    @Test
    public void loginRulesAndServerErrors() {
        registerUser("13800000003", "secret1");
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        // an empty phone: the screen's own message, no request
        a.findViewById(R.id.tv_type).performClick();
        a.findViewById(R.id.btn_code).performClick();
        assertEquals("请输入手机号", lastToast());
        // No code is recorded for the empty phone, which shows the request never reached the
        // server.
        assertNull(server.smsCode(""));
        // A second tv_type click returns to password mode. The next checks rely on this: the phone
        // alone leaves submit disabled, and adding a password enables it.
        a.findViewById(R.id.tv_type).performClick();
        // the submit button needs the phone and the field of the current mode
        type(a, R.id.username, "13800000003");
        assertFalse(a.findViewById(R.id.submit).isEnabled());
        type(a, R.id.password, "wrong1");
        assertTrue(a.findViewById(R.id.submit).isEnabled());
        // the agreement box is checked at submit
        a.findViewById(R.id.submit).performClick();
        // With the agreement box unchecked, the click is refused on the screen, so the toast is
        // asserted without waiting.
        assertEquals("请勾选我已阅读并同意《服务协议》、《隐私政策》", lastToast());
        // a wrong password shows the server's message and keeps the screen
        ((CheckBox) a.findViewById(R.id.isAuth)).setChecked(true);
        a.findViewById(R.id.submit).performClick();
        // The password typed above is wrong. After the server's message arrives, the screen must
        // stay open and DataStore must hold no user.
        waitUntil(() -> "密码错误".equals(lastToast()));
        assertFalse(a.isFinishing());
        assertNull(DataStore.getUser(a));
    }

    @Test
    public void serverOutOfReachShowsTheNetworkError() {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        // The server stops after the activity is set up but before any request is sent. The submit
        // below therefore fails to connect and must show the netWork_error string instead of
        // finishing.
        server.stop();
        type(a, R.id.username, "13800000006");
        type(a, R.id.password, "secret1");
        ((CheckBox) a.findViewById(R.id.isAuth)).setChecked(true);
        a.findViewById(R.id.submit).performClick();
        waitUntil(() -> a.getString(R.string.netWork_error).equals(lastToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void registerThenLogIn() {
        RegisterActivity a = Robolectric.setupActivity(RegisterActivity.class);
        type(a, R.id.username, "13800000004");
        a.findViewById(R.id.btn_code).performClick();
        waitUntil(() -> server.smsCode("13800000004") != null);
        type(a, R.id.password, "secret1");
        type(a, R.id.vcode, server.smsCode("13800000004"));
        Button ok = a.findViewById(R.id.btn_ok);
        // btn_ok stays disabled with phone, code and password filled until the agreement box is
        // ticked. On this screen the box is part of the enabling rule.
        assertFalse(ok.isEnabled());
        ((CheckBox) a.findViewById(R.id.isAuth)).setChecked(true);
        assertTrue(ok.isEnabled());
        ok.performClick();
        waitUntil(a::isFinishing);
        // Registration is confirmed on the server state: a login with the new phone and password
        // returns non-null.
        assertNotNull(server.state.login("13800000004", "secret1"));
    }

    @Test
    public void resetPassword() {
        registerUser("13800000005", "secret1");
        RestPassActivity a = Robolectric.setupActivity(RestPassActivity.class);
        type(a, R.id.username, "13800000005");
        a.findViewById(R.id.btn_code).performClick();
        waitUntil(() -> server.smsCode("13800000005") != null);
        type(a, R.id.vcode, server.smsCode("13800000005"));
        type(a, R.id.password, "newpass1");
        type(a, R.id.password2, "newpass2");
        a.findViewById(R.id.submit).performClick();
        // A mismatch between the two passwords is caught on the screen, so the toast is asserted
        // at once. Correcting password2 lets the request go through.
        assertEquals("密码两次输入不一致", lastToast());
        type(a, R.id.password2, "newpass1");
        a.findViewById(R.id.submit).performClick();
        waitUntil(a::isFinishing);
        // A login with the new password on the server state shows the reset was stored.
        assertNotNull(server.state.login("13800000005", "newpass1"));
    }
}
