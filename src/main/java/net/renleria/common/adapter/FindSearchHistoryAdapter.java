/*
 * Lists saved search keys for a ListView, with a delete button on each row. Rows reuse a holder
 * stored as the view's tag. Tapping delete removes the entry from the database and from the shared
 * list, then redraws. When the last entry is gone, a SearchActivity host is told to rebuild its
 * search list.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.db.SearchHistory;
import net.renleria.live.biz.UserBiz;
import net.renleria.search.SearchActivity;

public class FindSearchHistoryAdapter extends BaseAdapter {

    public Context context;
    public List<SearchHistory> historyList;
    public LayoutInflater inflater;

    public FindSearchHistoryAdapter(Context context, List<SearchHistory> historyList) {
        this.context = context;
        this.historyList = historyList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still expect a non-null list.
        return historyList == null ? 0 : historyList.size();
    }

    @Override
    public Object getItem(int position) {
        return historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SearchHistory item = historyList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // A new row stores its holder as the view tag, so recycled views skip the view
            // lookups.
            convertView = inflater.inflate(R.layout.search_history_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        // Only the first row shows the spacer view.
        if (position == 0)
            holder.emptyPlace.setVisibility(View.VISIBLE);
        else
            holder.emptyPlace.setVisibility(View.GONE);

        holder.searchName.setText(item.getSearchKey());
        holder.searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserBiz.searchHistoryDao.delete(item);
                // Removes by the position captured when this row was bound. The list is the same
                // object passed to the constructor, so the caller's list shrinks as well.
                historyList.remove(position);
                if (historyList == null || historyList.size() == 0) {
                    // Only a SearchActivity host is notified; any other host just gets the redraw.
                    if (context instanceof SearchActivity)
                        ((SearchActivity) context).initSearchList();
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.empty_place)
        public View emptyPlace;
        @BindView(R.id.search_name)
        public TextView searchName;
        @BindView(R.id.search_delete)
        public LinearLayout searchDelete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
