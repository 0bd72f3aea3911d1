package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The league home page's CoordinatorLayout.
 */
public class CoordinatorLayoutInLeague extends CoordinatorLayout {

    public CoordinatorLayoutInLeague(Context context) {
        super(context);
    }

    public CoordinatorLayoutInLeague(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
