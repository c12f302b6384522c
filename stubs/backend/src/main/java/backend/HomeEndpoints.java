package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Home endpoints (home/*): the tile screens, popup, first visit, pad attribute, last module studied, master classes,
 * 认识美 and the learning-rights prepay (orders stay unpaid; allPay/checkOrderStatus is in MineEndpoints).
 */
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
        // Master classes: the list with each item's access flags; details only for an item the user may open.
        r.on("home/artClassList", c -> {
            User u = c.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : Seed.load("home").getAsJsonObject().getAsJsonArray("artClasses")) {
                JsonObject a = e.getAsJsonObject(), o = new JsonObject();
                for (String k : new String[]{"id", "courseName", "coverPicture", "accessPermission"}) o.add(k, a.get(k));
                o.addProperty("bought", "0");
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("artMasterClassList", list);
            o.addProperty("vipStatus", u.vipStatus);
            return o;
        });
        r.on("home/artClassDetail_1", c -> {
            JsonObject a = openable(c, "artClasses", "id", c.need("artClassId"));
            JsonObject detail = new JsonObject();
            for (String k : new String[]{"courseName", "description", "coverPicture"}) detail.add(k, a.get(k));
            JsonObject o = new JsonObject();
            o.add("classDetail", detail);
            o.add("videoList", a.get("videoList"));
            o.add("masterList", a.get("masterList"));
            return o;
        });
        // 认识美: label tabs with their items; details (HTML description, pictures, videos) only for an openable item.
        r.on("home/renShiMeiList", c -> {
            User u = c.user();
            JsonArray labels = new JsonArray();
            for (JsonElement e : Seed.load("home").getAsJsonObject().getAsJsonArray("beautyLabels")) {
                JsonObject l = e.getAsJsonObject();
                for (JsonElement k : l.getAsJsonArray("knowBeautyList")) {
                    JsonObject item = k.getAsJsonObject();
                    item.remove("picList");
                    item.remove("videoList");
                    item.addProperty("bought", "0");
                }
                labels.add(l);
            }
            JsonObject o = new JsonObject();
            o.add("renShiMeiList", labels);
            o.addProperty("vipStatus", u.vipStatus);
            return o;
        });
        r.on("home/renShiMeiDetail_1", c -> {
            JsonObject b = openable(c, "beautyLabels", "knowBeautyId", c.need("knowBeautyId"));
            JsonObject know = new JsonObject();
            know.add("id", b.get("knowBeautyId"));
            for (String k : new String[]{"title", "description", "coverPicture", "accessPermission", "audioUrl"}) know.add(k, b.get(k));
            JsonObject o = new JsonObject();
            o.add("knowBeauty", know);
            o.add("picList", b.get("picList"));
            o.add("videoList", b.get("videoList"));
            return o;
        });
        // Learning rights (one year): a new unpaid order and the text of its payment QR code.
        r.on("pay/prePayAndGetQrcode", c -> prePay(c, "weixin://wxpay/bizpayurl?pr="));
        r.on("aliPay/prePayAndGetQrcode", c -> prePay(c, "https://qr.alipay.example/"));
    }

    /** The seed item (of "artClasses", or of the items under "beautyLabels") with that id, if the user may open it. */
    static JsonObject openable(Call c, String group, String idField, String id) throws ApiError {
        User u = c.user();
        for (JsonElement e : Seed.load("home").getAsJsonObject().getAsJsonArray(group)) {
            JsonObject g = e.getAsJsonObject();
            for (JsonElement i : g.has("knowBeautyList") ? g.getAsJsonArray("knowBeautyList") : single(g)) {
                JsonObject item = i.getAsJsonObject();
                if (!item.get(idField).getAsString().equals(id)) continue;
                if (item.get("accessPermission").getAsInt() != 2 && u.vipStatus != 1) {
                    throw new ApiError(2000, "学习权益已过期，请联系客服进行购买");
                }
                return item;
            }
        }
        throw new ApiError(2000, "内容不存在");
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    static JsonObject prePay(Call c, String qrPrefix) throws ApiError {
        User u = c.user();
        String price = Seed.load("home").getAsJsonObject().get("oneYearVipPrice").getAsString();
        Order order = c.state().newOrder(u, "learningRight", "一年学习权益", price);
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", order.orderNo);
        o.addProperty("oneYearVipPrice", price);
        o.addProperty("qrcode", qrPrefix + order.orderNo);
        return o;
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
