/*
 * Drives the team, partner, LLLM market, stockholder and employee-option screens through
 * Robolectric against the in-process server held by ServerTestBase, checking both what the screens
 * show and what the server's user records hold afterwards. Each test builds its users in the
 * server state, logs one in through mine, then walks from screen to screen with open or
 * nextStarted, reading lists through list or market and dialogs through dialog. Screens load their
 * data asynchronously, so every read is guarded by waitUntil before any assertion. Later checks on
 * balances depend on the purchases and listings made earlier in the same test.
 */
package com.lanbevan.bj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.page.shop.OrderPayActivity;
import com.lanbevan.bj.page.team.EmployeeOptionActivity;
import com.lanbevan.bj.page.user.UserSettingActivity;
import com.lanbevan.bj.page.team.HelpDescActivity;
import com.lanbevan.bj.page.team.LllmActivity;
import com.lanbevan.bj.page.team.LllmQuotaActivity;
import com.lanbevan.bj.page.team.MyPurchaseLllmFragment;
import com.lanbevan.bj.page.team.MyTradeLllmFragment;
import com.lanbevan.bj.page.team.PartnerActivity;
import com.lanbevan.bj.page.team.PartnerJianActivity;
import com.lanbevan.bj.page.team.PurchaseLllmActivity;
import com.lanbevan.bj.page.team.PurchaseLllmMarketFragment;
import com.lanbevan.bj.page.team.StockholderActivity;
import com.lanbevan.bj.page.team.TeamJianActivity;
import com.lanbevan.bj.page.team.TradeLllmActivity;
import com.lanbevan.bj.page.team.TradeLllmMarketFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import server.State.User;

/**
 * The partner and team lists, the LLLM ledger and quota, the LLLM
 * transfer and purchase markets, the stockholder profile, employee options and the help text,
 * from the mine page (or the screen that opens them) against the server replacement.
 */
public class TeamAreaTest extends ServerTestBase {

    /** A user invited by pid, made through the server's own register rule. */
    private User member(String phone, String name, String pid, boolean partner) {
        // The code is requested first so that smsCode has one to return, and register then accepts
        // it like a real sign-up.
        server.state.sendSms(phone);
        User u = server.state.register(phone, "secret1", server.smsCode(phone), name);
        // pid links the new user to an inviter's userId, which is what puts them in that inviter's
        // team; partnerFlag uses the strings "1" and "0", not a boolean.
        u.pid = pid;
        u.partnerFlag = partner ? "1" : "0";
        return u;
    }

    /** The main screen of a logged-in user, once the mine page shows them. */
    private Activity mine(User u) {
        // The saved session is what lets MainActivity start already logged in, without going
        // through a login screen.
        saveSession(u.phone, u.password);
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The name on the mine page only matches once the user's profile request has returned, so
        // this wait ensures later clicks act on loaded data.
        waitUntil(() -> u.userName.contentEquals(((TextView) a.findViewById(R.id.name)).getText()));
        return a;
    }

    /** Clicks a view and starts the screen it opens. */
    private static <T extends Activity> T open(View view, Class<T> screen) {
        view.performClick();
        // Robolectric records the start instead of launching the screen, so the intent is taken
        // from the shadow application and the screen is built from it by hand; the assertion fails
        // if the click started something else or nothing at all.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static RecyclerView list(Activity a, int id, int rows) {
        RecyclerView rv = a.findViewById(id);
        // Both the adapter count and the laid-out child count must reach rows, because tests read
        // rows through getChildAt, which sees only views already attached.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows && rv.getChildCount() == rows);
        return rv;
    }

    /** The newest showing dialog that has the confirm button (not the loading one). */
    private static Dialog dialog() {
        // A one-slot array carries the result out of the lambda, since a local captured by the
        // lambda cannot be reassigned.
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Scanning from the end picks the most recently shown dialog, so a confirmation opened
            // over an input dialog is the one returned.
            for (int i = shown.size() - 1; i >= 0; i--) {
                // Loading dialogs have no confirm button and are skipped; dismissed dialogs stay
                // in the shown list, so isShowing filters them out.
                if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.confirm) != null) {
                    found[0] = shown.get(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The view of the screen's fragment of that class. */
    private static View page(androidx.fragment.app.FragmentActivity a, Class<?> fragment) {
        // Returns the view of the first attached fragment that is an instance of the class;
        // calling it before the fragment exists throws from fragment.
        return fragment(a, fragment).getView();
    }

    private static androidx.fragment.app.Fragment fragment(androidx.fragment.app.FragmentActivity a, Class<?> fragment) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (fragment.isInstance(f)) return f;
        // Failing with the class name makes a missing tab show which fragment was expected.
        throw new AssertionError(fragment.getName());
    }

    private static RecyclerView market(androidx.fragment.app.FragmentActivity a, int rows) {
        // The screen type chooses the market fragment: the transfer screen hosts
        // TradeLllmMarketFragment and any other screen is treated as the purchase one.
        Class<?> market = a instanceof TradeLllmActivity ? TradeLllmMarketFragment.class : PurchaseLllmMarketFragment.class;
        RecyclerView rv = page(a, market).findViewById(R.id.recyclerView);
        // For example, market(t, 3) after publishing waits until the new listing has been loaded
        // and laid out beside the two seeded ones.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows && rv.getChildCount() == rows);
        // the screens' dialogs need the market's price limits, which arrive on their own request
        waitUntil(() -> field(a, "saleLllmParam") != null && (a instanceof TradeLllmActivity || field(fragment(a, market), "saleLllmParam") != null));
        // The purchase screen must have the limits both on itself and in its market fragment; the
        // transfer screen needs only its own copy.
        return rv;
    }

    private static Intent nextStarted(Class<?> screen) {
        Intent[] next = new Intent[1];
        // Unlike open, this keeps polling, because the pay screen starts only after the order
        // request returns rather than on the click itself.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private User partnerWithTeam() {
        // Builds a two-level team: me invites 阿兵, 阿晨 and the non-partner 阿飞 directly, and 阿兵
        // invites 阿东, giving me two direct partners, one indirect partner and three direct
        // members.
        User me = member("13800000001", "阿强", "900002", true);
        User b = member("13800000002", "阿兵", me.userId, true);
        member("13800000003", "阿晨", me.userId, true);
        member("13800000004", "阿东", b.userId, true);
        member("13800000005", "阿飞", me.userId, false); // not a partner
        return me;
    }

    @Test
    public void myPartners() {
        User me = partnerWithTeam();
        PartnerActivity p = open(mine(me).findViewById(R.id.imghe), PartnerActivity.class);
        // The two rows are 阿兵 and 阿晨; 阿飞 is left out because only partners are listed.
        RecyclerView rv = list(p, R.id.recyclerView, 2);
        // The indirect count is 1, from 阿东 under 阿兵, and is awaited separately because it can
        // arrive after the list.
        waitUntil(() -> "1".contentEquals(((TextView) p.findViewById(R.id.tv_number2)).getText()));
        assertEquals("合伙人", ((TextView) p.findViewById(R.id.tuijian)).getText().toString());
        assertEquals("2", ((TextView) p.findViewById(R.id.tv_number1)).getText().toString());
        assertEquals("阿兵", text(rv.getChildAt(0), R.id.name));
        // 阿兵 has one direct partner (阿东) and 阿晨 has none, which the per-row counts show.
        assertEquals("间推(1)", text(rv.getChildAt(0), R.id.btnjiantui));
        assertEquals("间推(0)", text(rv.getChildAt(1), R.id.btnjiantui));
    }

    @Test
    public void directPartnersOfOnePartner() {
        User me = partnerWithTeam();
        PartnerActivity p = open(mine(me).findViewById(R.id.imghe), PartnerActivity.class);
        RecyclerView rv = list(p, R.id.recyclerView, 2);
        // The first row's indirect button opens that partner's own direct list, titled with their
        // name.
        PartnerJianActivity j = open(rv.getChildAt(0).findViewById(R.id.btnjiantui), PartnerJianActivity.class);
        assertEquals("阿兵的直推", ((TextView) j.findViewById(R.id.textView20)).getText().toString());
        assertEquals("阿东", text(list(j, R.id.recyclerView, 1).getChildAt(0), R.id.name));
    }

    @Test
    public void teamOfOneMember() { // 我的团队 lists the user's direct members
        User me = partnerWithTeam();
        TeamJianActivity t = open(mine(me).findViewById(R.id.wodetuandui), TeamJianActivity.class);
        assertEquals("阿强的直推", ((TextView) t.findViewById(R.id.textView20)).getText().toString());
        // The team list holds all three direct members, partners or not, in the order they were
        // registered.
        RecyclerView rv = list(t, R.id.recyclerView, 3);
        // The third row is 阿飞, whose phone 13800000005 is shown masked in the middle as
        // 138****0005.
        assertEquals("138****0005", text(rv.getChildAt(2), R.id.phone));
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.imghe).getVisibility());
        // The partner mark shows for 阿兵 but stays hidden for the non-partner 阿飞.
        assertEquals(View.GONE, rv.getChildAt(2).findViewById(R.id.imghe).getVisibility());
    }

    @Test
    public void lllmLedger() {
        // This user and its LLLM records come from the server's seeded state rather than from
        // member.
        User partner = server.state.byPhone("19900000002");
        PartnerActivity p = open(mine(partner).findViewById(R.id.imghe), PartnerActivity.class);
        LllmActivity l = open(p.findViewById(R.id.layout_lllm), LllmActivity.class);
        RecyclerView rv = list(l, R.id.recyclerView, 2);
        assertEquals("额度释放", text(rv.getChildAt(0), R.id.tv_title));
        assertEquals("+50", text(rv.getChildAt(0), R.id.tv_value));
        assertEquals("+200", text(rv.getChildAt(1), R.id.tv_value));
        // Only the second entry's date is checked.
        assertEquals("2026-11-02", text(rv.getChildAt(1), R.id.tv_time));
        // the mine page's LLLM row opens the same ledger
        list(open(mine(partner).findViewById(R.id.layout_lllm), LllmActivity.class), R.id.recyclerView, 2);
    }

    @Test
    public void lllmQuotaDetail() {
        Activity main = mine(server.state.byPhone("19900000002"));
        // The remaining quota of 150 matches the detail rows below: +200 less the 50 already
        // released.
        waitUntil(() -> "150".contentEquals(((TextView) main.findViewById(R.id.tv_remainder_lllm)).getText()));
        LllmQuotaActivity q = open(main.findViewById(R.id.layout_remainder_lllm), LllmQuotaActivity.class);
        assertEquals("待释放LLLM明细", ((TextView) q.findViewById(R.id.textView20)).getText().toString());
        // Three children are awaited because the list adapter puts a header row in front of the
        // two quota entries.
        RecyclerView rv = list(q, R.id.recyclerView, 3); // header and two rows
        assertEquals("剩余额度明细", text(rv.getChildAt(0), R.id.tv_tag));
        assertEquals("-50", text(rv.getChildAt(1), R.id.tv_value2));
        assertEquals("+200", text(rv.getChildAt(2), R.id.tv_value2));
    }

    @Test
    public void transferMarketPublishAndBuy() {
        User partner = server.state.byPhone("19900000002");
        TradeLllmActivity t = open(mine(partner).findViewById(R.id.tv_transfer), TradeLllmActivity.class);
        market(t, 2);
        t.findViewById(R.id.tv_transfer).performClick();
        Dialog d = dialog();
        // The tip reflects 50 available LLLM; the same figure leaves 90 after buying 40 in
        // cancelledListingUnfreezesAndPaidOneIsDealt.
        assertEquals("当前可转让 50 个，成交收取 5% 手续费", ((TextView) d.findViewById(R.id.tv_tip)).getText().toString());
        ((EditText) d.findViewById(R.id.et_price)).setText("2");
        ((EditText) d.findViewById(R.id.et_number)).setText("10");
        d.findViewById(R.id.confirm).performClick();
        // Listings are ordered by price, so the new one at 2 comes before the seeded ones and the
        // former first row moves to index 1.
        RecyclerView market = market(t, 3); // cheapest first: the new listing
        assertEquals("发布成功", lastToast());
        // Publishing 10 freezes them; with 50 available this leaves 40, which is why buying 40
        // below ends at 80.
        assertEquals(new BigDecimal("10"), partner.frozenLllm);
        assertEquals("2", text(market.getChildAt(0), R.id.tv_price));

        market.getChildAt(1).findViewById(R.id.tv_purchase).performClick(); // 40 at 2.50
        Dialog buy = dialog();
        // The total is 40 × 2.50 = 100.00.
        assertEquals("100.00", ((TextView) buy.findViewById(R.id.tv_total)).getText().toString());
        buy.findViewById(R.id.confirm).performClick();
        Intent pay = nextStarted(OrderPayActivity.class);
        assertEquals("lllm", pay.getStringExtra("key_type"));
        ActivityController<OrderPayActivity> c = payScreen(pay);
        assertEquals("LLLM转让", text(c.get(), R.id.tv_title1));
        // The pay screen shows the same 100.00 total that the buy dialog computed.
        assertEquals("￥100.00", text(c.get(), R.id.tv_price1));
        ((RadioButton) c.get().findViewById(R.id.radioButton0)).setChecked(true); // the wallet is short
        c.get().findViewById(R.id.btn_pay).performClick();
        // The wallet payment is refused first, showing that a short balance leaves the order
        // unpaid; pay then settles it by the other method.
        waitUntil(() -> "余额不足".equals(lastToast()));
        pay(c, R.id.radioButton2, partner);
        assertEquals(new BigDecimal("80"), partner.availableLllm); // the 40 bought
        // The seller receives 100.00 less the 5% fee of 5.00, which gives 95.00 when the account
        // held nothing before the sale.
        assertEquals("95.00", server.state.byId("900001").account.toPlainString()); // the seller, less the 5% fee
    }

    @Test
    public void purchaseMarketSellAndPublish() {
        User partner = server.state.byPhone("19900000002");
        PurchaseLllmActivity p = open(mine(partner).findViewById(R.id.tv_purchase), PurchaseLllmActivity.class);
        RecyclerView market = market(p, 2);
        market.getChildAt(0).findViewById(R.id.tv_operate).performClick(); // 20 at 2.20
        Dialog d = dialog();
        // Selling into the first offer, 20 at 2.20, totals 44.00.
        assertEquals("44.00", ((TextView) d.findViewById(R.id.tv_total)).getText().toString());
        d.findViewById(R.id.confirm).performClick();
        Dialog sure = dialog();
        // Selling asks a second time through a plain confirm dialog before the order is sent.
        assertEquals("确认转让认购订单吗？", ((TextView) sure.findViewById(R.id.content)).getText().toString());
        sure.findViewById(R.id.confirm).performClick();
        // The filled offer leaves the market, so one row remains.
        market(p, 1);
        assertEquals(new BigDecimal("30"), partner.availableLllm);
        // 50 available LLLM less the 20 sold gives 30; 44.00 less the 5% fee of 2.20 gives 41.80.
        assertEquals("41.80", partner.account.toPlainString());

        p.findViewById(R.id.tv_transfer).performClick();
        Dialog offer = dialog();
        ((EditText) offer.findViewById(R.id.et_price)).setText("1.5");
        ((EditText) offer.findViewById(R.id.et_number)).setText("6");
        offer.findViewById(R.id.confirm).performClick();
        Intent pay = nextStarted(OrderPayActivity.class);
        assertEquals("lllm", pay.getStringExtra("key_type"));
        // The new offer costs 1.5 × 6 = 9.00, taken from the 41.80 in the wallet, which leaves
        // 32.80.
        pay(payScreen(pay), R.id.radioButton0, partner); // the wallet holds enough
        assertEquals("32.80", partner.account.toPlainString());
        // the paid offer is in my offers until cancelled, which refunds it
        p.findViewById(R.id.tv_my).performClick();
        // The my-offers tab is a separate fragment whose list loads only after the tab is
        // selected.
        RecyclerView mine = page(p, MyPurchaseLllmFragment.class).findViewById(R.id.recyclerView);
        waitUntil(() -> mine.getChildCount() == 1);
        assertEquals("认购订单", text(mine.getChildAt(0), R.id.tv_title));
        mine.getChildAt(0).findViewById(R.id.tv_cancel).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> "取消成功".equals(lastToast()) && mine.getChildCount() == 0);
        // Cancelling refunds the 9.00, bringing the account back to 41.80.
        assertEquals("41.80", partner.account.toPlainString());
    }

    @Test
    public void stockholderProfile() {
        User partner = server.state.byPhone("19900000002");
        // The flag and real name set here make the user certified, so the certification prompt
        // seen in the failing test does not appear.
        partner.isFlag = "1";
        partner.realName = "王五";
        StockholderActivity s = open(mine(partner).findViewById(R.id.imggu), StockholderActivity.class);
        // Waiting on the holding figure ensures the profile request has returned before the name
        // and list are read.
        waitUntil(() -> "ZYQQ：120".contentEquals(((TextView) s.findViewById(R.id.zyqq)).getText()));
        assertEquals("王五", ((TextView) s.findViewById(R.id.name)).getText().toString());
        RecyclerView rv = list(s, R.id.recyclerView, 2);
        assertEquals("赠送", text(rv.getChildAt(0), R.id.item2));
        s.findViewById(R.id.tv_edit).performClick();
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.tv_phone)).setText("13912345678");
        ((EditText) d.findViewById(R.id.tv_address)).setText("北京市朝阳区");
        d.findViewById(R.id.confirm).performClick();
        // The address shown on the screen changes only after the server accepts the edit and the
        // profile is reloaded.
        waitUntil(() -> "北京市朝阳区".contentEquals(((TextView) s.findViewById(R.id.tv_home_address)).getText()));
        assertEquals("修改成功", lastToast());
        assertEquals("13912345678", ((TextView) s.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void employeeOptions() { // the settings screen opens it for whitelisted ids
        User staff = server.state.byPhone("19900000001");
        // The flag plays the same certification role for the employee screen; without it the
        // purchase is refused, as employeeOptionsNeedCertification shows.
        staff.isFlag = "1";
        Activity main = mine(staff);
        // Opening settings before these counts exist would leave it reading null, so this wait
        // comes before the click.
        waitUntil(() -> UserData.getInst().getNewVxvPostSaleNum() != null); // the settings screen reads the mine page's counts
        UserSettingActivity settings = open(main.findViewById(R.id.settingBtn), UserSettingActivity.class);
        EmployeeOptionActivity e = open(settings.findViewById(R.id.employee_option), EmployeeOptionActivity.class);
        // The buy button uses stockInfo, so the test waits for it as well as for the displayed
        // holding.
        waitUntil(() -> "YGQQ：300".contentEquals(((TextView) e.findViewById(R.id.ygqq)).getText()) && field(e, "stockInfo") != null);
        assertEquals("24个月", ((TextView) e.findViewById(R.id.tv_work_month)).getText().toString());
        list(e, R.id.recyclerView, 2);
        e.findViewById(R.id.ygqq_buy).performClick();
        Dialog d = dialog();
        // The dialog's total is 72.00 for the 144 options added below, that is 0.50 each.
        assertEquals("72.00", ((TextView) d.findViewById(R.id.tv_total)).getText().toString());
        d.findViewById(R.id.confirm).performClick();
        Intent pay = nextStarted(OrderPayActivity.class);
        assertEquals("ygqq", pay.getStringExtra("key_type"));
        pay(payScreen(pay), R.id.radioButton2, staff);
        // A fresh screen is opened because the old one keeps the holding it loaded before the
        // payment.
        EmployeeOptionActivity again = open(settings.findViewById(R.id.employee_option), EmployeeOptionActivity.class);
        // 300 held plus 144 bought gives 444.
        waitUntil(() -> "YGQQ：444".contentEquals(((TextView) again.findViewById(R.id.ygqq)).getText())); // 144 bought
        // After this purchase the buy button is disabled, so options cannot be bought a second
        // time.
        assertFalse(again.findViewById(R.id.ygqq_buy).isEnabled());
    }

    @Test
    public void helpText() {
        TradeLllmActivity t = open(mine(server.state.byPhone("19900000002")).findViewById(R.id.tv_transfer), TradeLllmActivity.class);
        HelpDescActivity h = open(t.findViewById(R.id.desc), HelpDescActivity.class);
        assertEquals("规则说明", ((TextView) h.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) h.findViewById(R.id.tv_desc)).getText().toString().startsWith("LLLM交易规则"));
    }

    // ---- rules and mistakes ----

    @Test
    public void anotherUsersTeamIsRefused() {
        User me = partnerWithTeam();
        mine(me);
        // The screen is started directly with another user's id, since no list row would link to
        // it; the server refuses because 900001 is not below me.
        Robolectric.buildActivity(TeamJianActivity.class, new Intent().putExtra("id", "900001").putExtra("title", "管理员")).setup();
        waitUntil(() -> "该用户不在您的团队中".equals(lastToast()));
    }

    @Test
    public void publishingWithoutANumberIsRefused() {
        TradeLllmActivity t = open(mine(server.state.byPhone("19900000002")).findViewById(R.id.tv_transfer), TradeLllmActivity.class);
        market(t, 2);
        t.findViewById(R.id.tv_transfer).performClick();
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.et_price)).setText("2");
        // Without a number the dialog rejects the input itself and stays open, so the toast can be
        // checked at once without waiting.
        d.findViewById(R.id.confirm).performClick();
        assertEquals("请输入数量", lastToast());
        assertTrue(d.isShowing());
    }

    @Test
    public void priceOutsideTheLimitsIsRefused() {
        PurchaseLllmActivity p = open(mine(server.state.byPhone("19900000002")).findViewById(R.id.tv_purchase), PurchaseLllmActivity.class);
        market(p, 2);
        p.findViewById(R.id.tv_transfer).performClick();
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.et_price)).setText("9");
        ((EditText) d.findViewById(R.id.et_number)).setText("1");
        d.findViewById(R.id.confirm).performClick();
        // 9 is above the 1.00 to 5.00 range taken from the market's price limits, which market
        // waited for; the refusal message states that range.
        waitUntil(() -> "单价需在1.00-5.00元之间".equals(lastToast()));
    }

    @Test
    public void cancelledListingUnfreezesAndPaidOneIsDealt() {
        User partner = server.state.byPhone("19900000002");
        TradeLllmActivity t = open(mine(partner).findViewById(R.id.tv_transfer), TradeLllmActivity.class);
        // The first listing is 40 at 2.50; buying it raises the 50 available to 90.
        market(t, 2).getChildAt(0).findViewById(R.id.tv_purchase).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        pay(payScreen(nextStarted(OrderPayActivity.class)), R.id.radioButton2, partner);
        assertEquals(new BigDecimal("90"), partner.availableLllm);
        // the partner sells 5 and takes it back from the my-listings tab
        t.findViewById(R.id.tv_transfer).performClick();
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.et_price)).setText("3");
        ((EditText) d.findViewById(R.id.et_number)).setText("5");
        d.findViewById(R.id.confirm).performClick();
        // The listing of 5 is confirmed by the server freezing them, before the my-listings tab is
        // opened.
        waitUntil(() -> new BigDecimal("5").equals(partner.frozenLllm));
        t.findViewById(R.id.tv_my).performClick();
        View my = page(t, MyTradeLllmFragment.class);
        RecyclerView rv = my.findViewById(R.id.recyclerView);
        waitUntil(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.tv_cancel).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> "取消成功".equals(lastToast()));
        // Cancelling the unsold listing returns the 5 to the available balance, so it is back at
        // 90.
        assertEquals(new BigDecimal("90"), partner.availableLllm);
        waitUntil(() -> rv.getChildCount() == 0); // the reloaded listings, before the history is asked for
        my.findViewById(R.id.tv_trade_history).performClick(); // the deal paid above
        // The history shows the deal paid at 2.50 at the start of this test, in the same list view
        // the listings used.
        waitUntil(() -> rv.getChildCount() == 1 && "2.50".contentEquals(((TextView) rv.getChildAt(0).findViewById(R.id.tv_price)).getText()));
    }

    @Test
    public void stockholderMustBeCertifiedAndGiveAValidPhone() {
        StockholderActivity s = open(mine(server.state.byPhone("19900000002")).findViewById(R.id.imggu), StockholderActivity.class);
        // This user is not certified, so the screen opens with a prompt instead of the profile.
        Dialog prompt = dialog();
        assertEquals("请先做实名认证！", ((TextView) prompt.findViewById(R.id.content)).getText().toString());
        prompt.findViewById(R.id.confirm).performClick();
        s.findViewById(R.id.tv_edit).performClick();
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.tv_phone)).setText("12345");
        // A five-digit number fails the phone format check, and the edit is refused.
        d.findViewById(R.id.confirm).performClick();
        waitUntil(() -> "手机号格式不正确".equals(lastToast()));
    }

    @Test
    public void employeeOptionsNeedCertification() {
        mine(server.state.byPhone("19900000001"));
        // The screen is built directly, and the user is left uncertified so that the purchase is
        // refused.
        EmployeeOptionActivity e = Robolectric.buildActivity(EmployeeOptionActivity.class).setup().get();
        // The button must be enabled and the holding loaded first; otherwise the click would do
        // nothing and no dialog would appear.
        waitUntil(() -> e.findViewById(R.id.ygqq_buy).isEnabled() && ((TextView) e.findViewById(R.id.ygqq)).length() > 0 && field(e, "stockInfo") != null);
        e.findViewById(R.id.ygqq_buy).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> "请先完成实名认证".equals(lastToast()));
    }
}
