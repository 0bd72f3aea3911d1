/*
 * Frame layout that, on API 19 and later, forces its height to the bottom of the window's visible
 * frame whenever the window content's first child sits at y 0. This lets an on-screen keyboard
 * shrink it in that layout. Otherwise it measures like a plain FrameLayout.
 */
package cn.alsafen.liveplus.view.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ResizeFrameLayout extends FrameLayout {

    public Rect windowFrame = new Rect();
    public int[] contentLocation = new int[2];

    public ResizeFrameLayout(Context context) {
        this(context, null);
    }

    public ResizeFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResizeFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @SuppressLint("NewApi")
	@Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The window content view must have at least one child when this is measured.
        View rootView = getRootView();
        //获取Content Location 位置
        ((ViewGroup) rootView.findViewById(android.R.id.content)).getChildAt(0).getLocationInWindow(contentLocation);
        
        boolean shouldFullscreen = false;
        if (Build.VERSION.SDK_INT >= 19){
        	//如果content的y位置是0说明已经进入了全屏模式，此时以可见区域底部作为高度
            shouldFullscreen = (contentLocation[1] == 0);
        }
        
        if (shouldFullscreen) {
            getWindowVisibleDisplayFrame(windowFrame);
            // Exact height equal to the visible frame's bottom, for example 1100 px when a
            // keyboard covers the rest of a 1920 px screen.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(windowFrame.bottom, MeasureSpec.EXACTLY);//重新建议布局大小
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
