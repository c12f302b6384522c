package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Music area (com.music, the audio player), textbook listening. Content from seed/music.json: units of
 * chapters, each with its audio tracks ("dubs": solo = audio URL, fileLength in seconds, dubPartList = subtitle
 * lines); "vip" chapters need vipStatus 1, which nothing grants. Per-user records: "listenProgress" {chapterId,
 * chapterVideoId, seconds, time}, the last of which is where chapter/intoListenClass opens, and a "behavior"
 * entry (user/behaviorList) per chapter listened to the end. Special albums (type 2) are LiteracyEndpoints'.
 */
public final class MusicEndpoints implements Endpoints {

    @Override
    public void register(Router r) {
        r.on("chapter/chapterList", c -> {
            User u = c.user();
            JsonArray units = new JsonArray();
            for (JsonElement e : units()) {
                JsonObject unit = e.getAsJsonObject();
                JsonArray chapters = new JsonArray();
                for (JsonElement ch : unit.getAsJsonArray("chapters")) {
                    JsonObject o = new JsonObject();
                    o.add("chapterId", ch.getAsJsonObject().get("chapterId"));
                    o.add("chapterName", ch.getAsJsonObject().get("chapterName"));
                    o.addProperty("chapterCoverImg", "");
                    o.addProperty("visitStatus", ch.getAsJsonObject().get("vip").getAsBoolean() ? 0 : 1);
                    o.add("chapterDubList", dubs(unit, ch.getAsJsonObject()));
                    chapters.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("unitId", unit.get("unitId"));
                o.add("unitName", unit.get("unitName"));
                o.add("chapterList", chapters);
                units.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("vipStatus", u.vipStatus);
            d.add("dataList", units);
            return d;
        });
        // The chapter of the last saved progress (if still open to the user), else the first open chapter.
        r.on("chapter/intoListenClass", c -> {
            User u = c.user();
            JsonObject last = null;
            List<JsonObject> recs = c.state().records(u, "listenProgress");
            synchronized (recs) {
                for (JsonObject rec : recs) {
                    JsonObject[] found = find(rec.get("chapterId").getAsInt());
                    if (found != null && open(u, found[1])) last = rec;
                }
            }
            JsonObject[] at = last != null ? find(last.get("chapterId").getAsInt()) : null;
            for (JsonElement e : units()) {
                for (JsonElement ch : e.getAsJsonObject().getAsJsonArray("chapters")) {
                    if (at == null && open(u, ch.getAsJsonObject())) at = new JsonObject[]{e.getAsJsonObject(), ch.getAsJsonObject()};
                }
            }
            if (at == null) throw new ApiError(2000, LiteracyEndpoints.NO_RIGHTS);
            JsonObject d = new JsonObject();
            d.addProperty("hasRecord", last == null ? 0 : 1);
            d.addProperty("chapterVideoId", last == null ? 0 : last.get("chapterVideoId").getAsInt());
            d.addProperty("progressSeconds", last == null ? 0 : last.get("seconds").getAsInt());
            d.add("dataList", dubs(at[0], at[1]));
            return d;
        });
        r.on("chapter/saveListenClassProcess", c -> {
            User u = c.user();
            JsonObject[] found = find(c.intParam("chapterId", -1));
            int video = c.intParam("chapterVideoId", -1);
            boolean has = false;
            if (found != null) {
                for (JsonElement d : found[1].getAsJsonArray("dubs")) has |= d.getAsJsonObject().get("chapterVideoId").getAsInt() == video;
            }
            if (!has) throw new ApiError(2000, "课文不存在");
            if (!open(u, found[1])) throw new ApiError(2000, LiteracyEndpoints.NO_RIGHTS);
            JsonObject rec = new JsonObject();
            rec.add("chapterId", found[1].get("chapterId"));
            rec.addProperty("chapterVideoId", video);
            rec.addProperty("seconds", Math.max(0, c.intParam("seconds", 0)));
            rec.addProperty("time", System.currentTimeMillis());
            c.state().records(u, "listenProgress").add(rec);
            return true;
        });
        r.on("behavior/addBehaviorTingKeWen", c -> {
            User u = c.user();
            c.state().records(u, "behavior").add(LiteracyEndpoints.behavior(5, "听课文#" + c.need("chapterName"), System.currentTimeMillis()));
            return true;
        });
    }

    private static JsonArray units() {
        return Seed.load("music").getAsJsonObject().getAsJsonArray("units");
    }

    /** {unit, chapter} of a chapter id, or null. */
    private static JsonObject[] find(int chapterId) {
        for (JsonElement e : units()) {
            for (JsonElement ch : e.getAsJsonObject().getAsJsonArray("chapters")) {
                if (ch.getAsJsonObject().get("chapterId").getAsInt() == chapterId) {
                    return new JsonObject[]{e.getAsJsonObject(), ch.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static boolean open(User u, JsonObject chapter) {
        return !chapter.get("vip").getAsBoolean() || u.vipStatus == 1;
    }

    /** The chapter's tracks as the app reads them (ChapterDubListBean / DataListBean fields). */
    private static JsonArray dubs(JsonObject unit, JsonObject chapter) {
        JsonArray out = new JsonArray();
        for (JsonElement e : chapter.getAsJsonArray("dubs")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.add("chapterId", chapter.get("chapterId"));
            o.add("chapterName", chapter.get("chapterName"));
            o.add("unitName", unit.get("unitName"));
            o.addProperty("coverImg", "");
            out.add(o);
        }
        return out;
    }
}
