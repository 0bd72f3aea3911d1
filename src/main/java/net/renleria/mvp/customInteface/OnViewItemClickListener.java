/*
 * Reports a click on a list item's view with its position.
 */
package net.renleria.mvp.customInteface;

import android.view.View;

/**
 * item点击接口
 */
public interface OnViewItemClickListener {
    void onItemClick(View view, int position);
}
