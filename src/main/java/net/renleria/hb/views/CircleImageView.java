package net.renleria.hb.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The circular image view under this package's name: it is net.renleria.view.CircleImageView.
 */
public class CircleImageView extends net.renleria.view.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
