/*
 * Lists video entries as centred text rows labelled "视频 N" and tracks one selected row, drawn in a
 * dimmed white. The constructor reverses the given list in place and builds a position-to-label
 * map, so the bottom row is "视频 1". getView builds or reuses a plain TextView, applies the
 * selected or normal colour, and attaches a click handler that reports the item to the
 * ClickListener and moves the selection. selectedView and selectedPosition are shared between
 * binding and clicks and must stay in step.
 */
package cn.alsafen.liveplus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.alsafen.liveplus.util.DensityUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoListAdapter extends BaseAdapter {

    public Context context;
    public List<String> items;
    public TextView selectedView;
    public Map<Integer, String> labels;
    /**
     * -1 means no row has been selected yet.
     */
    private int selectedPosition = -1;

    public ClickListener clickListener;

    public VideoListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        // With a null list, labels stays null and getCount returns 0, so no rows are bound.
        if (this.items != null) {
            // This reverses the caller's own list, not a copy. Labels count down: with 3 items,
            // positions 0, 1 and 2 get "视频 3", "视频 2" and "视频 1".
            Collections.reverse(this.items);
            labels = new HashMap<Integer, String>();
            int size = this.items.size();
            for (int i = 0; i < size; i++) {
                labels.put(i, "视频 " + (size - i));
            }
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setHeight(DensityUtil.dip2px(40.0F));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.label = label;
            // The TextView itself is the row view, and the holder is kept in its tag for reuse.
            convertView = label;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The last row ("视频 1") starts dimmed and becomes the selection if nothing is selected
        // yet. The colour is set on every bind so a recycled view shows this row's state.
        if (selectedPosition == -1 && position == items.size() - 1) {
            selectedPosition = position;
        }
        if (position == selectedPosition) {
            holder.label.setTextColor(Color.parseColor("#77FFFFFF"));
            selectedView = holder.label;
        } else {
            holder.label.setTextColor(Color.parseColor("#FFFFFFFF"));
            if (selectedView == holder.label) {
                selectedView = null;
            }
        }

        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.click(items.get(position));
                }
                // Clicking the row that is already selected only notifies the listener; otherwise
                // the old selection goes back to plain white first.
                if (view != selectedView) {
                    if (selectedView != null) {
                        selectedView.setTextColor(Color.parseColor("#FFFFFFFF"));
                    }
                    TextView tv = (TextView) view;
                    tv.setTextColor(Color.parseColor("#77FFFFFF"));
                    selectedView = tv;
                    selectedPosition = position;
                }
            }
        });

        holder.label.setText(labels.get(position));

        return convertView;
    }

    public class ViewHolder {
        public TextView label;
    }

    public interface ClickListener {
        void click(String str);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
