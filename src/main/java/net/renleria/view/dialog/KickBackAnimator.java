package net.renleria.view.dialog;

import android.animation.TypeEvaluator;

/**
 * Evaluator that overshoots the end value a little and settles back on it (back-out easing), for
 * the buttons that fly into the more-window.
 */
public class KickBackAnimator implements TypeEvaluator<Float> {
    /** How far it overshoots (about 10 %). */
    private static final float OVERSHOOT = 1.70158f;
    private float duration = 0f;

    public void setDuration(float duration) {
        this.duration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        float t = duration * fraction;
        float b = startValue;
        float c = endValue - startValue;
        return calculate(t, b, c, duration);
    }

    /** Back-out easing at time t of d, from b by the change c. */
    public Float calculate(float t, float b, float c, float d) {
        if (d == 0f) {
            return b + c;
        }
        float p = t / d - 1;
        return c * (p * p * ((OVERSHOOT + 1) * p + OVERSHOOT) + 1) + b;
    }
}
