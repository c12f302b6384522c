/*
 * Holds one sentence record as plain mutable state: its text and order, scoring values, read and
 * record flags, audio and timing values, and several word lists. Every accessor reads or writes a
 * single field with no checks or conversion. Fields therefore keep Java defaults (0, false, null)
 * until they are set. The only logic is toString, which prints a chosen subset of the fields.
 */
package com.cybevia.android.lib_common.bean;

import java.util.List;

public class SentenceListBean {

    private int sort;
    private String content;
    /**
     * accuracy, fluency, score, complete, startTime, endTime and length are all kept as text.
     * Nothing in this class parses them, whereas recentScore below is an int.
     */
    private String accuracy;
    private String fluency;
    private int status;
    private boolean hasScore;
    private String score;
    private int cdpId;
    /**
     * 代表答案句子是否已经听完
     */
    private int isRead;
    private String userAudioUrl;
    /**
     * words holds WordsBean items. wordList, wordsList and wordsListBeans further down are three
     * more independent lists, the last two of the same WordsListBean type. No method copies
     * entries between any of them.
     */
    private List<WordsBean> words;
    private String complete;
    /**
     * isread is a separate field from isRead above, with its own getIsread and setIsread. Writing
     * one leaves the other unchanged.
     */
    private int isread;
    private int hasRecord;

    /**
     * Read and written through isShowing() and setShowing(boolean), not through a getter and
     * setter named after the field.
     */
    private boolean isShowing;
    private String startTime;
    private String endTime;
    private String length;

    private String audioPartUrl;
    private int recentScore;

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getComplete() {
        return complete;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }


    public void setComplete(String complete) {
        this.complete = complete;
    }

    private List<WordListBean> wordList;


    private int deleteStatus;


    private List<WordsListBean> wordsList;

    private int chapterVideoId;
    private String analysisJson;
    private List<WordsListBean> wordsListBeans;
    //聆听所对应的id
    private int chapterDubPartId;

    public int getHasRecord() {
        return hasRecord;
    }

    public void setHasRecord(int hasRecord) {
        this.hasRecord = hasRecord;
    }

    /**
     * Stores the caller's list reference itself. Later changes to that list show through getWords,
     * and a null argument makes getWords return null.
     */
    public void setWords(List<WordsBean> words) {
        this.words = words;
    }
    public List<WordsBean> getWords() {
        return words;
    }
    public String getUserAudioUrl() {
        return userAudioUrl;
    }

    public void setUserAudioUrl(String userAudioUrl) {
        this.userAudioUrl = userAudioUrl;
    }
    public String getAnalysisJson() {
        return analysisJson;
    }

    public void setAnalysisJson(String analysisJson) {
        this.analysisJson = analysisJson;
    }
    public List<WordsListBean> getWordsListBeans() {
        return wordsListBeans;
    }

    public void setWordsListBeans(List<WordsListBean> wordsListBeans) {
        this.wordsListBeans = wordsListBeans;
    }
    public int getChapterVideoId() {
        return chapterVideoId;
    }

    public void setChapterVideoId(int chapterVideoId) {
        this.chapterVideoId = chapterVideoId;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public int getChapterDubPartId() {
        return chapterDubPartId;
    }

    public void setChapterDubPartId(int chapterDubPartId) {
        this.chapterDubPartId = chapterDubPartId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getFluency() {
        return fluency;
    }

    public void setFluency(String fluency) {
        this.fluency = fluency;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isHasScore() {
        return hasScore;
    }

    public void setHasScore(boolean hasScore) {
        this.hasScore = hasScore;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getCdpId() {
        return cdpId;
    }

    public void setCdpId(int cdpId) {
        this.cdpId = cdpId;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getAudioPartUrl() {
        return audioPartUrl;
    }

    public void setAudioPartUrl(String audioPartUrl) {
        this.audioPartUrl = audioPartUrl;
    }

    public int getRecentScore() {
        return recentScore;
    }

    public void setRecentScore(int recentScore) {
        this.recentScore = recentScore;
    }

    public List<WordListBean> getWordList() {
        return wordList;
    }

    public void setWordList(List<WordListBean> wordList) {
        this.wordList = wordList;
    }
    public List<WordsListBean> getWordsList() {
        return wordsList;
    }

    public void setWordsList(List<WordsListBean> wordsList) {
        this.wordsList = wordsList;
    }

    /**
     * Builds a debug string from a subset of the fields. wordList, wordsList, wordsListBeans,
     * analysisJson, isread, hasRecord and deleteStatus do not appear in it.
     */
    @Override
    public String toString() {
        // content, userAudioUrl, startTime, endTime, length and audioPartUrl are wrapped in single
        // quotes, while the other values print bare. A null string prints as the text null: for
        // example, sort=2 and a null content give "SentenceListBean{sort=2, content='null', ...".
        // words prints through List.toString, so each entry shows its own toString.
        return "SentenceListBean{sort=" + sort + ", content='" + content + "', status=" + status +
                ", words=" + words + ", accuracy=" + accuracy + ", fluency=" + fluency +
                ", userAudioUrl='" + userAudioUrl + "', isRead=" + isRead + ", chapterVideoId=" + chapterVideoId + ", recentScore=" +
                recentScore + ", chapterDubPartId=" + chapterDubPartId + ", complete=" + complete + ", hasScore=" + hasScore + ", score=" + score + ", isShowing=" +
                isShowing + ", cdpId=" + cdpId + ", startTime='" + startTime + '\'' + ", endTime='" + endTime + '\'' + ", length='" + length + '\'' + ", audioPartUrl='" + audioPartUrl + '\'' + '}';
    }

}
