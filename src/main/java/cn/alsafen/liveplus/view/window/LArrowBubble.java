/*
 * View that paints a bubble by handing its canvas and size to an IWidowStyle, first the background
 * and then the border over it. Nothing is drawn until a style is set and the view has a non-zero
 * size.
 */
package cn.alsafen.liveplus.view.window;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import cn.alsafen.liveplus.util.LogUtil;

public class LArrowBubble extends View {

    public IWidowStyle style;

    public int width = 0, height = 0;

    public LArrowBubble(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public LArrowBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public LArrowBubble(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor exists only from API level 21.
     */
    @TargetApi(21)
    public LArrowBubble(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs, defStyleAttr);
    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr) {

    }

    public void setStyle(IWidowStyle s) {
        this.style = s;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtil.infoTag("0127","onDraw");
        // Size is captured from the measured dimensions at the first draw with a non-zero width
        // and is not refreshed later, so a resized view keeps drawing at its first size.
        if (width == 0) {
            width = getMeasuredWidth();
            height = getMeasuredHeight();
            LogUtil.infoTag("0127","mWidth == 0");
        }
        if (width != 0 && height != 0) {

            if (style != null) {
                style.onDrawBackground(canvas, width, height);
                style.onDrawBackgroundBorder(canvas, width, height);
            }
        }else {
            LogUtil.infoTag("0127","mWidth == 0 return");
        }
    }
}
