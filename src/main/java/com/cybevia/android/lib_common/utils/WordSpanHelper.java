/*
 * Colours the words of an evaluated sentence. The content is split into tokens by one pattern,
 * each result's index picks a token by position, and its accuracy picks the foreground colour set
 * over that token's character range. One shared instance is handed out.
 */
package com.cybevia.android.lib_common.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.cybevia.android.lib_common.bean.WordsListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 口语、朗读评测结果的文字着色：句子按词（英文单词、单个汉字）编号，WordsListBean 的 index 指向第几个词，
 * 按准确度上色，80 分及以上绿色，60 分及以上橙色，其余红色
 */
public class WordSpanHelper {
    private static final Pattern TOKEN = Pattern.compile("[A-Za-z0-9']+|[\\u4e00-\\u9fa5]");
    private static WordSpanHelper instance;

    private WordSpanHelper() {
    }

    public static synchronized WordSpanHelper getInstance(Context context) {
        // Created lazily under the class lock; the context is not kept.
        if (instance == null) {
            instance = new WordSpanHelper();
        }
        return instance;
    }

    public CharSequence highlightWords(List<WordsListBean> words, String content) {
        SpannableString text = new SpannableString(content == null ? "" : content);
        // Null content gives an empty text, and null words give the plain content, with no spans
        // in either case.
        if (words == null || content == null) {
            return text;
        }
        List<int[]> tokens = new ArrayList<>();
        Matcher m = TOKEN.matcher(content);
        while (m.find()) {
            tokens.add(new int[]{m.start(), m.end()});
        }
        for (WordsListBean word : words) {
            // Indexes outside the tokens found, negative ones included, are skipped rather than
            // throwing.
            if (word.getIndex() < 0 || word.getIndex() >= tokens.size()) {
                continue;
            }
            int[] t = tokens.get(word.getIndex());
            int color = word.getAccuracy() >= 80 ? Color.parseColor("#FF59B100")
                    : word.getAccuracy() >= 60 ? Color.parseColor("#FFFF9800") : Color.parseColor("#FFF44336");
            text.setSpan(new ForegroundColorSpan(color), t[0], t[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
