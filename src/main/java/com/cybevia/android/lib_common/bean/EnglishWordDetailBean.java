/*
 * Holds an English speech assessment result: an overall score, and for each line the words with
 * their own scores. Callers walk getVLines, then each line's getVWords, to reach a word's text and
 * score.
 */
package com.cybevia.android.lib_common.bean;

import java.util.List;

/**
 * 英语评测的逐词结果：每行（VLines）里的每个词（VWords）及其得分
 */
public class EnglishWordDetailBean {
    /**
     * The whole-result score; each VWordsBean carries its own score separately.
     */
    private double fScore;
    private List<VLinesBean> vLines;

    public double getFScore() {
        return fScore;
    }

    public List<VLinesBean> getVLines() {
        return vLines;
    }

    public static class VLinesBean {
        private List<VWordsBean> vWords;

        public List<VWordsBean> getVWords() {
            return vWords;
        }

        /**
         * One word of a line: its text and score; neither has a setter.
         */
        public static class VWordsBean {
            private String sText;
            private double fScore;

            public String getSText() {
                return sText;
            }

            public double getFScore() {
                return fScore;
            }
        }
    }
}
