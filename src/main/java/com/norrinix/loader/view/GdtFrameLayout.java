/*
 * FrameLayout that forwards its attach and detach events to one optional listener, each time after
 * the superclass has handled the event.
 */
package com.norrinix.loader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GdtFrameLayout extends FrameLayout {
    public AttachedToWindowListener listener;

    public GdtFrameLayout(Context context) {
        super(context);
    }

    public GdtFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GdtFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is kept; a new one replaces the old, and null stops forwarding.
     */
    public void setOnAttachedToWindowListener(AttachedToWindowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        // The superclass runs first, so the listener sees a fully attached view.
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.onDetachedFromWindow();
        }
    }
    
    public interface AttachedToWindowListener {
        void onAttachedToWindow();

        void onDetachedFromWindow();
    }
}
