/*
 * Walks the wallet, card and permit-market screens through Robolectric, setting up state by
 * calling the server's own HTTP API with the user's token. start logs a user in by storing a
 * token-only session, and token must be set there before api, rechargePaid or cardBound can run.
 * Every payment the server sends to the payment provider stays unpaid until WalletRoutes.adaPaid
 * is called with its trade number or apply id, so each test can check amounts both before and
 * after payment. waitFor drives the main looper together with its clock so that animated screens
 * settle, and the dialog helper skips loading spinners.
 */
package com.lanbevan.bj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lanbevan.bj.dailog.LoadingDialog;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.page.bonus.AddBonusActivity;
import com.lanbevan.bj.page.bonus.BonusActivity;
import com.lanbevan.bj.page.bonus.MyBonusActivity;
import com.lanbevan.bj.page.shop.OrderPayActivity;
import com.lanbevan.bj.page.user.bindcard.AddCardActivity;
import com.lanbevan.bj.page.user.bindcard.BindCardInfoActivity;
import com.lanbevan.bj.page.wallets.QianbaoActivity;
import com.lanbevan.bj.page.wallets.RechargeActivity;
import com.lanbevan.bj.page.wallets.WithdrawActivity;
import com.lanbevan.bj.utils.SharePreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.State.User;
import server.WalletRoutes;

/**
 * Wallet, recharge, withdrawal, quick-pay card, bank list and the bonus
 * market, from the mine page of MainActivity against the server replacement. adaPay
 * answers unpaid until the test reports a payment paid (WalletRoutes.adaPaid).
 */
public class WalletAreaTest extends ServerTestBase {

    /**
     * Screens started by the app are read from this application's shadow in nextStarted.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by start and sent by every later api call, so each test calls start before any api use.
     */
    private String token;

    // ---- helpers ----

    /** A user registered through the server's rules (tests set their state before the start). */
    private User user(String phone) {
        // Registers through the server's rules and returns the live record. Fields set on it
        // before start are what the server then serves.
        registerUser(phone, "secret1");
        return server.state.byPhone(phone);
    }

    private User certified(String phone) {
        User u = user(phone);
        // Certification is written straight into the server's record, with isFlag "1" as the
        // server marks certified users.
        u.isFlag = "1";
        u.realName = "张三";
        u.idCard = "110101199001011234";
        return u;
    }

    /** The program's start with the user logged in, on the mine page. */
    private MainActivity start(User u) {
        // Logs in on the server directly to get a token, skipping the login screen.
        token = server.state.login(u.phone, "secret1");
        // The session holds only the token. The app loads the rest of the profile after it starts.
        DataStore.saveUser(app, "{\"token\":\"" + token + "\"}");
        // Marks the first launch as done before MainActivity is built.
        SharePreferencesUtils.setBoolean(app, "first_launch", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The name appears only after the profile reply, so it shows that the page has loaded.
        waitFor(() -> u.userName.contentEquals(((TextView) main.findViewById(R.id.name)).getText()));
        return main;
    }

    /** Runs the main looper, with its clock (the refresh layouts animate), until cond holds. */
    private static void waitFor(BooleanSupplier cond) {
        // Up to 300 rounds. Each round moves the looper clock 50 ms, 15 s of app time in all, and
        // sleeps 10 ms of real time so that background replies can arrive.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (cond.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Falls back to waitUntil. toast relies on an AssertionError coming out of here when cond
        // never holds.
        waitUntil(cond);
    }

    private Intent nextStarted(Class<?> screen) {
        // The one-element array lets the lambda keep the intent it polled, since
        // getNextStartedActivity removes it from the queue.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // Fails if the next started screen is a different one, so earlier starts must already have
        // been consumed.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Clicks a view and brings up the screen it starts. */
    private <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        // Built with the started intent so that its extras reach the screen.
        return Robolectric.buildActivity(screen, nextStarted(screen)).setup().get();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static int rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Counts adapter items, not laid-out rows.
        return rv.getAdapter().getItemCount();
    }

    private static View row(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // A position that is off screen has no holder, so this waits until the holder for that
        // position is bound.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The last dialog on screen other than the loading spinner. */
    private static Dialog dialog() {
        Dialog last = null;
        // The shown dialogs come in the order they were shown, so the last one still showing wins.
        // Returns null when only spinners or nothing are showing.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && !(d instanceof LoadingDialog)) last = d;
        return last;
    }

    private static String dialogText(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    private void toast(String msg) {
        // Waiting first gives an asynchronous toast time to arrive. If it never does, assertEquals
        // fails with the expected and the actual toast text.
        try {
            waitFor(() -> msg.equals(lastToast()));
        } catch (AssertionError e) {
            assertEquals(msg, lastToast());
        }
    }

    /** A call of the server's own API with the user's token (to set up state by its rules). */
    private JsonElement api(String method, String path, String tok, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod(method);
            // The token goes in the APPToken header, as the app sends it.
            c.setRequestProperty("APPToken", tok);
            if (json != null) {
                // A body is written only when json is given. Otherwise the request goes out with
                // no body.
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getInputStream throws on an HTTP error status, and the catch below turns that into
            // an AssertionError.
            try (InputStream in = c.getInputStream()) {
                JsonElement reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                // The reply carries its own code. Anything but "200" fails with the whole reply as
                // the message; otherwise the data member is returned.
                assertEquals(reply.toString(), "200", reply.getAsJsonObject().get("code").getAsString());
                return reply.getAsJsonObject().get("data");
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void assertAmount(String expected, BigDecimal actual) {
        // Compares by value, so "6.30" equals 6.3 or 6.300, and the message shows both values.
        assertEquals(expected + " vs " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }

    private WalletRoutes ada() {
        return WalletRoutes.of(server);
    }

    /** A recharge that adaPay (the test) reports paid. */
    private void rechargePaid(String amount) {
        // Creates the recharge order through the API and reports its outTradeNo paid. The balance
        // rises by amount without using the pay screen.
        String no = api("POST", "/app/ada/pay/recharge?account=" + amount, token, null)
                .getAsJsonObject().get("outTradeNo").getAsString();
        ada().adaPaid(no);
    }

    /** A quick-pay card bound through the server's rules (apply, adaPay, SMS confirm). */
    private void cardBound(String cardId, String phone) {
        // The bind request returns the apply id as a bare string. Reporting that id paid marks the
        // binding accepted by the provider, and the SMS code the server recorded for phone
        // completes it.
        String applyId = api("POST", "/app/ada/pay/fastPay/bind", token,
                "{\"cardId\":\"" + cardId + "\",\"phone\":\"" + phone + "\"}").getAsString();
        ada().adaPaid(applyId);
        api("POST", "/app/ada/pay/fast/apply/confirm?smsCode=" + server.smsCode(phone) + "&applyId=" + applyId, token, null);
    }

    // ---- wallet ----

    @Test
    public void walletShowsBalanceMonthTotalsAndRecordsByType() {
        User u = user("13800000001");
        MainActivity main = start(u);
        // Two recharges make this month's income 100 + 50 = 150.00.
        rechargePaid("100");
        rechargePaid("50");
        // two bags of rice (2 x 49.00) from the cart, paid by balance
        api("POST", "/app/user/delivery/my/add", token, "{\"fullName\":\"张三\",\"phone\":\"13800000001\",\"address\":\"北京市朝阳区建国路1号\"}");
        api("POST", "/app/shopping/cart/add", token, "{\"productId\":20002,\"skuId\":0,\"num\":2}");
        ((RadioButton) main.findViewById(R.id.rb_c)).setChecked(true);
        // Switching to the cart tab builds its list. The wait ends once the list view exists.
        waitFor(() -> main.findViewById(R.id.recyclerView) != null); // the cart tab's list
        row(main, 0).findViewById(R.id.isCheck).performClick();
        main.findViewById(R.id.tv_ok).performClick();
        // radioButton0 pays from the balance, so the purchase of 2 x 49.00 = 98.00 leaves 150.00 -
        // 98.00 = 52.00.
        pay(payScreen(nextStarted(OrderPayActivity.class)), R.id.radioButton0, u);
        ((RadioButton) main.findViewById(R.id.rb_e)).setChecked(true);
        QianbaoActivity q = open(main, R.id.qianbaobtn, QianbaoActivity.class);
        // Three records, the purchase and the two recharges, newest first, which puts the 50.00
        // recharge at row 1.
        waitFor(() -> "￥52.00".equals(text(q, R.id.account)) && rows(q) == 3 && "150.00元".equals(text(q, R.id.month_income)));
        assertEquals("98.00元", text(q, R.id.month_comsumption));
        assertEquals("余额充值", ((TextView) row(q, 1).findViewById(R.id.title)).getText().toString());
        assertEquals("+50.00", ((TextView) row(q, 1).findViewById(R.id.price)).getText().toString());
        assertEquals(View.GONE, q.findViewById(R.id.tv_hongbao).getVisibility()); // partners only
        // The spending filter leaves only the purchase, shown with a minus sign.
        q.findViewById(R.id.tv_out).performClick();
        waitFor(() -> rows(q) == 1);
        assertEquals("有机大米5kg", ((TextView) row(q, 0).findViewById(R.id.title)).getText().toString());
        assertEquals("-98.00", ((TextView) row(q, 0).findViewById(R.id.price)).getText().toString());
    }

    // ---- recharge ----

    @Test
    public void rechargeMakesAnAdaPayOrderThatCreditsOnlyWhenPaid() {
        User u = user("13800000002");
        MainActivity main = start(u);
        RechargeActivity r = open(main, R.id.chongzhiBtn, RechargeActivity.class);
        waitFor(() -> "￥0.00".equals(text(r, R.id.account)));
        // The preset button fills 50.00 into the amount field.
        r.findViewById(R.id.yuan50).performClick();
        assertEquals("50.00", text(r, R.id.edit_price));
        r.findViewById(R.id.btn_ok).performClick();
        Intent pay = nextStarted(OrderPayActivity.class);
        // key_type "cz" tells the pay screen this is a recharge, so it hides the balance option.
        assertEquals("cz", pay.getStringExtra("key_type"));
        ActivityController<OrderPayActivity> c = payScreen(pay);
        assertEquals("余额充值", text(c.get(), R.id.tv_title1));
        assertEquals(View.GONE, c.get().findViewById(R.id.radioButton0).getVisibility()); // not from the wallet
        // signum 0 means the balance is still exactly zero.
        assertEquals(0, u.account.signum()); // unpaid so far
        ((RadioButton) c.get().findViewById(R.id.radioButton2)).setChecked(true);
        c.get().findViewById(R.id.btn_pay).performClick();
        waitFor(() -> shadowOf(c.get()).getNextStartedActivity() != null); // the Alipay app
        ada().adaPaid(pay.getStringExtra("key_outTradeNo")); // adaPay reports the recharge paid
        // Pausing and resuming the pay screen, as when the user comes back from the payment app,
        // makes it check the order again and show the result.
        c.pause().resume();
        waitFor(() -> c.get().findViewById(R.id.layout_result).getVisibility() == View.VISIBLE);
        assertEquals("支付成功", lastToast());
        // 0 + 50.00, credited only after the payment was reported.
        assertAmount("50.00", u.account);
    }

    @Test
    public void rechargeOfZeroIsRefused() {
        MainActivity main = start(user("13800000003"));
        RechargeActivity r = open(main, R.id.chongzhiBtn, RechargeActivity.class);
        // Zero is refused on the client with a message.
        type(r, R.id.edit_price, "0");
        r.findViewById(R.id.btn_ok).performClick();
        toast("请输入正确的充值金额");
    }

    // ---- withdraw ----

    @Test
    public void withdrawShowsTheFeeForTheHotValueAndPaysOutWhenAdaPayDoes() {
        User u = certified("13800000004");
        // A hot value of 75 puts the user in the blue range, whose fee is 4%.
        u.hotValue = new BigDecimal("75");
        MainActivity main = start(u);
        // The bound card and the 100.00 balance give the screen a card to show and money to
        // withdraw.
        cardBound("6222021234567890123", "13800000004");
        rechargePaid("100");
        WithdrawActivity w = open(main, R.id.tixianBtn, WithdrawActivity.class);
        // The card number is masked down to its first and last four digits.
        waitFor(() -> "6222 **** **** 0123".equals(text(w, R.id.tv_card)) && "￥100.00".equals(text(w, R.id.account)));
        w.findViewById(R.id.yuan50).performClick();
        w.findViewById(R.id.tixianBtn).performClick();
        String fee = dialogText(R.id.desc);
        // 50.00 less 4% is 50.00 - 2.00 = 48.00 received.
        assertTrue(fee, fee.contains("蓝色区间，手续费4%") && fee.contains("实际到账金额：48.00元"));
        dialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.content) != null && dialogText(R.id.content).startsWith("提现申请已提交"));
        assertAmount("100.00", u.account); // adaPay has not paid out yet
        // Paying out the last provider payment deducts the 50.00: 100.00 - 50.00 = 50.00.
        ada().adaPaid(ada().lastAdaPayment());
        assertAmount("50.00", u.account);
    }

    @Test
    public void withdrawAsksForCertificationFirst() {
        MainActivity main = start(user("13800000005"));
        WithdrawActivity w = open(main, R.id.tixianBtn, WithdrawActivity.class);
        w.findViewById(R.id.yuan10).performClick();
        w.findViewById(R.id.tixianBtn).performClick();
        // An uncertified user is stopped by a dialog, and no fee dialog is shown.
        assertEquals("请先实名认证！", dialogText(R.id.content));
    }

    // ---- bind and unbind a quick-pay card (with the bank list as the picker) ----

    @Test
    public void bindAQuickPayCardWithSmsThenUnbindIt() {
        MainActivity main = start(certified("13800000006"));
        WithdrawActivity w = open(main, R.id.tixianBtn, WithdrawActivity.class);
        // With no card bound, the row offers to bind one.
        waitFor(() -> "绑定银行卡".equals(text(w, R.id.tv_card)));
        AddCardActivity c = open(w, R.id.tv_card, AddCardActivity.class);
        // The holder name comes from the record that certified filled in.
        waitFor(() -> text(c, R.id.tv_name).contains("张三"));
        c.findViewById(R.id.tv_select).performClick();
        Intent pick = nextStarted(BindCardInfoActivity.class);
        BindCardInfoActivity banks = Robolectric.buildActivity(BindCardInfoActivity.class, pick).setup().get();
        ListView list = banks.findViewById(R.id.list_view);
        // Clicks the second bank, and the list screen sets its result to that bank.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        String bank = list.getAdapter().getItem(1).toString();
        // Activities built separately don't pass results to each other, so the list's result
        // intent is handed to the card screen by hand.
        shadowOf(c).receiveResult(pick, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals(bank, text(c, R.id.tv_select));
        type(c, R.id.et_card, "6222021234567890123");
        // The field puts the digits in groups of four as they are typed.
        assertEquals("6222 0212 3456 7890 123", text(c, R.id.et_card));
        type(c, R.id.et_phone, "13900000066");
        c.findViewById(R.id.btn_code).performClick();
        // The code goes to the phone that was entered, which is the phone server.smsCode then
        // reads.
        toast("已发送短信到银行卡预留手机");
        ada().adaPaid(ada().lastAdaPayment()); // adaPay accepts the binding
        type(c, R.id.edit_code, server.smsCode("13900000066"));
        c.findViewById(R.id.submit).performClick();
        toast("绑定成功");
        assertTrue(c.isFinishing());
        // The server's cash info now holds the full card number.
        assertEquals("6222021234567890123", api("GET", "/app/ada/pay/cash/info", token, null)
                .getAsJsonObject().get("cardId").getAsString());

        AddCardActivity again = open(w, R.id.tv_card, AddCardActivity.class);
        waitFor(() -> "6222 **** **** 0123".equals(text(again, R.id.card_id)));
        // Unbinding is confirmed in a dialog, after which the apply layout shows again.
        again.findViewById(R.id.tv_cancel).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        toast("解绑成功");
        waitFor(() -> again.findViewById(R.id.layout_apply).getVisibility() == View.VISIBLE);
    }

    @Test
    public void cardCodeNeedsABankFirst() {
        MainActivity main = start(certified("13800000007"));
        WithdrawActivity w = open(main, R.id.tixianBtn, WithdrawActivity.class);
        AddCardActivity c = open(w, R.id.tv_card, AddCardActivity.class);
        type(c, R.id.et_card, "6222021234567890123");
        // Requesting the code before a bank is chosen is refused on the client.
        c.findViewById(R.id.btn_code).performClick();
        assertEquals("请选择银行名称", lastToast());
    }

    // ---- bank list ----

    @Test
    public void bankListFromWithdrawHelp() {
        MainActivity main = start(user("13800000008"));
        WithdrawActivity w = open(main, R.id.tixianBtn, WithdrawActivity.class);
        BindCardInfoActivity banks = open(w, R.id.tv_help, BindCardInfoActivity.class);
        ListView list = banks.findViewById(R.id.list_view);
        // The list shows every entry of the band_info array.
        assertEquals(app.getResources().getStringArray(R.array.band_info).length, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getCount() > 1);
        banks.findViewById(R.id.back).performClick();
        assertTrue(banks.isFinishing());
    }

    // ---- bonus market ----

    @Test
    public void sellToABuyOrderThenBuyAListedOne() {
        User u = user("13800000009");
        // Five permits to sell from.
        u.validPermit = new BigDecimal("5");
        MainActivity main = start(u);
        BonusActivity b = open(main, R.id.layout_bonus_market, BonusActivity.class);
        waitFor(() -> rows(b) == 2); // the staff's two buy orders
        View first = row(b, 0);
        assertEquals("求购", ((TextView) first.findViewById(R.id.typeName)).getText().toString());
        first.findViewById(R.id.btn_op).performClick();
        // The first buy order asks for 2 permits.
        assertTrue(dialogText(R.id.content).contains("求购2个"));
        dialog().findViewById(R.id.confirm).performClick();
        toast("交易成功");
        // 5 - 2 = 3 permits left after the sale.
        assertAmount("3", u.validPermit);
        assertAmount("6.30", u.account); // 2 x 3.5 less the 10% fee
        // The filled buy order leaves the list.
        waitFor(() -> rows(b) == 1);

        // The sold tab lists offers to sell, and row 0 is checked to be one of them.
        b.findViewById(R.id.tv_sold).performClick();
        waitFor(() -> rows(b) == 2 && "转让".contentEquals(((TextView) row(b, 0).findViewById(R.id.typeName)).getText()));
        row(b, 0).findViewById(R.id.btn_op).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        Intent pay = nextStarted(OrderPayActivity.class);
        // key_type "tj" marks a permit trade for the pay screen.
        assertEquals("tj", pay.getStringExtra("key_type"));
        ActivityController<OrderPayActivity> c = payScreen(pay);
        assertAmount("3", u.validPermit); // unpaid: no permits yet
        pay(c, R.id.radioButton2, u); // 10.00: more than the wallet holds
        // Once paid, the permits go from 3 to 7, so the listed offer held 4.
        assertAmount("7", u.validPermit);
    }

    @Test
    public void sellingWithoutPermitsIsRefused() {
        MainActivity main = start(user("13800000010"));
        // buyBtn opens the same market as the market row.
        BonusActivity b = open(main, R.id.buyBtn, BonusActivity.class);
        waitFor(() -> rows(b) == 2);
        // The user has no permits, so selling into the second buy order is refused after
        // confirming.
        row(b, 1).findViewById(R.id.btn_op).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        toast("可转让分红权不足");
    }

    // ---- post orders ----

    @Test
    public void postASellOrderAndABuyOrder() {
        User u = user("13800000011");
        u.validPermit = new BigDecimal("5");
        MainActivity main = start(u);
        BonusActivity b = open(main, R.id.SoldBtn, BonusActivity.class);
        AddBonusActivity add = open(b, R.id.tv_add, AddBonusActivity.class);
        // The hint shows the whole balance of 5 as the most that can be offered.
        waitFor(() -> text(add, R.id.tv_info_sold).contains("最多可转让5个"));
        // Switches the form to selling.
        add.findViewById(R.id.tv_sold).performClick();
        type(add, R.id.et_sold_number, "3");
        type(add, R.id.et_slod_price, "2.6");
        // The screen fills this field from the typed count and price.
        assertEquals("0.30", text(add, R.id.et_sold_number1));
        settle();
        add.findViewById(R.id.submit).performClick();
        toast("发布成功");
        assertTrue(add.isFinishing());
        assertAmount("2", u.validPermit); // held while listed
        // The server lists the offer with price 2.6 and count 3.
        assertTrue(api("GET", "/app/permit/sale/show/list?saleType=1", token, null).toString().contains("\"price\":2.6,\"dvalue\":3"));

        AddBonusActivity buy = open(b, R.id.tv_add, AddBonusActivity.class);
        type(buy, R.id.et_buy_number, "2");
        type(buy, R.id.et_buy_price, "3");
        // 2 x 3 = 6.00 to pay.
        assertEquals("需支付：6.00元", text(buy, R.id.tv_info_buy));
        buy.findViewById(R.id.submit).performClick();
        Intent pay = nextStarted(OrderPayActivity.class);
        assertEquals("tj", pay.getStringExtra("key_type"));
        // Before payment only the two seeded buy orders are listed.
        assertEquals(2, api("GET", "/app/permit/sale/show/list?saleType=0", token, null).getAsJsonArray().size());
        pay(payScreen(pay), R.id.radioButton2, u);
        assertEquals(3, api("GET", "/app/permit/sale/show/list?saleType=0", token, null).getAsJsonArray().size()); // listed once paid
    }

    @Test
    public void buyPriceBelowOneIsRefused() {
        MainActivity main = start(user("13800000012"));
        BonusActivity b = open(main, R.id.layout_bonus_market, BonusActivity.class);
        AddBonusActivity add = open(b, R.id.tv_add, AddBonusActivity.class);
        type(add, R.id.et_buy_number, "2");
        type(add, R.id.et_buy_price, "0.5");
        // A price of 0.5 is refused on the client.
        add.findViewById(R.id.submit).performClick();
        assertEquals("价格不能低于1元", lastToast());
    }

    @Test
    public void aLonePointOrAnOversizedCountIsNoAmount() {
        MainActivity main = start(user("13800000015"));
        // A bare point typed into the recharge and withdrawal amounts must not break these
        // screens; nothing else is checked for them.
        type(open(main, R.id.chongzhiBtn, RechargeActivity.class), R.id.edit_price, ".");
        type(open(main, R.id.tixianBtn, WithdrawActivity.class), R.id.tixianprice, ".");
        BonusActivity b = open(main, R.id.layout_bonus_market, BonusActivity.class);
        AddBonusActivity add = open(b, R.id.tv_add, AddBonusActivity.class);
        type(add, R.id.et_buy_number, "2");
        type(add, R.id.et_buy_price, ".");
        // With "." as the price, submit stays disabled.
        assertFalse(add.findViewById(R.id.submit).isEnabled());
        // 99999999999 is above Integer.MAX_VALUE (2147483647), and the screen refuses it as a
        // count.
        type(add, R.id.et_buy_number, "99999999999");
        type(add, R.id.et_buy_price, "3");
        add.findViewById(R.id.submit).performClick();
        assertEquals("数量无效", lastToast());
        // The same bare-point check, on the sell form.
        add.findViewById(R.id.tv_sold).performClick();
        type(add, R.id.et_sold_number, "3");
        type(add, R.id.et_slod_price, ".");
        assertFalse(add.findViewById(R.id.submit).isEnabled());
    }

    // ---- my orders ----

    @Test
    public void myOrdersListAndCancel() {
        User u = user("13800000013");
        u.validPermit = new BigDecimal("5");
        MainActivity main = start(u);
        // Two offers made through the API, 1 permit at 2 and 2 at 3, hold 3 of the 5 permits and
        // leave 2.
        api("POST", "/app/permit/sale/record/sell", token, "{\"dvalue\":1,\"price\":2}");
        api("POST", "/app/permit/sale/record/sell", token, "{\"dvalue\":2,\"price\":3}");
        BonusActivity b = open(main, R.id.layout_bonus_market, BonusActivity.class);
        MyBonusActivity my = open(b, R.id.my_order, MyBonusActivity.class);
        // With no buy orders the empty text shows.
        waitFor(() -> "您当前没有买单".equals(text(my, R.id.tv_null)));
        my.findViewById(R.id.tv_sold).performClick();
        waitFor(() -> rows(my) == 2);
        row(my, 0).findViewById(R.id.btn_op).performClick();
        assertEquals("确定取消我的卖单", dialogText(R.id.content));
        dialog().findViewById(R.id.confirm).performClick();
        toast("取消成功");
        waitFor(() -> rows(my) == 1);
        // Cancelling row 0 returns 1 permit, 2 + 1 = 3, so row 0 was the 1-permit offer.
        assertAmount("3", u.validPermit);
    }

    @Test
    public void anOrderTradedMeanwhileCannotBeCancelled() {
        User u = user("13800000014");
        u.validPermit = new BigDecimal("2");
        MainActivity main = start(u);
        api("POST", "/app/permit/sale/record/sell", token, "{\"dvalue\":2,\"price\":2}");
        BonusActivity b = open(main, R.id.layout_bonus_market, BonusActivity.class);
        MyBonusActivity my = open(b, R.id.my_order, MyBonusActivity.class);
        settle();
        my.findViewById(R.id.tv_sold).performClick();
        waitFor(() -> rows(my) == 1);
        // a staff user buys it meanwhile and pays
        long id = api("GET", "/app/permit/sale/my/list?saleType=1", token, null).getAsJsonArray()
                .get(0).getAsJsonObject().get("id").getAsLong();
        // STAFF buys the offer through the API with its own token.
        api("POST", "/app/permit/sale/deal/buy", server.state.login("19900000001", "staff123"), "{\"id\":" + id + "}");
        ada().adaPaid(ada().lastAdaPayment());
        assertAmount("3.60", u.account); // 2 x 2 less the 10% fee
        // The row is still on screen, but the server refuses to cancel a traded order.
        row(my, 0).findViewById(R.id.btn_op).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        toast("订单已成交，无法取消");
    }
}
