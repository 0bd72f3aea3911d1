// Working replacement for the tree-list helper (com.zhy.tree.bean, a blog demo, never published):
// one node of the tree.
package com.zhy.tree.bean;

import java.util.ArrayList;
import java.util.List;

public class Node {
    private int id;
    private int pId;
    private String name;
    private boolean isExpand;
    private Node parent;
    private List<Node> children = new ArrayList<>();

    public Node(int id, int pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isParentExpand() {
        return parent == null || parent.isExpand();
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /** Collapsing a node collapses its children too. */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    public List<Node> getChildren() {
        return children;
    }

    public void setChildren(List<Node> children) {
        this.children = children;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }
}
