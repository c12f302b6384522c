/*
 * Shows a controller's pages one at a time on a layer added to the activity's decor view. The
 * layer paints a dim colour, cuts the current page's highlight shapes out of it, and holds the
 * page's optional layout; after layout it places each highlight's relative guide view beside its
 * rectangle. Taps on the layer step through the pages, and the step past the last removes the
 * layer. show checks and raises a per-label count in a private preferences file before drawing
 * anything, and the controller's listener hears when the layer is shown and removed.
 */
package com.cybevia.android.lib_common.widget.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cybevia.android.lib_common.widget.guide.GuideManager;
import com.cybevia.android.lib_common.widget.guide.model.GuideBuilder;
import com.cybevia.android.lib_common.widget.guide.model.HighLight;
import com.cybevia.android.lib_common.widget.guide.model.RelativeGuide;

/**
 * 引导图: a dim layer over the activity with holes at the page's highlights and its layouts;
 * a tap goes to the next page, the last tap removes it. Each time it is shown it counts one more
 * under its label in the "NewbieGuide" preferences; once the count reaches showCounts it no
 * longer shows.
 */
public class GuidePage {
    private final GuideController controller;
    private final SharedPreferences prefs;
    /**
     * Null while not shown; isShowing and the posted placement both check it.
     */
    private FrameLayout layer;
    /**
     * Index of the current page in controller.pages; the Layer reads it on every draw.
     */
    private int index;

    GuidePage(GuideController controller) {
        this.controller = controller;
        this.prefs = controller.activity.getSharedPreferences(GuideManager.TAG, Context.MODE_PRIVATE);
    }

    public void show() {
        // Does nothing if the guide is already shown, if there are no pages, or if the labelled
        // count has reached showCounts.
        if (isShowing() || controller.pages.isEmpty()
                || (controller.label != null && prefs.getInt(controller.label, 0) >= controller.showCounts)) {
            return;
        }
        if (controller.label != null) {
            // The count is raised before drawing, so a guide counts as shown even if it is
            // dismissed at once. With showCounts 2, it shows at counts 0 and 1 and then stops.
            prefs.edit().putInt(controller.label, prefs.getInt(controller.label, 0) + 1).apply();
        }
        ViewGroup decor = (ViewGroup) controller.activity.getWindow().getDecorView();
        layer = new Layer(controller.activity);
        // Being clickable, the full-window layer takes every tap, so the views beneath receive
        // none while it shows.
        layer.setClickable(true);
        layer.setOnClickListener(new NextClick(this));
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        index = 0;
        showPage();
        if (controller.listener != null) {
            controller.listener.onShow(this);
        }
    }

    public boolean isShowing() {
        return layer != null && layer.getParent() != null;
    }

    public void remove() {
        if (!isShowing()) {
            return;
        }
        ((ViewGroup) layer.getParent()).removeView(layer);
        // Clearing the layer makes a placement still queued by post return early.
        layer = null;
        if (controller.listener != null) {
            controller.listener.onRemove(this);
        }
    }

    void next() {
        index++;
        if (index >= controller.pages.size()) {
            remove();
        } else {
            showPage();
        }
    }

    private void showPage() {
        // Removes the last page's layout and guide views; invalidate redraws the holes for the new
        // index.
        layer.removeAllViews();
        layer.invalidate();
        GuideBuilder page = controller.pages.get(index);
        LayoutInflater inflater = LayoutInflater.from(controller.activity);
        if (page.getLayoutRes() != 0) {
            // Inflating with the layer as parent, without attaching, gives the view FrameLayout
            // layout params.
            layer.addView(inflater.inflate(page.getLayoutRes(), layer, false));
        }
        // Guide placement waits for a post, so the layer and the highlighted views have sizes and
        // positions.
        layer.post(new PlaceGuides(this, page));
    }

    void placeGuides(GuideBuilder page) {
        if (layer == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(controller.activity);
        for (HighLight highLight : page.getHighLights()) {
            if (highLight.getComponent() == null || highLight.getComponent().getRelativeGuide() == null) {
                continue;
            }
            RelativeGuide guide = highLight.getComponent().getRelativeGuide();
            RectF rect = highLight.getRect(layer);
            View view = inflater.inflate(guide.getLayout(), layer, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (guide.getGravity() == Gravity.TOP) {
                // For TOP the view is anchored to the bottom, with a margin equal to the distance
                // from the highlight's top to the layer's bottom plus padding. Layer height 1920,
                // rect.top 600 and padding 20 give 1340, so the view ends 20 px above the
                // highlight.
                lp.gravity = Gravity.BOTTOM;
                lp.leftMargin = (int) Math.max(0, rect.left);
                lp.bottomMargin = (int) (layer.getHeight() - rect.top + guide.getPadding());
            } else if (guide.getGravity() == Gravity.BOTTOM) {
                lp.leftMargin = (int) Math.max(0, rect.left);
                lp.topMargin = (int) (rect.bottom + guide.getPadding());
            } else if (guide.getGravity() == Gravity.LEFT) {
                // For LEFT the view is anchored to the end, with its right edge padding px left of
                // the highlight.
                lp.gravity = Gravity.END;
                lp.topMargin = (int) rect.top;
                lp.rightMargin = (int) (layer.getWidth() - rect.left + guide.getPadding());
            } else {
                // Any other gravity, RIGHT included, puts the view to the right of the highlight,
                // level with its top.
                lp.topMargin = (int) rect.top;
                lp.leftMargin = (int) (rect.right + guide.getPadding());
            }
            layer.addView(view, lp);
        }
        layer.invalidate();
    }

    /** The dim layer; it cuts the current page's highlights out of it. */
    private class Layer extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        Layer(Context context) {
            super(context);
            setWillNotDraw(false);
            // Drawing into a software layer makes the CLEAR paint erase only this view's dim fill,
            // so the activity shows through the holes.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Translucent black fill that the highlights are cut from.
            canvas.drawColor(0xB3000000);
            // No holes are cut once index has passed the last page.
            if (index >= controller.pages.size()) {
                return;
            }
            for (HighLight highLight : controller.pages.get(index).getHighLights()) {
                RectF rect = highLight.getRect(this);
                switch (highLight.getShape()) {
                    case CIRCLE:
                        // A circle uses half the larger side, so a 100 × 60 rectangle gets radius
                        // 50.
                        canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clear);
                        break;
                    case OVAL:
                        canvas.drawOval(rect, clear);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), clear);
                        break;
                    default:
                        // Any other shape is cut as a plain rectangle.
                        canvas.drawRect(rect, clear);
                        break;
                }
            }
        }
    }

    private static class NextClick implements View.OnClickListener {
        private final GuidePage page;

        NextClick(GuidePage page) {
            this.page = page;
        }

        @Override
        public void onClick(View v) {
            // Each tap on the layer moves one page on.
            page.next();
        }
    }

    private static class PlaceGuides implements Runnable {
        private final GuidePage page;
        /**
         * The page as it was when the runnable was posted.
         */
        private final GuideBuilder builder;

        PlaceGuides(GuidePage page, GuideBuilder builder) {
            this.page = page;
            this.builder = builder;
        }

        @Override
        public void run() {
            page.placeGuides(builder);
        }
    }
}
