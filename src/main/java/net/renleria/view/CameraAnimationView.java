/*
 * View that draws a white ring with a cleared center, sized from the screen width rather than its
 * own bounds. onDraw recomputes all sizes each frame and draws the ring, then paints the inner
 * disc with a CLEAR transfer mode to erase whatever was drawn there. The whole view is drawn at 90
 * percent opacity.
 */
package net.renleria.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import net.renleria.util.DisplayUtil;

/**
 * 描述：拍照动画
 *
 */
public class CameraAnimationView extends View {
    public Paint mPaint = new Paint();// 画笔
    public int strokeWidth, radius;
    public Context mContext;
    public int leftMargin;
    public int rightMargin;
    public int spare, screenHeight, screenWidth;


    public CameraAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // A plain View still needs this so onDraw is called for the ring.
        setWillNotDraw(false);
        setAlpha(0.9f);
    }

    public CameraAnimationView(Context context) {
        super(context);
        init(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeSizes();
        //画圆圈
        mPaint.reset();
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        // Center sits at (leftMargin + radius, radius) and the ring's radius is three quarters of
        // radius. With a 1080-pixel screen and dip2px mapping 24dp to 72 and 6dp to 18, radius is
        // 468, the ring radius 351 and the cleared radius 342.
        canvas.drawCircle(leftMargin + radius, radius, radius * 3 / 4, mPaint);
        //清空圆圈内部
        mPaint.reset();
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        // CLEAR makes the drawn pixels transparent, so the inner disc erases content rather than
        // painting white.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawCircle(leftMargin + radius, radius, radius * 3 / 4 - strokeWidth / 2, mPaint);
    }

    private void computeSizes() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        strokeWidth = DisplayUtil.dip2px(mContext, 6);
        leftMargin = DisplayUtil.dip2px(mContext, 24);
        rightMargin = DisplayUtil.dip2px(mContext, 24);
        // Integer division; the circle spans the screen width minus both 24dp margins, whatever
        // size the view itself has.
        radius = (screenWidth - leftMargin - rightMargin) / 2;
    }
}
