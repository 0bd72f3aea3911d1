/*
 * Linear layout manager that reports it cannot scroll vertically, so a RecyclerView using it does
 * not scroll vertically on its own.
 */
package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class DisableScrollLinearLayoutManager extends LinearLayoutManager {

    public DisableScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public DisableScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public DisableScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Horizontal scrolling is left to the base class and still follows the orientation.
        return false;
    }
}
