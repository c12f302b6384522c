// Stand-in for VerticalTabLayout (q.rorbin, not served by Maven Central): one tab, a title over a background
// drawable whose selected state follows the tab's selection.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TabView extends FrameLayout {
    private final TextView titleView;
    private ITabView.TabTitle title;

    public TabView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClickable(true);
    }

    public TabView setTitle(ITabView.TabTitle title) {
        this.title = title;
        titleView.setText(title.content);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, title.textSize);
        titleView.setTextColor(isSelected() ? title.colorSelected : title.colorNormal);
        return this;
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (title != null) titleView.setTextColor(selected ? title.colorSelected : title.colorNormal);
    }
}
