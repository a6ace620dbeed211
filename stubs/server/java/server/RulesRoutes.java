// Stand-in for the app's server (a server replacement for tests and the start command): the rules
// and learning paths (StudyActivity, LearnTestActivity). Rules come from seed key "rules"; a rule
// with an "index" has a quiz (its "quiz" questions), and the learn flag turns "1" once every such
// quiz is recorded. The study screen's quiz file (/question/32.json) lists the rules of its first tab.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import server.State.Fail;

public final class RulesRoutes {

    private static final Map<StubServer, RulesRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final StubServer s;
    /** user id -> the quiz indexes of the rules the user has passed (/sys/learn/record) */
    public final Map<String, Set<Integer>> learnt = new HashMap<>();
    /** user id -> date -> the learning-test item answered that day (/ad/answer) */
    public final Map<String, Map<String, Integer>> answers = new HashMap<>();

    public RulesRoutes(StubServer s) {
        this.s = s;
        BY_SERVER.put(s, this);
        // the quiz file StudyActivity reads (List<LearnTest>, raw JSON): the rules of category "2"
        // in the order /app/sys/learn gives them, so the rows and quizzes line up
        s.on("GET", "/question/32.json", false, "", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.state.seedList("rules")) {
                JsonObject rule = e.getAsJsonObject();
                if (!"2".equals(rule.get("category").getAsString())) continue;
                JsonObject learn = new JsonObject();
                for (String k : new String[]{"title", "content", "picture", "audio"}) learn.add(k, rule.get(k));
                JsonObject o = new JsonObject();
                if (rule.has("index")) o.add("index", rule.get("index"));
                o.add("learnContent", learn);
                if (rule.has("quiz")) o.add("testContent", rule.get("quiz"));
                list.add(o);
            }
            return list.toString().getBytes(StandardCharsets.UTF_8);
        });
        s.on("GET", "/app/sys/learn", true, "操作成功", r -> {
            String category = r.need("category");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.state.seedList("rules")) {
                JsonObject rule = e.getAsJsonObject();
                if (!category.equals(rule.get("category").getAsString())) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "title", "content", "picture", "audio"}) o.add(k, rule.get(k));
                list.add(o);
            }
            return list;
        });
        s.on("GET", "/app/sys/learn/flag", true, "操作成功",
                r -> learnt.getOrDefault(r.user.userId, Set.of()).containsAll(quizIndexes()) ? "1" : "0");
        s.on("POST", "/app/sys/learn/record", true, "操作成功", r -> {
            int index = index(r);
            if (!quizIndexes().contains(index)) throw new Fail("没有该学习内容");
            Set<Integer> done = learnt.computeIfAbsent(r.user.userId, k -> new LinkedHashSet<>());
            if (!done.add(index)) return "已学习过该内容";
            return "学习完成 " + done.size() + "/" + quizIndexes().size();
        });
        s.on("POST", "/app/ad/answer", true, "操作成功", r -> {
            int index = index(r);
            Map<String, Integer> days = answers.computeIfAbsent(r.user.userId, k -> new HashMap<>());
            String today = LocalDate.now().toString();
            if (days.containsKey(today)) throw new Fail("今日已参与答题，明天再来吧！");
            days.put(today, index);
            return "答题成功，已累计答题" + days.size() + "天";
        });
    }

    public static RulesRoutes of(StubServer s) {
        return BY_SERVER.get(s);
    }

    private Set<Integer> quizIndexes() {
        Set<Integer> set = new LinkedHashSet<>();
        for (JsonElement e : s.state.seedList("rules")) {
            JsonObject rule = e.getAsJsonObject();
            if (rule.has("index")) set.add(rule.get("index").getAsInt());
        }
        return set;
    }

    private static int index(StubServer.Req r) {
        if (!r.body.isJsonObject() || !r.body.getAsJsonObject().has("index")) throw new Fail("缺少参数 index");
        int index = r.body.getAsJsonObject().get("index").getAsInt();
        if (index <= 0) throw new Fail("参数 index 错误");
        return index;
    }
}
