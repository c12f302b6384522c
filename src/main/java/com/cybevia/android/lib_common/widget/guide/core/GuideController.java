/*
 * Collects the settings of one guide through chained setters: its pages in the order added, a
 * label, a show limit and a listener. build hands this controller to a new GuidePage, which reads
 * the package-private fields directly, so changes made after build still reach that page.
 */
package com.cybevia.android.lib_common.widget.guide.core;

import android.app.Activity;

import com.cybevia.android.lib_common.widget.guide.listener.GuideListener;
import com.cybevia.android.lib_common.widget.guide.model.GuideBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导图构建: the pages of one guide under a label, shown at most showCounts times.
 */
public class GuideController {
    final Activity activity;
    final List<GuideBuilder> pages = new ArrayList<>();
    String label;
    /**
     * With the default of 1, a labelled guide shows once; a null label has no limit.
     */
    int showCounts = 1;
    GuideListener listener;

    public GuideController(Activity activity) {
        this.activity = activity;
    }

    public GuideController(android.app.Fragment fragment) {
        // The fragment must be attached, since its activity is taken here.
        this(fragment.getActivity());
    }

    public GuideController(androidx.fragment.app.Fragment fragment) {
        this(fragment.getActivity());
    }

    public GuideController setLabel(String label) {
        this.label = label;
        return this;
    }

    public GuideController setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public GuideController addGuidePage(GuideBuilder page) {
        pages.add(page);
        return this;
    }

    public GuideController setOnGuideChangedListener(GuideListener listener) {
        this.listener = listener;
        return this;
    }

    public GuidePage build() {
        return new GuidePage(this);
    }
}
