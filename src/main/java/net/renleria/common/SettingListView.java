package net.renleria.common;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The list of a settings screen (rows of a SettingListAdapter); a click on a row goes to the
 * listener the screen hands in.
 */
public class SettingListView extends ListView {

	public SettingListView(Context context, AdapterView.OnItemClickListener listener) {
		super(context);
		setOnItemClickListener(listener);
	}
}
