/*
 * RelativeLayout with window-visibility callbacks that clips itself and its children to a rounded
 * rectangle. The radius and corner mask come from the same attribute set the rounded image view
 * uses. The clip path is rebuilt on a size change or a setter call. draw clips the whole view,
 * while onDraw also switches on anti-aliasing and bitmap filtering for the canvas.
 */
package com.norrinix.loader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.norrinix.loader.R;

/**
 * 圆角Layout
 */
public class RoundCornLayout extends RelativeLayoutWithVisibleChange {

    /**
     * Bit flags that combine with OR, where CORNER_ALL is 1|2|4|8.
     */
    public static final int CORNER_NONE = 0;
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 2;
    public static final int CORNER_BOTTOM_LEFT = 8;
    public static final int CORNER_BOTTOM_RIGHT = 4;
    public static final int CORNER_ALL = 15;

    /**
     * Listed in addRoundRect radii order; the trailing CORNER_ALL is left out by the loop in
     * updateClipPath.
     */
    public static final int[] cornerValues = new int[]{
            CORNER_TOP_LEFT,
            CORNER_TOP_RIGHT,
            CORNER_BOTTOM_RIGHT,
            CORNER_BOTTOM_LEFT,
            CORNER_ALL
    };
    public final Path clipPath = new Path();
    public int cornerRadius;
    public int roundedCorners;

    public RoundCornLayout(Context context) {
        this(context, null);
    }

    public RoundCornLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the ReaperRoundishImageView attributes, so this layout and the image view accept
        // the same XML attributes.
        final TypedArray view = context.obtainStyledAttributes(attrs, R.styleable.ReaperRoundishImageView);
        cornerRadius = view
                .getDimensionPixelSize(R.styleable.ReaperRoundishImageView_reaper_cornerRadius, 0);
        roundedCorners =
                view.getInt(R.styleable.ReaperRoundishImageView_reaper_roundedCorners, CORNER_NONE);
        view.recycle();
    }

    private void updateClipPath() {
        clipPath.rewind();
        // An empty path tells both draw and onDraw to skip clipping.
        if (cornerRadius < 1 || roundedCorners == CORNER_NONE) {
            return;
        }
        float[] radius = new float[8];
        final int cornerNumber = cornerValues.length - 1;
        // Example: roundedCorners 12 (bottom-right and bottom-left) with radius 8 sets entries 4
        // to 7 to 8 and leaves the two top corners square.
        for (int i = 0; i < cornerNumber; ++i) {
            if (isCornerRounded(cornerValues[i])) {
                radius[i * 2] = cornerRadius;
                radius[i * 2 + 1] = cornerRadius;
            }
        }
        clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, Path.Direction.CW);
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public boolean isCornerRounded(int corner) {
        return (roundedCorners & corner) == corner;
    }

    @Override
    public void draw(Canvas canvas) {
        // With no rounding requested, the view draws normally and the canvas state is left alone.
        if (clipPath.isEmpty()) {
            super.draw(canvas);
            return;
        }
        // draw covers the background, the content and the children, so clipping here rounds all of
        // them. The save and restore keep the clip from carrying over to whatever the canvas draws
        // next.
        final int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The filter clears no paint flags and adds anti-aliasing and bitmap filtering to every
        // paint used on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));
        if (!clipPath.isEmpty()) {
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClipPath();
    }

    /**
     * Nothing happens when the value is unchanged; otherwise the path is rebuilt and a redraw is
     * requested.
     */
    public void setCornerRadius(int cornerRadius) {
        if (this.cornerRadius != cornerRadius) {
            this.cornerRadius = cornerRadius;
            updateClipPath();
            invalidate();
        }
    }

    public void setRoundedCorners(int roundedCorners) {
        if (this.roundedCorners != roundedCorners) {
            this.roundedCorners = roundedCorners;
            updateClipPath();
            invalidate();
        }
    }
}
