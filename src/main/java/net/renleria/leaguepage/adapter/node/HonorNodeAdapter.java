/*
 * Builds a tree-list adapter for honor entries. getItemType maps header nodes to 0, item nodes to
 * 1 and any other class to -1.
 */
package net.renleria.leaguepage.adapter.node;

import com.chad.library.adapter.base.BaseNodeAdapter;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import app.core.league.node.item.HonorHeaderNode;
import app.core.league.node.item.HonorItemNode;
import app.core.league.node.item.HonorItemProvider;
import app.core.league.node.item.HonorTitleProvider;

public class HonorNodeAdapter extends BaseNodeAdapter {

    public static final int TYPE_BASE = 110;
    public HonorNodeAdapter() {
        super();
        addFullSpanNodeProvider(new HonorTitleProvider());
        // Unlike the title, items are not full-span, so a grid layout can place several items side
        // by side in one row.
        addNodeProvider(new HonorItemProvider());
    }
    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode baseNode = data.get(position);
        if (baseNode instanceof HonorHeaderNode) {
            return 0;
        } else if (baseNode instanceof HonorItemNode) {
            return 1;
        }
        return -1;
    }

}
