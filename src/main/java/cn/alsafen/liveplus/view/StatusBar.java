/*
 * View that reserves the height of the system status bar and paints it. The constructor reads the
 * background colour and two flags from the LiveTvStatusBar styleable, then measures the bar height
 * and applies the colours once. onMeasure keeps the parent's width but forces the height to that
 * stored value. Below API 19 the height stays 0, so the view collapses and paints nothing.
 */
package cn.alsafen.liveplus.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.alsafen.liveplus.util.DeviceInfo;
import cn.alsafen.liveplus.util.OSUtils;

import net.renleria.R;

public class StatusBar extends FrameLayout {

    /**
     * Opaque white. It is replaced in the constructor by the styled value or the title-bar colour
     * resource.
     */
    public int backgroundColor = 0xffffffff;

    /**
     * Set once in applyBackground. It decides both painting and measured height.
     */
    public int statusBarHeight;

    public boolean needsTint;

    /**
     * Opaque black, used where a light bar would be unreadable.
     */
    public int fallbackColor = 0xff000000;
    //如果为true则不设置此view的背景色
    public boolean skipDefaultBackground = false;

    public StatusBar(Context context) {
        this(context, null);
    }

    public StatusBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 0 is the colour, index 1 the skip flag and index 2 the tint flag. The defaults are
        // the resource colour, false and true.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LiveTvStatusBar);
        try {
            backgroundColor = a.getInt(0, context.getResources().getColor(R.color.live_tv_l_title_bar_color));
            needsTint = a.getBoolean(2, true);
            skipDefaultBackground = a.getBoolean(1, false);
        } catch (Exception e) {
        } finally {
            // Recycled whether the reads succeed or throw. Any exception is swallowed, so the
            // field values set before the failing read stay in place.
            a.recycle();
        }

        applyBackground(context);
    }

    private void applyBackground(Context context) {
        // Below API 19 the height is left at 0, which skips all painting below.
        if (Build.VERSION.SDK_INT >= 19) {
            statusBarHeight = DeviceInfo.getStatusBarHeight(context);
        }
        if (statusBarHeight > 0) {
            if (!skipDefaultBackground) {
                setBackgroundColor(backgroundColor);
            }
            //android 6.0 以下且非 Flyme、MIUI 时使用后备颜色
            if (needsTint && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !OSUtils.isFlyme() && !OSUtils.isMIUI()) {
                // Applied after the normal colour, so it wins. For example, on API 21 on a device
                // that is neither Flyme nor MIUI, with needsTint true, the bar turns black.
                setBackgroundColor(fallbackColor);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height ignores heightMeasureSpec entirely. It is always the status bar height
        // measured at construction.
        setMeasuredDimension(width, statusBarHeight);
    }
}
