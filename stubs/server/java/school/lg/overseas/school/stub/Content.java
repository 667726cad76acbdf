// API stand-in routes: home, schools, majors, rankings, cases, articles, activities, comments, videos and search records.
package school.lg.overseas.school.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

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

class Content {

    static final int[][] RANK_BANDS = {{1, 10}, {11, 30}, {31, 50}, {51, 100}};

    static int num(JsonObject x, String k) {
        try {
            return Integer.parseInt(str(x, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<JsonObject> newest(List<JsonObject> l) {
        List<JsonObject> c = new ArrayList<>(l);
        c.sort(Comparator.comparing((JsonObject x) -> str(x, "createTime")).reversed());
        return c;
    }

    static void routes(ApiServer s) {
        // ---- banners, home
        s.route("cn/app-api/banner", r -> ok(s.where("banners", "catId", r.s("catId"))));
        s.route("cn/app-api/index-banner", r -> ok(s.where("banners", "catId", "index")));
        s.route("cn/app-api/activity1", r -> o("banner", s.where("banners", "catId", "found")));
        s.route("app/index/ad-image", r -> first(s.where("banners", "catId", "ad")));
        s.route("app/index/app-open-map", r -> ok(first(s.where("banners", "catId", "open"))));
        s.route("cn/app-api/edition", r -> s.db().get("appVersion"));
        s.route("app/index/school-apply-time", r -> ok(o("data", page(s.all("applyTimes"), r, 10))));
        s.route("cn/app-api/index-other-data", r -> o("practice", s.all("practices")));
        s.route("cn/app-api/app-new-index", r -> {
            int unread = 0;
            for (JsonObject m : s.all("messages")) if (!s.isRead(s.uid(r), str(m, "id"))) unread++;
            List<JsonObject> active = new ArrayList<>();
            for (JsonObject a : page(newest(s.all("activities")), 1, 4))
                active.add(o("id", str(a, "id"), "title", str(a, "name"), "image", str(a, "image"), "createTime", str(a, "createTime")));
            return o("count", String.valueOf(s.all("users").size() + s.all("cases").size()), "newsStatus", r.user != null && unread > 0 ? 1 : 0,
                    "banner", s.where("banners", "catId", "index"), "middleAd", s.where("banners", "catId", "middle"),
                    "footerAd", s.where("banners", "catId", "footer"), "lxActive", active, "video", page(s.all("videos"), 1, 4));
        });
        s.route("cn/app-api1/recommend", r -> {
            // A feed mixes the kinds: newest case, article and video in turn.
            List<List<JsonObject>> kinds = Arrays.asList(newest(s.all("cases")), newest(s.all("articles")), newest(s.all("videos")));
            List<JsonObject> feed = new ArrayList<>();
            for (int k = 0; feed.size() < s.all("cases").size() + s.all("articles").size() + s.all("videos").size(); k++)
                for (int t = 0; t < kinds.size(); t++)
                    if (k < kinds.get(t).size()) feed.add(with(kinds.get(t).get(k), "type", t + 1));
            // The home list under the icons: the recommended ones, then the newest activity, today's report and the newest testimonial.
            List<JsonObject> rec = select(feed, x -> "1".equals(str(x, "recommend")));
            rec.add(with(newest(s.all("activities")).get(0), "type", 9));
            rec.add(with(s.where("dayReports", "daysAgo", "0").get(0), "type", 4));
            JsonObject said = newest(s.all("testimonials")).get(0);
            rec.add(with(said, "type", 5, "image", said.getAsJsonArray("image").get(0).getAsString()));
            rec.replaceAll(x -> with(x, "coverImage", str(x, "image")));
            return ok(o("list", page(feed, r.i("page", 1), 12), "recommend", rec));
        });
        s.route("cn/app-api/smart-info-list cn/api/ielts-info-list", r -> {
            List<JsonObject> l = newest(s.where("articles", "tag", r.path.contains("ielts") ? "ielts" : "hot"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : page(l, r, 10)) list.add(with(a, "type", 2));
            return ok(o("list", list, "recommend", page(list, 1, 3)));
        });
        s.route("cn/api/ielts-info-detail cn/app-api/gmat-info-detail", r -> {
            JsonObject a = s.viewed("articles", r.s("id"));
            if (a == null) return fail("内容不存在");
            // the IELTS page formats createTime from epoch seconds and reads content; the GMAT page shows a date text and reads description
            return ok(o("detail", r.path.contains("ielts") ? ApiServer.seconds(a)
                    : with(a, "createTime", str(a, "createTime").split(" ")[0], "description", str(a, "content"))));
        });
        s.route("cn/app-api/gmat-info-case-list", r -> {
            List<JsonObject> info = new ArrayList<>(), cases = new ArrayList<>();
            for (JsonObject a : page(newest(s.where("articles", "tag", "gmat")), r, 10))
                info.add(o("id", str(a, "id"), "title", str(a, "name"), "image", str(a, "image"), "itemType", 0));
            if (r.i("page", 1) == 1) for (JsonObject c : s.where("cases", "gmat", "1"))
                cases.add(o("id", str(c, "id"), "title", str(c, "title"), "image", str(c, "image"), "flag", str(c, "flag"), "score", str(c, "new_score"), "itemType", 1));
            return ok(o("info", info, "case", cases));
        });

        // ---- videos
        s.route("cn/app-api/video", r -> ok(o("list", page(newest(s.all("videos")), r, 10))));
        s.route("cn/app-api/hot-class", r -> ok(newest(s.all("videos"))));
        s.route("cn/app-api/free-class", r -> ok(s.where("videos", "pass", "1")));   // pass 1: open to all
        s.route("cn/app-api/mentor-class", r -> {
            List<JsonObject> apply = new ArrayList<>();
            for (JsonObject c : s.all("videoCats"))
                apply.add(o("name", str(c, "cate"), "data", page(s.where("videos", "catId", str(c, "catId")), 1, r.i("pageSize", 4))));
            return o("list", page(s.all("videos"), 1, r.i("pageSize", 10)), "audio", o("data", s.where("videos", "type", "2")),
                    "applyVideo", apply, "videoAnalysis", s.where("videos", "catId", str(s.all("videoCats").get(0), "catId")));
        });
        s.route("cn/app-api/cate-video", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : page(filter(s.all("videos"), "catId", r.i("catId", 0) == 0 ? "" : r.s("catId")), r, 10)) l.add(ApiServer.seconds(v));
            return ok(o("catId", r.s("catId"), "cate", s.all("videoCats"), "list", l));
        });
        s.route("cn/app-api/video-detail", r -> {
            JsonObject v = s.viewed("videos", r.s("id"));
            if (v == null) return fail("视频不存在");
            List<JsonObject> more = new ArrayList<>();
            for (JsonObject x : s.where("videos", "catId", str(v, "catId"))) if (x != v) more.add(ApiServer.seconds(x));
            return ok(o("catId", str(v, "catId"), "cate", s.all("videoCats"), "detail", ApiServer.seconds(v), "list", more));
        });
        s.route("api/play/video", r -> {
            JsonObject v = s.find("videos", "sdk", r.s("word"));
            if (v == null) return fail("视频不存在");
            JsonObject log = s.add("playLogs", o("uid", r.s("uid"), "videoId", str(v, "id"), "played", 0));
            return ok(o("name", str(v, "name"), "video", str(v, "url"), "chat", "", "playLogId", str(log, "id")));
        });
        s.route("api/play/log", r -> {
            JsonObject log = s.find("playLogs", "id", r.s("playLogId"));
            if (log != null) log.addProperty("played", num(log, "played") + 1);
            return o("code", log == null ? 0 : 1);
        });
        s.route("cn/api/get-video-image", r -> {
            JsonObject v = s.find("videos", "sdk", r.s("word"));
            return o("code", v == null ? 0 : 1, "data", o("url", v == null ? "" : str(v, "image") + "?w=" + r.s("width") + "&h=" + r.s("height")));
        });

        // ---- countries, schools, majors
        s.route("cn/app-api/country-list", r -> ok(s.all("countries")));
        s.route("app/school/screen-data", r -> {
            List<JsonObject> rank = new ArrayList<>();
            for (int i = 0; i < RANK_BANDS.length; i++) rank.add(o("id", String.valueOf(i + 1), "name", "TOP" + RANK_BANDS[i][0] + "-" + RANK_BANDS[i][1]));
            return o("country", s.all("countries"), "major", s.all("majorCats"), "rank", rank);
        });
        s.route("app/school/get-country-info", r -> {
            List<JsonObject> l = s.schools(empty(r.s("country")) ? r.s("id") : r.s("country"), r.s("rank"), r.s("major"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : page(l, r, 10)) out.add(s.schoolView(x));
            return o("code", 1, "data", out);
        });
        s.route("app/school/app-select", r -> {
            List<JsonObject> out = new ArrayList<>();
            if (r.p.containsKey("majorWord")) {
                for (JsonObject m : page(search(s.all("libMajors"), r.s("majorWord"), "name", "title"), r, 10))
                    out.add(o("id", str(m, "id"), "name", str(m, "name"), "title", str(m, "title")));
            } else {
                // the older school search sends its country, rank band and major filters here
                boolean filtered = !empty(r.s("country")) || !empty(r.s("rank")) || !empty(r.s("major"));
                List<JsonObject> l = filtered ? s.schools(r.s("country"), r.s("rank"), r.s("major")) : s.all("schools");
                for (JsonObject x : page(search(l, r.s("school"), "name", "title"), r, 10))
                    out.add(with(s.schoolView(x), "country", num(x, "countryId"), "rank", str(x, "qsrank"), "major", s.where("majors", "schoolId", str(x, "id"))));
            }
            return o("code", 1, "message", "ok", "data", out);
        });
        s.route("cn/app-api/select-data", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : page(search(s.all("knows"), r.s("knowWord"), "name", "content"), r, 10))
                out.add(o("id", str(k, "id"), "name", str(k, "name"), "title", str(k, "catName")));
            return o("code", 1, "data", out);
        });
        s.route("app/school/school-detail", r -> {
            JsonObject x = s.viewed("schools", r.s("schoolId"));
            if (x == null) return fail("院校不存在");
            String id = str(x, "id");
            JsonObject teacher = s.byId("advisers", str(x, "teacherId"));
            List<JsonObject> cases = new ArrayList<>();
            for (JsonObject c : s.where("cases", "schoolId", id)) cases.add(with(s.caseView(c), "pid", str(c, "id")));
            List<JsonObject> reads = new ArrayList<>();
            for (JsonObject a : s.where("articles", "schoolId", id)) reads.add(with(a, "pid", "2"));
            JsonObject d = with(s.schoolView(x), "hotMajor", s.where("majors", "schoolId", id), "relateCases", cases,
                    "relateArticle", reads, "teacher", s.teacherView(teacher),
                    // the older detail's names (LittleData): address, rank, fees, website
                    "answer", str(x, "seat"), "article", str(x, "qsrank"), "sentenceNumber", str(x, "tuition"), "listeningFile", str(x, "website"));
            d.remove("problemComplement");  // a plain string in the older detail's bean; the live one reads none
            List<JsonObject> groups = new ArrayList<>();  // the older detail's majors by discipline
            String[][] disciplines = {{"shangke", "商科"}, {"gongke", "工科"}, {"sheke", "社科"}};
            for (String[] g : disciplines) {
                List<JsonObject> l = filter(s.where("majors", "schoolId", id), "discipline", g[0]);
                if (!l.isEmpty()) groups.add(o("id", g[0], "name", g[1], "content", l));
            }
            return o("code", 1, "data", d, "major", groups, "wechat", s.db().get("wechat"));
        });
        s.route("app/school/school-major", r -> {
            String fees = str(s.find("schools", "id", r.s("schoolId")), "tuition");   // a major costs its school's fees
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : s.where("majors", "schoolId", r.s("schoolId"))) l.add(with(m, "tuition", fees));
            return ok(o("shangke", filter(l, "discipline", "shangke"), "gongke", filter(l, "discipline", "gongke"),
                    "sheke", filter(l, "discipline", "sheke"), "hotMajor", filter(l, "hot", "1"), "like", filter(l, "discipline", "like")));
        });
        s.route("app/school/major-detail app-api/school-major-detail", r -> {
            JsonObject m = s.byId("majors", r.s("id"));
            if (m == null) return fail("专业不存在");
            JsonObject school = s.byId("schools", str(m, "schoolId"));
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject x : s.schools(str(school, "countryId"), "", "")) if (x != school) others.add(s.schoolView(x));
            JsonObject brief = s.schoolView(school);
            brief.remove("problemComplement");  // a plain string in the older detail's bean
            brief.addProperty("article", str(school, "qsrank"));  // its rank, which the older detail hands to the evaluation
            // the older project detail's names: system, requirements, study length, number, tuition
            JsonObject old = with(m, "system", str(school, "system"), "answer", "GMAT " + str(m, "gmat") + " / GPA " + str(m, "gpa")
                    + " / 托福 " + str(m, "toefl") + " / 雅思 " + str(m, "ielts"), "duration", str(m, "years"), "numbering", str(m, "id"),
                    "tuition", str(school, "tuition"), "url", str(school, "website"), "createTime", "", "deadline", "");
            return o("code", 1, "data", r.path.startsWith("app/") ? ApiServer.list(old) : m, "school",
                    r.path.startsWith("app/") ? ApiServer.list(brief) : s.schoolView(school), "relateSchool", page(others, 1, 5));
        });
        s.route("cn/app-api/major-list", r -> o("category", s.all("majorCats"),
                "data", o("data", page(s.where("libMajors", "catId", r.s("catId")), r, 10))));
        s.route("cn/app-api/major-detail", r -> {
            JsonObject m = s.viewed("libMajors", r.s("id"));
            if (m == null) return fail("专业不存在");
            List<JsonObject> rel = new ArrayList<>();
            for (JsonObject x : s.all("schools")) if (str(x, "majorCats").contains(str(m, "catId"))) rel.add(s.schoolView(x));
            // LittleData's names for the detail fields: degree length, employment, directions, intro, course.
            return with(m, "fabulous", String.valueOf(num(m, "fabulous") + s.likes("like-major", str(m, "id"))), "relateSchool", rel,
                    "answer", str(m, "duration"), "alternatives", str(m, "job"), "article", str(m, "description"), "listeningFile", str(m, "country"),
                    "numbering", str(m, "introduce"), "sentenceNumber", str(m, "content"), "problemComplement", str(m, "abstract"),
                    "trainer", str(m, "job").replace("、", ","));
        });
        s.route("cn/app-api/fabulous-content", r -> {
            if (r.user == null) return fail("请先登录");
            s.add("marks", o("kind", "like-major", "uid", s.uid(r), "contentId", r.s("contentId"), "type", ""));   // a like adds
            JsonObject m = s.byId("libMajors", r.s("contentId"));
            return o("code", 1, "message", "点赞成功", "num", String.valueOf(num(m, "fabulous") + s.likes("like-major", r.s("contentId"))));
        });
        s.route("cn/app-api/know-detail", r -> {
            JsonObject k = s.viewed("knows", r.s("contentId"));
            return k == null ? new ArrayList<>() : ApiServer.list(k);
        });
        s.route("api/major-country", r -> {
            List<JsonObject> major = new ArrayList<>();
            for (JsonObject c : s.all("majorCats")) {
                List<JsonObject> child = new ArrayList<>();
                for (JsonObject m : s.where("libMajors", "catId", str(c, "id"))) child.add(o("id", str(m, "id"), "name", str(m, "name")));
                major.add(o("id", str(c, "id"), "name", str(c, "name"), "child", child));
            }
            return o("major", major, "country", s.all("countries"));
        });

        // ---- rankings
        s.route("cn/app-api/university-class", r -> {
            List<JsonObject> l = s.all("rankClasses");
            return o("code", 1, "message", "ok", "class", l, "classes", l, "universityClass", l);
        });
        s.route("cn/app-api/school-rank", r -> {
            List<JsonObject> years = s.all("years");
            String year = empty(r.s("yearId")) && !years.isEmpty() ? str(years.get(years.size() - 1), "id") : r.s("yearId");
            JsonObject table = (JsonObject) first(filter(s.where("rankings", "classId", r.s("classId")), "yearId", year));
            List<JsonObject> l = new ArrayList<>();
            if (table.has("order")) for (JsonElement id : table.getAsJsonArray("order")) l.add(o("id", id.getAsString(), "ranking", String.valueOf(l.size() + 1)));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : page(l, r, 10)) {
                JsonObject sc = s.byId("schools", str(x, "id"));
                out.add(o("id", str(x, "id"), "chineseName", str(sc, "name"), "englishName", str(sc, "title"), "image", str(sc, "image"),
                        "rankICON", "", "ranking", str(x, "ranking"), "relationId", str(sc, "id")));
            }
            return o("code", 1, "data", o("data", out), "years", years);
        });

        // ---- cases
        s.route("cn/app-api1/offer-case-list cn/app-api1/search-case", r -> {
            List<JsonObject> l = filter(filter(s.all("cases"), "countryId", r.s("country")), "background", r.s("school"));   // "school" is the background choice
            l = search(search(l, r.s("subject"), "major", "new_old_major"), r.s("keyword"), "name", "abroadSchool", "major", "oldSchool", "title");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : page(newest(l), r, 6)) list.add(s.caseView(c));
            List<String> backgrounds = new ArrayList<>();
            backgrounds.add("全部背景");
            for (JsonObject c : s.all("cases")) if (!backgrounds.contains(str(c, "background"))) backgrounds.add(str(c, "background"));
            List<JsonObject> hot = newest(s.all("cases"));
            hot.sort(Comparator.comparingInt((JsonObject x) -> -num(x, "viewCount")));
            return ok(o("country", s.all("countries"), "schools", backgrounds, "list", list,
                    "recommendSchool", hot.isEmpty() ? "" : str(hot.get(0), "abroadSchool")));
        });
        s.route("cn/app-api1/offer-case-details", r -> {
            JsonObject c = s.viewed("cases", r.s("id"));
            if (c == null) return fail("案例不存在");
            List<JsonObject> offers = new ArrayList<>();
            for (JsonObject x : s.all("cases"))
                if (str(x, "name").equals(str(c, "name")) || x == c) offers.add(o("id", str(x, "id"), "name", str(x, "abroadSchool"),
                        "abroadSchool", str(x, "abroadSchool"), "major", str(x, "major"), "image", str(x, "new_school_logo"), "new_end", str(x, "new_end"),
                        "schoolImage", str(x, "new_school_logo"), "starPersonality", x == c ? "1" : "0", "job", str(x, "new_apply"),
                        "busRoutes", "QS " + str(s.byId("schools", str(x, "schoolId")), "qsrank")));
            JsonObject goods = s.product(str(c, "goodsId"));
            JsonObject d = with(s.caseView(c), "teacher", s.teacherView(s.byId("advisers", str(c, "teacherId"))), "offers", offers,
                    "offersCount", offers.size(), "relateGoods", goods == null ? null : with(goods, "title", str(goods, "name"), "nowprice", str(goods, "price"),
                    "abstract", str(goods, empty(str(goods, "synopsis")) ? "description" : "synopsis")));
            String[] scores = (str(c, "new_score") + " / ").split(" / ");   // the detail page's rows: old major, scores, background, hot label
            d = with(d, "flag", str(c, "new_old_major"), "recommend", scores[0], "landmark", scores.length > 1 ? scores[1] : "",
                    "phone", str(c, "background"), "hot", str(c, "hot").equals("1") ? "热门案例" : "");
            d.addProperty("isCollect", s.isCollected(r, str(c, "id"), "6") == null ? 0 : 1);
            d.addProperty("image", s.url() + str(c, "image"));   // the share loads it as a picture: a URL that this server answers
            return ok(o("detail", d, "topImages", c.get("banner")));
        });
        s.route("cn/app-api/case-detail", r -> {
            JsonObject c = s.viewed("cases", r.s("id"));
            return c == null ? fail("案例不存在") : ok(s.caseView(c));
        });
        s.route("cn/app-api/case-list cn/app-api/gmat-case", r -> {
            List<JsonObject> l = r.path.contains("gmat") ? s.where("cases", "gmat", "1") : s.all("cases");   // catId names the list (88 new, 89 all), not a filter
            List<JsonObject> v = new ArrayList<>();
            for (JsonObject c : page(newest(l), r, 10)) v.add(s.caseView(c));
            List<JsonObject> hot = new ArrayList<>(v);
            hot.sort(Comparator.comparingInt((JsonObject x) -> -num(x, "viewCount")));
            return o("case", v, "hot", page(hot, 1, 3), "score", select(v, x -> !empty(str(x, "score"))));
        });
        s.route("cn/app-api/collect-case", r -> {
            if (r.user == null) return fail("请先登录");
            boolean on = s.toggle(r, "collect", r.s("id"), "6");
            return o("code", 1, "message", on ? "收藏成功" : "已取消收藏", "data", on ? 1 : 0);
        });
        s.route("cn/app-api1/my-collect-case", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : s.marks(r, "collect"))
                if (str(m, "type").equals("6") && s.byId("cases", str(m, "contentId")) != null)
                    l.add(s.caseView(s.byId("cases", str(m, "contentId"))));
            return r.user == null ? fail("请先登录") : ok(l);
        });
        s.route("cn/app-api/case-support cn/app-api/add-reply-like", r -> {
            String id = r.p.containsKey("replyId") ? r.s("replyId") : r.s("id");
            boolean on = s.toggle(r, "like-" + r.path, id, "");
            return o("code", 1, "message", on ? "点赞成功" : "已取消点赞", "data", s.likes("like-" + r.path, id));
        });
        s.route("cn/app-api/submit-reserve", r -> {
            if (r.user == null) return fail("请先登录");
            s.add("reserves", o("uid", s.uid(r), "schoolName", r.s("schoolName"), "teacherId", r.s("teacherId"), "caseId", r.s("caseId")));
            return o("code", 1, "message", "预约成功，顾问会尽快联系您");
        });
        s.route("cn/app-api1/other-case-details", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.where("cases", "abroadSchool", r.s("schoolName"))) l.add(s.caseView(c));
            return ok(o("similar", l));
        });
        s.route("cn/app-api/reply", r -> {
            if (r.user == null) return fail("请先登录");
            if (empty(r.s("content"))) return fail("请输入内容");
            s.add("comments", s.comment(r, r.p.containsKey("id") ? r.s("id") : r.s("gossipId"), r.s("pid"), r.s("content"), "case"));
            return o("code", 1, "message", "回复成功");
        });

        // ---- articles, community, exam articles
        s.route("cn/app-api/article-list", r -> ok(page(newest(s.all("articles")), r, 10)));
        s.route("cn/app-api/study-article-list cn/app-api/study-community-list cn/app-api/headline", r -> {
            List<JsonObject> l = newest(s.all("articles"));
            String kinds = str(s.db().getAsJsonObject("articleKinds"), r.s("keyWord"));   // the older community's tabs name a kind: its categories
            if (r.path.contains("community")) l = filter(l, "tag", "community");
            else if (!empty(kinds)) l = select(l, x -> Arrays.asList(kinds.split(",")).contains(str(x, "catName")));
            else if (!"all".equals(r.s("keyWord")) && !"plan".equals(r.s("keyWord"))) l = search(l, r.s("keyWord"), "name", "title", "catName");   // "all", "plan" (the home news): every category
            return o("code", 1, "data", page(l, r, 10), "headline", r.i("page", 1) == 1 ? select(l, x -> "1".equals(str(x, "recommend"))) : new ArrayList<>());
        });
        s.route("cn/app-api/study-article-detail cn/app-api/study-community-detail", r -> {
            JsonObject a = s.viewed("articles", r.s("id"));
            if (a == null) return fail("文章不存在");
            List<JsonObject> rec = select(newest(s.where("articles", "catId", str(a, "catId"))), x -> x != a);
            return o("code", 1, "data", with(a, "description", str(a, "content")), "recommend", page(rec, 1, 4), "discuss", s.thread(r, str(a, "id"), "article", 1));
        });
        s.route("cn/app-api/abroad", r -> ok(select(s.all("articles"), x -> Arrays.asList(str(x, "examCat").split(",")).contains(r.s("catId")))));
        s.route("cn/app-api/report-error", r -> {
            if (empty(r.s("description")) && empty(r.s("reportCat"))) return fail("请选择或填写错误类型");
            s.add("reports", o("uid", s.uid(r), "contentId", r.s("contentId"), "reportCat", r.s("reportCat"), "description", r.s("description"), "source", r.s("source")));
            return o("code", 1, "message", "提交成功，感谢您的反馈");
        });
        s.route("cn/app-api/background-detail", r -> first(s.where("practices", "id", r.s("id"))));

        // ---- activities
        s.route("cn/app-api/activity", r -> page(newest(s.all("activities")), r, 10));
        s.route("cn/app-api/activity-detail", r -> {
            JsonObject a = s.viewed("activities", r.s("id"));
            if (a == null) return new ArrayList<>();
            boolean reserved = !select(s.marks(r, "reserve"), x -> str(x, "contentId").equals(str(a, "id"))).isEmpty();
            return ApiServer.list(with(a, "isReserved", reserved ? 1 : 0));
        });
        s.route("cn/app-api/reserved-course", r -> {
            if (r.user == null) return fail("请先登录");
            if (!select(s.marks(r, "reserve"), x -> str(x, "contentId").equals(r.s("contentId"))).isEmpty()) return fail("您已报名");
            s.add("marks", o("kind", "reserve", "uid", s.uid(r), "contentId", r.s("contentId"), "type", r.s("source")));
            return o("code", 1, "message", "报名成功");
        });

        // ---- comments on schools, majors, articles (type tells the kind of content)
        s.route("cn/app-api/load-comment", r -> {   // the screens read top-level comments as discuss, the replies to one (pid) as sonData
            boolean replies = !empty(r.s("pid")) && !"0".equals(r.s("pid"));
            List<JsonObject> t = replies ? new ArrayList<>() : s.thread(r, r.s("contentId"), r.s("type"), r.i("page", 1));
            if (replies) for (JsonObject c : page(s.where("comments", "pid", r.s("pid")), r.i("page", 1), 10)) t.add(s.commentView(r, c));
            return o("code", 1, "data", t, replies ? "sonData" : "discuss", t);
        });
        s.route("cn/app-api/discuss-page", r -> {
            List<JsonObject> t = s.thread(r, r.s("id"), "article", r.i("page", 1));
            if (!empty(r.s("pid")) && !"0".equals(r.s("pid"))) {   // the replies under one comment
                t = new ArrayList<>();
                for (JsonObject c : page(s.where("comments", "pid", r.s("pid")), r.i("page", 1), 10)) t.add(s.commentView(r, c));
            }
            return o("code", 1, "discuss", t, "data", t, "sonData", t);
        });
        s.route("cn/app-api/user-comment cn/app-api/add-discuss cn/app-api/user-reply", r -> {
            if (r.user == null) return fail("请先登录");
            String text = r.p.containsKey("comment") ? r.s("comment") : r.s("content");
            if (empty(text.trim())) return fail("请输入评论内容");
            String kind = r.path.endsWith("add-discuss") ? "article" : r.s("type");
            String pid = r.p.containsKey("commentId") ? r.s("commentId") : r.s("pid");
            JsonObject c = s.add("comments", s.comment(r, r.p.containsKey("id") ? r.s("id") : r.s("contentId"), pid, text, kind));
            return ok(s.commentView(r, c));
        });
        s.route("cn/app-api/comment-fabulous cn/app-api/discuss-like", r -> {
            String id = r.p.containsKey("commentId") ? r.s("commentId") : r.s("id");
            if (s.byId("comments", id) == null) return fail("评论不存在");
            s.add("marks", o("kind", "like-comment", "uid", s.uid(r), "contentId", id, "type", ""));   // a like adds
            return o("code", 1, "message", "点赞成功", "data", s.likes("like-comment", id));
        });

        // ---- search records
        s.route("app/index/search-data", r -> {
            s.add("searches", o("uid", s.uid(r), "source", r.s("source"), "cate", r.s("cate"), "keyword", r.s("keyword"), "result", r.s("result")));
            return o("code", 1, "message", "ok", "data", s.where("searches", "keyword", r.s("keyword")).size());
        });
    }

    static Object first(List<JsonObject> l) {
        return l.isEmpty() ? new JsonObject() : l.get(0);
    }
}
