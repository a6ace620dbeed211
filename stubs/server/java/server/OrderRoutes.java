// Stand-in for the app's server (a server replacement for tests and the start command): the cart,
// checkout, paying and the user's shop orders (area "cart"). Goods come from the seed key "goods";
// orders are kept on State.User.orders with "status" waitPay, waitDeliver, waitReceived, received,
// completed, closed or afterSale. State.User.orders is also the pay screen's book: every order it
// pays (goods, stock, kd, vs, and the team's lllm/ygqq and the wallet's cz/tj orders) is there, and
// paying one hands it to its area. WeChat pay, Alipay and adaPay are billing stand-ins that answer
// unpaid; only a test's own call (standInPaid) sets one paid. Balance pay draws on State.User.account
// through the wallet's ledger (WalletRoutes).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.State.Fail;
import server.State.User;
import static server.StubServer.body;

public final class OrderRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The app's order status codes (OrderActivity tabs) for the names kept on State.User.orders. */
    static final Map<String, String> CODES = new HashMap<>();

    static {
        CODES.put("waitPay", "0");
        CODES.put("waitDeliver", "1");
        CODES.put("closed", "2");
        CODES.put("waitReceived", "5");
        CODES.put("received", "6");
        CODES.put("completed", "7");
        CODES.put("afterSale", "8");
    }

    private final StubServer s;
    /** Quick payments asked of adaPay, by payment id: {user id, the card's phone}. */
    private final Map<String, String[]> fastPays = new HashMap<>();
    private long nextCartId = 1, nextOrderId = 5001, nextTradeNo = 1, nextCommentId = 1;

    public OrderRoutes(StubServer s) {
        this.s = s;
        // delivery address the cart and buying use (the user's default, else the first)

        // ---- cart ----
        s.on("POST", "/app/shopping/cart/add", true, "操作成功", r -> {
            JsonObject b = body(r);
            JsonObject g = goods(b.get("productId").getAsLong());
            if (!onSale(g)) throw new Fail("商品已下架");
            int num = b.has("num") ? b.get("num").getAsInt() : 1;
            if (num < 1) throw new Fail("购买数量不能小于1");
            long skuId = b.has("skuId") ? b.get("skuId").getAsLong() : 0;
            if (stock(g, skuId) < num) throw new Fail("库存不足");
            List<JsonObject> cart = cart(r.user);
            for (JsonObject row : cart) {
                if (row.get("productId").getAsLong() == g.get("id").getAsLong() && row.get("skuId").getAsLong() == skuId) {
                    row.addProperty("num", row.get("num").getAsInt() + num);
                    row.addProperty("flow", flow(b));
                    return "已加入购物车";
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", nextCartId++);
            row.addProperty("productId", g.get("id").getAsLong());
            row.addProperty("skuId", skuId);
            row.addProperty("num", num);
            row.addProperty("style", str(b, "style") == null ? "" : str(b, "style"));
            row.addProperty("flow", flow(b));
            cart.add(row);
            return "已加入购物车";
        });
        s.on("GET", "/app/shopping/cart/list", true, "操作成功", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject row : cart(r.user)) list.add(cartRow(row));
            return list;
        });
        s.on("POST", "/app/shopping/cart/update", true, "操作成功", r -> {
            JsonObject b = body(r);
            JsonObject row = cartRow(r.user, b.get("id").getAsLong());
            int num = b.has("num") ? b.get("num").getAsInt() : 0;
            if (num < 1) throw new Fail("购买数量不能小于1");
            long newSku = b.has("skuId") && b.get("skuId").getAsLong() != 0 ? b.get("skuId").getAsLong() : row.get("skuId").getAsLong();
            if (stock(goods(row.get("productId").getAsLong()), newSku) < num) throw new Fail("库存不足");
            row.addProperty("num", num);
            row.addProperty("flow", flow(b));
            if (b.has("skuId") && b.get("skuId").getAsLong() != 0) {
                row.addProperty("skuId", b.get("skuId").getAsLong());
                row.addProperty("style", str(b, "style") == null ? "" : str(b, "style"));
            }
            return "修改成功";
        });
        s.on("POST", "/app/shopping/cart/delete", true, "操作成功", r -> {
            cart(r.user).remove(cartRow(r.user, body(r).get("id").getAsLong()));
            return "删除成功";
        });
        // checkout: one order per chosen row under one trade number; the rows leave the cart
        s.on("POST", "/app/shopping/order/cart/submit", true, "操作成功", r -> {
            JsonObject b = body(r);
            JsonArray ids = b.has("shoppingCartIdList") && b.get("shoppingCartIdList").isJsonArray()
                    ? b.getAsJsonArray("shoppingCartIdList") : new JsonArray();
            if (ids.size() == 0) throw new Fail("请选择要结算的商品");
            if (blank(str(b, "consigneeName")) || blank(str(b, "deliveryAddress"))) throw new Fail("请选择配送地址");
            List<JsonObject> rows = new ArrayList<>();
            List<BigDecimal[]> prices = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject row = cartRow(r.user, id.getAsLong());
                JsonObject g = goods(row.get("productId").getAsLong());
                if (!onSale(g)) throw new Fail("商品已下架");
                if (stock(g, row.get("skuId").getAsLong()) < row.get("num").getAsInt()) throw new Fail(str(g, "productTitle") + " 库存不足");
                prices.add(rowPrice(g, row));
                rows.add(row);
            }
            String tradeNo = tradeNo();
            BigDecimal sum = BigDecimal.ZERO;
            JsonArray list = new JsonArray();
            for (int i = 0; i < rows.size(); i++) {
                JsonObject row = rows.get(i);
                JsonObject o = newOrder(r.user, goods(row.get("productId").getAsLong()), row, prices.get(i), b, tradeNo);
                sum = sum.add(new BigDecimal(str(o, "paymentPaidPrice")));
                list.add(out(o));
                cart(r.user).remove(row);
            }
            JsonObject pay = new JsonObject();
            pay.add("id", list.get(0).getAsJsonObject().get("id"));
            pay.addProperty("outTradeNo", tradeNo);
            pay.add("consigneeName", b.get("consigneeName"));
            pay.add("consigneePhone", b.get("consigneePhone"));
            pay.add("deliveryAddress", b.get("deliveryAddress"));
            pay.addProperty("sumPrice", StubServer.money(sum));
            pay.add("list", list);
            pay.add("shoppingCartIdList", ids);
            return pay;
        });

        // ---- paying ----
        s.on("GET", "/app/shopping/pay/channel", true, "操作成功", r -> {
            JsonArray list = new JsonArray();
            // balance: its value is the wallet ("0" hides it: a recharge is not paid from the wallet)
            list.add(channel("1", "cz".equals(r.param("type")) ? "0" : StubServer.money(r.user.account)));
            list.add(channel("2", "1"));  // WeChat app pay
            list.add(channel("13", "1")); // Alipay H5
            JsonObject quick = channel("20", "1"); // UnionPay quick pay (adaPay): fastPay tells a bound card
            JsonObject card = WalletRoutes.of(s).boundCard(r.user);
            if (card != null) {
                quick.addProperty("fastPay", true);
                quick.add("cardId", card.get("cardId"));
            }
            list.add(quick);
            return list;
        });
        s.on("POST", "/app/shopping/pay/submit", true, "操作成功", r -> {
            JsonObject b = body(r);
            String channel = str(b, "paymentChannel");
            List<JsonObject> orders = trade(r.user, str(b, "outTradeNo"));
            for (JsonObject o : orders) if (!"waitPay".equals(str(o, "status"))) throw new Fail("订单已支付或已关闭");
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject o : orders) sum = sum.add(new BigDecimal(str(o, "paymentPaidPrice")));
            JsonObject info = new JsonObject();
            info.addProperty("paymentChannel", channel);
            if ("1".equals(channel)) {
                if (r.user.account.compareTo(sum) < 0) {
                    info.addProperty("isPay", "0");
                    info.addProperty("message", "余额不足");
                } else {
                    for (JsonObject o : orders) paid(o, "1");
                    WalletRoutes.of(s).debit(r.user, sum, str(orders.get(0), "title"));
                    info.addProperty("isPay", "1");
                    info.addProperty("message", "支付成功");
                }
                return info;
            }
            for (JsonObject o : orders) o.addProperty("paymentChannel", channel);
            info.addProperty("isPay", "0");
            if ("2".equals(channel)) {
                info.addProperty("prepayId", "wx" + str(orders.get(0), "outTradeNo"));
            } else if ("13".equals(channel)) {
                info.addProperty("alipayUrl", "https://qr.alipay.com/" + str(orders.get(0), "outTradeNo"));
            } else if ("20".equals(channel)) {
                JsonObject card = WalletRoutes.of(s).boundCard(r.user);
                info.addProperty("fastPay", card == null); // no bank card bound: the app opens card binding
                if (card != null) { // adaPay's quick pay: an SMS to the card's phone, confirmed in the app
                    String paymentId = "KJ" + str(orders.get(0), "outTradeNo");
                    fastPays.put(paymentId, new String[]{r.user.userId, card.get("phone").getAsString()});
                    s.state.sendSms(card.get("phone").getAsString());
                    info.addProperty("prepayId", paymentId);
                    info.add("cardId", card.get("cardId"));
                    info.add("phone", card.get("phone"));
                }
            } else {
                throw new Fail("不支持的支付方式");
            }
            return info;
        });
        // quick pay's SMS (CardConfirmDialog): resend, and confirm; adaPay's stand-in leaves the trade unpaid
        s.on("GET", "/app/ada/pay/sms/submit", true, "操作成功", r -> {
            s.state.sendSms(fastPay(r.user, r.need("paymentId"))[1]);
            return "验证码已发送";
        });
        s.on("POST", "/app/ada/pay/fast/pay/confirm", true, "操作成功", r -> {
            s.state.useSmsCode(fastPay(r.user, r.need("paymentId"))[1], r.need("smsCode"));
            return "支付已提交";
        });
        // the stand-ins' state: unpaid unless a test's own call set it paid
        s.on("GET", "/app/shopping/pay/confirm", true, "操作成功", r -> {
            List<JsonObject> orders = trade(r.user, r.need("outTradeNo"));
            JsonObject c = new JsonObject();
            boolean done = true;
            for (JsonObject o : orders) {
                if ("waitPay".equals(str(o, "status")) && o.has("standInPaid")) paid(o, str(o, "paymentChannel"));
                if ("waitPay".equals(str(o, "status"))) done = false;
            }
            c.addProperty("isPay", done ? "1" : "0");
            c.addProperty("msg", done ? "支付成功" : "订单未支付");
            return c;
        });

        // ---- orders ----
        s.on("GET", "/app/shopping/order/list", true, "操作成功", r -> {
            String status = r.param("status") == null ? "" : r.param("status");
            int page = Integer.parseInt(r.need("pageNum")), size = Integer.parseInt(r.need("pageSize"));
            List<JsonObject> found = new ArrayList<>();
            for (int i = r.user.orders.size() - 1; i >= 0; i--) {
                JsonObject o = r.user.orders.get(i);
                if (!o.has("productId")) continue; // not goods: a team, wallet, shop deposit or service order
                if (status.isEmpty() || status.equals(CODES.getOrDefault(str(o, "status"), str(o, "status")))) found.add(o);
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) list.add(out(found.get(i)));
            JsonObject o = new JsonObject();
            o.addProperty("total", found.size());
            o.add("list", list);
            o.addProperty("lastPage", page * size >= found.size());
            return o;
        });
        s.on("GET", "/app/shopping/order/detail", true, "操作成功",
                r -> out(order(r.user, Long.parseLong(r.need("id")))));
        s.on("GET", "/app/shopping/order/logistics/trace", true, "操作成功", r -> {
            long ocean = Long.parseLong(r.need("oceanOrderId"));
            for (JsonObject o : r.user.orders) {
                if (o.has("oceanOrderId") && o.get("oceanOrderId").getAsLong() == ocean) {
                    JsonArray steps = o.getAsJsonArray("traces").deepCopy();
                    // newest first, as the pop-up draws them
                    JsonArray newest = new JsonArray();
                    for (int i = steps.size() - 1; i >= 0; i--) newest.add(steps.get(i));
                    JsonObject d = new JsonObject();
                    d.add("logisticsSteps", newest);
                    return d;
                }
            }
            throw new Fail("暂无物流信息");
        });
        // ---- after-sales ----
        s.on("POST", "/app/goods/return/add", true, "操作成功", r -> {
            JsonObject b = body(r);
            JsonObject o = order(r.user, b.get("orderId").getAsLong());
            if (!"waitReceived".equals(str(o, "status")) && !"received".equals(str(o, "status")))
                throw new Fail("该订单不能申请售后");
            if (str(b, "reason") == null) throw new Fail("请选择退货原因");
            if (str(b, "picUrl") == null) throw new Fail("请上传凭证");
            JsonObject ret = new JsonObject();
            for (String k : new String[]{"reason", "oceanReasonId", "userDescribe", "picUrl"}) ret.add(k, b.get(k));
            ret.addProperty("before", str(o, "status"));
            ret.addProperty("oceanRefundId", "RF" + o.get("id").getAsString());
            o.add("return", ret);
            o.addProperty("status", "afterSale");
            o.addProperty("statusDetail", "81");
            log(o, "sellerMsgs", "买家申请退货，等待卖家处理", str(b, "reason"));
            return "申请已提交，等待卖家处理";
        });
        s.on("GET", "/app/goods/return/detail", true, "操作成功", r -> {
            JsonObject o = order(r.user, Long.parseLong(r.need("orderId")));
            if (!o.has("return")) throw new Fail("暂无售后信息");
            JsonObject d = o.getAsJsonObject("return").deepCopy();
            d.remove("before");
            d.add("orderId", o.get("id"));
            d.add("status", o.get("statusDetail"));
            return d;
        });
        s.on("POST", "/app/goods/return/cancel", true, "操作成功", r -> {
            JsonObject o = order(r.user, body(r).get("orderId").getAsLong());
            String d = str(o, "statusDetail");
            if (!"81".equals(d) && !"82".equals(d) && !"83".equals(d)) throw new Fail("当前售后状态不能取消");
            o.addProperty("status", str(o.getAsJsonObject("return"), "before"));
            o.remove("statusDetail");
            o.remove("return");
            return "已取消售后";
        });
        s.on("POST", "/app/goods/return/deliver", true, "操作成功", r -> {
            JsonObject b = body(r);
            JsonObject o = order(r.user, b.get("orderId").getAsLong());
            if (!"82".equals(str(o, "statusDetail"))) throw new Fail("卖家尚未同意退货");
            JsonObject ret = o.getAsJsonObject("return");
            ret.add("received", b.get("received"));
            if ("1".equals(str(b, "received"))) {
                if (str(b, "deliverNo") == null || str(b, "expressCompany") == null) throw new Fail("请填写快递信息");
                ret.add("deliverNo", b.get("deliverNo"));
                ret.add("expressCompany", b.get("expressCompany"));
                ret.add("description", b.get("description"));
            }
            o.addProperty("statusDetail", "84");
            log(o, "sellerMsgs", "买家已寄回商品，待卖家确认收货", str(b, "deliverNo"));
            return "提交成功";
        });
        // messages about an order: the seller's side (the after-sales log) and the buyer's
        s.on("GET", "/app/shopping/order/seller/msg", true, "操作成功",
                r -> msgs(order(r.user, Long.parseLong(r.need("orderId"))), "sellerMsgs"));
        s.on("GET", "/app/shopping/order/buyer/msg", true, "操作成功",
                r -> msgs(order(r.user, Long.parseLong(r.need("orderId"))), "buyerMsgs"));
        s.on("POST", "/app/shopping/order/buyer/msg/add", true, "操作成功", r -> {
            JsonObject b = body(r);
            JsonObject o = order(r.user, b.get("orderId").getAsLong());
            String text = str(b, "description");
            if (text == null || text.trim().isEmpty()) throw new Fail("消息内容不能为空");
            log(o, "buyerMsgs", null, text.trim());
            return "留言成功";
        });
        // appraisals: one per received order, kept on the order
        s.on("GET", "/app/product/comment/my/orderId", true, "操作成功", r -> {
            JsonObject o = order(r.user, Long.parseLong(r.need("orderId")));
            if (o.has("comment")) return o.getAsJsonObject("comment");
            JsonObject none = new JsonObject();
            none.add("orderId", o.get("id"));
            return none;
        });
        s.on("POST", "/app/product/comment/save", true, "操作成功", r -> {
            JsonObject b = body(r);
            JsonObject o = order(r.user, b.get("orderId").getAsLong());
            if (!"received".equals(str(o, "status")) && !"completed".equals(str(o, "status")))
                throw new Fail("确认收货后才能评价");
            if (o.has("comment")) throw new Fail("该订单已评价");
            JsonObject c = comment(r.user, b);
            c.addProperty("id", nextCommentId++);
            c.add("orderId", o.get("id"));
            c.add("productId", o.get("productId"));
            c.addProperty("createTime", LocalDateTime.now().format(TIME));
            o.add("comment", c);
            o.add("productCommentId", c.get("id"));
            return "评价成功";
        });
        s.on("POST", "/app/product/comment/update", true, "操作成功", r -> {
            JsonObject b = body(r);
            JsonObject o = order(r.user, b.get("orderId").getAsLong());
            if (!o.has("comment")) throw new Fail("评价不存在");
            JsonObject c = comment(r.user, b);
            for (String k : new String[]{"id", "orderId", "productId", "createTime"}) c.add(k, o.getAsJsonObject("comment").get(k));
            o.add("comment", c);
            return "修改成功";
        });
        // who received a gift order
        s.on("GET", "/app/shopping/order/gift/receive/detail", true, "操作成功", r -> {
            JsonObject o = order(r.user, Long.parseLong(r.need("orderId")));
            if (!gift(o)) throw new Fail("该订单不是礼物订单");
            JsonArray list = new JsonArray();
            for (JsonObject[] claim : claims(o)) {
                JsonObject g = new JsonObject();
                g.addProperty("userName", claim[0].get("userName").getAsString());
                g.addProperty("phone", claim[0].get("phone").getAsString());
                g.addProperty("avatar", str(claim[0], "avatar"));
                g.addProperty("status", CODES.getOrDefault(str(claim[1], "status"), str(claim[1], "status")));
                list.add(g);
            }
            JsonObject d = new JsonObject();
            d.add("giftNum", o.get("paymentNum"));
            d.addProperty("receiveNum", list.size());
            d.add("giftList", list);
            return d;
        });
        // doorstep pickup of a return through the courier platform (yunYang)
        s.on("GET", "/app/express/yunYang/checkChannel", true, "操作成功", r -> {
            returning(r.user, r.need("refundId"));
            long deliveryId = Long.parseLong(r.need("userDeliveryId"));
            if (r.user.addresses.stream().noneMatch(a -> a.get("id").getAsLong() == deliveryId)) throw new Fail("请选择地址");
            JsonArray list = new JsonArray();
            list.add(express("SF-1", "顺丰速运", "首重1kg，续重2元/kg", "12.00"));
            list.add(express("ZTO-1", "中通快递", "首重1kg，续重1元/kg", "8.00"));
            return list;
        });
        s.on("POST", "/app/express/yunYang/addBill", true, "操作成功", r -> {
            JsonObject b = body(r);
            JsonObject o = order(r.user, b.get("orderId").getAsLong());
            if (!"82".equals(str(o, "statusDetail"))) throw new Fail("卖家尚未同意退货");
            String channel = str(b, "channelId");
            if (channel == null || !channel.contains("-")) throw new Fail("请选择快递");
            JsonObject ret = o.getAsJsonObject("return");
            ret.addProperty("received", "1");
            ret.addProperty("doorPickup", "1");
            ret.addProperty("expressCompany", channel.substring(0, channel.indexOf('-')));
            ret.addProperty("deliverNo", "YY" + (7000000 + o.get("id").getAsLong()));
            ret.addProperty("pickupCode", String.valueOf(1000 + o.get("id").getAsLong() % 9000));
            ret.addProperty("courierName", "李师傅");
            ret.addProperty("courierPhone", "13900001111");
            o.addProperty("statusDetail", "84");
            log(o, "sellerMsgs", "买家已预约快递上门取件", str(ret, "deliverNo"));
            return "预约成功，快递员将上门取件";
        });
        s.on("POST", "/app/express/yunYang/cancelBill", true, "操作成功", r -> {
            JsonObject o = byWaybill(r.user, str(body(r), "waybill"));
            if (!"84".equals(str(o, "statusDetail"))) throw new Fail("快递已取件，不能取消");
            JsonObject ret = o.getAsJsonObject("return");
            for (String k : new String[]{"received", "doorPickup", "expressCompany", "deliverNo", "pickupCode", "courierName", "courierPhone"})
                ret.remove(k);
            o.addProperty("statusDetail", "82");
            return "已取消取件";
        });
        s.on("GET", "/app/express/yunYang/trace", true, "操作成功", r -> {
            JsonObject ret = byWaybill(r.user, r.need("waybill")).getAsJsonObject("return");
            JsonArray steps = new JsonArray();
            steps.add(step("快递员" + str(ret, "courierName") + "已接单，待上门取件，取件码" + str(ret, "pickupCode")));
            JsonObject d = new JsonObject();
            d.add("logisticsSteps", steps);
            return d;
        });
        s.on("POST", "/app/shopping/order/cancel", true, "操作成功", r -> {
            JsonObject o = order(r.user, body(r).get("id").getAsLong());
            if (!"waitPay".equals(str(o, "status")) && !"waitDeliver".equals(str(o, "status")))
                throw new Fail("订单已发货，不能取消");
            if ("waitDeliver".equals(str(o, "status")) && "1".equals(str(o, "paymentChannel")))
                WalletRoutes.of(s).credit(r.user, new BigDecimal(str(o, "paymentPaidPrice")), "订单退款", "2", WalletRoutes.TYPE_REFUND);
            o.addProperty("status", "closed");
            return "订单已取消";
        });
        s.on("POST", "/app/shopping/order/received", true, "操作成功", r -> {
            JsonObject o = order(r.user, body(r).get("id").getAsLong());
            if (!"waitReceived".equals(str(o, "status"))) throw new Fail("订单未发货");
            o.addProperty("status", "received");
            if (o.has("traces")) o.getAsJsonArray("traces").add(step("已签收"));
            return "确认收货成功";
        });
        s.on("POST", "/app/shopping/order/complete", true, "操作成功", r -> {
            JsonObject o = order(r.user, body(r).get("id").getAsLong());
            if (!"received".equals(str(o, "status"))) throw new Fail("请先确认收货");
            o.addProperty("status", "completed");
            return "订单已完成";
        });
    }

    /**
     * Test-only: the supplier ships a paid order (no screen of the app ships shop orders): courier
     * company id (R.array.service_kd_id) and tracking number, with the first trace steps.
     */
    public static void ship(User u, long orderId, String company, String deliverNo) {
        JsonObject o = order(u, orderId);
        if (!"waitDeliver".equals(str(o, "status"))) throw new Fail("订单未支付");
        o.addProperty("status", "waitReceived");
        o.addProperty("expressCompany", company);
        o.addProperty("deliverNo", deliverNo);
        o.addProperty("oceanOrderId", 700000 + orderId);
        o.addProperty("deliverTime", LocalDateTime.now().format(TIME));
        JsonArray steps = new JsonArray();
        steps.add(step("包裹已揽收"));
        steps.add(step("运输中，发往" + str(o, "deliveryAddress")));
        o.add("traces", steps);
    }

    /** The appraisal fields the buyer writes; the text must be at least 25 characters. */
    private static JsonObject comment(User u, JsonObject b) {
        String content = str(b, "content");
        if (content == null || content.length() < 25) throw new Fail("评价内容不能小于25个字");
        JsonObject c = new JsonObject();
        for (String k : new String[]{"describeScore", "qualityScore", "appraiseScore", "recommendScore", "content", "picUrl", "videoUrl"})
            c.add(k, b.get(k));
        c.addProperty("userName", u.userName);
        c.addProperty("avatar", u.avatar);
        return c;
    }

    private static void log(JsonObject o, String list, String remark, String description) {
        if (!o.has(list)) o.add(list, new JsonArray());
        JsonObject m = new JsonObject();
        m.add("orderId", o.get("id"));
        m.addProperty("createTime", LocalDateTime.now().format(TIME));
        m.addProperty("operateRemark", remark);
        m.addProperty("description", description);
        o.getAsJsonArray(list).add(m);
    }

    private static JsonArray msgs(JsonObject o, String list) {
        return o.has(list) ? o.getAsJsonArray(list) : new JsonArray();
    }

    private static JsonObject step(String remark) {
        JsonObject st = new JsonObject();
        st.addProperty("acceptTime", LocalDateTime.now().format(TIME));
        st.addProperty("remark", remark);
        return st;
    }

    /**
     * Test-only: a friend claims a paid gift order in the WeChat mini program (no screen of the
     * app does): the friend gets an order of one piece, to be shipped, marked as the sender's gift.
     */
    public static void giftClaimed(User sender, long orderId, User friend, String address) {
        JsonObject o = order(sender, orderId);
        if (!gift(o)) throw new Fail("该订单不是礼物订单");
        if ("waitPay".equals(str(o, "status"))) throw new Fail("礼物订单未支付");
        if (!o.has("gifts")) o.add("gifts", new JsonArray());
        JsonArray gifts = o.getAsJsonArray("gifts");
        if (gifts.size() >= o.get("paymentNum").getAsInt()) throw new Fail("礼物已领完");
        JsonObject g = o.deepCopy();
        for (String k : new String[]{"gifts", "payTime", "paymentChannel"}) g.remove(k);
        long id = 900001 + friend.orders.size(); // unique among the friend's orders
        g.addProperty("id", id);
        g.addProperty("status", "waitDeliver");
        g.addProperty("paymentNum", 1);
        g.addProperty("paymentPaidPrice", "0.00");
        g.addProperty("giftOrderId", orderId);
        g.addProperty("giftUserId", Long.parseLong(sender.userId));
        g.addProperty("giftUserName", sender.userName);
        g.addProperty("consigneeName", friend.userName);
        g.addProperty("consigneePhone", friend.phone);
        g.addProperty("deliveryAddress", address);
        friend.orders.add(g);
        JsonObject claim = new JsonObject();
        claim.addProperty("phone", friend.phone);
        claim.addProperty("orderId", id);
        gifts.add(claim);
    }

    /** Test-only: the seller agrees to take the goods back (the seller side is no screen of the app). */
    public static void sellerAgrees(User u, long orderId) {
        JsonObject o = order(u, orderId);
        if (!"81".equals(str(o, "statusDetail"))) throw new Fail("无待处理的退货申请");
        o.addProperty("statusDetail", "82");
        o.getAsJsonObject("return").addProperty("shopAddress", "杭州市余杭区仓前街道1号 售后部 0571-88886666");
        log(o, "sellerMsgs", "卖家同意退货", "请将商品寄回退货地址");
    }

    /** Test-only: the payment stand-in reports the trade paid (as the billing service would). */
    public static void standInPaid(User u, String outTradeNo) {
        for (JsonObject o : u.orders) if (outTradeNo.equals(str(o, "outTradeNo"))) o.addProperty("standInPaid", true);
    }

    // ---- state ----

    private static List<JsonObject> cart(User u) {
        return u.cart;
    }

    private JsonObject cartRow(User u, long id) {
        for (JsonObject row : cart(u)) if (row.get("id").getAsLong() == id) return row;
        throw new Fail("购物车商品不存在");
    }

    /** A cart row as OrderCartData reads it, priced from the goods. */
    private JsonObject cartRow(JsonObject row) {
        JsonObject g = goods(row.get("productId").getAsLong());
        JsonObject o = new JsonObject();
        o.add("id", row.get("id"));
        o.add("productId", row.get("productId"));
        o.add("skuId", row.get("skuId"));
        o.add("num", row.get("num"));
        o.add("style", row.get("style"));
        o.add("title", g.get("productTitle"));
        o.add("mainPicUrl", g.get("mainPicUrl"));
        o.addProperty("status", onSale(g) ? "0" : "1"); // the cart's "1" is 已下架
        o.addProperty("flow", flow(row));
        JsonObject quote = wholesale(g, row);
        if (quote != null) o.add("oceanPrice", quote);
        o.addProperty("baoYouPrice", StubServer.money(price(g, row.get("skuId").getAsLong()).multiply(BigDecimal.valueOf(row.get("num").getAsInt()))));
        return o;
    }

    JsonObject goods(long id) {
        for (JsonElement e : s.state.seedList("goods")) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        throw new Fail("商品不存在");
    }

    /** Goods status "1" is on sale (the goods detail's "0" is off the shelf). */
    private static boolean onSale(JsonObject g) {
        return "1".equals(str(g, "status"));
    }

    /** The sku (by id) of the goods, or null. */
    private static JsonObject sku(JsonObject g, long skuId) {
        if (!g.has("specList") || !g.get("specList").isJsonArray()) return null;
        for (JsonElement spec : g.getAsJsonArray("specList")) {
            JsonObject sp = spec.getAsJsonObject();
            if (!sp.has("subSpecList")) continue;
            for (JsonElement sub : sp.getAsJsonArray("subSpecList"))
                if (sub.getAsJsonObject().get("skuId").getAsLong() == skuId) return sub.getAsJsonObject();
        }
        return null;
    }

    /** Pieces on sale: the sku's, else the goods'. */
    private static int stock(JsonObject g, long skuId) {
        JsonObject sku = sku(g, skuId);
        JsonObject from = sku != null ? sku : g;
        return from.has("amountOnSale") ? from.get("amountOnSale").getAsInt() : 0;
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** The sku's sale price, else the goods' price. */
    private static BigDecimal price(JsonObject g, long skuId) {
        JsonObject sku = sku(g, skuId);
        return (sku != null ? sku : g).get("salePrice").getAsBigDecimal();
    }

    /** The row's flow: the price the buy window chose ("" is the free-postage price). */
    private static String flow(JsonObject b) {
        return str(b, "flow") == null ? "" : str(b, "flow");
    }

    /**
     * A cart row's {unit price, carriage}, as the goods screen prices an order: by the wholesale quote
     * at the row's quantity when it has a flow, else the free-postage price, which only free-postage
     * goods have.
     */
    private static BigDecimal[] rowPrice(JsonObject g, JsonObject row) {
        if (flow(row).isEmpty()) {
            if (!"1".equals(str(g, "freePostage"))) throw new Fail("该商品不包邮，请选择批发价");
            return new BigDecimal[]{price(g, row.get("skuId").getAsLong()), BigDecimal.ZERO};
        }
        JsonObject quote = wholesale(g, row);
        if (quote == null) throw new Fail("价格已变化，请重新下单");
        return new BigDecimal[]{new BigDecimal(str(quote, "unitPayment")), new BigDecimal(str(quote, "sumCarriage"))};
    }

    /** The wholesale quote (ShopRoutes.preview) at the row's quantity, or null where there is none (below the minimum). */
    private static JsonObject wholesale(JsonObject g, JsonObject row) {
        JsonObject quote = ShopRoutes.preview(g, row);
        return quote == null || str(quote, "flow").isEmpty() ? null : quote;
    }

    /** An order of the cart row at its price ({unit, carriage}, from rowPrice). */
    private JsonObject newOrder(User u, JsonObject g, JsonObject row, BigDecimal[] price, JsonObject address, String tradeNo) {
        long skuId = row.get("skuId").getAsLong();
        int num = row.get("num").getAsInt();
        String style = str(row, "style");
        BigDecimal unit = price[0];
        JsonObject from = sku(g, skuId) != null ? sku(g, skuId) : g;
        from.addProperty("amountOnSale", stock(g, skuId) - num);
        JsonObject o = new JsonObject();
        o.addProperty("id", nextOrderId++);
        o.addProperty("outTradeNo", tradeNo);
        o.addProperty("productId", g.get("id").getAsLong());
        o.addProperty("skuId", skuId);
        if (from != g) o.add("specId", from.get("specId"));
        o.addProperty("shopId", g.has("shopId") ? g.get("shopId").getAsLong() : 0);
        o.add("title", g.get("productTitle"));
        o.add("mainPicUrl", g.get("mainPicUrl"));
        o.addProperty("style", style == null ? "" : style);
        o.addProperty("flow", flow(row));
        o.addProperty("paymentNum", num);
        o.addProperty("paymentUnitPrice", StubServer.money(unit));
        o.addProperty("sumCarriage", StubServer.money(price[1]));
        o.addProperty("bonusPrice", "0");
        o.addProperty("paymentPaidPrice", StubServer.money(unit.multiply(BigDecimal.valueOf(num)).add(price[1])));
        o.add("consigneeName", address.get("consigneeName"));
        o.add("consigneePhone", address.get("consigneePhone"));
        o.add("deliveryAddress", address.get("deliveryAddress"));
        o.addProperty("createTime", LocalDateTime.now().format(TIME));
        o.addProperty("status", "waitPay");
        u.orders.add(o);
        return o;
    }

    /** Another area's order for the pay screen (kd, vs, lllm, ygqq, cz, tj): one piece at amount, waiting for pay. */
    static JsonObject payOrder(User u, long id, String outTradeNo, String orderType, String title, BigDecimal amount) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("outTradeNo", outTradeNo);
        o.addProperty("orderType", orderType);
        o.addProperty("title", title);
        o.addProperty("paymentPaidPrice", StubServer.money(amount));
        o.addProperty("paymentUnitPrice", StubServer.money(amount));
        o.addProperty("paymentNum", 1);
        o.addProperty("status", "waitPay");
        u.orders.add(o);
        return o;
    }

    /** An order paid: its area's effect first (it may refuse), then the order's state. */
    private void paid(JsonObject o, String channel) {
        String type = str(o, "orderType");
        if ("lllm".equals(type) || "ygqq".equals(type)) TeamRoutes.of(s).paid(str(o, "outTradeNo"));
        if ("cz".equals(type) || "tj".equals(type)) WalletRoutes.of(s).adaPaid(str(o, "outTradeNo"));
        settled(o, channel);
    }

    /** The order's own state once paid (adaPay's report settles recharge and permit orders with it). */
    static void settled(JsonObject o, String channel) {
        o.addProperty("status", "waitDeliver");
        o.addProperty("paymentChannel", channel);
        o.addProperty("payTime", LocalDateTime.now().format(TIME));
        o.remove("standInPaid");
    }

    private static JsonObject order(User u, long id) {
        for (JsonObject o : u.orders) if (o.has("id") && o.get("id").getAsLong() == id) return o;
        throw new Fail("订单不存在");
    }

    private static List<JsonObject> trade(User u, String outTradeNo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : u.orders) if (outTradeNo != null && outTradeNo.equals(str(o, "outTradeNo"))) list.add(o);
        if (list.isEmpty()) throw new Fail("订单不存在");
        return list;
    }

    /** The order whose return has this refund id and waits for the goods. */
    private static JsonObject returning(User u, String refundId) {
        for (JsonObject o : u.orders)
            if (o.has("return") && refundId.equals(str(o.getAsJsonObject("return"), "oceanRefundId"))) {
                if (!"82".equals(str(o, "statusDetail"))) throw new Fail("卖家尚未同意退货");
                return o;
            }
        throw new Fail("退货单不存在");
    }

    private static JsonObject byWaybill(User u, String waybill) {
        for (JsonObject o : u.orders)
            if (o.has("return") && waybill != null && waybill.equals(str(o.getAsJsonObject("return"), "deliverNo"))) return o;
        throw new Fail("运单不存在");
    }

    private static JsonObject express(String id, String name, String comments, String freight) {
        JsonObject e = new JsonObject();
        e.addProperty("channelId", id);
        e.addProperty("channel", name);
        e.addProperty("priceComments", comments);
        e.addProperty("totalFreight", freight);
        e.addProperty("channelLogoUrl", "");
        return e;
    }

    /** A gift order: callback type 52 (the pay screen's 赠送团), as the goods screen's gift submit makes it. */
    private static boolean gift(JsonObject o) {
        return "52".equals(str(o, "orderCallbackType"));
    }

    /** The friends who claimed a gift order: {user (userName, phone, avatar), their order}. */
    private List<JsonObject[]> claims(JsonObject o) {
        List<JsonObject[]> list = new ArrayList<>();
        if (!o.has("gifts")) return list;
        for (JsonElement e : o.getAsJsonArray("gifts")) {
            User f = s.state.byPhone(str(e.getAsJsonObject(), "phone"));
            JsonObject u = new JsonObject();
            u.addProperty("userName", f.userName);
            u.addProperty("phone", f.phone);
            u.addProperty("avatar", f.avatar);
            list.add(new JsonObject[]{u, order(f, e.getAsJsonObject().get("orderId").getAsLong())});
        }
        return list;
    }

    /** An order as OrderShopData/OrderData read it: status as the app's code. */
    private JsonObject out(JsonObject o) {
        JsonObject c = o.deepCopy();
        if (gift(o) && !o.has("giftOrderId")) {
            // a gift this user sent: who has received it so far
            c.add("giftOrderId", o.get("id"));
            StringBuilder names = new StringBuilder();
            for (JsonObject[] claim : claims(o)) names.append(names.length() > 0 ? "、" : "").append(claim[0].get("userName").getAsString());
            if (names.length() > 0) c.addProperty("receiveGiftUserName", names.toString());
        }
        c.remove("gifts");
        c.remove("standInPaid");
        c.remove("traces");
        c.remove("return");
        c.remove("sellerMsgs");
        c.remove("buyerMsgs");
        c.remove("comment");
        c.addProperty("status", CODES.getOrDefault(str(o, "status"), str(o, "status")));
        if (!c.has("orderType")) c.addProperty("orderType", "3");
        if (!c.has("orderCallbackType")) c.addProperty("orderCallbackType", "");
        return c;
    }

    private String tradeNo() {
        return "BJ" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", nextTradeNo++);
    }

    private String[] fastPay(User u, String paymentId) {
        String[] p = fastPays.get(paymentId);
        if (p == null || !p[0].equals(u.userId)) throw new Fail("支付单不存在");
        return p;
    }

    private static JsonObject channel(String id, String value) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("value", value);
        c.addProperty("fastPay", false);
        return c;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
