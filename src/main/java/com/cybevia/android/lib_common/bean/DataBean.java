/*
 * Maps JSON objects onto one wide set of private fields, each bound to a key mostly through Gson's
 * @SerializedName and reached through getters and setters that read or replace the field with no
 * checks. Gson fills only the fields whose keys appear in the input and leaves the rest at null, 0
 * or false, so an instance may carry any subset of the fields and callers must check what they
 * read. Nested beans and lists are held and returned by reference, so what a getter returns is the
 * live object. Only two setters return the instance for chaining. The class is also
 * Java-Serializable, which pulls every non-null nested value into the same stream.
 */
package com.cybevia.android.lib_common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The type parameter T is bound by no field; it appears only in the return types of setMsg and
 * setPlayNum, so those chained calls keep whatever T the caller chose. Serializable with no
 * serialVersionUID means the runtime derives one from the class shape, so adding, removing or
 * retyping a member changes it, and streams written before the change then fail to read with
 * InvalidClassException.
 */
public class DataBean<T> implements Serializable {

    /**
     * Returns the stored reference, not a copy, so changes made through it show up in this object;
     * it is null when the input had no classDetail key or held JSON null there.
     */
    public ArtClassDetailsBean getClassDetail() {
        return classDetail;
    }

    public void setClassDetail(ArtClassDetailsBean classDetail) {
        this.classDetail = classDetail;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Gson matches JSON keys to fields by serialized name, not by declaration order, so fields and
     * accessors may sit anywhere in the class. Every serialized name in the class must be unique:
     * a second field resolving to an existing key makes Gson throw IllegalArgumentException when
     * it first builds the adapter for this class, before any JSON is read.
     */
    @SerializedName("classDetail")
    private ArtClassDetailsBean classDetail;
    /**
     * Bound to the camel-case key orderNo; the snake-case key order_no goes to the separate field
     * order_no further down, so a payload carrying only order_no leaves this one null.
     */
    @SerializedName("orderNo")
    private String orderNo;
    @SerializedName("wordsList")
    private List<WordsListBean> wordsList;
    @SerializedName("seePicture")
    private SeePictureBean seePicture;
    @SerializedName("englishFollow")
    private EnglishFollowBean englishFollow;
    private List<ExplainVideoListBean> explainVideoList;
    /**
     * With no annotation the key is the literal field name, suffix included: a key
     * englishSentenceListBean fills it, while a key englishSentenceList is skipped and this stays
     * null.
     */
    private List<EnglishSentenceListBean> englishSentenceListBean;
    @SerializedName("englishPicture")
    private EnglishPictureBean englishPicture;
    /**
     * The key renShiMeiList fills this field; a key named understandBeautyList is bound to nothing
     * and is skipped as unknown, as Gson does with every key no field claims.
     */
    @SerializedName("renShiMeiList")
    private List<UnderstandBeautyListBean> understandBeautyList;
    @SerializedName("knowBeauty")
    private KnowBeautyBean knowBeauty;

    public FollowUpBean getFollowUp() {
        return followUp;
    }

    public void setFollowUp(FollowUpBean followUp) {
        this.followUp = followUp;
    }

    @SerializedName("followUp")
    private FollowUpBean followUp;
    @SerializedName("reward")
    private RewardBean reward;
    /**
     * Primitive int: a missing key and a JSON null both leave 0, so 0 cannot be told apart from an
     * absent value. A quoted number such as "3" is still accepted and parsed to 3.
     */
    @SerializedName("unlockCatalogNum")
    private int unlockCatalogNum;
    @SerializedName("wikiVideoList")
    private List<WikiVideoListBean> wikiVideoList;
    @SerializedName("algorithmList")
    private List<ListBean> algorithmList;
    /**
     * String fields take JSON numbers and booleans as their text, so 12 arrives as "12" and true
     * as "true"; a JSON object or array here makes Gson throw JsonSyntaxException and the whole
     * parse fails.
     */
    @SerializedName("catalog")
    private String catalog;
    @SerializedName("complete")
    private String complete;
    @SerializedName("videoName")
    private String videoName;
    /**
     * Held as String, so a numeric value keeps its JSON form: 87.5 becomes "87.5" and 90 becomes
     * "90"; callers parse it themselves and must handle null when the key is absent.
     */
    @SerializedName("fluency")
    private String fluency;
    @SerializedName("accuracy")
    private String accuracy;
    @SerializedName("bannerList")
    private List<BannerListBean> bannerList;
    @SerializedName("courseVersionList")
    private List<CourseVersionListBean> courseVersionList;
    @SerializedName("chapterDataList")
    private List<ChapterDataListBean> chapterDataList;
    @SerializedName("qrCodeUrl")
    private String qrCodeUrl;
    @SerializedName("expireRightsNum")
    private int expireRightsNum;
    /**
     * Filled from its own key independently of expireRightsNum above; nothing here keeps that
     * count equal to this list's size, and either may be set without the other.
     */
    @SerializedName("userExpireRightsList")
    private List<UserExpireRightsListBean> userExpireRightsList;
    @SerializedName("oneYearVipPrice")
    private String oneYearVipPrice;
    @SerializedName("specialAlbumId")
    private int specialAlbumId;
    @SerializedName("dataList")
    private List<DataListBean> dataList;
    @SerializedName("gradeList")
    private List<GradeListBean> gradeList;
    @SerializedName("attribute")
    private int attribute;
    @SerializedName("lastStudyChapterId")
    private String lastStudyChapterId;

    /**
     * Primitive boolean, false when absent. Gson takes JSON true or false, and also strings read
     * with Boolean.parseBoolean, so "true" gives true and "1" gives false; a JSON number such as 1
     * fails the parse.
     */
    @SerializedName("spacePlenty")
    private boolean spacePlenty;
    @SerializedName("id")
    private int id;
    @SerializedName("gradeId")
    private int gradeId;
    /**
     * An int, so the JSON value must be a whole number from -2,147,483,648 to 2,147,483,647; a
     * value such as 1.5, or any number past that range, makes Gson throw JsonSyntaxException
     * rather than truncate.
     */
    @SerializedName("createTime")
    private int createTime;
    @SerializedName("versionNum")
    private String versionNum;
    @SerializedName("coverImg")
    private String coverImg;
    @SerializedName("starNum")
    private int starNum;
    /**
     * A String although named as a count: 1200 in JSON becomes "1200". Its setter returns this for
     * chaining.
     */
    @SerializedName("playNum")
    private String playNum;
    /**
     * Held as int, so 0, 1 or "1" parse while a JSON true or false fails; a missing key reads as
     * 0.
     */
    @SerializedName("hasVideo")
    private int hasVideo;
    @SerializedName("videoList")
    private List<VideoListBean> videoList;

    @SerializedName("cateGoryList")
    private List<CateGoryListBean> cateGoryList;

    @SerializedName("unitList")
    private List<UnitListBean> unitList;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("questionNum")
    private String questionNum;
    @SerializedName("operatorName")
    private String operatorName;
    @SerializedName("schoolId")
    private int schoolId;

    /**
     * Declared as Object so any JSON shape parses. Gson then stores a Map for a JSON object, a
     * List for an array, a String, a Boolean, or a Double for any number: 3 arrives as 3.0, so
     * casting the result to Integer throws ClassCastException.
     */
    @SerializedName("experience")
    private Object experience;

    @SerializedName("catalogNum")
    private int catalogNum;


    @SerializedName("chapterUserDubId")
    private int chapterUserDubId;

    public String getTextbookName() {
        return textbookName;
    }

    public void setTextbookName(String textbookName) {
        this.textbookName = textbookName;
    }

    @SerializedName("textbookName")
    private String textbookName;

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    @SerializedName("unitName")
    private String unitName;

    /**
     * Returns the live list Gson built, so adding or removing items through it changes this
     * object; null when goodsList was absent.
     */
    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    @SerializedName("goodsList")
    private List<GoodsListBean> goodsList;


    public int getPracticeCount() {
        return practiceCount;
    }

    public void setPracticeCount(int practiceCount) {
        this.practiceCount = practiceCount;
    }

    @SerializedName("practiceCount")
    private int practiceCount;

    public int getLeftNo() {
        return leftNo;
    }

    public void setLeftNo(int leftNo) {
        this.leftNo = leftNo;
    }

    @SerializedName("leftNo")
    private int leftNo;

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getCompleteStarNum() {
        return completeStarNum;
    }

    public void setCompleteStarNum(int completeStarNum) {
        this.completeStarNum = completeStarNum;
    }


    /**
     * totalScore and avgScore are ints, while score, myAvgScore and rightNum are Strings: a value
     * like 88.5 parses into the String fields as "88.5" but fails the parse in the int ones.
     */
    @SerializedName("totalScore")
    private int totalScore;

    @SerializedName("completeStarNum")
    private int completeStarNum;

    public int getCatalogNum() {
        return catalogNum;
    }

    public void setCatalogNum(int catalogNum) {
        this.catalogNum = catalogNum;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    @SerializedName("chapterId")
    private int chapterId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @SerializedName("type")
    private int type;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    /**
     * Bound to the key order_no, apart from orderNo near the top; both can be set at once and
     * nothing here reconciles them.
     */
    @SerializedName("order_no")
    private String order_no;

    public String getRightNum() {
        return rightNum;
    }

    public void setRightNum(String rightNum) {
        this.rightNum = rightNum;
    }

    @SerializedName("rightNum")
    private String rightNum;

    public int getTextbookId() {
        return textbookId;
    }

    public void setTextbookId(int textbookId) {
        this.textbookId = textbookId;
    }

    @SerializedName("textbookId")
    private int textbookId;

    public String getMyAvgScore() {
        return myAvgScore;
    }

    public void setMyAvgScore(String myAvgScore) {
        this.myAvgScore = myAvgScore;
    }

    @SerializedName("myAvgScore")
    private String myAvgScore;

    public String getNoLimit() {
        return noLimit;
    }

    public void setNoLimit(String noLimit) {
        this.noLimit = noLimit;
    }

    @SerializedName("noLimit")
    private String noLimit;


    /**
     * Boolean accessors use the is prefix, isVip and isSpacePlenty, while every other getter uses
     * get, so a reflective lookup for getVip would find nothing.
     */
    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /**
     * vip, vipStatus, userVipStatus and isReportVip come from four separate keys and none is
     * derived from another, so each reflects only what its own key carried.
     */
    @SerializedName("vip")
    private boolean vip;

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * The key is lower-case timestamp; a key spelled timeStamp is not bound here. As a String it
     * holds a numeric value as its decimal text with no int range limit.
     */
    @SerializedName("timestamp")
    private String timeStamp;

    public int getUserVipStatus() {
        return userVipStatus;
    }

    public void setUserVipStatus(int userVipStatus) {
        this.userVipStatus = userVipStatus;
    }

    @SerializedName("userVipStatus")
    private int userVipStatus;

    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    @SerializedName("provinces")
    private String provinces;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @SerializedName("deviceId")
    private String deviceId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @SerializedName("token")
    private String token;

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    /**
     * Filled from the key noncestr: {"noncestr":"abc"} sets it to "abc", while {"nonceStr":"abc"}
     * leaves it null.
     */
    @SerializedName("noncestr")
    private String nonceStr;

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    @SerializedName("package")
    private String packageX;
    /**
     * Its setter, declared much further down, returns this for chaining, unlike most setters here.
     */
    @SerializedName("msg")
    private String msg;
    public String getTip1() {
        return tip1;
    }

    public void setTip1(String tip1) {
        this.tip1 = tip1;
    }

    @SerializedName("tip1")
    private String tip1;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @SerializedName("birthday")
    private String birthday;

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    @SerializedName("partnerid")
    private String partnerid;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    @SerializedName("photoPath")
    private String photoPath;

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    @SerializedName("county")
    private String county;

    @SerializedName("upTime")
    private String upTime;

    /**
     * Declared before its accessors. The keys partnerid, prepayid, noncestr, package, timestamp
     * and sign each map to a separate String field, and nothing here checks that they were filled
     * together.
     */
    @SerializedName("prepayid")
    private String prepayid;

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    /**
     * Kept as int, so its accessors are getIsRegister and setIsRegister rather than an is-style
     * boolean getter.
     */
    @SerializedName("isRegister")
    private int isRegister;

    @SerializedName("qrcode")
    private String qrcode;

    @SerializedName("ticket")
    private String ticket;

    public String getStarAmount() {
        return starAmount;
    }

    public void setStarAmount(String starAmount) {
        this.starAmount = starAmount;
    }

    @SerializedName("starAmount")
    private String starAmount;

    public int getStorageTime() {
        return storageTime;
    }

    public void setStorageTime(int storageTime) {
        this.storageTime = storageTime;
    }

    @SerializedName("storageTime")
    private int storageTime;

    public int getPadManagerId() {
        return padManagerId;
    }

    public void setPadManagerId(int padManagerId) {
        this.padManagerId = padManagerId;
    }

    @SerializedName("padManagerId")
    private int padManagerId;

    public String getIosVersion() {
        return iosVersion;
    }

    public void setIosVersion(String iosVersion) {
        this.iosVersion = iosVersion;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    @SerializedName("iosVersion")
    private String iosVersion;

    @SerializedName("apkUrl")
    private String apkUrl;

    /**
     * Version values are Strings, so ordering them as text misleads: "1.10".compareTo("1.9") is
     * negative because '1' sorts before '9', and any version comparison has to parse the parts
     * first.
     */
    @SerializedName("androidVersion")
    private String androidVersion;

    @SerializedName("updateDescription")
    private String updateDescription;

    public String getUpdateDescription() {
        return updateDescription;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * Held as int: a JSON 1 or "1" reads as 1 and a missing key as 0, while a JSON true cannot be
     * parsed into it.
     */
    @SerializedName("forceUpdate")
    private int forceUpdate;

    /**
     * Gson builds List fields as lists of the element type named in the declared generic, here
     * DetailBean, so changing that type argument changes what each JSON item is parsed into.
     */
    @SerializedName("detail")
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    @SerializedName("city")
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @SerializedName("questionRecordList")
    private List<QuestionRecordListBean> questionRecordList;

    public List<QuestionRecordListBean> getQuestionRecordList() {
        return questionRecordList;
    }

    public void setQuestionRecordList(List<QuestionRecordListBean> questionRecordList) {
        this.questionRecordList = questionRecordList;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getChinese_error_no() {
        return chinese_error_no;
    }

    public void setChinese_error_no(int chinese_error_no) {
        this.chinese_error_no = chinese_error_no;
    }

    public int getMath_error_no() {
        return math_error_no;
    }

    public void setMath_error_no(int math_error_no) {
        this.math_error_no = math_error_no;
    }

    public int getEnglish_error_no() {
        return english_error_no;
    }

    public void setEnglish_error_no(int english_error_no) {
        this.english_error_no = english_error_no;
    }

    /**
     * The three error counts use snake_case keys with matching snake_case accessor names; each is
     * an int that reads 0 when its key is missing.
     */
    @SerializedName("chinese_error_no")
    private int chinese_error_no;


    @SerializedName("math_error_no")
    private int math_error_no;

    @SerializedName("english_error_no")
    private int english_error_no;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @SerializedName("mac")
    private String mac;

    @SerializedName("gradeName")
    private String gradeName;

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSchoolCity() {
        return schoolCity;
    }

    public void setSchoolCity(String schoolCity) {
        this.schoolCity = schoolCity;
    }

    public String getSchoolCounty() {
        return schoolCounty;
    }

    public void setSchoolCounty(String schoolCounty) {
        this.schoolCounty = schoolCounty;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolProvices() {
        return schoolProvices;
    }

    public void setSchoolProvices(String schoolProvices) {
        this.schoolProvices = schoolProvices;
    }

    @SerializedName("schoolCity")
    private String schoolCity;
    @SerializedName("schoolCounty")
    private String schoolCounty;
    @SerializedName("schoolName")
    private String schoolName;
    /**
     * The key is spelled schoolProvices and must match the payload exactly; a key such as
     * schoolProvinces is skipped and leaves this null.
     */
    @SerializedName("schoolProvices")
    private String schoolProvices;

    @SerializedName("address")
    private String address;

    @SerializedName("time")
    private String time;

    public int getIsPractice() {
        return isPractice;
    }

    public void setIsPractice(int isPractice) {
        this.isPractice = isPractice;
    }

    public int getHasProgress() {
        return hasProgress;
    }

    public void setHasProgress(int hasProgress) {
        this.hasProgress = hasProgress;
    }

    public int getDailyTaskTip() {
        return dailyTaskTip;
    }

    public void setDailyTaskTip(int dailyTaskTip) {
        this.dailyTaskTip = dailyTaskTip;
    }

    public int getDailyTaskAwardTip() {
        return dailyTaskAwardTip;
    }

    public void setDailyTaskAwardTip(int dailyTaskAwardTip) {
        this.dailyTaskAwardTip = dailyTaskAwardTip;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Assigns msg and returns this same instance typed as DataBean<T>, so
     * bean.setMsg("x").getMsg() chains; setPlayNum is the only other setter here that does not
     * return void.
     */
    public DataBean<T> setMsg(String msg) {

        this.msg = msg;
        return this;
    }

    @SerializedName("isPractice")
    private int isPractice;

    @SerializedName("hasProgress")
    private int hasProgress;

    @SerializedName("dailyTaskTip")
    private int dailyTaskTip;

    @SerializedName("dailyTaskAwardTip")
    private int dailyTaskAwardTip;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPlayNum() {
        return playNum;
    }

    /**
     * Returns this like setMsg, so bean.setMsg("a").setPlayNum("5") sets both fields and yields
     * bean.
     */
    public DataBean<T> setPlayNum(String playNum) {
        this.playNum = playNum;
        return this;
    }

    public int getStudyDayNum() {
        return studyDayNum;
    }

    public void setStudyDayNum(int studyDayNum) {
        this.studyDayNum = studyDayNum;
    }

    @SerializedName("studyDayNum")
    private int studyDayNum;

    public int getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(int hasVideo) {
        this.hasVideo = hasVideo;
    }

    public List<UserRightsAuthListBean> getUserRightsAuthList() {
        return userRightsAuthList;
    }

    public void setUserRightsAuthList(List<UserRightsAuthListBean> userRightsAuthList) {
        this.userRightsAuthList = userRightsAuthList;
    }

    @SerializedName("userRightsAuthList")
    private List<UserRightsAuthListBean> userRightsAuthList;

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    public List<CourseInfoBean> getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(List<CourseInfoBean> courseInfo) {
        this.courseInfo = courseInfo;
    }

    @SerializedName("courseInfo")
    private List<CourseInfoBean> courseInfo;

    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    @SerializedName("seconds")
    private String seconds;

    public String getIntensifyPage() {
        return intensifyPage;
    }

    public void setIntensifyPage(String intensifyPage) {
        this.intensifyPage = intensifyPage;
    }

    public int getConsecutive_clocking_days() {
        return consecutive_clocking_days;
    }

    public void setConsecutive_clocking_days(int consecutive_clocking_days) {
        this.consecutive_clocking_days = consecutive_clocking_days;
    }

    public int getMax_day() {
        return max_day;
    }

    public void setMax_day(int max_day) {
        this.max_day = max_day;
    }

    public int getCumulative_clocking_days() {
        return cumulative_clocking_days;
    }

    public void setCumulative_clocking_days(int cumulative_clocking_days) {
        this.cumulative_clocking_days = cumulative_clocking_days;
    }

    public String getErrorQuestionPage() {
        return errorQuestionPage;
    }

    public void setErrorQuestionPage(String errorQuestionPage) {
        this.errorQuestionPage = errorQuestionPage;
    }

    @SerializedName("intensifyPage")
    private String intensifyPage;

    /**
     * Snake_case keys bind to snake_case fields of the same spelling; consecutive_clocking_days,
     * max_day and cumulative_clocking_days are filled independently, and nothing here keeps the
     * consecutive count at or below the cumulative one.
     */
    @SerializedName("consecutive_clocking_days")
    private int consecutive_clocking_days;

    @SerializedName("max_day")
    private int max_day;

    @SerializedName("cumulative_clocking_days")
    private int cumulative_clocking_days;

    @SerializedName("errorQuestionPage")
    private String errorQuestionPage;

    public List<PicListBean> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListBean> picList) {
        this.picList = picList;
    }

    @SerializedName("picList")
    private List<PicListBean> picList;

    public int getUserCurrentGradeId() {
        return userCurrentGradeId;
    }

    public void setUserCurrentGradeId(int userCurrentGradeId) {
        this.userCurrentGradeId = userCurrentGradeId;
    }

    public List<UserClockListBean> getUser_clock_list() {
        return user_clock_list;
    }

    public void setUser_clock_list(List<UserClockListBean> user_clock_list) {
        this.user_clock_list = user_clock_list;
    }

    @SerializedName("user_clock_list")
    private List<UserClockListBean> user_clock_list;

    public List<PracticeListBean> getPracticeList() {
        return practiceList;
    }

    public void setPracticeList(List<PracticeListBean> practiceList) {
        this.practiceList = practiceList;
    }

    @SerializedName("practiceList")
    private List<PracticeListBean> practiceList;

    @SerializedName("registerGradeId")
    private int registerGradeId;

    public int getRegisterGradeId() {
        return registerGradeId;
    }

    public void setRegisterGradeId(int registerGradeId) {
        this.registerGradeId = registerGradeId;
    }

    /**
     * registerGradeId, userCurrentGradeId and gradeId near the top come from three different keys,
     * so each grade id must be read from the field the payload actually set.
     */
    @SerializedName("userCurrentGradeId")
    private int userCurrentGradeId;


    @SerializedName("clockPopupList")
    private List<ClockPopupListBean> clockPopupList;

    public List<ClockPopupListBean> getClockPopupList() {
        return clockPopupList;
    }

    public void setClockPopupList(List<ClockPopupListBean> clockPopupList) {
        this.clockPopupList = clockPopupList;
    }

    public int getChapterUserDubId() {
        return chapterUserDubId;
    }

    public void setChapterUserDubId(int chapterUserDubId) {
        this.chapterUserDubId = chapterUserDubId;
    }

    public List<BehaviorListBean> getBehaviorList() {
        return behaviorList;
    }

    public void setBehaviorList(List<BehaviorListBean> behaviorList) {
        this.behaviorList = behaviorList;
    }

    @SerializedName("behaviorList")
    private List<BehaviorListBean> behaviorList;

    public boolean isSpacePlenty() {
        return spacePlenty;
    }

    public void setSpacePlenty(boolean spacePlenty) {
        this.spacePlenty = spacePlenty;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Text, so an absent key gives null rather than "0".
     */
    @SerializedName("score")
    private String score;

    public List<GradeListBean> getGradeList() {
        return gradeList;
    }

    public void setGradeList(List<GradeListBean> gradeList) {
        this.gradeList = gradeList;
    }

    public List<UnitListBean> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<UnitListBean> unitList) {
        this.unitList = unitList;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getUserAudioUrl() {
        return userAudioUrl;
    }

    public void setUserAudioUrl(String userAudioUrl) {
        this.userAudioUrl = userAudioUrl;
    }

    @SerializedName("recordId")
    private int recordId;

    /**
     * nickname, name and operatorName are three separate String keys; reading one never falls back
     * to another when it is null.
     */
    @SerializedName("nickname")
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOneYearVipPrice() {
        return oneYearVipPrice;
    }

    public void setOneYearVipPrice(String oneYearVipPrice) {
        this.oneYearVipPrice = oneYearVipPrice;
    }

    public SudokuBean getSudoku() {
        return sudoku;
    }

    public void setSudoku(SudokuBean sudoku) {
        this.sudoku = sudoku;
    }

    @SerializedName("sudoku")
    private SudokuBean sudoku;

    @SerializedName("userInfo")
    private UserInfoBean userInfo;

    public List<FirstScreenBean> getFirstScreen() {
        return firstScreen;
    }

    public void setFirstScreen(List<FirstScreenBean> firstScreen) {
        this.firstScreen = firstScreen;
    }

    public List<SecondScreenBean> getSecondScreen() {
        return secondScreen;
    }

    public void setSecondScreen(List<SecondScreenBean> secondScreen) {
        this.secondScreen = secondScreen;
    }

    @SerializedName("secondScreen")
    private List<SecondScreenBean> secondScreen;

    @SerializedName("firstScreen")
    private List<FirstScreenBean> firstScreen;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public List<FollowAssentResultBean> getList() {
        return list;
    }

    public void setList(List<FollowAssentResultBean> list) {
        this.list = list;
    }

    /**
     * The generic key list binds to a list of FollowAssentResultBean; whatever items arrive under
     * list are parsed into that type, with unknown keys in each item skipped and missing ones left
     * at defaults.
     */
    @SerializedName("list")
    private List<FollowAssentResultBean> list;

    public WindowClickBean getWindowClick() {
        return windowClick;
    }

    public void setWindowClick(WindowClickBean windowClick) {
        this.windowClick = windowClick;
    }

    @SerializedName("windowClick")
    private WindowClickBean windowClick;

    public List<UnderstandBeautyListBean> getUnderstandBeautyList() {
        return understandBeautyList;
    }

    public void setUnderstandBeautyList(List<UnderstandBeautyListBean> understandBeautyList) {
        this.understandBeautyList = understandBeautyList;
    }

    public KnowBeautyBean getKnowBeauty() {
        return knowBeauty;
    }

    public void setKnowBeauty(KnowBeautyBean knowBeauty) {
        this.knowBeauty = knowBeauty;
    }

    public String getAiliAppPrePayResponse() {
        return ailiAppPrePayResponse;
    }

    public void setAiliAppPrePayResponse(String ailiAppPrePayResponse) {
        this.ailiAppPrePayResponse = ailiAppPrePayResponse;
    }

    /**
     * Stored as one String; an object sent under this key instead of text makes Gson throw
     * JsonSyntaxException rather than convert it.
     */
    @SerializedName("ailiAppPrePayResponse")
    private String ailiAppPrePayResponse;

    public List<SentenceListBean> getPartList() {
        return partList;
    }

    public void setPartList(List<SentenceListBean> partList) {
        this.partList = partList;
    }

    /**
     * No annotation, so the key is partList; its elements are parsed as SentenceListBean.
     */
    private List<SentenceListBean> partList;

    public TextBookBean getTextBook() {
        return textBook;
    }

    public void setTextBook(TextBookBean textBook) {
        this.textBook = textBook;
    }

    @SerializedName("textBook")
    private TextBookBean textBook;


    @SerializedName("userMap")
    private UserMapBean userMap;

    public TestMapBean getTestMap() {
        return testMap;
    }

    public void setTestMap(TestMapBean testMap) {
        this.testMap = testMap;
    }

    /**
     * No annotation, so the key is testMap, and the field is set only when the payload uses
     * exactly that name.
     */
    private TestMapBean testMap;



    public UserMapBean getUserMap() {
        return userMap;
    }

    public void setUserMap(UserMapBean userMap) {
        this.userMap = userMap;
    }

    public String getSolo() {
        return solo;
    }

    public void setSolo(String solo) {
        this.solo = solo;
    }

    @SerializedName("solo")
    private  String solo;

    /**
     * readVideoList and readAloudListBeanList carry no annotation, so their keys are the field
     * names as written, the second including the BeanList suffix.
     */
    private List<ReadVideoListBean> readVideoList;
    private List<ReadAloudListBean> readAloudListBeanList;

    public List<ReadVideoListBean> getReadVideoList() {
        return readVideoList;
    }

    public void setReadVideoList(List<ReadVideoListBean> readVideoList) {
        this.readVideoList = readVideoList;
    }

    public List<ReadAloudListBean> getReadAloudListBeanList() {
        return readAloudListBeanList;
    }

    public void setReadAloudListBeanList(List<ReadAloudListBean> readAloudListBeanList) {
        this.readAloudListBeanList = readAloudListBeanList;
    }

    public List<AnalysisListBean> getAnalysisList() {
        return analysisList;
    }

    public void setAnalysisList(List<AnalysisListBean> analysisList) {
        this.analysisList = analysisList;
    }

    /**
     * The field name is the key, as with the other unannotated fields; null here means the payload
     * had no analysisList key or held JSON null.
     */
    private  List<AnalysisListBean> analysisList;

    public List<UserExpireRightsListBean> getUserExpireRightsList() {
        return userExpireRightsList;
    }

    public void setUserExpireRightsList(List<UserExpireRightsListBean> userExpireRightsList) {
        this.userExpireRightsList = userExpireRightsList;
    }

    public String getShowVipExpire() {
        return showVipExpire;
    }

    public void setShowVipExpire(String showVipExpire) {
        this.showVipExpire = showVipExpire;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @SerializedName("versionName")
    private String versionName;

    /**
     * Kept as String, so a JSON false arrives as "false" and 0 as "0"; both are non-null, and a
     * null check alone does not tell what was sent.
     */
    @SerializedName("showVipExpire")
    private  String showVipExpire;

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    @SerializedName("vipStatus")
    private  int vipStatus;

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    /**
     * audioUrl and userAudioUrl, declared lower down, come from distinct keys; one being set says
     * nothing about the other.
     */
    @SerializedName("audioUrl")
    private  String audioUrl;

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    @SerializedName("videoLength")
  private int videoLength;

    /**
     * Object-typed like experience, so a numeric status of 1 arrives as the Double 1.0, and
     * status.equals(Integer.valueOf(1)) is false.
     */
    @SerializedName("status")
    private Object status;

    public Object getStatus() {
        return status;
    }
    public void setStatus(Object status) {
        this.status = status;
    }

    @SerializedName("recognize")
    private List<RecognizeBean> recognize;
    public List<RecognizeBean> getRecognize() {
        return recognize;
    }

    public void setRecognize(List<RecognizeBean> recognize) {
        this.recognize = recognize;
    }

    public LearnWordMapBean getLearnWordMap() {
        return learnWordMap;
    }

    public void setLearnWordMap(LearnWordMapBean learnWordMap) {
        this.learnWordMap = learnWordMap;
    }

    /**
     * Unannotated, so the key is learnWordMap; Gson builds the nested LearnWordMapBean from that
     * class's own field mapping.
     */
    private LearnWordMapBean learnWordMap;

    @SerializedName("artMasterClassList")
    private List<ArtMasterClassListBean> artMasterClassList;
    @SerializedName("avgScore")
    private int avgScore;
    /**
     * Unannotated, key chapterDub. It is a List despite the singular name, so a JSON object under
     * chapterDub fails the parse with an expected-array error.
     */
    private List<ChapterDubBean> chapterDub;
    @SerializedName("chapterList")
    private List<ChapterListBean> chapterList;
    @SerializedName("chapterName")
    private String chapterName;
    @SerializedName("chapterVideoId")
    private int chapterVideoId;
    /**
     * Object-typed: a JSON object here arrives as a Map from key to value, not as a bean, so
     * reading it means looking keys up by name.
     */
    @SerializedName("continueStudy")
    private Object continueStudy;
    @SerializedName("description")
    private String description;
    @SerializedName("downUrl")
    private String downUrl;
    /**
     * duration, videoLength and progressSeconds are separate ints from separate keys, and seconds
     * is a String; none is computed from another, and a fractional value such as 12.5 in any of
     * the ints fails the parse.
     */
    @SerializedName("duration")
    private int duration;
    @SerializedName("gender")
    private String gender;
    @SerializedName("hasDraft")
    private int hasDraft;
    @SerializedName("hasRecord")
    private int hasRecord;
    @SerializedName("haveCurrentClass")
    private int haveCurrentClass;
    @SerializedName("headImg")
    private String headImg;
    @SerializedName("isReportVip")
    private int isReportVip;
    @SerializedName("lastSerialsResourceId")
    private String lastSerialsResourceId;
    @SerializedName("levelRankList")
    private List<LevelRankListBean> levelRankList;
    @SerializedName("masterList")
    private List<MasterListBean> masterList;
    /**
     * Object-typed; an empty JSON object gives an empty Map and JSON null gives null, so a
     * non-null value does not mean anything is inside.
     */
    @SerializedName("medal")
    private Object medal;
    @SerializedName("medalRankList")
    private List<MedalRankListBean> medalRankList;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("name")
    private String name;
    /**
     * pageNum and pageSize are taken as plain ints with no checks; a payload with pageSize 0 gives
     * 0 here, so code dividing by it must guard first.
     */
    @SerializedName("pageNum")
    private int pageNum;
    @SerializedName("pageSize")
    private int pageSize;
    /**
     * ProgressBean, like every other nested type here, must be Serializable for this object to
     * pass through ObjectOutputStream; a non-null value of a type that is not makes writeObject
     * throw NotSerializableException.
     */
    @SerializedName("progress")
    private ProgressBean progress;
    @SerializedName("progressSeconds")
    private int progressSeconds;
    /**
     * A list under the snake_case key reward_list, separate from the single reward object under
     * reward; either, both or neither may be set.
     */
    @SerializedName("reward_list")
    private List<RewardListBean> reward_list;
    @SerializedName("sign")
    private String sign;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("url")
    private String url;
    @SerializedName("userAudioUrl")
    private String userAudioUrl;
    @SerializedName("write")
    private List<WriteBean> write;

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public List<ListBean> getAlgorithmList() {
        return algorithmList;
    }

    public void setAlgorithmList(List<ListBean> algorithmList) {
        this.algorithmList = algorithmList;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public List<ArtMasterClassListBean> getArtMasterClassList() {
        return artMasterClassList;
    }

    public void setArtMasterClassList(List<ArtMasterClassListBean> artMasterClassList) {
        this.artMasterClassList = artMasterClassList;
    }

    public int getAttribute() {
        return attribute;
    }

    public void setAttribute(int attribute) {
        this.attribute = attribute;
    }

    public int getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(int avgScore) {
        this.avgScore = avgScore;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public List<CateGoryListBean> getCateGoryList() {
        return cateGoryList;
    }

    public void setCateGoryList(List<CateGoryListBean> cateGoryList) {
        this.cateGoryList = cateGoryList;
    }

    public List<ChapterDataListBean> getChapterDataList() {
        return chapterDataList;
    }

    public void setChapterDataList(List<ChapterDataListBean> chapterDataList) {
        this.chapterDataList = chapterDataList;
    }

    public List<ChapterDubBean> getChapterDub() {
        return chapterDub;
    }

    public void setChapterDub(List<ChapterDubBean> chapterDub) {
        this.chapterDub = chapterDub;
    }

    public List<ChapterListBean> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<ChapterListBean> chapterList) {
        this.chapterList = chapterList;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getChapterVideoId() {
        return chapterVideoId;
    }

    public void setChapterVideoId(int chapterVideoId) {
        this.chapterVideoId = chapterVideoId;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public Object getContinueStudy() {
        return continueStudy;
    }

    public void setContinueStudy(Object continueStudy) {
        this.continueStudy = continueStudy;
    }

    public List<CourseVersionListBean> getCourseVersionList() {
        return courseVersionList;
    }

    public void setCourseVersionList(List<CourseVersionListBean> courseVersionList) {
        this.courseVersionList = courseVersionList;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public EnglishFollowBean getEnglishFollow() {
        return englishFollow;
    }

    public void setEnglishFollow(EnglishFollowBean englishFollow) {
        this.englishFollow = englishFollow;
    }

    public EnglishPictureBean getEnglishPicture() {
        return englishPicture;
    }

    public void setEnglishPicture(EnglishPictureBean englishPicture) {
        this.englishPicture = englishPicture;
    }

    public List<EnglishSentenceListBean> getEnglishSentenceListBean() {
        return englishSentenceListBean;
    }

    public void setEnglishSentenceListBean(List<EnglishSentenceListBean> englishSentenceListBean) {
        this.englishSentenceListBean = englishSentenceListBean;
    }

    /**
     * Returns the Object as Gson built it, so callers check its runtime type with instanceof
     * before casting.
     */
    public Object getExperience() {
        return experience;
    }

    public void setExperience(Object experience) {
        this.experience = experience;
    }

    public int getExpireRightsNum() {
        return expireRightsNum;
    }

    public void setExpireRightsNum(int expireRightsNum) {
        this.expireRightsNum = expireRightsNum;
    }

    public List<ExplainVideoListBean> getExplainVideoList() {
        return explainVideoList;
    }

    public void setExplainVideoList(List<ExplainVideoListBean> explainVideoList) {
        this.explainVideoList = explainVideoList;
    }

    public String getFluency() {
        return fluency;
    }

    public void setFluency(String fluency) {
        this.fluency = fluency;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getHasDraft() {
        return hasDraft;
    }

    public void setHasDraft(int hasDraft) {
        this.hasDraft = hasDraft;
    }

    public int getHasRecord() {
        return hasRecord;
    }

    public void setHasRecord(int hasRecord) {
        this.hasRecord = hasRecord;
    }

    public int getHaveCurrentClass() {
        return haveCurrentClass;
    }

    public void setHaveCurrentClass(int haveCurrentClass) {
        this.haveCurrentClass = haveCurrentClass;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsReportVip() {
        return isReportVip;
    }

    public void setIsReportVip(int isReportVip) {
        this.isReportVip = isReportVip;
    }

    public String getLastSerialsResourceId() {
        return lastSerialsResourceId;
    }

    public void setLastSerialsResourceId(String lastSerialsResourceId) {
        this.lastSerialsResourceId = lastSerialsResourceId;
    }

    public String getLastStudyChapterId() {
        return lastStudyChapterId;
    }

    public void setLastStudyChapterId(String lastStudyChapterId) {
        this.lastStudyChapterId = lastStudyChapterId;
    }

    public List<LevelRankListBean> getLevelRankList() {
        return levelRankList;
    }

    public void setLevelRankList(List<LevelRankListBean> levelRankList) {
        this.levelRankList = levelRankList;
    }

    public List<MasterListBean> getMasterList() {
        return masterList;
    }

    public void setMasterList(List<MasterListBean> masterList) {
        this.masterList = masterList;
    }

    public Object getMedal() {
        return medal;
    }

    public void setMedal(Object medal) {
        this.medal = medal;
    }

    public List<MedalRankListBean> getMedalRankList() {
        return medalRankList;
    }

    public void setMedalRankList(List<MedalRankListBean> medalRankList) {
        this.medalRankList = medalRankList;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the nested ProgressBean by reference; it is unrelated to the int progressSeconds and
     * may be null while that is nonzero.
     */
    public ProgressBean getProgress() {
        return progress;
    }

    public void setProgress(ProgressBean progress) {
        this.progress = progress;
    }

    public int getProgressSeconds() {
        return progressSeconds;
    }

    public void setProgressSeconds(int progressSeconds) {
        this.progressSeconds = progressSeconds;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public RewardBean getReward() {
        return reward;
    }

    public void setReward(RewardBean reward) {
        this.reward = reward;
    }

    public List<RewardListBean> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<RewardListBean> reward_list) {
        this.reward_list = reward_list;
    }

    public SeePictureBean getSeePicture() {
        return seePicture;
    }

    public void setSeePicture(SeePictureBean seePicture) {
        this.seePicture = seePicture;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getSpecialAlbumId() {
        return specialAlbumId;
    }

    public void setSpecialAlbumId(int specialAlbumId) {
        this.specialAlbumId = specialAlbumId;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    /**
     * unlockCatalogNum and catalogNum are separate ints; nothing here keeps the unlocked count
     * within the total.
     */
    public int getUnlockCatalogNum() {
        return unlockCatalogNum;
    }

    public void setUnlockCatalogNum(int unlockCatalogNum) {
        this.unlockCatalogNum = unlockCatalogNum;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<WikiVideoListBean> getWikiVideoList() {
        return wikiVideoList;
    }

    public void setWikiVideoList(List<WikiVideoListBean> wikiVideoList) {
        this.wikiVideoList = wikiVideoList;
    }

    public List<WordsListBean> getWordsList() {
        return wordsList;
    }

    public void setWordsList(List<WordsListBean> wordsList) {
        this.wordsList = wordsList;
    }

    /**
     * When Gson writes this object out it omits null fields by default but always writes
     * primitives, so an untouched instance still emits every int as 0 and every boolean as false.
     */
    public List<WriteBean> getWrite() {
        return write;
    }

    public void setWrite(List<WriteBean> write) {
        this.write = write;
    }

}
