/*
 * Reports a long press on an item's view with its position.
 */
package net.renleria.mvp.customInteface;

import android.view.View;

public interface OnViewItemLongClick {
    void onLongClick(View view, int position);
}
