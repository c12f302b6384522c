/*
 * Holds one sentence of a follow-read report: its text, score, original and recorded audio links
 * and per-word results. Two flags carry playback state, and they are the only fields with setters.
 */
package com.cybevia.android.lib_common.bean;

import java.util.List;

/**
 * 跟读报告里的一句：原音、我的录音、得分和逐字结果
 */
public class FollowAssentResultBean {
    private String content;
    /**
     * A long, read back unchanged; nothing here bounds its range.
     */
    private long score;
    private String audioUrl;
    private String audioPartUrl;
    /**
     * Each WordsBean in the list carries one character or word with its score and position.
     */
    private List<WordsBean> wordsList;
    /**
     * Playback state set from outside; nothing here clears playingVoice when this flag is set, so
     * callers keep the two flags consistent.
     */
    private boolean playingMyRecor;
    private boolean playingVoice;

    public String getContent() {
        return content;
    }

    public long getScore() {
        return score;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAudioPartUrl() {
        return audioPartUrl;
    }

    public List<WordsBean> getWordsList() {
        return wordsList;
    }

    public boolean isPlayingMyRecor() {
        return playingMyRecor;
    }

    public void setPlayingMyRecor(boolean playingMyRecor) {
        this.playingMyRecor = playingMyRecor;
    }

    public boolean isPlayingVoice() {
        return playingVoice;
    }

    public void setPlayingVoice(boolean playingVoice) {
        this.playingVoice = playingVoice;
    }
}
