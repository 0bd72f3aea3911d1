package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;

import net.renleria.view.round.RoundedImageView;

/**
 * Image view with rounded corners: the RoundedImageView under the name its layouts use.
 */
public class RoundImageView extends RoundedImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
