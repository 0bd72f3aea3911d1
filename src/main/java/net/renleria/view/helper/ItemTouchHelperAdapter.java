package net.renleria.view.helper;

/**
 * An adapter whose rows can be moved or swiped away through SimpleItemTouchHelperCallback.
 */
public interface ItemTouchHelperAdapter {

    /** A dragged row passed another; false leaves the rows where they are. */
    boolean onItemMove(int fromPosition, int toPosition);

    /** A row was swiped away. */
    void onItemDismiss(int position);
}
