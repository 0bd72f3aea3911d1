package net.renleria.common;

import android.content.Context;
import android.view.View;

/**
 * A row of a UniversalListAdapter: the row builds its own view, does its own action when it is
 * clicked, and carries a tag (the circle or battle it belongs to) that lists compare against.
 */
public interface IListItem {

	View getView(Context context);

	void performAction(Context context);

	Long getLongTag();
}
