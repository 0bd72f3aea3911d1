/*
 * ImageView that clips its drawing to a rounded rectangle, with the radius and the set of rounded
 * corners taken from attributes or setters. The clip path is rebuilt whenever the size, radius or
 * corner mask changes. onDraw applies it before the image is drawn.
 */
package com.norrinix.loader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.norrinix.loader.R;

/**
 * 圆角imageView
 */
public class RoundCornImageView extends ImageView {

    /**
     * Corner flags are bits combined with OR. Bottom-right is 4 and bottom-left is 8, so top-left
     * plus bottom-right is 5.
     */
    public static final int CORNER_NONE = 0;
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 2;
    public static final int CORNER_BOTTOM_LEFT = 8;
    public static final int CORNER_BOTTOM_RIGHT = 4;
    public static final int CORNER_ALL = 15;

    /**
     * The order matches the radii order addRoundRect expects: top-left, top-right, bottom-right,
     * bottom-left. The trailing CORNER_ALL is skipped by the loop in updateClipPath.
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

    public RoundCornImageView(Context context) {
        this(context, null);
    }

    public RoundCornImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray view = context.obtainStyledAttributes(attrs, R.styleable.ReaperRoundishImageView);
        cornerRadius = view
                .getDimensionPixelSize(R.styleable.ReaperRoundishImageView_reaper_cornerRadius, 0);
        roundedCorners =
                view.getInt(R.styleable.ReaperRoundishImageView_reaper_roundedCorners, CORNER_NONE);
        view.recycle();
    }

    private void updateClipPath() {
        clipPath.rewind();
        // A radius below 1, or no corners selected, leaves the path empty, which makes onDraw skip
        // clipping.
        if (cornerRadius < 1 || roundedCorners == CORNER_NONE) {
            return;
        }
        float[] radius = new float[8];
        final int cornerNumber = cornerValues.length - 1;
        // Each rounded corner fills both an x and a y radius. For roundedCorners 3 and radius 10,
        // entries 0 to 3 become 10 and the two bottom corners stay square.
        for (int i = 0; i < cornerNumber; ++i) {
            if (isCornerRounded(cornerValues[i])) {
                radius[i * 2] = cornerRadius;
                radius[i * 2 + 1] = cornerRadius;
            }
        }
        // The rectangle uses the current width and height, so the path only fits the view after
        // onSizeChanged has run.
        clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, Path.Direction.CW);
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public boolean isCornerRounded(int corner) {
        // Every bit of the argument must be set, so passing CORNER_ALL returns true only when all
        // four corners are rounded.
        return (roundedCorners & corner) == corner;
    }

    @Override
    public void onDraw(Canvas canvas) {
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
