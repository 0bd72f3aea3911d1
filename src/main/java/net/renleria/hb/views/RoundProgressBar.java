/*
 * Draws a round progress indicator: a base ring in one colour, an arc in a second colour whose
 * sweep is progress over max and, in stroke style with text enabled, a number with a label near
 * the middle. The constructor reads colours, ring width, max, text visibility and style from
 * styled attributes. Setters store fields that onDraw reads on each pass. Of the setters, only
 * setProgress requests a redraw, and it clamps to the current max, so set max first.
 */
package net.renleria.hb.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.util.AppUtils;

import net.renleria.util.DisplayUtil;

public class RoundProgressBar extends View{

    private Paint paint = new Paint();

    private int cricleColor;
    private int cricleProgressColor;
    private int textColor;
    private float textSize;
    private float roundWidth;
    private int max;
    /**
     * Kept within 0..max by setProgress; starts at 0.
     */
    private int progress;
    private boolean showText;
    private int style;

    public static final int STYLE_STROKE = 0;
    public static final int STYLE_FILL = 1;

    /**
     * Sizes in sp, converted with DisplayUtil.sp2px. While null, onDraw uses fixed pixel sizes of
     * 50 for the number and 35 for the label.
     */
    private Integer upTextSize;
    private Integer downTextSize;

    private String textPercentValue = "技能";

    /**
     * True shows a percentage; false shows the raw count formatted by AppUtils.changeCountToK,
     * with the label beside it.
     */
    private Boolean withPercent = true;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        // The TypedArray is recycled once all values are read; no field reads it afterwards.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        // attribute indices within R.styleable.RoundProgressBar
        cricleColor = array.getColor(1, Color.RED);
        cricleProgressColor = array.getColor(2, Color.GREEN);
        textColor = array.getColor(3, Color.GREEN);
        textSize = array.getDimension(7, 15);
        roundWidth = array.getDimension(4, 5);
        max = array.getInteger(0, 100);
        showText = array.getBoolean(6, true);
        style = array.getInt(5, STYLE_STROKE);
        array.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both centre coordinates come from the width, and height is never read. With width 200
        // and roundWidth 20, centre is 100, radius 95 and the ring stroke is 4.
        int centre = getWidth() / 2;
        int radius = (int) (centre - roundWidth / 4);

        paint.setColor(cricleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth / 5);
        paint.setAntiAlias(true);
        canvas.drawCircle(centre, centre, radius, paint);
        Log.e("log",centre+"");
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        if (upTextSize!= null)
            paint.setTextSize(DisplayUtil.sp2px(RenleriaApplication.context(), this.upTextSize));
        else
            paint.setTextSize(50);

        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.SERIF);

        // Float division, then truncation: progress 33 of max 200 gives 16.5, shown as 16. With
        // both at 0 the NaN result casts to 0.
        int percent = (int) (((float) progress / (float)max) * 100);
        float numWidth;
        // Measured at the number's text size so the number can be centred on x = centre - numWidth
        // / 2.
        if (withPercent) {
            numWidth = paint.measureText(percent + "%");
        } else {
            numWidth = paint.measureText("" + AppUtils.changeCountToK(progress));
        }
        float chineseWidth = paint.measureText(textPercentValue);
        if (showText && style == STYLE_STROKE) {
            if (withPercent) {
                canvas.drawText(percent + "%", centre - numWidth / 2, centre - 10, paint);
            } else {
                canvas.drawText("" + AppUtils.changeCountToK(progress), centre - numWidth / 2 - 8, centre + 20, paint);
            }
        }
        // From here the paint is set for the label, which uses the lower text size and the
        // text_black colour resource.
        paint.setStrokeWidth(0);
        paint.setColor(getResources().getColor(R.color.text_black));
        if (downTextSize!= null)
            paint.setTextSize(DisplayUtil.sp2px(RenleriaApplication.context(), this.downTextSize));
        else
            paint.setTextSize(35);

        paint.setTypeface(Typeface.SERIF);
        // Line height of the lower font. In percent mode the label's baseline sits one line height
        // below centre, while the number's baseline sits 10 pixels above centre.
        float chineseHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
        if (showText && style == STYLE_STROKE) {
            if (withPercent) {
                canvas.drawText(textPercentValue, centre - chineseWidth / 2 + 13, centre + chineseHeight, paint);
            } else {
                // In count mode the label shares the number's baseline at centre + 20 and starts 2
                // pixels past the number's right edge, at centre - numWidth / 2 + numWidth.
                canvas.drawText(textPercentValue, centre - numWidth / 2 + numWidth + 2, centre + 20, paint);
            }
        }
        // The progress arc uses the ring's stroke width and an oval bounding the same circle, so
        // it lies over the base ring.
        paint.setStrokeWidth(roundWidth / 5);
        paint.setColor(cricleProgressColor);
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);
        switch (style) {
            case STYLE_STROKE:
                paint.setStyle(Paint.Style.STROKE);
                // Integer math: progress 25 of max 100 sweeps 90 degrees. A max of 0 draws no
                // arc.
                if (max != 0)
                    canvas.drawArc(oval, 0, 360 * progress / max, false, paint);
                break;
            case STYLE_FILL:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // Fill style draws a wedge joined to the centre (useCenter true) and draws nothing
                // at progress 0.
                if (progress != 0 && max != 0)
                    canvas.drawArc(oval, 0, 360 * progress / max, true, paint);
                break;
        }

    }

    public int getCricleColor() {
        return cricleColor;
    }

    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return cricleProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
    }

    public void setDownTextSize(Integer downTextSize) {
        this.downTextSize = downTextSize;
    }


    public synchronized int getMax() {
        return max;
    }

    /**
     * Rejects negatives only. The current progress is not re-clamped and no redraw is posted.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Negative values throw, and values above max are cut to max: with max 100, setting 150 stores
     * 100. postInvalidate may be called off the UI thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getTextPercent() {
        return textPercentValue;
    }

    /**
     * Null is refused, so onDraw always has a string to measure and draw.
     */
    public void setTextPercent(String textPercent) {
        if (textPercent == null) {
            throw new IllegalArgumentException("progress not less than null");
        }
        this.textPercentValue = textPercent;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * Pass null to return to the default pixel size of 50.
     */
    public void setUpTextSize(Integer upTextSize) {
        this.upTextSize = upTextSize;
    }

    public void setWithPercent(Boolean withPercent) {
        this.withPercent = withPercent;
    }
}
