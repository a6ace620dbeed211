// Stand-in for the app's server (a server replacement for tests and the start command): the shop's
// paths — goods lists, categories, goods detail, comments, price preview, buying and the cart —
// worked on the seeded goods ("goods", "categories", "comments") and the users' orders and carts.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.State.Fail;
import server.State.User;
import static server.StubServer.str;

public final class ShopRoutes {

    static final int PAGE_SIZE = 10;

    private final StubServer s;
    private long nextOrderId = 6_000_001L;

    public ShopRoutes(StubServer s) {
        this.s = s;
        s.on("GET", "/app/product/list/all", false, "操作成功", this::list);
        s.on("GET", "/app/my/shop/product/category", false, "操作成功", r -> {
            long id = Long.parseLong(r.need("id"));
            if (id == 0) {
                JsonObject root = new JsonObject();
                root.addProperty("id", 0);
                root.addProperty("name", "全部");
                root.add("childList", s.state.seedList("categories"));
                return root;
            }
            JsonObject c = category(s.state.seedList("categories"), id);
            if (c == null) throw new Fail("类目不存在");
            return c;
        });
        s.on("GET", "/app/product/detail", false, "操作成功", r -> detail(r.need("productId"), r.param("specId"), r.param("skuId")));
        s.on("GET", "/app/stock/holder/product/info", true, "操作成功", r -> {
            // the stockholders' goods: the one on offer unless a product id is named
            long id = r.param("productId") == null || r.param("productId").isEmpty() ? 0 : Long.parseLong(r.param("productId"));
            for (JsonElement e : s.state.seedList("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (g.has("stock") && (id == 0 || g.get("id").getAsLong() == id))
                    return detail(str(g, "id"), r.param("specId"), null);
            }
            throw new Fail("股东商品不存在");
        });
        // entity-shop purchasing shows the same goods at their purchase (sample) price; the entity
        // shop itself and its purchase orders are the my-shop area's (MyShopRoutes)
        s.on("GET", "/app/entity/shop/product/detail", true, "操作成功", r -> {
            JsonObject g = goods(Long.parseLong(r.need("productId")));
            if (!g.has("purchasePrice") || g.get("purchasePrice").isJsonNull()) throw new Fail("该商品不支持采购");
            return detail(r.need("productId"), null, null);
        });
        // an entity goods' counter QR posters: one piece at the sale price, or a merged group of
        // minOrderQuantity pieces at the wholesale price
        s.on("GET", "/app/entity/shop/product/qr/code", true, "操作成功", r -> entityQr(r, false));
        s.on("GET", "/app/entity/shop/product/merge/qr/code", true, "操作成功", r -> entityQr(r, true));
        s.on("GET", "/app/product/comment/recommend/dian", false, "操作成功", r -> {
            for (JsonElement e : s.state.seedList("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (r.need("offerId").equals(str(g, "offerId")) && g.has("verification")) return g.get("verification");
            }
            return null;
        });
        s.on("GET", "/app/product/comment/list", false, "操作成功", r -> {
            long productId = Long.parseLong(r.need("productId"));
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.state.seedList("comments"))
                if (e.getAsJsonObject().get("productId").getAsLong() == productId) all.add(e.getAsJsonObject());
            return page(all, r.param("pageNum"), r.param("pageSize"));
        });
        s.on("GET", "/app/my/shop/recommend", false, "操作成功", r -> {
            JsonObject g = goods(Long.parseLong(r.need("productId")));
            JsonArray list = new JsonArray();
            String top = String.valueOf(g.get("categoryId").getAsLong()).substring(0, 1);
            for (JsonElement e : s.state.seedList("goods")) {
                JsonObject o = e.getAsJsonObject();
                if (o == g || !str(o, "channel").equals(str(g, "channel")) || !"1".equals(str(o, "status"))) continue;
                if (String.valueOf(o.get("categoryId").getAsLong()).startsWith(top) && list.size() < 6) list.add(brief(o));
            }
            return list;
        });
        s.on("GET", "/app/product/share/qr/code", true, "操作成功", r -> {
            // the poster's price depends on the delivery address (code 810: none yet)
            if (r.user.addresses.isEmpty()) throw new Fail("810", "请先添加收货地址");
            JsonObject g = goods(Long.parseLong(r.need("id")));
            String specId = r.param("specId") == null ? "" : r.param("specId");
            JsonObject sku = specId.isEmpty() ? null : specSku(detail(r.need("id"), specId, null), specId);
            JsonObject o = new JsonObject();
            o.addProperty("productTitle", str(g, "productTitle"));
            o.addProperty("salePrice", price(g, sku));
            o.add("maxSalePrice", g.get("maxSalePrice"));
            o.addProperty("productPrice", price(g, sku));
            o.addProperty("shareValue", str(g, "shareValue"));
            o.addProperty("multiplePayNum", str(g, "minOrderQuantity"));
            o.addProperty("qrMessage", "扫码购买，包邮送到" + str(r.user.addresses.get(0), "address").replaceAll("(.{3}).*", "$1") + "…");
            o.addProperty("qrMessage2", "邀请码 " + r.user.invitationCode);
            return o;
        });
        s.on("GET", "/app/shop/info/detail", false, "操作成功", r -> {
            long id = Long.parseLong(r.need("shopId"));
            for (JsonElement e : s.state.seedList("shops"))
                if (e.getAsJsonObject().get("id").getAsLong() == id) return e;
            throw new Fail("没有店铺");
        });
        s.on("POST", "/app/shopping/order/preview", true, "操作成功", r -> preview(goods(body(r).get("productId").getAsLong()), body(r)));
        s.on("POST", "/app/shopping/order/submit", true, "下单成功", r -> order(r.user, body(r), "1"));
        s.on("POST", "/app/shopping/order/gift/submit", true, "下单成功", r -> order(r.user, body(r), "2"));
        s.on("POST", "/app/shopping/merge/start", true, "拼单已发起", r -> {
            JsonObject b = body(r);
            if (str(b, "flow").isEmpty()) throw new Fail("拼单仅支持批发价");
            JsonObject o = order(r.user, b, "3");
            o.addProperty("startFlag", str(b, "startFlag"));
            o.addProperty("initPrice", str(b, "initPrice"));
            if (b.has("joinPriceMap")) o.add("joinPriceMap", b.get("joinPriceMap"));
            return o;
        });
        // one shop's goods on sale, as buyers see the shop (UserShopActivity)
        s.on("GET", "/app/shop/product/list", false, "操作成功", r -> {
            long shopId = Long.parseLong(r.need("shopId"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.state.seedList("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("shopId").getAsLong() == shopId && "1".equals(str(g, "status")) && !g.has("stock")) found.add(brief(g));
            }
            return page(found, r.param("pageNum"), r.param("pageSize"));
        });
    }

    // ---- goods ----

    /** One page of a channel's goods on sale, filtered by title and category, in the chosen order. */
    private Object list(StubServer.Req r) {
        String channel = r.need("channel");
        String title = r.param("productTitle") == null ? "" : r.param("productTitle").trim();
        String cat = r.param("productCategory") == null ? "" : r.param("productCategory").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.state.seedList("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (!channel.equals(str(g, "channel")) || !"1".equals(str(g, "status")) || g.has("stock")) continue;
            if (!title.isEmpty() && !str(g, "productTitle").contains(title)) continue;
            // category ids nest by prefix: 1 > 11 > 111
            if (!cat.isEmpty() && !String.valueOf(g.get("categoryId").getAsLong()).startsWith(cat)) continue;
            found.add(g);
        }
        Comparator<JsonObject> byPrice = Comparator.comparing(g -> new BigDecimal(str(g, "salePrice")));
        switch (r.param("sortType") == null ? "" : r.param("sortType")) {
            case "1": // sales: the most sold first (stock taken out so far)
                found.sort(Comparator.comparingInt((JsonObject g) -> -sold(g)));
                break;
            case "2":
                found.sort(byPrice);
                break;
            case "3":
                found.sort(byPrice.reversed());
                break;
            case "4":
                found.sort(Comparator.comparing((JsonObject g) -> str(g, "createTime")).reversed());
                break;
            case "5": // selected quality first
                found.sort(Comparator.comparingInt((JsonObject g) -> -g.get("zyQualityLevel").getAsInt()));
                break;
            default:
                break;
        }
        List<JsonObject> briefs = new ArrayList<>();
        for (JsonObject g : found) briefs.add(brief(g));
        return page(briefs, r.param("pageNum"), String.valueOf(PAGE_SIZE));
    }

    /** The goods as a list shows it (data/goods/GoodsData). */
    private static JsonObject brief(JsonObject g) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "productTitle", "salePrice", "mainPicUrl", "showFlag", "zyQualityLevel",
                "zyQualityTagLevel", "purchasePrice", "status", "channel"})
            o.add(k, g.get(k));
        return o;
    }

    /** The detail; a spec or sku id preselects that sku. */
    private JsonObject detail(String productId, String specId, String skuId) {
        JsonObject g = goods(Long.parseLong(productId)).deepCopy();
        g.addProperty("skuIndex", 0);
        g.addProperty("skuSubIndex", 0);
        if (g.get("specList").isJsonArray()) {
            JsonArray specs = g.getAsJsonArray("specList");
            for (int i = 0; i < specs.size(); i++) {
                JsonArray subs = specs.get(i).getAsJsonObject().getAsJsonArray("subSpecList");
                for (int j = 0; j < subs.size(); j++) {
                    JsonObject sub = subs.get(j).getAsJsonObject();
                    if ((specId != null && specId.equals(str(sub, "specId"))) || (skuId != null && skuId.equals(str(sub, "skuId")))) {
                        g.addProperty("skuIndex", i);
                        g.addProperty("skuSubIndex", j);
                    }
                }
            }
        }
        return g;
    }

    /** The sku that specId names in a goods detail (its skuIndex, skuSubIndex), or null for goods without specs. */
    private static JsonObject specSku(JsonObject d, String specId) {
        if (!d.get("specList").isJsonArray()) return null;
        JsonObject sku = d.getAsJsonArray("specList").get(d.get("skuIndex").getAsInt()).getAsJsonObject()
                .getAsJsonArray("subSpecList").get(d.get("skuSubIndex").getAsInt()).getAsJsonObject();
        if (!specId.equals(str(sku, "specId"))) throw new Fail("规格不存在");
        return sku;
    }

    private JsonObject entityQr(StubServer.Req r, boolean merged) {
        JsonObject d = detail(r.need("id"), r.param("specId"), null);
        String specId = r.param("specId") == null ? "" : r.param("specId");
        JsonObject sku = specId.isEmpty() ? null : specSku(d, specId);
        JsonObject o = new JsonObject();
        o.addProperty("productTitle", str(d, "productTitle"));
        o.addProperty("productPrice", price(d, sku));
        o.addProperty("salePrice", merged ? str(d, "consignPrice") : price(d, sku));
        o.add("maxSalePrice", d.get("maxSalePrice"));
        o.addProperty("shareValue", str(d, "shareValue"));
        o.addProperty("multiplePayNum", str(d, "minOrderQuantity"));
        o.addProperty("qrMessage", merged ? "凑满" + str(d, "minOrderQuantity") + "件享批发价" : "扫码购买");
        o.addProperty("qrMessage2", "邀请码 " + r.user.invitationCode);
        return o;
    }

    JsonObject goods(long id) {
        for (JsonElement e : s.state.seedList("goods"))
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        throw new Fail("商品不存在");
    }

    private static JsonObject category(JsonArray list, long id) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsLong() == id) return c;
            JsonObject found = category(c.getAsJsonArray("childList"), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The goods' sku with this id; null for goods without specs. */
    private static JsonObject sku(JsonObject g, long skuId) {
        if (!g.get("specList").isJsonArray()) return null;
        for (JsonElement spec : g.getAsJsonArray("specList"))
            for (JsonElement sub : spec.getAsJsonObject().getAsJsonArray("subSpecList"))
                if (sub.getAsJsonObject().get("skuId").getAsLong() == skuId) return sub.getAsJsonObject();
        throw new Fail("请选择规格");
    }

    private static int stock(JsonObject g, JsonObject sku) {
        return (sku == null ? g : sku).get("amountOnSale").getAsInt();
    }

    private static String price(JsonObject g, JsonObject sku) {
        return str(sku == null ? g : sku, "salePrice");
    }

    private static int sold(JsonObject g) {
        return g.has("sold") ? g.get("sold").getAsInt() : 0;
    }

    // ---- prices and orders ----

    /**
     * The wholesale quote: consignPrice a piece plus the goods' carriage, from minOrderQuantity
     * pieces on; below it the quote is zero (the app then keeps the free-postage price), or none for
     * goods without free postage (the app then shows the minimum and holds buying). Goods with no
     * consignPrice have no wholesale price at any quantity. The cart prices its rows by it too.
     */
    static JsonObject preview(JsonObject g, JsonObject b) {
        int num = b.has("num") ? b.get("num").getAsInt() : 0;
        JsonObject o = new JsonObject();
        o.addProperty("num", num);
        if (num < g.get("minOrderQuantity").getAsInt() || !g.has("consignPrice")) {
            if (!"1".equals(str(g, "freePostage"))) return null;
            o.addProperty("sumPayment", "0");
            o.addProperty("sumPaymentNoCarriage", "0");
            o.addProperty("sumCarriage", "0");
            o.addProperty("unitPayment", "0");
            o.addProperty("flow", "");
            return o;
        }
        BigDecimal unit = new BigDecimal(str(g, "consignPrice"));
        BigDecimal goodsSum = unit.multiply(BigDecimal.valueOf(num));
        BigDecimal carriage = new BigDecimal(str(g, "carriage"));
        o.addProperty("unitPayment", StubServer.money(unit));
        o.addProperty("sumPaymentNoCarriage", StubServer.money(goodsSum));
        o.addProperty("sumCarriage", StubServer.money(carriage));
        o.addProperty("sumPayment", StubServer.money(goodsSum.add(carriage)));
        o.addProperty("flow", flow(g, b, num));
        return o;
    }

    private static String flow(JsonObject g, JsonObject b, int num) {
        long skuId = b.has("skuId") ? b.get("skuId").getAsLong() : 0;
        return "W" + g.get("id").getAsLong() + "-" + skuId + "-" + num;
    }

    /** Makes an unpaid order (status waitPay) on the user's orders and takes the pieces from stock. */
    private JsonObject order(User u, JsonObject b, String orderType) {
        JsonObject g = goods(b.get("productId").getAsLong());
        if (!"1".equals(str(g, "status"))) throw new Fail("商品已下架");
        if (str(b, "consigneeName").isEmpty() || str(b, "consigneePhone").isEmpty() || str(b, "deliveryAddress").isEmpty())
            throw new Fail("请填入地址信息");
        int num = b.has("num") ? b.get("num").getAsInt() : 0;
        if (num < 1) throw new Fail("数量至少为1");
        JsonObject sku = sku(g, b.has("skuId") ? b.get("skuId").getAsLong() : 0);
        if (stock(g, sku) < num) throw new Fail("库存不足");
        BigDecimal unit, carriage;
        String flow = str(b, "flow");
        if (flow.isEmpty()) {
            if (!"1".equals(str(g, "freePostage"))) throw new Fail("该商品不包邮，请选择批发价");
            unit = new BigDecimal(price(g, sku));
            carriage = BigDecimal.ZERO;
        } else {
            JsonObject quote = preview(g, b);
            if (quote == null || !flow.equals(str(quote, "flow"))) throw new Fail("价格已变化，请重新下单");
            unit = new BigDecimal(str(quote, "unitPayment"));
            carriage = new BigDecimal(str(quote, "sumCarriage"));
        }
        (sku == null ? g : sku).addProperty("amountOnSale", stock(g, sku) - num);
        g.addProperty("sold", sold(g) + num);
        long id = nextOrderId++;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("outTradeNo", "BJ" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id);
        o.addProperty("productId", g.get("id").getAsLong());
        o.addProperty("skuId", sku == null ? 0 : sku.get("skuId").getAsLong());
        if (sku != null) o.add("specId", sku.get("specId"));
        o.addProperty("orderType", g.has("stock") ? "4" : "2".equals(orderType) ? "3" : orderType); // a gift is a goods order (3) to the pay screen
        if (!"1".equals(orderType)) o.addProperty("orderCallbackType", "2".equals(orderType) ? "52" : "56"); // gift, group: the pay screen's share
        o.addProperty("status", "waitPay");
        o.addProperty("userId", u.userId);
        o.addProperty("title", str(g, "productTitle"));
        o.addProperty("mainPicUrl", str(g, "mainPicUrl"));
        o.addProperty("style", str(b, "style"));
        o.addProperty("flow", flow);
        o.addProperty("remark", str(b, "remark"));
        o.addProperty("paymentNum", num);
        o.addProperty("paymentUnitPrice", StubServer.money(unit));
        o.addProperty("sumCarriage", StubServer.money(carriage));
        o.addProperty("bonusPrice", "0");
        o.addProperty("paymentPaidPrice", StubServer.money(unit.multiply(BigDecimal.valueOf(num)).add(carriage)));
        o.addProperty("consigneeName", str(b, "consigneeName"));
        o.addProperty("consigneePhone", str(b, "consigneePhone"));
        o.addProperty("deliveryAddress", str(b, "deliveryAddress"));
        o.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        u.orders.add(o);
        return o;
    }

    // ---- helpers ----

    private static JsonObject body(StubServer.Req r) {
        if (!r.body.isJsonObject()) throw new Fail("请求内容为空");
        return r.body.getAsJsonObject();
    }

    /** {total, pageNum, list} of one page (data/goods/GoodsPageList and the like). */
    static JsonObject page(List<JsonObject> all, String pageNum, String pageSize) {
        int p = pageNum == null || pageNum.isEmpty() ? 1 : Math.max(1, Integer.parseInt(pageNum));
        int size = pageSize == null || pageSize.isEmpty() ? PAGE_SIZE : Math.max(1, Integer.parseInt(pageSize));
        JsonArray list = new JsonArray();
        for (int i = (p - 1) * size; i < Math.min(all.size(), p * size); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.addProperty("pageNum", p);
        o.add("list", list);
        return o;
    }
}
