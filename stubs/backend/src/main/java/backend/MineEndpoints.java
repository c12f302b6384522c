/*
 * Serves personal-centre calls from per-user record lists kept in State and from the "mine" seed:
 * list calls sort records by a time key, newest first, and cut them into pages, while clock-ins,
 * gift claims and task awards append records and add flowers to User.medal.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.ToLongFunction;

/**
 * Personal centre endpoints (module_mine): study record, reports, parents, messages, schools, rights, mall and
 * payment (orders stay unpaid), clock-in calendar and flowers, daily tasks, leaderboard.
 * Record kinds read here, written by other areas' endpoints or by tests:
 * "behavior" {type, sub_type, title, create_time(s)}; "report" {id, courseId, chapterName, score, gradeId,
 * createTime(s)}; "mouthRecord" {recordId, catalog, time, questionNum, rightNum, createTime(s)};
 * "parent" {username, mobile, admin}; "message" {id, title, detailUrl, create_time(s)};
 * "rights" {expireTime(ms), vip?, resourceType, course, versionId, gradeId, jumpType, jumpResults, gameType,
 * resourceId, resourceName, specialType, url}; "dailyTask" {dailyTaskType, finishNum, date}.
 * Written here: "clock" {date, createTime, confirmStatus, studySeconds}, "clockGift" {date}, "dailyAward"
 * {dailyTaskId, date}; flowers go to User.medal; "followLast" is cleared when the grade changes.
 */
public final class MineEndpoints implements Endpoints {
    private static final long DAY_MS = 24L * 3600 * 1000;
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    @Override
    public void register(Router r) {
        r.on("user/behaviorList", c -> {
            User u = c.user();
            List<JsonObject> all = sorted(c.state().records(u, "behavior"), o -> num(o, "create_time"));
            Set<String> days = new HashSet<>();
            for (JsonObject o : all) days.add(date(num(o, "create_time") * 1000).toString());
            JsonObject d = new JsonObject();
            d.add("behaviorList", page(all, c.intParam("pageNum", 1), c.intParam("pageSize", 50)));
            d.addProperty("studyDayNum", days.size());
            return d;
        });
        r.on("user/selectReportByCourseId", c -> {
            User u = c.user();
            String course = c.need("courseId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : sorted(c.state().records(u, "report"), o -> num(o, "createTime"))) {
                if (course.equals(str(o, "courseId"))) list.add(o);
            }
            return page(list, c.intParam("pageNo", 1), c.intParam("pageSize", 10));
        });
        r.on("mentalArithmetic/getMouthRecord", c -> {
            User u = c.user();
            JsonObject d = new JsonObject();
            d.add("algorithmList", page(sorted(c.state().records(u, "mouthRecord"), o -> num(o, "createTime")),
                    c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
            return d;
        });
        r.on("user/getStudentAndParentsRel", c -> page(copy(c.state().records(c.user(), "parent")), 1, 100));
        r.on("user/messageCenter", c -> {
            User u = c.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed().getAsJsonArray("messages")) list.add(e.getAsJsonObject());
            list.addAll(copy(c.state().records(u, "message")));
            for (JsonObject o : list) if (!o.has("status")) o.addProperty("status", 0);
            return page(sorted(list, o -> num(o, "create_time")), c.intParam("pageNum", 1), c.intParam("pageSize", 10));
        });
        // A new grade: the last studied chapters (follow-reading's "followLast" records) no longer apply.
        r.on("chapter/clearLastStudyChapterId", c -> {
            c.state().records(c.user(), "followLast").clear();
            return true;
        });
        r.on("user/schoolList", c -> {
            c.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : seed().getAsJsonArray("schools")) {
                JsonObject s = e.getAsJsonObject();
                if (same(s, c, "provinces") && same(s, c, "city") && same(s, c, "county")) out.add(s);
            }
            return out;
        });
        r.on("mall/userRightsList", c -> rights(c, true));
        r.on("mall/userExpireRightsList", c -> rights(c, false));
        r.on("mall/categoryList", c -> {
            c.user();
            JsonObject d = new JsonObject();
            d.add("cateGoryList", seed().get("categories"));
            return d;
        });
        r.on("mall/goodsList", c -> {
            c.user();
            String category = c.need("categoryId");
            JsonArray out = new JsonArray();
            for (JsonElement e : seed().getAsJsonArray("goods")) {
                if (category.equals(str(e.getAsJsonObject(), "categoryId"))) out.add(e);
            }
            return out;
        });
        r.on("weChatPay/buyGoodsPrePay", c -> prePay(c, true));
        r.on("aliPay/buyGoodsPrePay", c -> prePay(c, false));
        // 1 waiting for payment, 6 paid. No endpoint pays an order; only a test may (State.markPaid).
        r.on("allPay/checkOrderStatus", c -> {
            User u = c.user();
            Order o = c.state().order(c.need("orderNo"));
            if (o == null || o.userId != u.id) throw new ApiError(2000, "订单不存在");
            return o.paid ? 6 : 1;
        });
        r.on("clock/clockConfirm", c -> {
            User u = c.user();
            List<JsonObject> clocks = c.state().records(u, "clock");
            synchronized (clocks) {
                if (c.state().record(u, "clock", "date", State.today()) == null) {
                    JsonObject rec = new JsonObject();
                    rec.addProperty("date", State.today());
                    rec.addProperty("createTime", System.currentTimeMillis() / 1000);
                    rec.addProperty("confirmStatus", 1);
                    rec.addProperty("studySeconds", 0);
                    clocks.add(rec);
                }
            }
            return true;
        });
        r.on("clock/clockProcessCalendar", c -> calendar(c));
        r.on("clock/userGetFlower", c -> {
            User u = c.user();
            int day = c.intParam("day", 0);
            JsonObject gift = seed().getAsJsonObject("clockGift");
            for (LocalDate d = LocalDate.now(); d.isAfter(LocalDate.now().minusDays(62)); d = d.minusDays(1)) {
                if (d.getDayOfMonth() != day) continue;
                Set<LocalDate> clocked = clockDates(c, u);
                if (!clocked.contains(d) || !giftDays(clocked).contains(d) || c.state().record(u, "clockGift", "date", d.toString()) != null) break;
                JsonObject rec = new JsonObject();
                rec.addProperty("date", d.toString());
                c.state().records(u, "clockGift").add(rec);
                int n = gift.get("flowerNum").getAsInt();
                synchronized (u) {
                    u.medal += n;
                }
                return n;
            }
            throw new ApiError(2000, "没有可领取的奖励");
        });
        r.on("clock/dailyTaskList", c -> {
            JsonObject d = new JsonObject();
            d.add("dataList", dailyTasks(c, c.user()));
            return d;
        });
        r.on("clock/doAwardDailyTaskReward", c -> {
            User u = c.user();
            String id = c.need("dailyTaskId");
            for (JsonElement e : dailyTasks(c, u)) {
                JsonObject t = e.getAsJsonObject();
                if (!id.equals(str(t, "id"))) continue;
                if (num(t, "finishNum") < num(t, "requireFinishNum")) throw new ApiError(2000, "任务还没有完成");
                if (num(t, "awardStatus") == 1) throw new ApiError(2000, "奖励已领取");
                JsonObject rec = new JsonObject();
                rec.addProperty("dailyTaskId", id);
                rec.addProperty("date", State.today());
                c.state().records(u, "dailyAward").add(rec);
                synchronized (u) {
                    u.medal += (int) num(t, "rewardNum");
                }
                return (int) num(t, "rewardNum");
            }
            throw new ApiError(2000, "任务不存在");
        });
        r.on("clock/clockStudyList", c -> {
            User u = c.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : sorted(c.state().records(u, "clock"), o -> LocalDate.parse(str(o, "date")).toEpochDay())) {
                LocalDate d = LocalDate.parse(str(o, "date"));
                JsonObject row = new JsonObject();
                row.addProperty("create_time", d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
                row.addProperty("day_of_week", WEEK[d.getDayOfWeek().getValue() - 1]);
                row.addProperty("is_today", d.equals(LocalDate.now()) ? 1 : 0);
                row.addProperty("study_seconds", num(o, "studySeconds"));
                list.add(row);
            }
            return page(list, c.intParam("pageNum", 1), c.intParam("pageSize", 10));
        });
        r.on("growth/rankHome", c -> {
            User me = c.user();
            List<User> users = new ArrayList<>();
            c.state().forEachUser(users::add);
            JsonObject d = new JsonObject();
            JsonObject info = UserEndpoints.userInfo(me);
            d.add("levelRankList", rank(users, u -> u.experience, me, info, "userLevelRankNum"));
            d.add("medalRankList", rank(users, u -> u.medal, me, info, "medalRankNum"));
            d.add("userInfo", info);
            return d;
        });
    }

    /** Current (true) or expired rights; VIP rights count as duration (days left) / showVipExpire. */
    private static JsonObject rights(Call c, boolean current) throws ApiError {
        User u = c.user();
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        int vipDays = 0;
        boolean vipExpired = false;
        for (JsonObject o : copy(c.state().records(u, "rights"))) {
            long expire = num(o, "expireTime");
            boolean vip = o.has("vip") && o.get("vip").getAsBoolean();
            if (vip) {
                if (expire > now) vipDays = Math.max(vipDays, (int) ((expire - now + DAY_MS - 1) / DAY_MS));
                else vipExpired = true;
            } else if (expire > now == current) {
                o.addProperty("remainDays", Math.max(0, (expire - now + DAY_MS - 1) / DAY_MS));
                o.addProperty("endDate", date(expire).toString());
                list.add(o);
            }
        }
        JsonObject d = new JsonObject();
        if (current) {
            d.add("userRightsAuthList", list);
            d.addProperty("duration", vipDays);
        } else {
            d.add("userExpireRightsList", list);
            d.addProperty("showVipExpire", vipExpired && vipDays == 0 ? "1" : "0");
        }
        return d;
    }

    /** A new unpaid order for the goods: app pay (launchType 1) parameters or a QR code text (2). */
    private static JsonObject prePay(Call c, boolean weChat) throws ApiError {
        User u = c.user();
        String goodsId = c.need("goodsId");
        JsonObject goods = null;
        for (JsonElement e : seed().getAsJsonArray("goods")) {
            if (goodsId.equals(str(e.getAsJsonObject(), "id"))) goods = e.getAsJsonObject();
        }
        if (goods == null) throw new ApiError(2000, "商品不存在");
        String yuan = String.format("%.2f", num(goods, "price") / 100.0);
        Order o = c.state().newOrder(u, goodsId, str(goods, "goodsName"), yuan);
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.orderNo);
        if (c.intParam("launchType", 1) == 2) {
            d.addProperty("qrCodeUrl", (weChat ? "weixin://wxpay/bizpayurl?pr=" : "https://qr.alipay.example/") + o.orderNo);
        } else if (weChat) {
            d.addProperty("partnerid", "1900000109");
            d.addProperty("prepayid", "wx" + o.orderNo);
            d.addProperty("noncestr", c.state().newId(16));
            d.addProperty("timestamp", String.valueOf(o.createTime / 1000));
            d.addProperty("package", "Sign=WXPay");
            // In WeChat Pay, the app-pay sign is made by the merchant with its secret key over the
            // app id and the other payment parameters. This stub sends no app id, and its sign is
            // an unkeyed SHA-256, in uppercase hex, of prepayid, noncestr and timestamp only.
            d.addProperty("sign", sha256(d.get("prepayid").getAsString() + d.get("noncestr").getAsString()
                    + d.get("timestamp").getAsString()));
        } else {
            d.addProperty("ailiAppPrePayResponse", "out_trade_no=" + o.orderNo + "&total_amount=" + yuan
                    + "&subject=" + o.title + "&method=alipay.trade.app.pay");
        }
        return d;
    }

    /** One month (startTime = year, endTime = month, as ClockInListActivity sends) of clock-ins and gifts. */
    private static JsonObject calendar(Call c) throws ApiError {
        User u = c.user();
        int year = c.intParam("startTime", LocalDate.now().getYear());
        int month = c.intParam("endTime", LocalDate.now().getMonthValue());
        Set<LocalDate> dates = clockDates(c, u);
        JsonArray clocks = new JsonArray();
        for (JsonObject o : copy(c.state().records(u, "clock"))) {
            LocalDate d = LocalDate.parse(str(o, "date"));
            if (d.getYear() != year || d.getMonthValue() != month) continue;
            o.addProperty("dayOfMonth", d.getDayOfMonth());
            o.addProperty("dayOfWeek", WEEK[d.getDayOfWeek().getValue() - 1]);
            o.addProperty("userId", u.id);
            clocks.add(o);
        }
        JsonArray rewards = new JsonArray();
        int flowers = seed().getAsJsonObject("clockGift").get("flowerNum").getAsInt();
        for (LocalDate d : giftDays(dates)) {
            if (d.getYear() != year || d.getMonthValue() != month) continue;
            JsonObject g = new JsonObject();
            g.addProperty("day", d.getDayOfMonth());
            g.addProperty("giftType", c.state().record(u, "clockGift", "date", d.toString()) != null ? 1 : 0);
            g.addProperty("flowerNum", flowers);
            rewards.add(g);
        }
        JsonObject d = new JsonObject();
        d.addProperty("consecutive_clocking_days", HomeEndpoints.clockDays(c.state().records(u, "clock")));
        d.addProperty("cumulative_clocking_days", dates.size());
        d.add("user_clock_list", clocks);
        d.add("reward_list", rewards);
        return d;
    }

    private static Set<LocalDate> clockDates(Call c, User u) {
        Set<LocalDate> dates = new HashSet<>();
        for (JsonObject o : copy(c.state().records(u, "clock"))) dates.add(LocalDate.parse(str(o, "date")));
        return dates;
    }

    /** Each clocked day that closes a run of everyDays days in a row, and the next one the running streak reaches. */
    private static Set<LocalDate> giftDays(Set<LocalDate> dates) {
        int every = seed().getAsJsonObject("clockGift").get("everyDays").getAsInt();
        Set<LocalDate> gifts = new HashSet<>();
        List<LocalDate> sorted = new ArrayList<>(dates);
        sorted.sort(Comparator.naturalOrder());
        int run = 0;
        LocalDate last = null;
        for (LocalDate d : sorted) {
            run = last != null && last.plusDays(1).equals(d) ? run + 1 : 1;
            if (run % every == 0) gifts.add(d);
            last = d;
        }
        if (last != null && !last.isBefore(LocalDate.now().minusDays(1))) gifts.add(last.plusDays(every - run % every));
        return gifts;
    }

    /** The seed tasks with today's progress (dailyTask records) and whether today's reward was taken. */
    private static JsonArray dailyTasks(Call c, User u) {
        JsonArray out = new JsonArray();
        List<JsonObject> done = copy(c.state().records(u, "dailyTask"));
        for (JsonElement e : seed().getAsJsonArray("dailyTasks")) {
            JsonObject t = e.getAsJsonObject();
            long finished = 0;
            for (JsonObject o : done) {
                if (State.today().equals(str(o, "date")) && num(o, "dailyTaskType") == num(t, "dailyTaskType")) {
                    finished += num(o, "finishNum");
                }
            }
            t.addProperty("finishNum", Math.min(finished, num(t, "requireFinishNum")));
            boolean awarded = false;
            for (JsonObject a : copy(c.state().records(u, "dailyAward"))) {
                awarded |= State.today().equals(str(a, "date")) && str(t, "id").equals(str(a, "dailyTaskId"));
            }
            t.addProperty("awardStatus", awarded ? 1 : 0);
            out.add(t);
        }
        return out;
    }

    /** Users with a positive value, highest first (top 50); the caller's place (0 = not ranked) goes into info. */
    private static JsonArray rank(List<User> users, java.util.function.ToIntFunction<User> value, User me,
                                  JsonObject info, String myRankField) {
        List<User> ranked = new ArrayList<>();
        for (User u : users) if (value.applyAsInt(u) > 0) ranked.add(u);
        ranked.sort(Comparator.comparingInt(value).reversed().thenComparingInt(u -> u.id));
        JsonArray out = new JsonArray();
        info.addProperty(myRankField, ranked.indexOf(me) + 1);
        for (int i = 0; i < ranked.size() && i < 50; i++) {
            User u = ranked.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("rankNum", i + 1);
            o.addProperty("nickname", u.nickname);
            o.addProperty("headImg", u.headImg);
            o.addProperty("grade", Grades.name(u.gradeId));
            o.addProperty("levelNum", u.levelNum());
            o.addProperty("medal", u.medal);
            out.add(o);
        }
        return out;
    }

    /** The seed school's name for an id (user/updateUserInfo is sent the id only); null when unknown. */
    static String schoolName(String id) {
        for (JsonElement e : seed().getAsJsonArray("schools")) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) return str(e.getAsJsonObject(), "school_name");
        }
        return null;
    }

    private static JsonObject seed() {
        return Seed.load("mine").getAsJsonObject();
    }

    /** Deep copies, so answers never change the stored records. */
    private static List<JsonObject> copy(List<JsonObject> records) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (records) {
            for (JsonObject o : records) out.add(o.deepCopy());
        }
        return out;
    }

    /** Copies, newest (largest key) first. */
    private static List<JsonObject> sorted(List<JsonObject> records, ToLongFunction<JsonObject> key) {
        List<JsonObject> list = records instanceof java.util.ArrayList ? records : copy(records);
        list.sort(Comparator.comparingLong(key).reversed());
        return list;
    }

    private static JsonArray page(List<JsonObject> list, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (pageNum - 1) * pageSize);
        for (int i = from; i < list.size() && i < from + pageSize; i++) out.add(list.get(i));
        return out;
    }

    private static boolean same(JsonObject o, Call c, String field) {
        String v = c.param(field);
        return v == null || v.isEmpty() || v.equals(str(o, field));
    }

    static long num(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsLong() : 0;
    }

    static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static LocalDate date(long ms) {
        return java.time.Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
