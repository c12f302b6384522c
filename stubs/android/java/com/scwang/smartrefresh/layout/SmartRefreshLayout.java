// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by Maven Central; 2.x moved to
// another package): a layout that wraps one scrolling content view with an optional header above it and footer
// below it, lets the user pull the content down to refresh or up to load more, and reports the gesture to the
// refresh, load-more and multi-purpose listeners. Children: [header,] content[, footer]; the content is the
// scrolling child (or the only/middle one).
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private View headerView;
    private View contentView;
    private View footerView;
    private final RefreshHeader header = new Part(true);
    private final RefreshFooter footer = new Part(false);

    private float dragRate = 0.5f;
    private int reboundDuration = 300;
    private float headerMaxDragRate = 2.5f;
    private float footerMaxDragRate = 2.5f;
    private float headerTriggerRate = 1f;
    private float footerTriggerRate = 1f;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    /**
     * Kept for its setter but never read. Load more starts only from a pull past the trigger or
     * from autoLoadMore(), while SmartRefreshLayout also starts it by itself when the content is
     * scrolled to its end.
     */
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiListener;

    private RefreshState state = RefreshState.None;
    private int spinner;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        int contentIndex = count == 3 ? 1 : count == 2 ? 1 : 0;
        for (int i = 0; i < count; i++) {
            if (isScrollable(getChildAt(i))) {
                contentIndex = i;
                break;
            }
        }
        contentView = count > 0 ? getChildAt(contentIndex) : null;
        headerView = contentIndex > 0 ? getChildAt(contentIndex - 1) : null;
        footerView = contentIndex + 1 < count ? getChildAt(contentIndex + 1) : null;
        if (footerView != null) {
            enableLoadMore = true;
        }
    }

    private static boolean isScrollable(View v) {
        return v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView
                || v instanceof NestedScrollView || v instanceof WebView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int inner = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == contentView) {
                int hSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                        ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        : MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
                child.measure(inner, hSpec);
                contentHeight = child.getMeasuredHeight();
            } else {
                child.measure(inner, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = contentHeight + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = top;
        if (contentView != null) {
            contentView.layout(left, top, left + contentView.getMeasuredWidth(), top + contentView.getMeasuredHeight());
            bottom = contentView.getBottom();
        }
        if (headerView != null) {
            headerView.layout(left, top - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), top);
        }
        if (footerView != null) {
            footerView.layout(left, bottom, left + footerView.getMeasuredWidth(), bottom + footerView.getMeasuredHeight());
        }
        applySpinner();
    }

    // ---- gesture ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The drag is taken only through touch interception. This layout is not a nested-scrolling
        // parent as SmartRefreshLayout is, so nested scrolls and flings from the content never
        // move the header or footer.
        if (contentView == null || state.isOpening()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !contentView.canScrollVertically(-1)) {
                    dragging = true;
                } else if (dy < -touchSlop && canLoadMore() && !contentView.canScrollVertically(1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset grows linearly with the finger and is cut hard at the max drag rate,
                // where SmartRefreshLayout damps the pull more the further it goes. For example, a
                // 300 px pull at rate 0.5 gives 150; with a 100 px header the cap is 250 and the
                // trigger is 100, so the state becomes ReleaseToRefresh.
                int offset = (int) ((ev.getY() - downY) * dragRate);
                if (offset > 0 && enableRefresh) {
                    offset = Math.min(offset, (int) (headerHeight() * headerMaxDragRate));
                    moveSpinner(offset);
                    setState(offset >= headerHeight() * headerTriggerRate ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (offset < 0 && canLoadMore()) {
                    offset = Math.max(offset, -(int) (footerHeight() * footerMaxDragRate));
                    moveSpinner(offset);
                    setState(-offset >= footerHeight() * footerTriggerRate ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else if (spinner != 0) {
                    setState(spinner > 0 ? RefreshState.PullDownCanceled : RefreshState.PullUpCanceled);
                    animateSpinner(0, new StateSetter(RefreshState.None));
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData;
    }

    private int headerHeight() {
        return headerView == null ? 0 : Math.max(1, headerView.getMeasuredHeight());
    }

    private int footerHeight() {
        return footerView == null ? 0 : Math.max(1, footerView.getMeasuredHeight());
    }

    private void moveSpinner(int value) {
        spinner = value;
        applySpinner();
        if (multiListener != null) {
            if (value >= 0 && headerView != null) {
                multiListener.onHeaderMoving(header, dragging, value / (float) headerHeight(), value, headerHeight(), (int) (headerHeight() * headerMaxDragRate));
            } else if (value < 0 && footerView != null) {
                multiListener.onFooterMoving(footer, dragging, -value / (float) footerHeight(), -value, footerHeight(), (int) (footerHeight() * footerMaxDragRate));
            }
        }
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
    }

    private void animateSpinner(int to, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, to);
        animator.setDuration(reboundDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old != newState) {
            state = newState;
            if (multiListener != null) {
                multiListener.onStateChanged(this, old, newState);
            }
        }
    }

    private void startRefresh() {
        setState(RefreshState.RefreshReleased);
        if (multiListener != null) {
            multiListener.onHeaderReleased(header, headerHeight(), (int) (headerHeight() * headerMaxDragRate));
        }
        animateSpinner(headerView == null ? 0 : headerHeight(), new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.Refreshing);
                if (multiListener != null) {
                    multiListener.onHeaderStartAnimator(header, headerHeight(), (int) (headerHeight() * headerMaxDragRate));
                }
                // The multi-purpose listener's onRefresh runs only when no refresh listener is
                // set, and with neither set the header stays open until finishRefresh.
                // SmartRefreshLayout calls the multi-purpose listener as well, and closes by
                // itself after a delay when no listener is set.
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                } else if (multiListener != null) {
                    multiListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void startLoadMore() {
        setState(RefreshState.LoadReleased);
        if (multiListener != null) {
            multiListener.onFooterReleased(footer, footerHeight(), (int) (footerHeight() * footerMaxDragRate));
        }
        animateSpinner(footerView == null ? 0 : -footerHeight(), new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.Loading);
                if (multiListener != null) {
                    multiListener.onFooterStartAnimator(footer, footerHeight(), (int) (footerHeight() * footerMaxDragRate));
                }
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                } else if (multiListener != null) {
                    multiListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    private class StateSetter implements Runnable {
        private final RefreshState target;

        StateSetter(RefreshState target) {
            this.target = target;
        }

        @Override
        public void run() {
            setState(target);
        }
    }

    private class Finisher implements Runnable {
        private final boolean refresh;
        private final boolean success;

        Finisher(boolean refresh, boolean success) {
            this.refresh = refresh;
            this.success = success;
        }

        @Override
        public void run() {
            if (refresh && state == RefreshState.Refreshing) {
                if (multiListener != null) {
                    multiListener.onHeaderFinish(header, success);
                }
                setState(RefreshState.RefreshFinish);
            } else if (!refresh && state == RefreshState.Loading) {
                if (multiListener != null) {
                    multiListener.onFooterFinish(footer, success);
                }
                setState(RefreshState.LoadFinish);
            } else {
                return;
            }
            animateSpinner(0, new StateSetter(RefreshState.None));
        }
    }

    /** The header or footer view as the listeners see it. */
    private class Part implements RefreshHeader, RefreshFooter {
        private final boolean isHeader;

        Part(boolean isHeader) {
            this.isHeader = isHeader;
        }

        @Override
        public View getView() {
            return isHeader ? headerView : footerView;
        }
    }

    // ---- RefreshLayout ----

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public SmartRefreshLayout setDragRate(float rate) {
        this.dragRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setReboundDuration(int duration) {
        this.reboundDuration = duration;
        return this;
    }

    @Override
    public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
        this.headerMaxDragRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setFooterMaxDragRate(float rate) {
        this.footerMaxDragRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setHeaderTriggerRate(float rate) {
        this.headerTriggerRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setFooterTriggerRate(float rate) {
        this.footerTriggerRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        this.enableAutoLoadMore = enabled;
        return this;
    }

    /**
     * Only the flag changes here, which blocks further loads; the footer view is not told, unlike
     * SmartRefreshLayout, which passes the flag on to its footer so it can show its no-more-data
     * look.
     */
    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        this.enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        this.multiListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed, boolean success) {
        postDelayed(new Finisher(true, success), Math.max(0, delayed));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        if (noMoreData) {
            this.noMoreData = true;
        }
        postDelayed(new Finisher(false, success), Math.max(0, delayed));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (state != RefreshState.None || !canLoadMore()) {
            return false;
        }
        startLoadMore();
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }
}
