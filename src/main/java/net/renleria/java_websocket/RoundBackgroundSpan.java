/*
 * Draws the span's text over a rounded rectangle of backgroundColor, padded by cornerRadius on
 * each side. getSize measures the text and stores the padded width, and draw reuses that width, so
 * the code depends on the framework measuring before it draws.
 */
package net.renleria.java_websocket;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundBackgroundSpan extends ReplacementSpan {
    public int backgroundColor;
    public int textColor;
    public int width;
    public int cornerRadius; //圆角半径

    public RoundBackgroundSpan(int textColor, int backgroundColor, int cornerRadius) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);

        float rectLeft = x;
        float rectRight = x + width;
        float rectTop = y + paint.ascent();
        float rectBottom = y + paint.descent();

        RectF rect = new RectF(rectLeft, rectTop, rectRight, rectBottom);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        // The shared paint is left set to textColor after drawing.
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + cornerRadius, y, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Example: text that measures 50.7 px with radius 8 gives (int)50.7 + 16 = 66. The box
        // then spans x to x+66, and the text starts at x+8.
        width = (int) paint.measureText(text, start, end) + cornerRadius * 2;
        return width;
    }
}
