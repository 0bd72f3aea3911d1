/*
 * Transparent full-size splash overlay holding a click bar and an animation view from an inflated
 * layout. bindView records the view whose touches should count and chooses an animation asset from
 * the config's type and size. onTouchEvent passes touches inside the bound view or the click bar
 * to the normal FrameLayout handling and absorbs all other touches.
 */
package com.norrinix.loader.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.norrinix.config.SplashAnimationConfig;
import com.norrinix.loader.R;
import com.airbnb.lottie.LottieAnimationView;

public class SplashCoverView extends FrameLayout {
    public static final String TAG = "SplashCoverView";

    public LottieAnimationView animationView;
    public View splashClickBar;
    public View boundView;

    public SplashCoverView(Context context) {
        this(context, null);
    }

    public SplashCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashCoverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The overlay fills its parent and stays see-through, so the content underneath remains
        // visible.
        this.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                                   FrameLayout.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(lp);

        // Because this view is passed as the root, the layout's children are attached here and
        // rootView is this view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.reaper_splash_bar_layout, this);

        // click bar
        splashClickBar = rootView.findViewById(R.id.reaper_splash_click_bar);

        // 动画
        animationView = (LottieAnimationView) rootView.findViewById(R.id.animation_view);
    }

    /**
     * Until this is called, boundView is null, so only touches on the click bar are let through.
     */
    public void bindView(View view, SplashAnimationConfig info) {
        boundView = view;
        setAnimation(info);
    }

    /**
     * Returning true consumes the touch without calling the parent, so touches outside both areas
     * are absorbed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // boundView被点击时，需要上报event
        if (isTouchInside(boundView, event)) {
            return super.onTouchEvent(event);
        }

        // tip bar被点击时，需要上报event
        if (isTouchInside(splashClickBar, event)) {
            return super.onTouchEvent(event);
        }

        // 非以上view被点击时，不需要上报event
        return true;
    }

    /**
     * Types "3", "2" and "1" each pick an asset family. Size "size_1.5" or "size_1.2" picks a
     * variant, and any other size gets the base file. An unknown type loads the same asset as "1"
     * but never starts playback. A null config leaves the animation unset.
     */
    private void setAnimation(SplashAnimationConfig info) {
        if (info == null) {
            return;
        }
        String type = info.getAnimationType();
        String size = info.getAnimationSize();
        if (TextUtils.equals("3", type)) {
            String shouzhiPath = "reaper_lottie_splash_shouzhi.json";
            if (TextUtils.equals("size_1.5",size)) {
                shouzhiPath = "reaper_lottie_splash_shouzhi15.json";
            } else if (TextUtils.equals("size_1.2",size)) {
                shouzhiPath = "reaper_lottie_splash_shouzhi12.json";
            }
            animationView.setAnimation(shouzhiPath);
            playAnimationDelayed();
        } else if (TextUtils.equals("2",type)) {
            String jianjiaoPath = "reaper_lottie_splash_sanjiaoxing.json";
            if (TextUtils.equals("size_1.5",size)) {
                jianjiaoPath = "reaper_lottie_splash_sanjiaoxing15.json";
            } else if (TextUtils.equals("size_1.2",size)) {
                jianjiaoPath = "reaper_lottie_splash_sanjiaoxing12.json";
            }
            animationView.setAnimation(jianjiaoPath);
            playAnimationDelayed();
        } else if (TextUtils.equals("1", type)) {
            String jiantouPath = "reaper_lottie_splash_jiantou.json";
            if (TextUtils.equals("size_1.5",size)) {
                jiantouPath = "reaper_lottie_splash_jiantou15.json";
            } else if (TextUtils.equals("size_1.2",size)) {
                jiantouPath = "reaper_lottie_splash_jiantou12.json";
            }
            animationView.setAnimation(jiantouPath);
            playAnimationDelayed();
        } else {
            String jiantouPath = "reaper_lottie_splash_jiantou.json";
            if (TextUtils.equals("size_1.5",size)) {
                jiantouPath = "reaper_lottie_splash_jiantou15.json";
            } else if (TextUtils.equals("size_1.2",size)) {
                jiantouPath = "reaper_lottie_splash_jiantou12.json";
            }
            animationView.setAnimation(jiantouPath);
        }
    }

    /**
     * Converts the event's coordinates, which are relative to this view, to window coordinates and
     * tests them against the target's window bounds, edges included. Example: with this view at
     * window y 100, a touch at y 50 becomes 150, which lies inside a target at y 120 with height
     * 60.
     */
    private boolean isTouchInside(View view, MotionEvent event) {
        if (view == null) {
            return false;
        }

        int[] l = new int[2];
        view.getLocationInWindow(l);
        int x = l[0];
        int y = l[1];
        int[] o = new int[2];
        getLocationInWindow(o);
        float voX = event.getX() + o[0];
        float voY = event.getY() + o[1];
        if (voX < x || voX > x + view.getWidth() || voY < y
            || voY > y + view.getHeight()) {
            return false;
        }

        return true;
    }

    /**
     * 动画延迟100毫秒后再开始播放
     */
    private void playAnimationDelayed() {
        // Playback is posted on the animation view's queue and starts 100 ms later.
        animationView.postDelayed(new Runnable() {
            @Override
            public void run() {
                animationView.playAnimation();
            }
        }, 100);
    }
}
