package net.renleria.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The app's small animations: gift banners sliding in and out, a shake for a field left empty, the
 * floating button scaling away, and the welcome and watcher labels moving in and out.
 */
public class AnimatorUtil {

    public interface AnimListener {
        void onStart();

        void onEnd();
    }

    /** Slides in from the left. */
    public static Animation getInAnimation(Context context) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(500);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    /** Moves up and fades out. */
    public static AnimationSet getOutAnimation(Context context) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(500);
        return set;
    }

    /** A short sideways shake. */
    public static Animation getShakeAnimation(Context context) {
        TranslateAnimation animation = new TranslateAnimation(0, 20, 0, 0);
        animation.setInterpolator(new CycleInterpolator(4));
        animation.setDuration(500);
        return animation;
    }

    public static void scaleShow(FloatingActionButton view, ViewPropertyAnimatorListener listener) {
        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view).scaleX(1f).scaleY(1f).alpha(1f).setDuration(300)
                .setInterpolator(new DecelerateInterpolator()).setListener(listener).start();
    }

    public static void scaleHide(FloatingActionButton view, ViewPropertyAnimatorListener listener) {
        ViewCompat.animate(view).scaleX(0f).scaleY(0f).alpha(0f).setDuration(300)
                .setInterpolator(new AccelerateInterpolator()).setListener(listener).start();
    }

    private static Animator withListener(Animator animator, final AnimListener listener) {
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

    /** Moves in from the right edge of the screen. */
    public static Animator transXInAnim(View view, AnimListener listener) {
        float from = view.getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", from, 0f);
        animator.setDuration(500);
        return withListener(animator, listener);
    }

    /** Moves out to the left. */
    public static Animator transXOutAnim(View view, AnimListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0f, -view.getResources().getDisplayMetrics().widthPixels);
        animator.setDuration(500);
        return withListener(animator, listener);
    }

    /** Moves in from the right, stays two seconds, then moves out to the left. */
    public static Animator transXAfterDelayAnim(TextView view, AnimListener listener) {
        float width = view.getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator in = ObjectAnimator.ofFloat(view, "translationX", width, 0f).setDuration(500);
        ObjectAnimator out = ObjectAnimator.ofFloat(view, "translationX", 0f, -width).setDuration(500);
        out.setStartDelay(2000);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(in, out);
        return withListener(set, listener);
    }

    /** Fades in while moving up, then fades out. Starts at once. */
    public static void startAlphaAndTransYAnim(TextView view, AnimListener listener) {
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(300);
        ObjectAnimator up = ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0f).setDuration(300);
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(300);
        alphaOut.setStartDelay(1500);
        AnimatorSet set = new AnimatorSet();
        set.play(alphaIn).with(up);
        set.play(alphaOut).after(alphaIn);
        withListener(set, listener).start();
    }
}
