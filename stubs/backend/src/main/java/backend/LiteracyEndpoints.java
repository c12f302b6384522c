package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Literacy area (module_literacy): chapter characters, search, the special character catalogue,
 * oral arithmetic, special topics (audio/video albums, picture books) and wiki videos. Content
 * comes from seed/literacy.json ("vip" items need vipStatus 1, which nothing grants); progress is
 * kept as per-user records: "wordProgress", "specialWordProgress", "mouthRecord",
 * "specialAlbumRecord" (plus "wordFeedback", "behaviorShizi", "finishSpecialWords").
 */
public final class LiteracyEndpoints implements Endpoints {
    static final String NO_RIGHTS = "学习权益已过期，请联系客服进行购买";
    private final AtomicInteger recordIds = new AtomicInteger(5000);

    @Override
    public void register(Router r) {
        // ---- chapter characters (word/*) ----
        r.on("word/chapterWord", c -> {
            User u = c.user();
            JsonObject ch = find(seed().getAsJsonArray("chapters"), "chapterId", c.intParam("chapterId", -1));
            return chapterWords(c, u, ch, "wordProgress");
        });
        r.on("word/searchWord", c -> {
            User u = c.user();
            String key = c.need("keyWord");
            JsonArray list = new JsonArray();
            for (JsonElement e : seed().getAsJsonArray("words")) {
                JsonObject w = e.getAsJsonObject();
                if (!key.contains(w.get("word").getAsString())) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", w.get("id").getAsInt());
                o.addProperty("word", w.get("word").getAsString());
                o.addProperty("spell_sound", join(w.getAsJsonArray("spellSound"), "、"));
                o.addProperty("grade_id", w.get("gradeId").getAsInt());
                o.addProperty("chapter_name", chapterNameOf(w.get("id").getAsInt()));
                o.addProperty("visit_status", w.get("vip").getAsBoolean() ? 0 : 1);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("vipStatus", u.vipStatus);
            o.add("dataList", list);
            return o;
        });
        r.on("word/feedbackWord", c -> save(c, "wordFeedback", "keyWord", c.need("keyWord")));
        r.on("behavior/addBehaviorShizi", c -> {
            JsonObject rec = saveRecord(c, "behaviorShizi", "words", c.need("words"));
            rec.addProperty("chapterName", c.param("chapterName", ""));
            c.state().records(c.user(), "behavior").add(behavior(5, "识字#" + c.param("chapterName", ""), System.currentTimeMillis()));
            return true;
        });
        r.on("word/wordExhibition", c -> {
            c.user();
            return exhibition(c.intParam("wordId", -1));
        });
        r.on("word/wordProgress", c -> progress(c, "wordProgress"));

        // ---- special character catalogue (pad/word/*) ----
        r.on("pad/word/padWordChapterList", c -> {
            User u = c.user();
            JsonArray units = new JsonArray();
            for (JsonElement e : seed().getAsJsonArray("specialUnits")) {
                JsonObject su = e.getAsJsonObject();
                JsonArray chapters = new JsonArray();
                for (JsonElement ce : su.getAsJsonArray("chapters")) {
                    JsonObject ch = ce.getAsJsonObject();
                    JsonArray words = ch.getAsJsonArray("words");
                    int done = 0;
                    for (JsonElement w : words) if (done(c, u, "specialWordProgress", ch, w.getAsInt())) done++;
                    JsonObject o = new JsonObject();
                    o.addProperty("chapterId", ch.get("chapterId").getAsInt());
                    o.addProperty("chapterName", ch.get("chapterName").getAsString());
                    o.addProperty("chapterCoverImg", ch.get("chapterCoverImg").getAsString());
                    o.addProperty("finshRate", words.size() == 0 ? 0 : (double) done / words.size());
                    o.addProperty("visitStatus", ch.get("vip").getAsBoolean() ? 0 : 1);
                    chapters.add(o);
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", su.get("id").getAsInt());
                o.addProperty("unitName", su.get("unitName").getAsString());
                o.add("chapterList", chapters);
                units.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("userVipStatus", u.vipStatus);
            o.add("unitList", units);
            return o;
        });
        r.on("pad/word/chapterWord", c -> {
            User u = c.user();
            JsonObject ch = null;
            for (JsonElement e : seed().getAsJsonArray("specialUnits")) {
                JsonObject f = find(e.getAsJsonObject().getAsJsonArray("chapters"), "chapterId", c.intParam("chapterId", -1));
                if (f != null) ch = f;
            }
            if (ch == null) throw new ApiError(2000, "章节不存在");
            gate(u, ch);
            JsonObject special = new JsonObject();
            special.add("recognize", ch.get("words"));
            special.add("write", new JsonArray());
            special.add("chapterId", ch.get("chapterId"));
            special.add("chapterName", ch.get("chapterName"));
            return chapterWords(c, u, special, "specialWordProgress");
        });
        r.on("pad/word/wordExhibition", c -> {
            c.user();
            return exhibition(c.intParam("wordId", -1));
        });
        r.on("pad/word/specialWordProgress", c -> progress(c, "specialWordProgress"));
        r.on("pad/word/finishSpecialWords", c -> {
            JsonObject rec = saveRecord(c, "finishSpecialWords", "words", c.param("words", ""));
            rec.addProperty("chapterId", c.intParam("chapterId", 0));
            return true;
        });

        // ---- oral arithmetic (mentalArithmetic/*) ----
        r.on("mentalArithmetic/mentalArithmeticCatalogNew", c -> {
            User u = c.user();
            JsonArray units = new JsonArray();
            for (JsonElement e : seed().getAsJsonArray("oralUnits")) {
                JsonObject ou = e.getAsJsonObject();
                JsonArray list = new JsonArray();
                int prevStars = 1;
                for (JsonElement ce : ou.getAsJsonArray("catalogs")) {
                    JsonObject cat = ce.getAsJsonObject();
                    int stars = bestStars(c, u, cat.get("id").getAsInt());
                    JsonObject o = new JsonObject();
                    o.addProperty("id", cat.get("id").getAsInt());
                    o.addProperty("unitId", ou.get("id").getAsInt());
                    o.addProperty("catalog", cat.get("catalog").getAsString());
                    o.addProperty("catalogStarNum", stars);
                    // 1 unlocked, 2 locked: a catalogue opens once the one before it earned a star.
                    o.addProperty("lockStatus", prevStars > 0 ? 1 : 2);
                    o.addProperty("payStatus", cat.get("vip").getAsBoolean() ? 2 : 1);
                    list.add(o);
                    prevStars = stars;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", ou.get("id").getAsInt());
                o.addProperty("unitName", ou.get("unitName").getAsString());
                o.add("catalogDetailsList", list);
                units.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("userVipStatus", u.vipStatus);
            o.addProperty("registerGradeId", c.intParam("gradeId", u.gradeId > 0 ? u.gradeId : 1));
            o.add("unitList", units);
            return o;
        });
        r.on("mentalArithmetic/getCatalogQuestion", c -> {
            JsonObject cat = openCatalog(c);
            JsonArray list = new JsonArray();
            JsonArray qs = cat.getAsJsonArray("questions");
            for (int i = 0; i < qs.size(); i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", questionId(cat, i));
                o.addProperty("content", qs.get(i).getAsJsonArray().get(0).getAsString());
                o.addProperty("answer", qs.get(i).getAsJsonArray().get(1).getAsString());
                list.add(o);
            }
            return list;
        });
        // Marks each answer against the seed (never trusting the client's rightWrong) and keeps the record.
        r.on("mentalArithmetic/submitMentalArithmetic", c -> {
            User u = c.user();
            JsonObject cat = openCatalog(c);
            JsonElement sent = JsonParser.parseString(c.param("questionDetails", "[]"));
            JsonArray details = sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray();
            JsonArray qs = cat.getAsJsonArray("questions");
            JsonArray records = new JsonArray();
            int right = 0;
            for (int i = 0; i < qs.size(); i++) {
                String answer = qs.get(i).getAsJsonArray().get(1).getAsString();
                String given = "";
                for (JsonElement d : details) {
                    JsonObject o = d.getAsJsonObject();
                    if (o.has("calculationQuestionId") && o.get("calculationQuestionId").getAsString().equals(String.valueOf(questionId(cat, i)))) {
                        given = o.has("userAnswer") && !o.get("userAnswer").isJsonNull() ? o.get("userAnswer").getAsString().trim() : "";
                    }
                }
                boolean ok = given.equals(answer);
                if (ok) right++;
                JsonObject q = new JsonObject();
                q.addProperty("calculationQuestionId", questionId(cat, i));
                q.addProperty("content", qs.get(i).getAsJsonArray().get(0).getAsString());
                q.addProperty("answer", answer);
                q.addProperty("userAnswer", given);
                q.addProperty("rightWrong", ok ? 1 : 2);
                records.add(q);
            }
            double rate = qs.size() == 0 ? 0 : (double) right / qs.size();
            int stars = rate >= 1 ? 3 : rate >= 0.8 ? 2 : rate >= 0.6 ? 1 : 0;
            int exp = right * 2;
            synchronized (u) {
                u.experience += exp;
                u.medal += stars;
            }
            long now = System.currentTimeMillis();
            JsonObject rec = new JsonObject();
            rec.addProperty("recordId", recordIds.incrementAndGet());
            rec.addProperty("catalogId", cat.get("id").getAsInt());
            rec.addProperty("unitId", c.intParam("unitId", 0));
            rec.addProperty("catalog", cat.get("catalog").getAsString());
            rec.addProperty("time", Math.max(0, c.intParam("time", 0)));
            rec.addProperty("questionNum", qs.size());
            rec.addProperty("rightNum", right);
            rec.addProperty("starAmount", stars);
            rec.addProperty("experience", exp);
            rec.addProperty("medal", stars);
            rec.add("questionRecordList", records);
            rec.addProperty("createTime", now / 1000);
            // The history list (mentalArithmetic/getMouthRecord) and the study record read these.
            c.state().records(u, "mouthRecord").add(rec);
            c.state().records(u, "behavior").add(behavior(6, cat.get("catalog").getAsString(), now));
            JsonObject o = new JsonObject();
            o.add("recordId", rec.get("recordId"));
            return o;
        });
        r.on("mentalArithmetic/getMouthRecordDetail", c -> {
            JsonObject rec = c.state().record(c.user(), "mouthRecord", "recordId", c.need("recordId"));
            if (rec == null) throw new ApiError(2000, "记录不存在");
            return rec;
        });

        // ---- special topics, albums, picture books, wiki (home/*) ----
        r.on("home/specialTopicDetail", c -> {
            User u = c.user();
            JsonObject topic = find(seed().getAsJsonArray("topics"), "specialTopicId", c.intParam("specialTopicId", -1));
            if (topic == null) throw new ApiError(2000, "专题不存在");
            JsonArray classes = new JsonArray();
            for (JsonElement e : topic.getAsJsonArray("classes")) {
                JsonObject cl = e.getAsJsonObject();
                JsonArray albums = new JsonArray();
                for (JsonElement a : cl.getAsJsonArray("albums")) albums.add(albumSummary(album(a.getAsInt())));
                JsonObject o = new JsonObject();
                o.add("albumClassId", cl.get("albumClassId"));
                o.add("albumClassName", cl.get("albumClassName"));
                o.add("specialAlbumList", albums);
                classes.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("vipStatus", u.vipStatus);
            o.add("dataList", classes);
            return o;
        });
        r.on("home/specialAlbumDetail_1", c -> {
            User u = c.user();
            JsonObject a = album(c.intParam("specialAlbumId", -1));
            if (a == null || !a.has("episodes")) throw new ApiError(2000, "专辑不存在");
            JsonArray list = new JsonArray();
            for (JsonElement e : a.getAsJsonArray("episodes")) {
                JsonObject ep = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("id", ep.get("id"));
                o.add("name", ep.get("name"));
                o.addProperty("photoPath", a.get("photoPath").getAsString());
                o.addProperty("vodId", ep.has("vodId") ? ep.get("vodId").getAsString() : "");
                o.add("resourcePath", ep.get("resourcePath"));
                o.addProperty("payStatus", ep.get("vip").getAsBoolean() ? 2 : 1);
                JsonArray labels = new JsonArray();
                for (JsonElement l : ep.getAsJsonArray("labels")) {
                    JsonObject lo = new JsonObject();
                    lo.add("labelName", l);
                    labels.add(lo);
                }
                o.add("labelList", labels);
                list.add(o);
            }
            List<JsonObject> recs = c.state().records(u, "specialAlbumRecord");
            JsonObject last = null;
            int plays = 0;
            synchronized (recs) {
                for (JsonObject rec : recs) {
                    if (rec.get("specialAlbumId").getAsInt() != a.get("specialAlbumId").getAsInt()) continue;
                    plays++;
                    last = rec;
                }
            }
            JsonObject o = new JsonObject();
            o.add("specialAlbumId", a.get("specialAlbumId"));
            o.add("name", a.get("name"));
            o.add("description", a.get("descInfo"));
            o.add("photoPath", a.get("photoPath"));
            o.addProperty("playNum", String.valueOf(plays));
            o.addProperty("vipStatus", u.vipStatus);
            o.addProperty("hasProgress", last == null ? 0 : 1);
            o.addProperty("lastSerialsResourceId", last == null ? "0" : last.get("serialsResourceId").getAsString());
            o.addProperty("seconds", last == null || last.get("recordType").getAsInt() != 1 ? "0" : last.get("seconds").getAsString());
            o.add("dataList", list);
            return o;
        });
        r.on("home/doRecordSpecialAlbum", c -> {
            User u = c.user();
            JsonObject a = album(c.intParam("specialAlbumId", -1));
            int episode = c.intParam("serialsResourceId", -1);
            if (a == null || !a.has("episodes") || find(a.getAsJsonArray("episodes"), "id", episode) == null) {
                throw new ApiError(2000, "专辑或剧集不存在");
            }
            JsonObject rec = new JsonObject();
            rec.add("specialAlbumId", a.get("specialAlbumId"));
            rec.addProperty("serialsResourceId", episode);
            rec.addProperty("type", c.intParam("type", 0));
            rec.addProperty("recordType", c.intParam("recordType", 1));
            rec.addProperty("seconds", Math.max(0, c.intParam("seconds", 0)));
            rec.addProperty("time", System.currentTimeMillis());
            c.state().records(u, "specialAlbumRecord").add(rec);
            return true;
        });
        r.on("home/huibenDetail", c -> {
            User u = c.user();
            JsonObject book = find(seed().getAsJsonArray("books"), "huibenId", c.intParam("huibenId", -1));
            if (book == null) throw new ApiError(2000, "绘本不存在");
            gate(u, book);
            JsonArray pages = book.getAsJsonArray("pages");
            for (int i = 0; i < pages.size(); i++) pages.get(i).getAsJsonObject().addProperty("pageNumber", i + 1);
            JsonObject o = new JsonObject();
            o.add("dataList", pages);
            return o;
        });
        r.on("home/wikiVideoList", c -> {
            c.user();
            JsonArray all = seed().getAsJsonArray("wiki");
            int size = Math.max(1, c.intParam("pageSize", 20));
            int from = (Math.max(1, c.intParam("pageNum", 1)) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + size); i++) page.add(all.get(i));
            JsonObject o = new JsonObject();
            o.add("wikiVideoList", page);
            o.addProperty("total", all.size());
            return o;
        });
    }

    static JsonObject seed() {
        return Seed.load("literacy").getAsJsonObject();
    }

    static JsonObject find(JsonArray list, String field, int value) {
        if (list == null) return null;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsInt() == value) return o;
        }
        return null;
    }

    static JsonObject album(int id) {
        return find(seed().getAsJsonArray("albums"), "specialAlbumId", id);
    }

    /** VIP content ("vip": true) needs vipStatus 1, which only state can hold. */
    static void gate(User u, JsonObject item) throws ApiError {
        if (item.get("vip").getAsBoolean() && u.vipStatus != 1) throw new ApiError(2000, NO_RIGHTS);
    }

    static String join(JsonArray a, String sep) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : a) b.append(b.length() > 0 ? sep : "").append(e.getAsString());
        return b.toString();
    }

    static String chapterNameOf(int wordId) {
        for (JsonElement e : seed().getAsJsonArray("chapters")) {
            JsonObject ch = e.getAsJsonObject();
            for (JsonElement w : ch.getAsJsonArray("recognize")) if (w.getAsInt() == wordId) return ch.get("chapterName").getAsString();
        }
        return "";
    }

    static boolean done(Call c, User u, String kind, JsonObject chapter, int wordId) {
        List<JsonObject> recs = c.state().records(u, kind);
        synchronized (recs) {
            for (JsonObject r : recs) {
                if (r.get("wordId").getAsInt() == wordId && r.get("chapterId").getAsInt() == chapter.get("chapterId").getAsInt()) return true;
            }
        }
        return false;
    }

    /** {recognize:[{id,isDo,word,wordType:1}], write:[... wordType 2]}; an unknown chapter has no words. */
    static JsonObject chapterWords(Call c, User u, JsonObject chapter, String kind) {
        JsonObject o = new JsonObject();
        JsonObject words = seed();
        String[] parts = {"recognize", "write"};
        for (int t = 0; t < parts.length; t++) {
            JsonArray list = new JsonArray();
            if (chapter != null) {
                for (JsonElement id : chapter.getAsJsonArray(parts[t])) {
                    JsonObject w = find(words.getAsJsonArray("words"), "id", id.getAsInt());
                    JsonObject item = new JsonObject();
                    item.add("id", w.get("id"));
                    item.addProperty("isDo", done(c, u, kind, chapter, id.getAsInt()) ? 1 : 0);
                    item.add("word", w.get("word"));
                    item.addProperty("wordType", t + 1);
                    list.add(item);
                }
            }
            o.add(parts[t], list);
        }
        if (chapter != null) o.add("chapterName", chapter.get("chapterName"));
        return o;
    }

    /** One entry per reading of the character (the pinyin tabs). */
    static JsonArray exhibition(int wordId) throws ApiError {
        JsonObject w = find(seed().getAsJsonArray("words"), "id", wordId);
        if (w == null) throw new ApiError(2000, "字不存在");
        JsonArray list = new JsonArray();
        JsonArray py = w.getAsJsonArray("spellSound");
        for (int i = 0; i < py.size(); i++) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "word", "strokes", "strokesCount", "penAlong", "radicals", "structure", "phonology", "groupWords"}) {
                o.add(f, w.get(f));
            }
            o.add("spellSound", py.get(i));
            o.add("audioUrl", w.getAsJsonArray("audioUrl").get(i));
            list.add(o);
        }
        return list;
    }

    /** Saves one finished tracing {chapterId, wordId, type} once; it shows as isDo / finshRate. */
    static Object progress(Call c, String kind) throws ApiError {
        User u = c.user();
        int wordId = c.intParam("wordId", -1);
        if (find(seed().getAsJsonArray("words"), "id", wordId) == null) throw new ApiError(2000, "字不存在");
        JsonObject chapter = new JsonObject();
        chapter.addProperty("chapterId", c.intParam("chapterId", 0));
        if (!done(c, u, kind, chapter, wordId)) {
            JsonObject rec = new JsonObject();
            rec.addProperty("chapterId", c.intParam("chapterId", 0));
            rec.addProperty("wordId", wordId);
            rec.addProperty("type", c.intParam("type", 0));
            rec.addProperty("date", State.today());
            c.state().records(u, kind).add(rec);
        }
        return true;
    }

    static JsonObject saveRecord(Call c, String kind, String field, String value) throws ApiError {
        JsonObject rec = new JsonObject();
        rec.addProperty(field, value);
        rec.addProperty("date", State.today());
        c.state().records(c.user(), kind).add(rec);
        return rec;
    }

    static Object save(Call c, String kind, String field, String value) throws ApiError {
        saveRecord(c, kind, field, value);
        return true;
    }

    static int questionId(JsonObject catalog, int i) {
        return catalog.get("id").getAsInt() * 100 + i + 1;
    }

    static int bestStars(Call c, User u, int catalogId) {
        int best = 0;
        List<JsonObject> recs = c.state().records(u, "mouthRecord");
        synchronized (recs) {
            for (JsonObject r : recs) {
                if (r.get("catalogId").getAsInt() == catalogId) best = Math.max(best, r.get("starAmount").getAsInt());
            }
        }
        return best;
    }

    /** The catalogue asked for, if it is unlocked and the user may open it. */
    static JsonObject openCatalog(Call c) throws ApiError {
        User u = c.user();
        int id = c.intParam("catalogId", -1);
        for (JsonElement e : seed().getAsJsonArray("oralUnits")) {
            JsonArray cats = e.getAsJsonObject().getAsJsonArray("catalogs");
            for (int i = 0; i < cats.size(); i++) {
                JsonObject cat = cats.get(i).getAsJsonObject();
                if (cat.get("id").getAsInt() != id) continue;
                gate(u, cat);
                if (i > 0 && bestStars(c, u, cats.get(i - 1).getAsJsonObject().get("id").getAsInt()) == 0) {
                    throw new ApiError(2000, "请按目录依次解锁哦");
                }
                return cat;
            }
        }
        throw new ApiError(2000, "目录不存在");
    }

    /** A study-record entry (user/behaviorList): type 5 study (title "A#B", which the record shows as AB), 6 oral arithmetic. */
    static JsonObject behavior(int type, String title, long now) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("sub_type", 0);
        o.addProperty("title", title);
        o.addProperty("create_time", now / 1000);
        return o;
    }

    static JsonObject albumSummary(JsonObject a) {
        JsonObject o = new JsonObject();
        o.add("specialAlbumId", a.get("specialAlbumId"));
        o.add("name", a.get("name"));
        o.add("photoPath", a.get("photoPath"));
        o.add("type", a.get("type"));
        o.add("descInfo", a.get("descInfo"));
        o.addProperty("payStatus", a.get("vip").getAsBoolean() ? 2 : 1);
        o.addProperty("bought", "0");
        // Picture books open by their book id; albums by their first episode.
        o.addProperty("serialsresourceId", a.has("serialsresourceId") ? a.get("serialsresourceId").getAsInt()
                : a.getAsJsonArray("episodes").get(0).getAsJsonObject().get("id").getAsInt());
        return o;
    }
}
