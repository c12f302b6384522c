/*
 * Top level of the parsed city.json tree, reached from PlistBean. Each dict holds its name strings
 * plus an ArrayBeanX for the level below it.
 */
package com.pelnotro.better.module_mine.bean;

import java.util.List;

/**
 * city.json（plist 结构）的一层 array：若干 dict，每个 dict 有名称串 string，和下一层 array
 */
public class ArrayBeanXX {
    private List<DictBeanXX> dict;

    public List<DictBeanXX> getDict() {
        return dict;
    }

    public void setDict(List<DictBeanXX> dict) {
        this.dict = dict;
    }

    public static class DictBeanXX {
        private List<String> string;
        /**
         * Null until set; check it before descending to the ArrayBeanX level.
         */
        private ArrayBeanX array;

        public List<String> getString() {
            return string;
        }

        public void setString(List<String> string) {
            this.string = string;
        }

        public ArrayBeanX getArray() {
            return array;
        }

        public void setArray(ArrayBeanX array) {
            this.array = array;
        }
    }
}
