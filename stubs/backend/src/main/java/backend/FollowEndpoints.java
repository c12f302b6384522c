package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Follow-reading endpoints (chapter/*, module_follow): course chapter lists, chapter steps, video progress, last
 * study, the read-aloud sentences and drafts, the report. Content from seed/follow.json; a chapter's step ids are
 * derived from it (video ids chapterId*10+1 reading, +2 explanation, +3 read-aloud; sentence ids videoId*10+n).
 * VIP chapters (visitStatus 0) answer only users with vipStatus 1 (nothing grants it).
 * Records: "followLast" {courseId, chapterId, classType, chapterVideoId}; "videoProgress" {chapterId, chapterVideoId,
 * useTime, playProgress, studyStatus}; "dub" {chapterUserDubId, chapterVideoId, chapterId, parts[], finished, avg*};
 * a finished dub adds a "report" {id, courseId, chapterName, score, gradeId, createTime(s)} for the report tab.
 */
public final class FollowEndpoints implements Endpoints {
    private final Map<Integer, String> sampleFiles = new ConcurrentHashMap<>();
    private final AtomicInteger dubIds = new AtomicInteger(500);

    @Override
    public void register(Router r) {
        r.on("chapter/padChapterList", c -> {
            User u = c.user();
            String course = c.need("courseId");
            JsonObject seed = Seed.load("follow").getAsJsonObject();
            JsonArray units = seed.getAsJsonObject("courses").has(course)
                    ? seed.getAsJsonObject("courses").getAsJsonArray(course) : new JsonArray();
            for (JsonElement unit : units) {
                for (JsonElement ch : unit.getAsJsonObject().getAsJsonArray("chapterList")) {
                    JsonObject o = ch.getAsJsonObject();
                    int id = o.get("id").getAsInt();
                    int steps = steps(seed, course, id).size();
                    o.addProperty("chapterId", id);
                    o.addProperty("finshRate", steps == 0 ? 0 : finished(c, u, id) / (double) steps);
                }
            }
            JsonObject last = last(c, u, course);
            JsonObject d = new JsonObject();
            d.add("unitList", units);
            d.add("gradeList", seed.get("gradeList"));
            d.add("courseVersionList", seed.get("courseVersionList"));
            d.addProperty("lastStudyChapterId", last == null ? "" : last.get("chapterId").getAsString());
            d.addProperty("vipStatus", u.vipStatus);
            return d;
        });
        r.on("chapter/padChapterDetail_1", c -> {
            User u = c.user();
            int chapterId = c.intParam("chapterId", 0);
            JsonObject seed = Seed.load("follow").getAsJsonObject();
            String course = allowed(c, u, seed, chapterId).get("courseId").getAsString();
            JsonObject last = last(c, u, course);
            JsonObject d = new JsonObject();
            d.add("reward", seed.get("reward"));
            JsonArray all = steps(seed, course, chapterId);
            for (JsonElement e : all) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("videoId")) {
                    String vid = o.get("videoId").getAsString();
                    JsonObject p = c.state().record(u, "videoProgress", "chapterVideoId", vid);
                    boolean done = p != null && "1".equals(p.get("studyStatus").getAsString());
                    if (o.get("type").getAsInt() == 2) done = dub(c, u, vid, true) != null;
                    o.addProperty("playProgress", p == null ? 0 : p.get("playProgress").getAsInt());
                    o.addProperty("isFinshed", done ? 1 : 0);
                    o.addProperty("video_score", done ? 0 : seed.getAsJsonObject("videoReward").get("video_score").getAsInt());
                    o.addProperty("medal", done ? 0 : seed.getAsJsonObject("videoReward").get("medal").getAsInt());
                    o.addProperty("isLastStudy", last != null && vid.equals(str(last, "chapterVideoId")) ? 1 : 0);
                } else {
                    o.addProperty("isLastStudy", last != null && chapterId == last.get("chapterId").getAsInt()
                            && String.valueOf(o.get("type").getAsInt()).equals(str(last, "classType")) ? 1 : 0);
                }
                String list = o.remove("list").getAsString();
                if (list.endsWith("Map")) d.add(list, o);
                else {
                    if (!d.has(list)) d.add(list, new JsonArray());
                    d.getAsJsonArray(list).add(o);
                }
            }
            d.add("chapterDataList", all);
            return d;
        });
        r.on("chapter/recordVideoProgress", c -> {
            User u = c.user();
            String vid = c.need("chapterVideoId");
            JsonObject seed = Seed.load("follow").getAsJsonObject();
            allowed(c, u, seed, Integer.parseInt(vid) / 10);
            List<JsonObject> list = c.state().records(u, "videoProgress");
            synchronized (list) {
                JsonObject old = c.state().record(u, "videoProgress", "chapterVideoId", vid);
                boolean wasDone = old != null && "1".equals(str(old, "studyStatus"));
                boolean done = "1".equals(c.param("studyStatus"));
                if (old != null) list.remove(old);
                JsonObject rec = new JsonObject();
                rec.addProperty("chapterId", Integer.parseInt(vid) / 10);
                rec.addProperty("chapterVideoId", vid);
                rec.addProperty("useTime", c.intParam("useTime", 0));
                rec.addProperty("playProgress", c.intParam("playProgress", 0));
                rec.addProperty("studyStatus", wasDone || done ? "1" : "0");
                list.add(rec);
                if (done && !wasDone) reward(u, seed.getAsJsonObject("videoReward").get("video_score").getAsInt(),
                        seed.getAsJsonObject("videoReward").get("medal").getAsInt());
            }
            return true;
        });
        r.on("chapter/doRecordLastStudyChapterClass", c -> {
            User u = c.user();
            int chapterId = c.intParam("chapterId", 0);
            JsonObject ch = chapter(Seed.load("follow").getAsJsonObject(), chapterId);
            JsonObject rec = new JsonObject();
            rec.addProperty("courseId", ch == null ? "" : ch.get("courseId").getAsString());
            rec.addProperty("chapterId", chapterId);
            rec.addProperty("classType", c.param("classType", ""));
            rec.addProperty("chapterVideoId", c.param("chapterVideoId", ""));
            rec.addProperty("time", System.currentTimeMillis());
            c.state().records(u, "followLast").add(rec);
            return true;
        });
        r.on("chapter/dubPart", c -> {
            User u = c.user();
            int videoId = c.intParam("videoId", 0);
            JsonObject seed = Seed.load("follow").getAsJsonObject();
            JsonObject ch = allowed(c, u, seed, videoId / 10);
            JsonArray texts = seed.getAsJsonObject("dubParts").getAsJsonArray(ch.get("courseId").getAsString());
            if (videoId % 10 != 3 || texts == null) throw new ApiError(2000, "没有跟读内容");
            JsonArray parts = new JsonArray();
            for (int i = 0; i < texts.size(); i++) {
                JsonObject p = new JsonObject();
                int id = videoId * 10 + i + 1;
                p.addProperty("cdpId", id);
                p.addProperty("chapterDubPartId", id);
                p.addProperty("chapterVideoId", videoId);
                p.addProperty("sort", i);
                p.addProperty("content", texts.get(i).getAsString());
                p.addProperty("audioPartUrl", c.origin() + "/files/" + sample(c, id, texts.get(i).getAsString().length()));
                parts.add(p);
            }
            JsonObject d = new JsonObject();
            d.addProperty("chapterName", ch.get("chapterName").getAsString());
            d.addProperty("coverImg", ch.has("chapterCoverImg") ? ch.get("chapterCoverImg").getAsString() : "");
            d.add("partList", parts);
            return d;
        });
        r.on("chapter/padSaveDraftYuWen", this::saveDraft);
        r.on("chapter/padSaveDraftEnglish", this::saveDraft);
        r.on("chapter/dubReport", c -> {
            User u = c.user();
            JsonObject dub = c.state().record(u, "dub", "chapterUserDubId", c.need("chapterUserDubId"));
            if (dub == null) throw new ApiError(2000, "没有这份报告");
            JsonObject seed = Seed.load("follow").getAsJsonObject();
            JsonObject ch = chapter(seed, dub.get("chapterId").getAsInt());
            JsonObject d = new JsonObject();
            JsonArray list = new JsonArray();
            int[] sums = new int[4];
            synchronized (dub) {
                for (JsonElement e : dub.getAsJsonArray("parts")) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject json = JsonParser.parseString(p.get("jsonStr").getAsString()).getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.addProperty("content", json.has("content") ? json.get("content").getAsString() : "");
                    o.addProperty("score", p.get("score").getAsInt());
                    o.addProperty("audioUrl", p.get("audioUrl").getAsString());
                    o.addProperty("audioPartUrl", c.origin() + "/files/" + sample(c, p.get("chapterDubPartId").getAsInt(), 4));
                    o.add("wordsList", json.has("wordsStr") ? json.get("wordsStr") : new JsonArray());
                    list.add(o);
                    String[] keys = {"score", "accuracy", "fluency", "completion"};
                    for (int i = 0; i < 4; i++) sums[i] += p.get(keys[i]).getAsInt();
                }
            }
            int n = Math.max(1, list.size());
            d.addProperty("chapterName", ch == null ? "" : ch.get("chapterName").getAsString());
            d.addProperty("coverImg", ch == null || !ch.has("chapterCoverImg") ? "" : ch.get("chapterCoverImg").getAsString());
            d.addProperty("totalScore", Math.round(sums[0] / (float) n));
            d.addProperty("accuracy", String.valueOf(Math.round(sums[1] / (float) n)));
            d.addProperty("fluency", String.valueOf(Math.round(sums[2] / (float) n)));
            d.addProperty("complete", String.valueOf(Math.round(sums[3] / (float) n)));
            d.add("list", list);
            return d;
        });
    }

    /** One sentence's recording and scores; the first of a run makes the draft, isLast=1 finishes it. */
    private Object saveDraft(Call c) throws ApiError {
        User u = c.user();
        String vid = c.need("chapterVideoId");
        int partId = Integer.parseInt(c.need("chapterDubPartId"));
        byte[] audio = c.file("file");
        if (audio == null || audio.length == 0) throw new ApiError(2000, "没有录音文件");
        JsonObject seed = Seed.load("follow").getAsJsonObject();
        JsonObject ch = allowed(c, u, seed, Integer.parseInt(vid) / 10);
        if (partId / 10 != Integer.parseInt(vid)) throw new ApiError(2000, "句子不属于该跟读");
        JsonObject dub;
        String dubId = c.param("chapterUserDubId");
        if (dubId == null || dubId.isEmpty()) {
            dub = new JsonObject();
            dub.addProperty("chapterUserDubId", String.valueOf(dubIds.incrementAndGet()));
            dub.addProperty("chapterVideoId", vid);
            dub.addProperty("chapterId", ch.get("id").getAsInt());
            dub.add("parts", new JsonArray());
            dub.addProperty("finished", 0);
            c.state().records(u, "dub").add(dub);
        } else {
            dub = c.state().record(u, "dub", "chapterUserDubId", dubId);
            if (dub == null || !vid.equals(str(dub, "chapterVideoId"))) throw new ApiError(2000, "跟读记录不存在");
        }
        JsonObject part = new JsonObject();
        part.addProperty("chapterDubPartId", partId);
        for (String k : new String[]{"score", "accuracy", "fluency", "completion"}) part.addProperty(k, c.intParam(k, 0));
        part.addProperty("jsonStr", c.param("jsonStr", "{}"));
        part.addProperty("audioUrl", c.origin() + "/files/" + c.state().putFile(audio, c.fileName("file")));
        JsonObject d = new JsonObject();
        synchronized (dub) {
            JsonArray parts = dub.getAsJsonArray("parts");
            for (int i = parts.size() - 1; i >= 0; i--) {
                if (parts.get(i).getAsJsonObject().get("chapterDubPartId").getAsInt() == partId) parts.remove(i);
            }
            parts.add(part);
            d.addProperty("chapterUserDubId", dub.get("chapterUserDubId").getAsInt());
            if ("1".equals(c.param("isLast"))) {
                int sum = 0;
                for (JsonElement e : parts) sum += e.getAsJsonObject().get("score").getAsInt();
                int avg = Math.round(sum / (float) parts.size());
                boolean first = dub(c, u, vid, true) == null;
                dub.addProperty("finished", 1);
                dub.addProperty("avgScore", avg);
                int score = first ? seed.getAsJsonObject("reward").get("score").getAsInt() : 0;
                int medal = first ? seed.getAsJsonObject("reward").get("medal").getAsInt() : 0;
                reward(u, score, medal);
                d.addProperty("avgScore", avg);
                d.addProperty("score", String.valueOf(score));
                d.addProperty("medal", medal);
                JsonObject report = new JsonObject();
                report.addProperty("id", dub.get("chapterUserDubId").getAsInt());
                report.addProperty("courseId", ch.get("courseId").getAsString());
                report.addProperty("chapterName", ch.get("chapterName").getAsString());
                report.addProperty("score", avg);
                report.addProperty("gradeId", u.gradeId);
                report.addProperty("createTime", System.currentTimeMillis() / 1000);
                c.state().records(u, "report").add(report);
            }
        }
        return d;
    }

    /** The seed chapter with its course ("courseId"), or null. */
    static JsonObject chapter(JsonObject seed, int chapterId) {
        for (Map.Entry<String, JsonElement> course : seed.getAsJsonObject("courses").entrySet()) {
            for (JsonElement unit : course.getValue().getAsJsonArray()) {
                for (JsonElement ch : unit.getAsJsonObject().getAsJsonArray("chapterList")) {
                    JsonObject o = ch.getAsJsonObject();
                    if (o.get("id").getAsInt() == chapterId) {
                        o.addProperty("courseId", course.getKey());
                        return o;
                    }
                }
            }
        }
        return null;
    }

    /** The chapter, if it exists and this user may study it (free, or the user has rights). */
    private static JsonObject allowed(Call c, User u, JsonObject seed, int chapterId) throws ApiError {
        JsonObject ch = chapter(seed, chapterId);
        if (ch == null) throw new ApiError(2000, "章节不存在");
        if (ch.get("visitStatus").getAsInt() != 1 && u.vipStatus != 1) throw new ApiError(2000, "学习权益已过期");
        return ch;
    }

    /** The steps of one chapter, each with "list", the DataBean field it belongs to. */
    static JsonArray steps(JsonObject seed, String course, int chapterId) {
        JsonArray out = new JsonArray();
        JsonObject vod = seed.getAsJsonObject("vod");
        boolean dub = seed.getAsJsonObject("dubParts").has(course);
        if (!"2".equals(course)) out.add(video(seed, "readVideoList", "课文朗读", 1, chapterId * 10 + 1, vod, !"1".equals(course)));
        out.add(video(seed, "explainVideoList", "知识讲解", 1, chapterId * 10 + 2, vod, false));
        if ("1".equals(course)) out.add(step("learnWordMap", "认识生字", 4));
        if (dub) out.add(video(seed, "chapterDub", "跟读测评", 2, chapterId * 10 + 3, vod, false));
        JsonObject test = step("testMap", "课后练习", 3);
        test.addProperty("test", seed.get("test").getAsString() + chapterId);
        out.add(test);
        return out;
    }

    private static JsonObject step(String list, String typeName, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("list", list);
        o.addProperty("type", type);
        o.addProperty("typeName", typeName);
        o.addProperty("icon", "");
        o.addProperty("isFinshed", 0);
        return o;
    }

    private static JsonObject video(JsonObject seed, String list, String typeName, int type, int videoId, JsonObject vod, boolean en) {
        JsonObject o = step(list, typeName, type);
        o.addProperty("videoId", videoId);
        o.addProperty("videoName", typeName);
        o.addProperty("videoLength", seed.get("videoLength").getAsInt());
        o.addProperty("coverImg", "");
        o.addProperty("vodIdZn", vod.get("zn").getAsString());
        o.addProperty("vodIdEn", en ? vod.get("en").getAsString() : "");
        return o;
    }

    /** Steps of the chapter done: videos watched to the end, read-aloud finished. */
    private static int finished(Call c, User u, int chapterId) {
        int n = 0;
        for (int k = 1; k <= 2; k++) {
            JsonObject p = c.state().record(u, "videoProgress", "chapterVideoId", String.valueOf(chapterId * 10 + k));
            if (p != null && "1".equals(str(p, "studyStatus"))) n++;
        }
        return n + (dub(c, u, String.valueOf(chapterId * 10 + 3), true) != null ? 1 : 0);
    }

    /** The user's (finished) read-aloud draft of this video, or null. */
    private static JsonObject dub(Call c, User u, String videoId, boolean finished) {
        List<JsonObject> list = c.state().records(u, "dub");
        synchronized (list) {
            for (JsonObject o : list) {
                if (videoId.equals(str(o, "chapterVideoId")) && (!finished || o.get("finished").getAsInt() == 1)) return o;
            }
        }
        return null;
    }

    /** The user's last study record in this course, or null. */
    private static JsonObject last(Call c, User u, String course) {
        JsonObject last = null;
        List<JsonObject> list = c.state().records(u, "followLast");
        synchronized (list) {
            for (JsonObject o : list) if (course.equals(str(o, "courseId"))) last = o;
        }
        return last;
    }

    private static void reward(User u, int experience, int medal) {
        synchronized (u) {
            u.experience += experience;
            u.medal += medal;
        }
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** A spoken-sentence sample for a sentence: a WAV of tone syllables, one per character, made once. */
    private String sample(Call c, int partId, int syllables) {
        return sampleFiles.computeIfAbsent(partId, id -> {
            int rate = 8000, len = rate * Math.max(1, Math.min(syllables, 20)) / 4;
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            for (int i = 0; i < len; i++) {
                double env = (i % (rate / 4)) < rate / 5 ? 0.3 : 0;
                short v = (short) (env * Short.MAX_VALUE * Math.sin(2 * Math.PI * (220 + 20 * (id % 7)) * i / rate));
                pcm.write(v & 0xff);
                pcm.write((v >> 8) & 0xff);
            }
            byte[] data = pcm.toByteArray();
            ByteArrayOutputStream wav = new ByteArrayOutputStream();
            wav.writeBytes("RIFF".getBytes());
            le(wav, 36 + data.length);
            wav.writeBytes("WAVEfmt ".getBytes());
            le(wav, 16);
            le2(wav, 1);
            le2(wav, 1);
            le(wav, rate);
            le(wav, rate * 2);
            le2(wav, 2);
            le2(wav, 16);
            wav.writeBytes("data".getBytes());
            le(wav, data.length);
            wav.writeBytes(data);
            return c.state().putFile(wav.toByteArray(), "part" + id + ".wav");
        });
    }

    private static void le(ByteArrayOutputStream o, int v) {
        le2(o, v & 0xffff);
        le2(o, v >>> 16);
    }

    private static void le2(ByteArrayOutputStream o, int v) {
        o.write(v & 0xff);
        o.write((v >> 8) & 0xff);
    }
}
