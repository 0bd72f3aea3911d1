package net.renleria.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The pop of a gift count when it goes up: the number grows and settles.
 */
public class NumAnim {

    private AnimatorSet lastAnimator;

    public void start(View view) {
        if (lastAnimator != null) {
            lastAnimator.cancel();
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.6f, 0.8f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.6f, 0.8f, 1f);
        lastAnimator = new AnimatorSet();
        lastAnimator.setDuration(400);
        lastAnimator.playTogether(scaleX, scaleY);
        lastAnimator.start();
    }
}
