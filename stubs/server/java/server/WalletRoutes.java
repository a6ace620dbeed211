// Stand-in for the app's server (a server replacement for tests and the start command): the wallet
// (balance in State.User.account, its ledger and month totals), bank cards, recharge, withdrawal,
// and the bonus (permit) market. adaPay, the billing service behind card binding, recharge and
// cash-out, is the plain stand-in AdaPay below: every payment it is asked for stays unpaid, and
// only a test's own call (adaPaid) reports one paid; the ledger moves money only then. Recharge and
// permit orders go on the user's orders, the pay screen's book (OrderRoutes): paid there, it calls adaPaid.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import server.State.Fail;
import server.State.User;

public final class WalletRoutes {

    /** adaPay stand-in: payments it was asked for, all unpaid until a test's own call. */
    private static final class AdaPay {
        private final Map<String, Boolean> paid = new LinkedHashMap<>();
        private final Map<String, Consumer<String>> onPaid = new HashMap<>();
        private String last;

        /** Registers a payment (recharge, cash-out, card binding, permit order); it starts unpaid. */
        void request(String id, Consumer<String> whenPaid) {
            paid.put(id, false);
            if (whenPaid != null) onPaid.put(id, whenPaid);
            last = id;
        }

        boolean isPaid(String id) {
            return Boolean.TRUE.equals(paid.get(id));
        }
    }

    // ledger record types, as the wallet's tabs filter them (QianbaoActivity: "50" out, "5" dividend, "76" red packet)
    private static final String TYPE_RECHARGE = "1", TYPE_OUT = "50", TYPE_PERMIT_INCOME = "2";
    static final String TYPE_REFUND = "3", TYPE_INCOME = "4";
    private static final int PAGE_SIZE = 10;
    private static final Pattern CARD = Pattern.compile("\\d{16,19}");
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<StubServer, WalletRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final StubServer s;
    private final JsonObject conf;
    private final AdaPay ada = new AdaPay();
    private long nextId = 1;
    // per user id: ledger records (newest last), bound card, cards unbound before, pending card applies
    private final Map<String, List<JsonObject>> ledger = new HashMap<>();
    private final Map<String, JsonObject> cards = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> unbound = new HashMap<>();
    private final Map<String, JsonObject> applies = new HashMap<>();
    // cash-outs not yet paid out, by adaPay id
    private final Map<String, JsonObject> cashOuts = new LinkedHashMap<>();
    // the bonus market's orders: id, userId, saleType ("0" buy, "1" sell), price, dvalue, status
    private final List<JsonObject> bonusOrders = new ArrayList<>();
    private final Map<Long, User> owners = new HashMap<>();
    private final List<BigDecimal> dealPrices = new ArrayList<>();

    public WalletRoutes(StubServer s) {
        this.s = s;
        this.conf = s.state.seed.getAsJsonObject("wallet");
        BY_SERVER.put(s, this);
        for (JsonElement e : conf.getAsJsonArray("bonusOrders")) {
            JsonObject o = e.getAsJsonObject();
            bonusOrder(s.state.byPhone(o.get("phone").getAsString()), o.get("saleType").getAsString(),
                    o.get("price").getAsBigDecimal(), o.get("dvalue").getAsInt(), "listed");
        }
        routes();
    }

    /** The wallet routes of a running server (tests use it to reach adaPaid). */
    public static WalletRoutes of(StubServer s) {
        return BY_SERVER.get(s);
    }

    /** The user's bound quick-pay card (cardId, phone), or null: the order pay routes read it too. */
    public JsonObject boundCard(User u) {
        synchronized (s.state) {
            JsonObject c = cards.get(u.userId);
            return c == null ? null : c.deepCopy();
        }
    }

    // ---- the adaPay stand-in's answer ----

    /** adaPay reports the payment paid (a test's own call, or OrderRoutes for a paid order); the ledger follows it. */
    public void adaPaid(String id) {
        synchronized (s.state) {
            if (!ada.paid.containsKey(id)) throw new IllegalArgumentException("no adaPay payment " + id);
            ada.paid.put(id, true);
            Consumer<String> c = ada.onPaid.remove(id);
            if (c != null) c.accept(id);
        }
    }

    /** Test-only: the id of the last payment asked of adaPay. */
    public String lastAdaPayment() {
        synchronized (s.state) {
            return ada.last;
        }
    }

    // ---- routes ----

    private void routes() {
        // wallet
        s.on("GET", "/app/wallet/list", true, "操作成功", r -> {
            int page = Math.max(1, Integer.parseInt(r.need("pageNum")));
            String type = r.param("type") == null ? "" : r.param("type").trim();
            List<JsonObject> all = new ArrayList<>(records(r.user));
            Collections.reverse(all);
            JsonArray list = new JsonArray();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject o : all) if (type.isEmpty() || type.equals(o.get("type").getAsString())) hits.add(o);
            int from = (page - 1) * PAGE_SIZE;
            for (int i = from; i < Math.min(hits.size(), from + PAGE_SIZE); i++) {
                JsonObject o = hits.get(i);
                JsonObject item = new JsonObject();
                item.add("title", o.get("title"));
                item.add("account", o.get("account"));
                item.add("paymentType", o.get("paymentType"));
                item.add("createTime", o.get("createTime"));
                list.add(item);
            }
            JsonObject o = new JsonObject();
            o.addProperty("lastPage", from + PAGE_SIZE >= hits.size());
            o.add("list", list);
            return o;
        });
        s.on("GET", "/app/wallet/month/consume", true, "操作成功", r -> {
            String month = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM"));
            BigDecimal out = BigDecimal.ZERO, in = BigDecimal.ZERO;
            for (JsonObject o : records(r.user)) {
                if (!o.get("createTime").getAsString().startsWith(month)) continue;
                String p = o.get("paymentType").getAsString();
                if ("0".equals(p)) out = out.add(o.get("account").getAsBigDecimal());
                if ("1".equals(p) || "2".equals(p)) in = in.add(o.get("account").getAsBigDecimal());
            }
            JsonObject o = new JsonObject();
            o.addProperty("consumeMonth", StubServer.money(out));
            o.addProperty("incomeMonth", StubServer.money(in));
            o.addProperty("assetSum", StubServer.money(r.user.account));
            return o;
        });

        // card and balance info
        s.on("GET", "/app/ada/pay/cash/info", true, "操作成功", r -> {
            JsonObject card = cards.get(r.user.userId);
            JsonObject o = new JsonObject();
            o.addProperty("fastPay", card != null);
            o.addProperty("cardId", card == null ? null : card.get("cardId").getAsString());
            o.addProperty("phone", card == null ? null : card.get("phone").getAsString());
            o.addProperty("cardName", r.user.realName);
            o.addProperty("certId", r.user.idCard);
            o.addProperty("account", StubServer.money(r.user.account));
            return o;
        });
        s.on("GET", "/app/ada/pay/cash/certId", true, "操作成功", r -> {
            certified(r.user);
            JsonObject o = new JsonObject();
            o.addProperty("cardName", r.user.realName);
            o.addProperty("certId", r.user.idCard);
            return o;
        });

        // quick-pay card binding through adaPay: apply (SMS to the card's phone), then confirm
        s.on("POST", "/app/ada/pay/fastPay/bind", true, "操作成功", r -> bindApply(r.user, r.body.getAsJsonObject()));
        // the older cash-card flow starts the same binding
        s.on("POST", "/app/ada/pay/cash/bind", true, "操作成功", r -> {
            bindApply(r.user, r.body.getAsJsonObject());
            return "验证码已发送到银行预留手机";
        });
        s.on("POST", "/app/ada/pay/fast/apply/confirm", true, "操作成功", r -> {
            String applyId = r.need("applyId");
            JsonObject a = applies.get(applyId);
            if (a == null || !r.user.userId.equals(a.get("userId").getAsString())) throw new Fail("绑卡申请不存在，请重新获取验证码");
            if (!a.get("code").getAsString().equals(r.need("smsCode"))) throw new Fail("验证码错误");
            if (!ada.isPaid(applyId)) throw new Fail("绑卡失败：支付通道未确认，请稍后再试");
            applies.remove(applyId);
            cards.put(r.user.userId, a);
            return "绑定成功";
        });
        s.on("POST", "/app/ada/pay/cash/unbind", true, "操作成功", r -> {
            JsonObject card = cards.remove(r.user.userId);
            if (card == null) throw new Fail("未绑定银行卡");
            unbound.computeIfAbsent(r.user.userId, k -> new HashMap<>()).put(card.get("cardId").getAsString(), card);
            return "解绑成功";
        });

        // recharge: an adaPay order; the balance grows when adaPay reports it paid
        s.on("POST", "/app/ada/pay/recharge", true, "操作成功", r -> {
            BigDecimal amount = amount(r.need("account"), "请输入正确的充值金额");
            User u = r.user;
            String no = "CZ" + (nextId++);
            ada.request(no, id -> credit(u, amount, "余额充值", "1", TYPE_RECHARGE));
            return payOrder(u, no, "余额充值", amount, "cz");
        });

        // withdrawal: fee by the user's hot value; money leaves when adaPay reports the cash-out paid
        s.on("GET", "/app/ada/pay/cash/hot/msg", true, "操作成功", r -> {
            JsonArray list = new JsonArray();
            JsonObject mine = feeTier(r.user.hotValue);
            for (JsonElement e : conf.getAsJsonArray("feeTiers")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject m = new JsonObject();
                boolean isMine = t == mine;
                m.addProperty("flag", isMine ? "1" : "0");
                m.addProperty("msg", t.get("msg").getAsString());
                m.addProperty("rate", t.get("rate").getAsString());
                if (isMine) m.addProperty("hotValue", r.user.hotValue.toPlainString());
                list.add(m);
            }
            return list;
        });
        s.on("POST", "/app/ada/pay/cash", true, "操作成功", r -> {
            User u = r.user;
            certified(u);
            JsonObject card = cards.get(u.userId);
            if (card == null) throw new Fail("请先绑定银行卡");
            BigDecimal amount = amount(r.need("account"), "请输入正确的提现金额");
            BigDecimal min = conf.get("withdrawMin").getAsBigDecimal();
            if (amount.compareTo(min) < 0) throw new Fail("单笔提现金额不能低于" + min.toPlainString() + "元");
            BigDecimal pending = BigDecimal.ZERO;
            for (JsonObject c : cashOuts.values())
                if (u.userId.equals(c.get("userId").getAsString())) pending = pending.add(c.get("amount").getAsBigDecimal());
            if (amount.add(pending).compareTo(u.account) > 0) throw new Fail("可提现余额不足");
            BigDecimal rate = new BigDecimal(feeTier(u.hotValue).get("rate").getAsString());
            BigDecimal fee = amount.multiply(rate).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            String no = "TX" + (nextId++);
            JsonObject c = new JsonObject();
            c.addProperty("userId", u.userId);
            c.addProperty("amount", amount);
            cashOuts.put(no, c);
            ada.request(no, id -> {
                cashOuts.remove(id);
                debit(u, amount, "提现到银行卡" + tail(card.get("cardId").getAsString()));
            });
            return "提现申请已提交，手续费" + StubServer.money(fee) + "元，预计到账"
                    + StubServer.money(amount.subtract(fee)) + "元，以银行到账为准";
        });

        // the bonus (permit) market
        s.on("GET", "/app/permit/sale/show/list", true, "操作成功", r -> {
            String type = r.need("saleType");
            JsonArray list = new JsonArray();
            for (JsonObject o : bonusOrders)
                if (type.equals(o.get("saleType").getAsString()) && "listed".equals(o.get("status").getAsString()))
                    list.add(trade(o));
            return list;
        });
        s.on("POST", "/app/permit/sale/deal/sell", true, "操作成功", r -> {
            JsonObject o = listed(r, "0");
            User seller = r.user;
            int n = o.get("dvalue").getAsInt();
            if (seller.validPermit.compareTo(BigDecimal.valueOf(n)) < 0) throw new Fail("可转让分红权不足");
            User buyer = owners.get(o.get("id").getAsLong());
            seller.validPermit = seller.validPermit.subtract(BigDecimal.valueOf(n));
            buyer.validPermit = buyer.validPermit.add(BigDecimal.valueOf(n));
            settle(o, seller);
            return "交易成功";
        });
        s.on("POST", "/app/permit/sale/deal/buy", true, "操作成功", r -> {
            JsonObject o = listed(r, "1");
            User buyer = r.user;
            o.addProperty("status", "paying");
            BigDecimal total = o.get("price").getAsBigDecimal().multiply(o.get("dvalue").getAsBigDecimal());
            String no = "TJ" + (nextId++);
            ada.request(no, id -> {
                buyer.validPermit = buyer.validPermit.add(o.get("dvalue").getAsBigDecimal());
                settle(o, owners.get(o.get("id").getAsLong()));
            });
            return payOrder(buyer, no, "购买分红权", total, "tj");
        });
        s.on("POST", "/app/permit/sale/param", true, "操作成功", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("saleNum", r.user.validPermit.intValue());
            o.addProperty("myValidPermit", r.user.validPermit.toPlainString());
            o.addProperty("taxRate", conf.get("permitTaxRate").getAsDouble());
            return o;
        });
        s.on("GET", "/app/permit/sale/price", true, "操作成功", r -> {
            JsonObject o = new JsonObject();
            List<BigDecimal> last = dealPrices.subList(Math.max(0, dealPrices.size() - 10), dealPrices.size());
            BigDecimal sum = BigDecimal.ZERO;
            for (BigDecimal p : last) sum = sum.add(p);
            o.addProperty("salePrice", last.isEmpty() ? null
                    : StubServer.money(sum.divide(BigDecimal.valueOf(last.size()), 2, RoundingMode.HALF_UP)));
            o.addProperty("statisticMon", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM")));
            return o;
        });
        s.on("POST", "/app/permit/sale/record/sell", true, "操作成功", r -> {
            JsonObject b = r.body.getAsJsonObject();
            int n = b.get("dvalue").getAsInt();
            BigDecimal price = b.get("price").getAsBigDecimal();
            if (n <= 0) throw new Fail("请输入转让数量");
            if (n > r.user.validPermit.intValue()) throw new Fail("最多可以转让" + r.user.validPermit.intValue() + "个");
            if (price.signum() <= 0 || price.compareTo(BigDecimal.valueOf(100)) > 0) throw new Fail("价格须在0到100元之间");
            r.user.validPermit = r.user.validPermit.subtract(BigDecimal.valueOf(n)); // held while listed
            bonusOrder(r.user, "1", price, n, "listed");
            return "发布成功";
        });
        s.on("POST", "/app/permit/sale/record/buy", true, "操作成功", r -> {
            JsonObject b = r.body.getAsJsonObject();
            int n = b.get("dvalue").getAsInt();
            BigDecimal price = b.get("price").getAsBigDecimal();
            if (n <= 0) throw new Fail("请输入求购数量");
            if (price.compareTo(BigDecimal.ONE) < 0) throw new Fail("价格不能低于1元");
            JsonObject o = bonusOrder(r.user, "0", price, n, "waitPay");
            String no = "TJ" + (nextId++);
            ada.request(no, id -> o.addProperty("status", "listed")); // listed once paid for
            return payOrder(r.user, no, "求购分红权", price.multiply(BigDecimal.valueOf(n)), "tj");
        });
        s.on("GET", "/app/permit/sale/my/list", true, "操作成功", r -> {
            String type = r.need("saleType");
            JsonArray list = new JsonArray();
            for (JsonObject o : bonusOrders) {
                String st = o.get("status").getAsString();
                if (r.user.userId.equals(o.get("userId").getAsString()) && type.equals(o.get("saleType").getAsString())
                        && ("listed".equals(st) || "waitPay".equals(st)))
                    list.add(trade(o));
            }
            return list;
        });
        s.on("POST", "/app/permit/sale/my/cancel", true, "操作成功", r -> {
            JsonObject o = bonusOrder(r.body.getAsJsonObject().get("id").getAsLong());
            if (o == null || !r.user.userId.equals(o.get("userId").getAsString())) throw new Fail("订单不存在");
            String st = o.get("status").getAsString();
            if ("done".equals(st)) throw new Fail("订单已成交，无法取消");
            if ("paying".equals(st)) throw new Fail("订单交易中，无法取消");
            if ("cancelled".equals(st)) throw new Fail("订单已取消");
            o.addProperty("status", "cancelled");
            BigDecimal n = o.get("dvalue").getAsBigDecimal();
            if ("1".equals(o.get("saleType").getAsString())) {
                r.user.validPermit = r.user.validPermit.add(n); // held permits come back
            } else if ("listed".equals(st)) {
                credit(r.user, o.get("price").getAsBigDecimal().multiply(n), "求购分红权退款", "2", TYPE_REFUND);
            }
            return "取消成功";
        });
    }

    // ---- helpers ----

    private Object bindApply(User u, JsonObject body) {
        certified(u);
        String cardId = body.has("cardId") ? body.get("cardId").getAsString().replace(" ", "") : "";
        String phone = body.has("phone") ? body.get("phone").getAsString().trim() : "";
        if (!CARD.matcher(cardId).matches()) throw new Fail("银行卡号格式不正确");
        if (!PHONE.matcher(phone).matches()) throw new Fail("预留手机号格式不正确");
        if (cards.containsKey(u.userId)) throw new Fail("已绑定银行卡，请先解绑");
        Map<String, JsonObject> old = unbound.get(u.userId);
        if (old != null && old.containsKey(cardId) && phone.equals(old.get(cardId).get("phone").getAsString())) {
            cards.put(u.userId, old.remove(cardId));
            return "zyrw001"; // the card was bound before: bound again without an SMS
        }
        String applyId = "BK" + (nextId++);
        JsonObject a = new JsonObject();
        a.addProperty("userId", u.userId);
        a.addProperty("cardId", cardId);
        a.addProperty("phone", phone);
        a.addProperty("code", s.state.sendSms(phone)); // the bank's SMS, printed on the console
        applies.put(applyId, a);
        ada.request(applyId, null);
        return applyId;
    }

    private List<JsonObject> records(User u) {
        return ledger.computeIfAbsent(u.userId, k -> new ArrayList<>());
    }

    private void record(User u, BigDecimal amount, String title, String paymentType, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("account", StubServer.money(amount));
        o.addProperty("paymentType", paymentType);
        o.addProperty("type", type);
        o.addProperty("createTime", LocalDateTime.now().format(TIME));
        records(u).add(o);
    }

    void credit(User u, BigDecimal amount, String title, String paymentType, String type) {
        u.account = u.account.add(amount);
        record(u, amount, title, paymentType, type);
    }

    void debit(User u, BigDecimal amount, String title) {
        u.account = u.account.subtract(amount);
        record(u, amount, title, "0", TYPE_OUT);
    }

    /** A trade against a listed order is done: the seller is paid, less the market's fee. */
    private void settle(JsonObject o, User seller) {
        BigDecimal price = o.get("price").getAsBigDecimal();
        BigDecimal total = price.multiply(o.get("dvalue").getAsBigDecimal());
        BigDecimal fee = total.multiply(conf.get("permitTaxRate").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
        credit(seller, total.subtract(fee), "出售分红权", "1", TYPE_PERMIT_INCOME);
        o.addProperty("status", "done");
        dealPrices.add(price);
    }

    private JsonObject listed(StubServer.Req r, String saleType) {
        JsonObject o = bonusOrder(r.body.getAsJsonObject().get("id").getAsLong());
        if (o == null || !saleType.equals(o.get("saleType").getAsString()) || !"listed".equals(o.get("status").getAsString()))
            throw new Fail("该订单已成交或已取消");
        if (r.user.userId.equals(o.get("userId").getAsString())) throw new Fail("不能与自己的订单交易");
        return o;
    }

    private JsonObject bonusOrder(User owner, String saleType, BigDecimal price, int dvalue, String status) {
        JsonObject o = new JsonObject();
        long id = nextId++;
        owners.put(id, owner);
        o.addProperty("id", id);
        o.addProperty("userId", owner.userId);
        o.addProperty("saleType", saleType);
        o.addProperty("price", price);
        o.addProperty("dvalue", dvalue);
        o.addProperty("status", status);
        bonusOrders.add(o);
        return o;
    }

    private JsonObject bonusOrder(long id) {
        for (JsonObject o : bonusOrders) if (o.get("id").getAsLong() == id) return o;
        return null;
    }

    private static JsonObject trade(JsonObject o) {
        JsonObject t = new JsonObject();
        t.add("id", o.get("id"));
        t.add("saleType", o.get("saleType"));
        t.add("price", o.get("price"));
        t.add("dvalue", o.get("dvalue"));
        return t;
    }

    private JsonObject payOrder(User u, String outTradeNo, String title, BigDecimal amount, String orderType) {
        // ids apart from the other areas' ids in the user's orders
        JsonObject o = OrderRoutes.payOrder(u, 7_000_000 + nextId++, outTradeNo, orderType, title, amount);
        ada.onPaid.merge(outTradeNo, id -> OrderRoutes.settled(o, "20"), Consumer::andThen); // one payment, one answer: the order is paid too
        return o;
    }

    private JsonObject feeTier(BigDecimal hot) {
        JsonObject hit = null;
        for (JsonElement e : conf.getAsJsonArray("feeTiers"))
            if (hot.compareTo(e.getAsJsonObject().get("from").getAsBigDecimal()) >= 0) hit = e.getAsJsonObject();
        return hit;
    }

    private static void certified(User u) {
        if (!"1".equals(u.isFlag)) throw new Fail("请先实名认证");
    }

    private static BigDecimal amount(String text, String msg) {
        BigDecimal v;
        try {
            v = new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new Fail(msg);
        }
        if (v.signum() <= 0 || v.scale() > 2) throw new Fail(msg);
        return v;
    }

    private static String tail(String cardId) {
        return "(" + cardId.substring(cardId.length() - 4) + ")";
    }
}
