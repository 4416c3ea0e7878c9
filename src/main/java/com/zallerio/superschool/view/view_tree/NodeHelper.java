/*
 * Links each node to its parent department and flattens the result depth-first, so each department
 * is followed by its whole subtree, with levels set for indentation.
 */
package com.zallerio.superschool.view.view_tree;

import java.util.ArrayList;
import java.util.List;

/**
 * 把节点按父子关系排成树的显示顺序:父部门在前,下属紧随其后
 */
public class NodeHelper {

    public static List<Node> sortNodes(List<Node> nodes) {
        List<Node> roots = new ArrayList<>();
        // Clearing first keeps repeated calls from adding the same children twice.
        for (Node node : nodes) node.children.clear();
        for (Node node : nodes) {
            Node parent = null;
            // Ids are compared as strings, so 5 and "5" match. Only departments can be parents,
            // and with duplicate ids the last match wins. Nodes with no matching parent become
            // roots in input order.
            for (Node other : nodes)
                if (other != node && other.getType() == Node.TYPE_DEPARTMENT && String.valueOf(other.get_id()).equals(String.valueOf(node.get_parentId())))
                    parent = other;
            if (parent == null) roots.add(node);
            else parent.children.add(node);
        }
        List<Node> sorted = new ArrayList<>();
        for (Node root : roots) addAll(sorted, root, 0);
        return sorted;
    }

    private static void addAll(List<Node> sorted, Node node, int level) {
        node.setLevel(level);
        sorted.add(node);
        for (Node child : node.children) addAll(sorted, child, level + 1);
    }
}
