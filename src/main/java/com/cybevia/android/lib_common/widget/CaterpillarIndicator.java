/*
 * Builds one equally wide TextView tab per title and listens to a ViewPager. Page scrolls move a
 * bar drawn under the tabs, page selection recolours the tab text, and tab taps turn the pager,
 * which reports back through the same listener. With no pager, a tap recolours the tabs directly.
 * selected and offset are the state the bar drawing reads, and init must run before any tab or bar
 * shows.
 */
package com.cybevia.android.lib_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 毛毛虫指示器: one tab per title in a row; the selected tab's text takes the selected colour and
 * a rounded bar under it follows the pager. Tapping a tab turns the pager to it.
 */
public class CaterpillarIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ViewPager viewPager;
    /**
     * Index of the page the bar is drawn from; during a drag it follows the left page of the pair.
     */
    private int selected;
    /**
     * Fraction from 0 to 1 of the way from that page to the next, as the pager reports it.
     */
    private float offset;
    private boolean roundBar;
    private int textColorSelected = 0xFF073C50;
    private int textColorNormal = 0xFF808080;
    private int barColor = 0xFFFFB525;

    public CaterpillarIndicator(Context context) {
        this(context, null);
    }

    public CaterpillarIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public static class TitleInfo {
        public final String name;

        public TitleInfo(String name) {
            this.name = name;
        }
    }

    public static class TabItem extends TitleInfo {
        public TabItem(String name) {
            super(name);
        }
    }

    /**
     * Recolours the tabs at once.
     */
    public void setTextColorSelected(int color) {
        this.textColorSelected = color;
        updateTabs();
    }

    /**
     * @param roundBar a bar as wide as the tab text with round ends, else as wide as the tab
     */
    public void init(int startPosition, List<? extends TitleInfo> titles, ViewPager pager, boolean roundBar) {
        this.viewPager = pager;
        this.roundBar = roundBar;
        // Calling init again replaces the old tabs. Removing the listener before adding it keeps
        // it from being registered twice on the same pager.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i).name);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(20);
            tab.setOnClickListener(new TabClick(i));
            // Width 0 with weight 1 gives every tab the same width, which the bar's offset maths
            // relies on.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (pager != null) {
            pager.removeOnPageChangeListener(this);
            pager.addOnPageChangeListener(this);
            // setCurrentItem may call back into onPageSelected. selected is set afterwards anyway,
            // so the start tab is coloured even without a pager.
            pager.setCurrentItem(startPosition);
        }
        selected = startPosition;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == selected ? textColorSelected : textColorNormal);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The bar is drawn after the children so it sits over them.
        super.dispatchDraw(canvas);
        View tab = getChildAt(selected);
        if (tab == null) {
            return;
        }
        // The bar is 40% or 80% of the tab width, centred in the tab and shifted by offset tab
        // widths. With tabs 200 px wide and roundBar set, it is 80 px wide, starts 60 px into the
        // tab, and at offset 0.5 has moved 100 px toward the next tab.
        float width = tab.getWidth() * (roundBar ? 0.4f : 0.8f);
        float left = tab.getLeft() + (tab.getWidth() - width) / 2 + offset * tab.getWidth();
        float height = 4 * getResources().getDisplayMetrics().density;
        // The bar is 4 dp tall and ends 4 dp above the bottom; its corner radius is half its
        // height in both modes.
        rect.set(left, getHeight() - height * 2, left + width, getHeight() - height);
        paint.setColor(barColor);
        canvas.drawRoundRect(rect, height / 2, height / 2, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the bar moves while scrolling; the text colours change in onPageSelected.
        selected = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        offset = 0;
        updateTabs();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private class TabClick implements OnClickListener {
        private final int position;

        TabClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (viewPager != null) {
                viewPager.setCurrentItem(position);
            } else {
                // Without a pager, the tap goes straight to onPageSelected, which recolours the
                // tabs.
                onPageSelected(position);
            }
        }
    }
}
