/*
 * Root object of the parsed city.json. getPlist().getArray() gives the top ArrayBeanXX, whose
 * dicts lead down through ArrayBeanX to ArrayBean.
 */
package com.pelnotro.better.module_mine.bean;

/**
 * city.json 的根：plist → array（省）→ dict → array（市）→ dict → array（区县）→ dict
 */
public class JsonBaseBean {
    private PlistBean plist;

    public PlistBean getPlist() {
        return plist;
    }

    public void setPlist(PlistBean plist) {
        this.plist = plist;
    }

    public static class PlistBean {
        /**
         * Null until set, just like plist above it, so check both before walking the tree.
         */
        private ArrayBeanXX array;

        public ArrayBeanXX getArray() {
            return array;
        }

        public void setArray(ArrayBeanXX array) {
            this.array = array;
        }
    }
}
