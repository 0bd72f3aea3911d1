package com.ak.base.utils;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the Torch ad SDK's view helper (com.ak.base.utils.ViewUtils). */
public final class ViewUtils {
    /** Adds child to parent, first taking it off a former parent; a null child adds nothing. */
    public static void addChildView(ViewGroup parent, View child) {
        if (parent == null || child == null) {
            return;
        }
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        parent.addView(child);
    }
}
