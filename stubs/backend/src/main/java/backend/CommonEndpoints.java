package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Endpoints shared by many screens: the daily-task counter and the video play signature. */
public final class CommonEndpoints implements Endpoints {
    /** The player's app id (MasterClassVideoPlayActivity's), written into each signature. */
    static final long APP_ID = 1259652580L;
    private final byte[] key = new byte[32];

    public CommonEndpoints() {
        // The HMAC key is random for each run, so this psign matches no Tencent Cloud VOD play
        // key, and the cloud service rejects it; a psign that VOD accepts has to be signed with
        // the account's play key.
        new SecureRandom().nextBytes(key);
    }

    @Override
    public void register(Router r) {
        // Saved as a "dailyTask" record {dailyTaskType, finishNum, date, time}; the task list reads them.
        r.on("clock/doFinishDailyTask", c -> {
            User u = c.user();
            int type = c.intParam("dailyTaskType", 0);
            int num = c.intParam("finishNum", 0);
            if (type <= 0 || num < 0) throw new ApiError(2000, "任务参数不正确");
            JsonObject rec = new JsonObject();
            rec.addProperty("dailyTaskType", type);
            rec.addProperty("finishNum", num);
            rec.addProperty("date", State.today());
            rec.addProperty("time", System.currentTimeMillis());
            c.state().records(u, "dailyTask").add(rec);
            return true;
        });
        // The player's psign for one fileId: a JWT (HS256) valid for two hours.
        r.on("pad/padUse/getSignature", c -> {
            c.user();
            String fileId = c.need("fileId");
            long now = System.currentTimeMillis() / 1000;
            JsonObject claims = new JsonObject();
            claims.addProperty("appId", APP_ID);
            claims.addProperty("fileId", fileId);
            claims.addProperty("currentTimeStamp", now);
            claims.addProperty("expireTimeStamp", now + 7200);
            return sign("{\"alg\":\"HS256\",\"typ\":\"JWT\"}", claims.toString());
        });
    }

    private String sign(String header, String payload) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String body = b64.encodeToString(header.getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return body + "." + b64.encodeToString(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
