/*
 * Image span that keeps its drawable vertically centred against the surrounding text. getSize
 * reshapes the font metrics so the line is as tall as the drawable, and draw centres the drawable
 * inside the line box it is given.
 */
package net.renleria.java_websocket;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Simple subclass of ImageSpan that vertically aligns images to
 * the center of surrounding text.
 * 垂直居中的 ImageSpan
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        final Drawable d = getDrawable();
        canvas.save();
        // Centres the drawable inside the line box, assuming its bounds start at 0. Example: top
        // 100, bottom 160 and drawable bottom 40 give (60 - 40) / 2 + 100 = 110, so the drawable
        // fills 110 to 150.
        int transY = (bottom - top - d.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // 字高：字的顶部到底部的距离
            int fontHeight = fmPaint.bottom - fmPaint.top;
            // drawableHeight：drawable高度
            // halfDrawableHeight：drawable高度的一半
            int drawableHeight = rect.bottom - rect.top;
            int halfDrawableHeight = drawableHeight / 2;

            // 以字高的 1/4 作为偏移，使图片相对文字垂直居中
            int top = halfDrawableHeight - fontHeight / 4;
            // Example: drawable height 40 and font height 40 give half 20, top 10 and bottom 30.
            // That means ascent -30 and descent 10, a 40 px span whose middle sits a quarter of
            // the font height above the baseline.
            int bottom = halfDrawableHeight + fontHeight / 4;

            /**
             * 系统会自动比较增加 top，bottom，descent，ascent 这几个字段，
             * 保持之前的 top 为最小的，bottom 为最大的
             */
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }
}
