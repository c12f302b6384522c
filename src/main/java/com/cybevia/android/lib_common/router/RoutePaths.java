/*
 * Collects the route path strings that name the app's screens, grouped under the comment headings.
 * Every value has the form /group/Name, where the first segment is the group and the second the
 * name. All members are public static final String constants, with no logic.
 */
package com.cybevia.android.lib_common.router;

/**
 * Values are compared as exact text, so a changed string no longer equals a path held elsewhere
 * under the old text.
 */
public class RoutePaths {
    //app
    public static final String MAIN_ACTIVITY = "/app/MainActivity";

    //main
    public static final String LOGIN_NEW = "/main/LoginNewActivity";
    /**
     * Sits under the main heading, but its group segment is middle_video, a group no other route
     * here uses.
     */
    public static final String TEST_VIDEO = "/middle_video/TestVideoActivity";


    //music
    public static final String MUSIC = "/middle_audio/MusicActivity";
    //口算
    public static final String ORAL_CALCULATION_LIST = "/oral/OralCalculationListActivity";
    /**
     * Shares the oral group with ORAL_CALCULATION_LIST above.
     */
    public static final String ORAL_CALCULATION_RESULT = "/oral/OralCalculationResultActivity";


    //fragment home
    public static final String HOME_FRAGMENT = "/home/HomeFragment";
    /**
     * Shares the home group with the home activities and MASTER_CLASS_LIST below, though its name
     * ends in Fragment.
     */
    public static final String SECOND_HOME_FRAGMENT = "/home/SecondHomeFragment";

    //home
    public static final String LEARNING_RIGHT_BUY = "/home/LearningRightBuyActivity";
    public static final String SUDOKU_WEB = "/home/SudokuWebActivity";
    public static final String UNDERSTAND_BEAUTY = "/home/UnderstandBeautyActivity";

    //大师课
    public static final String MASTER_CLASS_LIST = "/home/MasterClassListActivity";

    //follow
    public static final String COURSE_LISTS  = "/follow/CourseListsActivity";
    /**
     * The follow group holds four routes, COURSE_LISTS through FOLLOW_ENGLISH; the spacing around
     * = does not change any value.
     */
    public static final String TRANSCRIPT= "/follow/TranscriptActivity";
    public static final String CHAPTER_DETAILS= "/follow/ChapterDetailsActivity";
    public static final String FOLLOW_ENGLISH= "/follow/FollowEnglishActivity";

    //word
    public static final String SPOKEN_LIST  = "/word/SpokenListActivity";
    /**
     * The word group holds eight routes, SPOKEN_LIST through WORD_LIST, each ending in Activity.
     */
    public static final String ENGLISH_SENTENCE_LIST  = "/word/EnglishSentenceListActivity";
    public static final String READALOUD_ASSESSMENT  = "/word/ReadaloudAssessmentActivity";
    public static final String ENGLISH_SPOKEN_UNIT_LIST  = "/word/EnglishSpokenUnitListActivity";
    public static final String READ_ALOUD_UNIT_LIST  = "/word/ReadAloudUnitListActivity";
    public static final String ENGLISH_SPOKEN_ASSESSMENT  = "/word/EnglishSpokenAssessmentActivity";
    public static final String WORD  = "/word/WordActivity";
    public static final String WORD_LIST  = "/word/WordListActivity";


    //literacy
    public static final String LITERACY_LIST  = "/literacy/LiteracyListActivity";
    /**
     * The literacy group holds ten routes, LITERACY_LIST through LITERACY_GAME_WEB.
     */
    public static final String LITERACY_DIRECTORY  = "/literacy/LiteracyDirectoryActivity";
    public static final String WIKI_LIST  = "/literacy/WikiListActivity";
    public static final String SPECIAL_VIDEO_LIST  = "/literacy/SpecialVideoListActivity";
    public static final String SPECIAL_AUDIO_LIST  = "/literacy/SpecialAudioListActivity";
    public static final String SPECIAL_AUDIO_DETAIL  = "/literacy/SpecialAudioDetailActivity";
    public static final String SPECIAL_VIDEO_DETAIL  = "/literacy/SpecialVideoDetailActivity";
    /**
     * Differs from SPECIAL_VIDEO_DETAIL only by the trailing 2, so the two are distinct paths.
     */
    public static final String SPECIAL_VIDEO_DETAIL_2  = "/literacy/SpecialVideoDetailActivity2";
    public static final String SPECIAL_PICTURE_BOOK  = "/literacy/SpecialPictureBookActivity";
    public static final String LITERACY_GAME_WEB  = "/literacy/LiteracyGameWebActivity";

    //强化练习
    public static final String CLASSIFY_WRONG_BOOK  = "/textbook/ClassifyWrongBookActivity";
    /**
     * Shares the textbook group with CLASSIFY_WRONG_BOOK above and the three routes below.
     */
    public static final String HOMEWORK  = "/textbook/HomeworkActivity";//作业页

    /**
     * Stands apart from the heading lines but still uses the textbook group.
     */
    public static final String COMMON_WEB_VIEW  = "/textbook/CommonWebViewActivity";
    public static final String INTENSIVE_EXERCISES  = "/textbook/IntensiveExercisesActivity";
    public static final String CLASSIFY_INTENSIVE_EXERCISES  = "/textbook/ClassifyIntensiveExercisesActivity";

    //mine
    public static final String LEADER_BOARD  = "/mine/LeaderBoardActivity";
    public static final String CLOCK_IN_LIST  = "/mine/ClockInListActivity";
    public static final String CLOCK_IN_DES  = "/mine/ClockInDesActivity";
    public static final String MINE  = "/mine/MineActivity";
    public static final String MY_CLASS  = "/mine/MyClassActivity";
    public static final String BUY_CLASS  = "/mine/BuyClassActivity";
    /**
     * The only mine route whose name ends in Fragment; its constant name carries no such suffix.
     */
    public static final String INPUT_LEARN_CODE  = "/mine/InputLearnCodeFragment";

}
