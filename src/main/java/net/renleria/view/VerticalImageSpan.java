/*
 * An ImageSpan that centres its drawable vertically in the line. getSize reshapes the font metrics
 * around the drawable's height and reports its right bound as the width. draw translates the
 * canvas so the drawable sits midway between the line's top and bottom.
 */
package net.renleria.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/***
 * 改写ImageSpan 竖向居中对齐
 */

public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        Drawable drawable = getDrawable();
        canvas.save();
        // E.g. top 0, bottom 60 and a drawable bottom of 40 give (60-0-40)/2+0 = 10, leaving 10 px
        // above and below the drawable.
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();

    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();

        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;

            int drHeight = rect.bottom - rect.top;

            // The metrics straddle the baseline: a drawable height of 40 and a font height of 20
            // give ascent -(20+5) = -25 and descent 20-5 = 15, a 40 px span shifted 5 px up.
            int drCenter = drHeight / 2 - fontHeight / 4;

            fm.ascent = -(drHeight / 2 + fontHeight / 4);

            fm.bottom = drCenter;

            fm.descent = fm.bottom;

            fm.top = fm.ascent;
        }

        // rect.right equals the drawable width when its bounds start at 0.
        return rect.right;
    }

}
