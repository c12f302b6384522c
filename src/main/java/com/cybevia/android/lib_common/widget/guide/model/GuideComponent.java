/*
 * Holds the relative guide shown with a highlight; the constructor is package-private, so code
 * outside this package creates one through Builder.
 */
package com.cybevia.android.lib_common.widget.guide.model;

/**
 * 高亮区域的附加内容 (its relative guide).
 */
public class GuideComponent {
    final RelativeGuide relativeGuide;

    GuideComponent(RelativeGuide relativeGuide) {
        this.relativeGuide = relativeGuide;
    }

    public RelativeGuide getRelativeGuide() {
        return relativeGuide;
    }

    public static class Builder {
        private RelativeGuide relativeGuide;

        public Builder setRelativeGuide(RelativeGuide relativeGuide) {
            this.relativeGuide = relativeGuide;
            return this;
        }

        public GuideComponent build() {
            // If setRelativeGuide was never called, the component's relative guide is null.
            return new GuideComponent(relativeGuide);
        }
    }
}
