/*
 * Describes one node for a tree view built by the com.zhy.tree library. Annotations mark which
 * field is the node id, which is the parent id and which is the label, so the library can link
 * nodes by matching ids. It also keeps a nullable team count, and toString prints all four fields.
 */
package net.renleria.admin.model;

import com.zhy.tree.bean.TreeNodeId;
import com.zhy.tree.bean.TreeNodeLabel;
import com.zhy.tree.bean.TreeNodePid;

import java.io.Serializable;

public class FileBean implements Serializable {
    /**
     * A node whose parentId equals another node's _id is treated by the tree library as that
     * node's child.
     */
    @TreeNodeId
    public int _id;
    @TreeNodePid
    public int parentId;
    @TreeNodeLabel
    public String name;
    /**
     * A boxed Long, so it can be null, and toString then prints "teamCount=null".
     */
    public Long teamCount;

    @Override
    public String toString() {
        return "FileBean{" +
                "_id=" + _id +
                ", parentId=" + parentId +
                ", name='" + name + '\'' +
                ", teamCount=" + teamCount +
                '}';
    }

    public Long getTeamCount() {
        return teamCount;
    }

    public int get_id() {
        return _id;
    }

    public void setTeamCount(Long teamCount) {
        this.teamCount = teamCount;
    }

    public void set_id(int _id) {
        this._id = _id;
    }


    /**
     * This is the only constructor, so no no-argument instance can be created. Both ids are plain
     * ints and default to nothing, so a caller must supply real values.
     */
    public FileBean(int _id, int parentId,
                    String name, Long teamCount) {
        this._id = _id;
        this.parentId = parentId;
        this.name = name;
        this.teamCount = teamCount;
    }

}
