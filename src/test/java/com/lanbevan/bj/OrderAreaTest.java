/*
 * Robolectric tests that drive the shopping cart, the pay screen and the mine page's order screens
 * against a local test server, whose per-user state the tests also read and change directly. Each
 * test logs a user in with logIn. It then fills the cart either through the app's own Retrofit
 * calls or through a goods screen's buy window, and builds each activity from the intent the
 * previous screen started, in the order a user would reach them. Assertions check both the
 * rendered text and the server-side JSON of the user's cart, orders and balance. Replies arrive
 * asynchronously, so most checks sit inside waitUntil, and rows() forces a RecyclerView layout so
 * its rows can be counted.
 */
package com.lanbevan.bj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanbevan.bj.dailog.CardConfirmDialog;
import com.lanbevan.bj.dailog.GroupInfoDialog;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.page.shop.OrderPayActivity;
import com.lanbevan.bj.page.shop.order.OrderActivity;
import com.lanbevan.bj.page.shop.order.OrderAppraiseActivity;
import com.lanbevan.bj.page.shop.order.OrderDetailActivity;
import com.lanbevan.bj.page.shop.order.OrderMessageActivity;
import com.lanbevan.bj.page.shop.order.OrderServiceActivity;
import com.lanbevan.bj.view.ImageUploadView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import server.GroupRoutes;
import server.OrderRoutes;
import server.State;
import server.WalletRoutes;

/**
 * Cart, paying and orders: the main screen's cart tab, the pay screen the checkout opens, and
 * the mine page's order views.
 */
public class OrderAreaTest extends ServerTestBase {

    /**
     * Login phone of the test user. logIn registers it, and the stored address, the API checkout
     * and the address header all reuse it as the consignee phone.
     */
    private static final String PHONE = "13700000001";
    /**
     * Server-side record of the logged-in user, set by logIn. Tests read its cart, orders and
     * account, and some write account or isFlag straight into it so that the next server reply
     * reflects the change. It is null until logIn runs, so order() must not be called before then.
     */
    private State.User user;

    /** A logged-in user with a default delivery address, as the address screen leaves one. */
    private void logIn(boolean withAddress) {
        // Registration must come first so that byPhone finds the record. saveSession runs last, so
        // an address added here is already stored when the app starts logged in.
        registerUser(PHONE, "secret1");
        user = server.state.byPhone(PHONE);
        if (withAddress) {
            JsonObject a = new JsonObject();
            a.addProperty("id", 1);
            a.addProperty("fullName", "张三");
            a.addProperty("phone", PHONE);
            a.addProperty("address", "北京市朝阳区建国路1号");
            // defaultFlag "1" makes this the default delivery address. The cart header shows it,
            // and without any such address the checkout stops with 请选择配送地址 (see
            // checkoutNeedsAnAddress).
            a.addProperty("defaultFlag", "1");
            user.addresses.add(a);
        }
        saveSession(PHONE, "secret1");
    }

    /** The request the goods screens' add-to-cart sends (AllApi.addCarOrder). */
    private static void addToCart(long productId, long skuId, int num) {
        // skuId 0 is the form used below for goods without specs, for example product 20002. The
        // style field is sent empty.
        String json = "{\"productId\":" + productId + ",\"skuId\":" + skuId + ",\"num\":" + num + ",\"style\":\"\"}";
        // blockingFirst makes the request synchronous, so the cart already holds the item before
        // any screen is built; a code other than "200" fails the test at once.
        String code = RetrofitUtil.getInstance().initRetrofit()
                .addCarOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .blockingFirst().getCode();
        assertEquals("200", code);
    }

    /** The buy window of goods opened from the home tab's goods detail by 立即购买 or 一键建档 (the button), once it has the address. */
    private static View buyWindow(String title, int button) {
        // Delegates to ShopAreaTest. The last argument is the consignee name of the address
        // logIn(true) stores, which the window is expected to show before it is returned.
        return ShopAreaTest.buyWindow(ShopAreaTest.openDetail(title), button, "张三");
    }

    /**
     * Builds a fresh main screen and switches to the cart tab by checking its radio button. Idling
     * the main looper runs the work the tab change posted before the caller inspects any view.
     * Every call creates a new activity, so earlier instances are left as they were.
     */
    private static MainActivity cartTab() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) a.findViewById(R.id.rb_c)).setChecked(true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Measures and lays the list out at a fixed 720 × 1400 px, because RecyclerView attaches no
     * row views without a layout pass. The return value counts only the rows attached after this
     * layout, so a list taller than 1400 px would report fewer rows than it holds. The lists in
     * these tests are short enough for that not to matter.
     */
    private static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1400);
        return list.getChildCount();
    }

    /** Ticks the cart rows and presses 结算; returns the pay screen's intent. */
    private Intent checkOut(MainActivity a, int expectedRows) {
        // tickAndSettle waits for the rows to appear. The wait after it covers the asynchronous
        // order creation that must finish before the pay screen is started.
        tickAndSettle(a, expectedRows);
        // peekNextStartedActivity leaves the intent queued while polling. getNextStartedActivity
        // on the next line then removes it, so a later check on the same activity does not see it
        // again.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Ticks the cart's rows, once they are listed, and presses 结算. */
    private static void tickAndSettle(MainActivity a, int expectedRows) {
        // expectedRows must match exactly before any ticking, because the loop below indexes
        // children 0 to expectedRows − 1.
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitUntil(() -> rows(list) == expectedRows);
        // Each row's isCheck toggles its selection, so a row that is already ticked would be
        // unticked by this loop.
        for (int i = 0; i < expectedRows; i++) list.getChildAt(i).findViewById(R.id.isCheck).performClick();
        // tv_ok is the settle button. Any refusal, such as a missing address, is shown as a toast
        // instead of starting the pay screen.
        a.findViewById(R.id.tv_ok).performClick();
    }

    /**
     * Returns the user's orders in the server's creation order, so index 0 is the first order this
     * user made. The order list screens show the newest order first; in myOrdersInTabsAndCancel,
     * for example, the gift made last is row 0.
     */
    private JsonObject order(int i) {
        return user.orders.get(i);
    }

    /**
     * Two cart rows at distinct prices, 20001 sku 2000102 ×2 at 51.80 and 20002 ×1 at 49.00, so
     * the ticked total and the total after a deletion can be told apart.
     */
    @Test
    public void cartListsSumsAndDeletes() {
        logIn(true);
        addToCart(20001, 2000102, 2);
        addToCart(20002, 0, 1);
        MainActivity a = cartTab();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitUntil(() -> rows(list) == 2);
        // The header joins the stored default address, the consignee name and the phone with
        // slashes.
        assertEquals("北京市朝阳区建国路1号/张三/" + PHONE, text(a, R.id.address));
        assertEquals("竹纤维毛巾三条装", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("×2", text(list.getChildAt(0), R.id.et_number));
        assertEquals("包邮价:51.80元", text(list.getChildAt(0), R.id.tv_price1));
        list.getChildAt(0).findViewById(R.id.isCheck).performClick();
        list.getChildAt(1).findViewById(R.id.isCheck).performClick();
        // With both rows ticked the count reads 2, and the total is 51.80 + 49.00 = 100.80.
        assertEquals("已选（2）", text(a, R.id.tv_number));
        assertEquals("￥100.80", text(a, R.id.tv_all_amount));
        // delete the rice: the list and the total follow the server's cart
        list.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        // The wait needs both the toast and the shorter list, because the toast can appear before
        // the list has been reloaded from the server.
        waitUntil(() -> "删除成功".equals(lastToast()) && rows(list) == 1);
        assertEquals("￥51.80", text(a, R.id.tv_all_amount));
        // another delivery address, picked on the address screen (its "result")
        a.findViewById(R.id.address).performClick();
        // The address screen is only started, never built. Its result is fed straight back through
        // receiveResult under the extra key "result", which is the key the cart screen reads.
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(com.lanbevan.bj.page.user.address.AddressActivity.class.getName(), pick.getComponent().getClassName());
        // Gson builds the same AddressData the address screen would hand back. Its id of 2 keeps
        // it apart from the default address with id 1 that logIn stores.
        com.lanbevan.bj.data.goods.AddressData other = new com.google.gson.Gson().fromJson(
                "{\"id\":2,\"fullName\":\"李四\",\"phone\":\"13700000002\",\"address\":\"上海市浦东新区世纪大道2号\"}",
                com.lanbevan.bj.data.goods.AddressData.class);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result", other));
        assertEquals("上海市浦东新区世纪大道2号/李四/13700000002", text(a, R.id.address));
        // Confirms that the remaining row is still listed after the address change.
        waitUntil(() -> rows(list) == 1);
    }

    /**
     * Goods without specs go in from their detail screens at 包邮价, and 商务长袖衬衫 (no free
     * postage) at 2 pieces at 批发价, which its cart row keeps with its carriage; tapping that row re-opens
     * the buy window on 批发价, one more piece and 确认 update the server's cart, and the ticked total is
     * what the checkout charges and the balance pays.
     */
    @Test
    public void cartRowKeepsTheChosenPriceAndEditsQuantity() {
        // Balance and order state are checked at the end, so this test relies on each buy-window
        // action landing on the server before the next one starts.
        logIn(true);
        // Each title enters through its buy window's tv_archive button. before records the cart
        // size so that every single add is confirmed on the server before the next window opens.
        for (String title : new String[]{"宽松纯棉T恤", "麦饭石不粘炒锅", "商务长袖衬衫"}) {
            int before = user.cart.size();
            View w = buyWindow(title, R.id.tv_archive);
            if (title.equals("商务长袖衬衫")) {
                // For the shirt, the extra piece makes the count 2, and the window switches to 批发价
                // by itself. ￥190.00 is 2 × 90.00 plus 10.00 carriage, which matches the cart
                // row's 180.00 and 邮费 10.00 checked below.
                w.findViewById(R.id.tv_add).performClick();
                waitUntil(() -> ((RadioButton) w.findViewById(R.id.radioButton2)).isChecked() && "￥190.00".equals(text(w, R.id.tv_price)));
            }
            w.findViewById(R.id.tv_order_buy).performClick();
            waitUntil(() -> user.cart.size() == before + 1);
        }
        MainActivity a = cartTab();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitUntil(() -> rows(list) == 3);
        assertEquals("包邮价:39.90元", text(list.getChildAt(0), R.id.tv_price1));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_price2).getVisibility()); // below its wholesale minimum
        assertEquals("批发价:180.00元", text(list.getChildAt(2), R.id.tv_price2));
        assertEquals("邮费:10.00元", text(list.getChildAt(2), R.id.tv_post2));
        // Tapping the row body reopens the buy window for that cart row, restoring its count and
        // price type.
        list.getChildAt(2).findViewById(R.id.layout_content).performClick();
        waitUntil(() -> ShopAreaTest.popup() != null);
        View p = ShopAreaTest.popup();
        // the window adds a piece only once it holds the delivery address, which arrives on its own request
        waitUntil(() -> "2".equals(text(p, R.id.et_number)) && "北京市朝阳区建国路1号".equals(text(p, R.id.tv_address2))
                && ((RadioButton) p.findViewById(R.id.radioButton2)).isChecked());
        // From 2 to 3 pieces: 3 × 90.00 + 10.00 = ￥280.00 shown in the window.
        p.findViewById(R.id.tv_add).performClick();
        waitUntil(() -> "￥280.00".equals(text(p, R.id.tv_price)));
        // Opened from a cart row, tv_order_buy edits that row in place instead of adding one,
        // hence the toast 修改成功 and num 3 on the third cart entry.
        p.findViewById(R.id.tv_order_buy).performClick();
        waitUntil(() -> "修改成功".equals(lastToast()));
        assertEquals(3, user.cart.get(2).get("num").getAsInt());
        // The cart row shows goods only, 3 × 90.00 = 270.00, with the 10.00 carriage listed on its
        // own.
        waitUntil(() -> rows(list) == 3 && "批发价:270.00元".equals(text(list.getChildAt(2), R.id.tv_price2)));
        // Written on the server user so that the checkout below can be paid entirely from the
        // balance.
        user.account = new BigDecimal("500.00");
        Intent pay = checkOut(a, 3);
        assertEquals("￥478.90", text(a, R.id.tv_all_amount)); // 39.90 + 159.00 + 270.00 + 10.00
        ActivityController<OrderPayActivity> c = payScreen(pay);
        assertEquals("共计：￥478.90", text(c.get(), R.id.tv_all));
        ViewGroup shown = c.get().findViewById(R.id.layout_list_content);
        assertEquals("包邮价:￥39.90", text(shown.getChildAt(0), R.id.tv_price));
        // On the pay screen the shirt's line includes the carriage, 270.00 + 10.00, unlike its
        // cart row.
        assertEquals("批发价:￥280.00", text(shown.getChildAt(2), R.id.tv_price));
        // The carriage is stored only on the shirt's order, the third one created by this
        // checkout.
        assertEquals("10.00", order(2).get("sumCarriage").getAsString());
        pay(c, R.id.radioButton0, user);
        // 500.00 − 478.90 = 21.10. compareTo is used because it ignores scale, which
        // BigDecimal.equals would not.
        assertEquals(0, new BigDecimal("21.10").compareTo(user.account));
        assertEquals("waitDeliver", order(2).get("status").getAsString());
        // Paid rows are removed from the server's cart.
        assertTrue(user.cart.isEmpty());
    }

    /**
     * Checks that one waitPay order is made per ticked row, and that the pay intent carries
     * key_type "order" and the first order's outTradeNo.
     */
    @Test
    public void checkoutMakesUnpaidOrdersAndOpensPay() {
        logIn(true);
        addToCart(20001, 2000101, 1);
        addToCart(20002, 0, 2);
        Intent pay = checkOut(cartTab(), 2);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("order", pay.getStringExtra("key_type"));
        assertEquals(2, user.orders.size());
        assertEquals("waitPay", order(0).get("status").getAsString());
        assertEquals(order(0).get("outTradeNo").getAsString(), pay.getStringExtra("key_outTradeNo"));
        // The second order is 20002 ×2 at 49.00 each, 98.00 in all.
        assertEquals("98.00", order(1).get("paymentPaidPrice").getAsString());
        assertTrue(user.cart.isEmpty());
    }

    @Test
    public void checkoutNeedsAnAddress() {
        // No address is stored, so the cart header has no default to show and the checkout must
        // refuse.
        logIn(false);
        addToCart(20002, 0, 1);
        MainActivity a = cartTab();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // without a default address the list loads when the tab is shown again
        waitUntil(() -> {
            ((RadioButton) a.findViewById(R.id.rb_e)).setChecked(true);
            ((RadioButton) a.findViewById(R.id.rb_c)).setChecked(true);
            // The tab switch is repeated on every poll until the list shows the single row.
            return rows(list) == 1;
        });
        tickAndSettle(a, 1);
        // The toast is read without waiting, so the refusal has to happen within the click itself.
        // No order reaches the server.
        assertEquals("请选择配送地址", lastToast());
        assertTrue(user.orders.isEmpty());
    }

    /** A row with no flow is priced at 包邮价, which goods without free postage don't have: the checkout refuses it. */
    @Test
    public void checkoutRefusesTheFreePostagePriceOfGoodsWithoutIt() {
        // Product 2003 sku 200301 has no free postage, yet its row is ticked with the default 包邮价.
        // The refusal arrives as a toast, and the cart entry stays where it was.
        logIn(true);
        addToCart(2003, 200301, 2);
        tickAndSettle(cartTab(), 1);
        waitUntil(() -> "该商品不包邮，请选择批发价".equals(lastToast()));
        assertTrue(user.orders.isEmpty());
        assertEquals(1, user.cart.size());
    }

    @Test
    public void payByBalance() {
        logIn(true);
        addToCart(20002, 0, 1);
        Intent intent = checkOut(cartTab(), 1);
        OrderPayActivity p = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        // radioButton0's label carries the balance, 0.00 for a new user. Seeing it shows that the
        // pay channels have loaded.
        waitUntil(() -> text(p, R.id.radioButton0).contains("0.00"));
        assertEquals("共计：￥49.00", text(p, R.id.tv_all));
        ((RadioButton) p.findViewById(R.id.radioButton0)).setChecked(true);
        // The 49.00 order exceeds the 0.00 balance, so the server refuses and the order stays
        // waitPay.
        p.findViewById(R.id.btn_pay).performClick();
        waitUntil(() -> "余额不足".equals(lastToast()));
        assertEquals("waitPay", order(0).get("status").getAsString());
        // quick pay without a bound card goes to binding one first
        ((RadioButton) p.findViewById(R.id.radioButton3)).setChecked(true);
        p.findViewById(R.id.btn_pay).performClick();
        waitUntil(() -> shadowOf(p).peekNextStartedActivity() != null);
        Intent bind = shadowOf(p).getNextStartedActivity();
        assertEquals(com.lanbevan.bj.page.user.bindcard.AddCardActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getBooleanExtra("is_pay", false));
        // the wallet filled (a test's own call): balance pays
        user.account = new BigDecimal("60");
        ((RadioButton) p.findViewById(R.id.radioButton0)).setChecked(true);
        // With the balance at 60, the pay succeeds, layout_result becomes visible, and 60 − 49.00
        // leaves 11.00.
        p.findViewById(R.id.btn_pay).performClick();
        waitUntil(() -> p.findViewById(R.id.layout_result).getVisibility() == View.VISIBLE);
        assertEquals("waitDeliver", order(0).get("status").getAsString());
        assertEquals(0, new BigDecimal("11.00").compareTo(user.account));
    }

    /** Alipay (channel 13) hands off to the Alipay app; back on the screen the result is asked. */
    private ActivityController<OrderPayActivity> payByAlipay(Intent intent) {
        // The channel labels must load before radioButton2 is chosen. The intent that is started
        // carries the Alipay app's URI scheme in its data, and nothing opens it here.
        ActivityController<OrderPayActivity> c = Robolectric.buildActivity(OrderPayActivity.class, intent).setup();
        OrderPayActivity p = c.get();
        waitUntil(() -> text(p, R.id.radioButton0).contains("￥")); // the channels have come
        ((RadioButton) p.findViewById(R.id.radioButton2)).setChecked(true);
        p.findViewById(R.id.btn_pay).performClick();
        waitUntil(() -> shadowOf(p).peekNextStartedActivity() != null);
        assertTrue(shadowOf(p).getNextStartedActivity().getDataString().startsWith("alipays://platformapi/startapp"));
        // pause and then resume act as the return from the other app, which makes the screen ask
        // the server for the result. The controller is returned so callers can drive the lifecycle
        // further.
        c.pause().resume();
        return c;
    }

    /**
     * layout_result1 is the view shown for an unpaid result and layout_result the one for a paid
     * result; the same intent is reused for the second attempt.
     */
    @Test
    public void payByAlipayIsUnpaidUntilTheServiceSaysPaid() {
        logIn(true);
        addToCart(20001, 2000101, 1);
        Intent intent = checkOut(cartTab(), 1);
        // the stand-in answers unpaid
        OrderPayActivity p = payByAlipay(intent).get();
        // The first query answers unpaid, so the screen shows the unpaid view and the toast 订单未支付.
        waitUntil(() -> p.findViewById(R.id.layout_result1).getVisibility() == View.VISIBLE);
        assertEquals("订单未支付", lastToast());
        assertEquals("waitPay", order(0).get("status").getAsString());
        // a second try that the payment service reports paid (a test's own call)
        OrderRoutes.standInPaid(user, order(0).get("outTradeNo").getAsString());
        // A new screen built from the same intent now hears paid. The order moves to waitDeliver
        // and records channel 13.
        OrderPayActivity p2 = payByAlipay(intent).get();
        waitUntil(() -> p2.findViewById(R.id.layout_result).getVisibility() == View.VISIBLE);
        assertEquals("waitDeliver", order(0).get("status").getAsString());
        assertEquals("13", order(0).get("paymentChannel").getAsString());
    }

    /**
     * WeChat pay records channel 2 on the order even though the SDK refuses for lack of the app.
     * Coming back to the screen still queries the server, which reports unpaid.
     */
    @Test
    public void payByWeChatGoesToTheSdkAndStaysUnpaid() {
        logIn(true);
        addToCart(20002, 0, 1);
        ActivityController<OrderPayActivity> c = Robolectric.buildActivity(OrderPayActivity.class, checkOut(cartTab(), 1)).setup();
        OrderPayActivity p = c.get();
        waitUntil(() -> text(p, R.id.radioButton0).contains("￥"));
        ((RadioButton) p.findViewById(R.id.radioButton1)).setChecked(true);
        p.findViewById(R.id.btn_pay).performClick();
        // wxapi.payWXSend: the WeChat SDK finds no WeChat here
        waitUntil(() -> "请先安装微信".equals(lastToast()));
        assertEquals("2", order(0).get("paymentChannel").getAsString());
        // The pause and resume trigger the result query, just as in payByAlipay.
        c.pause().resume();
        waitUntil(() -> p.findViewById(R.id.layout_result1).getVisibility() == View.VISIBLE);
        assertEquals("订单未支付", lastToast());
        assertEquals("waitPay", order(0).get("status").getAsString());
    }

    /**
     * Binds a card through the wallet's own requests first, so that the pay screen finds it and
     * quick pay asks for an SMS code instead of sending the user off to bind one.
     */
    @Test
    public void quickPayWithABoundCardConfirmsBySms() {
        logIn(true);
        // isFlag "1" marks the user as certified, the same setting writeAndEditAnAppraisal uses to
        // open appraising.
        user.isFlag = "1";
        // a card bound in the wallet (its card-binding calls), the one the pay routes read
        String applyId = RetrofitUtil.getInstance().initRetrofit().applyFastCardBind(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), "{\"cardId\":\"6222020200112233445\",\"phone\":\"13900000009\"}"))
                .blockingFirst().getData();
        // The binding goes through the apply call, WalletRoutes.adaPaid on the returned
        // application id, and then the confirm call with the SMS code the server holds for the
        // card's phone. Skipping a step would leave the card unbound.
        WalletRoutes.of(server).adaPaid(applyId);
        RetrofitUtil.getInstance().initRetrofit().confirmFastCard(server.smsCode("13900000009"), applyId).blockingFirst();
        addToCart(20002, 0, 1);
        OrderPayActivity p = Robolectric.buildActivity(OrderPayActivity.class, checkOut(cartTab(), 1)).setup().get();
        // tv_card showing the card number's last four digits is the sign that the bound card has
        // loaded on the pay screen.
        waitUntil(() -> text(p, R.id.tv_card).contains("3445"));
        ((RadioButton) p.findViewById(R.id.radioButton3)).setChecked(true);
        p.findViewById(R.id.btn_pay).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CardConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_code)).setText(server.smsCode("13900000009"));
        // The code is read from the server, so it matches whatever the confirmation dialog's
        // request sent out.
        d.findViewById(R.id.btn_ok).performClick();
        // adaPay's stand-in leaves it unpaid
        waitUntil(() -> p.findViewById(R.id.layout_result1).getVisibility() == View.VISIBLE);
        assertEquals("订单未支付", lastToast());
        assertEquals("waitPay", order(0).get("status").getAsString());
        // Quick pay records channel 20, and the result query still reports unpaid.
        assertEquals("20", order(0).get("paymentChannel").getAsString());
    }

    /**
     * The leader is a staff account the server already knows by phone. The group is started and
     * joined on the server, and then closed through the app's HTTP route with the leader's token.
     */
    @Test
    public void groupOrderShowsItsLeader() throws Exception {
        logIn(true);
        // staff 900001 leads a group that this user joined through the mini program
        State.User leader = server.state.byPhone("19900000001");
        GroupRoutes.Leader l = new GroupRoutes.Leader();
        l.consigneeName = "李团长";
        l.consigneePhone = "13911112222";
        l.consigneeWx = "tz_li";
        l.consigneeAddress = "北京市朝阳区望京街10号";
        // Leader details are stored under the leader's userId; GroupInfoDialog shows the name and
        // address set here.
        GroupRoutes.of(server).leaders.put(leader.userId, l);
        GroupRoutes.Group g = GroupRoutes.of(server).start(leader, 2901, 290101, "规格：5斤装", 1, java.time.LocalDate.now(), 1);
        GroupRoutes.of(server).join(g.id, user, 1);
        // the leader ends the group: the goods wait at the leader's to be picked up
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "/app/shopping/group/apply/complete")
                .header("APPToken", server.state.login("19900000001", "staff123"))
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"id\":" + g.id + "}")).build()).execute().close();
        // Once the group is completed, the joined order appears in the to-receive tab, marked
        // 拼团订单.
        OrderActivity toReceive = openOrders(R.id.order_wait_received);
        waitUntil(() -> currentList(toReceive) != null && rows(currentList(toReceive)) == 1);
        View row = currentList(toReceive).getChildAt(0);
        assertEquals("拼团订单", text(row, R.id.tv_message_gift));
        // tv_group opens the GroupInfoDialog, whose decor view holds the leader's name and pickup
        // address.
        row.findViewById(R.id.tv_group).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GroupInfoDialog && ShadowDialog.getLatestDialog().isShowing());
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("李团长", text(d, R.id.tv_name));
        assertEquals("北京市朝阳区望京街10号", text(d, R.id.tv_address));
    }

    /** Two goods checked out; one paid by balance by the user, so the tabs split them. */
    private void twoOrdersOnePaid() {
        logIn(true);
        // 100 covers the 19.90 of 20001 sku 2000101 and leaves 80.10. That amount matters later,
        // when a cancellation refunds the balance back to 100.00.
        user.account = new BigDecimal("100");
        addToCart(20001, 2000101, 1);
        Intent pay = checkOut(cartTab(), 1);
        OrderPayActivity p = Robolectric.buildActivity(OrderPayActivity.class, pay).setup().get();
        waitUntil(() -> text(p, R.id.radioButton0).contains("￥"));
        ((RadioButton) p.findViewById(R.id.radioButton0)).setChecked(true);
        p.findViewById(R.id.btn_pay).performClick();
        // The balance pay is confirmed through the server state before the second checkout begins.
        waitUntil(() -> "waitDeliver".equals(order(0).get("status").getAsString()));
        // The second order stays waitPay and its pay intent is ignored. order(0) is therefore the
        // paid order and order(1) the unpaid one.
        addToCart(20002, 0, 1);
        checkOut(cartTab(), 1);
    }

    /**
     * Clicks the given mine-page entry on a fresh main screen, checks that the intent it starts
     * targets OrderActivity, and builds that activity from it, so the tab the entry chose comes
     * along in the intent.
     */
    private static OrderActivity openOrders(int viewId) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(viewId).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(OrderActivity.class, i).setup().get();
    }

    /**
     * Three orders end up in the all tab: the unpaid and the paid checkouts plus a gift. The
     * to-deliver tab holds only the paid one, and cancelling it refunds the balance.
     */
    @Test
    public void myOrdersInTabsAndCancel() {
        twoOrdersOnePaid();
        // and a gift bought on the goods screen
        buyWindow("宽松纯棉T恤", R.id.tv_buy).findViewById(R.id.tv_gift).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> user.orders.size() == 3);
        OrderActivity all = openOrders(R.id.tv_order);
        RecyclerView allList = currentList(all);
        waitUntil(() -> rows(allList) == 3);
        assertEquals("待支付", text(allList.getChildAt(1), R.id.status));
        assertEquals("待发货", text(allList.getChildAt(2), R.id.status));
        // the gift's row opens who received it
        allList.getChildAt(0).findViewById(R.id.tv_message_gift).performClick();
        Activity g = Robolectric.buildActivity(com.lanbevan.bj.page.shop.order.OrderGiftActivity.class,
                shadowOf(all).getNextStartedActivity()).setup().get();
        waitUntil(() -> "1份礼物".equals(text(g, R.id.tv_data_number)));

        OrderActivity toShip = openOrders(R.id.order_wait_deliver);
        // The to-deliver entry opens the pager on page index 2.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) toShip.findViewById(R.id.vp)).getCurrentItem());
        waitUntil(() -> {
            RecyclerView l = currentList(toShip);
            return l != null && rows(l) == 1;
        });
        View row = currentList(toShip).getChildAt(0);
        assertEquals("竹纤维毛巾三条装", text(row, R.id.tv_title));
        // A paid order is cancelled only after the dialog's confirm. The refund brings the balance
        // from 80.10 back to 80.10 + 19.90 = 100.00.
        row.findViewById(R.id.tv_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> "订单已取消".equals(lastToast()));
        assertEquals("closed", order(0).get("status").getAsString());
        assertEquals(0, new BigDecimal("100.00").compareTo(user.account)); // refunded to the wallet
        // The row leaves the to-deliver tab once the list reloads after the cancellation.
        waitUntil(() -> rows(currentList(toShip)) == 0);
    }

    /** The order of an upgrade package (its spec …80001002) explains the upgrade in a dialog. */
    @Test
    public void upgradeOrderExplainsTheUpgrade() {
        logIn(true);
        addToCart(20004, 2000401, 1); // the upgrade package
        checkOut(cartTab(), 1);
        OrderActivity all = openOrders(R.id.tv_order);
        waitUntil(() -> currentList(all) != null && rows(currentList(all)) == 1);
        // For this package's order, the row's tv_phone_service button reads 升级说明.
        TextView help = currentList(all).getChildAt(0).findViewById(R.id.tv_phone_service);
        assertEquals("升级说明", help.getText().toString());
        help.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("升级说明", text(d.getWindow().getDecorView(), R.id.title));
        assertEquals(com.lanbevan.bj.utils.ConstantUtils.ORDER_SERVICE_HELP2, text(d.getWindow().getDecorView(), R.id.content));
        // Copy puts the same help text on the system clipboard. Cancel then closes the dialog,
        // which the final assertion checks.
        d.findViewById(R.id.tv_copy).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) all.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(com.lanbevan.bj.utils.ConstantUtils.ORDER_SERVICE_HELP2, clip.getPrimaryClip().getItemAt(0).getText().toString());
        d.findViewById(R.id.cancel).performClick();
        assertTrue(!d.isShowing());
    }

    /**
     * Follows one paid order through shipping, tracking, receipt and completion. At the end,
     * appraising is refused because this user is not certified.
     */
    @Test
    public void trackReceiveAndComplete() {
        twoOrdersOnePaid();
        // OrderRoutes.ship marks the paid order shipped with a carrier code and a tracking number,
        // which moves it into the to-receive tab.
        OrderRoutes.ship(user, order(0).get("id").getAsLong(), "SF", "SF1234567890");
        OrderActivity toReceive = openOrders(R.id.order_wait_received);
        waitUntil(() -> currentList(toReceive) != null && rows(currentList(toReceive)) == 1);
        View row = currentList(toReceive).getChildAt(0);
        assertEquals("快递单号：SF1234567890", text(row, R.id.tv_deliverNo));
        // A shipped row offers 退货 on its service button, which returnGoodsAndShipThemBack uses.
        assertEquals("退货", text(row, R.id.tv_service));
        // the courier's trace, newest first
        row.findViewById(R.id.tv_copy).performClick();
        // The trace window is the most recent PopupWindow the application shadow recorded. Its
        // steps load after it opens, hence the wait for two.
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("顺丰速运", text(pop.getContentView(), R.id.tv_deliver_name));
        android.view.ViewGroup steps = pop.getContentView().findViewById(R.id.layout_content);
        waitUntil(() -> steps.getChildCount() == 2);
        assertTrue(text(steps.getChildAt(0), R.id.tv_content).startsWith("运输中"));
        pop.dismiss();
        // confirm receipt
        row.findViewById(R.id.tv_receive).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> "确认收货成功".equals(lastToast()));
        assertEquals("received", order(0).get("status").getAsString());
        // complete it from the 已收货 tab
        OrderActivity received = openOrders(R.id.order_received);
        waitUntil(() -> currentList(received) != null && rows(currentList(received)) == 1);
        // In the 已收货 tab, tv_upgrade completes the order after the confirm dialog, moving it to
        // completed.
        currentList(received).getChildAt(0).findViewById(R.id.tv_upgrade).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> "订单已完成".equals(lastToast()));
        assertEquals("completed", order(0).get("status").getAsString());
        // appraising needs the real-name check first: the code's own message
        OrderActivity done = openOrders(R.id.order_complete);
        waitUntil(() -> currentList(done) != null && rows(currentList(done)) == 1);
        // This user was never marked certified, so the appraise button shows a dialog with the
        // refusal instead of opening the appraisal screen.
        currentList(done).getChildAt(0).findViewById(R.id.tv_comment).performClick();
        assertEquals("请先实名认证，再评价！", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content));
    }

    /** A photo in the app's files, handed to the listener the screen gave PictureSelector. */
    private static void pickPhoto() throws Exception {
        // A real PNG is written to the app's files directory, so the upload reads actual image
        // bytes.
        java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "proof.png");
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFFFF6600);
        try (java.io.OutputStream os = new java.io.FileOutputStream(f)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
        }
        // Both the path and the real path point at the written file.
        com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
        m.setPath(f.getPath());
        m.setRealPath(f.getPath());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> list = new java.util.ArrayList<>();
        list.add(m);
        // Calls the result listener that the screen registered when it opened the picker. The
        // photo slot must therefore be clicked first, or the listener would not be set.
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(list);
    }

    /**
     * Clicks an item in the most recent ListPopupWindow. The caller must open the drop-down first,
     * or this acts on an earlier popup.
     */
    private static void pickFromList(int position) {
        android.widget.ListPopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        pop.performItemClick(position);
    }

    /**
     * Covers the after-sales path: the return request with reason, text and photo, the seller's
     * agreement on the server, and the buyer sending the goods back with a courier and tracking
     * number.
     */
    @Test
    public void returnGoodsAndShipThemBack() throws Exception {
        // Granting image read permission lets the photo slot open the picker without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        twoOrdersOnePaid();
        long id = order(0).get("id").getAsLong();
        OrderRoutes.ship(user, id, "SF", "SF1234567890");
        OrderActivity toReceive = openOrders(R.id.order_wait_received);
        waitUntil(() -> currentList(toReceive) != null && rows(currentList(toReceive)) == 1);
        currentList(toReceive).getChildAt(0).findViewById(R.id.tv_service).performClick();
        Intent i = shadowOf(toReceive).getNextStartedActivity();
        OrderServiceActivity s = Robolectric.buildActivity(OrderServiceActivity.class, i).setup().get();
        // The service phone appearing shows that the screen has loaded the order.
        waitUntil(() -> "400-800-1234".equals(text(s, R.id.tv_service_phone)));
        assertEquals("竹纤维毛巾三条装", text(s, R.id.tv_title));
        // the reason comes first: the screen's own message
        s.findViewById(R.id.apply_submit).performClick();
        // Submitting without a reason is refused at once, before any request is sent.
        assertEquals("请选择退货原因", lastToast());
        s.findViewById(R.id.tv_spanner).performClick();
        // Item 0 of the reason list is 商品质量问题, as the next assertion shows.
        pickFromList(0);
        assertEquals("商品质量问题", text(s, R.id.tv_spanner));
        ((android.widget.EditText) s.findViewById(R.id.et_content)).setText("毛巾掉色");
        s.findViewById(R.id.image1).performClick();
        pickPhoto();
        ImageUploadView photos = s.findViewById(R.id.apply_image);
        // Submission must wait for the photo's upload URL; otherwise the request would carry no
        // picture.
        waitUntil(() -> !photos.getUploadUrl().isEmpty());
        s.findViewById(R.id.apply_submit).performClick();
        waitUntil(() -> s.isFinishing() && "申请已提交，等待卖家处理".equals(lastToast()));
        assertEquals("afterSale", order(0).get("status").getAsString());
        // statusDetail is 81 after the request; later steps move it to 84 once the goods are
        // shipped back.
        assertEquals("81", order(0).get("statusDetail").getAsString());
        assertEquals("毛巾掉色", order(0).getAsJsonObject("return").get("userDescribe").getAsString());

        // the seller agrees; the buyer sends the goods back by courier
        OrderRoutes.sellerAgrees(user, id);
        OrderActivity all = openOrders(R.id.tv_order);
        waitUntil(() -> currentList(all) != null && rows(currentList(all)) == 2);
        // Row 1 is the returned order, order(0), because the list shows the newest order first.
        View row = currentList(all).getChildAt(1);
        assertEquals("请发货给卖家", text(row, R.id.tv_deliver_info));
        row.findViewById(R.id.tv_service).performClick();
        OrderServiceActivity back = Robolectric.buildActivity(OrderServiceActivity.class, shadowOf(all).getNextStartedActivity()).setup().get();
        waitUntil(() -> "请发货给卖家".equals(text(back, R.id.tv_status)));
        ((RadioButton) back.findViewById(R.id.radioButton1)).setChecked(true);
        back.findViewById(R.id.submit).performClick();
        assertEquals("请填写快递信息", lastToast());
        back.findViewById(R.id.tv_kd_spanner).performClick();
        // List item 1 is stored on the return as the company code ZTO.
        pickFromList(1);
        ((android.widget.EditText) back.findViewById(R.id.et_number)).setText("ZT998877");
        back.findViewById(R.id.submit).performClick();
        waitUntil(back::isFinishing);
        assertEquals("84", order(0).get("statusDetail").getAsString());
        assertEquals("ZTO", order(0).getAsJsonObject("return").get("expressCompany").getAsString());
    }

    /**
     * Builds a JSON body with the same media type and charset the app's requests use.
     */
    private static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /** Cart and checkout through the app's own requests (AllApi addCarOrder, getShopCart, submitShopCart). */
    private static com.lanbevan.bj.data.order.OrderCartPayData checkOutByApi(long productId, long skuId, int num) {
        addToCart(productId, skuId, num);
        // Takes the first cart row's id, so the cart must hold only the item just added.
        long cartId = RetrofitUtil.getInstance().initRetrofit().getShopCart("1").blockingFirst().getData().get(0).getId();
        // Submits with the consignee that logIn(true) stores and returns the created order's data,
        // whose id and outTradeNo the callers use.
        return RetrofitUtil.getInstance().initRetrofit()
                .submitShopCart(json("{\"shoppingCartIdList\":[" + cartId + "],\"consigneeName\":\"张三\","
                        + "\"consigneePhone\":\"" + PHONE + "\",\"deliveryAddress\":\"北京市朝阳区建国路1号\"}"))
                .blockingFirst().getData();
    }

    /**
     * Channel "1" pays from the balance. The reply is not checked here, so the balance must
     * already cover the order.
     */
    private static void payByBalanceApi(String outTradeNo) {
        RetrofitUtil.getInstance().initRetrofit().payOrderChannel(json("{\"outTradeNo\":\"" + outTradeNo
                + "\",\"paymentChannel\":\"1\"}")).blockingFirst();
    }

    /** A shipped order made with the app's own requests (cart, checkout, balance pay); returns its id. */
    private long shippedOrder() {
        com.lanbevan.bj.data.order.OrderCartPayData cart = checkOutByApi(20002, 0, 1);
        // The balance is set to exactly the 49.00 of 20002 ×1, so it pays in full and drops to
        // zero.
        user.account = new BigDecimal("49");
        payByBalanceApi(cart.getOutTradeNo());
        // The carrier code and tracking number are stored on the order by the ship route, which
        // puts it in the to-receive state.
        OrderRoutes.ship(user, cart.getId(), "YTO", "YT20260001");
        return cart.getId();
    }

    /** A shipped order whose return the seller agreed to: its after-sales screen (全部 tab, 售后详情/发货给卖家). */
    private OrderServiceActivity agreedReturn() {
        logIn(true);
        long id = shippedOrder();
        // The return is requested through the API with a fixed reason, reason id and picture name,
        // and the seller's agreement is then set on the server.
        RetrofitUtil.getInstance().initRetrofit().appleOrderReturn(json("{\"orderId\":" + id
                + ",\"reason\":\"发错货\",\"oceanReasonId\":3,\"picUrl\":\"p.jpg;\"}")).blockingFirst();
        OrderRoutes.sellerAgrees(user, id);
        OrderActivity all = openOrders(R.id.tv_order);
        // Exactly one order exists, so its service button is on row 0.
        waitUntil(() -> currentList(all) != null && rows(currentList(all)) == 1);
        currentList(all).getChildAt(0).findViewById(R.id.tv_service).performClick();
        OrderServiceActivity s = Robolectric.buildActivity(OrderServiceActivity.class, shadowOf(all).getNextStartedActivity()).setup().get();
        waitUntil(() -> "请发货给卖家".equals(text(s, R.id.tv_status)));
        return s;
    }

    /**
     * The message screen lists two entries for an agreed return. A message is sent through the
     * dialog, and after tv_buy the list shows only that message.
     */
    @Test
    public void messagesWithTheSeller() {
        OrderServiceActivity s = agreedReturn();
        s.findViewById(R.id.tv_message).performClick();
        OrderMessageActivity m = Robolectric.buildActivity(OrderMessageActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        RecyclerView list = m.findViewById(R.id.recyclerView);
        // Row 1 is the seller's agreement.
        waitUntil(() -> rows(list) == 2);
        assertEquals("卖家同意退货", text(list.getChildAt(1), R.id.tv_status));
        m.findViewById(R.id.btn_send).performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Empty content is refused with a toast, and the dialog stays usable for the second try.
        d.findViewById(R.id.confirm).performClick();
        assertEquals("消息内容不能为空", lastToast());
        ((android.widget.EditText) d.findViewById(R.id.et_remark)).setText("请问寄到哪个地址？");
        d.findViewById(R.id.confirm).performClick();
        waitUntil(() -> "留言成功".equals(lastToast()));
        // After tv_buy the list holds a single row with the text just sent.
        m.findViewById(R.id.tv_buy).performClick();
        waitUntil(() -> rows(list) == 1 && "请问寄到哪个地址？".equals(text(list.getChildAt(0), R.id.tv_description)));
    }

    /**
     * Writes an appraisal on a received order and then edits one score. The saved comment JSON on
     * the server is checked after each step.
     */
    @Test
    public void writeAndEditAnAppraisal() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        logIn(true);
        user.isFlag = "1"; // certified, with an avatar: appraising is open
        user.avatar = "https://img.example/avatar.png";
        long id = shippedOrder();
        // complete "0" receives the order without completing it, so it stays in the 已收货 tab.
        RetrofitUtil.getInstance().initRetrofit().receivedOrder(json("{\"id\":" + id + ",\"complete\":\"0\"}")).blockingFirst();
        OrderActivity received = openOrders(R.id.order_received);
        // Waits for the app's user data as well as the row before the appraise button is pressed.
        waitUntil(() -> com.lanbevan.bj.data.user.UserData.getInst().appUser != null
                && currentList(received) != null && rows(currentList(received)) == 1);
        currentList(received).getChildAt(0).findViewById(R.id.tv_comment).performClick();
        OrderAppraiseActivity w = Robolectric.buildActivity(OrderAppraiseActivity.class, shadowOf(received).getNextStartedActivity()).setup().get();
        waitUntil(() -> "已收货".equals(text(w, R.id.status)));
        android.widget.EditText content = w.findViewById(R.id.et_content);
        content.setText("米很好");
        w.findViewById(R.id.btn_ok).performClick();
        // Content under 25 characters is refused first. The score check only applies once the text
        // is long enough.
        assertEquals("评价内容不能小于25个字", lastToast());
        content.setText("东北新米，颗粒饱满，煮出来很香，包装也很结实，物流速度快，下次还会再买。");
        w.findViewById(R.id.btn_ok).performClick();
        assertEquals("请客观打分评价商品", lastToast());
        // All four score bars are set to 90. The saved recommendScore shows 90.
        for (int bar : new int[]{R.id.seekbar, R.id.seekbar2, R.id.seekbar3, R.id.seekbar4}) {
            ((android.widget.SeekBar) w.findViewById(bar).findViewById(R.id.sb_normal)).setProgress(90);
        }
        android.widget.ImageView slot = w.findViewById(R.id.image1);
        slot.performClick();
        pickPhoto();
        // the uploaded photo's address is handed to Glide for the slot
        waitUntil(() -> slot.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);
        w.findViewById(R.id.btn_ok).performClick();
        waitUntil(w::isFinishing);
        assertEquals("评价成功", lastToast());
        JsonObject c = order(0).getAsJsonObject("comment");
        assertEquals(90, c.get("recommendScore").getAsInt());
        // picUrl holds the path the server gave the uploaded photo.
        assertTrue(c.get("picUrl").getAsString().contains("/files/"));

        // the row now offers editing it; the screen loads the appraisal
        OrderActivity again = openOrders(R.id.order_received);
        waitUntil(() -> currentList(again) != null && rows(currentList(again)) == 1);
        View row = currentList(again).getChildAt(0);
        assertEquals("修改评价", text(row, R.id.tv_comment));
        row.findViewById(R.id.tv_comment).performClick();
        // The edit screen loads the saved appraisal. Only the second bar changes, and it is saved
        // as describeScore 70.
        OrderAppraiseActivity e = Robolectric.buildActivity(OrderAppraiseActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        android.widget.EditText text2 = e.findViewById(R.id.et_content);
        waitUntil(() -> text2.getText().toString().startsWith("东北新米"));
        ((android.widget.SeekBar) e.findViewById(R.id.seekbar2).findViewById(R.id.sb_normal)).setProgress(70);
        e.findViewById(R.id.btn_ok).performClick();
        waitUntil(e::isFinishing);
        assertEquals("修改成功", lastToast());
        assertEquals(70, order(0).getAsJsonObject("comment").get("describeScore").getAsInt());
    }

    /**
     * A three-piece gift is paid from the balance and claimed by two registered users. The order
     * row lists the claimants, and the gift screen counts pieces bought and delivered.
     */
    @Test
    public void whoReceivedAGift() {
        logIn(true);
        // three pieces as a gift from the goods screen's buy window
        View w = buyWindow("宽松纯棉T恤", R.id.tv_buy);
        // Tapping the count opens a number dialog. Its confirm writes the entered 3 back into the
        // window.
        w.findViewById(R.id.et_number).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_number)).setText("3");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> "3".equals(text(w, R.id.et_number)));
        w.findViewById(R.id.tv_gift).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> user.orders.size() == 1);
        long made = order(0).get("id").getAsLong();
        user.account = new BigDecimal("300");
        // Paid through the API from a balance of 300.
        payByBalanceApi(order(0).get("outTradeNo").getAsString());
        // two friends claim it in the mini program
        registerUser("13700000011", "secret1");
        registerUser("13700000012", "secret1");
        server.state.byPhone("13700000012").userName = "王五";
        // Each claim adds a recipient with its own address. The row text lists the claimants' user
        // names in claim order.
        OrderRoutes.giftClaimed(user, made, server.state.byPhone("13700000011"), "广州市天河区1号");
        OrderRoutes.giftClaimed(user, made, server.state.byPhone("13700000012"), "深圳市南山区2号");

        OrderActivity all = openOrders(R.id.tv_order);
        waitUntil(() -> currentList(all) != null && rows(currentList(all)) == 1);
        TextView gift = currentList(all).getChildAt(0).findViewById(R.id.tv_message_gift);
        assertEquals("我送的礼物，测试用户、王五", gift.getText().toString());
        gift.performClick();
        Activity g = Robolectric.buildActivity(com.lanbevan.bj.page.shop.order.OrderGiftActivity.class,
                shadowOf(all).getNextStartedActivity()).setup().get();
        RecyclerView list = g.findViewById(R.id.recyclerView);
        waitUntil(() -> rows(list) == 2);
        // 3 pieces were bought and 2 have been claimed, so the screen shows 3份礼物 and 2份已送达.
        assertEquals("3份礼物", text(g, R.id.tv_data_number));
        assertEquals("2份已送达", text(g, R.id.tv_data_receive));
        assertEquals("王五", text(list.getChildAt(1), R.id.tv_username));
        assertEquals("已支付,待发货", text(list.getChildAt(1), R.id.tv_status));
    }

    /** A gift and a group order, made on the goods screen's buy window and paid by balance, offer sharing. */
    @Test
    public void shareAPaidGiftAndGroupOrder() {
        logIn(true);
        user.account = new BigDecimal("300");
        View w = buyWindow("宽松纯棉T恤", R.id.tv_buy);
        ShadowApplication d = shadowOf(RuntimeEnvironment.getApplication()); // the screens it opens
        // four pieces at the wholesale price, as a gift: 4 x 25.00 + 6.00
        w.findViewById(R.id.et_number).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_number)).setText("4");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> ((RadioButton) w.findViewById(R.id.radioButton2)).isChecked() && "￥106.00".equals(text(w, R.id.tv_price)));
        w.findViewById(R.id.tv_gift).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // The pay screen is started from the application context, so its intent is read from the
        // application shadow d instead of an activity.
        waitUntil(() -> d.peekNextStartedActivity() != null);
        ActivityController<OrderPayActivity> c = payScreen(d.getNextStartedActivity());
        assertEquals("宽松纯棉T恤", text(c.get(), R.id.tv_title));
        pay(c, R.id.radioButton0, user);
        OrderPayActivity p = c.get();
        assertEquals(View.VISIBLE, p.findViewById(R.id.btn_share).getVisibility());
        // After a paid gift, the pay screen shows the gift share text, and copying it puts the
        // same text on the clipboard.
        assertEquals(p.getString(R.string.share_gift_copy_text), text(p, R.id.tv_wx_message));
        p.findViewById(R.id.btn_copy).performClick();
        assertEquals("复制成功", lastToast());
        android.content.ClipboardManager cm = (android.content.ClipboardManager) p.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(p.getString(R.string.share_gift_copy_text), cm.getPrimaryClip().getItemAt(0).getText().toString());
        // the same four pieces as a group order this user starts
        w.findViewById(R.id.tv_order_group).performClick();
        Dialog join = ShadowDialog.getLatestDialog();
        ((RadioButton) join.findViewById(R.id.radioButton1)).setChecked(true);
        join.findViewById(R.id.confirm).performClick();
        waitUntil(() -> d.peekNextStartedActivity() != null);
        ActivityController<OrderPayActivity> g = payScreen(d.getNextStartedActivity());
        pay(g, R.id.radioButton0, user);
        assertEquals(View.VISIBLE, g.get().findViewById(R.id.btn_share).getVisibility());
        // a piece at 4: 25.00 + 6.00 / 4; at 5 and 6 the carriage shares less
        assertEquals(p.getString(R.string.share_join_group_copy_text, "26.50", "26.20", "26.00"), text(g.get(), R.id.tv_wx_message));
        // Two orders of 106.00 each: 300 − 106.00 − 106.00 = 88.00.
        assertEquals(0, new BigDecimal("88.00").compareTo(user.account));
        // the gift is shared again from 我的订单
        OrderActivity all = openOrders(R.id.tv_order);
        waitUntil(() -> currentList(all) != null && rows(currentList(all)) == 2);
        // Row 1 is the gift, made before the group order.
        View share = currentList(all).getChildAt(1).findViewById(R.id.tv_share_gift);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // Sharing from the order list opens the share dialog with the gift-only option already
        // checked.
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_only_gift)).isChecked());
    }

    /**
     * A pending return is cancelled from the order row. The order goes back to waitReceived, and
     * the receive button reappears.
     */
    @Test
    public void cancelAReturnRequest() {
        logIn(true);
        long id = shippedOrder();
        RetrofitUtil.getInstance().initRetrofit().appleOrderReturn(json("{\"orderId\":" + id
                + ",\"reason\":\"不想要了\",\"oceanReasonId\":4,\"picUrl\":\"p.jpg;\"}")).blockingFirst();
        OrderActivity all = openOrders(R.id.tv_order);
        waitUntil(() -> currentList(all) != null && rows(currentList(all)) == 1);
        View row = currentList(all).getChildAt(0);
        // Before the seller answers, the row shows the pending text and offers service_cancel.
        assertEquals("已申请退货，待卖家同意", text(row, R.id.tv_deliver_info));
        row.findViewById(R.id.service_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> "已取消售后".equals(lastToast()));
        assertEquals("waitReceived", order(0).get("status").getAsString());
        waitUntil(() -> rows(currentList(all)) == 1
                && currentList(all).getChildAt(0).findViewById(R.id.tv_receive).getVisibility() == View.VISIBLE);
    }

    /**
     * Books a courier pickup for the agreed return, checks the pickup code stored on the server,
     * and then cancels it.
     */
    @Test
    public void courierPicksUpTheReturn() {
        OrderServiceActivity s = agreedReturn();
        ((RadioButton) s.findViewById(R.id.radioButton0)).setChecked(true);
        // Choosing pickup fills the pickup address from the order's delivery address.
        waitUntil(() -> text(s, R.id.tv_address_qu).startsWith("北京市朝阳区建国路1号"));
        s.findViewById(R.id.tv_express_submit).performClick();
        // Submitting before a courier is chosen is refused with a toast.
        assertEquals("请选择快递", lastToast());
        // the courier offers: pick 顺丰
        s.findViewById(R.id.tv_express_qu).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof com.lanbevan.bj.page.shop.order.ExpressPopWindow);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView offers = pop.findViewById(R.id.recyclerView);
        waitUntil(() -> rows(offers) == 2);
        // Row 0 of the two offers is chosen, and btn_submit writes its name into the screen.
        offers.getChildAt(0).findViewById(R.id.layout_content).performClick();
        pop.findViewById(R.id.btn_submit).performClick();
        assertEquals("顺丰速运", text(s, R.id.tv_express_qu));
        s.findViewById(R.id.tv_express_submit).performClick();
        waitUntil(() -> "待卖家确认收货".equals(text(s, R.id.tv_status)));
        assertEquals("预约成功，快递员将上门取件", lastToast());
        // The code shown is the pickupCode the server stored on the return.
        assertEquals(order(0).getAsJsonObject("return").get("pickupCode").getAsString(), text(s, R.id.tv_code));
        // cancel the pickup
        s.findViewById(R.id.tv_code_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitUntil(s::isFinishing);
        assertEquals("已取消取件", lastToast());
        // Cancelling the pickup closes the screen and sets statusDetail to 82.
        assertEquals("82", order(0).get("statusDetail").getAsString());
    }

    /** The list of the tab the pager shows (FragmentPagerAdapter marks it user-visible). */
    private static RecyclerView currentList(OrderActivity a) {
        // Returns the first fragment that is marked visible and has a view. It returns null until
        // the pager has created one, which is why callers test for null inside their waits.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView().findViewById(R.id.recyclerView);
        }
        return null;
    }

    /**
     * The detail screen of the paid order shows its status, price line, consignee block and pay
     * time.
     */
    @Test
    public void orderDetail() {
        twoOrdersOnePaid();
        OrderActivity all = openOrders(R.id.tv_order);
        RecyclerView list = currentList(all);
        waitUntil(() -> rows(list) == 2);
        // Row 1 is the older, paid order, because the list shows the newest order first.
        list.getChildAt(1).performClick();
        Intent i = shadowOf(all).getNextStartedActivity();
        assertNotNull(i);
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
        waitUntil(() -> "待发货".equals(text(d, R.id.status)));
        // The price line reads unit price × count = total, here 19.90 × 1.
        assertEquals("19.90 × 1 = 19.90", text(d, R.id.tv_price));
        assertEquals("张三  " + PHONE + "\n北京市朝阳区建国路1号", text(d, R.id.tv_address));
        // The pay time is shown exactly as the server stored it.
        assertEquals(order(0).get("payTime").getAsString(), text(d, R.id.tv_pay_time));
    }
}
