/*
 * Drives the own online shop and the entity shop end to end in Robolectric against the replacement
 * server, each test reading and changing the in-memory server state through MyShopRoutes and
 * State. Most tests start from mine(), which logs in a certified user, then click through real
 * screens: next() turns each started intent into the following activity, dialog() returns the
 * newest dialog, and layout() forces a measure and layout so RecyclerView rows exist. Server
 * records are changed directly (register, depositPaid, importGoods, stock, income, purchase) to
 * reach a given shop state without its screens. Assertions then check the texts and toasts on
 * screen and the server objects those clicks changed.
 */
package com.lanbevan.bj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.page.certifying.CertifyActivity;
import com.lanbevan.bj.page.myshop.ApplyShopActivity;
import com.lanbevan.bj.page.myshop.MyShopActivity;
import com.lanbevan.bj.page.myshop.MyUserShopActivity;
import com.lanbevan.bj.page.myshop.UserAgentFragment;
import com.lanbevan.bj.page.myshop.message.ShopMessageActivity;
import com.lanbevan.bj.page.other.YinsibaohuActivity;
import com.lanbevan.bj.page.myshop.entity.ApplyEntityActivity;
import com.lanbevan.bj.page.myshop.entity.EntityBuyActivity;
import com.lanbevan.bj.page.myshop.entity.EntityInfoActivity;
import com.lanbevan.bj.page.myshop.entity.EntityManagerActivity;
import com.lanbevan.bj.page.myshop.entity.OrderEntityActivity;
import com.lanbevan.bj.page.myshop.entity.OrderEntityDetailActivity;
import com.lanbevan.bj.page.myshop.entity.MyEntityShopActivity;
import com.lanbevan.bj.page.myshop.entity.MyUserEntityActivity;
import com.lanbevan.bj.page.myshop.income.EntityIncomeActivity;
import com.lanbevan.bj.page.myshop.income.EntityWithdrawalActivity;
import com.lanbevan.bj.page.myshop.income.ShopIncomeActivity;
import com.lanbevan.bj.page.myshop.income.ShopWithdrawalActivity;
import com.lanbevan.bj.page.myshop.manager.GoodsliAdapter;
import com.lanbevan.bj.page.myshop.manager.ManagerActivity;
import com.lanbevan.bj.page.myshop.manager.Shop1688Activity;
import com.lanbevan.bj.page.other.MyPalyerActivity;
import com.lanbevan.bj.page.shop.GoodsDetailEntityActivity;
import com.lanbevan.bj.page.shop.OrderPayActivity;
import com.lanbevan.bj.page.webview.WebviewEditActivity;
import com.lanbevan.bj.http.network.RetrofitUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

import server.MyShopRoutes;
import server.State;

/**
 * The own online shop and the entity shop: applying from the mine page, the shop
 * homes with their deposits, closing after an SMS code, the goods manager and the entity shop's
 * screens, against the server replacement.
 */
public class MyShopAreaTest extends ServerTestBase {

    /**
     * Phone number of the one user every test registers and looks up in the server state.
     */
    private static final String PHONE = "13700000001";

    /** A certified user, logged in, on the main screen's mine page. */
    private MainActivity mine() {
        // Certification and real name are set on the server record after registering, so the
        // profile the app loads shows a certified user named 张三.
        registerUser(PHONE, "secret1");
        State.User u = server.state.byPhone(PHONE);
        u.isFlag = "1";
        u.realName = "张三";
        // A saved session lets MainActivity start already logged in.
        saveSession(PHONE, "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the real name, and not just for a user, shows the profile came from the
        // server after the edits above.
        waitUntil(() -> UserData.getInst().appUser != null && "张三".equals(UserData.getInst().appUser.realName));
        return main;
    }

    /** Starts the screen the last click opened. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the recorded intent, so a second call for the same click
        // finds nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built with the started intent so it receives its extras; setup() runs it
        // up to resumed.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A picture from the gallery (the picker is a device screen): a small file to upload. */
    private static String photo() {
        // The file is created under the temp directory and left in place.
        try {
            File f = File.createTempFile("photo", ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Four bytes, only so the upload has a non-empty file.
                out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            }
            return f.getPath();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private MyShopRoutes routes() {
        // Looks the helper up for the current server on every call and keeps nothing in a field.
        return MyShopRoutes.of(server);
    }

    private State.User user() {
        // Re-reads the record by phone on each call, so assertions see the latest server state.
        return server.state.byPhone(PHONE);
    }

    /** The personal application with both ID photos opens the shop home. */
    @Test
    public void applyForAnOnlineShop() {
        MainActivity main = mine();
        main.findViewById(R.id.my_shop).performClick();
        // With no shop yet the apply screen stays open and shows the form.
        ApplyShopActivity a = next(main, ApplyShopActivity.class);
        waitUntil(() -> true);
        // The name field is prefilled from the certified user's real name.
        assertEquals("张三", text(a, R.id.et_name));
        type(a, R.id.et_address, "杭州市西湖区文三路1号");
        type(a, R.id.et_contact, "李四");
        type(a, R.id.et_contact_phone, "13700000009");
        a.findViewById(R.id.image1).performClick();
        // The gallery picker is skipped: the path goes straight into the screen's upload with the
        // first image slot chosen.
        a.uploadAddImage(photo());
        // The first upload must finish, with its loading indicator hidden, before the second slot
        // is picked.
        waitUntil(() -> !a.findViewById(R.id.loading1).isShown());
        a.findViewById(R.id.image2).performClick();
        a.uploadAddImage(photo());
        // Submit is enabled only once both photos are in.
        waitUntil(() -> a.findViewById(R.id.submit).isEnabled());
        ((CheckBox) a.findViewById(R.id.isAuth)).setChecked(true);
        a.findViewById(R.id.submit).performClick();
        waitUntil(a::isFinishing);
        // The success toast asks for the deposit, and the apply screen finishes and opens the shop
        // home.
        assertEquals("申请成功，请缴纳保证金开启店铺", lastToast());
        MyShopActivity shop = next(a, MyShopActivity.class);
        waitUntil(() -> "张三".equals(text(shop, R.id.tv_name)));
        assertEquals("设置头像，缴纳保证金，开启店铺", text(shop, R.id.tv_status));
        // The server records the new shop with status "2", the state this test reaches before any
        // deposit.
        assertEquals("2", routes().shop(user()).status);
    }

    /** The mine page's myShop view with a shop already applied for: the apply screen passes on to the shop home. */
    private MyShopActivity myShop(MainActivity main) {
        // With a shop already registered the apply screen finishes by itself and starts the shop
        // home, so both are awaited in turn.
        main.findViewById(R.id.my_shop).performClick();
        ApplyShopActivity a = next(main, ApplyShopActivity.class);
        waitUntil(a::isFinishing);
        MyShopActivity shop = next(a, MyShopActivity.class);
        // The status line fills only after the shop data loads, so a non-empty status marks the
        // home as ready.
        waitUntil(() -> text(shop, R.id.tv_status).length() > 0);
        return shop;
    }

    private static Dialog dialog() {
        // Robolectric's latest shown dialog; after one dialog opens another, a fresh call returns
        // the newer one.
        return ShadowDialog.getLatestDialog();
    }

    /** The deposit order opens the payment; once paid the shop opens with its messages, logo, link and help. */
    @Test
    public void myShopHome() {
        MainActivity main = mine();
        // Registers a not-yet-paid online shop (false), whose deposit order the home screen reads.
        MyShopRoutes.Shop s = routes().register(user(), "杭州市西湖区文三路1号", false);
        MyShopActivity shop = myShop(main);
        assertEquals("设置头像，缴纳保证金，开启店铺", text(shop, R.id.tv_status));
        type(shop, R.id.tv_name, "张三的小店");
        shop.findViewById(R.id.btn_ok).performClick();
        // The payment screen is started only after the server answers, so the test polls with
        // peek, which leaves the intent for getNextStartedActivity below.
        waitUntil(() -> shadowOf(shop).peekNextStartedActivity() != null);
        Intent pay = shadowOf(shop).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("kd", pay.getStringExtra("key_type"));
        // A missing extra gives the default 0, which would not match the order's id.
        assertEquals(s.depositOrder.get("id").getAsLong(), pay.getLongExtra("key_id", 0));
        assertEquals("1000.00", s.depositOrder.get("paymentPaidPrice").getAsString());
        // Registering also puts the deposit order in the user's own orders.
        assertTrue(user().orders.contains(s.depositOrder));
        // The name typed before tapping OK is saved on the server shop.
        assertEquals("张三的小店", s.name);

        // Marks the deposit paid on the server; the home is then entered again from the mine page
        // so it loads the open state.
        routes().paid(s);
        MyShopActivity open = myShop(main);
        assertEquals("点击设置头像，建议使用微信头像", text(open, R.id.tv_status));
        assertEquals("1000.00元", text(open, R.id.tv_price));
        // The open shop has two unread messages; the welcome message also pops up as a dialog.
        waitUntil(() -> "2".equals(text(open, R.id.tv_message_number)));
        assertEquals("欢迎开店：张三的小店已开启", ((TextView) dialog().findViewById(R.id.content)).getText().toString());
        dialog().findViewById(R.id.confirm).performClick();
        // Confirming the welcome dialog marks that message read, so the count drops from 2 to 1.
        assertEquals("1", text(open, R.id.tv_message_number));

        // Sets the shop logo through the screen's upload; the server stores the file's name, which
        // keeps the .jpg ending.
        open.uploadImage(photo());
        waitUntil(() -> "修改成功".equals(lastToast()));
        assertTrue(s.logo.endsWith(".jpg"));

        open.findViewById(R.id.tv_copy).performClick();
        ClipboardManager cm = (ClipboardManager) open.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied shop link is a URL; only its http prefix is checked.
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().startsWith("http"));
        assertEquals("复制成功", lastToast());
        open.findViewById(R.id.layout_help).performClick();
        // The help entry opens the player screen.
        assertEquals(MyPalyerActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
    }

    private MyShopActivity openShop(MainActivity main) {
        // Registers the online shop and marks its deposit paid directly, skipping the payment
        // screens, so the home opens in its open state.
        depositPaid(routes().register(user(), "杭州市西湖区文三路1号", false));
        return myShop(main);
    }

    private static void depositPaid(MyShopRoutes.Shop s) {
        // Swaps in a new deposit-order object with only a status and a paid price; the object
        // register created, which the user's orders may still hold, is left unchanged.
        s.depositOrder = new com.google.gson.JsonObject();
        s.depositOrder.addProperty("status", "paid");
        s.depositOrder.addProperty("paymentPaidPrice", "1000.00");
    }

    /** Closing the open shop with the SMS code sent to the user's phone. */
    @Test
    public void closeMyShopWithAnSmsCode() {
        MyShopActivity shop = openShop(mine());
        // The management panel holds the close-shop entry.
        shop.findViewById(R.id.layout_manager).performClick();
        shop.findViewById(R.id.tv_logout).performClick();
        // The first dialog only asks for confirmation; confirming it opens the code dialog, which
        // dialog() returns next.
        dialog().findViewById(R.id.confirm).performClick();
        Dialog logout = dialog();
        assertEquals(PHONE, ((TextView) logout.findViewById(R.id.tv_phone)).getText().toString());
        logout.findViewById(R.id.confirm).performClick();
        // Confirming without a code is refused locally with a prompt for the code.
        assertEquals("请输入验证码", lastToast());
        logout.findViewById(R.id.btn_code).performClick();
        // Waits until the server has issued the code and the send button is disabled, so the
        // request has gone through.
        waitUntil(() -> server.smsCode(PHONE) != null && !logout.findViewById(R.id.btn_code).isEnabled());
        ((EditText) logout.findViewById(R.id.edit_code)).setText(server.smsCode(PHONE));
        logout.findViewById(R.id.confirm).performClick();
        // Entering the code the server sent closes the shop and changes the home's status line.
        waitUntil(() -> "店铺注销".equals(text(shop, R.id.tv_status)));
        assertEquals("店铺已注销", lastToast());
        // The closed shop's server status is "5".
        assertEquals("5", routes().shop(user()).status);
        // After closing, the price line tells when the deposit can be withdrawn.
        assertTrue(text(shop, R.id.tv_price).contains("后可提现"));
    }

    /** The goods manager (商品管理 in the shop's management panel): switch on, delete, edit. */
    @Test
    public void manageShopGoods() {
        MyShopActivity shop = openShop(mine());
        MyShopRoutes.Shop s = routes().shop(user());
        // Puts two catalogue goods into the shop directly, both starting off sale.
        routes().importGoods(s, java.util.Arrays.asList(610001L, 610003L));
        shop.findViewById(R.id.layout_manager).performClick();
        // textView20 is the goods-manager entry in the management panel.
        shop.findViewById(R.id.textView20).performClick();
        ManagerActivity m = next(shop, ManagerActivity.class);
        RecyclerView list = m.findViewById(R.id.recyclerView);
        // Rows are read only after the adapter holds both goods.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("商品管理（2）", text(m, R.id.textView20));
        // Without a measured and laid-out window RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        layout(m);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("纯棉短袖T恤", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("￥29.85", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());
        // Switching the first row on puts it on sale; the server goods entry then has status "1".
        first.findViewById(R.id.Switch1).performClick();
        waitUntil(() -> "上架成功".equals(lastToast()));
        assertEquals("1", s.goods.get(0).get("status").getAsString());
        // Deleting the second row leaves one goods on the server.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> "删除成功".equals(lastToast()));
        assertEquals(1, s.goods.size());
        // Laid out again because the list changed, so position 0 is rebound before it is clicked.
        layout(m);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        WebviewEditActivity edit = next(m, WebviewEditActivity.class);
        String url = shadowOf((WebView) edit.findViewById(R.id.webView)).getLastLoadedUrl();
        // The edit page's URL carries the goods id and ends with the session token.
        assertTrue(url.contains("pid=" + s.goods.get(0).get("id").getAsLong()));
        assertTrue(url.endsWith("token=" + UserData.getInst().token));
    }

    private static void layout(Activity a) {
        // Measures the whole window at a fixed 720 by 1520 pixels and lays it out, enough for the
        // rows these tests read to be bound.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1520, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1520);
    }

    /** The personal entity-shop application from the mine page's myOnlineShop view. */
    @Test
    public void applyForAnEntityShop() {
        MainActivity main = mine();
        // The entity shop is applied for from the mine page's online-shop entry.
        main.findViewById(R.id.my_online_shop).performClick();
        ApplyEntityActivity a = next(main, ApplyEntityActivity.class);
        assertEquals("张三", text(a, R.id.et_name));
        type(a, R.id.et_address, "杭州市上城区解放路8号");
        type(a, R.id.et_contact, "李四");
        type(a, R.id.et_contact_phone, "13700000009");
        a.findViewById(R.id.image1).performClick();
        a.uploadAddImage(photo());
        waitUntil(() -> !a.findViewById(R.id.loading1).isShown());
        a.findViewById(R.id.image2).performClick();
        a.uploadAddImage(photo());
        waitUntil(() -> a.findViewById(R.id.submit).isEnabled());
        // Submitting before ticking the agreement box only shows the agreement prompt and sends
        // nothing.
        a.findViewById(R.id.submit).performClick();
        assertEquals("请勾选已阅读《众赢平台合作协议》", lastToast());
        ((CheckBox) a.findViewById(R.id.isAuth)).setChecked(true);
        a.findViewById(R.id.submit).performClick();
        waitUntil(a::isFinishing);
        // Success asks for the entity-shop deposit and moves on to the entity-shop home.
        assertEquals("申请成功，请缴纳保证金开启加盟店", lastToast());
        MyEntityShopActivity shop = next(a, MyEntityShopActivity.class);
        waitUntil(() -> text(shop, R.id.tv_status).length() > 0);
        assertEquals("设置头像，缴纳保证金，开启加盟店", text(shop, R.id.tv_status));
        // A new entity shop shows the 1000.00 deposit it still owes.
        assertEquals("需缴纳保证金1000.00元", text(shop, R.id.tv_price));
        // The address typed in the form is stored on the server entity shop.
        assertEquals("杭州市上城区解放路8号", routes().entityShop(user()).address);
    }

    /**
     * Same pattern as myShop: with an entity shop on record the apply screen finishes and opens
     * the entity-shop home.
     */
    private MyEntityShopActivity myEntityShop(MainActivity main) {
        main.findViewById(R.id.my_online_shop).performClick();
        ApplyEntityActivity a = next(main, ApplyEntityActivity.class);
        waitUntil(a::isFinishing);
        MyEntityShopActivity shop = next(a, MyEntityShopActivity.class);
        waitUntil(() -> text(shop, R.id.tv_status).length() > 0);
        return shop;
    }

    /** The entity shop's deposit order, then the open shop's QR card and closing it. */
    @Test
    public void entityShopHome() {
        MainActivity main = mine();
        // Registers an unpaid entity shop (true marks it as an entity shop).
        MyShopRoutes.Shop s = routes().register(user(), "杭州市上城区解放路8号", true);
        MyEntityShopActivity shop = myEntityShop(main);
        // An empty shop name is refused with a toast before any request is made.
        type(shop, R.id.et_name, "");
        shop.findViewById(R.id.btn_ok).performClick();
        assertEquals("请先输入加盟店名称", lastToast());
        type(shop, R.id.et_name, "西湖");
        shop.findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> shadowOf(shop).peekNextStartedActivity() != null);
        Intent pay = shadowOf(shop).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("kd", pay.getStringExtra("key_type"));
        // As with the online shop, payment starts with type "kd" and the deposit order's id.
        assertEquals(s.depositOrder.get("id").getAsLong(), pay.getLongExtra("key_id", 0));

        routes().paid(s);
        MyEntityShopActivity open = myEntityShop(main);
        // The stored name "西湖" is shown with the 加盟店 suffix added.
        assertEquals("西湖加盟店", text(open, R.id.tv_name));
        assertEquals("已缴纳1000.00元", text(open, R.id.tv_price));
        // The shop's code from the server shows as its number.
        assertEquals(s.code, text(open, R.id.tv_number));
        // layout_ma opens the QR card dialog, which repeats the shop name; layout_close dismisses
        // it.
        open.findViewById(R.id.layout_ma).performClick();
        assertEquals("西湖加盟店", ((TextView) dialog().findViewById(R.id.tv_name)).getText().toString());
        dialog().findViewById(R.id.layout_close).performClick();

        open.findViewById(R.id.tv_logout).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        Dialog logout = dialog();
        // The code dialog's title is fixed text and does not include the shop's own name.
        assertEquals("确定注销宏远加盟店吗？", ((TextView) logout.findViewById(R.id.tv_title)).getText().toString());
        logout.findViewById(R.id.btn_code).performClick();
        waitUntil(() -> server.smsCode(PHONE) != null);
        ((EditText) logout.findViewById(R.id.edit_code)).setText("000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        logout.findViewById(R.id.confirm).performClick();
        waitUntil(() -> "验证码错误".equals(lastToast()));
        // A wrong code leaves the shop open with status "1".
        assertEquals("1", s.status);
    }

    /** The preview shows the shop's name and the goods that are on sale. */
    @Test
    public void previewMyShop() {
        MyShopActivity shop = openShop(mine());
        MyShopRoutes.Shop s = routes().shop(user());
        // Imports three goods and puts the first and third on sale, so the preview should list
        // two.
        routes().importGoods(s, java.util.Arrays.asList(610001L, 610002L, 610003L));
        s.goods.get(0).addProperty("status", "1");
        s.goods.get(2).addProperty("status", "1");
        shop.findViewById(R.id.btn_shop).performClick();
        MyUserShopActivity preview = next(shop, MyUserShopActivity.class);
        GridView grid = preview.findViewById(R.id.grid_shop);
        waitUntil(() -> grid.getAdapter().getCount() == 2);
        assertEquals("张三", text(preview, R.id.tv_name));
        // Only on-sale goods are listed, so grid index 1 is the second of the two on-sale goods.
        assertEquals("不锈钢保温杯", ((GoodsData) grid.getAdapter().getItem(1)).getProductTitle());
        // The share button is shown on the preview.
        assertTrue(preview.findViewById(R.id.image_share).isShown());
    }

    /** The goods I bought are my agent goods; one moves to 不推荐 and back, an empty tab recommends goods. */
    @Test
    public void agentGoodsRecommendedOrNot() {
        mine();
        // Two orders awaiting delivery for two products; these bought goods become the user's
        // agent goods.
        for (long id : new long[] {20001, 2004}) { // two paid orders
            com.google.gson.JsonObject o = new com.google.gson.JsonObject();
            o.addProperty("productId", id);
            o.addProperty("status", "waitDeliver");
            user().orders.add(o);
        }
        // no screen opens it: hosted as a page of its own
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserAgentFragment()).commitNow();
        GridView grid = host.findViewById(R.id.grid_shop);
        waitUntil(() -> grid.getAdapter().getCount() == 2);
        // The heading uses the user's display name, which here differs from the real name set in
        // mine().
        assertEquals("测试用户的好物代言", text(host, R.id.tv_name));
        assertEquals("竹纤维毛巾三条装", ((GoodsData) grid.getAdapter().getItem(0)).getProductTitle());
        ((android.widget.BaseAdapter) grid.getAdapter()).getView(0, null, grid).findViewById(R.id.tv_show1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> "已转到不推荐页面".equals(lastToast()) && grid.getAdapter().getCount() == 1);
        // tv_del switches to the not-recommended tab, which now holds only goods 20001.
        host.findViewById(R.id.tv_del).performClick();
        waitUntil(() -> grid.getAdapter().getCount() == 1 && ((GoodsData) grid.getAdapter().getItem(0)).getId() == 20001L);
        ((android.widget.BaseAdapter) grid.getAdapter()).getView(0, null, grid).findViewById(R.id.tv_show1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        GridView recommended = host.findViewById(R.id.grid_shop1);
        // With that tab empty, a second grid of recommended goods is filled and an empty-tab
        // message shown.
        waitUntil(() -> recommended.getAdapter().getCount() > 0);
        assertEquals("您当前没有不推荐的代理商品！", text(host, R.id.tv_null));
        assertTrue(host.findViewById(R.id.tv_null2).isShown());
    }

    /** The shop's messages; reading one marks it read and the shop home's count follows. */
    @Test
    public void readShopMessages() {
        MyShopActivity shop = openShop(mine());
        // An open shop starts with two unread messages.
        waitUntil(() -> "2".equals(text(shop, R.id.tv_message_number)));
        shop.findViewById(R.id.message).performClick();
        ShopMessageActivity m = next(shop, ShopMessageActivity.class);
        RecyclerView list = m.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        layout(m);
        // Row position 1 is the welcome message; its dialog opens only after the server read
        // request, hence the long wait.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("欢迎开店：张三已开启", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        waitUntil(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.content) != null
                && "欢迎开店：张三已开启".equals(((TextView) dialog().findViewById(R.id.content)).getText().toString()));
        // The message the server stores first is marked read ("1"), tying list position 1 to that
        // first stored message.
        assertEquals("1", routes().shop(user()).messages.get(0).get("mark").getAsString());
        m.findViewById(R.id.back).performClick();
        // Returning to the shop home reloads the unread count, now 1.
        waitUntil(() -> "1".equals(text(shop, R.id.tv_message_number)));
    }

    /** The shop agreement from the application form. */
    @Test
    public void shopAgreement() {
        MainActivity main = mine();
        main.findViewById(R.id.my_shop).performClick();
        ApplyShopActivity a = next(main, ApplyShopActivity.class);
        // The agreement link opens before any application, so no shop is registered here.
        a.findViewById(R.id.agreement).performClick();
        YinsibaohuActivity page = next(a, YinsibaohuActivity.class);
        assertEquals("店铺入驻协议", text(page, R.id.tv_title_bar));
        // The agreement page loads a bundled asset, not a server page.
        assertEquals("file:///android_asset/shop_agreement.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Picking 1688 goods by keyword and importing them into the shop; the manager then lists them. */
    @Test
    public void importGoodsFrom1688() {
        MyShopActivity shop = openShop(mine());
        shop.findViewById(R.id.layout_manager).performClick();
        shop.findViewById(R.id.textView20).performClick();
        Intent intent = shadowOf(shop).getNextStartedActivity();
        // The controller is kept so the manager can be paused and resumed later to reload its
        // list.
        ActivityController<ManagerActivity> manager = Robolectric.buildActivity(ManagerActivity.class, intent).setup();
        // With no goods in the shop the manager shows its empty layout with the import button.
        waitUntil(() -> manager.get().findViewById(R.id.layout_null).isShown());
        manager.get().findViewById(R.id.btn_import).performClick();
        Shop1688Activity pick = next(manager.get(), Shop1688Activity.class);
        // Submitting with nothing chosen is refused locally.
        pick.findViewById(R.id.submit).performClick();
        assertEquals("未选择商品", lastToast());
        type(pick, R.id.et_key, "裤");
        pick.findViewById(R.id.tv_search).performClick();
        GridView grid = pick.findViewById(R.id.grid_shop);
        // A keyword search narrows the catalogue to one goods; an empty keyword lists all four.
        waitUntil(() -> grid.getAdapter().getCount() == 1);
        type(pick, R.id.et_key, "");
        pick.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> grid.getAdapter().getCount() == 4);
        // The adapter collects chosen ids as a string of ids each followed by ";", in click order.
        GoodsliAdapter adapter = (GoodsliAdapter) grid.getAdapter();
        // Clicks on cells built straight from the adapter add 610001, then 610004; the two picks
        // use different image views in their cells.
        adapter.getView(0, null, grid).findViewById(R.id.image1).performClick();
        waitUntil(() -> adapter.getResult().equals("610001;"));
        adapter.getView(3, null, grid).findViewById(R.id.image2).performClick();
        waitUntil(() -> adapter.getResult().equals("610001;610004;"));
        pick.findViewById(R.id.submit).performClick();
        waitUntil(() -> "成功导入2件商品".equals(lastToast()));
        // After the import the selection string is cleared and the first listed goods is marked
        // used ("1").
        waitUntil(() -> "".equals(adapter.getResult()) && "1".equals(adapter.getItem(0).getUsed()));
        assertEquals(2, routes().shop(user()).goods.size());
        // Pausing and resuming makes the manager reload, and its heading count becomes 2.
        manager.pause().resume();
        waitUntil(() -> "商品管理（2）".equals(text(manager.get(), R.id.textView20)));
    }

    private MyEntityShopActivity openEntityShop(MainActivity main) {
        // Registers an entity shop and marks its deposit paid directly, as openShop does for the
        // online shop.
        depositPaid(routes().register(user(), "杭州市上城区解放路8号", true));
        return myEntityShop(main);
    }

    /** Editing the entity shop's names, addresses and phone; a missing field shows the screen's message. */
    @Test
    public void editEntityShopInfo() {
        MyEntityShopActivity shop = openEntityShop(mine());
        shop.findViewById(R.id.tv_setting).performClick();
        EntityInfoActivity info = next(shop, EntityInfoActivity.class);
        // The form loads its values from the server; the shop name starts as the real name given
        // at registration.
        waitUntil(() -> "张三".equals(text(info, R.id.et_shop_name)));
        assertEquals("杭州市上城区解放路8号", text(info, R.id.et_address));
        // An empty consignee name is refused with a prompt, before any request.
        type(info, R.id.et_name, "");
        info.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入收货人", lastToast());
        type(info, R.id.et_shop_name, "解放路");
        type(info, R.id.et_name, "王五");
        type(info, R.id.et_address, "杭州市上城区仓库路2号");
        info.findViewById(R.id.btn_ok).performClick();
        waitUntil(info::isFinishing);
        assertEquals("修改成功", lastToast());
        // Each edited field is stored on the server shop: name, consignee name and consignee
        // address.
        MyShopRoutes.Shop s = routes().entityShop(user());
        assertEquals("解放路", s.name);
        assertEquals("王五", s.consigneeName);
        assertEquals("杭州市上城区仓库路2号", s.consigneeAddress);
        // The home refreshes its title with the new name plus the 加盟店 suffix.
        waitUntil(() -> "解放路加盟店".equals(text(shop, R.id.tv_name)));
    }

    /** The entity shop's goods by tab with their counts; switching one on moves it. */
    @Test
    public void manageEntityShopGoods() {
        MyEntityShopActivity shop = openEntityShop(mine());
        MyShopRoutes.Shop s = routes().entityShop(user());
        // Stocks two goods, both starting off sale.
        routes().stock(s, 8801);
        routes().stock(s, 8802);
        shop.findViewById(R.id.btn_manager).performClick();
        EntityManagerActivity m = next(shop, EntityManagerActivity.class);
        // The off-sale tab counts both, the on-sale tab none, and the on-sale tab shows first, so
        // it is empty.
        waitUntil(() -> "已下架(2)".equals(text(m, R.id.tv_type2)));
        assertEquals("出售中(0)", text(m, R.id.tv_type1));
        waitUntil(() -> m.findViewById(R.id.layout_null).isShown());
        m.findViewById(R.id.tv_type2).performClick();
        RecyclerView list = m.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        layout(m);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("家用抽纸24包整箱", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // Switching a goods on moves it to the on-sale tab: that count becomes 1 and the off-sale
        // list shrinks to one row.
        row.findViewById(R.id.Switch1).performClick();
        waitUntil(() -> "出售中(1)".equals(text(m, R.id.tv_type1)));
        assertEquals("上架成功", lastToast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("1", s.goods.get(0).get("status").getAsString());
    }

    /** The goods an entity shop can buy, by tab and by keyword; the records button opens the purchases. */
    @Test
    public void buySamplesForTheEntityShop() {
        MyEntityShopActivity shop = openEntityShop(mine());
        shop.findViewById(R.id.btn_buy).performClick();
        EntityBuyActivity buy = next(shop, EntityBuyActivity.class);
        GridView grid = buy.findViewById(R.id.grid_shop);
        // The first tab lists two goods.
        waitUntil(() -> grid.getAdapter().getCount() == 2);
        buy.findViewById(R.id.tv_type2).performClick();
        int buyable = 0; // every seeded goods with a purchase price, on sale
        // Counts the seeded goods that have a non-null purchase price and status "1", the ones the
        // second tab should list.
        for (com.google.gson.JsonElement e : server.state.seedList("goods")) {
            com.google.gson.JsonObject g = e.getAsJsonObject();
            if (g.has("purchasePrice") && !g.get("purchasePrice").isJsonNull() && "1".equals(g.get("status").getAsString())) buyable++;
        }
        // The second tab shows one page of at most 20, so 25 buyable goods would show 20 and 7
        // would show 7.
        int all = Math.min(buyable, 20); // the first page
        waitUntil(() -> grid.getAdapter().getCount() == all);
        type(buy, R.id.et_key, "东北大米");
        buy.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> grid.getAdapter().getCount() == 1);
        View cell = grid.getAdapter().getView(0, null, grid);
        // The cell shows the purchase price.
        assertEquals("￥30.00", ((TextView) cell.findViewById(R.id.tv_price1)).getText().toString());
        // btn_import opens the purchase records screen, not an import.
        buy.findViewById(R.id.btn_import).performClick();
        assertEquals(OrderEntityActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
    }

    /** A sample from the buying screen: the quote at the purchase price, an unpaid purchase order, the pay screen. */
    @Test
    public void buyASampleForTheEntityShop() {
        MyEntityShopActivity shop = openEntityShop(mine());
        shop.findViewById(R.id.btn_buy).performClick();
        EntityBuyActivity buy = next(shop, EntityBuyActivity.class);
        GridView grid = buy.findViewById(R.id.grid_shop);
        waitUntil(() -> grid.getAdapter().getCount() == 2);
        // Clicks grid position 1 with no view; the goods detail opens for that position.
        grid.performItemClick(null, 1, 0);
        GoodsDetailEntityActivity d = next(buy, GoodsDetailEntityActivity.class);
        waitUntil(() -> "东北大米10斤".equals(text(d, R.id.title)));
        d.findViewById(R.id.tv_buy).performClick();
        View p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // the shop's consignee fills the address and the quote comes at the purchase price
        waitUntil(() -> p.findViewById(R.id.radioButton2).getVisibility() == View.VISIBLE);
        assertEquals("￥30.00", ((TextView) p.findViewById(R.id.tv_price)).getText().toString());
        // goods without specs count up to their own stock (60)
        p.findViewById(R.id.tv_add).performClick();
        assertEquals("2", text(p, R.id.et_number));
        p.findViewById(R.id.et_number).performClick();
        android.app.Dialog number = ShadowDialog.getLatestDialog();
        ((EditText) number.findViewById(R.id.et_number)).setText("61");
        number.findViewById(R.id.confirm).performClick();
        assertEquals("库存不足", lastToast());
        // The refused number is not taken, so the order below is for 2.
        waitUntil(() -> p.findViewById(R.id.radioButton2).getVisibility() == View.VISIBLE);
        p.findViewById(R.id.tv_order_buy).performClick();
        waitUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        OrderPayActivity pay = next(d, OrderPayActivity.class);
        // Ordering creates an unpaid purchase on the entity shop and starts payment for its trade
        // number.
        com.google.gson.JsonObject o = routes().entityShop(user()).purchases.get(0);
        assertEquals(o.get("outTradeNo").getAsString(), pay.getIntent().getStringExtra("key_outTradeNo"));
        assertEquals("waitPay", o.get("status").getAsString());
        // The paid price is 2 × 30.00 = 60.00 at the purchase price.
        assertEquals("60.00", o.get("paymentPaidPrice").getAsString());
        assertEquals("张三", o.get("consigneeName").getAsString());
        // The purchase is also one of the user's own orders.
        assertTrue(user().orders.contains(o));
    }

    /** A closed shop's income list, filtered to withdrawals, and its deposit refund once due. */
    @Test
    public void shopIncomeAndDepositRefund() {
        MainActivity main = mine();
        MyShopRoutes.Shop s = routes().register(user(), "杭州市西湖区文三路1号", false);
        // Two incomes of 120.00 and 80.50 give a balance of 200.50.
        routes().income(s, "订单收益", new BigDecimal("120.00"), "1");
        routes().income(s, "订单收益", new BigDecimal("80.50"), "1");
        // A closed shop ("5") with a 1000.00 deposit whose time was yesterday, so the refund is
        // already due.
        s.status = "5";
        s.deposit = new BigDecimal("1000.00");
        s.depositTime = java.time.LocalDate.now().minusDays(1).toString();
        MyShopActivity shop = myShop(main);
        shop.findViewById(R.id.btn_income).performClick();
        ShopIncomeActivity income = next(shop, ShopIncomeActivity.class);
        RecyclerView list = income.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("￥200.50", text(income, R.id.tv_account));
        layout(income);
        // Position 0 shows the second income added, 80.50.
        assertEquals("+80.50", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.price)).getText().toString());
        // tv_out filters the list to withdrawals, of which there are none.
        income.findViewById(R.id.tv_out).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        income.findViewById(R.id.tv_tiqu).performClick();
        // Taking out the deposit adds it to the balance: 200.50 + 1000.00 = 1200.50.
        waitUntil(() -> "保证金已转入店铺余额".equals(lastToast()));
        assertEquals(new BigDecimal("1200.50"), s.account);
        income.findViewById(R.id.tv_tiqu).performClick();
        // A second attempt is refused with a not-yet-withdrawable message.
        waitUntil(() -> "保证金暂不可提取".equals(lastToast()));
    }

    /** Withdrawing one of the fixed amounts; more than the balance shows the server's message. */
    @Test
    public void withdrawShopIncome() {
        MyShopActivity shop = openShop(mine());
        MyShopRoutes.Shop s = routes().shop(user());
        // An income of 600.00 is the whole balance.
        routes().income(s, "订单收益", new BigDecimal("600.00"), "1");
        shop.findViewById(R.id.btn_income).performClick();
        ShopIncomeActivity income = next(shop, ShopIncomeActivity.class);
        waitUntil(() -> "￥600.00".equals(text(income, R.id.tv_account)));
        income.findViewById(R.id.tixianBtn).performClick();
        ShopWithdrawalActivity w = next(income, ShopWithdrawalActivity.class);
        assertEquals("张三", text(w, R.id.tv_username));
        // 1000 exceeds the 600.00 balance, and the refusal is the server's message.
        w.findViewById(R.id.yuan1000).performClick();
        w.findViewById(R.id.tixianBtn).performClick();
        waitUntil(() -> "可提现余额不足".equals(lastToast()));
        w.findViewById(R.id.yuan500).performClick();
        w.findViewById(R.id.tixianBtn).performClick();
        // 500 succeeds: 600.00 − 500.00 leaves 100.00, the withdrawal screen finishes and the
        // income screen closes with it.
        waitUntil(w::isFinishing);
        assertEquals("提现申请已提交", lastToast());
        assertEquals(new BigDecimal("100.00"), s.account);
        waitUntil(income::isFinishing);
    }

    /** The entity shop's income (from its deposit line) and a withdrawal. */
    @Test
    public void entityIncomeAndWithdrawal() {
        MyEntityShopActivity shop = openEntityShop(mine());
        MyShopRoutes.Shop s = routes().entityShop(user());
        // Two sales incomes, 150.00 + 50.00 = 200.00.
        routes().income(s, "门店销售收益", new BigDecimal("150.00"), "1");
        routes().income(s, "门店销售收益", new BigDecimal("50.00"), "1");
        // The entity shop's income screen opens from its price line.
        shop.findViewById(R.id.tv_price).performClick();
        EntityIncomeActivity income = next(shop, EntityIncomeActivity.class);
        RecyclerView list = income.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("￥200.00", text(income, R.id.tv_account));
        income.findViewById(R.id.tixianBtn).performClick();
        EntityWithdrawalActivity w = next(income, EntityWithdrawalActivity.class);
        w.findViewById(R.id.yuan100).performClick();
        w.findViewById(R.id.tixianBtn).performClick();
        waitUntil(w::isFinishing);
        // Withdrawing 100 leaves 200.00 − 100.00 = 100.00.
        assertEquals(new BigDecimal("100.00"), s.account);
        // The third record, after the two incomes, is the withdrawal, of type "9".
        assertEquals("9", s.records.get(2).get("type").getAsString());
    }

    /** The entity shop's public page (from its name) with the goods on sale. */
    @Test
    public void publicPageOfTheEntityShop() {
        MyEntityShopActivity shop = openEntityShop(mine());
        MyShopRoutes.Shop s = routes().entityShop(user());
        // Three goods stocked, the second and third put on sale.
        routes().stock(s, 8801);
        routes().stock(s, 8802).addProperty("status", "1");
        routes().stock(s, 8803).addProperty("status", "1");
        // The public page opens by tapping the shop's name.
        shop.findViewById(R.id.tv_name).performClick();
        MyUserEntityActivity page = next(shop, MyUserEntityActivity.class);
        waitUntil(() -> "张三加盟店".equals(text(page, R.id.tv_name)));
        GridView grid2 = page.findViewById(R.id.grid_shop);
        waitUntil(() -> grid2.getAdapter().getCount() == 2);
        // Only on-sale goods are listed, so index 1 is the second on-sale goods.
        assertEquals("食用花生油5升", ((GoodsData) grid2.getAdapter().getItem(1)).getProductTitle());
    }

    /** The purchase records (from the buying screen), their total, and taking a shipped order into stock. */
    @Test
    public void entityPurchaseRecords() {
        MyEntityShopActivity shop = openEntityShop(mine());
        MyShopRoutes.Shop s = routes().entityShop(user());
        // Two purchases are recorded directly; the second is marked shipped ("5") with a delivery
        // number.
        routes().purchase(s, 8801, 2);
        com.google.gson.JsonObject shipped = routes().purchase(s, 8802, 1);
        shipped.addProperty("status", "5");
        shipped.addProperty("deliverNo", "SF1234567890");
        shop.findViewById(R.id.btn_buy).performClick();
        EntityBuyActivity buy = next(shop, EntityBuyActivity.class);
        buy.findViewById(R.id.btn_import).performClick();
        OrderEntityActivity orders = next(buy, OrderEntityActivity.class);
        // The heading shows the total of both purchases.
        waitUntil(() -> "购买记录(94.00元)".equals(text(orders, R.id.textView20)));
        layout(orders);
        // The list is inside the screen's first fragment, not in the activity layout.
        RecyclerView list = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        layout(orders);
        // Row 0 is the shipped purchase, which shows its delivery number and the receive button.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("东北大米10斤", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("快递单号：SF1234567890", ((TextView) row.findViewById(R.id.tv_deliverNo)).getText().toString());
        // Receiving asks first; confirming stocks the goods.
        row.findViewById(R.id.tv_receive).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> "入库成功".equals(lastToast()));
        // The purchase moves to status "7" and its product becomes the shop's first goods.
        assertEquals("7", shipped.get("status").getAsString());
        assertEquals(8802L, s.goods.get(0).get("productId").getAsLong());
        // Lays out again on each check, since the row is rebound after the status change and its
        // holder may be missing until then.
        waitUntil(() -> {
            layout(orders);
            return list.findViewHolderForAdapterPosition(0) != null && "入库成功".equals(((TextView) list
                    .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.status)).getText().toString());
        });
    }

    private static okhttp3.RequestBody json(String json) {
        // Uses okhttp's create(MediaType, String) form to build a JSON request body from the given
        // text.
        return okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
    }

    /** Two pieces of 8801 bought for the entity shop and paid from a balance of 100, with the app's own requests. */
    private com.google.gson.JsonObject paidPurchase() {
        // Balance set to 100.00 before paying.
        user().account = new BigDecimal("100.00");
        // Calls the app's own Retrofit API, not a screen: an entity order for two of 8801, then
        // its trade number.
        String tradeNo = RetrofitUtil.getInstance().initRetrofit().sendEntityOrder(json("{\"productId\":8801,\"num\":2,"
                + "\"consigneeName\":\"张三\",\"consigneePhone\":\"" + PHONE + "\",\"deliveryAddress\":\"解放路8号\"}"))
                .blockingFirst().getData().getOutTradeNo();
        // Pays with channel "1", from the balance, blocking until the server answers.
        RetrofitUtil.getInstance().initRetrofit().payOrderChannel(json("{\"outTradeNo\":\"" + tradeNo + "\",\"paymentChannel\":\"1\"}")).blockingFirst();
        // 100.00 − 36.00 = 64.00 paid, two at 32.00 each.
        assertEquals(new BigDecimal("36.00"), user().account);
        return routes().entityShop(user()).purchases.get(0);
    }

    /**
     * The records screen firstRecord opened, kept so the detail screen can be taken from its
     * started intent.
     */
    private OrderEntityActivity records;

    /** The first row of the purchase records, opened from the buying screen. */
    private View firstRecord(MyEntityShopActivity shop) {
        shop.findViewById(R.id.btn_buy).performClick();
        EntityBuyActivity buy = next(shop, EntityBuyActivity.class);
        buy.findViewById(R.id.btn_import).performClick();
        OrderEntityActivity orders = records = next(buy, OrderEntityActivity.class);
        // The heading total matches the one paid purchase, 64.00.
        waitUntil(() -> "购买记录(64.00元)".equals(text(orders, R.id.textView20)));
        RecyclerView list = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        layout(orders);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** A purchase made and paid in the app: its detail from the records, then cancelling it refunds the balance. */
    @Test
    public void entityPurchaseDetailAndCancel() {
        MyEntityShopActivity shop = openEntityShop(mine());
        String tradeNo = paidPurchase().get("outTradeNo").getAsString();
        View row = firstRecord(shop);
        row.performClick();
        // The row's click starts the detail from the records screen, so next() reads from records.
        OrderEntityDetailActivity d = next(records, OrderEntityDetailActivity.class);
        waitUntil(() -> ("订单号：" + tradeNo).equals(text(d, R.id.outTradeNo)));
        assertEquals("待发货", text(d, R.id.status));
        // Detail line: unit price × count = total, 32.00 × 2 = 64.00.
        assertEquals("￥32.00 × 2 = ￥64.00", text(d, R.id.tv_price));
        // cancel from the records: asked first, then refunded to the balance
        row.findViewById(R.id.tv_cancel).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> "订单已取消".equals(lastToast()));
        // Cancelling a paid purchase returns the 64.00, restoring the balance to 100.00.
        assertEquals(new BigDecimal("100.00"), user().account);
        // The cancelled purchase is stored as closed.
        assertEquals("closed", routes().entityShop(user()).purchases.get(0).get("status").getAsString());
    }

    /** A shipped purchase sent back (the app's return request) shows in after-sales; withdrawing the return restores it. */
    @Test
    public void entityPurchaseReturnWithdrawn() {
        MyEntityShopActivity shop = openEntityShop(mine());
        com.google.gson.JsonObject o = paidPurchase();
        // Set to shipped directly, so the return applies to a purchase on its way.
        o.addProperty("status", "waitReceived"); // shipped by the supplier
        // The return request is sent with the app's own API, with a reason and an empty picture
        // list.
        RetrofitUtil.getInstance().initRetrofit().appleOrderReturn(json("{\"orderId\":" + o.get("id").getAsLong()
                + ",\"reason\":\"质量问题\",\"picUrl\":\"[]\"}")).blockingFirst();
        View row = firstRecord(shop);
        // A purchase with a return shows the after-sales entry in its row.
        assertEquals("售后详情", ((TextView) row.findViewById(R.id.tv_service)).getText().toString());
        row.findViewById(R.id.service_cancel).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> "已取消售后".equals(lastToast()));
        // Withdrawing the return puts the purchase back to its shipped status.
        assertEquals("waitReceived", o.get("status").getAsString());
    }

    /** The application's rule: an uncertified user is sent to real-name certification first. */
    @Test
    public void applyingNeedsCertification() {
        MainActivity main = mine();
        // Both the server record and the cached user are set uncertified, so the check sees the
        // same flag wherever it reads it.
        user().isFlag = "0";
        UserData.getInst().appUser.isFlag = "0";
        main.findViewById(R.id.my_shop).performClick();
        ApplyShopActivity a = next(main, ApplyShopActivity.class);
        // The apply screen asks for real-name certification first.
        assertEquals("请先做实名认证，再来申请开店！", ((TextView) dialog().findViewById(R.id.content)).getText().toString());
        dialog().findViewById(R.id.confirm).performClick();
        assertEquals(CertifyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Confirming opens certification and finishes the apply screen.
        assertTrue(a.isFinishing());
    }
}
