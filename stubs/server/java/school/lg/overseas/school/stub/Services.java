// API stand-in routes: plan, evaluations, products, courses, advisers, about pages and the older Q&A and community pages.
package school.lg.overseas.school.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static school.lg.overseas.school.stub.ApiServer.empty;
import static school.lg.overseas.school.stub.ApiServer.fail;
import static school.lg.overseas.school.stub.ApiServer.filter;
import static school.lg.overseas.school.stub.ApiServer.o;
import static school.lg.overseas.school.stub.ApiServer.ok;
import static school.lg.overseas.school.stub.ApiServer.page;
import static school.lg.overseas.school.stub.ApiServer.search;
import static school.lg.overseas.school.stub.ApiServer.select;
import static school.lg.overseas.school.stub.ApiServer.str;
import static school.lg.overseas.school.stub.ApiServer.with;
import static school.lg.overseas.school.stub.Content.num;

class Services {

    static double number(String s) {
        Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(s == null ? "" : s);
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    /** September 1 of the year found in the chosen time (next year when it names none), in epoch seconds. */
    static long enrolment(JsonObject test) {
        Calendar c = Calendar.getInstance();
        int year = (int) number(str(test, "smartTime"));
        if (year < 2000) year = c.get(Calendar.YEAR) + 1;
        c.clear();
        c.set(year, Calendar.SEPTEMBER, 1);
        return c.getTimeInMillis() / 1000;
    }

    /** Plan stages laid out backwards from the enrolment date. */
    static List<JsonObject> plan(ApiServer s, JsonObject test) {
        long enrol = enrolment(test);
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : s.all("planStages")) {
            String id = str(test, "id") + "-" + str(st, "itemType");
            JsonObject own = s.find("planDates", "id", id);
            long start = own != null ? (long) number(str(own, "startTime")) : enrol - num(st, "startDays") * 86400L;
            long end = own != null ? (long) number(str(own, "endTime")) : enrol - num(st, "endDays") * 86400L;
            out.add(o("id", id, "planName", str(st, "planName"), "itemType", num(st, "itemType"), "startTime", String.valueOf(start),
                    "endTime", String.valueOf(end), "status", now > end ? 1 : 0));
        }
        return out;
    }

    /** Units of a product sold: those before the stand-in started and the orders placed since. */
    static int sold(ApiServer s, JsonObject g) {
        return num(g, "sales") + s.where("orders", "goodsId", str(g, "id")).size();
    }

    /** The older scheme's official steps (numbered as its step kinds; those without days are only added by the user) for the plan's country, laid out backwards from enrolment. */
    static List<JsonObject> processes(ApiServer s, JsonObject test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.all("applySteps"))
            if (!empty(str(p, "startDays")) && (empty(str(p, "countries")) || Arrays.asList(str(p, "countries").split(",")).contains(str(test, "country"))))
                out.add(o("id", str(test, "id") + "-" + str(p, "processId"), "processId", str(p, "processId"), "name", str(p, "name"),
                        "startTime", String.valueOf(enrolment(test) - num(p, "startDays") * 86400L),
                        "endTime", String.valueOf(enrolment(test) - num(p, "endDays") * 86400L), "testId", str(test, "id"), "type", "1", "dec", "", "dec2", ""));
        return out;
    }

    static void routes(ApiServer s) {
        // ---- application plan
        s.route("app/smart/smart-plan-test", r -> {
            if (r.user == null) return fail("请先登录");
            if (empty(r.s("country")) || empty(r.s("smartTime"))) return fail("请选择留学国家和时间");
            s.remove("planTests", x -> str(x, "uid").equals(s.uid(r)));
            s.add("planTests", o("uid", s.uid(r), "country", r.s("country"), "degree", r.s("degree"), "grade", r.s("grade"), "smartTime", r.s("smartTime")));
            return o("code", 1, "message", "规划已生成");
        });
        s.route("app/smart/smart-plan", r -> {
            JsonObject test = r.user == null ? null : s.find("planTests", "uid", s.uid(r));
            String count = String.valueOf(s.all("planTests").size() + s.all("cases").size() * 100);
            if (test == null) return o("code", 0, "message", "暂无申请计划", "count", count);
            List<JsonObject> backups = s.all("practices");
            JsonObject data = o("china", String.valueOf(filter(backups, "kind", "china").size()), "learn", String.valueOf(filter(backups, "kind", "learn").size()),
                    "foreign", String.valueOf(filter(backups, "kind", "foreign").size()), "scientific", String.valueOf(filter(backups, "kind", "scientific").size()),
                    "project", String.valueOf(filter(backups, "kind", "project").size()), "gy", String.valueOf(filter(backups, "kind", "gy").size()),
                    "count", count);
            return o("code", 1, "count", count, "allPlan", plan(s, test), "data", data, "test", test);
        });
        s.route("app/smart/update-plan-time", r -> {
            if (r.user == null) return fail("请先登录");
            long start = (long) number(r.s("startTime")), end = (long) number(r.s("endTime"));
            if (start <= 0 || end < start) return fail("结束时间不能早于开始时间");
            JsonObject test = s.find("planTests", "uid", s.uid(r));
            if (test == null || !r.s("id").startsWith(str(test, "id") + "-")) return fail("计划不存在");
            s.remove("planDates", x -> str(x, "id").equals(r.s("id")));
            s.add("planDates", o("id", r.s("id"), "startTime", String.valueOf(start), "endTime", String.valueOf(end)));
            return o("code", 1, "message", "修改成功");
        });
        s.route("app/smart/empty-test", r -> {
            JsonObject test = s.find("planTests", "uid", s.uid(r));
            if (test != null) s.remove("planDates", x -> str(x, "id").startsWith(str(test, "id") + "-"));
            s.remove("planTests", x -> str(x, "uid").equals(s.uid(r)));
            return o("code", 1, "message", "已清空");
        });
        s.route("app/smart/show-status", r -> {
            s.remove("showItems", x -> str(x, "uid").equals(s.uid(r)));
            s.add("showItems", o("uid", s.uid(r), "ids", r.s("ids"), "testId", r.s("testId")));
            return o("code", 1, "message", "设置成功");
        });
        s.route("app/smart/smart-prospectus", r -> {
            if (empty(r.s("contact"))) return fail("请填写联系方式");
            s.add("prospectus", o("uid", s.uid(r), "degree", r.s("degree"), "smartTime", r.s("smartTime"), "contact", r.s("contact")));
            return o("code", 1, "message", "提交成功");
        });
        s.route("app/smart/evaluate", r -> ok(page(s.all("testimonials"), r, 10)));
        s.route("app/index/daily-paper", r -> {
            String day = String.format("%04d-%02d-%02d", r.i("year", 0), r.i("month", 0), r.i("day", 0));
            return ok(ok(s.where("dayReports", "date", day)));
        });
        s.route("cn/app-api/background-lift", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : s.all("practiceGroups")) out.add(o("name", str(g, "name"), "data", s.where("practices", "kind", str(g, "kind"))));
            return out;
        });
        s.route("cn/app-api/know", r -> s.db().get("guide"));

        // ---- older application scheme (own steps beside the official timeline)
        s.route("cn/app-api/apply-process", r -> {
            JsonObject test = s.find("planTests", "uid", s.uid(r));
            List<JsonObject> own = test == null ? new ArrayList<>() : filter(s.where("steps", "uid", s.uid(r)), "testId", str(test, "id"));   // the current plan's steps
            // status 1: no plan, 2: its enrolment date has passed (the screen offers to move it on), 3: under way
            int status = test == null ? 1 : enrolment(test) < System.currentTimeMillis() / 1000 ? 2 : 3;
            return o("code", test == null ? 0 : 1, "status", status, "systemicData", test == null ? new ArrayList<>() : processes(s, test), "finish", String.valueOf(own.size()),
                    "country", test == null ? new ArrayList<>() : ApiServer.list(str(test, "country")), "customizedData", own);
        });
        s.route("cn/app-api/apply-time", r -> {
            long now = System.currentTimeMillis() / 1000;
            JsonObject test = s.find("planTests", "uid", s.uid(r));
            if (test != null && enrolment(test) < now) {   // 顺延: a plan whose enrolment has passed moves to next year's intake
                String next = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
                test.addProperty("smartTime", str(test, "smartTime").matches(".*\\d{4}.*") ? str(test, "smartTime").replaceFirst("\\d{4}", next) : next);
                s.remove("planDates", x -> str(x, "id").startsWith(str(test, "id") + "-"));
                return o("code", 1, "message", "已顺延至" + next + "年入学");
            }
            if (test != null) for (JsonObject p : plan(s, test)) if (number(str(p, "startTime")) > now) return ok(p);
            return fail("暂无下一阶段");
        });
        s.route("cn/app-api/add-process", r -> {
            if (r.user == null) return fail("请先登录");
            JsonObject step = s.find("steps", "id", r.s("id"));
            if (step == null) step = s.add("steps", o("uid", s.uid(r), "type", "2", "processId", "", "dec", "", "dec2", ""));
            step.addProperty("name", r.s("data[name]"));
            step.addProperty("startTime", r.s("data[startTime]"));
            step.addProperty("endTime", r.s("data[endTime]"));
            step.addProperty("testId", r.s("data[testId]"));
            return o("code", 1, "message", "保存成功", "data", step);
        });
        s.route("cn/app-api/customized-process", r -> {
            if (r.user == null) return fail("请先登录");
            for (int i = 0; r.p.containsKey("data[" + i + "][startTime]"); i++) {
                String pre = "data[" + i + "]";
                JsonObject step = s.find("steps", "id", r.s(pre + "[id]"));
                if (step == null) step = s.add("steps", o("uid", s.uid(r), "type", "1", "dec", "", "dec2", "",   // named as its kind: the app sends none
                        "name", str(s.find("applySteps", "processId", r.s(pre + "[processId]")), "name")));
                step.addProperty("processId", r.s(pre + "[processId]"));
                step.addProperty("startTime", r.s(pre + "[startTime]"));
                step.addProperty("endTime", r.s(pre + "[endTime]"));
                step.addProperty("testId", r.s("testId"));
            }
            return o("code", 1, "message", "保存成功");
        });
        s.route("cn/app-api/delete-process", r -> {
            s.remove("steps", x -> str(x, "id").equals(r.s("id")) && str(x, "uid").equals(s.uid(r)));
            return o("code", 1, "message", "删除成功");
        });

        // ---- evaluations: the result is computed from the answers and kept per user
        s.route("cn/app-api/background-storage cn/app-api/school-storage1 cn/app-api/probability-storage", r -> {
            if (r.user == null) return o("code", 0, "message", "请先登录");
            String kind = r.path.contains("background") ? "background" : r.path.contains("school") ? "school" : "probability";
            JsonObject e = o("uid", s.uid(r), "kind", kind);
            for (String k : r.p.keySet()) e.add(k, r.multi.get(k).size() > 1 ? o("v", r.multi.get(k)).get("v") : o("v", r.p.get(k)).get("v"));
            e = s.add("evaluations", e);
            return o("code", 1, "message", "提交成功", "num", str(e, "id"));
        });
        s.route("cn/app-api/probability-result1", r -> {
            List<JsonObject> mine = filter(s.where("evaluations", "uid", s.uid(r)), "kind", "probability");
            JsonObject e = empty(r.s("id")) ? (mine.isEmpty() ? null : mine.get(mine.size() - 1)) : s.find("evaluations", "id", r.s("id"));
            if (e == null) return o("code", 0, "message", "暂无测评");
            return o("code", 1, "data", admission(s, e));
        });
        s.route("cn/app-api/probability-result", r -> {
            List<JsonObject> mine = filter(s.where("evaluations", "uid", r.s("uid")), "kind", "probability");
            return mine.isEmpty() ? fail("暂无测评") : ok(o("id", str(mine.get(mine.size() - 1), "id")));
        });
        s.route("cn/app-api/school-result", r -> {
            List<JsonObject> mine = filter(s.where("evaluations", "uid", empty(r.s("uid")) ? s.uid(r) : r.s("uid")), "kind", "school");
            JsonObject e = empty(r.s("id")) ? (mine.isEmpty() ? null : mine.get(mine.size() - 1)) : s.find("evaluations", "id", r.s("id"));
            if (e == null) return o("code", 0, "message", "暂无测评");
            return with(schoolReport(s, e), "code", 1);
        });
        s.route("cn/app-api/user-evaluation", r -> {
            List<JsonObject> mine = s.where("evaluations", "uid", s.uid(r));
            List<JsonObject> prob = new ArrayList<>(), school = new ArrayList<>();
            for (JsonObject e : mine) {
                if (str(e, "kind").equals("probability")) prob.add(with(admission(s, e), "id", str(e, "id"), "createTime", str(e, "createTime")));
                if (str(e, "kind").equals("school")) school.add(with(schoolReport(s, e), "id", str(e, "id"), "createTime", str(e, "createTime")));
            }
            return o("code", 1, "probabilityTest", prob, "schoolTest", school);
        });

        // ---- study-abroad products, service courses, goods
        s.route("app/product/index", r -> {
            // the product page plays its student comments as videos: name and the video's sdk word
            List<JsonObject> comment = new ArrayList<>();
            for (JsonObject v : s.all("videos")) if (comment.size() < 3) comment.add(o("name", str(v, "name"), "alternatives", str(v, "sdk")));
            return o("code", 1, "comment", comment, "product", s.all("products"));
        });
        s.route("app/product/details", r -> {
            List<List<JsonObject>> cate = new ArrayList<>();
            for (int g = 1; g <= 4; g++) {
                int group = g;
                cate.add(select(s.all("productCats"), x -> num(x, "group") == group && num(x, "parent") == 0));
            }
            int catId = r.i("catId", 0), id = r.i("id", 0);
            List<JsonObject> two = id == 0 ? s.where("productCats", "parent", String.valueOf(catId)) : new ArrayList<>();
            JsonObject p = s.find("products", "catId", String.valueOf(id != 0 ? id : catId));
            List<JsonObject> cases = new ArrayList<>();
            if (p != null) for (JsonObject c : s.where("cases", "productCat", str(p, "catId"))) cases.add(s.caseView(c));
            return o("code", "1", "cate", cate, "cateTwo", two, "data", p, "case", cases.isEmpty() ? "" : cases);
        });
        s.route("app/product/retention", r -> {
            if (empty(r.s("phone")) && r.user == null) return fail("请先登录");
            s.add("retentions", o("uid", s.uid(r), "contentId", r.s("contentId"), "phone", r.s("phone"), "type", r.s("type"), "source", r.s("source")));
            return o("code", 1, "message", "预约成功", "data", true, "info", true);
        });
        s.route("app/index/is-retention", r -> {
            boolean kept = !select(s.where("retentions", "contentId", r.s("contentId")),
                    x -> str(x, "uid").equals(empty(r.s("uid")) ? s.uid(r) : r.s("uid")) && str(x, "type").equals(r.s("type"))).isEmpty();
            return o("code", 1, "data", kept, "info", kept, "isRetention", kept ? 1 : 0);
        });
        s.route("app/course/smart-app-list", r -> ok(page(s.where("courses", "category", "ielts"), r, 10)));
        s.route("cn/app-api/thinku-ielts-course-list", r -> ok(s.where("courses", "category", "ielts")));
        s.route("cn/app-api/thinku-gmat-course-list", r -> ok(s.where("courses", "category", "gmat")));
        s.route("cn/app-api/apply2", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : page(s.where("courses", "applyType", r.s("category")), r, 10)) l.add(with(c, "phone", str(c, "price")));
            return ok(l);
        });
        s.route("app/course/detail cn/app-api/thinku-ielts-course-detail cn/app-api/thinku-gmat-course-detail cn/app-api/apply-detail2", r -> {
            JsonObject c = s.viewed("courses", r.s("id"));
            if (c == null) return fail("课程不存在");
            // the amount goes where each screen reads it: score on the GMAT detail, phone on the service detail and list
            return ok(r.path.contains("gmat") ? with(c, "score", str(c, "price")) : r.path.endsWith("apply-detail2") ? with(c, "phone", str(c, "price")) : c);
        });
        s.route("cn/app-api/class", r -> o("class", page(s.all("courses"), r, 10)));
        s.route("cn/app-api/class-detail", r -> {
            JsonObject c = s.viewed("courses", r.s("id"));
            return c == null ? fail("课程不存在") : with(c, "class", ApiServer.list(c), "data", c);
        });
        s.route("cn/app-api/apply", r -> ok(ok(s.where("courses", "category", "apply"))));
        s.route("cn/app-api/apply-detail cn/app-api/goods-detail", r -> {
            JsonObject g = s.product(r.s("id")), v = s.find("videos", "id", r.s("id"));
            if (g == null && v != null) g = with(v, "description", str(v, "abstract"));   // the older lesson page reads its video's text here
            return g == null ? fail("商品不存在") : o("code", 1, "data", with(g, "detailed", str(g, "description")));
        });
        s.route("cn/app-api/goods-list", r -> {
            List<JsonObject> l = filter(filter(s.where("courses", "category", "apply"), "countryId", r.s("country")), "serviceType", r.s("category"));
            if (!empty(r.s("buyNum"))) l.sort((a, b) -> sold(s, b) - sold(s, a));   // 销量: most sold first
            else if (!empty(r.s("time"))) l = Content.newest(l);                     // 最新
            return o("countrys", s.all("countries"), "serviceTypes", s.all("serviceTypes"), "data", o("data", page(l, r, 10)));
        });

        // ---- advisers
        s.route("app/adviser/adviser-list", r -> ok(o("data", page(s.all("advisers"), r, 10))));
        s.route("cn/app-api/mall-consultant", r -> o("country", s.all("countries")));
        s.route("cn/app-api/mall-consultant-list", r -> ok(page(s.where("advisers", "countryId", "0".equals(r.s("catId")) ? "" : r.s("catId")), r, 10)));   // 0: all
        s.route("app/adviser/adviser-detail cn/app-api1/adviser-case", r -> {
            JsonObject a = s.viewed("advisers", r.p.containsKey("id") ? r.s("id") : r.s("teacherId"));
            if (a == null) return fail("顾问不存在");
            List<JsonObject> cases = new ArrayList<>();
            for (JsonObject c : s.where("cases", "teacherId", str(a, "id"))) cases.add(s.caseView(c));
            JsonObject d = o("data", ApiServer.list(a), "label", a.get("label"), "tag", a.get("tag"), "wechat", ApiServer.list(s.db().get("wechat")), "list", cases);
            return r.path.startsWith("cn/") ? ok(d) : d;
        });
        s.route("app/adviser/adviser-reserve", r -> {
            if (r.user == null) return fail("请先登录");
            if (empty(r.s("content").trim())) return fail("请输入问题");
            if (s.byId("advisers", r.s("teacherId")) == null) return fail("顾问不存在");
            s.add("adviserQuestions", o("uid", s.uid(r), "teacherId", r.s("teacherId"), "content", r.s("content")));
            return o("code", 1, "message", "提问成功，顾问会尽快回复");
        });

        // ---- about
        s.route("app/person/about-us", r -> ok(s.all("about")));
        s.route("cn/api/get-contact", r -> s.all("addresses"));

        // ---- older Q&A, topics and community posts
        s.route("cn/app-api/question-tag", r -> s.all("questionTags"));
        s.route("cn/app-api/new-question cn/app-api/user-question", r -> {
            List<JsonObject> l = Content.newest(s.all("questions"));
            if (r.path.contains("user")) l = filter(l, "uid", r.s("uid"));
            else l = select(l, x -> empty(r.s("tag")) || str(x, "tags").contains("\"" + str(s.find("questionTags", "id", r.s("tag")), "name") + "\""));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : page(l, r, 10)) {   // answers and likes as they stand now
                List<String> answers = new ArrayList<>();
                for (JsonObject a : s.where("answers", "questionId", str(q, "id"))) answers.add(str(a, "contents"));
                out.add(with(q, "answer", answers, "praise", String.valueOf(num(q, "praise") + s.likes("like-question", str(q, "id")))));
            }
            return o("code", 1, "data", o("data", out));
        });
        s.route("cn/app-api/answer-questions", r -> o("code", 1, "data", o("data", page(s.where("answers", "uid", r.s("uid")), r, 10))));
        s.route("cn/app-api/question-detail", r -> {
            JsonObject q = s.viewed("questions", r.s("id"));
            if (q == null) return fail("问题不存在");
            List<JsonObject> answers = new ArrayList<>();
            for (JsonObject a : s.where("answers", "questionId", r.s("id"))) {
                JsonObject u = s.find("users", "uid", str(a, "uid"));
                answers.add(with(a, "nickname", str(u, "nickname"), "image", str(u, "image")));
            }
            boolean liked = !select(s.marks(r, "like-question"), x -> str(x, "contentId").equals(r.s("id"))).isEmpty();
            return o("code", 1, "data", with(q, "praise", String.valueOf(num(q, "praise") + s.likes("like-question", r.s("id"))),
                    "isPraise", liked ? 1 : 0), "answer", answers);
        });
        s.route("cn/app-api/sub-question", r -> {
            if (r.user == null) return fail("请先登录");
            String q = empty(r.s("question")) ? r.s("contents") : r.s("question");
            if (empty(q)) return fail("请输入问题");
            List<JsonObject> tags = new ArrayList<>();
            for (String t : (r.s("tag") + r.s("TAG")).split(",")) if (!empty(t)) tags.add(o("id", t, "name", str(s.byId("questionTags", t), "name")));
            s.add("questions", o("uid", s.uid(r), "nickname", str(r.user, "nickname"), "image", str(r.user, "image"), "question", q,
                    "contents", r.s("contents"), "pictures", r.s("images"), "topics", r.s("topics"), "tags", tags, "praise", "0",
                    "answer", new ArrayList<>(), "addTime", ApiServer.now()));
            return o("code", 1, "message", "提问成功");
        });
        s.route("cn/app-api/sub-answer", r -> {
            if (r.user == null) return fail("请先登录");
            s.add("answers", o("uid", s.uid(r), "questionId", r.s("questionId"), "contents", r.s("contents"), "replyUser", r.s("replyUser"), "replyUid", r.s("replyUid")));
            return o("code", 1, "message", "回复成功", "num", String.valueOf(s.where("answers", "questionId", r.s("questionId")).size()));
        });
        s.route("cn/app-api/spot-fabulous cn/app-api/cancel-fabulous", r -> {
            boolean has = !select(s.marks(r, "like-question"), x -> str(x, "contentId").equals(r.s("contentId"))).isEmpty();
            if (has != r.path.contains("cancel")) return fail(has ? "已赞同" : "尚未赞同");
            s.toggle(r, "like-question", r.s("contentId"), "");
            return o("code", 1, "message", "操作成功", "data", s.likes("like-question", r.s("contentId")));
        });
        s.route("cn/app-api/get-topic", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : s.all("topics")) l.add(s.topicView(r, t));
            if ("2".equals(r.s("type"))) l = select(l, x -> num(x, "follow") == 1);   // followed
            if ("1".equals(r.s("type"))) l.sort((a, b) -> num(b, "discussNum") + num(b, "questionNum") - num(a, "discussNum") - num(a, "questionNum")); // hot
            return o("code", 1, "data", o("data", page(l, r, 10)));
        });
        s.route("cn/app-api/topic-select", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : search(s.all("topics"), r.s("topicKey"), "name")) l.add(s.topicView(r, t));
            return o("code", 1, "topics", l);
        });
        s.route("cn/app-api/get-topic-detail", r -> {
            JsonObject t = s.find("topics", "topicId", r.s("topicId"));
            if (t == null) return fail("话题不存在");
            List<JsonObject> qs = new ArrayList<>();
            for (JsonObject q : select(s.all("questions"), x -> str(x, "topics").contains(r.s("topicId"))))
                qs.add(o("questionId", str(q, "id"), "question", str(q, "question"), "addTime", str(q, "addTime"), "praise", str(q, "praise"),
                        "commentNum", String.valueOf(s.where("answers", "questionId", str(q, "id")).size()),
                        "user", o("image", str(q, "image"), "nickname", str(q, "nickname")), "tage", new ArrayList<>()));
            int size = r.i("pageSize", 10);
            return ok(with(s.topicView(r, t), "questions", o("totalPage", (qs.size() + size - 1) / size, "data", page(qs, r, 10))));
        });
        s.route("cn/app-api/follow-topic", r -> {
            if (r.user == null) return fail("请先登录");
            boolean on = s.toggle(r, "follow-topic", r.s("topicId"), "");
            return o("code", on ? 1 : 2, "message", on ? "关注成功" : "已取消关注");
        });
        s.route("cn/app-api/user-fans cn/app-api/user-follow", r -> {
            List<JsonObject> l = new ArrayList<>();
            boolean fans = r.path.contains("fans");
            for (JsonObject m : select(s.all("marks"), x -> str(x, "kind").equals("follow") && str(x, fans ? "contentId" : "uid").equals(r.s("uid"))))
                l.add(s.userView(s.find("users", "uid", str(m, fans ? "uid" : "contentId"))));
            return o("code", 1, "data", o("data", page(l, r, 10)));
        });
        s.route("cn/app-api/user-data", r -> {
            JsonObject u = s.find("users", "uid", r.s("uid"));
            return u == null ? fail("用户不存在") : o("code", 1, "data", with(s.userView(u),
                    "fans", select(s.all("marks"), x -> str(x, "kind").equals("follow") && str(x, "contentId").equals(r.s("uid"))).size()));
        });
        s.route("cn/app-api/follow-user cn/app-api/cancel-follow", r -> {
            if (r.user == null) return fail("请先登录");
            boolean has = !select(s.marks(r, "follow"), x -> str(x, "contentId").equals(r.s("followUser"))).isEmpty();
            if (has == r.path.contains("cancel")) s.toggle(r, "follow", r.s("followUser"), "");
            return o("code", 1, "message", r.path.contains("cancel") ? "已取消关注" : "关注成功");
        });
        s.route("cn/app-api/gossip-list", r -> o("code", 1, "data", page(Content.newest(filter(s.all("posts"), "belong", r.s("belong"))), r, 10)));
        s.route("cn/app-api/gossip-details", r -> {
            JsonObject p = s.viewed("posts", r.s("gossipId"));
            return p == null ? fail("帖子不存在") : o("code", 1, "data", p, "reply", s.where("comments", "contentId", r.s("gossipId")));
        });
        s.route("cn/app-api/add-gossip cn/app-api/add-post", r -> {
            if (r.user == null) return fail("请先登录");
            String content = r.s("content");
            if (empty(content) && empty(r.s("title"))) return fail("请输入内容");
            JsonObject p = s.add("posts", o("uid", s.uid(r), "nickname", str(r.user, "nickname"), "title", r.s("title"), "content", content,
                    "belong", empty(r.s("belong")) ? r.s("catId") : r.s("belong"), "image", r.s("image")));
            return o("code", 1, "message", "发布成功", "num", str(p, "id"));
        });
        s.route("cn/app-api/add-like", r -> {
            if (r.user == null) return fail("请先登录");
            boolean on = s.toggle(r, "like-post", r.s("gossipId"), r.s("belong"));
            return o("code", 1, "message", on ? "点赞成功" : "已取消点赞", "num", String.valueOf(s.likes("like-post", r.s("gossipId"))));
        });
        s.route("cn/app-api/delete-gossip", r -> {
            s.remove("posts", x -> str(x, "id").equals(r.s("gossipId")) && str(x, "uid").equals(s.uid(r)));
            return o("code", 1, "message", "删除成功");
        });
        s.route("cn/app-api/mechanism", r -> {
            List<JsonObject> l = Content.newest(s.all("mechanisms"));
            if ("hot".equals(r.s("sort"))) l.sort((a, b) -> num(b, "viewCount") - num(a, "viewCount"));
            return o("code", 1, "data", page(l, r, 10));
        });
        s.route("cn/app-api/mechanism-detail", r -> {
            JsonObject m = s.viewed("mechanisms", r.s("id"));
            return m == null ? new ArrayList<>() : ApiServer.list(m);
        });
    }

    /** Admission chance from the answers: GPA, GMAT/GRE, TOEFL/IELTS and the target school's rank. */
    static JsonObject admission(ApiServer s, JsonObject e) {
        double gpa = number(str(e, "gpa")), gmat = number(str(e, "gmat")), toefl = number(str(e, "toefl"));
        JsonObject school = s.find("schools", "name", str(e, "schoolName"));
        int rank = school == null ? 60 : num(school, "qsrank");
        double gpaScore = gpa <= 4.0 ? gpa / 4.0 * 100 : gpa;
        double gmatScore = gmat == 0 ? 60 : gmat > 340 ? gmat / 800 * 100 : gmat / 340 * 100;
        double toeflScore = toefl == 0 ? 60 : toefl <= 9 ? toefl / 9 * 100 : toefl / 120 * 100;
        int score = (int) Math.round(gpaScore * 0.5 + gmatScore * 0.25 + toeflScore * 0.25);
        int percent = Math.max(5, Math.min(95, score - Math.max(0, 40 - rank) / 2));
        JsonObject res = o("gpa", item("GPA", gpaScore), "gmat", item("GMAT/GRE", gmatScore), "toefl", item("TOEFL/IELTS", toeflScore),
                "school", item("院校背景", school == null ? 60 : 100 - rank / 2.0));
        return o("school", empty(str(e, "schoolName")) ? "目标院校" : str(e, "schoolName"), "major", empty(str(e, "majorName")) ? "目标专业" : str(e, "majorName"),
                "percent", String.valueOf(percent), "score", String.valueOf(Math.min(100, score)), "res", res);
    }

    static JsonObject item(String name, double score) {
        int v = (int) Math.round(Math.min(100, score));
        return o("name", name, "score", String.valueOf(v), "level", v >= 85 ? "优势" : v >= 70 ? "中等" : "劣势",
                "content", v >= 85 ? name + "具有竞争力" : v >= 70 ? name + "达到申请要求，仍有提升空间" : name + "偏低，建议提升");
    }

    /** Schools for a school-selection evaluation: reach, match and safe bands by rank around the answers' strength. */
    static JsonObject schoolReport(ApiServer s, JsonObject e) {
        // the school-selection form sends its scores as result_* and the destination country by id
        JsonObject scores = with(e, "gpa", str(e, "result_gpa"), "gmat", str(e, "result_gmat"), "toefl", str(e, "result_toefl"));
        int strength = (int) Math.round(number(admission(s, scores).get("score").getAsString()));
        int target = Math.max(1, 101 - strength);
        JsonObject country = s.find("countries", "id", str(e, "destination"));
        List<JsonObject> reach = new ArrayList<>(), match = new ArrayList<>(), safe = new ArrayList<>();
        for (JsonObject x : s.schools(country == null ? "" : str(country, "id"), "", "")) {
            int rank = num(x, "qsrank");
            (rank < target - 10 ? reach : rank <= target + 10 ? match : safe).add(s.schoolView(x));
        }
        return o("score", String.valueOf(strength), "country", str(country, "name"), "reach", reach, "match", match, "safe", safe,
                "major", str(e, "major_name2"));
    }

}
