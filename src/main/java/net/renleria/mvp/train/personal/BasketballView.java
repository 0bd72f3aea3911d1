/*
 * Draws a half basketball court scaled to the view height and marks the last touch with a small
 * orange dot. onDraw lays out every line in units of one fifteenth of the height, resetting one
 * shared Paint and Path before each shape so that no setting carries over. onTouchEvent records
 * the touch in pixels, passes the raw event to an optional EventListener and redraws. setHidePoint
 * lets the owner hide the dot, and the next down or move shows it again.
 */
package net.renleria.mvp.train.personal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import net.renleria.R;
import net.renleria.util.CLog;
import net.renleria.util.DisplayUtil;

public class BasketballView extends View {
    public Paint paint;
    public Path path;
    public Context context;
    /**
     * Becomes true on the first touch and stays true; together with hidePoint it decides whether
     * onDraw paints the dot.
     */
    public boolean touched;
    public boolean hidePoint;
    /**
     * Touch position in view pixels, not court units; BaskettabllPointUtil expects values already
     * converted to its 14 by 15 scale.
     */
    public float touchX;
    public float touchY;
    public EventListener eventListener;

    public BasketballView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BasketballView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Both constructors route here, so every instance has a Paint and a Path before the first
     * onDraw.
     */
    private void init(Context context) {
        this.context = context;
        if (paint == null) paint = new Paint();
        if (path == null) path = new Path();
    }

    private void resetPaint() {
        // reset clears every earlier setting, such as the 5f border width or the fill style used
        // for the dot, before the common stroke settings are applied.
        paint.reset();
        paint.setColor(ContextCompat.getColor(context, R.color.text_black));//设置画笔颜色
        paint.setAntiAlias(true);//设置抗锯齿
        paint.setStyle(Paint.Style.STROKE);//设置画笔模式为:空心（只画边框）
        paint.setStrokeWidth(3f);//设置边框笔触大小
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) return;
        /*重置画笔*/
        resetPaint();
        paint.setStrokeWidth(5f);//设置边框笔触大小
        /*绘制外边框*/
        canvas.drawRect(0,0,getWidth(),getHeight(),paint);
        /*重置画笔*/
        resetPaint();
        /*绘制右侧半圆边框*/
        float mCircleRadius = getUnit() * 1.8f;
        // The bounding square is centred on the right edge at mid-height with a radius of 1.8
        // units; the sweep of 360 draws a full circle, and only its left half lies inside the
        // view.
        canvas.drawArc(new RectF(getWidth()-mCircleRadius,getHeight()/2-mCircleRadius,getWidth() + mCircleRadius, getHeight()/2+mCircleRadius), 180, 360, true, paint);
        /*重置画笔*/
        resetPaint();
        /*绘制禁区矩形边框*/
        canvas.drawRect(0,getUnit()*5.05f,getUnit()*5.8f,getUnit()*9.95f, paint);
        /*重置画笔*/
        resetPaint();
        /*绘制禁区半圆边框*/
        canvas.drawArc(new RectF(getUnit()*4,getUnit()*5.7f,getUnit()*7.6f,getUnit()*9.3f), -90, 180, true, paint);
        /*重置画笔*/
        resetPaint();
        /*绘制罚球线*/
        path.reset();
        // This line at 0.9 units and the one at 14.1 units both end at x = 3 units, where the half
        // arc drawn between them begins and ends.
        path.moveTo(0,getUnit()*0.9f);
        path.lineTo(getUnit()*3,getUnit()*0.9f);
        canvas.drawPath(path,paint);
        /*重置画笔*/
        resetPaint();
        /*绘制罚球圆圈的上边框*/
        canvas.drawArc(new RectF(getUnit() * -2.325f,getUnit() * 0.9f,getUnit() * 8.325f,getUnit() * 14.1f),-90, 180, false, paint);
        /*重置画笔*/
        resetPaint();
        path.reset();
        /*绘制罚球线*/
        path.moveTo(0,getUnit()*14.1f);
        path.lineTo(getUnit()*3,getUnit()*14.1f);
        canvas.drawPath(path,paint);
        /*重置画笔*/
        resetPaint();
        path.reset();
        /*绘制罚球处离篮板的距离*/
        path.moveTo(getUnit()*1.2f,getUnit()*6.25f);
        path.lineTo(getUnit()*1.575f,getUnit()*6.25f);
        canvas.drawPath(path,paint);
        /*重置画笔*/
        resetPaint();
        path.reset();
        /*绘制罚球处离篮板的距离*/
        path.moveTo(getUnit()*1.2f,getUnit()*8.75f);
        path.lineTo(getUnit()*1.575f,getUnit()*8.75f);
        canvas.drawPath(path,paint);
        /*重置画笔*/
        resetPaint();
        /*绘制罚球处离篮板的距离*/
        canvas.drawArc(new RectF(getUnit()*0.325f,getUnit() * 6.25f,getUnit()*2.825f,getUnit() * 8.75f),-90, 180, false, paint);
        // The dot is drawn only after a touch and while it is not hidden; its radius is 4 dp
        // converted to pixels.
        if (!hidePoint && touched) {
            /*重置画笔*/
            paint.reset();
            /*绘制触摸点*/
            paint.setColor(ContextCompat.getColor(context, R.color.cl_renleria_orange));//设置画笔颜色
            paint.setAntiAlias(true);//设置抗锯齿
            paint.setStyle(Paint.Style.FILL);//设置画笔模式为:实心
            float radius = DisplayUtil.dip2px(getContext(), 4.0f);
            canvas.drawCircle(touchX, touchY, radius, paint);
        }
    }

    /**
     * 总共15个单位
     * 每个单位高=height/15
     */
    private float getUnit() {
        // Example: a view 600 px high gives 40 px per unit, so the key rectangle spans y 202 to
        // 398 px.
        return getHeight() / 15.0f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        touched = true;
        int action = event.getAction();
        // Every action, ACTION_UP included, moves the dot, but only down and move clear hidePoint,
        // so an up alone does not show a hidden dot.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            hidePoint = false;
        }
        // The listener sees the event before the redraw is queued.
        if (eventListener != null) eventListener.event(event);
        invalidate();
        CLog.error("BasketballView==","坐标=="+touchX+","+touchY);
        //true为自我消费掉，不向外传递，否则向外拓展(传递或是消耗)
        return true;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public interface EventListener {
        void event(MotionEvent event);
    }

    public void setHidePoint(boolean hide) {
        // Invalidating at once shows the change without waiting for another touch.
        hidePoint = hide;
        invalidate();
    }
}
