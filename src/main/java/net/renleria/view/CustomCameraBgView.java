/*
 * Full-screen black layer with a white ring near the top whose inside is erased, used to frame a
 * camera preview. Ring sizes are recalculated from the display metrics on every draw.
 */
package net.renleria.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import net.renleria.util.DisplayUtil;

public class CustomCameraBgView extends RelativeLayout {

    private Context hostContext;
    private Paint paint = new Paint();
    private int screenWidth;
    private int screenHeight;
    private int strokeWidth;
    private int topOffset;
    private int leftOffset;
    private int rightOffset;
    private int radius;

    public CustomCameraBgView(Context context) {
        super(context);
        init(context);
    }

    public CustomCameraBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.hostContext = context;
        // Setting a background also makes the layout call onDraw, which a ViewGroup otherwise
        // skips.
        setBackgroundColor(0xFF000000);
    }

    private void updateSizes() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        strokeWidth = DisplayUtil.dip2px(hostContext, 2);
        topOffset = DisplayUtil.dip2px(hostContext, 44);
        leftOffset = DisplayUtil.dip2px(hostContext, 24);
        rightOffset = DisplayUtil.dip2px(hostContext, 24);
        // The ring spans the screen width minus 24dp on each side. At 1080 px and density 3 the
        // offsets are 72 px, the radius is (1080-144)/2 = 468, and the centre sits at (540,
        // 132+468 = 600).
        radius = (screenWidth - leftOffset - rightOffset) / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateSizes();
        paint.reset();
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        canvas.drawCircle(leftOffset + radius, topOffset + radius, radius, paint);
        paint.reset();
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // CLEAR wipes the pixels inside radius minus half the stroke, which is the ring's inner
        // edge. The white stroke stays whole while the area inside it loses the black background.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawCircle(leftOffset + radius, topOffset + radius, radius - strokeWidth / 2, paint);
    }

}
