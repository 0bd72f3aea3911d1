/*
 * Circular progress indicator with a faint full ring and a blue arc that grows clockwise from 12
 * o'clock in proportion to current/max. A percentage label in the centre is replaced by a success
 * image once current equals max. setCurrent triggers a redraw, while setMax only takes effect at
 * the next draw.
 */
package net.renleria.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import net.renleria.R;

public class CustomCircleProgress extends View {
    private int current = 0;
    private int max = 100;
    private float viewSize;
    /**
     * Stroke width and label size are raw pixels and are not scaled by density.
     */
    private float strokeWidth = 12;
    private RectF arcRect;
    private Paint bgPaint = new Paint();
    private Paint textPaint;
    private Paint bitmapPaint;
    private Rect textBounds;
    private Bitmap successBitmap;

    public CustomCircleProgress(Context context) {
        this(context, null);
    }

    public CustomCircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        arcRect = new RectF();
        textBounds = new Rect();
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);
        successBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_successed);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(Color.parseColor("#20FFFFFF"));
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        // The track radius is inset by one full stroke width to match the arc rectangle set below.
        canvas.drawCircle(viewSize / 2, viewSize / 2, viewSize / 2 - strokeWidth, bgPaint);

        bgPaint.setColor(Color.parseColor("#6D95FB"));
        arcRect.set(strokeWidth, strokeWidth, viewSize - strokeWidth, viewSize - strokeWidth);
        // Uses integer arithmetic: current 30 with max 120 sweeps 30*360/120 = 90 degrees, a
        // quarter of the ring.
        canvas.drawArc(arcRect, 270, current * 360 / max, false, bgPaint);

        if (current != max) {
            // The same integer rounding applies here: 30 of 120 shows "25%", and 1 of 300 shows
            // "0%".
            String text = current * 100 / max + "%";
            textPaint.setStrokeWidth(0);
            textPaint.setTextSize(40);
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            textPaint.setColor(0xFFFFFFFF);
            // Shifts by half the measured text box to centre the label on the view; the y value is
            // the text baseline.
            canvas.drawText(text, viewSize / 2 - textBounds.width() / 2, viewSize / 2 + textBounds.height() / 2, textPaint);
        }

        if (current == max) {
            // The image is scaled to fill the arc's square.
            canvas.drawBitmap(successBitmap, null, arcRect, bitmapPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width is kept, so drawing treats the view as a square with that side length.
        viewSize = getMeasuredWidth();
    }

    public void setCurrent(int current) {
        Log.i("zzz", "当前值：" + current + "，最大值：" + max);
        this.current = current;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
    }
}
