package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ListView included in a scrolling page, shown at the full height of its rows.
 */
public class IncludeListView extends ListViewForScrollView {

    public IncludeListView(Context context) {
        super(context);
    }

    public IncludeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
