package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Circular download progress, in percent (0..100).
 */
public class CircleProgress extends CustomCircleProgress {

    public CircleProgress(Context context) {
        super(context);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        setCurrent(progress);
    }
}
