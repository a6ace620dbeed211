/*
 * Drives the group-leader screens through Robolectric against the test server. Each test seeds
 * server state directly through GroupRoutes and MyShopRoutes, then checks both the screens and
 * that state. login must run first: it registers a user, saves the session and starts
 * MainActivity, so the app's cached user is loaded before any screen is built. Screens are then
 * built with start, or with next from the intent the previous click recorded. List rows are read
 * with row after a forced layout. Dialogs are found with messageDialog, because a loading dialog
 * can be shown above them.
 */
package com.lanbevan.bj;

import com.google.gson.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.bj.page.certifying.CertifyActivity;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.page.purchase.ApplyGroupActivity;
import com.lanbevan.bj.page.purchase.PurChaseInfoActivity;
import com.lanbevan.bj.page.purchase.PurchaseActivity;
import com.lanbevan.bj.page.purchase.PurchaseManagerActivity;
import com.lanbevan.bj.page.purchase.PurchaseShareActivity;
import com.lanbevan.bj.page.shop.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import server.GroupRoutes;
import server.MyShopRoutes;
import server.State;

/**
 * Applying as group leader and editing the profile, my group purchases, the orders of one group,
 * the share poster and the group-buy goods list, against the server replacement.
 * ApplyGroupActivity and PurchaseActivity are opened from the goods detail screens and the entity
 * shop (other areas' screens), and PurchaseManagerActivity has no opener: the tests start them
 * with the intent their openers send, after the program's start has logged the user in.
 */
public class GroupAreaTest extends ServerTestBase {

    /**
     * The certified flag is set on the server record before the session is saved and MainActivity
     * starts, so the profile the app fetches already carries it. The wait needs both the cached
     * appUser and the user's name shown in R.id.name, so the next screen never starts with a
     * half-loaded user.
     */
    private State.User login(String phone, boolean certified) {
        registerUser(phone, "secret1");
        State.User u = server.state.byPhone(phone);
        if (certified) u.isFlag = "1";
        saveSession(phone, "secret1");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> UserData.getInst().appUser != null && u.userName.contentEquals(((TextView) main.findViewById(R.id.name)).getText()));
        return u;
    }

    /** A leader (through the server's own rules) with open groups on the two group-buy goods. */
    private State.User leaderWithGroups() {
        State.User u = login("13600000002", true);
        // Putting a Leader into the leaders map, keyed by the user's id, is what makes this user a
        // leader on the server.
        GroupRoutes.Leader l = new GroupRoutes.Leader();
        l.id = 99;
        GroupRoutes.of(server).leaders.put(u.userId, l);
        // The rice group is started before the oranges group. It therefore sits at index 0 of the
        // server's groups and oranges at index 1, which myGroupPurchasesByStatus relies on.
        GroupRoutes.of(server).start(u, 2902, 290201, "规格：10斤", 5, LocalDate.now(), 2);
        GroupRoutes.Group oranges = GroupRoutes.of(server).start(u, 2901, 290101, "规格：5斤装", 10, LocalDate.now(), 1);
        registerUser("13600000003", "secret1");
        registerUser("13600000004", "secret1");
        // Two other users join the oranges group with 2 and 1 pieces, so it shows 3 pieces. At
        // 29.90 each that is 89.70, listed as 89.7.
        GroupRoutes.of(server).join(oranges.id, server.state.byPhone("13600000003"), 2);
        GroupRoutes.of(server).join(oranges.id, server.state.byPhone("13600000004"), 1);
        return u;
    }

    /**
     * The intent is a plain explicit one with no extras. setup runs the screen through create,
     * start and resume before it is returned.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each click's intent
     * can be taken only once. The recorded intent, extras included, is what builds the next
     * screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static View row(Activity a, int i) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // A RecyclerView creates no child views until it is measured and laid out. So the list is
        // given a fixed 720×4000 pixel size first; without this, getChildAt returns null. Index i
        // counts laid-out children from the top.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.getChildAt(i);
    }

    private static int count(Activity a) {
        // Reads the adapter rather than the laid-out children, so it reflects loaded data even
        // before any layout.
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** The last shown message dialog (a loading dialog may stand above it). */
    private static Dialog messageDialog() {
        // Walks the shown dialogs from newest to oldest and returns the first one still showing
        // that has an R.id.content view. When none matches, it returns null: dialogText then
        // returns null and confirm throws a NullPointerException.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.content) != null) return shown.get(i);
        }
        return null;
    }

    private static String dialogText() {
        Dialog d = messageDialog();
        return d == null ? null : ((TextView) d.findViewById(R.id.content)).getText().toString();
    }

    private static void confirm() {
        messageDialog().findViewById(R.id.confirm).performClick();
    }

    @Test
    public void applyAsLeaderThenEditTheProfile() throws Exception {
        // A certified user with no leader entry, so the apply form starts empty.
        State.User u = login("13600000001", true);
        ApplyGroupActivity a = start(ApplyGroupActivity.class);
        View submit = a.findViewById(R.id.submit);
        ((EditText) a.findViewById(R.id.et_contact)).setText("张团长");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13600000001");
        ((EditText) a.findViewById(R.id.et_wx)).setText("zhang_wx");
        ((EditText) a.findViewById(R.id.et_address)).setText("幸福小区3号楼");
        assertFalse(submit.isEnabled()); // both ID card photos are still missing
        a.findViewById(R.id.image1).performClick();
        pickImage();
        // Waits for the first photo's spinner to go, so the second pick starts only after the
        // first upload has finished.
        waitUntil(() -> a.findViewById(R.id.loading1).getVisibility() == View.GONE);
        a.findViewById(R.id.image2).performClick();
        pickImage();
        // Submit becomes enabled only once both photos have uploaded and the text fields are
        // filled.
        waitUntil(submit::isEnabled);
        submit.performClick();
        waitUntil(a::isFinishing);
        assertEquals("申请成功，您已成为团长", lastToast());
        // Checks the server's leader record directly. The ID card side is a URL under the server's
        // /files/ path, which shows the photo went through the upload.
        GroupRoutes.Leader l = GroupRoutes.of(server).leaders.get(u.userId);
        assertEquals("张团长", l.consigneeName);
        assertTrue(l.corporateIdCardSide.startsWith(server.url() + "/files/"));

        // edit: the form comes filled in, the name stays fixed
        ApplyGroupActivity edit = start(ApplyGroupActivity.class);
        // Starting the apply screen again for an existing leader loads the stored profile
        // asynchronously, hence the wait on the address field.
        EditText address = edit.findViewById(R.id.et_address);
        waitUntil(() -> "幸福小区3号楼".equals(address.getText().toString()));
        assertFalse(edit.findViewById(R.id.et_contact).isEnabled());
        address.setText("幸福小区5号楼");
        edit.findViewById(R.id.submit).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", lastToast());
        // This reads the Leader fetched before the edit, so it passes only if the server updates
        // that record in place.
        assertEquals("幸福小区5号楼", l.consigneeAddress);
    }

    @Test
    public void myGroupPurchasesByStatus() {
        leaderWithGroups();
        // PurchaseActivity opens on its open-groups tab, listing both of the leader's groups.
        PurchaseActivity a = start(PurchaseActivity.class);
        waitUntil(() -> count(a) == 2);
        View oranges = row(a, 0);
        assertEquals("新鲜脐橙5斤装", text(oranges, R.id.tv_title));
        assertEquals("开团中", text(oranges, R.id.status));
        assertEquals("已拼数量：3", text(oranges, R.id.tv_num));
        assertEquals("成交金额：89.7元", text(oranges, R.id.tv_amount));
        // end the group early: asked first, cancel keeps it open
        oranges.findViewById(R.id.tv_end).performClick();
        assertEquals("确定提前结束拼团吗？", dialogText());
        messageDialog().findViewById(R.id.cancel).performClick();
        // Index 1 is the oranges group. Cancelling sends nothing, so its status is still "0".
        assertEquals("0", GroupRoutes.of(server).groups.get(1).status);
        oranges.findViewById(R.id.tv_end).performClick();
        confirm();
        // After confirming, the server ends the group, the toast reports success, and the open tab
        // reloads with only the rice group left.
        waitUntil(() -> "拼团已结束，拼团成功".equals(lastToast()) && count(a) == 1);
        assertEquals("有机大米10斤", text(row(a, 0), R.id.tv_title));
        // the ended tab
        a.findViewById(R.id.tv_type2).performClick();
        waitUntil(() -> count(a) == 1 && "新鲜脐橙5斤装".equals(text(row(a, 0), R.id.tv_title)));
        assertEquals("拼团成功", text(row(a, 0), R.id.status));
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.tv_end).getVisibility());
    }

    @Test
    public void theOrdersOfOneGroup() {
        leaderWithGroups();
        PurchaseActivity list = start(PurchaseActivity.class);
        waitUntil(() -> count(list) == 2);
        row(list, 0).findViewById(R.id.layout_detail).performClick();
        PurChaseInfoActivity a = next(list, PurChaseInfoActivity.class);
        // The total of 3 pieces is read before the orders list finishes loading.
        assertEquals("总数量：3", text(a.getWindow().getDecorView(), R.id.tv_data_number));
        // Two orders: the member who joined with 2 pieces and the one who joined with 1.
        waitUntil(() -> count(a) == 2);
        // Row 0 is the 2-piece order: 29.90 × 2 = 59.80.
        assertEquals("金额：29.90 × 2 = 59.80元", text(row(a, 0), R.id.tv_price));
        // the first member takes the goods
        row(a, 0).findViewById(R.id.tv_finish_status).performClick();
        assertEquals("确定取走拼团商品吗？", dialogText());
        confirm();
        waitUntil(() -> "已取走".equals(text(row(a, 0), R.id.tv_finish_status)));
        // the second is refunded
        row(a, 1).findViewById(R.id.tv_tui).performClick();
        // Row 1 is the 1-piece order, so its refund is 29.90.
        assertTrue(dialogText().startsWith("确定给测试用户退款29.90元"));
        confirm();
        waitUntil(() -> row(a, 1).findViewById(R.id.tv_tui).getVisibility() == View.GONE);
        assertEquals("已退款29.90元", lastToast());
        // taken goods can't be refunded: the server's message
        row(a, 0).findViewById(R.id.tv_tui).performClick();
        confirm();
        // The server refuses to refund an order whose goods were taken, and its message appears as
        // the toast.
        waitUntil(() -> "已取走的订单不能退款".equals(lastToast()));
        // and a second take shows when it was taken
        row(a, 0).findViewById(R.id.tv_finish_status).performClick();
        // Tapping take again on a taken order asks nothing. It shows when the goods were taken
        // instead.
        assertTrue(dialogText().startsWith("该商品已于"));
    }

    @Test
    public void sharePosterWithQrCode() {
        leaderWithGroups();
        PurchaseActivity list = start(PurchaseActivity.class);
        waitUntil(() -> count(list) == 2);
        // tv_order on a row opens the share poster for that group.
        row(list, 0).findViewById(R.id.tv_order).performClick();
        PurchaseShareActivity a = next(list, PurchaseShareActivity.class);
        assertEquals("新鲜脐橙5斤装", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("29.90", ((TextView) a.findViewById(R.id.tv_price1)).getText().toString());
        assertNotNull(((ImageView) a.findViewById(R.id.image_one)).getDrawable());
        // Title, group price and image are already set when the screen is created. The comparison
        // price and sales figure arrive later, hence the wait.
        waitUntil(() -> "39.90元".equals(((TextView) a.findViewById(R.id.tv_price_tb)).getText().toString()));
        assertEquals("12万+", ((TextView) a.findViewById(R.id.tv_sale_tb)).getText().toString());

        // goods without comparison prices: the poster works them out from the group price
        row(list, 1).findViewById(R.id.tv_order).performClick();
        PurchaseShareActivity rice = next(list, PurchaseShareActivity.class);
        // For rice the server has no comparison prices, so the poster computes one from the group
        // price. Its sales figure shows as 0万.
        waitUntil(() -> "191.75元".equals(((TextView) rice.findViewById(R.id.tv_price_tb)).getText().toString()));
        assertEquals("0万", ((TextView) rice.findViewById(R.id.tv_sale_dd)).getText().toString());
    }

    @Test
    public void groupBuyGoodsListAndSearch() {
        State.User u = login("13600000005", true);
        // the user's entity shop, stocked with the three group-buy goods, two of them on sale
        MyShopRoutes shops = MyShopRoutes.of(server);
        u.realName = "张团长";
        // The flag true registers the entity shop that the group-buy goods list reads from.
        MyShopRoutes.Shop shop = shops.register(u, "幸福小区3号楼", true);
        // Only goods given status "1" are listed. 2901 and 2902 are, while 2903 is stocked with no
        // status, giving 2 rows.
        shops.stock(shop, 2901).addProperty("status", "1");
        JsonObject rice = shops.stock(shop, 2902);
        rice.addProperty("status", "1");
        shops.stock(shop, 2903);
        PurchaseManagerActivity a = start(PurchaseManagerActivity.class);
        waitUntil(() -> count(a) == 2);
        assertEquals("新鲜脐橙5斤装", text(row(a, 0), R.id.tv_title));
        ((EditText) a.findViewById(R.id.et_key)).setText("大米");
        a.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> count(a) == 1 && "有机大米10斤".equals(text(row(a, 0), R.id.tv_title)));
        // start a group on it: the goods detail in group mode
        row(a, 0).findViewById(R.id.tv_purchase).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The intent carries the shop stock entry's id, not the product id, together with key_type
        // 11 for the group mode of the goods detail.
        assertEquals(rice.get("id").getAsLong(), detail.getLongExtra("key_id", 0));
        assertEquals(11, detail.getIntExtra("key_type", 0));
        // a search with no match says so
        ((EditText) a.findViewById(R.id.et_key)).setText("苹果");
        a.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> a.findViewById(R.id.layout_null).getVisibility() == View.VISIBLE);
        assertEquals("没有符合条件的商品", ((TextView) a.findViewById(R.id.tv_null)).getText().toString());
        // tv_cancel clears the search and reloads the full list of 2.
        a.findViewById(R.id.tv_cancel).performClick();
        waitUntil(() -> count(a) == 2);
    }

    @Test
    public void uncertifiedUserIsSentToCertification() {
        login("13600000006", false);
        ApplyGroupActivity a = start(ApplyGroupActivity.class);
        // The dialog is already showing once the screen is created, before any request is awaited.
        assertEquals("请先做实名认证，再来申请团长！", dialogText());
        confirm();
        assertEquals(CertifyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void startAGroupPurchaseAsLeader() {
        State.User u = login("13600000007", true);
        // A leader with full consignee details, so the spec picker fills its address from this
        // record.
        GroupRoutes.Leader l = new GroupRoutes.Leader();
        l.id = 98;
        l.consigneeName = "王团长";
        l.consigneePhone = "13600000007";
        l.consigneeWx = "wang_wx";
        l.consigneeAddress = "阳光小区1号楼";
        GroupRoutes.of(server).leaders.put(u.userId, l);
        groupGoods(u);
        // the group-buy goods list opens the goods detail in group mode
        PurchaseManagerActivity list = start(PurchaseManagerActivity.class);
        waitUntil(() -> count(list) == 2);
        row(list, 0).findViewById(R.id.tv_purchase).performClick();
        GoodsDetailActivity d = next(list, GoodsDetailActivity.class);
        waitUntil(() -> "新鲜脐橙5斤装".contentEquals(((TextView) d.findViewById(R.id.title)).getText()));
        // The group-buy button shows because the detail was opened in group mode from the
        // group-buy list.
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_purchase).getVisibility());
        d.findViewById(R.id.tv_purchase).performClick();
        // The spec popup opens asynchronously after the click, so the test waits for it.
        waitUntil(() -> popup() != null);
        View p = popup();
        // the leader's address fills the picker; pick a spec, 2 days
        waitUntil(() -> ((TextView) p.findViewById(R.id.tv_address1)).getText().toString().contains("王团长"));
        p.findViewById(R.id.radioButton2).performClick();
        p.findViewById(R.id.tv_order_buy).performClick();
        // confirm the leader data
        Dialog confirm = ShadowDialog.getShownDialogs().stream().filter(x -> x.findViewById(R.id.tv_name) != null).findFirst().orElse(null);
        assertNotNull(lastToast(), confirm);
        waitUntil(() -> "王团长".contentEquals(((TextView) confirm.findViewById(R.id.tv_name)).getText()));
        confirm.findViewById(R.id.confirm).performClick();
        // The server records one group: product 2901, 10 pieces, ending tomorrow.
        waitUntil(() -> GroupRoutes.of(server).groups.size() == 1);
        GroupRoutes.Group g = GroupRoutes.of(server).groups.get(0);
        assertEquals(2901L, g.productId);
        assertEquals(10, g.groupNum);
        assertEquals(LocalDate.now().plusDays(1).toString(), g.endDay);
        waitUntil(() -> "拼团已发起".equals(lastToast()));
        // The detail moves on to PurchaseActivity only after a delay, so the main looper is
        // advanced 2 seconds before the check.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(PurchaseActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyLeadersStartGroups() {
        // Certified but with no leader entry, so starting a group is refused with a dialog that
        // leads to the apply screen.
        groupGoods(login("13600000008", true));
        PurchaseManagerActivity list = start(PurchaseManagerActivity.class);
        waitUntil(() -> count(list) == 2);
        row(list, 0).findViewById(R.id.tv_purchase).performClick();
        GoodsDetailActivity d = next(list, GoodsDetailActivity.class);
        waitUntil(() -> "新鲜脐橙5斤装".contentEquals(((TextView) d.findViewById(R.id.title)).getText()));
        d.findViewById(R.id.tv_purchase).performClick();
        waitUntil(() -> dialogText() != null);
        assertEquals("只有团长才可以发起拼团，你目前还不是团长，请免费申请成为团长，即可发起拼团！", dialogText());
        confirm();
        assertEquals(ApplyGroupActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    /** The user's entity shop with the two group-buy goods on sale. */
    private void groupGoods(State.User u) {
        // Sets realName, then registers an entity shop with 2901 and 2902 on sale. These are the 2
        // rows of the group-buy goods list.
        MyShopRoutes shops = MyShopRoutes.of(server);
        u.realName = "王团长";
        MyShopRoutes.Shop shop = shops.register(u, "幸福小区3号楼", true);
        shops.stock(shop, 2901).addProperty("status", "1");
        shops.stock(shop, 2902).addProperty("status", "1");
    }

    private static View popup() {
        // Robolectric tracks the latest PopupWindow. This returns null when there is none or it is
        // no longer showing.
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null || !p.isShowing() ? null : p.getContentView();
    }
}
