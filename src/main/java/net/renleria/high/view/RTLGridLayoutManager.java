/*
 * A GridLayoutManager whose three constructors pass straight to the parent, but which mirrors each
 * row so the first item of a row sits at the right edge.
 */
package net.renleria.high.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

public class RTLGridLayoutManager extends GridLayoutManager {

    public RTLGridLayoutManager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RTLGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public RTLGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * The parent uses this instead of the RecyclerView's own layout direction. The mirroring
     * therefore holds even in a left-to-right locale.
     */
    @Override
    public boolean isLayoutRTL() {
        // 始终从右向左布局
        return true;
    }
}
