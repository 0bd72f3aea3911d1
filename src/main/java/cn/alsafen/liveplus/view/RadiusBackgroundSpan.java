package cn.alsafen.liveplus.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text on a rounded background of one colour, with padding on the left and right.
 */
public class RadiusBackgroundSpan extends ReplacementSpan {

    private final int mColor;
    private final int mRadius;
    private final int mPadding;
    private int mSize;

    /**
     * @param color   background colour
     * @param radius  corner radius in px
     * @param padding space between the text and each side of the background, in px
     */
    public RadiusBackgroundSpan(int color, int radius, int padding) {
        mColor = color;
        mRadius = radius;
        mPadding = padding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        mSize = (int) (paint.measureText(text, start, end) + 2 * mPadding);
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        int textColor = paint.getColor();
        paint.setColor(mColor);
        paint.setAntiAlias(true);
        RectF oval = new RectF(x, y + paint.ascent(), x + mSize, y + paint.descent());
        canvas.drawRoundRect(oval, mRadius, mRadius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + mPadding, y, paint);
    }
}
