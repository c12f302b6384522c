/*
 * Holds the points and flowers granted for a chapter, read through getters only.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 完成章节可得的奖励：积分和小红花
 */
public class RewardBean {
    private int score;
    private int medal;

    public int getScore() {
        return score;
    }

    public int getMedal() {
        return medal;
    }
}
