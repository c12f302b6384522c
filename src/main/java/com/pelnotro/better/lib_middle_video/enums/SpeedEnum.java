/*
 * Describes each playback speed option by an integer id, a float multiplier and a display label,
 * and builds a static id-to-constant map when the class loads. Callers look options up by id or by
 * multiplier, and check ids against the key set. The multiplier search walks ids from 0 up to the
 * set size, so it depends on the ids staying contiguous from 0.
 */
package com.pelnotro.better.lib_middle_video.enums;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public enum SpeedEnum {
    SPEED_0_5(0,0.5f,"0.5倍"),
    SPEED_0_8(1,0.8f,"0.8倍"),
    SPEED_1(2,1.0f,"正常速度"),
    SPEED_1_25(3,1.25f,"1.25倍"),
    SPEED_1_5(4,1.5f,"1.5倍"),
    SPEED_2_0(5,2.0f,"2.0倍"),
    ;

    private static Set<Integer> STATUS_SET = new HashSet<>();

    private static final Map<Integer, SpeedEnum> TYPE_ENUM_MAP;

    static {
        TYPE_ENUM_MAP = new HashMap<>();
        for (SpeedEnum statusEnum : SpeedEnum.values()) {
            TYPE_ENUM_MAP.put(statusEnum.getSpeedId(), statusEnum);
        }
        // keySet() returns a live view of the map's keys, so the set holds exactly the ids 0 to 5
        // and replaces the empty set created at declaration.
        STATUS_SET = TYPE_ENUM_MAP.keySet();
    }
    public static Set<Integer> getStatusSet() {
        return STATUS_SET;
    }
    public static SpeedEnum getEnum(int statusId) {
        return TYPE_ENUM_MAP.get(statusId);
    }

    public static SpeedEnum getEnum(float speedValue) {
        // Comparison is exact float equality: 1.25f finds SPEED_1_25 at index 3, while a value
        // such as 1.2f matches nothing and returns null.
        for (int index = 0; index < STATUS_SET.size(); index ++) {
            if (getEnum(index).getSpeedValue() == speedValue) {
                return getEnum(index);
            }
        }
        return null;
    }

    public static boolean isValid(int statusId) {
        return STATUS_SET.contains(statusId);
    }

    /**
     * 枚举类型ID
     */
    private int speedId;
    /**
     * 枚举倍数
     */
    private float speedValue;
    /**
     * 枚举说明
     */
    private String speedStr;

    SpeedEnum(int speedId, float speedValue, String speedStr) {
        this.speedId = speedId;
        this.speedValue = speedValue;
        this.speedStr = speedStr;
    }

    public float getSpeedValue() { return speedValue; }

    /**
     * Enum constants are single shared instances, so these setters change the values every caller
     * sees, while the lookup map keeps the keys it was built with.
     */
    public SpeedEnum setSpeedValue(float speedValue) {
        this.speedValue = speedValue;
        return this;
    }

    public int getSpeedId() {
        return speedId;
    }

    public void setSpeedId(int speedId) {
        this.speedId = speedId;
    }

    public String getSpeedStr() {
        return speedStr;
    }

    public SpeedEnum setSpeedStr(String speedStr) {
        this.speedStr = speedStr;
        return this;
    }
}
