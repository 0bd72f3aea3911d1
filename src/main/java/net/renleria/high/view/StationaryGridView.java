/*
 * A GridView whose content cannot be dragged or scrolled, because move events are swallowed before
 * dispatch.
 */
package net.renleria.high.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class StationaryGridView extends GridView {
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes ACTION_MOVE without passing it to children or scroll handling.
        // Down and up events still reach super, so item taps keep working.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public StationaryGridView(Context context) {
        super(context);
    }

    public StationaryGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StationaryGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
