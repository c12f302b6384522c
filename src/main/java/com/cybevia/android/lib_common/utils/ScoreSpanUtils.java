/*
 * Colours the words of content by score. buildScoreText walks the WordsBean list in order, finds
 * where each word starts, and sets a foreground colour span over it. The singleton from
 * getInstance holds no state.
 */
package com.cybevia.android.lib_common.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.cybevia.android.lib_common.bean.WordsBean;

import java.util.List;

/**
 * 跟读评测结果的文字着色：每个字（词）按得分上色，80 分及以上绿色，60 分及以上橙色，其余红色
 */
public class ScoreSpanUtils {
    private static ScoreSpanUtils instance;

    private ScoreSpanUtils() {
    }

    /**
     * The context argument is not used.
     */
    public static synchronized ScoreSpanUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ScoreSpanUtils();
        }
        return instance;
    }

    /**
     * 在 content 里按顺序找到每个字（词）并上色；位置以 WordsBean 的 index 为准，对不上时从上一个词之后查找
     */
    public CharSequence buildScoreText(List<WordsBean> words, String content) {
        SpannableString text = new SpannableString(content == null ? "" : content);
        if (words == null || content == null) {
            return text;
        }
        // from moves past each coloured word, so repeated words match successive occurrences.
        int from = 0;
        for (WordsBean word : words) {
            String w = word.getWord();
            if (w == null || w.isEmpty()) {
                continue;
            }
            // The given index is used only when the word really starts there and not before from.
            // For example, content "你好你" with two "你" at index 0 colours position 0, then searches
            // from 1 and colours position 2.
            int start = content.startsWith(w, word.getIndex()) && word.getIndex() >= from ? word.getIndex() : content.indexOf(w, from);
            if (start < 0) {
                // A word that is not found is skipped, and from stays where it was.
                continue;
            }
            int color = word.getScore() >= 80 ? Color.parseColor("#FF41CB96") : word.getScore() >= 60 ? Color.parseColor("#FFFFB525") : Color.parseColor("#FFE5484D");
            text.setSpan(new ForegroundColorSpan(color), start, start + w.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = start + w.length();
        }
        return text;
    }
}
