/*
 * Lottie-based animation view that takes its settings from the Reaper_LottieAnimationView
 * attribute set rather than from the parent's own attributes. init reads the styled attributes
 * once. It picks at most one animation source, then applies autoplay, looping, repeat settings,
 * image folder, progress, merge paths, a color filter and scale. Finally it recycles the array and
 * passes the same attrs on to the parent's init.
 */
package com.norrinix.loader.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.fenlero.immo.e5;
import com.norrinix.loader.R;
import com.norrinix.lottie.LottieAnimationView;
import com.norrinix.lottie.k;
import com.norrinix.lottie.model.e_2;
import com.norrinix.lottie.p;

/**
 * Reaper SDK对LottieAnimationView封装。
 * 通过 Reaper_ 自定义属性，设置各种数据。
 */
public class ReaperLottieAnimationView extends LottieAnimationView {
    public ReaperLottieAnimationView(Context context) {
        super(context);
    }

    public ReaperLottieAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReaperLottieAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        // The array is recycled near the end of init, so every read from it must come before that
        // call.
        final TypedArray ta =
                getContext().obtainStyledAttributes(attrs, R.styleable.Reaper_LottieAnimationView);

        // No animation source is loaded in the layout editor, but the attributes after this block
        // are still applied there.
        if (!isInEditMode()) {
            final boolean hasRawRes = ta.hasValue(R.styleable.Reaper_LottieAnimationView_reaper_lottie_rawRes);
            final boolean hasFileName = ta.hasValue(R.styleable.Reaper_LottieAnimationView_reaper_lottie_fileName);
            final boolean hasUrl = ta.hasValue(R.styleable.Reaper_LottieAnimationView_reaper_lottie_url);
            // Only raw resource plus file name is rejected. A url given next to either one is
            // silently ignored, because its branch is reached only when neither of the other two
            // is present.
            if (hasRawRes && hasFileName) {
                throw new IllegalArgumentException("lottie_rawRes and lottie_fileName cannot be used" +
                        " at the same time. Please use only one at once.");
            } else if (hasRawRes) {
                int rawResId = ta.getResourceId(R.styleable.Reaper_LottieAnimationView_reaper_lottie_rawRes, 0);
                // A value that does not resolve to a resource id comes back as 0 and leaves the
                // view with no animation.
                if (rawResId != 0) {
                    setAnimation(rawResId);
                }
            } else if (hasFileName) {
                String fileName = ta.getString(R.styleable.Reaper_LottieAnimationView_reaper_lottie_fileName);
                if (fileName != null) {
                    setAnimation(fileName);
                }
            } else if (hasUrl) {
                String url = ta.getString(R.styleable.Reaper_LottieAnimationView_reaper_lottie_url);
                if (url != null) {
                    setAnimationFromUrl(url);
                }
            }
        }

        // Nothing plays here; both fields are only set for the parent to read later.
        if (ta.getBoolean(R.styleable.Reaper_LottieAnimationView_reaper_lottie_autoPlay, false)) {
            wasAnimatingWhenDetached = true;
            autoPlay = true;
        }

        if (ta.getBoolean(R.styleable.Reaper_LottieAnimationView_reaper_lottie_loop, false)) {
            lottieDrawable.d(ValueAnimator.INFINITE);
        }

        // Repeat mode and count are applied only when declared, so a missing attribute leaves the
        // parent's current setting untouched.
        if (ta.hasValue(R.styleable.Reaper_LottieAnimationView_reaper_lottie_repeatMode)) {
            setRepeatMode(ta.getInt(
                    R.styleable.Reaper_LottieAnimationView_reaper_lottie_repeatMode,
                    ValueAnimator.RESTART));
        }

        if (ta.hasValue(R.styleable.Reaper_LottieAnimationView_reaper_lottie_repeatCount)) {
            setRepeatCount(ta.getInt(
                    R.styleable.Reaper_LottieAnimationView_reaper_lottie_repeatCount,
                    ValueAnimator.INFINITE));
        }

        // This runs even when the attribute is missing, in which case getString yields null and
        // that null is passed on.
        setImageAssetsFolder(ta.getString(R.styleable.Reaper_LottieAnimationView_reaper_lottie_imageAssetsFolder));

        // Progress defaults to 0 when the attribute is absent.
        setProgress(ta.getFloat(R.styleable.Reaper_LottieAnimationView_reaper_lottie_progress, 0));

        enableMergePathsForKitKatAndAbove(
                ta.getBoolean(R.styleable.Reaper_LottieAnimationView_reaper_lottie_enableMergePathsForKitKatAndAbove, false));

        // The color is read only when declared, and it is registered with the "**" key path
        // through addValueCallback.
        if (ta.hasValue(R.styleable.Reaper_LottieAnimationView_reaper_lottie_colorFilter)) {
            final e5 callback =
                    new e5<>(
                            new p(
                                    ta.getColor(
                                            R.styleable.Reaper_LottieAnimationView_reaper_lottie_colorFilter,
                                            Color.TRANSPARENT)));
            addValueCallback(
                    new e_2("**"), k.x, callback);
        }

        // Scale falls back to 1 only if the attribute is present but yields no float.
        if (ta.hasValue(R.styleable.Reaper_LottieAnimationView_reaper_lottie_scale)) {
            lottieDrawable.d(ta.getFloat(R.styleable.Reaper_LottieAnimationView_reaper_lottie_scale, 1f));
        }

        // super.init receives the raw attrs, not this array, so recycling first does not affect
        // it.
        ta.recycle();
        super.init(attrs);
    }
}
