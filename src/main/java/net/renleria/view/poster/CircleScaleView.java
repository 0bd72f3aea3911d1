/*
 * Draws a ring split into up to three coloured arcs, each as long as its value's share of the sum
 * passed to setCirclePercent. onMeasure sizes the view around the radius and records the centre,
 * and onDraw builds the arc rectangle from that centre. A zero sum draws one translucent full ring
 * instead.
 */
package net.renleria.view.poster;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import net.renleria.R;

public class CircleScaleView extends View {

    public float firstPercent;
    public float secondPercent;
    public float thirdPercent;

    public RectF arcBounds;
    public int firstColor;
    public int secondColor;
    public int thirdColor;

    public static final int DEFAULT_RING_SIZE = 10;
    public static final int DEFAULT_RADIUS_SIZE = 50;

    public int centerX;
    public int centerY;
    public int radius;

    public Paint paint;
    public float ringWidth;

    public boolean empty;

    /**
     * Rounds to the nearest pixel: 50dp at density 2.0 gives 100.5, which the cast turns into 100.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public CircleScaleView(Context context) {
        this(context,null);
    }

    public CircleScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values are read by index, so these indexes must match the attribute order in the
        // CircleScaleView styleable.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleScaleView, defStyleAttr, 0);
        firstColor = array.getColor(0, getResources().getColor(R.color.renleria_common_color_light_cyan));
        secondColor = array.getColor(3, getResources().getColor(R.color.renleria_common_color_dark_purple));
        thirdColor = array.getColor(4, getResources().getColor(R.color.renleria_common_color_orange));
        ringWidth = array.getDimensionPixelOffset(2, dip2px(context,DEFAULT_RING_SIZE));
        radius = array.getDimensionPixelOffset(1, dip2px(context,DEFAULT_RADIUS_SIZE));
        array.recycle();
        initPaint();
    }

    private void initPaint(){
        empty = false;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Bounds are built from the measured centre, so onMeasure must run first. After they exist
        // they are reused until the next measure while radius is non-zero.
        if(arcBounds == null || radius == 0){
            arcBounds = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        }
        // An empty chart is one translucent full circle, and the percent fields are ignored.
        if(empty){
            paint.setColor(getResources().getColor(R.color.renleria_transparent_white_33));
            canvas.drawArc(arcBounds, 0, 360, false, paint);
      }else{

            // Segments run clockwise from -90 degrees, the top. With shares 0.25, 0.25 and 0.5
            // they start at -90, 0 and 90 and sweep 90, 90 and 180 degrees.
            float firstAngle = 360 * firstPercent;
            paint.setColor(firstColor);
            if(firstAngle != 0) {
                // The extra degree overlaps the next segment so no gap shows at the joints. Zero
                // segments are skipped, so no 1-degree sliver is drawn.
                canvas.drawArc(arcBounds, -90, firstAngle + 1, false, paint);
            }

            float secondStart = -90 + firstAngle;
            float secondAngle = 360 * secondPercent;
            paint.setColor(secondColor);
            if(secondAngle != 0) {
                canvas.drawArc(arcBounds, secondStart, secondAngle + 1, false, paint);
            }

            float thirdStart = secondStart + secondAngle;
            float thirdAngle = 360 * thirdPercent;
            paint.setColor(thirdColor);
            if(thirdAngle != 0) {
                canvas.drawArc(arcBounds, thirdStart, thirdAngle + 1, false, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureSize(widthMeasureSpec);
        int height = measureSize(heightMeasureSpec);
        setMeasuredDimension(width,height);
        centerX = getMeasuredWidth()/2;
        centerY = getMeasuredHeight()/2;
        // Clearing the bounds makes the next onDraw rebuild them around the new centre.
        arcBounds = null;
    }

    private int measureSize(int measureSpec){
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if(mode == MeasureSpec.EXACTLY){
            result = size;
        }else{
            // Without an exact size the view asks for the diameter plus 7.5% of the radius on each
            // side. A radius of 100 gives 215, and under AT_MOST that is capped at the parent's
            // size.
            int wrapContentSize = (int)(radius * 1.075 * 2.0);
            if(mode == MeasureSpec.AT_MOST){
                result = Math.min(wrapContentSize,size);
            }else{
                result = wrapContentSize;
            }
        }
        return result;
    }


    public void setCirclePercent(float first,float second ,float third){
        float sum = first + second + third;
        // A zero sum would divide by zero, so the view is flagged empty instead and the old
        // percentages stay in place.
        if(sum == 0){
            empty = true;
        }else{
            empty = false;
            // Each value becomes its share of the sum, so the shares add to 1 and the sweeps to
            // 360 degrees.
            firstPercent = first / sum;
            secondPercent = second / sum;
            thirdPercent = third / sum;
        }
        invalidate();
    }
}
