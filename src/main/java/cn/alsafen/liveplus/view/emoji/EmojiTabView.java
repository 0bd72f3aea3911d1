/*
 * Draws the emoji tab strip on top of GradientTabView with a single fill paint: drawDot draws a
 * vertical divider line at x in a darker grey, and drawDots fills a lighter grey rectangle of
 * width w starting at x as the indicator.
 */
package cn.alsafen.liveplus.view.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import cn.alsafen.liveplus.view.indicator.GradientTabView;

public class EmojiTabView extends GradientTabView {

    public int dividerColor;
    public int indicatorColor;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EmojiTabView(Context context) {
        this(context, null);
    }

    public EmojiTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        paint.setStyle(Paint.Style.FILL);
        dividerColor = Color.parseColor("#aeaeae");
        indicatorColor = Color.parseColor("#D9D9D9");
    }

    @Override
    public void drawDot(Canvas canvas, float w, int h, float x, boolean visiable) {
        // The w and visiable arguments are ignored, so each call draws the full-height line.
        paint.setColor(dividerColor);
        canvas.drawLine(x, 0, x, h, paint);
    }
    @Override
    public void drawDots(Canvas canvas, float w, int h, float x) {
        paint.setColor(indicatorColor);
        canvas.drawRect(x, 0, x+w, h, paint);
    }
}
