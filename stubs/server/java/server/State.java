// Stand-in for the app's server (a server replacement for tests and the start command): its
// in-memory state, the users, their tokens and SMS codes, and the seed read from seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class State {

    /** A failed rule: answered with HTTP 200 and this code ("500" unless told) and message. */
    public static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final String code;

        public Fail(String msg) {
            this("500", msg);
        }

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One user. Money, hot value, permits and LLLM start at zero; later paths change them. */
    public static class User {
        public String userId, phone, password, userName, invitationCode, pid;
        public String avatar, sex, wxNo, realName, idCard, codeUrl;
        public String isFlag = "0", partnerFlag = "0", level = "0";
        public boolean active;
        public BigDecimal hotValue = BigDecimal.ZERO;
        // wallet
        public BigDecimal account = BigDecimal.ZERO, realIncome = BigDecimal.ZERO,
                estimated = BigDecimal.ZERO, monthEstimated = BigDecimal.ZERO;
        // permit account
        public BigDecimal monthly = BigDecimal.ZERO, permit = BigDecimal.ZERO, task = BigDecimal.ZERO,
                team = BigDecimal.ZERO, validPermit = BigDecimal.ZERO, invalidPermit = BigDecimal.ZERO;
        // LLLM quota
        public BigDecimal availableLllm = BigDecimal.ZERO, frozenLllm = BigDecimal.ZERO,
                remainderLllm = BigDecimal.ZERO;
        // records later paths fill: orders ("status"), tasks ("kind", "status"), today's deals
        // ("date", "amount"), ads watched ("date/channel" -> count)
        public final List<JsonObject> orders = new ArrayList<>();
        public final List<JsonObject> tasks = new ArrayList<>();
        public final List<JsonObject> deals = new ArrayList<>();
        public final Map<String, Integer> ads = new HashMap<>();
        // delivery addresses (data/goods/AddressData: id, fullName, phone, address, defaultFlag) and
        // the cart's lines (data/order/OrderCartData), read by the shop, cart and address screens
        public final List<JsonObject> addresses = new ArrayList<>();
        public final List<JsonObject> cart = new ArrayList<>();

        public int adsToday(String channel) {
            return ads.getOrDefault(LocalDate.now() + "/" + channel, 0);
        }
    }

    private static class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final String INVITE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    public final JsonObject seed;
    public final JsonObject config;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private long nextUserId;

    public State(Path seedFile) {
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seedFile.toAbsolutePath(), e);
        }
        config = seed.getAsJsonObject("config");
        nextUserId = config.get("firstUserId").getAsLong();
        // staff and partner users whose ids the app's whitelists (R.string.*_user_ids) name
        for (JsonElement e : seedList("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.userId = o.get("userId").getAsString();
            u.phone = o.get("phone").getAsString();
            u.password = o.get("password").getAsString();
            u.userName = o.get("userName").getAsString();
            u.partnerFlag = o.get("partnerFlag").getAsString();
            u.invitationCode = newInvitationCode();
            usersByPhone.put(u.phone, u);
        }
    }

    /** The seed file, relative to the working directory (the project root). */
    public static Path defaultSeed() {
        return Paths.get("stubs", "server", "seed.json");
    }

    public JsonArray seedList(String name) {
        JsonElement e = seed.get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    // ---- SMS ----

    public synchronized String sendSms(String phone) {
        checkPhone(phone);
        String code = String.format("%06d", random.nextInt(1_000_000));
        long ttl = config.get("smsCodeValidMinutes").getAsLong() * 60_000L;
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis() + ttl));
        System.out.println("[sms] " + phone + " code " + code);
        return code;
    }

    public synchronized String lastSmsCode(String phone) {
        SmsCode c = smsCodes.get(phone);
        return c == null ? null : c.code;
    }

    /** Checks the last code sent to the phone and consumes it. */
    void useSmsCode(String phone, String code) {
        SmsCode c = smsCodes.get(phone);
        if (c == null) throw new Fail("请先获取验证码");
        if (System.currentTimeMillis() > c.expiresAt) {
            smsCodes.remove(phone);
            throw new Fail("验证码已过期，请重新获取");
        }
        if (!c.code.equals(code)) throw new Fail("验证码错误");
        smsCodes.remove(phone);
    }

    // ---- users ----

    public synchronized User register(String phone, String password, String code, String userName) {
        checkPhone(phone);
        if (usersByPhone.containsKey(phone)) throw new Fail("该手机号已注册");
        checkPassword(password);
        useSmsCode(phone, code);
        User u = new User();
        u.userId = String.valueOf(nextUserId++);
        u.phone = phone;
        u.password = password;
        u.userName = userName == null || userName.isEmpty() ? "用户" + phone.substring(7) : userName;
        u.invitationCode = newInvitationCode();
        // a new user starts with the newbie task (its steps are served by TaskRoutes)
        JsonObject newbie = new JsonObject();
        newbie.addProperty("kind", "rookie");
        newbie.addProperty("status", "doing");
        newbie.addProperty("currentStep", 1);
        u.tasks.add(newbie);
        usersByPhone.put(phone, u);
        return u;
    }

    /** Password login: returns a fresh token for the user. */
    public synchronized String login(String phone, String password) {
        User u = known(phone);
        if (password == null || !password.equals(u.password)) throw new Fail("密码错误");
        return newToken(u);
    }

    public synchronized String loginByCode(String phone, String code) {
        User u = known(phone);
        useSmsCode(phone, code);
        return newToken(u);
    }

    public synchronized void recovery(String phone, String password, String code) {
        User u = known(phone);
        checkPassword(password);
        useSmsCode(phone, code);
        u.password = password;
    }

    public synchronized User byToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    public synchronized User byPhone(String phone) {
        return usersByPhone.get(phone);
    }

    public synchronized User byId(String userId) {
        for (User o : usersByPhone.values()) if (o.userId.equals(userId)) return o;
        return null;
    }

    /** Cancels the account: its phone is free again and its tokens stop working. */
    public synchronized void remove(User u) {
        usersByPhone.remove(u.phone);
        usersByToken.values().removeIf(o -> o == u);
    }

    /** All users, in the order they were made. */
    public synchronized List<User> users() {
        return new ArrayList<>(usersByPhone.values());
    }

    /** The users whose inviter (pid) is this user. */
    public synchronized List<User> direct(User u) {
        List<User> list = new ArrayList<>();
        for (User o : usersByPhone.values()) if (u.userId.equals(o.pid)) list.add(o);
        return list;
    }

    private User known(String phone) {
        checkPhone(phone);
        User u = usersByPhone.get(phone);
        if (u == null) throw new Fail("该手机号未注册");
        return u;
    }

    private String newToken(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        usersByToken.put(sb.toString(), u);
        return sb.toString();
    }

    private String newInvitationCode() {
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(INVITE_CHARS.charAt(random.nextInt(INVITE_CHARS.length())));
            String code = sb.toString();
            if (usersByPhone.values().stream().noneMatch(u -> code.equals(u.invitationCode))) return code;
        }
    }

    private static void checkPhone(String phone) {
        if (phone == null || phone.isEmpty()) throw new Fail("请输入手机号");
        if (!PHONE.matcher(phone).matches()) throw new Fail("手机号格式不正确");
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6) throw new Fail("密码至少6位");
    }
}
