package net.renleria.view.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts dragging a row (from its drag handle).
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
