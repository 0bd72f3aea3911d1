package net.renleria.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * ListView of IListItem rows: a click on a row runs that row's performAction.
 */
public class UniversalListView extends ListView implements AdapterView.OnItemClickListener {

	public UniversalListView(Context context) {
		super(context);
		setOnItemClickListener(this);
	}

	public UniversalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (item instanceof IListItem) {
			((IListItem) item).performAction(getContext());
		}
	}
}
