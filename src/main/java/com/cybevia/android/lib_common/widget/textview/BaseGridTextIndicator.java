/*
 * Shows a horizontal strip of five children: a left arrow, three text tabs and a right arrow, with
 * the middle tab holding the current entry of a string list and the outer tabs its neighbours. The
 * constructor reads styled attributes and builds the children with placeholder data. setTabsData
 * later stores the real list, caches the child views and selects the first entry. Arrow clicks
 * move the selection through setCurrentTab, which rewrites the three texts, swaps arrow images at
 * the ends and reports the index. Drawing adds two dashed lines aligned to the middle text plus a
 * rounded stroked background, and measuring takes the height from the middle tab.
 */
package com.cybevia.android.lib_common.widget.textview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：带左右箭头的三格文字切换指示器
 **/
public class BaseGridTextIndicator extends LinearLayout implements View.OnClickListener {

    //初始选中的下标
    private static final int INITIAL_INDEX = 0;

    //选中的tab
    private int currentTab = 1;
    //默认颜色
    private int normalColor;
    //选中的颜色
    private int selectedColor;


    //tab的大小
    private int textSize;
    //边框宽度
    private int inLineWidth;
    //左上右上
    private int cornerRadius;
    //左下右下
    private int cornerRadiusBottom;
    //左侧图片资源
    private int leftIconRes;
    //右侧图片资源
    private int rightIconRes;

    //左侧布局view
    private View leftArrow;
    //右侧布局view
    private View rightArrow;
    /**
     * Reused on every draw and reset first, so no earlier settings carry over.
     */
    private Paint paint;

    /**
     * The arrows are shown only when the padded list has more than VISIBLE_TAB_COUNT - 2 = 3
     * items, i.e. at least two real entries.
     */
    private static final int VISIBLE_TAB_COUNT = 5;
    /**
     * The caller's entries with an empty string added at each end, so the neighbour of the first
     * or last entry reads blank; real entry i sits at position i + 1.
     */
    private List<String> tabs = new ArrayList<>();
    /**
     * Each child's id is this base plus its position: left arrow +0, tabs +1 to +3, right arrow
     * +4, so onClick recovers the position by subtraction.
     */
    private static final int LEFT_BUTTON_ID = 0xffff00;
    private static final int RIGHT_BUTTON_OFFSET = 4;//右箭头id相对左箭头id的偏移，也是右箭头的子view下标
    private static final int CENTER_CHILD_INDEX = 2; // 中间页索引 left,pre,active,next,right

    /**
     * The cached children never move; only their texts change, so the middle view always holds the
     * selected entry.
     */
    private View currentTabView;

    private View previousTab;

    private View nextTab;


    /**
     * Eight values, an x/y pair per corner in GradientDrawable order: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private float[] cornerRadii = new float[8];
    private GradientDrawable strokeDrawable = new GradientDrawable();

    public OnIndicatorChangeListener indicatorChangeListener;


    public BaseGridTextIndicator(Context context) {
        this(context, null);
    }

    public BaseGridTextIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseGridTextIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseGridTextIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttributes(context, attrs, defStyleAttr);
        initPaint();
    }

    private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The dimension defaults below are raw pixels, not dp or sp, because getDimensionPixelSize
        // returns a default unchanged.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BaseGridTextIndicator, defStyleAttr, 0);
        normalColor = typedArray.getColor(R.styleable.BaseGridTextIndicator_base_grid_tv_normal_color, Color.BLUE);
        selectedColor = typedArray.getColor(R.styleable.BaseGridTextIndicator_base_grid_tv_selected_color, Color.BLACK);
        textSize = typedArray.getDimensionPixelSize(R.styleable.BaseGridTextIndicator_base_grid_tv_size, 40);
        inLineWidth = typedArray.getDimensionPixelSize(R.styleable.BaseGridTextIndicator_base_grid_in_line_width, 10);
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.BaseGridTextIndicator_base_grid_in_cornerRadius, 30);
        cornerRadiusBottom = typedArray.getDimensionPixelSize(R.styleable.BaseGridTextIndicator_base_grid_in_cornerRadiusbottom, 30);
        leftIconRes = typedArray.getResourceId(R.styleable.BaseGridTextIndicator_base_grid_iv_left_icon, R.drawable.literacy_change_btn_left);
        rightIconRes = typedArray.getResourceId(R.styleable.BaseGridTextIndicator_base_grid_iv_right_icon, R.drawable.literacy_change_btn_right);
        typedArray.recycle();
    }

    /**
     * Copies the entries of tabList, so later changes to the caller's list are not seen here.
     */
    private void updateTabs(List<String> tabList) {
        tabs.clear();
        tabs.add("");
        tabs.addAll(tabList);
        tabs.add("");
    }

    /**
     * Besides creating the paint, builds the five children around a single blank entry, so the
     * view has its children before any data arrives.
     */
    private void initPaint() {
        paint = new Paint();
        List<String> tData = new ArrayList<>();
        tData.add("");
        setupTabs(tData);
    }

    private void setupTabs(List<String> tabList) {
        updateTabs(tabList);
        removeAllViews();

        // Children are added in the order left arrow, three tabs, right arrow, which is the order
        // CENTER_CHILD_INDEX and RIGHT_BUTTON_OFFSET rely on; with currentTab at 1 the tabs get
        // positions 0, 1 and 2.
        View pre = createPreviousButton();
        addTab(tabs.get(currentTab - 1),currentTab - 1);
        addTab(tabs.get(currentTab),currentTab);
        addTab(tabs.get(currentTab + 1),currentTab + 1);
        View right = createNextButton();
        // The single blank entry from initPaint gives a padded list of 3 items, so both arrows
        // start invisible.
        pre.setVisibility(tabs.size() > VISIBLE_TAB_COUNT - 2 ? VISIBLE : INVISIBLE);
        right.setVisibility(tabs.size() > VISIBLE_TAB_COUNT - 2 ? VISIBLE : INVISIBLE);
        invalidate();
        requestLayout();
    }

    /**
     * Valid positions run from 1 to tabs.size() - 2, the real entries, and the padding slots are
     * rejected. Nothing happens until setTabsData has cached the child views.
     */
    private void setCurrentTab(int tabIndex) {

        if (tabIndex < 1 || tabIndex >= tabs.size() - 1) {
            // 越界
            return;
        }

        if (leftArrow == null) {
            return;
        }

        // The listener gets the zero-based index in the caller's list (padded position minus one),
        // and it is called before any view is updated.
        if (getOnIndicatorChangeListener() != null) {
            getOnIndicatorChangeListener().onIndicatorChanged(tabIndex - 1);
        }

        currentTab = tabIndex;


        // Neighbour texts come from the padded list, e.g. for entries A, B, C at position 1 the
        // three tabs read "", A, B.
        if (previousTab instanceof TextView) {
            previousTab.setSelected(false);
            setTabText((TextView) previousTab, tabs.get(currentTab - 1));
        }

        if (currentTabView instanceof TextView) {
            currentTabView.setSelected(true);
            setTabText((TextView) currentTabView, tabs.get(currentTab));
        }
        if (nextTab instanceof TextView) {
            nextTab.setSelected(false);
            setTabText((TextView) nextTab, tabs.get(currentTab + 1));
        }

        // At the first entry the left arrow shows the unchecked image; otherwise it shows the
        // configured icon.
        if (leftArrow instanceof ImageView) {
            if (tabIndex <= 1) {
                ((ImageView) leftArrow).setImageResource(R.drawable.literacy_change_btn_uncheck_left);
            } else {
                ((ImageView) leftArrow).setImageResource(leftIconRes);
            }
        }

        if (rightArrow instanceof ImageView) {
            // tabs.size() - 2 is the last real entry, e.g. three entries give size 5 and last
            // position 3.
            if (tabIndex >= tabs.size() - 2) {
                ((ImageView) rightArrow).setImageResource(R.drawable.literacy_change_btn_uncheck_right);
            } else {
                ((ImageView) rightArrow).setImageResource(rightIconRes);
            }
        }
    }

    public OnIndicatorChangeListener getOnIndicatorChangeListener() {
        return indicatorChangeListener;
    }

    public interface OnIndicatorChangeListener {
        void onIndicatorChanged(int index);
    }


    private View createPreviousButton() {
        ImageView left = new ImageView(getContext());
        LayoutParams arrowParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(25));
        arrowParams.gravity = Gravity.CENTER;
        left.setLayoutParams(arrowParams);
        left.setPadding(dpToPx(5), 0, dpToPx(10), 0);
        left.setImageResource(leftIconRes);
        left.setId(LEFT_BUTTON_ID);
        left.setOnClickListener(this);
        left.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(left);
        return left;
    }

    protected void addTab(String str, int index) {
        ImpactTextView view = new ImpactTextView(getContext(), "2");
        LayoutParams tabParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                1.0f);
        view.setPadding(0, dpToPx(3), 0, 0);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(tabParams);
        view.setText(str);
        view.setSingleLine();
        // Only position 1, the middle tab under the initial currentTab, gets the selected colour;
        // since the views stay fixed, that colour stays on the middle child.
        if (index == CENTER_CHILD_INDEX - 1) {
            setTabStyle(view, true);
        } else {
            setTabStyle(view, false);
        }
        // Example: position 2 gives id base + 3.
        view.setId(LEFT_BUTTON_ID + index + 1);
        view.setOnClickListener(this);
        addView(view);
    }

    private View createNextButton() {
        ImageView right = new ImageView(getContext());
        LayoutParams arrowParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(25));
        arrowParams.gravity = Gravity.CENTER;
        right.setLayoutParams(arrowParams);
        right.setPadding(dpToPx(10), 0, dpToPx(5), 0);
        right.setImageResource(rightIconRes);
        right.setId(LEFT_BUTTON_ID + RIGHT_BUTTON_OFFSET);
        right.setOnClickListener(this);
        right.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(right);
        return right;
    }

    @Override
    public void onClick(View v) {
        // Clicks on the three text tabs give 1 to 3 and match neither branch, so only the arrows
        // change the selection.
        int tabIndex = v.getId() - LEFT_BUTTON_ID;

        if (tabIndex == 0) { //左侧图标点击
            if (currentTab > 1) {
                setCurrentTab(currentTab - 1);
            }
            return;
        }

        if (tabIndex == RIGHT_BUTTON_OFFSET) { //右侧图标点击
            // The right arrow can ask for size - 1, one past the last real entry; setCurrentTab
            // rejects that, so at the end the click does nothing.
            if (currentTab < tabs.size() - 1) {
                setCurrentTab(currentTab + 1);
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDashedLines(canvas);
    }

    /**
     * Draws two dashed lines across the full width, one at the middle tab's text baseline and one
     * between that baseline and the top of the text.
     */
    private void drawDashedLines(Canvas canvas) {

        if (getChildAt(CENTER_CHILD_INDEX) == null) {
            return;
        }

        TextView tv = (TextView) getChildAt(CENTER_CHILD_INDEX);

        Paint.FontMetrics fontMetrics = tv.getPaint().getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        float baseline = fontHeight / 2 - fontMetrics.bottom;

        // Centres the font box in the middle tab's height minus this view's vertical padding; the
        // halving is integer division and happens before the float add.
        float start = baseline + (tv.getHeight() - getPaddingBottom() - getPaddingTop()) / 2;
        float textHeight = fontMetrics.descent - fontMetrics.ascent;

        // fontMetrics.top is negative, so with start 60 and top -40 this gives 20, and the
        // midpoint step below moves it to 40.
        float top = start + fontMetrics.top;
        float bottom = start + fontMetrics.bottom;

        // 第二条虚线位于基线与文字顶部的中间
        top = start - (start - top) / 2;

        int palmMiddle = getWidth() / 2;

        // The background is rebuilt on every draw; the rounded stroke is set only for the
        // not-pressed state, in the dash colour, so no background is drawn while the view is
        // pressed.
        StateListDrawable drawable = new StateListDrawable();
        applyDrawableStyle(strokeDrawable, getContext().getResources().getColor(R.color.color_8DD54F));
        drawable.addState(new int[]{-android.R.attr.state_pressed}, strokeDrawable);
        setBackground(drawable);

        paint.reset();
        // Dashes of 10 px with 5 px gaps, the pattern starting 4 px in.
        PathEffect effects = new DashPathEffect(new float[]{10, 5}, 4);
        paint.setPathEffect(effects);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.color_8DD54F));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        Path path = new Path();

        // Both lines go into one path, so a single drawPath call strokes them.
        path.moveTo(0, start);
        path.lineTo(getWidth(), start);

        path.moveTo(0, top);
        path.lineTo(getWidth(), top);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Child 2 is the ImpactTextView that addTab created; it is measured with the incoming
        // width spec and no height limit.
        TextView tv = (ImpactTextView) getChildAt(CENTER_CHILD_INDEX);
        if (tv != null) {
            tv.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            Paint.FontMetrics fontMetrics = tv.getPaint().getFontMetrics();
            float fontHeight = fontMetrics.bottom - fontMetrics.top;
            float baseline = fontHeight / 2 - fontMetrics.bottom;

            baseline += (tv.getMeasuredHeight() - getPaddingBottom() - getPaddingTop()) / 2;
            baseline += fontMetrics.ascent;
            // Forces this view to exactly the middle tab's height plus 6 dp, whatever height the
            // parent offered.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(tv.getMeasuredHeight() + dpToPx(6), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void applyDrawableStyle(GradientDrawable drawable, int solidColor) {
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        // The first four entries round the top corners with cornerRadius, the last four the bottom
        // corners with cornerRadiusBottom.
        cornerRadii[0] = cornerRadius;
        cornerRadii[1] = cornerRadius;
        cornerRadii[2] = cornerRadius;
        cornerRadii[3] = cornerRadius;
        cornerRadii[4] = cornerRadiusBottom;
        cornerRadii[5] = cornerRadiusBottom;
        cornerRadii[6] = cornerRadiusBottom;
        cornerRadii[7] = cornerRadiusBottom;
        drawable.setCornerRadii(cornerRadii);
        drawable.setStroke(inLineWidth, solidColor);
    }

    public void setOnIndicatorChangeListener(OnIndicatorChangeListener indicatorChangeListener) {
        this.indicatorChangeListener = indicatorChangeListener;
    }

    /**
     * Ignored when StringUtils.isEmpty reports the list empty or its first entry is "". Accepted
     * data always resets to the first entry and notifies the listener with index 0.
     */
    public void setTabsData(List<String> tabList) {
        if (!StringUtils.isEmpty(tabList) && !tabList.get(0)
                .equals("")) {
            updateTabs(tabList);
            // Caches the existing children by position; the views are not rebuilt, so new data
            // only changes their texts.
            leftArrow = getChildAt(0);
            rightArrow = getChildAt(RIGHT_BUTTON_OFFSET);
            previousTab = getChildAt(CENTER_CHILD_INDEX - 1);
            currentTabView = getChildAt(CENTER_CHILD_INDEX);
            nextTab = getChildAt(CENTER_CHILD_INDEX + 1);

            if (leftArrow == null){
                setTabsData(tabs);
            }else {
                // Position 1 is the first real entry, so each accepted list starts there.
                setCurrentTab(INITIAL_INDEX + 1);
                // Visibility is recomputed because initPaint left the arrows hidden, e.g. two
                // entries give size 4, so both arrows show.
                leftArrow.setVisibility(tabs.size() > VISIBLE_TAB_COUNT - 2 ? VISIBLE : INVISIBLE);
                rightArrow.setVisibility(tabs.size() > VISIBLE_TAB_COUNT - 2 ? VISIBLE : INVISIBLE);
            }

        }
    }

    private void setTabStyle(View view, boolean selected) {
        if (view instanceof TextView) {
            final TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setTextColor(selected ? selectedColor : normalColor);
        }
    }

    private void setTabText(TextView tv,String text){
        tv.setText(text);
    }

    /**
     * Uses the system display density, and adding 0.5 before truncating rounds to the nearest
     * pixel, e.g. 25 dp at density 2.75 is 68.75 + 0.5 = 69.25, giving 69.
     */
    private int dpToPx(float dp) {
        return (int) ((dp * Resources.getSystem().getDisplayMetrics().density) + (0.5f));
    }

}
