/*
 * Shows a flat list of ChoicePopupItem entries in a RecyclerView, split into header rows and
 * selectable content rows. getItemViewType decides for each position which kind a row is,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it in, showing the
 * check icon on items marked as chosen. Content rows carry their position as a view tag, so
 * onClick can pass that position to the registered listener. setData replaces the list, and
 * setChoiceItem or setChoiceSeasonItem move the chosen mark and then redraw every row.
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

public class ChoicePopupAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * May stay null, in which case clicks are ignored.
     */
    public OnViewItemClickListener itemClickListener;
    /**
     * Held by reference: setData keeps the caller's list, and the choice methods change flags on
     * its elements in place.
     */
    public List<ChoicePopupItem> items;
    /**
     * This is overwritten by getItemViewType on every call and holds the type of the last position
     * queried there.
     */
    public int itemType;

    /**
     * Item types that decide the content-row text: getLeagueName for 3, getName for 4, and
     * getValue for any other type.
     */
    public static final int TYPE_LEAGUE_NAME = 3;
    public static final int TYPE_NAME = 4;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 from getItemViewType is a header; every other value gets a content row.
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
        // A null entry is skipped, so the row keeps whatever an earlier bind put into it.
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
            if (item.getType() == TYPE_LEAGUE_NAME) {
                ((ContentViewHolder) holder).mName.setText(item.getLeagueName());
            } else if (item.getType() == TYPE_NAME) {
                ((ContentViewHolder) holder).mName.setText(item.getName());
            } else {
                ((ContentViewHolder) holder).mName.setText(item.getValue());
            }
            // The tag holds the adapter position at bind time, and onClick casts it back to
            // Integer.
            holder.itemView.setTag(position);
            ((ContentViewHolder) holder).itemView.setOnClickListener(this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        ChoicePopupItem item = items.get(position);
        //如果type = 2，code 为null的归属为title,其它都为内容
        itemType = item.getType();
        // Example: type 2 with an empty code and value "A" returns 0 (header). The same item with
        // value 全国 returns 1, and any item whose type is not 2 returns 1.
        if (item.getType() != 2 || !TextUtils.isEmpty(item.getCode()) || TextUtils.equals(item.getValue(), "全国")) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // Rows are counted only when CollectionUtil reports a non-empty list; otherwise there are
        // zero.
        if (!CollectionUtil.isEmpty(items)) {
            return items.size();
        } else {
            return 0;
        }
    }

    public void setData(List<ChoicePopupItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // Only content rows get this listener and an Integer tag, so the cast matches what
            // onBindViewHolder set.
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
     * Marks every item whose value equals the value at position and clears all the others. If
     * several items share that value, several rows end up chosen.
     */
    public void setChoiceItem(int position) {
        for (ChoicePopupItem item : items) {
            if (TextUtils.equals(item.getValue(), items.get(position).getValue())) {
                item.setChoice(true);
            } else {
                item.setChoice(false);
            }
        }
        // Redraws every row, because any number of flags may have changed.
        notifyDataSetChanged();
    }

    /**
     * Works like setChoiceItem but compares by id, so all items that share the chosen id are
     * marked.
     */
    public void setChoiceSeasonItem(int position) {
        for (ChoicePopupItem item : items) {
            if (item.getId() == items.get(position).getId()) {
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
