/*
 * Integer keyframe collection. The no-argument constructor passes 100 to the parent, and
 * createAnimation wraps the keyframes in an integer keyframe animation.
 */
package com.fenlero.immo;

import com.norrinix.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public class IntegerKeyframeSet extends KeyframeSet<Integer, Integer> {
    public IntegerKeyframeSet() {
        super(100);
    }

    public IntegerKeyframeSet(List<AnimationKeyframe<Integer>> keyFrames) {
        super(keyFrames);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new com.norrinix.lottie.animation.keyframe.d_2(keyframes);
    }
}
