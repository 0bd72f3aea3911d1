/*
 * A GridLayoutManager that reports it cannot scroll horizontally. Its three constructors pass
 * their arguments straight to the parent.
 */
package net.renleria.high.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

public class NoScrollGridLayoutManager extends GridLayoutManager {

    public NoScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public NoScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public NoScrollGridLayoutManager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Vertical scrolling is left to the parent's rule. A grid built with VERTICAL orientation
     * still scrolls, and only a horizontal grid is fully locked.
     */
    @Override
    public boolean canScrollHorizontally() {
        // recyclerView无法滑动
        return false;
    }
}
