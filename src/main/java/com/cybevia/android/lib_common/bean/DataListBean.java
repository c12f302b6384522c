/*
 * Holds one item of a JSON list that Gson fills field by field, using the key named in each
 * @SerializedName annotation, while every getter and setter only reads or writes its one field
 * with no checks. Items of different shapes share this one class, so a given response sets only
 * some fields and leaves the rest at Java defaults: 0 for int, 0.0 for double, false for boolean,
 * and null for String, List and Object, except resourcePath. Nested lists are built by Gson
 * element by element as their own bean types. No method touches more than one field, so calls can
 * come in any order.
 */
package com.cybevia.android.lib_common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so a whole item, nested lists included, can go wherever Java
 * serialization is used. Writing it only succeeds if every non-null, non-transient field value is
 * serializable, including each element of labelList, dubPartList, chapterList and the other bean
 * lists, and the runtime object held in themeList.
 */
public class DataListBean implements Serializable {

    /**
     * Gson maps by the string in each annotation, not by the Java field name. A field can
     * therefore be renamed freely, but changing the string leaves that field at its default with
     * no error whenever the JSON still uses the old key.
     */
    @SerializedName("name")
    private String name;
    /**
     * spellSound and spell_sound are two separate fields bound to two different keys. The same
     * holds for createTime/create_time, awardStatus/award_status, coverImg/cover_img,
     * gradeId/grade_id and chapterName/chapter_name. A payload that sends one key leaves its twin
     * at null or 0, so callers must use the getter that matches the key the response actually
     * carries.
     */
    @SerializedName("spellSound")
    private String spellSound;
    /**
     * For every int field, a missing key leaves 0, so an absent value cannot be told from a sent
     * 0. A fractional number such as 1.5, or one beyond the 32-bit range, makes Gson throw
     * JsonSyntaxException and the whole response fails to parse, not just this field.
     */
    @SerializedName("dailyTaskType")
    private int dailyTaskType;
    @SerializedName("courseId")
    private int courseId;
    @SerializedName("unitId")
    private int unitId;
    @SerializedName("word")
    private String word;
    @SerializedName("title")
    private String title;

    /**
     * Several accessors sit above the field they use. Java resolves fields across the whole class
     * body, so this ordering changes neither behaviour nor Gson's mapping.
     */
    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    @SerializedName("taskName")
    private String taskName;

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }
    private boolean isPlaying;
    @SerializedName("detailUrl")
    private String detailUrl;

    /**
     * chapterVideoId and chapterId are distinct keys and fields. One is not filled from the other.
     */
    @SerializedName("chapterVideoId")
    private int chapterVideoId;
    @SerializedName("chapterVideoName")
    private String chapterVideoName;

    public int getChapterVideoId() {
        return chapterVideoId;
    }

    public void setChapterVideoId(int chapterVideoId) {
        this.chapterVideoId = chapterVideoId;
    }

    public String getChapterVideoName() {
        return chapterVideoName;
    }

    public void setChapterVideoName(String chapterVideoName) {
        this.chapterVideoName = chapterVideoName;
    }

    /**
     * Gson builds this from a JSON array as LabelListBean elements. A missing key or a JSON null
     * leaves null rather than an empty list, so callers must check before iterating.
     */
    @SerializedName("labelList")
    private List<LabelListBean> labelList;
    /**
     * Returns the bean's own list instance with no copy, so adding to or removing from the
     * returned list changes this item for every holder of it. The other list getters behave the
     * same way.
     */
    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }

    @SerializedName("index")
    private int index;
    @SerializedName("is_today")
    private int is_today;
    @SerializedName("finishNum")
    private int finishNum;
    @SerializedName("study_seconds")
    private int study_seconds;
    @SerializedName("chapter_name")
    private String chapter_name;
    @SerializedName("user_id")
    private int user_id;
    @SerializedName("school_name")
    private String school_name;
    /**
     * Kept as int, so only values up to 2,147,483,647 parse. A 13-digit number sent under this key
     * makes the parse throw.
     */
    @SerializedName("create_time")
    private int create_time;
    @SerializedName("visit_status")
    private int visit_status;
    @SerializedName("award_status")
    private int award_status;
    @SerializedName("flower_num")
    private int flower_num;
    @SerializedName("spell_sound")
    private String spell_sound;
    /**
     * As a String field, this accepts both a quoted text and a bare JSON number, which Gson turns
     * into its text. For example, 1024 becomes "1024", so any arithmetic needs the caller to parse
     * it.
     */
    @SerializedName("fileLength")
    private String fileLength;
    @SerializedName("seconds")
    private int seconds;
    @SerializedName("toExamine")
    private int toExamine;
    @SerializedName("grade_id")
    private int grade_id;
    /**
     * day_of_week is text while day is int, so each takes whatever form the matching key arrives
     * in.
     */
    @SerializedName("day_of_week")
    private String day_of_week;
    @SerializedName("day")
    private int day;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIs_today() {
        return is_today;
    }

    public void setIs_today(int is_today) {
        this.is_today = is_today;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getStudy_seconds() {
        return study_seconds;
    }

    public void setStudy_seconds(int study_seconds) {
        this.study_seconds = study_seconds;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getVisit_status() {
        return visit_status;
    }

    public void setVisit_status(int visit_status) {
        this.visit_status = visit_status;
    }

    public int getAward_status() {
        return award_status;
    }

    public void setAward_status(int award_status) {
        this.award_status = award_status;
    }

    public int getFlower_num() {
        return flower_num;
    }

    public void setFlower_num(int flower_num) {
        this.flower_num = flower_num;
    }

    public String getSpell_sound() {
        return spell_sound;
    }

    public void setSpell_sound(String spell_sound) {
        this.spell_sound = spell_sound;
    }

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public String getFileLength() {
        return fileLength;
    }

    public void setFileLength(String fileLength) {
        this.fileLength = fileLength;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getToExamine() {
        return toExamine;
    }

    public void setToExamine(int toExamine) {
        this.toExamine = toExamine;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public String getDay_of_week() {
        return day_of_week;
    }

    public void setDay_of_week(String day_of_week) {
        this.day_of_week = day_of_week;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpellSound() {
        return spellSound;
    }

    public void setSpellSound(String spellSound) {
        this.spellSound = spellSound;
    }

    public int getDailyTaskType() {
        return dailyTaskType;
    }

    public void setDailyTaskType(int dailyTaskType) {
        this.dailyTaskType = dailyTaskType;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Returns this instead of void so calls can be chained, as in
     * item.setPlaying(true).getTitle(). Gson writes fields directly and ignores setters, so the
     * return type has no effect on parsing.
     */
    public DataListBean setPlaying(boolean playing) {
        isPlaying = playing;
        return this;
    }
    /**
     * score is text, so a JSON 95.5 is held as "95.5", and a missing key gives null rather than 0.
     */
    @SerializedName("score")
    private String score;
    @SerializedName("phoneticSign")
    private String phoneticSign;
    @SerializedName("content")
    private String content;
    @SerializedName("solo")
    private String solo;
    @SerializedName("thumbnailPath")
    private String thumbnailPath;
    @SerializedName("answer")
    private String answer;
    /**
     * Each array element is read as a String, and numeric elements become their text. A missing
     * key leaves null, not an empty list. groupWords behaves the same way.
     */
    @SerializedName("phonology")
    private List<String> phonology;
    @SerializedName("descInfo")
    private String descInfo;
    @SerializedName("translate")
    private String translate;
    @SerializedName("coverImg")
    private String coverImg;
    @SerializedName("strokes")
    private String strokes;
    @SerializedName("groupWords")
    private List<String> groupWords;
    @SerializedName("vodId")
    private String vodId;
    @SerializedName("unitName")
    private String unitName;
    @SerializedName("courseVersionId")
    private int courseVersionId;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("strokesCount")
    private int strokesCount;

    public String getResourcePath() {
        return resourcePath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    /**
     * The initializer takes effect on parse because Gson can build this class through its implicit
     * no-argument constructor. When the key is absent, getResourcePath therefore returns a
     * non-null value, but a key present with JSON null still overwrites it with null.
     */
    @SerializedName("resourcePath")
    private String resourcePath="";

    public List<SpecialAlbumListBean> getSpecialAlbumList() {
        return specialAlbumList;
    }

    public void setSpecialAlbumList(List<SpecialAlbumListBean> specialAlbumList) {
        this.specialAlbumList = specialAlbumList;
    }

    /**
     * The blank line does not detach the annotation. It still binds to the next declaration, so
     * specialAlbumList maps to this key. The same applies to dubPartList and courseName below.
     */
    @SerializedName("specialAlbumList")

    private List<SpecialAlbumListBean> specialAlbumList;

    public List<DubPartListBean> getDubPartList() {
        return dubPartList;
    }

    public void setDubPartList(List<DubPartListBean> dubPartList) {
        this.dubPartList = dubPartList;
    }

    @SerializedName("dubPartList")

    private List<DubPartListBean> dubPartList;

    @SerializedName("penAlong")
    private String penAlong;
    @SerializedName("phone")
    private String phone;
    @SerializedName("photoPath")
    private String photoPath;

    public int getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @SerializedName("rewardNum")
    private int rewardNum;
    @SerializedName("rewardType")
    private int rewardType;
    @SerializedName("pageNumber")
    private int pageNumber;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * textPath, voiceUrl, audioUrl and resourcePath are independent strings. No getter falls back
     * from one to another when it is null.
     */
    @SerializedName("textPath")
    private String textPath;

    public String getTextPath() {
        return textPath;

    }

    public void setTextPath(String textPath) {
        this.textPath = textPath;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    @SerializedName("voiceUrl")
    private String voiceUrl;
    @SerializedName("isFinish")
    private int isFinish;

    /**
     * Each bean list in this group fills only when its key holds a JSON array of objects. A JSON
     * object or a string under one of these keys makes Gson throw for the whole response.
     */
    @SerializedName("courseVersionSDtoList")
    private List<CourseVersionSDtoListBean> courseVersionSDtoList;

    @SerializedName("englishPhrases")
    private List<EnglishPhrasesBean> englishPhrases;
    @SerializedName("englishExampleSentences")
    private List<EnglishExampleSentencesBean> englishExampleSentences;
    @SerializedName("chapterList")
    private List<ChapterListBean> chapterList;
    /**
     * The key keeps the underscore form analysis_list, unlike the camel-case keys around it, so
     * the annotation must match that exact spelling.
     */
    @SerializedName("analysis_list")
    private List<AnalysisListBean> analysis_list;
    @SerializedName("stem")
    private String stem;
    @SerializedName("structure")
    private String structure;

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public String getStructure() {
        return structure;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public String getRadicals() {
        return radicals;
    }

    public void setRadicals(String radicals) {
        this.radicals = radicals;
    }

    @SerializedName("radicals")
    private String radicals;

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @SerializedName("event")
    private int event;
    @SerializedName("sort")
    private int sort;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getAdmin() {
        return admin;
    }

    public void setAdmin(int admin) {
        this.admin = admin;
    }

    @SerializedName("username")
    private String username;
    @SerializedName("nickname")
    private String nickname;

    @SerializedName("admin")
    private int admin;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Here type is a String, while ExplainVideoListBean keeps its own type as int. A JSON number
     * sent under this key still parses here as its text, such as 2 becoming "2".
     */
    @SerializedName("type")
    private String type;

    public List<ChapterListBean> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<ChapterListBean> chapterList) {
        this.chapterList = chapterList;
    }

    public int getAlbumClassId() {
        return albumClassId;
    }

    public void setAlbumClassId(int albumClassId) {
        this.albumClassId = albumClassId;
    }

    public String getAlbumClassName() {
        return albumClassName;
    }

    public void setAlbumClassName(String albumClassName) {
        this.albumClassName = albumClassName;
    }

    public int getActualSales() {
        return actualSales;
    }

    public void setActualSales(int actualSales) {
        this.actualSales = actualSales;
    }

    @SerializedName("actualSales")
    private int actualSales;

    public int getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    @SerializedName("catalogId")
    private int catalogId;

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    @SerializedName("payStatus")
    private int payStatus;

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAwardStatus() {
        return awardStatus;
    }

    public void setAwardStatus(int awardStatus) {
        this.awardStatus = awardStatus;
    }

    /**
     * awardStatus and status come from separate keys. Reading one never reflects the other, or
     * award_status.
     */
    @SerializedName("awardStatus")
    private int awardStatus;
    @SerializedName("status")
    private int status;


    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getCourseVersionId() {
        return courseVersionId;
    }

    public void setCourseVersionId(int courseVersionId) {
        this.courseVersionId = courseVersionId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    @SerializedName("chapterName")
    private String chapterName;
    @SerializedName("chapterId")
    private int chapterId;
    @SerializedName("originalPrice")
    private int originalPrice;
    @SerializedName("link")
    private String link;
    @SerializedName("gradeId")
    private int gradeId;
    /**
     * mobile and phone bind to different keys. Each getter returns only its own field, so a
     * response carrying just one leaves the other null.
     */
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("city")
    private String city;
    @SerializedName("county")
    private String county;
    @SerializedName("cover_img")
    private String cover_img;
    @SerializedName("provinces")
    private String provinces;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON. An array becomes a List,
     * an object becomes a Map, a string stays a String and a number becomes a Double. For example,
     * [1,2] arrives as a List holding 1.0 and 2.0, so callers must check the type before casting.
     */
    @SerializedName("themeList")
    private Object themeList;


    @SerializedName("goodsName")
    private String goodsName;
    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    @SerializedName("goodsIntroduction")
    private String goodsIntroduction;
    /**
     * Held as double, so a JSON 19.9 is stored as the nearest binary value and may print with
     * extra digits. originalPrice is int, so a fractional value under that key makes the parse
     * throw.
     */
    @SerializedName("price")
    private  double price;
    @SerializedName("courseName")

    private String courseName;
    @SerializedName("albumClassId")
    private int albumClassId;
    @SerializedName("albumClassName")
    private String albumClassName;

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    /**
     * createTime parses the same way as create_time, into an int that accepts values only up to
     * 2,147,483,647.
     */
    @SerializedName("createTime")
    private int createTime;
    public String getStrokes() {
        return strokes;
    }

    public void setStrokes(String strokes) {
        this.strokes = strokes;
    }

    public int getStrokesCount() {
        return strokesCount;
    }

    public void setStrokesCount(int strokesCount) {
        this.strokesCount = strokesCount;
    }

    public String getSolo() {
        return solo;
    }

    public void setSolo(String solo) {
        this.solo = solo;
    }

    public String getPenAlong() {
        return penAlong;
    }

    public void setPenAlong(String penAlong) {
        this.penAlong = penAlong;
    }

    public String getPhoneticSign() {
        return phoneticSign;
    }

    public void setPhoneticSign(String phoneticSign) {
        this.phoneticSign = phoneticSign;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<String> getPhonology() {
        return phonology;
    }

    public void setPhonology(List<String> phonology) {
        this.phonology = phonology;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

 public List<EnglishPhrasesBean> getEnglishPhrases() {
        return englishPhrases;
    }

    public void setEnglishPhrases(List<EnglishPhrasesBean> englishPhrases) {
        this.englishPhrases = englishPhrases;
    }

    public List<EnglishExampleSentencesBean> getEnglishExampleSentences() {
        return englishExampleSentences;
    }

    public void setEnglishExampleSentences(List<EnglishExampleSentencesBean> englishExampleSentences) {
        this.englishExampleSentences = englishExampleSentences;
    }

    public List<AnalysisListBean> getAnalysis_list() {
        return analysis_list;
    }

    public void setAnalysis_list(List<AnalysisListBean> analysis_list) {
        this.analysis_list = analysis_list;
    }

    public List<CourseVersionSDtoListBean> getCourseVersionSDtoList() {
        return courseVersionSDtoList;
    }

    public void setCourseVersionSDtoList(List<CourseVersionSDtoListBean> courseVersionSDtoList) {
        this.courseVersionSDtoList = courseVersionSDtoList;
    }


    public String getGoodsIntroduction() {
        return goodsIntroduction;
    }

    public void setGoodsIntroduction(String goodsIntroduction) {
        this.goodsIntroduction = goodsIntroduction;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * id defaults to 0 when the key is absent, so 0 should not be treated as a real identifier
     * without checking the response.
     */
    @SerializedName("id")
    private int id;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getRequireFinishNum() {
        return requireFinishNum;
    }

    public void setRequireFinishNum(int requireFinishNum) {
        this.requireFinishNum = requireFinishNum;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    @SerializedName("audioUrl")
    private String audioUrl;
    @SerializedName("requireFinishNum")
    private int requireFinishNum;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Like setPlaying, this returns this to allow chaining, while every other setter in the class
     * returns void.
     */
    public DataListBean setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public Object getThemeList() {
        return themeList;
    }

    /**
     * Accepts any object, but Java serialization of the item then also depends on this value being
     * serializable.
     */
    public void setThemeList(Object themeList) {
        this.themeList = themeList;
    }

    public List<String> getGroupWords() {
        return groupWords;
    }

    public void setGroupWords(List<String> groupWords) {
        this.groupWords = groupWords;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }


}
