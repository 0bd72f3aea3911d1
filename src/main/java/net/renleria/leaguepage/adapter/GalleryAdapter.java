/*
 * Shows a row of text chips for one kind of filter item, chosen by dataType, and reports taps to a
 * listener. In multi-select mode, checkItemPositions holds the checked positions, with 0 as the
 * default entry. setCheckItems toggles a position and clearChecks resets the list to 0 alone. Each
 * change refreshes the list, so onBindViewHolder repaints every chip from checkItemPositions.
 */
package net.renleria.leaguepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonGroup;
import net.renleria.live.db.SportsCenter;
import net.renleria.live.db.Stage;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    public List items;
    public int checkItem = 1;
    public Context context;
    /**
     * Positions currently checked. In multi-select mode the list starts as [0], and setCheckItems
     * and clearChecks put 0 back whenever it would become empty.
     */
    public ArrayList<Integer> checkItemPositions = new ArrayList<>();
    public LayoutInflater inflater;
    /**
     * 1 Season, 2 Stage, 3 SeasonGroup, 4 SportsCenter. items must hold that type, because
     * onBindViewHolder casts each element to it.
     */
    public int dataType;
    public OnRecyclerViewItemClickListener itemClickListener;
    public boolean multiSelect;

    public GalleryAdapter(Context context, List items, boolean isMultiSelect, int dataType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.dataType = dataType;
        this.multiSelect = isMultiSelect;
        if (isMultiSelect) {
            checkItemPositions.add(0);
        }
    }

    public void setCheckItem(int position) {
        checkItem = position;
        notifyDataSetChanged();
    }

    /**
     * Toggles position. A matching entry is removed, and 0 is restored if the list becomes empty.
     * Otherwise any 0 entry met during the scan is dropped and position is appended. Starting from
     * [0], setCheckItems(3) gives [3], and calling it again gives [0].
     */
    public void setCheckItems(int position) {
        for (int i = 0; i < checkItemPositions.size(); i++) {
            if (checkItemPositions.get(i) == position) {
                // i is an int, so this removes by index, not by value.
                checkItemPositions.remove(i);
                if (checkItemPositions.size() == 0) {
                    checkItemPositions.add(0);
                }
                notifyDataSetChanged();
                return;
            }
            if (checkItemPositions.get(i) == 0) {
                checkItemPositions.remove(i);
            }
        }
        checkItemPositions.add(position);
        notifyDataSetChanged();
    }

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Returns the live list, so a caller's changes to it affect what is drawn.
     */
    public ArrayList<Integer> getCheckItemPositions() {
        return checkItemPositions;
    }

    @Override
    public GalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(
                R.layout.item_constellation_layout, parent, false);

        GalleryAdapter.ViewHolder holder = new GalleryAdapter.ViewHolder(view);

        holder.text = (TextView) view.findViewById(R.id.text);

        return holder;
    }

    @Override
    public void onBindViewHolder(final GalleryAdapter.ViewHolder holder, final int position) {
        // The listener receives the position captured when this holder was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        // Position 0 gets slightly larger text than the others.
        if (position == 0) {
            holder.text.setTextSize(12);
        } else {
            holder.text.setTextSize(11);
        }
        // Check styling is applied only in multi-select mode; in single-select mode this method
        // sets no background or text color.
        if (multiSelect) {
            boolean flag = false;

            for (Integer item : checkItemPositions) {
                if (item == position) {
                    flag = true;
                    break;
                }
            }


            if (flag) {
                holder.text.setBackgroundResource(R.drawable.filter_select);
                holder.text.setTextColor(ContextCompat.getColor(context, R.color.cl_renleria_orange));
            } else {
                holder.text.setBackgroundResource(R.drawable.filter_default);
                holder.text.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            }
        }

        // Any other dataType leaves the text unchanged.
        switch (dataType) {
            case 1:
                holder.text.setText(((Season) items.get(position)).getSeasonName());
                break;
            case 2:
                holder.text.setText(((Stage) items.get(position)).getStageName());
                break;
            case 3:
                holder.text.setText(((SeasonGroup) items.get(position)).getShowName());
                break;
            case 4:
                holder.text.setText(((SportsCenter) items.get(position)).getSportsCenterName());
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public TextView text;

    }

    /**
     * Returns to the default state of position 0 checked alone.
     */
    public void clearChecks() {
        checkItemPositions.clear();
        checkItemPositions.add(0);
        notifyDataSetChanged();
    }
}
