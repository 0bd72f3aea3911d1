/*
 * Lists ChoicePopupItem location entries as header rows and selectable rows in a RecyclerView.
 * getItemViewType classifies each position, onCreateViewHolder inflates a header or a content
 * layout, and onBindViewHolder writes the item's value and shows the check icon on chosen items.
 * Each content row is tagged with its position so that onClick can report it to the listener.
 * setData swaps the list and setChoiceItem moves the chosen mark, and both redraw every row.
 */
package net.renleria.mvp.screeningLeague;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.mvp.customInteface.OnViewItemClickListener;
import net.renleria.util.CollectionUtil;

public class FilterLeagueLocationAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public OnViewItemClickListener itemClickListener;
    public List<ChoicePopupItem> items;
    /**
     * Overwritten on every getItemViewType call with the type of the last position queried.
     */
    public int itemType;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a header; every other type gets a content row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.honor_title, parent, false);
            return new TitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choice_iteam_content, parent, false);
            return new ContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChoicePopupItem item = items.get(position);
        // Null entries are skipped and the recycled row keeps its earlier content.
        if (item == null) {
            return;
        }
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).title.setText(item.getValue());
        } else if (holder instanceof ContentViewHolder) {
            if (item.isChoice()) {
                ((ContentViewHolder) holder).mIcon.setVisibility(View.VISIBLE);
            } else {
                ((ContentViewHolder) holder).mIcon.setVisibility(View.GONE);
            }
            ((ContentViewHolder) holder).mName.setText(item.getValue());
            // onClick reads this tag back as an Integer position.
            holder.itemView.setTag(position);
            ((ContentViewHolder) holder).itemView.setOnClickListener(this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        ChoicePopupItem item = items.get(position);
        //如果type = 2，code 为null的归属为title,其它都为内容
        itemType = item.getType();
        // Example: type 2 with an empty code is a header (0) unless its value is 全国. A non-empty
        // code or any other type gives a content row (1).
        if (item.getType() != 2 || !TextUtils.isEmpty(item.getCode()) || TextUtils.equals(item.getValue(), "全国")) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows unless CollectionUtil reports the list as non-empty.
        if (!CollectionUtil.isEmpty(items)) {
            return items.size();
        } else {
            return 0;
        }
    }

    public void setData(List<ChoicePopupItem> items) {
        // Stores the caller's list by reference, so later changes to it show up after the next
        // redraw.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // The tag is set only on content rows, which are the only rows that get this listener.
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    public void setOnItemClick(OnViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_name)
        public TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Marks each item whose value matches the item at position and clears the rest; duplicate
     * values leave several rows chosen. position must be a valid index into items.
     */
    public void setChoiceItem(int position) {
        for (ChoicePopupItem item : items) {
            if (TextUtils.equals(item.getValue(), items.get(position).getValue())) {
                item.setChoice(true);
            } else {
                item.setChoice(false);
            }
        }
        notifyDataSetChanged();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.choice_item_name)
        public TextView mName;
        @BindView(R.id.choice_item_icon)
        public ImageView mIcon;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
