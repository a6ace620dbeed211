// Stand-in for the app's server (a server replacement for tests and the start command): the user
// area's paths — profile, avatar and other uploads, real-name certification (an adaPay payment,
// unpaid unless a test's own call pays it), invite code, hot-value donations, addresses, feedback,
// the invitation QR code, account cancellation, the version check and the WeChat Moments posts.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import server.State.Fail;
import server.State.User;

public final class UserRoutes {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[0-9X]");
    private static final int MAX_UPLOAD = 20 * 1024 * 1024;

    private final StubServer s;
    private final JsonObject seed;
    /** Uploaded (and seeded) files by name, served back at /files/<name>. */
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    /** Hot value each user donated, by "userId/yyyy-MM". */
    private final Map<String, Integer> donated = new HashMap<>();
    /** adaPay certification orders that the payment stand-in reports paid, by user id. */
    private final Set<String> certifyPaid = new HashSet<>();
    private final List<JsonObject> sharePosts = new ArrayList<>();
    private long nextId = 1;

    private static final Map<StubServer, UserRoutes> BY_SERVER = new WeakHashMap<>();

    public UserRoutes(StubServer s) {
        synchronized (BY_SERVER) {
            BY_SERVER.put(s, this);
        }
        this.s = s;
        this.seed = s.state.seed.getAsJsonObject("userArea");
        seedSharePosts();
        routes();
    }

    private void routes() {
        // uploads: stored here, answered with their address on this server
        s.on("POST", "/app/aliyun/oss/uploadFile", true, "上传成功", r -> {
            String[] part = filePart(r);
            byte[] data = part[1].getBytes(StandardCharsets.ISO_8859_1);
            if (data.length == 0) throw new Fail("上传文件为空");
            if (data.length > MAX_UPLOAD) throw new Fail("文件不能超过20M");
            String name = part[0] == null ? "" : part[0].replaceAll("[^A-Za-z0-9._-]", "");
            int dot = name.lastIndexOf('.');
            return store("u" + r.user.userId + "-" + (nextId++) + (dot >= 0 ? name.substring(dot) : ".bin"), data);
        });

        // profile
        s.on("POST", "/app/user/set/info", true, "修改成功", r -> {
            String name = r.need("userName");
            if (name.length() < 2) throw new Fail("昵称必须大于1个字");
            String sex = r.need("sex");
            if (!sex.equals("0") && !sex.equals("1")) throw new Fail("性别不正确");
            r.user.userName = name;
            r.user.sex = sex;
            r.user.wxNo = r.param("wxNo") == null ? "" : r.param("wxNo").trim();
            return "修改成功";
        });
        s.on("POST", "/app/user/head/img", true, "修改成功", r -> {
            String url = r.need("headImg");
            if (!files.containsKey(fileName(url))) throw new Fail("请先上传头像图片");
            r.user.avatar = url;
            return url;
        });
        s.on("POST", "/app/user/reset/qr", true, "操作成功", r -> {
            // a fresh code image for the user's invitation link
            r.user.codeUrl = store("qr-" + r.user.userId + "-" + (nextId++) + ".png",
                    png(0xFF000000 | (r.user.invitationCode.hashCode() * 31 + (int) nextId) & 0xFFFFFF));
            return r.user.codeUrl;
        });

        // real-name certification, paid through adaPay
        s.on("POST", "/app/auth/certify/adaPay", true, "操作成功", r -> {
            User u = r.user;
            if ("1".equals(u.isFlag)) throw new Fail("您已完成实名认证");
            String name = str(r.body, "name");
            String certNo = str(r.body, "certNo").toUpperCase();
            if (name.isEmpty()) throw new Fail("请输入真实姓名");
            if (!ID_CARD.matcher(certNo).matches()) throw new Fail("身份证号码格式不正确");
            for (User o : s.state.users())
                if (o != u && "1".equals(o.isFlag) && certNo.equals(o.idCard)) throw new Fail("该身份证已被认证");
            if (!certifyPaid.contains(u.userId)) {
                return "请先支付实名认证费 " + seed.get("certifyFee").getAsString() + " 元，支付完成后再提交认证";
            }
            u.isFlag = "1";
            u.realName = name;
            u.idCard = certNo;
            return "实名认证成功";
        });

        // invite code
        s.on("POST", "/app/user/invitation/update", true, "绑定成功", r -> {
            User u = r.user;
            String code = str(r.body, "invitationCode").toUpperCase();
            if (u.pid != null) throw new Fail("您已绑定邀请人");
            if (code.isEmpty()) throw new Fail("邀请码不能为空！");
            if (code.equals(u.invitationCode)) throw new Fail("不能填写自己的邀请码");
            for (User o : s.state.users()) {
                if (code.equals(o.invitationCode)) {
                    u.pid = o.userId;
                    return o.userId;
                }
            }
            throw new Fail("邀请码不存在");
        });

        // hot-value donations by partners
        s.on("GET", "/app/user/donate/month/hot", true, "操作成功", r -> canDonate(r.user));
        s.on("GET", "/app/user/list", true, "操作成功", r -> {
            String name = r.need("userName");
            JsonArray list = new JsonArray();
            for (User o : s.state.users()) {
                if (o == r.user || o.userName == null || !o.userName.contains(name)) continue;
                User up = o.pid == null ? null : byId(o.pid);
                JsonObject p = new JsonObject();
                p.addProperty("userId", Long.parseLong(o.userId));
                p.addProperty("userName", o.userName);
                p.addProperty("upUserName", up == null ? "" : up.userName);
                p.addProperty("phone", o.phone.substring(0, 3) + "****" + o.phone.substring(7));
                list.add(p);
            }
            return list;
        });
        s.on("POST", "/app/user/donate/submit", true, "赠送成功", r -> {
            User u = r.user;
            if (!"1".equals(u.partnerFlag)) throw new Fail("仅合伙人可以赠送热度");
            User to = byId(str(r.body, "receiveUserId"));
            int num = r.body.getAsJsonObject().has("donateNum") ? r.body.getAsJsonObject().get("donateNum").getAsInt() : 0;
            if (to == null) throw new Fail("用户不存在");
            if (to == u) throw new Fail("不能赠送给自己");
            if (num <= 0) throw new Fail("赠送数量不正确");
            if (canDonate(u).intValue() < num) throw new Fail("本月可赠送热度不足");
            donated.merge(u.userId + "/" + YearMonth.now(), num, Integer::sum);
            to.hotValue = to.hotValue.add(BigDecimal.valueOf(num));
            JsonObject o = new JsonObject();
            o.addProperty("receiveUserId", Long.parseLong(to.userId));
            o.addProperty("donateNum", num);
            o.addProperty("remaining", canDonate(u));
            return o;
        });

        // delivery addresses
        s.on("GET", "/app/user/delivery/my/list", true, "操作成功", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : myAddresses(r.user)) list.add(a.deepCopy());
            return list;
        });
        s.on("GET", "/app/user/delivery/my/default", true, "操作成功", r -> {
            for (JsonObject a : myAddresses(r.user)) if ("1".equals(a.get("defaultFlag").getAsString())) return a.deepCopy();
            return myAddresses(r.user).isEmpty() ? null : myAddresses(r.user).get(0).deepCopy();
        });
        s.on("POST", "/app/user/delivery/my/add", true, "操作成功", r -> {
            JsonObject a = checkedAddress(r.body);
            a.addProperty("id", nextId++);
            List<JsonObject> mine = myAddresses(r.user);
            if (mine.isEmpty()) a.addProperty("defaultFlag", "1");
            setDefault(mine, a);
            mine.add(a);
            return "添加成功";
        });
        s.on("POST", "/app/user/delivery/my/update", true, "操作成功", r -> {
            JsonObject old = ownAddress(r.user, r.body);
            JsonObject a = checkedAddress(r.body);
            List<JsonObject> mine = myAddresses(r.user);
            setDefault(mine, a);
            for (String k : new String[]{"fullName", "phone", "address", "defaultFlag"}) old.add(k, a.get(k));
            return "修改成功";
        });
        s.on("POST", "/app/user/delivery/my/delete", true, "操作成功", r -> {
            JsonObject old = ownAddress(r.user, r.body);
            List<JsonObject> mine = myAddresses(r.user);
            mine.remove(old);
            if ("1".equals(old.get("defaultFlag").getAsString()) && !mine.isEmpty())
                mine.get(0).addProperty("defaultFlag", "1");
            return "删除成功";
        });

        // feedback
        s.on("POST", "/app/user/feedback", true, "操作成功", r -> {
            String title = str(r.body, "title").trim();
            String content = str(r.body, "content").trim();
            if (title.isEmpty() || content.isEmpty()) throw new Fail("请填写反馈标题和内容");
            JsonObject f = new JsonObject();
            f.addProperty("userId", r.user.userId);
            f.addProperty("title", title);
            f.addProperty("content", content);
            f.addProperty("image", str(r.body, "phone")); // the screen sends the uploaded image's address here
            feedback.add(f);
            return "提交成功，感谢您的反馈";
        });

        // account cancellation
        s.on("GET", "/app/sms/cancel/code/send", true, "发送成功", r -> {
            if (!r.need("phone").equals(r.user.phone)) throw new Fail("请使用本账号绑定的手机号");
            s.state.sendSms(r.user.phone);
            return "验证码已发送";
        });
        s.on("POST", "/app/user/logOff", true, "注销成功", r -> {
            User u = r.user;
            if (!str(r.body, "password").equals(u.password)) throw new Fail("密码错误");
            s.state.useSmsCode(u.phone, str(r.body, "code"));
            s.state.remove(u);
            return "账号已注销，感谢您的使用";
        });

        // version check
        s.on("GET", "/app/sys/version", false, "操作成功", r -> {
            JsonObject v = seed.getAsJsonObject("version").deepCopy();
            v.addProperty("downloadUrl", s.url() + v.get("downloadUrl").getAsString());
            return v;
        });

        // WeChat Moments posts: {"content": <ShareData as JSON text>}
        s.on("GET", "/app/wx/share/content/list", true, "操作成功", r -> {
            JsonArray list = new JsonArray();
            for (int i = sharePosts.size() - 1; i >= 0; i--) {
                JsonObject p = sharePosts.get(i).deepCopy();
                JsonObject data = JsonParser.parseString(p.get("content").getAsString()).getAsJsonObject();
                JsonArray images = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("imageList")) images.add(absolute(e.getAsString()));
                data.add("imageList", images);
                if (data.has("videoUrl") && !data.get("videoUrl").isJsonNull())
                    data.addProperty("videoUrl", absolute(data.get("videoUrl").getAsString()));
                p.addProperty("content", data.toString());
                list.add(p);
            }
            return list;
        });
        s.on("POST", "/app/wx/share/content/save", true, "操作成功", r -> {
            if (!seed.getAsJsonArray("shareUploaders").contains(new JsonPrimitive(r.user.userId)))
                throw new Fail("无权上架朋友圈内容");
            JsonObject data;
            try {
                data = JsonParser.parseString(str(r.body, "content")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail("内容格式不正确");
            }
            if (str(data, "content").trim().isEmpty()) throw new Fail("请输入文案内容");
            boolean video = data.has("video") && data.get("video").getAsBoolean();
            JsonArray images = data.has("imageList") ? data.getAsJsonArray("imageList") : new JsonArray();
            if (video ? !files.containsKey(fileName(str(data, "videoUrl"))) : images.size() == 0)
                throw new Fail("请选择图片或视频");
            for (JsonElement e : images)
                if (!files.containsKey(fileName(e.getAsString()))) throw new Fail("图片未上传");
            data.add("imageList", images);
            addPost(r.user.userId, data);
            return "上架成功";
        });
    }

    // ---- for tests ----

    /** The area's routes of a running server. */
    public static UserRoutes of(StubServer s) {
        synchronized (BY_SERVER) {
            return BY_SERVER.get(s);
        }
    }

    /** The adaPay stand-in's answer for the user's certification fee: only a test's own call pays it. */
    public void payCertify(String phone) {
        synchronized (s.state) {
            certifyPaid.add(s.state.byPhone(phone).userId);
        }
    }

    public List<JsonObject> feedback() {
        synchronized (s.state) {
            return new ArrayList<>(feedback);
        }
    }

    /** A stored upload by its address, or null. */
    public byte[] file(String url) {
        synchronized (s.state) {
            return files.get(fileName(url));
        }
    }

    // ---- helpers ----

    private BigDecimal canDonate(User u) {
        if (!"1".equals(u.partnerFlag)) return BigDecimal.ZERO;
        int month = seed.get("donateHotPerMonth").getAsInt();
        return BigDecimal.valueOf(Math.max(0, month - donated.getOrDefault(u.userId + "/" + YearMonth.now(), 0)));
    }

    private User byId(String id) {
        for (User o : s.state.users()) if (o.userId.equals(id)) return o;
        return null;
    }

    private List<JsonObject> myAddresses(User u) {
        return u.addresses;
    }

    private static JsonObject checkedAddress(JsonElement body) {
        String name = str(body, "fullName").trim(), phone = str(body, "phone").trim(), address = str(body, "address").trim();
        if (name.isEmpty() || phone.isEmpty() || address.isEmpty()) throw new Fail("请填入姓名、手机、详细地址");
        if (!PHONE.matcher(phone).matches()) throw new Fail("手机号格式不正确");
        JsonObject a = new JsonObject();
        a.addProperty("fullName", name);
        a.addProperty("phone", phone);
        a.addProperty("address", address);
        a.addProperty("defaultFlag", "1".equals(str(body, "defaultFlag")) ? "1" : "0");
        return a;
    }

    private static void setDefault(List<JsonObject> mine, JsonObject a) {
        if ("1".equals(a.get("defaultFlag").getAsString()))
            for (JsonObject o : mine) o.addProperty("defaultFlag", "0");
    }

    private JsonObject ownAddress(User u, JsonElement body) {
        String id = str(body, "id");
        for (JsonObject a : myAddresses(u)) if (a.get("id").getAsString().equals(id)) return a;
        throw new Fail("地址不存在");
    }

    private static String str(JsonElement body, String key) {
        if (body == null || !body.isJsonObject()) return "";
        JsonElement e = body.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private String store(String name, byte[] data) {
        files.put(name, data);
        String path = "/files/" + name;
        s.on("GET", path, false, "", r -> files.get(name));
        return s.url() + path;
    }

    private static String fileName(String url) {
        return url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
    }

    /** Seeded posts name their files by path; the list answers them on this server's address. */
    private String absolute(String url) {
        return url.startsWith("/") ? s.url() + url : url;
    }

    private void addPost(String userId, JsonObject data) {
        JsonObject p = new JsonObject();
        p.addProperty("id", nextId++);
        p.addProperty("userId", userId);
        p.addProperty("content", data.toString());
        sharePosts.add(p);
    }

    private void seedSharePosts() {
        int n = 0;
        for (JsonElement e : seed.getAsJsonArray("sharePosts")) {
            JsonObject post = e.getAsJsonObject();
            JsonObject data = new JsonObject();
            data.add("content", post.get("content"));
            JsonArray images = new JsonArray();
            data.addProperty("video", post.has("videoBytes"));
            if (post.has("videoBytes")) {
                String name = "share-seed-" + (++n) + ".mp4";
                files.put(name, post.get("videoBytes").getAsString().getBytes(StandardCharsets.UTF_8));
                s.on("GET", "/files/" + name, false, "", r -> files.get(name));
                data.addProperty("videoUrl", "/files/" + name);
            }
            for (JsonElement c : post.has("imageColors") ? post.getAsJsonArray("imageColors") : new JsonArray()) {
                String name = "share-seed-" + (++n) + ".png";
                files.put(name, png(0xFF000000 | Integer.parseInt(c.getAsString(), 16)));
                s.on("GET", "/files/" + name, false, "", r -> files.get(name));
                images.add("/files/" + name);
            }
            data.add("imageList", images);
            addPost("", data);
        }
    }

    /** The "file" part of a multipart/form-data body: {file name, bytes as ISO-8859-1 text}. */
    private static String[] filePart(StubServer.Req r) {
        Matcher m = r.type == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(r.type);
        if (m == null || !m.find()) throw new Fail("请选择要上传的文件");
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + m.group(1);
        for (String part : body.split(Pattern.quote(delimiter))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            if (!head.contains("name=\"file\"")) continue;
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String data = part.substring(headEnd + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            return new String[]{f.find() ? f.group(1) : null, data};
        }
        throw new Fail("请选择要上传的文件");
    }

    /** A 64x64 PNG of one colour (the code images and the seeded post pictures). */
    public static byte[] png(int argb) {
        int n = 64;
        byte[] rows = new byte[n * (1 + n * 4)];
        for (int y = 0, i = 0; y < n; y++) {
            rows[i++] = 0;
            for (int x = 0; x < n; x++) {
                rows[i++] = (byte) (argb >> 16);
                rows[i++] = (byte) (argb >> 8);
                rows[i++] = (byte) argb;
                rows[i++] = (byte) 0xFF;
            }
        }
        Deflater d = new Deflater();
        d.setInput(rows);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(n).putInt(n).put(new byte[]{8, 6, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
