/*
 * Shows season groups as a checkable list and records the ids of the rows the user ticks. A click
 * on either the row or its checkbox toggles the entry's own flag, the checkbox and the shared id
 * list together.
 */
package net.renleria.leaguepage.adapter;

import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.model.AgainstEntry;

public class SelectAgainstAdapter  extends BaseQuickAdapter<AgainstEntry, com.chad.library.adapter.base.viewholder.BaseViewHolder> {


    /**
     * Static, so every adapter instance shares this one list and it keeps its ids after an adapter
     * is discarded.
     */
    public static List<String> selectedIds = new ArrayList<>();

    public SelectAgainstAdapter(List<AgainstEntry> data) {
        super(R.layout.item_select_against, data);
    }


    public List<String> getIdList(){
        return selectedIds;
    }

    @Override
    public void convert(final com.chad.library.adapter.base.viewholder.BaseViewHolder holder, final AgainstEntry entry) {
        // Hides the divider only on the last row; with three entries, position 2.
        holder.setGone(R.id.divider,holder.getLayoutPosition() == getData().size()-1);
        holder.setText(R.id.itemTvName,entry.getSeasonGroupShowName());
        final CheckBox checkBox = holder.getView(R.id.itemTvCheckBox);
        checkBox.setChecked(entry.isCheck());
        final RelativeLayout itemRelContent = holder.getView(R.id.itemRelContent);
        itemRelContent.setOnClickListener(v->{
            // The entry's flag, not the checkbox, decides the direction; it is read before being
            // flipped at the end.
            boolean ischeck = entry.isCheck();
            if (ischeck){
                checkBox.setChecked(false);
                selectedIds.remove(String.valueOf(entry.getSeasonGroupId()));
            }else{
                checkBox.setChecked(true);
                selectedIds.add(String.valueOf(entry.getSeasonGroupId()));
            }

            entry.setCheck(!ischeck);
        });
        checkBox.setOnClickListener(v->{
            // Routes checkbox taps through the row listener so one toggle path updates the
            // checkbox, list and flag.
            itemRelContent.performClick();
        });
    }
}
