/*
 * Defines six playback speeds, each pairing an id with a rate multiplier and a display label, and
 * offers lookups by id or by rate. When the enum loads, a static block indexes every constant by
 * id in a map. The id set is that map's key view, so id lookups, validity checks and the rate
 * search all read the same index.
 */
package com.tencent.liteav.demo.superplayer.enums;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public enum SpeedEnum {

    SPEED_0_5(0, 0.5f, "0.5倍"),
    SPEED_0_8(1, 0.8f, "0.8倍"),
    SPEED_1(2, 1.0f, "正常速度"),
    SPEED_1_25(3, 1.25f, "1.25倍"),
    SPEED_1_5(4, 1.5f, "1.5倍"),
    SPEED_2_0(5, 2.0f, "2.0倍");


    private static Set<Integer> STATUS_SET = new HashSet<>();
    private static final Map<Integer, SpeedEnum> TYPE_ENUM_MAP = new HashMap<>();

    static {
        // The map is keyed on speedId, so ids must stay unique; a repeated id would overwrite the
        // earlier constant.
        for (final SpeedEnum speedEnum : SpeedEnum.values()) {
            TYPE_ENUM_MAP.put(speedEnum.getSpeedId(), speedEnum);
        }
        STATUS_SET = TYPE_ENUM_MAP.keySet();
    }

    SpeedEnum(final int speedId, final float speedValue, final String speedStr) {
        this.speedId = speedId;
        this.speedValue = speedValue;
        this.speedStr = speedStr;
    }

    private int speedId;
    private float speedValue;
    private String speedStr;

    /**
     * 根据状态，返回条目
     *
     * @param speedId
     * @return
     */
    public static SpeedEnum getEnum(final int speedId) {
        // Returns null for an id with no constant, such as 6 or -1.
        return TYPE_ENUM_MAP.get(speedId);
    }

    /**
     * 根据速度值，返回条目
     *
     * @param speedValue
     * @return
     */
    public static SpeedEnum getEnum(final float speedValue) {
        // Walks ids from 0 up to the set size minus one, so it reaches every constant only while
        // the ids run contiguously from 0. The rate must match exactly as a float: 1.25f returns
        // SPEED_1_25, while 1.2f matches nothing and the method returns null.
        for (int i = 0; i < STATUS_SET.size(); i++) {
            if (SpeedEnum.getEnum(i).getSpeedValue() == speedValue) {
                return SpeedEnum.getEnum(i);
            }
        }
        return null;
    }

    /**
     * 返回所有的状态集合
     *
     * @return 接口返回状态类型的集合
     */

    public static Set<Integer> getStatusSet() {
        return STATUS_SET;
    }

    /**
     * 判断输入的状态是否为有效状态
     *
     * @param status
     * @return
     */
    public static boolean isValid(final int status) {
        return STATUS_SET.contains(status);
    }

    public int getSpeedId() {
        return speedId;
    }

    public String getSpeedStr() {
        return speedStr;
    }

    public float getSpeedValue() {
        return speedValue;
    }

    public void setSpeedId(int speedId) {
        this.speedId = speedId;
    }

    public SpeedEnum setSpeedStr(String speedStr) {
        this.speedStr = speedStr;
        return this;
    }

    public SpeedEnum setSpeedValue(float speedValue) {
        this.speedValue = speedValue;
        return this;
    }
}
