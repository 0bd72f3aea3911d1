/*
 * Draws a white ring over the image and then erases a disc inside it with a CLEAR transfer mode,
 * so the ring frames a cut-out area. Every draw pass first calls measure(), which recomputes the
 * margins, stroke width and radius from the current display metrics, and then draws the stroke and
 * the erased disc around the same centre. The circle spans the screen width minus the left and
 * right margins and sits below a fixed top margin. refresh() only asks for a redraw.
 */
package net.renleria.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

import net.renleria.util.DisplayUtil;

@SuppressLint("AppCompatCustomView")
public class CustomeBgImageView extends ImageView {

    public Context context;
    public int screenWidth;
    public int screenHeight;
    public int strokeWidth;//描边线的宽度
    public int radius;//挖空的圆半径大小
    public int circleTop;
    public int circleLeft;
    public int rightMargin;
    public Paint paint = new Paint();
    public int spare;

    public CustomeBgImageView(Context context) {
        super(context);
        init(context);
    }

    public CustomeBgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Keeps the view's own draw pass enabled so onDraw is called.
        setWillNotDraw(false);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The geometry fields are zero until this first runs; recomputing on each draw keeps them
        // matched to the current screen width.
        measure();

        // The one Paint is shared by both circles, so it is reset before each use.
        paint.reset();
        paint.setStrokeWidth(strokeWidth);//线条粗细
        paint.setColor(Color.WHITE);//线条颜色
        paint.setStyle(Paint.Style.STROKE);//描边(空心)
        paint.setAntiAlias(true);
        //绘制线条(中间空心的圆)
        canvas.drawCircle(circleLeft + radius, circleTop + radius, radius, paint);

        // Drops the stroke width and style of the ring before the fill is set up.
        paint.reset();
        paint.setColor(Color.WHITE);//填充颜色
        paint.setStyle(Paint.Style.FILL);//填充(实心)
        // The stroke is centred on the radius, so half its width lies inside it; clearing only up
        // to radius minus half the stroke erases the interior but leaves the inner half of the
        // ring drawn.
        paint.setAntiAlias(true);
        //清除模式，挖出透明区域
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        //绘一个里圆
        canvas.drawCircle(circleLeft + radius, circleTop + radius, radius - (strokeWidth / 2), paint);//中间透明的圆
    }

    public void refresh() {
        invalidate();
    }

    private void measure() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // 描边线的宽度为2dp
        strokeWidth = DisplayUtil.dip2px(context, 2);

        // 圆圈的边距(上左和右)
        circleTop = DisplayUtil.dip2px(context, 44);//圆圈与屏幕顶部的间距
        circleLeft = DisplayUtil.dip2px(context, 24);
        rightMargin = DisplayUtil.dip2px(context, 24);//右边与左边的距离相等

        // 圆圈的半径
        radius = (screenWidth - circleLeft - rightMargin) / 2;
    }

}
