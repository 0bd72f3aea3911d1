/*
 * RelativeLayout that forwards each window visibility change to a single optional listener as a
 * boolean.
 */
package com.norrinix.loader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class RelativeLayoutWithVisibleChange extends RelativeLayout {
    public interface OnWindowVisibilityChangedListener {
        void onWindowVisibilityChanged(boolean visible);
    }

    public OnWindowVisibilityChangedListener visibilityListener;

    public RelativeLayoutWithVisibleChange(Context context) {
        super(context);
    }

    public RelativeLayoutWithVisibleChange(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayoutWithVisibleChange(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        if (visibilityListener != null) {
            visibilityListener.onWindowVisibilityChanged(visibility == View.VISIBLE);
        }
    }

    /**
     * Replaces any earlier listener, and passing null stops notifications.
     */
    public void setOnWindowVisibilityChangedListener(OnWindowVisibilityChangedListener listener) {
        visibilityListener = listener;
    }
}
