package com.pelnotro.better.module_mine.calear.utils;

/**
 * 描述：日历的展示样式配置
 */

public enum CalendarDateType {
    /**
     * Ordinals follow declaration order, 0 to 2 as noted, so reordering the constants changes
     * them.
     */
    DATE_Y_M_D_H_M_S,   //0----2018年06月18日 10时30分25秒
    DATE_Y_M_D,         //1----2018年06月18日
    DATE_Y_M            //2----2018年06月
}
