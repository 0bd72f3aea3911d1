package app.core.league.node.item;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/** A season's heading in the league honors list, holding that season's HonorItemNodes (shown open). */
public class HonorHeaderNode extends BaseExpandNode {
    private final List<BaseNode> childNode;
    private final String seasonName;

    public HonorHeaderNode(List<BaseNode> childNode, String seasonName) {
        this.childNode = childNode;
        this.seasonName = seasonName;
        setExpanded(true);
    }

    public String getSeasonName() {
        return seasonName;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
