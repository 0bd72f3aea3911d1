// Working replacement for the tree-list helper (com.zhy.tree.bean, a blog demo, never published):
// builds nodes from beans by their annotated fields, orders them depth first and picks the rows
// to show.
package com.zhy.tree.bean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TreeHelper {

    public static <T> List<Node> getSortedNodes(List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        List<Node> result = new ArrayList<>();
        for (Node root : getRootNodes(convertData2Node(datas))) {
            addNode(result, root, defaultExpandLevel, 1);
        }
        return result;
    }

    public static List<Node> filterVisibleNode(List<Node> nodes) {
        List<Node> result = new ArrayList<>();
        for (Node node : nodes) {
            if (node.isRoot() || node.isParentExpand()) {
                result.add(node);
            }
        }
        return result;
    }

    private static <T> List<Node> convertData2Node(List<T> datas) throws IllegalAccessException {
        List<Node> nodes = new ArrayList<>();
        for (T t : datas) {
            int id = -1, pId = -1;
            String label = null;
            for (Field f : t.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                if (f.getAnnotation(TreeNodeId.class) != null) {
                    id = f.getInt(t);
                } else if (f.getAnnotation(TreeNodePid.class) != null) {
                    pId = f.getInt(t);
                } else if (f.getAnnotation(TreeNodeLabel.class) != null) {
                    label = (String) f.get(t);
                }
            }
            nodes.add(new Node(id, pId, label));
        }
        for (Node n : nodes) {
            for (Node m : nodes) {
                if (m.getpId() == n.getId()) {
                    n.getChildren().add(m);
                    m.setParent(n);
                }
            }
        }
        return nodes;
    }

    private static List<Node> getRootNodes(List<Node> nodes) {
        List<Node> roots = new ArrayList<>();
        for (Node node : nodes) {
            if (node.isRoot()) {
                roots.add(node);
            }
        }
        return roots;
    }

    private static void addNode(List<Node> nodes, Node node, int defaultExpandLevel, int currentLevel) {
        nodes.add(node);
        if (defaultExpandLevel >= currentLevel) {
            node.setExpand(true);
        }
        for (Node child : node.getChildren()) {
            addNode(nodes, child, defaultExpandLevel, currentLevel + 1);
        }
    }
}
