/*
 * Builds in code a centred 90dp box with the mask background, holding a 50dp image whose
 * background is the frame animation. showLoading makes the view visible and starts the animation;
 * dismissLoading stops it and then hides the view, and detaching from the window stops it as well.
 * Both start and stop check the running state first, so repeated calls neither restart a running
 * animation nor stop one twice.
 */
package net.renleria.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import net.renleria.R;
import net.renleria.util.DisplayUtil;

public class DefaultLoadingView extends LinearLayout {

    public ImageView loadingImage;
    public AnimationDrawable frameAnimation;

    public DefaultLoadingView(Context context) {
        super(context);
        init(context);
    }

    public DefaultLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DefaultLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LinearLayout.LayoutParams layoutParams;

        // Centres the inner box inside this layout.
        this.setGravity(Gravity.CENTER);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundResource(R.color.renleria_guilde_mask_background);
        layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context,90f),DisplayUtil.dip2px(context,90f));
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER);

        // 加载动画
        loadingImage = new ImageView(context);
        loadingImage.setBackgroundResource(R.drawable.loading_anim);
        linearLayout.addView(loadingImage,DisplayUtil.dip2px(context,50f),DisplayUtil.dip2px(context,50f));
        // The cast needs loading_anim to be a frame-animation drawable; the same drawable is later
        // started and stopped.
        frameAnimation = (AnimationDrawable) loadingImage.getBackground();

        addView(linearLayout);
    }

    private void startAnimation(){
        if ( frameAnimation != null && !frameAnimation.isRunning() ) {
            frameAnimation.start();
        }
    }

    private void stopAnimation(){
        if ( frameAnimation != null && frameAnimation.isRunning() ) {
            // Rewinds to the first frame before stopping, so the still image and the next start
            // both begin from frame 0.
            frameAnimation.selectDrawable(0);
            frameAnimation.stop();
        }
    }

    public void showLoading(){
        setVisibility(VISIBLE);
        startAnimation();
    }

    public void dismissLoading(){
        this.stopAnimation();
        setVisibility(GONE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A view that leaves the window does not keep its animation running.
        this.stopAnimation();
    }
}
