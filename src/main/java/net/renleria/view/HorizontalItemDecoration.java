package net.renleria.view;

import android.content.Context;

/**
 * Spacing of a horizontal list, itemSpace in dp: the first item gets a full left space, the others
 * half a space on each side (LinearHorizontalItemDecoration's general case).
 */
public class HorizontalItemDecoration extends LinearHorizontalItemDecoration {

    public HorizontalItemDecoration(Context context, int itemSpace) {
        super(context, itemSpace, "");
    }
}
