package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Textbook endpoints (question/*, module_textbook). The exercise pages themselves are H5 (not served here); the
 * wrong questions their answers leave are the user's "errorQuestion" records {id, uqrId, courseId (1 Chinese,
 * 2 Math, 3 English), questionName}. question/errorQuestionList counts them per subject for the wrong-book tabs and
 * pages the asked subject's list. (chapter/doRecordLastStudyChapterClass, which homework calls, is in FollowEndpoints.)
 */
public final class TextbookEndpoints implements Endpoints {

    @Override
    public void register(Router r) {
        r.on("question/errorQuestionList", c -> {
            User u = c.user();
            int course = c.intParam("courseId", 1);
            int pageNum = Math.max(1, c.intParam("pageNum", 1));
            int pageSize = Math.max(1, c.intParam("pageSize", 10));
            int[] counts = new int[4];
            List<JsonObject> ofCourse = new ArrayList<>();
            List<JsonObject> all = c.state().records(u, "errorQuestion");
            synchronized (all) {
                for (JsonObject q : all) {
                    int id = q.has("courseId") ? q.get("courseId").getAsInt() : 0;
                    if (id >= 1 && id <= 3) counts[id]++;
                    if (id == course) ofCourse.add(q);
                }
            }
            JsonArray page = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(ofCourse.size(), pageNum * pageSize); i++) {
                page.add(ofCourse.get(i));
            }
            JsonObject d = new JsonObject();
            d.addProperty("chinese_error_no", counts[1]);
            d.addProperty("math_error_no", counts[2]);
            d.addProperty("english_error_no", counts[3]);
            d.addProperty("total", ofCourse.size());
            d.add("list", page);
            return d;
        });
    }
}
