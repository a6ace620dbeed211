// Stand-in for the app's server (a server replacement for tests and the start command): the task
// paths. System tasks (partners submit step proof, staff publish and review them), rookie 7-day
// tasks and the newbie task, exclusive (special) tasks published and paid from the wallet, the
// publisher's review of submissions, partner tasks, team pickers, the image upload, the sellers'
// phone orders and their profit allocation, and partners' after-sales service tasks. Seeded from
// seed.json "tasks" and "phoneOrders"; each submission is also a record of the doer's
// State.User.tasks ("kind", "status"), which the mine page counts.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.State.Fail;
import server.State.User;
import static server.StubServer.str;
import static server.StubServer.body;

final class TaskRoutes {

    private static final int PAGE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubServer s;
    /** System tasks by id (seeded), and each user's step proof: userId -> taskId -> step urls. */
    private final Map<Long, JsonObject> systemTasks = new LinkedHashMap<>();
    private final Map<String, Map<Long, String[]>> systemProof = new HashMap<>();
    /** Published rookie and special tasks by id: publisherId, targets (null: everyone), remainder. */
    private final Map<Long, JsonObject> published = new LinkedHashMap<>();
    /** Every submission (also in the doer's User.tasks), by id. */
    private final Map<Long, JsonObject> submissions = new LinkedHashMap<>();
    private final List<JsonObject> templates = new ArrayList<>();
    /** Phone (vxv) orders by id, seeded from seed.json "phoneOrders": the seller's and the admin's lists. */
    private final Map<Long, JsonObject> phoneOrders = new LinkedHashMap<>();
    private final Map<String, JsonObject> partnerTasks = new HashMap<>();
    /** Phone after-sales service tasks ("vs") by id; each is paid through an order on the publisher's State.User.orders. */
    private final Map<Long, JsonObject> services = new LinkedHashMap<>();
    private long nextId = 1000;

    TaskRoutes(StubServer s) {
        this.s = s;
        JsonObject seed = s.state.seed.getAsJsonObject("tasks");
        for (JsonElement e : seed.getAsJsonArray("system")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            systemTasks.put(o.get("id").getAsLong(), o);
        }
        for (JsonElement e : seed.getAsJsonArray("rookie")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("id", nextId++);
            o.addProperty("kind", "rookie");
            o.addProperty("createTime", now());
            o.addProperty("status", "1");
            published.put(o.get("id").getAsLong(), o);
        }
        for (JsonElement e : seed.getAsJsonArray("templates")) templates.add(e.getAsJsonObject());
        // a partner's six-step partner task; unfinished, it is a "partner" record of the user's tasks
        for (JsonElement e : seed.getAsJsonArray("partnerTasks")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            User u = s.state.byId(str(o, "userId"));
            partnerTasks.put(u.userId, o);
            if (!"2".equals(str(o, "status"))) {
                JsonObject rec = new JsonObject();
                rec.addProperty("kind", "partner");
                rec.addProperty("status", "doing");
                rec.addProperty("taskId", o.get("id").getAsLong());
                u.tasks.add(rec);
            }
        }
        for (JsonElement e : s.state.seedList("phoneOrders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            phoneOrders.put(o.get("id").getAsLong(), o);
        }
        routes();
    }

    private void routes() {
        s.on("GET", "/app/user/persona", true, "操作成功", r -> persona(r.need("userId")));
        s.on("GET", "/app/task/specific/count", true, "操作成功", r -> counts(r.user));

        // system tasks (partners only)
        s.on("GET", "/app/sys/system/task/tab", true, "操作成功", r -> {
            partner(r.user);
            return s.state.seed.getAsJsonObject("tasks").getAsJsonArray("systemTabs");
        });
        s.on("GET", "/app/sys/system/task/list", true, "操作成功", r -> {
            partner(r.user);
            long shopId = Long.parseLong(r.need("shopId"));
            JsonArray list = new JsonArray();
            for (JsonObject t : systemTasks.values()) {
                if (t.get("shopId").getAsLong() != shopId) continue;
                JsonObject o = t.deepCopy();
                String[] urls = proof(r.user, t.get("id").getAsLong());
                for (int i = 0; i < 5; i++) o.addProperty("task" + (i + 1) + "Url", urls[i]);
                o.addProperty("doUserId", Long.parseLong(r.user.userId));
                o.addProperty("doTaskStatus", steps(t) == done(urls) ? "4" : "1");
                list.add(o);
            }
            return list;
        });
        s.on("POST", "/app/sys/system/task/do", true, "提交成功", r -> {
            partner(r.user);
            JsonObject b = body(r);
            JsonObject t = systemTasks.get(b.get("taskId").getAsLong());
            if (t == null) throw new Fail("任务不存在");
            int step = b.get("subTaskId").getAsInt();
            String[] urls = proof(r.user, t.get("id").getAsLong());
            if (step < 1 || step > steps(t)) throw new Fail("任务步骤不存在");
            if (done(urls) != step - 1) {
                throw new Fail(done(urls) >= step ? "该步骤已提交" : "请先完成第" + (done(urls) + 1) + "步");
            }
            String url = str(b, "task" + step + "Url");
            if (url.isEmpty()) throw new Fail("请上传图片凭证");
            urls[step - 1] = url;
            JsonObject sub = submission(r.user, "system", t.get("id").getAsLong(), "", url);
            sub.addProperty("step", step);
            return "任务提交成功";
        });

        // staff: publish a system task (AddTaskData), review the step proof of system tasks
        s.on("POST", "/app/sys/system/task/release", true, "操作成功", r -> {
            staff(r.user, "systemTaskPublishers");
            JsonObject b = body(r);
            if (str(b, "title").isEmpty()) throw new Fail("请输入任务标题");
            if (str(b, "copywriting").isEmpty() && str(b, "imageUrl").isEmpty() && str(b, "videoUrl").isEmpty())
                throw new Fail("请输入群发文案");
            String end = str(b, "endTime");
            if (end.isEmpty()) throw new Fail("请选择任务结束时间");
            if (end.length() == 16) end += ":00";
            LocalDateTime.parse(end, TIME);
            String type = "2".equals(str(b, "taskType")) ? "2" : "1";
            JsonObject t = new JsonObject();
            long id = systemTasks.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
            t.addProperty("id", id);
            JsonArray tabs = s.state.seed.getAsJsonObject("tasks").getAsJsonArray("systemTabs");
            t.addProperty("shopId", tabs.get(0).getAsJsonObject().get("shopId").getAsLong());
            t.addProperty("taskType", type);
            for (String k : new String[]{"title", "copywriting", "imageUrl", "videoUrl"}) t.addProperty(k, str(b, k));
            if ("1".equals(type)) {
                BigDecimal value = decimal(b, "task1Value");
                if (value.signum() <= 0) throw new Fail("请输入贡献值");
                t.addProperty("task1Value", value);
            } else {
                for (int i = 1; i <= 5; i++) t.addProperty("task" + i + "Value", new BigDecimal("0.2"));
            }
            t.addProperty("endTime", end);
            t.addProperty("createTime", now());
            systemTasks.put(id, t);
            return "任务发送成功";
        });
        s.on("GET", "/app/admin/sys/img/list", true, "操作成功", r -> {
            staff(r.user, "admins");
            long shopId = r.param("shopId") == null ? 0 : Long.parseLong(r.param("shopId"));
            List<JsonObject> subs = new ArrayList<>();
            for (JsonObject sub : submissions.values()) {
                if (!"system".equals(str(sub, "kind")) || !"waitAudit".equals(str(sub, "status"))) continue;
                JsonObject t = systemTasks.get(sub.get("taskId").getAsLong());
                if (shopId == 0 || t.get("shopId").getAsLong() == shopId) subs.add(sub);
            }
            int pageNum = pageNum(r);
            JsonArray list = new JsonArray();
            for (JsonObject sub : page(subs, pageNum)) {
                JsonObject t = systemTasks.get(sub.get("taskId").getAsLong());
                User doer = user(str(sub, "doUserId"));
                JsonObject o = new JsonObject();
                o.addProperty("id", sub.get("id").getAsLong());
                o.addProperty("title", str(t, "title") + (steps(t) > 1 ? " 第" + sub.get("step").getAsInt() + "步" : ""));
                o.addProperty("doUserId", Long.parseLong(doer.userId));
                o.addProperty("doUserName", doer.userName);
                o.addProperty("doUserPhone", doer.phone);
                o.addProperty("content", str(sub, "url"));
                o.addProperty("createTime", str(sub, "createTime"));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("lastPage", pageNum * PAGE >= subs.size());
            return o;
        });
        s.on("POST", "/app/admin/sys/examine", true, "操作成功", r -> {
            staff(r.user, "admins");
            JsonObject b = body(r);
            JsonObject sub = submissions.get(b.get("id").getAsLong());
            if (sub == null || !"system".equals(str(sub, "kind"))) throw new Fail("提交不存在");
            if (!"waitAudit".equals(str(sub, "status"))) throw new Fail("该任务已审核");
            String status = str(b, "status");
            if (!"1".equals(status) && !"2".equals(status)) throw new Fail("审核状态不正确");
            JsonObject t = systemTasks.get(sub.get("taskId").getAsLong());
            int step = sub.get("step").getAsInt();
            User doer = user(str(sub, "doUserId"));
            if ("1".equals(status)) {
                sub.addProperty("status", "passed");
                doer.task = doer.task.add(decimal(t, "task" + step + "Value"));
            } else {
                // rejected: the step opens again for new proof (later steps are cleared with it)
                sub.addProperty("status", "rejected");
                String[] urls = proof(doer, t.get("id").getAsLong());
                for (int i = step - 1; i < urls.length; i++) urls[i] = "";
                for (JsonObject later : doer.tasks)
                    if ("system".equals(str(later, "kind")) && later.get("taskId").getAsLong() == t.get("id").getAsLong()
                            && later.get("step").getAsInt() > step && "waitAudit".equals(str(later, "status")))
                        later.addProperty("status", "rejected");
            }
            return "1".equals(status) ? "已通过" : "已驳回";
        });

        // rookie 7-day tasks
        s.on("GET", "/app/task/rookie/list", true, "操作成功", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : rookieTasksOf(r.user)) list.add(taskData(t, r.user));
            return list;
        });
        // the same path takes a rookie 7-day task's proof (taskId, content) or a passed newbie quiz (id, currentStep)
        s.on("POST", "/app/task/rookie/do", true, "提交成功", r -> body(r).has("currentStep") ? newbieStep(r) : doTask(r, "rookie"));
        s.on("GET", "/app/task/rookie/my", true, "操作成功", r -> {
            JsonObject rec = newbie(r.user);
            if (rec == null) throw new Fail("暂无新手任务");
            JsonObject o = new JsonObject();
            o.addProperty("id", rec.get("id").getAsLong());
            JsonArray prices = s.state.seed.getAsJsonObject("tasks").getAsJsonArray("newbiePrices");
            for (int i = 0; i < prices.size(); i++) o.addProperty("step" + (i + 1) + "Price", prices.get(i).getAsBigDecimal());
            o.addProperty("currentStep", String.valueOf(rec.get("currentStep").getAsInt()));
            return o;
        });
        s.on("POST", "/app/task/rookie/release", true, "操作成功", r -> {
            JsonObject b = body(r);
            List<Long> targets = targets(b.getAsJsonObject("specificTaskParam"), r.user, false);
            int type = b.get("type").getAsInt();
            int days = type == 2 ? 6 : 7;
            BigDecimal sum = BigDecimal.ZERO;
            for (int d = 1; d <= days; d++) sum = sum.add(decimal(b, "t" + d));
            JsonObject pay = pay(r.user, sum.multiply(BigDecimal.valueOf(targets.size())));
            if ("1".equals(pay.get("isPay").getAsString())) {
                for (int d = 1; d <= days; d++) {
                    JsonObject t = newTask("rookie", r.user, "新手任务第" + d + "天", "按要求完成第" + d + "天的新手任务",
                            decimal(b, "t" + d), targets.size(), targets,
                            "{\"tips\":\"请填写完成说明\",\"array\":[{\"title\":\"上传完成截图\",\"url\":\"\",\"check\":true}]}");
                    t.addProperty("days", d);
                    t.addProperty("type", String.valueOf(type));
                }
            }
            return pay.toString();
        });

        s.on("GET", "/app/partner/task/my", true, "操作成功", r -> {
            JsonObject t = partnerTasks.get(r.user.userId);
            if (t == null) throw new Fail("暂无合伙人任务");
            JsonObject o = t.deepCopy();
            o.addProperty("userId", Long.parseLong(r.user.userId));
            return o;
        });

        // exclusive (special) tasks
        s.on("GET", "/app/task/specific/list", true, "操作成功", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : specialTasksFor(r.user)) list.add(taskData(t, r.user));
            return list;
        });
        s.on("POST", "/app/task/specific/do", true, "提交成功", r -> doTask(r, "special"));
        s.on("GET", "/app/task/specific/list/template", true, "操作成功", r -> templates);
        s.on("POST", "/app/task/specific/release", true, "操作成功", r -> {
            JsonObject b = body(r);
            if (str(b, "title").isEmpty()) throw new Fail("请输入任务标题");
            BigDecimal price = decimal(b, "price");
            if (price.compareTo(new BigDecimal("0.1")) < 0) throw new Fail("任务单价不能低于0.1元");
            int number = b.has("number") && !b.get("number").isJsonNull() ? b.get("number").getAsInt() : 0;
            if (number < 1) throw new Fail("任务数量至少1个");
            List<Long> targets = targets(b.getAsJsonObject("specificTaskParam"), r.user, true);
            JsonObject pay = pay(r.user, price.multiply(BigDecimal.valueOf(number)));
            if ("1".equals(pay.get("isPay").getAsString())) {
                JsonObject t = newTask("special", r.user, str(b, "title"), str(b, "introduce"), price, number, targets, str(b, "step"));
                t.addProperty("videoUrl", str(b, "videoUrl"));
                t.addProperty("name", str(b, "name"));
            }
            return pay;
        });
        s.on("GET", "/app/task/specific/user", true, "操作成功", r -> {
            JsonObject t = mine(r.user, Long.parseLong(r.need("taskId")));
            JsonArray list = new JsonArray();
            for (JsonObject sub : submissions.values()) {
                if (sub.get("taskId").getAsLong() != t.get("id").getAsLong() || !"passed".equals(str(sub, "status"))) continue;
                User u = user(str(sub, "doUserId"));
                JsonObject o = new JsonObject();
                o.addProperty("id", sub.get("id").getAsLong());
                o.addProperty("userId", Long.parseLong(u.userId));
                o.addProperty("userName", u.userName);
                o.addProperty("phone", u.phone);
                o.addProperty("createTime", str(sub, "createTime"));
                list.add(o);
            }
            return list;
        });

        // the publisher's review of submissions to his tasks
        s.on("GET", "/app/manage/task/in/list", true, "操作成功", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject t : published.values())
                if (r.user.userId.equals(str(t, "publisherId")) && "1".equals(str(t, "status"))) mine.add(t);
            JsonArray list = new JsonArray();
            for (JsonObject t : page(mine, pageNum(r))) list.add(waitData(t));
            return list;
        });
        s.on("POST", "/app/manage/task/edit", true, "操作成功", r -> {
            JsonObject t = mine(r.user, Long.parseLong(r.need("id")));
            if (!"1".equals(str(t, "status"))) throw new Fail("任务已取消");
            for (JsonObject sub : submissions.values())
                if (sub.get("taskId").getAsLong() == t.get("id").getAsLong() && "waitAudit".equals(str(sub, "status")))
                    throw new Fail("还有待审核的提交，请先审核");
            t.addProperty("status", "2");
            BigDecimal refund = new BigDecimal(str(t, "price")).multiply(BigDecimal.valueOf(t.get("remainder").getAsInt()));
            WalletRoutes.of(s).credit(r.user, refund, "任务退款", "2", WalletRoutes.TYPE_REFUND);
            return "任务已取消，退回" + StubServer.money(refund) + "元";
        });
        s.on("GET", "/app/manage/task/process/list", true, "操作成功", r -> reviewPage(r, "waitAudit"));
        s.on("GET", "/app/manage/task/pass/list", true, "操作成功", r -> reviewPage(r, "passed"));
        s.on("POST", "/app/manage/task/audit", true, "操作成功", r -> {
            boolean pass = "1".equals(r.need("mark"));
            String remark = r.param("remark") == null ? "" : r.param("remark");
            if (!pass && remark.trim().isEmpty()) throw new Fail("请填写拒绝原因");
            List<JsonObject> subs = new ArrayList<>();
            for (String id : r.need("id").split(",")) {
                JsonObject sub = submissions.get(Long.parseLong(id.trim()));
                if (sub == null) throw new Fail("提交不存在");
                mine(r.user, sub.get("taskId").getAsLong());
                if (!"waitAudit".equals(str(sub, "status"))) throw new Fail("该任务已审核");
                subs.add(sub);
            }
            for (JsonObject sub : subs) {
                JsonObject t = published.get(sub.get("taskId").getAsLong());
                sub.addProperty("remark", remark);
                if (pass) {
                    sub.addProperty("status", "passed");
                    User doer = user(str(sub, "doUserId"));
                    WalletRoutes.of(s).credit(doer, new BigDecimal(str(t, "price")), "任务赏金", "1", WalletRoutes.TYPE_INCOME);
                } else {
                    sub.addProperty("status", "rejected");
                    t.addProperty("remainder", t.get("remainder").getAsInt() + 1);
                }
            }
            return pass ? "审核通过" : "已拒绝";
        });

        // the seller's phone orders: accept, cancel, enter the delivery
        s.on("GET", "/app/vxv/order/seller/list", true, "操作成功", r -> {
            String status = r.param("status") == null ? "" : r.param("status");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : phoneOrders.values()) {
                if (!r.user.userId.equals(str(o, "sellerId"))) continue;
                String st = str(o, "status");
                boolean sent = !str(o, "deliverNo").isEmpty();
                boolean match = status.isEmpty() || ("4".equals(status) ? "5".equals(st) && !sent
                        : "5".equals(status) ? "5".equals(st) && sent : status.equals(st));
                if (match) mine.add(o);
            }
            int pageNum = pageNum(r);
            JsonArray list = new JsonArray();
            for (JsonObject o : page(mine, pageNum)) list.add(o);
            JsonObject o = new JsonObject();
            o.addProperty("total", (mine.size() + PAGE - 1) / PAGE);
            o.add("list", list);
            o.addProperty("lastPage", pageNum * PAGE >= mine.size());
            return o;
        });
        s.on("GET", "/app/vxv/order/seller/detail", true, "操作成功", r -> sellerOrder(r.user, Long.parseLong(r.need("id"))));
        s.on("POST", "/app/vxv/order/seller/confirm", true, "操作成功", r -> {
            JsonObject o = sellerOrder(r.user, body(r).get("id").getAsLong());
            if (!"1".equals(str(o, "status"))) throw new Fail("该订单不是待接单状态");
            o.addProperty("status", "5");
            return "接单成功，请尽快发货";
        });
        s.on("POST", "/app/vxv/order/seller/cancel", true, "操作成功", r -> {
            JsonObject o = sellerOrder(r.user, body(r).get("id").getAsLong());
            String st = str(o, "status");
            if (!"1".equals(st) && !"5".equals(st) && !"6".equals(st)) throw new Fail("该订单不能取消");
            o.addProperty("status", "2");
            o.addProperty("sysMsg", "卖家已取消订单，货款原路退回");
            return "订单已取消";
        });
        s.on("POST", "/app/vxv/order/seller/send", true, "操作成功", r -> {
            JsonObject b = body(r);
            JsonObject o = sellerOrder(r.user, b.get("id").getAsLong());
            if (!"5".equals(str(o, "status"))) throw new Fail("请先接单");
            if (str(b, "expressCompany").isEmpty()) throw new Fail("请选择快递公司");
            if (str(b, "deliverNo").isEmpty()) throw new Fail("请输入快递单号");
            o.addProperty("expressCompany", str(b, "expressCompany"));
            o.addProperty("deliverNo", str(b, "deliverNo"));
            o.addProperty("deliverPicUrl", str(b, "deliverPicUrl"));
            o.addProperty("deliverTime", now());
            return "发货成功";
        });
        // admin: the phone orders by profit allocation (task 20 allocated, 0 not)
        s.on("GET", "/app/admin/vxv/order/list", true, "操作成功", r -> {
            staff(r.user, "admins");
            boolean allocated = "1".equals(r.param("distribute"));
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject o : phoneOrders.values()) if ((o.get("taskId").getAsLong() == 20) == allocated) all.add(o);
            int pageNum = pageNum(r);
            JsonArray list = new JsonArray();
            for (JsonObject o : page(all, pageNum)) list.add(o);
            JsonObject o = new JsonObject();
            o.addProperty("total", (all.size() + PAGE - 1) / PAGE);
            o.add("list", list);
            return o;
        });
        s.on("POST", "/app/admin/vxv/distribute/enable", true, "操作成功", r -> {
            staff(r.user, "admins");
            JsonObject b = body(r);
            JsonObject o = phoneOrders.get(b.get("id").getAsLong());
            if (o == null) throw new Fail("订单不存在");
            long taskId = b.get("taskId").getAsLong();
            if (taskId != 0 && taskId != 20) throw new Fail("分配方式不正确");
            if ("2".equals(str(o, "status"))) throw new Fail("订单已关闭");
            o.addProperty("taskId", taskId);
            return taskId == 20 ? "已打开利润分配" : "已关闭利润分配";
        });

        // partners' phone after-sales service tasks: publish and pay, take, then confirm or reject
        s.on("POST", "/app/vxv/postSale", true, "操作成功", r -> {
            partner(r.user);
            JsonObject b = body(r);
            if (str(b, "title").isEmpty()) throw new Fail("请输入标题");
            if (str(b, "introduce").isEmpty()) throw new Fail("请输入问题");
            long category = b.has("categoryId") ? b.get("categoryId").getAsLong() : 96;
            BigDecimal price = decimal(b, "totalPrice");
            if (category == 96 && price.compareTo(new BigDecimal("25")) < 0) throw new Fail("赏金最低25元");
            if (category == 95 && price.compareTo(BigDecimal.ONE) < 0) throw new Fail("最低1个LLLM");
            JsonObject open = myService(r.user);
            if (open != null) throw new Fail("您已有进行中的售后服务");
            // an unpaid earlier one is dropped with its order
            for (JsonObject t : services.values())
                if (r.user.userId.equals(str(t, "userId")) && "0".equals(str(t, "status"))) {
                    t.addProperty("status", "2");
                    serviceOrder(r.user, t).addProperty("status", "closed");
                }
            JsonObject t = new JsonObject();
            t.addProperty("id", nextId++);
            t.addProperty("userId", r.user.userId);
            for (String k : new String[]{"title", "introduce", "step"}) t.addProperty(k, str(b, k));
            t.addProperty("categoryId", category);
            t.addProperty("totalPrice", StubServer.money(price));
            t.addProperty("mustDoPrice", StubServer.money(price));
            t.addProperty("createTime", now());
            if (category == 95 && r.user.availableLllm.compareTo(price) < 0) throw new Fail("LLLM不足");
            long id = nextId++;
            JsonObject order = OrderRoutes.payOrder(r.user, id, "VS" + id + System.currentTimeMillis() % 100000, "vs", str(t, "title"), price);
            order.addProperty("serviceId", t.get("id").getAsLong());
            order.addProperty("createTime", now());
            if (category == 95) {
                // paid at once from the LLLM quota
                r.user.availableLllm = r.user.availableLllm.subtract(price);
                order.addProperty("status", "waitDeliver");
            }
            t.addProperty("orderId", order.get("id").getAsLong());
            t.addProperty("status", "0");
            services.put(t.get("id").getAsLong(), t);
            return order;
        });
        s.on("GET", "/app/vxv/postSale/my", true, "操作成功", r -> {
            JsonObject t = myService(r.user);
            return t == null ? new JsonObject() : service(t);
        });
        s.on("GET", "/app/vxv/postSale/list", true, "操作成功", r -> {
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject t : services.values()) {
                paidCheck(t);
                String st = str(t, "status");
                boolean mine = r.user.userId.equals(str(t, "userId")) || r.user.userId.equals(str(t, "doUserId"));
                if ("1".equals(st) || ("5".equals(st) && mine)) shown.add(t);
            }
            JsonArray list = new JsonArray();
            for (JsonObject t : page(shown, pageNum(r))) list.add(service(t));
            return list;
        });
        s.on("POST", "/app/vxv/postSale/do", true, "操作成功", r -> {
            partner(r.user);
            JsonObject b = body(r);
            JsonObject t = services.get(b.get("id").getAsLong());
            if (t == null) throw new Fail("服务不存在");
            paidCheck(t);
            if (r.user.userId.equals(str(t, "userId"))) throw new Fail("不能接自己发布的服务");
            if (!"1".equals(str(t, "status"))) throw new Fail("该服务已被接单");
            if (str(b, "doUserPhone").isEmpty()) throw new Fail("请输入手机号");
            t.addProperty("doUserId", r.user.userId);
            t.addProperty("doUserName", str(b, "doUserName").isEmpty() ? r.user.userName : str(b, "doUserName"));
            t.addProperty("doUserPhone", str(b, "doUserPhone"));
            t.addProperty("doUserWx", str(b, "doUserWx"));
            t.addProperty("status", "5");
            return "接单成功，请尽快联系对方";
        });
        s.on("POST", "/app/vxv/postSale/cancel", true, "操作成功", r -> {
            JsonObject t = ownService(r.user, body(r));
            if (!"1".equals(str(t, "status"))) throw new Fail("服务已被接单，不能取消");
            t.addProperty("status", "2");
            refund(r.user, t);
            return "服务已取消，赏金已退回";
        });
        s.on("POST", "/app/vxv/postSale/confirm", true, "操作成功", r -> {
            JsonObject t = ownService(r.user, body(r));
            if (!"5".equals(str(t, "status"))) throw new Fail("服务还没有人接单");
            t.addProperty("status", "7");
            User doer = user(str(t, "doUserId"));
            BigDecimal price = new BigDecimal(str(t, "totalPrice"));
            if (t.get("categoryId").getAsLong() == 95) doer.availableLllm = doer.availableLllm.add(price);
            else WalletRoutes.of(s).credit(doer, price, "售后服务赏金", "1", WalletRoutes.TYPE_INCOME);
            return "已确认，赏金已发放给" + str(t, "doUserName");
        });
        s.on("POST", "/app/vxv/postSale/rejected", true, "操作成功", r -> {
            JsonObject b = body(r);
            JsonObject t = ownService(r.user, b);
            if (!"5".equals(str(t, "status"))) throw new Fail("服务还没有人接单");
            if (str(b, "remark").isEmpty()) throw new Fail("请填写拒绝原因");
            t.addProperty("remark", str(b, "remark"));
            for (String k : new String[]{"doUserId", "doUserName", "doUserPhone", "doUserWx"}) t.remove(k);
            t.addProperty("status", "1");
            return "已拒绝，服务重新等待接单";
        });

        // team pickers for the targets of a task
        s.on("GET", "/app/team/direct/list", true, "操作成功", r -> members(s.state.direct(r.user)));
        s.on("GET", "/app/team/indirect/all", true, "操作成功", r -> members(indirect(r.user)));
    }

    // ---- tasks ----

    private JsonObject newTask(String kind, User publisher, String title, String introduce, BigDecimal price,
                               int number, List<Long> targets, String step) {
        JsonObject t = new JsonObject();
        t.addProperty("id", nextId++);
        t.addProperty("kind", kind);
        t.addProperty("publisherId", publisher.userId);
        t.addProperty("title", title);
        t.addProperty("introduce", introduce);
        t.addProperty("price", StubServer.plain(price));
        t.addProperty("number", number);
        t.addProperty("remainder", number);
        t.addProperty("step", step);
        t.addProperty("createTime", now());
        t.addProperty("status", "1");
        JsonArray ids = new JsonArray();
        for (Long id : targets) ids.add(id);
        t.add("targets", ids);
        published.put(t.get("id").getAsLong(), t);
        return t;
    }

    /** Rookie tasks the user's inviter published for him, else the seeded ones. */
    private List<JsonObject> rookieTasksOf(User u) {
        List<JsonObject> own = new ArrayList<>(), seeded = new ArrayList<>();
        for (JsonObject t : published.values()) {
            if (!"rookie".equals(str(t, "kind")) || !"1".equals(str(t, "status"))) continue;
            if (!t.has("targets")) seeded.add(t);
            else if (targeted(t, u)) own.add(t);
        }
        return own.isEmpty() ? seeded : own;
    }

    private List<JsonObject> specialTasksFor(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : published.values()) {
            if (!"special".equals(str(t, "kind")) || !"1".equals(str(t, "status")) || !targeted(t, u)) continue;
            JsonObject prev = last(u, t);
            if (t.get("remainder").getAsInt() <= 0 || (prev != null && !"rejected".equals(str(prev, "status")))) continue;
            list.add(t);
        }
        return list;
    }

    private static boolean targeted(JsonObject t, User u) {
        if (!t.has("targets")) return true;
        for (JsonElement e : t.getAsJsonArray("targets")) if (e.getAsString().equals(u.userId)) return true;
        return false;
    }

    /** The user's latest submission to the task, or null. */
    private JsonObject last(User u, JsonObject t) {
        JsonObject found = null;
        for (JsonObject sub : u.tasks)
            if (sub.has("taskId") && sub.get("taskId").getAsLong() == t.get("id").getAsLong() && !"system".equals(str(sub, "kind")))
                found = sub;
        return found;
    }

    /** A task as data/task/TaskData reads it, with the user's own status: 9 to do, 0 waiting, 1 passed. */
    private JsonObject taskData(JsonObject t, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.get("id").getAsLong());
        o.addProperty("userId", Long.parseLong(str(t, "publisherId")));
        o.addProperty("userName", user(str(t, "publisherId")).userName);
        for (String k : new String[]{"title", "introduce", "step", "videoUrl", "type", "createTime", "status", "name"})
            o.addProperty(k, str(t, k));
        o.addProperty("price", str(t, "price"));
        o.addProperty("mustDoPrice", str(t, "price"));
        o.addProperty("number", t.get("number").getAsInt());
        o.addProperty("remainder", t.get("remainder").getAsInt());
        if (t.has("days")) o.addProperty("days", t.get("days").getAsInt());
        if (t.has("value")) o.addProperty("mustDoTaskValue", t.get("value").getAsInt());
        JsonObject sub = last(u, t);
        String status = sub == null ? "rejected" : str(sub, "status");
        o.addProperty("doTaskStatus", "waitAudit".equals(status) ? "0" : "passed".equals(status) ? "1" : "9");
        return o;
    }

    private JsonObject waitData(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"title", "introduce", "createTime", "price", "step", "name"}) o.addProperty(k, str(t, k));
        o.addProperty("id", t.get("id").getAsLong());
        o.addProperty("number", t.get("number").getAsInt());
        o.addProperty("remainder", t.get("remainder").getAsInt());
        int wait = 0, passed = 0;
        for (JsonObject sub : submissions.values()) {
            if (sub.get("taskId").getAsLong() != t.get("id").getAsLong()) continue;
            if ("waitAudit".equals(str(sub, "status"))) wait++;
            if ("passed".equals(str(sub, "status"))) passed++;
        }
        o.addProperty("auditNum", wait);
        o.addProperty("passNum", passed);
        if ("rookie".equals(str(t, "kind")) && str(t, "name").isEmpty()) o.addProperty("name", "新手任务");
        return o;
    }

    /** The user's newbie task record (kind "rookie" in State.User.tasks, made at registration), or null. */
    private JsonObject newbie(User u) {
        for (JsonObject rec : u.tasks) {
            if (!"rookie".equals(str(rec, "kind"))) continue;
            if (!rec.has("id")) rec.addProperty("id", nextId++);
            return rec;
        }
        return null;
    }

    /** A passed quiz of the newbie task's current step: its price goes to the balance, the next step opens. */
    private Object newbieStep(StubServer.Req r) {
        JsonObject b = body(r);
        JsonObject rec = newbie(r.user);
        if (rec == null || !b.has("id") || b.get("id").getAsLong() != rec.get("id").getAsLong()) throw new Fail("新手任务不存在");
        int current = rec.get("currentStep").getAsInt();
        int step = Integer.parseInt(str(b, "currentStep"));
        if (step != current) throw new Fail(step < current ? "该题已完成" : "请先完成第" + current + "题");
        JsonArray prices = s.state.seed.getAsJsonObject("tasks").getAsJsonArray("newbiePrices");
        BigDecimal price = prices.get(step - 1).getAsBigDecimal();
        WalletRoutes.of(s).credit(r.user, price, "新手任务奖励", "1", WalletRoutes.TYPE_INCOME);
        if (step >= prices.size()) {
            rec.addProperty("kind", "rookieDone");
            rec.addProperty("status", "passed");
        } else {
            rec.addProperty("currentStep", step + 1);
        }
        return "答题成功，获得" + StubServer.money(price) + "元";
    }

    /** Submits proof for a rookie or special task (DoTaskData: taskId, content). */
    private Object doTask(StubServer.Req r, String kind) {
        JsonObject b = body(r);
        JsonObject t = b.has("taskId") && !b.get("taskId").isJsonNull() ? published.get(b.get("taskId").getAsLong()) : null;
        if (t == null || !kind.equals(str(t, "kind")) || !"1".equals(str(t, "status")) || !targeted(t, r.user))
            throw new Fail("任务不存在");
        if (r.user.userId.equals(str(t, "publisherId"))) throw new Fail("不能做自己发布的任务");
        JsonObject prev = last(r.user, t);
        if (prev != null && "waitAudit".equals(str(prev, "status"))) throw new Fail("任务已提交，请等待审核");
        if (prev != null && "passed".equals(str(prev, "status"))) throw new Fail("任务已完成");
        if (t.get("remainder").getAsInt() <= 0) throw new Fail("任务已被领完");
        String content = str(b, "content");
        JsonObject proof = content.isEmpty() ? new JsonObject() : JsonParser.parseString(content).getAsJsonObject();
        JsonArray want = JsonParser.parseString(str(t, "step")).getAsJsonObject().getAsJsonArray("array");
        JsonArray got = proof.has("array") ? proof.getAsJsonArray("array") : new JsonArray();
        for (int i = 0; i < want.size(); i++) {
            boolean needed = want.get(i).getAsJsonObject().get("check").getAsBoolean();
            String url = i < got.size() ? str(got.get(i).getAsJsonObject(), "url") : "";
            if (needed && url.isEmpty()) throw new Fail("请上传任务凭证");
        }
        t.addProperty("remainder", t.get("remainder").getAsInt() - 1);
        // the 7-day tasks' records are "rookieDay": "rookie" (the mine page's rookieCount) is the newbie task
        submission(r.user, "rookie".equals(kind) ? "rookieDay" : kind, t.get("id").getAsLong(), content, "");
        return "提交成功，等待审核";
    }

    private JsonObject submission(User u, String kind, long taskId, String content, String url) {
        JsonObject sub = new JsonObject();
        sub.addProperty("id", nextId++);
        sub.addProperty("kind", kind);
        sub.addProperty("taskId", taskId);
        sub.addProperty("doUserId", u.userId);
        sub.addProperty("content", content);
        sub.addProperty("url", url);
        sub.addProperty("status", "waitAudit");
        sub.addProperty("createTime", now());
        u.tasks.add(sub);
        submissions.put(sub.get("id").getAsLong(), sub);
        return sub;
    }

    private JsonObject reviewPage(StubServer.Req r, String status) {
        JsonObject t = mine(r.user, Long.parseLong(r.need("taskId")));
        List<JsonObject> subs = new ArrayList<>();
        for (JsonObject sub : submissions.values())
            if (sub.get("taskId").getAsLong() == t.get("id").getAsLong() && status.equals(str(sub, "status"))) subs.add(sub);
        int pageNum = pageNum(r);
        JsonArray list = new JsonArray();
        for (JsonObject sub : page(subs, pageNum)) {
            User doer = user(str(sub, "doUserId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", sub.get("id").getAsLong());
            o.addProperty("userName", doer.userName);
            o.addProperty("doUserId", Long.parseLong(doer.userId));
            o.addProperty("doUserName", doer.userName);
            o.addProperty("doUserPhone", doer.phone);
            o.addProperty("content", str(sub, "content"));
            o.addProperty("createTime", str(sub, "createTime"));
            o.addProperty("title", str(t, "title"));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("lastPage", pageNum * PAGE >= subs.size());
        return o;
    }

    /** The user's published service that is paid and not finished (status 1 open, 5 taken), or null. */
    private JsonObject myService(User u) {
        for (JsonObject t : services.values()) {
            if (!u.userId.equals(str(t, "userId"))) continue;
            paidCheck(t);
            if ("1".equals(str(t, "status")) || "5".equals(str(t, "status"))) return t;
        }
        return null;
    }

    /** An unpaid service opens once its order is paid (the pay path moves the order on from waitPay). */
    private void paidCheck(JsonObject t) {
        if (!"0".equals(str(t, "status"))) return;
        String st = str(serviceOrder(user(str(t, "userId")), t), "status");
        if (!"waitPay".equals(st) && !"closed".equals(st)) t.addProperty("status", "1");
    }

    private static JsonObject serviceOrder(User u, JsonObject t) {
        for (JsonObject o : u.orders)
            if (o.has("id") && o.get("id").getAsLong() == t.get("orderId").getAsLong()) return o;
        throw new Fail("订单不存在");
    }

    private JsonObject ownService(User u, JsonObject b) {
        JsonObject t = b.has("id") && !b.get("id").isJsonNull() ? services.get(b.get("id").getAsLong()) : null;
        if (t == null || !u.userId.equals(str(t, "userId"))) throw new Fail("服务不存在");
        paidCheck(t);
        return t;
    }

    private void refund(User u, JsonObject t) {
        BigDecimal price = new BigDecimal(str(t, "totalPrice"));
        if (t.get("categoryId").getAsLong() == 95) u.availableLllm = u.availableLllm.add(price);
        else WalletRoutes.of(s).credit(u, price, "售后服务退款", "2", WalletRoutes.TYPE_REFUND);
        serviceOrder(u, t).addProperty("status", "closed");
    }

    /** A service as data/task/TaskData reads it. */
    private JsonObject service(JsonObject t) {
        JsonObject o = t.deepCopy();
        o.addProperty("id", t.get("id").getAsLong());
        o.addProperty("userId", Long.parseLong(str(t, "userId")));
        o.addProperty("userName", user(str(t, "userId")).userName);
        if (t.has("doUserId")) o.addProperty("doUserId", Long.parseLong(str(t, "doUserId")));
        return o;
    }

    private JsonObject sellerOrder(User u, long id) {
        JsonObject o = phoneOrders.get(id);
        if (o == null || !u.userId.equals(str(o, "sellerId"))) throw new Fail("订单不存在");
        return o;
    }

    /** The user's own published task, or a Fail. */
    private JsonObject mine(User u, long id) {
        JsonObject t = published.get(id);
        if (t == null) throw new Fail("任务不存在");
        if (!u.userId.equals(str(t, "publisherId"))) throw new Fail("无权操作该任务");
        return t;
    }

    // ---- counts, people, money ----

    private JsonObject counts(User u) {
        int system = 0;
        if ("1".equals(u.partnerFlag))
            for (JsonObject t : systemTasks.values()) if (done(proof(u, t.get("id").getAsLong())) < steps(t)) system++;
        JsonObject o = new JsonObject();
        o.addProperty("systemTaskCount", system);
        o.addProperty("speTaskCount", specialTasksFor(u).size());
        o.addProperty("rookieCount", StubServer.count(u.tasks, "kind", "rookie"));
        o.addProperty("partnerCount", StubServer.count(u.tasks, "kind", "partner"));
        o.addProperty("rejectCount", StubServer.count(u.tasks, "status", "rejected"));
        o.addProperty("waitAuditCount", StubServer.count(u.tasks, "status", "waitAudit"));
        return o;
    }

    private JsonObject persona(String userId) {
        User u = user(userId);
        int audited = 0, rejected = 0;
        for (JsonObject sub : submissions.values()) {
            JsonObject t = published.get(sub.get("taskId").getAsLong());
            if (t == null || !userId.equals(str(t, "publisherId"))) continue;
            if ("passed".equals(str(sub, "status"))) audited++;
            if ("rejected".equals(str(sub, "status"))) { audited++; rejected++; }
        }
        JsonObject o = new JsonObject();
        o.addProperty("userName", u.userName);
        o.addProperty("rejectRate", audited == 0 ? "" : (rejected * 100 / audited) + "%");
        return o;
    }

    /** The target user ids: the picked direct and indirect members, or the whole team. */
    private List<Long> targets(JsonObject p, User u, boolean teamAllowed) {
        List<Long> ids = new ArrayList<>();
        if (p == null) throw new Fail("请选择目标人群");
        if (teamAllowed && p.has("isTeam") && p.get("isTeam").getAsInt() == 1) {
            for (User m : s.state.direct(u)) ids.add(Long.parseLong(m.userId));
            for (User m : indirect(u)) ids.add(Long.parseLong(m.userId));
        } else {
            List<String> team = new ArrayList<>();
            for (User m : s.state.direct(u)) team.add(m.userId);
            for (User m : indirect(u)) team.add(m.userId);
            for (String key : new String[]{"directList", "inDirectList"}) {
                if (!p.has(key) || p.get(key).isJsonNull()) continue;
                for (JsonElement e : p.getAsJsonArray(key)) {
                    if (!team.contains(e.getAsString())) throw new Fail("只能选择自己团队的成员");
                    if (!ids.contains(e.getAsLong())) ids.add(e.getAsLong());
                }
            }
        }
        if (ids.isEmpty()) throw new Fail("请选择目标人群");
        return ids;
    }

    private List<User> indirect(User u) {
        List<User> list = new ArrayList<>();
        for (User d : s.state.direct(u)) list.addAll(s.state.direct(d));
        return list;
    }

    private static JsonArray members(List<User> users) {
        JsonArray list = new JsonArray();
        for (User m : users) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Long.parseLong(m.userId));
            o.addProperty("userId", Long.parseLong(m.userId));
            o.addProperty("userName", m.userName);
            o.addProperty("phone", m.phone);
            o.addProperty("active", m.active);
            o.addProperty("isFlag", m.isFlag);
            list.add(o);
        }
        return list;
    }

    /** Pays from the wallet balance: isPay "1" paid, "0" the balance is too low. */
    private JsonObject pay(User u, BigDecimal amount) {
        JsonObject o = new JsonObject();
        if (u.account.compareTo(amount) < 0) {
            o.addProperty("isPay", "0");
            o.addProperty("msg", "余额不足");
        } else {
            WalletRoutes.of(s).debit(u, amount, "发布任务");
            o.addProperty("isPay", "1");
            o.addProperty("msg", "发布成功，已支付" + StubServer.money(amount) + "元");
        }
        return o;
    }

    /** A user named in the seed's staff list ("tasks" → name), as the app's whitelists name them. */
    private void staff(User u, String list) {
        for (JsonElement e : s.state.seed.getAsJsonObject("tasks").getAsJsonArray(list))
            if (e.getAsString().equals(u.userId)) return;
        throw new Fail("无权操作");
    }

    private static void partner(User u) {
        if (!"1".equals(u.partnerFlag)) throw new Fail("仅合伙人可做系统任务");
    }

    private String[] proof(User u, long taskId) {
        return systemProof.computeIfAbsent(u.userId, k -> new HashMap<>()).computeIfAbsent(taskId, k -> new String[]{"", "", "", "", ""});
    }

    private static int steps(JsonObject t) {
        return "2".equals(str(t, "taskType")) ? 5 : 1;
    }

    private static int done(String[] urls) {
        int n = 0;
        while (n < urls.length && !urls[n].isEmpty()) n++;
        return n;
    }

    private User user(String userId) {
        User u = s.state.byId(userId);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    private static <T> List<T> page(List<T> all, int pageNum) {
        int from = Math.min(all.size(), (pageNum - 1) * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    private static int pageNum(StubServer.Req r) {
        String p = r.param("pageNum");
        return p == null || p.isEmpty() ? 1 : Math.max(1, Integer.parseInt(p));
    }

    private static BigDecimal decimal(JsonObject o, String key) {
        String v = str(o, key);
        try {
            return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
        } catch (NumberFormatException e) {
            throw new Fail("金额格式不正确");
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
