package com.pelnotro.better.module_literacy.literacy.livedata;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * Words learned (traced) on the detail screens, read back by the list screens when they report
 * them.
 */
public class LearnedWordLiveData extends MutableLiveData<List<String>> {

    private static LearnedWordLiveData instance;

    public static synchronized LearnedWordLiveData getInstance() {
        if (instance == null) {
            instance = new LearnedWordLiveData();
        }
        return instance;
    }

    /**
     * Drops the shared instance, so the next getInstance starts empty with no observers.
     */
    public static synchronized void reset() {
        instance = null;
    }
}
