/*
 * Collects the highlights and the optional full-page layout of one guide page; addHighLight wraps
 * its arguments in a HighLight and appends it, and both setters return the builder so calls chain.
 */
package com.cybevia.android.lib_common.widget.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页引导: its highlights and/or a full-page layout.
 */
public class GuideBuilder {
    private final List<HighLight> highLights = new ArrayList<>();
    /**
     * Stays 0 unless setLayoutRes is called.
     */
    private int layoutRes;

    public static GuideBuilder newInstance() {
        return new GuideBuilder();
    }

    public GuideBuilder addHighLight(View view, HighLight.Shape shape, int round, int padding, GuideComponent component) {
        highLights.add(new HighLight(view, shape, round, padding, component));
        return this;
    }

    public GuideBuilder setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public List<HighLight> getHighLights() {
        // Returns the live list, not a copy, so changes made through it change this builder's
        // highlights.
        return highLights;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
