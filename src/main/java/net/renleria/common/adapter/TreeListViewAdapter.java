/*
 * Base adapter that flattens a tree of data into sorted Nodes through TreeHelper and exposes only
 * the visible ones to a ListView. The constructor takes over the list's item click handler, so a
 * click first toggles the node and then informs the optional OnTreeNodeClickListener. Subclasses
 * build each row in getConvertView and may name one view through setPadingView, which getView then
 * indents by depth.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zhy.tree.bean.Node;
import com.zhy.tree.bean.TreeHelper;

import java.util.List;

public abstract class TreeListViewAdapter<T> extends BaseAdapter {

    public Context context;
    /**
     * Every node in tree order; visibleNodes is recomputed from it whenever expansion changes.
     */
    public List<Node> sortedNodes;
    public List<Node> visibleNodes;

    public LayoutInflater inflater;

    public OnTreeNodeClickListener clickListener;

    public View paddingView;

    public TreeListViewAdapter(ListView mTree, Context context, List<T> datas,
                               int defaultExpandLevel) throws IllegalArgumentException,
            IllegalAccessException {
        this.context = context;
        sortedNodes = TreeHelper.getSortedNodes(datas, defaultExpandLevel);
        visibleNodes = TreeHelper.filterVisibleNode(sortedNodes);
        inflater = LayoutInflater.from(context);

        // Replaces any click listener already set on the list.
        mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                expandOrCollapse(position);

                if (clickListener != null) {
                    // The node is fetched after expandOrCollapse has run, so it comes from the
                    // list that call may have just rebuilt.
                    clickListener.onClick(visibleNodes.get(position), position);
                }
            }
        });
    }

    public void expandOrCollapse(int position) {
        Node n = visibleNodes.get(position);
        if (n != null) {
            // Leaves have nothing to toggle, so the list is not rebuilt.
            if (n.isLeaf()) {
                return;
            }
            n.setExpand(!n.isExpand());
            // Recomputes visibleNodes from the full list so getCount and getItem match the new
            // expansion state.
            visibleNodes = TreeHelper.filterVisibleNode(sortedNodes);
            this.notifyDataSetChanged();// 刷新视图
        }
    }

    @Override
    public int getCount() {
        return visibleNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Node node = visibleNodes.get(position);
        View view = getConvertView(node, position, convertView, parent);

        // Indent the current padding view according to the node's depth.
        if (paddingView != null) {
            // Left padding is the level times 30 pixels, e.g. 90 for a level 3 node, with 3 on the
            // other sides; paddingView keeps its value between calls, so getConvertView must set
            // or clear it for every row.
            paddingView.setPadding(node.getLevel() * 30, 3, 3, 3);
        }

        return view;
    }

    public abstract View getConvertView(Node node, int position, View convertView,
                                        ViewGroup parent);

    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener listener) {
        clickListener = listener;
    }

    public void setPadingView(View view) {
        this.paddingView = view;
    }
}
