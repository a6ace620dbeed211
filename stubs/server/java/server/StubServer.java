// Stand-in for the app's server (a server replacement for tests and the start command): an HTTP
// server on 127.0.0.1 that answers the AllApi paths the app calls, in the BaseResult
// envelope {"code": "200", "msg": ..., "data": ...}, computed from the request and State.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import server.State.Fail;
import server.State.User;

public class StubServer {

    /** What a handler sees of a request: query (and form) parameters, the JSON body, the user. */
    public static class Req {
        public final String method, path;
        public final Map<String, String> params = new HashMap<>();
        public JsonElement body = JsonNull.INSTANCE;
        public byte[] raw = new byte[0]; // the body as sent, e.g. a multipart upload
        public String type; // the body's Content-Type
        public User user; // null on paths that need no login

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** A parameter that must be present and non-empty. */
        public String need(String name) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) throw new Fail("缺少参数 " + name);
            return v.trim();
        }
    }

    /** Returns the reply's data, or throws Fail for a broken rule. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static class Route {
        final boolean login;
        final String msg;
        final Handler handler;

        Route(boolean login, String msg, Handler handler) {
            this.login = login;
            this.msg = msg;
            this.handler = handler;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    public final State state;

    private StubServer(int port, State state) throws IOException {
        this.state = state;
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port, new State(State.defaultSeed()));
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the server replacement on port " + port, e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Test-only: the last SMS code sent to the phone (the user reads it on the console). */
    public String smsCode(String phone) {
        return state.lastSmsCode(phone);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("[server] listening on " + s.url());
    }

    // ---- routes ----

    /** Adds a route; each area's routes class (server.*Routes) adds its own through this. */
    void on(String method, String path, boolean login, String msg, Handler h) {
        routes.put(method + " " + path, new Route(login, msg, h));
    }

    private void routes() {
        // login and registration (no token needed)
        on("GET", "/app/sms/send", false, "发送成功", r -> {
            state.sendSms(r.need("phone"));
            return "验证码已发送";
        });
        on("POST", "/app/user/register", false, "注册成功", r -> {
            state.register(r.need("phone"), r.need("password"), r.need("code"), r.param("userName"));
            return "注册成功";
        });
        on("POST", "/app/user/login", false, "登录成功",
                r -> loginResult(state.login(r.need("phone"), r.need("password"))));
        on("POST", "/app/user/app/loginByCode", false, "登录成功",
                r -> loginResult(state.loginByCode(r.need("phone"), r.need("code"))));
        on("POST", "/app/user/recovery", false, "修改成功", r -> {
            state.recovery(r.need("phone"), r.need("password"), r.need("code"));
            return "密码修改成功";
        });

        // the user and the mine page
        on("GET", "/app/user/info", true, "操作成功", r -> appUser(r.user));
        on("GET", "/app/user/hot", true, "操作成功", r -> r.user.hotValue);
        on("GET", "/app/wallet/accounts", true, "操作成功", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("realIncome", money(r.user.realIncome));
            o.addProperty("estimated", money(r.user.estimated));
            o.addProperty("monthEstimated", money(r.user.monthEstimated));
            o.addProperty("account", money(r.user.account));
            return o;
        });
        on("GET", "/app/permit/account", true, "操作成功", r -> {
            User u = r.user;
            JsonObject o = new JsonObject();
            o.addProperty("monthly", money(u.monthly));
            o.addProperty("permit", money(u.permit));
            o.addProperty("task", money(u.task));
            o.addProperty("team", money(u.team));
            o.addProperty("myValidPermit", money(u.validPermit));
            o.addProperty("myInValidPermit", money(u.invalidPermit));
            o.addProperty("directTotalNum", String.valueOf(state.direct(u).size()));
            o.addProperty("directActiveNum",
                    String.valueOf(state.direct(u).stream().filter(d -> d.active).count()));
            o.addProperty("permitTxt", state.config.get("permitTxt").getAsString());
            return o;
        });
        on("GET", "/app/sys/notify", true, "操作成功", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("speTaskCount", count(r.user.tasks, "kind", "special"));
            o.addProperty("systemTaskCount", count(r.user.tasks, "kind", "system"));
            o.addProperty("rookieCount", count(r.user.tasks, "kind", "rookie"));
            o.addProperty("partnerCount", count(r.user.tasks, "kind", "partner"));
            o.addProperty("rejectCount", count(r.user.tasks, "status", "rejected"));
            o.addProperty("waitAuditCount", count(r.user.tasks, "status", "waitAudit"));
            o.addProperty("newVxvPostSaleNum", count(r.user.orders, "status", "afterSale"));
            o.addProperty("appealCount", count(r.user.tasks, "status", "appeal"));
            return o;
        });
        on("GET", "/app/shopping/order/mark/num", true, "操作成功", r -> {
            Iterable<JsonObject> goods = () -> r.user.orders.stream().filter(x -> x.has("productId")).iterator(); // as the order list
            JsonObject o = new JsonObject();
            o.addProperty("waitPay", count(goods, "status", "waitPay"));
            o.addProperty("waitDeliver", count(goods, "status", "waitDeliver"));
            o.addProperty("waitReceived", count(goods, "status", "waitReceived"));
            return o;
        });
        on("GET", "/app/sys/notice", false, "操作成功", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : state.seedList("notices")) {
                JsonObject n = new JsonObject();
                n.add("title", e.getAsJsonObject().get("title"));
                n.add("content", e.getAsJsonObject().get("content"));
                list.add(n);
            }
            return list;
        });
        on("GET", "/app/ad/same/day/num", true, "操作成功", r -> r.user.adsToday(r.need("channel")));
        on("GET", "/app/ad/same/day/num2", true, "操作成功", r -> {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : state.config.getAsJsonObject("adChannels").entrySet())
                o.addProperty(e.getKey(), r.user.adsToday(e.getValue().getAsString()));
            return o;
        });
        on("GET", "/app/wallet/todayDeal", true, "操作成功", r -> {
            String today = LocalDate.now().toString();
            BigDecimal sum = BigDecimal.ZERO;
            JsonArray list = new JsonArray();
            for (JsonObject d : r.user.deals) {
                if (!today.equals(d.get("date").getAsString())) continue;
                sum = sum.add(d.get("amount").getAsBigDecimal());
                list.add(d);
            }
            JsonObject o = new JsonObject();
            o.addProperty("amount", money(sum));
            o.add("dealDetailList", list);
            return o;
        });
        on("GET", "/app/partner/my/info", true, "操作成功", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("availableLllm", plain(r.user.availableLllm));
            o.addProperty("frozenLllm", plain(r.user.frozenLllm));
            o.addProperty("remainderLllm", plain(r.user.remainderLllm));
            return o;
        });
        new TeamRoutes(this);
        new WalletRoutes(this);
        new UserRoutes(this);
        new RulesRoutes(this);
        new GroupRoutes(this);
        new MyShopRoutes(this);
        new OrderRoutes(this);
        new ShopRoutes(this);
        new TaskRoutes(this);
    }

    // ---- payloads ----

    public JsonObject loginResult(String token) {
        User u = state.byToken(token);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.add("appUser", appUser(u));
        o.addProperty("level", u.level);
        o.addProperty("newVxvPostSaleNum", count(u.orders, "status", "afterSale")); // as /app/sys/notify counts it
        return o;
    }

    /** The user as data/user/AppUser reads it. */
    JsonObject appUser(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("userName", u.userName);
        o.addProperty("phone", u.phone);
        o.addProperty("avatar", u.avatar);
        o.addProperty("sex", u.sex);
        o.addProperty("wxNo", u.wxNo);
        o.addProperty("realName", u.realName);
        o.addProperty("idCard", u.idCard);
        o.addProperty("isFlag", u.isFlag);
        o.addProperty("partnerFlag", u.partnerFlag);
        o.addProperty("invitationCode", u.invitationCode);
        o.addProperty("codeUrl", u.codeUrl);
        o.addProperty("pid", u.pid);
        o.addProperty("hotValue", u.hotValue);
        o.addProperty("active", u.active);
        return o;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String plain(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }

    /** A field of a JSON object as text, "" when it is absent or null. */
    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The same, trimmed. */
    static String trimmed(JsonObject o, String name) {
        return str(o, name).trim();
    }

    /** A request's JSON object body; anything else is refused. */
    static JsonObject body(Req r) {
        if (!r.body.isJsonObject()) throw new Fail("参数错误");
        return r.body.getAsJsonObject();
    }

    static int count(Iterable<JsonObject> records, String field, String value) {
        int n = 0;
        for (JsonObject o : records) if (o.has(field) && value.equals(o.get(field).getAsString())) n++;
        return n;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject reply;
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            Route route = routes.get(method + " " + path);
            if (route == null) {
                System.err.println("[server] no route for " + method + " " + path);
                status = 404;
                reply = envelope("404", "接口不存在: " + method + " " + path, null);
            } else {
                Req r = request(ex, method, path);
                if (route.login) {
                    r.user = state.byToken(token(ex));
                    if (r.user == null) throw new Fail("401", "登录已过期");
                }
                Object data;
                synchronized (state) {
                    data = route.handler.handle(r);
                }
                if (data instanceof byte[]) { // a stored file, served as it is
                    byte[] file = (byte[]) data;
                    ex.sendResponseHeaders(200, file.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(file);
                    }
                    return;
                }
                reply = envelope("200", route.msg, gson.toJsonTree(data));
            }
        } catch (Fail f) {
            reply = envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = envelope("500", "服务器错误: " + e, null);
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject envelope(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static String token(HttpExchange ex) {
        String t = ex.getRequestHeaders().getFirst("APPToken");
        if (t != null && !t.isEmpty()) return t;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
    }

    private static Req request(HttpExchange ex, String method, String path) throws IOException {
        Req r = new Req(method, path);
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] raw = ex.getRequestBody().readAllBytes();
        r.raw = raw;
        r.type = ex.getRequestHeaders().getFirst("Content-Type");
        if (raw.length > 0) {
            String body = new String(raw, StandardCharsets.UTF_8);
            String type = r.type;
            if (type != null && type.contains("application/x-www-form-urlencoded")) {
                parseForm(body, r.params);
            } else if (type != null && type.contains("json")) {
                r.body = JsonParser.parseString(body);
            }
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
