/*
 * Feeds a RecyclerView with CityModel rows from the list given at construction, each row a single
 * text view. Binding a row writes the name and extra into it and attaches a click listener. That
 * listener hands the row's model to the ItemClickListener if one has been set.
 */
package net.renleria.mvp.login.country.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.renleria.R;

import app.common.widget.city.picker.listener.ItemClickListener;
import net.renleria.mvp.login.country.model.CityModel;

public class HotRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CityModel> data;
    private ItemClickListener itemClickListener;

    private Context context;


    public HotRecyclerViewAdapter(Context context, List<CityModel> data) {
        this.data = data;
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(LayoutInflater.from(context).inflate(R.layout.item_layout_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final CityModel cityItem = data.get(position);
        final CityViewHolder cityViewHolder = (CityViewHolder) holder;
        // Two spaces separate name and extra; for example, name France with extra 33 shows as
        // France  33.
        cityViewHolder.cityText.setText(cityItem.getCityName() + "  " + cityItem.getExtra());

        // A new listener is attached on every bind and replaces the one from the holder's previous
        // position, so a recycled row reports its current model.
        cityViewHolder.cityText.setOnClickListener(view -> {
            handleItemClick(cityItem, view);
        });
    }

    private void handleItemClick(CityModel cityItem, View view) {
        // Clicks that arrive before setItemClickListener is called are dropped without any effect.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(cityItem);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder's data.get is never reached with null
        // data.
        return data != null ? data.size() : 0;
    }


    public class CityViewHolder extends RecyclerView.ViewHolder {

        public TextView cityText;


        public CityViewHolder(View itemView) {
            super(itemView);
            cityText = (TextView) itemView.findViewById(R.id.tv_city);
        }
    }
}
