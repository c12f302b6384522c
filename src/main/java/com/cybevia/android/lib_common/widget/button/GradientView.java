/*
 * Clickable, centered text view drawn as a rounded face over a strip of shadow color, where the
 * face and the text drop by distance pixels while pressed. Colors, radius and distance come from
 * styled attributes, can be replaced by the setters, and are read again on each draw: onDraw
 * rebuilds the state background, and both onDraw and onTouchEvent reset padding from isPressed().
 */
package com.cybevia.android.lib_common.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.cybevia.android.lib_common.R;

public class GradientView extends AppCompatTextView {
    /**
     * Colors are ARGB ints; distance and radius are whole pixels, and distance serves both as the
     * face inset and as the padding shift.
     */
    private int bg_color,shadow_color,distance,radius; //定义背景色和阴影颜色

    public GradientView(@NonNull Context context) {
        this(context, null);
    }

    public GradientView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * <p>一一对应</p>
     *<ul>
     *    <li>{@link GradientView#setBg_color(int)},设定背景颜色</li>
     *    <li>{@link GradientView#getBg_color()},读取背景颜色 </li>
     *    <li>{@link GradientView#setShadow_color(int)},设定阴影颜色</li>
     *    <li>{@link GradientView#getShadow_color()},读取阴影颜色</li>
     *    <li>{@link GradientView#setDistance(int)},距离px</li>
     *    <li>{@link GradientView#getDistance()},读取阴影距离</li>
     *    <li>{@link GradientView#setRadius(int)},圆角的距离</li>
     *    <li>{@link GradientView#getRadius()},获得圆角距离</li>
     *    <li>{@link GradientView#setColors(int, int)},设置颜色，背景和阴影</li>
     *</ul>
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public GradientView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientView);
        // Without the attributes both colors take the same fallback, so the face and the strip
        // look alike.
        bg_color = typedArray.getColor(R.styleable.GradientView_gradient_bg_color,Color.parseColor("#EE799F"));
        shadow_color = typedArray.getColor(R.styleable.GradientView_gradient_shadow_color,Color.parseColor("#EE799F"));
        // getDimension returns pixels; the fallback 10 is taken as raw pixels, and the cast drops
        // fractions, so 10.7 becomes 10.
        radius = (int) typedArray.getDimension(R.styleable.GradientView_gradient_radius,10f);
        distance = (int) typedArray.getDimension(R.styleable.GradientView_gradient_shadow_distance,10);
        typedArray.recycle();
        // Being clickable lets super.onTouchEvent track the pressed state that the padding and the
        // background follow.
        setClickable(true);
        setGravity(Gravity.CENTER);
    }

    /**
     * Replaces all four paddings, so any left or right padding from the layout becomes 0; pressed
     * moves the text down by distance, and released keeps it above the strip.
     */
    private void updatePadding(boolean pressed){
        if(pressed){
            setPadding(0, distance,0,0);
        }else{
            setPadding(0, 0,0 ,distance);
        }
    }

    /**
     * Used for the released state: a full shadow_color rectangle under the bg_color face, which is
     * inset by distance from the bottom. With distance 10 and height 100, the face spans 0 to 90
     * and the strip spans 90 to 100.
     */
    public Drawable createPressedBackground(){
        GradientDrawable outsideDrawable = new GradientDrawable();
        outsideDrawable.setShape(GradientDrawable.RECTANGLE);
        outsideDrawable.setSize(getWidth(), getHeight());
        outsideDrawable.setColor(shadow_color);
        outsideDrawable.setCornerRadius(radius);
        GradientDrawable insideDrawable = new GradientDrawable();
        insideDrawable.setShape(GradientDrawable.RECTANGLE);
        insideDrawable.setSize(getWidth(), getHeight());
        insideDrawable.setColor(bg_color);
        insideDrawable.setCornerRadius(radius);
        InsetDrawable inset = new InsetDrawable(insideDrawable, 0, 0, 0,distance );
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{outsideDrawable, inset});
        return layerDrawable;
    }

    /**
     * Used for the pressed state: only the face, inset by distance from the top, so it spans
     * distance to the full height and nothing of this drawable covers the band above it.
     */
    public Drawable getNormalBg(){
        GradientDrawable insideDrawable = new GradientDrawable();
        insideDrawable.setShape(GradientDrawable.RECTANGLE);
        insideDrawable.setSize(getWidth(), getHeight());
        insideDrawable.setColor(bg_color);
        insideDrawable.setCornerRadius(radius);
        InsetDrawable inset = new InsetDrawable(insideDrawable, 0,distance, 0, 0);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{inset});
        return layerDrawable;
    }

    /**
     * Order matters: the first matching entry wins and the empty set matches every state, so the
     * pressed entry must come before it.
     */
    public StateListDrawable createStateBackground(){
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed },getNormalBg());
        drawable.addState(new int[]{}, createPressedBackground());
        return drawable;
    }

    public int getBg_color() {
        return bg_color;
    }

    public int getDistance() {
        return distance;
    }

    public int getRadius() {
        return radius;
    }

    public int getShadow_color() {
        return shadow_color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilding the background here is what makes setter changes visible on the next redraw.
        super.onDraw(canvas);
        setBackground(createStateBackground());
        updatePadding(isPressed());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // isPressed() is read after super handles this event, so it reflects the state this event
        // left.
        boolean handled = super.onTouchEvent(event);
        updatePadding(isPressed());
        return handled;
    }

    /**
     * The setters only store the value and request neither a redraw nor a layout.
     */
    public void setBg_color(int bg_color) {
        this.bg_color = bg_color;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setShadow_color(int shadow_color) {
        this.shadow_color = shadow_color;
    }

    /**
     * <p>同时设置背景颜色和阴影颜色</p>
     * <ul>
     *      <li>bg_color 背景颜色</li>
     *      <li>shadow_color : 阴影颜色</li>
     * </ul>
     * @param bg_color 按钮大色块的背景色
     * @param shadow_color 按钮下面阴影的颜色
     */
    public void setColors(int bg_color, int shadow_color) {
        this.bg_color = bg_color;
        this.shadow_color = shadow_color;
        // Unlike the single-value setters, this one requests a layout pass after storing both
        // colors.
        requestLayout();
    }
}
