/*
 * Draws a battery icon whose fill shows power from 0 to 100, horizontal when shape is 0 and
 * vertical otherwise. Color, shape and starting power come from the Battery styleable attributes,
 * width and height are refreshed in onMeasure, and onDraw picks the drawing routine. setColor and
 * setPower store the value and invalidate to redraw.
 */
package net.renleria.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import net.renleria.R;

/**
 * Description: 电池电量视图
 */
public class BatteryView extends View {

    /**
     * Charge percentage; drawing assumes 0 to 100, and a negative value passed to setPower becomes
     * 100.
     */
    public int power = 100;

    public int color;

    public int shape;

    public int width;
    public int height;

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute indexes 0, 1 and 2 are read as color, shape and power; they default to opaque
        // white, 0 (horizontal) and 100.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Battery);
        color = ta.getColor(0, 0xffffffff);
        shape = ta.getInt(1, 0);
        power = ta.getInt(2, 100);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        ta.recycle();
    }

    public int getPower() {
        return power;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setPower(int power) {
        this.power = power;
        if (this.power < 0) {
            this.power = 100;
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (shape == 0) {
            drawHorizontal(canvas);
        } else {
            drawVertical(canvas);
        }

    }

    private void drawVertical(Canvas canvas) {

        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // The outline thickness is one twentieth of the height; with a height of 200, bold is 10
        // and startAngle is (int)10.5 = 10, the depth of the terminal cap.
        float bold = height / 20f;
        float strokeWidth = bold / 2f;
        paint.setStrokeWidth(bold);
        float angle = 0.5f;
        float startAngle = (int) (bold + angle);

        RectF backgroundRectF = new RectF(strokeWidth, startAngle + strokeWidth, width - strokeWidth, height
                - strokeWidth);
        canvas.drawRect(backgroundRectF, paint);

        paint.setStrokeWidth(0);

        // The empty part grows from the top as power falls: height 200, power 50 gives
        // (200-10-10)*50/100 = 90 pixels unfilled.
        float fillTopHeight = (height - startAngle - bold) * (100 - power) / 100f;
        RectF rectF = new RectF(bold, startAngle + bold + fillTopHeight, width - bold, height - bold);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectF, paint);

        // Cap on top, centered over the middle half of the width.
        RectF rectF1 = new RectF(width / 4.0f, 0, width * 3 / 4.0f, startAngle);
        canvas.drawRect(rectF1, paint);
    }

    private void drawHorizontal(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // Here bold is one twentieth of the width, and the outline leaves room of bold on the
        // right for the terminal.
        float bold = width / 20f;
        float strokeWidth = bold / 2f;
        paint.setStrokeWidth(strokeWidth);
        RectF backgroundRectF = new RectF(0, 0, width - bold - strokeWidth, height - strokeWidth);
        // This overrides the configured color, so the horizontal form always draws in white and
        // red.
        paint.setColor(Color.WHITE);
        canvas.drawRect(backgroundRectF, paint);

        paint.setStrokeWidth(0);

        paint.setStyle(Paint.Style.FILL);
        // Width 200, power 50 gives (200-20)*50/100 = 90, and that value is used as the right edge
        // of a rectangle starting at bold, so the fill spans 10 to 90.
        float fillWidth = (width - 2 * bold) * power / 100;
        RectF rectF = new RectF(bold, bold, fillWidth, height - bold);
        // Below 20 percent the fill turns red as a low-charge cue.
        if (power < 20) {
            paint.setColor(Color.RED);
        } else {
            paint.setColor(Color.WHITE);
        }
        canvas.drawRect(rectF, paint);

        // Terminal on the right edge, covering the middle half of the height.
        RectF rectF1 = new RectF(width - bold, height * 0.25f, width, height * 0.75f);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(bold);
        canvas.drawRect(rectF1, paint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }
}
