/*
 * Holds a tree entry's id, parent id and label, plus the type, depth and child list that
 * NodeHelper fills when ordering nodes for display.
 */
package com.zallerio.superschool.view.view_tree;

import java.util.ArrayList;
import java.util.List;

/**
 * 树的一个节点:部门(type 0)或员工,挂在父部门下
 */
public class Node {

    public static final int TYPE_DEPARTMENT = 0;

    private final Object _id;
    private final Object _parentId;
    private final String _label;
    /**
     * Left at 0 this equals TYPE_DEPARTMENT, so every node counts as a department, and can be a
     * parent, until setType is called.
     */
    private int type;
    private int level;
    /**
     * NodeHelper.sortNodes rebuilds this list on each call; it is package-private so only that
     * ordering code writes it.
     */
    final List<Node> children = new ArrayList<>();

    public Node(Object id, Object parentId, String label) {
        this._id = id;
        this._parentId = parentId;
        this._label = label;
    }

    public Object get_id() {
        return _id;
    }

    public Object get_parentId() {
        return _parentId;
    }

    public String get_label() {
        return _label;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Package-private because the depth is assigned during sorting.
     */
    void setLevel(int level) {
        this.level = level;
    }

    /** 列表中显示的文字 */
    public String getText() {
        return _label;
    }
}
