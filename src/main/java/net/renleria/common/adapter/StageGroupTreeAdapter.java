/*
 * Renders a tree of FileBean groups in a CanDragListView, building on TreeListViewAdapter, which
 * turns the data into visible Nodes and calls getConvertView for each row. Root rows show the
 * plain group layout on a white background. Deeper rows switch to the child layout, get a
 * background colour chosen by level, and hand their child container to the base class for
 * indentation. Each row shows a team count looked up by node id in a map built once in the
 * constructor. The dragEnabled flag, flipped by seting, decides whether drag handles show and
 * whether touching the handle lets the list start a drag.
 */
package net.renleria.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zhy.tree.bean.Node;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.admin.model.FileBean;
import net.renleria.util.CLog;
import net.renleria.view.CanDragListView;

public class StageGroupTreeAdapter<T> extends TreeListViewAdapter<T> {

    /**
     * The same list that was passed as datas, cast unchecked, so T must be FileBean or the loop in
     * buildTeamCountMap fails with a ClassCastException.
     */
    public List<FileBean> fileBeans;
    public Context context3;
    /**
     * Team counts keyed by group id; filled only in the constructor, so later changes to fileBeans
     * are not reflected here.
     */
    public Map<Integer, Long> teamCountMap;
    public CanDragListView listView;
    /**
     * Starts false, so rows first render without drag handles.
     */
    public boolean dragEnabled = false;

    public StageGroupTreeAdapter(CanDragListView listView, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        super(listView, context, datas, defaultExpandLevel);
        this.listView = listView;
        fileBeans = (List<FileBean>) datas;
        context3 = context;
        // Runs after fileBeans is assigned, since the map is read from that list.
        buildTeamCountMap();
    }


    private void buildTeamCountMap() {
        teamCountMap = new HashMap<>();
        for (FileBean fileBean : fileBeans) {
            // Only the first bean for a given id is stored; a later duplicate with a different
            // count is ignored.
            if (teamCountMap.get(fileBean.get_id()) == null) {
                teamCountMap.put(fileBean.get_id(), fileBean.getTeamCount());
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getConvertView(Node node, int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.stage_group_list_item, parent, false);
            holder = new ViewHolder();
            holder.backGroup = (LinearLayout) convertView.findViewById(R.id.back_gruop);
            holder.groupItem = (LinearLayout) convertView.findViewById(R.id.group_item);
            holder.groupItemContent = (LinearLayout) convertView.findViewById(R.id.group_item_content);
            holder.groupName = (TextView) convertView.findViewById(R.id.tx_stage_group_name);
            holder.teamCount = (TextView) convertView.findViewById(R.id.team_count);
            holder.childGroupItem = (LinearLayout) convertView.findViewById(R.id.child_group_item);
            holder.dragIcon = (ImageView) convertView.findViewById(R.id.drag_icon);
            holder.childHandle = (LinearLayout) convertView.findViewById(R.id.child_handle);
            holder.childGroupName = (TextView) convertView.findViewById(R.id.tx_stage_child_group_name);
            holder.childTeamCount = (TextView) convertView.findViewById(R.id.team_child_count);
            holder.divider = convertView.findViewById(R.id.diver);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A node with a parent is a child group; root nodes take the else branch.
        if (node.getParent() != null) {
            holder.groupItem.setVisibility(View.GONE);
            holder.childGroupItem.setVisibility(View.VISIBLE);

            // Registers the child container as the padding view, so TreeListViewAdapter.getView
            // indents it by level times 30 pixels, e.g. 60 at level 2.
            setPadingView(holder.childGroupItem);
            // Level 1 and level 2 each get their own colour; level 3 and deeper all share
            // group_child.
            if (node.getLevel() == 1) {
                holder.backGroup.setBackgroundColor(ContextCompat.getColor(context3, R.color.rank_color));
            } else if (node.getLevel() == 2) {
                holder.backGroup.setBackgroundColor(ContextCompat.getColor(context3, R.color.toggle_off_color));
            } else {
                holder.backGroup.setBackgroundColor(ContextCompat.getColor(context3, R.color.group_child));
            }

            holder.childGroupName.setText(node.getName());
            // The view id is replaced with the node id on every bind.
            holder.childGroupName.setId(node.getId());
            // Builds left bracket, count, team hint, right bracket; when the map holds no count
            // for the id, String.valueOf receives null and yields the text null.
            holder.childTeamCount.setText(context3.getString(R.string.tx_bracket_left) + String.valueOf(teamCountMap.get(node.getId())) + context3
                    .getString(R.string.tx_team_num_hint) + context3.getString(R.string.tx_bracket_right));
        } else {
            // Clears the padding view so the base class neither indents a root row nor pads the
            // container left from the previous row.
            setPadingView(null);
            holder.groupItem.setVisibility(View.VISIBLE);
            holder.childGroupItem.setVisibility(View.GONE);
            holder.backGroup.setBackgroundColor(ContextCompat.getColor(context3, R.color.white));
            holder.groupName.setText(node.getName());
            holder.groupName.setId(node.getId());
            holder.teamCount.setText(context3.getString(R.string.tx_bracket_left) + String.valueOf(teamCountMap.get(node.getId())) + context3.getString
                    (R.string.tx_team_num_hint) + context3.getString(R.string.tx_bracket_right));
        }

        // The listener is replaced on each bind; it reads dragEnabled at touch time and returns
        // false so the list still receives the event.
        holder.dragIcon.setOnTouchListener((view, motionEvent) -> {
            if (dragEnabled) {
                listView.setCanDrag(true);
            } else {
                listView.setCanDrag(false);
            }

            CLog.d("StageGroupTreeAdapter", "mDragIcon");
            return false;
        });


        // Touching the row body always turns drag off, so only a touch that starts on the handle
        // can drag.
        holder.groupItemContent.setOnTouchListener((view, motionEvent) -> {
            listView.setCanDrag(false);
            CLog.d("StageGroupTreeAdapter", "mContent");

            return false;
        });

        // Both handles follow dragEnabled on every bind, since a recycled view may still carry the
        // other state.
        if (dragEnabled) {
            holder.childHandle.setVisibility(View.VISIBLE);
            holder.dragIcon.setVisibility(View.VISIBLE);
        } else {
            holder.childHandle.setVisibility(View.GONE);
            holder.dragIcon.setVisibility(View.GONE);
        }

        // Hides the divider only for the position equal to the last index of fileBeans.
        if (position == fileBeans.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);

        }

        return convertView;
    }

    // Toggles drag mode and redraws the list.
    public void seting() {
        // notifyDataSetChanged makes every visible row rebind, which applies the new flag to the
        // handles and touch behaviour.
        dragEnabled = !dragEnabled;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views on the convert view's tag; the private constructor limits creation to
     * this adapter.
     */
    public final class ViewHolder {
        public TextView groupName;
        public TextView teamCount;
        public LinearLayout groupItem;
        public LinearLayout groupItemContent;
        public LinearLayout childGroupItem;
        public TextView childGroupName;
        public TextView childTeamCount;
        public LinearLayout backGroup;
        public View divider;
        public ImageView dragIcon;
        public LinearLayout childHandle;

        private ViewHolder() {
        }
    }

    // Groups are always shown expanded; clicks do not toggle them.
    @Override
    public void expandOrCollapse(int position) {

    }
}
