/*
 * Coordinates a FloatingActionButton with vertical nested scrolling in a CoordinatorLayout. It
 * scales the button into view when content scrolls with positive dy while the button is hidden.
 * The animating flag is kept in step by animatorListener, whose end callback also hides the view.
 */
package net.renleria.near.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.renleria.util.AnimatorUtil;

public class ScaleUpShowBehavior extends FloatingActionButton.Behavior {

    public boolean animating = false;


    /**
     * A (Context, AttributeSet) constructor lets the behavior be declared on the button in layout
     * XML. Both arguments are unused.
     */
    public ScaleUpShowBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only purely vertical nested scrolls are accepted, so horizontal scrolls never reach
        // onNestedScroll.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Example: dyConsumed 12 with dyUnconsumed 0, or dyConsumed 0 with dyUnconsumed 8 at the
        // list's end, shows a hidden button. A negative dy does nothing, and an already visible
        // button is left alone.
        if (((dyConsumed > 0 && dyUnconsumed == 0) || (dyConsumed == 0 && dyUnconsumed > 0)) && child.getVisibility() != View.VISIBLE) {
            AnimatorUtil.scaleShow(child, null);
        }
    }

    public ViewPropertyAnimatorListener animatorListener = new ViewPropertyAnimatorListener() {
        @Override
        public void onAnimationStart(View view) {
            animating = true;
        }

        @Override
        public void onAnimationEnd(View view) {
            animating = false;
            // The view ends hidden after any animation that uses this listener runs to completion.
            // A cancelled animation only resets the flag.
            view.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(View view) {
            animating = false;
        }
    };
}
