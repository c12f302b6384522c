// Stand-in for VerticalTabLayout (q.rorbin, not served by Maven Central): a vertical, scrolling column of
// tabs built from a TabAdapter; selecting a tab tells the listeners and shows the paired fragment, if any.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * The tabs are the children of one vertical LinearLayout inside the scroll view, so a tab's
 * position is its child index. setupWithFragment rebuilds them and clears the selection without
 * selecting any tab. setTabSelected moves the selected state, replaces the container's fragment
 * when there is one for that position, and notifies a copy of the listener list, reporting a
 * reselection when the tab was already selected.
 */
public class VerticalTabLayout extends ScrollView {
    private final LinearLayout strip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int containerId;
    private List<Fragment> fragments = new ArrayList<>();
    private TabView selected;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.VERTICAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Builds the tabs from the adapter; the fragments (one a tab, may be empty) are shown in containerId. */
    public void setupWithFragment(FragmentManager manager, int containerId, List<Fragment> fragments, TabAdapter adapter) {
        this.fragmentManager = manager;
        this.containerId = containerId;
        this.fragments = fragments;
        strip.removeAllViews();
        selected = null;
        int height = (int) (64 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TabView tab = new TabView(getContext()).setTitle(adapter.getTitle(i));
            if (adapter.getBackground(i) != 0) tab.setBackgroundResource(adapter.getBackground(i));
            final int position = i;
            tab.setOnClickListener(v -> setTabSelected(position));
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public TabView getTabAt(int position) {
        return (TabView) strip.getChildAt(position);
    }

    public int getTabCount() {
        return strip.getChildCount();
    }

    public void setTabSelected(int position) {
        TabView tab = getTabAt(position);
        if (tab == null) return;
        boolean reselected = tab == selected;
        if (!reselected) {
            if (selected != null) selected.setSelected(false);
            tab.setSelected(true);
            selected = tab;
            if (fragmentManager != null && position < fragments.size()) {
                fragmentManager.beginTransaction().replace(containerId, fragments.get(position)).commitAllowingStateLoss();
            }
        }
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (reselected) l.onTabReselected(tab, position);
            else l.onTabSelected(tab, position);
        }
    }

    /** onTabSelected: a tab became selected; onTabReselected: the selected tab was selected again. */
    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
