// Working replacement for XToast (com.hjq.xtoast, JitPack only): a small floating window built from a
// layout, shown over the activity at a gravity and offset, with click handlers on its views.
package com.hjq.xtoast;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class XToast {
    public interface OnClickListener<V extends View> {
        void onClick(XToast toast, V view);
    }

    private final Activity activity;
    private View contentView;
    private int animStyle = -1;
    private int gravity = Gravity.CENTER;
    private int xOffset;
    private int yOffset;
    private PopupWindow window;

    private XToast(Activity activity) {
        this.activity = activity;
    }

    public static XToast with(Activity activity) {
        return new XToast(activity);
    }

    public XToast setContentView(int layoutId) {
        contentView = LayoutInflater.from(activity).inflate(layoutId, null);
        return this;
    }

    public XToast setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public XToast setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public XToast setXOffset(int xOffset) {
        this.xOffset = xOffset;
        return this;
    }

    public XToast setYOffset(int yOffset) {
        this.yOffset = yOffset;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> XToast setOnClickListener(int viewId, OnClickListener<V> listener) {
        View view = contentView == null ? null : contentView.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(v -> listener.onClick(this, (V) v));
        }
        return this;
    }

    public XToast show() {
        if (contentView == null || activity.isFinishing()) {
            return this;
        }
        if (window == null) {
            window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (animStyle != -1) {
                window.setAnimationStyle(animStyle);
            }
        }
        View anchor = activity.getWindow().getDecorView();
        anchor.post(() -> {
            if (!activity.isFinishing() && !window.isShowing()) {
                window.showAtLocation(anchor, gravity, xOffset, yOffset);
            }
        });
        return this;
    }

    public void cancel() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    public boolean isShow() {
        return window != null && window.isShowing();
    }
}
