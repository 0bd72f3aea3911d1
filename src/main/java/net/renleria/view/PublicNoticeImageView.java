/*
 * An image view that turns taps into clicks on two rectangular zones, an action zone and a cancel
 * zone, whose positions and sizes are set from outside. A touch-down stores the point and requests
 * a redraw. onDraw then consumes that stored point once, tests it against both zones, and calls
 * the registered listener with the action URL or with no argument. The setters, onTouchEvent and
 * onDraw all share the zone fields and the touch point, so the hit test uses whatever zone values
 * are set when the draw happens.
 */
package net.renleria.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import net.renleria.framework.utils.KLog;

public class PublicNoticeImageView extends AppCompatImageView {

    /**
     * Action zone in view pixels, given as a left/top corner plus width and height. All four
     * default to 0, which makes an empty rectangle that contains no point until the zone is set.
     */
    public int action1X, action1Y, action1Width, action1Height;
    public int cancelX, cancelY, cancelWidth, cancelHeight;
    public String action1Url;
    public float touchX, touchY;
    /**
     * Set on each touch-down and cleared by the next onDraw, so a tap is tested at most once even
     * if the view redraws again later.
     */
    private boolean touchPending;

    public PublicNoticeImageView(@NonNull Context context) {
        super(context);
    }

    public PublicNoticeImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PublicNoticeImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Right and bottom edges are corner plus size. For example, x=30 and width=100 give left
        // 30 and right 130, and Rect.contains accepts x from 30 through 129.
        Rect rect_action1 = new Rect(action1X, action1Y, action1Width + action1X, action1Height + action1Y);
        Rect rect_cancel = new Rect(cancelX, cancelY, cancelWidth + cancelX, cancelHeight + cancelY);

        // The hit test runs on the first draw after a tap, using the stored touch point. The two zones are
        // checked independently, so a point inside both fires both callbacks.
        boolean tapped = touchPending;
        touchPending = false;
        // If setAction1Url was never called, the listener receives null here.
        if (tapped && rect_action1.contains((int) touchX, (int) touchY)) {
            KLog.e("zzz", "action1范围之内");
            if (noticeClickListener != null) {
                noticeClickListener.onClick(action1Url);
            }
        } else KLog.e("zzz", "action1范围之外");

        if (tapped && rect_cancel.contains((int) touchX, (int) touchY)) {
            KLog.e("zzz", "取消范围之内");
            if (noticeClickListener != null) {
                noticeClickListener.onClick();
            }
        } else KLog.e("zzz", "取消范围之外");

        KLog.e("zzz", "图片宽度：" + getWidth() + ", 图片高度：" + getHeight());
        KLog.e("zzz", "action1控件宽度：" + (action1X + action1Width) + ", action1控件高度：" + (action1Y + action1Height));
        KLog.e("zzz", "取消控件宽度：" + (cancelX + cancelWidth) + ", 取消控件高度：" + (cancelY + cancelHeight));
        KLog.e("zzz", "点击X：" + (int) touchX + ", 点击Y：" + (int) touchY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled, so a tap fires on press rather than on release. Returning
        // true for every event keeps the rest of the gesture coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                touchPending = true;
                // The hit test is deferred to the onDraw that this invalidate schedules.
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    public void setCancelWh(int cancelWidth, int cancelHeight) {
        this.cancelWidth = cancelWidth;
        this.cancelHeight = cancelHeight;
    }

    public void setCancelXy(int cancelX, int cancelY) {
        this.cancelX = cancelX;
        this.cancelY = cancelY;
    }

    public void setAction1Url(String action1Url) {
        this.action1Url = action1Url;
    }

    public void setAction1Wh(int action1Width, int action1Height) {
        this.action1Width = action1Width;
        this.action1Height = action1Height;
    }

    public void setAction1Xy(int action1X, int action1Y) {
        this.action1X = action1X;
        this.action1Y = action1Y;
    }

    //--------------------------------------- 点击回调 ---------------------------------------------------------------------------------------
    public NoticeClickListener noticeClickListener;

    public void setOnNoticeClickListener(NoticeClickListener listener) {
        this.noticeClickListener = listener;
    }

    /**
     * The overload with a URL is called for the action zone; the one without is called for the
     * cancel zone.
     */
    public interface NoticeClickListener {
        void onClick(String action1Url);

        void onClick();
    }

}
