/*
 * Lets a page script in ChangelistWrongBookActivity's web view open a detail screen.
 * getWrongBookDetail parses a JSON string and saves courseCurrent into the activity's loadCount.
 * It then starts WrongBookDetailActivity with a fromChangeList flag and a URL built from four
 * integer fields.
 */
package com.pelnotro.better.module_textbook.view;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

class ChangelistJsBridge {
    final ChangelistWrongBookActivity activity;

    ChangelistJsBridge(ChangelistWrongBookActivity activity) {
        this.activity = activity;
    }

    /**
     * Page JavaScript calls this on the WebView's background thread, not on the UI thread.
     */
    @JavascriptInterface
    public void getWrongBookDetail(String json) {
        // Null or empty input does nothing.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // If any field is missing or not an int, getInt throws, the catch below drops it,
                // and no screen opens.
                int id = jsonObject.getInt("id");
                int ufqrId = jsonObject.getInt("ufqrId");
                // This is set before questionLength is read, so a payload that lacks
                // questionLength still changes loadCount.
                this.activity.loadCount = jsonObject.getInt("courseCurrent");
                int questionLength = jsonObject.getInt("questionLength");
                Intent intent = new Intent(this.activity.context, WrongBookDetailActivity.class);
                intent.putExtra("fromChangeList", true);
                // For id 5, ufqrId 7, courseCurrent 2 and questionLength 10, the query is
                // ?id=5&ufqrId=7&courseCurrent=2&questionLength=10.
                intent.putExtra("wrongBookDetailUrl", "http://pad.appview.example/modifyRecord?id=" + id + "&ufqrId=" + ufqrId + "&courseCurrent=" + this.activity.loadCount + "&questionLength=" + questionLength);
                this.activity.startActivity(intent);
            } catch (JSONException ignored) {
            }

        }
    }
}
