/*
 * Robolectric tests drive the app's shop screens against the server test double from
 * ServerTestBase and check both what the screens show and what the server records. A test seeds
 * data by writing straight into server.state (users, addresses, seeded goods and comments), builds
 * an activity, taps its views, and waits on conditions that re-read the views or the server's
 * lists. When a screen starts another, the test takes the Intent with
 * shadowOf(...).getNextStartedActivity() and builds the next activity from it, so a flow crosses
 * several screens. logIn must run before a screen that needs a session is built, and addAddress
 * before a buy window that needs an address opens. pictureHost is the only field; it holds a local
 * picture server for the test that started one and is stopped after each test.
 */
package com.lanbevan.bj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.AddressData;
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.page.myshop.UserShopActivity;
import com.lanbevan.bj.page.myshop.blue.EntityShareActivity;
import com.lanbevan.bj.page.other.ImagePagerActivity;
import com.lanbevan.bj.page.other.ImagePreviewActivity;
import com.lanbevan.bj.page.other.MyPalyerActivity;
import com.lanbevan.bj.page.other.TouchZoomImgActivity;
import com.lanbevan.bj.page.shop.AppraiseShareActivity;
import com.lanbevan.bj.page.shop.GoodsAppraiseActivity;
import com.lanbevan.bj.page.shop.GoodsDetailActivity;
import com.lanbevan.bj.page.shop.GoodsDetailEntityActivity;
import com.lanbevan.bj.page.shop.GoodsShareActivity;
import com.lanbevan.bj.page.shop.HomeFragment;
import com.lanbevan.bj.page.shop.OrderPayActivity;
import com.lanbevan.bj.page.shop.StockDetailActivity;
import com.lanbevan.bj.page.shop.VerificationShareActivity;
import com.lanbevan.bj.utils.SharePreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import server.State;

/**
 * The shop, through the real screens and the server replacement: browsing and searching the two
 * shop tabs, the goods detail, buying now, as a gift or a group order, adding to the cart, stock
 * goods, entity goods detail, all comments, sharing goods, a comment or the verification and
 * entity goods' QR posters, the image pager, the spec picture preview, the zoomable picture and
 * the video player.
 */
public class ShopAreaTest extends ServerTestBase {

    /** A registered user with a stored session, as after the login screen. */
    private State.User logIn(String phone) {
        // The password is fixed, so the same pair is used again for the server login below; the
        // server record is then fetched by phone so the test can edit its fields directly.
        registerUser(phone, "secret1");
        State.User u = server.state.byPhone(phone);
        u.pid = "900001"; // invited by a staff user: goods can be shared
        // The server's own login issues the token, so the session written below is one the server
        // accepts on later requests.
        String token = server.state.login(phone, "secret1");
        // The stored JSON is built by concatenation, and its pid matches the value just set on the
        // server record, so app and server agree on who invited this user.
        DataStore.saveUser(RuntimeEnvironment.getApplication(), "{\"token\":\"" + token
                + "\",\"appUser\":{\"userId\":\"" + u.userId + "\",\"phone\":\"" + phone + "\",\"pid\":\"900001\",\"invitationCode\":\""
                + u.invitationCode + "\"}}");
        // Clearing comes after the save; callers then read orders, cart and addresses straight off
        // the returned server record.
        UserData.clear();
        return u;
    }

    /**
     * The address is added to the server-side list only, with no request from the app; a screen
     * that has already loaded must load again to see it, which is why the poster test builds a
     * fresh GoodsShareActivity after adding one.
     */
    private static void addAddress(State.User u, String name) {
        JsonObject a = new JsonObject();
        // Ids follow the list size, so a user's first address gets id 1 and a second one gets id
        // 2.
        a.addProperty("id", u.addresses.size() + 1);
        a.addProperty("fullName", name);
        a.addProperty("phone", "13812345678");
        a.addProperty("address", "浙江省杭州市西湖区文三路1号");
        a.addProperty("defaultFlag", "1");
        u.addresses.add(a);
    }

    private static Activity main() {
        // The flag is cleared before the activity is built, so MainActivity starts as on a later
        // launch; setup() then runs it through create, start and resume.
        SharePreferencesUtils.setBoolean(RuntimeEnvironment.getApplication(), "first_launch", false);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The goods grid of the tab that is showing. */
    private static GridView grid(Activity a) {
        // Each grid_shop GridView in the window is visited and the last shown one is kept; if none
        // is shown yet the result is null, which is why callers test grid(a) != null inside their
        // wait conditions.
        GridView found = null;
        for (GridView g : findAll(a.getWindow().getDecorView())) {
            // More than one tab may hold a grid with this id, and only the visible one belongs to
            // the tab the test has selected.
            if (g.isShown()) {
                found = g;
            }
        }
        return found;
    }

    /**
     * A depth-first walk: a view is added before its children are searched, so the list runs in
     * layout order.
     */
    private static java.util.List<GridView> findAll(View v) {
        java.util.List<GridView> out = new java.util.ArrayList<>();
        // Both the type and the id must match, so other GridViews in the window are skipped.
        if (v instanceof GridView && v.getId() == R.id.grid_shop) {
            out.add((GridView) v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(findAll(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Each item's title is followed by ';', so three goods give "A;B;C;" and an empty grid gives
     * ""; exact comparisons in the tests therefore end with a semicolon.
     */
    private static String titles(GridView g) {
        ListAdapter ad = g.getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ad.getCount(); i++) {
            // The cast needs every adapter item to be GoodsData.
            sb.append(((GoodsData) ad.getItem(i)).getProductTitle()).append(';');
        }
        return sb.toString();
    }

    /**
     * Two tabs may carry views with the same ids, so the lookup starts at the given grid and
     * climbs to the first ancestor that holds the search box, then searches only inside that tab's
     * page.
     */
    private static <T extends View> T in(Activity a, GridView g, int id) {
        View page = g;
        // If no ancestor holds et_key the climb runs off the top of the hierarchy and fails with
        // an exception instead of returning null.
        while (page.findViewById(R.id.et_key) == null) {
            page = (View) page.getParent();
        }
        return page.findViewById(id);
    }

    @Test
    public void homeTabBrowsesSearchesSortsAndPages() {
        Activity a = main();
        // rb_a selects the home tab; its first page holds 10 goods, and the wait holds until that
        // page has arrived.
        a.findViewById(R.id.rb_a).performClick();
        waitUntil(() -> grid(a) != null && grid(a).getAdapter().getCount() == 10);
        GridView g = grid(a);
        // the grid's near-bottom prefetch appends the second page of channel 2's 12 goods
        HomeFragment home = null;
        // The last HomeFragment found is kept; with none, the moreData call below fails on null.
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        // moreData is called directly rather than by scrolling; the condition below then expects
        // 10 + 2 = 12 entries.
        home.moreData();
        waitUntil(() -> g.getAdapter().getCount() == 12);
        // search
        ((EditText) in(a, g, R.id.et_key)).setText("连衣裙");
        in(a, g, R.id.tv_search).performClick();
        // Only two of the channel's goods match this key, so the count drops from 12 to 2.
        waitUntil(() -> g.getAdapter().getCount() == 2);
        assertTrue(titles(g).contains("纯棉碎花连衣裙") && titles(g).contains("雪纺长款连衣裙"));
        // price from high to low
        in(a, g, R.id.tv_sort3).performClick();
        // After sorting, the dearer of the two dresses must come first.
        waitUntil(() -> titles(g).startsWith("雪纺长款连衣裙;"));
        // category filter: 数码 applies to the next search
        in(a, g, R.id.tvClear).performClick();
        waitUntil(() -> g.getAdapter().getCount() == 10);
        in(a, g, R.id.tv_category).performClick();
        in(a, g, R.id.sp_category1).performClick();
        // sp_category1 opens a list popup, and its first-level choices load before the item click
        // below.
        waitUntil(() -> ShadowListPopupWindow.getLatestListPopupWindow() != null);
        // Position 1 is the second entry; the assertion that follows proves which category that
        // is.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        assertEquals("数码", ((TextView) in(a, g, R.id.sp_category1)).getText().toString());
        in(a, g, R.id.tv_search).performClick();
        // The category set above is applied only now, on search, and narrows the list to 4 goods.
        waitUntil(() -> g.getAdapter().getCount() == 4);
        // second and third level: 数码 > 手机配件 > 充电器
        in(a, g, R.id.sp_category2).performClick();
        // The condition re-reads the latest popup and its list each time, holding until the
        // second-level list has loaded with its single entry.
        waitUntil(() -> ShadowListPopupWindow.getLatestListPopupWindow().getListView() != null
                && ShadowListPopupWindow.getLatestListPopupWindow().getListView().getCount() == 1);
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        // Choosing a second level makes the third-level spinner visible.
        assertEquals(View.VISIBLE, in(a, g, R.id.sp_category3).getVisibility());
        in(a, g, R.id.sp_category3).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        assertEquals("充电器", ((TextView) in(a, g, R.id.sp_category3)).getText().toString());
        in(a, g, R.id.tv_search).performClick();
        // An exact string, so both chargers must be listed, in this order, and nothing else.
        waitUntil(() -> "20W快充充电器;磁吸无线充电器;".equals(titles(g)));
    }

    @Test
    public void shopTabListsChannelOneAndSearches() {
        Activity a = main();
        // rb_b selects the shop tab, whose channel lists 3 goods.
        a.findViewById(R.id.rb_b).performClick();
        waitUntil(() -> grid(a) != null && grid(a).getAdapter().getCount() == 3);
        GridView g = grid(a);
        assertTrue(titles(g).contains("高山绿茶250g"));
        ((EditText) in(a, g, R.id.et_key)).setText("红糖");
        in(a, g, R.id.tv_search).performClick();
        // Only one of the three matches this key.
        waitUntil(() -> "手工红糖;".equals(titles(g)));
        // price from low to high over the whole channel
        in(a, g, R.id.tvClear).performClick();
        // The key is cleared before sorting, so the ascending sort covers all three goods and the
        // whole order is checked.
        in(a, g, R.id.tv_sort2).performClick();
        waitUntil(() -> "手工红糖;有机大米5kg;高山绿茶250g;".equals(titles(g)));
    }

    /** Opens the detail of the home tab's goods with this title, as a tap on the grid does. */
    static GoodsDetailActivity openDetail(String title) {
        // A fresh MainActivity is built on every call, so one test can open several details in
        // turn.
        Activity a = main();
        a.findViewById(R.id.rb_a).performClick();
        waitUntil(() -> grid(a) != null && grid(a).getAdapter().getCount() > 0);
        GridView g = grid(a);
        ((EditText) in(a, g, R.id.et_key)).setText(title);
        in(a, g, R.id.tv_search).performClick();
        // Waiting for the exact single-title string makes the tap below hit this goods and no
        // other; a title matching none or several goods never satisfies it.
        waitUntil(() -> (title + ";").equals(titles(g)));
        // A tap on position 0 is simulated with no item view, and the started Intent is captured
        // instead of being run.
        g.performItemClick(null, 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail is built from the very Intent the grid started, so it receives the same
        // extras a real tap would pass.
        GoodsDetailActivity d = Robolectric.buildActivity(GoodsDetailActivity.class, next).setup().get();
        // The title comes after the detail has loaded, so this wait also means the detail's data
        // is in place.
        waitUntil(() -> title.contentEquals(((TextView) d.findViewById(R.id.title)).getText()));
        return d;
    }

    /** The buy window that the goods' button (tv_buy, tv_archive) opens, once it holds the consignee's address. */
    static View buyWindow(GoodsDetailActivity d, int button, String consignee) {
        // The window's address line fills in after it opens, so the wait holds until it begins
        // with the expected consignee, not just until a popup exists.
        d.findViewById(button).performClick();
        waitUntil(() -> popup() != null && text(popup(), R.id.tv_address1).startsWith(consignee));
        return popup();
    }

    static View popup() {
        // The latest popup is read each time; a window that has been dismissed counts as none, so
        // waits on popup() catch a window that is reopened.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null || !p.isShowing() ? null : p.getContentView();
    }

    @Test
    public void goodsDetailShowsPriceCommentsVerificationAndRecommendations() {
        GoodsDetailActivity d = openDetail("纯棉碎花连衣裙");
        // The detail shows this price without decimals.
        assertEquals("89", ((TextView) d.findViewById(R.id.price)).getText().toString());
        waitUntil(() -> "真实评价(3)".contentEquals(((TextView) d.findViewById(R.id.tv_number)).getText()));
        assertEquals(View.VISIBLE, d.findViewById(R.id.layout_verification_content).getVisibility());
        waitUntil(() -> d.findViewById(R.id.layout_recommend).getVisibility() == View.VISIBLE);
        // without a login, buying asks for it
        d.findViewById(R.id.tv_buy).performClick();
        assertEquals("com.lanbevan.bj.page.login.LoginActivity",
                shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyNowAtTheWholesalePriceSubmitsTheOrder() {
        State.User u = logIn("13700000001");
        addAddress(u, "张三");
        GoodsDetailActivity d = openDetail("商务长袖衬衫");
        View p = buyWindow(d, R.id.tv_buy, "张三");
        // no free postage: one piece is below the wholesale minimum, so buying waits for more
        waitUntil(() -> p.findViewById(R.id.tv_buy_tag).getVisibility() == View.VISIBLE);
        assertEquals("该商品 2 件起批", text(p, R.id.tv_buy_tag));
        assertFalse(p.findViewById(R.id.tv_order_buy).isEnabled());
        // two pieces, typed in the number dialog, reach the wholesale price: 2 x 90.00 + 10.00 carriage
        p.findViewById(R.id.et_number).performClick();
        android.app.Dialog number = ShadowDialog.getLatestDialog();
        ((EditText) number.findViewById(R.id.et_number)).setText("0");
        number.findViewById(R.id.confirm).performClick();
        assertEquals("数量不能为0", lastToast());
        ((EditText) number.findViewById(R.id.et_number)).setText("99999999999");
        number.findViewById(R.id.confirm).performClick();
        assertEquals("数量无效", lastToast());
        ((EditText) number.findViewById(R.id.et_number)).setText("2");
        number.findViewById(R.id.confirm).performClick();
        // Once the count reaches the minimum of two, the second price option becomes checked.
        waitUntil(() -> ((RadioButton) p.findViewById(R.id.radioButton2)).isChecked());
        assertEquals("￥190.00", ((TextView) p.findViewById(R.id.tv_price)).getText().toString());
        // The help dialog reuses the id tv_number for its explanation text.
        p.findViewById(R.id.tv_help2).performClick();
        assertEquals("批发价合计 190.00 元：单价 90.00 元 × 2 件，邮费 10.00 元。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_number)).getText().toString());
        p.findViewById(R.id.tv_order_buy).performClick();
        // The order is read from the server's record of this user, not from the screen.
        waitUntil(() -> u.orders.size() == 1);
        JsonObject order = u.orders.get(0);
        // The paid price is stored as a two-decimal string, so "190.00" is compared as text.
        assertEquals("190.00", order.get("paymentPaidPrice").getAsString());
        assertEquals("waitPay", order.get("status").getAsString());
        assertEquals(2, order.get("paymentNum").getAsInt());
        // peek leaves the Intent in place, so the get below still receives it once the order
        // request has come back.
        waitUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent pay = shadowOf(d).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen is told the order by its id; the default 0 would mean the extra was
        // missing.
        assertEquals(order.get("id").getAsLong(), pay.getLongExtra("key_id", 0));
    }

    @Test
    public void addToCartTakesTheChosenSpec() {
        State.User u = logIn("13700000002");
        addAddress(u, "李四");
        GoodsDetailActivity d = openDetail("纯棉碎花连衣裙");
        // tv_archive opens the same kind of window as buying, but set up for the cart.
        d.findViewById(R.id.tv_archive).performClick();
        waitUntil(() -> popup() != null);
        View p = popup();
        assertEquals("确认加购物车", ((TextView) p.findViewById(R.id.tv_order_buy)).getText().toString());
        p.findViewById(R.id.tv_order_buy).performClick();
        waitUntil(() -> "已加入购物车".equals(lastToast()));
        assertEquals(1, u.cart.size());
        // No spec was chosen, so the window's preselected spec is the one added.
        assertEquals(200101L, u.cart.get(0).get("skuId").getAsLong());
        // Full-width colons are changed to ASCII ones before comparing, so either form passes.
        assertEquals("颜色:蓝色,尺码:M", u.cart.get(0).get("style").getAsString().replace("：", ":"));
        // goods without specs go in as they are
        openDetail("宽松纯棉T恤").findViewById(R.id.tv_archive).performClick();
        waitUntil(() -> popup() != null);
        popup().findViewById(R.id.tv_order_buy).performClick();
        waitUntil(() -> u.cart.size() == 2);
        // Goods with no specs go into the cart with sku id 0.
        assertEquals(0L, u.cart.get(1).get("skuId").getAsLong());
    }

    @Test
    public void buyingNeedsAnAddressAndStock() {
        // This user has no address yet.
        logIn("13700000003");
        GoodsDetailActivity d = openDetail("宽松纯棉T恤");
        d.findViewById(R.id.tv_buy).performClick();
        waitUntil(() -> popup() != null);
        View p = popup();
        // The missing address is reported as soon as the window opens.
        waitUntil(() -> "请填入地址信息".equals(lastToast()));
        // The toast is reset so the next assertion can only pass on a message produced by the
        // click.
        ShadowToast.reset();
        p.findViewById(R.id.tv_order_buy).performClick();
        assertEquals("请填入地址信息", lastToast());
        // the server checks stock too: more pieces than are left are refused
        JsonObject goods = null;
        // The seeded goods record is found by title; if none matched, goods would stay null and
        // the next line would fail.
        for (JsonElement e : server.state.seedList("goods"))
            if ("宽松纯棉T恤".equals(e.getAsJsonObject().get("productTitle").getAsString())) goods = e.getAsJsonObject();
        // With nothing on sale, the server refuses any count.
        goods.addProperty("amountOnSale", 0);
        State.User u = server.state.byPhone("13700000003");
        addAddress(u, "王五");
        // The address row starts a picker; its result is handed back by hand, built from the
        // server's address JSON through Gson as an AddressData.
        p.findViewById(R.id.address).performClick();
        shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("result",
                new Gson().fromJson(u.addresses.get(0), AddressData.class)));
        p.findViewById(R.id.tv_order_buy).performClick();
        // Stock is checked by the server, so the refusal arrives only after the request has come
        // back.
        waitUntil(() -> "库存不足".equals(lastToast()));
        assertTrue(u.orders.isEmpty());
    }

    /** A picture host (the app's images and videos live on a CDN, not on the API server). */
    private String servePicture(String path) throws Exception {
        // The one-argument form serves a small fixed PNG embedded as Base64.
        return servePicture(path, java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
    }

    private String servePicture(String path, byte[] png) throws Exception {
        // Binding to port 0 on the loopback interface lets the system pick a free port, so several
        // tests never contend for one.
        com.sun.net.httpserver.HttpServer http = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        // Every request under the path gets status 200, the exact byte length and the same bytes.
        http.createContext(path, ex -> {
            ex.sendResponseHeaders(200, png.length);
            ex.getResponseBody().write(png);
            ex.close();
        });
        http.start();
        // The field keeps the server so the @After method can stop it.
        pictureHost = http;
        // The URL is built from the port actually bound.
        return "http://127.0.0.1:" + http.getAddress().getPort() + path;
    }

    private com.sun.net.httpserver.HttpServer pictureHost;

    @org.junit.After
    public void stopPictureHost() {
        // Tests that served no picture leave the field null.
        if (pictureHost != null) {
            // A delay of 0 stops the server at once.
            pictureHost.stop(0);
        }
    }

    @Test
    public void allCommentsWithPhotosAndVideo() throws Exception {
        String pic = servePicture("/img/dress.png");
        // The first seeded comment gets a JSON array string holding the same URL twice, so it
        // shows two photos.
        server.state.seedList("comments").get(0).getAsJsonObject().addProperty("picUrl", "[\"" + pic + "\",\"" + pic + "\"]");
        GoodsDetailActivity d = openDetail("纯棉碎花连衣裙");
        waitUntil(() -> "真实评价(3)".contentEquals(((TextView) d.findViewById(R.id.tv_number)).getText()));
        // The comment count row opens the list of all comments.
        d.findViewById(R.id.layout_number).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        GoodsAppraiseActivity list = Robolectric.buildActivity(GoodsAppraiseActivity.class, next).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        // Idling the main looper lets the RecyclerView lay out its rows; without it
        // findViewHolderForAdapterPosition can return null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("面料舒服，颜色和图片一样。", ((TextView) first.findViewById(R.id.tv_appraise_content)).getText().toString());
        // a photo opens the pager on that comment's photos, which saves the one shown
        first.findViewById(R.id.appraise_image2).performClick();
        Intent pager = shadowOf(list).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        ImagePagerActivity p = Robolectric.buildActivity(ImagePagerActivity.class, pager).setup().get();
        assertEquals("2/2", ((TextView) p.findViewById(R.id.tv_index)).getText().toString());
        // Saving needs the storage permission and a DCIM folder; the emulated external storage has
        // no such folder until it is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM").mkdirs(); // as on a device
        p.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> "已保存到系统相册".equals(lastToast()));
        // the second comment's video plays in the player
        View second = rv.findViewHolderForAdapterPosition(1).itemView;
        // The second comment carries a video, and its thumbnail starts the player with the URL in
        // the "video" extra.
        second.findViewById(R.id.videoImage).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(MyPalyerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/video/c2.mp4", play.getStringExtra("video"));
        MyPalyerActivity player = Robolectric.buildActivity(MyPalyerActivity.class, play).setup().get();
        // The player's save button is visible.
        assertEquals(View.VISIBLE, player.findViewById(R.id.btn_save).getVisibility());
    }

    @Test
    public void giftOrderAndGroupOrderFromTheBuyWindow() {
        State.User u = logIn("13700000004");
        addAddress(u, "赵六");
        GoodsDetailActivity d = openDetail("宽松纯棉T恤");
        View p = buyWindow(d, R.id.tv_buy, "赵六");
        // Two taps on tv_add take the count from one piece to three, enough for the wholesale
        // option to become checked.
        p.findViewById(R.id.tv_add).performClick();
        p.findViewById(R.id.tv_add).performClick();
        waitUntil(() -> ((RadioButton) p.findViewById(R.id.radioButton2)).isChecked());
        // a gift: three pieces for three friends
        p.findViewById(R.id.tv_gift).performClick();
        // Confirming the gift dialog places the first order.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> u.orders.size() == 1);
        // The gift order is told apart from a plain order by this callback type.
        assertEquals("52", u.orders.get(0).get("orderCallbackType").getAsString());
        // a group order at the wholesale price, started by this user
        assertTrue(p.findViewById(R.id.tv_order_group).isEnabled());
        // The group dialog opens with a tip that starts with the current price.
        p.findViewById(R.id.tv_order_group).performClick();
        android.app.Dialog join = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) join.findViewById(R.id.tv_tip)).getText().toString().startsWith("当前价"));
        ((RadioButton) join.findViewById(R.id.radioButton1)).setChecked(true);
        join.findViewById(R.id.confirm).performClick();
        waitUntil(() -> u.orders.size() == 2);
        JsonObject group = u.orders.get(1);
        // The group order is the second one recorded and carries order type "3".
        assertEquals("3", group.get("orderType").getAsString());
        assertEquals("1", group.get("startFlag").getAsString());
        assertEquals("81.00", group.get("paymentPaidPrice").getAsString());
        waitUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        assertEquals(OrderPayActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareGoodsAsMiniProgramOrPoster() {
        State.User u = logIn("13700000005");
        GoodsDetailActivity d = openDetail("纯棉碎花连衣裙");
        d.findViewById(R.id.layout_share).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(GoodsShareActivity.class.getName(), next.getComponent().getClassName());
        GoodsShareActivity share = Robolectric.buildActivity(GoodsShareActivity.class, next).setup().get();
        waitUntil(() -> "纯棉碎花连衣裙".contentEquals(((TextView) share.findViewById(R.id.tv_title)).getText()));
        // the poster's price follows the address: none yet
        share.findViewById(R.id.tv_type2).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString().contains("请先添加收货地址"));
        // with an address the poster shows; a spec picked in the popup prices it
        addAddress(u, "钱七");
        // A new share screen is built from the same Intent, since the address was added on the
        // server after the first screen had loaded.
        GoodsShareActivity again = Robolectric.buildActivity(GoodsShareActivity.class, next).setup().get();
        again.findViewById(R.id.tv_type2).performClick();
        // The poster's notice line carries this user's invitation code.
        waitUntil(() -> ("邀请码 " + u.invitationCode).contentEquals(((TextView) again.findViewById(R.id.tv_notice3)).getText()));
        assertEquals(View.VISIBLE, again.findViewById(R.id.layout_image2).getVisibility());
        waitUntil(() -> "纯棉碎花连衣裙".contentEquals(((TextView) again.findViewById(R.id.tv_title)).getText()));
        // tv_sku opens the spec window; its address line fills in before confirming.
        again.findViewById(R.id.tv_sku).performClick();
        waitUntil(() -> popup() != null);
        View p = popup();
        waitUntil(() -> ((TextView) p.findViewById(R.id.tv_address2)).getText().toString().contains("文三路"));
        p.findViewById(R.id.tv_order_confirm).performClick();
        // After confirming, the share text and price follow the chosen spec.
        waitUntil(() -> "分享赚:2元".contentEquals(((TextView) again.findViewById(R.id.tv_share_notice)).getText()));
        assertEquals("89.00", ((TextView) again.findViewById(R.id.tv_price3)).getText().toString());
        // goods without free postage off channel 2: another spec is priced by a new quote, carriage included
        for (com.google.gson.JsonElement e : server.state.seedList("goods")) {
            if (e.getAsJsonObject().get("id").getAsLong() == 2901) {
                e.getAsJsonObject().addProperty("freePostage", "0");
                e.getAsJsonObject().addProperty("carriage", "5.00");
            }
        }
        // A copy of the Intent is made with the goods id replaced, leaving the other extras as
        // they were.
        GoodsShareActivity oranges = Robolectric.buildActivity(GoodsShareActivity.class, new Intent(next).putExtra("key_id", 2901L)).setup().get();
        waitUntil(() -> "新鲜脐橙5斤装".contentEquals(((TextView) oranges.findViewById(R.id.tv_title)).getText()));
        oranges.findViewById(R.id.tv_sku).performClick();
        waitUntil(() -> popup() != null && ((RadioButton) popup().findViewById(R.id.radioButton2)).isChecked());
        View q = popup();
        ((android.view.ViewGroup) q.findViewById(R.id.sub_flow_layout)).getChildAt(1).performClick();
        waitUntil(() -> ((RadioButton) q.findViewById(R.id.radioButton2)).isChecked());
        q.findViewById(R.id.tv_order_confirm).performClick();
        // The price is read straight after confirming, with no wait.
        assertEquals("24.90", ((TextView) oranges.findViewById(R.id.tv_price3)).getText().toString());
    }

    @Test
    public void goodsMiniProgramShareReachesWeChat() {
        logIn("13700000031");
        GoodsDetailActivity d = openDetail("纯棉碎花连衣裙");
        d.findViewById(R.id.layout_share).performClick();
        GoodsShareActivity share = Robolectric.buildActivity(GoodsShareActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        waitUntil(() -> "纯棉碎花连衣裙".contentEquals(((TextView) share.findViewById(R.id.tv_title)).getText()));
        // the WeChat SDK says WeChat is not installed here: the screen's own message
        share.findViewById(R.id.layout_share1).performClick();
        assertEquals("不支持微信分享", lastToast());
    }

    /** One shop's goods on sale, as buyers see the shop (no screen opens it: started as a share would). */
    @Test
    public void oneShopsGoods() {
        logIn("13700000033");
        // The shop is given by a long extra; UserShopActivity is built directly.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserShopActivity.class).putExtra("key_shopId", 1L);
        UserShopActivity a = Robolectric.buildActivity(UserShopActivity.class, open).setup().get();
        // This screen's grid has the same id as the tab grids but is looked up directly, since
        // there is only one.
        GridView g = a.findViewById(R.id.grid_shop);
        waitUntil(() -> g.getAdapter().getCount() > 0);
        assertEquals("蓝贝优选自营店", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        // The first three titles and their order are checked; more may follow.
        assertTrue(titles(g).startsWith("竹纤维毛巾三条装;有机大米5kg;纯棉碎花连衣裙;"));
        assertTrue(!titles(g).contains("陶瓷马克杯") && !titles(g).contains("新鲜脐橙")); // off sale; another shop's
        // isShown needs the share icon and all its parents to be visible.
        assertTrue(a.findViewById(R.id.image_share).isShown());
    }

    @Test
    public void stockGoodsDetailAndBuying() {
        State.User u = logIn("13700000006");
        addAddress(u, "孙八");
        // as the partner and stockholder pages open it: no product id, the goods on offer
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StockDetailActivity.class).putExtra("key_id", "");
        StockDetailActivity d = Robolectric.buildActivity(StockDetailActivity.class, open).setup().get();
        waitUntil(() -> "股东权益礼包".contentEquals(((TextView) d.findViewById(R.id.title)).getText()));
        d.findViewById(R.id.tv_buy).performClick();
        waitUntil(() -> popup() != null);
        View p = popup();
        waitUntil(() -> ((TextView) p.findViewById(R.id.tv_address1)).getText().toString().startsWith("孙八"));
        // The group button is hidden for these goods, so only a plain purchase is possible.
        assertEquals(View.GONE, p.findViewById(R.id.tv_order_group).getVisibility());
        p.findViewById(R.id.tv_order_buy).performClick();
        waitUntil(() -> u.orders.size() == 1);
        assertEquals("999.00", u.orders.get(0).get("paymentPaidPrice").getAsString());
        waitUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent pay = shadowOf(d).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen is told this order is for stock through key_type.
        assertEquals("stock", pay.getStringExtra("key_type"));
    }

    @Test
    public void specPicturesPreviewPicksTheSpec() {
        State.User u = logIn("13700000007");
        addAddress(u, "周九");
        GoodsDetailActivity d = openDetail("纯棉碎花连衣裙");
        d.findViewById(R.id.tv_buy).performClick();
        waitUntil(() -> popup() != null);
        // pr_image opens the preview of the spec pictures, starting on the first of six.
        popup().findViewById(R.id.pr_image).performClick();
        Intent preview = shadowOf(d).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        ImagePreviewActivity p = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        assertEquals("1/6", ((TextView) p.findViewById(R.id.tv_index)).getText().toString());
        // page to the fourth picture (白色 M) and pick it
        com.youth.banner.Banner<?, ?> banner = p.findViewById(R.id.banner);
        // The page is changed with smooth scrolling; idling the looper for two seconds lets the
        // scroll and the page callback finish before the counter is read.
        banner.getViewPager2().setCurrentItem(4, true);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("4/6", ((TextView) p.findViewById(R.id.tv_index)).getText().toString());
        // ViewPager2 holds its pages in a RecyclerView that is its first child, which gives access
        // to the shown page's view.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView
                .findViewById(R.id.pre_image).performClick();
        // Tapping the shown picture finishes the preview with a result whose "index" is 1.
        assertTrue(p.isFinishing());
        assertEquals(1, shadowOf(p).getResultIntent().getIntExtra("index", -1));
        // The result is handed back to the detail by hand with the same Intent that started the
        // preview.
        shadowOf(d).receiveResult(preview, Activity.RESULT_OK, shadowOf(p).getResultIntent());
        // the buy window opens again on that spec: adding to the order now takes 白色 M
        waitUntil(() -> popup() != null && ((TextView) popup().findViewById(R.id.tv_address1)).getText().toString().startsWith("周九"));
        popup().findViewById(R.id.tv_order_buy).performClick();
        waitUntil(() -> u.orders.size() == 1);
        // The order carries the sku of the spec chosen in the preview rather than the default one.
        assertEquals(200104L, u.orders.get(0).get("skuId").getAsLong());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void zoomedPictureReadsItsQrCode() throws Exception {
        // a QR code picture, as the order and task screens show them
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                .encode("https://share.example/goods/2001", com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
        // The bit matrix is copied into an RGB image, with set modules black and the rest white.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // The image is encoded as PNG and served from the local picture host.
        javax.imageio.ImageIO.write(img, "png", png);
        String url = servePicture("/img/qr.png", png.toByteArray());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TouchZoomImgActivity.class).putExtra("url", url);
        TouchZoomImgActivity z = Robolectric.buildActivity(TouchZoomImgActivity.class, open).setup().get();
        // The picture loads over HTTP, so the long click waits until the ImageView has a drawable.
        waitUntil(() -> ((android.widget.ImageView) z.findViewById(R.id.imageSingle)).getDrawable() != null);
        z.findViewById(R.id.imageSingle).performLongClick();
        // The dialog's content entry starts a view Intent with the text read from the QR code.
        ShadowDialog.getLatestDialog().findViewById(R.id.content).performClick();
        Intent browse = shadowOf(z).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://share.example/goods/2001", browse.getDataString());
    }

    @Test
    public void shareOneCommentOrTheVerification() {
        logIn("13700000008");
        GoodsDetailActivity d = openDetail("纯棉碎花连衣裙");
        waitUntil(() -> "真实评价(3)".contentEquals(((TextView) d.findViewById(R.id.tv_number)).getText()));
        // the verification's share button
        android.view.ViewGroup verification = d.findViewById(R.id.layout_verification_content);
        // The first verification entry's own share button is tapped.
        verification.getChildAt(0).findViewById(R.id.btn_share).performClick();
        Intent v = shadowOf(d).getNextStartedActivity();
        assertEquals(VerificationShareActivity.class.getName(), v.getComponent().getClassName());
        VerificationShareActivity vs = Robolectric.buildActivity(VerificationShareActivity.class, v).setup().get();
        // The share screen shows the verification text first; the goods title comes later, once
        // the goods have loaded.
        assertEquals("面料为100%纯棉，做工细致，走线整齐。", ((TextView) vs.findViewById(R.id.tv_title)).getText().toString());
        waitUntil(() -> "纯棉碎花连衣裙".contentEquals(((TextView) vs.findViewById(R.id.tv_title1)).getText()));
        // goods that are gone: the mini-program share does nothing
        VerificationShareActivity gone = Robolectric.buildActivity(VerificationShareActivity.class, new Intent(v).putExtra("key_id", 99999L)).setup().get();
        waitUntil(() -> "商品不存在".equals(lastToast()));
        gone.findViewById(R.id.tv_share_mini).performClick();
        // After the share tap and a second of looper time, the latest toast is still the
        // missing-goods message, so the tap added nothing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("商品不存在", lastToast());
        // one comment's share screen, from the list of all comments
        d.findViewById(R.id.layout_number).performClick();
        GoodsAppraiseActivity list = Robolectric.buildActivity(GoodsAppraiseActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The first comment's share button opens its share screen.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_share).performClick();
        Intent a = shadowOf(list).getNextStartedActivity();
        assertEquals(AppraiseShareActivity.class.getName(), a.getComponent().getClassName());
        AppraiseShareActivity as = Robolectric.buildActivity(AppraiseShareActivity.class, a).setup().get();
        assertEquals("面料舒服，颜色和图片一样。", ((TextView) as.findViewById(R.id.tv_title)).getText().toString());
        waitUntil(() -> "￥89.00".contentEquals(((TextView) as.findViewById(R.id.tv_share_price)).getText()));
        // two photos and the poster, drawn once the shop has come
        assertEquals(3, ((android.widget.Adapter) ((android.widget.AdapterView<?>) as.findViewById(R.id.grid_shop)).getAdapter()).getCount());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // The screen keeps a dialog up while it draws; the copy tap waits until it has closed.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        as.findViewById(R.id.tv_mini_title_copy).performClick();
        assertEquals("复制成功", lastToast());
    }

    @Test
    public void shareACommentsPosterThroughTheFileProvider() {
        // The media read permissions are granted before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO);
        logIn("13700000032");
        GoodsDetailActivity d = openDetail("纯棉碎花连衣裙");
        waitUntil(() -> "真实评价(3)".contentEquals(((TextView) d.findViewById(R.id.tv_number)).getText()));
        d.findViewById(R.id.layout_number).performClick();
        GoodsAppraiseActivity list = Robolectric.buildActivity(GoodsAppraiseActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the third comment has no photos: its poster alone is shared
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_share).performClick();
        AppraiseShareActivity as = Robolectric.buildActivity(AppraiseShareActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The share price shows once the goods have loaded; the poster is drawn after that and the
        // dialog closes.
        waitUntil(() -> "￥89.00".contentEquals(((TextView) as.findViewById(R.id.tv_share_price)).getText()));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // layout_share3 is the mini-program share, which gives the not-supported message here.
        as.findViewById(R.id.layout_share3).performClick();
        assertEquals("不支持微信分享", lastToast());
        // layout_share2 starts an image share Intent directly, which is captured instead of run.
        as.findViewById(R.id.layout_share2).performClick();
        waitUntil(() -> shadowOf(as).peekNextStartedActivity() != null);
        Intent share = shadowOf(as).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share.getComponent().getClassName());
        java.util.ArrayList<android.net.Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // This comment has no photos, so only the poster is attached, as a single URI from the
        // app's FileProvider.
        assertEquals(1, uris.size());
        assertEquals("com.lanbevan.bj.FileProvider", uris.get(0).getAuthority());
    }

    @Test
    public void entityGoodsDetailShowsTheSamplePrice() {
        logIn("13700000009");
        // as the entity shop's purchase list opens it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailEntityActivity.class).putExtra("key_id", 2004L);
        GoodsDetailEntityActivity d = Robolectric.buildActivity(GoodsDetailEntityActivity.class, open).setup().get();
        waitUntil(() -> "编织快充数据线".contentEquals(((TextView) d.findViewById(R.id.title)).getText()));
        // The price line shows the sample price with its prefix.
        assertEquals("样品￥9.50", ((TextView) d.findViewById(R.id.price)).getText().toString());
        waitUntil(() -> "评价(1)".contentEquals(((TextView) d.findViewById(R.id.tv_number)).getText()));
    }

    @Test
    public void shippingAndServiceLinesWaitForTheGoods() {
        logIn("13700000034");
        // goods the entity shop can't buy, and goods that are gone: no detail comes
        Intent entity = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailEntityActivity.class).putExtra("key_id", 20003L);
        GoodsDetailEntityActivity e = Robolectric.buildActivity(GoodsDetailEntityActivity.class, entity).setup().get();
        waitUntil(() -> "该商品不支持采购".equals(lastToast()));
        // Goods 99999 do not exist, so this detail also loads nothing.
        Intent gone = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("key_id", 99999L);
        GoodsDetailActivity d = Robolectric.buildActivity(GoodsDetailActivity.class, gone).setup().get();
        waitUntil(() -> "商品不存在".equals(lastToast()));
        // The latest dialog is noted before the taps; if any tap opened a new dialog it would
        // become the latest and assertSame would fail.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        e.findViewById(R.id.tv_post).performClick();
        e.findViewById(R.id.tv_service_notice).performClick();
        d.findViewById(R.id.tv_post).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void entityGoodsQrPosters() {
        State.User u = logIn("13700000010");
        // as the entity shop's goods list opens it (the goods' counter code)
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EntityShareActivity.class).putExtra("key_id", 2002L);
        EntityShareActivity e = Robolectric.buildActivity(EntityShareActivity.class, open).setup().get();
        // The poster's price and original-price line fill in once the goods have loaded.
        waitUntil(() -> "39.90".contentEquals(((TextView) e.findViewById(R.id.tv_price3)).getText()));
        // the merged group: 3 pieces at 25.00 each instead of 39.90
        waitUntil(() -> "原价:39.90元".contentEquals(((TextView) e.findViewById(R.id.tv_init_price)).getText()));
        // The notice line carries this user's invitation code.
        assertEquals("邀请码 " + u.invitationCode, ((TextView) e.findViewById(R.id.tv_notice3)).getText().toString());
    }

    @Test
    public void scanningNeedsTheCameraPermission() {
        Activity a = main();
        a.findViewById(R.id.rb_a).performClick();
        waitUntil(() -> grid(a) != null);
        // The scan button asks for permissions through a fragment tagged "PermissionX.request".
        in(a, grid(a), R.id.layout_scan).performClick();
        // Idling lets that fragment be added before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment ask = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("PermissionX.request");
        String[] wanted = HomeFragment.getRequiredPermissions();
        // The denial array has the same length as the permission list, with every entry denied.
        int[] denied = new int[wanted.length];
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        // The results are delivered straight to the request fragment, as the system would after a
        // refusal.
        ask.onRequestPermissionsResult(0x5058, wanted, denied);
        assertEquals("您拒绝了权限，无法使用扫一扫功能", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
