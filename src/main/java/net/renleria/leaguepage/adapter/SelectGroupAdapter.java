/*
 * Shows a sectioned list in which header rows carry a stage name and content rows carry a group
 * name with a check box. Tapping a content row flips the group's check flag and adds or removes
 * its id, as a string, in a static list that getIdList returns. The check box passes its clicks to
 * the row, so both paths run the same toggle.
 */
package net.renleria.leaguepage.adapter;

import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.model.GroupListTitleEntry;

public class SelectGroupAdapter
        extends BaseSectionQuickAdapter<GroupListTitleEntry, com.chad.library.adapter.base.viewholder.BaseViewHolder> {


    /**
     * Static, so the ids outlive any one adapter and every instance shares them; nothing in this
     * class clears the list.
     */
    public static List<String> selectedGroupIds = new ArrayList<>();

    public SelectGroupAdapter(List<GroupListTitleEntry> data) {
        super(R.layout.item_choose_group_pop_header, R.layout.item_choose_group_pop_content, data);
    }

    @Override
    public void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, GroupListTitleEntry item) {
        helper.setText(R.id.itemTvContentGroupName, item.getStageGroup().getSeasonGroupName());
        CheckBox itemTvContentCheckBox = helper.getView(R.id.itemTvContentCheckBox);
        // The box is set from the model flag on every bind, so a recycled view shows this group's
        // state rather than the previous row's.
        itemTvContentCheckBox.setChecked(item.getStageGroup().isCheck());
        RelativeLayout itemRelContent = helper.getView(R.id.itemRelContent);
        // Toggling the row updates the check box and the shared list of selected group ids
        itemRelContent.setOnClickListener(view -> {
            boolean check = item.getStageGroup().isCheck();
            if (check) {
                itemTvContentCheckBox.setChecked(false);
                selectedGroupIds.remove(String.valueOf(item.getStageGroup().getSeasonGroupId()));
            } else {
                itemTvContentCheckBox.setChecked(true);
                selectedGroupIds.add(String.valueOf(item.getStageGroup().getSeasonGroupId()));
            }
            // The flag is flipped only after the list update, so the branch above reads the state
            // from before the tap.
            item.getStageGroup().setCheck(!check);
        });

        // Without this, a tap on the box would toggle it visually but leave the flag and the id
        // list unchanged.
        itemTvContentCheckBox.setOnClickListener(view -> itemRelContent.performClick());

    }

    @Override
    public void convertHeader(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, GroupListTitleEntry item) {
        helper.setText(R.id.itemTvHeaderTitle, item.getStageName());
    }

    /**
     * Returns the shared static list itself, not a copy.
     */
    public List<String> getIdList() {
        return selectedGroupIds;
    }


}
