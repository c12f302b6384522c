package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

/** The stand-in's whole memory: users, tokens, SMS codes, per-user records, orders. Lost on stop. */
public final class State {
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger ids = new AtomicInteger(10000);
    private final Map<String, User> byPhone = new ConcurrentHashMap<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Told (user, earlier token) on each new login; the socket server sends type 2 to that token's sockets. */
    volatile BiConsumer<User, String> loginListener;

    public User user(String phone) {
        return phone == null ? null : byPhone.get(phone);
    }

    /** The user whose current token this is; null for a missing or stale token. */
    public User userByToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    public void forEachUser(java.util.function.Consumer<User> f) {
        byPhone.values().forEach(f);
    }

    /** The phone of the user who logged in last (the console's default "scanning phone"), or null. */
    public String lastLoggedInPhone() {
        User last = null;
        for (User u : byPhone.values()) if (u.token != null && (last == null || u.loginTime > last.loginTime)) last = u;
        return last == null ? null : last.phone;
    }

    /** Registers a phone (no password yet); the existing user when already registered. */
    public User register(String phone) {
        return byPhone.computeIfAbsent(phone, p -> new User(ids.incrementAndGet(), p));
    }

    /** Issues a new token; the user's earlier token goes stale and its sockets hear type 2. */
    public String login(User u) {
        String old;
        String token;
        synchronized (u) {
            old = u.token;
            token = newId(32);
            if (old != null) byToken.remove(old);
            u.token = token;
            u.loginTime = System.currentTimeMillis();
            byToken.put(token, u);
        }
        BiConsumer<User, String> l = loginListener;
        if (old != null && l != null) l.accept(u, old);
        return token;
    }

    /** Moves the user to a new phone number; false when that number is taken. */
    public boolean changePhone(User u, String newPhone) {
        if (byPhone.putIfAbsent(newPhone, u) != null) return false;
        byPhone.remove(u.phone, u);
        u.phone = newPhone;
        return true;
    }

    /** Keeps an uploaded file; it is served at <origin>/files/<id>. */
    public String putFile(byte[] data, String name) {
        String ext = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : "";
        String id = newId(16) + ext;
        files.put(id, data);
        return id;
    }

    /** An uploaded file, else a seed one (Seed.file). */
    public byte[] file(String id) {
        byte[] f = files.get(id);
        return f != null ? f : Seed.file(id);
    }

    /** Makes the token stale (log out). */
    public void logout(User u) {
        synchronized (u) {
            if (u.token != null) byToken.remove(u.token);
            u.token = null;
        }
    }

    /** A new 6-digit code for this phone, "sent" by printing it on the console. */
    public String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    /** True once for the code last sent to this phone; the code is then used up. */
    public boolean takeSmsCode(String phone, String code) {
        return phone != null && code != null && smsCodes.remove(phone, code.trim());
    }

    /**
     * The user's records of one kind (e.g. "clock", "videoProgress"): a live, synchronized list;
     * add to it to save, read it to list. Iterate inside synchronized (list).
     */
    public List<JsonObject> records(User u, String kind) {
        synchronized (records) {
            return records.computeIfAbsent(u.id + "/" + kind, k -> Collections.synchronizedList(new ArrayList<>()));
        }
    }

    /** The first record of the kind whose field equals value, or null. */
    public JsonObject record(User u, String kind, String field, String value) {
        List<JsonObject> list = records(u, kind);
        synchronized (list) {
            for (JsonObject o : list) {
                if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
            }
        }
        return null;
    }

    public Order newOrder(User u, String goodsId, String title, String price) {
        Order o = new Order("LB" + System.currentTimeMillis() + newId(6), u.id, goodsId, title, price);
        orders.put(o.orderNo, o);
        return o;
    }

    public Order order(String orderNo) {
        return orderNo == null ? null : orders.get(orderNo);
    }

    public List<Order> orders(User u) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) if (o.userId == u.id) list.add(o);
        return list;
    }

    /** For tests only (by test code): no endpoint pays an order. */
    public void markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null) throw new IllegalArgumentException("no order " + orderNo);
        o.paid = true;
    }

    /** Today's date as "yyyy-MM-dd" (the "date" field of day-based records such as "clock"). */
    public static String today() {
        return java.time.LocalDate.now().toString();
    }

    /** Random lowercase hex/letters, for tokens, message ids and order numbers. */
    public String newId(int len) {
        String abc = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder(len);
        for (int i = 0; i < len; i++) b.append(abc.charAt(random.nextInt(abc.length())));
        return b.toString();
    }
}
