// Stand-in for the app's server (a server replacement): the team and partner lists, the LLLM
// ledger and its transfer/purchase markets, the stockholder (ZYQQ) profile and employee options
// (YGQQ). Orders it makes go on the user's orders, the pay screen's book (OrderRoutes), which calls
// paid(outTradeNo) once one is paid.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import server.State.Fail;
import server.State.User;
import static server.StubServer.trimmed;

public final class TeamRoutes {

    private static final Map<StubServer, TeamRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int LEDGER_PAGE = 10;

    /** A listing: saleType "1" sells LLLM (transfer), "0" offers to buy it (purchase). */
    static final class Sale {
        long id;
        String userId, saleType, status, time; // status: unpaid, open, done, cancelled
        BigDecimal price;
        int num;
    }

    /** An order to pay: kind "lllm" (buy a listing, or pay for one's buy offer) or "ygqq". */
    public static final class Order {
        public long id;
        public String outTradeNo, kind, userId;
        public BigDecimal amount;
        public boolean paid;
        long saleId;
        BigDecimal ygqqNum, ygqqPrice;
    }

    private final StubServer s;
    private final State state;
    private final JsonObject param;
    private final Map<String, List<JsonObject>> ledger = new HashMap<>();
    private final Map<Long, Sale> sales = new LinkedHashMap<>();
    private final List<JsonObject> deals = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> stockProfiles = new HashMap<>();
    private final Map<String, List<JsonObject>> stockDetails = new HashMap<>();
    private final Map<String, JsonObject> employees = new HashMap<>();
    private final Map<String, List<JsonObject>> ygqqDetails = new HashMap<>();
    private final Set<String> ygqqBought = new HashSet<>();
    private long nextId = 1;

    public TeamRoutes(StubServer s) {
        this.s = s;
        state = s.state;
        BY_SERVER.put(s, this);
        JsonObject seed = state.seed.has("team") ? state.seed.getAsJsonObject("team") : new JsonObject();
        param = seed.has("saleParam") ? seed.getAsJsonObject("saleParam") : new JsonObject();
        for (JsonObject o : list(seed, "lllm")) {
            User u = state.byId(o.get("userId").getAsString());
            if (u != null) book(u, dec(o, "availableLllm"), BigDecimal.ZERO, dec(o, "remainderLllm"),
                    o.get("remark").getAsString(), o.get("createTime").getAsString());
        }
        for (JsonObject o : list(seed, "sales")) {
            User u = state.byId(o.get("userId").getAsString());
            if (u == null) continue;
            Sale sale = newSale(u, o.get("saleType").getAsString(), dec(o, "salePrice"), o.get("saleNum").getAsInt());
            if ("1".equals(sale.saleType)) freeze(u, sale.num);
            sale.status = "open"; // seeded offers count as paid
        }
        for (JsonObject o : list(seed, "stock")) add(stockDetails, o.get("userId").getAsString(), o);
        for (JsonObject o : list(seed, "employees")) employees.put(o.get("userId").getAsString(), o);
        for (JsonObject o : list(seed, "ygqq")) add(ygqqDetails, o.get("userId").getAsString(), o);

        // partners and team
        s.on("GET", "/app/partner/top", true, "操作成功", r -> {
            User up = r.user.pid == null ? null : state.byId(r.user.pid);
            JsonObject o = new JsonObject();
            if (up != null) {
                o.addProperty("userName", up.userName);
                o.addProperty("phone", up.phone);
                o.addProperty("wxNo", up.wxNo);
            }
            return o;
        });
        s.on("GET", "/app/partner/number", true, "操作成功", r -> {
            List<User> direct = partners(state.direct(r.user));
            int all = downline(r.user, true).size();
            JsonObject o = new JsonObject();
            o.addProperty("diNum", String.valueOf(direct.size()));
            o.addProperty("indNum", String.valueOf(all - direct.size()));
            o.addProperty("totalNum", String.valueOf(all));
            o.addProperty("briskNum", String.valueOf(direct.stream().filter(u -> u.active).count()));
            o.addProperty("level", Integer.parseInt(r.user.level));
            o.addProperty("lllm", StubServer.plain(r.user.availableLllm));
            return o;
        });
        s.on("GET", "/app/partner/direct/list", true, "操作成功", r -> members(partners(state.direct(r.user)), true));
        s.on("GET", "/app/partner/indirect/list", true, "操作成功",
                r -> members(partners(state.direct(inTeam(r.user, r.need("directUserId"), true))), true));
        s.on("GET", "/app/team/indirect/list", true, "操作成功",
                r -> members(state.direct(inTeam(r.user, r.need("directUserId"), false)), false));

        // LLLM ledger
        s.on("GET", "/app/partner/my/lllm", true, "操作成功", r -> {
            List<JsonObject> all = new ArrayList<>(ledger.getOrDefault(r.user.userId, List.of()));
            Collections.reverse(all);
            int page = Math.max(1, Integer.parseInt(r.param("pageNum") == null ? "1" : r.param("pageNum")));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * LEDGER_PAGE; i < Math.min(all.size(), page * LEDGER_PAGE); i++) list.add(all.get(i));
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("total", all.size());
            o.addProperty("pageNum", page);
            return o;
        });

        // LLLM markets
        s.on("GET", "/app/partner/sale/config/param", true, "操作成功", r -> {
            JsonObject o = param.deepCopy();
            o.addProperty("saleNum", r.user.availableLllm.intValue());
            return o;
        });
        s.on("POST", "/app/partner/sale/record/sell", true, "发布成功", r -> {
            BigDecimal price = price(r);
            int num = num(r);
            if (BigDecimal.valueOf(num).compareTo(r.user.availableLllm) > 0) throw new Fail("可用LLLM不足");
            Sale sale = newSale(r.user, "1", price, num);
            freeze(r.user, num);
            sale.status = "open";
            return "发布成功";
        });
        s.on("POST", "/app/partner/sale/record/buy", true, "操作成功", r -> {
            Sale sale = newSale(r.user, "0", price(r), num(r));
            return orderData(newOrder(r.user, "lllm", sale.price.multiply(BigDecimal.valueOf(sale.num)), sale.id), "LLLM求购");
        });
        s.on("GET", "/app/partner/sale/show/list", true, "操作成功", r -> {
            String type = r.need("saleType");
            List<Sale> open = new ArrayList<>();
            for (Sale x : sales.values()) if (type.equals(x.saleType) && "open".equals(x.status)) open.add(x);
            // sell listings cheapest first, buy offers highest first
            open.sort((a, b) -> "1".equals(type) ? a.price.compareTo(b.price) : b.price.compareTo(a.price));
            JsonArray list = new JsonArray();
            for (Sale x : open) list.add(saleJson(x));
            return list;
        });
        s.on("GET", "/app/partner/sale/my/record/list", true, "操作成功", r -> {
            String type = r.need("saleType");
            JsonArray list = new JsonArray();
            for (Sale x : sales.values())
                if (x.userId.equals(r.user.userId) && type.equals(x.saleType)
                        && ("open".equals(x.status) || "unpaid".equals(x.status))) list.add(saleJson(x));
            return list;
        });
        s.on("GET", "/app/partner/sale/my/deal/list", true, "操作成功", r -> {
            String type = r.need("saleType");
            int page = Math.max(1, Integer.parseInt(r.param("pageNum") == null ? "1" : r.param("pageNum")));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject d : deals)
                if (type.equals(d.get("saleType").getAsString()) && (r.user.userId.equals(d.get("buyer").getAsString())
                        || r.user.userId.equals(d.get("seller").getAsString()))) mine.add(d);
            Collections.reverse(mine);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * LEDGER_PAGE; i < Math.min(mine.size(), page * LEDGER_PAGE); i++) {
                JsonObject d = mine.get(i);
                JsonObject o = new JsonObject();
                o.add("id", d.get("saleId"));
                o.add("saleType", d.get("saleType"));
                o.add("salePrice", d.get("price"));
                o.add("saleNum", d.get("num"));
                o.add("tradingTime", d.get("time"));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        s.on("POST", "/app/partner/sale/my/record/cancel", true, "取消成功", r -> {
            Sale sale = sale(r);
            if (!sale.userId.equals(r.user.userId)) throw new Fail("只能取消自己的挂单");
            if (!"open".equals(sale.status) && !"unpaid".equals(sale.status)) throw new Fail("该挂单已成交或已取消");
            if ("1".equals(sale.saleType)) {
                book(r.user, BigDecimal.valueOf(sale.num), BigDecimal.valueOf(-sale.num), BigDecimal.ZERO, "取消转让解冻", now());
            } else if ("open".equals(sale.status)) {
                WalletRoutes.of(s).credit(r.user, sale.price.multiply(BigDecimal.valueOf(sale.num)), "认购LLLM退款", "2", WalletRoutes.TYPE_REFUND);
            }
            sale.status = "cancelled";
            return "取消成功";
        });
        s.on("POST", "/app/partner/sale/deal/buy", true, "操作成功", r -> {
            Sale sale = sale(r);
            if (!"1".equals(sale.saleType) || !"open".equals(sale.status)) throw new Fail("该挂单已成交或已取消");
            if (sale.userId.equals(r.user.userId)) throw new Fail("不能购买自己的挂单");
            return orderData(newOrder(r.user, "lllm", sale.price.multiply(BigDecimal.valueOf(sale.num)), sale.id), "LLLM转让");
        });
        s.on("POST", "/app/partner/sale/deal/sell", true, "转让成功", r -> {
            Sale sale = sale(r);
            if (!"0".equals(sale.saleType) || !"open".equals(sale.status)) throw new Fail("该求购已成交或已取消");
            if (sale.userId.equals(r.user.userId)) throw new Fail("不能转让给自己的求购");
            if (BigDecimal.valueOf(sale.num).compareTo(r.user.availableLllm) > 0) throw new Fail("可用LLLM不足");
            book(r.user, BigDecimal.valueOf(-sale.num), BigDecimal.ZERO, BigDecimal.ZERO, "转让给认购订单", now());
            deal(sale, state.byId(sale.userId), r.user);
            return "转让成功";
        });

        // stockholder
        s.on("GET", "/app/stock/holder/info", true, "操作成功", r -> {
            User u = r.user;
            JsonObject p = stockProfiles.getOrDefault(u.userId, new JsonObject());
            JsonObject o = new JsonObject();
            o.addProperty("realName", u.realName != null ? u.realName : u.userName);
            o.addProperty("phone", p.has("phone") ? p.get("phone").getAsString() : u.phone);
            o.addProperty("wxNo", p.has("wxNo") ? p.get("wxNo").getAsString() : u.wxNo);
            o.addProperty("idCard", u.idCard);
            o.addProperty("address", p.has("address") ? p.get("address").getAsString() : null);
            o.addProperty("stockNum", sum(stockDetails.get(u.userId)));
            o.addProperty("status", "1".equals(u.isFlag) ? "1" : "2"); // 2: not certified yet
            return o;
        });
        s.on("GET", "/app/stock/holder/detail/list", true, "操作成功",
                r -> page(stockDetails.get(r.user.userId), r));
        s.on("POST", "/app/stock/holder/info/update", true, "修改成功", r -> {
            JsonObject b = r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
            String phone = trimmed(b, "phone");
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            JsonObject p = new JsonObject();
            p.addProperty("phone", phone);
            p.addProperty("wxNo", trimmed(b, "wxNo"));
            p.addProperty("address", trimmed(b, "address"));
            stockProfiles.put(r.user.userId, p);
            return "修改成功";
        });

        // employee options
        s.on("GET", "/app/employee/holder/info", true, "操作成功", r -> {
            JsonObject e = employee(r.user);
            JsonObject o = new JsonObject();
            o.add("realName", e.get("realName"));
            o.addProperty("stockNum", sum(ygqqDetails.get(r.user.userId)));
            o.add("seniority", e.get("seniority"));
            o.add("positionView", e.get("positionView"));
            o.add("dutyView", e.get("dutyView"));
            o.addProperty("buyFlag", ygqqBought.contains(r.user.userId) ? "0" : "1");
            return o;
        });
        s.on("GET", "/app/employee/holder/detail/list", true, "操作成功",
                r -> page(ygqqDetails.get(r.user.userId), r));
        s.on("GET", "/app/employee/holder/buy/info", true, "操作成功", r -> ygqqOffer(employee(r.user)));
        s.on("POST", "/app/employee/holder/buy/order", true, "操作成功", r -> {
            JsonObject offer = ygqqOffer(employee(r.user));
            if (!"1".equals(r.user.isFlag)) throw new Fail("请先完成实名认证");
            if (ygqqBought.contains(r.user.userId)) throw new Fail("您已购买过员工期权");
            Order order = newOrder(r.user, "ygqq", offer.get("totalPrice").getAsBigDecimal(), 0);
            order.ygqqNum = offer.get("stockNum").getAsBigDecimal();
            order.ygqqPrice = offer.get("unitPrice").getAsBigDecimal();
            return orderData(order, "员工期权");
        });
    }

    /** The routes of a running server, for the payment side and tests. */
    public static TeamRoutes of(StubServer s) {
        return BY_SERVER.get(s);
    }

    /** Completes a paid order: the LLLM deal, the buy offer going to the market, or the options. */
    void paid(String outTradeNo) {
        synchronized (state) {
            Order order = orders.get(outTradeNo);
            if (order == null || order.paid) throw new Fail("订单不存在或已支付");
            User buyer = state.byId(order.userId);
            if ("ygqq".equals(order.kind)) {
                JsonObject d = new JsonObject();
                d.addProperty("originView", "购买");
                d.addProperty("stockNum", StubServer.plain(order.ygqqNum));
                d.addProperty("stockPrice", StubServer.money(order.ygqqPrice));
                d.addProperty("createTime", now());
                add(ygqqDetails, buyer.userId, d);
                ygqqBought.add(buyer.userId);
            } else {
                Sale sale = sales.get(order.saleId);
                if ("0".equals(sale.saleType)) {
                    if (!"unpaid".equals(sale.status)) throw new Fail("该求购已取消");
                    sale.status = "open";
                } else {
                    if (!"open".equals(sale.status)) throw new Fail("该挂单已成交或已取消");
                    User seller = state.byId(sale.userId);
                    book(seller, BigDecimal.ZERO, BigDecimal.valueOf(-sale.num), BigDecimal.ZERO, "转让成交", now());
                    deal(sale, buyer, seller);
                }
            }
            order.paid = true;
        }
    }

    // ---- rules ----

    /** The buyer gets the LLLM, the seller the money less the fee; the listing is done. */
    private void deal(Sale sale, User buyer, User seller) {
        BigDecimal amount = sale.price.multiply(BigDecimal.valueOf(sale.num));
        BigDecimal fee = amount.multiply(new BigDecimal(param.get("taxRate").getAsString()));
        WalletRoutes.of(s).credit(seller, amount.subtract(fee).setScale(2, RoundingMode.HALF_UP), "出售LLLM", "1", WalletRoutes.TYPE_INCOME);
        book(buyer, BigDecimal.valueOf(sale.num), BigDecimal.ZERO, BigDecimal.ZERO,
                "1".equals(sale.saleType) ? "购买转让LLLM" : "认购LLLM成交", now());
        sale.status = "done";
        JsonObject d = new JsonObject();
        d.addProperty("saleId", sale.id);
        d.addProperty("saleType", sale.saleType);
        d.addProperty("price", sale.price);
        d.addProperty("num", sale.num);
        d.addProperty("buyer", buyer.userId);
        d.addProperty("seller", seller.userId);
        d.addProperty("time", now());
        deals.add(d);
    }

    private void freeze(User u, int num) {
        book(u, BigDecimal.valueOf(-num), BigDecimal.valueOf(num), BigDecimal.ZERO, "发布转让冻结", now());
    }

    /** A ledger entry; the user's available, frozen and remainder quota change with it. */
    private void book(User u, BigDecimal available, BigDecimal frozen, BigDecimal remainder, String remark, String time) {
        u.availableLllm = u.availableLllm.add(available);
        u.frozenLllm = u.frozenLllm.add(frozen);
        u.remainderLllm = u.remainderLllm.add(remainder);
        JsonObject e = new JsonObject();
        e.addProperty("availableLllm", StubServer.plain(available));
        e.addProperty("frozenLllm", StubServer.plain(frozen));
        e.addProperty("remainderLllm", StubServer.plain(remainder));
        if (frozen.signum() != 0 && available.add(frozen).signum() == 0) { // freeze or unfreeze
            e.addProperty("partnerLllm", StubServer.plain(frozen.abs()));
            e.addProperty("flag", frozen.signum() > 0 ? "冻结" : "解冻");
        } else { // the change of the holding; a release (remainder to available) shows what became available
            BigDecimal total = available.add(frozen).add(remainder);
            BigDecimal amount = total.signum() != 0 ? total : available;
            e.addProperty("partnerLllm", StubServer.plain(amount));
            e.addProperty("flag", amount.signum() < 0 ? "减少" : "增加");
        }
        e.addProperty("remark", remark);
        e.addProperty("createTime", time);
        add(ledger, u.userId, e);
    }

    private Sale newSale(User u, String type, BigDecimal price, int num) {
        Sale sale = new Sale();
        sale.id = nextId++;
        sale.userId = u.userId;
        sale.saleType = type;
        sale.price = price;
        sale.num = num;
        sale.status = "unpaid";
        sale.time = now();
        sales.put(sale.id, sale);
        return sale;
    }

    private Order newOrder(User u, String kind, BigDecimal amount, long saleId) {
        Order order = new Order();
        order.id = 8_000_000 + nextId++; // apart from the other areas' ids in the user's orders
        order.outTradeNo = "T" + System.currentTimeMillis() + order.id;
        order.kind = kind;
        order.userId = u.userId;
        order.amount = amount;
        order.saleId = saleId;
        orders.put(order.outTradeNo, order);
        return order;
    }

    /** The unit price of a request, inside the configured limits. */
    private BigDecimal price(StubServer.Req r) {
        JsonObject b = r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
        if (!b.has("salePrice") || b.get("salePrice").isJsonNull()) throw new Fail("请输入价格");
        BigDecimal price = b.get("salePrice").getAsBigDecimal();
        BigDecimal low = new BigDecimal(param.get("lowerLimit").getAsString());
        BigDecimal high = new BigDecimal(param.get("upperLimit").getAsString());
        if (price.compareTo(low) < 0 || price.compareTo(high) > 0)
            throw new Fail("单价需在" + low.toPlainString() + "-" + high.toPlainString() + "元之间");
        return price;
    }

    private static int num(StubServer.Req r) {
        JsonObject b = r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
        int num = b.has("saleNum") ? b.get("saleNum").getAsInt() : 0;
        if (num <= 0) throw new Fail("数量必须大于0");
        return num;
    }

    private Sale sale(StubServer.Req r) {
        JsonObject b = r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
        Sale sale = b.has("id") ? sales.get(b.get("id").getAsLong()) : null;
        if (sale == null) throw new Fail("挂单不存在");
        return sale;
    }

    /** The member whose list is asked for: the user or someone below them (partners only if asked). */
    private User inTeam(User me, String userId, boolean partnersOnly) {
        User u = state.byId(userId);
        for (User x = u; x != null; x = x.pid == null ? null : state.byId(x.pid)) {
            if (x == me) return u;
            if (partnersOnly && !"1".equals(x.partnerFlag)) break;
        }
        throw new Fail("该用户不在您的团队中");
    }

    private List<User> downline(User u, boolean partnersOnly) {
        List<User> all = new ArrayList<>();
        for (User d : partnersOnly ? partners(state.direct(u)) : state.direct(u)) {
            all.add(d);
            all.addAll(downline(d, partnersOnly));
        }
        return all;
    }

    private static List<User> partners(List<User> users) {
        List<User> list = new ArrayList<>();
        for (User u : users) if ("1".equals(u.partnerFlag)) list.add(u);
        return list;
    }

    private JsonObject employee(User u) {
        JsonObject e = employees.get(u.userId);
        if (e == null) throw new Fail("您不是员工，无法查看员工期权");
        return e;
    }

    /** What an employee may buy: position × duty × months of seniority shares at the unit price. */
    private static JsonObject ygqqOffer(JsonObject e) {
        int position = e.get("positionNum").getAsInt(), duty = e.get("dutyNum").getAsInt();
        int seniority = e.get("seniority").getAsInt();
        BigDecimal unit = new BigDecimal(e.get("unitPrice").getAsString());
        BigDecimal num = BigDecimal.valueOf((long) position * duty * seniority);
        JsonObject o = new JsonObject();
        o.addProperty("unitPrice", unit);
        o.addProperty("stockNum", num);
        o.addProperty("totalPrice", unit.multiply(num).setScale(2, RoundingMode.HALF_UP));
        o.addProperty("positionNum", position);
        o.addProperty("seniority", seniority);
        o.addProperty("dutyNum", duty);
        return o;
    }

    // ---- payloads ----

    private JsonArray members(List<User> users, boolean partnersOnly) {
        JsonArray list = new JsonArray();
        for (User u : users) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Long.parseLong(u.userId));
            o.addProperty("userId", Long.parseLong(u.userId));
            o.addProperty("userName", u.userName);
            o.addProperty("phone", u.phone);
            o.addProperty("wxNo", u.wxNo);
            o.addProperty("active", u.active);
            o.addProperty("isFlag", u.isFlag);
            o.addProperty("totalChildNum", (partnersOnly ? partners(state.direct(u)) : state.direct(u)).size());
            if (sum(stockDetails.get(u.userId)).signum() > 0) o.addProperty("tag2", "股");
            if ("1".equals(u.partnerFlag)) o.addProperty("tag3", "合");
            list.add(o);
        }
        return list;
    }

    private static JsonObject saleJson(Sale x) {
        JsonObject o = new JsonObject();
        o.addProperty("id", x.id);
        o.addProperty("salePrice", x.price);
        o.addProperty("saleNum", x.num);
        o.addProperty("saleType", x.saleType);
        o.addProperty("tradingTime", x.time);
        return o;
    }

    private JsonObject orderData(Order order, String title) {
        return OrderRoutes.payOrder(state.byId(order.userId), order.id, order.outTradeNo, order.kind, title, order.amount);
    }

    /** One page (pageNum, pageSize) of detail rows, newest first, as {"list": [...]}. */
    private static JsonObject page(List<JsonObject> rows, StubServer.Req r) {
        List<JsonObject> all = new ArrayList<>(rows == null ? List.of() : rows);
        Collections.reverse(all);
        int page = Math.max(1, Integer.parseInt(r.param("pageNum") == null ? "1" : r.param("pageNum")));
        int size = Math.max(1, Integer.parseInt(r.param("pageSize") == null ? "20" : r.param("pageSize")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private static BigDecimal sum(List<JsonObject> rows) {
        BigDecimal n = BigDecimal.ZERO;
        if (rows != null) for (JsonObject o : rows) n = n.add(dec(o, "stockNum"));
        return n;
    }

    private static List<JsonObject> list(JsonObject o, String name) {
        List<JsonObject> list = new ArrayList<>();
        if (o.has(name)) for (JsonElement e : o.getAsJsonArray(name)) list.add(e.getAsJsonObject());
        return list;
    }

    private static void add(Map<String, List<JsonObject>> map, String key, JsonObject o) {
        map.computeIfAbsent(key, k -> new ArrayList<>()).add(o);
    }

    private static BigDecimal dec(JsonObject o, String name) {
        return new BigDecimal(o.get(name).getAsString());
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
