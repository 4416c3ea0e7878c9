/*
 * A tree node whose text adds a head count for departments or, for other nodes, the sex when it is
 * set.
 */
package com.zallerio.superschool.view.view_tree;

/**
 * 部门或员工节点:部门显示人数,员工可带性别
 */
public class Dept extends Node {

    private final String total;
    private String sex;

    public Dept(String id, String parentId, String name, String total) {
        super(id, parentId, name);
        this.total = total;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    @Override
    public String getText() {
        // The type defaults to TYPE_DEPARTMENT, so a Dept shows the count unless setType has
        // changed it.
        if (getType() == TYPE_DEPARTMENT) return get_label() + "(" + total + "人)";
        return sex == null ? get_label() : get_label() + "(" + sex + ")";
    }
}
