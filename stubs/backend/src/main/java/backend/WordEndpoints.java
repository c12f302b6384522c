package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * English words (english/*), spoken English (practice/*) and read-aloud (pad/video/*) from seed/word.json.
 * Word study, spoken takes and read-aloud results are per-user records that the unit, chapter and sentence
 * lists read back. Recordings sent here are scored from their audio (WAV/PCM, 16-bit): the voiced 20 ms
 * frames against the time the word or sentence needs. Locked units and chapters (visitStatus 0) open only
 * for a user whose vipStatus is 1.
 */
public final class WordEndpoints implements Endpoints {
    static final String LOCKED = "学习权益已过期，请联系客服进行购买";

    @Override
    public void register(Router r) {
        r.on("english/queryGradeNew", c -> {
            User u = c.user();
            JsonObject grade = grade(u);
            JsonArray units = new JsonArray();
            for (JsonElement e : grade.getAsJsonArray("units")) units.add(unitItem(c, u, e.getAsJsonObject()));
            JsonObject g = new JsonObject();
            g.addProperty("gradeId", grade.get("gradeId").getAsInt());
            g.addProperty("gradeName", grade.get("gradeName").getAsString());
            g.add("untilDetailsList", units);
            JsonArray list = new JsonArray();
            list.add(g);
            JsonObject o = new JsonObject();
            o.addProperty("userVipStatus", u.vipStatus);
            o.add("gradeList", list);
            return o;
        });
        r.on("english/englishWordUntilList", c -> {
            User u = c.user();
            return open(u, unit(c.intParam("unitId", 0))).get("words");
        });
        r.on("english/practiceProgress", c -> {
            User u = c.user();
            int unitId = open(u, unit(c.intParam("unitId", 0))).get("id").getAsInt();
            JsonObject o = new JsonObject();
            String[][] kinds = {{"1", "followUp", "englishFollow"}, {"2", "seePicture", "englishPicture"}};
            for (String[] k : kinds) {
                int progress = 0, last = 0;
                for (JsonObject rec : snapshot(c.state().records(u, "wordStudy"))) {
                    if (rec.get("unitId").getAsInt() != unitId || !rec.get("type").getAsString().equals(k[0])) continue;
                    progress = Math.max(progress, rec.get("progress").getAsInt());
                    last = rec.get("englishWordsId").getAsInt();
                }
                JsonObject p = new JsonObject();
                p.addProperty("progress", progress);
                o.add(k[1], p);
                JsonObject w = new JsonObject();
                w.addProperty("englishWordId", last);
                o.add(k[2], w);
            }
            return o;
        });
        // type 1: follow-read recording (multipart "file"), scored here; type 2: a picture-quiz answer.
        r.on("english/recordStudyEnglishWord", c -> {
            User u = c.user();
            JsonObject unit = open(u, unit(c.intParam("unitId", 0)));
            int wordId = c.intParam("englishWordsId", 0);
            JsonObject word = null;
            for (JsonElement e : unit.getAsJsonArray("words")) {
                if (e.getAsJsonObject().get("id").getAsInt() == wordId) word = e.getAsJsonObject();
            }
            if (word == null) throw new ApiError(2000, "单词不属于该单元");
            String type = c.need("type");
            JsonObject rec = new JsonObject();
            rec.addProperty("type", type);
            rec.addProperty("unitId", unit.get("id").getAsInt());
            rec.addProperty("englishWordsId", wordId);
            rec.addProperty("progress", c.intParam("progress", 1));
            JsonObject d = new JsonObject();
            if (type.equals("1")) {
                byte[] audio = c.file("file");
                if (audio == null || audio.length == 0) throw new ApiError(2000, "没有录音文件");
                int[] words = score(audio, new String[]{word.get("word").getAsString()});
                rec.addProperty("score", words[0]);
                d.addProperty("score", String.valueOf(words[0]));
                d.addProperty("userAudioUrl", c.origin() + "/files/" + c.state().putFile(audio, c.fileName("file")));
            } else if (type.equals("2")) {
                boolean right = word.get("word").getAsString().equals(c.param("selectOption"));
                rec.addProperty("rightWrong", right ? 1 : 2);
                d.addProperty("rightWrong", right ? 1 : 2);
            } else {
                throw new ApiError(2000, "type 不正确");
            }
            c.state().records(u, "wordStudy").add(rec);
            return d;
        });

        r.on("practice/practiceChapterListPad", c -> lists(c, "spoken", "practiceList", "practiceChapterList", "spokenPart"));
        r.on("practice/practicePartList", c -> sentences(c, "spoken", "spokenPart", "isread"));
        r.on("practice/uploadPracticeRecord", c -> {
            User u = c.user();
            int chapterId = Integer.parseInt(c.need("chapter_id"));
            JsonObject part = part(open(u, chapter("spoken", chapterId)), c.intParam("chapter_dub_part_id", 0));
            byte[] audio = c.file("file");
            if (audio == null || audio.length == 0) throw new ApiError(2000, "没有录音文件");
            String[] words = part.get("content").getAsString().replaceAll("[^A-Za-z' ]", " ").trim().split("\\s+");
            int[] s = score(audio, words);
            JsonObject rec = new JsonObject();
            rec.addProperty("chapterId", chapterId);
            rec.addProperty("partId", part.get("id").getAsInt());
            rec.addProperty("score", String.valueOf(s[0]));
            rec.addProperty("accuracy", String.valueOf(s[1]));
            rec.addProperty("fluency", String.valueOf(s[2]));
            rec.addProperty("complete", String.valueOf(s[3]));
            rec.addProperty("userAudioUrl", c.origin() + "/files/" + c.state().putFile(audio, c.fileName("file")));
            JsonArray list = new JsonArray();
            for (int i = 0; i < words.length; i++) {
                JsonObject w = new JsonObject();
                w.addProperty("accuracy", s[4 + i]);
                w.addProperty("matchTag", "1");
                w.addProperty("index", i);
                w.addProperty("word", words[i]);
                list.add(w);
            }
            rec.add("wordsList", list);
            save(c.state().records(u, "spokenPart"), rec, chapterId, part.get("id").getAsInt());
            return rec;
        });
        r.on("practice/savePracticeRecord", c -> {
            User u = c.user();
            JsonObject rec = new JsonObject();
            rec.addProperty("chapterName", c.need("chapterName"));
            rec.addProperty("sentenceNum", c.intParam("sentenceNum", 0));
            rec.addProperty("time", System.currentTimeMillis());
            c.state().records(u, "spokenChapter").add(rec);
            return true;
        });

        r.on("pad/video/padReadVideoChapterList", c -> {
            JsonObject o = lists(c, "readAloud", "chapterList", "readChapterList", "readPart");
            o.addProperty("registerGradeId", c.user().gradeId);
            return o;
        });
        r.on("pad/video/getSpecialReadSentenceList", c -> sentences(c, "readAloud", "readPart", "isRead"));
        // The scores come from the app's evaluation; tencentFileUrl is where the app keeps the take.
        r.on("pad/video/saveSpecialReadSentence", c -> {
            User u = c.user();
            int chapterId = Integer.parseInt(c.need("chapterId"));
            JsonObject part = part(open(u, chapter("readAloud", chapterId)), c.intParam("chapterDubPartId", 0));
            JsonObject rec = new JsonObject();
            rec.addProperty("chapterId", chapterId);
            rec.addProperty("partId", part.get("id").getAsInt());
            int score = c.intParam("score", -1);
            if (score < 0 || score > 100) throw new ApiError(2000, "分数不正确");
            rec.addProperty("score", String.valueOf(score));
            rec.addProperty("recentScore", score);
            rec.addProperty("accuracy", String.valueOf(c.intParam("accuracy", 0)));
            rec.addProperty("fluency", String.valueOf(c.intParam("fluency", 0)));
            rec.addProperty("complete", String.valueOf(c.intParam("completion", 0)));
            rec.addProperty("userAudioUrl", c.param("tencentFileUrl", ""));
            save(c.state().records(u, "readPart"), rec, chapterId, part.get("id").getAsInt());
            return true;
        });
        r.on("pad/video/uploadSpecialReadRecord", c -> {
            User u = c.user();
            open(u, chapter("readAloud", Integer.parseInt(c.need("chapterId"))));
            byte[] audio = c.file("file");
            if (audio == null || audio.length == 0) throw new ApiError(2000, "没有录音文件");
            JsonObject d = new JsonObject();
            d.addProperty("userAudioUrl", c.origin() + "/files/" + c.state().putFile(audio, c.fileName("file")));
            return d;
        });
        r.on("pad/video/submitSpecialReadChapter", c -> {
            User u = c.user();
            JsonObject rec = new JsonObject();
            rec.addProperty("chapterId", open(u, chapter("readAloud", Integer.parseInt(c.need("chapterId")))).get("chapterId").getAsInt());
            rec.addProperty("partCount", c.intParam("partCount", 0));
            rec.addProperty("time", System.currentTimeMillis());
            c.state().records(u, "readChapter").add(rec);
            return true;
        });
    }

    /** The seed grade of the user's grade, else the first. */
    private static JsonObject grade(User u) {
        JsonArray grades = Seed.load("word").getAsJsonObject().getAsJsonArray("grades");
        for (JsonElement g : grades) if (g.getAsJsonObject().get("gradeId").getAsInt() == u.gradeId) return g.getAsJsonObject();
        return grades.get(0).getAsJsonObject();
    }

    private static JsonObject unit(int unitId) throws ApiError {
        for (JsonElement g : Seed.load("word").getAsJsonObject().getAsJsonArray("grades")) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("units")) {
                if (e.getAsJsonObject().get("id").getAsInt() == unitId) return e.getAsJsonObject();
            }
        }
        throw new ApiError(2000, "单元不存在");
    }

    /** A unit or chapter the user may open. */
    private static JsonObject open(User u, JsonObject item) throws ApiError {
        if (item.get("visitStatus").getAsInt() != 1 && u.vipStatus != 1) throw new ApiError(2000, LOCKED);
        return item;
    }

    /** A unit of the list: learningRate = (words follow-read + words answered) / (2 × words). */
    private static JsonObject unitItem(Call c, User u, JsonObject unit) {
        int id = unit.get("id").getAsInt();
        Set<String> done = new HashSet<>();
        for (JsonObject rec : snapshot(c.state().records(u, "wordStudy"))) {
            if (rec.get("unitId").getAsInt() == id) done.add(rec.get("type").getAsString() + "/" + rec.get("englishWordsId").getAsInt());
        }
        double rate = done.size() / (2.0 * unit.getAsJsonArray("words").size());
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("unitName", unit.get("unitName").getAsString());
        o.addProperty("imgUrl", unit.get("imgUrl").getAsString());
        o.addProperty("visitStatus", unit.get("visitStatus").getAsInt());
        o.addProperty("learningRate", String.valueOf(rate));
        o.addProperty("learning", rate > 0 && rate < 1 ? 1 : 0);
        return o;
    }

    private static JsonObject chapter(String area, int chapterId) throws ApiError {
        for (JsonElement unit : Seed.load("word").getAsJsonObject().getAsJsonArray(area)) {
            for (JsonElement ch : unit.getAsJsonObject().getAsJsonArray("chapters")) {
                if (ch.getAsJsonObject().get("chapterId").getAsInt() == chapterId) return ch.getAsJsonObject();
            }
        }
        throw new ApiError(2000, "章节不存在");
    }

    private static JsonObject part(JsonObject chapter, int partId) throws ApiError {
        for (JsonElement p : chapter.getAsJsonArray("parts")) if (p.getAsJsonObject().get("id").getAsInt() == partId) return p.getAsJsonObject();
        throw new ApiError(2000, "句子不属于该章节");
    }

    /** Units with their chapters; a chapter's star (0-3) comes from the average of its sentences' best scores. */
    private static JsonObject lists(Call c, String area, String listKey, String chaptersKey, String kind) throws ApiError {
        User u = c.user();
        JsonArray units = new JsonArray();
        for (JsonElement ue : Seed.load("word").getAsJsonObject().getAsJsonArray(area)) {
            JsonObject unit = ue.getAsJsonObject();
            JsonArray chapters = new JsonArray();
            for (JsonElement ce : unit.getAsJsonArray("chapters")) {
                JsonObject ch = ce.getAsJsonObject();
                int sum = 0;
                for (JsonObject rec : records(c, u, kind, ch.get("chapterId").getAsInt())) sum += rec.get("score").getAsInt();
                int avg = sum / ch.getAsJsonArray("parts").size();
                JsonObject o = new JsonObject();
                for (String k : new String[]{"chapterId", "chapterName", "chapterCoverImg", "visitStatus"}) o.add(k, ch.get(k));
                o.addProperty("unitId", unit.get("id").getAsInt());
                o.addProperty("unitName", unit.get("unitName").getAsString());
                o.addProperty("star", avg >= 90 ? 3 : avg >= 75 ? 2 : avg >= 60 ? 1 : 0);
                chapters.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", unit.get("id").getAsInt());
            o.addProperty("unitName", unit.get("unitName").getAsString());
            o.add(chaptersKey, chapters);
            units.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("userVipStatus", u.vipStatus);
        o.add(listKey, units);
        return o;
    }

    /** A chapter's sentences with the user's latest take of each; readKey is the list's "read" field name. */
    private static JsonObject sentences(Call c, String area, String kind, String readKey) throws ApiError {
        User u = c.user();
        JsonObject ch = open(u, chapter(area, c.intParam("chapterId", 0)));
        int chapterId = ch.get("chapterId").getAsInt();
        List<JsonObject> takes = records(c, u, kind, chapterId);
        JsonArray parts = new JsonArray();
        int sum = 0;
        for (JsonElement pe : ch.getAsJsonArray("parts")) {
            JsonObject p = pe.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("chapterDubPartId", p.get("id").getAsInt());
            o.addProperty("chapterVideoId", chapterId);
            o.addProperty("content", p.get("content").getAsString());
            o.addProperty("audioPartUrl", p.get("audioPartUrl").getAsString());
            o.addProperty(readKey, 0);
            for (JsonObject t : takes) {
                if (t.get("partId").getAsInt() != p.get("id").getAsInt()) continue;
                for (String k : t.keySet()) if (!k.equals("partId") && !k.equals("chapterId")) o.add(k, t.get(k));
                o.addProperty(readKey, 1);
                o.addProperty("hasRecord", 1);
                sum += t.get("score").getAsInt();
            }
            parts.add(o);
        }
        int avg = takes.isEmpty() ? 0 : sum / takes.size();
        JsonObject o = new JsonObject();
        o.addProperty("chapterId", chapterId);
        o.addProperty("coverImg", ch.get("chapterCoverImg").getAsString());
        o.addProperty("practiceCount", takes.size());
        o.addProperty("isPractice", takes.isEmpty() ? 0 : 1);
        o.addProperty("avgScore", avg);
        o.addProperty("myAvgScore", String.valueOf(avg));
        o.add("partList", parts);
        return o;
    }

    private static List<JsonObject> records(Call c, User u, String kind, int chapterId) {
        List<JsonObject> out = snapshot(c.state().records(u, kind));
        out.removeIf(o -> o.get("chapterId").getAsInt() != chapterId);
        return out;
    }

    /** Keeps the latest take of a sentence. */
    private static void save(List<JsonObject> list, JsonObject rec, int chapterId, int partId) {
        synchronized (list) {
            list.removeIf(o -> o.get("chapterId").getAsInt() == chapterId && o.get("partId").getAsInt() == partId);
            list.add(rec);
        }
    }

    private static List<JsonObject> snapshot(List<JsonObject> list) {
        synchronized (list) {
            return new java.util.ArrayList<>(list);
        }
    }

    /**
     * Scores a recording of the given words: {score, accuracy, fluency, completion, word accuracies...}, 0-100.
     * Each word needs 300 ms + 60 ms a letter; from the first voiced 20 ms frame on, a word's accuracy is the
     * voiced share of its slice; completion = voiced time / time needed; fluency = voiced share of the spoken span.
     */
    static int[] score(byte[] audio, String[] words) {
        short[] pcm = pcm(audio);
        int frame = 320; // 20 ms at 16 kHz
        boolean[] voiced = new boolean[pcm.length / frame];
        int first = -1, last = -1, count = 0;
        for (int f = 0; f < voiced.length; f++) {
            double sum = 0;
            for (int i = f * frame; i < (f + 1) * frame; i++) sum += (double) pcm[i] * pcm[i];
            voiced[f] = Math.sqrt(sum / frame) > 400;
            if (voiced[f]) {
                if (first < 0) first = f;
                last = f;
                count++;
            }
        }
        int[] out = new int[4 + words.length];
        if (count == 0) return out;
        int need = 0;
        int[] frames = new int[words.length];
        for (int i = 0; i < words.length; i++) {
            frames[i] = Math.max(1, (300 + 60 * words[i].length()) / 20);
            need += frames[i];
        }
        int at = first, accSum = 0;
        for (int i = 0; i < words.length; i++) {
            int v = 0;
            for (int f = at; f < at + frames[i]; f++) if (f < voiced.length && voiced[f]) v++;
            out[4 + i] = Math.round(100f * v / frames[i]);
            accSum += out[4 + i];
            at += frames[i];
        }
        int accuracy = accSum / words.length;
        int completion = Math.round(100f * Math.min(count, need) / need);
        int fluency = Math.round(100f * count / (last - first + 1));
        out[0] = Math.round(0.4f * accuracy + 0.3f * fluency + 0.3f * completion);
        out[1] = accuracy;
        out[2] = fluency;
        out[3] = completion;
        return out;
    }

    /** 16-bit little-endian samples of a WAV's data chunk, or of raw PCM. */
    private static short[] pcm(byte[] audio) {
        int start = 0, end = audio.length;
        if (audio.length > 12 && new String(audio, 0, 4).equals("RIFF")) {
            ByteBuffer b = ByteBuffer.wrap(audio).order(ByteOrder.LITTLE_ENDIAN);
            int pos = 12;
            while (pos + 8 <= audio.length) {
                int size = b.getInt(pos + 4);
                if (new String(audio, pos, 4).equals("data")) {
                    start = pos + 8;
                    end = Math.min(audio.length, start + Math.max(0, size));
                    break;
                }
                pos += 8 + Math.max(0, size);
            }
        }
        short[] s = new short[(end - start) / 2];
        ByteBuffer.wrap(audio, start, s.length * 2).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(s);
        return s;
    }
}
