// Stand-in for VerticalTabLayout (q.rorbin, not served by Maven Central): a tab's title, badge and icon.
package q.rorbin.verticaltablayout.widget;

public interface ITabView {
    /** The title: text, size (sp) and the colours for selected and normal. */
    class TabTitle {
        final String content;
        final int textSize;
        final int colorSelected;
        final int colorNormal;

        TabTitle(Builder b) {
            content = b.content;
            textSize = b.textSize;
            colorSelected = b.colorSelected;
            colorNormal = b.colorNormal;
        }

        public static class Builder {
            private String content = "";
            private int textSize = 16;
            private int colorSelected = 0xFFF44336;
            private int colorNormal = 0xFF757575;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextSize(int sp) {
                this.textSize = sp;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    /** No caller sets a badge; kept as the adapter's return type. */
    class TabBadge {
    }

    /** No caller sets an icon; kept as the adapter's return type. */
    class TabIcon {
    }
}
