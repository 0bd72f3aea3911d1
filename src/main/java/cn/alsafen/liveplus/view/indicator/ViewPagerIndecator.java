/*
 * Page indicator that reuses the tab view's highlight offset to draw a row of dots. drawDots draws
 * one normal dot per page, then a selected dot at highlightOffset, so that dot slides between
 * pages as the offset changes. onMeasure makes each tab slot exactly one dot wide plus spacing.
 */
package cn.alsafen.liveplus.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import cn.alsafen.liveplus.util.DensityUtil;

public class ViewPagerIndecator extends GradientTabView {
    public Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int dotRadius;
    public int dotSpacing;
    public int selectedDotColor;
    public int normalDotColor;

    public ViewPagerIndecator(Context context) {
        this(context, null);
    }

    public ViewPagerIndecator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndecator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        indicatorPaint.setStyle(Paint.Style.FILL);
        dotRadius = DensityUtil.dip2px(3.0F);
        dotSpacing = DensityUtil.dip2px(10.0F);
        selectedDotColor = 0xffe11020;
        normalDotColor = 0xffd9d9d9;
    }

    private void drawCircle(Canvas canvas, int cx, int cy, boolean isSelected) {
        if (isSelected) {
            indicatorPaint.setColor(selectedDotColor);
        } else {
            indicatorPaint.setColor(normalDotColor);
        }
        canvas.drawCircle(cx, cy, dotRadius, indicatorPaint);
    }

    @Override
    public void drawDots(Canvas canvas, float tabWidth, int height, float highlightOffset) {
        // With fewer than two pages, no dots are drawn.
        if (tabCount <= 1) return;

        int cy = height >> 1;
        // Centers each dot in its slot, which is 2*radius + spacing wide. With radius 6 px and
        // spacing 20 px, the center is 16 px from the slot's left edge.
        int cx = (dotSpacing / 2) + dotRadius;
        for (int i = 0; i < tabCount; i++) {
            drawCircle(canvas, (int) (cx + i * tabWidth), cy, false);
        }
        // Drawn last so that the selected dot covers the normal dot beneath it.
        drawCircle(canvas, (int) (cx + highlightOffset), cy, true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs. For example, 4 tabs with radius 6 and spacing 20 give 128 x
        // 12 px, so onDraw computes a tabWidth of 32, one dot slot.
        setMeasuredDimension(tabCount * (dotRadius * 2 + dotSpacing), dotRadius * 2);
    }

    @Override
    public void drawDot(Canvas canvas, float tabWidth, int height, float posX, boolean selected) {}
}
