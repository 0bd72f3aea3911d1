/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a 40dp frame animation. The layout
 * calls onStartAnimator when refreshing begins, which starts the animation, and onFinish when it
 * ends, which rewinds and stops it. The other callbacks are empty, so the header does not react to
 * drag progress, colour themes or state changes, and it reports no horizontal drag support.
 * getView returns the header itself, so this layout is the view the refresh layout shows.
 */
package net.renleria.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import net.renleria.R;
import net.renleria.util.DisplayUtil;

public class DefaultRefreshHeader extends LinearLayout implements RefreshHeader {

    public ImageView loadingImage;
    public AnimationDrawable frameAnimation;

    public DefaultRefreshHeader(Context context) {
        super(context);
        init(context);
    }

    public DefaultRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DefaultRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.setGravity(Gravity.CENTER);
        // 加载动画
        loadingImage = new ImageView(context);
        loadingImage.setBackgroundResource(R.drawable.loading_anim);
        addView(loadingImage,DisplayUtil.dip2px(context,40f),DisplayUtil.dip2px(context,40f));

        // Gives the header a height of at least 50dp around the 40dp image.
        this.setMinimumHeight(DisplayUtil.dip2px(context,50f));
        // The cast needs loading_anim to be a frame-animation drawable.
        frameAnimation = (AnimationDrawable) loadingImage.getBackground();

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move along with the content as it is pulled.
        return SpinnerStyle.Translate;//指定为平移，不能null
    }

    /**
     * Colours passed from the refresh layout are ignored.
     */
    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int refreshHeader, int maxDragHeight) {
        // Skips starting when the animation is already running.
        if ( frameAnimation != null && !frameAnimation.isRunning() ) {
            frameAnimation.start();
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if ( frameAnimation != null && frameAnimation.isRunning() ) {
            // Rewinds to the first frame so the next refresh starts from frame 0.
            frameAnimation.selectDrawable(0);
            frameAnimation.stop();
        }
        // The return value is how many milliseconds the layout waits before closing the header; 0
        // closes it at once.
        return 0;
    }


    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

}
