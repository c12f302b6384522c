/*
 * Seeds the backend with a finished dub of two scored parts, opens TranscriptActivity through its
 * router path, and checks the total score and the "play all" sequence. MediaPlayer runs as
 * Robolectric's shadow: every player created is collected in order, and each source reports a 1000
 * ms length. Advancing the looper past that length ends the first recording, and the activity must
 * then create a second player for the next one.
 */
package com.pelnotro.better.module_follow;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnotro.better.module_follow.view.TranscriptActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.User;
import testsupport.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class TranscriptTest {

    /** A finished read-aloud from the reports tab: scores and sentences shown; "play all" plays each recording in turn. */
    @Test
    public void theReportPlaysAllRecordings() {
        User user = FollowScreens.login();
        BackendServer server = TestBackend.start();
        // Stripping "/app/api/" from the base URL gives the server origin, under which stored
        // files are served at "/files/".
        String origin = server.baseUrl().replace("/app/api/", "");
        JsonArray parts = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("chapterDubPartId", 10130 + i);
            // Parts 10131 and 10132 get scores of 80 and 90.
            p.addProperty("score", 70 + 10 * i);
            p.addProperty("accuracy", 90);
            p.addProperty("fluency", 80);
            p.addProperty("completion", 100);
            p.addProperty("jsonStr", "{\"content\":\"第" + i + "句\",\"wordsStr\":[]}");
            // A one-byte file is enough because the shadow player never decodes it; putFile
            // returns the name used in the URL.
            p.addProperty("audioUrl", origin + "/files/" + server.state().putFile(new byte[]{1}, "take" + i + ".mp3"));
            parts.add(p);
        }
        JsonObject dub = new JsonObject();
        // The ids are stored as strings here, while the route passes chapterUserDubId as the int
        // 777.
        dub.addProperty("chapterUserDubId", "777");
        dub.addProperty("chapterVideoId", "1013");
        dub.addProperty("chapterId", 101);
        dub.add("parts", parts);
        dub.addProperty("finished", 1);
        // Added straight into the backend's dub records, so the activity's request for dub 777
        // finds it.
        server.state().records(user, "dub").add(dub);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // MediaInfo(1000, 0): each source lasts 1000 ms and has no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Shadows are collected in creation order, so index 0 is the first recording played.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        ARouter.getInstance().build("/follow/TranscriptActivity").withInt("chapterUserDubId", 777).withInt("type", 1)
                .navigation(RuntimeEnvironment.getApplication());
        // The intent the router started is captured and used to build the activity.
        Intent open = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TranscriptActivity report = Robolectric.buildActivity(TranscriptActivity.class, open).setup().get();
        RecyclerView rows = report.findViewById(R.id.rv_myrecording);
        // Waits until both rows exist.
        FollowScreens.item(rows, 1);
        // The total shown is "85分", the mean of 80 and 90.
        assertEquals("85分", ((TextView) report.findViewById(R.id.tv_score)).getText().toString());

        FollowScreens.click(report.findViewById(R.id.rl_allrecord));
        // "Play all" must create exactly one player and start it on the first part's URL.
        TestBackend.await(() -> players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(parts.get(0).getAsJsonObject().get("audioUrl").getAsString()), players.get(0).getDataSource());
        // Advancing 1100 ms passes the 1000 ms length, so the first recording completes.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        // Completion must lead to a second player, playing the second part's URL.
        TestBackend.await(() -> players.size() == 2);
        assertEquals(DataSource.toDataSource(parts.get(1).getAsJsonObject().get("audioUrl").getAsString()), players.get(1).getDataSource());
    }
}
