/*
 * Feeds a list of SettingItem entries to an AdapterView, one row for each item. addItem appends to
 * items, and getCount, getItem and getView all read that list, so the caller must notify the
 * adapter after adding items that are already on screen. getView inflates a row and its ViewHolder
 * only when no recycled view is given, keeps the holder in the view's tag, and then binds the item
 * through ViewHolder.bind. Only the def type has a layout and a binding.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.model.SettingItem;

public class SettingItemAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Starts empty, so the adapter shows no rows until addItem is called.
     */
    public List<SettingItem> items = new ArrayList<>();

    public SettingItemAdapter(Context context) {
        this.context = context;
        inflater =LayoutInflater.from(context);
    }

    public void addItem(SettingItem item){
        items.add(item);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SettingItem getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so ids are not stable when items are inserted before
        // others.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view already holds its ViewHolder in its tag, so inflation and view lookup
        // happen only for new rows.
        if (view == null) {
            SettingItem.Type type = getItem(i).getType();
            switch (type){
                case def:
                    view = inflater.inflate(R.layout.settings_item_with_message, viewGroup,false);
                    ViewHolder viewHolder = new ViewHolder(view);
                    view.setTag(viewHolder);
                    break;
                default:
                    break;
            }
        }
        // Runs for both new and recycled rows, so every visible row shows the item currently at
        // position i.
        ViewHolder.bind((ViewHolder)view.getTag(), getItem(i));
        return view;
    }
    public class ViewHolder {

        @BindView(R.id.tv_title)
        public TextView title;
        @BindView(R.id.tv_message)
        public TextView message;

        /**
         * Static entry point that lets the adapter bind through a holder taken from a view tag.
         */
        public static void bind(ViewHolder viewHolder, SettingItem item){
            viewHolder.bindItem(item);
        }

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }

        private void bindItem(SettingItem item){
            // Sets the text and colours of both views for def items. Other types leave the views
            // unchanged.
            switch (item.getType()){
                case def:
                    title.setText(item.getTitle());
                    title.setTextColor(item.getTitleColor());
                    message.setText(item.getMessage());
                    message.setTextColor(item.getMessageColor());
                    break;
                default:
                    break;
            }
        }


    }
}
