package net.renleria.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import net.renleria.common.IListItem;

/**
 * List of IListItem rows of any kind; each row makes its own view. addItem appends a row at the
 * end (a new message), addMsgItem puts a row at the top (older messages loaded page by page).
 */
public class UniversalListAdapter extends BaseAdapter {

	private List<IListItem> items = new ArrayList<IListItem>();
	private Context context;

	public UniversalListAdapter(Context context) {
		this.context = context;
	}

	public void addItem(IListItem item) {
		items.add(item);
		notifyDataSetChanged();
	}

	public void addMsgItem(IListItem item) {
		items.add(0, item);
	}

	public void deleteAllItems() {
		items.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public IListItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return items.get(position).getView(context);
	}
}
