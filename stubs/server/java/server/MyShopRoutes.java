// Stand-in for the app's server (a server replacement for tests and the start command): the paths
// of the user's own online shop and entity (franchise) shop: applying, the shop detail, the
// deposit order, logo and name, closing after an SMS code, shop goods and messages, and uploads.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import server.State.Fail;
import server.State.User;
import static server.StubServer.trimmed;

public final class MyShopRoutes {

    /** One shop of a user; the online shop and the entity shop use the same record. */
    public static final class Shop {
        public long id;
        public String status = "2"; // 2 applied, deposit unpaid; 1 open; 0 disabled; 5 closed
        public String name, logo, address, consigneeAddress, consigneeName, consigneePhone, code;
        public String type, category, contacts, contactsPhone, license, idCard, idCardSide;
        public BigDecimal deposit; // paid deposit, null until paid
        public String depositTime; // when a closed shop's deposit can be withdrawn
        public JsonObject depositOrder; // the deposit order (also in the user's orders)
        public final List<JsonObject> goods = new ArrayList<>();
        public final List<JsonObject> messages = new ArrayList<>();
        public BigDecimal account = BigDecimal.ZERO; // income not yet withdrawn
        public boolean depositTaken; // a closed shop's deposit moved to its account
        public final List<JsonObject> records = new ArrayList<>(); // income and withdrawals
        public final List<JsonObject> purchases = new ArrayList<>(); // an entity shop's purchase orders
    }

    private static final Map<StubServer, MyShopRoutes> BY_SERVER = new WeakHashMap<>();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubServer s;
    private final JsonObject seed;
    private final Map<String, Shop> shops = new HashMap<>(); // user id -> online shop
    private final Map<String, Shop> entityShops = new HashMap<>(); // user id -> entity shop
    private final Map<String, Map<Long, String>> agentFlags = new HashMap<>(); // user id -> goods id -> showFlag
    private long nextId = 1;

    public MyShopRoutes(StubServer s) {
        this.s = s;
        this.seed = s.state.seed.getAsJsonObject("myshop");
        synchronized (BY_SERVER) {
            BY_SERVER.put(s, this);
        }

        // the online shop
        s.on("POST", "/app/my/shop/register", true, "操作成功", r -> {
            JsonObject b = body(r);
            String type = trimmed(b, "type");
            Shop shop = shops.get(r.user.userId);
            if (shop != null && "5".equals(shop.status)) throw new Fail("您的身份将永久不能再次开店");
            if (shop != null) return "您已申请过店铺";
            shop = apply(r.user, b, "3".equals(type) || "1".equals(type));
            shop.category = trimmed(b, "shopCategory");
            shops.put(r.user.userId, shop);
            return "申请成功，请缴纳保证金开启店铺";
        });
        s.on("GET", "/app/my/shop/detail", true, "操作成功", r -> {
            Shop shop = shops.get(r.user.userId);
            String id = r.param("shopId");
            if (shop != null && id != null && !id.isEmpty() && Long.parseLong(id) != shop.id) shop = null;
            return shopDetail(shop);
        });
        s.on("POST", "/app/my/shop/deposit/order", true, "操作成功", r -> {
            Shop shop = own(shops, r.user, "没有店铺");
            JsonObject b = body(r);
            if (b.has("shopId") && b.get("shopId").getAsLong() != shop.id) throw new Fail("店铺不存在");
            return depositOrder(r.user, shop, trimmed(b, "shopName"), money("deposit"), "店铺保证金");
        });
        s.on("POST", "/app/my/shop/update", true, "修改成功", r -> {
            Shop shop = own(shops, r.user, "没有店铺");
            if ("5".equals(shop.status)) throw new Fail("店铺已注销");
            JsonObject b = body(r);
            if (!trimmed(b, "shopLogo").isEmpty()) shop.logo = trimmed(b, "shopLogo");
            if (!trimmed(b, "shopName").isEmpty()) shop.name = trimmed(b, "shopName");
            return "修改成功";
        });
        s.on("POST", "/app/my/shop/cancel", true, "操作成功", r -> {
            Shop shop = own(shops, r.user, "没有店铺");
            close(r.user, shop, r.param("code"), LocalDate.now().plusYears(1));
            return "店铺已注销";
        });
        s.on("GET", "/app/shop/message/unread/list", true, "操作成功", r -> {
            JsonArray list = new JsonArray();
            Shop shop = shops.get(r.user.userId);
            if (shop != null) for (JsonObject m : shop.messages) if ("0".equals(m.get("mark").getAsString())) list.add(m);
            return list;
        });

        s.on("GET", "/app/shop/message/list", true, "操作成功", r -> {
            Shop shop = own(shops, r.user, "没有店铺");
            List<JsonObject> list = new ArrayList<>(shop.messages);
            java.util.Collections.reverse(list); // newest first
            return page(list, r);
        });
        s.on("GET", "/app/shop/message/detail", true, "操作成功", r -> {
            Shop shop = own(shops, r.user, "没有店铺");
            long id = Long.parseLong(r.need("id"));
            for (JsonObject m : shop.messages) {
                if (m.get("id").getAsLong() != id) continue;
                m.addProperty("mark", "1");
                return m;
            }
            throw new Fail("消息不存在");
        });

        // the shop's goods (manager, preview)
        s.on("GET", "/app/my/shop/product/list", true, "操作成功", r -> {
            Shop shop = own(shops, r.user, "没有店铺");
            String id = r.param("shopId");
            boolean buyers = id != null && !id.isEmpty(); // the preview shows what buyers see
            if (buyers && Long.parseLong(id) != shop.id) throw new Fail("店铺不存在");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : shop.goods) if (!buyers || "1".equals(g.get("status").getAsString())) list.add(g);
            return page(list, r);
        });
        s.on("POST", "/app/my/shop/product/enable", true, "操作成功", r -> enable(own(shops, r.user, "没有店铺"), body(r)));
        s.on("GET", "/app/my/shop/delete", true, "操作成功", r -> {
            Shop shop = own(shops, r.user, "没有店铺");
            shop.goods.remove(goods(shop, Long.parseLong(r.need("id"))));
            return "删除成功";
        });

        // 1688 goods to import into the shop
        s.on("GET", "/app/my/shop/ocean", true, "操作成功", r -> {
            Shop shop = own(shops, r.user, "没有店铺");
            long category = r.param("categoryId") == null ? 0 : Long.parseLong(r.param("categoryId"));
            String keyword = r.param("keyword") == null ? "" : r.param("keyword").trim();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("ocean")) {
                JsonObject o = e.getAsJsonObject();
                if (category != 0 && o.get("categoryId").getAsLong() != category) continue;
                if (!keyword.isEmpty() && !o.get("title").getAsString().contains(keyword)) continue;
                JsonObject g = o.deepCopy();
                g.addProperty("productUrl", "https://detail.1688.com/offer/" + o.get("itemId").getAsLong() + ".html");
                g.addProperty("used", imported(shop, o.get("itemId").getAsLong()) ? "1" : "0");
                list.add(g);
            }
            return page(list, r);
        });
        s.on("GET", "/app/my/shop/ocean/filter", true, "操作成功", r -> {
            Shop shop = own(shops, r.user, "没有店铺");
            long offerId = Long.parseLong(r.need("offerId"));
            ocean(offerId);
            return imported(shop, offerId) ? "该商品已导入店铺" : "ok"; // "ok": it may be picked
        });
        s.on("POST", "/app/my/shop/import/ocean", true, "操作成功", r -> {
            Shop shop = own(shops, r.user, "没有店铺");
            List<Long> ids = new ArrayList<>();
            if (r.body != null && r.body.isJsonArray()) for (JsonElement e : r.body.getAsJsonArray()) ids.add(e.getAsLong());
            if (ids.isEmpty()) throw new Fail("请选择商品");
            return "成功导入" + importGoods(shop, ids) + "件商品";
        });

        // income, withdrawals and the deposit refund of both shops
        s.on("GET", "/app/shop/my/finance/account", true, "操作成功",
                r -> account(r.user, own(shops, r.user, "没有店铺")));
        s.on("GET", "/app/entity/shop/finance/withdraw/account", true, "操作成功",
                r -> account(r.user, own(entityShops, r.user, "你还没有店铺")));
        s.on("GET", "/app/shop/my/finance/wallet/list", true, "操作成功",
                r -> records(own(shops, r.user, "没有店铺"), r));
        s.on("GET", "/app/entity/shop/finance/wallet/list", true, "操作成功",
                r -> records(own(entityShops, r.user, "你还没有店铺"), r));
        s.on("POST", "/app/shop/my/finance/withdraw/add", true, "操作成功",
                r -> withdraw(own(shops, r.user, "没有店铺"), body(r)));
        s.on("POST", "/app/entity/shop/finance/withdraw/add", true, "操作成功",
                r -> withdraw(own(entityShops, r.user, "你还没有店铺"), body(r)));
        s.on("POST", "/app/shop/my/finance/withdraw/deposit", true, "操作成功", r -> {
            Shop shop = own(shops, r.user, "没有店铺");
            if (!depositDue(shop)) throw new Fail("保证金暂不可提取");
            shop.depositTaken = true;
            income(shop, "质量保证金退还", shop.deposit, "2");
            return "保证金已转入店铺余额";
        });

        // the entity shop
        s.on("POST", "/app/entity/shop/register", true, "操作成功", r -> {
            Shop shop = entityShops.get(r.user.userId);
            if (shop != null && "5".equals(shop.status)) throw new Fail("您的身份将永久不能再次开店");
            if (shop != null) return "您已申请过加盟店";
            shop = apply(r.user, body(r), false);
            shop.code = String.format("E%06d", shop.id);
            entityShops.put(r.user.userId, shop);
            return "申请成功，请缴纳保证金开启加盟店";
        });
        s.on("GET", "/app/entity/shop/detail", true, "操作成功", r -> entityDetail(entityShops.get(r.user.userId)));
        s.on("POST", "/app/entity/shop/deposit/order", true, "操作成功", r -> {
            Shop shop = own(entityShops, r.user, "你还没有店铺");
            return depositOrder(r.user, shop, trimmed(body(r), "shopName"), money("entityDeposit"), "加盟店保证金");
        });
        s.on("POST", "/app/entity/shop/update", true, "修改成功", r -> {
            Shop shop = own(entityShops, r.user, "你还没有店铺");
            if ("5".equals(shop.status)) throw new Fail("店铺已注销");
            JsonObject b = body(r);
            if (!trimmed(b, "entityShopLogo").isEmpty()) shop.logo = trimmed(b, "entityShopLogo");
            if (!trimmed(b, "entityShopName").isEmpty()) shop.name = trimmed(b, "entityShopName");
            if (!trimmed(b, "entityShopAddress").isEmpty()) shop.address = trimmed(b, "entityShopAddress");
            if (!trimmed(b, "consigneeName").isEmpty()) shop.consigneeName = trimmed(b, "consigneeName");
            if (!trimmed(b, "consigneeAddress").isEmpty()) shop.consigneeAddress = trimmed(b, "consigneeAddress");
            if (!trimmed(b, "consigneePhone").isEmpty()) {
                if (!trimmed(b, "consigneePhone").matches("1\\d{10}")) throw new Fail("收货人电话格式不正确");
                shop.consigneePhone = trimmed(b, "consigneePhone");
            }
            return "修改成功";
        });
        // the entity shop's goods and the goods it can buy
        s.on("GET", "/app/entity/shop/my/list", true, "操作成功", r -> {
            Shop shop = own(entityShops, r.user, "你还没有店铺");
            String status = r.param("status") == null ? "" : r.param("status");
            String title = r.param("productTitle") == null ? "" : r.param("productTitle").trim();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : shop.goods) {
                if (!status.isEmpty() && !status.equals(g.get("status").getAsString())) continue;
                if (!title.isEmpty() && !g.get("productTitle").getAsString().contains(title)) continue;
                list.add(g);
            }
            return page(list, r);
        });
        s.on("GET", "/app/entity/shop/my/product/count", true, "操作成功", r -> {
            Shop shop = own(entityShops, r.user, "你还没有店铺");
            JsonObject o = new JsonObject();
            o.addProperty("onSaleNum", StubServer.count(shop.goods, "status", "1"));
            o.addProperty("offSaleNum", StubServer.count(shop.goods, "status", "0"));
            return o;
        });
        s.on("POST", "/app/entity/shop/entity/enable", true, "操作成功", r -> enable(own(entityShops, r.user, "你还没有店铺"), body(r)));
        s.on("GET", "/app/entity/shop/product/list", true, "操作成功", r -> {
            own(entityShops, r.user, "你还没有店铺");
            String title = r.param("productTitle") == null ? "" : r.param("productTitle").trim();
            String tuan = r.param("zyTuan") == null ? "" : r.param("zyTuan");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.state.seedList("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (!g.has("purchasePrice") || g.get("purchasePrice").isJsonNull() || !"1".equals(trimmed(g, "status"))) continue;
                if (!tuan.isEmpty() && !tuan.equals(trimmed(g, "zyTuan"))) continue;
                if (!title.isEmpty() && !trimmed(g, "productTitle").contains(title)) continue;
                list.add(listed(g));
            }
            return page(list, r);
        });
        // the entity shop's purchase orders (status 1 paid, 5 shipped, 7 in stock, 8 after-sale)
        s.on("GET", "/app/entity/shop/inventory/list", true, "操作成功", r -> {
            Shop shop = own(entityShops, r.user, "你还没有店铺");
            String status = r.param("status") == null ? "" : r.param("status");
            List<JsonObject> list = new ArrayList<>();
            for (int i = shop.purchases.size() - 1; i >= 0; i--) { // newest first
                JsonObject o = shop.purchases.get(i);
                JsonObject c = o.deepCopy();
                c.addProperty("status", code(o));
                if (status.isEmpty() || status.equals(code(o))) list.add(c);
            }
            JsonObject o = page(list, r);
            int num = o.get("pageNum").getAsInt();
            int size = r.param("pageSize") == null ? 20 : Integer.parseInt(r.param("pageSize"));
            o.addProperty("lastPage", num * size >= list.size());
            return o;
        });
        s.on("POST", "/app/entity/shop/inventory/complete", true, "操作成功", r -> {
            Shop shop = own(entityShops, r.user, "你还没有店铺");
            JsonObject b = body(r);
            long id = b.has("id") ? b.get("id").getAsLong() : 0;
            for (JsonObject o : shop.purchases) {
                if (o.get("id").getAsLong() != id) continue;
                String st = code(o);
                if (!"1".equals(st) && !"5".equals(st)) throw new Fail("订单状态不能入库");
                o.addProperty("status", "7");
                stock(shop, o.get("productId").getAsLong());
                return "入库成功";
            }
            throw new Fail("订单不存在");
        });
        s.on("GET", "/app/entity/shop/statistic/order", true, "操作成功", r -> {
            Shop shop = own(entityShops, r.user, "你还没有店铺");
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject o : shop.purchases)
                if (!"0".equals(code(o)) && !"2".equals(code(o))) sum = sum.add(o.get("paymentPaidPrice").getAsBigDecimal());
            JsonObject o = new JsonObject();
            o.addProperty("orderSumPrice", StubServer.money(sum));
            return o;
        });
        // buying goods for the entity shop: a quote at the purchase price, then an unpaid purchase
        // order that is also the user's order, so the pay screen pays it (found by outTradeNo)
        s.on("POST", "/app/entity/shop/preview", true, "操作成功", r -> quote(body(r)));
        s.on("POST", "/app/entity/shop/purchase/createOrder", true, "操作成功", r -> {
            Shop shop = own(entityShops, r.user, "你还没有店铺");
            refresh(shop);
            if (!"1".equals(shop.status)) throw new Fail("店铺未开启，不能采购");
            JsonObject b = body(r);
            if (trimmed(b, "consigneeName").isEmpty() || trimmed(b, "consigneePhone").isEmpty() || trimmed(b, "deliveryAddress").isEmpty())
                throw new Fail("请填入地址信息");
            JsonObject q = quote(b);
            String flow = trimmed(b, "flow"); // empty: free postage, no carriage
            if (!flow.isEmpty() && !flow.equals(trimmed(q, "flow"))) throw new Fail("价格已变化，请重新下单");
            JsonObject o = purchase(shop, b.get("productId").getAsLong(), q.get("num").getAsInt());
            o.addProperty("status", "waitPay");
            o.addProperty("userId", r.user.userId);
            if (!trimmed(b, "style").isEmpty()) o.addProperty("style", trimmed(b, "style"));
            o.addProperty("sumCarriage", flow.isEmpty() ? "0.00" : trimmed(q, "sumCarriage"));
            o.addProperty("paymentPaidPrice", trimmed(q, flow.isEmpty() ? "sumPaymentNoCarriage" : "sumPayment"));
            for (String k : new String[] {"consigneeName", "consigneePhone", "deliveryAddress", "remark"}) o.addProperty(k, trimmed(b, k));
            r.user.orders.add(o);
            return o;
        });
        s.on("POST", "/app/entity/shop/cancel", true, "操作成功", r -> {
            Shop shop = own(entityShops, r.user, "你还没有店铺");
            close(r.user, shop, r.param("code"), LocalDate.now().plusMonths(1));
            return "加盟店已注销";
        });

        // agent goods (UserAgentFragment): the goods the user has bought, recommended on the V-shop
        // (showFlag 1, the start) or moved out of recommendation (0)
        s.on("GET", "/app/my/recommend/product/list", true, "操作成功", r -> {
            String flag = r.need("showFlag");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : agentGoods(r.user)) if (flag.equals(trimmed(g, "showFlag"))) list.add(g);
            return page(list, r);
        });
        s.on("POST", "/app/my/recommend/product/update", true, "操作成功", r -> {
            JsonObject b = body(r);
            long id = b.has("productId") ? b.get("productId").getAsLong() : 0;
            String flag = trimmed(b, "showFlag");
            if (!"0".equals(flag) && !"1".equals(flag)) throw new Fail("状态不正确");
            for (JsonObject g : agentGoods(r.user)) {
                if (g.get("id").getAsLong() != id) continue;
                agentFlags.computeIfAbsent(r.user.userId, k -> new HashMap<>()).put(id, flag);
                return "1".equals(flag) ? "已转到推荐页面" : "已转到不推荐页面";
            }
            throw new Fail("您还没有代理该商品");
        });
        // goods to recommend on an empty page: up to six goods on sale, in a new order each time
        s.on("GET", "/app/product/list/home/random", false, "操作成功", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.state.seedList("goods")) {
                JsonObject g = e.getAsJsonObject();
                if ("1".equals(trimmed(g, "status")) && !g.has("stock")) list.add(listed(g));
            }
            java.util.Collections.shuffle(list);
            JsonArray out = new JsonArray();
            for (JsonObject g : list.subList(0, Math.min(6, list.size()))) out.add(g);
            return out;
        });
        // a share as a WeChat mini program, reported after it is sent: a goods, a shop (-1) or the
        // agent goods page (-2)
        s.on("GET", "/app/wx/mini/share", true, "操作成功", r -> {
            long id = Long.parseLong(r.need("productId"));
            if (id == -1 || id == -2) return "分享成功";
            for (JsonElement e : s.state.seedList("goods"))
                if (e.getAsJsonObject().get("id").getAsLong() == id) return "分享成功";
            throw new Fail("商品不存在");
        });
    }

    /** The goods of the user's paid orders, once each, with their showFlag on the V-shop. */
    private List<JsonObject> agentGoods(User u) {
        Map<Long, String> flags = agentFlags.getOrDefault(u.userId, new HashMap<>());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : u.orders) {
            String st = trimmed(o, "status");
            if (!o.has("productId") || "waitPay".equals(st) || "closed".equals(st)) continue;
            long id = o.get("productId").getAsLong();
            if (list.stream().anyMatch(g -> g.get("id").getAsLong() == id)) continue;
            for (JsonElement e : s.state.seedList("goods")) {
                if (e.getAsJsonObject().get("id").getAsLong() != id) continue;
                JsonObject g = listed(e.getAsJsonObject());
                g.addProperty("showFlag", flags.getOrDefault(id, "1"));
                list.add(g);
            }
        }
        return list;
    }

    // ---- for tests: the server's own state, as a payment confirmation would change it ----

    public static MyShopRoutes of(StubServer s) {
        synchronized (BY_SERVER) {
            return BY_SERVER.get(s);
        }
    }

    public Shop shop(User u) {
        return shops.get(u.userId);
    }

    public Shop entityShop(User u) {
        return entityShops.get(u.userId);
    }

    /** An application as the apply screens send it (personal, with both ID photos). */
    public Shop register(User u, String address, boolean entity) {
        JsonObject b = new JsonObject();
        b.addProperty("type", "2");
        b.addProperty("companyName", u.realName);
        b.addProperty("businessAddress", address);
        b.addProperty("contacts", u.realName);
        b.addProperty("contactsPhone", u.phone);
        b.addProperty("corporateIdCard", s.url() + "/oss/id-front.jpg");
        b.addProperty("corporateIdCardSide", s.url() + "/oss/id-back.jpg");
        Shop shop = apply(u, b, false);
        if (entity) {
            shop.code = String.format("E%06d", shop.id);
            entityShops.put(u.userId, shop);
        } else {
            shops.put(u.userId, shop);
        }
        return shop;
    }

    /** What the payment's confirmation does to a deposit order: it is paid. */
    public void paid(Shop shop) {
        shop.depositOrder.addProperty("status", "paid");
    }

    /** Copies 1688 goods into the shop, switched off; goods already there are skipped. */
    public int importGoods(Shop shop, List<Long> offerIds) {
        int n = 0;
        for (long offerId : offerIds) {
            JsonObject o = ocean(offerId);
            if (imported(shop, offerId)) continue;
            BigDecimal cost = o.get("minPrice").getAsBigDecimal();
            JsonObject g = new JsonObject();
            g.addProperty("id", nextId++);
            g.addProperty("offerId", offerId);
            g.addProperty("productTitle", o.get("title").getAsString());
            g.addProperty("mainPicUrl", o.get("imgUrl").getAsString());
            g.addProperty("purchasePrice", StubServer.money(cost));
            g.addProperty("salePrice", StubServer.money(cost.multiply(money("markup"))));
            g.addProperty("status", "0");
            shop.goods.add(g);
            n++;
        }
        return n;
    }

    /** What a received purchase order does: the goods join the entity shop, switched off. */
    public JsonObject stock(Shop shop, long goodsId) {
        for (JsonObject g : shop.goods) if (g.get("productId").getAsLong() == goodsId) return g;
        for (JsonElement e : s.state.seedList("goods")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsLong() != goodsId) continue;
            JsonObject g = listed(o);
            g.addProperty("productId", goodsId);
            g.addProperty("status", "0");
            shop.goods.add(g);
            return g;
        }
        throw new Fail("商品不存在");
    }

    /** A paid purchase order of goods for the entity shop, at the purchase price (the entity goods
     *  page's buying, once paid, ends here). */
    public JsonObject purchase(Shop shop, long goodsId, int num) {
        for (JsonElement e : s.state.seedList("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("id").getAsLong() != goodsId) continue;
            BigDecimal unit = g.get("purchasePrice").getAsBigDecimal();
            long id = nextId++;
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("outTradeNo", "EP" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id);
            o.addProperty("status", "1");
            o.addProperty("productId", goodsId);
            o.addProperty("title", trimmed(g, "productTitle"));
            o.addProperty("mainPicUrl", trimmed(g, "mainPicUrl"));
            o.addProperty("style", "默认规格");
            o.addProperty("paymentUnitPrice", StubServer.money(unit));
            o.addProperty("paymentNum", num);
            o.addProperty("paymentPaidPrice", StubServer.money(unit.multiply(BigDecimal.valueOf(num))));
            o.addProperty("createTime", LocalDateTime.now().format(TIME));
            shop.purchases.add(o);
            return o;
        }
        throw new Fail("商品不存在");
    }

    /** The price of buying num pieces for the entity shop (OrderPriceData). */
    private JsonObject quote(JsonObject b) {
        long id = b.has("productId") ? b.get("productId").getAsLong() : 0;
        int num = b.has("num") ? b.get("num").getAsInt() : 0;
        if (num < 1) throw new Fail("数量至少为1");
        for (JsonElement e : s.state.seedList("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("id").getAsLong() != id) continue;
            if (trimmed(g, "purchasePrice").isEmpty() || !"1".equals(trimmed(g, "status"))) throw new Fail("该商品不支持采购");
            BigDecimal unit = g.get("purchasePrice").getAsBigDecimal(), sum = unit.multiply(BigDecimal.valueOf(num));
            BigDecimal carriage = trimmed(g, "carriage").isEmpty() ? BigDecimal.ZERO : new BigDecimal(trimmed(g, "carriage"));
            JsonObject o = new JsonObject();
            o.addProperty("num", num);
            o.addProperty("unitPayment", StubServer.money(unit));
            o.addProperty("sumPaymentNoCarriage", StubServer.money(sum));
            o.addProperty("sumCarriage", StubServer.money(carriage));
            o.addProperty("sumPayment", StubServer.money(sum.add(carriage)));
            o.addProperty("flow", "E" + id + "-" + (b.has("skuId") ? b.get("skuId").getAsLong() : 0) + "-" + num);
            return o;
        }
        throw new Fail("商品不存在");
    }

    /** A purchase order's status code; one made in the app is the user's order too, in OrderRoutes' words. */
    private static String code(JsonObject o) {
        String st = o.get("status").getAsString();
        return OrderRoutes.CODES.getOrDefault(st, st);
    }

    /** A goods record as GoodsData reads it in lists. */
    private static JsonObject listed(JsonObject o) {
        JsonObject g = new JsonObject();
        for (String k : new String[] {"id", "productTitle", "salePrice", "purchasePrice", "mainPicUrl", "status",
                "showFlag", "channel", "zyQualityLevel", "zyQualityTagLevel"})
            if (o.has(k)) g.add(k, o.get(k));
        return g;
    }

    /** Income of a shop (a sale's share; type "1"), or its refunded deposit (type "2"). */
    public void income(Shop shop, String title, BigDecimal amount, String type) {
        shop.account = shop.account.add(amount);
        shop.records.add(record(title, amount, "1", type));
    }

    private JsonObject record(String title, BigDecimal amount, String paymentType, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("createTime", LocalDateTime.now().format(TIME));
        o.addProperty("amount", StubServer.money(amount));
        o.addProperty("account", StubServer.money(amount));
        o.addProperty("paymentType", paymentType);
        o.addProperty("type", type);
        return o;
    }

    private static boolean depositDue(Shop shop) {
        return "5".equals(shop.status) && !shop.depositTaken && shop.deposit != null
                && !LocalDate.now().isBefore(LocalDate.parse(shop.depositTime));
    }

    private JsonObject account(User u, Shop shop) {
        refresh(shop);
        JsonObject o = new JsonObject();
        o.addProperty("totalAccount", StubServer.money(shop.account));
        o.addProperty("cardName", u.realName);
        o.addProperty("cardId", (String) null); // paid out by the platform, not to a card bound here
        o.addProperty("takeDeposit", depositDue(shop) ? "1" : "0");
        return o;
    }

    private static JsonObject records(Shop shop, StubServer.Req r) {
        String type = r.param("type") == null ? "" : r.param("type");
        List<JsonObject> list = new ArrayList<>();
        for (int i = shop.records.size() - 1; i >= 0; i--) { // newest first
            JsonObject o = shop.records.get(i);
            if (type.isEmpty() || type.equals(o.get("type").getAsString())) list.add(o);
        }
        return page(list, r);
    }

    /** A withdrawal request of one of the fixed amounts; the platform pays it out. */
    private String withdraw(Shop shop, JsonObject b) {
        BigDecimal amount;
        try {
            // the shop's screen sends the amount as "account", the entity shop's as "amount"
            amount = new BigDecimal(trimmed(b, b.has("amount") ? "amount" : "account"));
        } catch (NumberFormatException e) {
            throw new Fail("请选择提现金额");
        }
        if (amount.signum() <= 0) throw new Fail("请选择提现金额");
        if (amount.compareTo(shop.account) > 0) throw new Fail("可提现余额不足");
        shop.account = shop.account.subtract(amount);
        shop.records.add(record("提现申请", amount, "0", "9"));
        return "提现申请已提交";
    }

    // ---- rules ----

    private Shop apply(User u, JsonObject b, boolean company) {
        if (!"1".equals(u.isFlag)) throw new Fail("请先做实名认证，再来申请开店！");
        String name = trimmed(b, "companyName");
        if (name.isEmpty()) throw new Fail(company ? "请输入公司名称" : "请输入姓名");
        if (trimmed(b, "businessAddress").isEmpty()) throw new Fail("请输入经营地址");
        if (trimmed(b, "contacts").isEmpty() || trimmed(b, "contactsPhone").isEmpty()) throw new Fail("请输入联系人和电话");
        if (trimmed(b, "corporateIdCard").isEmpty() || trimmed(b, "corporateIdCardSide").isEmpty())
            throw new Fail("请上传身份证正反面");
        if (company && trimmed(b, "businessLicense").isEmpty()) throw new Fail("请上传营业执照");
        Shop shop = new Shop();
        shop.id = nextId++;
        shop.type = trimmed(b, "type");
        shop.name = name;
        shop.address = trimmed(b, "businessAddress");
        shop.consigneeAddress = shop.address;
        shop.contacts = trimmed(b, "contacts");
        shop.contactsPhone = trimmed(b, "contactsPhone");
        shop.consigneeName = shop.contacts;
        shop.consigneePhone = shop.contactsPhone;
        shop.license = trimmed(b, "businessLicense");
        shop.idCard = trimmed(b, "corporateIdCard");
        shop.idCardSide = trimmed(b, "corporateIdCardSide");
        return shop;
    }

    /** The deposit order of a shop awaiting its deposit; an unpaid one is handed out again. */
    private JsonObject depositOrder(User u, Shop shop, String name, BigDecimal amount, String title) {
        refresh(shop);
        if (!"2".equals(shop.status)) throw new Fail("保证金已缴纳");
        if (!name.isEmpty()) shop.name = name;
        if (shop.depositOrder == null || !"waitPay".equals(shop.depositOrder.get("status").getAsString())) {
            long id = nextId++;
            shop.depositOrder = OrderRoutes.payOrder(u, id, "KD" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id, "kd", title, amount);
        }
        return shop.depositOrder;
    }

    /** A paid deposit order opens the shop (the order's status is set by the payment's confirmation). */
    private void refresh(Shop shop) {
        if ("2".equals(shop.status) && shop.depositOrder != null
                && !"waitPay".equals(shop.depositOrder.get("status").getAsString())) {
            shop.status = "1";
            shop.deposit = shop.depositOrder.get("paymentPaidPrice").getAsBigDecimal();
            JsonArray welcome = seed.getAsJsonArray("messages");
            for (JsonElement e : welcome) {
                JsonObject m = new JsonObject();
                m.addProperty("id", nextId++);
                m.addProperty("title", e.getAsJsonObject().get("title").getAsString().replace("{shop}", shop.name));
                m.addProperty("content", e.getAsJsonObject().get("content").getAsString());
                m.addProperty("createTime", LocalDateTime.now().format(TIME));
                m.addProperty("mark", "0");
                shop.messages.add(m);
            }
        }
    }

    private void close(User u, Shop shop, String code, LocalDate depositFrom) {
        refresh(shop);
        if ("5".equals(shop.status)) throw new Fail("店铺已注销");
        if (!"1".equals(shop.status)) throw new Fail("店铺未开启，不能注销");
        s.state.useSmsCode(u.phone, code);
        shop.status = "5";
        shop.depositTime = depositFrom.toString();
        for (JsonObject g : shop.goods) g.addProperty("status", "0");
    }

    // ---- payloads ----

    private JsonObject shopDetail(Shop shop) {
        JsonObject o = new JsonObject();
        if (shop == null) return o;
        refresh(shop);
        o.addProperty("id", shop.id);
        o.addProperty("status", shop.status);
        o.addProperty("shopName", shop.name);
        o.addProperty("shopLogo", shop.logo);
        o.addProperty("deposit", shop.deposit == null ? null : StubServer.money(shop.deposit));
        o.addProperty("depositTime", shop.depositTime);
        o.addProperty("servicePhone", shop.contactsPhone);
        return o;
    }

    private JsonObject entityDetail(Shop shop) {
        JsonObject o = new JsonObject();
        if (shop == null) return o;
        refresh(shop);
        o.addProperty("id", shop.id);
        o.addProperty("entityShopName", shop.name);
        o.addProperty("entityShopLogo", shop.logo);
        o.addProperty("promiseLicense", shop.license);
        o.addProperty("entityShopAddress", shop.address);
        o.addProperty("consigneeAddress", shop.consigneeAddress);
        o.addProperty("consigneeName", shop.consigneeName);
        o.addProperty("consigneePhone", shop.consigneePhone);
        o.addProperty("entityShopCode", shop.code);
        o.addProperty("status", shop.status);
        o.addProperty("deposit", shop.deposit == null ? null : StubServer.money(shop.deposit));
        o.addProperty("payableDeposit", StubServer.money(money("entityDeposit")));
        return o;
    }

    static JsonObject page(List<JsonObject> all, StubServer.Req r) {
        int num = r.param("pageNum") == null ? 1 : Integer.parseInt(r.param("pageNum"));
        int size = r.param("pageSize") == null ? 20 : Integer.parseInt(r.param("pageSize"));
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.addProperty("pageNum", num);
        o.add("list", list);
        return o;
    }

    // ---- helpers ----

    private static Shop own(Map<String, Shop> shops, User u, String none) {
        Shop shop = shops.get(u.userId);
        if (shop == null) throw new Fail(none);
        return shop;
    }

    /** A shop's goods put on ("1") or taken off ("0") sale; on sale only while the shop is open. */
    private static String enable(Shop shop, JsonObject b) {
        JsonObject g = goods(shop, b.has("id") ? b.get("id").getAsLong() : 0);
        String status = trimmed(b, "status");
        if (!"0".equals(status) && !"1".equals(status)) throw new Fail("状态不正确");
        if ("1".equals(status) && !"1".equals(shop.status)) throw new Fail("店铺未开启，不能上架商品");
        g.addProperty("status", status);
        return "1".equals(status) ? "上架成功" : "下架成功";
    }

    private static JsonObject goods(Shop shop, long id) {
        for (JsonObject g : shop.goods) if (g.get("id").getAsLong() == id) return g;
        throw new Fail("商品不存在");
    }

    private JsonObject ocean(long offerId) {
        for (JsonElement e : seed.getAsJsonArray("ocean"))
            if (e.getAsJsonObject().get("itemId").getAsLong() == offerId) return e.getAsJsonObject();
        throw new Fail("商品不存在");
    }

    private static boolean imported(Shop shop, long offerId) {
        for (JsonObject g : shop.goods) if (g.has("offerId") && g.get("offerId").getAsLong() == offerId) return true;
        return false;
    }

    private BigDecimal money(String key) {
        return seed.get(key).getAsBigDecimal();
    }

    private static JsonObject body(StubServer.Req r) {
        return r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
    }

}
