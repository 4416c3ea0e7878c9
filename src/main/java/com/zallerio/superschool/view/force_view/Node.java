/*
 * A layout node whose x and y are written by Simulation and read by ForceView; a level 0 node
 * stays fixed at the origin.
 */
package com.zallerio.superschool.view.force_view;

/**
 * 关系图中的一个结点：名称和层级(0为中心的客户，1为其关系人)，位置由Simulation算出
 */
public class Node {
    final String name;
    final int level;
    float x;
    float y;

    public Node(String name, int level) {
        this.name = name;
        this.level = level;
    }
}
