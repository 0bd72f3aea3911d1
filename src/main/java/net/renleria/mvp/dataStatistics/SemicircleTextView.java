/*
 * Draws a coloured corner badge over a text view, with a number printed in white on top of it.
 * setTextInfo stores the number, the text size in pixels and the fill colour, then invalidates the
 * view. onDraw first lets the TextView draw itself, then paints the badge shapes from the top-left
 * corner, then draws the label.
 */
package net.renleria.mvp.dataStatistics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import net.renleria.util.DisplayUtil;

public class SemicircleTextView extends AppCompatTextView {

    public String label = "0";

    /**
     * Kept so that dp and sp values can be converted to pixels during drawing and in setTextInfo.
     */
    public Context context;

    public Paint paint = new Paint();

    public int offsetX;

    public int offsetY;

    public int fillColor;

    public int textSizePx;

    public SemicircleTextView(Context context) {
        super(context);
        this.context = context;
    }

    public SemicircleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    /**
     * Recomputed on every draw. For example, on a device with density 2 this gives offsetY 4 px
     * and offsetX 6 px.
     */
    private void updateOffsets() {
        this.offsetY = DisplayUtil.dip2px(context, 2);
        this.offsetX = DisplayUtil.dip2px(context, 3);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        updateOffsets();

        paint.reset();
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);

        int w = getWidth();
        // The height is taken equal to the width, so the shapes assume a square view.
        int h = w;

        float radius = 6f;
        // Each arc sweeps from 0 to 90 degrees, which is the lower-right quarter of its oval. The
        // last arc has useCenter set to false, so it fills only the region between the arc and its
        // chord.
        canvas.drawRoundRect(new RectF(0, 0, w / 2, h / 2), radius, radius, paint);

        canvas.drawArc(new RectF(-radius, -w / 2, w, h / 2), 0, 90, true, paint);
        canvas.drawArc(new RectF(-w / 2, -radius, w / 2, w), 0, 90, true, paint);
        canvas.drawArc(new RectF(-w, -w, w, w), 0, 90, false, paint);


        paint.reset();
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setTextSize(textSizePx);

        // The text baseline sits offsetY below the view's vertical midpoint, and the text starts
        // offsetX from the left edge.
        canvas.drawText(label, offsetX, h / 2 + offsetY, paint);
    }

    /**
     * sizeSp is converted to pixels here. invalidate makes onDraw run again with the new label and
     * colour.
     */
    public void setTextInfo(int number, int sizeSp, int fillColor) {
        this.label = "" + number;
        textSizePx = DisplayUtil.sp2px(context, sizeSp);

        this.fillColor = fillColor;
        this.invalidate();
    }
}
