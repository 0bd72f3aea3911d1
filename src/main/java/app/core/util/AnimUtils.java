package app.core.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** Small view animations of the live rooms and loading views. */
public class AnimUtils {

    /** Told when an animation starts and ends. */
    public interface AnimListener {
        default void onStart() {
        }

        default void onEnd() {
        }
    }

    /** The same listener under the chat room's name. */
    public interface AnimCallback extends AnimListener {
    }

    /** Slides a view along x through the given positions (e.g. from 1500 in to 0); not started. */
    public static ObjectAnimator transXOutAnim(View view, AnimListener listener, long duration, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", values);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onEnd();
                }
            }
        });
        return animator;
    }

    /** Turns a view round and round until the returned animator is ended; started here. */
    public static ObjectAnimator startRotationAnim(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        return animator;
    }
}
