/*
 * Middle level of the parsed city.json tree. Each dict holds its own name strings plus an
 * ArrayBean for the level below it.
 */
package com.pelnotro.better.module_mine.bean;

import java.util.List;

/**
 * city.json（plist 结构）的一层 array：若干 dict，每个 dict 有名称串 string，和下一层 array
 */
public class ArrayBeanX {
    private List<DictBeanX> dict;

    public List<DictBeanX> getDict() {
        return dict;
    }

    public void setDict(List<DictBeanX> dict) {
        this.dict = dict;
    }

    public static class DictBeanX {
        private List<String> string;
        /**
         * Null until set, for example when the JSON has no array under this dict. Check it before
         * going down a level.
         */
        private ArrayBean array;

        public List<String> getString() {
            return string;
        }

        public void setString(List<String> string) {
            this.string = string;
        }

        public ArrayBean getArray() {
            return array;
        }

        public void setArray(ArrayBean array) {
            this.array = array;
        }
    }
}
