/*
 * Builds a tree-list adapter for camera entries: the constructor registers a title provider that
 * gets the camera listener and an item provider that gets the page and click listener. getItemType
 * then picks a provider for each node by the node's class.
 */
package net.renleria.leaguepage.adapter.node;

import com.chad.library.adapter.base.BaseNodeAdapter;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import app.core.league.node.item.CameraHeaderNode;
import app.core.league.node.item.CameraItemNode;
import app.core.league.node.item.CameraItemProvider;
import app.core.league.node.item.CameraListener;
import app.core.league.node.item.CameraTitleProvider;
import app.core.league.node.item.OnItemNodeClickListener;

public class CameraNodeAdapter extends BaseNodeAdapter {

    public static final int TYPE_BASE = 110;
    public CameraNodeAdapter(int page, CameraListener listener, OnItemNodeClickListener onItemNodeClickListener) {
        super();
        addFullSpanNodeProvider(new CameraTitleProvider(listener));
        // Both providers are full-span, so in a grid layout headers and items each fill a whole
        // row.
        addFullSpanNodeProvider(new CameraItemProvider(page, onItemNodeClickListener));
    }
    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode baseNode = data.get(position);
        // Header nodes give type 0 and item nodes give type 1. Any other node class gives -1.
        if (baseNode instanceof CameraHeaderNode) {
            return 0;
        } else if (baseNode instanceof CameraItemNode) {
            return 1;
        }
        return -1;
    }

}
