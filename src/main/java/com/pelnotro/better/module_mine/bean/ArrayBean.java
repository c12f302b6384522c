/*
 * Innermost level of the parsed city.json tree. Its dicts carry only name strings, so the nesting
 * ends here.
 */
package com.pelnotro.better.module_mine.bean;

import java.util.List;

/**
 * city.json（plist 结构）的一层 array：若干 dict，每个 dict 有名称串 string
 */
public class ArrayBean {
    private List<DictBean> dict;

    public List<DictBean> getDict() {
        return dict;
    }

    public void setDict(List<DictBean> dict) {
        this.dict = dict;
    }

    public static class DictBean {
        /**
         * One dict can hold several strings. CityDataUtils.isInvalid treats the empty and the
         * digits-only ones as unusable names.
         */
        private List<String> string;

        public List<String> getString() {
            return string;
        }

        public void setString(List<String> string) {
            this.string = string;
        }
    }
}
