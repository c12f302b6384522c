/*
 * A drawn wheel picker: text rows sit one fifth of the height apart around the selected index.
 * Touch drags move scrollOffset and step selected each time the drag passes half a row. Each step
 * notifies both optional listeners, and lifting or cancelling the touch snaps back to the selected
 * row and reports it as chosen. setData and setDefault change what is shown without notifying
 * anyone.
 */
package com.cybevia.android.lib_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择: a vertical list whose middle row is the selection. Dragging scrolls it (reported to
 * onSelecting/onChanged); on release it settles on a row (reported to onSelected).
 */
public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> data = new ArrayList<>();
    /**
     * Always kept within the data, or 0 when the data is empty.
     */
    private int selected;
    /**
     * Pixels the rows are shifted from rest. The move loops keep it within half a row, except at
     * either end of the list.
     */
    private float scrollOffset;
    private float lastY;
    private boolean enable = true;
    private OnSelectListener selectListener;
    private OnWheelListener wheelListener;

    public interface OnSelectListener {
        void onSelecting(int id, String text);

        void onSelected(View view, int position, String text);
    }

    public interface OnWheelListener {
        void onChanged(int position, String text);

        void onSelected(View view, int position, String text);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Keeps the old selection if it still fits: shrinking to 3 items with selected 7 gives 2,
        // and an empty list gives 0.
        selected = Math.max(0, Math.min(selected, data.size() - 1));
        invalidate();
    }

    public void setDefault(int index) {
        if (index >= 0 && index < data.size()) {
            selected = index;
            scrollOffset = 0;
            invalidate();
        }
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Shares the other setter's name but takes the other listener type. Both listeners can be set,
     * and both are notified.
     */
    public void setOnSelectListener(OnWheelListener listener) {
        this.wheelListener = listener;
    }

    public String getSelectedText() {
        return selected < data.size() ? data.get(selected) : "";
    }

    private float rowHeight() {
        // At least 1 px, so the row height is never 0 before layout gives the view a height.
        return Math.max(1, getHeight() / (float) VISIBLE_ROWS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        paint.setTextSize(row * 0.5f);
        for (int i = 0; i < data.size(); i++) {
            // In a 500 px view each row is 100 px and centreY is 250, so the row after the
            // selected one is drawn at 350 plus the drag offset. Rows more than a row outside the
            // view are skipped.
            float y = centerY + (i - selected) * row + scrollOffset;
            if (y < -row || y > getHeight() + row) {
                continue;
            }
            // The selected row stays dark only while the drag is under half a row, the same point
            // at which the move loops step.
            boolean current = i == selected && Math.abs(scrollOffset) < row / 2;
            paint.setColor(current ? 0xFF073C50 : 0x66073C50);
            // Adding a third of the text size lowers the baseline so the text looks centred on y.
            canvas.drawText(data.get(i), getWidth() / 2f, y + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled or empty leaves the touch to other views.
        if (!enable || data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                // Dragging down 130 px with 100 px rows passes 50, so selected drops by one and 30
                // px of offset remain. A fast move can step several rows in one event. At the
                // first or last row the loop stops, and the offset keeps growing until release.
                while (scrollOffset > row / 2 && selected > 0) {
                    selected--;
                    scrollOffset -= row;
                    notifySelecting();
                }
                while (scrollOffset < -row / 2 && selected < data.size() - 1) {
                    selected++;
                    scrollOffset += row;
                    notifySelecting();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel snaps to the selected row and reports it, even when the drag
                // ended where it began.
                scrollOffset = 0;
                invalidate();
                if (selectListener != null) {
                    selectListener.onSelected(this, selected, getSelectedText());
                }
                if (wheelListener != null) {
                    wheelListener.onSelected(this, selected, getSelectedText());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void notifySelecting() {
        if (selectListener != null) {
            // onSelecting gets the view id, while onChanged gets the position.
            selectListener.onSelecting(getId(), getSelectedText());
        }
        if (wheelListener != null) {
            wheelListener.onChanged(selected, getSelectedText());
        }
    }
}
