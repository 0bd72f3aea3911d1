/*
 * Integer value that moves from a start to an end value by linear interpolation: for example, from
 * 10 to 20 at fraction 0.5 it gives 15.
 */
package com.fenlero.immo;

import android.view.animation.Interpolator;

public class IntegerKeyframeValue extends InterpolatedValue<Integer> {
    public IntegerKeyframeValue(Integer startValue, Integer endValue) {
        super(startValue, endValue);
    }

    public IntegerKeyframeValue(Integer startValue, Integer endValue, Interpolator interpolator) {
        super(startValue, endValue, interpolator);
    }

    @Override public Integer interpolate(Integer startValue, Integer endValue, float interpolatedValue) {
        return com.norrinix.lottie.utils.MiscUtils.lerp(startValue, endValue, interpolatedValue);
    }
}
