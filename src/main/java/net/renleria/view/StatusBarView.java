/*
 * A placeholder view whose measured width follows its parent's spec and whose height is the status
 * bar height, read from StatusBarUtil when a view is constructed on KitKat or later.
 */
package net.renleria.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import net.renleria.util.StatusBarUtil;

/**
 * 状态栏占位View，高度为状态栏高度。
 *
 * @see net.renleria.util.StatusBarUtil
 */

public class StatusBarView extends View {

    /**
     * Static and shared by all instances; each construction on KitKat or later overwrites it.
     */
    public static int statusBarHeight;

    public StatusBarView(Context context) {
        this(context, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored, so layout_height has no effect.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), statusBarHeight);
    }

    public StatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        }
    }
}
