package backend;

/** Grade ids 1..12: grade one first term .. grade six second term, as LiteracyGradeEnum (0 = none chosen). */
public final class Grades {
    private static final String[] NAMES = {"", "一年级上册", "一年级下册", "二年级上册", "二年级下册", "三年级上册", "三年级下册",
            "四年级上册", "四年级下册", "五年级上册", "五年级下册", "六年级上册", "六年级下册"};

    private Grades() {
    }

    public static String name(int gradeId) {
        return gradeId > 0 && gradeId < NAMES.length ? NAMES[gradeId] : "";
    }
}
