// Stand-in for the app's server (a server replacement for tests and the start command): group
// buying. A certified user becomes a group leader, starts groups on the group-buy goods (seed key
// "goods", those with "groupFlag" "1"), ends them, and marks the members' orders taken or refunds
// them. Members join through the shared mini-program page, outside the app: join() stands for it.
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
import java.util.regex.Pattern;

import server.State.Fail;
import server.State.User;
import static server.StubServer.trimmed;

public final class GroupRoutes {

    private static final Map<StubServer, GroupRoutes> BY_SERVER = new WeakHashMap<>();
    private static final int PAGE = 10;
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    /** A leader profile (ApplyGroupData). */
    public static final class Leader {
        public long id;
        public String consigneeName, consigneePhone, consigneeWx, consigneeAddress, corporateIdCard, corporateIdCardSide;
    }

    /** One group purchase (GoodsGroupData) with its members' orders (OrderShopData). */
    public static final class Group {
        public long id, productId;
        public String leaderId, groupName, mainPic, startDay, endDay, style, status = "0";
        public BigDecimal groupUnitPrice;
        public int groupNum;
        public final List<JsonObject> orders = new ArrayList<>();
    }

    private final StubServer s;
    public final Map<String, Leader> leaders = new HashMap<>();
    public final List<Group> groups = new ArrayList<>();
    private long nextId = 1;
    // the members' own order rows (their order list), by member order id
    private final Map<Long, JsonObject> buyerOrders = new HashMap<>();

    public GroupRoutes(StubServer s) {
        this.s = s;
        synchronized (BY_SERVER) {
            BY_SERVER.put(s, this);
        }

        // the leader profile
        s.on("GET", "/app/shopping/group/leader/my/detail", true, "操作成功", r -> {
            Leader l = leaders.get(r.user.userId);
            return l == null ? new JsonObject() : l;
        });
        s.on("POST", "/app/shopping/group/leader/add", true, "操作成功", r -> {
            if (!"1".equals(r.user.isFlag)) throw new Fail("请先做实名认证，再来申请团长！");
            if (leaders.containsKey(r.user.userId)) throw new Fail("您已经是团长了");
            Leader l = new Leader();
            fill(l, body(r));
            l.id = nextId++;
            leaders.put(r.user.userId, l);
            return "申请成功，您已成为团长";
        });
        s.on("POST", "/app/shopping/group/leader/update", true, "操作成功", r -> {
            JsonObject b = body(r);
            Leader l = leaders.get(r.user.userId);
            if (l == null || !b.has("id") || b.get("id").getAsLong() != l.id) throw new Fail("团长信息不存在");
            String name = l.consigneeName;
            fill(l, b);
            l.consigneeName = name; // the name is the certified one and stays
            return "修改成功";
        });

        // groups
        s.on("POST", "/app/shopping/group/apply/add", true, "操作成功", r -> {
            JsonObject b = body(r);
            if (!leaders.containsKey(r.user.userId)) throw new Fail("只有团长才可以发起拼团");
            int num = trimmed(b, "groupNum").isEmpty() ? 0 : Integer.parseInt(trimmed(b, "groupNum"));
            int days = trimmed(b, "dayNum").isEmpty() ? 1 : Integer.parseInt(trimmed(b, "dayNum"));
            LocalDate start = trimmed(b, "startDay").isEmpty() ? LocalDate.now() : LocalDate.parse(trimmed(b, "startDay"), DateTimeFormatter.ofPattern("yyyy-M-d"));
            start(r.user, b.has("productId") ? b.get("productId").getAsLong() : 0,
                    b.has("skuId") ? b.get("skuId").getAsLong() : 0, trimmed(b, "style"), num, start, days);
            return "拼团已发起";
        });
        s.on("GET", "/app/shopping/group/apply/list", true, "操作成功", r -> {
            String view = r.need("typeView"); // "0": open, "1": ended (success or failure)
            List<Group> mine = new ArrayList<>();
            for (int i = groups.size() - 1; i >= 0; i--) {
                Group g = groups.get(i);
                if (g.leaderId.equals(r.user.userId) && ("0".equals(view) == "0".equals(g.status))) mine.add(g);
            }
            JsonArray list = new JsonArray();
            for (Group g : page(mine, r)) list.add(groupData(g));
            JsonObject o = new JsonObject();
            o.addProperty("total", mine.size());
            o.add("list", list);
            return o;
        });
        s.on("POST", "/app/shopping/group/apply/complete", true, "操作成功", r -> {
            Group g = own(r.user, body(r).get("id").getAsLong());
            if (!"0".equals(g.status)) throw new Fail("该拼团已结束");
            g.status = paidNum(g) > 0 ? "1" : "2";
            // a successful group's goods go to the leader: the members' orders wait to be picked up
            for (JsonObject o : g.orders)
                if (!"2".equals(trimmed(o, "status"))) buyerOrders.get(o.get("id").getAsLong()).addProperty("status", "waitReceived");
            return "1".equals(g.status) ? "拼团已结束，拼团成功" : "拼团已结束，无人参团";
        });

        // the members' orders of one group
        s.on("GET", "/app/shopping/group/order/list", true, "操作成功", r -> {
            Group g = own(r.user, Long.parseLong(r.need("groupId")));
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            List<JsonObject> page = page(g.orders, r);
            page.forEach(list::add);
            o.addProperty("total", g.orders.size());
            o.add("list", list);
            o.addProperty("lastPage", list.size() < PAGE);
            return o;
        });
        s.on("POST", "/app/shopping/group/order/complete", true, "操作成功", r -> {
            JsonObject order = order(r.user, body(r));
            if ("2".equals(trimmed(order, "status"))) throw new Fail("该订单已退款");
            if (!trimmed(order, "groupReceivedTime").isEmpty()) throw new Fail("该订单已取走");
            order.addProperty("groupReceivedTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            return "已确认取走";
        });
        s.on("POST", "/app/shopping/group/order/refund", true, "操作成功", r -> {
            JsonObject order = order(r.user, body(r));
            if ("2".equals(trimmed(order, "status"))) throw new Fail("该订单已退款");
            if (!trimmed(order, "groupReceivedTime").isEmpty()) throw new Fail("已取走的订单不能退款");
            order.addProperty("status", "2");
            return "已退款" + trimmed(order, "paymentPaidPrice") + "元";
        });

        // a member's group order: its leader, where the goods are picked up (GroupInfoDialog)
        s.on("GET", "/app/shopping/group/buy/detail", true, "操作成功", r -> {
            long id = Long.parseLong(r.need("groupId"));
            Group g = groups.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new Fail("拼团不存在"));
            JsonObject o = new com.google.gson.Gson().toJsonTree(leaders.get(g.leaderId)).getAsJsonObject();
            o.addProperty("deliveryAddress", leaders.get(g.leaderId).consigneeAddress);
            return o;
        });

        // the share poster's price comparison
        s.on("GET", "/app/shopping/group/product/qr", true, "操作成功", r -> {
            JsonObject g = goods(Long.parseLong(r.need("productId")));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"tbp", "tbn", "ddp", "ddn"}) o.addProperty(k, trimmed(g, k));
            return o;
        });

        // the group-buy goods on sale (status), searched by title
    }

    /** The group-buy state of this server (tests read and arrange it). */
    public static GroupRoutes of(StubServer s) {
        synchronized (BY_SERVER) {
            return BY_SERVER.get(s);
        }
    }

    /** A leader's new group on a group-buy goods. */
    public Group start(User leader, long productId, long skuId, String style, int num, LocalDate start, int days) {
        synchronized (s.state) {
            if (!leaders.containsKey(leader.userId)) throw new Fail("只有团长才可以发起拼团");
            JsonObject g = goods(productId);
            if (!"1".equals(trimmed(g, "groupFlag")) || !"1".equals(trimmed(g, "status"))) throw new Fail("该商品不能拼团");
            if (num < 1) throw new Fail("起拼数量至少为1");
            if (start.isBefore(LocalDate.now())) throw new Fail("开团日期不能早于今天");
            Group grp = new Group();
            grp.id = nextId++;
            grp.leaderId = leader.userId;
            grp.productId = productId;
            grp.groupName = trimmed(g, "productTitle");
            grp.mainPic = trimmed(g, "mainPicUrl");
            grp.style = style;
            grp.groupNum = num;
            grp.groupUnitPrice = new BigDecimal(skuPrice(g, skuId));
            grp.startDay = start.toString();
            grp.endDay = start.plusDays(Math.max(1, days) - 1).toString();
            groups.add(grp);
            return grp;
        }
    }

    /** A member's paid order in an open group, made through the shared mini-program page. */
    public JsonObject join(long groupId, User buyer, int num) {
        synchronized (s.state) {
            Group g = groups.stream().filter(x -> x.id == groupId).findFirst().orElseThrow(() -> new Fail("拼团不存在"));
            if (!"0".equals(g.status)) throw new Fail("该拼团已结束");
            BigDecimal paid = g.groupUnitPrice.multiply(BigDecimal.valueOf(num));
            JsonObject o = new JsonObject();
            o.addProperty("id", nextId++);
            o.addProperty("groupId", g.id);
            o.addProperty("productId", g.productId);
            o.addProperty("avatar", buyer.avatar);
            o.addProperty("consigneeName", buyer.userName);
            o.addProperty("consigneePhone", buyer.phone);
            o.addProperty("paymentUnitPrice", StubServer.money(g.groupUnitPrice));
            o.addProperty("paymentNum", num);
            o.addProperty("sumCarriage", "0");
            o.addProperty("bonusPrice", "0");
            o.addProperty("paymentPaidPrice", StubServer.money(paid));
            o.addProperty("groupReceivedTime", "");
            o.addProperty("status", "1");
            g.orders.add(o);
            // the member's own row in the order list, as OrderRoutes keeps orders
            JsonObject mine = new JsonObject();
            for (String k : new String[]{"id", "groupId", "productId", "paymentUnitPrice", "paymentNum", "sumCarriage", "bonusPrice", "paymentPaidPrice"})
                mine.add(k, o.get(k));
            mine.addProperty("outTradeNo", "PT" + o.get("id").getAsLong());
            mine.addProperty("title", g.groupName);
            mine.addProperty("mainPicUrl", g.mainPic);
            mine.addProperty("style", g.style);
            mine.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            mine.addProperty("status", "waitDeliver");
            buyer.orders.add(mine);
            buyerOrders.put(o.get("id").getAsLong(), mine);
            return o;
        }
    }

    private JsonObject groupData(Group g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("productId", g.productId);
        o.addProperty("groupName", g.groupName);
        o.addProperty("groupUnitPrice", g.groupUnitPrice);
        o.addProperty("mainPic", g.mainPic);
        o.addProperty("startDay", g.startDay);
        o.addProperty("endDay", g.endDay);
        o.addProperty("style", g.style);
        o.addProperty("status", g.status);
        o.addProperty("groupNum", g.groupNum);
        o.addProperty("paySumNum", paidNum(g));
        BigDecimal sum = BigDecimal.ZERO;
        int taken = 0;
        for (JsonObject order : g.orders) {
            if ("2".equals(trimmed(order, "status"))) continue;
            sum = sum.add(new BigDecimal(trimmed(order, "paymentPaidPrice")));
            if (!trimmed(order, "groupReceivedTime").isEmpty()) taken += order.get("paymentNum").getAsInt();
        }
        o.addProperty("paySumPrice", sum);
        o.addProperty("completeProductSumNum", taken);
        o.addProperty("deliverNo", "");
        return o;
    }

    private static int paidNum(Group g) {
        int n = 0;
        for (JsonObject order : g.orders) if (!"2".equals(trimmed(order, "status"))) n += order.get("paymentNum").getAsInt();
        return n;
    }

    private Group own(User u, long id) {
        for (Group g : groups) if (g.id == id && g.leaderId.equals(u.userId)) return g;
        throw new Fail("拼团不存在");
    }

    private JsonObject order(User u, JsonObject b) {
        Group g = own(u, b.has("groupId") && !b.get("groupId").isJsonNull() ? b.get("groupId").getAsLong() : 0);
        long id = b.get("id").getAsLong();
        for (JsonObject o : g.orders) if (o.get("id").getAsLong() == id) return o;
        throw new Fail("订单不存在");
    }

    private void fill(Leader l, JsonObject b) {
        String name = trimmed(b, "consigneeName"), phone = trimmed(b, "consigneePhone"), wx = trimmed(b, "consigneeWx"),
                address = trimmed(b, "consigneeAddress"), card = trimmed(b, "corporateIdCard"), side = trimmed(b, "corporateIdCardSide");
        if (name.isEmpty() || phone.isEmpty() || wx.isEmpty() || address.isEmpty()) throw new Fail("请填写完整的团长信息");
        if (!PHONE.matcher(phone).matches()) throw new Fail("手机号格式不正确");
        if (card.isEmpty() || side.isEmpty()) throw new Fail("请上传身份证正反面照片");
        l.consigneeName = name;
        l.consigneePhone = phone;
        l.consigneeWx = wx;
        l.consigneeAddress = address;
        l.corporateIdCard = card;
        l.corporateIdCardSide = side;
    }

    private JsonObject goods(long id) {
        for (JsonElement e : s.state.seedList("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("id").getAsLong() == id) return g;
        }
        throw new Fail("商品不存在");
    }

    /** The price of the chosen sku, else the goods' sale price. */
    private static String skuPrice(JsonObject g, long skuId) {
        if (g.has("specList") && g.get("specList").isJsonArray())
            for (JsonElement spec : g.getAsJsonArray("specList"))
                for (JsonElement sub : spec.getAsJsonObject().getAsJsonArray("subSpecList"))
                    if (sub.getAsJsonObject().get("skuId").getAsLong() == skuId) return trimmed(sub.getAsJsonObject(), "salePrice");
        return trimmed(g, "salePrice");
    }

    private static int page(StubServer.Req r) {
        String p = r.param("pageNum");
        return p == null || p.isEmpty() ? 1 : Math.max(1, Integer.parseInt(p));
    }

    private static <T> List<T> page(List<T> all, StubServer.Req r) {
        int from = (page(r) - 1) * PAGE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    private static JsonObject body(StubServer.Req r) {
        if (!r.body.isJsonObject()) throw new Fail("请求数据错误");
        return r.body.getAsJsonObject();
    }

}
