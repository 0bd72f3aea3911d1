/*
 * Base for indicator animations: it holds the view they draw into and exposes that view's size and
 * redraw request, while subclasses start, draw and stop their own animation. setTarget must run
 * before any other method, since each of them reads the target.
 */
package cn.alsafen.liveplus.view.progress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public abstract class BaseIndicatorController {

    public View target;

    public View getTarget() {
        return target;
    }

    public void setTarget(View target) {
        this.target = target;
    }

    public abstract void createAnimation();

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract void destroyAnimation();

    /**
     * call target postInvalidate()
     */
    public boolean postInvalidate() {
        // A view without a handler is not attached to a window, so false tells the calling
        // animators to stop.
        if (target.getHandler() != null) {
            target.postInvalidate();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Return view's width
     *
     * @return view width
     */
    public int getWidth() {
        return target.getWidth();
    }

    /**
     * Return view's height
     *
     * @return view height
     */
    public int getHeight() {
        return target.getHeight();
    }
}
