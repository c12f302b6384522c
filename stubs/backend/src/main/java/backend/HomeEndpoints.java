package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Home endpoints (home/*): the tile screens, popup, first visit, pad attribute, last module studied. */
public final class HomeEndpoints implements Endpoints {
    /** Rights ending within this many ms count in expireRightsNum. */
    static final long EXPIRE_SOON_MS = 30L * 24 * 3600 * 1000;

    @Override
    public void register(Router r) {
        r.on("home/padHome", c -> {
            User u = c.user();
            JsonObject seed = Seed.load("home").getAsJsonObject();
            JsonObject userMap = u.toJson();
            int days = clockDays(c.state().records(u, "clock"));
            userMap.addProperty("consecutiveClockingDays", days);
            userMap.addProperty("clockConfirmStatus", c.state().record(u, "clock", "date", State.today()) != null ? "1" : "0");
            JsonObject o = new JsonObject();
            o.add("userMap", userMap);
            o.add("userInfo", u.toJson());
            o.add("firstScreen", seed.get("firstScreen"));
            o.add("secondScreen", seed.get("secondScreen"));
            o.add("intensifyPage", seed.get("intensifyPage"));
            o.add("errorQuestionPage", seed.get("errorQuestionPage"));
            o.addProperty("vipStatus", u.vipStatus);
            o.addProperty("expireRightsNum", expiringRights(c.state().records(u, "rights")));
            return o;
        });
        r.on("home/homePopup", c -> {
            c.user();
            return Seed.load("home").getAsJsonObject().get("popup");
        });
        r.on("home/getIsFirstToIndex", c -> {
            User u = c.user();
            synchronized (u) {
                boolean first = !u.enteredIndex;
                u.enteredIndex = true;
                return first;
            }
        });
        // Attribute 2 (a pad that offers QR login) for a device that names itself, 1 otherwise.
        r.on("home/checkPadAttribute", c -> {
            String device = c.param("deviceId");
            JsonObject o = new JsonObject();
            o.addProperty("deviceId", device);
            o.addProperty("attribute", device != null && !device.trim().isEmpty() ? 2 : 1);
            return o;
        });
        r.on("home/doRecordLastStudyModule", c -> {
            User u = c.user();
            u.lastStudyModuleType = c.intParam("lastStudyModuleType", 0);
            u.lastStudyModuleId = c.intParam("lastStudyModuleId", 0);
            return true;
        });
    }

    /** Days in a row with a "clock" record (field "date", yyyy-MM-dd), counting back from today or yesterday. */
    static int clockDays(List<JsonObject> clocks) {
        Set<String> dates = new HashSet<>();
        synchronized (clocks) {
            for (JsonObject o : clocks) if (o.has("date")) dates.add(o.get("date").getAsString());
        }
        LocalDate d = LocalDate.now();
        if (!dates.contains(d.toString())) d = d.minusDays(1);
        int n = 0;
        while (dates.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** "rights" records (field "expireTime", ms) that run out within 30 days and have not yet. */
    static int expiringRights(List<JsonObject> rights) {
        long now = System.currentTimeMillis();
        int n = 0;
        synchronized (rights) {
            for (JsonObject o : rights) {
                long t = o.has("expireTime") ? o.get("expireTime").getAsLong() : 0;
                if (t > now && t - now <= EXPIRE_SOON_MS) n++;
            }
        }
        return n;
    }
}
