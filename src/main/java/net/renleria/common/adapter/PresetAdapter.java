/*
 * Feeds a list of preset strings to an AdapterView, one TextView per row, and reuses rows through
 * a holder kept in the view's tag.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.renleria.R;

public class PresetAdapter extends BaseAdapter {

    public Context context;

    public ArrayList<String> presets;

    public LayoutInflater inflater;

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. It caches the
     * row's TextView.
     */
    public class TextViewHolder{

        public TextView textView;
    }


    public PresetAdapter(Context context, ArrayList<String> presets) {
        this.context = context;
        this.presets = presets;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return presets.size();
    }

    @Override
    public Object getItem(int i) {
        return presets.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The index doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextViewHolder holder;
        // Only a newly inflated row gets a new holder. A recycled row already has one from this
        // branch, so the cast in the else branch holds.
        if(view == null){
            holder = new TextViewHolder();
            view = inflater.inflate(R.layout.text_one_item,null);
            holder.textView = (TextView) view.findViewById(R.id.preset_text);
            view.setTag(holder);

        }else{
            holder = (TextViewHolder) view.getTag();
        }
        holder.textView.setText(presets.get(i));
        return view;
    }
}
